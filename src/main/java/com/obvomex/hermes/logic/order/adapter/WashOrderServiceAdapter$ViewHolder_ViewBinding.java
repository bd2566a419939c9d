/*
 * Wires the three TextView fields of WashOrderServiceAdapter.ViewHolder to views found by id in
 * the row, and clears them again on unbind.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class WashOrderServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WashOrderServiceAdapter.ViewHolder target;

  public WashOrderServiceAdapter$ViewHolder_ViewBinding(WashOrderServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView; the quoted field name goes
    // into that error.
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_wash_order_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_wash_order_service_price, "field 'mTvServicePrice'", TextView.class);
    target.mTvServiceShop = Utils.findRequiredViewAsType(source, R.id.tv_wash_order_service_shop, "field 'mTvServiceShop'", TextView.class);
  }

  @Override
  public void unbind() {
    WashOrderServiceAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first means unbind succeeds only once per binding.
    this.target = null;

    target.mTvServiceName = null;
    target.mTvServicePrice = null;
    target.mTvServiceShop = null;
  }
}
