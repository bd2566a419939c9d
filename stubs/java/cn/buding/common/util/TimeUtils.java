// Stand-in replacement for the unserved cn.buding.common library class TimeUtils.
package cn.buding.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String timeToStr(String format, long millis) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    public static long strToTime(String format, String text) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** RFC 1123 date for the HTTP Date header. */
    public static String TIME_HTTP_GMT(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    public static String YYYYMMDD(long millis) {
        return timeToStr("yyyy.MM.dd", millis);
    }

    public static String YYYY_MM_DD(long millis) {
        return timeToStr("yyyy-MM-dd", millis);
    }

    public static String YYYY_MM_DD_HH_MM_SS(long millis) {
        return timeToStr("yyyy-MM-dd HH:mm:ss", millis);
    }

    public static String YYYYdMMdDD_HH_MM_SS(long millis) {
        return timeToStr("yyyy.MM.dd HH:mm:ss", millis);
    }

    public static String MM_DD_CN(long millis) {
        return timeToStr("MM月dd日", millis);
    }

    /** 今天 / 明天 / 后天 when relative and near, otherwise 周X. */
    public static String getWeekDayStr(long millis, boolean relative) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        if (relative) {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(NTPTime.currentTimeMillis());
            for (int i = 0; i < 3; i++) {
                if (today.get(Calendar.YEAR) == c.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR))
                    return new String[]{"今天", "明天", "后天"}[i];
                today.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A day "yyyy-MM-dd" shown as "MM月dd日 周X". */
    public static String getTimeForDate(String day) {
        long t = strToTime("yyyy-MM-dd", day);
        return t == 0 ? day : MM_DD_CN(t) + " " + getWeekDayStr(t, true);
    }

    /** A duration as 1天2小时3分4秒, leading zero units left out. */
    public static String formatDateTime(long millis) {
        long s = Math.max(0, millis / 1000);
        long d = s / 86400, h = s % 86400 / 3600, m = s % 3600 / 60, sec = s % 60;
        StringBuilder sb = new StringBuilder();
        if (d > 0) sb.append(d).append("天");
        if (d > 0 || h > 0) sb.append(h).append("小时");
        if (d > 0 || h > 0 || m > 0) sb.append(m).append("分");
        return sb.append(sec).append("秒").toString();
    }

    /** A countdown as HH:mm:ss (or mm:ss without hours). */
    public static String getStringTimeToSecond(long millis, boolean withHour) {
        long s = Math.max(0, millis / 1000);
        return withHour ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
