/*
 * Finds the title bar view, sliding tab layout and view pager by id in the fragment's root view
 * and stores them in HomeCategoryFragment's fields; unbind nulls them again. A missing id or a
 * view of the wrong type makes the constructor throw. Unbind works once only, since a second call
 * finds target null and throws IllegalStateException.
 */
package com.obvomex.hermes.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvomex.hermes.R;

public class HomeCategoryFragment_ViewBinding implements Unbinder {
  private HomeCategoryFragment target;

  public HomeCategoryFragment_ViewBinding(HomeCategoryFragment target, View source) {
    this.target = target;

    target.mViewTitleBar = Utils.findRequiredView(source, R.id.view_title_bar, "field 'mViewTitleBar'");
    target.slidingTabHomeCategory = Utils.findRequiredViewAsType(source, R.id.sliding_tab_home_category, "field 'slidingTabHomeCategory'", SlidingTabLayout.class);
    target.viewPagerHomeCategory = Utils.findRequiredViewAsType(source, R.id.view_pager_home_category, "field 'viewPagerHomeCategory'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTitleBar = null;
    target.slidingTabHomeCategory = null;
    target.viewPagerHomeCategory = null;
  }
}
