/*
 * Connects WashTypeActivity's annotated fields to views found by id in a source view, and routes
 * clicks on the location and notice rows to its onViewClick. It must be built after the content
 * view is set, because every lookup is required and fails when the id is missing. unbind detaches
 * the two click listeners, nulls every field and may be called only once.
 */
package com.obvomex.hermes.logic.wash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.youth.banner.Banner;

public class WashTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WashTypeActivity target;

  private View locationClickView;

  private View noticeClickView;

  public WashTypeActivity_ViewBinding(WashTypeActivity target) {
    // The single-argument form binds against the window's decor view, which contains the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public WashTypeActivity_ViewBinding(final WashTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", FrameLayout.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_home_tab_banner_container, "field 'mBannerContainer'", RelativeLayout.class);
    target.mWashTypeBanner = Utils.findRequiredViewAsType(source, R.id.home_top_recommand_banner, "field 'mWashTypeBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'mLayoutLocation' and method 'onViewClick'");
    target.mLayoutLocation = Utils.castView(view, R.id.ll_location, "field 'mLayoutLocation'", LinearLayout.class);
    locationClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap does not run
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTextLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'mTextLocationName'", TextView.class);
    target.mRvWashType = Utils.findRequiredViewAsType(source, R.id.rv_wash_type, "field 'mRvWashType'", EmptyRecyclerView.class);
    target.mIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.ll_home_banner_indictor_container, "field 'mIndicatorContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'mLayoutNotice' and method 'onViewClick'");
    target.mLayoutNotice = Utils.castView(view, R.id.ll_notice, "field 'mLayoutNotice'", LinearLayout.class);
    noticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTextMarqueen = Utils.findRequiredViewAsType(source, R.id.tv_marqueen, "field 'mTextMarqueen'", TextView.class);
  }

  @Override
  public void unbind() {
    WashTypeActivity target = this.target;
    // A second unbind throws, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mBannerContainer = null;
    target.mWashTypeBanner = null;
    target.mLayoutLocation = null;
    target.mTextLocationName = null;
    target.mRvWashType = null;
    target.mIndicatorContainer = null;
    target.mLayoutNotice = null;
    target.mTextMarqueen = null;

    // Listeners are removed from the held row views so those views no longer reference the
    // activity.
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;

    // The base binding is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
