// Stand-in replacement for the unserved cn.buding.common library class StringUtils.
package cn.buding.common.util;

import cn.buding.common.AppContext;

import java.net.URLDecoder;
import java.util.ArrayList;

public class StringUtils {
    private static final String DIGITS = "零一二三四五六七八九";

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /** The decoded value of a url's query parameter, or null. */
    public static String getQueryString(String url, String key) {
        if (url == null || key == null) return null;
        int q = url.indexOf('?');
        if (q < 0) return null;
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) query = query.substring(0, hash);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (!name.equals(key)) continue;
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                return URLDecoder.decode(value, "UTF-8");
            } catch (Exception e) {
                return value;
            }
        }
        return null;
    }

    /** The comma separated ids of a url's query parameter. */
    public static ArrayList<String> getSelctedServiceId(String url, String key) {
        ArrayList<String> ids = new ArrayList<>();
        String value = getQueryString(url, key);
        if (isEmpty(value)) return ids;
        for (String id : value.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /** A drawable resource as a uri string that image loaders accept. */
    public static String getDrawableStr(int resId) {
        return "android.resource://" + AppContext.getAppContext().getPackageName() + "/" + resId;
    }

    public static String getEllipsize(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) return text;
        return text.substring(0, maxLength) + "...";
    }

    /** A number in Chinese numerals, e.g. 12 as 十二. */
    public static String formatInteger(int n) {
        if (n < 0) return "负" + formatInteger(-n);
        if (n < 10) return String.valueOf(DIGITS.charAt(n));
        if (n < 100) return (n / 10 == 1 ? "" : String.valueOf(DIGITS.charAt(n / 10))) + "十" + (n % 10 == 0 ? "" : String.valueOf(DIGITS.charAt(n % 10)));
        return String.valueOf(n);
    }
}
