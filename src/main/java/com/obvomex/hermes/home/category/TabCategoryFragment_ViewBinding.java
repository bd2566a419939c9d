/*
 * ButterKnife binder for TabCategoryFragment: the constructor looks up fl_container and
 * recyclerview_tab in the inflated view and assigns them to the fragment's fields, failing if
 * either is missing or of the wrong type, and unbind sets them back to null.
 */
package com.obvomex.hermes.home.category;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TabCategoryFragment_ViewBinding implements Unbinder {
  private TabCategoryFragment target;

  public TabCategoryFragment_ViewBinding(TabCategoryFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainer'", FrameLayout.class);
    target.recyclerviewTab = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab, "field 'recyclerviewTab'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    TabCategoryFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.recyclerviewTab = null;
  }
}
