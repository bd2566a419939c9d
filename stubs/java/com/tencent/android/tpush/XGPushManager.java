// Stand-in for XG push's XGPushManager (push service, not served): registration gives a device token; it and local notifications are reported to the app's XGPushBaseReceiver through broadcasts.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.Map;

import org.json.JSONObject;

public class XGPushManager {
    private static XGCustomPushNotificationBuilder defaultBuilder;
    private static long lastMsgId;

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            byte[] bytes = new byte[20];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b));
            token = sb.toString();
            XGPushConfig.prefs(context).edit().putString("token", token).apply();
        }
        feedback(context, XGPushBaseReceiver.REGISTER, token);
        if (callback != null) {
            final String data = token;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data, 0);
                }
            });
        }
    }

    public static void setDefaultNotificationBuilder(Context context, XGCustomPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static long addLocalNotification(Context context, XGLocalMessage msg) {
        long msgId = Math.max(System.currentTimeMillis(), lastMsgId + 1);
        lastMsgId = msgId;
        Map<Object, Object> custom = msg.getCustomContent();
        String customContent = custom == null ? "" : new JSONObject(custom).toString();
        Intent clicked = messageIntent(context, XGPushBaseReceiver.CLICKED, msgId, msg, customContent)
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE);
        Intent deleted = messageIntent(context, XGPushBaseReceiver.CLICKED, msgId, msg, customContent)
                .putExtra(XGPushBaseReceiver.EXTRA_ACTION, XGPushClickedResult.NOTIFACTION_DELETED_TYPE);
        int id = (int) msgId;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        XGCustomPushNotificationBuilder builder = defaultBuilder != null ? defaultBuilder : new XGCustomPushNotificationBuilder();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, builder.build(context, msg.getTitle(), msg.getContent(),
                PendingIntent.getBroadcast(context, id * 2, clicked, flags), PendingIntent.getBroadcast(context, id * 2 + 1, deleted, flags)));
        context.sendBroadcast(messageIntent(context, XGPushBaseReceiver.SHOWED, msgId, msg, customContent));
        return msgId;
    }

    private static Intent messageIntent(Context context, int type, long msgId, XGLocalMessage msg, String customContent) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type).putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, msgId)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, msg.getTitle()).putExtra(XGPushBaseReceiver.EXTRA_CONTENT, msg.getContent())
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM, customContent);
    }

    private static void feedback(Context context, int type, String data) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type).putExtra(XGPushBaseReceiver.EXTRA_CODE, 0)
                .putExtra(XGPushBaseReceiver.EXTRA_DATA, data));
    }
}
