/*
 * Binds RechargeSuccessActivity's annotated view fields and wires its three buttons to the
 * activity's onClick, then undoes all of it in unbind. The one-argument constructor binds against
 * the window's decor view. The two-argument one looks up each id under source, and Utils throws
 * when a view is missing or has the wrong type. Each button view is kept in its own field so
 * unbind can detach its listener. unbind clears the activity fields, listeners and target, then
 * the base bindings, and a second call throws IllegalStateException.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;

public class RechargeSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RechargeSuccessActivity target;

    private View lookBalanceView;

    private View backHomeView;

    private View rechargeCompleteView;

    public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity activity) {
        // The decor view is the root of the whole window, so every id in the activity layout can
        // be found under it.
        this(activity, activity.getWindow().getDecorView());
    }

    public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity activity, View source) {
        // The base binding runs first, with the same activity and source, before this class fills
        // its own fields.
        super(activity, source);

        this.target = activity;

        activity.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        activity.mIvRechargeSuccIcon = Utils.findRequiredViewAsType(source, R.id.iv_recharge_success_icon, "field 'mIvRechargeSuccIcon'", ImageView.class);
        activity.mTvRechargeSuccNumber = Utils.findRequiredViewAsType(source, R.id.tv_recharge_succ_total_number, "field 'mTvRechargeSuccNumber'", TextView.class);

        // The description string names the field and method, so the exception thrown for a missing
        // id says which binding failed.
        View view = Utils.findRequiredView(source, R.id.btn_recharge_success_look_balance, "field 'mBtnSuccessLookBalance' and method 'onClick'");
        activity.mBtnSuccessLookBalance = Utils.castView(view, R.id.btn_recharge_success_look_balance, "field 'mBtnSuccessLookBalance'", TextView.class);
        lookBalanceView = view;
        // ButterKnife's debouncing listener drops a click that comes before the previous one is
        // re-enabled on the main thread, so a quick double tap starts only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, and onClick switches on its id.
                activity.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.btn_recharge_success_back_home, "field 'mBtnSuccessBackHome' and method 'onClick'");
        activity.mBtnSuccessBackHome = Utils.castView(view, R.id.btn_recharge_success_back_home, "field 'mBtnSuccessBackHome'", TextView.class);
        backHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.btn_recharge_success_complete, "field 'mBtnRechargeComplete' and method 'onClick'");
        activity.mBtnRechargeComplete = Utils.castView(view, R.id.btn_recharge_success_complete, "field 'mBtnRechargeComplete'", TextView.class);
        rechargeCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });


        // The container has no listener, so it needs no field of its own for unbind.
        activity.mRlSuccJumpContainer = Utils.findRequiredViewAsType(source, R.id.ll_recharge_succ_jump_container, "field 'mRlSuccJumpContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RechargeSuccessActivity activity = this.target;
        // A null target marks a binding that has already been cleared.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.mTextTitle = null;
        activity.mIvRechargeSuccIcon = null;
        activity.mTvRechargeSuccNumber = null;
        activity.mBtnSuccessLookBalance = null;
        activity.mBtnSuccessBackHome = null;
        activity.mBtnRechargeComplete = null;
        activity.mRlSuccJumpContainer = null;

        // The anonymous listeners capture the activity, so they are removed here to drop those
        // references from the views.
        lookBalanceView.setOnClickListener(null);
        this.lookBalanceView = null;

        backHomeView.setOnClickListener(null);
        this.backHomeView = null;

        rechargeCompleteView.setOnClickListener(null);
        this.rechargeCompleteView = null;


        // Base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
