/*
 * Copies the brand item's photo ImageView and container RelativeLayout from the inflated item view
 * into the view holder's fields, and clears them on unbind. A missing id or a view of the wrong
 * type makes the constructor throw. Unbind works once only, because it nulls target first and a
 * second call throws IllegalStateException.
 */
package com.obvomex.hermes.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class FixBrandAdapter$ItemFixBrandViewHolder_ViewBinding implements Unbinder {
  private FixBrandAdapter.ItemFixBrandViewHolder target;

  public FixBrandAdapter$ItemFixBrandViewHolder_ViewBinding(
      FixBrandAdapter.ItemFixBrandViewHolder target, View source) {
    this.target = target;

    target.mIvFixBrandPhoto = Utils.findRequiredViewAsType(source, R.id.iv_item_fix_brand_photo, "field 'mIvFixBrandPhoto'", ImageView.class);
    target.mRlFixBrandContainer = Utils.findRequiredViewAsType(source, R.id.rl_item_fix_brand_container, "field 'mRlFixBrandContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FixBrandAdapter.ItemFixBrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFixBrandPhoto = null;
    target.mRlFixBrandContainer = null;
  }
}
