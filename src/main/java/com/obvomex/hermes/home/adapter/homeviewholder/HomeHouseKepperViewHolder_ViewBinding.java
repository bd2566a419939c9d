/*
 * Assigns the title, subtitle and three image fields of HomeHouseKepperViewHolder from the item
 * view by resource ID, and clears them on unbind. A missing or mistyped view makes
 * findRequiredViewAsType fail during construction.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class HomeHouseKepperViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private HomeHouseKepperViewHolder target;

  public HomeHouseKepperViewHolder_ViewBinding(HomeHouseKepperViewHolder target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTextSubTitle'", TextView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.iv_image_1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.iv_image_2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.iv_image_3, "field 'mImageView3'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeHouseKepperViewHolder target = this.target;
    // Unbinding twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextSubTitle = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
  }
}
