/*
 * Keeps a list of care or repair orders and prices them. Each CuringOrderBean that arrives on an
 * intent gets a local total, then is appended or swapped into the adapter according to
 * mCurrentState and mCurrentDataPosition. After that, the selected rows are sent to the server for
 * a coupon-aware quote. The quote is stored in mCurrentOrderPrice and mCurrentCoupon, and it
 * drives the shown totals and the coupon dialog. The payment button builds the same per-row
 * payload and submits it with last_prebill_id, then opens ConfirmOrderActivity. A local broadcast
 * receiver clears that prebill id, and hasSubmit decides whether going back asks before leaving.
 */
package com.obvomex.hermes.logic.wash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.obvomex.hermes.MainActivity;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.fix.model.CuringServicesBean;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.order.ConfirmOrderActivity;
import com.obvomex.hermes.logic.order.model.ConfirmCouponRespBrean;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.wash.adapter.WashOrderAdapter;
import com.obvomex.hermes.logic.wash.model.LuxuryObject;
import com.obvomex.hermes.logic.wash.model.OrderPriceResp;
import com.obvomex.hermes.logic.wash.model.OrderServiceItem;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.SubmitOrderListBean;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.ExchangeCouponWindowUtils;
import com.obvomex.hermes.widget.light.HighLight;
import com.obvomex.hermes.widget.light.interfaces.HighLightInterface;
import com.obvomex.hermes.widget.light.position.OnBaseCallback;
import com.obvomex.hermes.widget.light.position.OnBottomPosCallback;
import com.obvomex.hermes.widget.light.position.OnTopPosCallback;
import com.obvomex.hermes.widget.light.shape.RectLightShape;
import com.obvomex.hermes.widget.light.util.ViewUtils;
import com.obvomex.hermes.widget.light.view.HightLightView;
import com.obvomex.hermes.widget.popupwindow.SelectCouponsDialog;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the adapter's click callback, so each tappable view inside a row reports here
 * together with its row position.
 */
public class WashOrderActivity extends BaseActivity implements WashOrderAdapter.OnTypeAndBrandClick {

    private static final String TAG = "WashOrderActivity";

    /**
     * Only ordinals are kept, in mCurrentState. They tell the next incoming bean whether to append
     * a new row (ADD) or overwrite the row at mCurrentDataPosition (MODIFY).
     */
    enum EditMode {
        MODIFY,
        ADD
    }

    @BindView(R.id.rv_wash_order_list)
    EmptyRecyclerView mRvWashOrder;
    @BindView(R.id.iv_wash_order_empty)
    ImageView mIvWashOrderEmpty;
    private WashOrderAdapter mWashOrderAdapter;
    @BindView(R.id.tv_wash_order_pay_toatal_price)
    TextView mTvTotalPrice;
    @BindView(R.id.btn_wash_order_payment)
    Button mBtnWashOrderPayment;
    @BindView(R.id.cb_wash_order_all_choose)
    CheckBox mCbAllChoose;
    @BindView(R.id.tv_wash_order_has_reduce)
    TextView mTvOrderReduce;
    /**
     * Starts as ADD, so the bean from the launching intent becomes the first row. onItemClick
     * changes it before it opens a sub-page.
     */
    private int mCurrentState = EditMode.ADD.ordinal();
    /**
     * Adapter index of the row being edited. It is only read when mCurrentState is MODIFY.
     */
    private int mCurrentDataPosition = 0;

    /**
     * Sum of getTotalPrice over the selected rows, recomputed from zero on each caculateTotalPrice
     * call. The total shown on screen comes from the server's pay fee instead.
     */
    private volatile int mSelectTotalPrice = 0;

    /**
     * Intent extra key under which a serialized CuringOrderBean arrives, both on first launch and
     * through onNewIntent.
     */
    public static final String WASH_ORDER_SELECT_DATA = "wash_order_select_data";
    /**
     * Latest server quote. caculateTotalPrice and showCouponsWindow read it, so both depend on a
     * quote having arrived first.
     */
    private OrderPriceResp mCurrentOrderPrice;
    /**
     * The bean received most recently. Its order type also sets the data_from extra and the order
     * type passed to the add-row page.
     */
    private CuringOrderBean mCuringOrderBean;
    /**
     * Prebill id returned by the last successful submit and sent along with the next one.
     * LastPrebillReceiver resets it to empty.
     */
    private String last_prebill_id = "";
    /**
     * 是否提交订单了，没有提交返回的话提示
     */
    private boolean hasSubmit = false;
    /**
     * Coupon id echoed by the last quote. Select-all reuses it when it asks for a new quote, so
     * the applied coupon carries over.
     */
    private int currentSelectCouponId = 0;
    /**
     * 是否是手表品类
     */
    private boolean mIs_watch_category;
    private int currentIndex = 0;
    /**
     * Registered in registerLoginBroardCast and unregistered in onDestroy.
     */
    private LastPrebillReceiver mBillIdReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Coupon treated as selected. It comes from the quote (the first available one when id 0 was
     * requested) or from the coupon dialog, and it becomes null when the dialog returns no coupon.
     */
    private Coupon mCurrentCoupon;

    @Override
    protected int getContentView() {
        return R.layout.activity_wash_order;
    }

    /**
     * Ticks select-all before the first row is added, because that row enters selected. It then
     * loads the launching intent's bean and registers the prebill receiver. It relies on
     * mWashOrderAdapter already existing, since getPriceAndSortFormNet uses it.
     */
    @Override
    protected void initData() {
        mCbAllChoose.setChecked(true);
        getPriceAndSortFormNet();
        registerLoginBroardCast();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getPriceAndSortFormNet();
    }

    /**
     * Reads the bean from the current intent and does nothing if there is none. The total adds up
     * each service: countable ones cost price times count, the others cost their price once. For
     * example, a countable 30 with count 2 plus a flat 50 gives 110. It then appends or replaces
     * the row, requests a fresh quote with coupon id 0, and shows the first-use guide after
     * layout.
     */
    public void getPriceAndSortFormNet() {
        mCuringOrderBean = (CuringOrderBean) getIntent().getSerializableExtra(WASH_ORDER_SELECT_DATA);

        if (mCuringOrderBean != null) {
            int price = 0;
            // The null checks in the loop condition make a bean without a service list total 0.
            for (int i = 0; mCuringOrderBean != null && mCuringOrderBean.getServicesBeans() != null &&
                    i < mCuringOrderBean.getServicesBeans().size(); i++) {
                CuringServicesBean curingServicesBean =
                        mCuringOrderBean.getServicesBeans().get(i);
                if (curingServicesBean.isCountable()) {
                    price += curingServicesBean.getPrice() * curingServicesBean.getCount();
                } else {
                    price += curingServicesBean.getPrice();
                }
            }
            mCuringOrderBean.setTotalPrice(price);
            mIs_watch_category = mCuringOrderBean.isIs_watch_category();
            // ADD appends the bean as selected and scrolls to the new last row. MODIFY keeps the
            // selection state of the row it replaces at mCurrentDataPosition.
            if (mCurrentState == EditMode.ADD.ordinal()) {
                //加入了服务
                mCuringOrderBean.setSelected(true);
                mWashOrderAdapter.addOrderBeanData(mCuringOrderBean, mIs_watch_category);
                mRvWashOrder.scrollToPosition(mWashOrderAdapter.getItemCount() - 1);
            } else {
                CuringOrderBean curingOrderBean =
                        mWashOrderAdapter.getWashOrderBeans().get(mCurrentDataPosition);
                mCuringOrderBean.setSelected(curingOrderBean.isSelected());
                mWashOrderAdapter.updateOrderBeanData(mCuringOrderBean, mCurrentDataPosition,
                        mIs_watch_category);
            }
            // Coupon id 0 with isClearId false leaves the choice to the server, and
            // handleOrderPrice then takes the first available coupon.
            getOrderCouponsPrice(0, false);
            // Posted so that the rows are laid out before the guide looks up their views by
            // position.
            mRvWashOrder.post(new Runnable() {
                @Override
                public void run() {
                    showNextKnownTipView();
                }
            });
        }
    }

    /**
     * Returns at once when the boot_mask_hot_order preference is true. The guide library is given
     * that same string as its label.
     */
    private void showGuide(View view) {
        if (PrefHelper.getBoolean("boot_mask_hot_order", false)) {
            return;
        }
        NewbieGuide.with(this).setLabel("boot_mask_hot_order")
                .addGuidePage(GuidePage.newInstance().addHighLight(view, new RelativeGuide(R.layout.layout_tip_hot_service_detail, Gravity
                        .BOTTOM, 50))).show();
    }

    /**
     * Builds a step-through highlight over the first row's add-service button. When a second row
     * is laid out, it adds a second step over that row's bottom frame, and each tap advances with
     * next(). The preference flag is written when the overlay shows, so the guide appears once.
     * Any exception is printed and the guide is skipped.
     */
    private void showNextKnownTipView() {
        try {
            if (PrefHelper.getBoolean("boot_mask_wash_order", false)) {
                return;
            }
            // findViewByPosition returns null for rows that are not laid out, so with one visible
            // row only the first step is added.
            if (mWashOrderAdapter.getWashOrderBeans().size() > 0) {
                View currentView = mRvWashOrder.getLayoutManager().findViewByPosition(0);
                View nextView = mRvWashOrder.getLayoutManager().findViewByPosition((1));
                if (currentView != null) {
                    currentIndex = 0;
                    View view = currentView.findViewById(R.id.btn_wash_order_add_service);
                    HighLight highLight = new HighLight(WashOrderActivity.this);
                    // autoRemove(false) keeps the overlay on screen while the click callback below
                    // steps through its pages.
                    highLight.autoRemove(false)
                            .intercept(true)
                            .enableNext()
                            .addHighLight(view, R.layout.layout_wash_order_boot_mask_1, new OnBottomPosCallback(),
                                    new RectLightShape(0, 0, 0));
                    if (nextView != null) {
                        View nextViewFrame = nextView.findViewById(R.id.bottom_frame_layout);
                        // Location is measured relative to the content view, and that rectangle is
                        // what the space test below uses.
                        Rect nextRect = ViewUtils.getLocationInView(findViewById(android.R.id.content), nextViewFrame);
                        float top = nextRect.top;
                        float bottom = nextRect.bottom;
                        int screenHeight = DisplayUtils.getScreenHeight(this);
                        // 根据下方剩余空间决定提示显示在高亮区域的上方还是下方
                        int layoutId;
                        OnBaseCallback posCallback;
                        // Compares free space below the frame with the space above it. Example: a
                        // frame from 900 to 1100 on a 1920 screen leaves 820 below against 900
                        // above, so the bottom_2 layout with OnTopPosCallback places the tip above
                        // the frame.
                        if (screenHeight - bottom > top) {
                            layoutId = R.layout.layout_wash_order_boot_mask_top_2;
                            posCallback = new OnBottomPosCallback();
                        } else {
                            layoutId = R.layout.layout_wash_order_boot_mask_bottom_2;
                            posCallback = new OnTopPosCallback();
                        }
                        highLight.addHighLight(nextViewFrame, layoutId, posCallback, new RectLightShape(0, 0, 0));
                    }
                    highLight.setClickCallback(new HighLightInterface.OnClickCallback() {
                                @Override
                                public void onClick() {
                                    highLight.next();
                                }
                            }).setOnShowCallback(new HighLightInterface.OnShowCallback() {
                                @Override
                                public void onShow(HightLightView hightLightView) {
                                    PrefHelper.put("boot_mask_wash_order", true);
                                }
                            });
                    highLight.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs each selected row into a SubmitOrderListBean (category and brand, plus each service's
     * id, count, countable flag and default workshop) and asks the server to price them together.
     * Coupon id 0 with isClearId false lets the server pick. isClearId true is used when the
     * dialog returned no coupon. The response replaces mCurrentOrderPrice, updates the coupon and
     * discount text in the adapter, and refreshes the totals.
     */
    private void getOrderCouponsPrice(int couponId, boolean isClearId) {
        List<SubmitOrderListBean> submitOrderListBeans = new ArrayList<>();
        List<CuringOrderBean> washOrderBeans = mWashOrderAdapter.getWashOrderBeans();
        for (int i = 0; i < washOrderBeans.size(); i++) {
            //遍历大数据
            CuringOrderBean curingOrderBean = washOrderBeans.get(i);
            // Unselected rows are left out, so when nothing is selected an empty list is sent.
            if (curingOrderBean.isSelected()) {
                //压装数据
                SubmitOrderListBean submitOrderListBean = new SubmitOrderListBean();
                LuxuryObject luxuryObject = new LuxuryObject();
                luxuryObject.setCategroy_id(curingOrderBean.getCategory_id());
                luxuryObject.setBrand_id(curingOrderBean.getBrand_id());
                submitOrderListBean.setLuxury_object(luxuryObject);
                List<OrderServiceItem> orderServiceItems = new ArrayList<>();
                // A row without a service list is sent with an empty services list.
                for (int j = 0; curingOrderBean.getServicesBeans() != null &&
                j < curingOrderBean.getServicesBeans().size(); j++) {
                    //遍历服务项目
                    OrderServiceItem orderServiceItem = new OrderServiceItem();
                    CuringServicesBean curingServicesBean =
                            curingOrderBean.getServicesBeans().get(j);
                    orderServiceItem.setService_id(curingServicesBean.getService_id());
                    orderServiceItem.setCount(curingServicesBean.getCount());
                    orderServiceItem.setCountable(curingServicesBean.isCountable());
                    orderServiceItem.setService_workshop_id(curingServicesBean.getDefault_service_workshop_id());
                    orderServiceItems.add(orderServiceItem);
                }
                submitOrderListBean.setServices(orderServiceItems);
                submitOrderListBean.setOrder_type(curingOrderBean.getOrderType());
                submitOrderListBeans.add(submitOrderListBean);
            }
        }

        new APIJob<>(APIHelper.getOrderPrice(submitOrderListBeans, couponId, isClearId))
                .whenCompleted(new rx.functions.Action1<OrderPriceResp>() {
                    @Override
                    public void call(OrderPriceResp orderPriceResp) {
                        handleOrderPrice(orderPriceResp);
                    }

                    private void handleOrderPrice(OrderPriceResp orderPriceResp) {
                        mCurrentOrderPrice = orderPriceResp;
                        // Stored even when it is 0, so select-all asks for a new quote with
                        // whatever coupon the server applied.
                        currentSelectCouponId = orderPriceResp.getCoupon_id();
                        List<Coupon> availableCoupons = orderPriceResp.getAvailable_coupons();
                        if (availableCoupons != null && availableCoupons.size() > 0) {
                            // After a clear only the count is shown, and mCurrentCoupon stays as
                            // the dialog left it.
                            if (isClearId) {
                                mWashOrderAdapter.updateCoupons(String.format("您有%d张优惠券可选", availableCoupons.size()));
                            } else {
                                // The saving text is set only when the server marks the coupon
                                // valid; otherwise the adapter keeps its earlier coupon text.
                                if (orderPriceResp.isCoupon_valid()) {
                                    mWashOrderAdapter.updateCoupons(String.format("您有%d张优惠券可选: 已优惠¥%s",
                                            availableCoupons.size(), NumberFormatUtils.formatNumber(orderPriceResp.getCoupon_fee())));
                                }
                                // With no requested id, the first available coupon becomes
                                // current, for example after a row's checkbox is toggled.
                                if (0 == couponId) {
                                    // 未指定优惠券时默认选中第一张可用优惠券
                                    mCurrentCoupon = orderPriceResp.getAvailable_coupons().get(0);
                                } else {
                                    // 根据上次选择的优惠券id，找出对应的优惠券
                                    if (orderPriceResp.isCoupon_valid()) {
                                        // If the requested id is not among the available coupons,
                                        // mCurrentCoupon keeps its previous value.
                                        for (int i= 0; i < availableCoupons.size(); i++) {
                                            Coupon coupon = availableCoupons.get(i);
                                            if (coupon.getCoupon_id() == couponId) {
                                                mCurrentCoupon = coupon;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no available coupons the coupon text is cleared, but
                            // mCurrentCoupon is not touched.
                            mWashOrderAdapter.updateCoupons("");
                        }
                        mWashOrderAdapter.updateDiscount(orderPriceResp.getActivity_coupon_tip());
                        // Runs last so that the totals read the quote that was just stored.
                        caculateTotalPrice();
                    }
                }).whenError(new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) {
            }
        }).execute();
    }

    /**
     * Creates the adapter and list setup that getPriceAndSortFormNet and every click handler
     * depend on.
     */
    @Override
    protected void initView() {
        setTitle("养护订单");
        setRightButtonResource(R.drawable.icon_black_call);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRvWashOrder.setLayoutManager(layoutManager);
        mWashOrderAdapter = new WashOrderAdapter(this);
        mWashOrderAdapter.setOnTypeAndBrandClick(this);
        // Draws a 2-pixel divider in the given grey between rows.
        mRvWashOrder.addItemDecoration(new DefaultItemDecoration(
                getResources().getColor(R.color.bwg_EBEBEB), 2, 2));
        mRvWashOrder.setAdapter(mWashOrderAdapter);
        mRvWashOrder.setEmptyView(mIvWashOrderEmpty);
        //滑动无效
        getSwipeBackLayout().setEnableGesture(false);
    }

    /**
     * 跳转到下一页
     */
    @OnClick(R.id.btn_wash_order_payment)
    public void toOrderPayment(View view) {
        toNext();
    }

    /**
     * 跳转到下一页
     */
    private void toNext() {
        List<CuringOrderBean> washOrderBeans = mWashOrderAdapter.getWashOrderBeans();
        List<SubmitOrderListBean> submitOrderListBeans = new ArrayList<>();
        for (int i = 0; i < washOrderBeans.size(); i++) {
            //遍历大数据
            CuringOrderBean curingOrderBean = washOrderBeans.get(i);
            Dog.d(TAG, "toOrderPayment: " + curingOrderBean.toString());
            if (curingOrderBean.isSelected()) {
                //压装数据
                SubmitOrderListBean submitOrderListBean = new SubmitOrderListBean();
                submitOrderListBean.setOrder_type(curingOrderBean.getOrderType());
                LuxuryObject luxuryObject = new LuxuryObject();
                luxuryObject.setCategroy_id(curingOrderBean.getCategory_id());
                luxuryObject.setBrand_id(curingOrderBean.getBrand_id());
                submitOrderListBean.setLuxury_object(luxuryObject);
                List<OrderServiceItem> orderServiceItems = new ArrayList<>();
                for (int j = 0; j < curingOrderBean.getServicesBeans().size(); j++) {
                    //遍历服务项目
                    OrderServiceItem orderServiceItem = new OrderServiceItem();
                    CuringServicesBean curingServicesBean =
                            curingOrderBean.getServicesBeans().get(j);
                    orderServiceItem.setService_id(curingServicesBean.getService_id());
                    orderServiceItem.setCount(curingServicesBean.getCount());
                    orderServiceItem.setCountable(curingServicesBean.isCountable());
                    orderServiceItem.setService_workshop_id(
                            curingServicesBean.getDefault_service_workshop_id());
                    orderServiceItems.add(orderServiceItem);
                }
                submitOrderListBean.setServices(orderServiceItems);
                submitOrderListBeans.add(submitOrderListBean);
            }
        }
        new APIJob<>(APIHelper.getSubmitWashOrderParams(submitOrderListBeans, last_prebill_id))
                .whenCompleted(new rx.functions.Action1<SubmitWashOrderRespBean>() {
                    @Override
                    public void call(SubmitWashOrderRespBean submitWashOrderRespBean) {
                        handleSubmitResult(submitWashOrderRespBean);
                    }

                    private void handleSubmitResult(
                            SubmitWashOrderRespBean submitWashOrderRespBean) {
                        // Stored before the intent is built, so returning and submitting again
                        // reuses this prebill until the receiver clears it.
                        last_prebill_id = submitWashOrderRespBean.getPrebill_id();
                        Intent intent = new Intent(WashOrderActivity.this,
                        ConfirmOrderActivity.class);
                        setDeliverData(intent, submitWashOrderRespBean);
                        startActivity(intent);
                        hasSubmit = true;
                        //刷新一下我的那里
                        EventBus.getDefault().post(new RefreshOrderState());
                        if (mCbAllChoose.isChecked()) {
                            //全选点击事件
                            StatisticsUtil.pushEvent(WashOrderActivity.this, StatisticsEventID.BDS0011);
                        }
                    }

                }).whenError(new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleSubmitError(throwable);
            }

            // A failed submit also sets hasSubmit, so back then leaves without the give-up prompt.
            private void handleSubmitError(Throwable throwable) {
                hasSubmit = true;
            }
        }).execute();
    }

    /**
     * Passes the selected rows, the submit response and the watch flag. data_from follows
     * mCuringOrderBean, the latest received bean, and not each row: order type CLEAN gives
     * DataFrom.CLEAN, and any other type gives FIX.
     */
    private void setDeliverData(Intent intent, SubmitWashOrderRespBean submitWashOrderRespBean) {
        List<CuringOrderBean> washOrderBeans = mWashOrderAdapter.getWashOrderBeans();
        ArrayList<CuringOrderBean> deliverDataList = new ArrayList<>();
        for (int i = 0; i < washOrderBeans.size(); i++) {
            //遍历大数据
            CuringOrderBean curingOrderBean = washOrderBeans.get(i);
            if (curingOrderBean.isSelected()) {
                deliverDataList.add(curingOrderBean);
            }
        }
        intent.putExtra("deliverDataList", deliverDataList);
        intent.putExtra("washOrderInfo", submitWashOrderRespBean);
        intent.putExtra("is_watch_category", mIs_watch_category);
        //设置数据源，用以区分是清洗还是维修
        if (mCuringOrderBean.getOrderType() == OrderType.CLEAN.value()) {
            intent.putExtra("data_from", DataFrom.CLEAN.ordinal());
        } else {
            intent.putExtra("data_from", DataFrom.FIX.ordinal());
        }
    }

    /**
     * Dispatches on the id of the tapped child view. Brand, type and service pages set MODIFY and
     * remember parentPosition, so the bean they send back replaces that row. The footer sets ADD,
     * so its bean becomes a new row. Toggling a row's checkbox syncs the select-all box and asks
     * for a new quote.
     */
    @Override
    public void onItemClick(CuringOrderBean curingOrderBean, View view, int parentPosition) {
        Intent intent;
        switch (view.getId()) {
            case R.id.constant_layout_wash_order_hint:
                //提示
                curingOrderBean.setOpen(!curingOrderBean.isOpen());
                mWashOrderAdapter.notifyItemChanged(parentPosition);
                break;
            case R.id.tv_wash_order_brand:
                //品牌
                intent = new Intent(WashOrderActivity.this, WashBrandActivity.class);
                intent.putExtra("category_name", curingOrderBean.getCategory_name());
                intent.putExtra("category_id", curingOrderBean.getCategory_id());
                intent.putExtra("primary_category_id", curingOrderBean.getPrimary_category_id());
                intent.putExtra("order_type", curingOrderBean.getOrderType());
                intent.putExtra("is_watch_category", curingOrderBean.isIs_watch_category());
                startActivity(intent);
                mCurrentState = EditMode.MODIFY.ordinal();
                mCurrentDataPosition = parentPosition;
                break;
            case R.id.tv_wash_order_type:
                //类型
                intent = new Intent(WashOrderActivity.this, WashTypeActivity.class);
                intent.putExtra("category_name", curingOrderBean.getCategory_name());
                intent.putExtra("category_id", curingOrderBean.getCategory_id());
                intent.putExtra("primary_category_id", curingOrderBean.getPrimary_category_id
                        ());
                intent.putExtra("order_type", curingOrderBean.getOrderType());
                // With exactly one row, the type page is told this is a watch category whatever
                // mIs_watch_category holds.
                if (mWashOrderAdapter.getWashOrderBeans().size() == 1) {
                    //仅有一条数据
                    intent.putExtra("is_watch_category", true);
                } else {
                    intent.putExtra("is_watch_category", mIs_watch_category);
                }
                startActivity(intent);
                mCurrentState = EditMode.MODIFY.ordinal();
                mCurrentDataPosition = parentPosition;
                break;
            case R.id.cb_wash_order:
                //勾选
                curingOrderBean.setSelected(!curingOrderBean.isSelected());
                if (isAllChecked()) {
                    mCbAllChoose.setChecked(true);
                } else {
                    mCbAllChoose.setChecked(false);
                }
                mWashOrderAdapter.notifyDataSetChanged();
                // Coupon id 0 hands the choice back to the server, so a coupon picked by hand is
                // replaced after any row toggle.
                getOrderCouponsPrice(0, false);
                break;
            case R.id.rl_wash_order_foot:
                //添加
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0009);
                intent = new Intent(WashOrderActivity.this, WashTypeActivity.class);
                // Uses the latest bean's order type, so a row added here gets that same type.
                intent.putExtra("order_type", mCuringOrderBean.getOrderType());
                intent.putExtra("is_watch_category", mIs_watch_category);
                startActivity(intent);
                mCurrentState = EditMode.ADD.ordinal();
                break;
            case R.id.btn_wash_order_add_service:
                //加入维修项目
                intent = new Intent(WashOrderActivity.this, CraftworkActivity.class);
                intent.putExtra("brand_id", curingOrderBean.getBrand_id());
                intent.putExtra("category_id", curingOrderBean.getCategory_id());
                intent.putExtra("brand_name", curingOrderBean.getBrand_name());
                intent.putExtra("category_name", curingOrderBean.getCategory_name());
                intent.putExtra("order_type", curingOrderBean.getOrderType());
                intent.putExtra("primary_category_id", curingOrderBean.getPrimary_category_id
                ());
                intent.putExtra("square_image", curingOrderBean.getSquare_image());
                intent.putExtra("is_watch_category", curingOrderBean.isIs_watch_category());
                mCurrentState = EditMode.MODIFY.ordinal();
                mCurrentDataPosition = parentPosition;
                // Current service ids are sent as strings so that the service page receives the
                // ones already chosen.
                ArrayList<String> serviceIds = new ArrayList<>();
                for (int j = 0; j < curingOrderBean.getServicesBeans().size(); j++) {
                    serviceIds.add(curingOrderBean.getServicesBeans().get(j).getService_id() + "");
                }
                intent.putExtra("selected_service_ids", serviceIds);
                startActivity(intent);
                break;
            case R.id.ll_wash_order_coupons_container:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0160);
                // 显示优惠券选择弹框
                showCouponsWindow();
                break;
            default:
                break;
        }
    }

    /**
     * On the coupons returned by mCurrentOrderPrice, marks as selected the available one whose id
     * matches mCurrentCoupon and unmarks the rest. It then opens the dialog with the available and
     * unavailable lists. Picking or redeeming a coupon in the dialog leads to a new quote.
     */
    private void showCouponsWindow() {
        ConfirmCouponRespBrean confirmCouponResp= new ConfirmCouponRespBrean();
        ArrayList<Coupon> available_coupons = mCurrentOrderPrice.getAvailable_coupons();
        ArrayList<Coupon> unavailable_coupons = mCurrentOrderPrice
                .getUnavailable_coupons();

        for (int i = 0; available_coupons != null && i < available_coupons.size(); i++) {
            Coupon coupon = available_coupons.get(i);
            if (mCurrentCoupon != null && mCurrentCoupon.getCoupon_id() == coupon
                    .getCoupon_id()) {
                available_coupons.get(i).setSelected(true);
            } else {
                available_coupons.get(i).setSelected(false);
            }
        }
        confirmCouponResp.setAvailable_coupons(available_coupons);
        confirmCouponResp.setUnavailable_coupons(unavailable_coupons);
        SelectCouponsDialog selectCouponsDialog = new SelectCouponsDialog();
        selectCouponsDialog.initData(confirmCouponResp, mCurrentCoupon);
        selectCouponsDialog.show(getSupportFragmentManager(), "selectCoupons");
        selectCouponsDialog.setOnSelectCouponCallBack(new SelectCouponsDialog
                .SelectCouponCallBack() {
            @Override
            public void onSelectCoupon(Coupon coupon) {
                // A null pick while coupons exist asks for a quote with isClearId, so no coupon
                // applies. A real pick asks for a quote with its own id. A null pick with no
                // available coupons only clears mCurrentCoupon.
                mCurrentCoupon = coupon;
                if (coupon == null && confirmCouponResp.getAvailable_coupons() != null && confirmCouponResp
                        .getAvailable_coupons().size() > 0) {
                    // 没有优惠券,但是仍然获取优惠券金额
                    getOrderCouponsPrice(0, true);
                } else if (mCurrentCoupon != null){
                    // 根据当前选中的优惠券 id， 获取优惠券金额显示相关信息
                    getOrderCouponsPrice(coupon.getCoupon_id(), false);
                }

            }

            @Override
            public void getCouonsSuccess(Coupon coupon) {
                final ExchangeCouponWindowUtils utils = new ExchangeCouponWindowUtils();
                utils.exchangeCouponSuccessWindow(WashOrderActivity.this,
                        mTvTotalPrice, coupon);
                getOrderCouponsPrice(0, false);
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread, so dismissing the
                        // window has to be posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 弹出后 3 s 消失
                                utils.windowDiss();
                            }
                        });
                        // Cancelling ends the timer thread once this one-shot task has run.
                        timer.cancel();
                    }
                }, 3000);
            }
        });
    }

    /**
     * 全选
     */
    @OnClick(R.id.cb_wash_order_all_choose)
    public void cbOrderAllChoose(View view) {
        // The checkbox has already toggled when the click arrives, so its new state goes to every
        // row. The new quote keeps currentSelectCouponId, unlike a single-row toggle, which uses
        // 0.
        mWashOrderAdapter.setAllCheckedState(mCbAllChoose.isChecked());
        getOrderCouponsPrice(currentSelectCouponId, false);
    }

    /**
     * 全部勾选
     *
     * @return 是否全部勾选
     */
    public boolean isAllChecked() {
        // Returns false at the first unselected row; an empty list returns true.
        boolean isAllChecked = false;
        List<CuringOrderBean> washOrderBeans = mWashOrderAdapter.getWashOrderBeans();
        for (int i = 0; i < washOrderBeans.size(); i++) {
            CuringOrderBean curingOrderBean = washOrderBeans.get(i);
            if (!curingOrderBean.isSelected()) {
                return isAllChecked;
            }
        }
        isAllChecked = true;
        return isAllChecked;
    }


    /**
     * 计算选中订单的总金额
     */
    public void caculateTotalPrice() {
        // Reset first, then each selected row's local total is added. For example, selected rows
        // of 110 and 80 give 190.
        mSelectTotalPrice = 0;
        int couponReduce = 0;
        List<CuringOrderBean> washOrderBeans = mWashOrderAdapter.getWashOrderBeans();
        // Any single selected row is enough to enable the payment button.
        boolean hasSelectItem = false;
        for (int i = 0; i < washOrderBeans.size(); i++) {
            CuringOrderBean curingOrderBean = washOrderBeans.get(i);
            if (curingOrderBean.isSelected()) {
                mSelectTotalPrice += curingOrderBean.getTotalPrice();
                hasSelectItem = true;
            }
        }
        // 当前选中了，优惠券
        if (mCurrentCoupon != null) {
            mTvTotalPrice.setText("¥" + NumberFormatUtils.formatNumber(mCurrentOrderPrice.getPay_fee()));
            couponReduce = mCurrentOrderPrice.getCoupon_fee();
        } else {
            mTvTotalPrice.setText("¥" + NumberFormatUtils.formatNumber(mCurrentOrderPrice.getPay_fee()));
        }
        // Example: coupon fee 20 plus activity fee 15 shows 已减：¥35, and a sum of 0 hides the line.
        couponReduce += mCurrentOrderPrice.getActivity_coupon_fee();
        if (couponReduce > 0) {
            mTvOrderReduce.setVisibility(View.VISIBLE);
            mTvOrderReduce.setText("已减：¥" + NumberFormatUtils.formatNumber(couponReduce));
        } else {
            mTvOrderReduce.setVisibility(View.GONE);
        }
        mBtnWashOrderPayment.setEnabled(hasSelectItem);
    }

    @Override
    protected void backClick(View view) {
        // Before a submit, the title-bar back shows the give-up prompt instead of leaving. After a
        // submit it leaves and logs the exit event.
        if (!hasSubmit) {
            showCancelWindowHint(view);
        } else {
            super.backClick(view);
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0010);
        }
    }

    @Override
    public void onBackPressed() {
        // Same gate as backClick, with the list serving as the popup's parent view.
        if (!hasSubmit) {
            showCancelWindowHint(mRvWashOrder);
        } else {
            super.onBackPressed();
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0010);
        }
    }

    /**
     * 弹出放弃订单提示
     *
     * @param view 父布局
     */
    public void showCancelWindowHint(View view) {

        // The left button logs the exit, opens MainActivity and finishes this page; no click
        // handler is given to the right button here.
        CommonWindow cancelHintWindow = new CommonWindow.WindowParams()
                .context(this)
                .focusable(true)
                .outsideTouchable(true)
                .parent(view)
                .title(getString(R.string.fix_order_give_up_hint))
                .subTitle(getString(R.string.repair_order_give_up_hint))
                .leftButton(getString(R.string.wash_order_cancel), R.color.bwg_333333)
                .rightButton(getString(R.string.wash_order_confirm),
                        R.color.white)
                .leftClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View v) {
                        //放弃维修订单
                        StatisticsUtil.pushEvent(WashOrderActivity.this, StatisticsEventID.BDS0010);
                        Intent intent = new Intent(WashOrderActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .build();
        cancelHintWindow.showPopupWindow();
    }

    private void registerLoginBroardCast() {
        // The receiver is an inner class, so it writes last_prebill_id on this activity directly.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.master.bao.update.last_prebill.action");
        mBillIdReceiver = new LastPrebillReceiver();
        mLocalBroadcastManager.registerReceiver(mBillIdReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initData, so the receiver is released together with
        // the activity.
        mLocalBroadcastManager.unregisterReceiver(mBillIdReceiver);
    }

    @Override
    protected void imageRightClick(String url) {
        // The incoming url is ignored; the craftwork page name is always passed on.
        super.imageRightClick(getResources().getString(R.string.craftwork_page));
    }

    /**
     * Clears the prebill id when the filtered action arrives, so the next submit from toNext sends
     * an empty prebill id.
     */
    class LastPrebillReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Dog.d("onReceive:  " + action);
            // Compares against the same action string that was added to the IntentFilter in
            // registerLoginBroardCast.
            if (action.equals("com.master.bao.update.last_prebill.action")) {
                // 清空预支付单号
                last_prebill_id = "";
            }
        }
    }
}
