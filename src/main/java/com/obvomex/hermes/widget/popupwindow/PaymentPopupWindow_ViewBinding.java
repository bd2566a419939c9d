/*
 * Binds a PaymentPopupWindow to its inflated layout. It finds eleven target fields by id and casts
 * them to their widget types. Ten views get a debouncing click listener, and every listener
 * forwards to the same target.onWindowClose. Two fields are display-only and get no listener. One
 * view gets a listener but has no field. unbind can run once: it clears the fields, then detaches
 * each remembered listener.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class PaymentPopupWindow_ViewBinding implements Unbinder {
    private PaymentPopupWindow target;

    /**
     * One field per clickable view, in binding order, kept only so unbind can detach its listener,
     * including the space view that has no target field.
     */
    private View view7f0902b3;
    private View view7f090779;
    private View view7f09010f;
    private View view7f09077b;
    private View view7f09010e;
    private View view7f0900a6;
    private View view7f09010d;
    private View view7f09049c;
    private View view7f090968;
    private View view7f090aec;

    /**
     * Every id below must be in source: a missing id makes findRequiredView throw, and a view of
     * the wrong class makes castView throw. Each message names the field and handler from its
     * description string.
     */
    public PaymentPopupWindow_ViewBinding(final PaymentPopupWindow target, View source) {
        this.target = target;

        View view;
        // Each clickable field follows the same steps: find the view, cast and assign it to the
        // target, remember it here, then attach a listener.
        view = Utils.findRequiredView(source, R.id.iv_add_service_window_close, "field 'mIvWindowClose' and method 'onWindowClose'");
        target.mIvWindowClose = Utils.castView(view, R.id.iv_add_service_window_close, "field 'mIvWindowClose'", ImageView.class);
        view7f0902b3 = view;
        // All ten listeners call the same onWindowClose(View), so the clicked view is its only
        // argument. For example, a tap on the pay button arrives with id
        // R.id.btn_add_service_immediate_pay.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        // Display-only: found and cast in one call with findRequiredViewAsType and given no
        // listener, so nothing is kept for unbind.
        target.mTvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_service_payment_price, "field 'mTvPaymentPrice'", TextView.class);
        // A tap on the coupon price text also goes to onWindowClose.
        view = Utils.findRequiredView(source, R.id.tv_add_service_coupon_price, "field 'mTvCouponPrice' and method 'onWindowClose'");
        target.mTvCouponPrice = Utils.castView(view, R.id.tv_add_service_coupon_price, "field 'mTvCouponPrice'", TextView.class);
        view7f090779 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        // A CheckBox toggles its own checked state before calling its click listener, so
        // onWindowClose sees the new state.
        view = Utils.findRequiredView(source, R.id.cb_add_service_use_balance, "field 'mCbUseBalance' and method 'onWindowClose'");
        target.mCbUseBalance = Utils.castView(view, R.id.cb_add_service_use_balance, "field 'mCbUseBalance'", CheckBox.class);
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_service_recharge, "field 'mTvServiceRecharge' and method 'onWindowClose'");
        target.mTvServiceRecharge = Utils.castView(view, R.id.tv_add_service_recharge, "field 'mTvServiceRecharge'", TextView.class);
        view7f09077b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        // The same applies to this checkbox, whose field name stands as given.
        view = Utils.findRequiredView(source, R.id.cb_add_service_pay_way, "field 'mCbPayWeixin' and method 'onWindowClose'");
        target.mCbPayWeixin = Utils.castView(view, R.id.cb_add_service_pay_way, "field 'mCbPayWeixin'", CheckBox.class);
        view7f09010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        // The pay button's tap also reaches onWindowClose, the same handler as closing.
        view = Utils.findRequiredView(source, R.id.btn_add_service_immediate_pay, "field 'mBtnImmediatePay' and method 'onWindowClose'");
        target.mBtnImmediatePay = Utils.castView(view, R.id.btn_add_service_immediate_pay, "field 'mBtnImmediatePay'", Button.class);
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        // The third checkbox, again toggled before onWindowClose runs.
        view = Utils.findRequiredView(source, R.id.cb_add_service_alipay, "field 'mCbAliPay' and method 'onWindowClose'");
        target.mCbAliPay = Utils.castView(view, R.id.cb_add_service_alipay, "field 'mCbAliPay'", CheckBox.class);
        view7f09010d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        // Display-only like the payment price, with no listener and no saved view.
        target.mIvSelectCoupons = Utils.findRequiredViewAsType(source, R.id.iv_add_service_coupon_hint, "field 'mIvSelectCoupons'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_quota_explain, "field 'mLlQuotaExplain' and method 'onWindowClose'");
        target.mLlQuotaExplain = Utils.castView(view, R.id.ll_quota_explain, "field 'mLlQuotaExplain'", LinearLayout.class);
        view7f09049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_test_float_button, "field 'mTextPayTestFloatButton' and method 'onWindowClose'");
        target.mTextPayTestFloatButton = Utils.castView(view, R.id.tv_pay_test_float_button, "field 'mTextPayTestFloatButton'", TextView.class);
        view7f090968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
        // Bound for its click only: the description names just the method, no target field is set,
        // and view7f090aec is its only reference.
        view = Utils.findRequiredView(source, R.id.view_payment_space, "method 'onWindowClose'");
        view7f090aec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWindowClose(v);
            }
        });
    }

    /**
     * Nulling target first makes a second call throw IllegalStateException instead of clearing
     * views twice.
     */
    @Override
    public void unbind() {
        PaymentPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is cleared, including the two display-only ones that had no listener.
        target.mIvWindowClose = null;
        target.mTvPaymentPrice = null;
        target.mTvCouponPrice = null;
        target.mCbUseBalance = null;
        target.mTvServiceRecharge = null;
        target.mCbPayWeixin = null;
        target.mBtnImmediatePay = null;
        target.mCbAliPay = null;
        target.mIvSelectCoupons = null;
        target.mLlQuotaExplain = null;
        target.mTextPayTestFloatButton = null;

        // Removing each listener drops the anonymous classes that captured target, so the views
        // stop referring to the popup.
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
        view7f090779.setOnClickListener(null);
        view7f090779 = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f09077b.setOnClickListener(null);
        view7f09077b = null;
        view7f09010e.setOnClickListener(null);
        view7f09010e = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f09010d.setOnClickListener(null);
        view7f09010d = null;
        view7f09049c.setOnClickListener(null);
        view7f09049c = null;
        view7f090968.setOnClickListener(null);
        view7f090968 = null;
        view7f090aec.setOnClickListener(null);
        view7f090aec = null;
    }
}
