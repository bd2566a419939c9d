/*
 * Assigns LocationDialog's city list and side bar fields from the inflated layout, and unbind
 * clears both, a second call throwing.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.WaveSideBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LocationDialog_ViewBinding implements Unbinder {
  private LocationDialog target;

  @UiThread
  public LocationDialog_ViewBinding(LocationDialog target, View source) {
    this.target = target;

    // Throws if either id is missing or its view has another type, so the layout must contain both
    // views.
    target.mRvLocationCity = Utils.findRequiredViewAsType(source, R.id.rv_location_city, "field 'mRvLocationCity'", SwipeRecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar_location_city, "field 'mSideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDialog target = this.target;
    // The target is nulled on the first call, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLocationCity = null;
    target.mSideBar = null;
  }
}
