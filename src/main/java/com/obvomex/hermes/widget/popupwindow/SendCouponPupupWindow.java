/*
 * Shows a full-width coupon popup with a title, an image and a close icon, anchored to a view
 * passed in at construction. The constructor inflates and binds the layout and dims the host
 * activity; initData sets the title, showAtLocation dims again and shows at the stored anchor, and
 * dismiss restores full alpha. The context is cast to Activity, so it must be one.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvomex.hermes.R;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;

public class SendCouponPupupWindow extends PopupWindow {

    @BindView(R.id.tv_send_coupons_title)
    TextView mTvSendCouPonsTitle;
    @BindView(R.id.iv_send_coupons)
    ImageView mIvSendCoupons;
    @BindView(R.id.iv_send_coupons_close)
    ImageView mIvSendCouponsClose;

    private Context mContext;
    private View showView;

    public SendCouponPupupWindow(Context context, View showLoactionView) {
        this.showView = showLoactionView;
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_send_coupons, null);
        this.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.popupAnimation_alpha);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 0.6f);
    }

    public void initData(String title) {
        mTvSendCouPonsTitle.setText(title);
    }

    /**
     * Uses the anchor from the constructor instead of a parent argument; dimming again here covers
     * reopening after a dismiss that reset alpha to 1.0.
     */
    public void showAtLocation(int gravity, int x, int y) {
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 0.6f);
        super.showAtLocation(showView, gravity, x, y);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) mContext, 1.0f);
    }

    @OnClick(R.id.iv_send_coupons_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_send_coupons_close:
                // Goes through the overridden dismiss so the background is undimmed.
                this.dismiss();
                break;
        }

    }
}
