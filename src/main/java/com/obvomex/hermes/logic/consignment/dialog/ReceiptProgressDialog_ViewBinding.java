/*
 * Wires ReceiptProgressDialog to its layout. The constructor finds each annotated view, assigns it
 * to the dialog's field, and sends clicks on the cancel and confirm texts to the dialog's OnClick.
 * unbind clears the fields and listeners, and it may be called only once.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.ConsumerSeekBar;

public class ReceiptProgressDialog_ViewBinding implements Unbinder {
  private ReceiptProgressDialog target;

  /**
   * Saved references to the two clickable views, used only by unbind to detach their listeners.
   */
  private View view7f0907b3;

  private View view7f0907d2;

  public ReceiptProgressDialog_ViewBinding(final ReceiptProgressDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view shows up when the
    // dialog creates its view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTextCancel' and method 'OnClick'");
    target.mTextCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTextCancel'", TextView.class);
    view7f0907b3 = view;
    // Debounced, so a quick double tap opens the customer-service dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTextConfirm' and method 'OnClick'");
    target.mTextConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTextConfirm'", TextView.class);
    view7f0907d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // Display-only views, cast to their expected types without listeners; mLayoutReceiptFinish
    // stays a plain View because only its visibility changes.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", ConsumerSeekBar.class);
    target.mTextWaitReceipt = Utils.findRequiredViewAsType(source, R.id.tv_wait_receipt, "field 'mTextWaitReceipt'", TextView.class);
    target.mLayoutReceiptFinish = Utils.findRequiredView(source, R.id.rl_receipt_finish, "field 'mLayoutReceiptFinish'");
    target.mTextReceiptFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_receipt_finish_time, "field 'mTextReceiptFinishTime'", TextView.class);
    target.mTextReceiptProgressHint = Utils.findRequiredViewAsType(source, R.id.tv_receipt_progress_hint, "field 'mTextReceiptProgressHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptProgressDialog target = this.target;
    // The null target marks bindings already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCancel = null;
    target.mTextConfirm = null;
    target.mSeekBar = null;
    target.mTextWaitReceipt = null;
    target.mLayoutReceiptFinish = null;
    target.mTextReceiptFinishTime = null;
    target.mTextReceiptProgressHint = null;

    // Listeners are removed through the saved references after the dialog's fields are nulled.
    view7f0907b3.setOnClickListener(null);
    view7f0907b3 = null;
    view7f0907d2.setOnClickListener(null);
    view7f0907d2 = null;
  }
}
