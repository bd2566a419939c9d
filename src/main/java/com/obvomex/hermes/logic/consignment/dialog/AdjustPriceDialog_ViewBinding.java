/*
 * Binds the annotated fields of AdjustPriceDialog to views in source. It also routes clicks on
 * five views (cancel, confirm, agreement row, agreement text, close) to the dialog's onClick
 * through DebouncingOnClickListener. Each required lookup throws if its id is missing or the view
 * has the wrong type, so the layout must contain every id. The click views are kept in private
 * fields so that unbind can detach their listeners and clear every bound field of the dialog.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class AdjustPriceDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there so a repeated unbind fails.
   */
  private AdjustPriceDialog target;

  /**
   * Each view that gets a click listener is held here, one field per view, for unbind.
   */
  private View viewCancel;

  private View viewConfirm;

  private View viewSelectAgreement;

  private View viewConsignmentAgreement;

  private View viewClose;

  @UiThread
  public AdjustPriceDialog_ViewBinding(final AdjustPriceDialog target, View source) {
    this.target = target;

    // Reused as scratch space for each view that is both a field and a click target. It is looked
    // up once and then cast, so the field and the listener share one instance.
    View view;
    target.mTextTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'mTextTimeCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTextCancel' and method 'onClick'");
    target.mTextCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTextCancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener drops a click that comes while an earlier click is still being
    // handled, so quick double taps cannot accept or reject twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTextConfirm' and method 'onClick'");
    target.mTextConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views used only as fields are looked up and cast in one step.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_adjust_image, "field 'mImageView'", ImageView.class);
    target.mTextBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_brand_info, "field 'mTextBrandInfo'", TextView.class);
    target.mTextSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'mTextSalePrice'", TextView.class);
    target.mTextAdjustPrice = Utils.findRequiredViewAsType(source, R.id.tv_adjust_price, "field 'mTextAdjustPrice'", TextView.class);
    target.mTextHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'mTextHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_agreement, "field 'mSelectAgreement' and method 'onClick'");
    target.mSelectAgreement = Utils.castView(view, R.id.ll_select_agreement, "field 'mSelectAgreement'", LinearLayout.class);
    viewSelectAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCheckBoxSelectAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_select_agreement, "field 'mCheckBoxSelectAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_consignment_agreement, "field 'mTextConsignmentAgreement' and method 'onClick'");
    target.mTextConsignmentAgreement = Utils.castView(view, R.id.tv_consignment_agreement, "field 'mTextConsignmentAgreement'", TextView.class);
    viewConsignmentAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View with no cast, because the dialog only reads its width and adds a
    // layout listener.
    target.mAgreementLayout = Utils.findRequiredView(source, R.id.ll_agreement, "field 'mAgreementLayout'");
    target.mLayoutAdjustPriceSubsidy = Utils.findRequiredViewAsType(source, R.id.ll_adjust_price_subsidy, "field 'mLayoutAdjustPriceSubsidy'", LinearLayout.class);
    target.mTextSubsidyCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_coupon_amount, "field 'mTextSubsidyCouponAmount'", TextView.class);
    target.mTextSubsidyCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_coupon_hint, "field 'mTextSubsidyCouponHint'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.view_lien, "field 'lineView'");
    // Close has no field. It is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustPriceDialog target = this.target;
    // A repeated unbind throws IllegalStateException instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what lets the dialog's countdown onTick see, through its null
    // check, that the text view is gone.
    target.mTextTimeCountDown = null;
    target.mTextCancel = null;
    target.mTextConfirm = null;
    target.mImageView = null;
    target.mTextBrandInfo = null;
    target.mTextSalePrice = null;
    target.mTextAdjustPrice = null;
    target.mTextHintText = null;
    target.mSelectAgreement = null;
    target.mCheckBoxSelectAgreement = null;
    target.mTextConsignmentAgreement = null;
    target.mAgreementLayout = null;
    target.mLayoutAdjustPriceSubsidy = null;
    target.mTextSubsidyCouponAmount = null;
    target.mTextSubsidyCouponHint = null;
    target.lineView = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewSelectAgreement.setOnClickListener(null);
    viewSelectAgreement = null;
    viewConsignmentAgreement.setOnClickListener(null);
    viewConsignmentAgreement = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
