/*
 * Binds the history screen's list, empty view and refresh layout to its fields from a root view
 * and clears them on unbind. None of these views gets a click listener here. A second unbind
 * throws IllegalStateException.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RechargeHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeHistoryActivity target;

  @UiThread
  public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeHistoryActivity_ViewBinding(RechargeHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.mRvRechargeHistory = Utils.findRequiredViewAsType(source, R.id.rv_recharge_history, "field 'mRvRechargeHistory'", EmptyRecyclerView.class);
    target.mEmptyBgView = Utils.findRequiredViewAsType(source, R.id.empty_view_recharge_history, "field 'mEmptyBgView'", EmptyBgView.class);
    target.mRefreshLayoutRechargeHistory = Utils.findRequiredViewAsType(source, R.id.refresh_layout_recharge_history, "field 'mRefreshLayoutRechargeHistory'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RechargeHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views before the base unbind runs.
    target.mRvRechargeHistory = null;
    target.mEmptyBgView = null;
    target.mRefreshLayoutRechargeHistory = null;

    super.unbind();
  }
}
