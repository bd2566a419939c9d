/*
 * Connects a ShopLocationAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each row view by id and stores it in the holder's fields, and unbind later clears those
 * fields. The holder's own constructor reaches this class through ButterKnife.bind, so every
 * lookup finishes before the holder attaches its click listeners.
 */
package com.obvomex.hermes.logic.evaluate.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ShopLocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private ShopLocationAdapter.ViewHolder target;

  public ShopLocationAdapter$ViewHolder_ViewBinding(ShopLocationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails, naming the quoted
    // field, instead of leaving the field null.
    target.mTvLocationShopName = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_name, "field 'mTvLocationShopName'", TextView.class);
    target.mCbLocationShopState = Utils.findRequiredViewAsType(source, R.id.cb_location_shop_state, "field 'mCbLocationShopState'", CheckBox.class);
    target.mTvLocationShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_detail, "field 'mTvLocationShopDetail'", TextView.class);
    target.mTvLocationShopTime = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_time, "field 'mTvLocationShopTime'", TextView.class);
    target.mTvLocationShopCall = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_call, "field 'mTvLocationShopCall'", TextView.class);
    target.mLlLocationShopCall = Utils.findRequiredViewAsType(source, R.id.ll_location_shop_call, "field 'mLlLocationShopCall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopLocationAdapter.ViewHolder target = this.target;
    // The first unbind nulls the target, so a second call reaches this check and fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocationShopName = null;
    target.mCbLocationShopState = null;
    target.mTvLocationShopDetail = null;
    target.mTvLocationShopTime = null;
    target.mTvLocationShopCall = null;
    target.mLlLocationShopCall = null;
  }
}
