/*
 * Shows the brand list for one product category and sends the chosen brand on to the next order
 * screen. initData reads the category, order type and any carried-over images from the launching
 * Intent. It then fetches luxury brands and hot brands in one request, and that request's callback
 * fills both adapters. initView builds the brand list, its hot-brand grid header and the letter
 * side bar. onNewIntent and pull-to-refresh both re-run initData, so the field resets and the
 * fetch repeat on every call, and toJumpWashOrderPage picks the target screen from isUploadImage
 * and the order type.
 */
package com.obvomex.hermes.logic.wash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.evaluate.model.UpLoadOrderImageBean;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.wash.adapter.WashHotBrandAdapter;
import com.obvomex.hermes.logic.wash.adapter.WashSearchTabAdapter;
import com.obvomex.hermes.logic.wash.model.LuxuryBrandsBean;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.WashBrandBean;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.WaveSideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class WashBrandActivity extends BaseActivity implements OnRefreshListener {
    private static final String TAG = "WashSearchActivity";

    /**
     * These keys are read from the incoming Intent in initData, and the same keys are written into
     * the outgoing Intents in toJumpWashOrderPage.
     */
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_ID = "category_id";
    public static final String ORDER_TYPE = "order_type";
    public static final String PRIMARY_CATEGORY_ID = "primary_category_id";
    public static final String IS_UPLOAD_IMAGE = "is_upload_image";
    public static final String IS_WATCH_CATEGORY = "is_watch_category";


    @BindView(R.id.rl_wash_search_container)
    RelativeLayout mRlWashContainer;
    @BindView(R.id.rv_wash_search)
    EmptyRecyclerView mRvWashSearch;
    @BindView(R.id.side_bar_wash_search)
    WaveSideBar mWaveSideBar;
    @BindView(R.id.refresh_layout_wash_search)
    SmartRefreshLayout mRefreshLayout;

    private WashHotBrandAdapter mHotBrandAdapter;    // 热门品牌
    private WashSearchTabAdapter mWashSearchTabAdapter; // 所有品牌（tab）
    private String mCategoryName;   // 品类名称
    private int mCategoryId;    // 品类id
    /**
     * Order type from ORDER_TYPE, or -1 when the extra is absent. It is compared with
     * OrderType.RESTORE.value() to pick the next screen and is forwarded to that screen.
     */
    private int mWashOrCleanType;
    private int mPrimaryCategoryId; // 品类一级id
    private boolean mIsWatchCategory;   // 是否是手表
    private boolean isUploadImage = true;     // 是否跳转到上传图片页面
    private ArrayList<UpLoadOrderImageBean> mUpLoadOrderImageBeans = new ArrayList<>(); // 上一个页面传进来的图片数据


    /**
     * Runs more than once (also from onNewIntent and onRefresh), so every field is re-read from
     * the current Intent each time. Missing int extras become -1 and a missing IS_UPLOAD_IMAGE
     * becomes true.
     */
    @Override
    protected void initData() {
        mCategoryName = getIntent().getStringExtra(CATEGORY_NAME);
        mCategoryId = getIntent().getIntExtra(CATEGORY_ID, -1);
        mWashOrCleanType = getIntent().getIntExtra(ORDER_TYPE, -1);
        mPrimaryCategoryId = getIntent().getIntExtra(PRIMARY_CATEGORY_ID, -1);
        mIsWatchCategory = getIntent().getBooleanExtra(IS_WATCH_CATEGORY, false);
        isUploadImage = getIntent().getBooleanExtra(IS_UPLOAD_IMAGE, true);

        // Cleared before copying so that a repeated call replaces the carried-over images instead
        // of appending a second copy. An absent "upload_image" extra leaves the list empty.
        mUpLoadOrderImageBeans.clear();
        ArrayList<UpLoadOrderImageBean> upLoadOrderImageBeans = (ArrayList<UpLoadOrderImageBean>) getIntent().getSerializableExtra("upload_image");
        if (upLoadOrderImageBeans != null) {
            mUpLoadOrderImageBeans.addAll(upLoadOrderImageBeans);
        }

        setTitle(mCategoryName);
        // One request, keyed by primary category, order type and category, returns both the
        // alphabetical brand list and the hot brands. The success callback writes into
        // mWashSearchTabAdapter and mHotBrandAdapter, which initView creates, so both must exist
        // by the time the response arrives.
        new APIJob<WashBrandBean>(APIHelper.getLuxuryBrandParams(mPrimaryCategoryId, mWashOrCleanType, mCategoryId))
                .whenCompleted(new Action1<WashBrandBean>() {
                    @Override
                    public void call(WashBrandBean washBrandBean) {
                        mWashSearchTabAdapter.updateLuxryBrands(washBrandBean.getLuxury_brands());
                        mHotBrandAdapter.updateHotBrandData(washBrandBean.getHot_brands());
                        mBasePageManager.showContent();
                        // finishRefresh runs on both success and error, so the pull-to-refresh
                        // spinner stops either way. The null check covers a response that arrives
                        // after the binding's unbind has set mRefreshLayout to null.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                })
                .whenError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path touches neither adapter, so they keep whatever they held
                        // before and only the page state switches to the error view.
                        mBasePageManager.showError();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                })
                .execute();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, because initData reads everything through
        // getIntent(). Without it, the new extras would be ignored and the old category reloaded.
        setIntent(intent);
        initData();
    }

    @Override
    protected void initView() {
        initLoadView(mRlWashContainer);

        setRightButtonResource(R.drawable.icon_black_call);
        // 字母索引栏添加监听器
        mWaveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // Scans brands in list order and scrolls to the first one whose index letter
                // starts with the tapped letter; if none matches, the list does not move. Names
                // for which findShowIndex returns -1 are skipped. Header rows sit above the brand
                // rows, so the header count is added: with one header and the first match at i =
                // 3, the target is position 4, and the zero offset puts that row at the top.
                List<LuxuryBrandsBean> luxuryBrandsBeans = mWashSearchTabAdapter.getLuxuryBrandsBeans();
                for (int i = 0; i < luxuryBrandsBeans.size(); i++) {
                    int showIndex = mWashSearchTabAdapter.findShowIndex(luxuryBrandsBeans.get(i).getBrand_name());
                    if (showIndex != -1 && WaveSideBar.DEFAULT_INDEX_ITEMS[showIndex].startsWith(letter)) {
                        ((LinearLayoutManager) mRvWashSearch.getLayoutManager()).scrollToPositionWithOffset(i + mRvWashSearch.getHeaderCount(), 0);
                        break;
                    }
                }
            }
        });
        // 品牌列表的item点击事件
        mRvWashSearch.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int adapterPosition) {
                // The tapped brand supplies id, name and square image, while the category values
                // come from this screen's fields.
                LuxuryBrandsBean bean = mWashSearchTabAdapter.getLuxuryBrandsBeans().get(adapterPosition);
                toJumpWashOrderPage(bean.getBrand_id(), bean.getBrand_name(), mCategoryId, mCategoryName, mPrimaryCategoryId, bean.getSquare_image_url());
            }
        });


        // Inflated with no parent, which is what the lint suppression covers. The view is attached
        // later as the list header through addHeaderView.
        @SuppressLint("InflateParams")
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_wash_serach_header, null);
        EmptyRecyclerView rvHotBrand = headerView.findViewById(R.id.rv_wash_search_hot_brand);
        rvHotBrand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int adapterPosition) {
                // Hot-brand taps go to the same destination as list taps and also push statistics
                // event BDS0007 with the brand ID as its single parameter.
                LuxuryBrandsBean hotBrand = mHotBrandAdapter.getDatas().get(adapterPosition);
                toJumpWashOrderPage(hotBrand.getBrand_id(), hotBrand.getBrand_name(), mCategoryId, mCategoryName, mPrimaryCategoryId, hotBrand.getSquare_image_url());

                HashMap params = new HashMap<>(1);
                params.put("品牌ID", hotBrand.getBrand_id());
                StatisticsUtil.pushEvent(WashBrandActivity.this, StatisticsEventID.BDS0007, params);
            }
        });

        mHotBrandAdapter = new WashHotBrandAdapter(this);
        // Four columns, with white 5 dp gaps between cells both horizontally and vertically.
        rvHotBrand.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvHotBrand.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), DisplayUtils.dp2px(5.0f), DisplayUtils.dp2px(5.0f)));
        rvHotBrand.setAdapter(mHotBrandAdapter);

        // The header holds the hot-brand grid and sits above all brand rows, which is why the side
        // bar offsets its scroll target by getHeaderCount().
        mRvWashSearch.addHeaderView(headerView);

        mWashSearchTabAdapter = new WashSearchTabAdapter();
        mRvWashSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvWashSearch.setAdapter(mWashSearchTabAdapter);

        // 下拉刷新
        mRefreshLayout.setEnableLoadMore(false).setOnRefreshListener(this);
    }

    /**
     * 跳转到下单页面
     */
    public void toJumpWashOrderPage(int brandId, String brandName, int categoryId, String categoryName, int primaryCategoryId, String squareImageUrl) {
        // There are three destinations. With isUploadImage, the upload screen gets brand,
        // category, order type and square image. Otherwise a restore order goes to
        // CraftworkActivity with the carried-over images but no square image, and any other order
        // type goes to WashOrderNewActivity with only brand id and name.
        if (isUploadImage) {
            Intent intent = new Intent(this, WashOrderUploadActivity.class);
            intent.putExtra("brand_id", brandId);
            intent.putExtra(CATEGORY_ID, categoryId);
            intent.putExtra("brand_name", brandName);
            intent.putExtra(CATEGORY_NAME, categoryName);
            intent.putExtra(ORDER_TYPE, mWashOrCleanType);
            intent.putExtra(PRIMARY_CATEGORY_ID, primaryCategoryId);
            intent.putExtra("square_image", squareImageUrl);
            intent.putExtra(IS_WATCH_CATEGORY, mIsWatchCategory);
            startActivity(intent);
        } else {
            if (mWashOrCleanType == OrderType.RESTORE.value()) {
                // 翻新订单
                Intent intent = new Intent(this, CraftworkActivity.class);
                intent.putExtra("brand_id", brandId);
                intent.putExtra("brand_name", brandName);
                intent.putExtra(CATEGORY_ID, categoryId);
                intent.putExtra(CATEGORY_NAME, categoryName);
                intent.putExtra(ORDER_TYPE, mWashOrCleanType);
                intent.putExtra(PRIMARY_CATEGORY_ID, primaryCategoryId);
                intent.putExtra(IS_WATCH_CATEGORY, mIsWatchCategory);
                intent.putExtra("upload_image", mUpLoadOrderImageBeans);
                startActivity(intent);

            } else {
                // 洗护订单
                Intent intent = new Intent(this, WashOrderNewActivity.class);
                intent.putExtra("brand_id", brandId);
                intent.putExtra("brand_name", brandName);
                startActivity(intent);
                // Only this branch closes the brand screen, so going back from the new-order
                // screen does not return here; the other two destinations leave this screen on the
                // stack.
                finish();
            }
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh repeats the whole initData load. Load-more is switched off in initView, so
        // pulling down is the only reload gesture.
        initData();
    }

    @Override
    protected void imageRightClick(String url) {
        // The incoming url is ignored; this page's name string is always passed up instead.
        super.imageRightClick(getResources().getString(R.string.choose_brand_page));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wash_search;
    }


}
