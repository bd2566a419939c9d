/*
 * Finds the tag label TextView in an inflated tag row and assigns it to the holder, clearing it on
 * unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.obvomex.hermes.logic.fix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class DialogStoreTagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogStoreTagsAdapter.ViewHolder target;

  public DialogStoreTagsAdapter$ViewHolder_ViewBinding(DialogStoreTagsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_store_label, "field 'mTextStoreLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogStoreTagsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextStoreLabel = null;
  }
}
