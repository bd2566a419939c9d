// Stand-in for Qiyu's Unicorn (customer-service service, not served): keeps the config and user; once config and initSdk have run, opens a plain local chat screen.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

public class Unicorn {
    private static Context sContext;
    private static YSFOptions sOptions;
    private static boolean sInit;
    private static YSFUserInfo sUserInfo;

    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        sContext = context.getApplicationContext();
        sOptions = options == null ? new YSFOptions() : options;
        return true;
    }

    public static void initSdk() {
        sInit = sContext != null;
    }

    public static boolean isServiceAvailable() {
        return sInit;
    }

    public static YSFOptions getOptions() {
        return sOptions;
    }

    public static boolean setUserInfo(YSFUserInfo userInfo) {
        sUserInfo = userInfo;
        return true;
    }

    public static YSFUserInfo getUserInfo() {
        return sUserInfo;
    }

    public static void logout() {
        sUserInfo = null;
        ServiceMessageActivity.clearMessages();
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class).putExtra(ServiceMessageActivity.EXTRA_TITLE, title);
        if (source != null) intent.putExtra(ServiceMessageActivity.EXTRA_SOURCE, source.sourceTitle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
