/*
 * Binds seven views from MainActivity's layout to its fields and clears them again through
 * ButterKnife's Unbinder contract.
 */
package com.obvomex.hermes;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.ControlScrollViewPager;
import com.obvomex.hermes.widget.HomeTabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes the lookup fail,
    // and the quoted field text names the field in the error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'mViewPager'", ControlScrollViewPager.class);
    target.mHomeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'mHomeTab'", HomeTabView.class);
    target.mRlLoadContainer = Utils.findRequiredViewAsType(source, R.id.rl_main_load_container, "field 'mRlLoadContainer'", RelativeLayout.class);
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRlLayout'", RelativeLayout.class);
    target.mImageStep01 = Utils.findRequiredViewAsType(source, R.id.image_step_01, "field 'mImageStep01'", ImageView.class);
    target.mImageStep02 = Utils.findRequiredViewAsType(source, R.id.image_step_02, "field 'mImageStep02'", ImageView.class);
    target.mImageStep03 = Utils.findRequiredViewAsType(source, R.id.image_step_03, "field 'mImageStep03'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the activity is dropped before its fields are nulled.
    this.target = null;

    target.mViewPager = null;
    target.mHomeTab = null;
    target.mRlLoadContainer = null;
    target.mRlLayout = null;
    target.mImageStep01 = null;
    target.mImageStep02 = null;
    target.mImageStep03 = null;
  }
}
