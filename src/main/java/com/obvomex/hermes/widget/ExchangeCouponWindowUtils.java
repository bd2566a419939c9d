/*
 * Shows a centred popup for a redeemed coupon. exchangeCouponSuccessWindow dismisses any earlier
 * popup and inflates a fresh layout. It then picks colors and images from the coupon's scope,
 * fills the amount text from its discount type, and shows the popup over a dimmed activity. The
 * dim is restored when the popup is dismissed. Only the latest popup is held, so windowDiss and
 * getPopupWindow act on it.
 */
package com.obvomex.hermes.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.coupon.model.DiscountType;
import com.obvomex.hermes.logic.order.model.CouponScope;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;

/**
 * desc   :  兑换券成功浮层
 * 若要扩展使用其他使用类型   就要扩展输入  CouponType  进行相关判断处理
 */

public class ExchangeCouponWindowUtils {
    /**
     * The latest popup shown; replaced on each call with a coupon and kept after dismissal.
     */
    private PopupWindow mPopupWindow;

    /**
     * context must be an Activity, because it is cast for the background dim both on show and on
     * dismiss. anchor only supplies the window for showAtLocation.
     */
    public void exchangeCouponSuccessWindow(final Context context, View anchor, Coupon coupon) {
        if (mPopupWindow != null && mPopupWindow.isShowing())
            mPopupWindow.dismiss();
        // A null coupon only closes any existing popup and shows nothing.
        if (coupon == null){
            if (mPopupWindow != null)
                mPopupWindow.dismiss();
            return;
        }
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popupwindow_exchange_coupon_success_new, null);

        ImageView mIvExchangeCoupon = contentView.findViewById(R.id.iv_exchange_coupon);
        TextView mTvCouponTypeName = contentView.findViewById(R.id.tv_coupon_type_name);
        TextView mTvCouponNumber = contentView.findViewById(R.id.tv_coupon_number);
        TextView mTvCouponNumberUnit = contentView.findViewById(R.id.tv_coupon_number_unit);
        TextView mTvCouponDetail = contentView.findViewById(R.id.tv_coupon_detail);
        TextView mTvExchangeSuccessHint = contentView.findViewById(R.id.tv_exchange_success_hint);
        TextView mTvCouponNumberLabel = contentView.findViewById(R.id.tv_coupon_number_label);
        // The label is hidden by default and shown only for the SALE scope and for discount type
        // 8.
        mTvCouponNumberLabel.setVisibility(View.GONE);
        mTvCouponDetail.setText(coupon.getTitle());
        mTvCouponTypeName.setText(coupon.getCoupon_tag());

        // The scope picks the tag color, the background image and the hint color. Any scope other
        // than the two checked gets the third style.
        if (coupon.getCoupon_scope() == CouponScope.SALE.value()) {
            mTvCouponTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_eeeaff));
            mIvExchangeCoupon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_exchange_coupon_sale_bg));
            mTvExchangeSuccessHint.setTextColor(ContextCompat.getColor(context, R.color.color_adaefb));
            mTvCouponNumberLabel.setVisibility(View.VISIBLE);
        } else if (coupon.getCoupon_scope() == CouponScope.OPEC_GOODS.value()) {
            mTvCouponTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_e7fcff));
            mIvExchangeCoupon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_exchange_coupon_shopping_bg));
            mTvExchangeSuccessHint.setTextColor(ContextCompat.getColor(context, R.color.color_59d5d9));
        } else {// 服务券
            mTvCouponTypeName.setTextColor(ContextCompat.getColor(context, R.color.color_fff8e8));
            mIvExchangeCoupon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_exchange_coupon_restore_bg));
            mTvExchangeSuccessHint.setTextColor(ContextCompat.getColor(context, R.color.color_fc7401));
        }
        // A discount type that matches none of the branches leaves the amount text and unit
        // visibility as inflated from the layout.
        int discount_type = coupon.getDiscount_type();

        // The absolute, direct and subsidy-absolute types show the formatted amount with the unit
        // visible.
        if (discount_type == DiscountType.DISCOUNT_ABSOLUTE.value()
                || discount_type == DiscountType.DISCOUNT_DIRECT.value()) {
            mTvCouponNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_amount()));
            mTvCouponNumberUnit.setVisibility(View.VISIBLE);
        } else if (discount_type == DiscountType.DISCOUNT_PERCENT.value()) {

            // The percent is multiplied by 10 before formatNumber0; for example, a stored percent
            // of 0.8 is passed as 8.
            mTvCouponNumber.setText(NumberFormatUtils.formatNumber0(coupon.getDiscount_percent() * 10) + "\u6298");
            mTvCouponNumberUnit.setVisibility(View.GONE);

        } else if (discount_type == DiscountType.FREE_EXPERIENCE.value()) {
            mTvCouponNumber.setText("\u4f53\u9a8c\u5238");
            mTvCouponNumberUnit.setVisibility(View.GONE);
        } else if (discount_type == DiscountType.DISCOUNT_SUBSIDY_ABSOLUTE.value()) {
            mTvCouponNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_amount()));
            mTvCouponNumberUnit.setVisibility(View.VISIBLE);
        }else if (discount_type == DiscountType.DISCOUNT_SUBSIDY_PERCENT.value()){
            // The subsidy percent is formatted as stored, without the multiplication by 10, and a
            // percent sign is appended.
            mTvCouponNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_percent()) + "%");
            mTvCouponNumberUnit.setVisibility(View.GONE);
        }else if (discount_type == 8){
            mTvCouponNumberUnit.setVisibility(View.GONE);
            if (coupon.getDiscount_percent() == 0)
                mTvCouponNumber.setText("\u514d\u670d\u52a1\u8d39");
            else
                mTvCouponNumber.setText(NumberFormatUtils.formatNumber0(coupon.getDiscount_percent() * 10) + "\u6298");
            mTvCouponNumberLabel.setVisibility(View.VISIBLE);
            mTvCouponNumberLabel.setText("\u670d\u52a1\u8d39\u6298\u6263\u5238");
        }


        // Full width, with the height wrapping the content.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置点击窗口外边窗口消失
        mPopupWindow.setFocusable(true);
        // Focusable and outside-touchable with a non-null background, so taps outside the popup
        // and the back key dismiss it.
        mPopupWindow.setOutsideTouchable(true);
        // 设置透明背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置动画效果
        mPopupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        // Dims the activity to 0.52 before showing. The dismiss listener below sets it back to
        // 1.0, so dismissing through windowDiss or at the top of the next call also undoes the
        // dim.
        PopupwindowsBgUtils.setBackGroundAlpha((Activity) context, 0.52f);
        // 显示的位置为:屏幕的宽度的一半-弹出窗口的宽度的一半，屏幕的高度的一半-弹出窗口的高度的一半
        mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        //设置关闭监听器
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha((Activity) context, 1.0f);
            }
        });

    }


    /**
     * Closes the latest popup, and its dismiss listener restores the dim; does nothing before the
     * first popup exists.
     */
    public void windowDiss() {
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }


    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

}
