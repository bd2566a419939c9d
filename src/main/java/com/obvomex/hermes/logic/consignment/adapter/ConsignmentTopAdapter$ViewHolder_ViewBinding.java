/*
 * Connects the image, brand, price and goods-name views of a best-seller row holder to the views
 * of an inflated row, and cuts those links again on unbind. The constructor resolves every view by
 * id, and unbind may run only once for each instance.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.AutoSplitTextView;

public class ConsignmentTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsignmentTopAdapter.ViewHolder target;

  public ConsignmentTopAdapter$ViewHolder_ViewBinding(ConsignmentTopAdapter.ViewHolder target,
                                                      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view found is not of the requested class. The
    // quoted field name appears in that error.
    target.mConsignmentTopImage = Utils.findRequiredViewAsType(source, R.id.iv_consignment_top_image, "field 'mConsignmentTopImage'", ImageView.class);
    target.mBrand = Utils.findRequiredViewAsType(source, R.id.tv_consignment_brand, "field 'mBrand'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_consignment_price, "field 'mPrice'", TextView.class);
    // This view must actually be an AutoSplitTextView, not just any TextView, or the typed lookup
    // fails.
    target.mConsignmentopText = Utils.findRequiredViewAsType(source, R.id.iv_consignment_top_text, "field 'mConsignmentopText'", AutoSplitTextView.class);
  }

  @Override
  public void unbind() {
    ConsignmentTopAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsignmentTopImage = null;
    target.mBrand = null;
    target.mPrice = null;
    target.mConsignmentopText = null;
  }
}
