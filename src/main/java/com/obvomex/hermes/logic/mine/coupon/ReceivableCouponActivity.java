/*
 * Shows the coupons the user can still claim and lets them claim one coupon or all of them at
 * once. The list is loaded through requestReceivableCoupon, both from initData and from
 * pull-to-refresh. The result goes to showCoupons, which refills the mAllCoupon list that the
 * adapter shares, or switches to the empty layout. A claim goes through receiveCoupon, either from
 * the adapter's per-item button or from the receive-all button. On success receiveCoupon posts
 * three EventBus events and calls autoRefresh, which comes back through onRefresh to reload the
 * list.
 */
package com.obvomex.hermes.logic.mine.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.util.QuickClickUtils;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.event.RefreshMyTabEvent;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.coupon.adapter.ReceivableCouponAdapter;
import com.obvomex.hermes.logic.mine.coupon.model.AllCouponsRespBean;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.coupon.model.CouponReceiveEvent;
import com.obvomex.hermes.logic.mine.coupon.model.ReceivableCouponEvent;
import com.obvomex.hermes.widget.EmptyBgView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import cn.buding.common.net.api.APIRequest;
import rx.functions.Action1;

public class ReceivableCouponActivity extends BaseActivity implements ReceivableCouponAdapter.OnItemClickListener, OnRefreshListener {

    /**
     * Log tag passed to Dog.d when a claim succeeds.
     */
    public static String TAG = "ReceivableCouponActivity";

    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_receive)
    TextView mTextReceive;
    @BindView(R.id.layout_empty_coupon)
    LinearLayout mLayoutEmptyCoupon;
    @BindView(R.id.empty_view_coupons)
    EmptyBgView mEmptyBgView;

    /**
     * Holds the last response that had at least one coupon. Only setData reads it.
     */
    private AllCouponsRespBean mAllCouponRespBean;
    private ReceivableCouponAdapter mAdapter;
    /**
     * The adapter is given this same list instance in initView, so it is always cleared and
     * refilled in place. The receive-all path also reads its coupon ids from here.
     */
    private List<Coupon> mAllCoupon = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_receivable_coupon;
    }

    @Override
    protected void initData() {
        requestReceivableCoupon();
    }

    @Override
    protected void initView() {
        setTitle("待领取优惠券");
        setRightButtonResource(R.drawable.icon_black_call);
        initLoadView(mRootView);
        // Only pull-to-refresh is enabled, because each request fetches the whole list at once.
        mRefreshLayout.setEnableLoadMore(false);
        // The loading page stays up until showCoupons replaces it with content or showError
        // replaces it with the error page.
        mBasePageManager.showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ReceivableCouponAdapter(R.layout.layout_coupon_item,mAllCoupon);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void requestReceivableCoupon() {

        APIRequest rotationObservable = APIHelper.getReceivableCoupon(0);
        APIJob<AllCouponsRespBean> job = new APIJob<>(rotationObservable);
        // The callbacks are raw Action1 instances, so each one casts its Object argument to the
        // expected type.
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                AllCouponsRespBean coupons = (AllCouponsRespBean) o;
                showCoupons(coupons);
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                Throwable throwable = (Throwable) o;
                showError(throwable);
            }
        }).execute();
    }

    private void showCoupons(AllCouponsRespBean couponsRespBean) {
        // The binding sets this field to null on unbind, so a response that arrives after the
        // views are released returns here without touching them.
        if (mRefreshLayout == null) {
            return;
        }
        mBasePageManager.showContent();
        // Ends the pull-to-refresh spinner in both outcomes, including the first load when no
        // refresh is running.
        mRefreshLayout.finishRefresh();
        // A null response, a null coupon list and an empty list all take the empty-page branch.
        if (couponsRespBean != null && couponsRespBean.getCoupons() != null &&
                couponsRespBean.getCoupons().size() > 0) {
            mAllCouponRespBean = couponsRespBean;
            mRecyclerView.setVisibility(View.VISIBLE);
            mLayoutEmptyCoupon.setVisibility(View.GONE);
            setData();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutEmptyCoupon.setVisibility(View.VISIBLE);
            //缺省页
            mAllCoupon.clear();
            mTextReceive.setVisibility(View.GONE);
            mAdapter.setList(mAllCoupon);
        }
    }

    private void showError(Throwable throwable) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        mBasePageManager.showError();
    }

    private void setData() {
        mAllCoupon.clear();
        mAllCoupon.addAll(mAllCouponRespBean.getCoupons());
        // The receive-all button appears only for two or more coupons. With exactly one coupon it
        // is hidden, and that coupon is claimed through its own item button.
        if (mAllCoupon.size() > 1) {
            mTextReceive.setVisibility(View.VISIBLE);
        } else {
            mTextReceive.setVisibility(View.GONE);
        }

        mAdapter.setList(mAllCoupon);
    }

    private void receiveCoupon(Coupon coupon) {
        APIRequest request;
        // A null coupon means claim everything. In that case every id in mAllCoupon is collected;
        // otherwise only the given coupon's id is sent.
        List<Integer> couponIds = new ArrayList<>();
        if (coupon != null) {
            couponIds.add(coupon.getCoupon_id());
        } else {
            for (Coupon couponModel : mAllCoupon) { // 获取优惠券id
                couponIds.add(couponModel.getCoupon_id());
            }
        }

        request = APIHelper.receiveCoupon(couponIds); // 领取优惠券

        APIJob job = new APIJob<>(request);
        // Registers the job with the page UI so that mLoadingDialog is shown while the claim
        // request runs.
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                Dog.d(TAG, "刷新完成");
                MyToast.makeText(ReceivableCouponActivity.this,"领取成功，请到”我的优惠券“列表中查看").show();
                // Tells other screens that coupons changed, so they can update their own data.
                EventBus.getDefault().post(new CouponReceiveEvent());
                EventBus.getDefault().post(new ReceivableCouponEvent());
                EventBus.getDefault().post(new RefreshMyTabEvent());

                // 优惠券领取成功自动刷新一遍
                if (mRefreshLayout != null) {
                    // autoRefresh triggers onRefresh, which re-requests the list so the screen
                    // reflects the claim.
                    mRefreshLayout.autoRefresh();
                }

            }
        }).execute();
    }

    @OnClick({R.id.tv_receive})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.tv_receive:
                // Rejects repeat taps within the throttle window, on top of the debouncing the
                // binding adds to this button.
                if (QuickClickUtils.isCanClick2s()) {
                    receiveCoupon(null);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void itemClick(View view, int position, Coupon couponModel) {

        // Only taps on an item's receive button are acted on, and a null coupon is ignored so it
        // cannot turn into a claim-all.
        if (view != null && view.getId() == R.id.tv_coupon_receive) {
            if (QuickClickUtils.isCanClick2s()) {
                if (couponModel != null) { // 领取优惠券
                    receiveCoupon(couponModel);
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) { // 下拉刷新
        requestReceivableCoupon();
    }
}
