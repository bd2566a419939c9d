/*
 * Runs the order confirmation and payment page for fix, clean and immediate-pay orders. It reads
 * the order items and a prebill from the launching intent, then loads coupons, pickup slots,
 * addresses, balance and shops through one JobSet. The user picks delivery (courier or shop
 * drop-off), coupon and payment mix. Each coupon change asks the server for the payable amount,
 * stored in needPay. updateCbUseBalanceState and the checkbox handlers use needPay to split the
 * charge between balance and WeChat or Alipay. The pay button validates the form and submits an
 * OrderSubmitRequestBean, then goes to direct success, a third-party pay manager or a payment
 * status check, ending on OrderPaySuccessActivity.
 */
package com.obvomex.hermes.logic.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.collection.PersistList;
import cn.buding.common.exception.APIException;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.rx.JobResult;
import cn.buding.common.rx.JobSet;
import cn.buding.common.util.Dog;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.base.listener.SimpleTextWatcher;
import com.obvomex.hermes.home.model.OrderStateListBean;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.dialog.ChooseTimeDialog;
import com.obvomex.hermes.logic.consignment.model.SaleShop;
import com.obvomex.hermes.logic.consignment.model.SaleShopsRespBean;
import com.obvomex.hermes.logic.fix.model.CuringOrderBean;
import com.obvomex.hermes.logic.mine.address.EditAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressListBean;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.recharge.RechargeActivity;
import com.obvomex.hermes.logic.mine.recharge.model.PaymentAccount;
import com.obvomex.hermes.logic.order.adapter.WashConfirmImmediateOrderAdapter;
import com.obvomex.hermes.logic.order.adapter.WashConfirmOrderAdapter;
import com.obvomex.hermes.logic.order.model.ConfirmCouponRespBrean;
import com.obvomex.hermes.logic.order.model.ConfirmOrderPayBean;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import com.obvomex.hermes.logic.order.model.ExpressSendTimeRespbean;
import com.obvomex.hermes.logic.order.model.ExpressType;
import com.obvomex.hermes.logic.order.model.OrderDetailServicesBean;
import com.obvomex.hermes.logic.order.model.OrderSubmitRequestBean;
import com.obvomex.hermes.logic.order.model.PaymentType;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.order.model.SelectCouponsResponse;
import com.obvomex.hermes.logic.repairplan.OrderPaySuccessActivity;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.pay.AlipayManager;
import com.obvomex.hermes.pay.PayTransactionManager;
import com.obvomex.hermes.pay.PaymentStatusUtils;
import com.obvomex.hermes.pay.ThirdPayChannel;
import com.obvomex.hermes.pay.WeixinPayManager;
import com.obvomex.hermes.utils.ActivityControlUtil;
import com.obvomex.hermes.utils.CallUtils;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.ExchangeCouponWindowUtils;
import com.obvomex.hermes.widget.SelectShopTimeUtils;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.dialog.DialogUtils;
import com.obvomex.hermes.widget.dialog.OrderCountDialog;
import com.obvomex.hermes.widget.dialog.SelectExpressWayDialog;
import com.obvomex.hermes.widget.popupwindow.SelectCouponsDialog;
import com.obvomex.hermes.widget.popupwindow.SelectShopPopupWindow;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class ConfirmOrderActivity extends BaseActivity implements OnItemClickListener {

    private static final String TAG = "ConfirmOrderActivity";

    /**
     * Intent extra key holding a DataFrom ordinal that decides how the DELIVER_DATA_LIST extra is
     * read. The same value is forwarded to the success page as order_type.
     */
    public static final String DATA_FROM = "data_from";
    /**
     * Intent extra key for a serialized list: CuringOrderBean items for fix and clean orders,
     * OrdersBean items for immediate pay. Only the first element fills the detail list, while
     * onItemClick passes the whole extra on to OrderCountDialog.
     */
    public static final String DELIVER_DATA_LIST = "deliverDataList";
    /**
     * Intent extra key for the SubmitWashOrderRespBean whose prebill id and total fee every coupon
     * request and the final submit use. initData reads it without a null check, so the launching
     * screen must supply it.
     */
    public static final String WASH_ORDER_INFO = "washOrderInfo";
    /**
     * Action of the local broadcast sent just before each order submit.
     */
    public static final String UPDATE_LAST_PREBILL_ID_ACTION = "com.master.bao.update.last_prebill.action";
    /**
     * Intent extra key that, when true, locks delivery to shop drop-off and is passed to the shop
     * list request.
     */
    public static final String IS_WATCH_CATEGORY = "is_watch_category";

    @BindView(R.id.rl_add_pick_address)
    RelativeLayout mRlPickAddress;
    @BindView(R.id.iv_confirm_order_right_open)
    ImageView mIvChooseExpressHint;
    @BindView(R.id.rl_confirm_order_edit_pick_address)
    RelativeLayout mRlEditPickAddress;
    @BindView(R.id.tv_confirm_order_picker_name)
    TextView mTvPickAddressName;
    @BindView(R.id.tv_confirm_order_picker_number)
    TextView mTvPickAddressNumber;
    @BindView(R.id.tv_confirm_order_address)
    TextView mTvPickAddress;
    @BindView(R.id.tv_confirm_order_sub_address)
    TextView mTvSubAddress;
    @BindView(R.id.tv_confirm_order_express_way)
    TextView mTvSelectExpressWay;
    @BindView(R.id.rv_confirm_order_count_detail)
    SwipeRecyclerView mRvOrderDetail;
    @BindView(R.id.tv_confirm_order_order_total)
    TextView mTvOrderPayToatl;
    @BindView(R.id.edt_confirm_order_note)
    EditText mEdtOrderNote;
    @BindView(R.id.tv_confirm_order_input_number)
    TextView mTvInputNumber;
    @BindView(R.id.confirm_order_select_coupon)
    LinearLayout mSelectCoupon;
    @BindView(R.id.cb_confirm_order_agreement)
    CheckBox mCbOrderAgreement;
    @BindView(R.id.btn_confirm_order_pay)
    Button mBtnOrderPay;
    @BindView(R.id.cb_confirm_order_use_balance)
    CheckBox mCbUseBalance;
    @BindView(R.id.sv_confirm_order_container)
    NestedScrollView mSvConfirmOrderContainer;
    @BindView(R.id.tv_confirm_address_default)
    TextView mTvPickDefault;
    @BindView(R.id.tv_confirm_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.cb_confirm_order_wx_pay)
    CheckBox mCbWxPay;
    @BindView(R.id.cb_confirm_order_ali_pay)
    CheckBox mCbAliPay;
    @BindView(R.id.tv_pay_test_float_button)
    TextView mTextPayTestFloatButton;
    @BindView(R.id.tv_confirm_coupons_discount)
    TextView mTvCouponsDiscount;
    @BindView(R.id.rl_confirm_order_coupon_discount)
    RelativeLayout mRlCouponDiscountContainer;
    @BindView(R.id.rl_confirm_order_temporary_container)
    RelativeLayout mRlTemporaryContainer;
    @BindView(R.id.tv_confirm_order_temporary_discount)
    TextView mTvtemporaryDiscount;
    @BindView(R.id.tv_confirm_order_select_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_confirm_order_use_balance)
    TextView mTvConfirmOrderUseBalance;
    @BindView(R.id.tv_confirm_order_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_confirm_order_need_pay_number)
    TextView mTvNeedPayNumber;
    @BindView(R.id.iv_confirm_order_select_coupon_hint)
    ImageView mIvSelectCoupon;
    @BindView(R.id.ll_quota_explain)
    LinearLayout mLlQuotaExplain;
    @BindView(R.id.tv_confirm_order_pick_time)
    TextView mTvPickTime;
    @BindView(R.id.rl_confirm_order_sf_container)
    RelativeLayout mConfirmOrderSfContainer;
    @BindView(R.id.tv_confirm_order_choose_express_way)
    TextView mTvExpressHint;
    @BindView(R.id.ll_time_layout)
    LinearLayout mLayoutTime;
    @BindView(R.id.tv_confitm_order_time_hint)
    TextView mTvOrderTimeHint;
    @BindView(R.id.ll_confirm_order_shop_info)
    LinearLayout mLlConfirmOrderShopInfo;
    @BindView(R.id.iv_location_shop_enter_hint)
    ImageView mIvShopEnterHint;
    @BindView(R.id.tv_location_shop_name)
    TextView mTvLocalShopName;
    @BindView(R.id.tv_location_shop_detail)
    TextView mTvLocalShopDetail;
    @BindView(R.id.tv_location_shop_time)
    TextView mTvLocalShopTime;
    @BindView(R.id.tv_location_shop_call)
    TextView mTvLocalShopCall;
    @BindView(R.id.et_input_phone)
    EditText mEditInputPhone;
    @BindView(R.id.et_input_name)
    EditText mEditInputName;

    /**
     * Pickup slots loaded by getAvailableTime. The courier time dialog opens only once this is
     * non-null.
     */
    private ExpressSendTimeRespbean mExpressSendTimeRespbean;
    private SubmitWashOrderRespBean mWashOrderRespBean;
    /**
     * Submit response. The success page and every payment status check read its bill id, so it
     * must be set before either runs.
     */
    private ConfirmOrderPayBean mConfirmOrderPayBean;
    /**
     * Latest coupon list response, used to fill the coupon dialog and to decide whether the coupon
     * statistic is pushed.
     */
    private ConfirmCouponRespBrean mConfirmCouponRespBrean;
    /**
     * Courier pickup slot copied from the dialog choice and sent as express_send_time. It is null
     * until the user picks a slot.
     */
    private ExpressSendTime mCurrentExpressSendTime;
    /**
     * Shop list response. Its SaleShop objects carry the selected flags that the shop popup shows.
     */
    private SaleShopsRespBean mCurrSaleShopsRespBean;
    /**
     * Shop whose id, send_days and phone the shop-mode submit and the call button use. It stays
     * null when the shop list is empty.
     */
    private SaleShop mCurrentSelectShop;
    /**
     * Labels built from the current shop's send_days. Index i here matches send_days index i,
     * which lets one selectTimePosition serve both.
     */
    private List<String> mCurrentSelectShopTime;

    //标识选中的地址是否是默认地址
    private boolean ishasPickAddress = false;
    /**
     * Set from the courier time dialog, and false when the dialog reports no time.
     */
    private boolean isHasSelectTime = false;

    /**
     * Address id sent as both send and receive address in courier mode. It is 0 until an address
     * is loaded or picked, and onActivityResult treats a positive value as an edit rather than an
     * add for its statistic.
     */
    private int send_address_id = 0;
    /**
     * Coupon sent in coupon_ids. Null means no coupon, and coupon_ids is then left unset in the
     * request.
     */
    private Coupon mCurrentCoupon;
    /**
     * Activity discount id from the latest select-coupons response, passed unchanged into the
     * submit.
     */
    private int activityCouponId;

    private WashConfirmImmediateOrderAdapter mWashConfirmImmediateOrderAdapter;
    private WashConfirmOrderAdapter mWashConfirmOrderAdapter;
    private ArrayList<OrderStateListBean.OrdersBean> mPayOrderList;
    private ArrayList<CuringOrderBean> mFixOrderList;

    private final int OPEN_COUNT = 3;

    /**
     * original_address_id of the shown address. It is used to find the same address again after
     * the address screen returns without data.
     */
    private int mCurrentSelectedOriginPickId = 0;
    /**
     * Limits the balance click statistic to one push per page instance.
     */
    private boolean isFirstClickBalance = true;
    /**
     * Account balance in the same integer units as needPay; both are formatted through
     * NumberFormatUtils.
     */
    private int mCurrentBalance;
    /**
     * Drop-off day picker built in initView, fed in setData with the current shop's labels, and
     * nulled in onDestroy.
     */
    private SelectShopTimeUtils mServiceDetailUtils;
    /**
     * True only after the day picker confirms. initShopView clears it, so switching shop requires
     * a new pick, and the pay button blocks shop orders until it is set again.
     */
    private Boolean isHasSelectShopTime = false;
    /**
     * Index of the chosen drop-off day in both mCurrentSelectShopTime and the current shop's
     * send_days.
     */
    private int selectTimePosition = 0;
    /**
     * Current delivery mode as an ExpressType value. It decides which fields are validated, which
     * request fields are filled and which success hint is built.
     */
    private int mExpressWay = ExpressType.EXPRESS.value();
    /**
     * Amount payable after coupons, taken from the select-coupons pay_fee. It is 0 until that
     * response arrives, and while it is 0 any positive balance counts as covering the whole order.
     */
    private int needPay = 0;
    /**
     * DataFrom ordinal from the intent, or -1 when the extra is missing.
     */
    private int dataFrom;

    /**
     * Request code shared by the add-address and choose-address screens, so onActivityResult
     * treats their results the same way.
     */
    private static final int REQUEST_ADDRESS_CODE_PICK = 100;
    private boolean mIsWatch;
    /**
     * Pickup time text captured at submit and inserted into the shop-mode success hint.
     */
    private String mSuccessInfo;
    /**
     * Last third-party channel the user tapped, defaulting to WeChat. It is restored when balance
     * is unchecked or does not cover the whole amount.
     */
    private int lastPayWay = PaymentType.WECHAT.value();

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        // The order list is chosen by ordinal, so the launching screen must put the same DataFrom
        // ordinal. A missing extra (-1) matches no branch and leaves the list without an adapter.
        dataFrom = getIntent().getIntExtra(DATA_FROM, -1);
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvOrderDetail.setLayoutManager(layout);
        if (dataFrom == DataFrom.FIX.ordinal() || dataFrom == DataFrom.CLEAN.ordinal()) {
            fixOrder();
        } else if (dataFrom == DataFrom.ORDER_IMMEDIATE_PAY.ordinal()) {
            immediatePayOrder();
        }
        // Must be read before the jobs below are built, because getSelectedCoupons reads the
        // prebill id while it constructs its request.
        mWashOrderRespBean = (SubmitWashOrderRespBean) getIntent().getSerializableExtra(WASH_ORDER_INFO);
        // The header shows the prebill total before coupons; the amount due after discounts is
        // shown separately by updateCbUseBalanceState.
        mTvOrderPayToatl.setText(" ¥ " + NumberFormatUtils.formatNumber(mWashOrderRespBean.getTotal_fee()));
        mIsWatch = getIntent().getBooleanExtra(IS_WATCH_CATEGORY, false);
        // Watch orders are locked to shop drop-off: the courier block and hint are hidden, and the
        // delivery-way row stops responding to taps.
        if (mIsWatch) {
            mExpressWay = ExpressType.SHOP.value();
            mConfirmOrderSfContainer.setVisibility(View.GONE);
            mLlConfirmOrderShopInfo.setVisibility(View.VISIBLE);
            mTvExpressHint.setVisibility(View.GONE);
            mTvSelectExpressWay.setClickable(false);
            mIvChooseExpressHint.setVisibility(View.INVISIBLE);
        } else {
            mTvSelectExpressWay.setClickable(true);
            mIvChooseExpressHint.setVisibility(View.VISIBLE);
        }
        // Applies the time row and hint texts for the starting mode, either the default courier
        // mode or the forced shop mode.
        initExpressWayView(mExpressWay);
        // These calls only build the jobs and attach their completion handlers. Nothing is sent
        // until execute is called on the JobSet.
        APIJob<ConfirmCouponRespBrean> couponsJob = getSelectedCoupons();
        APIJob<ExpressSendTimeRespbean> timeJob = getAvailableTime();
        APIJob<MyAddressListBean> addressJob = getUserAddress();
        APIJob<PaymentAccount> balanceJob = getUserBalance();
        APIJob<SaleShopsRespBean> saleShopJob = getShopList();
        JobSet jobSet = new JobSet();
        jobSet.add(couponsJob);
        jobSet.add(timeJob);
        jobSet.add(addressJob);
        jobSet.add(balanceJob);
        jobSet.add(saleShopJob);
        // The expression refers to the five jobs added above, so keep it in step with the add
        // calls when jobs change.
        jobSet.order("(A+B>C>D+E)");
        // The lifecycle action receives the results as a PersistList of JobResult. It only logs
        // their count and resets the scroll position; each job's own handler has already applied
        // its data.
        jobSet.lifecycle(new Action1() {
            @Override
            public void call(Object result) {
                //noinspection unchecked
                onJobsFinished((PersistList<JobResult>) result);
            }

            public void onJobsFinished(PersistList<JobResult> results) {
                Dog.d(TAG, "call: " + results.size());
                scrollToBottom();
            }
        }).execute();
    }

    /**
     * Builds, without running, a job that loads the coupons usable for the prebill. Callers either
     * add it to the JobSet or call execute, as after a coupon exchange or an error popup.
     */
    private APIJob<ConfirmCouponRespBrean> getSelectedCoupons() {
        APIJob<ConfirmCouponRespBrean> couponsJob = new APIJob<>(APIHelper.getConfirmOrderSelectCouponParams(mWashOrderRespBean.getPrebill_id()));
        couponsJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleCoupons((ConfirmCouponRespBrean) result);
            }

            public void handleCoupons(final ConfirmCouponRespBrean respBrean) {
                mConfirmCouponRespBrean = respBrean;
                // The first available coupon is preselected, its selected flag is set for the
                // dialog, and its totals are requested. With no coupons, the row shows the
                // not-available text and totals are requested with coupon id 0, so needPay is
                // still filled in.
                List<Coupon> couponList = respBrean.getAvailable_coupons();
                if (couponList != null && couponList.size() > 0) {
                    Coupon coupon = couponList.get(0);
                    coupon.setSelected(true);
                    // This request runs as soon as this handler fires, so the amount due stays at
                    // its previous value until the second response arrives.
                    getSelectCoupons(mWashOrderRespBean.getPrebill_id(), coupon.getCoupon_id());
                    mCurrentCoupon = coupon;
                } else {
                    mCurrentCoupon = null;
                    mTvConfirmOrderUseBalance.setVisibility(View.GONE);
                    mTvCoupon.setTextColor(getResources().getColor(R.color.bwg_ff333333));
                    mTvCoupon.setText(getResources().getString(R.string.coupons_no_enable));
                    mIvSelectCoupon.setImageResource(R.drawable.icon_right_open);
                    getSelectCoupons(mWashOrderRespBean.getPrebill_id(), 0);
                }
            }
        });
        return couponsJob;
    }

    /**
     * Fills the detail list from the first OrdersBean, joining its services and solution services
     * into one list; either part may be null. Example: 2 services and 1 solution service show a
     * count of 3. A missing or empty list, or a null first element, shows nothing.
     */
    private void immediatePayOrder() {
        mPayOrderList = (ArrayList<OrderStateListBean.OrdersBean>) getIntent().getSerializableExtra(DELIVER_DATA_LIST);
        if (mPayOrderList != null && mPayOrderList.size() > 0) {
            OrderStateListBean.OrdersBean ordersBean = mPayOrderList.get(0);
            if (ordersBean != null) {
                ArrayList<OrderDetailServicesBean> servicesBeans = ordersBean.getServices();
                ArrayList<OrderDetailServicesBean> solutionServicesBeans = ordersBean.getSolution_services();
                ArrayList<OrderDetailServicesBean> immediateOrderServicesBeans = new ArrayList<>();
                if (servicesBeans != null) {
                    immediateOrderServicesBeans.addAll(servicesBeans);
                }
                if (solutionServicesBeans != null) {
                    immediateOrderServicesBeans.addAll(solutionServicesBeans);
                }
                mWashConfirmImmediateOrderAdapter = new WashConfirmImmediateOrderAdapter(R.layout.item_wash_confirm_order, immediateOrderServicesBeans,
                        ordersBean.isIs_watch_category());
                mRvOrderDetail.setAdapter(mWashConfirmImmediateOrderAdapter);
                mTvOrderCount.setText(String.format("共计: %d 项", immediateOrderServicesBeans.size()));
            }
        }
    }

    /**
     * Fills the detail list for fix and clean orders from the first CuringOrderBean's services. No
     * adapter is set when the list, its first element or its services are null.
     */
    private void fixOrder() {
        mFixOrderList = (ArrayList<CuringOrderBean>) getIntent().getSerializableExtra(DELIVER_DATA_LIST);
        if (mFixOrderList != null && mFixOrderList.size() > 0) {
            CuringOrderBean curingOrderBean = mFixOrderList.get(0);
            if (curingOrderBean != null && curingOrderBean.getServicesBeans() != null) {
                mWashConfirmOrderAdapter = new WashConfirmOrderAdapter(R.layout.item_wash_confirm_order, curingOrderBean.getServicesBeans(), curingOrderBean.isIs_watch_category());
                mRvOrderDetail.setAdapter(mWashConfirmOrderAdapter);
                mTvOrderCount.setText(String.format("共计: %d 项", curingOrderBean.getServicesBeans().size()));
            }
        }
    }

    /**
     * Moves the container to offset 0 twice: smoothly right away, and again through fullScroll
     * posted to the pay button's queue so it runs on a later turn of the main thread.
     */
    private void scrollToBottom() {
        mSvConfirmOrderContainer.smoothScrollTo(0, 0);
        mBtnOrderPay.post(new Runnable() {
            @Override
            public void run() {
                mSvConfirmOrderContainer.fullScroll(View.FOCUS_UP);
            }
        });
    }

    /**
     * Builds a job for the courier pickup slots, passing 0 as the request parameter. It only
     * stores the response for the time dialog; nothing on screen changes.
     */
    private APIJob<ExpressSendTimeRespbean> getAvailableTime() {
        APIJob<ExpressSendTimeRespbean> timeJob = new APIJob<>(APIHelper.getConfirmOrderSelectTimeParams(0));
        timeJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleSendTime((ExpressSendTimeRespbean) result);
            }

            public void handleSendTime(final ExpressSendTimeRespbean respbean) {
                mExpressSendTimeRespbean = respbean;

            }
        });
        return timeJob;
    }

    /**
     * Builds a job that loads the account balance, writes it next to the balance checkbox and
     * reapplies the balance split. onNewIntent also runs it on its own.
     */
    private APIJob<PaymentAccount> getUserBalance() {
        APIJob<PaymentAccount> balanceJob = new APIJob<>(APIHelper.getTotalBalanceParams());
        balanceJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleBalance((PaymentAccount) result);
            }

            public void handleBalance(final PaymentAccount result) {
                mCurrentBalance = result.getBalance();
                mCbUseBalance.setText(" ¥ " + NumberFormatUtils.formatNumber(result.getBalance()));
                updateCbUseBalanceState();
            }
        });
        return balanceJob;
    }

    /**
     * Unlike the other loaders, this runs its job at once. It asks the server what a coupon id
     * does to the prebill (0 for none) and applies the answer. It updates the coupon text and
     * discount row when the coupon is valid, the activity discount row, activityCouponId and
     * needPay, then recomputes the balance split.
     */
    private APIJob getSelectCoupons(String preBillId, int couponId) {
        APIJob<SelectCouponsResponse> couponsJob = new APIJob<>(APIHelper.getSelectCouponsParams(preBillId, couponId));
        couponsJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleResponse((SelectCouponsResponse) result);
            }

            public void handleResponse(SelectCouponsResponse selectCouponsResponse) {
                if (selectCouponsResponse.isCoupon_valid()) {
                    int couponFee = selectCouponsResponse.getCoupon_fee();
                    mIvSelectCoupon.setImageResource(R.drawable.icon_right_open);
                    mTvCoupon.setTextColor(getResources().getColor(R.color.color_e63c1f));
                    mTvCoupon.setText("优惠 ¥ " + NumberFormatUtils.formatNumber(couponFee));
                    // A valid coupon worth 0 still updates the coupon text, but the discount line
                    // is hidden.
                    if (selectCouponsResponse.getCoupon_fee() > 0) {
                        mTvCouponsDiscount.setText("- ¥ " + NumberFormatUtils.formatNumber(selectCouponsResponse.getCoupon_fee()));
                        mRlCouponDiscountContainer.setVisibility(View.VISIBLE);
                    } else {
                        mRlCouponDiscountContainer.setVisibility(View.GONE);
                    }
                } else {
                    mRlCouponDiscountContainer.setVisibility(View.GONE);
                }
                // The activity discount is shown whether or not the coupon is valid.
                if (selectCouponsResponse.getActivity_coupon_fee() > 0) {
                    mRlTemporaryContainer.setVisibility(View.VISIBLE);
                    mTvtemporaryDiscount.setText("- ¥ " + NumberFormatUtils.formatNumber(selectCouponsResponse.getActivity_coupon_fee()));
                } else {
                    mRlTemporaryContainer.setVisibility(View.GONE);
                }
                activityCouponId = selectCouponsResponse.getActivity_coupon_id();
                // needPay drives both the amount-due label and the payment type that toPayMent
                // chooses.
                needPay = selectCouponsResponse.getPay_fee();
                updateCbUseBalanceState();
            }
        }).execute();
        return couponsJob;
    }

    /**
     * Builds a job that loads saved addresses and shows the default one, or the first when none is
     * flagged default. An empty or missing list switches to the add-address row and clears
     * ishasPickAddress. This job also ends the page's loading state, showing the content on
     * success and the error page on failure.
     */
    private APIJob<MyAddressListBean> getUserAddress() {
        APIJob<MyAddressListBean> addressJob = new APIJob<>(APIHelper.getMyAddressListParams());
        addressJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleAddresses((MyAddressListBean) result);
            }

            @SuppressLint("SetTextI18n")
            public void handleAddresses(final MyAddressListBean listBean) {
                List<ExpressAddressesBean> addressesList = listBean.getExpress_addresses();
                if (addressesList != null && addressesList.size() > 0) {
                    int defaultPosition = -1;
                    for (int i = 0; i < addressesList.size(); i++) {
                        if (addressesList.get(i).isIs_default()) {
                            defaultPosition = i;
                            break;
                        }
                    }
                    // Example: default flags [false, true, false] give position 1, and all false
                    // give 0.
                    int targetPosition = (defaultPosition == -1 ? 0 : defaultPosition);
                    mRlPickAddress.setVisibility(View.GONE);
                    mRlEditPickAddress.setVisibility(View.VISIBLE);
                    ExpressAddressesBean expressAddressesBean = addressesList.get(targetPosition);
                    send_address_id = expressAddressesBean.getAddress_id();
                    mCurrentSelectedOriginPickId = expressAddressesBean.getOriginal_address_id();
                    ishasPickAddress = true;
                    mTvPickAddressName.setText(expressAddressesBean.getContact_name());
                    // Concatenation yields a String, so setText treats the value as text rather
                    // than, for an int, as a resource id.
                    mTvPickAddressNumber.setText(expressAddressesBean.getContact_phone() + "");
                    mTvPickAddress.setText(expressAddressesBean.getProvince_name() + " " + expressAddressesBean.getCity_name() + " " + expressAddressesBean.getDistrict_name());
                    mTvSubAddress.setText(expressAddressesBean.getDetail_address());
                    boolean hasDefaultPosition = expressAddressesBean.isIs_default();
                    mTvPickDefault.setVisibility(hasDefaultPosition ? View.VISIBLE : View.GONE);
                } else {
                    mRlPickAddress.setVisibility(View.VISIBLE);
                    mRlEditPickAddress.setVisibility(View.GONE);
                    ishasPickAddress = false;
                }
                mBasePageManager.showContent();
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object error) {
                handleError((Throwable) error);
            }

            public void handleError(Throwable e) {
                mBasePageManager.showError();
            }
        });
        return addressJob;
    }

    /**
     * A new intent only refreshes the balance; order data, coupons and selections are kept as they
     * are.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getUserBalance().execute();
    }

    /**
     * Sets the title, hides the test pay button, wires the note length counter shown as "(n /
     * 100)" and builds the shop day picker, whose confirm goes to ActivityTimePickListener.
     * Swipe-back is turned off, so the page can only be left through onBackPressed or backClick,
     * and both ask for confirmation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setTitle("确认订单");
        mTextPayTestFloatButton.setVisibility(View.GONE);
        setRightButtonResource(R.drawable.icon_black_call);
        initLoadView(mSvConfirmOrderContainer);
        mEdtOrderNote.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or cleared note shows 0 as the count.
                if (!TextUtils.isEmpty(editable)) {
                    mTvInputNumber.setText("(" + editable.length() + " / 100)");
                } else {
                    mTvInputNumber.setText("(0 / 100)");
                }
            }
        });
        mServiceDetailUtils = new SelectShopTimeUtils();
        // The listener holds the activity through a WeakReference, so the picker does not keep a
        // destroyed activity from being collected.
        ActivityTimePickListener pickListener = new ActivityTimePickListener(this);
        String cancelTxt = getResources().getString(R.string.choose_arrival_cancel);
        String confirmTxt = getResources().getString(R.string.choose_arrival_confirm);
        String titleTxt = getResources().getString(R.string.choose_arrival_title);
        mServiceDetailUtils.initPickView(this, cancelTxt, titleTxt, confirmTxt, pickListener);
        getSwipeBackLayout().setEnableGesture(false);
    }

    /**
     * Switches the time row and texts between courier and shop mode; the time row is visible only
     * in shop mode. A value matching neither type changes nothing. The pick-time label is reset to
     * its hint here, so reapplying a mode overwrites any earlier time text.
     */
    private void initExpressWayView(int value) {
        if (value == ExpressType.EXPRESS.value()) {
            mLayoutTime.setVisibility(View.GONE);
            mTvSelectExpressWay.setText(getResources().getString(R.string.sf_express_way_hint));
            mTvPickTime.setText(getResources().getString(R.string.sf_choose_time_hint));
            mTvPickTime.setTextColor(getResources().getColor(R.color.color_e63c1f));
            mTvOrderTimeHint.setText(getResources().getString(R.string.confirm_order_sf_time));
        } else if (value == ExpressType.SHOP.value()) {
            mLayoutTime.setVisibility(View.VISIBLE);
            mTvSelectExpressWay.setText(getResources().getString(R.string.arrival_express_way_hint));
            mTvPickTime.setText(getResources().getString(R.string.arrival_shop_choose_time_hint));
            mTvPickTime.setTextColor(getResources().getColor(R.color.color_e63c1f));
            mTvOrderTimeHint.setText(getResources().getString(R.string.confirm_order_arrival_time));
        }
    }

    /**
     * One ButterKnife handler for every tappable view on the page. The payment checkboxes follow
     * one rule set shared with updateCbUseBalanceState: a checked third-party box cannot be
     * cleared by tapping it, WeChat and Alipay exclude each other, and balance excludes both when
     * the balance alone exceeds needPay.
     */
    @OnClick({
            R.id.btn_confirm_order_pay, R.id.iv_confirm_order_select_time_hint,
            R.id.cb_confirm_order_use_balance, R.id.cb_confirm_order_wx_pay, R.id.cb_confirm_order_ali_pay,
            R.id.iv_confirm_order_select_recharge_hint, R.id.confirm_order_select_coupon,
            R.id.iv_confirm_order_select_coupon_hint, R.id.tv_confirm_order_user_agreement,
            R.id.tv_confirm_order_recharge, R.id.tv_pay_test_float_button, R.id.ll_quota_explain,
            R.id.tv_confirm_order_pick_time, R.id.tv_confirm_order_express_way, R.id.ll_confirm_order_shop_info,
            R.id.ll_location_shop_call, R.id.rl_add_pick_address, R.id.rl_confirm_order_edit_pick_address
    })
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            // The pay button first goes through validation in updateConfirmOrderPayBtnBg.
            case R.id.btn_confirm_order_pay:
                updateConfirmOrderPayBtnBg(false);
                break;
            case R.id.cb_confirm_order_ali_pay:
                // isChecked already reflects the tap. Example: with balance 800 and needPay 500,
                // tapping Alipay clears the balance box, since either source alone would pay. With
                // balance 300, balance stays checked and Alipay covers the remaining 200.
                if (mCbAliPay.isChecked()) {
                    if (mCurrentBalance > needPay) {
                        mCbUseBalance.setChecked(false);
                    }
                    mCbWxPay.setChecked(false);
                    mCbUseBalance.setChecked(mCbUseBalance.isChecked());
                } else {
                    // Tapping a checked Alipay box checks it again, so this channel stays
                    // selected.
                    mCbAliPay.setChecked(true);
                }
                lastPayWay = PaymentType.ALIPAY.value();
                updateCbUseBalanceState();
                break;
            case R.id.cb_confirm_order_use_balance:
                // A zero balance cannot be selected. Example: balance 800 and needPay 500 clear
                // both third-party boxes, while balance 300 keeps them.
                if (mCbUseBalance.isChecked()) {
                    if (mCurrentBalance == 0) {
                        mCbUseBalance.setChecked(false);
                    } else if (mCurrentBalance > needPay) {
                        mCbWxPay.setChecked(false);
                        mCbAliPay.setChecked(false);
                    }
                } else {
                    // Unchecking balance restores the last used third-party channel, so some
                    // payment method remains checked.
                    if (lastPayWay == PaymentType.WECHAT.value()) {
                        mCbWxPay.setChecked(true);
                    } else if (lastPayWay == PaymentType.ALIPAY.value()) {
                        mCbAliPay.setChecked(true);
                    }
                }
                updateCbUseBalanceState();
                if (isFirstClickBalance) {
                    isFirstClickBalance = false;
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0017);
                }
                break;
            case R.id.cb_confirm_order_wx_pay:
                // Same rules as the Alipay case, applied to WeChat.
                if (mCbWxPay.isChecked()) {
                    if (mCurrentBalance > needPay) {
                        mCbUseBalance.setChecked(false);
                    }
                    mCbAliPay.setChecked(false);
                    mCbUseBalance.setChecked(mCbUseBalance.isChecked());
                } else {
                    mCbWxPay.setChecked(true);
                }
                lastPayWay = PaymentType.WECHAT.value();
                updateCbUseBalanceState();
                break;
            case R.id.iv_confirm_order_select_recharge_hint:
            case R.id.tv_confirm_order_recharge:
                //充值
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0014);
                // The recharge screen is told which page launched it through come_from_page_flag.
                Intent rechargeIntent = new Intent(this, RechargeActivity.class);
                rechargeIntent.putExtra("come_from_page_flag", ConfirmOrderActivity.class);
                startActivity(rechargeIntent);
                break;
            case R.id.tv_confirm_order_pick_time:
            case R.id.iv_confirm_order_select_time_hint:
                // Courier mode opens the slot dialog only after the slots have loaded. Shop mode
                // opens the day picker built in initView.
                if (mExpressWay == ExpressType.EXPRESS.value()) {
                    if (mExpressSendTimeRespbean != null) {
                        ChooseTimeDialog dialog = ChooseTimeDialog.newInstance(mExpressSendTimeRespbean);
                        dialog.show(getSupportFragmentManager(), "timeDialog");
                        dialog.setOnSelectClickListener(new ChooseTimeDialog.OnSelectedListener() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onSelected(int position, ExpressSendTime expressSendTime, boolean hasTime) {
                                // The day label is looked up by the dialog's tab position in the
                                // time_select_tab array and shown with the start-end range.
                                if (hasTime) {
                                    String[] stringArrays = getResources().getStringArray(R.array.time_select_tab);
                                    mTvPickTime.setText(stringArrays[position] + " " + expressSendTime.getStart_time() + "-" + expressSendTime.getEnd_time());
                                    // A fresh ExpressSendTime copies day, start and end from the
                                    // dialog's object, and the copy is what the submit sends.
                                    mCurrentExpressSendTime = new ExpressSendTime();
                                    mCurrentExpressSendTime.setStart_time(expressSendTime.getStart_time());
                                    mCurrentExpressSendTime.setEnd_time(expressSendTime.getEnd_time());
                                    mCurrentExpressSendTime.setDay(expressSendTime.getDay());
                                    mTvPickTime.setTextColor(getResources().getColor(R.color.color_e63c1f));
                                } else {
                                    mTvPickTime.setText(getText(R.string.select_pick_time_hint));
                                    mTvPickTime.setTextColor(getResources().getColor(R.color.color_e63c1f));
                                }
                                isHasSelectTime = hasTime;
                            }
                        });
                    }
                } else {
                    mServiceDetailUtils.showCustomOptionPicker();
                }
                break;
            case R.id.confirm_order_select_coupon:
            case R.id.iv_confirm_order_select_coupon_hint:
                //选择优惠券
                showChooseCouponsWindow(mConfirmCouponRespBrean);
                if (mConfirmCouponRespBrean != null && mConfirmCouponRespBrean.getAvailable_coupons() != null
                        && mConfirmCouponRespBrean.getAvailable_coupons().size() > 0) {
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0013);
                }
                break;
            case R.id.ll_confirm_order_shop_info:
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0167);
                // With no shops loaded, or an empty list, the tap has no effect.
                if (mCurrSaleShopsRespBean == null || mCurrSaleShopsRespBean.getSale_shops() == null
                        || mCurrSaleShopsRespBean.getSale_shops().isEmpty()) {
                    break;
                }
                SelectShopPopupWindow popupWindow = new SelectShopPopupWindow(this);
                // The selected flags are set on the shared SaleShop objects so the popup marks the
                // current shop. With no current shop, the first one is marked.
                if (mCurrentSelectShop != null && mCurrSaleShopsRespBean.getSale_shops() != null) {
                    for (int i = 0; i < mCurrSaleShopsRespBean.getSale_shops().size(); i++) {
                        SaleShop saleShops = mCurrSaleShopsRespBean.getSale_shops().get(i);
                        // Shop ids are compared as objects with equals; they are parsed to int
                        // only at submit.
                        if (saleShops.getShop_id().equals(mCurrentSelectShop.getShop_id())) {
                            saleShops.setSelected(true);
                        } else {
                            saleShops.setSelected(false);
                        }
                    }
                } else {
                    mCurrSaleShopsRespBean.getSale_shops().get(0).setSelected(true);
                }
                popupWindow.updateData(mCurrSaleShopsRespBean);
                popupWindow.showAtLocation(mBtnOrderPay, Gravity.BOTTOM, 0, 0);
                popupWindow.setOnSelectClickListener(new SelectShopPopupWindow.SelectShopClickListener() {
                    @Override
                    public void onSelectClickListener(SaleShop saleShop) {
                        // Choosing a shop clears the picked day through initShopView and reloads
                        // the day picker with that shop's send days.
                        initShopView(saleShop);
                        mCurrentSelectShopTime = dealWithDataToStr(saleShop);
                        mServiceDetailUtils.setData(mCurrentSelectShopTime);
                        mCurrentSelectShop = saleShop;
                    }
                });
                break;
            case R.id.ll_location_shop_call:
                // Without a current shop there is no number to dial.
                if (mCurrentSelectShop == null) {
                    return;
                }
                CommonDialog callDialog = new CommonDialog();
                callDialog.setShowImage(true)
                        .setImageDrawable(R.drawable.ic_tel)
                        .setCancelText("取消")
                        .setConfirmText("立即拨打")
                        .setTextDec(mCurrentSelectShop.getPhone())
                        .setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callDialog.dismiss();
                                // The call starts only once CALL_PHONE is granted; a denial does
                                // nothing.
                                AndPermission.with(ConfirmOrderActivity.this)
                                        .runtime()
                                        .permission(Manifest.permission.CALL_PHONE)
                                        .onGranted(list -> callShopPhone(list))
                                        .onDenied(list -> onDenied(list))
                                        .start();
                            }

                            private void callShopPhone(List list) {
                                CallUtils.startCall(ConfirmOrderActivity.this, mCurrentSelectShop.getPhone());
                            }

                            private void onDenied(List list) {
                            }
                        });
                callDialog.show(getSupportFragmentManager(), "call_dialog");
                break;
            case R.id.ll_quota_explain:
                // Shows the payment limit text taken from remote config.
                DialogUtils.showHintDialog(getSupportFragmentManager(), "限额说明", RemoteConfig.getInstance().getConfig().getPayment_summary(), "confirm_order_activity");
                break;
            case R.id.rl_add_pick_address:
                // Add-address screen, flagged as opened from this page and as a default address.
                // Its result comes back through onActivityResult.
                Intent intent1 = new Intent(this, EditAddressActivity.class);
                intent1.putExtra("come_from_confirmorder_edit_flag", true);
                intent1.putExtra("come_from_confirmorder_is_default_flag", true);
                startActivityForResult(intent1, REQUEST_ADDRESS_CODE_PICK);
                break;
            case R.id.rl_confirm_order_edit_pick_address:
                // Address list opened in return mode; the chosen address comes back as the
                // expressAddressesBean extra.
                Intent intent2 = new Intent(this, MyAddressActivity.class);
                intent2.putExtra("back_data_flag", true);
                startActivityForResult(intent2, REQUEST_ADDRESS_CODE_PICK);
                break;
            case R.id.tv_confirm_order_express_way:
                showExpressWay();
                break;
            case R.id.tv_confirm_order_user_agreement:
                // Opens the user agreement page in WebViewActivity.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("extra_url", "https://links.example/1S");
                startActivity(intent);
                break;
            case R.id.tv_pay_test_float_button:
                // The test button takes the same validation and submit path as the pay button.
                updateConfirmOrderPayBtnBg(true);
                break;
        }
    }

    /**
     * Turns each send_days entry, a timestamp in seconds, into a "weekday MM月dd日" label, keeping
     * send_days order. Multiplying by 1000L keeps the milliseconds value in long range, since
     * seconds times 1000 in int arithmetic would overflow. It requires a non-null send_days list.
     */
    private List<String> dealWithDataToStr(SaleShop saleShop) {
        List<String> shopStrList = new ArrayList<>();
        List<Integer> timeList = saleShop.getSend_days();
        for (int i = 0; i < timeList.size(); i++) {
            String monthDayStr = TimeUtils.timeToStr("MM月dd日", timeList.get(i) * 1000L);
            String dayTime = TimeUtils.getWeekDayStr(timeList.get(i) * 1000L, true) + " " + monthDayStr;
            shopStrList.add(dayTime);
        }
        return shopStrList;
    }

    /**
     * Opens the delivery-way dialog with the current mode preselected. The callback records the
     * choice, sets mExpressWay, swaps the courier block and the shop card, and reapplies the mode
     * texts. A value matching neither type only reapplies the texts for the mode already set.
     */
    private void showExpressWay() {
        SelectExpressWayDialog expressWayDialog = SelectExpressWayDialog.getExpressDialog(mExpressWay);
        expressWayDialog.setOnExpressWayListener(new SelectExpressWayDialog.OnSelectExpressWayListener() {
            @Override
            public void chooseWayCallback(int wayValue) {
                HashMap<String, String> map = new HashMap<>(1);
                if (wayValue == ExpressType.SHOP.value()) {
                    map.put("方式", "自送门店");
                    StatisticsUtil.pushEvent(ConfirmOrderActivity.this, StatisticsEventID.BDS0164, map);
                    mExpressWay = ExpressType.SHOP.value();
                    mConfirmOrderSfContainer.setVisibility(View.GONE);
                    mLlConfirmOrderShopInfo.setVisibility(View.VISIBLE);
                    mTvExpressHint.setVisibility(View.GONE);
                } else if (wayValue == ExpressType.EXPRESS.value()) {
                    map.put("方式", "顺丰邮寄");
                    StatisticsUtil.pushEvent(ConfirmOrderActivity.this, StatisticsEventID.BDS0164, map);
                    mExpressWay = ExpressType.EXPRESS.value();
                    mConfirmOrderSfContainer.setVisibility(View.VISIBLE);
                    mLlConfirmOrderShopInfo.setVisibility(View.GONE);
                    mTvExpressHint.setVisibility(View.VISIBLE);
                }
                initExpressWayView(mExpressWay);
            }
        });
        expressWayDialog.show(getSupportFragmentManager(), "expressWay");
    }

    /**
     * Builds a job that loads shops, asking for the watch variant when mIsWatch is set, and
     * preselects the first one. The first shop fills the shop card and the day picker. An empty
     * list leaves mCurrentSelectShop null.
     */
    private APIJob<SaleShopsRespBean> getShopList() {
        APIJob<SaleShopsRespBean> saleShopsJob = new APIJob<>(APIHelper.getSaleShops(mIsWatch));
        saleShopsJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleShops((SaleShopsRespBean) result);
            }

            public void handleShops(SaleShopsRespBean respBean) {
                // Stored before initShopView runs, because initShopView reads the shop count to
                // decide whether the card can be tapped.
                mCurrSaleShopsRespBean = respBean;
                List<SaleShop> saleShopList = respBean.getSale_shops();
                if (saleShopList.size() > 0) {
                    SaleShop saleShop = saleShopList.get(0);
                    initShopView(saleShop);
                    mCurrentSelectShopTime = dealWithDataToStr(saleShop);
                    mServiceDetailUtils.setData(mCurrentSelectShopTime);
                    mCurrentSelectShop = saleShop;
                }
            }
        });
        return saleShopsJob;
    }

    /**
     * Fills the shop card and clears the picked day, then reapplies the mode texts, which resets
     * the pick-time label. The card is tappable, with its arrow shown, only when more than one
     * shop has loaded; one shop, or no list yet, disables switching.
     */
    private void initShopView(SaleShop saleShop) {
        isHasSelectShopTime = false;
        mTvLocalShopName.setText(saleShop.getName());
        mTvLocalShopDetail.setText(saleShop.getAddress());
        mTvLocalShopTime.setText("营业时间：" + saleShop.getOpening_time());
        mTvLocalShopCall.setText("联系电话：" + saleShop.getPhone());
        initExpressWayView(mExpressWay);
        if (mCurrSaleShopsRespBean != null) {
            if (mCurrSaleShopsRespBean.getSale_shops() != null && mCurrSaleShopsRespBean.getSale_shops().size() > 1) {
                //大于1个以上允许切换门店
                mIvShopEnterHint.setVisibility(View.VISIBLE);
                mLlConfirmOrderShopInfo.setClickable(true);
            } else {
                mIvShopEnterHint.setVisibility(View.GONE);
                mLlConfirmOrderShopInfo.setClickable(false);
            }
        } else {
            mIvShopEnterHint.setVisibility(View.GONE);
            mLlConfirmOrderShopInfo.setClickable(false);
        }
    }

    /**
     * Callback for getAddressListCount, delivering the raw address list.
     */
    interface AddressListCallback {
        void onAddressesLoaded(List<ExpressAddressesBean> beans);
    }

    /**
     * Runs at once and reloads the address list without touching the page's loading state. Only a
     * successful load reaches the callback; errors end in an empty handler.
     */
    private void getAddressListCount(final AddressListCallback callback) {
        APIJob<MyAddressListBean> addressJob = new APIJob<>(APIHelper.getMyAddressListParams());
        addressJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handleAddresses((MyAddressListBean) result);
            }

            public void handleAddresses(MyAddressListBean listBean) {
                callback.onAddressesLoaded(listBean.getExpress_addresses());
                Log.d(TAG, "call: " + listBean.getExpress_addresses().size());
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object error) {
                handleError((Throwable) error);
            }

            public void handleError(Throwable e) {
            }
        }).execute();
    }

    /**
     * Sends UPDATE_LAST_PREBILL_ID_ACTION through LocalBroadcastManager, so only receivers
     * registered inside this app process get it.
     */
    private void sendUpdateLastBillBroardcastReceiver() {
        Intent intent = new Intent(UPDATE_LAST_PREBILL_ID_ACTION);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Builds the submit request from page state and posts it. With needPay N and balance B:
     * balance checked, B above 0 and N above B pays B from balance and N-B by third party (N 500,
     * B 200 gives 200 + 300, typed BALANCE_WECHAT or BALANCE_ALIPAY). N at most B pays all from
     * balance, typed BALANCE. Balance unchecked pays all by third party. N at most 0 is FREE.
     * Whenever a third party pays, Alipay is used unless WeChat is checked.
     */
    private void toPayMent(boolean isTestPay) {
        String orderNote = mEdtOrderNote.getText().toString().trim();
        // Captured here, at submit time, as the pickup text later shown on the shop-mode success
        // page.
        mSuccessInfo = mTvPickTime.getText().toString().trim();
        OrderSubmitRequestBean orderSubmitRequestBean = new OrderSubmitRequestBean();
        orderSubmitRequestBean.setPrebill_id(mWashOrderRespBean.getPrebill_id());
        if (mCurrentCoupon != null) {
            List<Integer> couponIds = new ArrayList<>();
            couponIds.add(mCurrentCoupon.getCoupon_id());
            orderSubmitRequestBean.setCoupon_ids(couponIds);
        }
        if (needPay > 0) {
            // A checked balance box with a zero balance is treated as unchecked.
            if (mCbUseBalance.isChecked() && mCurrentBalance != 0) {
                if (needPay > mCurrentBalance) {
                    //余额不足
                    orderSubmitRequestBean.setBalance_fee(mCurrentBalance);
                    orderSubmitRequestBean.setThird_pay_fee(needPay - mCurrentBalance);
                    if (mCbWxPay.isChecked()) {
                        orderSubmitRequestBean.setPayment_type(PaymentType.BALANCE_WECHAT.value());
                        orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.WECHAT.value());
                    } else {
                        orderSubmitRequestBean.setPayment_type(PaymentType.BALANCE_ALIPAY.value());
                        orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.ALIPAY.value());
                    }
                } else {
                    orderSubmitRequestBean.setBalance_fee(needPay);
                    orderSubmitRequestBean.setThird_pay_fee(0);
                    orderSubmitRequestBean.setPayment_type(PaymentType.BALANCE.value());
                }
            } else {
                if (mCbWxPay.isChecked()) {
                    orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.WECHAT.value());
                    orderSubmitRequestBean.setPayment_type(PaymentType.WECHAT.value());
                } else {
                    orderSubmitRequestBean.setPayment_type(PaymentType.ALIPAY.value());
                    orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.ALIPAY.value());
                }
                orderSubmitRequestBean.setBalance_fee(0);
                orderSubmitRequestBean.setThird_pay_fee(needPay);
            }
        } else {
            orderSubmitRequestBean.setBalance_fee(0);
            orderSubmitRequestBean.setThird_pay_fee(0);
            orderSubmitRequestBean.setPayment_type(PaymentType.FREE.value());
        }
        // total_fee is the prebill total before discounts; the split above already works on
        // needPay.
        orderSubmitRequestBean.setTotal_fee(mWashOrderRespBean.getTotal_fee());
        orderSubmitRequestBean.setRemark(orderNote);
        orderSubmitRequestBean.setActivity_coupon_id(activityCouponId);
        // Courier orders use one address for both sending and return, plus the chosen pickup slot.
        if (mExpressWay == ExpressType.EXPRESS.value()) {
            orderSubmitRequestBean.setSend_address_id(send_address_id);
            orderSubmitRequestBean.setReceive_address_id(send_address_id);
            orderSubmitRequestBean.setSend_express_type(ExpressType.EXPRESS.value());
            orderSubmitRequestBean.setReceive_express_type(ExpressType.EXPRESS.value());
            orderSubmitRequestBean.setExpress_send_time(mCurrentExpressSendTime);
        } else {
            orderSubmitRequestBean.setSend_shop_id(Integer.parseInt(mCurrentSelectShop.getShop_id()));
            orderSubmitRequestBean.setSend_shop_time(mCurrentSelectShop.getSend_days().get(selectTimePosition));
            orderSubmitRequestBean.setReceive_shop_id(Integer.parseInt(mCurrentSelectShop.getShop_id()));
            orderSubmitRequestBean.setSend_express_type(ExpressType.SHOP.value());
            orderSubmitRequestBean.setReceive_express_type(ExpressType.SHOP.value());
            orderSubmitRequestBean.setSend_shop_contact_name(mEditInputName.getText().toString());
            orderSubmitRequestBean.setSend_shop_contact_phone(mEditInputPhone.getText().toString());
        }

        // The response's own payment_type, not the request's, decides the next step.
        APIJob<ConfirmOrderPayBean> payBeanAPIJob = new APIJob<>(APIHelper.getSubmitWashOrFixOrderParams(orderSubmitRequestBean));
        payBeanAPIJob.whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                handlePayBean((ConfirmOrderPayBean) result);
            }

            public void handlePayBean(ConfirmOrderPayBean payBean) {
                mConfirmOrderPayBean = payBean;
                PayResultCallback payResultCallback = new PayResultCallback(ConfirmOrderActivity.this);
                // Balance-only and free orders are already settled, so the success page opens
                // directly.
                if (payBean.getPayment_type() == PaymentType.BALANCE.value()
                        || payBean.getPayment_type() == PaymentType.FREE.value()) {
                    toJumpConfirmPaySuccessActivity();
                } else if (payBean.getPayment_type() == PaymentType.WECHAT.value()
                        || payBean.getPayment_type() == PaymentType.BALANCE_WECHAT.value()) {
                    // WeChat pay is given the application context, while Alipay gets the activity.
                    WeixinPayManager weixinPayManager = new WeixinPayManager(getApplicationContext());
                    weixinPayManager.startWeixinPay(payBean.getWechat_payment(), payResultCallback);
                } else if (payBean.getPayment_type() == PaymentType.ALIPAY.value()
                        || payBean.getPayment_type() == PaymentType.BALANCE_ALIPAY.value()) {
                    //支付宝支付
                    AlipayManager alipayManager = new AlipayManager(ConfirmOrderActivity.this);
                    alipayManager.startAlipay1(payBean.getAlipay_payment(), payResultCallback);
                } else if (payBean.getPayment_type() == PaymentType.FOR_TEST.value()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshOrderState());
                    getPaymenState(mConfirmOrderPayBean.getBill_id());
                }
            }
        }).whenError(new Action1() {
            @Override
            public void call(Object result) {
                handleError((Throwable) result);
            }

            public void handleError(Throwable e) {
                // Only APIException errors give feedback. Codes 1076 and 1077 show a popup whose
                // button reloads the coupon list; any other code shows the server's detail in a
                // toast.
                if (e instanceof APIException) {
                    APIException exception = (APIException) e;
                    int errorCode = exception.getError().getCode();
                    String errorInfo = exception.getError().getDetail();
                    if (errorCode == 1076) {
                        new CommonWindow.WindowParams()
                                .title(errorInfo)
                                .context(ConfirmOrderActivity.this)
                                .parent(mSvConfirmOrderContainer)
                                .rightButtonText("我知道了")
                                .rightClick(new CommonWindow.BtnClickInterface() {
                                    @Override
                                    public void onclick(View view) {
                                        getSelectedCoupons().execute();
                                    }
                                })
                                .build()
                                .showPopupWindow();
                    } else if (errorCode == 1077) {
                        new CommonWindow.WindowParams()
                                .title(errorInfo)
                                .context(ConfirmOrderActivity.this)
                                .parent(mSvConfirmOrderContainer)
                                .rightButtonText("我知道了")
                                .rightClick(new CommonWindow.BtnClickInterface() {
                                    @Override
                                    public void onclick(View view) {
                                        getSelectedCoupons().execute();
                                    }
                                })
                                .build()
                                .showPopupWindow();
                    } else {
                        MyToast.makeText(ConfirmOrderActivity.this, errorInfo).show();
                    }
                }
            }
        }).execute();
    }

    /**
     * Opens the success page with an HTML hint. Courier mode uses a fixed coloured text. Shop mode
     * fills the arrival template with mSuccessInfo in colour and turns newlines into <br>, since
     * the hint is HTML. The order type and bill id are passed on, so mConfirmOrderPayBean must be
     * set. PendingPaymentDetailActivity is removed from ActivityControlUtil and this page
     * finishes.
     */
    private void toJumpConfirmPaySuccessActivity() {
        Dog.d(TAG, "toJumpConfirmPaySuccessActivity: ");
        Intent intent = new Intent(this, OrderPaySuccessActivity.class);
        if (mExpressWay == ExpressType.EXPRESS.value()) {
            intent.putExtra("success_info_hint", "<font color='#FA6D5D'>" + getString(R.string.success_pay_success_hint_sf) + "</font>");
        } else {
            String result = String.format(getString(R.string.success_pay_success_hint_arrival), String.format("<font color='#F19722'>%s</font>", mSuccessInfo));
            intent.putExtra("success_info_hint", result.replace("\n", "<br>"));
        }
        intent.putExtra("order_type", dataFrom);
        intent.putExtra("prebill_id", mConfirmOrderPayBean.getBill_id());
        startActivity(intent);
        ActivityControlUtil.getInstance().removeActivity(PendingPaymentDetailActivity.class);
        finish();
    }

    /**
     * Handles the return from either address screen. With data, the returned address replaces the
     * shown one. Without data, the list is reloaded and dealwithPickAddress searches it for the
     * address shown before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + " " + data);
        if (requestCode == REQUEST_ADDRESS_CODE_PICK && data != null) {
            // Read before send_address_id is reassigned below: a positive id records an edit, zero
            // records a first add.
            if (send_address_id > 0) {
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0166);
            } else {
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0165);
            }
            mRlPickAddress.setVisibility(View.GONE);
            mRlEditPickAddress.setVisibility(View.VISIBLE);
            ExpressAddressesBean expressAddressesBean = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
            send_address_id = expressAddressesBean.getAddress_id();
            mCurrentSelectedOriginPickId = expressAddressesBean.getOriginal_address_id();
            mTvPickAddressName.setText(expressAddressesBean.getContact_name());
            mTvPickAddressNumber.setText(expressAddressesBean.getContact_phone() + "");
            mTvPickAddress.setText(expressAddressesBean.getProvince_name() + " " + expressAddressesBean.getCity_name() + " " + expressAddressesBean.getDistrict_name());
            mTvSubAddress.setText(expressAddressesBean.getDetail_address());
            ishasPickAddress = true;
            boolean hasDefaultPosition = expressAddressesBean.isIs_default();
            mTvPickDefault.setVisibility(hasDefaultPosition ? View.VISIBLE : View.GONE);
        } else if (requestCode == REQUEST_ADDRESS_CODE_PICK) {
            getAddressListCount(new AddressListCallback() {
                @Override
                public void onAddressesLoaded(List<ExpressAddressesBean> list) {
                    dealwithPickAddress(list);
                }
            });
        }
    }

    /**
     * Searches the reloaded list for the stored original_address_id. When found, its current
     * fields are shown, since they may have changed on the address screen. When missing,
     * getUserAddress reloads and falls back to the default or first address, or to the add row if
     * the list is empty.
     */
    private void dealwithPickAddress(List<ExpressAddressesBean> list) {
        boolean needRefresh = true;
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            ExpressAddressesBean bean = list.get(i);
            if (bean.getOriginal_address_id() == mCurrentSelectedOriginPickId) {
                needRefresh = false;
                index = i;
                break;
            }
        }
        if (needRefresh) {
            getUserAddress().execute();
        } else {
            ExpressAddressesBean expressAddressesBean = list.get(index);
            send_address_id = expressAddressesBean.getAddress_id();
            ishasPickAddress = true;
            mCurrentSelectedOriginPickId = expressAddressesBean.getOriginal_address_id();
            mTvPickAddressName.setText(expressAddressesBean.getContact_name());
            mTvPickAddressNumber.setText(expressAddressesBean.getContact_phone() + "");
            mTvPickAddress.setText(expressAddressesBean.getProvince_name() + " " + expressAddressesBean.getCity_name() + " " + expressAddressesBean.getDistrict_name());
            mTvSubAddress.setText(expressAddressesBean.getDetail_address());
            boolean hasDefaultPosition = expressAddressesBean.isIs_default();
            mTvPickDefault.setVisibility(hasDefaultPosition ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the amount due and the balance line, and aligns the third-party boxes. Balance B above
     * needPay N: due 0, balance pays N, third-party boxes cleared. B at most N: due N-B, balance
     * pays B, and the lastPayWay box is checked with the other cleared (B 200, N 500 gives due
     * 300). When B equals N the due is 0 while a third-party box stays checked; toPayMent still
     * sends BALANCE because N is not above B. Balance unchecked: due N, balance line hidden.
     */
    @SuppressLint("SetTextI18n")
    private void updateCbUseBalanceState() {
        if (mCbUseBalance.isChecked()) {
            if (mCurrentBalance > needPay) {//余额大于钱款
                mTvNeedPayNumber.setText(" ¥ 0");
                mTvConfirmOrderUseBalance.setVisibility(View.VISIBLE);
                mTvConfirmOrderUseBalance.setText("余额支付:  ¥ " + NumberFormatUtils.formatNumber(needPay));
                if (mCbWxPay.isChecked()) {
                    mCbWxPay.setChecked(false);
                }
                if (mCbAliPay.isChecked()) {
                    mCbAliPay.setChecked(false);
                }
            } else {//余额不足需要支付欠款
                mTvNeedPayNumber.setText(" ¥ " + NumberFormatUtils.formatNumber(needPay - mCurrentBalance));
                mTvConfirmOrderUseBalance.setVisibility(View.VISIBLE);
                mTvConfirmOrderUseBalance.setText("余额支付:  ¥ " + NumberFormatUtils.formatNumber(mCurrentBalance));
                mCbWxPay.setChecked(mCbWxPay.isChecked());
                mCbAliPay.setChecked(mCbAliPay.isChecked());
                if (lastPayWay == PaymentType.WECHAT.value()) {
                    mCbWxPay.setChecked(true);
                    mCbAliPay.setChecked(false);
                } else if (lastPayWay == PaymentType.ALIPAY.value()) {
                    mCbWxPay.setChecked(false);
                    mCbAliPay.setChecked(true);
                }
            }
        } else {
            mTvNeedPayNumber.setText(" ¥ " + NumberFormatUtils.formatNumber(needPay));
            mTvConfirmOrderUseBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Validates before submit, stopping at the first failure with a toast. Courier orders need an
     * address; shop orders need a name, a phone and a picked day; every order needs the agreement
     * box. The first failures scroll to the top, and the agreement failure scrolls down by the
     * container's height. On success the update broadcast goes out before the request is built.
     */
    public void updateConfirmOrderPayBtnBg(boolean isTestPay) {
        Dog.d(TAG, "updateConfirmOrderPayBtnBg: " + " " + ishasPickAddress + " " + isHasSelectTime);
        if (!ishasPickAddress && mExpressWay == ExpressType.EXPRESS.value()) {
            MyToast.makeText(this, getResources().getString(R.string.select_pick_address_hint)).show();
            mSvConfirmOrderContainer.smoothScrollTo(0, 0);
            return;
        }
        if (mExpressWay == ExpressType.SHOP.value()) {
            if (TextUtils.isEmpty(mEditInputName.getText().toString())) {
                MyToast.makeText(this, "请输入姓名").show();
                mSvConfirmOrderContainer.smoothScrollTo(0, 0);
                return;
            }
            if (TextUtils.isEmpty(mEditInputPhone.getText().toString())) {
                MyToast.makeText(this, "请输入手机号").show();
                mSvConfirmOrderContainer.smoothScrollTo(0, 0);
                return;
            }
            if (!isHasSelectShopTime) {
                MyToast.makeText(this, getResources().getString(R.string.choose_arrival_time_hint)).show();
                mSvConfirmOrderContainer.smoothScrollTo(0, 0);
                return;
            }
        }
        if (!mCbOrderAgreement.isChecked()) {
            MyToast.makeText(this, getResources().getString(R.string.choose_clean_and_fix_agreement)).show();
            int commitOffset = mSvConfirmOrderContainer.getHeight();
            mSvConfirmOrderContainer.smoothScrollTo(0, commitOffset);
            return;
        }
        sendUpdateLastBillBroardcastReceiver();
        toPayMent(isTestPay);
    }

    /**
     * 配置当前选择的方式，并获得相应优惠券金额
     *
     * @param confirmCouponRespBrean
     */
    public void showChooseCouponsWindow(final ConfirmCouponRespBrean confirmCouponRespBrean) {
        // A null response means coupons never loaded, so only the not-available text is shown.
        if (confirmCouponRespBrean != null) {
            SelectCouponsDialog selectCoupons = new SelectCouponsDialog();
            // The dialog is given the current coupon so it can mark it.
            selectCoupons.initData(confirmCouponRespBrean, mCurrentCoupon);
            selectCoupons.show(getSupportFragmentManager(), "selectCoupons");
            selectCoupons.setOnSelectCouponCallBack(new SelectCouponsDialog.SelectCouponCallBack() {
                @Override
                public void onSelectCoupon(Coupon coupon) {
                    // A null coupon means no coupon; setSelectCoupon then requests totals with id
                    // 0.
                    mCurrentCoupon = coupon;
                    setSelectCoupon(coupon, confirmCouponRespBrean);
                }

                @Override
                public void getCouonsSuccess(Coupon coupon) {
                    // After a coupon exchange the coupon list is reloaded, which also reselects
                    // the first coupon and recomputes totals. The success window is dismissed
                    // after 3000 ms on the UI thread.
                    final ExchangeCouponWindowUtils utils = new ExchangeCouponWindowUtils();
                    utils.exchangeCouponSuccessWindow(ConfirmOrderActivity.this, mBtnOrderPay, coupon);
                    getSelectedCoupons().execute();
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    utils.windowDiss();
                                }
                            });
                            // Cancelling the one-shot Timer ends its background thread once the
                            // task has run.
                            timer.cancel();
                        }
                    }, 3000);
                }
            });
        } else {
            mIvSelectCoupon.setImageResource(R.drawable.icon_right_open);
            mTvCoupon.setTextColor(getResources().getColor(R.color.bwg_ff333333));
            mTvCoupon.setText(getResources().getString(R.string.coupons_no_enable));
        }
    }

    /**
     * Requests totals for the chosen coupon. With no coupon, the label reads not-available when
     * the list is empty and not-used otherwise, and totals are requested with id 0 so needPay is
     * recomputed without a coupon.
     */
    private void setSelectCoupon(Coupon coupon, ConfirmCouponRespBrean confirmCouponRespBrean) {
        if (coupon != null) {
            getSelectCoupons(mWashOrderRespBean.getPrebill_id(), coupon.getCoupon_id());
        } else {
            if (confirmCouponRespBrean.getAvailable_coupons() == null
                    || confirmCouponRespBrean.getAvailable_coupons().size() <= 0) {
                mIvSelectCoupon.setImageResource(R.drawable.icon_right_open);
                mTvCoupon.setTextColor(getResources().getColor(R.color.bwg_ff333333));
                mTvCoupon.setText(getResources().getString(R.string.coupons_no_enable));
            } else {
                mIvSelectCoupon.setImageResource(R.drawable.icon_right_open);
                mTvCoupon.setTextColor(getResources().getColor(R.color.color_e63c1f));
                mTvCoupon.setText(getResources().getString(R.string.coupons_not_to_use));
            }
            getSelectCoupons(mWashOrderRespBean.getPrebill_id(), 0);
        }
    }

    //查询支付状态
    public void getPaymenState(String prebillId) {
        // Hands the bill id and the loading dialog to PaymentStatusUtils. Its success callback
        // opens the success page.
        PaymentStatusUtils paymentStatusUtils = new PaymentStatusUtils(prebillId, mLoadingDialog, new PaymentStatusUtils.PaymentStatusCallBack() {
            @Override
            public void onPaySuccess() {
                toJumpConfirmPaySuccessActivity();
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0168);
        OrderCountDialog.getInstance(getIntent().getSerializableExtra(DELIVER_DATA_LIST), dataFrom, mIsWatch)
                .show(getSupportFragmentManager(), "ordercount");
    }

    @Override
    public void onBackPressed() {
        showBackPopupWindow();
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0012);
    }

    @Override
    protected void backClick(View v) {
        showBackPopupWindow();
        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0012);
    }


    private void showBackPopupWindow() {
        // Confirm-leave popup: the left button records a statistic and finishes the page, while
        // the right button only records a statistic.
        new CommonWindow.WindowParams()
                .title("确认放弃支付吗？")
                .subTitle("可在【养护订单】 - 【待付款】查看订单")
                .context(this)
                .parent(mSvConfirmOrderContainer)
                .leftButtonText("确认离开")
                .rightButtonText("继续支付")
                .leftClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View view) {
                        StatisticsUtil.pushEvent(ConfirmOrderActivity.this, StatisticsEventID.BDS0162);
                        finish();
                    }
                })
                .rightClick(new CommonWindow.BtnClickInterface() {
                    @Override
                    public void onclick(View view) {
                        StatisticsUtil.pushEvent(ConfirmOrderActivity.this, StatisticsEventID.BDS0163);
                    }
                })
                .build()
                .showPopupWindow();
    }

    @Override
    protected void imageRightClick(String url) {
        // The incoming url is ignored; the page name resource is passed on instead.
        super.imageRightClick(getResources().getString(R.string.confirm_order_page));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dissMissLoading();
            mLoadingDialog = null;
        }
        mServiceDetailUtils = null;
    }

    /**
     * Payment manager callback that reaches the activity through a WeakReference, so a pending
     * payment does not keep a destroyed activity from being collected. Each method does nothing
     * once the activity is gone. Success refreshes order lists and failure shows a toast; both
     * then check the bill status through getPaymenState. Cancel only shows a toast.
     */
    static class PayResultCallback implements PayTransactionManager.PayCallBacks {
        private WeakReference<ConfirmOrderActivity> activityRef;

        public PayResultCallback(ConfirmOrderActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPaySuccess(PayTransactionManager.PayChannel channel, String transactionId) {
            ConfirmOrderActivity activity = activityRef.get();
            if (activity != null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshOrderState());
                // Needs mConfirmOrderPayBean, which handlePayBean sets before starting any payment
                // manager.
                activity.getPaymenState(activityRef.get().mConfirmOrderPayBean.getBill_id());
            }
        }

        @Override
        public void onPayFail(PayTransactionManager.PayChannel channel, String description) {
            ConfirmOrderActivity activity = activityRef.get();
            if (activity != null) {
                MyToast.makeText(activity, activity.getResources().getString(R.string.pay_fail)).show();
                // A reported failure still leads to a status check, whose success callback opens
                // the success page.
                activity.getPaymenState(activity.mConfirmOrderPayBean.getBill_id());
            }
        }

        @Override
        public void onPayCancelled(PayTransactionManager.PayChannel channel, String description) {
            ConfirmOrderActivity activity = activityRef.get();
            if (activity != null) {
                MyToast.makeText(activityRef.get(), activity.getResources().getString(R.string.pay_cancel)).show();
            }
        }
    }

    /**
     * Day picker callback, also holding the activity weakly.
     */
    static class ActivityTimePickListener implements OnOptionsSelectListener {
        WeakReference<ConfirmOrderActivity> activityRef;

        public ActivityTimePickListener(ConfirmOrderActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onOptionsSelect(int option1, int option2, int options3, View v) {
            if (activityRef != null && activityRef.get() != null) {
                ConfirmOrderActivity activity = activityRef.get();
                // option1 indexes both the label list and send_days. Setting isHasSelectShopTime
                // lets shop orders pass validation.
                activity.mTvPickTime.setText(activity.mCurrentSelectShopTime.get(option1));
                activity.mTvPickTime.setTextColor(activity.getResources().getColor(R.color.color_e63c1f));
                activity.selectTimePosition = option1;
                activity.isHasSelectShopTime = true;
            }
        }
    }
}
