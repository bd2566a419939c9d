/*
 * Shows a one-page ViewPager holding a RecycleSaleFragment, loads sale valuation info from the
 * server, and hands it together with the launch intent to that fragment. initView sets up the
 * title bar and the floating button and puts the container into its loading state. initData builds
 * the page list, attaches the adapter and starts the request, and the request's callbacks switch
 * the page to content or error. The floating button opens ValuationHomeActivity, and
 * setFloatVisiable animates it in or out while recording the result in isHide.
 */
package com.obvomex.hermes.logic.consignment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.adapter.HomePagerFragmentAdapter;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleType;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.evaluate.model.ValuationSaleInfo;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.HomeShopCarView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RecyclerSaleActivity extends BaseActivity {
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_float_button)
    HomeShopCarView mFloatView;

    /**
     * Page list given to the adapter; initData clears it first so that running it again does not
     * add a second fragment.
     */
    private List<BaseLazyFragment> mFragments = new ArrayList<>();

    private ValuationSaleInfo mSaleInfo;
    private RecycleSaleFragment mSaleTabFragment;

    public static final String NEED_EXPECTED_PRICE = "need_expected_price";
    public static final String IS_NECESSARY_TO_AUDIT = "is_necessary_to_audit";
    /**
     * Set by setFloatVisiable to the opposite of the visibility it was last asked for.
     */
    public boolean isHide = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_recyclersale;
    }

    @Override
    protected void initView() {
        setTitle("\u5356\u95f2\u7f6e");
        setRightButtonResource(R.drawable.icon_black_call);
        mFloatView.setIconImageSrc(R.drawable.icon_sale_valuation);

        initLoadView(mContainer);
        // The page stays in the loading state until the request started in initData reports either
        // content or an error.
        mBasePageManager.showLoading();
    }

    public void setFloatVisiable(boolean isVisibal) {
        if (isVisibal) {
            mFloatView.showAnimation();
            isHide = false;
        } else {
            mFloatView.hideAnimation();
            isHide = true;
        }
    }

    @Override
    protected void initData() {
        mFragments.clear();

        // mSaleTabFragment is created here, so setData, which runs later from the request
        // callback, depends on initData having run first.
        mSaleTabFragment = RecycleSaleFragment.getInstance(RecycleSaleType.SALE_TYPE.value);
        mFragments.add(mSaleTabFragment);
        HomePagerFragmentAdapter adapter = new HomePagerFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count (1 here), so every page's fragment is kept
        // alive when the user swipes.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        requestData();
    }

    private void requestData() {
        getValuationSaleInfo().execute();
    }

    private APIJob getValuationSaleInfo() {
        // The request is made for the SALE order type; the completion and error callbacks below
        // decide what the page shows.
        APIJob job = new APIJob<>(APIHelper.getValuationSaleInfo(OrderType.SALE.value()));
        job.whenCompleted(new Action1<ValuationSaleInfo>() {
            @Override
            public void call(ValuationSaleInfo valuationSaleInfo) {
                onInfoLoaded(valuationSaleInfo);
            }
            // A null result shows the error state. An exception thrown while showing content or
            // passing data to the fragment is caught and also ends in the error state, so it does
            // not reach the caller.
            public void onInfoLoaded(ValuationSaleInfo valuationSaleInfo) {
                mSaleInfo = valuationSaleInfo;
                try {
                    if (mSaleInfo != null) {
                        mBasePageManager.showContent();
                        setData();
                    } else {
                        mBasePageManager.showError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mBasePageManager.showError();
                }
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }
            public void onError(Throwable error) {
                mBasePageManager.showError();
            }
        });
        return job;
    }

    private void setData() {
        // The intent is forwarded so that the fragment can read the launch extras alongside the
        // loaded info.
        mSaleTabFragment.setData(mSaleInfo, getIntent());
    }

    @OnClick({R.id.iv_float_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_float_button:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0533);
                Intent intent = new Intent(this, ValuationHomeActivity.class);
                intent.putExtra("type", OrderType.VALUATION.value());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
