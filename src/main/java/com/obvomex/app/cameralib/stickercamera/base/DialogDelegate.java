/*
 * Connects a DialogView host to DialogHelper by building one helper for the given activity and
 * passing each call straight through, so the activity and the helper share a single tracked
 * dialog.
 */
package com.obvomex.app.cameralib.stickercamera.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.obvomex.app.cameralib.stickercamera.base.dialog.DialogHelper;

public class DialogDelegate {
    static final String TAG = "a";

    private Activity activity;
    private DialogHelper dialogHelper;

    /**
     * The helper needs the activity both for runOnUiThread and as the context for its dialogs and
     * toasts.
     */
    public DialogDelegate(Activity activity) {
        this.activity = activity;
        dialogHelper = new DialogHelper(activity);
    }

    /**
     * Has the same effect as dismissProgress: it closes whichever dialog the helper currently
     * holds, whether an alert or a progress dialog.
     */
    public void dismissDialog(){
        dialogHelper.dismissProgress();
    }

    public void showAlert(String title, String message, String positiveBtnText, DialogInterface.OnClickListener positiveBtnClickListener, String negativeBtnText, DialogInterface.OnClickListener negativeBtnClickListener) {
        dialogHelper.showAlert(title, message, positiveBtnText, positiveBtnClickListener, negativeBtnText, negativeBtnClickListener);
    }

    public void showAlert(String title, String message, String positiveBtnText, DialogInterface.OnClickListener positiveBtnClickListener, String negativeBtnText, DialogInterface.OnClickListener negativeBtnClickListener, Boolean canceledOnTouchOutside) {
        dialogHelper.showAlert(title, message, positiveBtnText, positiveBtnClickListener, negativeBtnText, negativeBtnClickListener, canceledOnTouchOutside);
    }

    public void showToast(String message, int duration) {
        dialogHelper.showToast(message, duration);
    }

    public void showProgress(String message) {
        dialogHelper.showProgress(message);
    }

    /**
     * Passes the spinner-visible flag as true, so callers on this path always get the spinning
     * indicator next to the message.
     */
    public void showProgress(String message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        dialogHelper.showProgress(message, cancelable, onCancelListener, true);
    }

    public void dismissProgress() {
        dialogHelper.dismissProgress();
    }
}
