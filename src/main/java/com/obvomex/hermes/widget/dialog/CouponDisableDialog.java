/*
 * A standalone dialog fragment with a title, body, hint line and two buttons. Setters store text,
 * gravity and listeners in fields. onCreateView inflates and binds the layout, then initView
 * applies those fields once, so everything must be set before the view is created. onCreateDialog
 * builds the window directly as a centered, cancelable dialog 80% of the screen wide. Buttons
 * without a custom listener dismiss the dialog.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;

public class CouponDisableDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.tv_coupon_disable_dialog_title)
    TextView mTextTitle;
    @BindView(R.id.tv_coupon_disable_dialog_text)
    TextView mTextDialogDec;
    @BindView(R.id.tv_coupon_disable_dialog_hint)
    TextView mTextDialogHint;
    @BindView(R.id.tv_cancel)
    TextView mTextCancel;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;

    private String stringTitle;
    private String stringDec;
    private String cancelText;
    private String confirmText;
    private String stringHint;
    private View.OnClickListener mOnCancenClickListener;
    private View.OnClickListener mOnConfirmClickListener;
    private Unbinder bind;
    /**
     * Applied to the body text view even when no body text was set.
     */
    private int gravite = Gravity.CENTER;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A 1080px screen gives (int) 864.0 = 864px.
        lp.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) *0.8 );
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);

        return dialog;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_coupon_disable, container, false);
        // Kept so onDestroyView can null out the bound views.
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Title, cancel button, hint and confirm button are hidden when their strings are empty or
     * null. The body view is never hidden.
     */
    private void initView() {
        //设置标题
        if (!TextUtils.isEmpty(stringTitle)) {
            mTextTitle.setVisibility(View.VISIBLE);
            mTextTitle.setText(stringTitle);
        } else {
            mTextTitle.setVisibility(View.GONE);
        }

        //设置内容
        if (!TextUtils.isEmpty(stringDec)) {
            // Only a non-empty string replaces the layout's text, so the body keeps its default
            // content otherwise.
            mTextDialogDec.setText(stringDec);
        }
        mTextDialogDec.setGravity(gravite);
        //设置取消按钮文字
        if (!TextUtils.isEmpty(cancelText)) {
            mTextCancel.setVisibility(View.VISIBLE);
            mTextCancel.setText(cancelText);
        } else {
            mTextCancel.setVisibility(View.GONE);
        }

        //设置提示信息是否显示
        if (!TextUtils.isEmpty(stringHint)) {
            // The hint line appears only when setTextHint was given non-empty text.
            mTextDialogHint.setVisibility(View.VISIBLE);
            mTextDialogHint.setText(stringHint);
        } else {
            mTextDialogHint.setVisibility(View.GONE);
        }


        // A custom cancel listener replaces the dismissing default, so it must dismiss the dialog
        // itself if needed.
        if (mOnCancenClickListener != null) {
            mTextCancel.setOnClickListener(mOnCancenClickListener);
        } else {
            mTextCancel.setOnClickListener(this);
        }

        //设置确定按钮文字
        if (!TextUtils.isEmpty(confirmText)) {
            mTextConfirm.setVisibility(View.VISIBLE);
            mTextConfirm.setText(confirmText);
        } else {
            mTextConfirm.setVisibility(View.GONE);
        }

        // The same replacement rule applies to the confirm button's listener.
        if (mOnConfirmClickListener != null) {
            mTextConfirm.setOnClickListener(mOnConfirmClickListener);
        } else {
            mTextConfirm.setOnClickListener(this);
        }
    }

    public CouponDisableDialog setTitle(String content) {
        this.stringTitle = content;
        return this;
    }

    public CouponDisableDialog setTextDec(String content) {
        this.stringDec = content;
        return this;
    }

    /**
     * Stores the cancel button label, and an empty or null label hides the button.
     */
    public CouponDisableDialog setCancenText(String content) {
        this.cancelText = content;
        return this;
    }

    public CouponDisableDialog setConfirmText(String content) {
        this.confirmText = content;
        return this;
    }

    public CouponDisableDialog setTextDecGravite(int gravite){
        this.gravite = gravite;
        return this;
    }

    public CouponDisableDialog setTextHint(String content) {
        this.stringHint = content;
        return this;
    }

    public CouponDisableDialog setOnConfirmClickListener(View.OnClickListener listener) {
        this.mOnConfirmClickListener = listener;
        return this;
    }

    public CouponDisableDialog setOnCancelClickListener(View.OnClickListener listener) {
        this.mOnCancenClickListener = listener;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the superclass has torn down the view.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        // Both default button ids dismiss, and there is no default branch, so other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
