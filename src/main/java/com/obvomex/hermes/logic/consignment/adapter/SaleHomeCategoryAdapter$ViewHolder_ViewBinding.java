/*
 * Connects the category image and name views of a category row holder to the views of an inflated
 * row, and cuts those links again on unbind. The constructor resolves both views by id, and unbind
 * may run only once.
 */
package com.obvomex.hermes.logic.consignment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class SaleHomeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleHomeCategoryAdapter.ViewHolder target;

  public SaleHomeCategoryAdapter$ViewHolder_ViewBinding(SaleHomeCategoryAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the error names
    // the field.
    target.mImageCategory = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'mImageCategory'", ImageView.class);
    target.mTextCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTextCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleHomeCategoryAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCategory = null;
    target.mTextCategoryName = null;
  }
}
