package com.obvomex.app.cameralib.stickercamera;

/**
 * Screen size in pixels, read through DisplayHelper.
 */
public class ScreenMetrics {
    private static final ScreenMetrics INSTANCE = new ScreenMetrics();

    public static ScreenMetrics getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return DisplayHelper.getInstance().getWidthPixels();
    }
}
