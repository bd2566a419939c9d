/*
 * Binds an ArrivalFragment's view fields to views found in an inflated layout, sends clicks on six
 * of those views to the fragment's single onClick, and undoes both steps in unbind. The
 * constructor finds each view by resource id under the source view, casts it to the field's widget
 * type and writes it into the fragment. Each clickable view is also kept in a field of this object
 * so unbind can remove its listener. The fragment and this object share state: fields written here
 * are cleared here, and unbind may run only once.
 */
package com.obvomex.hermes.logic.evaluate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class ArrivalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ArrivalFragment target;

  /**
   * Holds the clickable view apart from the fragment's own field, so its listener can still be
   * removed in unbind after the fragment fields are nulled; the five fields below serve the same
   * role.
   */
  private View ivSelfDeliveryTimeHintView;

  private View tvSelfDeliveryTimeView;

  private View btnSelfDeliveryOrderView;

  private View llOrderShopInfoView;

  private View tvArrivalUserAgreementView;

  private View llLocationShopCallView;

  /**
   * Every lookup is required, so the layout must contain every id used here; a missing id makes
   * Butterknife throw, with the quoted text naming the field or method in the message.
   */
  public ArrivalFragment_ViewBinding(final ArrivalFragment target, View source) {
    this.target = target;

    target.mTvSelfDeliveryHint = Utils.findRequiredViewAsType(source, R.id.tv_self_delivery_hint, "field 'mTvSelfDeliveryHint'", TextView.class);
    View view;
    // Looked up as a plain View first because the same view both fills a field and gets a
    // listener; castView then fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_self_delivery_time_hint, "field 'mIvSelfDeliveryTimeHint' and method 'onClick'");
    target.mIvSelfDeliveryTimeHint = Utils.castView(view, R.id.iv_self_delivery_time_hint, "field 'mIvSelfDeliveryTimeHint'", ImageView.class);
    ivSelfDeliveryTimeHintView = view;
    // Butterknife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onClick once; all six listeners call the same fragment method, which gets the
    // clicked view and must tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_delivery_time, "field 'mTvSelfDeliveryTime' and method 'onClick'");
    target.mTvSelfDeliveryTime = Utils.castView(view, R.id.tv_self_delivery_time, "field 'mTvSelfDeliveryTime'", TextView.class);
    tvSelfDeliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and nothing for them is kept
    // in this object.
    target.mTvSelfDeliveryConditionHint = Utils.findRequiredViewAsType(source, R.id.tv_self_delivery_condition_hint, "field 'mTvSelfDeliveryConditionHint'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_arrival_shop, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_self_delivery_order, "field 'mBtnSelfDeliveryOrder' and method 'onClick'");
    target.mBtnSelfDeliveryOrder = Utils.castView(view, R.id.btn_self_delivery_order, "field 'mBtnSelfDeliveryOrder'", Button.class);
    btnSelfDeliveryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_order_shop_info, "field 'mLlOrderShopInfo' and method 'onClick'");
    target.mLlOrderShopInfo = Utils.castView(view, R.id.ll_confirm_order_shop_info, "field 'mLlOrderShopInfo'", LinearLayout.class);
    llOrderShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLocalShopName = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_name, "field 'mTvLocalShopName'", TextView.class);
    target.mTvLocalShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_detail, "field 'mTvLocalShopDetail'", TextView.class);
    target.mTvLocalShopTime = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_time, "field 'mTvLocalShopTime'", TextView.class);
    target.mTvLocalShopCall = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_call, "field 'mTvLocalShopCall'", TextView.class);
    target.mIvShopEnterHint = Utils.findRequiredViewAsType(source, R.id.iv_location_shop_enter_hint, "field 'mIvShopEnterHint'", ImageView.class);
    target.mLlArrivalAgreement = Utils.findRequiredViewAsType(source, R.id.ll_arrival_agreement, "field 'mLlArrivalAgreement'", LinearLayout.class);
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_arrival_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    target.mIvArrivalShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_arrival_shop_photo, "field 'mIvArrivalShopPhoto'", ImageView.class);
    target.mTvArrivalShopBrand = Utils.findRequiredViewAsType(source, R.id.tv_arrival_shop_brand, "field 'mTvArrivalShopBrand'", TextView.class);
    target.mTvArrivalShopCategory = Utils.findRequiredViewAsType(source, R.id.tv_arrival_shop_catgory, "field 'mTvArrivalShopCategory'", TextView.class);
    target.mRlArrivalShopInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_arrival_shop_info_container, "field 'mRlArrivalShopInfoContainer'", RelativeLayout.class);
    // Only a listener is attached here: the fragment has no field for this view, so the holder
    // field is the one reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.tv_arrival_user_agreement, "method 'onClick'");
    tvArrivalUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location_shop_call, "method 'onClick'");
    llLocationShopCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fragment's fields can still be
    // reached below.
    ArrivalFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs after
    // unbind must not use them.
    target.mTvSelfDeliveryHint = null;
    target.mIvSelfDeliveryTimeHint = null;
    target.mTvSelfDeliveryTime = null;
    target.mTvSelfDeliveryConditionHint = null;
    target.mScrollView = null;
    target.mBtnSelfDeliveryOrder = null;
    target.mLlOrderShopInfo = null;
    target.mTvLocalShopName = null;
    target.mTvLocalShopDetail = null;
    target.mTvLocalShopTime = null;
    target.mTvLocalShopCall = null;
    target.mIvShopEnterHint = null;
    target.mLlArrivalAgreement = null;
    target.mCbUserAgreement = null;
    target.mIvArrivalShopPhoto = null;
    target.mTvArrivalShopBrand = null;
    target.mTvArrivalShopCategory = null;
    target.mRlArrivalShopInfoContainer = null;

    // Each listener captures the fragment, so removing it stops the views from keeping the
    // fragment reachable; the holder is then nulled so this object keeps no view either.
    ivSelfDeliveryTimeHintView.setOnClickListener(null);
    ivSelfDeliveryTimeHintView = null;
    tvSelfDeliveryTimeView.setOnClickListener(null);
    tvSelfDeliveryTimeView = null;
    btnSelfDeliveryOrderView.setOnClickListener(null);
    btnSelfDeliveryOrderView = null;
    llOrderShopInfoView.setOnClickListener(null);
    llOrderShopInfoView = null;
    tvArrivalUserAgreementView.setOnClickListener(null);
    tvArrivalUserAgreementView = null;
    llLocationShopCallView.setOnClickListener(null);
    llLocationShopCallView = null;
  }
}
