/*
 * Binds each view of the valuation home layout to its activity field by id and routes clicks on
 * the step row to the activity's onClick. unbind clears the fields and the listener, and a second
 * call throws. A required view missing from the layout makes binding fail with an error that names
 * the field.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.autopoll.AutoPollRecyclerView;
import com.youth.banner.Banner;

public class ValuationHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ValuationHomeActivity target;

    private View valuationStepView;

    public ValuationHomeActivity_ViewBinding(ValuationHomeActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ValuationHomeActivity_ViewBinding(ValuationHomeActivity target, View root) {
        // Binds the base activity's views before this screen's own.
        super(target, root);

        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(root, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(root, R.id.banner_valuation_home_banner, "field 'mBanner'", Banner.class);
        target.mTextContenttext = Utils.findRequiredViewAsType(root, R.id.tv_content_text, "field 'mTextContenttext'", TextView.class);
        target.mRvEvaluateCategroy = Utils.findRequiredViewAsType(root, R.id.rv_valuation_home_categroy, "field 'mRvEvaluateCategroy'", EmptyRecyclerView.class);
        // The description names both the field and the click method so a missing view reports
        // both.
        View view = Utils.findRequiredView(root, R.id.ll_valuation_step, "field 'mValuationStep' and method 'onClick'");
        target.mValuationStep = Utils.castView(view, R.id.ll_valuation_step, "field 'mValuationStep'", LinearLayout.class);
        // Kept so unbind can remove the click listener later.
        valuationStepView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mOrderMessage = Utils.findRequiredViewAsType(root, R.id.ll_order_message, "field 'mOrderMessage'", LinearLayout.class);
        target.mRecyclerViewMessage = Utils.findRequiredViewAsType(root, R.id.recyclerview_order_message, "field 'mRecyclerViewMessage'", AutoPollRecyclerView.class);
        target.mImageAdvantage = Utils.findRequiredViewAsType(root, R.id.iv_valuation_advantage, "field 'mImageAdvantage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ValuationHomeActivity target = this.target;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so any repeated call is detected by the check above.
        this.target = null;

        target.mLayout = null;
        target.mBanner = null;
        target.mTextContenttext = null;
        target.mRvEvaluateCategroy = null;
        target.mValuationStep = null;
        target.mOrderMessage = null;
        target.mRecyclerViewMessage = null;
        target.mImageAdvantage = null;


        // Removing the listener drops the view's link back to the activity through the click
        // callback.
        valuationStepView.setOnClickListener(null);
        valuationStepView = null;

        super.unbind();
    }
}
