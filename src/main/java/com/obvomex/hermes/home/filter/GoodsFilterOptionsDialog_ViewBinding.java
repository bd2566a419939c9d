/*
 * Binds GoodsFilterOptionsDialog's annotated fields to views inside a source view and routes reset
 * and confirm clicks to its onViewClicked. The constructor looks up each required view by id and
 * assigns it to the dialog's fields. unbind nulls those fields and removes the click listeners; a
 * second unbind throws IllegalStateException.
 */
package com.obvomex.hermes.home.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class GoodsFilterOptionsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GoodsFilterOptionsDialog target;

  /**
   * Kept so unbind can remove the click listener set on each button.
   */
  private View tvResetView;
  private View tvConfirmView;

  public GoodsFilterOptionsDialog_ViewBinding(final GoodsFilterOptionsDialog target, View source) {
    this.target = target;

    // The description string names the field and appears in the error raised when the view is
    // absent or of the wrong type.
    target.recyclerViewGoodsSource = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_source, "field 'recyclerViewGoodsSource'", SwipeRecyclerView.class);
    target.llGoodsSource = Utils.findRequiredViewAsType(source, R.id.ll_goods_source, "field 'llGoodsSource'", LinearLayout.class);
    target.recyclerViewCondition = Utils.findRequiredViewAsType(source, R.id.recyclerview_condition, "field 'recyclerViewCondition'", SwipeRecyclerView.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.recyclerViewScopePeople = Utils.findRequiredViewAsType(source, R.id.recyclerview_scope_people, "field 'recyclerViewScopePeople'", SwipeRecyclerView.class);
    target.llScopePeople = Utils.findRequiredViewAsType(source, R.id.ll_scope_people, "field 'llScopePeople'", LinearLayout.class);
    // One local is reused for both buttons, since each needs the plain View for its listener and a
    // cast TextView for the field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // The debouncing listener forwards a click to onViewClicked, which tells reset from confirm by
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'mLayoutSize'", LinearLayout.class);
    target.mRecyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recyclerview_size, "field 'mRecyclerViewSize'", SwipeRecyclerView.class);
    target.mTextSelectSize = Utils.findRequiredViewAsType(source, R.id.tv_select_size, "field 'mTextSelectSize'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsFilterOptionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGoodsSource = null;
    target.llGoodsSource = null;
    target.recyclerViewCondition = null;
    target.llCondition = null;
    target.recyclerViewScopePeople = null;
    target.llScopePeople = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.mLayoutSize = null;
    target.mRecyclerViewSize = null;
    target.mTextSelectSize = null;

    // Removing the listeners stops the buttons from calling into a target whose fields are already
    // cleared.
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
