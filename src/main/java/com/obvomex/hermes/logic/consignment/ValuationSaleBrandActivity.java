/*
 * Lets the user pick a brand within one category for a valuation or sale order. initData reads the
 * category ID, order type, category name and style-list layout from the launching Intent, and
 * requestData fills the main brand list plus a hot-brand grid shown as that list's header.
 * Pull-to-refresh reruns the same request. A tap in either list goes through postResult: a
 * valuation order opens ChooseStyleActivity, and a sale order returns the brand to the caller. The
 * response callbacks use the adapters and header view created in initView, so initView must have
 * run before a response arrives.
 */
package com.obvomex.hermes.logic.consignment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.consignment.adapter.HotValuationSaleBrandAdapter;
import com.obvomex.hermes.logic.consignment.adapter.ValuationSaleBrandAdapter;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleBrandBean;
import com.obvomex.hermes.logic.evaluate.ChooseStyleActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class ValuationSaleBrandActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Intent extra keys that both the launcher and ChooseStyleActivity read; BRAND is the result
     * extra holding the chosen brand for sale orders.
     */
    public static final String CATEGORY_ID = "primary_category_id";
    public static final String ORDER_TYPE = "order_type";
    public static final String CATEGORY_NAME = "category_name";
    public static final String STYLE_LIST_LAYOUT = "style_list_layout";
    public static final String BRAND = "valuation_sale_brand";
    @BindView(R.id.rl_select_brand)
    RelativeLayout mLayoutSelectBrand;

    @BindView(R.id.refresh_layout_select_brand)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    EmptyRecyclerView mRecyclerView;

    @BindView(R.id.side_bar_select_brand)
    WaveSideBar mSideBarSelectBrand;
    private ValuationSaleBrandAdapter mSaleBrandAdapter;
    private HotValuationSaleBrandAdapter mHotBrandAdapter;
    /**
     * Lists from the last successful response; the hot-grid click handler indexes mHotBrandList
     * directly by tap position.
     */
    private List<ValuationSaleBrand> mBrandsList;
    private List<ValuationSaleBrand> mHotBrandList;
    private String categoryID;
    private int orderType;
    private String mCateGoryName;

    /**
     * Defaults to 1 when the extra is absent and is only passed on to ChooseStyleActivity.
     */
    private int mStyleListLayout;
    /**
     * Header view holding the four-column hot-brand grid; it is attached to mRecyclerView in
     * initView and may be removed after a response.
     */
    private View mHotView;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            categoryID = intent.getStringExtra(CATEGORY_ID);
            // The -1 default makes a missing ORDER_TYPE fail the check below.
            orderType = intent.getIntExtra(ORDER_TYPE, -1);
            mCateGoryName = intent.getStringExtra(CATEGORY_NAME);
            mStyleListLayout = intent.getIntExtra(STYLE_LIST_LAYOUT, 1);
        }
        // With no category or order type, the error page is shown and no request is sent.
        if (TextUtils.isEmpty(categoryID) || orderType < 0) {
            mBasePageManager.showError();
            return;
        }
        requestData();
    }

    private void requestData() {
        new APIJob<>(APIHelper.getValuationSaleBrand(categoryID, orderType))
                .whenCompleted(new Action1<ValuationSaleBrandBean>() {
                    @Override
                    public void call(ValuationSaleBrandBean valuationSaleResultBeans) {
                        // Content is shown even when the body is null, which leaves whatever the
                        // adapters already held.
                        mBasePageManager.showContent();
                        if (valuationSaleResultBeans != null) {
                            mBrandsList = valuationSaleResultBeans.getBrands();
                            if (null != mBrandsList) {
                                mSaleBrandAdapter.updateBrands(mBrandsList);
                            }
                            mHotBrandList = valuationSaleResultBeans.getHot_brands();
                            // A null or empty hot list detaches the header, so no blank grid sits
                            // above the brands.
                            if (mHotBrandList == null || mHotBrandList.size() <= 0) {
                                mRecyclerView.removeHeaderView(mHotView);
                            }

                            mHotBrandAdapter.updateHotBrandData(mHotBrandList);
                        }
                        // Both the success and error paths end the refresh animation; the null
                        // check covers the binding having been cleared by unbind.
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishRefresh();
                        }

                    }

                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mBasePageManager.showError();
                        if (null != mRefreshLayout) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                }).execute();
    }

    @Override
    protected void initView() {
        setTitle("选择品牌");
        initLoadView(mLayoutSelectBrand);
        // Scans brands in adapter order and scrolls to the first one whose index label starts with
        // the tapped index. Brands with no label slot (-1) are skipped. Adding the header count
        // skips the hot-brand header, so with the header present the brand at i = 3 scrolls to
        // position 4.
        mSideBarSelectBrand.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                List<ValuationSaleBrand> valuationSaleBrands = mSaleBrandAdapter.getValuationSaleBrands();
                for (int i = 0; i < valuationSaleBrands.size(); i++) {
                    ValuationSaleBrand brand = valuationSaleBrands.get(i);
                    int showIndex = mSaleBrandAdapter.findShowIndex(brand.getName());
                    if (showIndex != -1) {
                        String indexStr = WaveSideBar.DEFAULT_INDEX_ITEMS[showIndex];
                        if (indexStr.startsWith(index)) {
                            LinearLayoutManager layout = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                            // The cast holds because a LinearLayoutManager is installed on
                            // mRecyclerView in this method.
                            layout.scrollToPositionWithOffset(i + mRecyclerView.getHeaderCount(), 0);
                            break;
                        }
                    }
                }
            }
        });
        mHotView = LayoutInflater.from(this).inflate(R.layout.item_wash_serach_header, null);
        EmptyRecyclerView hotBrandRecyclerView = mHotView.findViewById(R.id.rv_wash_search_hot_brand);
        hotBrandRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        // Separates hot-brand cells with white 5dp gaps both ways.
        hotBrandRecyclerView.addItemDecoration(new com.yanzhenjie.recyclerview.widget.DefaultItemDecoration(getResources().getColor(R.color.white), DisplayUtils.dp2px(5.0f), DisplayUtils.dp2px(5.0f)));
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List<ValuationSaleBrand> valuationSaleBrands = mSaleBrandAdapter.getValuationSaleBrands();
                // The bounds and null checks ignore taps whose position lies outside the current
                // brand list.
                if (valuationSaleBrands != null && valuationSaleBrands.size() > position) {
                    ValuationSaleBrand brand = valuationSaleBrands.get(position);
                    if (null != brand) {
                        postResult(brand);
                    }
                }
            }
        });

        hotBrandRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mHotBrandList != null && mHotBrandList.size() > position) {
                    ValuationSaleBrand brand = mHotBrandList.get(position);
                    postResult(brand);
                }
            }
        });
        // The adapters are created here, before any response callback can call updateBrands or
        // updateHotBrandData on them.
        mHotBrandAdapter = new HotValuationSaleBrandAdapter(this);
        mSaleBrandAdapter = new ValuationSaleBrandAdapter(this);
        mRecyclerView.addHeaderView(mHotView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Load-more is turned off, so the only gesture is pull-to-refresh, which calls onRefresh.
        mRefreshLayout.setEnableLoadMore(false).setOnRefreshListener(this);
        mRecyclerView.setAdapter(mSaleBrandAdapter);
        hotBrandRecyclerView.setAdapter(mHotBrandAdapter);
    }

    /**
     * Order types other than valuation and sale do nothing on a tap.
     */
    private void postResult(ValuationSaleBrand brand) {
        if (null != brand) {
            // Logs the brand ID, then forwards the category, layout, name and brand fields to
            // ChooseStyleActivity; this screen stays open underneath.
            if (orderType == OrderType.VALUATION.value()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("品牌ID", brand.getBrand_id());
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0087, map);
                Intent intent = new Intent(ValuationSaleBrandActivity.this, ChooseStyleActivity.class);
                intent.putExtra(STYLE_LIST_LAYOUT, mStyleListLayout);
                intent.putExtra(CATEGORY_ID, categoryID);
                intent.putExtra("brand_id", brand.getBrand_id());
                intent.putExtra("brand_name", brand.getName());
                intent.putExtra("brand_chinese_name", brand.getChinese_name());
                intent.putExtra(CATEGORY_NAME, mCateGoryName);
                intent.putExtra(ORDER_TYPE, OrderType.VALUATION.value());
                startActivity(intent);
            } else if (orderType == OrderType.SALE.value()) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(BRAND, brand);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_brand;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Both back routes log the same event: the toolbar back logs after the base handling, and the
     * system back logs before it.
     */
    @Override
    protected void backClick(View view) {
        super.backClick(view);
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0086);
    }

    @Override
    public void onBackPressed() {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0086);
        super.onBackPressed();
    }
}
