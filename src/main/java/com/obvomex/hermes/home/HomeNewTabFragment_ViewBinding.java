/*
 * Connects HomeNewTabFragment's sixteen view fields to views found by id in source. It also wires
 * four of them (title bar background, message view, service button and floating button) to the
 * fragment's onClick. Those four clickable views are also kept in this binder's own fields, so
 * unbind can remove their listeners after nulling the fragment's fields. Every lookup throws if
 * its id is missing or the view has another type, so the layout must contain all sixteen ids.
 */
package com.obvomex.hermes.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvomex.hermes.R;
import com.obvomex.hermes.home.newbornview.NewbornZoneView;
import com.obvomex.hermes.widget.DefaultImageView;
import com.obvomex.hermes.widget.HomeMessageView;
import com.obvomex.hermes.widget.HomeShopCarView;
import com.obvomex.hermes.widget.autoscrolllayout.TextSwitcherView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeNewTabFragment_ViewBinding implements Unbinder {
  private HomeNewTabFragment target;

  /**
   * Held here as well as in the fragment, because unbind nulls the fragment's fields before it
   * detaches the listeners and still needs these views.
   */
  private View titleBarView;

  private View messageView;

  private View serviceView;

  private View floatButtonView;

  public HomeNewTabFragment_ViewBinding(final HomeNewTabFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the typed
    // field and given a click listener.
    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mDefaultImageView = Utils.findRequiredViewAsType(source, R.id.iv_default_load, "field 'mDefaultImageView'", DefaultImageView.class);
    target.mRlDefaultLoad = Utils.findRequiredViewAsType(source, R.id.rl_default_load, "field 'mRlDefaultLoad'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title_bar_bg, "field 'mTitleBar' and method 'onClick'");
    target.mTitleBar = Utils.castView(view, R.id.rl_title_bar_bg, "field 'mTitleBar'", RelativeLayout.class);
    titleBarView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // being dispatched, so a fast double tap calls onClick once. Each of the four listeners calls
    // the same target.onClick and passes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_home_title_bar, "field 'mLayoutHomeTitleBar'", LinearLayout.class);
    target.mImageHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'mImageHomeSearch'", ImageView.class);
    target.mTextSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTextSearchHint'", TextView.class);
    target.mTextSwitcherView = Utils.findRequiredViewAsType(source, R.id.text_switcherview, "field 'mTextSwitcherView'", TextSwitcherView.class);
    view = Utils.findRequiredView(source, R.id.home_message_view, "field 'mHomeMessageView' and method 'onClick'");
    target.mHomeMessageView = Utils.castView(view, R.id.home_message_view, "field 'mHomeMessageView'", HomeMessageView.class);
    messageView = view;
    // Same wiring as the title bar: the message view's clicks go to the fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_titlebar_right_image, "field 'mImageService' and method 'onClick'");
    target.mImageService = Utils.castView(view, R.id.ib_titlebar_right_image, "field 'mImageService'", ImageButton.class);
    serviceView = view;
    // The service button also forwards to the shared onClick, which receives this button as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_float_button, "field 'mImageHomeFloatButton' and method 'onClick'");
    target.mImageHomeFloatButton = Utils.castView(view, R.id.iv_home_float_button, "field 'mImageHomeFloatButton'", HomeShopCarView.class);
    floatButtonView = view;
    // The floating button is the last clickable view; its listener captures target just like the
    // other three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFloatIndicatorTab = Utils.findRequiredViewAsType(source, R.id.ll_indicator_category, "field 'mFloatIndicatorTab'", LinearLayout.class);
    target.mFloatSlidingTabView = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mFloatSlidingTabView'", SlidingTabLayout.class);
    target.mFloatViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_top, "field 'mFloatViewPager'", ViewPager.class);
    target.mViewNewBorn = Utils.findRequiredViewAsType(source, R.id.view_newborn, "field 'mViewNewBorn'", NewbornZoneView.class);
  }

  @Override
  public void unbind() {
    HomeNewTabFragment target = this.target;
    // Guards against a second unbind: target is cleared before any field, so a repeat call throws
    // instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mDefaultImageView = null;
    target.mRlDefaultLoad = null;
    target.mTitleBar = null;
    target.mLayoutHomeTitleBar = null;
    target.mImageHomeSearch = null;
    target.mTextSearchHint = null;
    target.mTextSwitcherView = null;
    target.mHomeMessageView = null;
    target.mImageService = null;
    target.mRecyclerView = null;
    target.mImageHomeFloatButton = null;
    target.mFloatIndicatorTab = null;
    target.mFloatSlidingTabView = null;
    target.mFloatViewPager = null;
    target.mViewNewBorn = null;

    // The anonymous listeners capture the fragment, so they are removed from the views themselves,
    // and the views then no longer hold the fragment through them.
    titleBarView.setOnClickListener(null);
    titleBarView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
  }
}
