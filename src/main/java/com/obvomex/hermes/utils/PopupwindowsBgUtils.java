/*
 * Dims or restores an activity's window behind a popup by changing the window's alpha and its
 * dim-behind flag together.
 */
package com.obvomex.hermes.utils;

import android.app.Activity;
import android.view.WindowManager;

public class PopupwindowsBgUtils {

    /**
     * Dims the activity window behind a popup; 1 restores it.
     */
    public static void setBackGroundAlpha(Activity activity, float alpha) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Any alpha of 1 or more clears the dim flag, while below 1 it is set, e.g. 0.5f dims and
        // 1f restores.
        if (alpha >= 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The attributes are written back after the flag change, since editing the fetched params
        // alone does not update the window.
        activity.getWindow().setAttributes(lp);
    }
}
