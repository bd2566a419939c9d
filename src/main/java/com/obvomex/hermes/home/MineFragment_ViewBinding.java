/*
 * Wires a MineFragment to its inflated layout with ButterKnife's runtime helpers. The constructor
 * looks up each required view by id and stores it in the fragment's fields. For clickable views it
 * also attaches a debouncing listener that forwards the tap to the fragment's single onClick
 * method, and keeps the view in this object's own fields. unbind later clears the fragment fields
 * and detaches every listener. The fragment's fields are valid only between construction and
 * unbind, and unbind may run once; a second call throws.
 */
package com.obvomex.hermes.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implementing Unbinder lets the owner release every binding and listener through one unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind clears it first, and its null value is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each of the eighteen View fields holds one clickable view so unbind can remove its listener.
   * Five of them (valuation order, settings, shopping, curing and sale order) have no matching
   * fragment field and exist only for that purpose.
   */
  private View viewMineToolbarMsg;

  private View viewMineToolbarCall;

  private View viewUserInfo;

  private View viewMineBalance;

  private View viewMineCoupon;

  private View viewMineCollection;

  private View viewMineShare;

  private View viewMineAddress;

  private View viewMineFeedBack;

  private View viewMineFootprint;

  private View viewMineShopCar;

  private View viewLogin;

  private View viewServicePhone;

  private View viewMineValuationOrder;

  private View viewMineToolbarSetting;

  private View viewShoppingOrder;

  private View viewCuringOrder;

  private View viewSaleOrder;

  /**
   * Throws an IllegalStateException if the layout under source lacks any listed id, or if a view
   * is not the expected class, so every id here must exist in the inflated layout. The exception
   * names the field or method. target is final because every listener captures it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a fragment field and a click
    // listener.
    View view;
    target.mLayoutMineTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_mine_title_bar, "field 'mLayoutMineTitleBar'", RelativeLayout.class);
    // The quoted description is used only to build the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_mine_toolbar_msg, "field 'mImageMineToolbarMsg' and method 'onClick'");
    // castView rejects a view that is not an ImageView and reports the field name in the
    // exception.
    target.mImageMineToolbarMsg = Utils.castView(view, R.id.iv_mine_toolbar_msg, "field 'mImageMineToolbarMsg'", ImageView.class);
    viewMineToolbarMsg = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released, so a fast double tap reaches onClick once. Each listener keeps a strong reference
    // to the fragment until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_tab_msg_count, "field 'mTextMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_toolbar_call, "field 'mImageToolbarCall' and method 'onClick'");
    target.mImageToolbarCall = Utils.castView(view, R.id.iv_mine_toolbar_call, "field 'mImageToolbarCall'", ImageView.class);
    viewMineToolbarCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no listener are bound in one step with findRequiredViewAsType, which
    // combines the lookup and the type check.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_my_tab_user_container, "field 'mContainer'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_my_fragment, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'mLlUserInfo' and method 'onClick'");
    target.mLlUserInfo = Utils.castView(view, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImageProtrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait_image, "field 'mImageProtrait'", ImageView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTextUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_balance, "field 'mLlMineBalance' and method 'onClick'");
    target.mLlMineBalance = Utils.castView(view, R.id.ll_mine_balance, "field 'mLlMineBalance'", LinearLayout.class);
    viewMineBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextMineBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'mTextMineBalance'", TextView.class);
    target.mTextMineBalanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance_unit, "field 'mTextMineBalanceUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_coupon, "field 'mLlMineCoupon' and method 'onClick'");
    target.mLlMineCoupon = Utils.castView(view, R.id.ll_mine_coupon, "field 'mLlMineCoupon'", LinearLayout.class);
    viewMineCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextMineCoupon = Utils.findRequiredViewAsType(source, R.id.tv_mine_coupon, "field 'mTextMineCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_collection, "field 'mLlMineCollection' and method 'onClick'");
    target.mLlMineCollection = Utils.castView(view, R.id.ll_mine_collection, "field 'mLlMineCollection'", LinearLayout.class);
    viewMineCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextMineCollection = Utils.findRequiredViewAsType(source, R.id.tv_mine_collection, "field 'mTextMineCollection'", TextView.class);
    // The welfare container is only looked up here; it has no listener, so taps on it go nowhere
    // through this binder.
    target.mLayoutWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'mLayoutWelfare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_share, "field 'mImageMineShare' and method 'onClick'");
    target.mImageMineShare = Utils.castView(view, R.id.iv_mine_share, "field 'mImageMineShare'", ImageView.class);
    viewMineShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_address, "field 'mLlMineAddress' and method 'onClick'");
    target.mLlMineAddress = Utils.castView(view, R.id.ll_mine_address, "field 'mLlMineAddress'", LinearLayout.class);
    viewMineAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_feed_back, "field 'mLlMineFeedBack' and method 'onClick'");
    target.mLlMineFeedBack = Utils.castView(view, R.id.ll_mine_feed_back, "field 'mLlMineFeedBack'", LinearLayout.class);
    viewMineFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_footprint, "field 'mLlMineFootPrint' and method 'onClick'");
    target.mLlMineFootPrint = Utils.castView(view, R.id.ll_mine_footprint, "field 'mLlMineFootPrint'", LinearLayout.class);
    viewMineFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_shop_car, "field 'mLlMineShopCar' and method 'onClick'");
    target.mLlMineShopCar = Utils.castView(view, R.id.ll_mine_shop_car, "field 'mLlMineShopCar'", LinearLayout.class);
    viewMineShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextMineFootPrint = Utils.findRequiredViewAsType(source, R.id.tv_mine_footprint, "field 'mTextMineFootPrint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mExpiredCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expired_count, "field 'mExpiredCouponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'mTextServicePhone' and method 'onClick'");
    target.mTextServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'mTextServicePhone'", TextView.class);
    viewServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the ids are bound only for their click handler, so no fragment field is
    // assigned and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_mine_valuation_order, "method 'onClick'");
    viewMineValuationOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_toolbar_setting, "method 'onClick'");
    viewMineToolbarSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping_order, "method 'onClick'");
    viewShoppingOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_curing_order, "method 'onClick'");
    viewCuringOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sale_order, "method 'onClick'");
    viewSaleOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-six fragment fields lets the old view hierarchy be released. Any later
    // use of these fields fails with a NullPointerException instead of touching detached views.
    target.mLayoutMineTitleBar = null;
    target.mImageMineToolbarMsg = null;
    target.mTextMsgCount = null;
    target.mImageToolbarCall = null;
    target.mContainer = null;
    target.mRefreshLayout = null;
    target.mLlUserInfo = null;
    target.mImageProtrait = null;
    target.mTextUserName = null;
    target.mLlMineBalance = null;
    target.mTextMineBalance = null;
    target.mTextMineBalanceUnit = null;
    target.mLlMineCoupon = null;
    target.mTextMineCoupon = null;
    target.mLlMineCollection = null;
    target.mTextMineCollection = null;
    target.mLayoutWelfare = null;
    target.mImageMineShare = null;
    target.mLlMineAddress = null;
    target.mLlMineFeedBack = null;
    target.mLlMineFootPrint = null;
    target.mLlMineShopCar = null;
    target.mTextMineFootPrint = null;
    target.mTvLogin = null;
    target.mExpiredCouponCount = null;
    target.mTextServicePhone = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener. Each view field is then nulled so this binder no longer holds the views
    // either.
    viewMineToolbarMsg.setOnClickListener(null);
    viewMineToolbarMsg = null;
    viewMineToolbarCall.setOnClickListener(null);
    viewMineToolbarCall = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewMineBalance.setOnClickListener(null);
    viewMineBalance = null;
    viewMineCoupon.setOnClickListener(null);
    viewMineCoupon = null;
    viewMineCollection.setOnClickListener(null);
    viewMineCollection = null;
    viewMineShare.setOnClickListener(null);
    viewMineShare = null;
    viewMineAddress.setOnClickListener(null);
    viewMineAddress = null;
    viewMineFeedBack.setOnClickListener(null);
    viewMineFeedBack = null;
    viewMineFootprint.setOnClickListener(null);
    viewMineFootprint = null;
    viewMineShopCar.setOnClickListener(null);
    viewMineShopCar = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewServicePhone.setOnClickListener(null);
    viewServicePhone = null;
    viewMineValuationOrder.setOnClickListener(null);
    viewMineValuationOrder = null;
    viewMineToolbarSetting.setOnClickListener(null);
    viewMineToolbarSetting = null;
    viewShoppingOrder.setOnClickListener(null);
    viewShoppingOrder = null;
    viewCuringOrder.setOnClickListener(null);
    viewCuringOrder = null;
    viewSaleOrder.setOnClickListener(null);
    viewSaleOrder = null;
  }
}
