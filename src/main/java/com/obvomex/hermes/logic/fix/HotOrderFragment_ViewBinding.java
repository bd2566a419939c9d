/*
 * Binds HotOrderFragment's list, empty view and refresh layout by id from the given source view;
 * each lookup throws if its view is missing. unbind nulls the same three fields and may run only
 * once.
 */
package com.obvomex.hermes.logic.fix;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HotOrderFragment_ViewBinding implements Unbinder {
  private HotOrderFragment target;

  public HotOrderFragment_ViewBinding(HotOrderFragment target, View source) {
    this.target = target;

    target.mRvHotOrder = Utils.findRequiredViewAsType(source, R.id.rv_hot_order, "field 'mRvHotOrder'", EmptyRecyclerView.class);
    target.mEmptyViewHotOrder = Utils.findRequiredViewAsType(source, R.id.empty_view_hot_order, "field 'mEmptyViewHotOrder'", EmptyBgView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_hot_order, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotOrderFragment target = this.target;
    // A second call throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHotOrder = null;
    target.mEmptyViewHotOrder = null;
    target.mRefreshLayout = null;
  }
}
