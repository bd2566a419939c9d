/*
 * Connects each field of the master-decide row holder to its view in the inflated row, then clears
 * those references on unbind. The constructor looks up every view by resource id through
 * ButterKnife's Utils, which throws if a required view is absent or, for the typed lookups, of the
 * wrong class; unbind may run only once per binding.
 */
package com.obvomex.hermes.logic.repairplan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class PlanMasterDecideAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, so a second unbind call can be detected.
   */
  private PlanMasterDecideAdapter.ViewHolder target;

  public PlanMasterDecideAdapter$ViewHolder_ViewBinding(PlanMasterDecideAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view is missing.
    target.mItemLayout = Utils.findRequiredView(source, R.id.item_master_decide_layout, "field 'mItemLayout'");
    target.textMasterDecideName = Utils.findRequiredViewAsType(source, R.id.tv_master_decide_name, "field 'textMasterDecideName'", TextView.class);
    target.textLabelRecommend = Utils.findRequiredViewAsType(source, R.id.tv_label_recommend, "field 'textLabelRecommend'", TextView.class);
    target.textMasterDecideOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_master_decide_origin_price, "field 'textMasterDecideOriginPrice'", TextView.class);
    target.textMasterDecidePrice = Utils.findRequiredViewAsType(source, R.id.tv_master_decide_price, "field 'textMasterDecidePrice'", TextView.class);
    target.checkMasterDecideSelect = Utils.findRequiredViewAsType(source, R.id.check_master_decide_select, "field 'checkMasterDecideSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PlanMasterDecideAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.textMasterDecideName = null;
    target.textLabelRecommend = null;
    target.textMasterDecideOriginPrice = null;
    target.textMasterDecidePrice = null;
    target.checkMasterDecideSelect = null;
  }
}
