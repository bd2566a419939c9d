// Stand-in replacement for the unserved cn.buding.common library class APICookieManager.
package cn.buding.common.net.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import cn.buding.common.AppContext;
import cn.buding.common.asynctask.CustomExecutors;
import cn.buding.common.net.NetConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/** Keeps the API cookies (the login session travels in the cookie {@link #SESSION_COOKIE}). */
public class APICookieManager {
    public static final String SESSION_COOKIE = "session_id";

    private static SharedPreferences sp() {
        return AppContext.getAppContext().getSharedPreferences("api_cookies", Context.MODE_PRIVATE);
    }

    /** Takes a Set-Cookie value ("name=value; attributes"); an expired or empty value removes the cookie. */
    public static synchronized void updateCookieCache(String cookie) {
        if (cookie == null) return;
        String pair = cookie.split(";", 2)[0];
        int eq = pair.indexOf('=');
        if (eq <= 0) return;
        String name = pair.substring(0, eq).trim(), value = pair.substring(eq + 1).trim();
        boolean expired = cookie.toLowerCase().contains("expires=thu, 01 jan 1970") || cookie.toLowerCase().contains("max-age=0");
        if (value.isEmpty() || expired) sp().edit().remove(name).commit();
        else sp().edit().putString(name, value).commit();
    }

    public static synchronized List<String[]> getCookies() {
        List<String[]> list = new ArrayList<>();
        for (Map.Entry<String, ?> e : sp().getAll().entrySet()) list.add(new String[]{e.getKey(), String.valueOf(e.getValue())});
        return list;
    }

    public static String getSessionId() {
        return sp().getString(SESSION_COOKIE, "");
    }

    public static synchronized void clearCookie() {
        sp().edit().clear().commit();
    }

    /** Gets a session when there is none (or always, when forced), then calls back on the main thread with the error or null. */
    public static void refreshCookieAsync(final boolean force, final Action1 callback) {
        CustomExecutors.getDefaultParallelExecutor().execute(() -> {
            Throwable error = null;
            try {
                if (force || getSessionId().isEmpty()) {
                    if (force) clearCookie();
                    if (!NetConfig.get().reinitialize()) error = new IllegalStateException("session refresh failed");
                }
            } catch (Throwable t) {
                error = t;
            }
            final Throwable result = error;
            if (callback != null) AppContext.getMainHandler().post(() -> callback.call(result));
        });
    }
}
