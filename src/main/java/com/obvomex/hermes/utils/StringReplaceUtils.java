package com.obvomex.hermes.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.buding.common.net.http.cookie.APICookieManager;
import cn.buding.common.pref.PrefHelper;

/**
 * Fills app values into web urls. Placeholders use the %name% form of the JS callbacks:
 * %sid% (session id) and %city_id% (chosen city).
 */
public class StringReplaceUtils {

    private static final String SID = "%sid%";
    private static final String CITY_ID = "%city_id%";

    /**
     * Whether the url needs the app before loading: it has placeholders or asks for login.
     */
    public static boolean isReplace(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains(SID) || url.contains(CITY_ID) || !TextUtils.isEmpty(Uri.parse(url).getQueryParameter("login"));
    }

    public static String replaceWithUrl(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String sid = APICookieManager.getSessionId();
        return url.replace(SID, sid == null ? "" : Uri.encode(sid))
                .replace(CITY_ID, PrefHelper.getString("city_id", "1"));
    }

    /**
     * Sets the query parameter key to value, replacing an existing value.
     */
    public static String addOrReplaceWithUrl(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String v : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, v);
                }
            }
        }
        return builder.appendQueryParameter(key, value).build().toString();
    }
}
