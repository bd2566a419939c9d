/*
 * Binds the coupon row's views into the CouponsViewHolder fields and later releases them. The
 * constructor looks up each required view by id in the row root and casts it to the field's type.
 * The limit container is also kept in view7f090423 and given a DebouncingOnClickListener that
 * forwards clicks to the holder's onClick. unbind may run once after construction: it nulls every
 * field the constructor set and detaches the container's listener.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class SelectCouponAdapter$CouponsViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    private SelectCouponAdapter.CouponsViewHolder target;
    /**
     * The limit container view, kept so unbind can remove the click listener from it.
     */
    private View view7f090423;

    public SelectCouponAdapter$CouponsViewHolder_ViewBinding(final SelectCouponAdapter.CouponsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the layout or the view has another type, so the row layout must contain
        // every id used here.
        target.mLayoutCouponItemTop = Utils.findRequiredViewAsType(source, R.id.ll_coupon_item_top, "field 'mLayoutCouponItemTop'", LinearLayout.class);
        target.mTextCouponTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type_name, "field 'mTextCouponTypeName'", TextView.class);
        target.mTextCouponItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_number, "field 'mTextCouponItemNumber'", TextView.class);
        target.mTextCouponNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number_label, "field 'mTextCouponNumberLabel'", TextView.class);
        target.mTextCouponNumberDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number_detail, "field 'mTextCouponNumberDetail'", TextView.class);
        target.mTextCouponUseCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_condition, "field 'mTextCouponUseCondition'", TextView.class);
        target.mTextCouponUseType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_type, "field 'mTextCouponUseType'", TextView.class);
        target.mLayoutCouponItemBottom = Utils.findRequiredViewAsType(source, R.id.ll_coupon_item_bottom, "field 'mLayoutCouponItemBottom'", LinearLayout.class);
        View view;
        // Fetched as a plain View first so the same object can be cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_coupon_limit_container, "field 'mCouponLimitContainer' and method 'onClick'");
        target.mCouponLimitContainer = Utils.castView(view, R.id.ll_coupon_limit_container, "field 'mCouponLimitContainer'", LinearLayout.class);
        view7f090423 = view;
        // Forwards clicks to the holder; the holder's own constructor sets a different listener on
        // this same view right after binding, which replaces this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTextCouponItemUseConditions = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_use_conditions, "field 'mTextCouponItemUseConditions'", TextView.class);
        target.mImageCouponUseConditionOpen = Utils.findRequiredViewAsType(source, R.id.iv_coupon_use_condition_open, "field 'mImageCouponUseConditionOpen'", ImageView.class);
        target.mTextCouponTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time_limit, "field 'mTextCouponTimeLimit'", TextView.class);
        target.mTextCouponUseLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_limit, "field 'mTextCouponUseLimit'", TextView.class);
        target.mCbSelectCoupons = Utils.findRequiredViewAsType(source, R.id.cb_select_coupons, "field 'mCbSelectCoupons'", CheckBox.class);
        target.mTextCouponItemNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_number_unit, "field 'mTextCouponItemNumberUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCouponAdapter.CouponsViewHolder target = this.target;
        // Clearing this.target before the fields is what makes a second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutCouponItemTop = null;
        target.mTextCouponTypeName = null;
        target.mTextCouponItemNumber = null;
        target.mTextCouponNumberLabel = null;
        target.mTextCouponNumberDetail = null;
        target.mTextCouponUseCondition = null;
        target.mTextCouponUseType = null;
        target.mLayoutCouponItemBottom = null;
        target.mCouponLimitContainer = null;
        target.mTextCouponItemUseConditions = null;
        target.mImageCouponUseConditionOpen = null;
        target.mTextCouponTimeLimit = null;
        target.mTextCouponUseLimit = null;
        target.mCbSelectCoupons = null;
        target.mTextCouponItemNumberUnit = null;

        // Detaches whatever listener the container has at this point; after the holder's
        // constructor, that is the holder itself rather than the debouncing one.
        view7f090423.setOnClickListener(null);
        view7f090423 = null;
    }
}
