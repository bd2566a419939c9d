/*
 * Fills and clears the two view fields of EmptyBgView. The constructor looks up each child by id
 * in source and casts it to its type. unbind nulls both fields and can run only once, because a
 * second call throws.
 */
package com.obvomex.hermes.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class EmptyBgView_ViewBinding implements Unbinder {
  private EmptyBgView target;

  @UiThread
  public EmptyBgView_ViewBinding(EmptyBgView target) {
    this(target, target);
  }

  @UiThread
  public EmptyBgView_ViewBinding(EmptyBgView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is not found in source.
    target.mIvEmptyBg = Utils.findRequiredViewAsType(source, R.id.iv_empty_bg, "field 'mIvEmptyBg'", ImageView.class);
    target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'mTvEmptyHint'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyBgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEmptyBg = null;
    target.mTvEmptyHint = null;
  }
}
