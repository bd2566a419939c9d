/*
 * Builds the sale home screen inside a fragment's container. The constructor inflates the layout,
 * binds its views and sets up two vertical lists, one of primary categories and one of questions.
 * setData stores a ValuationSaleInfo in mSaleInfo, stops the pull-to-refresh indicator and shows
 * or hides the step image and each section according to what the info holds. The handlers for list
 * items, the notice row, the valuation entry and the more-questions row read from mSaleInfo, so
 * they act on whatever setData last received. A pull to refresh only posts a RefreshSaleHomeEvent;
 * the indicator keeps running until setData is called again.
 */
package com.obvomex.hermes.logic.consignment.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.util.DisplayUtils;
import cn.buding.common.widget.BaseScrollView;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.logic.consignment.adapter.ConsignmentQuestionAdapter;
import com.obvomex.hermes.logic.consignment.adapter.SaleHomeCategoryAdapter;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleHomeEvent;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.consignment.model.SaleQuestion;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleInfo;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.LoadStepImageUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * 变卖
 */
public class SaleHomeNewView implements OnRefreshListener {
    /**
     * Taken from the fragment at construction; when it is null, init builds nothing and the bound
     * view fields stay null.
     */
    private Context mContext;
    private BaseLazyFragment mFragment;
    private View mView;
    private ViewGroup mContainerView;
    private SaleHomeCategoryAdapter mSaleHomeCategoryAdapter;
    private ConsignmentQuestionAdapter mQuestionAdapter;
    /**
     * Last value given to setData; both adapters are filled from its lists and the item click
     * handlers index into those same lists by adapter position, so the two must stay in step.
     */
    private ValuationSaleInfo mSaleInfo;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.content_scrollview)
    BaseScrollView mScrollView;
    @BindView(R.id.ll_sale_notice)
    LinearLayout mLayoutSaleNotice;
    @BindView(R.id.ll_sale)
    LinearLayout mLayoutSaleCategory;
    @BindView(R.id.image_sale_step)
    ImageView mImageSaleStep;
    @BindView(R.id.recycler_sale)
    EmptyRecyclerView mSaleRecyclerView;
    @BindView(R.id.ll_question)
    LinearLayout mLayoutQuestion;
    @BindView(R.id.recycler_question)
    EmptyRecyclerView mQuestionRecyclerView;
    private BaseScrollView.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * Passing null changes nothing, so a listener set earlier stays on the scroll view;
     * mScrollView must already be bound by init.
     */
    public void setOnScrollChangedListener(BaseScrollView.OnScrollChangedListener onScrollChangedListener) {
        mOnScrollChangedListener = onScrollChangedListener;
        if (null != mOnScrollChangedListener) {
            mScrollView.setOnScrollChangedListener(mOnScrollChangedListener);
        }
    }

    public SaleHomeNewView(BaseLazyFragment fragment, ViewGroup container) {
        mFragment = fragment;
        mContainerView = container;
        // getContext returns null while the fragment is detached, and init then returns without
        // inflating anything.
        mContext = mFragment.getContext();
        init();
    }

    /**
     * Does nothing when init never inflated the layout.
     */
    public void setVisiable(int visiable) {
        if (mView != null) {
            mView.setVisibility(visiable);
        }
    }

    private void init() {
        if (mContext == null) {
            return;
        }
        // Inflated without a parent and then added with MATCH_PARENT frame params, so the view
        // fills the container regardless of the layout root's own params.
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_sale_home_new, null);
        mContainerView.addView(mView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Binding has to come before initView, which uses every bound field.
        ButterKnife.bind(this, mView);
        initView();
    }

    private void initView() {
        // Load-more is switched off, so only a pull down reaches onRefresh.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSaleRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                List<ValuationPrimaryCategory> categoryList = mSaleInfo.getPrimary_categories();
                // Returns when the list is missing or the position is past its end, e.g. position
                // 3 with 3 categories.
                if (categoryList == null || categoryList.size() <= postion) {
                    return;
                }
                toJumpSale(categoryList.get(postion));
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // White divider of getPixel(mContext, 1) between category rows; the question list below
        // uses 14.
        mSaleRecyclerView.addItemDecoration(new DefaultItemDecoration(androidx.core.content.ContextCompat.getColor(mContext, R.color.white), 0, DisplayUtils.getPixel(mContext, 1)));
        mSaleRecyclerView.setLayoutManager(layoutManager);
        mSaleHomeCategoryAdapter = new SaleHomeCategoryAdapter(mContext);
        mSaleRecyclerView.setAdapter(mSaleHomeCategoryAdapter);

        mQuestionRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No info or no questions means the tap is ignored.
                if (mSaleInfo == null || mSaleInfo.getQuestions() == null) {
                    return;
                }
                SaleQuestion question = mSaleInfo.getQuestions().get(position);
                if (question != null) {
                    // Questions without a URL are neither counted in statistics nor opened.
                    if (!TextUtils.isEmpty(question.getUrl())) {
                        HashMap<String, String> map = new HashMap<>();
                        // Position sent with the statistics event is 1-based: tapping the first
                        // question records 1.
                        map.put("位置", "" + (position + 1));
                        StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0305, map);
                        UrlJumpPageUtils.getInstance().jumpLogic(view, mContext, question.getUrl(), null, null);
                    }
                }
            }
        });
        LinearLayoutManager questionLayoutManager = new LinearLayoutManager(mContext);
        questionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mQuestionRecyclerView.addItemDecoration(new DefaultItemDecoration(androidx.core.content.ContextCompat.getColor(mContext, R.color.white), 0, DisplayUtils.getPixel(mContext, 14)));
        mQuestionRecyclerView.setLayoutManager(questionLayoutManager);
        mQuestionAdapter = new ConsignmentQuestionAdapter(mContext);
        mQuestionRecyclerView.setAdapter(mQuestionAdapter);
    }

    public void setData(ValuationSaleInfo valuationSaleInfo) {
        mSaleInfo = valuationSaleInfo;
        // Runs before the null check so the refresh indicator stops even when no info arrived.
        mSmartRefreshLayout.finishRefresh();
        // Null info hides the whole screen; a later non-null call or setVisiable shows it again.
        if (mSaleInfo != null) {
            mView.setVisibility(View.VISIBLE);
            String imageUrl = mSaleInfo.getNew_business_process_image_url_v2();
            // The step image is shown only for a non-empty URL and is removed from layout
            // otherwise.
            if (!TextUtils.isEmpty(imageUrl)) {
                mImageSaleStep.setVisibility(View.VISIBLE);
                LoadStepImageUtil.loadForImage(mContext, imageUrl, mImageSaleStep);
            } else {
                mImageSaleStep.setVisibility(View.GONE);
            }
            setSaleCategory();
            setQuestion();
        } else {
            mView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化分类
     */
    private void setSaleCategory() {
        // The section is shown only when the list has at least one item; a null or empty list
        // hides it rather than showing an empty list.
        if (mSaleInfo.getPrimary_categories() != null && mSaleInfo.getPrimary_categories().size() > 0) {
            mLayoutSaleCategory.setVisibility(View.VISIBLE);
            mSaleHomeCategoryAdapter.upData(mSaleInfo.getPrimary_categories());
        } else {
            mLayoutSaleCategory.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化问题和答案
     */
    private void setQuestion() {
        if (mSaleInfo.getQuestions() != null && mSaleInfo.getQuestions().size() > 0) {
            mLayoutQuestion.setVisibility(View.VISIBLE);
            // The adapter receives the info's UI version along with the questions.
            mQuestionAdapter.upData(mSaleInfo.getQuestions(), mSaleInfo.getUi_version());
        } else {
            mLayoutQuestion.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the submit model with the tapped category preselected and category change allowed,
     * then hands it to UrlJumpPageUtils to open the sale submit page.
     */
    private void toJumpSale(ValuationPrimaryCategory valuationPrimaryCategory) {
        RecycleSaleModel recycleSaleModel = new RecycleSaleModel();
        recycleSaleModel.setValuationPrimaryCategory(valuationPrimaryCategory);
        recycleSaleModel.setCanModifyCategory(true);
        UrlJumpPageUtils.getInstance().toJumpSaleSubmit(mContext, recycleSaleModel);
    }

    @OnClick({R.id.ll_sale_notice, R.id.valuation, R.id.ll_question_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.valuation:
                Intent intent = new Intent(mContext, ValuationHomeActivity.class);
                // The type extra carries OrderType.VALUATION's value to the started activity.
                intent.putExtra("type", OrderType.VALUATION.value());
                mContext.startActivity(intent);
                break;
            case R.id.ll_sale_notice:
                // The event is recorded on every tap, even when there is no URL to open.
                StatisticsUtil.pushEvent(mContext, StatisticsEventID.BDS0439);
                if (mSaleInfo != null && !TextUtils.isEmpty(mSaleInfo.getBusiness_process_url())) {
                    UrlJumpPageUtils.getInstance().jumpLogic(mLayoutSaleNotice, mContext, mSaleInfo.getBusiness_process_url(), null, null);
                }
                break;
            case R.id.ll_question_more:
                // Uses the URL of the first question, if it has one.
                SaleQuestion question = mSaleInfo.getQuestions().get(0);
                if (question != null) {
                    if (!TextUtils.isEmpty(question.getUrl())) {
                        UrlJumpPageUtils.getInstance().jumpLogic(view, mContext, question.getUrl(), null, null);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Posts to the default EventBus and loads nothing here; the indicator stops when setData
        // next runs.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSaleHomeEvent());
    }
}
