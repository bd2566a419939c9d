/*
 * Connects OrderListPayDialog's annotated fields to the views of its inflated layout and sends
 * clicks on both checkboxes and both buttons to its onClick. The constructor does the lookups and
 * keeps each clickable view so that unbind can later detach the listener it installed. unbind
 * clears every field and listener and may be called only once for each binding object.
 */
package com.obvomex.hermes.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class OrderListPayDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private OrderListPayDialog target;

  /**
   * These four views are kept only so that unbind can remove the click listeners set on them.
   */
  private View clickableWatchList;
  private View clickableCuringList;
  private View clickableToPay;
  private View clickableGoBack;

  public OrderListPayDialog_ViewBinding(OrderListPayDialog target, View source) {
    this.target = target;

    // Required lookup: if the layout lacks this id or the view has another type, ButterKnife
    // throws with the quoted description naming the field.
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_tyle_title, "field 'mTvDialogTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_order_watch_list, "field 'mCbWatchList' and method 'onClick'");
    target.mCbWatchList = Utils.castView(view, R.id.cb_order_watch_list, "field 'mCbWatchList'", CheckBox.class);
    clickableWatchList = view;
    // The debouncing wrapper drops a fast repeated click instead of handling it twice, then
    // forwards the click with the view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvWatchTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_watch_title, "field 'mTvWatchTitle'", TextView.class);
    target.mtvWatchTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_order_watch_title_hint, "field 'mtvWatchTitleHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_order_curing_list, "field 'mCbCuringList' and method 'onClick'");
    target.mCbCuringList = Utils.castView(view, R.id.cb_order_curing_list, "field 'mCbCuringList'", CheckBox.class);
    clickableCuringList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCuringTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_curing_title, "field 'mTvCuringTitle'", TextView.class);
    target.mTvCuringTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_order_curing_title_hint, "field 'mTvCuringTitleHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_to_pay, "field 'mBtnToPay' and method 'onClick'");
    target.mBtnToPay = Utils.castView(view, R.id.btn_dialog_to_pay, "field 'mBtnToPay'", Button.class);
    clickableToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_go_back, "field 'mBtnGoBack' and method 'onClick'");
    target.mBtnGoBack = Utils.castView(view, R.id.btn_dialog_go_back, "field 'mBtnGoBack'", Button.class);
    clickableGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListPayDialog target = this.target;
    // Stops a second unbind, which would otherwise reach views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mCbWatchList = null;
    target.mTvWatchTitle = null;
    target.mtvWatchTitleHint = null;
    target.mCbCuringList = null;
    target.mTvCuringTitle = null;
    target.mTvCuringTitleHint = null;
    target.mBtnToPay = null;
    target.mBtnGoBack = null;

    // Removing the listeners matters because each anonymous listener refers to the dialog through
    // target.
    clickableWatchList.setOnClickListener(null);
    clickableWatchList = null;
    clickableCuringList.setOnClickListener(null);
    clickableCuringList = null;
    clickableToPay.setOnClickListener(null);
    clickableToPay = null;
    clickableGoBack.setOnClickListener(null);
    clickableGoBack = null;
  }
}
