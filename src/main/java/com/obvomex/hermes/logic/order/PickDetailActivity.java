/*
 * Shows the detail page for a single order. The order id arrives as an intent extra, an API job
 * fetches the order, and setDataToView shows, hides and fills each section from the response's
 * flags and nested beans. The last response is kept in currentResp, and most click handlers read
 * it to build intents to other screens or to open dialogs. Confirming receipt and applying for a
 * refund call further API jobs; when they succeed, the page reloads the order and posts
 * RefreshOrderState on the default EventBus. A ReOrderExpressEvent of the restore type also
 * triggers a reload.
 */
package com.obvomex.hermes.logic.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.QuickClickUtils;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ServiceComment;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.consignment.ConsignmentOrderDetailActivity;
import com.obvomex.hermes.logic.consignment.dialog.ApplyRefundDialog;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.consignment.model.SaleShop;
import com.obvomex.hermes.logic.evaluate.fragment.ReExpressAcrivity;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import com.obvomex.hermes.logic.fix.CraftworkActivity;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.model.ReOrderExpressEvent;
import com.obvomex.hermes.logic.order.adapter.OrderDetailServiceAdapter;
import com.obvomex.hermes.logic.order.adapter.RefundServiceAdapter;
import com.obvomex.hermes.logic.order.adapter.ShopStatusInfoAdapter;
import com.obvomex.hermes.logic.order.dialog.OrderCommentDialog;
import com.obvomex.hermes.logic.order.model.ApplyRefundSuccessBean;
import com.obvomex.hermes.logic.order.model.ExpressType;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.logic.order.model.OrderLuxuryObjectBean;
import com.obvomex.hermes.logic.order.model.ReExpressType;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.order.model.ShopStatusBean;
import com.obvomex.hermes.logic.repairplan.RepairPlanActivityNew;
import com.obvomex.hermes.logic.repairplan.RepairResultPictureActivity;
import com.obvomex.hermes.logic.wash.adapter.WashOrderImageAdapter;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.logic.wash.model.PartImageBean;
import com.obvomex.hermes.pay.ThirdPayChannel;
import com.obvomex.hermes.utils.CallUtils;
import com.obvomex.hermes.utils.ColorUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.utils.transferee.IndictorLayout;
import com.obvomex.hermes.widget.StarView;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PickDetailActivity extends BaseActivity {
    private static final String TAG = "PickDetailActivity";
    /**
     * Intent extra key for the order id, read in both initData and onNewIntent; other screens
     * start this page with it.
     */
    public static final String ORDER_ID = "order_id";
    /**
     * Boolean intent extra; when true, each successful load ends by opening the comment detail
     * dialog.
     */
    public static final String IS_FROM_COMMENT_SUCCESS = "from_comment_success";

    @BindView(R.id.sr_pick_detail)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_copy_orderid)
    TextView mTextCopyOrderID;
    @BindView(R.id.ll_button)
    LinearLayout mLLButton;
    @BindView(R.id.btn_order_refund)
    Button mBtnOrderRefund;
    @BindView(R.id.ll_pick_detail_container)
    LinearLayout mLlPickDetailContainer;
    @BindView(R.id.ll_pick_detail_notcancel_container)
    LinearLayout mLLDetailNotCancelContainer;
    @BindView(R.id.rl_pick_detail_freight)
    RelativeLayout mRlPickDetailFreight;
    @BindView(R.id.tv_order_pick_detail_freight)
    TextView mTextOrderPickDetailFreight;

    @BindView(R.id.tv_order_pick_notice)
    TextView mTvPickNoteHint;
    @BindView(R.id.tv_order_pick_notice_detail)
    TextView mTvPickNoticeDetail;

    @BindView(R.id.ll_comment)
    LinearLayout mLinearLayoutComment;

    @BindView(R.id.rating_view)
    StarView mStarView;
    @BindView(R.id.ll_notice_layout)
    LinearLayout mNoticeLayout;
    @BindView(R.id.btn_order_pick_look_plan)
    Button mBtnLookPlan;
    @BindView(R.id.btn_order_look_status_complete)
    Button mBtnLookStateComplete;
    @BindView(R.id.btn_order_look_drawing_complete)
    Button mBtnLookDrawingComplete;
    @BindView(R.id.tv_store_name)
    TextView mTextStoreName;
    @BindView(R.id.tv_choose_arrival_time)
    TextView mTextChooseArrivalTime;
    @BindView(R.id.tv_store_address)
    TextView mTextStoreAddress;
    @BindView(R.id.tv_store_business_time)
    TextView mTextStoreBusinessTime;
    @BindView(R.id.tv_store_tell)
    TextView mTextStoreTell;

    @BindView(R.id.rl_pick_detail_refund_time_container)
    RelativeLayout mRlRefundTimeContainer;
    @BindView(R.id.tv_pick_detail_state)
    TextView mTvPickOrderState;
    @BindView(R.id.ll_order_pick_name_container)
    LinearLayout mLlOrderPickContainer;

    @BindView(R.id.tv_call_store)
    TextView mTextCallStore;
    @BindView(R.id.ll_pick_detail_pay_way)
    LinearLayout mLlPayWay;
    @BindView(R.id.tv_order_pick_detail_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_order_pick_detail_use_coupon)
    TextView mTvUseCoupon;
    @BindView(R.id.tv_order_pick_detail_actual_payment)
    TextView mTvActualPayment;

    @BindView(R.id.ll_insured_price)
    LinearLayout mInsuredPrice;
    @BindView(R.id.tv_insured_price)
    TextView mTextInsuredPrice;
    @BindView(R.id.ll_insured_money)
    LinearLayout mInsuredMoney;
    @BindView(R.id.tv_insured_money)
    TextView mTextInSuredMoney;
    @BindView(R.id.btn_order_pick_confirm_drawing)
    Button mBtnConfirmDrawing;

    @BindView(R.id.tv_order_pick_ordernumber)
    TextView mTvPickOrderNumber;
    @BindView(R.id.tv_order_pick_name)
    TextView mTvPickName;
    @BindView(R.id.tv_order_pick_phone_number)
    TextView mTvPickPhoneNumber;
    @BindView(R.id.tv_order_pick_services)
    TextView mTvPickServices;
    @BindView(R.id.tv_order_pick_location)
    TextView mTvPickLocation;
    @BindView(R.id.rv_order_pick_service)
    SwipeRecyclerView mRvPickService;
    @BindView(R.id.tv_order_detail_cancel_time)
    TextView mTvDetaileCancelTime;
    @BindView(R.id.ll_order_detail_cancel_time)
    LinearLayout mLlOrderDetailCancelTime;

    @BindView(R.id.tv_order_pick_detail_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_order_pick_detail_refund_price)
    TextView mTvRefoundPrice;

    @BindView(R.id.tv_order_pick_detail_refund_state)
    TextView mTvRefundState;
    @BindView(R.id.tv_order_pick_receipt_name)
    TextView mTvReceiptName;
    @BindView(R.id.tv_order_pick_receipt_phone_number)
    TextView mTvReceiptPhoneNumber;
    @BindView(R.id.tv_order_pick_receipt_location)
    TextView mTvReceiptLocation;
    @BindView(R.id.tv_order_pick_detail_time)
    TextView mTextOrderPickDetailTime;
    @BindView(R.id.ll_order_detail_time)
    LinearLayout mLayoutOrderDetailTime;
    @BindView(R.id.tv_order_pick_detail_refund_time)
    TextView mTvRefundTime;

    @BindView(R.id.ll_pick_detail_refund_container)
    LinearLayout mLlRefundContainer;
    @BindView(R.id.ll_pick_detail_payinfo_container)
    LinearLayout mLlPayInfoContainer;
    @BindView(R.id.ll_pick_detail_express)
    LinearLayout mLlPickDetailExpress;

    @BindView(R.id.tv_order_pick_detail_refund_hint)
    TextView mTvRefundHint;
    @BindView(R.id.tv_order_pick_detail_refund_way)
    TextView mTvRefoundWay;
    @BindView(R.id.tv_order_pick_detail_pay_way)
    TextView mTvPayWay;

    @BindView(R.id.ll_apply_refund_time)
    LinearLayout mApplyRefundTime;
    @BindView(R.id.tv_order_apply_refund_time)
    TextView mTextApplyRefundTime;

    @BindView(R.id.rv_pick_detail_refund_service)
    RecyclerView mRvRefundService;
    @BindView(R.id.rl_pick_detail_service_container)
    LinearLayout mRlServiceContainer;
    /**
     * Express-tracking button in the receiving-address block; setDataToView shows it only when
     * mBtnLookExpressComplete1 is hidden, so at most one tracking button is visible per render.
     */
    @BindView(R.id.btn_order_look_express_complete)
    LinearLayout mBtnLookExpressComplete;
    /**
     * Express-tracking button in the sending-address block, shown whenever the order allows
     * express checking and a send address exists.
     */
    @BindView(R.id.btn_order_look_express_complete1)
    LinearLayout mBtnLookExpressComplete1;

    @BindView(R.id.view_confirm_receipt_time_line)
    View mViewConfirmReceiptTimeLine;

    @BindView(R.id.tv_order_pick_confirm_receipt_time)
    TextView mTextConfirmReceiptTime;

    /**
     * Divider above the refund block, visible only while the button bar mLLButton is visible.
     */
    @BindView(R.id.line_refund_line)
    View mView;

    @BindView(R.id.btn_order_detail_confirm_receipt)
    Button mConfirmReceipt;
    @BindView(R.id.btn_order_detail_add_service)
    Button mBtnAddservice;
    @BindView(R.id.btn_order_detail_comment)
    Button mBtnComment;

    @BindView(R.id.ll_send_address)
    LinearLayout mLayoutSendAddress;

    @BindView(R.id.ll_store_address)
    LinearLayout mLayoutStoreAddress;

    @BindView(R.id.tv_retry_reserve)
    TextView mTextRetryReserve;
    @BindView(R.id.rl_refund_way)
    RelativeLayout mLayoutRefoundWay;

    @BindView(R.id.tv_category_brand_name)
    TextView mTextCategoryBrandName;
    @BindView(R.id.recyclerview_image)
    SwipeRecyclerView mRecyclerViewImage;
    @BindView(R.id.ll_comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R.id.tv_to_sale_order)
    TextView mTextToSaleOrder;

    @BindView(R.id.fl_order_pick_send_address_container)
    FrameLayout mFlPickSendAddress;
    @BindView(R.id.ll_send_address_sf_container)
    LinearLayout mLlSendAddressSf;

    /**
     * Copied from the intent extra; refreshData reads it after every successful load.
     */
    private boolean isFromCommentSuccess = false;
    /**
     * Most recent non-null order response; stays null until the first load succeeds, and click
     * handlers, the image click listener and the refund flow all read it.
     */
    private OrderDetailRespBean currentResp;
    /**
     * Order id sent with every API call and passed to the screens this page opens; an empty or
     * null value makes refreshData show the error page without a request.
     */
    private String mOrder_id;
    /**
     * Store phone used by the call-store button; it is filled only when the send address is a shop
     * pickup and stays empty otherwise.
     */
    private String mPhoneNumber = "";
    /**
     * Kept so that a second timeline request closes the window that is already open before showing
     * a new one.
     */
    private PopupWindow mPopupWindow;
    private WashOrderImageAdapter mImageAdapter;
    /**
     * One entry per image URL, flattened from the order's image groups; the adapter gets this same
     * list instance at construction and again through setList.
     */
    private ArrayList<PartImageBean> mPartImageBeanList = new ArrayList<>();
    private TransferConfig mConfig;
    /**
     * Full-screen image viewer created once in initView and reused for every thumbnail tap, each
     * time with a fresh mConfig.
     */
    private Transferee mTransferee;

    @Override
    protected int getContentView() {
        return R.layout.activity_pick_detail;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Overwrites the defaults only when an intent exists; if it lacks the extras, the id
            // becomes null and the flag false.
            mOrder_id = getIntent().getStringExtra(ORDER_ID);
            isFromCommentSuccess = getIntent().getBooleanExtra(IS_FROM_COMMENT_SUCCESS, false);
        }
        // The first load passes false, so no loading dialog appears; the page manager's content or
        // error state reports the result.
        refreshData(false);
    }

    private void refreshData(boolean showDialog) {
        // Without an id no request is made and the error page is shown straight away.
        if (!TextUtils.isEmpty(mOrder_id)) {
            APIJob<OrderDetailRespBean> job = new APIJob<>(APIHelper.getOrderDetailParams(mOrder_id));
            // Refreshes started by user actions pass true, which attaches the shared UI handler
            // and loading dialog to the job.
            if (showDialog) {
                job.registerUI(mIndepentUI);
                job.getUIConfig().setDialog(mLoadingDialog);
            }
            job.whenCompleted(new Action1<OrderDetailRespBean>() {
                @Override
                public void call(OrderDetailRespBean obj) {
                    if (obj != null) {
                        mBasePageManager.showContent();
                        // The response is stored before the views are filled, because the click
                        // handlers and the image listener read currentResp later.
                        currentResp = obj;
                        setDataToView(obj);
                        if (isFromCommentSuccess) {
                            // Simulates a tap on the comment row, which goes through onClick to
                            // showOrderComment. The flag is not reset here, so while it stays true
                            // every successful reload opens the dialog again.
                            mLinearLayoutComment.performClick();
                        }
                    } else {
                        // A completed call with a null body is treated like a failure.
                        mBasePageManager.showError();
                    }
                }
            }).whenError(new Action1<Throwable>() {
                @Override
                public void call(Throwable t) {
                    mBasePageManager.showError();
                }
            }).execute();
        } else {
            mBasePageManager.showError();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A reused instance may receive a different order, so the id and the flag are read
            // again before reloading. This time the reload shows the loading dialog.
            mOrder_id = intent.getStringExtra(ORDER_ID);
            isFromCommentSuccess = intent.getBooleanExtra(IS_FROM_COMMENT_SUCCESS, false);
        }
        refreshData(true);
    }

    private void updateImageList(List<ValuationOrderImage> images) {
        // Cleared first so that a reload does not add duplicates to the list the adapter shares.
        mPartImageBeanList.clear();
        // A null image list hides the strip, while an empty list keeps it visible with no items.
        // Each group contributes one bean per URL: two parts with 2 and 3 URLs give 5 beans, and
        // each bean carries its part id and name.
        if (images != null) {
            mRecyclerViewImage.setVisibility(View.VISIBLE);
            for (ValuationOrderImage beanModel : images) {
                for (String imageUrl : beanModel.getImage_urls()) {
                    PartImageBean bean = new PartImageBean();
                    bean.setPart_id(beanModel.getPart_id());
                    bean.setPart_name(beanModel.getPart_name());
                    bean.setImage_url(imageUrl);
                    mPartImageBeanList.add(bean);
                }
            }
            // Pushes the rebuilt list into the adapter that initView created with this same list.
            mImageAdapter.setList(mPartImageBeanList);
        } else {
            mRecyclerViewImage.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the whole page from one response. Every optional section is set to VISIBLE or GONE
     * explicitly, so a reload after receipt confirmation or a refund replaces the state of the
     * earlier render. Several later steps read visibilities set earlier in this method, so the
     * order of the blocks matters.
     */
    private void setDataToView(OrderDetailRespBean obj) {
        if (!TextUtils.isEmpty(obj.getConversion_to_order_id())) {
            mTextToSaleOrder.setVisibility(View.VISIBLE);
        } else {
            mTextToSaleOrder.setVisibility(View.GONE);
        }
        OrderLuxuryObjectBean objectBean = obj.getLuxury_object();
        if (objectBean != null) {
            // Brand and category are joined with one space; when the luxury object is missing, the
            // earlier text and images are left as they were.
            mTextCategoryBrandName.setText(objectBean.getBrand_name() + " " + objectBean.getCategory_name());
            updateImageList(objectBean.getImage_urls());
        }

        if (obj.isCan_refund()) {
            mBtnOrderRefund.setVisibility(View.VISIBLE);
        } else {
            mBtnOrderRefund.setVisibility(View.GONE);
        }

        if (obj.isCan_comment()) {
            // A blank server label falls back to a fixed default label.
            mBtnComment.setText(!TextUtils.isEmpty(obj.getOrder_comment_button_text()) ? obj.getOrder_comment_button_text() : "评价有礼");
            mBtnComment.setVisibility(View.VISIBLE);
        } else {
            mBtnComment.setVisibility(View.GONE);
        }

        if (obj.isCan_confirm_receipt()) {   // 是否显示确认收货按钮
            mConfirmReceipt.setVisibility(View.VISIBLE);
        } else {
            mConfirmReceipt.setVisibility(View.GONE);
        }

        if (obj.isIs_comment() && obj.getService_comment() != null) {    // 评价详情
            ServiceComment serviceComment = obj.getService_comment();
            mCommentLayout.setVisibility(View.VISIBLE);
            // The first argument is the number of filled stars and the second the rest out of
            // five; a star value of 4 gives 4 filled and 1 empty.
            mStarView.setNumberStar((int) serviceComment.getStar(), (int) (5 - serviceComment.getStar()));
        } else {
            mCommentLayout.setVisibility(View.GONE);
        }

        mTvPickOrderNumber.setText("订单编号：" + obj.getOrder_id());
        mTvPickOrderState.setText(obj.getOrder_status_text());
        ColorUtil.setTextColor(mTvPickOrderState, obj.getOrder_status_text_color());

        // The count and list combine the base services, then the supplement services, then the
        // solution services, in that order. addAll appends to the list object that getServices
        // returned; with 2 base, 1 supplement and 0 solution entries the label reads 3 services.
        ArrayList<OrderDetailServicesBean> mList = obj.getServices();
        if (mList == null) {
            mList = new ArrayList<>();
        }
        ArrayList<OrderDetailServicesBean> supplementList = obj.getSupplement_services();
        if (supplementList != null) {
            mList.addAll(supplementList);
        }
        ArrayList<OrderDetailServicesBean> schemeList = obj.getSolution_services();
        if (schemeList != null) {
            mList.addAll(schemeList);
        }

        // The null check cannot fail here because a null list was replaced above; the size check
        // decides whether the container shows.
        if (mList != null && mList.size() > 0) {
            mRlServiceContainer.setVisibility(View.VISIBLE);
            mTvPickServices.setText(mList.size() + "项服务");
            // A new layout manager and adapter are set on every render rather than updating an
            // existing adapter.
            mRvPickService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            OrderDetailServiceAdapter mOrderDetailServiceAdapter = new OrderDetailServiceAdapter(mList, this);
            mRvPickService.setAdapter(mOrderDetailServiceAdapter);
        } else {
            mRlServiceContainer.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(obj.getRemark())) {
            mNoticeLayout.setVisibility(View.GONE);
        } else {
            mNoticeLayout.setVisibility(View.VISIBLE);
            mTvPickNoticeDetail.setText("" + obj.getRemark());
        }

        final OrderDetailRespBean.ExpressInfoBean expressInfoBean = obj.getExpress_info();
        // Express orders hide the store-pickup contact rows and the store address first, and the
        // branches below turn back on only what applies, so no section from another delivery type
        // remains from an earlier render.
        if (expressInfoBean != null) {
            mLlPickDetailExpress.setVisibility(View.VISIBLE);
            mLlOrderPickContainer.setVisibility(View.GONE);
            mLayoutStoreAddress.setVisibility(View.GONE);

            ExpressAddressesBean sendAddress = expressInfoBean.getSend_address();
            if (sendAddress != null) {
                mFlPickSendAddress.setVisibility(View.VISIBLE);
                // Courier pickup shows the sender's contact, the full address and the pickup time
                // window; shop drop-off shows the store's details instead.
                if (sendAddress.getExpress_type() == ExpressType.EXPRESS.value()) {
                    mLlOrderPickContainer.setVisibility(View.VISIBLE);
                    OrderDetailRespBean.ExpressInfoBean.SendTimeIntervalBean sendTimeIntervalBean = obj.getExpress_info().getSend_time_interval();
                    mTvPickName.setText("" + sendAddress.getContact_name());
                    mTvPickPhoneNumber.setText("" + sendAddress.getContact_phone());
                    mTvPickLocation.setText(sendAddress.getProvince_name() + " " + sendAddress.getCity_name() + " " + sendAddress.getDistrict_name() + " " + sendAddress.getDetail_address());
                    // The time row is hidden only when the date, the start and the end are all
                    // empty. Otherwise they are joined as "date start-end", and a missing part
                    // appears as the text "null".
                    if (TextUtils.isEmpty(obj.getExpress_info().getSend_time()) && TextUtils.isEmpty(sendTimeIntervalBean.getStart_time()) && TextUtils.isEmpty(sendTimeIntervalBean.getEnd_time())) {
                        mLayoutOrderDetailTime.setVisibility(View.GONE);
                    } else {
                        mLayoutOrderDetailTime.setVisibility(View.VISIBLE);
                        mTextOrderPickDetailTime.setText("取件时间：" + obj.getExpress_info().getSend_time() + " " + sendTimeIntervalBean.getStart_time() + "-" + sendTimeIntervalBean.getEnd_time());
                    }
                    // The re-book link is tied to can_reorder_express and is only updated in the
                    // courier branch.
                    mTextRetryReserve.setVisibility(obj.isCan_reorder_express() ? View.VISIBLE : View.GONE);
                } else if (sendAddress.getExpress_type() == ExpressType.SHOP.value() && sendAddress.getShop_info() != null) {
                    SaleShop saleShop = sendAddress.getShop_info();
                    mLayoutStoreAddress.setVisibility(View.VISIBLE);
                    mTextChooseArrivalTime.setText("自送时间：" + obj.getExpress_info().getSend_time());
                    mTextStoreName.setText(saleShop.getName());
                    mTextStoreAddress.setText(saleShop.getAddress());
                    mTextStoreBusinessTime.setText(saleShop.getOpening_time());
                    mTextStoreTell.setText(saleShop.getPhone());
                    // Saved for the call-store button, so the dialog dials the phone of the store
                    // shown here.
                    mPhoneNumber = saleShop.getPhone();

                    if (obj.getConfirm_receipt_time() > 0) {
                        mViewConfirmReceiptTimeLine.setVisibility(View.VISIBLE);
                        mTextConfirmReceiptTime.setVisibility(View.VISIBLE);
                        // Timestamps in this method are in seconds and are multiplied by 1000L.
                        // The long literal keeps the product from overflowing an int, since
                        // 2,000,000,000 times 1000 does not fit in 32 bits.
                        mTextConfirmReceiptTime.setText("收货时间：" + TimeUtils.YYYYdMMdDD_HH_MM_SS(obj.getConfirm_receipt_time() * 1000L));
                    } else {
                        mViewConfirmReceiptTimeLine.setVisibility(View.GONE);
                        mTextConfirmReceiptTime.setVisibility(View.GONE);
                    }
                }
                if (obj.isCan_check_express()) {
                    mBtnLookExpressComplete1.setVisibility(View.VISIBLE);
                } else {
                    mBtnLookExpressComplete1.setVisibility(View.GONE);
                }
            } else {
                mFlPickSendAddress.setVisibility(View.GONE);
            }

            ExpressAddressesBean recvAddress = expressInfoBean.getRecv_address();
            // The receiving block depends on both the server flag and a present address; without
            // them the whole block is hidden and the insurance rows are not updated.
            if (obj.isCan_display_recv_address() && recvAddress != null) {
                // Reads the visibility set in the send-address branch above, so this block must
                // stay after it; it keeps the page from showing two tracking buttons.
                if (mBtnLookExpressComplete1.getVisibility() == View.GONE && obj.isCan_check_express()) {
                    mBtnLookExpressComplete.setVisibility(View.VISIBLE);
                } else {
                    mBtnLookExpressComplete.setVisibility(View.GONE);
                }

                if (sendAddress != null && sendAddress.getExpress_type() == ExpressType.EXPRESS.value() && recvAddress.getExpress_type() == ExpressType.EXPRESS.value()) {
                    mLlSendAddressSf.setVisibility(View.GONE);
                }
                mLayoutSendAddress.setVisibility(View.VISIBLE);
                // A shop receiving address shows the store's name, phone and address; any other
                // type falls back to the contact fields and the four address parts joined with
                // spaces.
                if (recvAddress.getExpress_type() == ExpressType.SHOP.value() && recvAddress.getShop_info() != null) {
                    mTvReceiptName.setText(recvAddress.getShop_info().getName());
                    mTvReceiptPhoneNumber.setText(recvAddress.getShop_info().getPhone());
                    mTvReceiptLocation.setText(recvAddress.getShop_info().getAddress());
                } else {
                    mTvReceiptName.setText("" + recvAddress.getContact_name());
                    mTvReceiptPhoneNumber.setText("" + recvAddress.getContact_phone());
                    mTvReceiptLocation.setText(recvAddress.getProvince_name() + " " + recvAddress.getCity_name() + " " + recvAddress.getDistrict_name() + " " + recvAddress.getDetail_address());
                }

                // The declared insured value and the insurance fee are handled differently: a zero
                // value shows the "none" text, but a zero fee hides its row.
                if (expressInfoBean.getInsure_price() > 0) {
                    mTextInSuredMoney.setText("¥" + NumberFormatUtils.formatNumberRound(expressInfoBean.getInsure_price()));
                } else {
                    mTextInSuredMoney.setText("无");
                }
                if (expressInfoBean.getInsure_fee() > 0) {
                    mInsuredPrice.setVisibility(View.VISIBLE);
                    mTextInsuredPrice.setText("¥" + NumberFormatUtils.formatNumberRound(expressInfoBean.getInsure_fee()));
                } else {
                    mInsuredPrice.setVisibility(View.GONE);
                }
            } else {
                mLayoutSendAddress.setVisibility(View.GONE);
            }
        } else {
            mLlPickDetailExpress.setVisibility(View.GONE);
        }

        final OrderDetailRespBean.CancelInfoBean cancelInfoBean = obj.getCancel_info();
        // The cancel time row needs a cancel info that is marked canceled and has a positive time;
        // the time is formatted from seconds to milliseconds.
        if (cancelInfoBean != null && cancelInfoBean.isCanceled() && cancelInfoBean.getCancel_time() > 0) {
            mLlOrderDetailCancelTime.setVisibility(View.VISIBLE);
            mTvDetaileCancelTime.setText(TimeUtils.YYYY_MM_DD_HH_MM_SS(cancelInfoBean.getCancel_time() * 1000L));
        } else {
            mLlOrderDetailCancelTime.setVisibility(View.GONE);
        }

        final OrderDetailRespBean.PaymentInfoBean paymentInfoBean = obj.getPayment_info();
        if (paymentInfoBean == null) {
            mLlPayInfoContainer.setVisibility(View.GONE);
        } else {
            mLlPayInfoContainer.setVisibility(View.VISIBLE);
            // The total and the coupon come from the payment info; a coupon of zero or less shows
            // the "none" text instead of an amount.
            mTvTotalPrice.setText("¥" + NumberFormatUtils.formatNumber(obj.getPayment_info().getTotal_fee()));
            if (obj.getPayment_info().getCoupon_fee() > 0) {
                mTvUseCoupon.setText("¥" + NumberFormatUtils.formatNumber(obj.getPayment_info().getCoupon_fee()));
            } else {
                mTvUseCoupon.setText("无");
            }
            // The amount actually paid is the third-party amount plus the balance amount, so 3000
            // and 2000 are formatted together as 5000.
            mTvActualPayment.setText("¥" + NumberFormatUtils.formatNumber(paymentInfoBean.getThird_pay_fee() + paymentInfoBean.getBalance_fee()));
            int channel = obj.getPayment_info().getThird_pay_channel();
            if (paymentInfoBean.getThird_pay_fee() <= 0 && paymentInfoBean.getBalance_fee() <= 0) {
                mLlPayWay.setVisibility(View.GONE); //余额和第三方支付金额均为<=0哪里来的支付方式呀
            } else {
                // The label depends on whether balance was used and on the channel. With a
                // positive balance and the WeChat channel it reads balance plus the WeChat text.
                // Without balance the BALANCE channel matches nothing, and any channel not listed
                // leaves the label empty, which hides the row below.
                String payWayCan = "";
                if (paymentInfoBean.getBalance_fee() > 0) {  //余额大于0表示有余额支付
                    if (channel == ThirdPayChannel.BALANCE.value()) {
                        payWayCan = "余额";
                    } else if (channel == ThirdPayChannel.WECHAT.value()) {
                        payWayCan = "余额+" + ThirdPayChannel.WECHAT.getText();
                    } else if (channel == ThirdPayChannel.ALIPAY.value()) {
                        payWayCan = "余额+" + ThirdPayChannel.ALIPAY.getText();
                    } else if (channel == ThirdPayChannel.WECHAT_ALIPAY.value()) {
                        payWayCan = "余额+" + ThirdPayChannel.WECHAT_ALIPAY.getText();
                    }
                } else { //无余额支付
                    if (channel == ThirdPayChannel.WECHAT.value()) {
                        payWayCan = ThirdPayChannel.WECHAT.getText();
                    } else if (channel == ThirdPayChannel.ALIPAY.value()) {
                        payWayCan = ThirdPayChannel.ALIPAY.getText();
                    } else if (channel == ThirdPayChannel.WECHAT_ALIPAY.value()) {
                        payWayCan = ThirdPayChannel.WECHAT_ALIPAY.getText();
                    }
                }
                if (!TextUtils.isEmpty(payWayCan)) {
                    mTvPayWay.setText(payWayCan);
                    mLlPayWay.setVisibility(View.VISIBLE);
                } else {
                    mLlPayWay.setVisibility(View.GONE);
                }
            }

            // The freight row appears only for a positive express fee.
            if (paymentInfoBean.getExpress_fee() > 0) {
                mRlPickDetailFreight.setVisibility(View.VISIBLE);
                mTextOrderPickDetailFreight.setText("¥" + NumberFormatUtils.formatNumber(paymentInfoBean.getExpress_fee()));
            } else {
                mRlPickDetailFreight.setVisibility(View.GONE);
            }

            // Pay time is stored in seconds; the pattern gives year-month-day hour:minute:second.
            mTvPayTime.setText(TimeUtils.timeToStr("yyyy-MM-dd HH:mm:ss", obj.getPayment_info().getPay_time() * 1000L));
        }

        // The button bar shows if any of its buttons may show. The divider in the refund block
        // reads this visibility later, so this line must run before the refund section.
        mLLButton.setVisibility(obj.isCan_check_timeline() || obj.isCan_access_result() || obj.isCan_access_solution() ||
                obj.isCan_confirm_receipt() || obj.isCan_refund() || obj.isCan_add_supplement_order() || obj.isCan_comment() ? View.VISIBLE : View.GONE);
        mBtnLookStateComplete.setVisibility(obj.isCan_check_timeline() ? View.VISIBLE : View.GONE);
        mBtnLookDrawingComplete.setVisibility(obj.isCan_access_result() ? View.VISIBLE : View.GONE);
        mBtnLookPlan.setVisibility(obj.isCan_access_solution() ? View.VISIBLE : View.GONE);
        mBtnAddservice.setVisibility(obj.isCan_add_supplement_order() ? View.VISIBLE : View.GONE);	//添加服务

        //按钮重新上门
        if (obj.isCan_retry_express()) {
            mBtnConfirmDrawing.setVisibility(View.VISIBLE);
            mBtnConfirmDrawing.setText(getText(R.string.order_pick_agagin));
        } else if (obj.isCan_confirm_solution()) {
            mBtnConfirmDrawing.setVisibility(View.VISIBLE);
            mBtnConfirmDrawing.setText(getText(R.string.order_pick_detail_look_result));
        } else if (obj.isCan_confirm_result()) {
            mBtnConfirmDrawing.setVisibility(View.VISIBLE);
            mBtnConfirmDrawing.setText(getText(R.string.order_pick_detail_confirm_drawing));
        } else {
            mBtnConfirmDrawing.setVisibility(View.GONE);
        }

        OrderDetailRespBean.RefundInfo refundInfo = obj.getRefund_info();
        if (refundInfo == null) {
            mLlRefundContainer.setVisibility(View.GONE);
        } else {
            mLlRefundContainer.setVisibility(View.VISIBLE);
            // Depends on the button bar's visibility set above in this same call.
            mView.setVisibility(mLLButton.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            int refundNum = refundInfo.getRefund_amount();
            mTvRefoundPrice.setText("¥" + NumberFormatUtils.formatNumber(refundNum));
            mTvRefundState.setText(refundInfo.getRefund_status_text());
            // A missing or badly formed color string makes Color.parseColor throw; the inner catch
            // logs it and the state text keeps its earlier color.
            try {
                String refundStateColor = refundInfo.getRefund_status_text_color();
                try {
                    mTvRefundState.setTextColor(Color.parseColor(refundStateColor));
                } catch (Exception cle) {
                    cle.printStackTrace();
                }
            } catch (Exception e) {
            }

            // 申请退款时间
            if (refundInfo.getRefund_create_time() > 0) {
                mApplyRefundTime.setVisibility(View.VISIBLE);
                mTextApplyRefundTime.setText(TimeUtils.YYYYdMMdDD_HH_MM_SS(refundInfo.getRefund_create_time() * 1000L));
            } else {
                mApplyRefundTime.setVisibility(View.GONE);
            }
            //退款项点
            mRvRefundService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            RefundServiceAdapter mRefundServiceAdapter = new RefundServiceAdapter(refundInfo.getRefund_items(), this);
            mRvRefundService.setAdapter(mRefundServiceAdapter);

            // Each refund channel gives a label only when its amount is positive; the labels then
            // decide both the visibility of the refund-way row and its text.
            int refundPayMoney = refundInfo.getRefund_balance_amount();
            String mWexinPrice = "";
            if (refundInfo.getRefund_wx_pay_amount() > 0) {
                mWexinPrice = ThirdPayChannel.WECHAT.getText() + "：¥" + NumberFormatUtils.formatNumber(refundInfo.getRefund_wx_pay_amount());
            }
            String mAilPrice = "";
            if (refundInfo.getRefund_ali_pay_amount() > 0) {
                mAilPrice = ThirdPayChannel.ALIPAY.getText() + "：¥" + NumberFormatUtils.formatNumber(refundInfo.getRefund_ali_pay_amount());
            }
            String mBalanceMount = "";
            if (refundPayMoney > 0) {
                mBalanceMount = "余额：" + NumberFormatUtils.formatNumber(refundPayMoney);
            }
            //去掉<=0的选项
            if (TextUtils.isEmpty(mWexinPrice) && TextUtils.isEmpty(mAilPrice) && TextUtils.isEmpty(mBalanceMount)) {
                mLayoutRefoundWay.setVisibility(View.GONE);
            } else {
                mLayoutRefoundWay.setVisibility(View.VISIBLE);
            }
            //根据存在的项目类型组合显示退款方式信息
            if (!TextUtils.isEmpty(mWexinPrice) && !TextUtils.isEmpty(mAilPrice) && !TextUtils.isEmpty(mBalanceMount)) {
                mTvRefoundWay.setText(mWexinPrice + "\n" + mAilPrice + "\n" + mBalanceMount);
            } else if (!TextUtils.isEmpty(mWexinPrice) || !TextUtils.isEmpty(mAilPrice) || !TextUtils.isEmpty(mBalanceMount)) {
                mTvRefoundWay.setText(mWexinPrice + " " + mAilPrice + " " + mBalanceMount);
            }

            String refundMessage = refundInfo.getOrder_refund_summary();
            if (TextUtils.isEmpty(refundMessage)) {
                mTvRefundHint.setVisibility(View.GONE);
            } else {
                mTvRefundHint.setVisibility(View.VISIBLE);
                mTvRefundHint.setText(refundMessage);
            }

            // A finish time of zero hides the row. A nonzero time shows the finish time and hides
            // the summary hint even if one was set just above, so this block must run after the
            // summary block.
            int refundTime = refundInfo.getRefund_finish_time();
            if (refundTime == 0) {
                mRlRefundTimeContainer.setVisibility(View.GONE);
            } else {
                mRlRefundTimeContainer.setVisibility(View.VISIBLE);
                mTvRefundTime.setText(TimeUtils.timeToStr("yyyy-MM-dd HH:mm:ss", refundInfo.getRefund_finish_time() * 1000L));
                mTvRefundHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        // One viewer instance is created here and reused by the image click listener.
        mTransferee = Transferee.getDefault(this);
        setRightButtonResource(R.drawable.icon_black_call);
        Drawable drawable1 = getResources().getDrawable(R.drawable.ic_tel);
        // setCompoundDrawables draws nothing without bounds, so the phone icon is given a 12 dp
        // square converted to pixels for this screen.
        drawable1.setBounds(0, 0, DisplayUtils.getPixel(PickDetailActivity.this, 12.0f), DisplayUtils.getPixel(PickDetailActivity.this, 12.0f));
        mTextCallStore.setCompoundDrawables(drawable1, null, null, null);
        // Hands the scroll view to the base class's loading view; mBasePageManager, used in
        // refreshData, switches between content and error states.
        initLoadView(mScrollView);
        initButtonBg();
        mRecyclerViewImage.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Orders that allow checking the item photos open the goods-info screen instead of
                // the viewer; otherwise all image URLs are collected in list order for the viewer.
                if (currentResp.isCan_check_object_photos()) {   //查看物品信息详情
                    StatisticsUtil.pushEvent(PickDetailActivity.this, StatisticsEventID.BDS0173);
                    toGoodInforDetais();
                } else {  //图片展示
                    if (mPartImageBeanList.size() > 0) {
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < mPartImageBeanList.size(); i++) {
                            list.add(mPartImageBeanList.get(i).getImage_url());
                        }
                        // The viewer loads only the page the user is on and binds to the image
                        // view inside each recycler item, and the index indicator gets the part
                        // beans so it can show part information.
                        mConfig = TransferConfig.build()
                                .setSourceImageList(list)//数据源
                                .enableJustLoadHitPage(true)
                                .setProgressIndicator(new com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
                                .setIndexIndicator(new IndictorLayout(mPartImageBeanList, mTransferee))
                                .setImageLoader(new com.hitomi.tilibrary.support.GlideImageLoader2(PickDetailActivity.this))
                                .enableHideThumb(false)
                                .bindRecyclerView(mRecyclerViewImage, R.id.iv_image_photo_view);
                        // Opens the viewer at the thumbnail that was tapped, so position 2 shows
                        // the third URL first.
                        mConfig.setNowThumbnailIndex(position);
                        mTransferee.apply(mConfig).show();
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewImage.setLayoutManager(linearLayoutManager);
        // The item decoration adds a 10 dp horizontal gap, drawn in a transparent color, between
        // thumbnails.
        mRecyclerViewImage.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.color_00ffffff), DisplayUtils.dp2px(10f), 0));
        // The adapter shares mPartImageBeanList, which updateImageList later refills.
        mImageAdapter = new WashOrderImageAdapter(R.layout.item_horizontal_img, mPartImageBeanList);
        mRecyclerViewImage.setAdapter(mImageAdapter);
    }

    /**
     * Applies runtime backgrounds: the neutral buttons get the default dark rounded outline with
     * dark gray text, and the add-service, comment and confirm-receipt buttons get orange text
     * with a background built by Selector from white and orange.
     */
    private void initButtonBg() {
        final int white = ContextCompat.getColor(this, R.color.white);
        final int gray_3 = ContextCompat.getColor(this, R.color.bwg_333333);
        final int orange = ContextCompat.getColor(this, R.color.color_f19722);

        Selector.setDefaultBlackRadiusBg(mTextCopyOrderID);
        mTextCopyOrderID.setTextColor(gray_3);

        Selector.setDefaultBlackRadiusBg(mBtnLookStateComplete);
        mBtnLookStateComplete.setTextColor(gray_3);

        Selector.setDefaultBlackRadiusBg(mBtnOrderRefund);
        mBtnOrderRefund.setTextColor(gray_3);

        Selector.setDefaultBlackRadiusBg(mBtnLookPlan);
        mBtnLookPlan.setTextColor(gray_3);

        Selector.setDefaultBlackRadiusBg(mBtnLookDrawingComplete);
        mBtnLookDrawingComplete.setTextColor(gray_3);

        Selector.setDefaultBlackRadiusBg(mTextCallStore);
        mTextCallStore.setTextColor(gray_3);

        Selector.setBg(mBtnAddservice, 0, white, orange);
        mBtnAddservice.setTextColor(orange);

        Selector.setBg(mBtnComment, 0, white, orange);
        mBtnComment.setTextColor(orange);

        Selector.setBg(mConfirmReceipt, 0, white, orange);
        mConfirmReceipt.setTextColor(orange);
    }

    @OnClick({R.id.btn_order_detail_add_service, R.id.ll_comment, R.id.tv_copy_orderid,
            R.id.btn_order_look_drawing_complete, R.id.btn_order_look_express_complete,
            R.id.btn_order_look_express_complete1, R.id.btn_order_look_status_complete,
            R.id.btn_order_pick_confirm_drawing, R.id.btn_order_pick_look_plan, R.id.btn_order_refund,
            R.id.tv_call_store, R.id.btn_order_detail_confirm_receipt, R.id.btn_order_detail_comment,
            R.id.tv_to_sale_order, R.id.tv_retry_reserve})
    public void onClick(View view) {
        // Every case except tv_call_store builds intents or dialogs from currentResp or mOrder_id;
        // tv_call_store uses mPhoneNumber from the last render.
        switch (view.getId()) {
            case R.id.btn_order_detail_add_service:
                //添加服务
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0108);
                Intent intent3 = new Intent(this, CraftworkActivity.class);
                // The craftwork screen gets the brand and category ids and names, the order id,
                // and a flag marking the visit as adding a service to this existing order.
                intent3.putExtra("brand_id", currentResp.getLuxury_object().getBrand_id());
                intent3.putExtra("category_id", currentResp.getLuxury_object().getCategory_id());
                intent3.putExtra("brand_name", currentResp.getLuxury_object().getBrand_name());
                intent3.putExtra("category_name", currentResp.getLuxury_object().getCategory_name());
                intent3.putExtra("order_id", currentResp.getOrder_id());
                intent3.putExtra("is_add_service", true);
                startActivity(intent3);
                break;
            case R.id.ll_comment:
                //评价详情
                showOrderComment();
                break;
            case R.id.tv_copy_orderid:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The copied text is the order id from the loaded response, not the id taken from
                // the intent.
                cmb.setPrimaryClip(ClipData.newPlainText("orderID", currentResp.getOrder_id()));
                MyToast.makeText(this, "复制成功").show();
                break;

            case R.id.btn_order_look_drawing_complete:
                //查看修复结果
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0069);
                Intent intent2 = new Intent(this, RepairResultPictureActivity.class);
                intent2.putExtra("can_confirm_result", currentResp.isCan_confirm_result());
                intent2.putExtra("order_id", mOrder_id);
                startActivity(intent2);
                break;
            case R.id.btn_order_look_express_complete:
            case R.id.btn_order_look_express_complete1:
                //查看物流信息
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0067);
                Intent intent = new Intent(this, ExpressInfoActivity.class);
                intent.putExtra("order_id", mOrder_id);
                startActivity(intent);
                break;
            case R.id.btn_order_look_status_complete:
                //查看时间线
                if (QuickClickUtils.isCanClick()) {
                    checkShopSatus(view);
                }
                break;
            case R.id.btn_order_pick_confirm_drawing:
                //可重新上门时不处理，否则查看方案或查看结果
                if (currentResp.isCan_retry_express()) {
                } else if (currentResp.isCan_confirm_solution()) {
                    //查看方案
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0042);
                    Intent intent1 = new Intent(this, RepairPlanActivityNew.class);
                    intent1.putExtra("can_confirm_solution", currentResp.isCan_confirm_solution());
                    intent1.putExtra("order_id", mOrder_id);
                    startActivity(intent1);
                } else if (currentResp.isCan_confirm_result()) {
                    //查看结果
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0043);
                    Intent resultIntent = new Intent(this, RepairResultPictureActivity.class);
                    resultIntent.putExtra("can_confirm_result", currentResp.isCan_confirm_result());
                    resultIntent.putExtra("order_id", mOrder_id);
                    startActivity(resultIntent);
                }
                break;
            case R.id.btn_order_pick_look_plan:
                //查看方案
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0068);
                Intent intent1 = new Intent(this, RepairPlanActivityNew.class);
                // Opens the plan with confirmation turned off, unlike the shared action button,
                // which passes the current can_confirm_solution flag.
                intent1.putExtra("can_confirm_solution", false);
                intent1.putExtra("order_id", mOrder_id);
                startActivity(intent1);
                break;
            case R.id.btn_order_refund:
                //申请退款
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0172);
                // The refund button first checks whether the order may be turned into a
                // consignment sale.
                enableSale();
                break;
            case R.id.tv_call_store:
                //联系门店
                contactStore(mPhoneNumber);
                break;
            case R.id.tv_to_sale_order:
                // 转寄卖跳转到转寄卖的去看看页面
                Intent dscIntent = new Intent(PickDetailActivity.this, ConsignmentOrderDetailActivity.class);
                dscIntent.putExtra("order_id", currentResp.getConversion_to_order_id());
                startActivity(dscIntent);
                break;
            case R.id.btn_order_detail_confirm_receipt:
                //确认收货
                confirmReceipt();
                break;
            case R.id.btn_order_detail_comment:
                //跳转到评价页面
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0179);
                Intent intent4 = new Intent(PickDetailActivity.this, OrderCommentActivity.class);
                // Passes the luxury item's image and the order id to the comment screen.
                intent4.putExtra(OrderCommentActivity.ORDER_IMAGE, currentResp.getLuxury_object().getImage_url());
                intent4.putExtra(OrderCommentActivity.ORDER_ID, currentResp.getOrder_id());
                startActivity(intent4);
                break;
            case R.id.tv_retry_reserve:
                //重新预约
                reorderExpress();
                break;
            default:
                break;
        }
    }

    /**
     * When other orders share this booking, a notice shows their count before the re-book screen
     * opens; without any, the screen opens at once. The type passed is the restore ordinal, which
     * onRefreshData checks when the re-book screen reports back.
     */
    private void reorderExpress() {
        if (currentResp != null && currentResp.getRest_order_num() > 0) {
            final CommonDialog dialog = new CommonDialog();
            dialog.setTitle("温馨提示")
                    .setTextDec("重新预约快递，您同时下单的另外" + currentResp.getRest_order_num() + "个订单也将同步新的预约信息~")
                    .setConfirmText("我知道了").setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ReExpressAcrivity.tojumpReExpressPage(PickDetailActivity.this, ReExpressType.RESTORE.ordinal(), mOrder_id);
                }
            });

            dialog.show(getSupportFragmentManager(), "reorder_express");
        } else {
            ReExpressAcrivity.tojumpReExpressPage(this, ReExpressType.RESTORE.ordinal(), mOrder_id);
        }
    }

    /**
     * Asks for confirmation first. On a successful API call it posts RefreshOrderState so other
     * order lists can update, shows a toast, reloads this page with the loading dialog and closes
     * the dialog. The job sets no error callback of its own.
     */
    private void confirmReceipt() {
        final CommonDialog dialog = new CommonDialog();
        dialog.setTextDec("确认收到物品吗？").setCancelText("不,点错了").setConfirmText("是,确认收货")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        APIJob<Object> job = new APIJob<Object>(APIHelper.confirmRecipt(mOrder_id));
                        job.registerUI(mIndepentUI);
                        job.getUIConfig().setDialog(mLoadingDialog);
                        job.whenCompleted(new Action1<Object>() {
                            @Override
                            public void call(Object obj) {
                                //刷新订单状态列表
                                EventBus.getDefault().post(new RefreshOrderState());
                                MyToast.makeText(PickDetailActivity.this, "确认收货成功").show();
                                refreshData(true);
                                dialog.dismiss();
                            }
                        }).execute();
                    }
                });

        dialog.show(getSupportFragmentManager(), "connfirm_receipt_dialog");
    }

    /**
     * Opens the goods-info screen for this order with the restore order type; it does nothing
     * before a response has loaded.
     */
    private void toGoodInforDetais() {
        if (currentResp != null) {
            Intent intent = new Intent(this, GoodsInforActivity.class);
            intent.putExtra(GoodsInforActivity.ORDER_ID, currentResp.getOrder_id());
            intent.putExtra(GoodsInforActivity.ORDER_TYPE, OrderType.RESTORE.value());
            startActivity(intent);
        }
    }

    /**
     * 申请退款
     */
    private void enableSale() {
        // Orders that allow a sale when canceled see the consignment offer first; declining it
        // falls through to the normal refund flow.
        if (currentResp.isCan_sale_when_cancel()) {
            showWashToSale();
        } else {
            applyForRefund();
        }
    }

    /**
     * The dialog opens only when the server sent at least one refund reason; with a null or empty
     * list the tap has no effect.
     */
    private void applyForRefund() {
        if (currentResp != null && currentResp.getRefund_reason_list() != null && currentResp.getRefund_reason_list().size() > 0) {
            ApplyRefundDialog refundDialog = new ApplyRefundDialog();
            final ArrayList<String> data = currentResp.getRefund_reason_list();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ApplyRefundDialog.REFUND_REASON, data);
            if (currentResp.getPayment_info() != null) {
                // The suggested refund amount is the same third-party plus balance sum shown as
                // the actual payment; without payment info the dialog receives no amount.
                int payMoney = currentResp.getPayment_info().getThird_pay_fee() + currentResp.getPayment_info().getBalance_fee();
                bundle.putString(ApplyRefundDialog.REFUND_AMOUNT, NumberFormatUtils.formatNumber(payMoney));
            }
            refundDialog.setArguments(bundle);
            refundDialog.show(getSupportFragmentManager(), "refundDialog");
            // The callback is set after show, which still happens before the user can pick a
            // reason; picking one closes the dialog and submits the chosen reason.
            refundDialog.setOnCallBack(new ApplyRefundDialog.OnCallBack() {
                @Override
                public void onCallBack(String refundCause) {
                    refundDialog.dismiss();
                    commitApplyRefund(refundCause);
                }
            });
        }
    }

    private void showWashToSale() {
        final CommonDialog dialog = new CommonDialog();
        // Cancel closes the offer and continues to the refund reason dialog; confirm closes it and
        // opens the consignment submission flow.
        dialog.setTextDec("旧的不去新的不来，不如卖掉换成钱").setCancelText("不需要").setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                applyForRefund();
            }
        }).setConfirmText("去寄卖").setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toSaleCommitInfo();
            }
        }).show(getSupportFragmentManager(), "wash_sale_dialog");
    }

    /**
     * 去提交信息页面
     */
    private void toSaleCommitInfo() {
        // Category and brand stay null when the order has no luxury object; the model links back
        // to this order by id and turns off the expected-price and examine steps.
        ValuationPrimaryCategory primaryCategory = null;
        ValuationSaleBrand saleBrand = null;
        OrderLuxuryObjectBean objectBean = currentResp.getLuxury_object();
        if (objectBean != null) {
            primaryCategory = objectBean.getValuation_primary_category();
            saleBrand = objectBean.getValuation_sale_brand();
        }
        RecycleSaleModel model = new RecycleSaleModel();
        model.setValuationPrimaryCategory(primaryCategory);
        model.setValuationSaleBrand(saleBrand);
        model.setRestoreOrderId(mOrder_id);
        model.setNeedExpectedPrice(false);
        model.setNeedExamine(false);
        UrlJumpPageUtils.getInstance().toJumpSaleSubmit(this, model);
    }

    /**
     * Submits the refund with the chosen reason through the shared loading UI; the error callback
     * does nothing itself.
     */
    private void commitApplyRefund(String refundCause) {
        //申请退款
        APIJob<ApplyRefundSuccessBean> job = new APIJob<>(APIHelper.commitApplyRefund(mOrder_id, refundCause));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new Action1<ApplyRefundSuccessBean>() {
            @Override
            public void call(ApplyRefundSuccessBean obj) {
                // A null success body falls back to a fixed waiting message, so the success dialog
                // always has text.
                String summary = obj != null ? obj.getSummary_text() : "示例商城将在7个工作日内审核，\n请耐心等待";
                applyRefundSuccess(summary);
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
            }
        }).execute();
    }

    /**
     * The dialog cannot be dismissed by back or by an outside tap, so the user must press confirm,
     * which reloads this page and posts RefreshOrderState.
     */
    private void applyRefundSuccess(String summary) {
        final CommonDialog dialog = new CommonDialog();
        dialog.setTitle("提交成功").setTitleColor(ContextCompat.getColor(this, R.color.color_f19722)).setTextDec(summary).setConfirmText("好的")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        refreshData(true);
                        EventBus.getDefault().post(new RefreshOrderState());
                    }
                });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "commonDialog");
    }

    /**
     * 查看评价
     */
    private void showOrderComment() {
        // The stored service comment goes to the dialog as a serializable argument; currentResp
        // must already be loaded.
        ServiceComment comment = currentResp.getService_comment();
        OrderCommentDialog commentDialog = new OrderCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(OrderCommentDialog.ORDEREVALUATION, comment);
        commentDialog.setArguments(bundle);
        commentDialog.show(getSupportFragmentManager(), "order_comment_dialog");
    }

    /**
     * 在订单详情页面，检查门店状态时间线
     */
    private void checkShopSatus(final View contentView) {
        // Requests the timeline without the loading dialog; a null result is ignored, and the
        // statistics event is pushed only after the window has opened.
        APIJob<ShopStatusBean> job = new APIJob<>(APIHelper.getOrderDetailShopStatus(mOrder_id));
        job.whenCompleted(new Action1<ShopStatusBean>() {
            @Override
            public void call(ShopStatusBean obj) {
                if (obj == null) {
                    return;
                }
                showShopStateWindow(contentView, obj);
                StatisticsUtil.pushEvent(PickDetailActivity.this, StatisticsEventID.BDS0066);
            }
        }).execute();
    }

    /**
     * 显示门店状态信息
     */
    public void showShopStateWindow(View contentView, ShopStatusBean shopStatusBean) {
        // Closes a window that is still showing before a new one is built, so two timeline windows
        // never stack.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popupwindow_order_shop_state, null);
        View close = (View) view.findViewById(R.id.shop_state_close);
        final ListView listView = (ListView) view.findViewById(R.id.list_view_shop_state);
        List<ShopStatusBean.TimelineEvent> events = shopStatusBean.getEvents();
        ShopStatusInfoAdapter phoneInfoAdapter = new ShopStatusInfoAdapter(events, this);
        listView.setAdapter(phoneInfoAdapter);
        // The window fills the width and 80% of the screen height, so a 2000 px tall screen gives
        // 1600 px.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, (int) (DisplayUtils
                .getScreenHeight(this) * 0.8));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.popupAnimation_alpha);
        // Dims the activity behind the window; the dismiss listener below puts the alpha back to
        // 1, so every path that closes the window also removes the dim.
        PopupwindowsBgUtils.setBackGroundAlpha(this, 0.52f);
        mPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupwindowsBgUtils.setBackGroundAlpha(PickDetailActivity.this, 1f);
            }
        });

        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches are consumed and do not close the window; with outside touch
                // disabled, the close view is the way to dismiss it.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    protected void imageRightClick(String url) {
        // Ignores the passed url and always reports this page's own string resource.
        super.imageRightClick(getResources().getString(R.string.order_detail_page));
    }

    /**
     * 联系门店
     */
    private void contactStore(final String phone) {
        // Shows the number with a phone icon; confirming closes the dialog and then either calls
        // directly or first asks for the call permission.
        final CommonDialog dialog = new CommonDialog();
        dialog.setShowImage(true).setImageDrawable(R.drawable.ic_tel).setCancelText("取消").setConfirmText("立即拨打").setTextDec(phone).setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!AndPermission.hasPermissions(PickDetailActivity.this, Manifest.permission.CALL_PHONE)) {
                    requestCallPhonPermission(phone);
                } else {
                    CallUtils.startCall(PickDetailActivity.this, phone);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "call_dialog");
    }

    /**
     * Asks for CALL_PHONE at runtime; if granted the number is called directly, if denied it opens
     * the dialer with the number instead.
     */
    private void requestCallPhonPermission(final String phone) {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(list -> CallUtils.startCall(PickDetailActivity.this, phone))
                .onDenied(list -> CallUtils.startDial(PickDetailActivity.this, phone))
                .start();
    }

    /**
     * Turns on the base class's event bus option; onRefreshData depends on receiving events, and
     * onDestroy unregisters.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onRefreshData(ReOrderExpressEvent event) {
        // Only restore-type re-book events reload this page, matching the type that reorderExpress
        // passes to the re-book screen.
        if (event != null && event.mType == ReExpressType.RESTORE.ordinal()) {
            refreshData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus after the base class's own teardown.
        EventBus.getDefault().unregister(this);
    }
}
