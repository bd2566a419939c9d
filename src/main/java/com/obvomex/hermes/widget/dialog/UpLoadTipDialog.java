/*
 * Bottom sheet showing a tip whose text arrives as HTML in the TIP_TEXT argument, with a close
 * icon that dismisses it. onCreateView inflates the layout, and initView then binds the annotated
 * fields, wires the close icon and fills the text. The steps run in that order because the fields
 * stay null until the bind.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvomex.hermes.R;

public class UpLoadTipDialog extends DialogFragment {

    /**
     * Argument key read by initView; callers put the tip text under it.
     */
    public static String TIP_TEXT = "tip_text";

    @BindView(R.id.iv_close)
    ImageView mImageClose;

    private View mView;

    @BindView(R.id.tv_tip_text)
    TextView mText;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 显示在底部
        dialogWindow.setWindowAnimations(R.style.share_dialog_slideup);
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_upload_tip, container, false);
        initView();
        return mView;
    }

    private void initView() {
        // Must come first: mImageClose and mText stay null until the bind assigns them.
        ButterKnife.bind(this, mView);

        mImageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Bundle arguments = getArguments();
        // With no arguments, or an empty string, the layout's own text is kept. Otherwise the
        // string is parsed as HTML, so inline formatting is shown rather than printed.
        if (arguments != null) {
            String text = arguments.getString(TIP_TEXT);
            if (!TextUtils.isEmpty(text)) {
                mText.setText(Html.fromHtml(text));
            }
        }
    }


}
