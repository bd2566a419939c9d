/*
 * Shows the details of one unpaid order and lets the user copy its number, pay it or delete it.
 * initData gets the order id, either from a serialized list item or from a plain string extra, and
 * fetches the detail. On success it stores the response in mCurrentOrderBean and setDataToView
 * fills the views and starts a once-per-second countdown. That countdown ticks on a Timer thread
 * and hands each tick to mHandler, which updates the text on the main thread. The copy, pay and
 * image-preview handlers read mCurrentOrderBean, so they depend on the fetch having succeeded.
 * onDestroy stops the timer and drops pending messages.
 */
package com.obvomex.hermes.logic.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.exception.ErrorResp;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.support.GlideImageLoader2;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.order.adapter.OrderDetailServiceAdapter;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.order.model.OrderLuxuryObjectBean;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.wash.adapter.WashOrderImageAdapter;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.PartImageBean;
import com.obvomex.hermes.logic.wash.model.SubmitOrderListBean;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.utils.ColorUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.utils.transferee.IndictorLayout;
import com.obvomex.hermes.widget.CommonWindow;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * 待付款详情
 */
public class PendingPaymentDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys. initData reads the serialized list item under ORDERS_BEAN first and falls
     * back to the plain id under ORDER_ID only when that item is absent.
     */
    public static final String ORDERS_BEAN = "ordersBean";
    public static final String ORDER_ID = "order_id";
    @BindView(R.id.layout_pending_payment_bottom)
    LinearLayout mLlPaymentBottom;

    @BindView(R.id.recyclerview_image)
    SwipeRecyclerView mRecyclerViewImage;
    @BindView(R.id.tv_category_brand_name)
    TextView mTextCategoryBrandName;
    @BindView(R.id.ll_pending_container)
    LinearLayout mLlPendingContainer;
    @BindView(R.id.tv_copy_orderid)
    TextView mTextCopyOrderID;
    @BindView(R.id.tv_order_detail_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_detail_payment_state)
    TextView mTvPaymentState;
    @BindView(R.id.tv_detail_order_total)
    TextView mTvDetailTotalPrice;
    @BindView(R.id.btn_order_detail_cancel)
    TextView mBtnDetailCancel;
    @BindView(R.id.btn_order_detail_immediate_payment)
    TextView mBtnDetailPayment;
    @BindView(R.id.tv_detail_order_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_detail_order_cancel_time)
    TextView mTvInvalidTime;
    @BindView(R.id.sv_pending_payment)
    NestedScrollView mSvPendingPayment;
    @BindView(R.id.rv_order_detail_services)
    RecyclerView mRvService;
    @BindView(R.id.tv_order_pick_services)
    TextView mTextOrderPickServices;
    @BindView(R.id.tv_order_detail_count_down)
    TextView mTvCountDown;
    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.ll_pick_detail_service_container)
    LinearLayout mDetailServiceContainer;
    /**
     * The adapter is built in initView around mPartImageBeanList itself, so adapter positions
     * match indexes in that list, which the preview click relies on.
     */
    private WashOrderImageAdapter mImageAdapter;
    private OrderStateListBean.OrdersBean mOrdersBean;
    Timer mTimer = new Timer();
    private CountdownTask mTask;
    /**
     * Remaining payment time in milliseconds. setDataToView sets it, CountdownTask lowers it by
     * 1000 on the timer thread, and mHandler reads it on the main thread.
     */
    private long totalCount;
    private String orderId;
    private Transferee mTransferee;
    private TransferConfig mConfig;

    /**
     * Stays null until the detail request succeeds; the copy, pay, delivery-data and image-click
     * paths call methods on it.
     */
    private OrderDetailRespBean mCurrentOrderBean;

    private ArrayList<PartImageBean> mPartImageBeanList = new ArrayList<>();
    /**
     * Created on the main thread, so messages sent from the timer thread are handled there, where
     * views may be touched. It renders "please finish payment within %s, after which the order
     * lapses automatically" and hides the line once time runs out.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The view binding may already be gone when a late message arrives, so the tick is
                // dropped instead of dereferencing null.
                if (mTvCountDown == null) {
                    return;
                }
                mTvCountDown.setText(
                        String.format("请在%s内完成支付，超时订单自动失效",
                                TimeUtils.formatDateTime(totalCount)));
                // For example, totalCount 2000 shows the formatted two seconds and stays visible,
                // while 0 or below hides the line for good.
                if (totalCount <= 0) {
                    mTvCountDown.setVisibility(View.GONE);
                } else {
                    if (mTvCountDown.getVisibility() != View.VISIBLE) {
                        mTvCountDown.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_pending_payment_detail;
    }

    @Override
    protected void initData() {
        // A caller that has the full list item passes it whole; otherwise only the id is known,
        // and toPayImmediate later rebuilds the item from the fetched detail.
        mOrdersBean = (OrderStateListBean.OrdersBean) getIntent().getSerializableExtra(ORDERS_BEAN);
        if (mOrdersBean == null) {
            orderId = getIntent().getStringExtra(ORDER_ID);
        } else {
            orderId = mOrdersBean.getOrder_id();
        }

        // Loads the order detail. Success stores the bean, fills the views, swaps the loading page
        // for content and shows the bottom pay/cancel bar, which initView hid.
        new APIJob<>(APIHelper.getOrderDetailParams(orderId))
                .whenCompleted(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleOrderDetail((OrderDetailRespBean) o);
                    }

                    /**
                     *  页面内容赋值
                     */
                    private void handleOrderDetail(OrderDetailRespBean orderDetailRespBean) {
                        mCurrentOrderBean = orderDetailRespBean;
                        setDataToView(orderDetailRespBean);
                        mBasePageManager.showContent();
                        mLlPaymentBottom.setVisibility(View.VISIBLE);
                    }
                }).whenError(new Action1() {
            @Override
            public void call(Object o) {
                handleOrderDetailError((Throwable) o);
            }

            private void handleOrderDetailError(Throwable errorResp) {
                if (errorResp instanceof APIException) {
                    APIException exception = (APIException) errorResp;
                    ErrorResp error = exception.getError();
                    // Server error code 1057 gets its own empty-order image and message and
                    // returns early; the bottom bar is still hidden from initView either way.
                    if (error != null && error.getCode() == 1057) {
                        mBasePageManager.showError(R.drawable.ic_empty_order, false, R.string.consign_detail_unavailable);
                        return;
                    }
                }
                mBasePageManager.showError();
                mLlPaymentBottom.setVisibility(View.GONE);
            }
        }).execute();
    }

    private void setDataToView(OrderDetailRespBean detailRespBean) {
        if (detailRespBean == null) {
            return;
        }
        OrderLuxuryObjectBean luxuryBean = detailRespBean.getLuxury_object();
        if (luxuryBean != null) {
            mTextCategoryBrandName.setText(luxuryBean.getBrand_name() + " " + luxuryBean.getCategory_name());
            updateImageList(luxuryBean.getImage_urls());
        }

        // The layout manager is set even when the service list is empty, and the whole services
        // block is hidden in that case. The header reads "N项服务", so three services give "3项服务".
        ArrayList services = detailRespBean.getServices();
        mRvService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (services != null && services.size() > 0) {
            mDetailServiceContainer.setVisibility(View.VISIBLE);
            OrderDetailServiceAdapter orderDetailServiceAdapter = new OrderDetailServiceAdapter(services, this);
            mTextOrderPickServices.setText(services.size() + "项服务");
            mRvService.setAdapter(orderDetailServiceAdapter);
        } else {
            mDetailServiceContainer.setVisibility(View.GONE);
        }

        mTvOrderNumber.setText("订单编号：" + detailRespBean.getOrder_id());
        mTvPaymentState.setText(detailRespBean.getOrder_status_text());

        ColorUtil.setTextColor(mTvPaymentState, detailRespBean.getOrder_status_text_color());

        if (detailRespBean.getPayment_info() != null) {
            mTvDetailTotalPrice.setText("¥" + NumberFormatUtils.formatNumber(detailRespBean.getPayment_info().getTotal_fee()));
        }
        // The multiply is done in long arithmetic because of the L suffix, so a large int
        // create_time cannot overflow; for example, 1,000 becomes 1,000,000 before formatting.
        mTvCreateTime.setText("创建时间：" + TimeUtils.timeToStr("yyyy-MM-dd HH:mm:ss", detailRespBean.getCreate_time() * 1000L));

        // Both time lines start hidden, and only the checks below or a countdown tick bring them
        // back. This resets them each time the detail is shown.
        mTvInvalidTime.setVisibility(View.GONE);
        mTvCountDown.setVisibility(View.GONE);
        if (detailRespBean.getCancel_info() != null) {
            OrderDetailRespBean.CancelInfoBean cancelInfo = detailRespBean.getCancel_info();
            if (detailRespBean.getCancel_info().getCancel_time() > 0) {
                mTvInvalidTime.setVisibility(View.VISIBLE);
                mTvInvalidTime.setText("失效时间：" + TimeUtils.timeToStr("yyyy-MM-dd HH:mm:ss", cancelInfo.getCancel_time() * 1000L));
            }

            // For example, an auto_cancel_time of 900 gives 900,000 ms, so the first tick shows
            // 899,000. Without cancel_info, totalCount keeps its earlier value, which starts at 0.
            totalCount = (cancelInfo.getAuto_cancel_time() * 1000L);
            if (totalCount <= 0) {
                mTvCountDown.setVisibility(View.GONE);
            }

        }

        // The pay button is both disabled and hidden when the server says the order cannot be
        // paid, so the click handler never sees it.
        if (detailRespBean.isCan_pay()) {
            mBtnDetailPayment.setEnabled(true);
            mBtnDetailPayment.setVisibility(View.VISIBLE);
        } else {
            mBtnDetailPayment.setEnabled(false);
            mBtnDetailPayment.setVisibility(View.GONE);
        }

        // Ticks begin one second after loading and repeat every second; each run lowers totalCount
        // before posting, so the shown time is always one step after the decrement.
        mTask = new CountdownTask();
        mTimer.schedule(mTask, 1000, 1000);
    }

    /**
     * Flattens per-part image groups into one entry per URL, each tagged with its part id and
     * name. For example, parts with 3 and 2 URLs yield 5 entries in order. The list is cleared
     * first so a repeated load does not append duplicates.
     */
    private void updateImageList(List<ValuationOrderImage> imageUrls) {
        mPartImageBeanList.clear();
        if (imageUrls != null) {
            mRecyclerViewImage.setVisibility(View.VISIBLE);
            for (ValuationOrderImage orderImage : imageUrls) {
                for (String imageUrl : orderImage.getImage_urls()) {
                    PartImageBean partImageBean = new PartImageBean();
                    partImageBean.setPart_id(orderImage.getPart_id());
                    partImageBean.setPart_name(orderImage.getPart_name());
                    partImageBean.setImage_url(imageUrl);
                    mPartImageBeanList.add(partImageBean);
                }

            }
            // A non-null but empty group list still leaves the strip visible, just with no items.
            mImageAdapter.setList(mPartImageBeanList);
        } else {
            mRecyclerViewImage.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {
        setTitle("订单详情");

        mTransferee = Transferee.getDefault(this);
        setRightButtonResource(R.drawable.icon_black_call);
        initLoadView(mContainer);
        // The cancel and pay buttons share the screen width minus a 62 margin converted by
        // DisplayUtils.getPixel. For example, a screen 1080 wide with a margin of 186 gives each
        // button 447.
        mBtnDetailCancel.getLayoutParams().width = (DisplayUtils.getScreenWidth(this) - DisplayUtils.getPixel(this, 62)) / 2;
        mBtnDetailPayment.getLayoutParams().width = mBtnDetailCancel.getLayoutParams().width;
        mLlPaymentBottom.setVisibility(View.GONE);
        Selector.setDefaultBlackRadiusBg(mTextCopyOrderID);
        // A tap either opens the goods-photo page, when the server allows checking object photos,
        // or opens a full-screen gallery of every flattened URL starting at the tapped position.
        mRecyclerViewImage.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (mCurrentOrderBean.isCan_check_object_photos()) {
                    toGoodInforDetais();
                } else {
                    if (mPartImageBeanList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < mPartImageBeanList.size(); i++) {
                            list.add(mPartImageBeanList.get(i).getImage_url());
                        }
                        // The gallery is bound to the strip's iv_image_photo_view thumbnails so it
                        // can link each page to its item, and only the page being viewed is
                        // loaded.
                        mConfig = TransferConfig.build().setSourceImageList(list).enableJustLoadHitPage(true).setProgressIndicator(new com.hitomi.tilibrary.style.progress.ProgressPieIndicator()).setIndexIndicator(new IndictorLayout(mPartImageBeanList, mTransferee))
                                .setImageLoader(new GlideImageLoader2(PendingPaymentDetailActivity.this)).enableHideThumb(false).bindRecyclerView(mRecyclerViewImage, R.id.iv_image_photo_view);
                        mConfig.setNowThumbnailIndex(position);
                        mTransferee.apply(mConfig).show();
                    }
                }
            }
        });
        // A horizontal strip, with a transparent 10dp divider spacing the thumbnails apart.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewImage.setLayoutManager(manager);
        mRecyclerViewImage.addItemDecoration(new com.yanzhenjie.recyclerview.widget.DefaultItemDecoration(
                ContextCompat.getColor(this, R.color.color_00ffffff), DisplayUtils.dp2px(10), 0));
        mImageAdapter = new WashOrderImageAdapter(R.layout.item_horizontal_img, mPartImageBeanList);
        mRecyclerViewImage.setAdapter(mImageAdapter);
    }

    //查看商品详情
    private void toGoodInforDetais() {
        // Guarded because the detail may not have loaded yet; the activity is opened with the
        // RESTORE order type.
        if (mCurrentOrderBean != null) {
            Intent intent = new Intent(this, GoodsInforActivity.class);
            intent.putExtra(GoodsInforActivity.ORDER_ID, mCurrentOrderBean.getOrder_id());
            intent.putExtra(GoodsInforActivity.ORDER_TYPE, OrderType.RESTORE.value());
            startActivity(intent);
        }
    }

    /**
     * ButterKnife routes the three listed views to this method, on top of the View.OnClickListener
     * interface it implements.
     */
    @OnClick({R.id.tv_copy_orderid, R.id.btn_order_detail_immediate_payment, R.id.btn_order_detail_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_orderid:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the id from the fetched detail under the label "orderID" and shows a
                // "copied" toast.
                cm.setPrimaryClip(ClipData.newPlainText("orderID", mCurrentOrderBean.getOrder_id()));
                MyToast.makeText(this, "复制成功").show();
                break;
            case R.id.btn_order_detail_cancel:
                showCancelWindowHint(view); // 删除
                break;
            case R.id.btn_order_detail_immediate_payment:
                toPayImmediate();
            default:
                break;
        }
    }

    /**
     * Resubmits this single order and opens the confirm page with what that page needs. The submit
     * list holds one item carrying orderId, and the second request argument is an empty string.
     */
    private void toPayImmediate() {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0041);
        ArrayList<SubmitOrderListBean> orderList = new ArrayList<>();
        final ArrayList<OrderStateListBean.OrdersBean> deliverDataList = new ArrayList<>();
        SubmitOrderListBean orderListBean = new SubmitOrderListBean();
        orderListBean.setOrder_id(orderId);
        orderList.add(orderListBean);

        // The list item from the intent is forwarded as is. Otherwise a list item is rebuilt from
        // the detail, copying only the listed luxury-object fields and taking the fee from
        // payment_info.
        if (mOrdersBean != null) {
            deliverDataList.add(mOrdersBean);
        } else {
            OrderStateListBean.OrdersBean ordersBean = new OrderStateListBean.OrdersBean();
            ordersBean.setOrder_id(mCurrentOrderBean.getOrder_id());
            ordersBean.setOrder_status_text(mCurrentOrderBean.getOrder_status_text());
            ordersBean.setOrder_status_text_color(mCurrentOrderBean.getOrder_status_text_color());
            ordersBean.setServices(mCurrentOrderBean.getServices());
            OrderLuxuryObjectBean detailBean = mCurrentOrderBean.getLuxury_object();
            OrderLuxuryObjectBean luxuryObjectBean = new OrderLuxuryObjectBean();
            luxuryObjectBean.setBrand_id(detailBean.getBrand_id());
            luxuryObjectBean.setBrand_name(detailBean.getBrand_name());
            luxuryObjectBean.setCategory_name(detailBean.getCategory_name());
            luxuryObjectBean.setCategory_id(detailBean.getCategory_id());
            luxuryObjectBean.setColor(detailBean.getColor());
            luxuryObjectBean.setTexture(detailBean.getTexture());
            luxuryObjectBean.setImage_url(detailBean.getImage_url());
            ordersBean.setLuxury_object(luxuryObjectBean);
            ordersBean.setFee(mCurrentOrderBean.getPayment_info().getTotal_fee());
            ordersBean.setIs_watch_category(mCurrentOrderBean.isIs_watch_category());
            deliverDataList.add(ordersBean);
        }

        // Only success is handled: the response and the delivery list go to ConfirmOrderActivity
        // through setDeliverData.
        new APIJob<>(APIHelper.getSubmitWashOrderParams(orderList, "")).whenCompleted(new Action1() {
            @Override
            public void call(Object o) {
                handleSubmitResult((SubmitWashOrderRespBean) o);
            }

            private void handleSubmitResult(SubmitWashOrderRespBean respBean) {
                Intent intent = new Intent(PendingPaymentDetailActivity.this, ConfirmOrderActivity.class);
                setDeliverData(intent, respBean, deliverDataList);
                startActivity(intent);
            }
        }).execute();
    }

    private void setDeliverData(Intent intent, SubmitWashOrderRespBean respBean,
                                ArrayList<OrderStateListBean.OrdersBean> deliverDataList) {

        intent.putExtra("deliverDataList", deliverDataList);
        intent.putExtra("washOrderInfo", respBean);
        // The source is passed as the enum ordinal, so the receiver must read it against the same
        // declaration order of DataFrom.
        intent.putExtra("data_from", DataFrom.ORDER_IMMEDIATE_PAY.ordinal());
        intent.putExtra("is_watch_category", mCurrentOrderBean.isIs_watch_category());
    }

    /**
     * Shows a confirm popup anchored to the tapped button. Only the right-hand "yes" button is
     * given an action here, and it calls deleteOrder.
     */
    public void showCancelWindowHint(View view) {
        CommonWindow.WindowParams windowParams = new CommonWindow.WindowParams()
                .context(this)
                .focusable(true)
                .outsideTouchable(true)
                .parent(view)
                .title(getString(R.string.order_cancel_hint))
                .leftButton(getString(R.string.order_cancel_popup_no), R.color.bwg_333333)
                .rightButton(getString(R.string.order_cancel_popup_yes), R.color.white)
                .rightButtonBgColor(R.color.tab_line_ff_D12920)
                .rightClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View view) {
                        deleteOrder();
                    }
                });
        CommonWindow commonWindow = windowParams.build();
        commonWindow.showPopupWindow();
    }

    /**
     * Deletes the order through the list-delete endpoint with a one-item list. On success it logs
     * a stats event, posts RefreshOrderState so subscribed screens can reload, and closes this
     * page. On failure it shows a "delete failed, try again" toast and stays.
     */
    public void deleteOrder() {
        List<String> orderIds = new ArrayList<>();
        orderIds.add(orderId);
        new APIJob<>(APIHelper.deleteOrderList(orderIds))
                .whenCompleted(new Action1() {
                    @Override
                    public void call(Object data) {
                        StatisticsUtil.pushEvent(PendingPaymentDetailActivity.this, StatisticsEventID.BDS0040);
                        EventBus.getDefault().post(new RefreshOrderState());
                        finish();
                    }
                }).whenError(new Action1() {
            @Override
            public void call(Object error) {
                handleDeleteError((Throwable) error);
            }

            private void handleDeleteError(Throwable throwable) {
                MyToast.makeText(PendingPaymentDetailActivity.this, "删除失败，请重试").show();
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages stops a queued tick from touching views after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Cancelling the Timer ends its thread and all scheduled tasks, and the field is nulled
        // afterwards. The separate task cancel is also guarded, since mTask is null if no detail
        // ever loaded.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    /**
     * Runs on the Timer's background thread, so it only changes the counter and posts message 1;
     * view updates are left to mHandler.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            totalCount -= 1000;
            Message message = new Message();
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }


    @Override
    protected void imageRightClick(String url) {
        // The incoming url is ignored. The order detail page string is always passed up instead.
        super.imageRightClick(getResources().getString(R.string.order_detail_page));
    }
}
