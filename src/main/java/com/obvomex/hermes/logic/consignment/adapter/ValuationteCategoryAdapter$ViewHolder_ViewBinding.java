/*
 * Wires the category row's image view into its holder. The constructor looks up the required view
 * by id and assigns it to the holder's field. unbind clears that field and drops the holder, and a
 * second unbind throws because the holder is already gone.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ValuationteCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ValuationteCategoryAdapter.ViewHolder target;

  public ValuationteCategoryAdapter$ViewHolder_ViewBinding(ValuationteCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageCategory = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'mImageCategory'", ImageView.class);
  }

  @Override
  public void unbind() {
    ValuationteCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCategory = null;
  }
}
