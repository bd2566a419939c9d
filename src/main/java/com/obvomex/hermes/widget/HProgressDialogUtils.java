/*
 * Keeps one static horizontal progress dialog: showing a new one first dismisses any current one,
 * and setMax, setProgress and cancel act only while a dialog exists.
 */
package com.obvomex.hermes.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Horizontal progress dialog shown while a mandatory update downloads; sizes are shown in MB.
 */
public class HProgressDialogUtils {
    private static ProgressDialog sDialog;

    public static void showHorizontalProgressDialog(Activity activity, String msg, boolean isShowSize) {
        cancel();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sDialog = new ProgressDialog(activity);
        sDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        if (isShowSize) {
            // Displays progress and max as whole MB numbers.
            sDialog.setProgressNumberFormat("%1d MB/%2d MB");
        }
        sDialog.setMessage(msg);
        sDialog.show();
    }

    public static void setMax(long total) {
        if (sDialog != null) {
            // Bytes to whole MB by integer division, e.g. 15,728,640 bytes gives 15, and anything
            // under 1 MB gives 0.
            sDialog.setMax((int) (total / (1024 * 1024)));
        }
    }

    public static void setProgress(int current) {
        if (sDialog != null) {
            // Passed on unchanged, so callers give it in the same MB unit as setMax.
            sDialog.setProgress(current);
        }
    }

    public static void cancel() {
        if (sDialog != null) {
            try {
                sDialog.dismiss();
            } catch (Exception ignore) {
            }
            sDialog = null;
        }
    }
}
