/*
 * Shows one stage's goods orders as a list with pull-to-refresh and paged load-more, or a login
 * prompt when no user is signed in. initData reads the stage and is_from_tab flag from the
 * arguments and requests page 1; refresh and load-more reset or advance the shared page counter
 * and call the same request method. The request callbacks read page when they run, so they clear
 * or append rows in mOrderList, step page back when nothing arrives, and switch between list and
 * empty view. A local broadcast receiver reloads the list on login and shows the prompt on logout,
 * and a GoodsOrderRefreshEvent on the event bus starts a refresh.
 */
package com.obvomex.hermes.logic.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.adapter.GoodsOrderListAdapter;
import com.obvomex.hermes.logic.order.event.GoodsOrderRefreshEvent;
import com.obvomex.hermes.logic.order.model.GoodsOrderListBean;
import com.obvomex.hermes.logic.order.model.OrderInfoBean;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GoodsOrderListFragment extends BaseLazyFragment implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, OnRefreshListener {

    public static String TAG = "GoodsOrderListFragment";

    @BindView(R.id.recyclerview_goods_list)
    EmptyRecyclerView recyclerviewGoodsList;
    @BindView(R.id.empty_view_goods_list)
    EmptyBgView emptyViewGoodsList;
    @BindView(R.id.btn_order_to_goods)
    Button btnOrderToGoods;
    @BindView(R.id.ll_goods_empty_container)
    LinearLayout llGoodsEmptyContainer;
    @BindView(R.id.ll_order_list_content_container)
    FrameLayout llOrderListContentContainer;
    @BindView(R.id.refresh_layout_goods)
    SmartRefreshLayout refreshLayoutGoods;
    @BindView(R.id.empty_view_order_list_login)
    EmptyBgView emptyViewOrderListLogin;
    @BindView(R.id.tv_order_need_login)
    TextView tvOrderNeedLogin;
    @BindView(R.id.ll_order_list_login_container)
    LinearLayout llOrderListLoginContainer;
    @BindView(R.id.rl_order_state_container)
    RelativeLayout rlOrderStateContainer;

    private LocalBroadcastManager mLocalBroadcastManager;
    private AuthStateReceiver mAuthStateReceiver;
    private GoodsOrderListAdapter mGoodsListAdapterNew;
    /**
     * The adapter gets this same list object; it is cleared and refilled in place rather than
     * replaced.
     */
    private List<OrderInfoBean> mOrderList = new ArrayList<>();

    /**
     * Stage value from newInstance, sent with every request; set in initData.
     */
    private int mOrder_stage;
    /**
     * One-based page number shared by refresh, load-more and the request callbacks.
     */
    private int page = 1;
    private boolean isFromTab;


    public static GoodsOrderListFragment newInstance(int order_stage, boolean isFromTab) {
        GoodsOrderListFragment fragment = new GoodsOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("order_stage", order_stage);
        args.putBoolean("is_from_tab", isFromTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_order_list;
    }

    @Override
    protected void initView() {
        // Draws a 7dp divider in the light gray color between order rows.
        recyclerviewGoodsList.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.color_f8f8f8), 0, DisplayUtils.dp2px(7f)));
        recyclerviewGoodsList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) recyclerviewGoodsList.getItemAnimator()).setSupportsChangeAnimations(false);//去掉刷新
        // Together with the line above, a row update redraws at once with no fade.
        recyclerviewGoodsList.getItemAnimator().setChangeDuration(0);

        mGoodsListAdapterNew = new GoodsOrderListAdapter(getContext(), mOrderList);
        recyclerviewGoodsList.setAdapter(mGoodsListAdapterNew);

        refreshLayoutGoods.setOnRefreshListener(this);
        refreshLayoutGoods.setOnLoadMoreListener(this);
        // Registers the login/logout receiver and sets up the loading and error states inside the
        // state container; it needs the bound views, so it runs at the end of initView.
        initManaState();
    }

    @Override
    protected void initData() {
        mOrder_stage = getArguments().getInt("order_stage");
        isFromTab = getArguments().getBoolean("is_from_tab");
        // This choice is short-lived: getGoodsOrderList below shows the prompt again for a
        // signed-out user and hides it for a signed-in one.
        if (isFromTab) {
            setVisiableLogin(true);
        } else {
            setVisiableLogin(false);
        }

        Dog.d(TAG, "initData: order_stage = " + mOrder_stage);
        // Resetting here means a reload after a login broadcast starts from the first page, not
        // from where load-more had reached.
        page = 1;
        getGoodsOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting again at page 1 makes the callback clear the old rows before adding the new
        // ones.
        page = 1;
        getGoodsOrderList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, so the callbacks see the number that was asked for, for
        // example 2 after the first load-more.
        page++;
        getGoodsOrderList();
    }

    private void getGoodsOrderList() {
        // Without user info no request is made: the load-more spinner is ended and the login
        // prompt replaces the list.
        if (LoginActivity.getUserInfoBean(getContext()) == null) {
            updateFinishRefreshState(true, refreshLayoutGoods);
            setVisiableLogin(true);
            return;
        }
        setVisiableLogin(false);
        // The page and stage values are read when the request is built; the callbacks below run
        // later and read page again.
        new APIJob<>(APIHelper.getGoodsOrderList(mOrder_stage, page)).whenCompleted(new Action1<GoodsOrderListBean>() {
            @Override
            public void call(GoodsOrderListBean bean) {
                handleOrderList(bean);
            }

            public void handleOrderList(GoodsOrderListBean bean) {
                // unbind nulls the bound views when the view is destroyed, so a response that
                // arrives afterwards is ignored.
                if (refreshLayoutGoods == null) {
                    return;
                }
                mBasePageManager.showContent();
                // Page 1 means a fresh load, so old rows are dropped and the refresh spinner is
                // ended; any later page ends the load-more spinner.
                if (page == 1) {
                    mOrderList.clear();
                    updateFinishRefreshState(false, refreshLayoutGoods);
                } else {
                    updateFinishRefreshState(true, refreshLayoutGoods);
                }
                // A null or empty result turns off load-more and steps page back, for example a
                // load-more for page 3 with no rows leaves page at 2. An empty first page leaves
                // page at 0, and load-more stays off until a refresh sets it to 1.
                if (bean != null && bean.getOrder_infos() != null && bean.getOrder_infos().size() > 0) {
                    mOrderList.addAll(bean.getOrder_infos());
                    refreshLayoutGoods.setEnableLoadMore(true);
                } else {
                    refreshLayoutGoods.setEnableLoadMore(false);
                    page--;
                }

                // The empty view depends on the total list, not this response, so an empty later
                // page still keeps the earlier rows on screen.
                if (mOrderList.size() > 0) {
                    mGoodsListAdapterNew.setList(mOrderList);
                    showEmpty(false);
                } else {
                    showEmpty(true);
                }
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                handleError(error);
            }

            public void handleError(Throwable error) {
                if (refreshLayoutGoods == null) {
                    return;
                }
                // A failed first page shows the full error state; a failed later page only steps
                // page back, so the next load-more asks for the same number again, for example
                // page 3 fails, page becomes 2, and the next load-more requests 3.
                if (page == 1) {
                    mBasePageManager.showError();
                    updateFinishRefreshState(false, refreshLayoutGoods);
                } else {
                    page--;
                    updateFinishRefreshState(true, refreshLayoutGoods);
                }
            }
        }).execute();
    }

    /**
     * isLoadMore picks which spinner to end: true ends the load-more footer, false ends the
     * pull-to-refresh header.
     */
    private void updateFinishRefreshState(boolean isLoadMore, RefreshLayout refreshLayout) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * The null checks allow calls after the views have been unbound. true shows the empty
     * container and hides the list; false does the opposite.
     */
    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            if (llGoodsEmptyContainer != null) {
                llGoodsEmptyContainer.setVisibility(View.VISIBLE);
            }
            if (recyclerviewGoodsList != null) {
                recyclerviewGoodsList.setVisibility(View.GONE);
            }
        } else {
            if (llGoodsEmptyContainer != null) {
                llGoodsEmptyContainer.setVisibility(View.GONE);
            }
            if (recyclerviewGoodsList != null) {
                recyclerviewGoodsList.setVisibility(View.VISIBLE);
            }
        }
    }

    public void initManaState() {
        registerLoginBroardCast();
        initLoadView(rlOrderStateContainer);
    }

    /**
     * One receiver listens for both the login and the logout action through the app-local
     * broadcast manager.
     */
    private void registerLoginBroardCast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvomex.login.action");
        intentFilter.addAction("com.obvomex.logout.action");
        mAuthStateReceiver = new AuthStateReceiver();
        mLocalBroadcastManager.registerReceiver(mAuthStateReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregistered here because registration happens in initView; nulling the receiver makes a
        // second call skip this block.
        if (mLocalBroadcastManager != null && mAuthStateReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mAuthStateReceiver);
            mAuthStateReceiver = null;
        }
        super.onDestroyView();
    }

    class AuthStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A login reloads this stage from page 1 through initData; a logout only swaps in the
            // prompt and leaves the old rows in the list.
            if (action.equals("com.obvomex.login.action")) {
                initData();
            } else if (action.equals("com.obvomex.logout.action")) {
                setVisiableLogin(true);
            }
        }
    }

    /**
     * true hides both the list content and the empty view, shows the login container and clears
     * any loading or error state; false shows the content container and hides the login container.
     */
    private void setVisiableLogin(boolean isVisible) {
        if (isVisible) {
            showEmpty(false);
            if (llOrderListContentContainer != null) {
                llOrderListContentContainer.setVisibility(View.GONE);
            }
            if (llOrderListLoginContainer != null) {
                llOrderListLoginContainer.setVisibility(View.VISIBLE);
            }
            mBasePageManager.showContent();
        } else {
            if (llOrderListContentContainer != null) {
                llOrderListContentContainer.setVisibility(View.VISIBLE);
            }
            if (llOrderListLoginContainer != null) {
                llOrderListLoginContainer.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_order_need_login})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_order_need_login) {
            // Opens the login flow; a later successful login reaches this fragment through the
            // login broadcast.
            LoginActivity.toJumpLogin();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void refreshOrderList(GoodsOrderRefreshEvent event) {
        // autoRefresh runs the pull-to-refresh animation and calls onRefresh, which sets page to 1
        // and reloads.
        refreshLayoutGoods.autoRefresh();
    }


    /**
     * 刷新页面
     */
    public void refreshData() {
        // Both views exist only while bound, so this does nothing when the fragment has no view.
        // Besides refreshing, the list scrolls back to the first row.
        if (refreshLayoutGoods != null && recyclerviewGoodsList != null) {
            refreshLayoutGoods.autoRefresh();
            recyclerviewGoodsList.scrollToPosition(0);
        }
    }
}
