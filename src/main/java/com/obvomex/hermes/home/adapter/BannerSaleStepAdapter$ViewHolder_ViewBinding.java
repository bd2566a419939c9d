package com.obvomex.hermes.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

/**
 * Assigns the banner step holder's image view from its item view and clears it again on unbind,
 * using ButterKnife's helpers.
 */
public class BannerSaleStepAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerSaleStepAdapter.ViewHolder target;

  public BannerSaleStepAdapter$ViewHolder_ViewBinding(BannerSaleStepAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no ImageView with this id.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_sale_step_item, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerSaleStepAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
