/*
 * Fills the four view fields of PlanBoughtServiceAdapter.ViewHolder from its item view and nulls
 * them again on unbind. Construction throws if any of the ids is missing from the item view or the
 * view has the wrong type.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class PlanBoughtServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanBoughtServiceAdapter.ViewHolder target;

  public PlanBoughtServiceAdapter$ViewHolder_ViewBinding(PlanBoughtServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Looked up without a cast because the field is a plain View.
    target.mItemLayout = Utils.findRequiredView(source, R.id.item_gought_service_layout, "field 'mItemLayout'");
    target.mTextBoughtServiceName = Utils.findRequiredViewAsType(source, R.id.tv_bought_service_name, "field 'mTextBoughtServiceName'", TextView.class);
    target.mTextBoughtServiceOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_bought_service_origin_price, "field 'mTextBoughtServiceOriginPrice'", TextView.class);
    target.mTextBoughtServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_bought_service_price, "field 'mTextBoughtServicePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanBoughtServiceAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the views.
    target.mItemLayout = null;
    target.mTextBoughtServiceName = null;
    target.mTextBoughtServiceOriginPrice = null;
    target.mTextBoughtServicePrice = null;
  }
}
