/*
 * Shows a two-column grid of goods from a paged search and lets the user narrow it by keyword,
 * sort, brand, category, price order and filter options. All query parameters live in one
 * GoodsFilterModel, which APIHelper.getGoodsSearch takes together with the current page number.
 * getSearchData runs that request and passes the response to setData, which replaces the list on
 * page 1 and appends to it on later pages. The first page-1 response also supplies the sort, brand
 * and category choices that the filter dialogs receive, guarded by the isFirst flag. Dialog
 * confirmations replace or edit the model, refresh the filter bar and request page 1 again. When
 * page 1 has no matches, recommended goods fill the grid under a no-results header.
 */
package com.obvomex.hermes.logic.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.util.StringUtils;
import cn.buding.common.widget.DelImageView;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.FullScreenBaseActivity;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.base.listener.SimpleTextWatcher;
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
 * Screen opened by either start overload. The keyword path and the filter-model path share the
 * same loading, paging and filter-bar code once initData has turned the launch extras into
 * mGoodsFilterModel.
 */
public class HomeGoodsSearchResultActivity extends FullScreenBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Intent extra keys. Each start overload sets only its own keys, so initData reads all three
     * and gets null, or -1 for the id, for those that are absent.
     */
    public static String SEARCH_KEY = "searcy_key";
    public static String MOST_SEARCHED_ID = "most_searched_id";
    public static String GOODS_FILTER_SEARCH = "goods_filter_search";

    @BindView(R.id.ib_titlebar_close)
    ImageButton ibTitlebarClose;
    @BindView(R.id.et_input_search)
    EditText etInputSearch;
    @BindView(R.id.recyclerview_goods_list)
    XRecyclerViewSpanSize mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.iv_category_image)
    ImageView ivCategoryImage;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.iv_brand_image)
    ImageView ivBrandImage;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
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
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_sort_image)
    ImageView ivSortImage;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_goods_list_float_button)
    ImageView mImageFloatButton;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.ll_search_bar)
    LinearLayout mLayotuSearchBar;
    @BindView(R.id.ll_filter_container)
    LinearLayout mLayoutFilterContainer;
    @BindView(R.id.img_delete)
    DelImageView mDelImageView;

    /**
     * Part of the no-results header. showData makes it visible only when page 1 is showing
     * recommended goods.
     */
    private LinearLayout mLayoutNoGoods;
    TextView tvRecommendTitle;
    TextView tvHelpBuy;

    /**
     * 1-based page index sent with each request. onLoadMore raises it before the request, and the
     * error path lowers it again, so a failed load-more asks for the same page on the next
     * attempt.
     */
    private int page = 1;
    /**
     * True while the next page-1 response should rebuild the sort, brand and category choices and
     * the filter bar. It is set at launch and on each new keyword. setData clears it after
     * loading, and onLoadMore clears it too.
     */
    private boolean isFirst = true;
    private int mMostSearchedID;
    private String mSearchKey;
    /**
     * Model passed by the filter-search start overload. initData copies selected fields from it
     * into mGoodsFilterModel. The price and filter-option actions set it back to null.
     */
    private GoodsFilterModel mNoShowGoodsFilterModel;

    /**
     * Single source of query parameters. The filter dialogs replace this reference with the model
     * they return, so any other code holding the old object would no longer see the active query.
     */
    private GoodsFilterModel mGoodsFilterModel = new GoodsFilterModel();
    private List<SortBean> mSorts = new ArrayList<>();
    private List<OpecBrandBean> mBrands = new ArrayList<>();
    private SecondLevelCategoriyBean mSecondLevelCategories;
    private GoodsSearchBean mGoodsSearchBean;
    private GoodsListAdapter mGoodsListAdapter;
    /**
     * Backing list handed to the adapter. It is cleared on page 1 and appended to on later pages,
     * and it may hold recommended goods instead of search results.
     */
    private List<HomeGoodsInfoBean> mGoodsInfos = new ArrayList<>();
    private GoodsFilterDialog mGoodsFilterDialog;
    private GoodsFilterOptionsDialog mGoodsFilterOptionsDialog;
    private View mNoGoodsHeader;
    /**
     * True when page 1 had no search results and mGoodsInfos holds recommended goods instead.
     */
    private boolean isShowRecommend = false;
    /**
     * Choices for GoodsFilterDialog. It is filled from the first page-1 response and passed into
     * the dialog's bundle on every open.
     */
    private GoodsFilterInfoBean mGoodsFilterInfoBean;
    private int moduleGoodsType;

    /**
     * Keyword launch. setSearchKey later sends any mostSearchedID of 0 or below as 0.
     */
    public static void start(Context context, String searchKey, int mostSearchedID) {
        Intent intent = new Intent(context, HomeGoodsSearchResultActivity.class);
        intent.putExtra(SEARCH_KEY, searchKey);
        intent.putExtra(MOST_SEARCHED_ID, mostSearchedID);
        context.startActivity(intent);
    }

    /**
     * Filter launch. The model travels as a Serializable extra, and initData reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, GoodsFilterModel filterModel) {
        Intent intent = new Intent(context, HomeGoodsSearchResultActivity.class);
        intent.putExtra(GOODS_FILTER_SEARCH, filterModel);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_home_search_result;
    }

    @Override
    protected int getStatusBarColorId() {
        return R.color.color_f8f8f8;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh and load-more are driven by SmartRefreshLayout, so the recycler view's
        // own versions of both are switched off to avoid two competing indicators.
        initLoadView(mRlContainer);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        etInputSearch.setOnEditorActionListener(this);

        // Shows the clear button only while the field has text. Pressing it empties the field,
        // which hides the button again through this same watcher.
        etInputSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                super.onTextChanged(s, start, before, count);
                String input = etInputSearch.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    mDelImageView.setVisibility(View.VISIBLE);
                } else {
                    mDelImageView.setVisibility(View.GONE);
                }
            }
        });
        etInputSearch.setFocusable(true);
        // Header shown above the list when the search has no results
        mNoGoodsHeader = LayoutInflater.from(this).inflate(R.layout.layout_search_no_goods, null);
        mLayoutNoGoods = mNoGoodsHeader.findViewById(R.id.ll_no_goods);
        tvHelpBuy = mNoGoodsHeader.findViewById(R.id.tv_help_buy);
        tvRecommendTitle = mNoGoodsHeader.findViewById(R.id.tv_recommend_title);
        tvHelpBuy.setOnClickListener(this);

        // Hidden until showData finds a recommendation-only first page. The header view itself
        // stays attached.
        mLayoutNoGoods.setVisibility(View.GONE);
        mRecyclerView.addHeaderView(mNoGoodsHeader);
        // Two goods per row, with white 10dp spacing from the decoration below.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), DisplayUtils.dp2px(10), 0));
        mGoodsListAdapter = new GoodsListAdapter(this);
        mRecyclerView.setAdapter(mGoodsListAdapter);

        // Shows the back-to-top button once the last visible position passes 20, and hides it
        // again when the user scrolls back above that.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                int position = gridLayoutManager.findLastVisibleItemPosition();
                if (position > 20) {
                    mImageFloatButton.setVisibility(View.VISIBLE);
                } else {
                    mImageFloatButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // With the filter launch, the key is null and the id falls back to -1, which setSearchKey
        // normalises to 0.
        mSearchKey = getIntent().getStringExtra(SEARCH_KEY);
        mMostSearchedID = getIntent().getIntExtra(MOST_SEARCHED_ID, -1);
        mNoShowGoodsFilterModel = (GoodsFilterModel) getIntent().getSerializableExtra(GOODS_FILTER_SEARCH);
        mGoodsFilterInfoBean = new GoodsFilterInfoBean();
        // Only these fields are carried over, so the sort, price order and keyword start empty.
        // max_id is reset to 0 before the first request, and each later response overwrites it.
        if (mNoShowGoodsFilterModel != null) {
            mGoodsFilterModel.setGoodsSource(mNoShowGoodsFilterModel.getGoodsSource());
            mGoodsFilterModel.setReal_category_ids(mNoShowGoodsFilterModel.getReal_category_ids());
            mGoodsFilterModel.setReal_brand_ids(mNoShowGoodsFilterModel.getReal_brand_ids());
            mGoodsFilterModel.setBrandID(mNoShowGoodsFilterModel.getBrandID());
            mGoodsFilterModel.setCategory_tab_category_config_id(mNoShowGoodsFilterModel.getCategory_tab_category_config_id());
            mGoodsFilterModel.setActivity_id(mNoShowGoodsFilterModel.getActivity_id());
            mGoodsFilterModel.setActivity_id_type(mNoShowGoodsFilterModel.getActivity_id_type());
            mGoodsFilterModel.setGoods_channels(mNoShowGoodsFilterModel.getGoods_channels());
            mGoodsFilterModel.setMax_id(0);
            mGoodsFilterModel.setModule_goods_type(mNoShowGoodsFilterModel.getModule_goods_type());
        }
        // isFirst is set so the first response loads the filter choices. The request runs without
        // the modal loading dialog.
        setSearchKey();
        isFirst = true;
        getSearchData(false);
    }

    /**
     * An empty key leaves the model's keyword unchanged. The id is clamped, so -1 becomes 0 and 7
     * stays 7.
     */
    private void setSearchKey() {
        if (!TextUtils.isEmpty(mSearchKey)) {
            etInputSearch.setText(mSearchKey);
            mGoodsFilterModel.setKeyword(mSearchKey);
        }
        int mostID = mMostSearchedID <= 0 ? 0 : mMostSearchedID;
        mGoodsFilterModel.setMost_searched_id(mostID);
    }

    /**
     * Pull-to-refresh restarts at page 1 and applies the last submitted key (at first the launching
     * intent's) and the intent's most-searched id again. isFirst is left unchanged, so the filter
     * options are not reloaded.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        setSearchKey();
        getSearchData(false);
    }

    /**
     * Requests the next page. Clearing isFirst means a later pull-to-refresh will not rebuild the
     * filter choices.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        isFirst = false;
        getSearchData(false);
    }

    /**
     * The modal loading dialog is shown only for user-triggered changes such as a filter, price or
     * keyword. Paging and refresh rely on the refresh layout's own indicators. Dismissing is
     * called on both outcomes, even when the dialog was never shown.
     */
    private void getSearchData(boolean isLoading) {
        APIJob<GoodsSearchBean> mGoodsSearchAPIJob = new APIJob<>(APIHelper.getGoodsSearch(mGoodsFilterModel, page));
        if (isLoading) {
            mLoadingDialog.showLoading();
        }
        mGoodsSearchAPIJob.whenCompleted(new Action1<GoodsSearchBean>() {
            @Override
            public void call(GoodsSearchBean goodsSearchBean) {
                mBasePageManager.showContent();
                // The response's max_id is stored in the model that the next request is built
                // from.
                mGoodsFilterModel.setMax_id(goodsSearchBean.getMax_id());
                mGoodsSearchBean = goodsSearchBean;
                mLoadingDialog.dissMissLoading();
                setData();
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mLoadingDialog.dissMissLoading();
                // A failed first page replaces the screen with the error view. A failed later page
                // keeps the loaded goods and steps the page back: if page 3 fails, page returns to
                // 2 and the next load-more asks for 3 again.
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

    private void setData() {

        if (mGoodsSearchBean != null) {
            // Page 1 comes from launch, refresh, a filter or price change, or a new keyword, so
            // the old list is dropped before the new goods are added.
            if (page == 1) {
                mSmartRefreshLayout.finishRefresh();
                mGoodsInfos.clear();
                // The filter choices and the filter bar's visibility are decided only here, from
                // the first response. The bar is hidden when that response has no matching goods.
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
                    if (mGoodsSearchBean.getGoods_infos().size() <= 0) {
                        mLayoutFilterContainer.setVisibility(View.GONE);
                    } else {
                        mLayoutFilterContainer.setVisibility(View.VISIBLE);
                    }
                }
                if (mGoodsSearchBean.getGoods_infos() != null) {
                    mGoodsInfos.addAll(mGoodsSearchBean.getGoods_infos());
                }
                // Fallback for an empty first page. Recommended goods fill the grid, and the flag
                // makes showData show the no-results header and stop paging.
                isShowRecommend = false;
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
            // A page with 20 or more goods is treated as possibly followed by more. For example,
            // 20 keeps load-more open, while 13, or a null list, marks the end.
            if (mGoodsSearchBean.getGoods_infos() != null) {
                if (mGoodsSearchBean.getGoods_infos().size() >= 20) {
                    mSmartRefreshLayout.resetNoMoreData();
                    mSmartRefreshLayout.finishLoadMore();
                } else {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A null response is shown as the error page, whatever the page number.
            mBasePageManager.showError();
        }

    }

    /**
     * Picks a default sort only when none is chosen yet (id 0 or below). It takes the first server
     * sort, or id 0 with a fixed label when the server sent none. The brand label is reset to its
     * fixed text before the whole bar is redrawn.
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
        mGoodsFilterModel.setBrandName("品牌");

        setFilterOptions();
    }

    /**
     * Redraws all five filter bar entries from the current model. It runs after a filter dialog
     * confirm because that dialog may change any of them.
     */
    private void setFilterOptions() {
        setSortFilter();
        setBrandFilterView();
        setCategoryFilterView();
        setPriceFilterView();
        setFilterOptionView();
    }

    /**
     * Category counts as selected when the model's category id string is non-empty. Its names are
     * shortened with StringUtils.getEllipsize and a limit of 3.
     */
    private void setCategoryFilterView() {
        if (TextUtils.isEmpty(mGoodsFilterModel.getCategoryIDS())) {
            tvCategoryName.setText("品类");
            tvCategoryName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_a1a1a1));
            ivCategoryImage.setImageResource(R.drawable.icon_filter_normal);
        } else {
            tvCategoryName.setText(StringUtils.getEllipsize(mGoodsFilterModel.getCategoryNames(), 3));
            tvCategoryName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_333333));
            ivCategoryImage.setImageResource(R.drawable.icon_filter_select);
        }
    }

    /**
     * While a recommendation-only first page is shown, load-more is disabled so no further search
     * pages are requested. The adapter always receives the same mGoodsInfos list object.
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
     * The price entry toggles its order directly, with no dialog. The float button nudges the list
     * up slightly before smoothly scrolling it to position 0.
     */
    @OnClick({R.id.ib_titlebar_close, R.id.ll_category, R.id.ll_brand, R.id.ll_price, R.id.ll_filter, R.id.ll_sort, R.id.iv_goods_list_float_button, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_titlebar_close:
                finish();
                break;
            case R.id.ll_category:
                showFilterDialog(FilterType.CATEGORY.value);
                break;
            case R.id.ll_brand:
                showFilterDialog(FilterType.BRAND.value);
                break;
            case R.id.ll_price:
                opreationPriceFilter();
                break;
            case R.id.ll_filter:
                showFilterOptionDialog();
                break;
            case R.id.ll_sort:
                showFilterDialog(FilterType.SORT.value);
                break;
            case R.id.iv_goods_list_float_button:
                mRecyclerView.smoothScrollBy(0, DisplayUtils.dp2px(-30));
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.img_delete:
                etInputSearch.setText("");
                break;
        }
    }

    /**
     * Ignored while a drop-down is already showing. A fresh dialog gets the loaded choices and the
     * current model, and is anchored under the search bar. On confirm, its model replaces
     * mGoodsFilterModel and page 1 is reloaded. isFirst is left unchanged, so the choice lists are
     * kept.
     */
    private void showFilterDialog(int filterType) {

        if (mGoodsFilterDialog != null && mGoodsFilterDialog.isShowing()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(GoodsFilterDialog.FILTER_TYPE, filterType);
        bundle.putSerializable(GoodsFilterDialog.FILTER_DATA, mGoodsFilterInfoBean);
        bundle.putSerializable(GoodsFilterDialog.FILTER_CURRENT_DATA, mGoodsFilterModel);
        int screenHeight = DisplayUtils.getScreenHeight(HomeGoodsSearchResultActivity.this);
        mGoodsFilterDialog = new GoodsFilterDialog(HomeGoodsSearchResultActivity.this, bundle, screenHeight);
        mGoodsFilterDialog.setOnFilterConfirm(new GoodsFilterDialog.OnFilterConfirmListener() {
            @Override
            public void onConfirm(GoodsFilterModel mGoodsFilterModel) {
                mGoodsFilterDialog.dismiss();
                HomeGoodsSearchResultActivity.this.mGoodsFilterModel = mGoodsFilterModel;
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
     * Does nothing until a first response has supplied the second-level categories. It also does
     * nothing while the options dialog is visible.
     */
    private void showFilterOptionDialog() {
        if (mSecondLevelCategories != null) {
            if (mGoodsFilterOptionsDialog != null && mGoodsFilterOptionsDialog.getDialog() != null
                    && mGoodsFilterOptionsDialog.getDialog().isShowing()) {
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
                public void onConfirm(GoodsFilterModel mGoodsFilterOptionsModel) {
                    if (mNoShowGoodsFilterModel != null) {
                        mNoShowGoodsFilterModel = null;
                    }
                    mGoodsFilterOptionsDialog.dismiss();
                    mGoodsFilterModel = mGoodsFilterOptionsModel;
                    setFilterOptionView();
                    page = 1;
                    getSearchData(true);
                    mGoodsFilterOptionsDialog = null;
                }
            });
        }
    }

    /**
     * Cycles the price order from empty to "asc", then "desc", then back to empty. Each step
     * reloads page 1 with the loading dialog. Any other stored value is left unchanged but is
     * still sent.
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
     * Sort is always drawn in the selected style, showing the model's current sort name.
     */
    private void setSortFilter() {
        tvSortName.setText(mGoodsFilterModel.getSortName());
        tvSortName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_333333));
        ivSortImage.setImageResource(R.drawable.icon_filter_select);
    }

    /**
     * Brand counts as selected when the brand id is non-zero. Its name is shortened to a limit of
     * 3.
     */
    private void setBrandFilterView() {
        if (mGoodsFilterModel.getBrandID() == 0) {
            tvBrandName.setText("品牌");
            tvBrandName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_a1a1a1));
            ivBrandImage.setImageResource(R.drawable.icon_filter_normal);
        } else {
            tvBrandName.setText(StringUtils.getEllipsize(mGoodsFilterModel.getBrandName(), 3));
            tvBrandName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_333333));
            ivBrandImage.setImageResource(R.drawable.icon_filter_select);
        }
    }

    /**
     * Only the colour and arrow icon change here. The price label text is never set in this class.
     */
    private void setPriceFilterView() {
        if (TextUtils.isEmpty(mGoodsFilterModel.getPriceOrder())) {
            tvPriceName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_a1a1a1));
            ivPriceImage.setImageResource(R.drawable.ic_icon_filter_price_nomal);
        } else if (mGoodsFilterModel.getPriceOrder().equals("asc")) {
            tvPriceName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_333333));
            ivPriceImage.setImageResource(R.drawable.icon_filter_price_asc);
        } else if (mGoodsFilterModel.getPriceOrder().equals("desc")) {
            tvPriceName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_333333));
            ivPriceImage.setImageResource(R.drawable.icon_filter_price_desc);
        }
    }

    /**
     * The filter entry is highlighted when any of source, sell, fineness, size or scope is set.
     */
    private void setFilterOptionView() {
        if (mGoodsFilterModel.getGoodsSource() <= 0 &&
                TextUtils.isEmpty(mGoodsFilterModel.getSellIDS()) &&
                TextUtils.isEmpty(mGoodsFilterModel.getFinessIDS()) &&
                TextUtils.isEmpty(mGoodsFilterModel.getSizeIDS()) &&
                mGoodsFilterModel.getScopeID() <= 0) {
            tvFilterName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_a1a1a1));
            ivFilterImage.setImageResource(R.drawable.icon_shaixuan_nomal);
        } else {
            tvFilterName.setTextColor(ContextCompat.getColor(HomeGoodsSearchResultActivity.this, R.color.color_333333));
            ivFilterImage.setImageResource(R.drawable.icon_shaixuan_select);
        }
    }

    /**
     * A logged-in user, known by a non-null user info bean, is sent to a fixed link, and
     * LocalConfigs.isOnline chooses which of two links. Otherwise login starts, and a success
     * callback runs this method again.
     */
    private void toJumpHelpBuy() {
        if (LoginActivity.getUserInfoBean(this) != null) {
            String link = "https://u.shop.example/38";
            if (LocalConfigs.isOnline()) {
                link = "https://u.shop.example/3a";
            }
            UrlJumpPageUtils.getInstance().jumpLogic(this, link);
        } else {
            LoginActivity.toJumpLogin();
            LoginManager.getInstance().setStateCallback(new LoginSuccessState() {
                @Override
                public void onLoginSuccess() {
                    toJumpHelpBuy();
                }
            });
        }
    }

    /**
     * Handles only the help button in the no-results header, which initView registers with this
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help_buy:
                toJumpHelpBuy();
                break;
        }
    }

    /**
     * Accepts the search, done, send and go actions, as well as an Enter key-down. Returning true
     * in every case consumes the action, even when the input is rejected.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_GO
                || (event != null
                && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction())) {

            String input = etInputSearch.getText().toString();

            // The keyword is trimmed, so an input of only spaces shows the prompt toast and
            // nothing is sent.
            if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(input.trim())) {
                String keyword = input.trim();
                InputMethodUtil.hideSoftInput(HomeGoodsSearchResultActivity.this, etInputSearch.getWindowToken());

                // A new keyword keeps the other filter selections in the model. It resets page and
                // isFirst, so the choices and filter bar are rebuilt from the next response.
                mSearchKey = keyword;
                mGoodsFilterModel.setKeyword(keyword);
                page = 1;
                isFirst = true;
                getSearchData(true);
                return true;
            } else {
                MyToast.makeText(HomeGoodsSearchResultActivity.this, "请输入搜索关键词").show();
            }

        }
        return true;
    }
}
