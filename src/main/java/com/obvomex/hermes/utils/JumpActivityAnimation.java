/*
 * Applies paired enter and exit animations for screen changes: sliding in from the right or the
 * bottom on start, and sliding out to the right or the bottom on finish. overridePendingTransition
 * takes effect only when called right after startActivity or finish.
 */
package com.obvomex.hermes.utils;

import android.app.Activity;

import com.obvomex.hermes.R;

/**
 * 跳转页面动画
 */
public class JumpActivityAnimation {

    public static void startRightToLeft(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_right_left_in, R.anim.anim_reset_out);
    }

    public static void finishLeftoRight(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_reset_in, R.anim.anim_left_right_out);
    }

    public static void startBottomToTop(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.anim_rest);
    }

    public static void finishTopToBottom(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_rest, R.anim.slide_out_to_bottom);
    }
}
