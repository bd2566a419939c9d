/*
 * Connects HomeCategoryViewHolder to its layout. The constructor looks up the horizontal list by
 * id and stores it in the holder, and unbind clears that field. A second call to unbind throws
 * IllegalStateException.
 */
package com.obvomex.hermes.home.adapter.homeviewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeCategoryViewHolder_ViewBinding implements Unbinder {
  private HomeCategoryViewHolder target;

  public HomeCategoryViewHolder_ViewBinding(HomeCategoryViewHolder target, View source) {
    this.target = target;

    target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'mCategoryRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryRecyclerView = null;
  }
}
