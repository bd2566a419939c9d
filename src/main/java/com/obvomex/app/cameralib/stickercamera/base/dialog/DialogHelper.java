/*
 * Builds and shows alerts, progress dialogs and centered custom toasts for one activity, doing all
 * UI work inside runOnUiThread so callers may use it from any thread. Alerts and progress dialogs
 * share one dialog field. Each show call first queues dismissProgress, which closes and forgets
 * any showing dialog, then queues creation of the new one. Because runOnUiThread runs at once on
 * the UI thread and otherwise posts in order, the dismissal always happens before the replacement
 * is stored.
 */
package com.obvomex.app.cameralib.stickercamera.base.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obvomex.app.cameralib.stickercamera.app.R;

public class DialogHelper {


    /**
     * Holds the last alert or progress dialog shown; it is read and written only from runnables on
     * the UI thread.
     */
    private AlertDialog dialog;
    private Toast toast;
    private Activity activity;

    public DialogHelper(Activity activity){
        this.activity = activity;
    }


    public void showAlert(final String title, final String message,
                          final String positiveBtnText,
                          final DialogInterface.OnClickListener positiveBtnClickListener,
                          final String negativeBtnText,
                          final DialogInterface.OnClickListener negativeBtnClickListener) {

        // Defaults canceledOnTouchOutside to false; together with the cancel lock below, the alert
        // then closes only through its buttons.
        showAlert(title,message, positiveBtnText, positiveBtnClickListener, negativeBtnText, negativeBtnClickListener, false);
    }

    /**
     * 显示带确定和取消的Alert
     *
     * @param title
     * @param message
     * @param positiveBtnText
     * @param positiveBtnClickListener
     * @param negativeBtnText
     * @param negativeBtnClickListener
     */
    public void showAlert(final String title, final String message,
                          final String positiveBtnText,
                          final DialogInterface.OnClickListener positiveBtnClickListener,
                          final String negativeBtnText,
                          final DialogInterface.OnClickListener negativeBtnClickListener,
                          final Boolean canceledOnTouchOutside) {
        // Closes any progress dialog or earlier alert first, so the shared field can be reused for
        // this alert.
        dismissProgress();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A finishing activity is skipped, so no dialog is attached to a window that is
                // being torn down.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Each part is optional: a null title, message or button text leaves that part
                // out, so for example a null negative text gives a single-button alert.
                if (title != null) {
                    builder.setTitle(title);
                }
                if (message != null) {
                    builder.setMessage(message);
                }
                if (positiveBtnText != null) {
                    builder.setPositiveButton(positiveBtnText, positiveBtnClickListener);
                }
                if (negativeBtnText != null) {
                    builder.setNegativeButton(negativeBtnText, negativeBtnClickListener);
                }
                dialog = builder.show();
                // The back key cannot cancel the alert. canceledOnTouchOutside is unboxed on the
                // next line, so callers must pass a non-null value.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
        });
    }

    /**
     * 显示居中的自定义Toast
     *
     * @param message
     * @param duration
     */
    public void showToast(final String message, final int duration) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A fresh layout is inflated on every call, and its android.R.id.message TextView
                // receives the text before the view is set on the toast.
                toast = new Toast(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.view_transient_notification, null);
                TextView textView = (TextView) view.findViewById(android.R.id.message);
                textView.setText(message);
                toast.setView(view);
                toast.setDuration(duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * 显示提示加载Dialog(默认可取消)
     *
     * @param message
     * @param progressVisible 是否显示转动圈
     */
    public void showProgress(boolean progressVisible, String message) {
        // Defaults to cancelable with no cancel listener; only the spinner visibility is chosen by
        // the caller.
        showProgress(message, true, null, progressVisible);
    }

    /**
     * 显示提示加载Dialog(默认可取消)
     *
     * @param message
     */
    public void showProgress(String message) {
        showProgress(message, true, null, true);
    }

    /**
     * 显示提示加载Dialog
     *
     * @param message
     */
    public void showProgress(final String message, final boolean cancelable, final DialogInterface.OnCancelListener onCancelListener, final boolean progressVisible) {
        dismissProgress();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // The message and spinner flag are set before show() because ProgressDialog only
                // stores them and applies them to its views in onCreate, which show() triggers.
                dialog = new ProgressDialog(activity);
                dialog.setMessage(message);
                ((ProgressDialog) dialog).setProgressVisible(progressVisible);
                dialog.setCancelable(cancelable);
                dialog.setOnCancelListener(onCancelListener);
                dialog.show();
                // Outside touches never cancel this dialog, so even when cancelable is true only
                // the back key can cancel it.
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    /**
     * 隐藏提示加载
     */
    public void dismissProgress() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A dialog that is not showing stays in the field untouched.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }

}
