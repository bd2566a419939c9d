/*
 * Binds UserLabelActivity's container, both label grids, their section wrappers and the confirm
 * button from the window's views. Confirm taps go to onClickView through a debouncing listener.
 * unbind clears those fields, detaches the confirm listener and then runs the base unbind, and it
 * throws if called a second time.
 */
package com.obvomex.hermes.logic.mine.label;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserLabelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserLabelActivity target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View mConfirmView;

  public UserLabelActivity_ViewBinding(UserLabelActivity target) {
    // Looks up views from the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserLabelActivity_ViewBinding(final UserLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the expected type.
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.recyclerviewCategoryLabel = Utils.findRequiredViewAsType(source, R.id.recyclerview_category_label, "field 'recyclerviewCategoryLabel'", SwipeRecyclerView.class);
    target.llCategoryLabel = Utils.findRequiredViewAsType(source, R.id.ll_category_label, "field 'llCategoryLabel'", LinearLayout.class);
    target.recyclerviewFinenessLabel = Utils.findRequiredViewAsType(source, R.id.recyclerview_fineness_label, "field 'recyclerviewFinenessLabel'", SwipeRecyclerView.class);
    target.llFinenessLabel = Utils.findRequiredViewAsType(source, R.id.ll_fineness_label, "field 'llFinenessLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    mConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLabelActivity target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.recyclerviewCategoryLabel = null;
    target.llCategoryLabel = null;
    target.recyclerviewFinenessLabel = null;
    target.llFinenessLabel = null;
    target.tvConfirm = null;

    // Removing the listener releases its hold on the activity through the button.
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;

    super.unbind();
  }
}
