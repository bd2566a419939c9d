/*
 * Shows coupons in a RecyclerView and lets the user tick one of them. onCreateViewHolder inflates
 * a row, and the holder binds its views. onBindViewHolder styles the row by status, scope and the
 * isAvaiable flag, then writes the discount figure, use condition, platform, validity dates and
 * description text, and sets a checkbox listener. The selected flags live on the Coupon objects in
 * the caller's list: ticking a box clears every other coupon's flag and then rebinds all rows.
 * Each row's description panel is opened and closed by the holder alone and is collapsed again on
 * every bind.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class SelectCouponAdapter extends RecyclerView.Adapter<SelectCouponAdapter.CouponsViewHolder> {
    /**
     * This is the caller's list itself, not a copy; the checkbox listener writes selected flags
     * into its Coupon objects.
     */
    private ArrayList<Coupon> mCoupons;
    private Context mContext;
    /**
     * When true, rows get the coloured styles with a visible checkbox; when false, they get one
     * grey style with the checkbox hidden.
     */
    private boolean isAvaiable;

    public SelectCouponAdapter(Context context, ArrayList<Coupon> coupons, boolean isAvaiable) {
        mContext = context;
        mCoupons = coupons;
        this.isAvaiable = isAvaiable;
    }

    @Override
    public CouponsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passes the parent for layout params but with attachToRoot false, because RecyclerView
        // attaches rows itself.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_select_coupons, viewGroup, false);
        return new CouponsViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final CouponsViewHolder holder, final int position) {
        // A null list, a position past the end or a null entry returns before anything is written,
        // leaving the row as it was last bound.
        if (mCoupons == null || mCoupons.size() <= position || mCoupons.get(position) == null) {
            return;
        }
        final Coupon coupon = mCoupons.get(position);

        holder.mTextCouponTypeName.setText(coupon.getCoupon_tag());
        // Reset on every bind because discount type 8 below overwrites this label's text, and rows
        // are recycled.
        holder.mTextCouponNumberLabel.setText("补贴");


        // The checked state and styling are applied only for these two statuses; any other status
        // skips this whole block.
        if (coupon.getCoupon_status() == CouponStatus.NOT_USED.value() || coupon.getCoupon_status() == CouponStatus.USED.value()) {
            // Restores the tick from the model, since the recycled row view may have shown another
            // coupon.
            holder.mCbSelectCoupons.setChecked(coupon.isSelected());

            if (isAvaiable) {
                // With the checkbox shown, the time-limit text gets weight 1 so it takes the
                // remaining width beside it.
                holder.mCbSelectCoupons.setVisibility(View.VISIBLE);
                ((LinearLayout.LayoutParams) holder.mTextCouponTimeLimit.getLayoutParams()).weight = 1f;
                // Each of the three scopes sets its own background, tag shape, text colours and
                // checkbox drawable; a scope matching none of them leaves these views unchanged.
                if (coupon.getCoupon_scope() == CouponScope.RESTORE.value()) {
                    holder.mLayoutCouponItemTop.setBackgroundResource(R.drawable.ic_restore_coupon_bg);
                    holder.mTextCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_ffb64c);
                    holder.mTextCouponItemNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponNumberDetail.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponUseCondition.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponUseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    holder.mTextCouponItemNumberUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb8416));
                    // Among the selectable styles, only the SALE scope shows the number label.
                    holder.mTextCouponNumberLabel.setVisibility(View.GONE);
                    holder.mCbSelectCoupons.setButtonDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_wash_order_item_checkbox));
                } else if (coupon.getCoupon_scope() == CouponScope.OPEC_GOODS.value()) {
                    holder.mLayoutCouponItemTop.setBackgroundResource(R.drawable.ic_shopping_coupon_bg);
                    holder.mTextCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_3cadc8);
                    holder.mTextCouponItemNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponNumberDetail.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponUseCondition.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponUseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponItemNumberUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_51abc2));
                    holder.mTextCouponNumberLabel.setVisibility(View.GONE);
                    holder.mCbSelectCoupons.setButtonDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_opec_goods_item_checkbox));
                } else if (coupon.getCoupon_scope() == CouponScope.SALE.value()) {
                    holder.mLayoutCouponItemTop.setBackgroundResource(R.drawable.ic_sale_coupon_bg);
                    holder.mTextCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_a399f0);
                    holder.mTextCouponItemNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponNumberDetail.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponUseCondition.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponUseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponItemNumberUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_7f79ca));
                    holder.mTextCouponNumberLabel.setVisibility(View.VISIBLE);
                    holder.mCbSelectCoupons.setButtonDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_sale_subsidy_item_checkbox));
                }
            } else {
                // Unselectable rows hide the checkbox and set the time-limit weight to 0, then use
                // one grey scheme whatever the scope.
                holder.mCbSelectCoupons.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) holder.mTextCouponTimeLimit.getLayoutParams()).weight = 0f;
                holder.mLayoutCouponItemTop.setBackgroundResource(R.drawable.ic_expired_coupon_bg);
                holder.mTextCouponTypeName.setBackgroundResource(R.drawable.shape_radius_left_top_4_b8b8b8);
                holder.mTextCouponItemNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));
                holder.mTextCouponNumberDetail.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));
                holder.mTextCouponUseCondition.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));
                holder.mTextCouponUseType.setTextColor(ContextCompat.getColor(mContext, R.color.color_797979));
                // Only SALE rows keep the number label, restyled in grey.
                if (coupon.getCoupon_scope() == CouponScope.SALE.value()) {
                    holder.mTextCouponNumberLabel.setVisibility(View.VISIBLE);
                    holder.mTextCouponNumberLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_radius_6_d3d3d3));
                    holder.mTextCouponNumberLabel.setTextColor(ContextCompat.getColor(mContext, R.color.color_b5b5b5));
                } else {
                    holder.mTextCouponNumberLabel.setVisibility(View.GONE);
                }
            }
        }

        // A new listener is set on each bind so that it captures this row's position and coupon.
        holder.mCbSelectCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state when onClick runs, so true means the user
                // has just ticked this box.
                if (holder.mCbSelectCoupons.isChecked()) {
                    // Single choice; for example, ticking row 2 of 4 sets selected on index 2 and
                    // clears it on indexes 0, 1 and 3.
                    for (int i = 0; i < mCoupons.size(); i++) {
                        Coupon curCoupon = mCoupons.get(i);
                        if (i == position) {
                            curCoupon.setSelected(true);
                        } else {
                            curCoupon.setSelected(false);
                        }
                    }
                } else {
                    coupon.setSelected(false);
                }
                // Rebinds all rows so the other checkboxes show the cleared flags; this also
                // collapses any open description panel.
                notifyDataSetChanged();
            }
        });
        int discountType = coupon.getDiscount_type();
        if (discountType == DiscountType.DISCOUNT_ABSOLUTE.value() || discountType == DiscountType.DISCOUNT_DIRECT.value()) {
            // Fixed-amount types show the formatted amount at 22sp with the unit view shown.
            holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            holder.mTextCouponItemNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_amount()));
            holder.mTextCouponItemNumberUnit.setVisibility(View.VISIBLE);
        } else if (discountType == DiscountType.DISCOUNT_PERCENT.value()) {
            // The percent value is multiplied by 10 before formatting, then suffixed with the 折
            // character.
            String text = NumberFormatUtils.formatNumber0(coupon.getDiscount_percent() * 10) + "折";
            SpannableString spanStr = new SpannableString(text);
            // If formatNumber0 gives "8.5", the text is "8.5折" (4 characters): characters 0 to 2
            // get size 22 and the last one gets 14, both in dp because of the true flag. The spans
            // override the view's text size for those characters, which is why no setTextSize call
            // is made here.
            spanStr.setSpan(new AbsoluteSizeSpan(22, true), 0, text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new AbsoluteSizeSpan(14, true), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mTextCouponItemNumber.setText(spanStr);
            holder.mTextCouponItemNumberUnit.setVisibility(View.GONE);
        } else if (discountType == DiscountType.FREE_EXPERIENCE.value()) {
            holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.mTextCouponItemNumber.setText("体验券");
            holder.mTextCouponItemNumberUnit.setVisibility(View.GONE);
        } else if (discountType == DiscountType.DISCOUNT_SUBSIDY_ABSOLUTE.value()) {
            holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            holder.mTextCouponItemNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_amount()));
            holder.mTextCouponItemNumberUnit.setVisibility(View.VISIBLE);
        } else if (discountType == DiscountType.DISCOUNT_SUBSIDY_PERCENT.value()) { //--------------补贴------------------
            holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            // The subsidy percent is shown with a % sign; for example, a formatted value of 5
            // becomes "5%".
            holder.mTextCouponItemNumber.setText(NumberFormatUtils.formatNumber(coupon.getDiscount_percent()) + "%");
            holder.mTextCouponItemNumberUnit.setVisibility(View.GONE);
        } else if (discountType == 8) { //----------------服务费折扣券----------------------
            holder.mTextCouponItemNumberUnit.setVisibility(View.GONE);
            // A zero percent shows a fixed text at 14sp; any other value uses the same two-size 折
            // layout as the percent type.
            if (coupon.getDiscount_percent() == 0) {
                holder.mTextCouponItemNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.mTextCouponItemNumber.setText("免服务费");
            } else {
                String text = NumberFormatUtils.formatNumber0(coupon.getDiscount_percent() * 10) + "折";
                SpannableString spanStr = new SpannableString(text);
                spanStr.setSpan(new AbsoluteSizeSpan(22, true), 0, text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spanStr.setSpan(new AbsoluteSizeSpan(14, true), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.mTextCouponItemNumber.setText(spanStr);
            }
            // This type always shows the number label with its own text, overriding the visibility
            // chosen by status and scope.
            holder.mTextCouponNumberLabel.setVisibility(View.VISIBLE);
            holder.mTextCouponNumberLabel.setText("服务费折扣券");
        }

        // Hidden first, so a row that matches no case below stays hidden, for example a non-SALE,
        // non-direct coupon with min_total_fee 0.
        holder.mTextCouponUseCondition.setVisibility(View.GONE);
        // SALE coupons always show a condition: the threshold text when min_total_fee is above 0,
        // otherwise a fixed text.
        if (coupon.getCoupon_scope() == CouponScope.SALE.value()) {
            if (coupon.getMin_total_fee() > 0) {
                holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                holder.mTextCouponUseCondition.setText("平台报价满¥" + NumberFormatUtils.formatNumber(coupon.getMin_total_fee()) + "可用");
            } else {
                holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                holder.mTextCouponUseCondition.setText("立享");
            }
        } else {
            // Direct-discount coupons show a fixed text whatever min_total_fee is.
            if (discountType == DiscountType.DISCOUNT_DIRECT.value()) {
                holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                holder.mTextCouponUseCondition.setText("立减");
            } else if (coupon.getMin_total_fee() > 0) {
                holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                holder.mTextCouponUseCondition.setVisibility(View.VISIBLE);
                holder.mTextCouponUseCondition.setText("满¥" + NumberFormatUtils.formatNumber(coupon.getMin_total_fee()) + "可用");
            }
        }

        // TextUtils.isEmpty covers both null and "", so either collapses the title line.
        if (!TextUtils.isEmpty(coupon.getTitle())) {
            holder.mTextCouponNumberDetail.setVisibility(View.VISIBLE);
            holder.mTextCouponNumberDetail.setText(coupon.getTitle());
        } else {
            holder.mTextCouponNumberDetail.setVisibility(View.GONE);
        }

        // Only the WEB and APP platform values show a restriction line; any other value hides it.
        if (coupon.getPlatform() == CouponPlatform.WEB.value()) {
            holder.mTextCouponUseType.setText("仅微信商城可用");
            holder.mTextCouponUseType.setVisibility(View.VISIBLE);
        } else if (coupon.getPlatform() == CouponPlatform.APP.value()) {
            holder.mTextCouponUseType.setText("仅APP可用");
            holder.mTextCouponUseType.setVisibility(View.VISIBLE);
        } else {
            holder.mTextCouponUseType.setVisibility(View.GONE);
        }

        // Times are multiplied by 1000 (seconds to milliseconds) before date formatting, and the L
        // suffix keeps the product in long. For example, a start of 1,700,000,000 becomes
        // 1,700,000,000,000, which is past the int maximum.
        holder.mTextCouponTimeLimit.setText(TimeUtils.YYYYMMDD(coupon.getStart_time() * 1000L) + " - " + TimeUtils.YYYYMMDD(coupon.getEnd_time() * 1000L));

        List<String> descriptionList = coupon.getDescriptions();
        StringBuilder sbd = new StringBuilder();
        // Joins the descriptions with a newline between them and none after the last; for example,
        // ["a", "b"] gives "a\nb", and a null or empty list gives an empty string.
        for (int i = 0; descriptionList != null && i < descriptionList.size(); i++) {
            String disc = descriptionList.get(i);
            if (i == descriptionList.size() - 1) {
                sbd.append(disc);
            } else {
                sbd.append(disc);
                sbd.append("\n");
            }
        }
        holder.mTextCouponUseLimit.setText(sbd.toString());
        // Every bind starts with the panel collapsed and the open arrow shown, because the
        // expanded state is kept only in the views.
        holder.mTextCouponUseLimit.setVisibility(View.GONE);
        holder.mImageCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_open);
        holder.mCouponLimitContainer.setTag(position);


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the guard in onBindViewHolder.
        return mCoupons == null ? 0 : mCoupons.size();
    }


    /**
     * Holds the row's views and handles the description panel toggle itself.
     */
    class CouponsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ll_coupon_item_top)
        LinearLayout mLayoutCouponItemTop;
        @BindView(R.id.tv_coupon_type_name)
        TextView mTextCouponTypeName;
        @BindView(R.id.tv_coupon_item_number)
        TextView mTextCouponItemNumber;
        @BindView(R.id.tv_coupon_item_number_unit)
        TextView mTextCouponItemNumberUnit;
        @BindView(R.id.tv_coupon_number_label)
        TextView mTextCouponNumberLabel;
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
        @BindView(R.id.tv_coupon_use_limit)
        TextView mTextCouponUseLimit;
        @BindView(R.id.cb_select_coupons)
        CheckBox mCbSelectCoupons;


        public CouponsViewHolder(View view) {
            super(view);
            // Binding must run before the next line, which uses a bound field.
            ButterKnife.bind(this, view);
            // Replaces the debouncing listener that the binding just set, so container clicks
            // reach onClick directly.
            mCouponLimitContainer.setOnClickListener(this);
        }


        @Override
        @OnClick(R.id.ll_coupon_limit_container)
        public void onClick(View v) {
            if (v.getId() == R.id.ll_coupon_limit_container) {
                // Flips the description text between VISIBLE and GONE, then sets the close arrow
                // when it is open and the open arrow when it is collapsed.
                mTextCouponUseLimit.setVisibility(mTextCouponUseLimit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                if (mTextCouponUseLimit.getVisibility() == View.VISIBLE) {
                    mImageCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_close);
                } else {
                    mImageCouponUseConditionOpen.setImageResource(R.drawable.icon_arrow_open);
                }
            }
        }
    }

}
