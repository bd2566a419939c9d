/*
 * Assigns the root layout, image and two text fields of HomeImageViewHolder from the item view by
 * resource ID, and nulls them on unbind. Each lookup must find a view of the stated type, or
 * construction fails.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class HomeImageViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null value here means the bindings are already released.
   */
  private HomeImageViewHolder target;

  public HomeImageViewHolder_ViewBinding(HomeImageViewHolder target, View source) {
    this.target = target;

    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLayoutRoot'", LinearLayout.class);
    target.mImageItem = Utils.findRequiredViewAsType(source, R.id.image_item, "field 'mImageItem'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTextSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeImageViewHolder target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRoot = null;
    target.mImageItem = null;
    target.mTextTitle = null;
    target.mTextSubtitle = null;
  }
}
