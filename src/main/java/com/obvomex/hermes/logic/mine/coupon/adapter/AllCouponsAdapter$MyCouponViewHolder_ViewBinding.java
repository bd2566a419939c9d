/*
 * Connects a coupon row's views to the fields of AllCouponsAdapter.MyCouponViewHolder and routes
 * two of those views to the holder's onClick. The constructor looks up each view by id inside the
 * row's root view, casts it to the declared type and stores it on the holder. The limit container
 * and the consume frame also get debounced click listeners. unbind reverses all of this: it nulls
 * every field and detaches both listeners, and it may run only once per binding.
 */
package com.obvomex.hermes.logic.mine.coupon.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class AllCouponsAdapter$MyCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AllCouponsAdapter.MyCouponViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the limit container.
   */
  private View view7f090423;

  /**
   * Kept so that unbind can remove the click listener from the consume frame.
   */
  private View view7f090204;

  public AllCouponsAdapter$MyCouponViewHolder_ViewBinding(final AllCouponsAdapter.MyCouponViewHolder holder, View source) {
    this.target = holder;

    View view;
    holder.mLayoutCouponItemTop = Utils.findRequiredViewAsType(source, R.id.ll_coupon_item_top, "field 'mLayoutCouponItemTop'", LinearLayout.class);
    holder.mTextCouponTypeName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type_name, "field 'mTextCouponTypeName'", TextView.class);
    holder.mTextCouponItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_number, "field 'mTextCouponItemNumber'", TextView.class);
    holder.mTextCouponItemNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_number_unit, "field 'mTextCouponItemNumberUnit'", TextView.class);
    holder.mTextCouponNumberDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number_detail, "field 'mTextCouponNumberDetail'", TextView.class);
    holder.mTextCouponUseCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_condition, "field 'mTextCouponUseCondition'", TextView.class);
    holder.mTextCouponUseType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_type, "field 'mTextCouponUseType'", TextView.class);
    holder.mLayoutCouponItemBottom = Utils.findRequiredViewAsType(source, R.id.ll_coupon_item_bottom, "field 'mLayoutCouponItemBottom'", LinearLayout.class);
    // Looked up as a plain View first, so the same instance can be cast for the field, stored for
    // unbinding and given a listener. The description string names both the field and the method,
    // for lookup error messages.
    view = Utils.findRequiredView(source, R.id.ll_coupon_limit_container, "field 'mCouponLimitContainer' and method 'onClick'");
    holder.mCouponLimitContainer = Utils.castView(view, R.id.ll_coupon_limit_container, "field 'mCouponLimitContainer'", LinearLayout.class);
    view7f090423 = view;
    // Forwards to holder.onClick, which tells the two clickable views apart by their id. Repeated
    // taps in quick succession are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onClick(clicked);
      }
    });
    holder.mTextCouponItemUseConditions = Utils.findRequiredViewAsType(source, R.id.tv_coupon_item_use_conditions, "field 'mTextCouponItemUseConditions'", TextView.class);
    holder.mImageCouponUseConditionOpen = Utils.findRequiredViewAsType(source, R.id.iv_coupon_use_condition_open, "field 'mImageCouponUseConditionOpen'", ImageView.class);
    holder.mTextCouponTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time_limit, "field 'mTextCouponTimeLimit'", TextView.class);
    // Same pattern as the limit container: one lookup serves the field, the stored reference and
    // the listener.
    view = Utils.findRequiredView(source, R.id.fl_coupon_consume, "field 'mFlCouponConsume' and method 'onClick'");
    holder.mFlCouponConsume = Utils.castView(view, R.id.fl_coupon_consume, "field 'mFlCouponConsume'", FrameLayout.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        holder.onClick(clicked);
      }
    });
    holder.mTextCouponConsume = Utils.findRequiredViewAsType(source, R.id.tv_coupon_consume, "field 'mTextCouponConsume'", TextView.class);
    holder.mTextCouponUseLimit = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_limit, "field 'mTextCouponUseLimit'", TextView.class);
    holder.mTextCouponNumberlabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number_label, "field 'mTextCouponNumberlabel'", TextView.class);
    holder.mTextCouponExpiredLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expired, "field 'mTextCouponExpiredLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCouponsAdapter.MyCouponViewHolder target = this.target;
    // Clearing target before anything else makes a second unbind fail at once instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutCouponItemTop = null;
    target.mTextCouponTypeName = null;
    target.mTextCouponItemNumber = null;
    target.mTextCouponItemNumberUnit = null;
    target.mTextCouponNumberDetail = null;
    target.mTextCouponUseCondition = null;
    target.mTextCouponUseType = null;
    target.mLayoutCouponItemBottom = null;
    target.mCouponLimitContainer = null;
    target.mTextCouponItemUseConditions = null;
    target.mImageCouponUseConditionOpen = null;
    target.mTextCouponTimeLimit = null;
    target.mFlCouponConsume = null;
    target.mTextCouponConsume = null;
    target.mTextCouponUseLimit = null;
    target.mTextCouponNumberlabel = null;
    target.mTextCouponExpiredLabel = null;

    // Listeners are removed so the row views no longer hold the anonymous listeners, which capture
    // the holder.
    view7f090423.setOnClickListener(null);
    view7f090423 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
  }
}
