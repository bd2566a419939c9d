/*
 * Connects SymptomServicePopupWindow's twelve view fields to views found by id in its inflated
 * layout, and later releases them. The constructor looks up each required view and casts it to the
 * field's declared type, failing if an id is absent or the view has the wrong type. That is why
 * the layout must contain every listed id, including the recycler and header views the popup only
 * ever hides. unbind sets every field to null and may run only once per binding, since the stored
 * target is cleared first.
 */
package com.obvomex.hermes.widget.popupwindow.symptomanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.ScrollerViewPager;

public class SymptomServicePopupWindow_ViewBinding implements Unbinder {
  private SymptomServicePopupWindow target;

  /**
   * The target is kept so unbind can later clear the same window's fields.
   */
  public SymptomServicePopupWindow_ViewBinding(SymptomServicePopupWindow target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    target.mTextHotDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_title, "field 'mTextHotDetailTitle'", TextView.class);
    target.mTextHotDetailLimit = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_limit, "field 'mTextHotDetailLimit'", TextView.class);
    // The view must be a ScrollerViewPager, not just any ViewPager, or the type check fails.
    target.mViewPagerHotSample = Utils.findRequiredViewAsType(source, R.id.view_pager_hot_detail, "field 'mViewPagerHotSample'", ScrollerViewPager.class);
    target.mTextSmapleHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_order_detail_sample_hint, "field 'mTextSmapleHint'", TextView.class);
    target.mRecyclerHotDetail = Utils.findRequiredViewAsType(source, R.id.rv_hot_order_detail, "field 'mRecyclerHotDetail'", RecyclerView.class);
    target.mTextServiceHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_order_detail_service_hint, "field 'mTextServiceHint'", TextView.class);
    target.mLinearServiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_hot_order_rv_header_hint, "field 'mLinearServiceLayout'", LinearLayout.class);
    target.mImageHotDetailStep = Utils.findRequiredViewAsType(source, R.id.iv_hot_detail_step, "field 'mImageHotDetailStep'", ImageView.class);
    target.mTextHotDetailFixDay = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_fix_days, "field 'mTextHotDetailFixDay'", TextView.class);
    target.mTextHotDetailPromise = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_promise, "field 'mTextHotDetailPromise'", TextView.class);
    target.mTextHotDetailPromiseHint = Utils.findRequiredViewAsType(source, R.id.tv_hot_detail_promise_hint, "field 'mTextHotDetailPromiseHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SymptomServicePopupWindow target = this.target;
    // Reading target into a local before nulling the field lets a second unbind be detected and
    // rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.mTextHotDetailTitle = null;
    target.mTextHotDetailLimit = null;
    target.mViewPagerHotSample = null;
    target.mTextSmapleHint = null;
    target.mRecyclerHotDetail = null;
    target.mTextServiceHint = null;
    target.mLinearServiceLayout = null;
    target.mImageHotDetailStep = null;
    target.mTextHotDetailFixDay = null;
    target.mTextHotDetailPromise = null;
    target.mTextHotDetailPromiseHint = null;
  }
}
