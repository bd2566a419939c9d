/*
 * Shows a small notice that closes itself two seconds after its view is created. onCreateView
 * schedules dismiss on the handler. dismiss notifies an optional listener, and onDestroyView
 * removes any pending runnable so the timer cannot fire once the view is gone. The back key and
 * outside taps cannot close it, leaving the timer or a call from code.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obvomex.hermes.R;

/**
 * 提交编辑成功后，显示编辑成功，2秒后自动关闭
 */
public class EditSuccessDialog extends DialogFragment {
    
    private OnDismissListener onDismissListener;
    
    /**
     * The handler overrides nothing; it serves as the queue for the delayed dismiss and is emptied
     * in onDestroyView.
     */
    private Handler handler = new Handler() {
        
    };
    
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.popupAnimation_alpha);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);

        // With both turned off, the back key and taps outside leave the notice open until the
        // timer or code dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_edit_success, container, false);
        // Posts the 2000 ms timer each time the view is created, so a recreated view starts a new
        // two-second wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
        return mView;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The listener fires on every dismiss call, whether timed or made by code. The timed call may
     * come after the host saved its state, so the dismiss allows state loss.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message, which cancels the timer when
        // the notice closes early.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Called from dismiss right after the fragment is dismissed.
     */
    public interface OnDismissListener{
        void onDismiss();
    }

}
