/*
 * Fills a SymptomAnalysisPopupWindow's view fields from its inflated layout and clears them on
 * unbind. ButterKnife.bind in the popup's constructor creates this binding, so the fields are set
 * before initView attaches listeners to them. unbind nulls the same eleven fields and can run only
 * once.
 */
package com.obvomex.hermes.widget.popupwindow.symptomanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class SymptomAnalysisPopupWindow_ViewBinding implements Unbinder {
  private SymptomAnalysisPopupWindow target;

  /**
   * A missing id, or a view of the wrong class, makes the required lookup throw with the field
   * named in the message.
   */
  public SymptomAnalysisPopupWindow_ViewBinding(SymptomAnalysisPopupWindow target, View source) {
    this.target = target;

    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_symptom_analysis, "field 'mViewPager'", ViewPager.class);
    target.mImageLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mImageLeft'", ImageView.class);
    target.mImageRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mImageRight'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_symptom_name, "field 'mTextName'", TextView.class);
    target.mTextLabel = Utils.findRequiredViewAsType(source, R.id.tv_symptom_label, "field 'mTextLabel'", TextView.class);
    target.mTextCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'mTextCurrent'", TextView.class);
    target.mTextTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTextTotalNum'", TextView.class);
    target.mTextDec = Utils.findRequiredViewAsType(source, R.id.tv_symptom_dec, "field 'mTextDec'", TextView.class);
    // Looked up without a type check because the field is declared as a plain View.
    target.mRecyclerViewLayout = Utils.findRequiredView(source, R.id.ll_recycler_layout, "field 'mRecyclerViewLayout'");
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recyclerview_symptom_service, "field 'mRecyclerViewService'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared first, so a second unbind fails the null check instead of
    // repeating.
    SymptomAnalysisPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the popup's hold on the layout's views.
    target.mClose = null;
    target.mViewPager = null;
    target.mImageLeft = null;
    target.mImageRight = null;
    target.mTextName = null;
    target.mTextLabel = null;
    target.mTextCurrent = null;
    target.mTextTotalNum = null;
    target.mTextDec = null;
    target.mRecyclerViewLayout = null;
    target.mRecyclerViewService = null;
  }
}
