/*
 * Links the fragment's annotated fields to views in its inflated layout and sends taps on the
 * empty-state button to the fragment's onClick. unbind reverses all of this so the fragment drops
 * its view references.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ValuationOrderFragment_ViewBinding implements Unbinder {

  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ValuationOrderFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view2131296475;

  /**
   * Each required lookup throws if the id is absent from the source view or the view has a
   * different type, so a layout mismatch fails at bind time instead of at first use.
   */
  public ValuationOrderFragment_ViewBinding(final ValuationOrderFragment target, View source) {
    this.target = target;

    View view;
    target.mOrderStateRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rv_order_evaluate_item,
            "field 'mOrderStateRecyclerView'", EmptyRecyclerView.class);
    target.mRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refresh_layout_order_state, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);
    target.mRlOrderStateContainer = Utils
        .findRequiredViewAsType(source, R.id.rl_order_state_container, "field 'mRlOrderStateContainer'",
            RelativeLayout.class);
    target.mFlOrderListConTainer = Utils
        .findRequiredViewAsType(source, R.id.ll_order_list_content_container,
            "field 'mFlOrderListConTainer'", FrameLayout.class);
    target.mLlEvaluateEmptyContainer = Utils
        .findRequiredViewAsType(source, R.id.ll_evaluate_empty_container,
            "field 'mLlEvaluateEmptyContainer'", LinearLayout.class);
    // One lookup serves both the button field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_order_to_evaluate, "field 'mBtnOrderToEvalute' and method 'onClick'");
    target.mBtnOrderToEvalute = Utils
        .castView(view, R.id.btn_order_to_evaluate, "field 'mBtnOrderToEvalute'",
            Button.class);
    view2131296475 = view;
    // The debouncing listener ignores further clicks that come right after one it has accepted, so
    // a double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ValuationOrderFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mOrderStateRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRlOrderStateContainer = null;
    target.mFlOrderListConTainer = null;
    target.mLlEvaluateEmptyContainer = null;
    target.mBtnOrderToEvalute = null;

    // Detaching the listener removes the button's reference back to the fragment.
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
