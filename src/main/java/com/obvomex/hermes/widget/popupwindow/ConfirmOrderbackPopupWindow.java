/*
 * A focusable popup that asks the user whether to leave the current screen. The constructor
 * inflates its layout, binds the two buttons through ButterKnife and dims the host activity to 0.6
 * alpha. Both buttons go to click(): the left one logs an event and closes the popup, and the
 * right one logs an event and finishes the activity.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;

public class ConfirmOrderbackPopupWindow extends PopupWindow {
    @BindView(R.id.btn_confirm_order_back_left)
    Button mBtnConfirmOrderContinue;
    @BindView(R.id.btn_confirm_order_back_right)
    Button mBtnConfirmOrderLeave;

    private Context mContext;

    /**
     * The context must be an Activity, because it is cast here for the dim and again in click() to
     * finish it; any other Context throws ClassCastException.
     */
    public ConfirmOrderbackPopupWindow(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_confirm_order_back, null);
        setContentView(view);
        // Binding looks up both buttons inside the inflated view and routes their clicks to
        // click(), so the ids must exist in that layout.
        ButterKnife.bind(this, view);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.popupAnimation_alpha);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The dim is applied as soon as the popup is built, not when it is shown.
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 0.6f);
    }

    @OnClick({R.id.btn_confirm_order_back_left, R.id.btn_confirm_order_back_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_order_back_left:
                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0162);
                dismiss();
                break;
            case R.id.btn_confirm_order_back_right:
                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0163);
                ((Activity) mContext).finish();
                break;
            default:
                break;
        }
    }
}
