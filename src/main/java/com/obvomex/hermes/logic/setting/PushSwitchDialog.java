/*
 * Bottom sheet dialog with an on choice and an off choice that reports the pick through
 * PushSwitchCallBack. onCreateDialog builds a full-width, content-height window pinned to the
 * screen bottom with a slide-up animation. onCreateView inflates the layout, binds the two
 * TextViews with ButterKnife and wires their clicks, and onDestroyView releases that binding.
 * Either click passes true or false to the callback, if one is set, and then dismisses. Set the
 * callback with setOnPushSwitchCallBack before showing the dialog.
 */
package com.obvomex.hermes.logic.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.obvomex.hermes.R;

public class PushSwitchDialog extends DialogFragment {

    private Unbinder mBind;

    @BindView(R.id.tv_on)
    TextView mTextOn;

    @BindView(R.id.tv_off)
    TextView mTextOff;

    public PushSwitchCallBack onPushSwitchCallBack;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // These are the attributes of the same window; the width, height and gravity only take
        // effect through setAttributes below.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.share_dialog_slideup);
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the status bar a white colour with dark icons while this dialog is showing.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_push_switch, container, false);
        // The binding is kept so onDestroyView can unbind. It must come before the listener setup,
        // because mTextOn and mTextOff are null until it runs.
        mBind = ButterKnife.bind(this, view);
        mTextOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the click only closes the dialog.
                if (onPushSwitchCallBack != null) {
                    onPushSwitchCallBack.onBack(true);
                }
                dismiss();
            }
        });
        mTextOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPushSwitchCallBack != null) {
                    onPushSwitchCallBack.onBack(false);
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A second unbind on the same binding throws IllegalStateException.
        mBind.unbind();
    }

    /**
     * isOn is true for the on text and false for the off text.
     */
    public interface PushSwitchCallBack {
        void onBack(boolean isOn);
    }

    public void setOnPushSwitchCallBack(PushSwitchCallBack onPushSwitchCallBack) {
        this.onPushSwitchCallBack = onPushSwitchCallBack;
    }
}
