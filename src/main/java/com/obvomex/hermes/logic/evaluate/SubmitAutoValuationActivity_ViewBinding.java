/*
 * Binds the submit-valuation screen's views into the activity's fields and sends clicks on two
 * views to the activity's onClickView; unbind reverses all of it. Each view is looked up by id
 * under one root view, and cast when the field has a narrower type. Both click-wired views are
 * kept in private fields so unbind can later remove their listeners. The base binding is built
 * first and released last.
 */
package com.obvomex.hermes.logic.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SubmitAutoValuationActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private SubmitAutoValuationActivity target;

    private View btnToEvaluateView;
    private View llSubmitEvaluateConditionHintView;

    public SubmitAutoValuationActivity_ViewBinding(SubmitAutoValuationActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must exist somewhere
        // in the activity's inflated window.
        this(target, target.getWindow().getDecorView());
    }

    public SubmitAutoValuationActivity_ViewBinding(final SubmitAutoValuationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLayoutContent = Utils.findRequiredView(source, R.id.view_content, "field 'mLayoutContent'");
        target.mIvSubmitEvaluate = Utils.findRequiredViewAsType(source, R.id.iv_submit_evaluate, "field 'mIvSubmitEvaluate'", ImageView.class);
        target.mTvSubmitShopBrand = Utils.findRequiredViewAsType(source, R.id.tv_submit_shop_brand, "field 'mTvSubmitShopBrand'", TextView.class);
        target.mTvSubmitShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_submit_shop_title, "field 'mTvSubmitShopTitle'", TextView.class);
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout_select_condition, "field 'mTagLayout'", TagFlowLayout.class);
        target.mTagSelectOther = Utils.findRequiredViewAsType(source, R.id.tag_layout_select_other, "field 'mTagSelectOther'", TagFlowLayout.class);
        View view;
        // This button is both stored in a field and given a click handler, so it is fetched once
        // untyped and then cast. A missing id or wrong type throws here rather than at first use.
        view = Utils.findRequiredView(source, R.id.btn_to_evaluate, "field 'mBtnToEvaluate' and method 'onClickView'");
        target.mBtnToEvaluate = Utils.castView(view, R.id.btn_to_evaluate, "field 'mBtnToEvaluate'", Button.class);
        btnToEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_submit_evaluate_condition_hin, "method 'onClickView'");
        llSubmitEvaluateConditionHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitAutoValuationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutContent = null;
        target.mIvSubmitEvaluate = null;
        target.mTvSubmitShopBrand = null;
        target.mTvSubmitShopTitle = null;
        target.mTagLayout = null;
        target.mTagSelectOther = null;
        target.mBtnToEvaluate = null;
        // Listeners are removed before the stored views are dropped, because each anonymous
        // listener holds a reference to the activity.
        btnToEvaluateView.setOnClickListener(null);
        btnToEvaluateView = null;
        llSubmitEvaluateConditionHintView.setOnClickListener(null);
        llSubmitEvaluateConditionHintView = null;
        super.unbind();
    }
}
