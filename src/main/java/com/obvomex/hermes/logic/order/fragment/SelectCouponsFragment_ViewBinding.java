/*
 * Binds SelectCouponsFragment's list and empty-state view from the layout and nulls both on
 * unbind. Each lookup fails with a described error if the id is missing or has the wrong type.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class SelectCouponsFragment_ViewBinding implements Unbinder {
  private SelectCouponsFragment target;

  @UiThread
  public SelectCouponsFragment_ViewBinding(SelectCouponsFragment target, View source) {
    this.target = target;

    target.mRvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupons_list, "field 'mRvCouponList'", EmptyRecyclerView.class);
    target.mEmptyBgView = Utils.findRequiredViewAsType(source, R.id.empty_view_select_coupon, "field 'mEmptyBgView'", EmptyBgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponsFragment target = this.target;
    // A repeated unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCouponList = null;
    target.mEmptyBgView = null;
  }
}
