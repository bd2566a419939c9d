/*
 * Binds BrandFragment's brand list, side index bar and container from its root view through
 * ButterKnife, and clears them on unbind. Lookups fail in the constructor if a view is missing or
 * has the wrong type. unbind throws if called a second time, because it drops the target reference
 * first.
 */
package com.obvomex.hermes.home.category;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;

public class BrandFragment_ViewBinding implements Unbinder {
  private BrandFragment target;

  public BrandFragment_ViewBinding(BrandFragment target, View source) {
    this.target = target;

    target.recyclerviewTabBrand = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab_brand, "field 'recyclerviewTabBrand'", EmptyRecyclerView.class);
    target.sideBarTabBrand = Utils.findRequiredViewAsType(source, R.id.side_bar_tab_brand, "field 'sideBarTabBrand'", WaveSideBar.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before the fields is what makes any repeat call fail above.
    this.target = null;

    target.recyclerviewTabBrand = null;
    target.sideBarTabBrand = null;
    target.rlContainer = null;
  }
}
