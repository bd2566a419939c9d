/*
 * Binds the seven view fields of a HomeTwoLuxuryViewHolder from its item view and clears them
 * again. The constructor looks up each view by id through ButterKnife's Utils, which fails at once
 * if a required view is missing or has the wrong type. After that, unbind() may run only once: it
 * drops the target reference first, so a second call throws.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.smartrefreshhorizontal.SmartRefreshHorizontal;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeTwoLuxuryViewHolder_ViewBinding implements Unbinder {
  private HomeTwoLuxuryViewHolder target;

  public HomeTwoLuxuryViewHolder_ViewBinding(HomeTwoLuxuryViewHolder target, View source) {
    this.target = target;

    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
    target.mTextSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTextSubTitle'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
    target.mSmartRefreshHorizontal = Utils.findRequiredViewAsType(source, R.id.smart_refresh_horizontal, "field 'mSmartRefreshHorizontal'", SmartRefreshHorizontal.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    // The indicator is kept as a plain View, so only its presence is checked, not its type.
    target.mIndicatorView = Utils.findRequiredView(source, R.id.view_indicator, "field 'mIndicatorView'");
  }

  @Override
  public void unbind() {
    HomeTwoLuxuryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields is what makes any repeat call hit the
    // IllegalStateException above.
    this.target = null;

    target.mLayoutTitle = null;
    target.mTextTitle = null;
    target.mTextSubTitle = null;
    target.mImageView = null;
    target.mSmartRefreshHorizontal = null;
    target.mRecyclerView = null;
    target.mIndicatorView = null;
  }
}
