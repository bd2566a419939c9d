/*
 * Shows a two-column grid of goods search results for a keyword or for a filter passed in the
 * intent, with a bar of sort, brand, category, price and filter entries above it. initData seeds
 * the shared mGoodsFilterModel from the intent, then getSearchData requests one page and, on
 * success, setData merges that page into mGoodsInfos and showData hands the list to the adapter.
 * The page counter and isFirst flag are shared by refresh, load more and the filter dialogs: page
 * 1 replaces the list, later pages append, and only the first page-one response fills the filter
 * option lists. Each filter change replaces or edits mGoodsFilterModel, restyles the bar and
 * restarts from page 1. When a first page has no goods, recommended goods fill the grid under a
 * no-goods header whose help-buy link needs a logged-in user.
 */
package com.obvomex.hermes.logic.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.LoginManager;
import cn.buding.common.net.LoginSuccessState;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.StringUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.FullScreenBaseActivity;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.home.adapter.GoodsListAdapter;
import com.obvomex.hermes.home.filter.FilterType;
import com.obvomex.hermes.home.filter.GoodsFilterDialog;
import com.obvomex.hermes.home.filter.GoodsFilterModel;
import com.obvomex.hermes.home.filter.GoodsFilterOptionsDialog;
import com.obvomex.hermes.home.model.GoodsFilterInfoBean;
import com.obvomex.hermes.home.model.HomeGoodsInfoBean;
import com.obvomex.hermes.home.model.OpecBrandBean;
import com.obvomex.hermes.home.model.SecondLevelCategoriyBean;
import com.obvomex.hermes.home.model.SortBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.search.model.GoodsSearchBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerViewSpanSize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the help-buy text in the inflated no-goods header,
 * which is not among the annotation-bound views; the bar and title views go through onViewClicked
 * instead.
 */
public class GoodsSearchResultActivity extends FullScreenBaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra keys written by the two start methods and read back in initData.
     */
    public static String GOODS_FILTER_SEARCH = "goods_filter_search";
    public static String SEARCH_KEY = "searcy_key";
    public static String MOST_SEARCHED_ID = "most_searched_id";
    @BindView(R.id.recyclerview_goods_list)
    XRecyclerViewSpanSize mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ib_titlebar_close)
    ImageButton ibTitlebarClose;
    @BindView(R.id.tv_input_search)
    TextView tvInputSearch;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_sort_image)
    ImageView ivSortImage;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.iv_brand_image)
    ImageView ivBrandImage;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.iv_category_image)
    ImageView ivCategoryImage;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_price_name)
    TextView tvPriceName;
    @BindView(R.id.iv_price_image)
    ImageView ivPriceImage;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_filter_name)
    TextView tvFilterName;
    @BindView(R.id.iv_filter_image)
    ImageView ivFilterImage;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_search_bar)
    LinearLayout mLayotuSearchBar;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_goods_list_float_button)
    ImageView mImageFloatButton;
    @BindView(R.id.ll_filter_container)
    LinearLayout mLayoutFilterContainer;

    /**
     * These header views belong to a separately inflated layout, so initView looks them up by hand
     * instead of binding them.
     */
    TextView tvHelpBuy;
    TextView tvRecommendTitle;
    private LinearLayout mLayoutNoGoods;
    private View mNoGoodsHeader;

    /**
     * One-based page sent with each request: load more increments it, refresh and every filter
     * change reset it to 1, and a failed load more rolls it back by one.
     */
    private int page = 1;
    /**
     * True until the first page-one response has filled the sort, brand and category option lists;
     * onLoadMore also clears it so later pages never refill them.
     */
    private boolean isFirst = true;
    private String mSearchKey;
    private GoodsListAdapter mGoodsListAdapter;

    /**
     * The query sent to the API. setSearchKey, the price toggle and each response's max_id change
     * it in place, while a confirmed filter dialog replaces it with the dialog's model.
     */
    private GoodsFilterModel mGoodsFilterModel = new GoodsFilterModel();

    private GoodsSearchBean mGoodsSearchBean;
    private GoodsFilterInfoBean mGoodsFilterInfoBean;
    private GoodsFilterDialog mGoodsFilterDialog;
    private GoodsFilterOptionsDialog mGoodsFilterOptionsDialog;
    private SecondLevelCategoriyBean mSecondLevelCategories;
    /**
     * Filter passed in the intent; initData copies its fields into mGoodsFilterModel once, and the
     * price toggle and the options dialog set it to null.
     */
    private GoodsFilterModel mNoShowGoodsFilterModel;

    private List<SortBean> mSorts = new ArrayList<>();
    private List<OpecBrandBean> mBrands = new ArrayList<>();
    private List<HomeGoodsInfoBean> mGoodsInfos = new ArrayList<>();
    private int mMostSearchedID;

    /**
     * Set when a page-one result held no goods and the list was filled with recommended goods
     * instead; showData uses it to show the no-goods header and to turn off load more.
     */
    private boolean isShowRecommend = false;

    /**
     * Keyword entry point; initData reads a missing id back as -1, and setSearchKey sends any id
     * of 0 or below as 0.
     */
    public static void start(Context context, String searchKey, int most_searched_id) {
        Intent intent = new Intent(context, GoodsSearchResultActivity.class);
        intent.putExtra(GoodsSearchResultActivity.SEARCH_KEY, searchKey);
        intent.putExtra(GoodsSearchResultActivity.MOST_SEARCHED_ID, most_searched_id);
        context.startActivity(intent);
    }

    /**
     * Filter entry point; the model is read back with getSerializableExtra, and its keyword and
     * most-searched id are used only because this path puts no SEARCH_KEY or MOST_SEARCHED_ID
     * extra.
     */
    public static void start(Context context, GoodsFilterModel filterModel) {
        Intent intent = new Intent(context, GoodsSearchResultActivity.class);
        intent.putExtra(GoodsSearchResultActivity.GOODS_FILTER_SEARCH, filterModel);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_result;
    }

    @Override
    protected int getStatusBarColorId() {
        return R.color.color_f8f8f8;
    }

    /**
     * Turns off the list's own pull refresh and load more so that only the SmartRefreshLayout
     * drives onRefresh and onLoadMore. The no-goods header is added as a list header with its
     * no-goods section hidden until showData decides to show it.
     */
    @Override
    protected void initView() {
        initLoadView(mRlContainer);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mNoGoodsHeader = LayoutInflater.from(this).inflate(R.layout.layout_search_no_goods, null);
        mLayoutNoGoods = (LinearLayout) mNoGoodsHeader.findViewById(R.id.ll_no_goods);
        tvHelpBuy = (TextView) mNoGoodsHeader.findViewById(R.id.tv_help_buy);
        tvRecommendTitle = (TextView) mNoGoodsHeader.findViewById(R.id.tv_recommend_title);
        tvHelpBuy.setOnClickListener(this);
        mLayoutNoGoods.setVisibility(View.GONE);
        mRecyclerView.addHeaderView(mNoGoodsHeader);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), DisplayUtils.dp2px(10f),0));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mGoodsListAdapter = new GoodsListAdapter(this);
        mRecyclerView.setAdapter(mGoodsListAdapter);
        // Shows the back-to-top button once the last visible position passes 20, so position 21
        // shows it and position 20 hides it again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager gridLayoutManager = ((GridLayoutManager) mRecyclerView.getLayoutManager());
                int lastVisiableItem = gridLayoutManager.findLastVisibleItemPosition();
                if (lastVisiableItem > 20) {
                    mImageFloatButton.setVisibility(View.VISIBLE);
                } else {
                    mImageFloatButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Intent extras are read before the passed-in filter so that explicit extras win, then the
     * first request runs without the loading dialog because the base page manager covers the
     * initial load.
     */
    @Override
    protected void initData() {
        mSearchKey = getIntent().getStringExtra(SEARCH_KEY);
        mMostSearchedID = getIntent().getIntExtra(MOST_SEARCHED_ID,-1);
        mNoShowGoodsFilterModel = (GoodsFilterModel) getIntent().getSerializableExtra(GOODS_FILTER_SEARCH);
        mGoodsFilterInfoBean = new GoodsFilterInfoBean();

        if (mNoShowGoodsFilterModel != null) {
            mGoodsFilterModel.setGoodsSource(mNoShowGoodsFilterModel.getGoodsSource());
            mGoodsFilterModel.setReal_category_ids(mNoShowGoodsFilterModel.getReal_category_ids());
            mGoodsFilterModel.setReal_brand_ids(mNoShowGoodsFilterModel.getReal_brand_ids());
            mGoodsFilterModel.setBrandID(mNoShowGoodsFilterModel.getBrandID());
            mGoodsFilterModel.setCategory_tab_category_config_id(mNoShowGoodsFilterModel.getCategory_tab_category_config_id());
            mGoodsFilterModel.setActivity_id(mNoShowGoodsFilterModel.getActivity_id());
            mGoodsFilterModel.setActivity_id_type(mNoShowGoodsFilterModel.getActivity_id_type());
            mGoodsFilterModel.setGoods_channels(mNoShowGoodsFilterModel.getGoods_channels());
            mGoodsFilterModel.setPriceOrder(mNoShowGoodsFilterModel.getPriceOrder());
            mGoodsFilterModel.setSortId(mNoShowGoodsFilterModel.getSortId());
            mGoodsFilterModel.setSell_ids(mNoShowGoodsFilterModel.getSell_ids());
            mGoodsFilterModel.setFiness_ids(mNoShowGoodsFilterModel.getFiness_ids());
            mGoodsFilterModel.setCategory_ids(mNoShowGoodsFilterModel.getCategory_ids());
            mGoodsFilterModel.setSize_ids(mNoShowGoodsFilterModel.getSize_ids());
            mGoodsFilterModel.setScopeID(mNoShowGoodsFilterModel.getScopeID());
            // Only a missing keyword extra (null) or a missing id extra (the -1 default) falls
            // back to the model's values.
            if (mSearchKey == null) mSearchKey = mNoShowGoodsFilterModel.getKeyword();
            if (mMostSearchedID == -1) mMostSearchedID = mNoShowGoodsFilterModel.getMost_searched_id();
            // max_id and module_goods_type start at 0 rather than being copied from the passed-in
            // model.
            mGoodsFilterModel.setMax_id(0);
            mGoodsFilterModel.setModule_goods_type(0);
        }

        setSearchKey();
        isFirst = true;
        getSearchData(false);
    }

    /**
     * An empty key leaves both the search text and the model's keyword as they were. The
     * most-searched id is clamped before it is sent, so -1 becomes 0 and 7 stays 7.
     */
    private void setSearchKey() {
        if (!TextUtils.isEmpty(mSearchKey)) {
            tvInputSearch.setText(mSearchKey);
            mGoodsFilterModel.setKeyword(mSearchKey);
        }
        mGoodsFilterModel.setMost_searched_id(mMostSearchedID <= 0 ? 0 : mMostSearchedID);
    }

    /**
     * Restarts from page 1 with the keyword reapplied; isFirst is not set back, so the filter
     * option lists from the first load stay in place.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        setSearchKey();
        getSearchData(false);
    }

    /**
     * isFirst is cleared so that the page-one branch of setData cannot rebuild the filters from
     * this response.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        isFirst = false;
        getSearchData(false);
    }

    /**
     * isAnimaLoading is true only for filter changes, which have no pull gesture indicator of
     * their own. On success the response's max_id is stored in the filter model so the next
     * request carries it.
     */
    private void getSearchData(boolean isAnimaLoading) {
        APIJob<GoodsSearchBean> goodsSearchJob = new APIJob<GoodsSearchBean>(APIHelper.getGoodsSearch(mGoodsFilterModel, page));
        if (isAnimaLoading) {
            mLoadingDialog.showLoading();
        }
        goodsSearchJob.whenCompleted(new Action1<GoodsSearchBean>() {
            @Override
            public void call(GoodsSearchBean goodsSearchBean) {
                mBasePageManager.showContent();
                mGoodsFilterModel.setMax_id(goodsSearchBean.getMax_id());
                mGoodsSearchBean = goodsSearchBean;
                mLoadingDialog.dissMissLoading();
                setData();
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mLoadingDialog.dissMissLoading();
                // A failed first page shows the error page. A failed later page rolls page back so
                // the next load more asks for the same page again: page 3 fails, page becomes 2,
                // and the next onLoadMore requests 3.
                if (page == 1) {
                    mSmartRefreshLayout.finishRefresh();
                    mBasePageManager.showError();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                    page--;
                    mBasePageManager.showContent();
                }
            }
        }).execute();
    }

    /**
     * A page-one response clears the list before adding goods, while later pages append to it;
     * mGoodsInfos is the same list object the adapter receives each time.
     */
    private void setData() {
        if (mGoodsSearchBean != null) {
            if (page == 1) {
                mSmartRefreshLayout.finishRefresh();
                mGoodsInfos.clear();

                if (isFirst) {
                    mSorts.clear();
                    mSorts.addAll(mGoodsSearchBean.getSorts());
                    mGoodsFilterInfoBean.setSorts(mSorts);

                    mBrands.clear();
                    mBrands.addAll(mGoodsSearchBean.getBrands());
                    mGoodsFilterInfoBean.setBrands(mBrands);

                    mSecondLevelCategories = mGoodsSearchBean.getSecond_level_categories();
                    mGoodsFilterInfoBean.setSecond_level_categories(mSecondLevelCategories);
                    setFilterData();
                    isFirst = false;

                    // Decided only on the first page-one response, so a later filter that returns
                    // nothing leaves the filter bar visible and usable.
                    if (mGoodsSearchBean.getGoods_infos().size() <= 0) {
                        mLayoutFilterContainer.setVisibility(View.GONE);
                    } else {
                        mLayoutFilterContainer.setVisibility(View.VISIBLE);
                    }
                }

                if (mGoodsSearchBean.getGoods_infos() != null) {
                    mGoodsInfos.addAll(mGoodsSearchBean.getGoods_infos());
                }

                // Reset on every page-one response so a previous empty result does not keep the
                // no-goods header on screen.
                isShowRecommend = false;
                //如果为空的话说明是在搜索没有商品。且为第一页显示无商品
                if (mGoodsInfos.size() == 0) {
                    isShowRecommend = true;
                    mGoodsInfos.addAll(mGoodsSearchBean.getRecommended_goods_infos());
                }

                showData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
                if (mGoodsSearchBean != null) {
                    if (mGoodsSearchBean.getGoods_infos() != null) {
                        mGoodsInfos.addAll(mGoodsSearchBean.getGoods_infos());
                    }
                    showData();
                }
            }

            // A page with 20 or more goods counts as full, so load more stays available; a page of
            // 12, or one with no goods list, marks the end with no more data.
            if (mGoodsSearchBean.getGoods_infos() != null && mGoodsSearchBean.getGoods_infos().size() >= 20) {
                mSmartRefreshLayout.resetNoMoreData();
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mBasePageManager.showError();
        }
    }

    /**
     * When no sort is chosen (id 0 or below), the first server sort becomes the default; with no
     * sorts at all, id 0 and the built-in label are used. The brand label is always reset to its
     * default text here.
     */
    private void setFilterData() {
        if (mGoodsFilterModel.getSortId() <= 0) {

            if (mSorts.size() >= 1) {
                SortBean sortBean = mSorts.get(0);
                mGoodsFilterModel.setSortId(sortBean.getId());
                mGoodsFilterModel.setSortName(sortBean.getSort_name());
            } else {
                mGoodsFilterModel.setSortId(0);
                mGoodsFilterModel.setSortName("综合");
            }
        }


        mGoodsFilterModel.setBrandID(mGoodsFilterModel.getBrandID());
        mGoodsFilterModel.setBrandName("品牌");//默认名称


        setFilterOptions();
    }

    /**
     * Restyles all five bar entries from the current model; runs after the first load and after
     * the drop-down dialog confirms.
     */
    private void setFilterOptions() {
        setSortFilter();
        setBrandFilterView();
        setCategoryFilterView();
        setPriceFilterView();
        setFilterOptionView();
    }

    /**
     * A category counts as chosen when the id string is not empty; its names are shortened by
     * StringUtils.getEllipsize with a limit of 3.
     */
    private void setCategoryFilterView() {
        if (TextUtils.isEmpty(mGoodsFilterModel.getCategoryIDS())) {
            tvCategoryName.setText("品类");
            tvCategoryName.setTextColor(ContextCompat.getColor(this, R.color.color_a1a1a1));
            ivCategoryImage.setImageResource(R.drawable.icon_filter_normal);
        } else {
            tvCategoryName.setText(StringUtils.getEllipsize(mGoodsFilterModel.getCategoryNames(), 3));
            tvCategoryName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivCategoryImage.setImageResource(R.drawable.icon_filter_select);
        }
    }

    /**
     * Recommended goods turn off load more only on page 1; any other case turns load more back on
     * and hides the no-goods section.
     */
    private void showData() {
        if (isShowRecommend && page == 1) {
            mSmartRefreshLayout.setEnableLoadMore(false);
            mLayoutNoGoods.setVisibility(View.VISIBLE);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(true);
            mLayoutNoGoods.setVisibility(View.GONE);
        }

        if (mGoodsListAdapter != null) {
            mGoodsListAdapter.setList(mGoodsInfos);
        }
    }

    /**
     * The float button first scrolls back 30dp, then smooth scrolls to position 0.
     */
    @OnClick({R.id.tv_input_search, R.id.ib_titlebar_close, R.id.ll_sort, R.id.ll_filter, R.id.ll_brand, R.id.ll_category, R.id.ll_price
            , R.id.iv_goods_list_float_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_input_search:
                startActivity(new Intent(GoodsSearchResultActivity.this, GoodsSearchActivity.class));
                break;
            case R.id.ib_titlebar_close:
                finish();
                break;
            case R.id.iv_goods_list_float_button:
                mRecyclerView.smoothScrollBy(0, DisplayUtils.dp2px(-30));
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.ll_sort:
                showFilterDialog(FilterType.SORT.value);
                break;
            case R.id.ll_brand:
                showFilterDialog(FilterType.BRAND.value);
                break;
            case R.id.ll_category:
                showFilterDialog(FilterType.CATEGORY.value);
                break;
            case R.id.ll_price:
                opreationPriceFilter();
                break;
            case R.id.ll_filter:
                showFilterOptionDialog();
                break;
        }
    }

    /**
     * Ignores taps while a drop-down is already showing. The dialog gets the option lists and the
     * current model, is as tall as the screen and drops down below the search bar. On confirm it
     * replaces the model, restyles every bar entry and restarts at page 1 with the loading dialog;
     * showFilterOption switches over to the options dialog.
     */
    private void showFilterDialog(int value) {
        if (mGoodsFilterDialog != null && mGoodsFilterDialog.isShowing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(GoodsFilterDialog.FILTER_TYPE, value);
        bundle.putSerializable(GoodsFilterDialog.FILTER_DATA, mGoodsFilterInfoBean);
        bundle.putSerializable(GoodsFilterDialog.FILTER_CURRENT_DATA, mGoodsFilterModel);

        int dialogHeight = DisplayUtils.getScreenHeight(this);
        mGoodsFilterDialog = new GoodsFilterDialog(this, bundle, dialogHeight);
        mGoodsFilterDialog.setOnFilterConfirm(new GoodsFilterDialog.OnFilterConfirmListener() {
            @Override
            public void onConfirm(GoodsFilterModel data) {
                mGoodsFilterDialog.dismiss();
                mGoodsFilterModel = data;
                setFilterOptions();
                page = 1;
                getSearchData(true);
            }

            @Override
            public void showFilterOption() {
                mGoodsFilterDialog.dismiss();
                showFilterOptionDialog();
            }
        });
        mGoodsFilterDialog.showAsDropDown(mLayotuSearchBar);
    }

    /**
     * Does nothing until a first page-one response has set mSecondLevelCategories, so the options
     * dialog cannot open before the first successful load, and does nothing while one is already
     * showing.
     */
    private void showFilterOptionDialog() {
        if (mSecondLevelCategories == null) {
            return;
        }

        if (mGoodsFilterOptionsDialog != null && mGoodsFilterOptionsDialog.getDialog() != null && mGoodsFilterOptionsDialog.getDialog().isShowing()) {
            return;
        }
        mGoodsFilterOptionsDialog = new GoodsFilterOptionsDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable(GoodsFilterOptionsDialog.FILTER_OPTIONS, mSecondLevelCategories);
        bundle.putSerializable(GoodsFilterOptionsDialog.FILTER_CURRENT_OPTIONS, mGoodsFilterModel);
        mGoodsFilterOptionsDialog.setArguments(bundle);

        mGoodsFilterOptionsDialog.show(getSupportFragmentManager(), "filter_options_dialog");
        mGoodsFilterOptionsDialog.setOnFilterOptionsListener(new GoodsFilterOptionsDialog.OnFilterOptionsListener() {
            @Override
            public void onConfirm(GoodsFilterModel data) {
                if (mNoShowGoodsFilterModel != null) {
                    mNoShowGoodsFilterModel = null;
                }
                mGoodsFilterOptionsDialog.dismiss();
                mGoodsFilterModel = data;
                setFilterOptionView();
                page = 1;
                getSearchData(true);
                mGoodsFilterOptionsDialog = null;
            }
        });
    }

    /**
     * Cycles the price order empty → asc → desc → empty, editing the model in place, and searches
     * again from page 1. Any other stored value is left unchanged but still triggers a new search.
     */
    private void opreationPriceFilter() {
        page = 1;
        if (mNoShowGoodsFilterModel != null) {
            mNoShowGoodsFilterModel = null;
        }
        if (TextUtils.isEmpty(mGoodsFilterModel.getPriceOrder())) {
            mGoodsFilterModel.setPriceOrder("asc");
        } else if (mGoodsFilterModel.getPriceOrder().equals("asc")) {
            mGoodsFilterModel.setPriceOrder("desc");
        } else if (mGoodsFilterModel.getPriceOrder().equals("desc")) {
            mGoodsFilterModel.setPriceOrder("");
        }
        setPriceFilterView();
        getSearchData(true);
    }

    /**
     * Always drawn in the selected style, since setFilterData makes sure a sort name is set before
     * this runs.
     */
    private void setSortFilter() {
        tvSortName.setText(mGoodsFilterModel.getSortName());
        tvSortName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        ivSortImage.setImageResource(R.drawable.icon_filter_select);
    }

    /**
     * A brand id of 0 means no brand is chosen, so the entry shows the default label in the
     * unselected style.
     */
    private void setBrandFilterView() {
        if (mGoodsFilterModel.getBrandID() == 0) {
            tvBrandName.setText("品牌");
            tvBrandName.setTextColor(ContextCompat.getColor(this, R.color.color_a1a1a1));
            ivBrandImage.setImageResource(R.drawable.icon_filter_normal);
        } else {
            tvBrandName.setText(StringUtils.getEllipsize(mGoodsFilterModel.getBrandName(),3));
            tvBrandName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivBrandImage.setImageResource(R.drawable.icon_filter_select);
        }
    }

    private void setPriceFilterView() {
        if (TextUtils.isEmpty(mGoodsFilterModel.getPriceOrder())) {
            tvPriceName.setTextColor(ContextCompat.getColor(this, R.color.color_a1a1a1));
            ivPriceImage.setImageResource(R.drawable.ic_icon_filter_price_nomal);
        } else if (mGoodsFilterModel.getPriceOrder().equals("asc")) {
            tvPriceName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivPriceImage.setImageResource(R.drawable.icon_filter_price_asc);

        } else if (mGoodsFilterModel.getPriceOrder().equals("desc")) {
            tvPriceName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivPriceImage.setImageResource(R.drawable.icon_filter_price_desc);
        }
    }


    /**
     * The filter entry is highlighted when any one of source, sell, finess, size or scope is set;
     * ids of 0 or below and empty id strings count as not set.
     */
    private void setFilterOptionView() {
        if (mGoodsFilterModel.getGoodsSource() <= 0
                && TextUtils.isEmpty(mGoodsFilterModel.getSellIDS())
                && TextUtils.isEmpty(mGoodsFilterModel.getFinessIDS())
                && TextUtils.isEmpty(mGoodsFilterModel.getSizeIDS())
                && mGoodsFilterModel.getScopeID() <= 0) {
            tvFilterName.setTextColor(ContextCompat.getColor(this, R.color.color_a1a1a1));
            ivFilterImage.setImageResource(R.drawable.icon_shaixuan_nomal);
        } else {
            tvFilterName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivFilterImage.setImageResource(R.drawable.icon_shaixuan_select);
        }
    }

    /**
     * A logged-in user is taken to a link chosen by LocalConfigs.isOnline and opened through
     * UrlJumpPageUtils. Without a user it starts login and registers a login callback.
     */
    private void toJumpHelpBuy() {
        if (LoginActivity.getUserInfoBean(this) != null) {
            String url = (LocalConfigs.isOnline() ? "https://short.example/3a" : "https://short.example/38");
            UrlJumpPageUtils.getInstance().jumpLogic(this, url);

        } else {
            LoginActivity.toJumpLogin();
            // retry the jump once the user has logged in
            LoginManager.getInstance().setStateCallback(new LoginSuccessState() {
                @Override
                public void onLoginSuccess() {
                    toJumpHelpBuy();
                }
            });
        }
    }

    /**
     * Only the help-buy text from the no-goods header is routed here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_help_buy:
                toJumpHelpBuy();
                break;
        }
    }
}
