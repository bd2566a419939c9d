/*
 * Looks up the title, image and close views in the dialog's root and assigns them to the dialog's
 * fields; unbind nulls those fields and throws IllegalStateException on a second call.
 */
package com.obvomex.hermes.home.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obvomex.hermes.R;

public class SizeExplainDialog_ViewBinding implements Unbinder {
  private SizeExplainDialog target;

  public SizeExplainDialog_ViewBinding(SizeExplainDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here, naming the field, if the view is missing or has another
    // type.
    target.mTextSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'mTextSizeName'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SubsamplingScaleImageView.class);
    target.mImageClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mImageClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SizeExplainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTextSizeName = null;
    target.mImageView = null;
    target.mImageClose = null;
  }
}
