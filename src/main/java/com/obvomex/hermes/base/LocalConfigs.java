package com.obvomex.hermes.base;

import com.obvomex.sharelib.ShareConfig;

/**
 * Settings that differ by environment. The API host is read from the system property
 * hermes.api.host (set by tests and the start), and the environment from hermes.api.env.
 */
public class LocalConfigs {

    private static final String DEFAULT_API_HOST = "https://api.shop.example";
    private static boolean sForbiddenHttps = false;

    public static String getApiHost() {
        String host = System.getProperty("hermes.api.host", DEFAULT_API_HOST);
        // While https is forbidden, the same host is reached over plain http.
        if (sForbiddenHttps && host.startsWith("https://")) {
            host = "http://" + host.substring("https://".length());
        }
        return host;
    }

    public static void setForbiddenHttps(boolean forbidden) {
        sForbiddenHttps = forbidden;
    }

    public static String getApiEnv() {
        return System.getProperty("hermes.api.env", "online");
    }

    public static boolean isOnline() {
        return "online".equals(getApiEnv());
    }

    public static String getAppKey() {
        return System.getProperty("hermes.app.key", "YOUR_APP_KEY");
    }

    public static String getAppSecret() {
        return System.getProperty("hermes.app.secret", "YOUR_APP_SECRET");
    }

    public static String getShopDefaultUrl() {
        return isOnline() ? "https://wx.shop.example/" : "https://wx-test.shop.example/";
    }

    public static ShareConfig getShareConfig() {
        return new ShareConfig() {
            @Override
            public String getAppName() {
                return "示例应用";
            }

            @Override
            public String getAppKey() {
                return System.getProperty("hermes.wechat.appid", "YOUR_WECHAT_APP_ID");
            }
        };
    }
}
