/*
 * Connects an AboutRecycleSaleDialog to its inflated view. The constructor finds the required
 * image view and stores it in the dialog's field. It also attaches a debounced listener to the
 * close view that forwards to the dialog's onClick. unbind clears both and works only once.
 */
package com.obvomex.hermes.logic.consignment.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class AboutRecycleSaleDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AboutRecycleSaleDialog target;

  /**
   * Kept so that unbind can detach the close listener.
   */
  private View viewCloseDialog;

  @UiThread
  public AboutRecycleSaleDialog_ViewBinding(final AboutRecycleSaleDialog target, View source) {
    this.target = target;

    View view;
    target.mImageRecyclerSale = Utils.findRequiredViewAsType(source, R.id.iv_recycler_sale, "field 'mImageRecyclerSale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close_dialog, "method 'onClick'");
    viewCloseDialog = view;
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
    AboutRecycleSaleDialog target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageRecyclerSale = null;

    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
