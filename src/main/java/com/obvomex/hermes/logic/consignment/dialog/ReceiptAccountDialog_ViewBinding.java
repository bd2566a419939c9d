/*
 * Wires ReceiptAccountDialog to its inflated layout. The constructor looks up each annotated view
 * by id, assigns it to the dialog's field, and routes clicks on the close icon, mask and content
 * panel to the dialog's OnClick. unbind reverses this exactly once.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ReceiptAccountDialog_ViewBinding implements Unbinder {
  private ReceiptAccountDialog target;

  /**
   * Keeps the three clickable views so unbind can remove their listeners after the dialog's fields
   * are cleared.
   */
  private View view7f0902c4;

  private View view7f090ad4;

  private View view7f09041f;

  public ReceiptAccountDialog_ViewBinding(final ReceiptAccountDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has the wrong type, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mImageClose' and method 'OnClick'");
    target.mImageClose = Utils.castView(view, R.id.iv_close, "field 'mImageClose'", ImageView.class);
    view7f0902c4 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on close calls
    // dismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These views get no listener; the radio group's change listener is set by the dialog itself.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_receipt_account, "field 'mTextTitle'", TextView.class);
    target.mRadioGroupReceipt = Utils.findRequiredViewAsType(source, R.id.radio_group_receipt, "field 'mRadioGroupReceipt'", RadioGroup.class);
    target.mRadioButtionAlipay = Utils.findRequiredViewAsType(source, R.id.radio_button_alipay, "field 'mRadioButtionAlipay'", RadioButton.class);
    target.mRadioButtonBank = Utils.findRequiredViewAsType(source, R.id.radio_button_bank, "field 'mRadioButtonBank'", RadioButton.class);
    target.mSwitcherView = Utils.findRequiredViewAsType(source, R.id.switcher_view, "field 'mSwitcherView'", ViewSwitcher.class);
    target.mTextConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask' and method 'OnClick'");
    target.mViewMask = view;
    view7f090ad4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'mContent' and method 'OnClick'");
    target.mContent = view;
    view7f09041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptAccountDialog target = this.target;
    // A second unbind throws instead of failing on the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageClose = null;
    target.mTextTitle = null;
    target.mRadioGroupReceipt = null;
    target.mRadioButtionAlipay = null;
    target.mRadioButtonBank = null;
    target.mSwitcherView = null;
    target.mTextConfirm = null;
    target.mViewMask = null;
    target.mContent = null;

    // Uses the saved references, since the dialog's own fields were nulled just above.
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
    view7f090ad4.setOnClickListener(null);
    view7f090ad4 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
  }
}
