/*
 * Binds the order-pay-success screen's views and click handlers onto an OrderPaySuccessActivity,
 * on top of whatever ConfirmPaySuccessActivity_ViewBinding binds first. The constructor looks up
 * each view by id under the source view and stores it in the activity's fields. Four of these
 * views send their clicks to the activity's single onClick, which has to tell them apart by the
 * clicked view. unbind undoes all of this and then calls the superclass unbind, and it throws if
 * it is called a second time.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;

public class OrderPaySuccessActivity_ViewBinding extends ConfirmPaySuccessActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, and its null value is how a repeated unbind is
     * detected.
     */
    private OrderPaySuccessActivity target;

    /**
     * These views received click listeners and are kept so that unbind can detach them; for the
     * two buttons this is the only reference held, since the activity has no field for them.
     */
    private View view7f090488;
    private View view7f09033d;
    private View view7f0900b0;
    private View view7f0900b1;

    /**
     * Looks up views under the window's decor view, so the activity's layout must already be set,
     * or the required lookups fail.
     */
    public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
        // The superclass binds its own fields first; if one of its lookups throws, none of this
        // class's views are bound.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source tree, and the description
        // string is what that error message names.
        view = Utils.findRequiredView(source, R.id.ll_pay_success_send_coupons, "field 'mLlSuccessCouponContainer' and method 'onClick'");
        target.mLlSuccessCouponContainer = Utils.castView(view, R.id.ll_pay_success_send_coupons, "field 'mLlSuccessCouponContainer'", LinearLayout.class);
        view7f090488 = view;
        // The debouncing listener ignores repeat clicks that come in rapid succession, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_success_notify, "field 'mIvSuccessNotify' and method 'onClick'");
        target.mIvSuccessNotify = Utils.castView(view, R.id.iv_pay_success_notify, "field 'mIvSuccessNotify'", ImageView.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two are bound as fields only and get no click handling.
        target.mLlNotifyContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_success_notify_container, "field 'mLlNotifyContainer'", LinearLayout.class);
        target.mSvPayContainer = Utils.findRequiredViewAsType(source, R.id.sv_pay_success_container, "field 'mSvPayContainer'", ScrollView.class);
        // The back-home and my-order buttons are bound for clicks alone, with no field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.btn_confirm_pay_back_home, "method 'onClick'");
        view7f0900b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_pay_my_order, "method 'onClick'");
        view7f0900b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPaySuccessActivity target = this.target;
        // A second unbind call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that any later unbind hits the check above.
        this.target = null;

        target.mLlSuccessCouponContainer = null;
        target.mIvSuccessNotify = null;
        target.mLlNotifyContainer = null;
        target.mSvPayContainer = null;

        // Each listener is removed before its reference is dropped, because each anonymous
        // listener captures the activity.
        view7f090488.setOnClickListener(null);
        view7f090488 = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f0900b0.setOnClickListener(null);
        view7f0900b0 = null;
        view7f0900b1.setOnClickListener(null);
        view7f0900b1 = null;

        // Superclass bindings are released last, which reverses the order used in the constructor.
        super.unbind();
    }
}
