/*
 * Connects AboutServiceFragment's annotated fields and click handler to the views of an inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id in source and writes
 * it into the fragment's package-visible fields; ButterKnife's lookup helpers fail with the quoted
 * field name when a view is missing or of the wrong type. The select-store row also gets a click
 * listener that forwards to the fragment's onClick. unbind clears all those fields and that
 * listener, which is what gives the fragment's null checks on mRootView and mTextSelectStoreName
 * their effect once the view is gone.
 */
package com.obvomex.hermes.logic.fix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AboutServiceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as released.
   */
  private AboutServiceFragment target;

  /**
   * Kept only so unbind can take the click listener off the select-store row.
   */
  private View selectStoreView;

  public AboutServiceFragment_ViewBinding(final AboutServiceFragment target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.mLayoutSampleView = Utils.findRequiredViewAsType(source, R.id.rl_sample_view, "field 'mLayoutSampleView'", RelativeLayout.class);
    target.mTextHotDetailLabel = Utils.findRequiredViewAsType(source, R.id.iv_hot_detail_label, "field 'mTextHotDetailLabel'", TextView.class);
    target.mViewPagerSample = Utils.findRequiredViewAsType(source, R.id.view_pager_hot_detail, "field 'mViewPagerSample'", ViewPager.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'mTagFlowLayout'", LinearLayout.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'mTagFlow'", TagFlowLayout.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.mViewSelectStoreDividingLine = Utils.findRequiredView(source, R.id.view_select_store_dividing_line, "field 'mViewSelectStoreDividingLine'");
    // The same row serves both the field, after a cast to LinearLayout, and the click handler, so
    // the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.ll_select_store, "field 'mLayoutSelectStore' and method 'onClick'");
    target.mLayoutSelectStore = Utils.castView(view, R.id.ll_select_store, "field 'mLayoutSelectStore'", LinearLayout.class);
    selectStoreView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'mTextStoreNumber'", TextView.class);
    target.mTextSelectStoreName = Utils.findRequiredViewAsType(source, R.id.tv_select_store_name, "field 'mTextSelectStoreName'", TextView.class);
    target.mImageSelectStore = Utils.findRequiredViewAsType(source, R.id.iv_select_store, "field 'mImageSelectStore'", ImageView.class);
    target.mTextHotDetailLimit = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_limit, "field 'mTextHotDetailLimit'", TextView.class);
    target.mTextDetailServiceHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_order_detail_service_hint, "field 'mTextDetailServiceHint'", TextView.class);
    target.mLayoutServiceHeaderHint = Utils.findRequiredViewAsType(source, R.id.ll_hot_order_rv_header_hint, "field 'mLayoutServiceHeaderHint'", LinearLayout.class);
    target.mRecyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.rv_hot_order_detail, "field 'mRecyclerViewDetail'", RecyclerView.class);
    target.mImageDetailStep = Utils.findRequiredViewAsType(source, R.id.iv_hot_detail_step, "field 'mImageDetailStep'", ImageView.class);
    target.mTextDetailFixDaysHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_fix_days_hint, "field 'mTextDetailFixDaysHint'", TextView.class);
    target.mTextDetailFixDays = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_fix_days, "field 'mTextDetailFixDays'", TextView.class);
    target.mTextDetailPromiseHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_promise_hint, "field 'mTextDetailPromiseHint'", TextView.class);
    target.mTextDetailPromise = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_promise, "field 'mTextDetailPromise'", TextView.class);
    target.mLlExpressLayout = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'mLlExpressLayout'", LinearLayout.class);
    target.mTextExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'mTextExpressName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutServiceFragment target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once mRootView is null, the fragment's load callback skips drawing the result.
    target.mRootView = null;
    target.mLayoutContainer = null;
    target.mLayoutSampleView = null;
    target.mTextHotDetailLabel = null;
    target.mViewPagerSample = null;
    target.mTagFlowLayout = null;
    target.mTagFlow = null;
    target.mViewSelectStoreDividingLine = null;
    target.mLayoutSelectStore = null;
    target.mTextStoreNumber = null;
    target.mTextSelectStoreName = null;
    target.mImageSelectStore = null;
    target.mTextHotDetailLimit = null;
    target.mTextDetailServiceHint = null;
    target.mLayoutServiceHeaderHint = null;
    target.mRecyclerViewDetail = null;
    target.mImageDetailStep = null;
    target.mTextDetailFixDaysHint = null;
    target.mTextDetailFixDays = null;
    target.mTextDetailPromiseHint = null;
    target.mTextDetailPromise = null;
    target.mLlExpressLayout = null;
    target.mTextExpressName = null;

    // Removing the listener stops the row from keeping a reference to the fragment through this
    // binding.
    selectStoreView.setOnClickListener(null);
    selectStoreView = null;
  }
}
