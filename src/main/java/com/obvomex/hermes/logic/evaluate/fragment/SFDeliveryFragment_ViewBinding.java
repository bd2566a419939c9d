/*
 * Looks up a fragment's views under a given root view, stores them in the fragment's fields and
 * sends clicks on twelve of them to the fragment's single onClick method. It implements Unbinder
 * directly, so it has one constructor and no base binding, and the caller must supply the root
 * view. The constructor does all lookups in order and throws at the first view that is missing or
 * has the wrong type. unbind may be called once: it nulls the fragment's fields and then removes
 * every listener.
 */
package com.obvomex.hermes.logic.evaluate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class SFDeliveryFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, and that null is how a
     * repeated unbind call is detected.
     */
    private SFDeliveryFragment target;

    /**
     * These twelve fields hold the views that received click listeners, one per listener. unbind
     * uses them to remove each listener, including those on the two views that have no field in
     * the fragment.
     */
    private View view7f090669;
    private View view7f09066b;
    private View view7f090a1e;
    private View view7f090125;
    private View view7f090126;
    private View view7f0900f3;
    private View view7f090a1f;
    private View view7f090123;
    private View view7f090124;
    private View view7f090968;
    private View view7f0900f2;
    private View view7f090380;

    /**
     * If a lookup throws, no binding is returned, so the fields and listeners set before the
     * failure stay in place and cannot be cleared through unbind.
     */
    public SFDeliveryFragment_ViewBinding(final SFDeliveryFragment target, View source) {
        this.target = target;

        View view;
        // The top hint is looked up by tv_sf_delivery_hint; the activity binding uses another id
        // for a field of the same name.
        target.mTvSfTopDeliveryHint = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_hint, "field 'mTvSfTopDeliveryHint'", TextView.class);
        // The view is looked up once without a type and then cast, so the fragment's field, the
        // retained field and the listener all share one instance.
        view = Utils.findRequiredView(source, R.id.rl_sf_add_pick_address_container, "field 'mRlAddPickAddressContainer' and method 'onClick'");
        target.mRlAddPickAddressContainer = Utils.castView(view, R.id.rl_sf_add_pick_address_container, "field 'mRlAddPickAddressContainer'", RelativeLayout.class);
        view7f090669 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled; each listener passes the clicked view to the fragment's one onClick, which must
        // tell the views apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sf_delivery_edit_address_container, "field 'mRlEditAddressContainer' and method 'onClick'");
        target.mRlEditAddressContainer = Utils.castView(view, R.id.rl_sf_delivery_edit_address_container, "field 'mRlEditAddressContainer'", RelativeLayout.class);
        view7f09066b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSfDeliveryPickerName = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_picker_name, "field 'mTvSfDeliveryPickerName'", TextView.class);
        target.mTvSfDeliveryPickPhone = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_picker_phone, "field 'mTvSfDeliveryPickPhone'", TextView.class);
        target.mTvSfDeliveryDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_picker_detail_address, "field 'mTvSfDeliveryDetailAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sf_delivery_time, "field 'mTvSfDeliveryTime' and method 'onClick'");
        target.mTvSfDeliveryTime = Utils.castView(view, R.id.tv_sf_delivery_time, "field 'mTvSfDeliveryTime'", TextView.class);
        view7f090a1e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvSfDeliveryConditionHint = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_condition_hint, "field 'mTvSfDeliveryConditionHint'", TextView.class);
        // The two value checkboxes use click listeners, not checked-change listeners, so only taps
        // reach onClick; calling setChecked from code does not.
        view = Utils.findRequiredView(source, R.id.cb_sf_delivery_value_no, "field 'mCbSfDeliveryValueNo' and method 'onClick'");
        target.mCbSfDeliveryValueNo = Utils.castView(view, R.id.cb_sf_delivery_value_no, "field 'mCbSfDeliveryValueNo'", CheckBox.class);
        view7f090125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_sf_delivery_value_yes, "field 'mCbSfDeliveryValueYes' and method 'onClick'");
        target.mCbSfDeliveryValueYes = Utils.castView(view, R.id.cb_sf_delivery_value_yes, "field 'mCbSfDeliveryValueYes'", CheckBox.class);
        view7f090126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The price field, the payment text views and the containers get no listeners; their
        // contents and visibility are left to the fragment.
        target.mEdtInputPrice = Utils.findRequiredViewAsType(source, R.id.edt_sf_delivery_input_price, "field 'mEdtInputPrice'", EditText.class);
        target.mTvSfDeliveryPayment = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_payment, "field 'mTvSfDeliveryPayment'", TextView.class);
        target.mTvSfPaymentNumber = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_payment_number, "field 'mTvSfPaymentNumber'", TextView.class);
        // The scroll view is stored with a type check, so a layout that uses another view class
        // under this id fails here.
        target.mSvSfDelivery = Utils.findRequiredViewAsType(source, R.id.sv_sf_delivery, "field 'mSvSfDelivery'", ScrollView.class);
        target.mRlSfDeliveryPriceContainer = Utils.findRequiredViewAsType(source, R.id.rl_sf_delivery_price, "field 'mRlSfDeliveryPriceContainer'", RelativeLayout.class);
        target.mLlSfNeedPaymentContainer = Utils.findRequiredViewAsType(source, R.id.ll_sf_need_payment, "field 'mLlSfNeedPaymentContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_sf_delivery_order, "field 'mBtnSfDeliveryOrder' and method 'onClick'");
        target.mBtnSfDeliveryOrder = Utils.castView(view, R.id.btn_sf_delivery_order, "field 'mBtnSfDeliveryOrder'", Button.class);
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRSfDeliveryBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_sf_delivery_bottom_container, "field 'mRSfDeliveryBottomContainer'", RelativeLayout.class);
        target.mLlSfAgreeMent = Utils.findRequiredViewAsType(source, R.id.ll_sf_agreement, "field 'mLlSfAgreeMent'", LinearLayout.class);
        // The agreement checkbox has no listener, unlike its text label below, so toggling it
        // never reaches onClick; its state can only be read from the field.
        target.mCbSfUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_sf_user_agreement, "field 'mCbSfUserAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_sf_user_agreement, "field 'mTvSfUserAgreement' and method 'onClick'");
        target.mTvSfUserAgreement = Utils.castView(view, R.id.tv_sf_user_agreement, "field 'mTvSfUserAgreement'", TextView.class);
        view7f090a1f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both payment checkboxes send clicks to onClick; nothing here stops both from being
        // checked at once, so any choice between them is up to the fragment.
        view = Utils.findRequiredView(source, R.id.cb_sf_delivery_pay_alipay, "field 'mCbpayAli' and method 'onClick'");
        target.mCbpayAli = Utils.castView(view, R.id.cb_sf_delivery_pay_alipay, "field 'mCbpayAli'", CheckBox.class);
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_sf_delivery_pay_weixin, "field 'mCbPayWeiXin' and method 'onClick'");
        target.mCbPayWeiXin = Utils.castView(view, R.id.cb_sf_delivery_pay_weixin, "field 'mCbPayWeiXin'", CheckBox.class);
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvShopPhoto = Utils.findRequiredViewAsType(source, R.id.iv_sf_delivery_shop_photo, "field 'mIvShopPhoto'", ImageView.class);
        target.mTvShopBrand = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_shop_brand, "field 'mTvShopBrand'", TextView.class);
        target.mTvShopCategory = Utils.findRequiredViewAsType(source, R.id.tv_sf_delivery_shop_catgory, "field 'mTvShopCategory'", TextView.class);
        target.mRlShopInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_sf_shop_info_container, "field 'mRlShopInfoContainer'", RelativeLayout.class);
        // This text view is both a field and a click target, like the other views looked up
        // without a type above.
        view = Utils.findRequiredView(source, R.id.tv_pay_test_float_button, "field 'mTextPayTestFloatButton' and method 'onClick'");
        target.mTextPayTestFloatButton = Utils.castView(view, R.id.tv_pay_test_float_button, "field 'mTextPayTestFloatButton'", TextView.class);
        view7f090968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm-and-order button has a listener but no field in the fragment, so the only
        // reference to it is the retained view.
        view = Utils.findRequiredView(source, R.id.btn_sf_delivery_confirm_and_order, "method 'onClick'");
        view7f0900f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The time-hint icon is bound the same way, for clicks only, and is retained just so
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_sf_delivery_time_hint, "method 'onClick'");
        view7f090380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SFDeliveryFragment target = this.target;
        // A second unbind call throws here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled first, so it no longer holds views from the layout that
        // was bound.
        target.mTvSfTopDeliveryHint = null;
        target.mRlAddPickAddressContainer = null;
        target.mRlEditAddressContainer = null;
        target.mTvSfDeliveryPickerName = null;
        target.mTvSfDeliveryPickPhone = null;
        target.mTvSfDeliveryDetailAddress = null;
        target.mTvSfDeliveryTime = null;
        target.mTvSfDeliveryConditionHint = null;
        target.mCbSfDeliveryValueNo = null;
        target.mCbSfDeliveryValueYes = null;
        target.mEdtInputPrice = null;
        target.mTvSfDeliveryPayment = null;
        target.mTvSfPaymentNumber = null;
        target.mSvSfDelivery = null;
        target.mRlSfDeliveryPriceContainer = null;
        target.mLlSfNeedPaymentContainer = null;
        target.mBtnSfDeliveryOrder = null;
        target.mRSfDeliveryBottomContainer = null;
        target.mLlSfAgreeMent = null;
        target.mCbSfUserAgreement = null;
        target.mTvSfUserAgreement = null;
        target.mCbpayAli = null;
        target.mCbPayWeiXin = null;
        target.mIvShopPhoto = null;
        target.mTvShopBrand = null;
        target.mTvShopCategory = null;
        target.mRlShopInfoContainer = null;
        target.mTextPayTestFloatButton = null;

        // Each anonymous listener holds the fragment, so all twelve are removed; there is no base
        // binding to delegate to afterwards.
        view7f090669.setOnClickListener(null);
        view7f090669 = null;
        view7f09066b.setOnClickListener(null);
        view7f09066b = null;
        view7f090a1e.setOnClickListener(null);
        view7f090a1e = null;
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
        view7f090126.setOnClickListener(null);
        view7f090126 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f090a1f.setOnClickListener(null);
        view7f090a1f = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f090968.setOnClickListener(null);
        view7f090968 = null;
        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
        view7f090380.setOnClickListener(null);
        view7f090380 = null;
    }
}
