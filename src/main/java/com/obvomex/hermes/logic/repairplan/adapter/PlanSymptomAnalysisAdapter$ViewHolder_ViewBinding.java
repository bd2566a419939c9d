/*
 * Fills the symptom-analysis row holder with its container, image and text views by resource id
 * and clears them on unbind, throwing if unbind runs twice. The quoted strings name the holder
 * fields in ButterKnife's error messages when a view is missing.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class PlanSymptomAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind to mark the binding released.
   */
  private PlanSymptomAnalysisAdapter.ViewHolder target;

  public PlanSymptomAnalysisAdapter$ViewHolder_ViewBinding(
      PlanSymptomAnalysisAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemLayout = Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.mImageSysptomAnalysis = Utils.findRequiredViewAsType(source, R.id.iv_image_photo_view, "field 'mImageSysptomAnalysis'", ImageView.class);
    target.mTextSymptomAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextSymptomAnalysis'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanSymptomAnalysisAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mImageSysptomAnalysis = null;
    target.mTextSymptomAnalysis = null;
  }
}
