/*
 * Looks up the fragment's container, list and empty view by ID from the given root and stores them
 * in its fields. findRequiredViewAsType throws when a view is missing or has another type. unbind
 * sets the fields back to null, and the fragment's request handlers check mRecyclerView against
 * null so they stop touching the views after that.
 */
package com.obvomex.hermes.logic.fix.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;

public class ServicePraiseFragment_ViewBinding implements Unbinder {
  private ServicePraiseFragment target;

  public ServicePraiseFragment_ViewBinding(ServicePraiseFragment target, View source) {
    this.target = target;

    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_service_praise, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.mEmptyBgView = Utils.findRequiredViewAsType(source, R.id.empty_view_service_praise, "field 'mEmptyBgView'", EmptyBgView.class);
  }

  @Override
  public void unbind() {
    ServicePraiseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.mFrameLayoutContainer = null;
    target.mRecyclerView = null;
    target.mEmptyBgView = null;
  }
}
