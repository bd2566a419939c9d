/*
 * Connects an adapter row's photo view to its holder. The constructor looks up the required view
 * by id in the row and stores it in the holder, and unbind releases it again.
 */
package com.obvomex.hermes.widget.uploadview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class UploadPhotoViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadPhotoViewAdapter.ViewHolder target;

  public UploadPhotoViewAdapter$ViewHolder_ViewBinding(UploadPhotoViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.uploadPhotoView = Utils.findRequiredViewAsType(source, R.id.item_uploadphotoview, "field 'uploadPhotoView'", UploadPhotoView.class);
  }

  @Override
  public void unbind() {
    UploadPhotoViewAdapter.ViewHolder target = this.target;
    // Target is cleared on the first unbind, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadPhotoView = null;
  }
}
