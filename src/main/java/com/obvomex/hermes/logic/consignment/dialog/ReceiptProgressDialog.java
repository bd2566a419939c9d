/*
 * Shows a centred dialog with the payout progress of a receipt. The status code and finish time
 * come from the fragment arguments, and a summary text comes from remote config. initData picks a
 * waiting state (seek bar at 50), a finished state (seek bar at 100 with the finish time), or
 * neither. The cancel button opens a customer-service dialog and the confirm button closes this
 * one.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.buding.common.AppContext;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.TimeUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.logic.consignment.model.ReceiptStatus;
import com.obvomex.hermes.widget.ConsumerSeekBar;

public class ReceiptProgressDialog extends DialogFragment {

    private View mView;
    private Unbinder mUnBinder;
    @BindView(R.id.tv_cancel)
    TextView mTextCancel;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    @BindView(R.id.seek_bar)
    ConsumerSeekBar mSeekBar;
    @BindView(R.id.tv_wait_receipt)
    TextView mTextWaitReceipt;
    @BindView(R.id.rl_receipt_finish)
    View mLayoutReceiptFinish;
    @BindView(R.id.tv_receipt_finish_time)
    TextView mTextReceiptFinishTime;
    @BindView(R.id.tv_receipt_progress_hint)
    TextView mTextReceiptProgressHint;

    private int progress = 0;
    /**
     * Read from RemoteConfig when the fragment instance is constructed, not when the view is
     * created.
     */
    private String progressString = RemoteConfig.getInstance().getConfig().getFund_summary();
    private long finishTime = 0;

    /**
     * Argument keys: PROGRESS holds an int status code, and PROGRESS_FINISH_TIME holds a long time
     * in seconds.
     */
    public static final String PROGRESS = "progress";
    public static final String PROGRESS_FINISH_TIME = "progress_finish_time";
    public static final String PROGRESS_HINT = "progress_hint";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 85 percent of the screen width, e.g. 1080 px gives (int) 918.0 = 918 px.
        layoutParams.width = (int) (DisplayUtils.getScreenWidth(AppContext.getAppContext()) * 0.85);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_receipt_progress, container, false);
        mUnBinder = ButterKnife.bind(this, mView);
        initData();
        return mView;
    }

    private void initData() {
        mTextCancel.setText("联系客服");
        mTextConfirm.setText("我知道了");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give 0 from the Bundle getters, and without arguments both fields keep
            // their initial 0.
            progress = bundle.getInt(PROGRESS);
            finishTime = bundle.getLong(PROGRESS_FINISH_TIME);
        }
        mTextReceiptProgressHint.setText(progressString);
        // FUNDING and NONE both mean waiting and show the contact button. Any code other than
        // these and FUNDED hides both status areas and leaves the cancel button and seek bar as
        // the layout set them.
        if (progress == ReceiptStatus.FUNDING.value() ||
                progress == ReceiptStatus.NONE.value()) {
            //等待收款
            mTextCancel.setVisibility(View.VISIBLE);
            mTextWaitReceipt.setVisibility(View.VISIBLE);
            mLayoutReceiptFinish.setVisibility(View.GONE);
            mSeekBar.setProgress(50);
        } else if (progress == ReceiptStatus.FUNDED.value()) {
            //已收款
            mTextCancel.setVisibility(View.GONE);
            mTextWaitReceipt.setVisibility(View.GONE);
            mLayoutReceiptFinish.setVisibility(View.VISIBLE);
            // finishTime is in seconds and the formatter takes milliseconds, e.g. 90 becomes
            // 90000.
            mTextReceiptFinishTime.setText(TimeUtils.YYYYdMMdDD_HH_MM_SS(finishTime * 1000L));
            mSeekBar.setProgress(100);
        } else {
            mTextWaitReceipt.setVisibility(View.GONE);
            mLayoutReceiptFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners set up in onCreateView.
        mUnBinder.unbind();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Shown with the child fragment manager, so the nested dialog belongs to this
                // dialog fragment.
                new ContactConstomerServiceDialog().show(getChildFragmentManager(), "contact_constomer_service");
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }
}
