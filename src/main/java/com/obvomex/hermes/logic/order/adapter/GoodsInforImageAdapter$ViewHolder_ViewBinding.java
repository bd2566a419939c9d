/*
 * Butter Knife binding that fills the holder's image field from its row view, and clears it on
 * unbind.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class GoodsInforImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsInforImageAdapter.ViewHolder target;

  public GoodsInforImageAdapter$ViewHolder_ViewBinding(GoodsInforImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_goods_infor_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsInforImageAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
