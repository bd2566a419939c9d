/*
 * Shows a centred dialog with a description taken from its arguments and a confirm button that
 * stays disabled through a four-second countdown. initDialog sizes the window to 85% of screen
 * width and blocks outside-touch cancelling. onCreateView inflates the layout and calls initView,
 * which binds the views and listeners, before initData, which sets the text and starts the timer.
 * The timer's onFinish is what enables the button, and onDestroyView stops the timer.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.dialog.BaseDialog;

public class RecyclerValuationDialog extends BaseDialog {

    private TextView mTextDesc;
    private TextView mTextConfirm;
    private CustomCountDownTimer mCountDownTimer;

    public static String DIALOG_DESC = "dialog_desc";

    @Override
    public Dialog initDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        // 设置宽度为屏幕的0.85倍

        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

        // The width comes from the application-wide screen width, not the activity's. For example,
        // a 1080 px screen gives (int)(1080 * 0.85) = 918 px.
        p.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(p);

        // Touching outside the window does not cancel, so the dialog cannot be closed that way.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_recycler_valuation_success, container, false);
        // initView must run before initData, because initData writes to mTextDesc and
        // mTextConfirm, which are only assigned in initView.
        initView();
        initData();
        return mView;

    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without this argument the description keeps whatever text the layout defines.
        if (bundle != null && bundle.containsKey(DIALOG_DESC)) {
            String dialogDesc = bundle.getString(DIALOG_DESC);
            mTextDesc.setText(dialogDesc);
        }
        mTextConfirm.setText("知道啦(4s)");
        // Runs 4000 ms with 1000 ms ticks. Integer division in onTick truncates, so 2500 ms
        // remaining shows "知道啦(2)".
        mCountDownTimer = new CustomCountDownTimer(4000, 1000) {
            /*每隔countDownInterval毫秒回调一次*/
            @Override
            public void onTick(long millisUntilFinished) {
                mTextConfirm.setText("知道啦(" + millisUntilFinished / 1000 + ")");
            }

            /*倒计时完成后，会回调此方法*/
            @Override
            public void onFinish() {
                mTextConfirm.setText("知道啦");
                // This is the only place the button is enabled, so it cannot be tapped before the
                // countdown ends.
                mTextConfirm.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown and drops it so no later tick writes to the torn-down view. The null
        // check covers a destroy before initData ran.
        if (mCountDownTimer != null) {
            mCountDownTimer.stop();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }


    private void initView() {
        mTextDesc = (TextView) mView.findViewById(R.id.tv_dialog_text);
        mTextConfirm = (TextView) mView.findViewById(R.id.tv_confirm);
        // Starts disabled; the countdown's onFinish turns it on.
        mTextConfirm.setEnabled(false);
        mTextConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 知道了按钮
                dismiss();
            }
        });

        // The root must be focusable and focused for its key listener to receive the back key.
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed. Key-down still passes through, and every
                // other key returns false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 不让弹窗消失
                    return true;
                }
                return false;
            }
        });
    }

}
