/*
 * Assigns GuideBannerActivity's three view fields by looking up their ids in a root view, and
 * nulls them on unbind.
 */
package com.obvomex.hermes.logic.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class GuideBannerActivity_ViewBinding implements Unbinder {
  private GuideBannerActivity target;

  public GuideBannerActivity_ViewBinding(GuideBannerActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public GuideBannerActivity_ViewBinding(GuideBannerActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type throws, and the quoted field name appears in that error.
    target.mViewPagerGuide = Utils.findRequiredViewAsType(source, R.id.view_pager_guide_banner, "field 'mViewPagerGuide'", ViewPager.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.guide_click_layout, "field 'clickLayout'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideBannerActivity target = this.target;
    // Because target is cleared after the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerGuide = null;
    target.clickLayout = null;
    target.mImageView = null;
  }
}
