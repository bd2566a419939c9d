/*
 * Shows one order stage's paged list of the user's orders, hides it behind a login prompt when
 * nobody is signed in, and turns taps on list rows into payment, tracking, repair, comment,
 * receipt and delete actions. newInstance stores the stage and tab flag, initView wires the list,
 * adapter and refresh callbacks and registers the login receiver, and initData reads the arguments
 * and loads the first page. Pull-to-refresh, load-more, RefreshOrderState events and login
 * broadcasts all end in getOrderInfoFromNet, which pages by the id of the last loaded order, ten
 * at a time. Row taps come back from the adapter through onChildItemClick and use the row's
 * position to index the adapter's own list. The receiver, the EventBus registration and the
 * selection maps are released in onDestroyView.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.HttpException;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.evaluate.fragment.ReExpressAcrivity;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.order.ConfirmOrderActivity;
import com.obvomex.hermes.logic.order.ExpressInfoActivity;
import com.obvomex.hermes.logic.order.OrderCommentActivity;
import com.obvomex.hermes.logic.order.PendingPaymentDetailActivity;
import com.obvomex.hermes.logic.order.PickDetailActivity;
import com.obvomex.hermes.logic.order.adapter.OrderServiceItemAdapter;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.ReExpressType;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.repairplan.RepairPlanActivityNew;
import com.obvomex.hermes.logic.repairplan.RepairResultPictureActivity;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.SubmitOrderListBean;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.EmptyBgView;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 订单生命周期碎片
 */
public class OrderStateFragment extends BaseLazyFragment implements OrderServiceItemAdapter.ItemViewClick, OnRefreshListener, OnLoadMoreListener {
    /**
     * Log tag for the Dog debug output, which also carries the stage so logs from several pages
     * can be told apart.
     */
    private static final String TAG = "OrderStateFragment";

    /**
     * Shown in place of the list when a load leaves the adapter with no orders.
     */
    @BindView(R.id.ll_orderState_empty_container)
    LinearLayout mLlOrderStateEmptyContainer;
    @BindView(R.id.btn_order_to_wash)
    TextView mBtnOrderToWash;
    @BindView(R.id.rv_order_state_item)
    EmptyRecyclerView mOrderStateRecyclerView;
    @BindView(R.id.rl_order_state_container)
    RelativeLayout mRlOrderStateContainer;
    @BindView(R.id.empty_view_order_list)
    EmptyBgView mEVHomeOrder;
    @BindView(R.id.refresh_layout_order_state)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Login prompt; setVisiableLogin swaps it with the list container below.
     */
    @BindView(R.id.ll_order_list_login_container)
    LinearLayout mLlLoginContainer;
    @BindView(R.id.tv_order_need_login)
    TextView tvOrderNeedLogin;
    @BindView(R.id.ll_order_list_content_container)
    FrameLayout mFlOrderListConTainer;

    /**
     * Created and registered by initManaState, unregistered in onDestroyView.
     */
    private LoginStateReceiver mLoginReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private OrderServiceItemAdapter mOrderServiceItemAdapter;
    private Activity mActivity;
    /**
     * Stage value read from the arguments and sent with every list request.
     */
    private int mOrder_stage;
    /**
     * Page size for each list request, both first page and load-more.
     */
    private static final int DATACOUNT = 10;
    /**
     * Read only by deleteAllOrderList; while it is zero, each delete pass ends by telling the
     * adapter to update its manager state.
     */
    private int mTotalCount = 0;

    /**
     * Selection maps keyed by order id; recoverySelect uses them to re-mark freshly loaded beans,
     * and onDestroyView clears them.
     */
    private Map<String, OrderStateListBean.OrdersBean> mPaySelectBean = new HashMap<>();
    private Map<String, OrderStateListBean.OrdersBean> mDeleteSelectBean = new HashMap<>();
    /**
     * The login prompt can only become visible when this is true; see setVisiableLogin.
     */
    private boolean isFromTab;

    /**
     * Returning true opts the fragment into EventBus delivery so onRefreshData receives
     * RefreshOrderState posts; the matching unregister is in onDestroyView.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so attaching to a non-Activity context throws
        // ClassCastException; mActivity then serves intents, toasts and the broadcast manager.
        mActivity = (Activity) context;
        setForceLoad(true);
    }

    /**
     * The bundle keys here must match the ones initData reads, or the stage falls back to 0 and
     * the tab flag to false.
     */
    public static OrderStateFragment newInstance(int order_stage_value, boolean isFromTab) {
        OrderStateFragment fragment = new OrderStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_stage", order_stage_value);
        bundle.putBoolean("is_from_tab", isFromTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_state;
    }

    @Override
    protected void initView() {
        // Vertical list whose decoration draws 7 dp gaps between rows in the color_f8f8f8
        // resource.
        mOrderStateRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mOrderServiceItemAdapter = new OrderServiceItemAdapter(mActivity);
        mOrderStateRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.color_f8f8f8), 0, DisplayUtils.dp2px(7.0F)));
        mOrderStateRecyclerView.setAdapter(mOrderServiceItemAdapter);
        mOrderServiceItemAdapter.setItemViewClick(this);

        ((SimpleItemAnimator) mOrderStateRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mOrderStateRecyclerView.getItemAnimator().setChangeDuration(0);

        // The fragment itself handles both gestures, and each one later closes its own spinner
        // through updateFinishRefreshState.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Runs after the views are bound because it hands mRefreshLayout to the loading-state
        // setup.
        initManaState();
    }

    /**
     * Should run once per view: each call builds and registers a fresh receiver, and onDestroyView
     * unregisters only the one held in mLoginReceiver.
     */
    public void initManaState() {
        registerLoginBroardCast();
        initLoadView(mRefreshLayout);
        mBasePageManager.showContent();
    }

    @Override
    protected void initData() {
        // getArguments must be non-null, which holds for instances built by newInstance.
        mOrder_stage = getArguments().getInt("order_stage");
        isFromTab = getArguments().getBoolean("is_from_tab");
        // Both branches end with the login prompt hidden: for a non-tab page,
        // setVisiableLogin(true) still falls to its hide branch, since it also requires isFromTab.
        if (isFromTab) {
            setVisiableLogin(false);
        } else {
            setVisiableLogin(true);
        }
        Dog.d(TAG, "initData: order_stage = " + mOrder_stage + ", isFromTab = " + isFromTab);
        // First page: an empty cursor, ten items and is_load_more false, so the spinner is closed
        // with finishRefresh.
        getOrderInfoFromNet("", DATACOUNT, false, mRefreshLayout);

    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Does nothing until the views are bound; autoRefresh leads to onRefresh, which reloads
        // the first page, and the list jumps back to the top.
        if (mRefreshLayout != null && mOrderStateRecyclerView != null) {
            mRefreshLayout.autoRefresh();
            mOrderStateRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Passes true to both base setters whatever isVisibleToUser is.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setForceLoad(true);
        setFragmentVisible(true);
    }

    /**
     * Any RefreshOrderState post reloads this page, including the one confirmReceipt sends.
     */
    @Subscribe
    public void onRefreshData(RefreshOrderState orderStateEvent) {
        refreshData();
    }

    /**
     * Listens through LocalBroadcastManager, so only broadcasts sent inside this app for the login
     * and logout actions reach the receiver.
     */
    private void registerLoginBroardCast() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvomex.login.action");
        intentFilter.addAction("com.obvomex.logout.action");
        mLoginReceiver = new LoginStateReceiver();
        mLocalBroadcastManager.registerReceiver(mLoginReceiver, intentFilter);
    }

    /**
     * Central loader. An empty last_order_id asks for the first page, and otherwise the id serves
     * as the paging cursor. With no stored user info it sends no request: it closes the spinner
     * and asks for the login prompt.
     */
    private void getOrderInfoFromNet(String last_order_id, int count, boolean is_load_more, RefreshLayout refreshLayout) {
        if (LoginActivity.getUserInfoBean(mActivity) == null) {
            updateFinishRefreshState(is_load_more, refreshLayout);
            setVisiableLogin(true);
            return;
        }
        setVisiableLogin(false);

        // Both callbacks close the spinner matching is_load_more, so a gesture ends whether the
        // request succeeds or fails.
        new APIJob<>(APIHelper.getHomeOrderList(mOrder_stage, last_order_id, count, 0)).whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                // The reply can arrive after the view is gone, and this guard stops it from
                // touching unbound views.
                if (mLlOrderStateEmptyContainer == null || mOrderStateRecyclerView == null) {
                    return;
                }
                OrderStateListBean orderStateListBean = (OrderStateListBean) o;
                Dog.d(TAG, "call: " + mOrder_stage + " " + orderStateListBean.getOrders().size());
                mBasePageManager.showContent();
                List<OrderStateListBean.OrdersBean> ordersBeanList = orderStateListBean.getOrders();
                //恢复选中状态
                recoverySelect(ordersBeanList);
                mOrderServiceItemAdapter.updateOrderDataList(ordersBeanList, is_load_more);
                // A non-empty page always shows the list. An empty page shows the empty container
                // only if the adapter then holds no rows, so a load-more that returns 0 orders
                // keeps the existing list visible.
                if (ordersBeanList.size() > 0) {
                    mLlOrderStateEmptyContainer.setVisibility(View.GONE);
                    mOrderStateRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    Dog.d(TAG, "call: " + mOrderServiceItemAdapter.getItemCount());
                    if (mOrderServiceItemAdapter.getItemCount() == 0) {
                        mLlOrderStateEmptyContainer.setVisibility(View.VISIBLE);
                        mOrderStateRecyclerView.setVisibility(View.GONE);
                    } else {
                        mLlOrderStateEmptyContainer.setVisibility(View.GONE);
                        mOrderStateRecyclerView.setVisibility(View.VISIBLE);
                    }
                }

                updateFinishRefreshState(is_load_more, refreshLayout);
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                handleLoadError((Throwable) o);
            }

            public void handleLoadError(Throwable e) {
                // HTTP code 20 asks for the login prompt, which appears only on tab pages. Every
                // other code, and any non-HTTP error, shows the error page.
                if (e != null && e instanceof HttpException) {
                    int code = ((HttpException) e).getCode();
                    if (code == 20) {
                        setVisiableLogin(true);
                    } else if (code == 21) {
                        mBasePageManager.showError();
                    } else {
                        mBasePageManager.showError();
                    }
                } else {
                    mBasePageManager.showError();
                }
                updateFinishRefreshState(is_load_more, refreshLayout);
            }
        }).execute();
    }

    /**
     * 恢复已选中的状态
     */
    private void recoverySelect(List<OrderStateListBean.OrdersBean> ordersBeans) {
        // Only runs when the adapter already holds orders, as on a reload or a load-more, not on a
        // first load into an empty list. Each new bean whose id appears in a map gets that flag
        // set.
        if (mOrderServiceItemAdapter != null && mOrderServiceItemAdapter.getOrdersBeanList().size() > 0) {
            for (int i = 0; i < ordersBeans.size(); i++) {
                OrderStateListBean.OrdersBean ordersBean = ordersBeans.get(i);
                if (mPaySelectBean.containsKey(ordersBean.getOrder_id())) {
                    ordersBean.setPaySelect(true);
                }
                if (mDeleteSelectBean.containsKey(ordersBean.getOrder_id())) {
                    ordersBean.setDeleteSelect(true);
                }
            }
        }
    }

    /**
     * Shows the prompt only when both isVisible and isFromTab are true. It calls showContent so a
     * loading or error page does not cover the prompt. Any other case shows the list container.
     */
    private void setVisiableLogin(boolean isVisible) {
        if (isVisible && isFromTab) {
            mLlLoginContainer.setVisibility(View.VISIBLE);
            mFlOrderListConTainer.setVisibility(View.GONE);
            mBasePageManager.showContent();
        } else {
            mLlLoginContainer.setVisibility(View.GONE);
            mFlOrderListConTainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Closes the spinner that matches the gesture; closing the other kind would leave the running
     * one spinning.
     */
    private void updateFinishRefreshState(boolean is_load_more, RefreshLayout refreshLayout) {
        if (is_load_more) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onChildItemClick(View contentView) {
        Dog.d(TAG, "onChildItemClick: " + mOrder_stage);
        // The view's tag holds the row position and must be an Integer; the position indexes the
        // adapter's list directly.
        int position = (int) contentView.getTag();
        OrderStateListBean.OrdersBean ordersBean = mOrderServiceItemAdapter.getOrdersBeanList().get(position);
        // One button id serves several actions chosen by stage and flags. PENDING with
        // can_confirm_receipt opens the receipt dialog, and PENDING with only can_add_supplement
        // opens the craftwork page. FINISHED opens the comment page. Any other stage with the
        // invalid flag offers deletion.
        switch (contentView.getId()) {
            case R.id.btn_order_cancel_order:
                if (ordersBean.getOrder_stage() == OrderStage.PENDING.value()) {
                    if (ordersBean.isCan_confirm_receipt()) {
                        showTipsDialog(ordersBean.getOrder_id());
                    } else {
                        if (ordersBean.isCan_add_supplement_order()) {
                            tojumpCraftWorkPages(contentView);
                        }
                    }
                } else if (ordersBean.getOrder_stage() == OrderStage.FINISHED.value()) {
                    StatisticsUtil.pushEvent(getActivity(), StatisticsEventID.BDS0179);
                    // 订单已完成去添加评论
                    Intent intent = new Intent(mActivity, OrderCommentActivity.class);
                    intent.putExtra(OrderCommentActivity.ORDER_IMAGE, ordersBean.getLuxury_object().getImage_url());
                    intent.putExtra(OrderCommentActivity.ORDER_ID, ordersBean.getOrder_id());
                    startActivity(intent);
                } else if (ordersBean.isInvalid()) {
                    showDeleteOrderWindow(mOrderStateRecyclerView, ordersBean.getOrder_id());
                }
                break;
            case R.id.btn_order_immediate_payment:
                // Stage NEW or a raw 0 goes to payment. For PENDING the first true flag wins, in
                // this order: check express, retry express, confirm solution, confirm result.
                if (ordersBean.getOrder_stage() == OrderStage.NEW.value() || ordersBean.getOrder_stage() == 0) {
                    toImmediatePay(contentView);
                } else if (ordersBean.getOrder_stage() == OrderStage.PENDING.value()) {

                    if (ordersBean.isCan_check_express()) {
                        StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0067);
                        Intent intent = new Intent(mActivity, ExpressInfoActivity.class);
                        intent.putExtra("order_id", ordersBean.getOrder_id());
                        startActivity(intent);
                    } else if (ordersBean.isCan_retry_express()) {
                        // Passes the RESTORE ordinal as the re-express type, along with the order
                        // id.
                        ReExpressAcrivity.tojumpReExpressPage(mActivity, ReExpressType.RESTORE.ordinal(), ordersBean.getOrder_id());
                    } else if (ordersBean.isCan_confirm_solution()) {
                        StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0075);
                        Intent intent = new Intent(mActivity, RepairPlanActivityNew.class);
                        intent.putExtra("order_id", ordersBean.getOrder_id());
                        intent.putExtra("can_confirm_solution", ordersBean.isCan_confirm_solution());
                        startActivity(intent);
                    } else if (ordersBean.isCan_confirm_result()) {
                        StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0076);
                        Intent intent = new Intent(mActivity, RepairResultPictureActivity.class);
                        intent.putExtra("can_confirm_result", ordersBean.isCan_confirm_result());
                        intent.putExtra("order_id", ordersBean.getOrder_id());
                        startActivity(intent);
                    }

                }
                break;
            // Taps on the whole row open the pending-payment detail for stage NEW or 0 and the
            // pick detail for PENDING or FINISHED; other stages do nothing.
            case R.id.ll_order_state_item_container:
                // 跳转到详情
                if (ordersBean.getOrder_stage() == OrderStage.NEW.value() || ordersBean.getOrder_stage() == 0) {
                    toJumpToPendingPage(contentView);
                } else if (ordersBean.getOrder_stage() == OrderStage.PENDING.value()) {
                    tojumpToPickDetailPage(contentView);
                } else if (ordersBean.getOrder_stage() == OrderStage.FINISHED.value()) {
                    tojumpToPickDetailPage(contentView);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receipt dialog anchored to the list, with focus and outside-touch handling off; only the
     * right button leads to confirmReceipt.
     */
    private void showTipsDialog(String order_id) {
        new CommonWindow.WindowParams().context(mActivity).focusable(false).outsideTouchable(false).parent(mOrderStateRecyclerView)
                .title(getString(R.string.order_list_confirm_hint)).rightButton("是，确认收货", R.color.white)
                .leftButton("不，点错了", R.color.color_f19722).rightClick(new CommonWindow.BtnClickInterface() {
            @Override
            public void onclick(View view) {
                confirmReceipt(order_id);
            }
        }).build().showPopupWindow();
    }

    /**
     * Registers with the base UI hooks so mLoadingDialog shows during the request. On success it
     * toasts and posts RefreshOrderState, which every subscribed instance of this fragment
     * receives, so every stage page reloads.
     */
    private void confirmReceipt(String order_id) {
        APIJob apiJob = new APIJob<>(APIHelper.confirmRecipt(order_id));
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                MyToast.makeText(mActivity, "确认收货成功").show();
                EventBus.getDefault().post(new RefreshOrderState());
            }
        }).execute();
    }

    /**
     * Adapter callback for countdowns; it reloads the whole list through refreshData.
     */
    @Override
    public void refreshCountDownData() {
        refreshData();
    }

    /**
     * Opens the craftwork page for the tapped order's brand and category, with is_add_service set
     * to true.
     */
    private void tojumpCraftWorkPages(View contentView) {
        StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0108);
        int position = (int) contentView.getTag();
        OrderStateListBean.OrdersBean ordersBean = mOrderServiceItemAdapter.getOrdersBeanList().get(position);
        Intent intent = new Intent(mActivity, CraftworkActivity.class);
        intent.putExtra("brand_id", ordersBean.getLuxury_object().getBrand_id());
        intent.putExtra("category_id", ordersBean.getLuxury_object().getCategory_id());
        intent.putExtra("brand_name", ordersBean.getLuxury_object().getBrand_name());
        intent.putExtra("category_name", ordersBean.getLuxury_object().getCategory_name());
        intent.putExtra("order_id", ordersBean.getOrder_id());
        intent.putExtra("is_add_service", true);
        startActivity(intent);
    }

    /**
     * ButterKnife binds both views here. The empty-list button opens the wash type page with the
     * RESTORE order type, and the login text starts the login flow.
     */
    @OnClick({R.id.btn_order_to_wash, R.id.tv_order_need_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_to_wash:
                StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0171);
                Intent intent = new Intent(mActivity, WashTypeActivity.class);
                intent.putExtra("order_type", OrderType.RESTORE.value());
                startActivity(intent);
                break;
            case R.id.tv_order_need_login:
                LoginActivity.toJumpLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Splits the list by is_watch_category while keeping order, and returns one side. For example,
     * [watch A, bag B, watch C] gives [A, C] when isHavaWatchList is true and [B] when it is
     * false.
     */
    private ArrayList<OrderStateListBean.OrdersBean> checkContainsWatch(ArrayList<OrderStateListBean.OrdersBean> orderStateBeanList,
                                                                        boolean isHavaWatchList) {
        ArrayList<OrderStateListBean.OrdersBean> watchDeliverySet = new ArrayList<>();
        ArrayList<OrderStateListBean.OrdersBean> deliverSet = new ArrayList<>();
        for (int i = 0; i < orderStateBeanList.size(); i++) {
            OrderStateListBean.OrdersBean ordersBean = orderStateBeanList.get(i);
            if (ordersBean.isIs_watch_category()) {
                watchDeliverySet.add(ordersBean);
            } else {
                deliverSet.add(ordersBean);
            }
        }
        if (isHavaWatchList) {
            return watchDeliverySet;
        }
        return deliverSet;
    }

    /**
     * Delete dialog; unlike the receipt dialog it is focusable and closes on outside touch, and
     * its right button calls deleteOrder.
     */
    private void showDeleteOrderWindow(View view, String order_id) {
        new CommonWindow.WindowParams().context(mActivity).focusable(true).outsideTouchable(true).parent(view)
                .title(getString(R.string.order_state_window_delete_hint))
                .leftButton(getString(R.string.order_state_window_cancel), R.color.bwg_333333)
                .rightButton(getString(R.string.order_state_window_delete), R.color.white)
                .rightButtonBgColor(R.color.tab_line_ff_D12920).rightClick(new CommonWindow.BtnClickInterface() {
            @Override
            public void onclick(View view) {
                deleteOrder(order_id);
            }
        }).build().showPopupWindow();
    }

    /**
     * Keeps a reference to the adapter's live list before the request, so the success path removes
     * rows from that same list and then reloads; a failure only shows a toast.
     */
    private void deleteOrder(String order_id) {
        final List<String> orders_ids = new ArrayList();
        final List<OrderStateListBean.OrdersBean> ordersBeanList = mOrderServiceItemAdapter.getOrdersBeanList();
        orders_ids.add(order_id);
        new APIJob<>(APIHelper.deleteOrderList(orders_ids)).whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                deleteAllOrderList(ordersBeanList, orders_ids);
                refreshData();
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                handleDeleteError((Throwable) o);
            }

            public void handleDeleteError(Throwable e) {
                MyToast.makeText(mActivity, "删除订单失败").show();
            }
        }).execute();

    }

    /**
     * For each id, removes the first bean with that id and notifies the adapter. The range change
     * from j rebinds the rows below, so their position tags shift. For example, deleting B from
     * [A, B, C] removes index 1, then rebinds from 1 with the new count 2, and C's tag becomes 1.
     * The break limits each id to one removal.
     */
    public void deleteAllOrderList(List<OrderStateListBean.OrdersBean> ordersBeanList, List<String> orders_ids) {
        for (int i = 0; i < orders_ids.size(); i++) {
            String delete_order_id = orders_ids.get(i);
            for (int j = 0; j < ordersBeanList.size(); j++) {
                if (delete_order_id.equals(ordersBeanList.get(j).getOrder_id())) {
                    ordersBeanList.remove(j);
                    mOrderServiceItemAdapter.notifyItemRemoved(j);
                    mOrderServiceItemAdapter.notifyItemRangeChanged(j, mOrderServiceItemAdapter.getItemCount());
                    break;
                }
            }
        }
        if (mTotalCount == 0) {
            managerOrderList();
        }
    }

    private void managerOrderList() {
        mOrderServiceItemAdapter.updateManagerState();

    }


    // 提交订单
    private void toImmediatePay(View contentView) {
        int position = (int) contentView.getTag();
        List<OrderStateListBean.OrdersBean> ordersBeanList = mOrderServiceItemAdapter.getOrdersBeanList();

        final ArrayList<OrderStateListBean.OrdersBean> checkSelectList = new ArrayList<>();
        OrderStateListBean.OrdersBean ordersBean = ordersBeanList.get(position);
        List<SubmitOrderListBean> orderList = new ArrayList<>();
        SubmitOrderListBean submitOrderItem = new SubmitOrderListBean();
        submitOrderItem.setOrder_id(ordersBean.getOrder_id());
        orderList.add(submitOrderItem);
        checkSelectList.add(ordersBean);
        APIJob jobNet = new APIJob<>(APIHelper.getSubmitWashOrderParams(orderList, ""));
        jobNet.whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                SubmitWashOrderRespBean order = (SubmitWashOrderRespBean) o;
                startConfirmOrder(order);
            }

            public void startConfirmOrder(SubmitWashOrderRespBean order) {
                Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
                setDeliverData(intent, order, checkSelectList);
                startActivity(intent);
            }
        }).execute();
    }

    /**
     * The list goes in through the Serializable overload of putExtra, so OrdersBean must be
     * serializable. is_watch_category comes from the first bean and is added only when the list is
     * non-empty.
     */
    private void setDeliverData(Intent intent, SubmitWashOrderRespBean order, ArrayList<OrderStateListBean.OrdersBean> deliverData) {
        intent.putExtra("deliverDataList", deliverData);
        intent.putExtra("washOrderInfo", order);
        intent.putExtra("data_from", DataFrom.ORDER_IMMEDIATE_PAY.ordinal());
        if (deliverData != null && deliverData.size() > 0) {
            intent.putExtra("is_watch_category", deliverData.get(0).isIs_watch_category());
        }
    }

    /**
     * Opens the pick detail page, passing only the tapped order's id.
     */
    public void tojumpToPickDetailPage(View contentView) {

        int position = (int) contentView.getTag();
        List<OrderStateListBean.OrdersBean> ordersBeanList = mOrderServiceItemAdapter.getOrdersBeanList();
        OrderStateListBean.OrdersBean ordersBean = ordersBeanList.get(position);
        String orderId = ordersBean.getOrder_id();
        Intent intent = new Intent(mActivity, PickDetailActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    /**
     * Passes the whole tapped bean rather than its id.
     */
    public void toJumpToPendingPage(View contentView) {
        int position = (int) contentView.getTag();
        List<OrderStateListBean.OrdersBean> ordersBeanList = mOrderServiceItemAdapter.getOrdersBeanList();
        OrderStateListBean.OrdersBean ordersBean = ordersBeanList.get(position);
        Intent intent = new Intent(mActivity, PendingPaymentDetailActivity.class);
        intent.putExtra("ordersBean", ordersBean);
        startActivity(intent);
    }

    /**
     * Pull-to-refresh always reloads the first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getOrderInfoFromNet("", DATACOUNT, false, refreshLayout);
    }

    /**
     * Load-more uses the last loaded order's id as the cursor. With no rows there is nothing to
     * page from, so it just closes the spinner.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        List<OrderStateListBean.OrdersBean> ordersBeanList = mOrderServiceItemAdapter.getOrdersBeanList();
        if (ordersBeanList != null && ordersBeanList.size() > 0) {
            OrderStateListBean.OrdersBean ordersBean = ordersBeanList.get(ordersBeanList.size() - 1);
            final String orderId = ordersBean.getOrder_id();
            getOrderInfoFromNet(orderId, DATACOUNT, true, refreshLayout);

        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Relies on initManaState having run so mLocalBroadcastManager is set. Clearing the adapter's
     * click callback leaves the adapter without a reference back to this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Dog.d(TAG, "onDestroy: " + mOrder_stage);
        mLocalBroadcastManager.unregisterReceiver(mLoginReceiver);
        mPaySelectBean.clear();
        mDeleteSelectBean.clear();
        EventBus.getDefault().unregister(this);
        if (mOrderServiceItemAdapter != null) {
            mOrderServiceItemAdapter.setItemViewClick(null);
        }
    }

    /**
     * Inner receiver that uses the fragment's state. A login broadcast reloads the first page on
     * mRefreshLayout. A logout broadcast asks for the login prompt, which appears only on tab
     * pages.
     */
    class LoginStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Dog.d(TAG, "onReceive: " + action + " " + mOrder_stage);
            if (action.equals("com.obvomex.login.action")) {
                getOrderInfoFromNet("", DATACOUNT, false, mRefreshLayout);
            } else if (action.equals("com.obvomex.logout.action")) {
                setVisiableLogin(true);
            }
        }
    }

}
