/*
 * Shows the signed-in user's consignment orders as a paged list and turns each order's buttons
 * into agreement screens, dialogs or server calls. The list is loaded in three ways. initData,
 * onRefresh and the login broadcast load the first page. onLoadMore uses the last loaded order's
 * id as a cursor. All of them go through getOrderInfoFromNet, which checks login, fills the
 * adapter, switches between the list, empty, login and error views, and stops the refresh spinner.
 * A button handler stores the tapped order in mCurrentOrderBean before it opens a dialog, and the
 * dialog callbacks and API calls read it back later. Screens started for a result send their
 * answer through onActivityResult into whichever dialog is still open, and successful changes end
 * on a success screen or an automatic refresh.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import cn.buding.common.util.QuickClickUtils;
import cn.buding.common.widget.IndepentUI;
import cn.buding.common.widget.LoadingDialog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.home.model.GetSaleCouponBean;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.home.model.SaleCheckFailedType;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.home.model.ValuationOrderLuxuryObject;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.consignment.ConfirmAgreementActivity;
import com.obvomex.hermes.logic.consignment.ConsignmentModeActivity;
import com.obvomex.hermes.logic.consignment.ConsignmentOrderDetailActivity;
import com.obvomex.hermes.logic.consignment.NewConsignmentPriceActivity;
import com.obvomex.hermes.logic.consignment.SubmitSuccessActivity;
import com.obvomex.hermes.logic.consignment.dialog.AdjustPriceDialog;
import com.obvomex.hermes.logic.consignment.dialog.ConfirmSendInfoDialog;
import com.obvomex.hermes.logic.consignment.dialog.CutPriceDialog;
import com.obvomex.hermes.logic.consignment.dialog.ReQuotePriceDialog;
import com.obvomex.hermes.logic.consignment.dialog.ReceiptAccountDialog;
import com.obvomex.hermes.logic.consignment.dialog.ReceiptProgressDialog;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleEvent;
import com.obvomex.hermes.logic.consignment.model.AgreementType;
import com.obvomex.hermes.logic.consignment.model.BankListBean;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.consignment.model.SaleBargainResult;
import com.obvomex.hermes.logic.consignment.model.SaleExpressType;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleStyle;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import com.obvomex.hermes.logic.login.LoginActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressListBean;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.order.ExpressInfoActivity;
import com.obvomex.hermes.logic.order.adapter.ConsignMentOrderAdapter;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.logic.order.model.SaleQuoteInfo;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.JumpActivityAnimation;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.dialog.DialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * The fragment is its own listener for four things: adapter child-button taps, whole-row taps,
 * pull-to-refresh and load-more. So every user action on the list arrives at a method of this
 * class.
 */
public class ConsignmentOrderFragment extends BaseLazyFragment implements ConsignMentOrderAdapter.OnChildClickListener, OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    @BindView(R.id.tv_order_need_login)
    TextView tvOrderNeedLogin;
    /**
     * Request codes for startActivityForResult; onActivityResult matches returned results against
     * them to decide which open dialog gets the value.
     */
    public static final int REQUEST_ADD_SEND_ADDRESS_CODE = 100;
    public static final int REQUEST_NEW_PRICE_CODE = 1001;
    public static final int REQUEST_SELECT_BANK = 1002;
    @BindView(R.id.refresh_layout_order_state)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_order_consignment_item)
    EmptyRecyclerView mOrderStateRecyclerView;
    @BindView(R.id.ll_consignment_empty_container)
    LinearLayout mLlEmptyContainer;
    @BindView(R.id.rl_order_state_container)
    RelativeLayout mRlOrderStateContainer;
    @BindView(R.id.ll_order_list_login_container)
    LinearLayout mLlLoginContainer;
    @BindView(R.id.ll_order_list_content_container)
    FrameLayout mFlOrderListConTainer;

    /**
     * Set from the attaching Context in onAttach; the cast there requires the host to be an
     * Activity, or onAttach throws ClassCastException.
     */
    private Activity mActivity;
    private ConsignMentOrderAdapter mConsignMentOrderAdapter;
    /**
     * The same IndepentUI and LoadingDialog are registered on every mutating APIJob here, so those
     * requests share one loading dialog instance.
     */
    private IndepentUI mIndepentUI;
    private LoadingDialog mLoadingDialog;
    private CutPriceDialog mCutPriceDialog;
    private ReceiptAccountDialog mReceiptAccountDialog;
    private ConfirmSendInfoDialog mConfirmSendInfoDialog;
    private LoginStateReceiver mLoginReceiver;
    private PopupWindow mShopStatePopupWindow;
    private LocalBroadcastManager mLocalBroadcastManager;
    private String mMsgUrl;
    /**
     * Scratch value written only by getPartImageUrl, which leaves it untouched when no image
     * exists; callers set it to null first so that an earlier order's URL is not reused.
     */
    private String mImageUrl;
    /**
     * The order whose button was tapped last. Dialog listeners and API calls run later and read
     * this field, not the order as it was when the dialog opened, so a new tap replaces the target
     * of any pending action.
     */
    private OrderStateListBean.OrdersBean mCurrentOrderBean;
    private int recycleType = 100;
    private int saleType = 101;
    private int editType = 102;
    private int faileSendType = 103;
    private static final String TAG = "ConsignmentOrderFragmen";
    /**
     * Page size: every list request asks for at most this many orders.
     */
    private static final int DATACOUNT = 10;

    public ConsignmentOrderFragment() {
        // Required empty public constructor
    }

    public static ConsignmentOrderFragment newInstance() {

        ConsignmentOrderFragment consignmentOrderFragment = new ConsignmentOrderFragment();
        return consignmentOrderFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as a field because most intents and the broadcast manager are built from it after
        // attach.
        mActivity = (Activity) context;
        setForceLoad(true);
        mIndepentUI = new IndepentUI(context);
        mLoadingDialog = new LoadingDialog(context);
    }

    @Override
    protected void initView() {

        // Vertical list with a 7dp gap drawn between rows in the decoration colour.
        mOrderStateRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false));
        mOrderStateRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color
                .color_f8f8f8),0, DisplayUtils.dp2px(7)));
        mConsignMentOrderAdapter = new ConsignMentOrderAdapter(mActivity);
        mConsignMentOrderAdapter.setChildClickListener(this);
        mOrderStateRecyclerView.setOnItemClickListener(this);
        mOrderStateRecyclerView.setAdapter(mConsignMentOrderAdapter);
        ((SimpleItemAnimator) mOrderStateRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mOrderStateRecyclerView.getItemAnimator().setChangeDuration(0);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Registers the login receiver here; onDestroyView unregisters it, so each view creation
        // is paired with exactly one removal.
        initManaState();
    }

    public void initManaState() {
        registerLoginBroardCast();
        initLoadView(mRefreshLayout);
    }

    @Override
    protected void initData() {
        // An empty lastOrderId with isLoadMore false means "first page, replace the list".
        getOrderInfoFromNet("", DATACOUNT, false, mRefreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_consignment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forces a reload flag and marks the fragment visible on every visibility change,
        // including when it becomes hidden.
        setForceLoad(true);
        setFragmentVisible(true);
    }

    @Subscribe
    public void onRefreshData(RefreshSaleEvent refreshEvent) {
        refreshData();
    }

    private void registerLoginBroardCast() {
        // Listens on the app-local broadcast bus for the login and logout actions;
        // LoginStateReceiver tells them apart by action string.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obvomex.login.action");
        intentFilter.addAction("com.obvomex.logout.action");
        mLoginReceiver = new LoginStateReceiver();
        mLocalBroadcastManager.registerReceiver(mLoginReceiver, intentFilter);
    }

    @Override
    public void onChildClickListener(View v, OrderStateListBean.OrdersBean ordersBean) {

        if (ordersBean != null) {
            switch (v.getId()) {
                // The checks run in priority order and only the first match acts. Express tracking
                // comes first. Otherwise a sale quote is required, then can_recycle (re-quote
                // dialog while selling, recycle agreement otherwise), then need_out (send-back
                // dialog), then the fund-progress dialog, then recycle-immediately.
                case R.id.btn_consignment_order_recory:

                    mCurrentOrderBean = ordersBean;
                    if (ordersBean.isCan_check_express()) {
                        Intent intent = new Intent(mActivity, ExpressInfoActivity.class);
                        intent.putExtra("order_id", ordersBean.getOrder_id());
                        startActivity(intent);
                    } else {
                        SaleOrderInfo saleOrderInfo = ordersBean.getSale_order_info();
                        if (saleOrderInfo != null) {
                            SaleQuoteInfo saleQuoteInfo = saleOrderInfo.getSale_quote_info();
                            if (saleQuoteInfo != null) {
                                // While the item is still selling, accepting recycling first asks
                                // for a re-quote at the old recycle price; otherwise the recycle
                                // agreement opens directly.
                                if (ordersBean.getCan_recycle()) {
                                    if (!ordersBean.isSelling()) {
                                        toRecycleAgreement(ordersBean, AgreementType.RECYCLER_TYPE.value);
                                    } else {
                                        showReQuoteDialog(saleQuoteInfo.getOld_recycle_price());
                                    }
                                } else if (ordersBean.getNeed_out()) {
                                    showConfirmSendInfoDialog(faileSendType);
                                } else if (ordersBean.getCan_check_fund_process()) {
                                    // The receipt progress dialog opens only when
                                    // QuickClickUtils.isCanClick() allows it, so a rapid second
                                    // tap is dropped.
                                    if (QuickClickUtils.isCanClick()) {
                                        shwoReceiptProgressDialog(ordersBean.getSale_order_info());
                                    }
                                } else if (ordersBean.getCan_recycle_immediately()) {
                                    toRecycleAgreement(ordersBean, AgreementType.SALE_TO_RECYCLER_TYPE.value);
                                }
                            }
                        }
                    }

                    break;
                case R.id.btn_consignment_order_reduce_price:

                    // This branch reads getSale_order_info() without a null check, so it requires
                    // the order to carry sale order info.
                    mCurrentOrderBean = ordersBean;
                    if (mCurrentOrderBean.getSale_order_info().getSale_quote_info() != null) {
                        // Confirming the sale price takes precedence over cutting the price, which
                        // takes precedence over the continue-sale prompt; with no quote none of
                        // them runs.
                        if (mCurrentOrderBean.getNeed_confirm_sale_price()) {
                            StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0446);
                            toSaleAgreement(mCurrentOrderBean, AgreementType.SALE_TYPE.value);
                        } else if (mCurrentOrderBean.getCan_decrease_price()) {
                            showCutPriceDialog();
                        } else if (mCurrentOrderBean.getCan_recycle_immediately()) {
                            showContinueSaleDialog();
                        }
                    }

                    // This check is separate from the chain above, so the same tap can open both a
                    // price flow and the customer-service entry.
                    if (mCurrentOrderBean.getSale_order_info().isCan_contact_custom_service()) {
                        ServiceUtil.getInstance().showService(getContext(), "寄卖订单列表");
                    }

                    break;
                case R.id.btn_sale_order_modify_info:                  //恢复或者重新上传个人信息

                    modifyInfoOrRestore(ordersBean);
                    break;
                case R.id.ll_sale_order_adjust_price:                 //提出更好的报价

                    mCurrentOrderBean = ordersBean;
                    showAdjustPriceDialog();
                    break;
            }
        }
    }


    /***
     * 重新修改个人信息或者 修复
     */
    private void modifyInfoOrRestore(OrderStateListBean.OrdersBean ordersBean) {
        // Requires sale_check_info to be present. Resubmission is checked before the failure type,
        // so LOOKS_BAD leads to the restore screen only when resubmission is not allowed. Any
        // other failure type without resubmission does nothing.
        mCurrentOrderBean = ordersBean;
        SaleOrderInfo saleOrderInfo = ordersBean.getSale_order_info();
        SaleOrderInfo.SaleCheckInfo saleCheckInfo = saleOrderInfo.getSale_check_info();
        int checkFailType = saleCheckInfo.getCheck_failed_type();
        if (saleCheckInfo.isCan_resubmit()) {
            StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0445);
            ValuationOrderLuxuryObject orderLuxuryObject = mCurrentOrderBean.getValuation_order_luxury_object();
            RecycleSaleModel recycleSaleModel = new RecycleSaleModel();
            ValuationPrimaryCategory valuationPrimaryCategory = new ValuationPrimaryCategory();
            ValuationSaleBrand valuationSaleBrand = new ValuationSaleBrand();
            ValuationSaleStyle valuationSaleStyle = new ValuationSaleStyle();
            // Without a luxury object the category, brand and style objects are still attached,
            // just left empty, so the submit screen always receives non-null models.
            if (orderLuxuryObject != null) {
                // Numeric ids are turned into strings by appending an empty string, because these
                // models take string ids.
                valuationPrimaryCategory.setPrimary_category_id(orderLuxuryObject.getPrimary_category_id() + "");
                valuationPrimaryCategory.setName(orderLuxuryObject.getPrimary_category_name());
                valuationPrimaryCategory.setStyle_list_layout(orderLuxuryObject.getStyle_list_layout());
                valuationPrimaryCategory.setImage_url(orderLuxuryObject.getCategory_image_url());
                valuationSaleBrand.setBrand_id(orderLuxuryObject.getBrand_id() + "");
                valuationSaleBrand.setChinese_name(orderLuxuryObject.getBrand_chinese_name());
                valuationSaleBrand.setName(orderLuxuryObject.getBrand_name());
                valuationSaleStyle.setStyle_id(orderLuxuryObject.getStyle_id());
                valuationSaleStyle.setName(orderLuxuryObject.getStyle_name());
                valuationSaleStyle.setParts(orderLuxuryObject.getImage_parts());
                valuationSaleStyle.setNeed_dial_diameter(orderLuxuryObject.isNeed_dial_diameter());
            }
            if (checkFailType == SaleCheckFailedType.MISSING_INFO.value) {    //信息缺失
                // The image is looked up from the current order each time.
                mImageUrl = null;
                getPartImageUrl();
                // Stays null if the order has no image group or its first group has no URLs.
                recycleSaleModel.setImageURL(mImageUrl);
            }
            recycleSaleModel.setValuationPrimaryCategory(valuationPrimaryCategory);
            recycleSaleModel.setValuationSaleBrand(valuationSaleBrand);
            recycleSaleModel.setValuationSaleStyle(valuationSaleStyle);
            recycleSaleModel.setSaleOrderId(mCurrentOrderBean.getOrder_id());
            recycleSaleModel.setExpectedPrice(saleOrderInfo.getUser_expected_price());
            // The resubmission always asks for an expected price and an examination, and reuses
            // the existing order id and the user's previous expected price.
            recycleSaleModel.setNeedExpectedPrice(true);
            recycleSaleModel.setNeedExamine(true);
            UrlJumpPageUtils.getInstance().toJumpSaleSubmit(getContext(), recycleSaleModel);
        } else if (checkFailType == SaleCheckFailedType.LOOKS_BAD.value) { //成色不好
            // The restore flow reuses the wash/restore screen with OrderType.RESTORE and this
            // order's id.
            Intent intent = new Intent(mActivity, WashTypeActivity.class);
            intent.putExtra("order_type", OrderType.RESTORE.value());
            intent.putExtra("order_id", mCurrentOrderBean.getOrder_id());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        List<OrderStateListBean.OrdersBean> ordersBeanList = mConsignMentOrderAdapter.getOrdersBeanList();
        OrderStateListBean.OrdersBean orderBean = ordersBeanList.get(position);
        Intent orderDetailintent = new Intent(mActivity, ConsignmentOrderDetailActivity.class);
        orderDetailintent.putExtra("order_id", orderBean.getOrder_id());
        startActivity(orderDetailintent);
    }

    /**
     * 获取订单信息列表
     */
    private void getOrderInfoFromNet(String lastOrderId, int count, final boolean isLoadMore, final RefreshLayout refreshLayout) {

        // Without stored user info no request is sent; the spinner is stopped right away and the
        // login panel replaces the list.
        if (LoginActivity.getUserInfoBean(mActivity) == null) {
            updateFinishRefreshState(isLoadMore, refreshLayout);
            setVisiableLogin(true);
            return;
        } else {
            setVisiableLogin(false);
        }
        APIJob<OrderStateListBean> getOrderList = new APIJob<>(
                APIHelper.getHomeOrderList(0, lastOrderId, count, OrderType.SALE.value()));
        getOrderList.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleOrderList((OrderStateListBean) result);
            }

            public void handleOrderList(OrderStateListBean orderStateListBean) {
                // If the bound views are gone when the response arrives, the result is not
                // applied.
                if (mLlEmptyContainer == null || mOrderStateRecyclerView == null) {
                    return;
                }
                // Clears any loading or error page before the list content is shown.
                mBasePageManager.showContent();
                List<OrderStateListBean.OrdersBean> orderBeans = orderStateListBean.getOrders();
                mConsignMentOrderAdapter.updateOrderDataList(orderBeans, isLoadMore);
                // The empty view appears only when this page is empty and the adapter holds
                // nothing. For example, a load-more that returns 0 orders while 20 are already
                // listed keeps the list visible.
                if (orderBeans.size() > 0) {
                    if (mLlEmptyContainer != null) {
                        mLlEmptyContainer.setVisibility(View.GONE);
                    }
                    mOrderStateRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    if (mConsignMentOrderAdapter.getItemCount() == 0) {
                        mLlEmptyContainer.setVisibility(View.VISIBLE);
                        mOrderStateRecyclerView.setVisibility(View.GONE);
                    } else {
                        mLlEmptyContainer.setVisibility(View.GONE);
                        mOrderStateRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                updateFinishRefreshState(isLoadMore, refreshLayout);
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object error) {
                handleOrderListError((Throwable) error);
            }

            public void handleOrderListError(Throwable exceptionError) {
                // Only an HttpException with code 20 switches to the login panel. Every other
                // code, every other exception type and a null error show the error page.
                if (exceptionError != null && exceptionError instanceof HttpException) {
                    int code = ((HttpException) exceptionError).getCode();
                    if (code == 20) {  //未登录
                        setVisiableLogin(true);
                    } else if (code == 21) {
                        mBasePageManager.showError();
                    } else {
                        mBasePageManager.showError();
                    }
                } else {
                    mBasePageManager.showError();
                }
                // Called on both success and failure paths so the pull or load spinner never stays
                // running after a response.
                updateFinishRefreshState(isLoadMore, refreshLayout);
            }

        }).execute();
    }


    /**
     * The login panel and the list container are mutually exclusive. showContent clears a loading
     * or error page so that it cannot cover the login panel.
     */
    private void setVisiableLogin(boolean isVisible) {
        if (isVisible) {
            mLlLoginContainer.setVisibility(View.VISIBLE);
            mFlOrderListConTainer.setVisibility(View.GONE);
            mBasePageManager.showContent();
        } else {
            mLlLoginContainer.setVisibility(View.GONE);
            mFlOrderListConTainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Load-more and pull-to-refresh have separate finish calls; finishing the wrong one would
     * leave the other spinner running.
     */
    private void updateFinishRefreshState(boolean isLoadMore, RefreshLayout refreshLayout) {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.btn_order_to_consignment, R.id.tv_order_need_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order_to_consignment:
                // The empty-state button opens the sale home screen and the login text opens
                // login; other ids are ignored.
                UrlJumpPageUtils.getInstance().toSaleHome(getContext());
                break;
            case R.id.tv_order_need_login:
                LoginActivity.toJumpLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 下拉刷新订单状态
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull always reloads from the first page, replacing whatever was paged in.
        getOrderInfoFromNet("", DATACOUNT, false, refreshLayout);
    }

    /**
     * 上拉加载更多订单状态
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The cursor is the id of the last order in the adapter. For example, with 10 orders
        // loaded, the 10th order's id fetches the next 10. With no orders there is nothing to page
        // from, so the spinner just stops.
        List<OrderStateListBean.OrdersBean> orderStateListBeanList = mConsignMentOrderAdapter.getOrdersBeanList();
        if (orderStateListBeanList != null && orderStateListBeanList.size() > 0) {
            OrderStateListBean.OrdersBean orderstateListBean = orderStateListBeanList.get(orderStateListBeanList.size() - 1);
            getOrderInfoFromNet(orderstateListBean.getOrder_id(), DATACOUNT, true, refreshLayout);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the EventBus subscription and the login receiver when the view goes away,
        // matching the registration done during view setup.
        EventBus.getDefault().unregister(this);
        mLocalBroadcastManager.unregisterReceiver(mLoginReceiver);
    }

    /**
     * autoRefresh starts the refresh animation and fires onRefresh, which reloads page one. The
     * list is also scrolled to the top so the reloaded first page is what the user sees. It does
     * nothing if the views are not bound.
     */
    public void refreshData() {
        if (mRefreshLayout != null && mOrderStateRecyclerView != null) {
            mRefreshLayout.autoRefresh();
            mOrderStateRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Opens the shared success screen; page_type selects which success message it shows.
     */
    private void startSuccessActivity(SuccessPageType successPageType) {
        Intent intent = new Intent(mActivity, SubmitSuccessActivity.class);
        intent.putExtra("page_type", successPageType);
        startActivity(intent);
    }


    private void startConfirmSendSuccess() {
        Intent intent = new Intent(mActivity, SubmitSuccessActivity.class);
        // The send-back confirmation always uses the CANCEL_SEND_SUCCESS page type.
        intent.putExtra("page_type", SuccessPageType.CANCEL_SEND_SUCCESS);
        startActivity(intent);
    }

    /**
     * The dialog receives the old recycle price through its arguments. Confirming closes it and
     * asks the server to re-quote the current order.
     */
    private void showReQuoteDialog(int recyclePrice) {
        Bundle bundle = new Bundle();
        bundle.putInt(ReQuotePriceDialog.RECYCLER_PRICE, recyclePrice);
        final ReQuotePriceDialog reQuoteDialog = new ReQuotePriceDialog();
        reQuoteDialog.setArguments(bundle);
        reQuoteDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reQuoteDialog != null && reQuoteDialog.getShowsDialog()) {
                    reQuoteDialog.dismiss();
                }
                putReQuotePrice();
            }
        });
        reQuoteDialog.show(getChildFragmentManager(), "ReQuotePriceDialog");
    }

    /**
     * The re-quote is sent for mCurrentOrderBean's id; on success the list reloads so the order
     * shows its new state.
     */
    private void putReQuotePrice() {
        APIJob apiJob = new APIJob<>(
                APIHelper.putReQuotePrice(mCurrentOrderBean.getOrder_id()));
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1<Object>() {
                                 @Override
                                 public void call(Object result) {
                                     requestData();
                                 }
                             }
        ).execute();
    }

    /**
     * Every "reload after action" path goes through here, and from here into refreshData.
     */
    private void requestData() {
        refreshData();
    }

    /**
     * Prepares the send-back dialog and prefills its address. If the order already ships by
     * express, the order's own address is used. Otherwise the user's address book is fetched: the
     * default entry is used, else the first entry. An empty list or a failed request shows the
     * dialog with no address.
     */
    private void showConfirmSendInfoDialog(final int requestCode) {
        mConfirmSendInfoDialog = new ConfirmSendInfoDialog();
        mConfirmSendInfoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_add_send_address:
                    case R.id.ll_send_address:
                        // Both address rows open the address screen for a result. The chosen
                        // address comes back through onActivityResult and
                        // REQUEST_ADD_SEND_ADDRESS_CODE into this same dialog instance.
                        addAddress(REQUEST_ADD_SEND_ADDRESS_CODE);
                        break;
                    case R.id.tv_confirm_send:
                        saleSendAddress(requestCode);
                        break;
                    default:
                        break;
                }
            }
        });
        mConfirmSendInfoDialog.setShowHint(false);
        SaleOrderInfo saleOrderInfo = mCurrentOrderBean.getSale_order_info();
        SaleExpressInfo saleExpressInfo = saleOrderInfo.getSend_express_info();
        // Requires the order to carry send_express_info.
        if (saleExpressInfo.getSale_express_type() == SaleExpressType.EXPRESS.value()) {
            mConfirmSendInfoDialog.setAddress(saleExpressInfo.getAddress());
            mConfirmSendInfoDialog.show(getChildFragmentManager(), "ConfirmSendInfoDialog");
        } else {
            APIJob<MyAddressListBean> apiJob = new APIJob<>(APIHelper.getMyAddressListParams());
            apiJob.registerUI(mIndepentUI);
            apiJob.getUIConfig().setDialog(mLoadingDialog);
            apiJob.whenCompleted(new Action1() {
                @Override
                public void call(Object result) {
                    handleAddressList((MyAddressListBean) result);
                }

                public void handleAddressList(MyAddressListBean myAddressListBean) {
                    List<ExpressAddressesBean> expressAddressesBeans = myAddressListBean.getExpress_addresses();
                    if (expressAddressesBeans.size() > 0) {
                        ExpressAddressesBean defaultAddressBean = null;
                        ExpressAddressesBean expressAddressesBean;
                        // Takes the first entry flagged as default. For example, [A, B(default),
                        // C(default)] gives B; with no default flags, A is used.
                        for (int i = 0; i < expressAddressesBeans.size(); i++) {
                            expressAddressesBean = expressAddressesBeans.get(i);
                            if (expressAddressesBean.isIs_default()) {
                                defaultAddressBean = expressAddressesBean;
                                break;
                            }
                        }

                        if (defaultAddressBean == null)
                            defaultAddressBean = expressAddressesBeans.get(0);

                        mConfirmSendInfoDialog.setAddress(defaultAddressBean);
                        mConfirmSendInfoDialog.show(getChildFragmentManager(), "ConfirmSendInfoDialog");
                    } else {
                        mConfirmSendInfoDialog.show(getChildFragmentManager(), "ConfirmSendInfoDialog");
                    }
                }
            }).whenError(new Action1() {
                public void call(Object error) {
                    handleAddressError((Throwable) error);
                }

                public void handleAddressError(Throwable exceptionError) {
                    mConfirmSendInfoDialog.show(getChildFragmentManager(), "ConfirmSendInfoDialog");
                }
            }).execute();
        }
    }

    private void addAddress(int requestCode) {
        Intent intent = new Intent(mActivity, MyAddressActivity.class);
        // Started for a result with back_data_flag set, so the picked address can return to
        // onActivityResult.
        intent.putExtra("back_data_flag", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The dialog stays open with a toast until an address is chosen. Only then is it dismissed and
     * the address posted.
     */
    private void saleSendAddress(int requestConreCode) {
        if (mConfirmSendInfoDialog != null) {
            SaleExpressInfo saleExpressInfo = mConfirmSendInfoDialog.getSendAddress();
            if (saleExpressInfo == null || saleExpressInfo.getAddress() == null) {
                MyToast.makeText(mActivity, "请选择送回地址").show();
            } else {
                mConfirmSendInfoDialog.dismiss();
                postConfirmSendAddress(saleExpressInfo, requestConreCode);
            }
        }
    }

    private void postConfirmSendAddress(SaleExpressInfo saleExpressInfo, int requestConreCode) {
        // Posts the chosen address for mCurrentOrderBean's id; success opens the send-back success
        // page.
        APIJob apiJob = new APIJob<>(APIHelper.postConfirmSendAddress(mCurrentOrderBean.getOrder_id()
                , saleExpressInfo));
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1<Object>() {
            @Override
            public void call(Object result) {
                startConfirmSendSuccess();
            }
        }).execute();
    }

    /**
     * Fills the cut-price dialog from the current order's quote: current sale price, old recycle
     * price, suggested price, first image, remote-config success-rate text, used coupon fee and
     * order id. It requires sale_order_info and its quote to be present.
     */
    private void showCutPriceDialog() {
        if (mCurrentOrderBean == null)
            return;
        mImageUrl = null;
        getPartImageUrl();
        final SaleQuoteInfo saleQuoteInfo = mCurrentOrderBean.getSale_order_info().getSale_quote_info();
        Bundle bundle = new Bundle();
        bundle.putInt("current_sale_price", saleQuoteInfo.getSale_price());
        bundle.putInt("recycler_price", saleQuoteInfo.getOld_recycle_price());
        bundle.putInt("sale_suggest_price", saleQuoteInfo.getSuggested_sale_price());
        bundle.putString("image_url", mImageUrl);
        bundle.putString("success_rate", RemoteConfig.getInstance().getConfig().getSuccess_rate_increase());
        bundle.putInt("subsidy_coupon_amount", mCurrentOrderBean.getUsed_sale_coupone_fee());
        bundle.putString("order_id", mCurrentOrderBean.getOrder_id());
        mCutPriceDialog = new CutPriceDialog();
        mCutPriceDialog.setArguments(bundle);
        mCutPriceDialog.show(getChildFragmentManager(), "CutPriceDialog");
        // The listener is attached right after show, before the user can tap anything in the
        // dialog.
        mCutPriceDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cut_price:
                        // Opens the price entry screen for a result with the current sale price.
                        // The entered price returns through onActivityResult into this dialog
                        // while it is still showing.
                        Intent intent = new Intent(mActivity, NewConsignmentPriceActivity.class);
                        intent.putExtra("origin_price", saleQuoteInfo.getSale_price());
                        startActivityForResult(intent, REQUEST_NEW_PRICE_CODE);
                        JumpActivityAnimation.startBottomToTop(getActivity());
                        break;
                    case R.id.tv_confirm:
                        confirmCutPrice();
                        break;
                    case R.id.tv_sale_agreement:
                        DialogUtils.showWebViewDialog(getChildFragmentManager(), "寄卖协议",
                                mCurrentOrderBean.getSale_order_info().getSale_agreement_url(),
                                "consignment_order_fragment");
                        break;
                }
            }
        });
    }

    /**
     * Takes the first URL of the first image group. For example, groups [[u1, u2], [u3]] give u1.
     * If any level is null or empty, mImageUrl is left as it was.
     */
    private void getPartImageUrl() {
        if (mCurrentOrderBean != null && mCurrentOrderBean.getValuation_order_luxury_object() != null) {
            ArrayList<ValuationOrderImage> valuationOrderImages = mCurrentOrderBean.getValuation_order_luxury_object().getImage_urls();
            if (valuationOrderImages != null && valuationOrderImages.size() > 0) {
                ValuationOrderImage valuationOrderImage = valuationOrderImages.get(0);
                if (valuationOrderImage != null && valuationOrderImage.getImage_urls() != null
                        && valuationOrderImage.getImage_urls().size() > 0) {
                    mImageUrl = valuationOrderImage.getImage_urls().get(0);
                }
            }
        }
    }

    /**
     * Only a positive price from the dialog is sent; zero or negative leaves the dialog open and
     * sends nothing. The value is scaled by 100 before the call, so 1500 is sent as 150000.
     */
    private void confirmCutPrice() {
        if (mCutPriceDialog != null) {
            int newPrice = mCutPriceDialog.getNewSalePrice();
            if (newPrice > 0) {
                mCutPriceDialog.dismiss();
                APIJob apiJob = new APIJob<>(APIHelper.confirmCutPrice(
                        mCurrentOrderBean.getOrder_id(), newPrice * 100));
                apiJob.registerUI(mIndepentUI);
                apiJob.getUIConfig().setDialog(mLoadingDialog);
                apiJob.whenCompleted(new Action1<Object>() {
                    @Override
                    public void call(Object result) {
                        startSuccessActivity(SuccessPageType.CUT_PRICE_SUCCESS);
                    }
                }).execute();

            }
        }
    }

    /**
     * 回收协议
     */
    private void toRecycleAgreement(OrderStateListBean.OrdersBean ordersBean, int agreementType) {
        if (ordersBean == null || ordersBean.getSale_order_info() == null) {
            return;
        }
        SaleOrderInfo saleOrderInfoBean = ordersBean.getSale_order_info();
        int recyclePrice = 0;
        int salePrice = 0;
        SaleQuoteInfo saleQuoteInfo = saleOrderInfoBean.getSale_quote_info();

        if (saleQuoteInfo != null) {
            recyclePrice = saleQuoteInfo.getRecycle_price();
            salePrice = saleQuoteInfo.getSale_price();
        }
        Intent intent = new Intent(getContext(), ConfirmAgreementActivity.class);
        intent.putExtra(ConfirmAgreementActivity.AGREEMENT_TYPE, agreementType);
        intent.putExtra(ConfirmAgreementActivity.ACCOUNT_INFOR, saleOrderInfoBean.getReceipt_account_info());
        intent.putExtra(ConfirmAgreementActivity.ORDER_ID, ordersBean.getOrder_id());
        //获取寄卖券
        GetSaleCouponBean getSaleCouponBean = new GetSaleCouponBean();
        ValuationOrderLuxuryObject valuationOrderLuxuryObject = ordersBean.getValuation_order_luxury_object();
        if(valuationOrderLuxuryObject!=null){
            getSaleCouponBean.setBrand_id(valuationOrderLuxuryObject.getBrand_id());
            getSaleCouponBean.setStyle_id(valuationOrderLuxuryObject.getStyle_id());
        }
        if (agreementType == AgreementType.RECYCLER_TYPE.value || agreementType == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
            // The statistics event is sent only for the two recycle agreement types.
            StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0447);
            intent.putExtra(ConfirmAgreementActivity.AGREEMENT_URL, saleOrderInfoBean.getRecycle_agreement_url());
            intent.putExtra(ConfirmAgreementActivity.PRICE, recyclePrice);
            getSaleCouponBean.setSale_or_recycle_price(recyclePrice);
            getSaleCouponBean.setSale_service(2);
        } else if (agreementType == AgreementType.SALE_TYPE.value) {
            intent.putExtra(ConfirmAgreementActivity.AGREEMENT_URL, saleOrderInfoBean.getSale_agreement_url());
            intent.putExtra(ConfirmAgreementActivity.PRICE, salePrice);
            getSaleCouponBean.setSale_or_recycle_price(salePrice);
            getSaleCouponBean.setSale_service(1);
        }
        intent.putExtra(ConfirmAgreementActivity.GET_SALE_COUPON_BEAN, getSaleCouponBean);
        startActivity(intent);
    }

    /**
     * Builds the same extras and coupon bean as toRecycleAgreement, but uses
     * ConsignmentModeActivity's keys, sends no statistics event and targets the consignment-mode
     * screen; this class calls it only with SALE_TYPE.
     */
    private void toSaleAgreement(OrderStateListBean.OrdersBean ordersBean, int agreementType) {
        if (ordersBean == null || ordersBean.getSale_order_info() == null) {
            return;
        }

        SaleOrderInfo saleOrderInfoBean = ordersBean.getSale_order_info();
        int recyclePrice = 0;
        int salePrice = 0;
        SaleQuoteInfo saleQuoteInfo = saleOrderInfoBean.getSale_quote_info();

        if (saleQuoteInfo != null) {
            recyclePrice = saleQuoteInfo.getRecycle_price();
            salePrice = saleQuoteInfo.getSale_price();
        }

        Intent intent = new Intent(getContext(), ConsignmentModeActivity.class);
        intent.putExtra(ConsignmentModeActivity.AGREEMENT_TYPE, agreementType);
        intent.putExtra(ConsignmentModeActivity.ACCOUNT_INFOR, saleOrderInfoBean.getReceipt_account_info());
        intent.putExtra(ConsignmentModeActivity.ORDER_ID, ordersBean.getOrder_id());
        GetSaleCouponBean getSaleCouponBean = new GetSaleCouponBean();
        ValuationOrderLuxuryObject valuationOrderLuxuryObject = ordersBean.getValuation_order_luxury_object();
        if(valuationOrderLuxuryObject!=null){
            getSaleCouponBean.setBrand_id(valuationOrderLuxuryObject.getBrand_id());
            getSaleCouponBean.setStyle_id(valuationOrderLuxuryObject.getStyle_id());
        }

        if (agreementType == AgreementType.RECYCLER_TYPE.value
                || agreementType == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
            intent.putExtra(ConsignmentModeActivity.AGREEMENT_URL, saleOrderInfoBean.getRecycle_agreement_url());
            intent.putExtra(ConsignmentModeActivity.PRICE, recyclePrice);
            getSaleCouponBean.setSale_or_recycle_price(recyclePrice);
            getSaleCouponBean.setSale_service(2);
        } else if (agreementType == AgreementType.SALE_TYPE.value) {
            intent.putExtra(ConsignmentModeActivity.AGREEMENT_URL, saleOrderInfoBean.getSale_agreement_url());
            intent.putExtra(ConsignmentModeActivity.PRICE, salePrice);
            getSaleCouponBean.setSale_or_recycle_price(salePrice);
            getSaleCouponBean.setSale_service(1);
        }
        intent.putExtra(ConsignmentModeActivity.GET_SALE_COUPON_BEAN, getSaleCouponBean);
        startActivity(intent);
    }


    private void showContinueSaleDialog() {
        final CommonDialog commonDialog = new CommonDialog();
        // A confirm/cancel dialog; only confirm acts, dismissing first and then telling the server
        // to keep selling.
        commonDialog.setShowImage(false).setCancelText("取消").setConfirmText("确定")
                .setTextDec("不同意回收报价，继续寄卖")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.dismiss();
                        putContinueSale();
                    }
                });
        commonDialog.show(getChildFragmentManager(), "continueSaleDialog");
    }

    private void putContinueSale() {
        // On success the list reloads so the order's buttons reflect continued selling.
        APIJob apiJob = new APIJob<>(
                APIHelper.putContinueSale(mCurrentOrderBean.getOrder_id()));
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1<Object>() {
                                 @Override
                                 public void call(Object result) {
                                     requestData();
                                 }
                             }
        ).execute();
    }

    /**
     * Nothing happens when the order has no luxury object. The title is built as brand, space,
     * category, a dash, then the style, or the model when the style is empty. For example, brand
     * B, category C, style S gives "B C—S"; with both empty it gives "B C—".
     */
    private void showAdjustPriceDialog() {
        ValuationOrderLuxuryObject valuationOrderLuxuryObject = mCurrentOrderBean.getValuation_order_luxury_object();
        if (valuationOrderLuxuryObject != null) {
            StringBuilder brandText = new StringBuilder();
            brandText.append(valuationOrderLuxuryObject.getBrand_name()).append(" ")
                    .append(valuationOrderLuxuryObject.getPrimary_category_name())
                    .append("—");
            if (!TextUtils.isEmpty(valuationOrderLuxuryObject.getStyle_name())) {
                brandText.append(valuationOrderLuxuryObject.getStyle_name());
            } else if (!TextUtils.isEmpty(valuationOrderLuxuryObject.getModel_name())) {
                brandText.append(valuationOrderLuxuryObject.getModel_name());
            }
            double totalSaleAmount = 0;
            String saleAgreementUrl = mCurrentOrderBean.getSale_order_info().getSale_agreement_url();
            SaleOrderInfo saleOrderInfo = mCurrentOrderBean.getSale_order_info();
            if (saleOrderInfo != null && saleOrderInfo.getSale_quote_info() != null) {
                // The integer sale price is widened to double for the dialog; it stays 0 if there
                // is no quote.
                totalSaleAmount = saleOrderInfo.getSale_quote_info().getSale_price();
            }
            AdjustPriceDialog adjustPriceDialog = new AdjustPriceDialog();
            Bundle bundle = new Bundle();
            String imageUrl = "";
            if (valuationOrderLuxuryObject.getImage_urls() != null && valuationOrderLuxuryObject.getImage_urls().size() > 0) {
                ValuationOrderImage valuationOrderImage = valuationOrderLuxuryObject.getImage_urls().get(0);
                if (valuationOrderImage != null && valuationOrderImage.getImage_urls() != null && valuationOrderImage.getImage_urls().size() > 0) {
                    imageUrl = valuationOrderImage.getImage_urls().get(0);
                }
            }
            bundle.putString("image_url", imageUrl);
            bundle.putString("brand_text", brandText.toString());
            bundle.putDouble("current_price", totalSaleAmount);
            bundle.putString("agrement_url", saleAgreementUrl);
            bundle.putSerializable("sale_bargain", mCurrentOrderBean.getSale_bargain());
            bundle.putInt("subsidy_coupon_amount", mCurrentOrderBean.getUsed_sale_coupone_fee());
            adjustPriceDialog.setArguments(bundle);
            adjustPriceDialog.show(getChildFragmentManager(), "AdjustPriceDialog");
            // Confirming sends the bargain answer for the current order's bargain id; the dialog's
            // own refresh request just reloads the list.
            adjustPriceDialog.setOnConfirmCallBack(new AdjustPriceDialog.OnConfirmCallBack() {
                @Override
                public void onConfirm(int result) {
                    putSaleBargain(mCurrentOrderBean.getSale_bargain().getBargain_id(), result);
                }

                @Override
                public void onRefreshData() {
                    requestData();
                }
            });
        }
    }

    /**
     * Only an ACCEPT answer leads to the sale success page. Any other answer, and any failed
     * request, reloads the list so the order shows the server's current state.
     */
    private void putSaleBargain(int bargainId, final int result) {
        APIJob apiJob = new APIJob<>(APIHelper.putSaleBargain(bargainId, result));
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1<Object>() {
                                 @Override
                                 public void call(Object response) {
                                     if (result == SaleBargainResult.ACCEPT.value()) {
                                         startSuccessActivity(SuccessPageType.SALESUCCESS);
                                     } else {
                                         requestData();
                                     }
                                 }
                             }
        ).whenError(new Action1() {
            @Override
            public void call(Object error) {
                handleBargainError((Throwable) error);
            }

            public void handleBargainError(Throwable exceptionError) {
                requestData();
            }
        }).execute();
    }

    /**
     * Without sale order info the dialog is shown with no arguments. Otherwise it requires
     * receipt_progress to be present and passes its status and finish time.
     */
    private void shwoReceiptProgressDialog(SaleOrderInfo saleOrderInfo) {
        ReceiptProgressDialog receiptProgressDialog = new ReceiptProgressDialog();
        if (saleOrderInfo != null) {
            SaleOrderInfo.ReceiptProgress progress = saleOrderInfo.getReceipt_progress();
            Bundle bundle = new Bundle();
            bundle.putInt("progress", progress.getReceipt_status());
            bundle.putLong("progress_finish_time", progress.getFinish_time());
            receiptProgressDialog.setArguments(bundle);
        }
        receiptProgressDialog.show(getChildFragmentManager(), "receipt_progress_dialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored; each branch updates only a
        // dialog that still exists.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_ADD_SEND_ADDRESS_CODE) {    //重新获取地址信息
                ExpressAddressesBean expressAddressesBean = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
                if (mConfirmSendInfoDialog != null) {
                    // The returned address replaces whatever the send-back dialog showed,
                    // including a prefilled default.
                    mConfirmSendInfoDialog.setAddress(expressAddressesBean);
                }
            } else if (requestCode == REQUEST_NEW_PRICE_CODE) {
                // The new price arrives as a string; an empty one is dropped, and it is applied
                // only while the cut-price dialog is still showing.
                String newPrice = data.getStringExtra("new_price");
                if (!TextUtils.isEmpty(newPrice)) {
                    if (mCutPriceDialog != null && mCutPriceDialog.getShowsDialog()) {
                        mCutPriceDialog.setNewPriceDialog(newPrice);
                    }
                }

            } else if (requestCode == REQUEST_SELECT_BANK) {
                BankListBean.Bank bank = (BankListBean.Bank) data.getSerializableExtra("bank");
                // A bank is applied only when one was returned and the receipt account dialog is
                // still showing.
                if (mReceiptAccountDialog != null && mReceiptAccountDialog.getShowsDialog() && bank != null) {
                    mReceiptAccountDialog.setSelectBank(bank.getBank_id(), bank.getBank_name());
                }
            }
        }

    }

    @Override
    public boolean useEventBus() {
        // Returns true so the base fragment treats this fragment as an EventBus user.
        return true;
    }

    /**
     * Login reloads the first page into the refresh layout; logout only shows the login panel and
     * leaves the adapter's rows in place behind it.
     */
    class LoginStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.obvomex.login.action")) {
                getOrderInfoFromNet("", DATACOUNT, false, mRefreshLayout);
            } else if (action.equals("com.obvomex.logout.action")) {
                setVisiableLogin(true);
            }
        }
    }
}
