/*
 * Looks up an activity's views under a root view, stores them in the activity's fields and sends
 * clicks on five of them to the activity's single onClick method, using ButterKnife's lookup
 * helpers. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor lets the base binding run first, then fills this activity's fields. Each view that
 * gets a listener is also kept in a field here, so unbind can detach that listener later. unbind
 * may be called only once: it clears this class's work and then delegates to the base.
 */
package com.obvomex.hermes.logic.evaluate.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ReExpressAcrivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ReExpressAcrivity target;

    /**
     * These hold the views that received click listeners, one per listener, so unbind can remove
     * each listener, including the one on the time-hint icon, which has no field in the activity.
     */
    private View view7f090669;
    private View view7f09066b;
    private View view7f090a1e;
    private View view7f0900f3;
    private View view7f090380;

    public ReExpressAcrivity_ViewBinding(ReExpressAcrivity target) {
        // Required lookups throw IllegalStateException when an id is not found under the root, so
        // the activity's content must already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReExpressAcrivity_ViewBinding(final ReExpressAcrivity target, View source) {
        // The base binding runs first, so its bindings exist before this class adds its own;
        // unbind undoes them in the reverse order.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field if the view is
        // missing or has another type; this hint is looked up by tv_top_hint, not the id the
        // fragment binding uses.
        target.mTvSfTopDeliveryHint = Utils.findRequiredViewAsType(source, R.id.tv_top_hint, "field 'mTvSfTopDeliveryHint'", TextView.class);
        // A view that is both a field and a click target is looked up once without a type and then
        // cast, so the activity's field, the retained field and the listener all refer to the same
        // instance.
        view = Utils.findRequiredView(source, R.id.rl_sf_add_pick_address_container, "field 'mRlAddPickAddressContainer' and method 'onClick'");
        target.mRlAddPickAddressContainer = Utils.castView(view, R.id.rl_sf_add_pick_address_container, "field 'mRlAddPickAddressContainer'", RelativeLayout.class);
        view7f090669 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled; every listener passes the clicked view to the same onClick, which has to tell
        // the views apart itself, for example by id.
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
        // Stored as a plain View, so this lookup checks only that the view exists, not its type.
        target.protectLine = Utils.findRequiredView(source, R.id.line_middle_in_protect, "field 'protectLine'");
        target.mSvSfDelivery = Utils.findRequiredViewAsType(source, R.id.sv_sf_delivery, "field 'mSvSfDelivery'", ScrollView.class);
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
        
        target.mTvProtectPrice = Utils.findRequiredViewAsType(source, R.id.tv_protect_price, "field 'mTvProtectPrice'", TextView.class);
        target.mTvProtectPay = Utils.findRequiredViewAsType(source, R.id.tv_protect_pay, "field 'mTvProtectPay'", TextView.class);
        target.clProtectInfo = Utils.findRequiredViewAsType(source, R.id.cl_protect_info, "field 'clProtectInfo'", ConstraintLayout.class);
        // The time-hint icon gets a listener but no field in the activity, so the only reference
        // to it is the retained view below.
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
        ReExpressAcrivity target = this.target;
        // Calling unbind a second time fails here, before anything is cleared again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvSfTopDeliveryHint = null;
        target.mRlAddPickAddressContainer = null;
        target.mRlEditAddressContainer = null;
        target.mTvSfDeliveryPickerName = null;
        target.mTvSfDeliveryPickPhone = null;
        target.mTvSfDeliveryDetailAddress = null;
        target.mTvSfDeliveryTime = null;
        target.mTvSfDeliveryConditionHint = null;
        target.protectLine = null;
        target.mSvSfDelivery = null;
        target.mBtnSfDeliveryOrder = null;
        target.mRSfDeliveryBottomContainer = null;
        target.mTvProtectPrice = null;
        target.mTvProtectPay = null;
        target.clProtectInfo = null;
        // Each anonymous listener holds the activity, so the listeners are removed here; otherwise
        // the views would keep the activity reachable after unbind.
        view7f090669.setOnClickListener(null);
        view7f090669 = null;
        view7f09066b.setOnClickListener(null);
        view7f09066b = null;
        view7f090a1e.setOnClickListener(null);
        view7f090a1e = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f090380.setOnClickListener(null);
        view7f090380 = null;

        // The base unbind runs last, after this class has cleared its own state.
        super.unbind();
    }
}
