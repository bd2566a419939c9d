/*
 * Shows a centered, cancelable dialog where the user picks one of two order kinds, watch or clean,
 * and then confirms. getExpressDialog stores the starting kind in the arguments, setData supplies
 * the two counts shown in the hint texts, and setOnPayKindListener registers the receiver.
 * onCreateView binds the views, checks the box for the starting kind and fills the hints. onClick
 * keeps exactly one box checked and tracks the choice in mExpressWayFlag; the pay button passes
 * that value to the listener and then dismisses.
 */
package com.obvomex.hermes.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.util.DisplayUtils;

import com.obvomex.app.cameralib.stickercamera.DisplayHelper;
import com.obvomex.hermes.R;

/**
 * 订单列表支付类型选择弹出框
 */
public class OrderListPayDialog extends DialogFragment {

    @BindView(R.id.tv_order_tyle_title)
    TextView mTvDialogTitle;
    @BindView(R.id.cb_order_watch_list)
    CheckBox mCbWatchList;
    @BindView(R.id.tv_order_watch_title)
    TextView mTvWatchTitle;
    @BindView(R.id.tv_order_watch_title_hint)
    TextView mtvWatchTitleHint;
    @BindView(R.id.cb_order_curing_list)
    CheckBox mCbCuringList;
    @BindView(R.id.tv_order_curing_title)
    TextView mTvCuringTitle;
    @BindView(R.id.tv_order_curing_title_hint)
    TextView mTvCuringTitleHint;
    @BindView(R.id.btn_dialog_to_pay)
    Button mBtnToPay;
    @BindView(R.id.btn_dialog_go_back)
    Button mBtnGoBack;

    /**
     * Holds the chosen kind as a PayKind ordinal (WATCH 0, CLEAN 1), and this int, not the enum,
     * is what the listener receives.
     */
    private int mExpressWayFlag = PayKind.WATCH.ordinal();

    private OnSelectKindPayListener mKindPayListener;

    /**
     * Count formatted into the watch hint. It is read only when the view is created, so setData
     * must run before the dialog is shown.
     */
    private int watchSize = 0;

    /**
     * Count formatted into the clean hint, with the same timing rule as watchSize.
     */
    private int cleanSize = 0;

    /**
     * 参数 key：支付类型
     */
    public static final String oldExPressWay = "expressWayFlag";

    /**
     * Saves expressType in the arguments, where onCreateView reads it; pass a PayKind ordinal, for
     * example PayKind.CLEAN.ordinal() to open with the clean box checked.
     */
    public static OrderListPayDialog getExpressDialog(int expressType) {
        OrderListPayDialog expressFragment = new OrderListPayDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(oldExPressWay, expressType);
        expressFragment.setArguments(bundle);
        return expressFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setOnPayKindListener(OnSelectKindPayListener listener) {
        mKindPayListener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is built here with the rounded style, and the view returned by onCreateView
        // becomes its content.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);  //可设置dialog的位置
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Gravity is centered, so the margin is split evenly: if the screen is 1080 px wide and
        // the margin converts to 114 px, the window is 966 px wide with 57 px on each side.
        lp.width = DisplayHelper.getInstance().getWidthPixels() - DisplayUtils.dp2px(38f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        // Back press and outside touches close the dialog without calling the listener, so only
        // the pay button reports a choice.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popupAnimation_alpha);

        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_order_list_pay, container, false);
        // Binding has to come first, because the lines below use the bound checkboxes.
        ButterKnife.bind(this, rootView);


        CheckedChangeListener listener = new CheckedChangeListener();
        mCbCuringList.setOnCheckedChangeListener(listener);
        mCbWatchList.setOnCheckedChangeListener(listener);

        // Expects the arguments set by getExpressDialog; the default only covers a missing key,
        // not missing arguments.
        Bundle bundle = getArguments();
        int payKind = bundle.getInt(oldExPressWay, PayKind.WATCH.ordinal());

        // Only the CLEAN ordinal 1 selects clean, and any other value, say 5, falls back to watch,
        // so the flag always ends up a valid ordinal.
        if (payKind == PayKind.CLEAN.ordinal()) {
            mCbCuringList.setChecked(true);
            mExpressWayFlag = PayKind.CLEAN.ordinal();
        } else {
            mCbWatchList.setChecked(true);
            mExpressWayFlag = PayKind.WATCH.ordinal();
        }

        // The hints take the counts from the last setData call before this point, and later
        // setData calls do not refresh them.
        initView();
        return rootView;
    }


    private void initView() {
        mtvWatchTitleHint.setText(String.format(getResources().getString(R.string.order_list_watch_number_hint), watchSize));
        mTvCuringTitleHint.setText(String.format(getResources().getString(R.string.order_list_clean_number_hint), cleanSize));

    }

    /**
     * Only stores the counts; call it before showing the dialog, since initView reads them once in
     * onCreateView.
     */
    public void setData(int watchSize, int cleanSize) {
        this.watchSize = watchSize;
        this.cleanSize = cleanSize;
    }

    /**
     * By the time this runs, the tapped checkbox has already toggled itself, so isChecked reports
     * its new state.
     */
    @OnClick({R.id.cb_order_watch_list, R.id.cb_order_curing_list, R.id.btn_dialog_to_pay, R.id.btn_dialog_go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_order_watch_list:
                // Tapping an unchecked watch box checks it and clears the clean box; tapping the
                // box while it is already checked unchecks it, and the else branch checks it
                // again, so one box always stays checked.
                if (mCbWatchList.isChecked()) {
                    mCbCuringList.setChecked(false);
                } else {
                    mCbWatchList.setChecked(true);
                }
                mExpressWayFlag = PayKind.WATCH.ordinal();
                break;
            case R.id.cb_order_curing_list:
                if (mCbCuringList.isChecked()) {
                    mCbWatchList.setChecked(false);
                } else {
                    mCbCuringList.setChecked(true);
                }
                mExpressWayFlag = PayKind.CLEAN.ordinal();
                break;
            // Reports the current flag, for example 1 when clean is ticked, then closes; if no
            // listener is set, it just closes.
            case R.id.btn_dialog_to_pay:
                if (mKindPayListener != null) {
                    mKindPayListener.chooseWayCallback(mExpressWayFlag);
                }
                dismiss();
                break;
            case R.id.btn_dialog_go_back:
                dismiss();
                break;
        }
    }

    class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            buttonView.getId();
        }
    }

    public enum PayKind {
        WATCH, CLEAN
    }

    public interface OnSelectKindPayListener {
        void chooseWayCallback(int expressType);
    }

    /**
     * Drops the listener so the dialog holds no reference to the caller after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mKindPayListener = null;
    }


}
