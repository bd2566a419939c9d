/*
 * Attaches the five views of one confirm-order dialog row to a
 * DialogConfirmOrderAdapter.ViewHolder and can release them again. The constructor finds each view
 * by id inside the row view and assigns it, cast to its expected type, to the matching holder
 * field. unbind clears those fields and the stored target, so it can run only once per binding.
 */
package com.obvomex.hermes.logic.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DialogConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogConfirmOrderAdapter.ViewHolder target;

  public DialogConfirmOrderAdapter$ViewHolder_ViewBinding(DialogConfirmOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: the quoted field name is carried into the error raised when the id
    // is absent or the view has another type.
    target.mIvOrderPhoto = Utils.findRequiredViewAsType(source, R.id.iv_dialog_order_photo, "field 'mIvOrderPhoto'", ImageView.class);
    target.mTvDialogOrderType = Utils.findRequiredViewAsType(source, R.id.tv_dialog_order_type, "field 'mTvDialogOrderType'", TextView.class);
    target.mTvOrderBrand = Utils.findRequiredViewAsType(source, R.id.tv_dialog_order_brand, "field 'mTvOrderBrand'", TextView.class);
    target.mTvOrderServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_order_count, "field 'mTvOrderServiceCount'", TextView.class);
    target.mRvEmptyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dialog_confirm_order_detail, "field 'mRvEmptyRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogConfirmOrderAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvOrderPhoto = null;
    target.mTvDialogOrderType = null;
    target.mTvOrderBrand = null;
    target.mTvOrderServiceCount = null;
    target.mRvEmptyRecyclerView = null;
  }
}
