/*
 * Finds the count-photo ImageView inside an OrderCountViewHolder's item view and stores it in the
 * holder's field, throwing if the id is absent or the view is not an ImageView. unbind clears that
 * field and throws if it is called a second time.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ConfirmOrderCountAdater$OrderCountViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderCountAdater.OrderCountViewHolder target;

  public ConfirmOrderCountAdater$OrderCountViewHolder_ViewBinding(
      ConfirmOrderCountAdater.OrderCountViewHolder target, View source) {
    this.target = target;

    target.mIvConfirmOrderCountPhoto = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order_count_photo, "field 'mIvConfirmOrderCountPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderCountAdater.OrderCountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvConfirmOrderCountPhoto = null;
  }
}
