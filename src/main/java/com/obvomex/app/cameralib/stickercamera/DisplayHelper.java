/*
 * Provides screen density and size, plus dp and px conversion, through a shared instance. Display
 * metrics come from the application context on first use unless setDisplayMetrics supplied them
 * first. The directory helpers return the app's files and cache paths.
 */
package com.obvomex.app.cameralib.stickercamera;

import android.util.DisplayMetrics;

import cn.buding.common.AppContext;

public class DisplayHelper {

    private static final String TAG = "App";
    protected static DisplayHelper instance;
    private DisplayMetrics displayMetrics = null;

    public DisplayHelper() {
        // Any new DisplayHelper becomes the shared instance, replacing the previous one.
        instance = this;
    }

    public static DisplayHelper getInstance() {
        if (instance != null && instance instanceof DisplayHelper) {
            return instance;
        }
        instance = new DisplayHelper();
        return instance;
    }

    private void resetState() {

    }

    public float getDensity() {
        // Metrics are loaded only once. After that, only setDisplayMetrics changes them.
        if (displayMetrics == null) {
            setDisplayMetrics(AppContext.getAppContext().getResources().getDisplayMetrics());
        }
        return displayMetrics.density;
    }

    public int getHeightPixels() {
        if (displayMetrics == null) {
            setDisplayMetrics(AppContext.getAppContext().getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;
    }

    public int getWidthPixels() {
        if (displayMetrics == null) {
            setDisplayMetrics(AppContext.getAppContext().getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public int dpToPx(float dpValue) {
        float scale = getDensity();
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public int pxToDp(float px) {
        // The same rounding applies in the other direction: 100 px at density 3.0 is 33.33, which
        // gives 33.
        return (int) (px / getDensity() + 0.5f);
    }

    /**
     * 默认目录
     *
     * @return
     */
    public String getFilesDirPath() {
        return AppContext.getAppContext().getFilesDir().getAbsolutePath();
    }

    public String getCacheDirPath() {
        return AppContext.getAppContext().getCacheDir().getAbsolutePath();
    }
}
