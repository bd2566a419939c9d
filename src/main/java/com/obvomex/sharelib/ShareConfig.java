/*
 * Supplies the app name and share key, returning the registered configuration when one is set and
 * a built-in default otherwise.
 */
package com.obvomex.sharelib;

public abstract class ShareConfig {

    /**
     * 获取 app名称
     */
    public abstract String getAppName();

    /**
     * 各渠道提供的key
     */
    public abstract String getAppKey();

    public Class<?> getEntryClass() {
        return null;
    }

    private static ShareConfig instance;

    private static ShareConfig DEFAULT_CONFIG = new ShareConfig() {

        @Override
        public String getAppName() {
            return "示例应用";
        }

        @Override
        public String getAppKey() {
            return "";
        }


    };

    /**
     * Get share configuration
     */
    public static ShareConfig getInstance() {
        if (instance != null)
            return instance;

        return DEFAULT_CONFIG;
    }

    /**
     * 设置分享配置，需要重新设置分享信息的调用此方法
     */
    public static void setInstance(ShareConfig instance) {
        // Passing null falls back to DEFAULT_CONFIG. WeChatShareApi reads the key when it is
        // constructed and again on each share.
        ShareConfig.instance = instance;
    }



}
