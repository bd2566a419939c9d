/*
 * Binds the views of a SaleHomeOldView from a source view hierarchy into the target's fields and
 * sends clicks from five of them to the target's single onClick method. The constructor does the
 * lookups and attaches the listeners. It keeps each clickable view in its own field so that unbind
 * can detach the listener later. unbind then clears both the target fields and the listeners, and
 * it can run only once per binding.
 */
package com.obvomex.hermes.logic.consignment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.buding.common.widget.BaseScrollView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.autopoll.AutoPollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the target until unbind and keeps one field per view that has a click listener, because
 * unbind must reach those views after the target's own fields are nulled.
 */
public class SaleHomeOldView_ViewBinding implements Unbinder {
    private SaleHomeOldView target;

    private View viewLlConsignmentTop;

    private View viewIvPlatformIntroduction;

    private View viewTvConsignmentValuation;

    private View viewTvConsignmentSale;

    private View viewLlQuestionMore;

    public SaleHomeOldView_ViewBinding(final SaleHomeOldView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the source hierarchy or the view
        // has a different type, so a layout change fails here at bind time rather than later as a
        // null field.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", RelativeLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mSaleHomeBanner = Utils.findRequiredViewAsType(source, R.id.banner_sale_home_fragment, "field 'mSaleHomeBanner'", Banner.class);
        target.mRecyclerViewMessage = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_message, "field 'mRecyclerViewMessage'", AutoPollRecyclerView.class);
        target.mRlSaleStep = Utils.findRequiredViewAsType(source, R.id.rl_sale_step, "field 'mRlSaleStep'", LinearLayout.class);
        target.mLayoutSaleRanking = Utils.findRequiredViewAsType(source, R.id.ll_sale_ranking, "field 'mLayoutSaleRanking'", LinearLayout.class);
        // Views that need both a field and a listener are found once and then cast separately, so
        // the same instance is stored and receives the listener; the description text names both
        // uses for the error message.
        view = Utils.findRequiredView(source, R.id.ll_consignment_top, "field 'mLayoutConsignmentTop' and method 'onClick'");
        target.mLayoutConsignmentTop = Utils.castView(view, R.id.ll_consignment_top, "field 'mLayoutConsignmentTop'", LinearLayout.class);
        viewLlConsignmentTop = view;
        // The debouncing listener drops a second click that arrives before it re-enables itself,
        // so a rapid double tap reaches onClick only once; the target tells sources apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerConsignmentTop = Utils.findRequiredViewAsType(source, R.id.rv_consignment_top, "field 'mRecyclerConsignmentTop'", EmptyRecyclerView.class);
        target.mLayoutPlatformIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_platform_introduction, "field 'mLayoutPlatformIntroduction'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_platform_introduction, "field 'mImagePlatformIntroduction' and method 'onClick'");
        target.mImagePlatformIntroduction = Utils.castView(view, R.id.iv_platform_introduction, "field 'mImagePlatformIntroduction'", ImageView.class);
        viewIvPlatformIntroduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'mLayoutQuestion'", LinearLayout.class);
        target.mRecyclerViewQuestion = Utils.findRequiredViewAsType(source, R.id.recycler_question, "field 'mRecyclerViewQuestion'", EmptyRecyclerView.class);
        target.mSaleStepBanner = Utils.findRequiredViewAsType(source, R.id.banner_sale_step, "field 'mSaleStepBanner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.tv_consignment_valuation, "field 'mConsignmentValuation' and method 'onClick'");
        target.mConsignmentValuation = Utils.castView(view, R.id.tv_consignment_valuation, "field 'mConsignmentValuation'", TextView.class);
        viewTvConsignmentValuation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consignment_sale, "field 'mConsignmentSale' and method 'onClick'");
        target.mConsignmentSale = Utils.castView(view, R.id.tv_consignment_sale, "field 'mConsignmentSale'", TextView.class);
        viewTvConsignmentSale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.content_scrollview, "field 'verticalScrollView'", BaseScrollView.class);
        // This view has no field on the target, only the click hookup, so it is kept solely in
        // viewLlQuestionMore for unbind.
        view = Utils.findRequiredView(source, R.id.ll_question_more, "method 'onClick'");
        viewLlQuestionMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SaleHomeOldView target = this.target;
        // Calling unbind a second time finds target already null and throws, because the first
        // call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that any later call fails fast.
        this.target = null;

        target.mLayout = null;
        target.mSmartRefreshLayout = null;
        target.mSaleHomeBanner = null;
        target.mRecyclerViewMessage = null;
        target.mRlSaleStep = null;
        target.mLayoutSaleRanking = null;
        target.mLayoutConsignmentTop = null;
        target.mRecyclerConsignmentTop = null;
        target.mLayoutPlatformIntroduction = null;
        target.mImagePlatformIntroduction = null;
        target.mLayoutQuestion = null;
        target.mRecyclerViewQuestion = null;
        target.mSaleStepBanner = null;
        target.mConsignmentValuation = null;
        target.mConsignmentSale = null;
        target.verticalScrollView = null;

        // Each anonymous listener captures the target, so removing the listeners stops the views
        // from keeping the target reachable after unbind.
        viewLlConsignmentTop.setOnClickListener(null);
        viewLlConsignmentTop = null;
        viewIvPlatformIntroduction.setOnClickListener(null);
        viewIvPlatformIntroduction = null;
        viewTvConsignmentValuation.setOnClickListener(null);
        viewTvConsignmentValuation = null;
        viewTvConsignmentSale.setOnClickListener(null);
        viewTvConsignmentSale = null;
        viewLlQuestionMore.setOnClickListener(null);
        viewLlQuestionMore = null;
    }
}
