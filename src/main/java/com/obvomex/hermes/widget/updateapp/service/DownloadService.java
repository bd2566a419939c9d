/*
 * Runs one APK download through HttpManager into a download folder under the app's cache, naming
 * the file after the new version. While it runs, an ongoing low-importance notification shows the
 * percent unless the bean asks to hide it. The notification is cancelled on error and on
 * completion. The optional DownloadCallback mirrors each stage and can stop the automatic install
 * or take it over. Without a callback, the finished file goes straight to the system package
 * installer through a FileProvider URI. Notification and install failures go to the
 * ExceptionHandler rather than ending the download.
 */
package com.obvomex.hermes.widget.updateapp.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.obvomex.hermes.widget.updateapp.HttpManager;
import com.obvomex.hermes.widget.updateapp.UpdateAppBean;
import com.obvomex.hermes.widget.updateapp.listener.ExceptionHandler;

import java.io.File;

/**
 * Downloads the new APK into the app's own storage with a progress notification, then opens the
 * installer unless the callback takes the file over.
 */
public class DownloadService {
    /**
     * Shared by showProgress and cancelNotification, so each update replaces the same notification
     * and the cancel removes it.
     */
    private static final int NOTIFY_ID = 0x5550;
    private static final String CHANNEL_ID = "app_update";
    private final Context mContext;
    private final HttpManager mHttpManager;
    private final ExceptionHandler mExceptionHandler;
    private NotificationCompat.Builder mBuilder;
    /**
     * Starts at -1 so the first call, with 0, is never skipped as a repeat.
     */
    private int mLastPercent = -1;

    public DownloadService(Context context, HttpManager httpManager, ExceptionHandler exceptionHandler) {
        mContext = context.getApplicationContext();
        mHttpManager = httpManager;
        mExceptionHandler = exceptionHandler;
    }

    /**
     * Falls back to the internal cache when getExternalCacheDir returns null. The result of mkdirs
     * is ignored, so the folder is returned even if it could not be created.
     */
    public static File getDownloadDir(Context context) {
        File base = context.getExternalCacheDir();
        File dir = new File(base != null ? base : context.getCacheDir(), "download");
        dir.mkdirs();
        return dir;
    }

    public void start(final UpdateAppBean updateApp, final DownloadCallback callback) {
        String url = updateApp.getApkFileUrl();
        if (TextUtils.isEmpty(url) || mHttpManager == null) {
            if (callback != null) {
                callback.onError("新版本下载地址为空");
            }
            return;
        }
        final boolean notify = !updateApp.isDismissNotificationProgress();
        // For example, newVersion 2.1.0 gives hermes_2.1.0.apk.
        String fileName = "hermes_" + updateApp.getNewVersion() + ".apk";
        mHttpManager.download(url, getDownloadDir(mContext).getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                if (notify) {
                    showProgress(0);
                }
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (notify) {
                    // progress is a fraction, so 0.456 becomes 46 percent.
                    showProgress(Math.round(progress * 100));
                }
                if (callback != null) {
                    // setMax is called before every onProgress, with the same total.
                    callback.setMax(total);
                    callback.onProgress(progress, total);
                }
            }

            @Override
            public void onError(String error) {
                cancelNotification();
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onResponse(File file) {
                cancelNotification();
                // If onFinish returns false, the flow stops here with no install. If
                // onInstallAppAndAppOnForeground returns true, the callback has taken over
                // installing the file.
                if (callback != null && !callback.onFinish(file)) {
                    return;
                }
                if (callback == null || !callback.onInstallAppAndAppOnForeground(file)) {
                    installApp(file);
                }
            }
        });
    }

    private void showProgress(int percent) {
        // Many chunks round to the same percent, and skipping a percent equal to the last one
        // avoids reposting an identical notification.
        if (percent == mLastPercent) {
            return;
        }
        mLastPercent = percent;
        try {
            if (mBuilder == null) {
                // The channel is created once per instance, together with the builder, because
                // Android 8.0 and later need a channel to show the notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
                }
                mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.stat_sys_download)
                        .setContentTitle("正在下载新版本")
                        .setOngoing(true)
                        .setOnlyAlertOnce(true);
            }
            mBuilder.setProgress(100, percent, false).setContentText(percent + "%");
            NotificationManagerCompat.from(mContext).notify(NOTIFY_ID, mBuilder.build());
        } catch (Exception e) {
            handleException(e);
        }
    }

    private void cancelNotification() {
        NotificationManagerCompat.from(mContext).cancel(NOTIFY_ID);
    }

    private void installApp(File file) {
        try {
            // The authority must match a FileProvider declared in the app whose paths cover the
            // download folder. Otherwise getUriForFile throws and the error goes to the handler.
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is required to start an activity from an application context, and the read
            // grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(intent);
        } catch (Exception e) {
            handleException(e);
        }
    }

    private void handleException(Exception e) {
        if (mExceptionHandler != null) {
            mExceptionHandler.onException(e);
        }
    }

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long totalSize);

        void setMax(long totalSize);

        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
