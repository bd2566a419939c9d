/*
 * Renders the user's coupons as RecyclerView rows inflated from layout_coupon_item, styling each
 * row by the coupon's status, scope, discount type and platform. The adapter owns its list, which
 * updateDataList replaces and updateDataListFromCode appends to; each triggers a full refresh.
 * onBindViewHolder first resets shared defaults, then picks colours and the button state from
 * status and scope, and the headline value from the discount type. It then fills in the condition,
 * platform, dates and usage notes, and tags the two clickable views with the row position.
 * MyCouponViewHolder.onClick reads that tag either to expand the usage notes or to notify the
 * registered OnItemClickListener.
 */
package com.obvomex.hermes.logic.mine.coupon.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.util.TimeUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.coupon.model.DiscountType;
import com.obvomex.hermes.logic.order.model.CouponPlatform;
import com.obvomex.hermes.logic.order.model.CouponScope;
import com.obvomex.hermes.logic.order.model.CouponStatus;
import com.obvomex.hermes.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class AllCouponsAdapter extends RecyclerView.Adapter<AllCouponsAdapter.MyCouponViewHolder> {
    private Context mContext;
    /**
     * Backing list, created once and only cleared or appended to, never replaced. getAllCoupons
     * therefore returns the same list that onBindViewHolder and onClick index into.
     */
    private List<Coupon> mAllCoupons = new ArrayList<>();//我的优惠券列表
    /**
     * Optional; while it is null, taps on the consume area do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    private int couponType;

    public AllCouponsAdapter(Context context, int couponType) {
        this.mContext = context;
        this.couponType = couponType;
    }

    /**
     * Returns the adapter's own list, not a copy, so a caller's changes show up after the next
     * refresh.
     */
    public List<Coupon> getAllCoupons() {
        return mAllCoupons;
    }

    /**
     * Replaces the whole contents with couponList and redraws every row; the boolean argument is
     * not read here.
     */
    public void updateDataList(List<Coupon> couponList, boolean isNeedAddingAll) {
        mAllCoupons.clear();
        mAllCoupons.addAll(couponList);
        notifyDataSetChanged();
    }

    /**
     * 输入口令+领取单张优惠券
     */
    public void updateDataListFromCode(Coupon coupon) {
        // Appends at the end, so the new coupon appears as the last row.
        mAllCoupons.add(coupon);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public MyCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_coupon_item, parent, false);
        // The holder's constructor runs the ButterKnife binding, so its view fields are ready
        // before onBindViewHolder uses them.
        MyCouponViewHolder vh = new MyCouponViewHolder(view);
        return vh;

    }

    @Override
    public void onBindViewHolder(MyCouponViewHolder holder, int position) {
        // Skips positions past the end of the list. A null entry returns early and leaves the
        // holder showing whatever it was last bound to.
        if (mAllCoupons != null && mAllCoupons.size() > position) {
            if (mAllCoupons.get(position) == null) {
                return;
            }
            Coupon coupon = mAllCoupons.get(position); // 每个优惠券

            // 优惠券类型 (美容券、预售券、恢复券)
            holder.mTextCouponTypeName.setText(coupon.getCoupon_tag());

            // 优惠券包含补贴
            holder.mTextCouponNumberlabel.setVisibility(View.GONE);
            // Holders are recycled, so the subsidy label's style, text and hidden state are reset
            // on every bind. Only three cases make it visible again: the SALE scope while unused
            // or used, the SALE scope while expired, and discount type 8.
            holder.mTextCouponNumberlabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_radius_6_b5aeed));
            holder.mTextCouponNumberlabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
            holder.mTextCouponNumberlabel.setText("补贴");

            // The get/expiry label appears only for unused coupons with a nonzero user tab id.
            // Every other case hides it, so a recycled row never keeps stale text.
            if (coupon.getCoupon_user_tab_id() != 0 && coupon.getCoupon_status() == CouponStatus.NOT_USED.value()) {
                String getText = "";
                if (!TextUtils.isEmpty(coupon.getGet_text())) {
                    getText = coupon.getGet_text();
                }
                //优惠券有效期
                if (!TextUtils.isEmpty(coupon.getExpire_text())) {
                    // Joins the two texts with a separator; for example, "A" and "B" give "A / B".
                    // If only one text is present it is shown alone, and if both are empty the
                    // label is hidden.
                    if (!TextUtils.isEmpty(getText)) {
                        getText += " / ";
                        getText += coupon.getExpire_text();
                    } else {
                        getText = coupon.getExpire_text();
                    }
                }
                if (TextUtils.isEmpty(getText)) {
                    holder.mTextCouponExpiredLabel.setVisibility(View.GONE);
                } else {
                    holder.mTextCouponExpiredLabel.setText(getText);
                    holder.mTextCouponExpiredLabel.setVisibility(View.VISIBLE);
                }
            } else {
                holder.mTextCouponExpiredLabel.setVisibility(View.GONE);
            }

            // Unused and used coupons share the scope colour schemes; a used coupon is then
            // adjusted further below.
            if (coupon.getCoupon_status() == CouponStatus.NOT_USED.value()
                    || coupon.getCoupon_status() == CouponStatus.USED.value()) {
                //去使用，优惠券按钮可点击
                holder.mTextCouponConsume.setText("去使用");
                holder.mTextCouponConsume.setEnabled(true);

                // Three colour schemes by scope: OPEC_GOODS, SALE (which also shows the subsidy
                // label), and any other scope as the fallback.
                if (coupon.getCoupon_scope() == CouponScope.OPEC_GOODS.value()) {// 美容券
                    holder.mLayoutCouponItemTop.setBackgroundResource(R.drawable.ic_shopping_coupon_bg);
                    holder.mTextCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_3cadc8);
                    holder.mTextCouponItemNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponItemNumberUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponNumberDetail.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponUseCondition.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponUseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponConsume.setTextColor(ContextCompat.getColor(mContext, R.color.color_4ea8c4));
                    holder.mTextCouponConsume.setBackgroundResource(R.drawable.shape_radius_6_4ea8c4);
                } else if (coupon.getCoupon_scope() == CouponScope.SALE.value()) {// 预售券
                    holder.mTextCouponNumberlabel.setVisibility(View.VISIBLE); //补贴
                    holder.mLayoutCouponItemTop.setBackgroundResource(R.drawable.ic_sale_coupon_bg);
                    holder.mTextCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_a399f0);
                    holder.mTextCouponItemNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponItemNumberUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponNumberDetail.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponUseCondition.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponUseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponConsume.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponConsume.setBackgroundResource(R.drawable.shape_radius_6_7f79ca);
                } else {// 恢复券
                    holder.mLayoutCouponItemTop.setBackgroundResource(R.drawable.ic_restore_coupon_bg);
                    holder.mTextCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_ffb64c);
                    holder.mTextCouponItemNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponItemNumberUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponNumberDetail.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponUseCondition.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponUseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponConsume.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffac04));
                    holder.mTextCouponConsume.setBackgroundResource(R.drawable.shape_radius_6_ffac04);
                }


                //已使用
                if (coupon.getCoupon_status() == CouponStatus.USED.value()) {
                    // A used coupon keeps its scope colours, but its button loses its background,
                    // is disabled and is dimmed to 0.8 alpha. An unused coupon restores full
                    // alpha, which matters when a recycled row was dimmed earlier.
                    holder.mTextCouponConsume.setText("已使用");
                    holder.mTextCouponConsume.setBackground(null);
                    holder.mTextCouponConsume.setEnabled(false);
                    setViewAlpah(holder, 0.8f);
                } else {
                    setViewAlpah(holder, 1.0f);
                }


            } else if (coupon.getCoupon_status() == CouponStatus.EXPIRED.value()) {
                //已过期，优惠券按钮变为不可点击，数字、详情文案变为灰色
                holder.mLayoutCouponItemTop.setBackgroundResource(R.drawable.ic_expired_coupon_bg);
                // Expired coupons get a grey scheme whatever their scope, with a disabled button
                // and 0.8 alpha. Only the SALE scope also shows a greyed subsidy label.
                holder.mTextCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_b8b8b8);
                holder.mTextCouponItemNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));
                holder.mTextCouponItemNumberUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));
                holder.mTextCouponNumberDetail.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));

                if (coupon.getCoupon_scope() == CouponScope.SALE.value()) {// 预售券
                    holder.mTextCouponNumberlabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_radius_6_d3d3d3));
                    holder.mTextCouponNumberlabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_b5b5b5));
                    holder.mTextCouponNumberlabel.setVisibility(View.VISIBLE); //补贴
                }
                holder.mTextCouponUseCondition.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));
                holder.mTextCouponUseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));
                holder.mTextCouponConsume.setText("已过期");
                holder.mTextCouponConsume.setTextColor(ContextCompat.getColor(mContext, R.color.color_b6b6b6));
                holder.mTextCouponConsume.setBackground(null);
                holder.mTextCouponConsume.setEnabled(false);
                setViewAlpah(holder, 0.8f);
            }


            //优惠券金额
            int type = coupon.getDiscount_type();
            // Absolute and direct discounts show the amount at 22sp with the unit view visible.
            // The text size is set explicitly because another branch may have left a recycled row
            // at 14sp. The percent branch sets no text size; its spans fix the sizes instead.
            if (type == DiscountType.DISCOUNT_ABSOLUTE.value()  || type == DiscountType.DISCOUNT_DIRECT.value()) {//  优惠券-抵用金额
                holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
                holder.mTextCouponItemNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_amount()));
                holder.mTextCouponItemNumberUnit.setVisibility(View.VISIBLE);
            } else if (type == DiscountType.DISCOUNT_PERCENT.value()) { // 优惠券-折扣
                // Builds the number followed by the discount character. For example, if the
                // formatted number is "8" the text is "8折" with length 2: the span from 0 to 1
                // draws the number at 22dip and the span from 1 to 2 draws the suffix at 14dip.
                String numberWithDiscount = NumberFormatUtils.formatNumber0(coupon.getDiscount_percent() * 10) + "折";
                SpannableString ss = new SpannableString(numberWithDiscount);
                ss.setSpan(new AbsoluteSizeSpan(22, true), 0, numberWithDiscount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(14, true), numberWithDiscount.length() - 1, numberWithDiscount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.mTextCouponItemNumber.setText(ss);

                holder.mTextCouponItemNumberUnit.setVisibility(View.GONE);
            } else if (type == DiscountType.FREE_EXPERIENCE.value()) {
                // 优惠券-体验券
                holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                holder.mTextCouponItemNumber.setText("体验券");
                holder.mTextCouponItemNumberUnit.setVisibility(View.GONE);
            } else if (type == DiscountType.DISCOUNT_SUBSIDY_ABSOLUTE.value()) {
                // 补贴优惠券-抵用金额
                holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
                holder.mTextCouponItemNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_amount()));
                holder.mTextCouponItemNumberUnit.setVisibility(View.VISIBLE);
            } else if (type == DiscountType.DISCOUNT_SUBSIDY_PERCENT.value()) {
                // 补贴优惠券-折扣
                holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
                // Subsidy percentages show the formatted value with a percent sign, without the
                // ×10 scaling that the discount-character branches apply.
                holder.mTextCouponItemNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_percent()) + "%");
                holder.mTextCouponItemNumberUnit.setVisibility(View.GONE);
            } else if (type == 8) {
                // 优惠券-服务费折扣券
                holder.mTextCouponItemNumberUnit.setVisibility(View.GONE);
                // For discount type 8, a zero percent shows the no-service-fee text at 14sp, and
                // any other value is rendered like the percent discount above. In both cases the
                // subsidy label is reused to show the service-fee coupon text.
                if (coupon.getDiscount_percent() == 0) {
                    holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    holder.mTextCouponItemNumber.setText("免服务费");
                } else { // 优惠券-折扣
                    String numberWithDiscount = NumberFormatUtils.formatNumber0(coupon.getDiscount_percent() * 10) + "折";
                    SpannableString ss = new SpannableString(numberWithDiscount);
                    ss.setSpan(new AbsoluteSizeSpan(22, true), 0, numberWithDiscount.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new AbsoluteSizeSpan(14, true), numberWithDiscount.length() - 1, numberWithDiscount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.mTextCouponItemNumber.setText(ss);
                }
                holder.mTextCouponNumberlabel.setVisibility(View.VISIBLE);
                holder.mTextCouponNumberlabel.setText("服务费折扣券");
            }

            // Hidden first and shown only by the branches below. Outside the SALE scope, a coupon
            // that is not a direct discount and has no positive minimum fee keeps it hidden.
            holder.mTextCouponUseCondition.setVisibility(View.GONE);
            if (coupon.getCoupon_scope() == CouponScope.SALE.value()) {
                if (coupon.getMin_total_fee() > 0) { // 预售券-满减券
                    holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                    // For example, a minimum fee that formats as "100" gives "平台报价满¥100可用",
                    // meaning usable once the platform quote reaches ¥100. A SALE coupon with no
                    // minimum shows the instant text instead.
                    holder.mTextCouponUseCondition.setText("平台报价满¥" + NumberFormatUtils.formatNumber(coupon.getMin_total_fee()) + "可用");
                } else { // 无门槛 优惠券-满减券
                    holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                    holder.mTextCouponUseCondition.setText("立享");
                }
            } else {
                // Direct-discount coupons outside the SALE scope always show the instant-reduction
                // text, whatever their minimum fee.
                if (type == DiscountType.DISCOUNT_DIRECT.value()) { // 无门槛 优惠券-满减券
                    holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                    holder.mTextCouponUseCondition.setText("立减");
                } else {
                    if (coupon.getMin_total_fee() > 0) { // 优惠券-满减券
                        holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                        holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                        holder.mTextCouponUseCondition.setText("满¥" + NumberFormatUtils.formatNumber(coupon.getMin_total_fee()) + "可用");
                    }
                }
            }


            if (!TextUtils.isEmpty(coupon.getTitle())) {
                holder.mTextCouponNumberDetail.setVisibility(View.VISIBLE);
                holder.mTextCouponNumberDetail.setText(coupon.getTitle());
            } else {
                holder.mTextCouponNumberDetail.setVisibility(View.GONE);
            }

            // Platform tag: WEB gets the WeChat-mall-only text, APP gets the app-only text, and
            // any other value hides the tag.
            if (coupon.getPlatform() == CouponPlatform.WEB.value()) {
                holder.mTextCouponUseType.setVisibility(View.VISIBLE);
                holder.mTextCouponUseType.setText("仅微信商城可用");

            } else if (coupon.getPlatform() == CouponPlatform.APP.value()) {
                holder.mTextCouponUseType.setVisibility(View.VISIBLE);
                holder.mTextCouponUseType.setText("仅APP可用");
            } else {
                //其他情况-标签不展示
                holder.mTextCouponUseType.setVisibility(View.GONE);
            }


            // 优惠券-有效期
            holder.mTextCouponTimeLimit.setText(TimeUtils.YYYYMMDD(coupon.getStart_time() * 1000L) + " - " + TimeUtils.YYYYMMDD(coupon.getEnd_time() * 1000L));


            // Joins the description lines with a newline between each pair and none after the
            // last; for example, A, B and C become three lines. A null list yields an empty
            // string.
            List<String> useLimits = coupon.getDescriptions();  // 优惠券-使用限制
            StringBuilder useLimitsStr = new StringBuilder();
            if (useLimits != null) {
                for (int i = 0; i < useLimits.size(); i++) {
                    String useLimit = useLimits.get(i);
                    if (i == useLimits.size() - 1) {
                        useLimitsStr.append(useLimit);
                    } else {
                        useLimitsStr.append(useLimit).append("\n");
                    }
                }
            }
            holder.mTextCouponUseLimit.setText(useLimitsStr.toString());
            // Every bind collapses the notes and shows the open arrow, so an expanded state from a
            // recycled row is not carried over.
            holder.mTextCouponUseLimit.setVisibility(View.GONE);
            holder.mImageCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_open);


            // 使用限制（可展开）
            holder.mCouponLimitContainer.setTag(position);

            //去使用
            holder.mFlCouponConsume.setTag(position);
        }
    }

    /**
     * Applies one alpha to the row's views so that used and expired coupons look dimmed. The
     * subsidy label, the get/expiry label and the consume frame itself are not included.
     */
    private void setViewAlpah(MyCouponViewHolder holder, float alpha) {
        holder.mLayoutCouponItemTop.setAlpha(alpha);
        holder.mTextCouponTypeName.setAlpha(alpha);
        holder.mTextCouponItemNumber.setAlpha(alpha);
        holder.mTextCouponNumberDetail.setAlpha(alpha);
        holder.mTextCouponItemNumberUnit.setAlpha(alpha);
        holder.mTextCouponUseCondition.setAlpha(alpha);
        holder.mTextCouponUseType.setAlpha(alpha);
        holder.mLayoutCouponItemBottom.setAlpha(alpha);
        holder.mCouponLimitContainer.setAlpha(alpha);
        holder.mTextCouponItemUseConditions.setAlpha(alpha);
        holder.mImageCouponUseConditionOpen.setAlpha(alpha);
        holder.mTextCouponTimeLimit.setAlpha(alpha);
        holder.mTextCouponConsume.setAlpha(alpha);
        holder.mTextCouponUseLimit.setAlpha(alpha);
    }

    @Override
    public int getItemCount() {
        // The count follows the backing list directly, so it changes only after an update method
        // has modified the list.
        return mAllCoupons == null ? 0 : mAllCoupons.size();
    }

    /**
     * A non-static inner class, so onClick can reach the adapter's list and listener.
     */
    class MyCouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_coupon_item_top)
        LinearLayout mLayoutCouponItemTop;
        @BindView(R.id.tv_coupon_type_name)
        TextView mTextCouponTypeName;
        @BindView(R.id.tv_coupon_item_number)
        TextView mTextCouponItemNumber;
        @BindView(R.id.tv_coupon_item_number_unit)
        TextView mTextCouponItemNumberUnit;
        @BindView(R.id.tv_coupon_number_detail)
        TextView mTextCouponNumberDetail;
        @BindView(R.id.tv_coupon_use_condition)
        TextView mTextCouponUseCondition;
        @BindView(R.id.tv_coupon_use_type)
        TextView mTextCouponUseType;
        @BindView(R.id.ll_coupon_item_bottom)
        LinearLayout mLayoutCouponItemBottom;
        @BindView(R.id.ll_coupon_limit_container)
        LinearLayout mCouponLimitContainer;
        @BindView(R.id.tv_coupon_item_use_conditions)
        TextView mTextCouponItemUseConditions;
        @BindView(R.id.iv_coupon_use_condition_open)
        ImageView mImageCouponUseConditionOpen;
        @BindView(R.id.tv_coupon_time_limit)
        TextView mTextCouponTimeLimit;
        @BindView(R.id.fl_coupon_consume)
        FrameLayout mFlCouponConsume;
        @BindView(R.id.tv_coupon_consume)
        TextView mTextCouponConsume;
        @BindView(R.id.tv_coupon_use_limit)
        TextView mTextCouponUseLimit;
        @BindView(R.id.tv_coupon_number_label)
        TextView mTextCouponNumberlabel;//补贴
        @BindView(R.id.tv_coupon_expired)
        TextView mTextCouponExpiredLabel;//优惠券有效期

        /**
         * ButterKnife.bind fills the annotated fields and wires onClick to the two ids listed in
         * its annotation.
         */
        public MyCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.ll_coupon_limit_container, R.id.fl_coupon_consume})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_coupon_limit_container:
                    // Toggles the usage notes and swaps the arrow to match. The expanded state
                    // lives only in the views, and the next bind resets it to collapsed.
                    mTextCouponUseLimit.setVisibility(mTextCouponUseLimit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    if (mTextCouponUseLimit.getVisibility() == View.VISIBLE) {
                        mImageCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_close);
                    } else {
                        mImageCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_open);
                    }

                    break;
                case R.id.fl_coupon_consume://点击去使用

                    try {
                        if (mOnItemClickListener != null) {
                            // The position comes from the tag set during bind, not from the
                            // adapter position. The size check skips a tag past the current list
                            // end. A missing or non-integer tag throws into the catch below, so
                            // the tap is ignored.
                            int position = (int) v.getTag();
                            if (mAllCoupons.size() > position) {
                                mOnItemClickListener.itemClick(v, position, mAllCoupons.get((int) v.getTag()));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Receives the tapped view, the tagged position and the coupon at that position when the
     * consume area is tapped.
     */
    public interface OnItemClickListener {
        void itemClick(View view, int position, Coupon coupon);
    }

}
