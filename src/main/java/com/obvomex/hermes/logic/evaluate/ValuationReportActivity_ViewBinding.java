/*
 * Binds the views of the valuation report screen into ValuationReportActivity's fields, wires its
 * two buttons to the activity's onClick, and undoes all of it in unbind. The constructor looks up
 * each view by id inside a source view. When a required view is missing or has the wrong type, the
 * ButterKnife Utils helpers fail straight away. The two clickable views are kept in fields here
 * because unbind needs them to detach their listeners after the activity's own fields are nulled.
 * unbind may run only once, and it ends by handing over to the base binding.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.ValuationArcView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.obvomex.hermes.widget.autopoll.AutoPollRecyclerView;

public class ValuationReportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ValuationReportActivity target;

    private View evaluateAgainView;
    private View evaluateToSellView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set before this constructor runs.
     */
    public ValuationReportActivity_ViewBinding(ValuationReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ValuationReportActivity_ViewBinding(final ValuationReportActivity target, View source) {
        super(target, source);

        // Kept so unbind can clear the same activity's fields; a null value here also marks the
        // binding as already cleared.
        this.target = target;

        target.mValuationArcView = Utils.findRequiredViewAsType(source, R.id.arcview_evaluate_paper, "field 'mValuationArcView'", ValuationArcView.class);
        target.mTvPaperReduceMoney = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_paper_reduce_money, "field 'mTvPaperReduceMoney'", TextView.class);
        target.mIvEvaluatePaperPhoto = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_paper_photo, "field 'mIvEvaluatePaperPhoto'", ImageView.class);
        target.mTvPaperShopBrand = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_paper_shop_brand, "field 'mTvPaperShopBrand'", TextView.class);
        target.mTvPaperShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_paper_shop_title, "field 'mTvPaperShopTitle'", TextView.class);

        // Looked up as a plain View first, so the same instance can be cast into the field and
        // also kept for removing its listener later.
        View evaluateAgainButton = Utils.findRequiredView(source, R.id.btn_evaluate_again, "field 'mBtnEvaluateAgain' and method 'onClick'");
        target.mBtnEvaluateAgain = Utils.castView(evaluateAgainButton, R.id.btn_evaluate_again, "field 'mBtnEvaluateAgain'", TextView.class);
        evaluateAgainView = evaluateAgainButton;
        // DebouncingOnClickListener drops rapid repeated taps, so only the first click in a burst
        // reaches onClick. Both buttons share that one handler, which has to tell them apart by
        // the view it is passed.
        evaluateAgainButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View evaluateToSellButton = Utils.findRequiredView(source, R.id.btn_evaluate_to_sell, "field 'mBtnEvaluateToSell' and method 'onClick'");
        target.mBtnEvaluateToSell = Utils.castView(evaluateToSellButton, R.id.btn_evaluate_to_sell, "field 'mBtnEvaluateToSell'", TextView.class);
        evaluateToSellView = evaluateToSellButton;
        evaluateToSellButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mLayoutSaleOrderMessage = Utils.findRequiredViewAsType(source, R.id.ll_sale_order_message, "field 'mLayoutSaleOrderMessage'", LinearLayout.class);
        target.mRecyclerSaleOrderMessage = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_message, "field 'mRecyclerSaleOrderMessage'", AutoPollRecyclerView.class);
        target.mTextHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTextHint'", TextView.class);
        target.mTextSaleSubsidyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_sale_subsidy_coupon, "field 'mTextSaleSubsidyCoupon'", TextView.class);
    }

    @Override
    public void unbind() {
        ValuationReportActivity target = this.target;
        // A second call finds target null and throws, instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mValuationArcView = null;
        target.mTvPaperReduceMoney = null;
        target.mIvEvaluatePaperPhoto = null;
        target.mTvPaperShopBrand = null;
        target.mTvPaperShopTitle = null;
        target.mBtnEvaluateAgain = null;
        target.mBtnEvaluateToSell = null;
        target.mLayoutSaleOrderMessage = null;
        target.mRecyclerSaleOrderMessage = null;
        target.mTextHint = null;
        target.mTextSaleSubsidyCoupon = null;

        // Listeners are cleared so these views stop holding the anonymous listeners, which
        // reference the activity.
        evaluateAgainView.setOnClickListener(null);
        evaluateAgainView = null;
        evaluateToSellView.setOnClickListener(null);
        evaluateToSellView = null;

        super.unbind();
    }
}
