/*
 * Assigns the price-difference row holder's fields from the inflated row by resource id and nulls
 * them again on unbind. Lookups go through ButterKnife's Utils, which fails at once when a
 * required view is missing or has the wrong type.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class PlanPriceDiffAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then throws IllegalStateException instead of touching a
   * released holder.
   */
  private PlanPriceDiffAdapter.ViewHolder target;

  public PlanPriceDiffAdapter$ViewHolder_ViewBinding(PlanPriceDiffAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row container is kept as a plain View, so only its presence is checked.
    target.mItemLayout = Utils.findRequiredView(source, R.id.item_price_diff_layout, "field 'mItemLayout'");
    target.textPriceDiffName = Utils.findRequiredViewAsType(source, R.id.tv_price_diff_name, "field 'textPriceDiffName'", TextView.class);
    target.textPriceDiffOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_diff_origin_price, "field 'textPriceDiffOriginPrice'", TextView.class);
    target.textPriceDiffPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_diff_price, "field 'textPriceDiffPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanPriceDiffAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.textPriceDiffName = null;
    target.textPriceDiffOriginPrice = null;
    target.textPriceDiffPrice = null;
  }
}
