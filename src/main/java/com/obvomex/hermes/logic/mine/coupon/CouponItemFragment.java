/*
 * Shows one tab of the user's coupons, picked by a group, a scope string, a status and an int
 * scope that newInstance packs into the arguments. initView reads those arguments, builds the
 * adapter and sets the empty-state text and the invalid-coupon footer. initData starts the first
 * fetch and wires the share icon and the two sort tabs. getCouponsDataFromNet stores the two
 * returned lists, reports the total through TabCountListener, shows the list chosen by sort, and
 * then ends the refresh or load-more indicator. Pull-to-refresh, a CouponReceiveEvent and the
 * expired-coupon dialog all go through autoRefresh back into onRefresh. Item clicks on the consume
 * area are routed by platform and end time.
 */
package com.obvomex.hermes.logic.mine.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.glide.ImageLoaderUtil;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.Dog;
import cn.buding.common.util.NTPTime;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseFragment;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.bean.GlobalConfig;
import com.obvomex.hermes.base.bean.ShareInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.coupon.adapter.AllCouponsAdapter;
import com.obvomex.hermes.logic.mine.coupon.model.AllCouponsRespBean;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.coupon.model.CouponGroup;
import com.obvomex.hermes.logic.mine.coupon.model.CouponReceiveEvent;
import com.obvomex.hermes.logic.mine.coupon.model.ReceivableCouponEvent;
import com.obvomex.hermes.logic.order.listener.TabCountListener;
import com.obvomex.hermes.logic.order.model.CouponPlatform;
import com.obvomex.hermes.logic.order.model.CouponScope;
import com.obvomex.hermes.logic.order.model.CouponStatus;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.SoftInputUtils;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.share.ShareUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.dialog.CouponDisableDialog;
import com.obvomex.sharelib.ShareEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * describe: CouponItemFragment
 * <p>
 * 优惠券列表
 */
public class CouponItemFragment extends BaseFragment implements AllCouponsAdapter.OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {
    /**
     * These are the Bundle keys written by newInstance and read in initView. COUPON_SCOPES holds
     * the string sent with the request. COUPONSCOPES holds the int used to pick the empty text and
     * to tag the tab count.
     */
    public static final String COUPON_GROUP = "coupon_group";
    public static final String COUPON_SCOPES = "coupon_scopes";
    public static final String COUPON_STATUS = "coupon_status";
    public static final String COUPONSCOPES = "couponscopes";
    private static final int DATACOUNT = 10;

    private int coupon_group;
    private String coupon_scopes;
    private int coupon_status;
    private int couponScopes;
    private Activity mActivity;

    @BindView(R.id.iv_coupon_share)
    ImageView mCouponShare;
    @BindView(R.id.ll_btn)
    LinearLayout mLLbtn;
    @BindView(R.id.rv_my_coupon_item)
    EmptyRecyclerView mEmptyRecyclerView;
    @BindView(R.id.refresh_layout_all_coupons)
    SmartRefreshLayout mSmartRefreshLayout;

    TabCountListener mTabCountListener;
    @BindView(R.id.tv_invalid_coupon)
    TextView mTextInvalidCoupon;
    private AllCouponsAdapter mCouponsAdapter;
    @BindView(R.id.tv_recent_receive_coupon)
    TextView mRecentReceiveCoupon;
    @BindView(R.id.tv_expired_coupon)
    View mExpiredCoupon;

    @BindView(R.id.layout_empty_coupon)
    LinearLayout mLayoutEmptyCoupon;

    @BindView(R.id.empty_view_coupons)
    EmptyBgView mEmptyBgView;

    @BindView(R.id.content_view)
    View mContentView;

    /**
     * A value of 1 shows mCoupons (recently received) and 2 shows mExpireCoupons. The tabs set it,
     * and it survives reloads, so a refresh redraws whichever tab is selected.
     */
    private int sort = 1;

    /**
     * Both lists are replaced on every successful load. The two tabs switch between them without
     * making a new request.
     */
    private List<Coupon> mCoupons;
    private List<Coupon> mExpireCoupons;

    public void setmTabCountListener(TabCountListener tabCountListener) {
        mTabCountListener = tabCountListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_item;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * The values go into the arguments Bundle rather than fields, so they survive when the system
     * re-creates the fragment.
     */
    public static CouponItemFragment newInstance(int coupon_group, String coupon_scope, int coupon_status, int couponScopes) {
        CouponItemFragment fragment = new CouponItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COUPON_GROUP, coupon_group);
        bundle.putString(COUPON_SCOPES, coupon_scope);
        bundle.putInt(COUPON_STATUS, coupon_status);
        bundle.putInt(COUPONSCOPES,couponScopes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        initLoadView(mSmartRefreshLayout);
        Bundle bundle = getArguments();
        if (null != bundle) {
            coupon_group = bundle.getInt(COUPON_GROUP, 0);
            coupon_scopes = bundle.getString(COUPON_SCOPES, "");
            // When a key is missing, group becomes 0, the scope string becomes empty, status
            // becomes NOT_USED and the int scope becomes 0.
            coupon_status = bundle.getInt(COUPON_STATUS, CouponStatus.NOT_USED.value());
            couponScopes = bundle.getInt(COUPONSCOPES,0);
            mCouponsAdapter = new AllCouponsAdapter(getActivity(), coupon_group);
            mCouponsAdapter.setOnItemClickListener(this);
            // Keeps up to 20 off-screen item views for reuse without rebinding.
            mEmptyRecyclerView.setItemViewCacheSize(20);
            mEmptyRecyclerView.setDrawingCacheEnabled(true);
            mEmptyRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            mEmptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mEmptyRecyclerView.setAdapter(mCouponsAdapter);
            mRecentReceiveCoupon.setSelected(true);
            mExpiredCoupon.setSelected(false);
            /*
             * 设置可用优惠券底部失效按钮
             *
             */
            View couponInvaildView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon_foot_invalid, null);
            // The footer has its own click handler that opens the invalid-coupon screen, the same
            // as the tv_invalid_coupon bound through @OnClick.
            TextView tvInvalidCoupon = (TextView) couponInvaildView.findViewById(R.id.tv_invalid_coupon);
            tvInvalidCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toInvaildCouponActivity();
                }
            });


            // In the usable group every scope branch shows the invalid link and adds the footer.
            // Only the empty-state text differs: goods, sale, restore, or a generic message for
            // anything else.
            if (coupon_group == CouponGroup.OK.value()) {

                if (couponScopes == CouponScope.OPEC_GOODS.value()) { //精品商品库券

                    mEmptyBgView.setImageAndText(R.drawable.ic_empty_coupon, R.string.coupons_no_shop);
                    mTextInvalidCoupon.setVisibility(View.VISIBLE);
                    mEmptyRecyclerView.addFooterView(couponInvaildView);
                } else if (couponScopes == CouponScope.SALE.value()) {//售卖优惠券
                    mEmptyBgView.setImageAndText(R.drawable.ic_empty_coupon, R.string.coupons_no_sale);
                    mTextInvalidCoupon.setVisibility(View.VISIBLE);
                    mEmptyRecyclerView.addFooterView(couponInvaildView);
                } else if (couponScopes == CouponScope.RESTORE.value()) {//修复优惠券

                    mEmptyBgView.setImageAndText(R.drawable.ic_empty_coupon, R.string.coupons_no_curing);
                    mTextInvalidCoupon.setVisibility(View.VISIBLE);
                    mEmptyRecyclerView.addFooterView(couponInvaildView);
                } else {
                    mEmptyBgView.setImageAndText(R.drawable.ic_empty_coupon, R.string.coupons_no);
                    mTextInvalidCoupon.setVisibility(View.VISIBLE);
                    mEmptyRecyclerView.addFooterView(couponInvaildView);
                }

            } else {//已失效，已作废
                // The other groups hide the share icon and the button row. The empty text is
                // chosen by comparing the int scope with the CouponStatus values USED and EXPIRED.
                // Any other value leaves EmptyBgView as it was.
                mCouponShare.setVisibility(View.GONE);
                mLLbtn.setVisibility(View.GONE);//已作废 已过期不显示分享按钮
                if (couponScopes == CouponStatus.USED.value()) {

                    mEmptyBgView.setImageAndText(R.drawable.ic_empty_coupon, R.string.coupons_no_use);
                    mTextInvalidCoupon.setVisibility(View.GONE);

                } else if (couponScopes == CouponStatus.EXPIRED.value()) {

                    mEmptyBgView.setImageAndText(R.drawable.ic_empty_coupon, R.string.coupons_out_date);
                    mTextInvalidCoupon.setVisibility(View.GONE);

                }
            }
            mSmartRefreshLayout.setOnRefreshListener(this);
            // Only pull-to-refresh is enabled here, and this method registers no load-more
            // listener.
            mSmartRefreshLayout.setEnableLoadMore(false);

        } else {
            // With no arguments the adapter is never created and the error page is shown instead.
            mBasePageManager.showError();
        }
    }

    /**
     * autoRefresh plays the header animation and fires onRefresh, which refetches the list. The
     * null check covers calls made before the views are bound.
     */
    public void refreshCoupon() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * 失效优惠券
     */
    @OnClick({R.id.tv_invalid_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invalid_coupon:
                toInvaildCouponActivity();
                break;
        }
    }

    /**
     * 前往失效优惠券界面
     */

    private void toInvaildCouponActivity() {
        MyInvalidCouponActivity.startActivity(getActivity());
    }


    @Override
    protected void initData() {
        // The first load passes mSmartRefreshLayout, so the success or error path ends with
        // finishRefresh on it.
        getCouponsDataFromNet(0, DATACOUNT, false, mSmartRefreshLayout);

        GlobalConfig globalConfig = RemoteConfig.getInstance().getConfig();
        // The share click only works when the remote config has a coupon event image URL;
        // otherwise the icon is hidden. onCouponsLoaded later sets the icon's visibility again
        // from the response's banner URL, but the click still shares the config's event.
        if (null != globalConfig && null != globalConfig.getCoupon_event_info()
                && !TextUtils.isEmpty(globalConfig.getCoupon_event_info().getImage_url())) {
            final GlobalConfig.CouponEventInfo couponEventInfo = globalConfig.getCoupon_event_info();
            mCouponShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BSD0454);
                    //活动转发
                    ShareInfo shareInfo = new ShareInfo(ShareEntity.Type.WEBVIEW);
                    shareInfo.setCan_share(true);
                    shareInfo.setTitle(couponEventInfo.getShare_title());
                    shareInfo.setSummary(couponEventInfo.getShare_summary());
                    shareInfo.setShareImageUrl(couponEventInfo.getShare_image_url());
                    shareInfo.setUrl(couponEventInfo.getShare_url());
                    ShareUtils.getInstance().showShareDialog(getActivity(), shareInfo, null, "");
                }
            });
        } else {
            mCouponShare.setVisibility(View.GONE);
        }
        mEmptyRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the keyboard. Returning false lets scrolling and item
                // clicks still receive the event.
                SoftInputUtils.hideSoftInput(mActivity, getActivity().getWindow().getDecorView());
                return false;
            }
        });


        mRecentReceiveCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tab switch happens only when the target list has entries. Otherwise the click
                // does nothing and the current selection stays.
                if (mCoupons != null && mCoupons.size() > 0) {
                    sort = 1;
                    mCouponsAdapter.updateDataList(mCoupons, false);
                    mRecentReceiveCoupon.setSelected(true);
                    mExpiredCoupon.setSelected(false);
                }

            }
        });
        //已过期
        mExpiredCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mExpireCoupons != null && mExpireCoupons.size() > 0) {
                    sort = 2;
                    mCouponsAdapter.updateDataList(mExpireCoupons, false);
                    mRecentReceiveCoupon.setSelected(false);
                    mExpiredCoupon.setSelected(true);
                }
            }
        });

    }

    private void getCouponsDataFromNet(int lastCouponId, final int count, final boolean isLoadMore, final RefreshLayout refreshLayout) {
        // Request parameters are built from group, scope string and status. Success runs
        // onCouponsLoaded and failure runs onCouponsError, and both end the same indicator picked
        // by isLoadMore.
        new APIJob<>(APIHelper.getAllCouponsParams(coupon_group, coupon_scopes, coupon_status)).whenCompleted(new Action1<AllCouponsRespBean>() {
            @Override
            public void call(AllCouponsRespBean coupons) {
                onCouponsLoaded(coupons);
            }


            public void onCouponsLoaded(AllCouponsRespBean allCouponsRespBean) {
                mBasePageManager.showContent();
                if (mTabCountListener != null) {
                    // The total goes out with the int scope so the listener can label the matching
                    // tab.
                    mTabCountListener.getTabCountListener(allCouponsRespBean.getTotal(), couponScopes);
                }
                mCoupons = allCouponsRespBean.getCoupons();
                mExpireCoupons = allCouponsRespBean.getExpires();

                // A banner appears only in the usable group and only with a non-empty URL. It
                // loads into the share icon, with a placeholder until the image arrives.
                if (!TextUtils.isEmpty(allCouponsRespBean.getBanner_url()) && coupon_group == CouponGroup.OK.value()) {
                    mCouponShare.setVisibility(View.VISIBLE);
                    ImageLoaderUtil.getInstance().displayImage(getActivity(), R.drawable.icon_placeholder_rect,
                            allCouponsRespBean.getBanner_url(), mCouponShare);
                } else {
                    mCouponShare.setVisibility(View.GONE);
                }

                // Emptiness is judged on mCoupons alone, whichever tab is selected. The button row
                // is shown only in the usable group.
                if (mCoupons == null || mCoupons.size() <= 0) {
                    mLayoutEmptyCoupon.setVisibility(View.VISIBLE);
                    mLLbtn.setVisibility(View.GONE);
                } else {
                    mLayoutEmptyCoupon.setVisibility(View.GONE);
                    if (coupon_group == CouponGroup.OK.value()) {
                        mLLbtn.setVisibility(View.VISIBLE);
                    }
                }

                // The list handed to the adapter follows the current tab rather than always the
                // recent list.
                if (sort == 1) {
                    mCouponsAdapter.updateDataList(mCoupons, isLoadMore);
                } else {
                    mCouponsAdapter.updateDataList(mExpireCoupons, isLoadMore);
                }

                updateFinishRefreshState(isLoadMore, refreshLayout);
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                onCouponsError(error);
            }

            public void onCouponsError(Throwable e) {
                // The error page replaces the content, and the indicator is still stopped so it
                // does not keep spinning.
                mBasePageManager.showError();
                updateFinishRefreshState(isLoadMore, refreshLayout);
            }

        }).execute();

    }

    /**
     * Ends whichever action started the fetch. finishLoadMore is used for load-more and
     * finishRefresh for every other call.
     */
    private void updateFinishRefreshState(boolean isLoadMore, RefreshLayout refreshLayout) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 点击事件 添加判断跳转
     */

    @Override
    public void itemClick(View view, int position, Coupon coupon) {
        Dog.d("itemClick: " + coupon.getCoupon_scope());
        // Only taps on the consume area act. The coupon must have a non-empty URL and NOT_USED
        // status.
        if (view.getId() == R.id.fl_coupon_consume) {
            if (coupon != null && !TextUtils.isEmpty(coupon.getCoupon_url())
                    && coupon.getCoupon_status() == CouponStatus.NOT_USED.value()) {
                //仅限微信公众号使用
                if (coupon.getPlatform() == CouponPlatform.WEB.value()) {
                    showCouponDisableDialog(coupon.getCoupon_scope());
                } else if (coupon.getEnd_time() < (NTPTime.currentTimeMillis() / 1000)){
                    //优惠券已过期，提示并刷新列表
                    showCouponExpiredDialog();
                } else {
                    UrlJumpPageUtils.getInstance().jumpLogic(mActivity, coupon.getCoupon_url());
                    StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0018);
                }
            }
        }
    }

    /**
     * Confirm closes the dialog, then jumps by scope: CLEAN or RESTORE go to the wash type screen,
     * OPEC_GOODS to goods home, and SALE to sale home. Any other scope only closes the dialog.
     */
    private void showCouponDisableDialog(final int couponScope) {
        final CouponDisableDialog disableDialog = new CouponDisableDialog();
        disableDialog.setTitle("温馨提示")
                .setTextDec("此券仅支持「示例品牌」微信公众号使用")
                .setTextHint("可微信搜索「示例品牌」关注使用哦~")
                .setCancenText("取消")
                .setConfirmText("继续逛逛")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (disableDialog != null) {
                            disableDialog.dismiss();
                        }
                        // 清洗或修复
                        if (couponScope == CouponScope.CLEAN.value() || couponScope == CouponScope.RESTORE.value()) {
                            //跳转到修复品类页
                            toRestoreCategory();
                        } else if (couponScope == CouponScope.OPEC_GOODS.value()) {
                            //精品商品
                            toGoods();
                        } else if (couponScope == CouponScope.SALE.value()) {
                            //跳转商品售卖首页
                            toSaleHome();
                        }
                    }
                });
        disableDialog.show(getChildFragmentManager(), "couponDisableDialog");
    }

    private void toSaleHome() {
        UrlJumpPageUtils.getInstance().toSaleHome(getContext());
    }

    private void toGoods() {
        UrlJumpPageUtils.getInstance().toGoodsHome(getContext());
    }

    private void toRestoreCategory() {
        Intent intent = new Intent(getActivity(), WashTypeActivity.class);
        // Passes the RESTORE order type as "order_type" so WashTypeActivity opens on the restore
        // category.
        intent.putExtra("order_type", OrderType.RESTORE.value());
        startActivity(intent);
    }

    private void showCouponExpiredDialog() {
        final CommonDialog expiredDialog = new CommonDialog();
        expiredDialog.setTextDec("很可惜！当前优惠券已过期")
                .setConfirmText("我知道了")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mSmartRefreshLayout != null) {
                            // Confirming reloads the list so it shows current statuses, then
                            // closes the dialog.
                            mSmartRefreshLayout.autoRefresh();
                        }
                        if (expiredDialog != null) {
                            expiredDialog.dismiss();
                        }
                    }
                });
        expiredDialog.show(getChildFragmentManager(), "couponExpiredDialog");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh posts a ReceivableCouponEvent on the default EventBus, then refetches with
        // lastCouponId 0 as a fresh, non-load-more request.
        EventBus.getDefault().post(new ReceivableCouponEvent());
        getCouponsDataFromNet(0, DATACOUNT, false, refreshLayout);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Continues from the coupon_id of the last coupon in the adapter. If the adapter is empty
        // there is nothing to continue from, so load-more just ends.
        List<Coupon> coupons = mCouponsAdapter.getAllCoupons();
        Coupon coupon = null;
        if (coupons != null && coupons.size() > 0) {
            coupon = coupons.get(coupons.size() - 1);
            getCouponsDataFromNet(coupon.getCoupon_id(), DATACOUNT, true, refreshLayout);

        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Subscribe
    public void refreshCoupon(final CouponReceiveEvent event) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
