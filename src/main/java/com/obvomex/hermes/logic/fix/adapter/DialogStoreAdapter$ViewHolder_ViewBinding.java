/*
 * Finds each view of a store row inside the inflated source view by its ID, and stores it in the
 * matching field of the holder. unbind clears those fields again. The constructor fills all ten
 * fields at once. unbind may run only once, after which the binding no longer holds the holder.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class DialogStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null so that a second call can be detected.
   */
  private DialogStoreAdapter.ViewHolder target;

  public DialogStoreAdapter$ViewHolder_ViewBinding(DialogStoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the ID is missing from the
    // source or the view has another type, so the layout must contain every one of these IDs with
    // these view classes.
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", LinearLayout.class);
    target.mImageHotLabel = Utils.findRequiredViewAsType(source, R.id.iv_store_hot_label, "field 'mImageHotLabel'", ImageView.class);
    target.mImageSelectStoreFlag = Utils.findRequiredViewAsType(source, R.id.iv_select_store_flag, "field 'mImageSelectStoreFlag'", ImageView.class);
    target.mTextStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTextStoreName'", TextView.class);
    target.mTextStoreSelectNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_select_number, "field 'mTextStoreSelectNumber'", TextView.class);
    target.mTextStoreDec = Utils.findRequiredViewAsType(source, R.id.tv_store_dec, "field 'mTextStoreDec'", TextView.class);
    target.mTextStoreOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_origin_price, "field 'mTextStoreOriginPrice'", TextView.class);
    target.mTextStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'mTextStorePrice'", TextView.class);
    target.mTextStoreStart = Utils.findRequiredViewAsType(source, R.id.tv_store_start, "field 'mTextStoreStart'", TextView.class);
    target.mRecyclerViewTags = Utils.findRequiredViewAsType(source, R.id.recycler_view_tags, "field 'mRecyclerViewTags'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogStoreAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemLayout = null;
    target.mImageHotLabel = null;
    target.mImageSelectStoreFlag = null;
    target.mTextStoreName = null;
    target.mTextStoreSelectNumber = null;
    target.mTextStoreDec = null;
    target.mTextStoreOriginPrice = null;
    target.mTextStorePrice = null;
    target.mTextStoreStart = null;
    target.mRecyclerViewTags = null;
  }
}
