/*
 * Wires the order-message row's text view into its holder. The constructor looks up the required
 * view by id and assigns it to the holder's field. unbind clears that field and drops the holder,
 * and a second unbind throws because the holder is already gone.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class SaleHomeOrderMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleHomeOrderMessageAdapter.ViewHolder target;

  public SaleHomeOrderMessageAdapter$ViewHolder_ViewBinding(SaleHomeOrderMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'mTextOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleHomeOrderMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextOrder = null;
  }
}
