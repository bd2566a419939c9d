/*
 * Links each refund row holder field to its view in the inflated row and releases them on unbind.
 * Each lookup uses ButterKnife's Utils with the field name as the error text, so a layout lacking
 * one of these ids, or holding a non-TextView under a typed id, fails at bind time.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class PlanRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private PlanRefundAdapter.ViewHolder target;

  public PlanRefundAdapter$ViewHolder_ViewBinding(PlanRefundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemLayout = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.mTextRefundName = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_name, "field 'mTextRefundName'", TextView.class);
    target.mTextRefundOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_origin_price, "field 'mTextRefundOriginPrice'", TextView.class);
    target.mTextRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_price, "field 'mTextRefundPrice'", TextView.class);
    target.mTextRefundDec = Utils.findRequiredViewAsType(source, R.id.tv_item_refund_dec, "field 'mTextRefundDec'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanRefundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the holder.
    this.target = null;

    target.mItemLayout = null;
    target.mTextRefundName = null;
    target.mTextRefundOriginPrice = null;
    target.mTextRefundPrice = null;
    target.mTextRefundDec = null;
  }
}
