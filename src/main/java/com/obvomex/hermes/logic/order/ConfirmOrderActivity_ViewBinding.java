/*
 * Looks up ConfirmOrderActivity's views by id in a root view, stores them in the activity's
 * fields, and wires many of them to a debounced click listener that forwards to the activity's
 * single onClick. The constructor does every lookup up front and throws if any id is missing or
 * has the wrong type, so the layout must already be inflated when binding. Views that get a
 * listener are also kept in this object's own fields, because unbind needs them to detach those
 * listeners after clearing the activity's fields. unbind may run only once, and the target
 * reference doubles as the still-bound flag.
 */
package com.obvomex.hermes.logic.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared, which unbind checks to reject a second call.
   */
  private ConfirmOrderActivity target;

  /**
   * Each of these view fields holds one view that received a click listener, so unbind can remove
   * that listener; views bound without a listener are not kept here.
   */
  private View view7f090616;

  private View view7f09061c;

  private View view7f090159;

  private View view7f090114;

  private View view7f0907ea;

  private View view7f090115;

  private View view7f090113;

  private View view7f0900af;

  private View view7f0907e6;

  private View view7f0907e0;

  private View view7f09040d;

  private View view7f0902ca;

  private View view7f09049c;

  private View view7f090968;

  private View view7f090467;

  private View view7f0907f1;

  private View view7f0902cc;

  private View view7f0902cb;

  /**
   * Uses the activity window's decor view as the search root, so setContentView must already have
   * run, or the required lookups below find nothing and throw.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first with the same target and root, before any of this class's own
   * lookups.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // description string names both the field and the method so the message says which binding
    // failed; castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_add_pick_address, "field 'mRlPickAddress' and method 'onClick'");
    target.mRlPickAddress = Utils.castView(view, R.id.rl_add_pick_address, "field 'mRlPickAddress'", RelativeLayout.class);
    view7f090616 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click has
    // not yet been re-enabled on the main thread, so clicks landing in the same pass reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same target.onClick, so the activity
        // must tell the views apart by the id of v; target is captured here, which is why unbind
        // removes the listeners.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm_order_edit_pick_address, "field 'mRlEditPickAddress' and method 'onClick'");
    target.mRlEditPickAddress = Utils.castView(view, R.id.rl_confirm_order_edit_pick_address, "field 'mRlEditPickAddress'", RelativeLayout.class);
    view7f09061c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does lookup and cast in one
    // step, and are not stored in a view field since there is no listener to remove later.
    target.mTvPickAddressName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_picker_name, "field 'mTvPickAddressName'", TextView.class);
    target.mTvPickAddressNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_picker_number, "field 'mTvPickAddressNumber'", TextView.class);
    target.mTvPickDefault = Utils.findRequiredViewAsType(source, R.id.tv_confirm_address_default, "field 'mTvPickDefault'", TextView.class);
    target.mTvPickAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_address, "field 'mTvPickAddress'", TextView.class);
    target.mTvSubAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_sub_address, "field 'mTvSubAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_select_coupon, "field 'mSelectCoupon' and method 'onClick'");
    target.mSelectCoupon = Utils.castView(view, R.id.confirm_order_select_coupon, "field 'mSelectCoupon'", LinearLayout.class);
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_select_coupon, "field 'mTvCoupon'", TextView.class);
    // For a CheckBox the click listener runs after the box has toggled, so onClick reads the new
    // checked state.
    view = Utils.findRequiredView(source, R.id.cb_confirm_order_use_balance, "field 'mCbUseBalance' and method 'onClick'");
    target.mCbUseBalance = Utils.castView(view, R.id.cb_confirm_order_use_balance, "field 'mCbUseBalance'", CheckBox.class);
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Setting a click listener also makes this TextView clickable, so it reacts to taps even if
    // the layout did not mark it clickable.
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_recharge, "field 'mTvRecharge' and method 'onClick'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_confirm_order_recharge, "field 'mTvRecharge'", TextView.class);
    view7f0907ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Nothing in this binding links the two payment CheckBoxes; each toggles on its own, and any
    // one-of-two rule has to come from onClick.
    view = Utils.findRequiredView(source, R.id.cb_confirm_order_wx_pay, "field 'mCbWxPay' and method 'onClick'");
    target.mCbWxPay = Utils.castView(view, R.id.cb_confirm_order_wx_pay, "field 'mCbWxPay'", CheckBox.class);
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_confirm_order_ali_pay, "field 'mCbAliPay' and method 'onClick'");
    target.mCbAliPay = Utils.castView(view, R.id.cb_confirm_order_ali_pay, "field 'mCbAliPay'", CheckBox.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookup only; typing in this field calls no method of this binding.
    target.mEdtOrderNote = Utils.findRequiredViewAsType(source, R.id.edt_confirm_order_note, "field 'mEdtOrderNote'", EditText.class);
    target.mTvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_input_number, "field 'mTvInputNumber'", TextView.class);
    // Bound without a listener, so toggling this box never reaches onClick; its state is only seen
    // when the activity reads the field.
    target.mCbOrderAgreement = Utils.findRequiredViewAsType(source, R.id.cb_confirm_order_agreement, "field 'mCbOrderAgreement'", CheckBox.class);
    target.mTvNeedPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_need_pay_number, "field 'mTvNeedPayNumber'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_count, "field 'mTvOrderCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_order_pay, "field 'mBtnOrderPay' and method 'onClick'");
    target.mBtnOrderPay = Utils.castView(view, R.id.btn_confirm_order_pay, "field 'mBtnOrderPay'", Button.class);
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvConfirmOrderUseBalance = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_use_balance, "field 'mTvConfirmOrderUseBalance'", TextView.class);
    target.mSvConfirmOrderContainer = Utils.findRequiredViewAsType(source, R.id.sv_confirm_order_container, "field 'mSvConfirmOrderContainer'", NestedScrollView.class);
    target.mLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'mLayoutTime'", LinearLayout.class);
    target.mTvOrderTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_confitm_order_time_hint, "field 'mTvOrderTimeHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_pick_time, "field 'mTvPickTime' and method 'onClick'");
    target.mTvPickTime = Utils.castView(view, R.id.tv_confirm_order_pick_time, "field 'mTvPickTime'", TextView.class);
    view7f0907e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_express_way, "field 'mTvSelectExpressWay' and method 'onClick'");
    target.mTvSelectExpressWay = Utils.castView(view, R.id.tv_confirm_order_express_way, "field 'mTvSelectExpressWay'", TextView.class);
    view7f0907e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConfirmOrderSfContainer = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_sf_container, "field 'mConfirmOrderSfContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm_order_shop_info, "field 'mLlConfirmOrderShopInfo' and method 'onClick'");
    target.mLlConfirmOrderShopInfo = Utils.castView(view, R.id.ll_confirm_order_shop_info, "field 'mLlConfirmOrderShopInfo'", LinearLayout.class);
    view7f09040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLocalShopName = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_name, "field 'mTvLocalShopName'", TextView.class);
    target.mTvLocalShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_detail, "field 'mTvLocalShopDetail'", TextView.class);
    target.mTvLocalShopTime = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_time, "field 'mTvLocalShopTime'", TextView.class);
    target.mTvLocalShopCall = Utils.findRequiredViewAsType(source, R.id.tv_location_shop_call, "field 'mTvLocalShopCall'", TextView.class);
    target.mIvShopEnterHint = Utils.findRequiredViewAsType(source, R.id.iv_location_shop_enter_hint, "field 'mIvShopEnterHint'", ImageView.class);
    // The layout must declare this view as SwipeRecyclerView or a subclass, otherwise the type
    // check in the lookup throws during binding.
    target.mRvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order_count_detail, "field 'mRvOrderDetail'", SwipeRecyclerView.class);
    target.mTvOrderPayToatl = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_order_total, "field 'mTvOrderPayToatl'", TextView.class);
    target.mTvtemporaryDiscount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_temporary_discount, "field 'mTvtemporaryDiscount'", TextView.class);
    target.mTvCouponsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_coupons_discount, "field 'mTvCouponsDiscount'", TextView.class);
    target.mRlTemporaryContainer = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_temporary_container, "field 'mRlTemporaryContainer'", RelativeLayout.class);
    target.mRlCouponDiscountContainer = Utils.findRequiredViewAsType(source, R.id.rl_confirm_order_coupon_discount, "field 'mRlCouponDiscountContainer'", RelativeLayout.class);
    target.mTvExpressHint = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_choose_express_way, "field 'mTvExpressHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_order_select_coupon_hint, "field 'mIvSelectCoupon' and method 'onClick'");
    target.mIvSelectCoupon = Utils.castView(view, R.id.iv_confirm_order_select_coupon_hint, "field 'mIvSelectCoupon'", ImageView.class);
    view7f0902ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvChooseExpressHint = Utils.findRequiredViewAsType(source, R.id.iv_confirm_order_right_open, "field 'mIvChooseExpressHint'", ImageView.class);
    // A LinearLayout with a click listener becomes clickable too, so taps inside it that no child
    // consumes reach onClick.
    view = Utils.findRequiredView(source, R.id.ll_quota_explain, "field 'mLlQuotaExplain' and method 'onClick'");
    target.mLlQuotaExplain = Utils.castView(view, R.id.ll_quota_explain, "field 'mLlQuotaExplain'", LinearLayout.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_test_float_button, "field 'mTextPayTestFloatButton' and method 'onClick'");
    target.mTextPayTestFloatButton = Utils.castView(view, R.id.tv_pay_test_float_button, "field 'mTextPayTestFloatButton'", TextView.class);
    view7f090968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name and phone inputs are looked up like the other plain fields and, having no listener,
    // are cleared in unbind but need no detaching.
    target.mEditInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'mEditInputName'", EditText.class);
    target.mEditInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'mEditInputPhone'", EditText.class);
    // Bound for its click only: the activity has no field for this view, so the description
    // mentions just the method, yet the view is still kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_location_shop_call, "method 'onClick'");
    view7f090467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order_user_agreement, "method 'onClick'");
    view7f0907f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_order_select_time_hint, "method 'onClick'");
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_order_select_recharge_hint, "method 'onClick'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target already null and throws
   * IllegalStateException instead of touching views that were already released.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing steps marks the binding as released from this point on,
    // so any later call is rejected rather than repeating the work.
    this.target = null;

    // Clearing the activity's view fields means any later access from the activity gets null, so
    // unbind belongs at a point where those views are no longer used.
    target.mRlPickAddress = null;
    target.mRlEditPickAddress = null;
    target.mTvPickAddressName = null;
    target.mTvPickAddressNumber = null;
    target.mTvPickDefault = null;
    target.mTvPickAddress = null;
    target.mTvSubAddress = null;
    target.mSelectCoupon = null;
    target.mTvCoupon = null;
    target.mCbUseBalance = null;
    target.mTvRecharge = null;
    target.mCbWxPay = null;
    target.mCbAliPay = null;
    target.mEdtOrderNote = null;
    target.mTvInputNumber = null;
    target.mCbOrderAgreement = null;
    target.mTvNeedPayNumber = null;
    target.mTvOrderCount = null;
    target.mBtnOrderPay = null;
    target.mTvConfirmOrderUseBalance = null;
    target.mSvConfirmOrderContainer = null;
    target.mLayoutTime = null;
    target.mTvOrderTimeHint = null;
    target.mTvPickTime = null;
    target.mTvSelectExpressWay = null;
    target.mConfirmOrderSfContainer = null;
    target.mLlConfirmOrderShopInfo = null;
    target.mTvLocalShopName = null;
    target.mTvLocalShopDetail = null;
    target.mTvLocalShopTime = null;
    target.mTvLocalShopCall = null;
    target.mIvShopEnterHint = null;
    target.mRvOrderDetail = null;
    target.mTvOrderPayToatl = null;
    target.mTvtemporaryDiscount = null;
    target.mTvCouponsDiscount = null;
    target.mRlTemporaryContainer = null;
    target.mRlCouponDiscountContainer = null;
    target.mTvExpressHint = null;
    target.mIvSelectCoupon = null;
    target.mIvChooseExpressHint = null;
    target.mLlQuotaExplain = null;
    target.mTextPayTestFloatButton = null;
    target.mEditInputName = null;
    target.mEditInputPhone = null;

    // Each listener holds the activity through the captured target, so removing it from the view
    // breaks that link, and nulling the view field then drops this object's own reference. The
    // view fields are dereferenced without a null check, which holds because a constructed binding
    // has set every one of them.
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f0907ea.setOnClickListener(null);
    view7f0907ea = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0907e6.setOnClickListener(null);
    view7f0907e6 = null;
    view7f0907e0.setOnClickListener(null);
    view7f0907e0 = null;
    view7f09040d.setOnClickListener(null);
    view7f09040d = null;
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
    view7f090968.setOnClickListener(null);
    view7f090968 = null;
    view7f090467.setOnClickListener(null);
    view7f090467 = null;
    view7f0907f1.setOnClickListener(null);
    view7f0907f1 = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
