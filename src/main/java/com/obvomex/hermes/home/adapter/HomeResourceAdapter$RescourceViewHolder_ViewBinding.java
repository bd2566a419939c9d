/*
 * Wires the two views of a HomeResourceAdapter.RescourceViewHolder to their layout ids and clears
 * them again. The constructor finds both views in the source view and stores them in the holder's
 * fields. unbind later sets those fields and the stored target to null, so it can run only once.
 */
package com.obvomex.hermes.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class HomeResourceAdapter$RescourceViewHolder_ViewBinding implements Unbinder {
  private HomeResourceAdapter.RescourceViewHolder target;

  public HomeResourceAdapter$RescourceViewHolder_ViewBinding(
      HomeResourceAdapter.RescourceViewHolder target, View source) {
    this.target = target;

    target.mResourceContainer = Utils.findRequiredViewAsType(source, R.id.rl_resource_container, "field 'mResourceContainer'", RelativeLayout.class);
    target.mImageResource = Utils.findRequiredViewAsType(source, R.id.image_resource, "field 'mImageResource'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeResourceAdapter.RescourceViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so the holder cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResourceContainer = null;
    target.mImageResource = null;
  }
}
