/*
 * Wires the confirm-success screen's views to its activity: the constructor finds the info text
 * and both buttons by id, stores them in the activity's fields, and sends clicks on either button
 * to the activity's onClick, which tells them apart by view id. The button views are also kept
 * here so unbind can detach their listeners. unbind nulls the target first, so calling it twice
 * throws.
 */
package com.obvomex.hermes.logic.repairplan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class ConfirmPaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ConfirmPaySuccessActivity target;

    private View viewBackHome;
    private View viewMyOrder;

    public ConfirmPaySuccessActivity_ViewBinding(ConfirmPaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity is final so the anonymous listeners below can call it.
     */
    public ConfirmPaySuccessActivity_ViewBinding(final ConfirmPaySuccessActivity activity, View source) {
        super(activity, source);

        this.target = activity;

        activity.mTvPaySuccessInfo = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pay_success_info, "field 'mTvPaySuccessInfo'", TextView.class);
        View viewBackHome = Utils.findRequiredView(source, R.id.btn_confirm_pay_back_home, "field 'mBtnLeft' and method 'onClick'");
        activity.mBtnLeft = (Button) Utils.castView(viewBackHome, R.id.btn_confirm_pay_back_home, "field 'mBtnLeft'", Button.class);
        this.viewBackHome = viewBackHome;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onClick twice for one press.
        viewBackHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        View viewMyOrder = Utils.findRequiredView(source, R.id.btn_confirm_pay_my_order, "field 'mBtnRight' and method 'onClick'");
        activity.mBtnRight = Utils.castView(viewMyOrder, R.id.btn_confirm_pay_my_order, "field 'mBtnRight'", Button.class);
        this.viewMyOrder = viewMyOrder;
        viewMyOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPaySuccessInfo = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;

        // Listeners are removed so the views no longer hold the activity through them.
        viewBackHome.setOnClickListener(null);
        viewBackHome = null;
        viewMyOrder.setOnClickListener(null);
        viewMyOrder = null;

        super.unbind();
    }
}
