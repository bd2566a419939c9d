/*
 * Shows the user's valuation orders as a paged list, with pull-to-refresh, load-more and an
 * empty-state view. Each fetch asks for ten orders. A load-more fetch uses the id of the last
 * order already in the adapter as its cursor. The shared completion and error handlers pass the
 * result to the adapter, switch between the list and the empty container, and stop whichever
 * refresh indicator started the fetch. Taps route the user elsewhere: row buttons open the
 * photo-upload or express-selection screen with order details as extras, a row tap opens the order
 * detail, and the empty-state button opens the valuation home screen. A RefreshValuationEvent
 * received through EventBus restarts the list from the top.
 */
package com.obvomex.hermes.logic.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseLazyFragment;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.home.model.ValuationOrderLuxuryObject;
import com.obvomex.hermes.home.model.ValuationStatus;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshValuationEvent;
import com.obvomex.hermes.logic.consignment.model.CommitConsignmenInfoBean;
import com.obvomex.hermes.logic.evaluate.ChooseExpressActivity;
import com.obvomex.hermes.logic.evaluate.UploadPhotoActivity;
import com.obvomex.hermes.logic.evaluate.ValuationHomeActivity;
import com.obvomex.hermes.logic.evaluate.ValuationOrderDetailActivity;
import com.obvomex.hermes.logic.evaluate.model.ExpressShopInfo;
import com.obvomex.hermes.logic.evaluate.model.UploadEnter;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.order.adapter.EvaluateOrderAdapter;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.EmptyRecyclerView;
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

public class ValuationOrderFragment extends BaseLazyFragment implements
    EvaluateOrderAdapter.OnChildClickListener, OnLoadMoreListener, OnRefreshListener,
    OnItemClickListener {

  /**
   * Used only as the tag of the debug log in the load handler.
   */
  private static final String TAG = "EvaluateOrderFragment";

  /**
   * Page size sent with every request, for the first page and for each load-more page alike.
   */
  private static final int DATACOUNT = 10;

  @BindView(R.id.rv_order_evaluate_item)
  EmptyRecyclerView mOrderStateRecyclerView;

  @BindView(R.id.refresh_layout_order_state)
  SmartRefreshLayout mRefreshLayout;

  @BindView(R.id.rl_order_state_container)
  RelativeLayout mRlOrderStateContainer;

  @BindView(R.id.ll_order_list_content_container)
  FrameLayout mFlOrderListConTainer;

  @BindView(R.id.ll_evaluate_empty_container)
  LinearLayout mLlEvaluateEmptyContainer;

  @BindView(R.id.btn_order_to_evaluate)
  Button mBtnOrderToEvalute;

  /**
   * Set in onAttach by casting the context, so the host must be an Activity or the cast throws
   * ClassCastException.
   */
  private Activity mActivity;

  /**
   * Created in initView and holds every order loaded so far; onLoadMore reads its last entry as
   * the paging cursor, and onItemClick reads it by position.
   */
  private EvaluateOrderAdapter mEvaluateOrderAdapter;

  public static ValuationOrderFragment newInstance() {
    return new ValuationOrderFragment();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order_evaluate;
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mActivity = (Activity) context;
    setForceLoad(true);
  }

  @Override
  protected void initView() {
    Selector.setBg(mBtnOrderToEvalute, getResources().getColor(R.color.color_f19722));
    mOrderStateRecyclerView.addItemDecoration(
        new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.color_f8f8f8), 0,
            DisplayUtils.dp2px(7)));
    mOrderStateRecyclerView.setLayoutManager(
        new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    mEvaluateOrderAdapter = new EvaluateOrderAdapter(mActivity);
    mOrderStateRecyclerView.setOnItemClickListener(this);
    mOrderStateRecyclerView.setAdapter(mEvaluateOrderAdapter);
    mEvaluateOrderAdapter.setChildClickListener(this);
    ((SimpleItemAnimator) mOrderStateRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    mOrderStateRecyclerView.getItemAnimator().setChangeDuration(0);

    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
    initLoadView(mRefreshLayout);
  }

  @Override
  protected void initData() {
    // First load uses the same arguments as onRefresh, so its completion ends the refresh
    // indicator rather than the load-more one.
    getOrderInfoFromNet("", DATACOUNT, false, mRefreshLayout);
  }

  /**
   * autoRefresh shows the refresh header and calls onRefresh through the listener set in initView,
   * which refetches from the first page; the list is also scrolled back to the top.
   */
  public void refreshData() {
    //避免NPE
    if (mRefreshLayout == null || mOrderStateRecyclerView == null) {
      return;
    }
    mRefreshLayout.autoRefresh();
    mOrderStateRecyclerView.scrollToPosition(0);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    setForceLoad(true);
    setFragmentVisible(true);
  }

  @Override
  public void onChildClickListener(View view, OrderStateListBean.OrdersBean bean) {
    if (bean == null || bean.getValuation_order_info() == null) {
      return;
    }
    int id = view.getId();
    Intent intent;
    int status = bean.getValuation_order_info().getValuation_status();
    switch (id) {
      // For auto-valuated orders, opens photo upload as a sale entry with brand, category and
      // option flags from the luxury object; otherwise opens express selection. Both intents then
      // get the shared extras from combinIntent.
      case R.id.btn_evaluate_order_exchange:
        if (status == ValuationStatus.FINISHED.value()) {
          StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0094);
        } else if (status == ValuationStatus.FAILED.value()) {
          StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0096);
        }

        // Starts the BDS0183 timed statistics event for every order in this branch, whatever its
        // status.
        StatisticsUtil.pushEventStart(mActivity, StatisticsEventID.BDS0183);
        if (bean.getIs_auto_valuation()) {
          intent = new Intent(mActivity, UploadPhotoActivity.class);
          intent.putExtra("has_sale_coupon", bean.isHas_sale_coupon());
          intent.putExtra("upload_enter_from", UploadEnter.VALUATION_SALE.value());
          intent.putExtra("brand_name",
              bean.getValuation_order_luxury_object().getBrand_name());
          intent.putExtra("brand_chinese_name",
              bean.getValuation_order_luxury_object().getBrand_chinese_name());
          String model_name = bean.getValuation_order_luxury_object().getModel_name();
          // Falls back to the style name when the model name is null or empty; for example, an
          // empty model name with style name "Tote" gives "Tote".
          intent.putExtra("category_name", TextUtils.isEmpty(model_name) ? bean
              .getValuation_order_luxury_object().getStyle_name() : model_name);
          intent.putExtra("order_id", bean.getOrder_id());
          intent.putExtra("need_expected_price", true);
          intent.putExtra("select_style_bean",
              bean.getValuation_order_luxury_object().getImage_parts());
          intent.putExtra("need_purchase_year",
              bean.getValuation_order_luxury_object().isNeed_purchase_year());
          intent.putExtra("need_dial_diameter",
              bean.getValuation_order_luxury_object().isNeed_dial_diameter());
        } else {
          intent = new Intent(mActivity, ChooseExpressActivity.class);
          //这里写法比较别扭，意思是先不用走鉴定，只需要填写选择快递单
          intent.putExtra("is_necessary_to_audit", false);
        }
        combinIntent(bean, intent);
        startActivity(intent);
        break;

      // Resubmission always goes to photo upload with the retry entry and with has_sale_coupon
      // false. It passes the category, brand and style ids and the earlier image groups from the
      // luxury object.
      case R.id.btn_evaluate_order_submit_again:
        if (status == ValuationStatus.FINISHED.value()) {
          StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0095);
        }

        intent = new Intent(mActivity, UploadPhotoActivity.class);
        intent.putExtra("has_sale_coupon", false);
        intent.putExtra("order_id", bean.getOrder_id());
        intent.putExtra("upload_enter_from", UploadEnter.VALUTION_RETRY.value());
        intent.putExtra("brand_name", bean.getValuation_order_luxury_object().getBrand_name());
        intent.putExtra("brand_chinese_name",
            bean.getValuation_order_luxury_object().getBrand_chinese_name());
        String model_name = bean.getValuation_order_luxury_object().getModel_name();
        intent.putExtra("category_name", TextUtils.isEmpty(model_name) ? bean
            .getValuation_order_luxury_object().getStyle_name() : model_name);
        intent.putExtra("primary_category_id",
            bean.getValuation_order_luxury_object().getPrimary_category_id());
        intent.putExtra("brand_id", bean.getValuation_order_luxury_object().getBrand_id());
        intent.putExtra("style_id", bean.getValuation_order_luxury_object().getStyle_id());
        intent.putExtra("select_style_bean",
            bean.getValuation_order_luxury_object().getImage_parts());
        intent.putExtra("image_list", bean.getValuation_order_luxury_object().getImage_urls());
        startActivity(intent);
        break;
    }

  }

  /**
   * Adds two extras. The first is a consignment request bean holding the order id and the
   * VALUATION order type, always added. The second is an ExpressShopInfo, added only when the
   * order has a luxury object. The photo is the first URL of the first image group. For example,
   * groups [["u1","u2"],["u3"]] give "u1". The photo stays unset if the list, the first group or
   * its URL list is null or empty.
   */
  public void combinIntent(OrderStateListBean.OrdersBean bean, Intent intent) {

    // 1.设置交易接口请求参数
    CommitConsignmenInfoBean requestInfo = new CommitConsignmenInfoBean();
    requestInfo.setValuation_order_id(bean.getOrder_id());
    requestInfo.setOrderType(OrderType.VALUATION.value());
    intent.putExtra("submit_consignment_request_info", requestInfo);

    // 2.设置选择快递Bean data
    ValuationOrderLuxuryObject valuationOrderLuxuryObject = bean.getValuation_order_luxury_object();
    if (valuationOrderLuxuryObject != null) {
      ExpressShopInfo expressShopInfo = new ExpressShopInfo();
      ArrayList<ValuationOrderImage> image_urls = valuationOrderLuxuryObject.getImage_urls();
      if (image_urls != null && image_urls.size() > 0) {
        ValuationOrderImage image = image_urls.get(0);
        if (image != null) {
          ArrayList<String> image_urls1 = image.getImage_urls();
          if (image_urls1 != null && image_urls1.size() > 0) {
            expressShopInfo.setPhoto(image_urls1.get(0));
          }
        }
      }
      expressShopInfo.setBrandName(valuationOrderLuxuryObject.getBrand_name());
      expressShopInfo.setChinessName(valuationOrderLuxuryObject.getBrand_chinese_name());
      // Uses the style name directly, unlike the category_name extra, which prefers the model
      // name.
      expressShopInfo.setCategoryName(valuationOrderLuxuryObject.getStyle_name());
      intent.putExtra("express_shop_info", expressShopInfo);
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    OrderStateListBean.OrdersBean ordersBean = mEvaluateOrderAdapter
        .getOrdersBeanList().get(position);

    Intent intent = new Intent(mActivity, ValuationOrderDetailActivity.class);
    intent.putExtra("order_id", ordersBean.getOrder_id());
    startActivity(intent);
  }

  /**
   * Builds one API job for the valuation order list, starting after lastOrderId, and runs it with
   * execute(). The completion and error paths both finish with updateFinishRefreshState, using the
   * same isLoadMore flag, so the indicator that started the request is always stopped.
   */
  private void getOrderInfoFromNet(String lastOrderId, int pageSize,
      final boolean isLoadMore, final RefreshLayout refreshLayout) {
    new APIJob<OrderStateListBean>(
        APIHelper.getHomeOrderList(0, lastOrderId, pageSize, OrderType.VALUATION.value()))
        .whenCompleted(new Action1<OrderStateListBean>() {
          @Override
          public void call(OrderStateListBean response) {
            handleOrdersLoaded(response);
          }

          // The guard covers a response that arrives after the views were unbound and nulled. The
          // adapter gets isLoadMore so it can tell a further page from a first page.
          public void handleOrdersLoaded(OrderStateListBean orderStateListBean) {
            //避免NPE
            if (mLlEvaluateEmptyContainer == null || mOrderStateRecyclerView == null) {
              return;
            }
            mBasePageManager.showContent();
            List<OrderStateListBean.OrdersBean> data = orderStateListBean.getOrders();
            mEvaluateOrderAdapter.updateOrderDataList(data, isLoadMore);
            // An empty page shows the empty container only when the adapter holds no orders at
            // all. For example, if 10 orders are loaded and a load-more page returns 0, the item
            // count is 10 and the list stays visible.
            if (data.size() > 0) {
              mLlEvaluateEmptyContainer.setVisibility(View.GONE);
              mOrderStateRecyclerView.setVisibility(View.VISIBLE);
            } else {
              Dog.d(TAG, "call: " + mEvaluateOrderAdapter.getItemCount());
              if (mEvaluateOrderAdapter.getItemCount() == 0) {
                mLlEvaluateEmptyContainer.setVisibility(View.VISIBLE);
                mOrderStateRecyclerView.setVisibility(View.GONE);
              } else {
                mLlEvaluateEmptyContainer.setVisibility(View.GONE);
                mOrderStateRecyclerView.setVisibility(View.VISIBLE);
              }
            }
            updateFinishRefreshState(isLoadMore, refreshLayout);
          }
        }).whenError(new Action1<Throwable>() {
      @Override
      public void call(Throwable error) {
        handleLoadError(error);
      }

      // Shows the base page's error state and still ends the pending refresh or load-more.
      public void handleLoadError(Throwable error) {
        mBasePageManager.showError();
        updateFinishRefreshState(isLoadMore, refreshLayout);
      }
    }).execute();
  }

  /**
   * The finish call must match the gesture that started the fetch; finishing the other one would
   * leave the active spinner running.
   */
  private void updateFinishRefreshState(boolean isLoadMore,
      RefreshLayout refreshLayout) {
    if (isLoadMore) {
      refreshLayout.finishLoadMore();
    } else {
      refreshLayout.finishRefresh();
    }
  }

  @OnClick(R.id.btn_order_to_evaluate)
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_order_to_evaluate:
        Intent intent = new Intent(mActivity, ValuationHomeActivity.class);
        intent.putExtra("type", OrderType.VALUATION.value());
        startActivity(intent);
        StatisticsUtil.pushEvent(mActivity, StatisticsEventID.BDS0097);
        break;
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    getOrderInfoFromNet("", DATACOUNT, false, refreshlayout);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {
    List<OrderStateListBean.OrdersBean> ordersBeanList = mEvaluateOrderAdapter
        .getOrdersBeanList();
    if (ordersBeanList != null && ordersBeanList.size() > 0) {
      OrderStateListBean.OrdersBean ordersBean = ordersBeanList
          .get(ordersBeanList.size() - 1);
      getOrderInfoFromNet(ordersBean.getOrder_id(), DATACOUNT,
          true, refreshlayout);
    } else {
      refreshlayout.finishLoadMore();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onRefreshData(RefreshValuationEvent event) {
    refreshData();
  }

}
