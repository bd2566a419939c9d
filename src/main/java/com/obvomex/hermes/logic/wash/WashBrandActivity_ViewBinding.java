/*
 * Connects WashBrandActivity's four view fields to their views by id and releases them again. The
 * one-argument constructor searches the activity's decor view. Each lookup is required, so a
 * missing id or a wrong view type fails during binding rather than later.
 */
package com.obvomex.hermes.logic.wash;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WashBrandActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WashBrandActivity target;

  @UiThread
  public WashBrandActivity_ViewBinding(WashBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WashBrandActivity_ViewBinding(WashBrandActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvWashSearch = Utils.findRequiredViewAsType(source, R.id.rv_wash_search, "field 'mRvWashSearch'", EmptyRecyclerView.class);
    target.mWaveSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar_wash_search, "field 'mWaveSideBar'", WaveSideBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_wash_search, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRlWashContainer = Utils.findRequiredViewAsType(source, R.id.rl_wash_search_container, "field 'mRlWashContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WashBrandActivity target = this.target;
    // unbind works only once: target is nulled first, so a second call throws instead of clearing
    // the fields twice. The super call comes last, so the base binding releases its own views
    // after these.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWashSearch = null;
    target.mWaveSideBar = null;
    target.mRefreshLayout = null;
    target.mRlWashContainer = null;

    super.unbind();
  }
}
