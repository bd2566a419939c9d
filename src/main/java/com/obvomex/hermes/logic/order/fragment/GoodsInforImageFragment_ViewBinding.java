/*
 * Fills GoodsInforImageFragment's grid field from the layout and clears it again on unbind. The
 * lookup fails if recycler_view is missing or is not a SwipeRecyclerView.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GoodsInforImageFragment_ViewBinding implements Unbinder {
  private GoodsInforImageFragment target;

  @UiThread
  public GoodsInforImageFragment_ViewBinding(GoodsInforImageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInforImageFragment target = this.target;
    // A repeated unbind throws, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
