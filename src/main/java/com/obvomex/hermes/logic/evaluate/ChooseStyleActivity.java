/*
 * Shows the styles returned for a category, brand and order type in a pull-to-refresh list, then
 * sends a tapped style either back to the caller or on to photo upload. initView chooses a
 * one-column list when the layout flag is 2, or a three-column grid for any other value, and
 * creates only the matching adapter. initData reads the intent and requests the styles, and its
 * success callback fills whichever adapter that flag selected. A pull-to-refresh runs initData
 * again, and both the success and error callbacks end the refresh. A tap on a sale order returns
 * the chosen style as the result; any other order type logs an event and opens
 * UploadPhotoActivity.
 */
package com.obvomex.hermes.logic.evaluate;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.ChooseStyleRespBean;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleStyle;
import com.obvomex.hermes.logic.evaluate.adapter.ChooseStyleGridAdapter;
import com.obvomex.hermes.logic.evaluate.adapter.ChooseStyleListAdapter;
import com.obvomex.hermes.logic.evaluate.model.UploadEnter;
import com.obvomex.hermes.logic.wash.model.OrderType;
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

import rx.functions.Action1;

public class ChooseStyleActivity extends BaseActivity implements OnRefreshListener, OnItemClickListener {

    private static final String TAG = "ChooseStyleActivity";

    /**
     * Result extra key under which a sale-order tap returns the chosen ValuationSaleStyle to the
     * caller.
     */
    public final static String RESULT_SALE_STYLE = "result_sale_style";
    public final static String BRAND_ID = "brand_id";
    public final static String BRAND_NAME = "brand_name";
    public final static String CATEGORY_ID = "primary_category_id";
    public final static String CATEGORY_NAME = "category_name";
    public final static String BRAND_CHINESE_NAME = "brand_chinese_name";
    public static final String ORDER_TYPE = "order_type";
    /**
     * Layout flag extra: 2 selects the vertical list and any other value selects the grid; it is
     * read with a default of 1.
     */
    public static final String STYLE_LIST_LAYOUT = "style_list_layout";

    private String mCateGoryId;
    private String mCategoryName;
    private String mBrandName, mChineseName;
    private String mBrandId;
    /**
     * Order type from the intent, or -1 when the extra is absent; it is compared with
     * OrderType.SALE to decide how a tap is handled.
     */
    private int mOrderType;
    @BindView(R.id.refresh_layout_choose_brand)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_choose_box_type)
    EmptyRecyclerView mRvChooseBoxType;
    private ChooseStyleGridAdapter mGridAdapter;
    private ChooseStyleListAdapter mListAdapter;
    /**
     * Holds the STYLE_LIST_LAYOUT value and decides which adapter exists, so every adapter access
     * tests it first.
     */
    private int mStyleListFlag;

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_brand;
    }

    @Override
    protected void initData() {
        mCateGoryId = getIntent().getStringExtra(CATEGORY_ID);
        mBrandId = getIntent().getStringExtra(BRAND_ID);
        mOrderType = getIntent().getIntExtra(ORDER_TYPE, -1);
        mCategoryName = getIntent().getStringExtra(CATEGORY_NAME);
        mBrandName = getIntent().getStringExtra(BRAND_NAME);
        mChineseName = getIntent().getStringExtra(BRAND_CHINESE_NAME);
        Log.d(TAG, "initData: " + mCateGoryId + " " + mBrandId + " " + mOrderType);

        // This is also the refresh path: each call issues a new request with the same intent
        // values.
        new APIJob<>(APIHelper.getChooseBrand(mCateGoryId, mBrandId, mOrderType))
                .whenCompleted(new Action1() {
                    @Override
                    public void call(Object data) {
                        showStyles((ChooseStyleRespBean) data);
                    }

                    private void showStyles(ChooseStyleRespBean data) {
                        List<ValuationSaleStyle> styles = data.getValuation_sale_styles();
                        // Uses the same test as initView, so the styles go to the adapter that was
                        // created; the other adapter is null.
                        if (mStyleListFlag == 2) {
                            mListAdapter.updateDataList(styles);
                        } else {
                            mGridAdapter.updateDataList(styles);
                        }
                        mBasePageManager.showContent();
                        // The refresh layout can be null if the callback arrives after the binding
                        // has cleared the views.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                })
                .whenError(new Action1() {
                    @Override
                    public void call(Object data) {
                        showLoadError((Throwable) data);
                    }

                    private void showLoadError(Throwable e) {
                        // A failed load switches the page to its error state and still stops the
                        // refresh spinner.
                        mBasePageManager.showError();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }
                })
                .execute();
    }

    @Override
    protected void initView() {
        setTitle("选择款式");
        initLoadView(mRefreshLayout);
        setRightButtonResource(R.drawable.icon_black_call);

        // Read here, not in initData; the default of 1 gives the grid.
        mStyleListFlag = getIntent().getIntExtra(STYLE_LIST_LAYOUT, 1);
        mRvChooseBoxType.setOnItemClickListener(this);
        if (mStyleListFlag == 2) {
            mListAdapter = new ChooseStyleListAdapter(this);
            //list布局
            mRvChooseBoxType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            mRvChooseBoxType.setAdapter(mListAdapter);
        } else {
            mGridAdapter = new ChooseStyleGridAdapter(this);
            //网格布局
            mRvChooseBoxType.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
            // Adds 2-by-2 white spacing between cells; only the grid layout gets this divider.
            mRvChooseBoxType.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), 2, 2));
            mRvChooseBoxType.setAdapter(mGridAdapter);
        }


        // Only pull-to-refresh is wired; load-more is off because the request takes no page
        // argument.
        mRefreshLayout.setEnableLoadMore(false).setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        //点击事件
        ValuationSaleStyle data;
        if (mStyleListFlag == 2) {
            // position indexes the adapter's current list, which is the list the load callback
            // installed.
            data = mListAdapter.getValuationSaleStyles().get(position);
        } else {
            data = mGridAdapter.getValuationSaleStyles().get(position);
        }
        // A sale order hands the style back through setResult and closes, so the caller must start
        // this screen for a result to receive it.
        if (mOrderType == OrderType.SALE.value()) {
            //卖表单跳转
            Intent intent = new Intent();
            intent.putExtra(RESULT_SALE_STYLE, data);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            //估价单跳转
            HashMap<String, String> params = new HashMap<>();
            // The statistics event carries the chosen style id, converted to a string by
            // concatenation.
            params.put("款式ID", "" + data.getStyle_id());
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0089, params);

            Intent intent = new Intent(this, UploadPhotoActivity.class);
            intent.putExtra("upload_enter_from", UploadEnter.VALUATION.value());
            // The category and brand ids arrive as strings but are sent as ints, so both must be
            // numeric here; parseInt throws NumberFormatException on anything else.
            intent.putExtra("primary_category_id", Integer.parseInt(mCateGoryId));
            intent.putExtra("brand_name", mBrandName);
            intent.putExtra("brand_chinese_name", mChineseName);
            // The style's own name is sent under the category_name key.
            intent.putExtra("category_name", data.getName());
            intent.putExtra("brand_id", Integer.parseInt(mBrandId));
            intent.putExtra("style_id", data.getStyle_id());
            intent.putExtra("select_style_bean", data.getParts());
            intent.putExtra("need_purchase_year", data.isNeed_purchase_year());
            intent.putExtra("need_dial_diameter", data.isNeed_dial_diameter());
            // The coupon flag is always false on this path.
            intent.putExtra("has_sale_coupon", false);
            startActivity(intent);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh simply reloads through initData, which ends the spinner in either callback.
        initData();
    }

    @Override
    protected void imageRightClick(String title) {
        // Ignores the title it receives and always passes the select_style string resource to the
        // base class.
        super.imageRightClick(getResources().getString(R.string.select_style));
    }

    @Override
    public void onBackPressed() {
        // The system back key and the title-bar back button (backClick) log the same event before
        // leaving.
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0088);
        super.onBackPressed();
    }

    @Override
    protected void backClick(View v) {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0088);
        super.backClick(v);
    }
}
