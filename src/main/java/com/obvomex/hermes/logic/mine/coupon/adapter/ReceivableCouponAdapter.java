/*
 * Draws each Coupon into the coupon-item layout of a BaseQuickAdapter list. convert runs on every
 * bind of a reused holder, so it first resets the shared label and then sets each view's state in
 * order. Status and scope pick the colours, backgrounds, buttons and alpha. Discount type picks
 * the large amount text, and scope plus minimum fee pick the condition line. Platform, validity
 * period and descriptions fill the rest. Finally two click listeners are attached: one that
 * locally expands the use-limit text, and a receive button that reports to the listener set by
 * setOnItemClickListener, which the activity registers as itself.
 */
package com.obvomex.hermes.logic.mine.coupon.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.buding.common.util.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.coupon.model.DiscountType;
import com.obvomex.hermes.logic.order.model.CouponPlatform;
import com.obvomex.hermes.logic.order.model.CouponScope;
import com.obvomex.hermes.logic.order.model.CouponStatus;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.List;

public class ReceivableCouponAdapter extends BaseQuickAdapter<Coupon, BaseViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and receive taps are ignored while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener;//声明自定义的接口

    public ReceivableCouponAdapter(int layoutResId, List<Coupon> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {

        LinearLayout llCouponItemTop = helper.getView(R.id.ll_coupon_item_top);
        TextView tvCouponTypeName = helper.getView(R.id.tv_coupon_type_name);
        TextView tvCouponItemNumber = helper.getView(R.id.tv_coupon_item_number);
        TextView tvCouponItemNumberUnit = helper.getView(R.id.tv_coupon_item_number_unit);
        TextView tvCouponNumberDetail = helper.getView(R.id.tv_coupon_number_detail); // 详细描述

        TextView tvCouponUseCondition = helper.getView(R.id.tv_coupon_use_condition); // 使用条件，立即减
        TextView tvCouponUseType = helper.getView(R.id.tv_coupon_use_type); // 使用类型，全平台可用

        LinearLayout llCouponItemBottom = helper.getView(R.id.ll_coupon_item_bottom);
        LinearLayout llCouponLimitContainer = helper.getView(R.id.ll_coupon_limit_container);
        TextView tvCouponItemUseConditions = helper.getView(R.id.tv_coupon_item_use_conditions);
        ImageView ivCouponUseConditionOpen = helper.getView(R.id.iv_coupon_use_condition_open);

        TextView tvCouponTimeLimit = helper.getView(R.id.tv_coupon_time_limit);

        FrameLayout frameLayoutConsume = helper.getView(R.id.fl_coupon_consume);
        TextView tvCouponConsume = helper.getView(R.id.tv_coupon_consume);
        TextView tvCouponReceive = helper.getView(R.id.tv_coupon_receive);
        TextView tvCouponUseLimit = helper.getView(R.id.tv_coupon_use_limit);

        TextView tvCouponNumberLabel = helper.getView(R.id.tv_coupon_number_label); // 服务费减免，代金券

        tvCouponTypeName.setText(item.getCoupon_tag());
        // Held views are reused across items, so the label is reset to hidden, its default text and
        // its default colours on every bind. Only the branches below turn it back on.
        tvCouponNumberLabel.setVisibility(View.GONE);
        tvCouponNumberLabel.setText("补贴");
        tvCouponNumberLabel.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_b5aeed));
        tvCouponNumberLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.color_7f79ca));

        // Each branch of the status chain below assigns this value, and it is then applied to the
        // same fourteen views after the chain.
        float alpha; // 设置透明度
        // Not-used, used and receivable coupons share one styling. The receive button is shown
        // (a used coupon swaps it for the consume button below), and scope alone picks the colour set.
        if (item.getCoupon_status() == CouponStatus.NOT_USED.value() || item.getCoupon_status() == CouponStatus.USED.value() || item.getCoupon_status() == CouponStatus.RECEIVEABLE.value()) { // 待领取优惠券使用待领取优惠券的状态

            // All three statuses start with the receive button shown; only the used status swaps
            // it for the consume button afterwards.
            tvCouponConsume.setVisibility(View.GONE);
            tvCouponReceive.setVisibility(View.VISIBLE);
            // Goods-scope coupons give the five texts one colour resource and the consume button
            // another.
            if (item.getCoupon_scope() == CouponScope.OPEC_GOODS.value()) {  // 购物券
                llCouponItemTop.setBackgroundResource(R.drawable.ic_shopping_coupon_bg);
                tvCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_3cadc8);

                tvCouponItemNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.color_51abc2));
                tvCouponItemNumberUnit.setTextColor(ContextCompat.getColor(getContext(),R.color.color_51abc2));
                tvCouponNumberDetail.setTextColor(ContextCompat.getColor(getContext(),R.color.color_51abc2));
                tvCouponUseCondition.setTextColor(ContextCompat.getColor(getContext(),R.color.color_51abc2));
                tvCouponUseType.setTextColor(ContextCompat.getColor(getContext(),R.color.color_51abc2));

                tvCouponConsume.setTextColor(ContextCompat.getColor(getContext(),R.color.color_4ea8c4));
                tvCouponConsume.setBackgroundResource(R.drawable.shape_radius_6_4ea8c4);

            } else if (item.getCoupon_scope() == CouponScope.SALE.value()) {  // 销售券
                // Among the not-used, used and receivable statuses, only sale-scope coupons show
                // the label, still with its reset text and colours.
                tvCouponNumberLabel.setVisibility(View.VISIBLE);
                llCouponItemTop.setBackgroundResource(R.drawable.ic_sale_coupon_bg);
                tvCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_a399f0);

                tvCouponItemNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.color_7f79ca));
                tvCouponItemNumberUnit.setTextColor(ContextCompat.getColor(getContext(),R.color.color_7f79ca));
                tvCouponNumberDetail.setTextColor(ContextCompat.getColor(getContext(),R.color.color_7f79ca));
                tvCouponUseCondition.setTextColor(ContextCompat.getColor(getContext(),R.color.color_7f79ca));
                tvCouponUseType.setTextColor(ContextCompat.getColor(getContext(),R.color.color_7f79ca));

                tvCouponConsume.setTextColor(ContextCompat.getColor(getContext(),R.color.color_7f79ca));
                tvCouponConsume.setBackgroundResource(R.drawable.shape_radius_6_7f79ca);
            } else {
                // Any scope other than goods or sale falls back to this third background and
                // colour set.
                llCouponItemTop.setBackgroundResource(R.drawable.ic_restore_coupon_bg);
                tvCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_ffb64c);

                tvCouponItemNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.color_eb8416));
                tvCouponItemNumberUnit.setTextColor(ContextCompat.getColor(getContext(),R.color.color_eb8416));
                tvCouponNumberDetail.setTextColor(ContextCompat.getColor(getContext(),R.color.color_eb8416));
                tvCouponUseCondition.setTextColor(ContextCompat.getColor(getContext(),R.color.color_eb8416));
                tvCouponUseType.setTextColor(ContextCompat.getColor(getContext(),R.color.color_eb8416));

                tvCouponConsume.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ffac04));
                tvCouponConsume.setBackgroundResource(R.drawable.shape_radius_6_ffac04);
            }

            // A used coupon keeps its scope colours but is faded to 0.8. It shows a disabled,
            // backgroundless "已使用" button in place of receive.
            if (item.getCoupon_status() == CouponStatus.USED.value()) { //  用过的优惠券，也一样处理
                alpha = 0.8f;
                tvCouponConsume.setVisibility(View.VISIBLE);
                tvCouponReceive.setVisibility(View.GONE);
                tvCouponConsume.setText("已使用");
                tvCouponConsume.setBackground(null);
                tvCouponConsume.setEnabled(false);
            }else{
                alpha = 1.0f;
            }
        } else if (item.getCoupon_status() == CouponStatus.EXPIRED.value()) { // 过期优惠券使用过期优惠券的状态
            // Expired coupons use one grey set and a disabled "已过期" button, whatever their scope.
            alpha = 0.8f; // 设置透明度
            llCouponItemTop.setBackgroundResource(R.drawable.ic_expired_coupon_bg);
            tvCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_b8b8b8);

            tvCouponItemNumber.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            tvCouponItemNumberUnit.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            tvCouponNumberDetail.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));

            // Sale-scope expired coupons still show the label, but recoloured grey to match.
            if (item.getCoupon_scope() == CouponScope.SALE.value()) {  // 销售券
                tvCouponNumberLabel.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_radius_6_d3d3d3));
                tvCouponNumberLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.color_b5b5b5));
                tvCouponNumberLabel.setVisibility(View.VISIBLE);
            }

            tvCouponUseCondition.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));
            tvCouponUseType.setTextColor(ContextCompat.getColor(getContext(),R.color.color_797979));

            tvCouponConsume.setVisibility(View.VISIBLE);
            tvCouponReceive.setVisibility(View.GONE);
            tvCouponConsume.setText("已过期");
            tvCouponConsume.setTextColor(ContextCompat.getColor(getContext(),R.color.color_b6b6b6));
            tvCouponConsume.setBackground(null);
            tvCouponConsume.setEnabled(false);
        } else {
            // Any other status gets alpha 0, so the fourteen views below are drawn fully
            // transparent.
            alpha = 0.0f;
        }

        llCouponItemTop.setAlpha(alpha);
        tvCouponTypeName.setAlpha(alpha);
        tvCouponItemNumber.setAlpha(alpha);
        tvCouponNumberDetail.setAlpha(alpha);
        tvCouponItemNumberUnit.setAlpha(alpha);
        tvCouponUseCondition.setAlpha(alpha);
        tvCouponUseType.setAlpha(alpha);
        llCouponItemBottom.setAlpha(alpha);
        llCouponLimitContainer.setAlpha(alpha);
        tvCouponItemUseConditions.setAlpha(alpha);
        ivCouponUseConditionOpen.setAlpha(alpha);
        tvCouponTimeLimit.setAlpha(alpha);
        tvCouponConsume.setAlpha(alpha);
        tvCouponUseLimit.setAlpha(alpha);

        // Absolute and direct discounts show the amount at 22sp with the unit view visible.
        if (item.getDiscount_type() == DiscountType.DISCOUNT_ABSOLUTE.value() ||
                item.getDiscount_type() == DiscountType.DISCOUNT_DIRECT.value()) {

            tvCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            tvCouponItemNumber.setText(NumberFormatUtils.formatNumber(item.getDiscount_amount()));
            tvCouponItemNumberUnit.setVisibility(View.VISIBLE);
        } else if (item.getDiscount_type() == DiscountType.DISCOUNT_PERCENT.value()) {

            // 拼接折数字符串
            String discountText = NumberFormatUtils.formatNumber0(item.getDiscount_percent() * 10) + "折";
            // The percent is multiplied by ten before formatting, so a discount_percent of 0.8
            // becomes 8.0 and then gets "折" appended.
            SpannableString spanString = new SpannableString(discountText);
            // 设置字体绝对大小
            spanString.setSpan(new AbsoluteSizeSpan(22, true), 0, discountText.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(14, true), discountText.length() -1, discountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCouponItemNumber.setText(spanString);
            tvCouponItemNumberUnit.setVisibility(View.GONE);
        } else if (item.getDiscount_type() == DiscountType.FREE_EXPERIENCE.value()) {  // 体验券

            tvCouponItemNumber.setText("体验券");
            // Experience coupons show fixed text at the smaller 14sp size, with no amount and no
            // unit.
            tvCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCouponItemNumberUnit.setVisibility(View.GONE);
         }else if (item.getDiscount_type() == DiscountType.DISCOUNT_SUBSIDY_ABSOLUTE.value()) {  // 现金补贴券

            tvCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tvCouponItemNumber.setText(NumberFormatUtils.formatNumber(item.getDiscount_amount()));
            tvCouponItemNumberUnit.setVisibility(View.VISIBLE);
         }else if (item.getDiscount_type() == DiscountType.DISCOUNT_SUBSIDY_PERCENT.value()) {  // 折扣补贴券

            tvCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // Unlike the 折 branches, this percent is not multiplied: a discount_percent of 5 is
            // formatted and shown with "%" appended.
            tvCouponItemNumber.setText(NumberFormatUtils.formatNumber(item.getDiscount_percent())+ "%");
            tvCouponItemNumberUnit.setVisibility(View.GONE);
         }else if(item.getDiscount_type() == 8){ // 服务费折扣券
            // For discount type 8, a discount_percent of exactly 0 shows fixed text. Any other
            // value uses the same ×10 plus "折" formatting as above. The label is then shown with
            // new text whatever the scope.
            tvCouponItemNumberUnit.setVisibility(View.GONE);
            if(item.getDiscount_percent() == 0){
                tvCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvCouponItemNumber.setText("免服务费");
            }else{
                // 拼接折数字符串
                String discountText = NumberFormatUtils.formatNumber0(item.getDiscount_percent() * 10) + "折";
                SpannableString spanString = new SpannableString(discountText);
                // 设置字体绝对大小
                spanString.setSpan(new AbsoluteSizeSpan(22, true), 0, discountText.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new AbsoluteSizeSpan(14, true), discountText.length() -1, discountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCouponItemNumber.setText(spanString);
             }
            tvCouponNumberLabel.setVisibility(View.VISIBLE);
            tvCouponNumberLabel.setText("服务费折扣券");
        }

        // 使用条件或立即减
        tvCouponUseCondition.setVisibility(View.GONE);
        // Sale scope always shows a line: a platform-quote threshold when min_total_fee is above
        // 0, otherwise "立享".
        if (item.getCoupon_scope() == CouponScope.SALE.value()) {
            if (item.getMin_total_fee() > 0) {
                tvCouponUseCondition.setVisibility(View.VISIBLE);
                tvCouponUseCondition.setText("平台报价满¥" + NumberFormatUtils.formatNumber(item.getMin_total_fee()) + "可用");
            } else {
                tvCouponUseCondition.setVisibility(View.VISIBLE);
                tvCouponUseCondition.setText("立享");
            }
        } else {
            // 决定是否需要展示使用条件
            if (item.getDiscount_type() == DiscountType.DISCOUNT_DIRECT.value()) {
                tvCouponUseCondition.setVisibility(View.VISIBLE);
                tvCouponUseCondition.setText("立减");
            } else if (item.getMin_total_fee() > 0) {
                tvCouponUseCondition.setVisibility(View.VISIBLE);
                tvCouponUseCondition.setVisibility(View.VISIBLE);
                tvCouponUseCondition.setText("满¥" + NumberFormatUtils.formatNumber(item.getMin_total_fee()) + "可用");
            }
        }


        // The title line is hidden when the title is null or empty.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvCouponNumberDetail.setVisibility(View.VISIBLE);
            tvCouponNumberDetail.setText(item.getTitle());
        } else {
            tvCouponNumberDetail.setVisibility(View.GONE);
        }


        // 优惠券平台
        if (item.getPlatform() == CouponPlatform.WEB.value()) {
            tvCouponUseType.setText("仅微信商城可用");
            tvCouponUseType.setVisibility(View.VISIBLE);
        } else if (item.getPlatform() == CouponPlatform.APP.value()) {
            tvCouponUseType.setText("仅APP可用");
            tvCouponUseType.setVisibility(View.VISIBLE);
        } else {
            // The all-platforms text is set but the view is hidden, so only platform-limited
            // coupons show this line.
            tvCouponUseType.setText("全平台通用");
            tvCouponUseType.setVisibility(View.GONE);
        }

        // Both times must be positive. They are treated as seconds and multiplied by 1000L, and
        // the long literal keeps the product in long arithmetic before the date is formatted.
        if (item.getStart_time() > 0 && item.getEnd_time() > 0) {
            tvCouponTimeLimit.setText(TimeUtils.YYYYMMDD(item.getStart_time() * 1000L) + " — " + TimeUtils.YYYYMMDD(item.getEnd_time() * 1000L));
        } else {
            tvCouponTimeLimit.setText("");
        }

        List<String> descriptions = item.getDescriptions();
        StringBuilder stringBuilder = new StringBuilder();
        // The null check in the loop condition makes a null list give empty text. Lines are joined
        // with "\n" and no trailing newline, so ["A","B"] becomes "A\nB".
        for (int i = 0; descriptions != null && i < descriptions.size(); i++) {

            String description = descriptions.get(i);
            if (i == descriptions.size() - 1) { // 最后一行的Text
                stringBuilder.append(description);
            } else {
                stringBuilder.append(description);
                stringBuilder.append("\n");
            }
        }

        tvCouponUseLimit.setText(stringBuilder.toString());
        // The use-limit text starts collapsed with the open arrow on every bind, so an expanded
        // item does not stay expanded when its holder is reused.
        tvCouponUseLimit.setVisibility(View.GONE);
        ivCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_open);

        llCouponLimitContainer.setTag(helper.getAdapterPosition());
        // Replaces the previous bind's listener. The toggle flips the limit text's visibility and
        // then picks the arrow from the new state.
        llCouponLimitContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCouponUseLimit.setVisibility(tvCouponUseLimit.getVisibility()==View.VISIBLE? View.GONE  : View.VISIBLE);

                if (tvCouponUseLimit.getVisibility() == View.VISIBLE) {
                    ivCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_close);
                } else {
                    ivCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_open);
                }
            }
        });

        tvCouponReceive.setTag(helper.getAdapterPosition());
        // The position stored in the tag at bind time and the item captured from this bind are
        // what the listener receives.
        tvCouponReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {

                    Integer position = (Integer) v.getTag();
                    // 触发接口方法
                    mOnItemClickListener.itemClick(v,position,item);
                }
            }
        });
    }

    //创建自定义的接口
    public interface OnItemClickListener{
        /**
         * Receives the tapped receive button, the adapter position recorded at bind, and the
         * coupon bound to that row.
         */
        void itemClick(View view, int position, Coupon couponModel);
    }

    public  void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
