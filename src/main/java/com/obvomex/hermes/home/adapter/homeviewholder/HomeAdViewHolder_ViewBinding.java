/*
 * Connects HomeAdViewHolder to its layout for ButterKnife: the constructor looks up the required
 * image_item view as an ImageView, and unbind clears it, throwing IllegalStateException on a
 * second call.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class HomeAdViewHolder_ViewBinding implements Unbinder {
  private HomeAdViewHolder target;

  public HomeAdViewHolder_ViewBinding(HomeAdViewHolder target, View source) {
    this.target = target;

    target.mImageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'mImageItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageItem = null;
  }
}
