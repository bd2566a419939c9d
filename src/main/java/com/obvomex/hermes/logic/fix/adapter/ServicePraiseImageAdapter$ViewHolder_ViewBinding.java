/*
 * Fills the single image field of a ServicePraiseImageAdapter.ViewHolder from the iv_image view
 * and clears it on unbind. findRequiredViewAsType fails if that view is missing or is not an
 * ImageView, and a second unbind throws IllegalStateException.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ServicePraiseImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServicePraiseImageAdapter.ViewHolder target;

  public ServicePraiseImageAdapter$ViewHolder_ViewBinding(ServicePraiseImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServicePraiseImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
