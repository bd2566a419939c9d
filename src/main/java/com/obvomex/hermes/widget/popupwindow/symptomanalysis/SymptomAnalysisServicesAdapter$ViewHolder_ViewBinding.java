/*
 * Connects a services-adapter ViewHolder to the views of one inflated item row, and later releases
 * them. The constructor finds each required view by id in the source row and stores it in the
 * matching holder field. unbind sets every field back to null.
 */
package com.obvomex.hermes.widget.popupwindow.symptomanalysis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class SymptomAnalysisServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymptomAnalysisServicesAdapter.ViewHolder target;

  public SymptomAnalysisServicesAdapter$ViewHolder_ViewBinding(
      SymptomAnalysisServicesAdapter.ViewHolder target, View source) {
    this.target = target;

    // mServiceLayout is fetched as a plain View with no type check. The other five fields are
    // checked against TextView or CheckBox, and a missing or mismatched view fails here.
    target.mServiceLayout = Utils.findRequiredView(source, R.id.item_services_layout, "field 'mServiceLayout'");
    target.mTextServiceName = Utils.findRequiredViewAsType(source, R.id.tv_item_service_name, "field 'mTextServiceName'", TextView.class);
    target.mTextServiceOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_service_origin_price, "field 'mTextServiceOriginPrice'", TextView.class);
    target.mTextServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_item_service_price, "field 'mTextServicePrice'", TextView.class);
    target.mTextServiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_service_status, "field 'mTextServiceStatus'", TextView.class);
    target.mCheckSelect = Utils.findRequiredViewAsType(source, R.id.check_master_decide_select, "field 'mCheckSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SymptomAnalysisServicesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceLayout = null;
    target.mTextServiceName = null;
    target.mTextServiceOriginPrice = null;
    target.mTextServicePrice = null;
    target.mTextServiceStatus = null;
    target.mCheckSelect = null;
  }
}
