/*
 * Sets LocationView's list and side-bar fields from views found by id under a source view, and
 * clears them again on unbind; the one-argument constructor searches the target itself.
 */
package com.obvomex.hermes.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LocationView_ViewBinding implements Unbinder {
  private LocationView target;

  @UiThread
  public LocationView_ViewBinding(LocationView target) {
    this(target, target);
  }

  @UiThread
  public LocationView_ViewBinding(LocationView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.mRvLocationCity = Utils.findRequiredViewAsType(source, R.id.rv_location_city, "field 'mRvLocationCity'", SwipeRecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar_location_city, "field 'mSideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationView target = this.target;
    // The target is cleared just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvLocationCity = null;
    target.mSideBar = null;
  }
}
