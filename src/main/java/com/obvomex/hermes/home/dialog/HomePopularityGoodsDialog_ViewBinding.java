/*
 * Connects the dialog's view fields to the views of its inflated layout and its OnClick method to
 * four of them, then undoes both on unbind. The constructor looks up each id in the source view,
 * failing if a view is missing or of the wrong type, and keeps the four clickable views so unbind
 * can clear their listeners. unbind nulls the dialog's view fields, which the dialog's late
 * callbacks check before touching views.
 */
package com.obvomex.hermes.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class HomePopularityGoodsDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the sign that the bindings were already cleared.
   */
  private HomePopularityGoodsDialog target;

  /**
   * Kept only so that unbind can remove the listeners set on these views.
   */
  private View collectView;
  private View carView;
  private View detailsView;
  private View closeView;

  public HomePopularityGoodsDialog_ViewBinding(final HomePopularityGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogContainer = Utils.findRequiredViewAsType(source, R.id.dialog_container, "field 'mDialogContainer'", LinearLayout.class);
    target.mGoodsUrl = Utils.findRequiredViewAsType(source, R.id.im_home_goods_url, "field 'mGoodsUrl'", ImageView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_home_goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_home_goods_des, "field 'mGoodsDes'", TextView.class);
    target.mGoodsCondition = Utils.findRequiredViewAsType(source, R.id.img_home_goods_condition, "field 'mGoodsCondition'", ImageView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_home_goods_price, "field 'mGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_home_goods_collect, "field 'mCollectImg' and method 'OnClick'");
    target.mCollectImg = Utils.castView(view, R.id.im_home_goods_collect, "field 'mCollectImg'", ImageView.class);
    collectView = view;
    // Debounced, so a second tap arriving before the listener re-enables is dropped; all four
    // clickable views route to the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_goods_car, "field 'mShoppingCar' and method 'OnClick'");
    target.mShoppingCar = Utils.castView(view, R.id.im_home_goods_car, "field 'mShoppingCar'", ImageView.class);
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_goods_details, "field 'mGoodsDetails' and method 'OnClick'");
    target.mGoodsDetails = Utils.castView(view, R.id.tv_home_goods_details, "field 'mGoodsDetails'", TextView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_close, "field 'mCloseImg' and method 'OnClick'");
    target.mCloseImg = Utils.castView(view, R.id.im_close, "field 'mCloseImg'", ImageView.class);
    closeView = view;
    // The dialog sets its own listener on the close icon after binding, so this one is replaced
    // and does not fire afterwards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.mTypeImage = Utils.findRequiredViewAsType(source, R.id.img_home_goods_type, "field 'mTypeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePopularityGoodsDialog target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogContainer = null;
    target.mGoodsUrl = null;
    target.mGoodsName = null;
    target.mGoodsDes = null;
    target.mGoodsCondition = null;
    target.mGoodsPrice = null;
    target.mCollectImg = null;
    target.mShoppingCar = null;
    target.mGoodsDetails = null;
    target.mCloseImg = null;
    target.mTypeImage = null;

    // Listeners are removed as well, so the views no longer hold the anonymous classes that refer
    // back to the dialog.
    collectView.setOnClickListener(null);
    collectView = null;
    carView.setOnClickListener(null);
    carView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
