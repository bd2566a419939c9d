/*
 * A configurable dialog with a title, optional image, body text and two buttons. Callers chain
 * setters that only store values in fields. Views are touched only after onCreateView inflates,
 * binds and runs initView, which reads those fields once. Setters therefore have to be called
 * before the view is created, and later calls do not change a dialog already on screen. The window
 * comes from the initDialog hook at 80% width, and onDestroyView releases the bindings.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.MaxHeightScrollView;

public class CommonDialog extends BaseDialog implements View.OnClickListener {

    private Spannable mSpannable;
    @BindView(R.id.tv_cancel)
    TextView mTextCancel;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    @BindView(R.id.tv_dialog_title)
    TextView mTextTitle;
    @BindView(R.id.tv_dialog_text)
    TextView mTextDec;
    @BindView(R.id.iv_image)
    ImageView mImage;
    @BindView(R.id.ll_dialog_dec)
    LinearLayout mLayoutDialogDec;
    @BindView(R.id.scroll_view)
    MaxHeightScrollView mScrollView;

    private String stringTitle;
    /**
     * Resolved when the instance is constructed, and used unless setTitleColor replaces it.
     */
    private int titleColor = ContextCompat.getColor(AppContext.getAppContext(), R.color.color_333333);
    private String stringDec;
    private String cancelText;
    private String confirmText;
    /**
     * The image stays hidden unless setShowImage(true) is called.
     */
    private boolean isShowDecImage = false;
    /**
     * Both buttons are allowed by default, but each still needs non-empty text to appear.
     */
    private boolean isShowCancel = true;
    private boolean isShowConfirm = true;
    /**
     * Read only when isShowDecImage is true, and it must then name a drawable resource.
     */
    private int imageResource = 0;
    private View.OnClickListener mOnCancenClickListener;
    private View.OnClickListener mOnConfirmClickListener;
    private Unbinder bind;
    /**
     * Applied to the body text view in every case, whether plain text, a spannable or neither is
     * set.
     */
    private int gravite = Gravity.CENTER;

    @Override
    public Dialog initDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A 1080px screen gives (int) 864.0 = 864px.
        lp.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        // setCancelable is not called here, so the Dialog's own default cancelability applies.
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_common, container, false);
        // The Unbinder is kept so onDestroyView can null out the bound views.
        bind = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    /**
     * Maps stored fields onto the bound views and runs once per view creation. Any piece whose
     * text is empty is hidden instead of shown blank.
     */
    private void initView() {
        //标题设置
        if (!TextUtils.isEmpty(stringTitle)) {
            mTextTitle.setVisibility(View.VISIBLE);
            mTextTitle.setText(stringTitle);
            mTextTitle.setTextColor(titleColor);
        } else {
            mTextTitle.setVisibility(View.GONE);
        }
        // 图片设置
        if (isShowDecImage) {
            mImage.setVisibility(View.VISIBLE);
            // getContext() is non-null here because this runs from onCreateView while the fragment
            // is attached.
            mImage.setImageDrawable(ContextCompat.getDrawable(getContext(), imageResource));
        } else {
            mImage.setVisibility(View.GONE);
        }

        // Plain text takes precedence: if both stringDec and mSpannable are set, the spannable is
        // ignored. If neither is set, the view keeps its layout text.
        if (!TextUtils.isEmpty(stringDec)) {
            mTextDec.setText(stringDec);
        } else {
            if (mSpannable != null) {
                // LinkMovementMethod lets clickable spans inside the spannable respond to taps.
                mTextDec.setMovementMethod(LinkMovementMethod.getInstance());
                mTextDec.setText(mSpannable);
            }
        }
        mTextDec.setGravity(gravite);
        // Both conditions are needed. For example, with isShowCancel true but cancelText null, the
        // button is GONE.
        if (isShowCancel && !TextUtils.isEmpty(cancelText)) {
            mTextCancel.setVisibility(View.VISIBLE);
            mTextCancel.setText(cancelText);
        } else {
            mTextCancel.setVisibility(View.GONE);
        }
        // A caller's listener replaces the default one, so it must call dismiss itself if the
        // dialog should close.
        if (mOnCancenClickListener != null) {
            mTextCancel.setOnClickListener(mOnCancenClickListener);
        } else {
            mTextCancel.setOnClickListener(this);
        }
        if (isShowConfirm && !TextUtils.isEmpty(confirmText)) {
            mTextConfirm.setVisibility(View.VISIBLE);
            mTextConfirm.setText(confirmText);
        } else {
            mTextConfirm.setVisibility(View.GONE);
        }
        // The same rule applies to confirm: a custom listener takes over from the dismissing
        // default.
        if (mOnConfirmClickListener != null) {
            mTextConfirm.setOnClickListener(mOnConfirmClickListener);
        } else {
            mTextConfirm.setOnClickListener(this);
        }
    }

    /**
     * Every setter returns this so calls can be chained before showing the dialog.
     */
    public CommonDialog setTitle(String content) {
        this.stringTitle = content;
        return this;
    }

    public CommonDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public CommonDialog setShowImage(boolean isShow) {
        isShowDecImage = isShow;
        return this;
    }

    public CommonDialog setImageDrawable(int imgResourse) {
        imageResource = imgResourse;
        return this;
    }

    public CommonDialog setTextDec(String content) {
        this.stringDec = content;
        return this;
    }

    public CommonDialog setSpannable(Spannable spannable) {
        mSpannable = spannable;
        return this;
    }

    public CommonDialog setCancelText(String content) {
        this.cancelText = content;
        return this;
    }

    public CommonDialog setConfirmText(String content) {
        this.confirmText = content;
        return this;
    }

    public CommonDialog setTextDecGravite(int gravite){
        this.gravite = gravite;
        return this;
    }

    public CommonDialog setOnConfirmClickListener(View.OnClickListener listener) {
        this.mOnConfirmClickListener = listener;
        return this;
    }

    public CommonDialog setOnCancelClickListener(View.OnClickListener listener) {
        this.mOnCancenClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both default button ids fall through to dismiss, and any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.tv_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so they are not reused after
        // destruction.
        bind.unbind();
    }
}
