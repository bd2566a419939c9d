/*
 * Bottom sheet with online service, phone, feedback and cancel rows that all forward taps to one
 * caller-supplied View.OnClickListener, so the caller tells rows apart by view id. The listener
 * can be supplied before or after the view exists: setViewClick skips rows that are still null,
 * and initView runs it again once they are found. An overridden dismiss also notifies an optional
 * OnDismissListener.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obvomex.hermes.R;

public class ServiceDialog extends DialogFragment {

    private LinearLayout mServiceOnLine;
    private LinearLayout mServiceTel;
    private LinearLayout mServiceFeedBack;
    private TextView mCancel;
    private View mView;
    private View.OnClickListener mOnClickListener;
    /**
     * Public and set by setOnDismissListener; read only in dismiss.
     */
    public OnDismissListener mOnLismissListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
        dialogWindow.setWindowAnimations(R.style.share_dialog_slideup);
        // Full width, content height and bottom gravity turn the dialog into a sheet anchored to
        // the bottom edge.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // 声明属性对象，并赋值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        // 覆盖dialog默认的属性
        dialog.getWindow().setAttributes(p);
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_service_layout, container, false);
        initView();
        return mView;
    }

    private void initView() {
        mServiceOnLine = mView.findViewById(R.id.service_online);
        mServiceTel = mView.findViewById(R.id.service_tel);
        mServiceFeedBack = mView.findViewById(R.id.service_feed_back);
        mCancel = mView.findViewById(R.id.service_cancel);
        // Applies a listener that was set before the view existed; without this call an early
        // setOnClickListener would leave every row without a handler.
        setViewClick();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        // Covers the opposite order, a listener set after the rows were inflated.
        setViewClick();
    }

    public void setOnDismissListener(OnDismissListener OnDismissListener) {
        mOnLismissListener = OnDismissListener;
    }

    @Override
    public void dismiss() {
        // Notifies after the fragment's own dismissal, so the listener sees the dialog already on
        // its way out.
        super.dismiss();
        if (mOnLismissListener != null) {
            mOnLismissListener.onDismiss();
        }
    }

    private void setViewClick() {
        if (mOnClickListener != null) {
            if (mServiceOnLine != null) {
                mServiceOnLine.setOnClickListener(mOnClickListener);
            }
            if (mServiceTel != null) {
                mServiceTel.setOnClickListener(mOnClickListener);
            }
            if (mCancel != null) {
                mCancel.setOnClickListener(mOnClickListener);
            }
            if (mServiceFeedBack != null) {
                mServiceFeedBack.setOnClickListener(mOnClickListener);
            }
        }
    }

    public interface OnDismissListener {
        public void onDismiss();
    }
}
