/*
 * Null-safe string emptiness checks plus Android helpers for package lookups and screen size. The
 * package name is cached in a static field once a lookup succeeds. Screen pixels fall back to 800
 * * 480 when display metrics cannot be read.
 */
package com.obvomex.sharelib.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceUtil {

    public static final boolean DEBUG = false;

    /**
     * Stays null until a lookup succeeds, so a failed lookup is retried on the next call.
     */
    private static String cachedPackageName = null;

    public static boolean isEmpty(String string) {
        // A string of only whitespace counts as empty, because it is trimmed first.
        return !(string != null && string.trim().length() > 0);
    }

    public static boolean isNotEmpty(String string) {
        return string != null && string.trim().length() > 0;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            if (pm.getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
        } catch (Exception ignored) {
            // ignore
        }
        return installed;
    }

    public static String getPackageName(Context context) {
        try {
            if (cachedPackageName == null) {
                PackageInfo packageInfo;
                // An empty class name is used only so getPackageName can read the context's own
                // package.
                ComponentName componentName = new ComponentName(context, "");
                packageInfo = context.getPackageManager().getPackageInfo(componentName.getPackageName(), 0);
                cachedPackageName = packageInfo.packageName;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // ignore
        }
        return cachedPackageName;
    }

    public static int getScreenPixels(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);

        // The fallback is used when getDisplayMetrics returned null.
        return metrics != null ?
                metrics.widthPixels * metrics.heightPixels :
                800 * 480; // 返回一个常用的屏幕像素数
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            return metrics;
        } catch (Exception e) {
            return null;
        }
    }

}
