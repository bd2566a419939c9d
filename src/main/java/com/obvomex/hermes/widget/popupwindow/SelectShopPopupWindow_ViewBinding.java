/*
 * Wires the shop popup's views for ButterKnife: it looks up the list, close icon and confirm
 * button by id, stores them in the popup's package-private fields, and sends clicks on the icon
 * and button to the popup's onClick through debouncing listeners; unbind reverses all of this.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SelectShopPopupWindow_ViewBinding implements Unbinder {
  private SelectShopPopupWindow target;

  private View mIvShopCloseView;

  private View mBtnShopConfirmView;

  public SelectShopPopupWindow_ViewBinding(final SelectShopPopupWindow target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent from the layout; the quoted text names
    // the field in that error.
    target.mRvSelectShop = Utils.findRequiredViewAsType(source, R.id.rv_select_shop, "field 'mRvSelectShop'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_shop_close, "field 'mIvShopClose' and method 'onClick'");
    target.mIvShopClose = Utils.castView(view, R.id.iv_select_shop_close, "field 'mIvShopClose'", ImageView.class);
    mIvShopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_shop_confirm, "field 'mBtnShopConfirm' and method 'onClick'");
    target.mBtnShopConfirm = Utils.castView(view, R.id.btn_select_shop_confirm, "field 'mBtnShopConfirm'", Button.class);
    mBtnShopConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectShopPopupWindow target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSelectShop = null;
    target.mIvShopClose = null;
    target.mBtnShopConfirm = null;

    // Removing the listeners drops the views' references to the popup.
    mIvShopCloseView.setOnClickListener(null);
    mIvShopCloseView = null;
    mBtnShopConfirmView.setOnClickListener(null);
    mBtnShopConfirmView = null;
  }
}
