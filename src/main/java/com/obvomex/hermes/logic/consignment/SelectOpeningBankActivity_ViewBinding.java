/*
 * Connects SelectOpeningBankActivity's four annotated fields to the views of its layout, and
 * clears them again. The one-argument constructor uses the activity's window decor view as the
 * search root. unbind may run only once; it nulls the fields so the activity no longer holds its
 * views.
 */
package com.obvomex.hermes.logic.consignment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectOpeningBankActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectOpeningBankActivity target;

  @UiThread
  public SelectOpeningBankActivity_ViewBinding(SelectOpeningBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOpeningBankActivity_ViewBinding(SelectOpeningBankActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.mLayoutSelectOpenBank = Utils.findRequiredViewAsType(source, R.id.rl_select_open_bank, "field 'mLayoutSelectOpenBank'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_opening_bank, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewBank = Utils.findRequiredViewAsType(source, R.id.recyclerview_bank, "field 'mRecyclerViewBank'", EmptyRecyclerView.class);
    target.mWaveSlideBarBank = Utils.findRequiredViewAsType(source, R.id.side_bar_bank, "field 'mWaveSlideBarBank'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    SelectOpeningBankActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutSelectOpenBank = null;
    target.mRefreshLayout = null;
    target.mRecyclerViewBank = null;
    target.mWaveSlideBarBank = null;

    super.unbind();
  }
}
