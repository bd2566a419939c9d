/*
 * Wires a FeedBackImageViewHolder to its layout. The constructor looks up six views in source by
 * id, checks each one's type, and assigns them to the holder's fields. unbind nulls those fields
 * and drops the holder reference. A second unbind call throws IllegalStateException.
 */
package com.obvomex.hermes.logic.mine.feedback.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class GrideImageAdapter$FeedBackImageViewHolder_ViewBinding implements Unbinder {
  private GrideImageAdapter.FeedBackImageViewHolder target;

  public GrideImageAdapter$FeedBackImageViewHolder_ViewBinding(
      GrideImageAdapter.FeedBackImageViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another class; the quoted
    // field name appears in that failure message.
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_feed_back_layout, "field 'mItemLayout'", RelativeLayout.class);
    target.mImageFeedBack = Utils.findRequiredViewAsType(source, R.id.iv_feed_back_image, "field 'mImageFeedBack'", ImageView.class);
    target.mAddlayout = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'mAddlayout'", LinearLayout.class);
    target.mUpLoadingImage = Utils.findRequiredViewAsType(source, R.id.ll_uploading_image, "field 'mUpLoadingImage'", LinearLayout.class);
    target.mUpLoadingError = Utils.findRequiredViewAsType(source, R.id.ll_upload_error, "field 'mUpLoadingError'", LinearLayout.class);
    target.mImageDeletePhoto = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo, "field 'mImageDeletePhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    GrideImageAdapter.FeedBackImageViewHolder target = this.target;
    // The holder is cleared before its fields are, so any later unbind call sees null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mImageFeedBack = null;
    target.mAddlayout = null;
    target.mUpLoadingImage = null;
    target.mUpLoadingError = null;
    target.mImageDeletePhoto = null;
  }
}
