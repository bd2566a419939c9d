/*
 * Wraps a click listener so clicks that come too soon after the last accepted one are dropped;
 * lastClickTime is static, so the window is shared by every instance.
 */
package com.obvomex.app.cameralib.stickercamera.customview;

import android.view.View;

/**
 * 防止重复点击的回调包装类
 */

public class ThrottledClickListener implements View.OnClickListener {

    private View.OnClickListener delegate;
    private long intervalMillis;

    public ThrottledClickListener(View.OnClickListener delegate, long intervalMillis) {
        this.intervalMillis = intervalMillis;
        this.delegate = delegate;
    }

    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        // Example: with an interval of 500 and the last click at 1000, a click at 1300 is dropped
        // (300 <= 500), while a click at 1600 passes.
        if (System.currentTimeMillis() > lastClickTime &&
                System.currentTimeMillis() - lastClickTime <= intervalMillis) {
            return;
        }
        delegate.onClick(v);
        // The time is recorded only after the delegate returns.
        lastClickTime = System.currentTimeMillis();
    }
}
