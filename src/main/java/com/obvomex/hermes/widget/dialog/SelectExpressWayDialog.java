/*
 * Shows a centered, cancelable dialog where the user chooses between two delivery options, express
 * and arrival at a shop, and confirms with one button. getExpressDialog stores the starting
 * option, onCreateView checks the matching box, and from then on mExpressWayFlag holds the chosen
 * ExpressType value. Two handlers share the job of single choice: ExpressCheckedChangeListener
 * checks a box again if unchecking it would leave both empty, and onClick clears the other box and
 * updates the flag. The confirm button hands the flag to the registered listener and dismisses.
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
import com.obvomex.hermes.logic.order.model.ExpressType;

/**
 * 快递方式选择弹出框
 */
public class SelectExpressWayDialog extends DialogFragment {

    @BindView(R.id.tv_choose_express_title)
    TextView mTvExpressTitle;
    @BindView(R.id.cb_order_choose_express_sf)
    CheckBox mCbChooseExpressSf;
    @BindView(R.id.tv_choose_express_name_sf)
    TextView mTvExpressNameSf;
    @BindView(R.id.tv_order_choose_express_sf_hint)
    TextView mTvChooseExpressHint;
    @BindView(R.id.cb_order_choose_express_arrival)
    CheckBox mCbChooseExpressArrival;
    @BindView(R.id.tv_choose_express_name_arrival)
    TextView mTvChooseExpressNameArrival;
    @BindView(R.id.tv_choose_express_hint_arrival)
    TextView mTvChooseHintArrival;
    @BindView(R.id.btn_choose_express_way)
    Button mTvChooseExpressWay;

    /**
     * Stays -1 until onCreateView sets it from the arguments; after that it holds the value of
     * ExpressType.EXPRESS or SHOP.
     */
    private int mExpressWayFlag = -1;

    private OnSelectExpressWayListener mExpressWayListener;

    /**
     * 参数 key：快递方式
     */
    public static final String oldExPressWay = "expressWayFlag";

    /**
     * Pass an ExpressType value; onCreateView reads it from the arguments under oldExPressWay.
     */
    public static SelectExpressWayDialog getExpressDialog(int expressType) {
        SelectExpressWayDialog expressFragment = new SelectExpressWayDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(oldExPressWay, expressType);
        expressFragment.setArguments(bundle);
        return expressFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void setOnExpressWayListener(OnSelectExpressWayListener listener) {
        mExpressWayListener = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_radius_6_style);
        dialog.getWindow().setGravity(Gravity.CENTER);  //可设置dialog的位置
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DisplayHelper.getInstance().getWidthPixels() - DisplayUtils.dp2px(38f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        // Canceling by back press or outside touch closes without calling the listener, so only
        // the confirm button reports a choice.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.popupAnimation_alpha);

        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_confirm_order_choose_express, container, false);
        ButterKnife.bind(this, rootView);

        // The listener is attached before the initial setChecked below, so that check also passes
        // through it; it acts only on unchecks, so nothing changes.
        ExpressCheckedChangeListener listener = new ExpressCheckedChangeListener();
        mCbChooseExpressSf.setOnCheckedChangeListener(listener);
        mCbChooseExpressArrival.setOnCheckedChangeListener(listener);

        Bundle bundle = getArguments();
        // Any value other than EXPRESS's, whether SHOP's or an unknown one, opens with the arrival
        // box checked.
        int expressType = bundle.getInt(oldExPressWay, ExpressType.EXPRESS.value());

        if (expressType == ExpressType.EXPRESS.value()) {
            mCbChooseExpressSf.setChecked(true);
            mExpressWayFlag = ExpressType.EXPRESS.value();
        } else {
            mCbChooseExpressArrival.setChecked(true);
            mExpressWayFlag = ExpressType.SHOP.value();
        }
        return rootView;
    }

    /**
     * Runs after the tapped box has toggled and after the checked-change listener has reacted to
     * that toggle.
     */
    @OnClick({R.id.cb_order_choose_express_sf, R.id.cb_order_choose_express_arrival, R.id.btn_choose_express_way})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_order_choose_express_sf:
                // If the tap unchecked sf while arrival was off, the listener has already checked
                // sf again, so this test still passes; the flag becomes EXPRESS either way.
                if (mCbChooseExpressSf.isChecked()) {
                    mCbChooseExpressArrival.setChecked(false);
                }
                mExpressWayFlag = ExpressType.EXPRESS.value();
                break;
            //到店
            case R.id.cb_order_choose_express_arrival:
                if (mCbChooseExpressArrival.isChecked()) {
                    mCbChooseExpressSf.setChecked(false);
                }
                mExpressWayFlag = ExpressType.SHOP.value();
                break;
            // Passes the current flag to the listener when one is set, then closes.
            case R.id.btn_choose_express_way:
                if (mExpressWayListener != null) {
                    mExpressWayListener.chooseWayCallback(mExpressWayFlag);
                }
                dismiss();
                break;
        }
    }

    /**
     * Makes sure at least one box stays checked, while onClick makes sure the other one is
     * cleared; together they give single-choice behavior.
     */
    class ExpressCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                // 确保至少有一个被选中
                case R.id.cb_order_choose_express_sf:
                    // Trace: sf is checked and arrival is not, and the user taps sf; sf turns off
                    // with isChecked false while arrival is off, so sf is checked again, which
                    // calls this listener once more with true and changes nothing.
                    if (!mCbChooseExpressArrival.isChecked() && !isChecked) {
                        mCbChooseExpressSf.setChecked(true);
                    }
                    break;
                // 确保至少有一个被选中
                case R.id.cb_order_choose_express_arrival:
                    if (!mCbChooseExpressSf.isChecked() && !isChecked) {
                        mCbChooseExpressArrival.setChecked(true);
                    }
                    break;
            }

        }
    }

    public interface OnSelectExpressWayListener {
        void chooseWayCallback(int expressType);
    }


}
