/*
 * Assigns OrderCountDialog's order list and total label fields from the inflated layout and
 * attaches a debouncing listener on the close icon that calls the dialog's onClick. unbind,
 * allowed only once, nulls both fields, detaches the listener and drops the target, so the views
 * no longer point back to the dialog.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class OrderCountDialog_ViewBinding implements Unbinder {
  private OrderCountDialog target;

  private View closeView;

  @UiThread
  public OrderCountDialog_ViewBinding(final OrderCountDialog target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has the wrong type, so the layout must provide the list, the
    // label and the close icon.
    target.mRvOrderCount = Utils.findRequiredViewAsType(source, R.id.rv_dialog_confirm_order_count, "field 'mRvOrderCount'", EmptyRecyclerView.class);
    target.mTvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_total, "field 'mTvOrderTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_order_count_dialog_close, "method 'onClick'");
    closeView = view;
    // Repeat taps that arrive before the current one is handled are dropped, so onClick runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCountDialog target = this.target;
    // target is nulled on the first call, so calling unbind twice throws instead of clearing
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderCount = null;
    target.mTvOrderTotal = null;

    // The listener is removed because it holds the dialog as its target; leaving it would keep the
    // dialog reachable from the view.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
