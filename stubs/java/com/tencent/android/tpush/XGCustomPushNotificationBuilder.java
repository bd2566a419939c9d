// Stand-in for XG push's XGCustomPushNotificationBuilder (push service, not served): the style (custom layout, icons, sound, flags) of the notifications it posts.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class XGCustomPushNotificationBuilder {
    static final String CHANNEL_ID = "xg_push";

    private Uri sound;
    private int defaults;
    private int flags;
    private Integer icon;
    private int largeIcon;
    private int layoutId, layoutTitleId, layoutTextId, layoutIconId, layoutIconDrawableId, layoutTimeId;

    public XGCustomPushNotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    public XGCustomPushNotificationBuilder setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public XGCustomPushNotificationBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public XGCustomPushNotificationBuilder setIcon(Integer icon) {
        this.icon = icon;
        return this;
    }

    public XGCustomPushNotificationBuilder setNotificationLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTitleId(int layoutTitleId) {
        this.layoutTitleId = layoutTitleId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTextId(int layoutTextId) {
        this.layoutTextId = layoutTextId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutIconId(int layoutIconId) {
        this.layoutIconId = layoutIconId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutIconDrawableId(int layoutIconDrawableId) {
        this.layoutIconDrawableId = layoutIconDrawableId;
        return this;
    }

    public XGCustomPushNotificationBuilder setLayoutTimeId(int layoutTimeId) {
        this.layoutTimeId = layoutTimeId;
        return this;
    }

    Notification build(Context context, String title, String content, PendingIntent contentIntent, PendingIntent deleteIntent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "XG push", NotificationManager.IMPORTANCE_DEFAULT);
            if (sound != null) channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableVibration((defaults & Notification.DEFAULT_VIBRATE) != 0);
            nm.createNotificationChannel(channel);
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context).setDefaults(defaults).setSound(sound);
        }
        builder.setSmallIcon(icon != null ? icon : context.getApplicationInfo().icon)
                .setContentTitle(title).setContentText(content).setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setContentIntent(contentIntent).setDeleteIntent(deleteIntent);
        if (largeIcon != 0) builder.setLargeIcon(Icon.createWithResource(context, largeIcon));
        if (layoutId != 0) {
            RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
            if (layoutTitleId != 0) views.setTextViewText(layoutTitleId, title);
            if (layoutTextId != 0) views.setTextViewText(layoutTextId, content);
            if (layoutIconId != 0 && layoutIconDrawableId != 0) views.setImageViewResource(layoutIconId, layoutIconDrawableId);
            if (layoutTimeId != 0) views.setTextViewText(layoutTimeId, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
            builder.setCustomContentView(views);
        }
        Notification notification = builder.build();
        notification.flags |= flags;
        return notification;
    }
}
