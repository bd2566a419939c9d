/*
 * Binds the discount screen's views to its fields and routes clicks on the agreement link, pay
 * button, both channel boxes and the quota explanation row to disscountConfirmPay. Each of these
 * clickable views is also kept in its own field so that unbind can detach its listener. unbind
 * clears the fields and listeners and then runs the base unbind; a second call throws
 * IllegalStateException.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class RechargeDiscountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeDiscountActivity target;

  private View view7f09083a;

  private View view7f0900b7;

  private View view7f090120;

  private View view7f09011f;

  private View view7f09049c;

  @UiThread
  public RechargeDiscountActivity_ViewBinding(RechargeDiscountActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDiscountActivity_ViewBinding(final RechargeDiscountActivity target, View source) {
    // The base binding runs first, so fields declared in the base activity are bound before this
    // screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type, so a layout change without matching field changes fails at bind time, not at first
    // use.
    target.mTvDiscountMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_discount_money_number, "field 'mTvDiscountMoneyNumber'", TextView.class);
    target.mTvDiscountGiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_discount_give_number, "field 'mTvDiscountGiveNumber'", TextView.class);
    target.mCbChooseAgreement = Utils.findRequiredViewAsType(source, R.id.cb_discount_master_bao_agreement, "field 'mCbChooseAgreement'", CheckBox.class);
    // The description names both the field and the method, so a missing-view error says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_discount_master_agreement, "field 'mTvDiscountAgreement' and method 'disscountConfirmPay'");
    target.mTvDiscountAgreement = Utils.castView(view, R.id.tv_discount_master_agreement, "field 'mTvDiscountAgreement'", TextView.class);
    view7f09083a = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap calls disscountConfirmPay only once; on the pay button that means one
    // confirm request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disscountConfirmPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discount_confirm_pay, "field 'mBtnConfirmPay' and method 'disscountConfirmPay'");
    target.mBtnConfirmPay = Utils.castView(view, R.id.btn_discount_confirm_pay, "field 'mBtnConfirmPay'", Button.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disscountConfirmPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_recharge_weixin, "field 'mCbWeixin' and method 'disscountConfirmPay'");
    target.mCbWeixin = Utils.castView(view, R.id.cb_recharge_weixin, "field 'mCbWeixin'", CheckBox.class);
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disscountConfirmPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_recharge_alipay, "field 'mCbAlipay' and method 'disscountConfirmPay'");
    target.mCbAlipay = Utils.castView(view, R.id.cb_recharge_alipay, "field 'mCbAlipay'", CheckBox.class);
    view7f09011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disscountConfirmPay(p0);
      }
    });
    target.mTvRechageDiscountHint = Utils.findRequiredViewAsType(source, R.id.tv_recharge_discount, "field 'mTvRechageDiscountHint'", TextView.class);
    // The quota row has no field and is bound only for its click; the view is still stored so that
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_quota_explain, "method 'disscountConfirmPay'");
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disscountConfirmPay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeDiscountActivity target = this.target;
    // Unbinding twice is rejected, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDiscountMoneyNumber = null;
    target.mTvDiscountGiveNumber = null;
    target.mCbChooseAgreement = null;
    target.mTvDiscountAgreement = null;
    target.mBtnConfirmPay = null;
    target.mCbWeixin = null;
    target.mCbAlipay = null;
    target.mTvRechageDiscountHint = null;

    // Clearing each listener drops the anonymous listener's reference to target, so the views no
    // longer keep the activity reachable.
    view7f09083a.setOnClickListener(null);
    view7f09083a = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f09011f.setOnClickListener(null);
    view7f09011f = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;

    super.unbind();
  }
}
