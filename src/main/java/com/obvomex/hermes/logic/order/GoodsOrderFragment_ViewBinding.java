/*
 * Connects the order screen's tab strip and ViewPager fields to the views with the matching ids
 * when bound, and clears both fields when unbound. The lookups fail with the quoted description if
 * a view is missing, and unbind may run only once.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvomex.hermes.R;

public class GoodsOrderFragment_ViewBinding implements Unbinder {
  private GoodsOrderFragment target;

  public GoodsOrderFragment_ViewBinding(GoodsOrderFragment target, View source) {
    this.target = target;

    target.orderTopIndoctor = Utils.findRequiredViewAsType(source, R.id.order_top_indoctor, "field 'orderTopIndoctor'", SlidingTabLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GoodsOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind call hits the check above and throws.
    this.target = null;

    target.orderTopIndoctor = null;
    target.orderViewPager = null;
  }
}
