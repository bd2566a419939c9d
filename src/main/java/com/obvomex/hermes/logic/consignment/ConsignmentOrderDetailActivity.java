/*
 * Shows one consignment or recycle order in full and lets the user act on it: cut or adjust the
 * price, accept a re-quote, cancel, confirm shipping details, edit the payout account, open
 * agreements or call a store. initData reads the order id and an optional message URL from the
 * intent, then requestData fetches an OrderDetailRespBean. On success the response is stored in
 * mOrderDetail, and setDataToView splits it into cached sub-objects and runs a fixed chain of set*
 * methods; each of these first hides its views, then shows what the data calls for. Actions that
 * change the order on the server end in one of three ways: they refetch, they refetch after a
 * follow-up dialog, or they open SubmitSuccessActivity and finish. Three CustomCountDownTimer
 * fields drive live countdowns. Each is stopped before it is replaced and again in onDestroy, and
 * each refetches the order when it runs out.
 */
package com.obvomex.hermes.logic.consignment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.NTPTime;
import cn.buding.common.util.QuickClickUtils;
import cn.buding.common.util.TimeUtils;
import cn.buding.common.widget.MyToast;
import cn.buding.common.widget.ValuationArcView;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hitomi.tilibrary.support.GlideImageLoader2;
import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.home.model.GetSaleCouponBean;
import com.obvomex.hermes.home.model.SaleCheckFailedType;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.home.model.ValuationOrderLuxuryObject;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.base.bean.ValuationSaleBrand;
import com.obvomex.hermes.logic.consignment.adapter.ImageListHorizontalAdapter;
import com.obvomex.hermes.logic.consignment.dialog.AboutRecycleSaleDialog;
import com.obvomex.hermes.logic.consignment.dialog.AdjustPriceDialog;
import com.obvomex.hermes.logic.consignment.dialog.ApplyRefundDialog;
import com.obvomex.hermes.logic.consignment.dialog.CancelSaleDialog;
import com.obvomex.hermes.logic.consignment.dialog.ConfirmSendInfoDialog;
import com.obvomex.hermes.logic.consignment.dialog.EditSuccessDialog;
import com.obvomex.hermes.logic.consignment.dialog.ReQuotePriceDialog;
import com.obvomex.hermes.logic.consignment.dialog.ReceiptAccountDialog;
import com.obvomex.hermes.logic.consignment.dialog.RecyclerValuationDialog;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleEvent;
import com.obvomex.hermes.logic.consignment.model.AgreementType;
import com.obvomex.hermes.logic.consignment.model.BankListBean;
import com.obvomex.hermes.logic.consignment.model.MessageModel;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleModel;
import com.obvomex.hermes.logic.consignment.model.SaleBargainResult;
import com.obvomex.hermes.logic.consignment.model.SaleExpressType;
import com.obvomex.hermes.logic.consignment.model.SaleShop;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleImage;
import com.obvomex.hermes.logic.consignment.model.ValuationSaleStyle;
import com.obvomex.hermes.logic.evaluate.fragment.ReExpressAcrivity;
import com.obvomex.hermes.logic.evaluate.model.ValuationOrderImage;
import com.obvomex.hermes.logic.evaluate.model.ValuationPrimaryCategory;
import com.obvomex.hermes.logic.mine.address.MyAddressActivity;
import com.obvomex.hermes.logic.mine.address.MyAddressListBean;
import com.obvomex.hermes.logic.mine.address.model.ExpressAddressesBean;
import com.obvomex.hermes.logic.model.ReOrderExpressEvent;
import com.obvomex.hermes.logic.order.ExpressInfoActivity;
import com.obvomex.hermes.logic.order.model.ExpressSendTime;
import com.obvomex.hermes.logic.order.model.OrderDetailRespBean;
import com.obvomex.hermes.logic.order.model.ReExpressType;
import com.obvomex.hermes.logic.order.model.ReceiptAccountType;
import com.obvomex.hermes.logic.order.model.ReceiptAlipayAccount;
import com.obvomex.hermes.logic.order.model.ReceiptBankAccount;
import com.obvomex.hermes.logic.order.model.SaleBargain;
import com.obvomex.hermes.logic.order.model.SaleExpressInfo;
import com.obvomex.hermes.logic.order.model.SaleQuoteInfo;
import com.obvomex.hermes.logic.order.model.ShopStatusBean;
import com.obvomex.hermes.logic.wash.WashTypeActivity;
import com.obvomex.hermes.logic.wash.model.OrderType;
import com.obvomex.hermes.pay.ThirdPayChannel;
import com.obvomex.hermes.utils.CallUtils;
import com.obvomex.hermes.utils.ColorUtil;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.utils.ServiceUtil;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.utils.transferee.IndictorLayout;
import com.obvomex.hermes.widget.EmptyRecyclerView;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.dialog.DialogUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on members inherited from BaseActivity that are used here but not declared: mIndepentUI
 * and mLoadingDialog, mBasePageManager for the content and error states, and the hooks initView,
 * initData, getContentView, useEventBus and imageRightClick. Every APIJob in this class registers
 * mIndepentUI and mLoadingDialog, except the first requestData(false).
 */
public class ConsignmentOrderDetailActivity extends BaseActivity {

    @BindView(R.id.ll_second_button)
    LinearLayout mLayoutSecondButton;
    @BindView(R.id.tv_button_sale_agreement)
    TextView mTextButtonSaleAgreement;
    @BindView(R.id.ll_button_progress)
    LinearLayout mLayoutButtonProgress;

    @BindView(R.id.iv_tip_image)
    ImageView mImageTipArrow;
    @BindView(R.id.ll_continue_button)
    LinearLayout mLayoutContinueButton;
    @BindView(R.id.tv_head_top_desc)
    TextView mTextHeadTopDesc;

    @BindView(R.id.tv_button_money_progress)
    TextView mTextButtonMoneyProgress;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.tv_button_send_express)
    TextView mTextSendExpress;
    @BindView(R.id.tv_button_modify_info)
    TextView mTextButtonModifyInfo;
    @BindView(R.id.tv_remark_des)
    TextView tvRemarkDes;

    @BindView(R.id.ll_express)
    LinearLayout mExpress;
    @BindView(R.id.ll_head_top_desc)
    LinearLayout mLayoutHeadTopDesc;
    @BindView(R.id.tv_head_consignment_day_count)
    TextView mTextConsignmentDayCount;

    @BindView(R.id.tv_subsidy_coupon)
    TextView mTextBottomSubsidyCoupon;
    @BindView(R.id.layout_requote_price)
    LinearLayout mLayoutRequotePrice;
    @BindView(R.id.tv_requote_price)
    TextView mTextRequotePrice;
    @BindView(R.id.tv_requote_price_down_time)
    TextView mTextRequotePriceDownTime;

    /**
     * Declared as a plain View because only its visibility and click are used.
     * setAccountReceivable shows it only while the order is selling, and tapping it opens the
     * account dialog with editType.
     */
    @BindView(R.id.ll_edit_account)
    View mLayoutEditAccount;

    @BindView(R.id.ll_deal)
    LinearLayout mLayoutDeal;
    @BindView(R.id.tv_requote_price_button)
    TextView mTextRequotePriceButton;
    @BindView(R.id.tv_requote_price_hint)
    TextView mTextRequotePriceHint;
    @BindView(R.id.ll_time)
    LinearLayout mLayoutTime;
    @BindView(R.id.ll_consignment_order_info)
    LinearLayout mConsignmentOrderInfo;
    @BindView(R.id.ll_second_price)
    LinearLayout mLayoutSecondPrice;
    @BindView(R.id.tv_requote_price_btn_label)
    TextView mTextRequotePriceBtnLabel;
    @BindView(R.id.layout_refer_price)
    LinearLayout mReferPrice;
    @BindView(R.id.ll_tip)
    LinearLayout mLayoutTip;
    @BindView(R.id.tv_button_express)
    TextView mTextButtonExpress;
    @BindView(R.id.tv_price_refer_recovery)
    TextView mTextPriceReferRecovery;
    @BindView(R.id.tv_price_reduc)
    TextView mTextPriceReduc;
    @BindView(R.id.tv_refer_price_status)
    TextView mTextReferPriceStatus;
    @BindView(R.id.rl_refer_price_recovery)
    RelativeLayout mReferPriceRecovery;
    @BindView(R.id.tv_clock_dial_size)
    TextView mTextClockDialSize;
    @BindView(R.id.tv_condition)
    TextView mTextCondition;
    @BindView(R.id.tv_quoted_price_name)
    TextView mTextQuotedPriceName;
    @BindView(R.id.tv_second_hint)
    TextView mTextSecondHint;
    @BindView(R.id.tv_second_price)
    TextView mTextSecondPrice;
    @BindView(R.id.tv_quoted_price)
    TextView mTextQuotedPrice;
    @BindView(R.id.ll_quoted_price)
    LinearLayout mLayoutQuotedPrice;
    @BindView(R.id.tv_action_tip)
    TextView mTextActionTip;
    @BindView(R.id.ll_cancel_consignment_refer_price)
    LinearLayout mCancelConsignmentReferPrice;

    @BindView(R.id.tv_second_label)
    TextView mTextSecondLabel;
    @BindView(R.id.tv_button_cancel)
    TextView mTextButtonCancel;
    /**
     * initInConsignmentView makes both ValuationArcView gauges squares of mSingleViewWidth and
     * gives them their colour arrays, before any data arrives. setReferPrice only feeds them
     * values.
     */
    @BindView(R.id.refer_price_consignment_valuation)
    ValuationArcView mReferPriceConsignmentValuation;
    @BindView(R.id.tv_refer_platform_hint_text)
    TextView mTextReferPlatformHintText;
    @BindView(R.id.refer_price_platform_valuation)
    ValuationArcView mReferPricePlatformValuation;
    @BindView(R.id.tv_scarf_length)
    TextView mTextScarfLength;
    @BindView(R.id.ll_in_consignment_refer_price)
    LinearLayout mInConsignmentReferPrice;
    @BindView(R.id.view_line_refer_price)
    View mViewLineReferPrice;
    @BindView(R.id.refer_price_platform_layout)
    LinearLayout mReferPricePlatformLayout;
    @BindView(R.id.refer_price_consignment_layout)
    LinearLayout mReferPriceConsignmentLayout;
    @BindView(R.id.tv_refer_consignment_hint_text)
    TextView mTextReferConsignmentHintText;

    @BindView(R.id.tv_refer_subsidy_coupon)
    TextView mTextReferSubsidyCoupon;


    @BindView(R.id.tv_buy_time)
    TextView mTextBuyTime;
    @BindView(R.id.ll_subsidy_coupon)
    LinearLayout mLayoutSubsidyCoupon;

    @BindView(R.id.tv_deal_price)
    TextView mTextDealPrice;
    @BindView(R.id.tv_enclosure)
    TextView mTextEnclosure;
    @BindView(R.id.tv_subsidy_coupon_money)
    TextView mTextSubsidyCoupon;

    @BindView(R.id.tv_prominent_hint)
    TextView mTextProminentHint;
    @BindView(R.id.tv_prominent_price)
    TextView mTextProminentPrice;
    @BindView(R.id.tv_prominent_btn_label)
    TextView mTextProminentBtnLabel;
    @BindView(R.id.tv_order_status_desc)
    TextView mTextOrderStatusDesc;
    @BindView(R.id.ll_account_receivable)
    LinearLayout mLayoutAccountReceivable;
    @BindView(R.id.tv_prominent_button)
    TextView mTextProminentButton;
    @BindView(R.id.tv_confirm_send)
    TextView mTextConfirmSend;
    @BindView(R.id.tv_article_evaluate_hint)
    TextView mTextDetailEvaluateHint;
    @BindView(R.id.tv_button_recycle_agreement)
    TextView mTextButtonRecycleAgreement;
    @BindView(R.id.ll_about_recycle_sale)
    LinearLayout mLayoutAboutRecycleSale;

    @BindView(R.id.ll_enclosure)
    View mLayoutEnclosure;

    @BindView(R.id.ll_express_shunfeng)
    LinearLayout mExpressShunfeng;
    @BindView(R.id.layout_plateform_consignment)
    LinearLayout mPlateFormConsignment;
    @BindView(R.id.tv_refer_price_valuation)
    TextView mTextReferPriceValuation;

    @BindView(R.id.ll_self_deliver_store)
    LinearLayout mSelfDeliverStore;
    @BindView(R.id.tv_order_id)
    TextView mTextOrderId;
    @BindView(R.id.tv_store_name)
    TextView mTextStoreName;
    @BindView(R.id.tv_store_address)
    TextView mTextStoreAddress;

    @BindView(R.id.tv_store_business_hours)
    TextView mTextStoreBusinessHours;
    @BindView(R.id.tv_store_tel)
    TextView mTextStoreTel;
    @BindView(R.id.tv_account_receivable)
    TextView mTextAccountReceivable;
    @BindView(R.id.tv_account_receivable_name)
    TextView mTextAccountReceivableName;

    @BindView(R.id.tv_account_receivable_type)
    TextView mTextAccountReceivableType;
    @BindView(R.id.tv_self_deliver_time)
    TextView mTextSelfDeliverTime;
    @BindView(R.id.tv_head_deal_price)
    TextView mTextHeadDealPrice;

    @BindView(R.id.ll_express_send_insured_money)
    LinearLayout mExpressSendInsuredMoney;
    @BindView(R.id.tv_final_price)
    TextView mTvFinalPrice;
    @BindView(R.id.tv_head_top_status)
    TextView mTextHeadTopStatus;
    @BindView(R.id.consignment_detail_identify_result_layout)
    LinearLayout mIdentifyResult;

    @BindView(R.id.tv_identify_result)
    TextView mTextIdentifyResult;

    /**
     * Horizontal strip of the item's photos. Tapping an item opens the Transferee full-screen
     * viewer set up in initView, and queryImageData refills the adapter from mValuationSaleImages.
     */
    @BindView(R.id.recyclerview_article_image)
    EmptyRecyclerView mRecyclerviewArticleImage;

    @BindView(R.id.tv_express_send_name)
    TextView mTextExpressSendName;
    @BindView(R.id.tv_express_send_phone)
    TextView mTextExpressSendPhone;

    @BindView(R.id.ll_consignment_order_refund_info)
    LinearLayout mConsignmentOrderRefundInfo;

    @BindView(R.id.tv_order_info_refund_status)
    TextView mTextOrderInfoRefundStatus;

    @BindView(R.id.tv_order_info_refund_money)
    TextView mTextOrderInfoRefundMoney;

    @BindView(R.id.tv_order_info_refund_path)
    TextView mTextOrderInfoRefundPath;

    @BindView(R.id.tv_consignment_refer_price)
    TextView mTextConsignmentReferPrice;

    @BindView(R.id.tv_consignment_refer_price_hint)
    TextView mTextConsignmentReferPriceHint;
    @BindView(R.id.ll_refer_price_consignment)
    LinearLayout mReferPriceConsignment;
    @BindView(R.id.tv_recovery_price_refer_hint)
    TextView mTextRecoveryPriceReferHint;
    @BindView(R.id.tv_recovery_price_refer)
    TextView mTextRecoveryPriceRefer;
    @BindView(R.id.ll_article_evaluate_hint)
    View mArticleEvaluateHint;
    @BindView(R.id.tv_article_evaluate_price)
    TextView mTextConsignmentDetailEvaluatePrice;
    @BindView(R.id.ll_express_send_time)
    LinearLayout mExpressSendTime;
    @BindView(R.id.ll_express_insured_price)
    LinearLayout mExpressInsuredPrice;
    @BindView(R.id.ll_express_send_insured_price)
    LinearLayout mExpressSendInsuredPrice;

    @BindView(R.id.ll_express_insured_money)
    LinearLayout mExpressInsuredMoney;
    @BindView(R.id.tv_express_address)
    TextView mTextExpressAddress;
    @BindView(R.id.tv_express_name)
    TextView mTextExpressName;
    @BindView(R.id.tv_express_phone)
    TextView mTextExpressPhone;
    @BindView(R.id.tv_express_send_address)
    TextView mTextExpressSendAddress;
    @BindView(R.id.tv_express_insured_money)
    TextView mTextExpressInsuredMoney;
    @BindView(R.id.tv_express_send_insured_money)
    TextView mTextExpressSendInsuredMoney;
    @BindView(R.id.tv_express_insured_price)
    TextView mTextExpressInsuredPrice;
    @BindView(R.id.tv_express_send_insured_price)
    TextView mTextExpressSendInsuredPrice;
    @BindView(R.id.tv_express_send_time)
    TextView mTextExpressSendTime;
    @BindView(R.id.ll_express_send_address)
    LinearLayout mExpressSendAddress;
    @BindView(R.id.tv_bottom_length)
    TextView mTextBottomLength;

    /**
     * Re-booking button for a mailed pickup. setAddress shows it only on the mail branch, and only
     * while isCan_reorder_express is true. Its tap opens the re-express page for mOrderID.
     */
    @BindView(R.id.tv_retry_reserve)
    TextView mTextRetryReserve;
    /**
     * Created once in initView. queryImageData hands it the rebuilt photo list on every render.
     */
    private ImageListHorizontalAdapter mImageAdapter;

    /**
     * Intent extra key for the order id read in initData. The same literal key is also used when
     * starting ExpressInfoActivity.
     */
    public static final String ORDER_ID = "order_id";
    /**
     * Request codes told apart in onActivityResult, so they must stay distinct. 100 brings back an
     * address from MyAddressActivity, 1002 brings back a bank from SelectOpeningBankActivity, and
     * the result for 1001 is forwarded to mSaleOrderHandler.setNewPrice.
     */
    public static final int REQUEST_ADD_SEND_ADDRESS_CODE = 100;
    public static final int REQUEST_NEW_PRICE_CODE = 1001;
    public static final int REQUEST_SELECT_BANK = 1002;
    /**
     * Optional intent extra. After the first render, the host of this URI picks one dialog to
     * open; see showMsgOrderWindow.
     */
    public static final String MSG_URL = "msg_url";


    /**
     * Three-stop colour arrays passed to the gauges' getArcView().setArcColors in
     * initInConsignmentView. The first array goes to the platform-recycle gauge and the second to
     * the consignment gauge. Color.parseColor reads each eight-digit form as alpha followed by
     * RGB.
     */
    int[] mPlateFormColor = new int[]{Color.parseColor("#ffF19722"), Color.parseColor("#ffffc45b"), Color.parseColor("#ffF19722")};
    int[] mConsignmentColor = new int[]{Color.parseColor("#ff8DA3FF"), Color.parseColor("#ffBEDCFC"), Color.parseColor("#ff8DA3FF")};
    /**
     * The latest successful order-detail response. It is replaced whole on each fetch and is null
     * until the first fetch succeeds. The set* methods and click handlers read it directly without
     * refetching.
     */
    private OrderDetailRespBean mOrderDetail;
    /**
     * Taken once from the launching intent. onNewIntent refetches but does not re-read it. Some
     * calls pass this id, while others use mOrderDetail.getOrder_id().
     */
    private String mOrderID;
    /**
     * Created in initData. It shows the cut-price, receipt-progress and shop-status UI, and its
     * CallBack sends success pages back through startSuccessActivity.
     */
    private SaleOrderHandler mSaleOrderHandler;
    /**
     * Drives the tip-banner countdown for either the store-delivery deadline or the bargain
     * expiry. setTipInfo stops it before choosing again, so at most one of the two runs at a time.
     */
    private CustomCountDownTimer mTipCountDownTimer;
    /**
     * Drives the countdown until the recycle re-quote expires. setRequotePrice stops it on every
     * render before deciding whether to start a new one.
     */
    private CustomCountDownTimer mCountDownTimerRequotePrice;
    /**
     * Tags that say what a dialog's confirm should do. editType goes to showReceiptAccountDialog;
     * faileSendType and cancelSaleSendType choose which endpoint postConfirmSendAddress calls.
     * Only equality between them matters, so the three values must stay different.
     */
    private int editType = 102;
    private int faileSendType = 103;
    private int cancelSaleSendType = 104;
    /**
     * Sub-objects copied out of mOrderDetail at the start of setDataToView. They are reassigned
     * together there, so during one render they all come from the same response.
     */
    private SaleOrderInfo mSaleOrderInfo;
    private ValuationOrderLuxuryObject mValuationOrderLuxuryObject;
    private OrderDetailRespBean.ValuationOrderInfo mValuationOrderInfo;
    private OrderDetailRespBean.CancelInfoBean mCancelInfoBean;
    private SaleBargain mSaleBargain;
    /**
     * True only while a price-adjustment bargain is still inside its expiry. setTipInfo sets it to
     * false on every render and back to true in its bargain branch. Both the tip-banner tap and
     * the sale_order_bargain message URL require it.
     */
    private boolean isModifyPrice = false;
    /**
     * The viewer configuration is rebuilt on each photo tap. mTransferee is the single viewer,
     * created in onCreate and destroyed in onDestroy.
     */
    private TransferConfig mConfig;
    private Transferee mTransferee;
    /**
     * Flat list of every photo across all parts. queryImageData clears and refills it in place, so
     * the adapter and the viewer's index indicator always receive this same instance.
     */
    private ArrayList<ValuationSaleImage> mValuationSaleImages = new ArrayList<>();
    /**
     * The most recently created send-info dialog. saleSendAddress reads the chosen address from
     * it, and onActivityResult writes a newly picked address into it.
     */
    private ConfirmSendInfoDialog mConfirmSendInfoDialog;
    /**
     * Set from the self-delivery store on each render that has one. A render without a store
     * leaves the earlier number in place for the call button.
     */
    private String storePhoneNumber = "";
    private OrderDetailRespBean.RefundInfo mRefundInfo;
    /**
     * Side length of each square arc gauge, computed once in initView.
     */
    private int mSingleViewWidth;
    /**
     * These remote-config strings are read once, when the activity object is constructed. Config
     * changes that arrive later do not appear until a new instance is created.
     */
    private String mRecycleSummary = RemoteConfig.getInstance().getConfig().getRecycle_price_summary();
    private String mSaleSummary = RemoteConfig.getInstance().getConfig().getSale_price_summary();
    private String mValuationPriceRemainDer = RemoteConfig.getInstance().getConfig().getValuation_price_remainder();
    private String saleDevaluationRemainder = RemoteConfig.getInstance().getConfig().getSale_devaluation_remainder();
    private String depreciationRate = RemoteConfig.getInstance().getConfig().getLuxury_depreciation_rate();
    private String successRateIncrease = RemoteConfig.getInstance().getConfig().getSuccess_rate_increase();
    private String quotingSummary = RemoteConfig.getInstance().getConfig().getQuoting_summary();
    /**
     * Kept so that onActivityResult can push a selected bank into the dialog while it is still
     * showing, and so that putEditAccount can dismiss it.
     */
    private ReceiptAccountDialog mReceiptAccountDialog;
    /**
     * Read in initData; showMsgOrderWindow sets it to null when it is consumed.
     */
    private String mMsgUrl;
    /**
     * URL of the first photo of the first part, set by queryImageData. It is passed to the
     * cut-price and adjust-price dialogs and, for missing-info resubmits, to the submit form.
     */
    private String mImageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the viewer already exists if anything the base class
        // runs during that call reaches it.
        mTransferee = Transferee.getDefault(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        setRightButtonResource(R.drawable.icon_black_call);
        initLoadView(mLayoutContent);
        // The two gauges share the width left after a 58 allowance. For example, if getPixel(this,
        // 58) returns 174 on a 1080-pixel-wide screen, each gauge is (1080 - 174) / 2 = 453 pixels
        // square. This must run before initInConsignmentView, which reads the value.
        mSingleViewWidth = (DisplayUtils.getScreenWidth(this) - DisplayUtils.getPixel(this, 58)) / 2;
        initButtonBg();
        initDevalue();
        initHintText();
        initInConsignmentView();
        // setCompoundDrawables draws a drawable at its own bounds, and a freshly loaded drawable
        // has empty bounds. The phone icon therefore gets explicit 12-by-12 bounds first; without
        // them it would not appear.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_tel);
        drawable.setBounds(0, 0, DisplayUtils.getPixel(this, 12), DisplayUtils.getPixel(this, 12));
        mTextCallStore.setCompoundDrawables(drawable, null, null, null);
        mRecyclerviewArticleImage.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps on an empty strip do nothing; the viewer is built only when photos exist.
                if (mValuationSaleImages != null && mValuationSaleImages.size() > 0) {
                    List<String> list = new ArrayList<>();
                    // The URL list is rebuilt from mValuationSaleImages on every tap, so it
                    // follows the latest render. Its order matches the adapter's list, which lets
                    // the tapped position index straight into it.
                    for (int index = 0; mValuationSaleImages != null && index < mValuationSaleImages.size(); index++) {
                        list.add(mValuationSaleImages.get(index).getImage_url());
                    }
                    // bindRecyclerView ties the viewer to the strip's iv_image_photo_view items.
                    // setNowThumbnailIndex then selects the tapped one by its adapter position.
                    mConfig = TransferConfig.build()
                            .setSourceImageList(list)
                            .enableJustLoadHitPage(true)
                            .setProgressIndicator(new com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
                            .setIndexIndicator(new IndictorLayout(mValuationSaleImages, mTransferee))
                            .setImageLoader(new GlideImageLoader2(ConsignmentOrderDetailActivity.this))
                            .enableHideThumb(false)
                            .bindRecyclerView(mRecyclerviewArticleImage, R.id.iv_image_photo_view);

                    mConfig.setNowThumbnailIndex(position);
                    mTransferee.apply(mConfig).show();
                }
            }
        });
        // The horizontal layout manager, the white item decoration and the adapter are attached
        // once here. Later renders only replace the adapter's data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ConsignmentOrderDetailActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewArticleImage.setLayoutManager(linearLayoutManager);
        mRecyclerviewArticleImage.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(this, R.color.white), 20, -1));
        mImageAdapter = new ImageListHorizontalAdapter(this);
        mRecyclerviewArticleImage.setAdapter(mImageAdapter);
    }

    @Override
    protected void initData() {
        // The handler shares this screen's loading UI and dialog. Its success callback delegates
        // to startSuccessActivity, which opens the success page and finishes this activity.
        mSaleOrderHandler = new SaleOrderHandler(this, mIndepentUI, mLoadingDialog);
        mOrderID = getIntent().getStringExtra(ORDER_ID);
        mMsgUrl = getIntent().getStringExtra(MSG_URL);
        mSaleOrderHandler.setCallBack(new SaleOrderHandler.CallBack() {
            @Override
            public void startSuccessActivity(SuccessPageType successPageType) {
                ConsignmentOrderDetailActivity.this.startSuccessActivity(successPageType);
            }
        });
        // The first fetch passes false, so its job registers neither mIndepentUI nor the loading
        // dialog. Every later refresh passes true.
        requestData(false);
    }

    /**
     * Runs after every successful fetch, and the call order carries dependencies. setTipInfo must
     * come before showMsgOrderWindow because it decides isModifyPrice. setLuxuryObjectDetail must
     * also come before it, because it sets mImageUrl through queryImageData. setBottomButton runs
     * after setHeadInfo, so a check-failure text can replace the header description.
     */
    private void setDataToView() {
        if (mOrderDetail != null) {
            // All caches are reassigned from the same response before any set* method reads them,
            // so one render never mixes old and new sub-objects.
            mSaleOrderInfo = mOrderDetail.getSale_order_info();
            mValuationOrderInfo = mOrderDetail.getValuation_order_info();
            mCancelInfoBean = mOrderDetail.getCancel_info();
            mValuationOrderLuxuryObject = mOrderDetail.getValuation_order_luxury_object();
            mRefundInfo = mOrderDetail.getRefund_info();
            mSaleBargain = mOrderDetail.getSale_bargain();
            setTipInfo();
            setHeadInfo();
            setValuationSalePrice();
            setRequotePrice();
            setLuxuryObjectDetail();
            setQuotePriceFaile();
            setReferPrice();
            setAccountReceivable();
            setAddress();
            setBottomOrderInfo();
            setBottomButton();
            showMsgOrderWindow();
            // Re-evaluated on every render. While isNeed_out stays true, each refresh opens
            // another send-info dialog with faileSendType and no hint.
            if (mOrderDetail.isNeed_out()) {
                showConfirmSendInfoDialog(faileSendType, false, "");
            }
            // Each of these dialogs appears on every render where the server sets both its flag
            // and its text; no local state records that it was already shown.
            if (mOrderDetail.isCan_display_sale_dialog() && !TextUtils.isEmpty(mOrderDetail.getSale_dialog_desc())) {
                showDisplaySaleDialog();
            }
            if (mOrderDetail.isCan_display_sale_send_coupon_success_dialog() && !TextUtils.isEmpty(mOrderDetail.getSend_coupon_success_dialog_text())) {
                showSendCouponSuccessDialog();
            }
        }
    }

    private void showSendCouponSuccessDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTextDec(mOrderDetail.getSend_coupon_success_dialog_text())
                .setConfirmText("立即收下")
                .show(getSupportFragmentManager(), "send_coupon_success_dialog");
    }

    private void showDisplaySaleDialog() {
        RecyclerValuationDialog recyclerValuationDialog = new RecyclerValuationDialog();
        Bundle bundle = new Bundle();
        bundle.putString(RecyclerValuationDialog.DIALOG_DESC, mOrderDetail.getSale_dialog_desc());
        recyclerValuationDialog.setArguments(bundle);
        recyclerValuationDialog.show(getSupportFragmentManager(), "recycler_valuation_dialog");
    }

    /**
     * This runs on every setDataToView. mMsgUrl is read once in initData and cleared here on its
     * first use, so later refreshes do not repeat the action for its host. "sale_order_bargain" opens the
     * adjust-price dialog only while isModifyPrice is true. This method also assumes
     * mSaleOrderInfo is non-null.
     */
    private void showMsgOrderWindow() {
        if (!TextUtils.isEmpty(mMsgUrl)) {
            Uri uri = Uri.parse(mMsgUrl);
            String host = uri.getHost();
            mMsgUrl = null;
            // The mImageUrl passed here was set earlier in the same setDataToView, by
            // setLuxuryObjectDetail.
            if (host.equals("sale_order_suggested_price")) {
                mSaleOrderHandler.showCutPriceDialog(
                        ConsignmentOrderDetailActivity.this, getSupportFragmentManager(),
                        mOrderDetail.getOrder_id(),
                        mSaleOrderInfo.getSale_quote_info(),
                        mImageUrl,
                        successRateIncrease,
                        mSaleOrderInfo.getSale_agreement_url(),
                        mOrderDetail.getUsed_sale_coupone_fee());
            } else if (host.equals("sale_order_bargain")) {
                if (isModifyPrice) {
                    showAdjustPriceDialog();
                }
            }
        }
    }

    /**
     * Shows the banner offering a re-quoted fast-recycle price. It starts hidden with its timer
     * stopped, so a refresh cannot leave a stale countdown running. It appears only when the quote
     * is marked as re-quoted.
     */
    private void setRequotePrice() {
        mLayoutRequotePrice.setVisibility(View.GONE);
        if (mCountDownTimerRequotePrice != null) {
            mCountDownTimerRequotePrice.stop();
        }
        if (mSaleOrderInfo == null || mSaleOrderInfo.getSale_quote_info() == null) {
            return;
        }
        SaleQuoteInfo saleQuteInfo = mSaleOrderInfo.getSale_quote_info();
        if (saleQuteInfo.isIs_requoted_recycle()) {
            mLayoutRequotePrice.setVisibility(View.VISIBLE);
            mTextRequotePrice.setText("极速回收价 ¥" + NumberFormatUtils.formatNumber(saleQuteInfo.getRecycle_price()));
            if (mOrderDetail.getCan_recycle_max_fee() > 0) {
                mTextRequotePriceBtnLabel.setVisibility(View.GONE);
                mTextRequotePriceBtnLabel.setText("可+¥" + NumberFormatUtils.formatNumber(mOrderDetail.getCan_recycle_max_fee()));
            } else {
                mTextRequotePriceBtnLabel.setVisibility(View.GONE);
            }
            // The expiry arrives in seconds and is scaled to milliseconds for comparison with
            // NTPTime. An expiry 90 seconds from now gives 90000 ms, shown and then ticked down
            // once per second. If the expiry has already passed, the price still shows but no
            // countdown starts.
            long expire_time = saleQuteInfo.getExpire_time() * 1000L;
            long currentTime = NTPTime.currentTimeMillis();
            if (expire_time > currentTime) {
                mTextRequotePriceDownTime.setText("剩余" + TimeUtils.formatDateTime(expire_time - currentTime));
                // The same pattern as in setTipInfo. The onTick(long) override updates the remaining
                // text, and onFinish() refetches the order once time runs out.
                mCountDownTimerRequotePrice = new CustomCountDownTimer(expire_time - currentTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        mTextRequotePriceDownTime.setText("剩余" + TimeUtils.formatDateTime(l));
                    }

                    @Override
                    public void onFinish() {
                        requestData(true);
                    }
                };
                mCountDownTimerRequotePrice.start();
            }
        }
    }

    /**
     * Rebuilds the bottom action row from scratch: every button is hidden, then each one is shown
     * by its own server flag, so several can be visible at once. It reads mSaleOrderInfo without a
     * null check, so sale info must be present when setDataToView reaches it.
     */
    private void setBottomButton() {
        mLayoutButtonProgress.setVisibility(View.GONE);
        mTextButtonCancel.setVisibility(View.GONE);
        mTextButtonSaleAgreement.setVisibility(View.GONE);
        mTextButtonRecycleAgreement.setVisibility(View.GONE);
        mTextButtonMoneyProgress.setVisibility(View.GONE);
        mTextButtonExpress.setVisibility(View.GONE);
        mTextButtonModifyInfo.setVisibility(View.GONE);
        if (mOrderDetail.isCan_check_timeline()) {
            mLayoutButtonProgress.setVisibility(View.VISIBLE);
        }
        // Either cancel flag shows the button. onClick then picks the dialog by checking
        // isIs_wait_express_cancel_sale first.
        if (mOrderDetail.isCan_cancel_sale() || mOrderDetail.isIs_wait_express_cancel_sale()) {
            mTextButtonCancel.setVisibility(View.VISIBLE);
        }
        if (mOrderDetail.isCan_check_sale_agreement()) {
            mTextButtonSaleAgreement.setVisibility(View.VISIBLE);
        }
        if (mOrderDetail.isCan_check_recycle_agreement()) {
            mTextButtonRecycleAgreement.setVisibility(View.VISIBLE);
        }
        if (mOrderDetail.isCan_check_fund_process()) {
            mTextButtonMoneyProgress.setVisibility(View.VISIBLE);
        }
        if (mOrderDetail.isCan_check_express()) {
            mTextButtonExpress.setVisibility(View.VISIBLE);
        }
        // A non-zero check_failed_type marks a failed check; zero or missing check info hides the
        // modify button. In the failure case, failed_desc also overwrites the header description
        // in red, after setHeadInfo has run.
        if (mSaleOrderInfo.getSale_check_info() != null && mSaleOrderInfo.getSale_check_info().getCheck_failed_type() != 0) {
            SaleOrderInfo.SaleCheckInfo sale_check_info = mSaleOrderInfo.getSale_check_info();
            if (sale_check_info != null && !TextUtils.isEmpty(sale_check_info.getRemark())) {
                tvRemarkDes.setText(sale_check_info.getRemark());
                tvRemarkDes.setVisibility(View.VISIBLE);
            } else {
                tvRemarkDes.setVisibility(View.GONE);
            }
            if (sale_check_info != null && !TextUtils.isEmpty(sale_check_info.getFailed_desc())) {
                mLayoutHeadTopDesc.setVisibility(View.VISIBLE);
                mTextHeadTopDesc.setText(sale_check_info.getFailed_desc());
                mTextHeadTopDesc.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.color_d12920));
            }
            // Resubmission takes priority over LOOKS_BAD, so a resubmittable failure shows the
            // modify-info label even when its type is LOOKS_BAD. modifyInfoOrRestore repeats the
            // same tests in the same order, so the label and the action stay in step.
            if (sale_check_info.isCan_resubmit()) {
                mTextButtonModifyInfo.setVisibility(View.VISIBLE);
                mTextButtonModifyInfo.setText("修改信息");
            } else if (sale_check_info.getCheck_failed_type() == SaleCheckFailedType.LOOKS_BAD.value) {
                mTextButtonModifyInfo.setText("去养护");
                mTextButtonModifyInfo.setVisibility(View.VISIBLE);
            } else {
                mTextButtonModifyInfo.setVisibility(View.GONE);
            }
        } else {
            mTextButtonModifyInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the reference-price card in one of two forms. Everything starts hidden, and nothing
     * shows while the user still has to confirm a price or once the order has sold or been
     * recycled. While selling, it shows a suggested-price row and a recycle-offer row; otherwise
     * it shows two arc gauges.
     */
    private void setReferPrice() {
        mReferPrice.setVisibility(View.GONE);
        mCancelConsignmentReferPrice.setVisibility(View.GONE);
        mInConsignmentReferPrice.setVisibility(View.GONE);
        mReferPriceConsignment.setVisibility(View.GONE);

        mViewLineReferPrice.setVisibility(View.GONE);
        mReferPriceRecovery.setVisibility(View.GONE);
        mTextPriceReferRecovery.setVisibility(View.INVISIBLE);
        mTextReferPriceStatus.setVisibility(View.INVISIBLE);
        mReferPricePlatformValuation.setVisibility(View.GONE);
        mReferPricePlatformLayout.setVisibility(View.GONE);
        mReferPriceConsignmentLayout.setVisibility(View.GONE);
        mTextReferSubsidyCoupon.setVisibility(View.GONE);
        if (mSaleOrderInfo == null || mSaleOrderInfo.getSale_quote_info() == null || mOrderDetail.isNeed_confirm_sale_price()) {
            return;
        }
        SaleQuoteInfo saleQuoteInfo = mSaleOrderInfo.getSale_quote_info();
        if (mSaleOrderInfo.getSale_finish_time() > 0 || mSaleOrderInfo.getRecycle_finish_time() > 0) {
            return;
        }
        if (mOrderDetail.isSelling()) {
            mInConsignmentReferPrice.setVisibility(View.VISIBLE);
            // Java binds && tighter than ||, so this reads as (suggested price > 0 and price can
            // decrease) or customer service can be contacted. The contact-service flag alone shows
            // the row and switches the button to the customer-service label, and onClick checks
            // that flag again.
            if (saleQuoteInfo.getSuggested_sale_price() > 0 && mOrderDetail.isCan_decrease_price() || mOrderDetail.getSale_order_info().isCan_contact_custom_service()) {
                mReferPriceConsignment.setVisibility(View.VISIBLE);
                mTextConsignmentReferPrice.setText("¥" + NumberFormatUtils.formatNumberRound(saleQuoteInfo.getSuggested_sale_price()));
                mTextConsignmentReferPriceHint.setText(saleQuoteInfo.getPrice_suggestion_summary());
                if (mOrderDetail.getSale_order_info().isCan_contact_custom_service()) {
                    mTextPriceReduc.setText("联系客服");
                } else {
                    mTextPriceReduc.setText("我要降价");
                }
            }
            // Same precedence: a positive recycle price counts only together with isCan_recycle,
            // but a re-quote in progress or finished shows the row on its own. The status text
            // then follows the re-quote state, and only the plain case shows the tappable recycle
            // button.
            if (saleQuoteInfo.getRecycle_price() > 0 && mOrderDetail.isCan_recycle()|| saleQuoteInfo.isIs_requoting_recycle() || saleQuoteInfo.isIs_requoted_recycle()) {
                // The divider appears only when the consignment row above is also visible, so it
                // always sits between two rows.
                mViewLineReferPrice.setVisibility(mReferPriceConsignment.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                mReferPriceRecovery.setVisibility(View.VISIBLE);
                mTextRecoveryPriceRefer.setText("¥" + NumberFormatUtils.formatNumberRound(saleQuoteInfo.getRecycle_price()));
                if (saleQuoteInfo.isIs_requoting_recycle()) {
                    mTextReferPriceStatus.setVisibility(View.VISIBLE);
                    mTextReferPriceStatus.setText("重新报价中...");
                } else if (saleQuoteInfo.isIs_requoted_recycle()) {
                    mTextReferPriceStatus.setVisibility(View.VISIBLE);
                    mTextReferPriceStatus.setText("报价完成，请确认");
                } else {
                    mTextPriceReferRecovery.setVisibility(View.VISIBLE);
                    mTextReferPriceStatus.setText("平台回收");
                }
            }
            // The outer card is shown only when at least one inner row became visible.
            if (mReferPriceConsignment.getVisibility() == View.VISIBLE || mReferPriceRecovery.getVisibility() == View.VISIBLE) {
                mReferPrice.setVisibility(View.VISIBLE);
            }
        } else {
            mCancelConsignmentReferPrice.setVisibility(View.VISIBLE);
            if (saleQuoteInfo.getRecycle_price() > 0) {
                mReferPricePlatformLayout.setVisibility(View.VISIBLE);
                mReferPricePlatformValuation.setVisibility(View.VISIBLE);
                // Prices are divided by 100 with integer division before scaling. A recycle price
                // of 123456 gives 1234, and 1234 / 0.7 = 1762.86, truncated to 1762, so the call
                // receives 1762 and 1234. The consignment gauge below does the same with 0.9: 1234
                // / 0.9 = 1371.1, which truncates to 1371.
                mReferPricePlatformValuation.setCurrentCount((int) (((saleQuoteInfo.getRecycle_price()) / 100) / 0.7), (saleQuoteInfo.getRecycle_price()) / 100, false);
            }
            if (saleQuoteInfo.getSale_price() > 0) {
                mReferPriceConsignmentLayout.setVisibility(View.VISIBLE);
                mReferPriceConsignmentValuation.setVisibility(View.VISIBLE);
                mReferPriceConsignmentValuation.setCurrentCount((int) (((saleQuoteInfo.getSale_price()) / 100) / 0.9), (saleQuoteInfo.getSale_price()) / 100, false);
            }
            if (mReferPricePlatformLayout.getVisibility() == View.VISIBLE || mReferPriceConsignmentLayout.getVisibility() == View.VISIBLE) {
                mReferPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills the order-info section: the id, the quoted and deal prices, refund details and a stack
     * of timestamp rows. It reads mSaleOrderInfo.getSale_quote_info() before any check, so sale
     * info must be present.
     */
    private void setBottomOrderInfo() {
        mConsignmentOrderRefundInfo.setVisibility(View.GONE);
        mLayoutTime.setVisibility(View.VISIBLE);
        // addTimeView appends rows, so the existing rows are cleared first; without this, every
        // refresh would duplicate them.
        mLayoutTime.removeAllViews();
        mTextOrderId.setText(mOrderDetail.getOrder_id());
        SaleQuoteInfo saleQuoteInfo = mSaleOrderInfo.getSale_quote_info();
        mLayoutQuotedPrice.setVisibility(View.GONE);
        mLayoutSubsidyCoupon.setVisibility(View.GONE);
        mLayoutDeal.setVisibility(View.GONE);
        // During a recycle appraisal that has a subtitle or a pending return, only the
        // appraisal-time row is shown. The method returns before the prices, the refund block and
        // the other times.
        if (mOrderDetail.getRecycle_appraisal_time() > 0 && (!TextUtils.isEmpty(mOrderDetail.getSale_appraisal_status_subtitle()) || mOrderDetail.isNeed_out())) {
            String time = TimeUtils.YYYYdMMdDD_HH_MM_SS(mOrderDetail.getRecycle_appraisal_time() * 1000L);
            addTimeView("鉴定时间", time);
            return;
        }
        // Prices are hidden while isSale_is_leaving is true. Selling or sold orders show the
        // consignment quote, and recycled orders show the recycle quote. A coupon fee appears as a
        // separate added amount.
        if (saleQuoteInfo != null && !mOrderDetail.isSale_is_leaving()) {
            if (mOrderDetail.isSelling() || mSaleOrderInfo.getSale_finish_time() > 0) {//寄卖报价
                mLayoutQuotedPrice.setVisibility(View.VISIBLE);
                mTextQuotedPriceName.setText("寄卖报价：");
                mTextQuotedPrice.setText("¥" + NumberFormatUtils.formatNumber(saleQuoteInfo.getSale_price()));
                if (mOrderDetail.getUsed_sale_coupone_fee() > 0) {
                    mLayoutSubsidyCoupon.setVisibility(View.VISIBLE);
                    mTextBottomSubsidyCoupon.setText("+¥" + NumberFormatUtils.formatNumber(mOrderDetail.getUsed_sale_coupone_fee()));
                }
                if (mSaleOrderInfo.getSale_finish_time() > 0) {
                    mLayoutDeal.setVisibility(View.VISIBLE);
                    // The deal price adds the coupon fee to the quote. For example, a sale price
                    // of 500000 with a coupon fee of 2000 shows formatNumber(502000).
                    mTextDealPrice.setText("¥" + NumberFormatUtils.formatNumber(saleQuoteInfo.getSale_price() + mOrderDetail.getUsed_sale_coupone_fee()));
                }
            } else if (mSaleOrderInfo.getRecycle_finish_time() > 0) {
                mLayoutQuotedPrice.setVisibility(View.VISIBLE);
                mLayoutDeal.setVisibility(View.VISIBLE);
                mTextQuotedPriceName.setText("回收报价：");
                mTextQuotedPrice.setText("¥" + NumberFormatUtils.formatNumber(saleQuoteInfo.getRecycle_price()));
                if (mOrderDetail.getUsed_sale_coupone_fee() > 0) {
                    mLayoutSubsidyCoupon.setVisibility(View.VISIBLE);
                    mTextBottomSubsidyCoupon.setText("+¥" + NumberFormatUtils.formatNumber(mOrderDetail.getUsed_sale_coupone_fee()));
                }
                // Unlike the sale branch, this branch always shows the deal row, because reaching
                // it means recycle_finish_time is set.
                mTextDealPrice.setText("¥" + NumberFormatUtils.formatNumber(saleQuoteInfo.getRecycle_price() + mOrderDetail.getUsed_sale_coupone_fee()));
            }
        }

        if (mRefundInfo != null) {
            mConsignmentOrderRefundInfo.setVisibility(View.VISIBLE);
            mTextOrderInfoRefundStatus.setText(mRefundInfo.getRefund_status_text());
            mTextOrderInfoRefundMoney.setText("¥" + NumberFormatUtils.formatNumberRound(mRefundInfo.getRefund_amount()));
            String path = "";
            // Only the ALIPAY and WECHAT channels get a label; any other channel value leaves the
            // refund path blank.
            if (mRefundInfo.getRefund_third_pay_channel() == ThirdPayChannel.ALIPAY.value()) {
                path = ThirdPayChannel.ALIPAY.getText();
            } else if (mRefundInfo.getRefund_third_pay_channel() == ThirdPayChannel.WECHAT.value()) {
                path = ThirdPayChannel.WECHAT.getText();
            }
            mTextOrderInfoRefundPath.setText(path);
        }

        // Rows are added in this order: valuation time, then either start-sale time or submit
        // time, then at most one closing time. Server times are in seconds and are multiplied by
        // 1000L before formatting; the L suffix makes the product a long.
        if (mValuationOrderInfo != null && mValuationOrderInfo.getValuation_time() > 0) {
            addTimeView("估值时间", TimeUtils.YYYYdMMdDD_HH_MM_SS(mValuationOrderInfo.getValuation_time() * 1000L));
        }
        if (mSaleOrderInfo != null) {
            if (mSaleOrderInfo.getStart_sale_time() > 0) {
                addTimeView("寄卖时间", TimeUtils.YYYYdMMdDD_HH_MM_SS(mSaleOrderInfo.getStart_sale_time() * 1000L));
            } else if (mOrderDetail.getCreate_time() > 0) {
                addTimeView("提交寄卖时间", TimeUtils.YYYYdMMdDD_HH_MM_SS(mOrderDetail.getCreate_time() * 1000L));
            }
        }
        // A cancellation time takes precedence. Otherwise the first that applies of sold, recycled
        // or store-delivery expiry is added, so at most one closing row appears.
        if (mCancelInfoBean != null && mCancelInfoBean.getCancel_time() > 0) {
            addTimeView("取消时间", TimeUtils.YYYYdMMdDD_HH_MM_SS(mCancelInfoBean.getCancel_time() * 1000L));
        } else {
            if (mSaleOrderInfo != null) {
                if (mSaleOrderInfo.getSale_finish_time() > 0) {
                    addTimeView("售出时间", TimeUtils.YYYYdMMdDD_HH_MM_SS(mSaleOrderInfo.getSale_finish_time() * 1000L));
                } else if (mSaleOrderInfo.getRecycle_finish_time() > 0) {
                    addTimeView("回收时间", TimeUtils.YYYYdMMdDD_HH_MM_SS(mSaleOrderInfo.getRecycle_finish_time() * 1000L));
                } else if (mSaleOrderInfo.getSend_express_info() != null && mSaleOrderInfo.getSend_express_info().getSale_shop_send_expire_time() > 0 && mSaleOrderInfo.isSale_shop_send_time_expire()) {
                    addTimeView("失效时间", TimeUtils.YYYYdMMdDD_HH_MM_SS(mSaleOrderInfo.getSend_express_info().getSale_shop_send_expire_time() * 1000L));
                }
            }
        }
    }

    /**
     * Renders the send and receive shipping blocks independently: either, both or neither may
     * appear, and mExpress shows if either does. Every sub-block starts hidden, so a refresh drops
     * blocks the server no longer sends.
     */
    private void setAddress() {
        mExpress.setVisibility(View.GONE);
        mExpressShunfeng.setVisibility(View.GONE);
        mSelfDeliverStore.setVisibility(View.GONE);
        mExpressSendAddress.setVisibility(View.GONE);
        if (mSaleOrderInfo != null) {
            if (mSaleOrderInfo.getSend_express_info() != null) {
                mExpress.setVisibility(View.VISIBLE);
                SaleExpressInfo saleExpressInfo = mSaleOrderInfo.getSend_express_info();
                // Mail pickup versus every other type. Any other type is treated as self-delivery
                // to a store and is shown only when a store is attached.
                if (saleExpressInfo.getSale_express_type() == SaleExpressType.EXPRESS.value()) {//邮寄
                    ExpressAddressesBean expressAddressesBean = saleExpressInfo.getAddress();
                    mExpressShunfeng.setVisibility(View.VISIBLE);
                    mSelfDeliverStore.setVisibility(View.GONE);
                    // On the mail branch the address is read directly, so mailed send info must
                    // carry one.
                    mTextExpressName.setText(expressAddressesBean.getContact_name());
                    mTextExpressPhone.setText(expressAddressesBean.getContact_phone());
                    // The parts are joined with single spaces: province A, city B, district C and
                    // detail D become "A B C D".
                    mTextExpressAddress.setText(expressAddressesBean.getProvince_name() + " " + expressAddressesBean.getCity_name() + " " + expressAddressesBean.getDistrict_name() + " " + expressAddressesBean.getDetail_address());
                    ExpressSendTime expressSendTime = saleExpressInfo.getExpress_send_time();
                    String expressTime = "";
                    // Without a pickup window the time text is blank. With one it reads day,
                    // start, dash, end; for example, day D from 09:00 to 18:00 gives "D
                    // 09:00-18:00".
                    if (expressSendTime != null) {
                        expressTime = expressSendTime.getDay() + " " + expressSendTime.getStart_time() + "-" + expressSendTime.getEnd_time();
                    }
                    mTextExpressSendTime.setText(expressTime);

                    // A zero declared value shows the no-insurance text, while a zero insurance
                    // fee hides the fee row entirely.
                    if (saleExpressInfo.getInsure_price() > 0) {
                        mTextExpressInsuredMoney.setText("¥" + NumberFormatUtils.formatNumber(saleExpressInfo.getInsure_price()));
                    } else {
                        mTextExpressInsuredMoney.setText("无");
                    }

                    if (saleExpressInfo.getInsure_fee() > 0) {
                        mExpressInsuredPrice.setVisibility(View.VISIBLE);
                        mTextExpressInsuredPrice.setText("¥" + NumberFormatUtils.formatNumber(saleExpressInfo.getInsure_fee()));
                    } else {
                        mExpressInsuredPrice.setVisibility(View.GONE);
                    }
                    if (mOrderDetail.isCan_reorder_express()) {//重新预约
                        mTextRetryReserve.setVisibility(View.VISIBLE);
                    } else {
                        mTextRetryReserve.setVisibility(View.GONE);
                    }
                } else {//自送
                    SaleShop saleShop = saleExpressInfo.getSale_shop();
                    if (saleShop != null) {
                        mSelfDeliverStore.setVisibility(View.VISIBLE);
                        mExpressShunfeng.setVisibility(View.GONE);
                        // The self-delivery date is stored in seconds and is formatted as a date
                        // only.
                        mTextSelfDeliverTime.setText(TimeUtils.YYYYMMDD(saleExpressInfo.getSale_shop_send_time() * 1000L));
                        mTextStoreName.setText(saleShop.getName());
                        mTextStoreAddress.setText(saleShop.getAddress());
                        mTextStoreBusinessHours.setText("营业时间：" + saleShop.getOpening_time());
                        // Cached for the call-store button, which passes it to contactStore.
                        storePhoneNumber = saleShop.getPhone();
                        mTextStoreTel.setText("联系电话：" + saleShop.getPhone());
                    }
                }
            }
            // If the receive block has no address, the name, phone and address texts keep whatever
            // an earlier render set. The prices in this block use formatNumberRound.
            if (mSaleOrderInfo.getRecv_express_info() != null) {
                mExpress.setVisibility(View.VISIBLE);
                SaleExpressInfo saleExpressInfo = mSaleOrderInfo.getRecv_express_info();
                mExpressSendAddress.setVisibility(View.VISIBLE);
                ExpressAddressesBean expressAddressesBean = saleExpressInfo.getAddress();
                if (expressAddressesBean != null) {
                    mTextExpressSendName.setText(expressAddressesBean.getContact_name());
                    mTextExpressSendPhone.setText(expressAddressesBean.getContact_phone());
                    mTextExpressSendAddress.setText(expressAddressesBean.getProvince_name() + " " + expressAddressesBean.getCity_name() + " " + expressAddressesBean.getDistrict_name() + " " + expressAddressesBean.getDetail_address());
                }
                if (saleExpressInfo.getInsure_price() > 0) {
                    mTextExpressSendInsuredMoney.setText("¥" + NumberFormatUtils.formatNumberRound(saleExpressInfo.getInsure_price()));
                } else {
                    mTextExpressSendInsuredMoney.setText("无");
                }
                if (saleExpressInfo.getInsure_fee() > 0) {
                    mExpressSendInsuredPrice.setVisibility(View.VISIBLE);
                    mTextExpressSendInsuredPrice.setText("¥" + NumberFormatUtils.formatNumberRound(saleExpressInfo.getInsure_fee()));
                } else {
                    mExpressSendInsuredPrice.setVisibility(View.GONE);
                }

                if (mOrderDetail.isCan_display_out_express()) {
                    mTextSendExpress.setVisibility(View.VISIBLE);
                } else {
                    mTextSendExpress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows the identification failure reason, except while a return is pending. In that case
     * setHeadInfo shows the reason in the header instead.
     */
    private void setQuotePriceFaile() {
        mIdentifyResult.setVisibility(View.GONE);
        if (mSaleOrderInfo != null && mSaleOrderInfo.getSale_quote_info() != null) {
            SaleQuoteInfo saleQuoteInfo = mSaleOrderInfo.getSale_quote_info();
            if (saleQuoteInfo.isFailed() && !mOrderDetail.isNeed_out()) {
                mIdentifyResult.setVisibility(View.VISIBLE);
                mTextIdentifyResult.setText(saleQuoteInfo.getFail_reason());
            }
        }
    }

    /**
     * Shows the payout account for the ALIPAY and BANK types. For any other type the block shows
     * with its earlier texts. The edit entry appears only while the order is selling.
     */
    private void setAccountReceivable() {
        mLayoutAccountReceivable.setVisibility(View.GONE);
        mLayoutEditAccount.setVisibility(View.GONE);
        if (mSaleOrderInfo != null && mSaleOrderInfo.getReceipt_account_info() != null) {
            SaleOrderInfo.ReceiptAccountInfo receiptAccountInfo = mSaleOrderInfo.getReceipt_account_info();
            mLayoutAccountReceivable.setVisibility(View.VISIBLE);
            if (receiptAccountInfo.getAccount_type() == ReceiptAccountType.ALIPAY.value()) {
                ReceiptAlipayAccount receiptAlipayAccount = receiptAccountInfo.getAlipay_account();
                if (receiptAlipayAccount != null) {
                    mTextAccountReceivableType.setText("账户类型：支付宝");
                    mTextAccountReceivableName.setText(receiptAlipayAccount.getName());
                    mTextAccountReceivable.setText(receiptAlipayAccount.getAlipay_login());
                }
            } else if (receiptAccountInfo.getAccount_type() == ReceiptAccountType.BANK.value()) {
                mTextAccountReceivableType.setText("账户类型：银行卡");
                ReceiptBankAccount receiptBankAccount = receiptAccountInfo.getBank_account();
                if (receiptBankAccount != null) {
                    mTextAccountReceivableName.setText(receiptBankAccount.getName());
                    mTextAccountReceivable.setText(receiptBankAccount.getCard_no() + "  " + receiptBankAccount.getBank_name());
                }
            }
            if (mOrderDetail.isSelling()) {
                mLayoutEditAccount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the price-choice panel only while the user must confirm a price. If recycling is
     * allowed and the recycle price is positive, fast recycle is the prominent offer and
     * consignment, when priced, is the secondary one. Otherwise consignment alone is offered, and
     * with neither price the panel stays hidden.
     */
    private void setValuationSalePrice() {
        mPlateFormConsignment.setVisibility(View.GONE);
        mLayoutSecondPrice.setVisibility(View.GONE);
        if (mOrderDetail.isNeed_confirm_sale_price()) {
            if (mSaleOrderInfo != null && mSaleOrderInfo.getSale_quote_info() != null) {
                mPlateFormConsignment.setVisibility(View.VISIBLE);
                SaleQuoteInfo saleQuteInfo = mSaleOrderInfo.getSale_quote_info();
                if (mOrderDetail.isCan_recycle() && saleQuteInfo.getRecycle_price() > 0) {//快速回收和寄卖
                    mTextProminentHint.setText(mRecycleSummary);
                    mTextProminentPrice.setText("极速回收价 ¥" + NumberFormatUtils.formatNumber(saleQuteInfo.getRecycle_price()));
                    mTextProminentBtnLabel.setVisibility(View.INVISIBLE);
                    mTextProminentButton.setText("极速回收");
                    if (saleQuteInfo.getSale_price() > 0) {
                        mLayoutSecondPrice.setVisibility(View.VISIBLE);
                        mTextSecondHint.setText(mSaleSummary);
                        // This row shows getSale_receive_fee(), while getSale_price() only decides
                        // whether the row appears.
                        mTextSecondPrice.setText("寄卖到手价 ¥" + NumberFormatUtils.formatNumber(saleQuteInfo.getSale_receive_fee()));
                        mTextSecondLabel.setVisibility(View.INVISIBLE);
                    }
                } else if (saleQuteInfo.getSale_price() > 0) {//只能寄卖
                    mLayoutSecondPrice.setVisibility(View.GONE);
                    mTextProminentButton.setText("我要寄卖");
                    mTextProminentHint.setText(mSaleSummary);
                    mTextProminentPrice.setText("寄卖到手价 ¥" + NumberFormatUtils.formatNumber(saleQuteInfo.getSale_receive_fee()));
                    mTextProminentBtnLabel.setVisibility(View.INVISIBLE);
                } else {
                    mPlateFormConsignment.setVisibility(View.GONE);
                }
                // The link explaining recycle versus sale appears only when both prices are
                // positive.
                if (saleQuteInfo.getRecycle_price() > 0 && saleQuteInfo.getSale_price() > 0) {
                    mLayoutAboutRecycleSale.setVisibility(View.VISIBLE);
                } else {
                    mLayoutAboutRecycleSale.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the item description. Optional attributes show only when present: condition and
     * accessories only for auto valuations, dial diameter and bag base length when positive, scarf
     * size when non-empty, and purchase year when positive. It then rebuilds the photo list and
     * the estimated price. Nothing here runs when the luxury object is null.
     */
    private void setLuxuryObjectDetail() {
        if (mValuationOrderLuxuryObject != null) {
            mTextConsignmentDetailType.setText("品类：" + mValuationOrderLuxuryObject.getPrimary_category_name());
            mTextConsignmentDetailBrand.setText("品牌：" + mValuationOrderLuxuryObject.getBrand_name());
            StringBuilder modelBuilder = new StringBuilder();
            // Style and model are joined with no separator, so style S and model M give "SM". When
            // both are empty, the style row is hidden.
            modelBuilder.append(!TextUtils.isEmpty(mValuationOrderLuxuryObject.getStyle_name()) ? mValuationOrderLuxuryObject.getStyle_name() : "");
            modelBuilder.append(!TextUtils.isEmpty(mValuationOrderLuxuryObject.getModel_name()) ? mValuationOrderLuxuryObject.getModel_name() : "");
            String model = modelBuilder.toString();
            if (!TextUtils.isEmpty(model)) {
                mTextConsignmentDetailStyle.setVisibility(View.VISIBLE);
                mTextConsignmentDetailStyle.setText("款式：" + model);
            } else {
                mTextConsignmentDetailStyle.setVisibility(View.GONE);
            }
            if (mOrderDetail.isIs_auto_valuation()) {
                mTextCondition.setVisibility(View.VISIBLE);
                mLayoutEnclosure.setVisibility(View.VISIBLE);
                mTextCondition.setText("成色：" + mValuationOrderLuxuryObject.getFiness_name());
                if (mValuationOrderLuxuryObject.getAccessories() != null && mValuationOrderLuxuryObject.getAccessories().size() > 0) {
                    String accessory = "";
                    for (String str : mValuationOrderLuxuryObject.getAccessories()) {
                        accessory = accessory + str + "、";
                    }
                    // Every accessory is followed by the list separator, then the last character
                    // is cut: A and B become "A、B、" and then "A、B". The size check above
                    // guarantees there is a character to remove.
                    accessory = accessory.substring(0, accessory.length() - 1);
                    mTextEnclosure.setText(accessory);
                } else {
                    mTextEnclosure.setText("无");
                }
            } else {
                mTextCondition.setVisibility(View.GONE);
                mLayoutEnclosure.setVisibility(View.GONE);
            }

            if (mValuationOrderLuxuryObject.getDial_diameter() > 0) {
                mTextClockDialSize.setVisibility(View.VISIBLE);
                String unit = "毫米(mm)";
                unit = unit.trim();
                mTextClockDialSize.setText("表盘直径：" + NumberFormatUtils.formatNumber(mValuationOrderLuxuryObject.getDial_diameter()).trim() + unit);
            } else {
                mTextClockDialSize.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mValuationOrderLuxuryObject.getScarf_size())) {
                mTextScarfLength.setVisibility(View.VISIBLE);
                mTextScarfLength.setText("尺寸" + mValuationOrderLuxuryObject.getScarf_size());
            } else {
                mTextScarfLength.setVisibility(View.GONE);
            }
            if (mValuationOrderLuxuryObject.getBag_base_len() > 0) {
                mTextBottomLength.setVisibility(View.VISIBLE);
                String unit = "CM";
                unit = unit.trim();
                mTextBottomLength.setText("包底长度：" + NumberFormatUtils.formatNumber(mValuationOrderLuxuryObject.getBag_base_len()).trim() + unit);
            } else {
                mTextBottomLength.setVisibility(View.GONE);
            }
            if (mValuationOrderLuxuryObject.getPurchase_year() > 0) {
                mTextBuyTime.setVisibility(View.VISIBLE);
                mTextBuyTime.setText("购买时间：" + mValuationOrderLuxuryObject.getPurchase_year() + "年");
            } else {
                mTextBuyTime.setVisibility(View.GONE);
            }

            String remark = mOrderDetail.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                mTextConsignmentDetailRemarks.setVisibility(View.VISIBLE);
                mTextConsignmentDetailRemarks.setText("备注：" + remark);
            } else {
                mTextConsignmentDetailRemarks.setVisibility(View.GONE);
            }
            // Rebuilds mValuationSaleImages and mImageUrl. showMsgOrderWindow and the price
            // dialogs rely on mImageUrl being set here first.
            queryImageData(mValuationOrderLuxuryObject);

            mTextConsignmentDetailEvaluatePrice.setVisibility(View.GONE);
            mArticleEvaluateHint.setVisibility(View.GONE);
            // The estimated-price row appears only for a positive valuation price.
            if (mValuationOrderInfo != null && mValuationOrderInfo.getPrice() > 0) {//估值订单的预估价格
                mTextConsignmentDetailEvaluatePrice.setVisibility(View.VISIBLE);
                mArticleEvaluateHint.setVisibility(View.VISIBLE);
                mTextConsignmentDetailEvaluatePrice.setText("预估价格：¥" + NumberFormatUtils.formatNumberRound(mValuationOrderInfo.getPrice()));
            }
        }

    }

    /**
     * Flattens the nested parts into one list with one entry per URL, each tagged with its part
     * name and id. Parts that are null or have no URL list are skipped. The adapter receives the
     * same list instance every time.
     */
    private void queryImageData(ValuationOrderLuxuryObject valuationOrderLuxuryObject) {
        mValuationSaleImages.clear();
        List<ValuationOrderImage> imageList = valuationOrderLuxuryObject.getImage_urls();
        if (imageList != null && imageList.size() > 0) {
            for (int m = 0; m < imageList.size(); m++) {
                ValuationOrderImage orderImage = imageList.get(m);
                if (orderImage != null && orderImage.getImage_urls() != null) {
                    List<String> strings = orderImage.getImage_urls();
                    for (int index = 0; index < strings.size(); index++) {
                        String url = strings.get(index);
                        ValuationSaleImage valuationSaleImage = new ValuationSaleImage();
                        valuationSaleImage.setPart_name(orderImage.getPart_name());
                        valuationSaleImage.setPart_id(orderImage.getPart_id());
                        valuationSaleImage.setImage_url(url);
                        mValuationSaleImages.add(valuationSaleImage);
                        // Only the first URL of the first part becomes mImageUrl. If that part is
                        // null or empty, the field keeps its earlier value.
                        if (m == 0 && index == 0) {
                            mImageUrl = url;
                        }
                    }
                }
            }

        }
        mImageAdapter.upDate(mValuationSaleImages);
    }

    /**
     * Builds the header. The status text and colour are always set, then one description is chosen
     * by the first matching case: delivering with send info, authenticating, pending return,
     * selling or sold, under appraisal, and finally store-delivery expiry. Each earlier case
     * returns, so a later case never overwrites it.
     */
    private void setHeadInfo() {
        // Stops a payout countdown left from the previous render, since recyclerValuationComplete
        // may start a new one below.
        if (mCountDownTimer != null) {
            mCountDownTimer.stop();
        }
        mTvFinalPrice.setVisibility(View.GONE);
        mLayoutHeadTopDesc.setVisibility(View.GONE);
        mTextConsignmentDayCount.setVisibility(View.GONE);
        mTextConfirmSend.setVisibility(View.GONE);
        mTextSubsidyCoupon.setVisibility(View.GONE);
        mTextHeadDealPrice.setVisibility(View.GONE);
        mTextHeadTopStatus.setText(mOrderDetail.getOrder_status_text());
        mTvFinalPrice.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mOrderDetail.getOrder_status_desc())) {
            mTextOrderStatusDesc.setVisibility(View.VISIBLE);
            mTextOrderStatusDesc.setText(mOrderDetail.getOrder_status_desc());
        } else {
            mTextOrderStatusDesc.setVisibility(View.GONE);
        }
        ColorUtil.setTextColor(mTextHeadTopStatus, mOrderDetail.getOrder_status_text_color());
        if (mSaleOrderInfo != null) {
            SaleQuoteInfo quoteInfo = mSaleOrderInfo.getSale_quote_info();
            // Delivering without send info does not return; it falls through to the later cases.
            if (mSaleOrderInfo.isIs_delivering()) {
                if (mSaleOrderInfo.getSend_express_info() != null) {
                    mLayoutHeadTopDesc.setVisibility(View.VISIBLE);
                    SaleExpressInfo replyExpressInfo = mSaleOrderInfo.getSend_express_info();
                    if (replyExpressInfo.getSale_express_type() == SaleExpressType.EXPRESS.value()) {//邮寄
                        ExpressSendTime expressSendTime = replyExpressInfo.getExpress_send_time();
                        String expressTime = "";
                        if (expressSendTime != null) {
                            expressTime = expressSendTime.getDay() + " " + expressSendTime.getStart_time() + "-" + expressSendTime.getEnd_time();
                        }
                        mTextHeadTopDesc.setText("取件时间：" + expressTime);
                    } else {//自送
                        mTextHeadTopDesc.setText("自送时间：" + TimeUtils.YYYYMMDD(replyExpressInfo.getSale_shop_send_time() * 1000L));
                    }
                    mTextHeadTopDesc.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.color_f19722));
                    return;
                }
            } else if (mSaleOrderInfo.isIs_authenticating()) {
                mLayoutHeadTopDesc.setVisibility(View.VISIBLE);
                mTextHeadTopDesc.setText(quotingSummary);
                mTextHeadTopDesc.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.color_f19722));
                return;
            }

            if (quoteInfo != null) {
                if (mOrderDetail.isNeed_out()) {
                    if (!TextUtils.isEmpty(quoteInfo.getFail_reason())) {
                        mLayoutHeadTopDesc.setVisibility(View.VISIBLE);
                        mTextHeadTopDesc.setText(quoteInfo.getFail_reason());
                        mTextHeadTopDesc.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.color_d12920));
                    }
                    // The confirm-send button appears even when there is no fail reason to show.
                    mTextConfirmSend.setVisibility(View.VISIBLE);
                    return;
                } else if (mOrderDetail.isSelling() || mSaleOrderInfo.getSale_finish_time() > 0) {//寄卖中
                    mLayoutHeadTopDesc.setVisibility(View.VISIBLE);
                    mTextHeadTopDesc.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.color_333333));
                    if (mOrderDetail.isSelling()) {
                        mTextHeadTopDesc.setText("寄卖价：¥" + NumberFormatUtils.formatNumber(quoteInfo.getSale_price()));
                        if (mOrderDetail.getUsed_sale_coupone_fee() > 0) {
                            mTextSubsidyCoupon.setVisibility(View.GONE);
                            mTextSubsidyCoupon.setText("+¥" + NumberFormatUtils.formatNumberRound(mOrderDetail.getUsed_sale_coupone_fee()));
                        }
                        if (quoteInfo.getSale_receive_fee() > 0) {
                            mTvFinalPrice.setVisibility(View.VISIBLE);
                            mTvFinalPrice.setText("最终到手价：¥" + NumberFormatUtils.formatNumber(quoteInfo.getSale_receive_fee()));
                        }
                    } else if (mSaleOrderInfo.getSale_finish_time() > 0) {
                        mTextHeadTopDesc.setText("成交价：¥" + NumberFormatUtils.formatNumber(quoteInfo.getSale_price() + mOrderDetail.getUsed_sale_coupone_fee()));
                        if (quoteInfo.getSale_receive_fee() > 0) {
                            mTvFinalPrice.setVisibility(View.VISIBLE);
                            mTvFinalPrice.setText("最终到手价：¥" + NumberFormatUtils.formatNumber(quoteInfo.getSale_receive_fee()));
                        }
                    }
                    // Sale days show only when positive; 12, for example, fills the duration text
                    // with 12 and the day unit.
                    if (mSaleOrderInfo.getSale_days() > 0) {
                        mTextConsignmentDayCount.setVisibility(View.VISIBLE);
                        String dayCountStr = "在线寄卖时长：" + mSaleOrderInfo.getSale_days() + "天";
                        mTextConsignmentDayCount.setText(dayCountStr);
                        mTextConsignmentDayCount.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.bwg_666666));
                    }
                    return;
                } else {
                    // Appraisal case. A server subtitle is shown in grey; without one,
                    // recyclerValuationComplete renders the payout countdown and the deal price.
                    if (mOrderDetail.getRecycle_appraisal_time() > 0) {
                        String statusSubtitle = mOrderDetail.getSale_appraisal_status_subtitle();
                        if (!TextUtils.isEmpty(statusSubtitle)) {
                            mLayoutHeadTopDesc.setVisibility(View.VISIBLE);
                            mTextHeadTopDesc.setText(statusSubtitle);
                            mTextHeadTopDesc.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.color_999999));
                        } else {
                            recyclerValuationComplete(quoteInfo);
                        }
                        return;
                    }
                }
            }

            // Reached only when no earlier case returned. An expired store delivery shows the
            // server's reason in red.
            if (mSaleOrderInfo.isSale_shop_send_time_expire()) {
                SaleExpressInfo replyExpressInfo = mSaleOrderInfo.getSend_express_info();
                if (replyExpressInfo != null) {
                    mLayoutHeadTopDesc.setVisibility(View.VISIBLE);
                    mTextHeadTopDesc.setText(replyExpressInfo.getExpire_reason());
                    mTextHeadTopDesc.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.color_d12920));
                }
            }
        }
    }

    /**
     * Assigned only in recyclerValuationComplete. onDestroy calls stop() on it if it is non-null.
     */
    private CustomCountDownTimer mCountDownTimer;

    /**
     * Header for a finished recycle appraisal that has no subtitle. The fail reason is written
     * first, but the description stays hidden unless the payout time lies in the future; in that
     * case the countdown text replaces it.
     */
    private void recyclerValuationComplete(SaleQuoteInfo quoteInfo) {
        mTextHeadTopDesc.setText(quoteInfo.getFail_reason());
        mTextHeadTopDesc.setTextColor(ContextCompat.getColor(this, R.color.color_d12920));
        // settlement is sale_appraisal_time in milliseconds. A zero time fails the settlement > 0
        // test, so no countdown starts. With 3600 s left, time is 3600000 ms and ticks once per
        // second.
        long settlement = mOrderDetail.getSale_appraisal_time() * 1000L;
        long currentTime = NTPTime.currentTimeMillis();
        long time = settlement - currentTime;
        if (settlement > 0 && settlement > currentTime) {
            mLayoutHeadTopDesc.setVisibility(View.VISIBLE);
            mTextHeadTopDesc.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.color_d12920));
            mTextHeadTopDesc.setText("将于" + TimeUtils.formatDateTime(time) + "内为您打款");
            // The onTick(long) override below checks mTextHeadTopDesc for null before writing.
            // onFinish() refetches the order.
            mCountDownTimer = new CustomCountDownTimer(time, 1000) {

                @Override
                public void onTick(long l) {
                    if (mTextHeadTopDesc != null) {
                        mTextHeadTopDesc.setText("将于" + TimeUtils.formatDateTime(l) + "内为您打款");
                    }
                }

                @Override
                public void onFinish() {
                    requestData(true);
                }
            };
            mCountDownTimer.start();
        }
        // The day-count view is reused here for the server's unpaid note, overriding the hidden
        // state set earlier in setHeadInfo.
        if (!TextUtils.isEmpty(mOrderDetail.getSale_unpaid_content())) {
            mTextConsignmentDayCount.setVisibility(View.VISIBLE);
            mTextConsignmentDayCount.setText(mOrderDetail.getSale_unpaid_content());
        } else {
            mTextConsignmentDayCount.setVisibility(View.GONE);
        }
        // The deal price is the recycle price plus the coupon fee, hidden while isSale_is_leaving
        // is true.
        if (!mOrderDetail.isSale_is_leaving()) {
            mTextHeadDealPrice.setVisibility(View.VISIBLE);
            mTextHeadDealPrice.setText("成交价：¥" + NumberFormatUtils.formatNumber(quoteInfo.getRecycle_price() + mOrderDetail.getUsed_sale_coupone_fee()));
        }
    }

    /**
     * Builds one label-and-value row at runtime: a horizontal LinearLayout with a 15 bottom
     * margin, holding the label at its natural width and the value taking the rest of the row,
     * right-aligned. Rows stack inside mLayoutTime in call order.
     */
    private void addTimeView(String conText, String content) {
        LinearLayout timeLayout = new LinearLayout(this);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DisplayUtils.getPixel(this, 15);
        timeLayout.setLayoutParams(params);
        TextView contextView = new TextView(this);
        contextView.setText(conText);
        contextView.setTextSize(14);
        contextView.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.bwg_333333));

        TextView textView = new TextView(this);
        ViewGroup.LayoutParams viewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(viewParams);
        textView.setText(content);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(ConsignmentOrderDetailActivity.this, R.color.bwg_333333));
        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        timeLayout.addView(contextView);
        timeLayout.addView(textView);
        mLayoutTime.addView(timeLayout);
    }

    /**
     * Chooses at most one top tip, by priority: a store-delivery deadline countdown, then a
     * price-adjustment countdown, then a static promotion tip. The timer is stopped and all tip
     * views are hidden first, so a refresh that matches no case clears the banner.
     */
    private void setTipInfo() {
        if (mTipCountDownTimer != null) {
            mTipCountDownTimer.stop();
        }
        mLayoutTip.setVisibility(View.GONE);
        mImageTipArrow.setVisibility(View.GONE);
        mTextActionTip.setVisibility(View.GONE);
        // Reset on every render; only the bargain branch below sets it back to true.
        isModifyPrice = false;
        long current = NTPTime.currentTimeMillis();
        if (mSaleOrderInfo != null && mSaleOrderInfo.isIs_delivering()) {
            SaleExpressInfo expressInfo = mSaleOrderInfo.getSend_express_info();
            // Applies only to store self-delivery, and only after the scheduled delivery time has
            // passed but before the expiry. With the expiry 2 hours away, timeDiff is 7200000 ms.
            // Otherwise control moves on to the bargain check.
            if (expressInfo != null && expressInfo.getSale_express_type() == SaleExpressType.SHOP.value()) {
                if (current > expressInfo.getSale_shop_send_time() * 1000L) {
                    long timeDiff = expressInfo.getSale_shop_send_expire_time() * 1000L - current;
                    if (timeDiff > 0) {
                        mLayoutTip.setVisibility(View.VISIBLE);
                        mTextTip.setText("请在" + TimeUtils.formatDateTime(timeDiff) + "内送往门店，超时订单自动失效");
                        // In the anonymous CustomCountDownTimer below, the onTick(long) override
                        // rewrites the remaining-time text with the value it receives, and the
                        // onFinish() override refetches the order. start() is called right after
                        // construction.
                        mTipCountDownTimer = new CustomCountDownTimer(timeDiff, 1000) {

                            @Override
                            public void onTick(long l) {
                                if (mTextTip != null) {
                                    mTextTip.setText("请在" + TimeUtils.formatDateTime(l) + "内送往门店，超时订单自动失效");
                                }
                            }

                            @Override
                            public void onFinish() {
                                requestData(true);
                            }
                        };
                        mTipCountDownTimer.start();
                        return;
                    }
                }
            }
        }
        // A bargain still inside its expiry shows the tappable tip with the arrow. An expired or
        // missing bargain falls through to the promotion tip.
        if (mSaleBargain != null) {
            long timeDiff = mSaleBargain.getExpire_time() * 1000L - current;
            if (timeDiff > 0) {
                mLayoutTip.setVisibility(View.VISIBLE);
                mImageTipArrow.setVisibility(View.VISIBLE);
                mTextTip.setText("调价申请：剩余" + TimeUtils.formatDateTime(timeDiff) + "，请尽快确认");
                mTipCountDownTimer = new CustomCountDownTimer(timeDiff, 1000) {

                    @Override
                    public void onTick(long l) {
                        if (mTextTip != null) {
                            mTextTip.setText("调价申请：剩余" + TimeUtils.formatDateTime(l) + "，请尽快确认");
                        }
                    }

                    @Override
                    public void onFinish() {
                        requestData(true);
                    }
                };
                mTipCountDownTimer.start();
                isModifyPrice = true;
                return;
            }
        }
        // The promotion tip uses a separate view and has no countdown.
        if (!TextUtils.isEmpty(mOrderDetail.getPromotion_tip())) {
            mTextActionTip.setVisibility(View.VISIBLE);
            mTextActionTip.setText(mOrderDetail.getPromotion_tip());
        }

    }

    /**
     * Written by both tip countdowns in setTipInfo, whose onTick methods check it for null.
     */
    @BindView(R.id.tv_tip)
    TextView mTextTip;
    @BindView(R.id.tv_call_store)
    TextView mTextCallStore;
    @BindView(R.id.tv_article_brand)
    TextView mTextConsignmentDetailBrand;
    @BindView(R.id.tv_article_type)
    TextView mTextConsignmentDetailType;
    @BindView(R.id.tv_article_style)
    TextView mTextConsignmentDetailStyle;
    @BindView(R.id.tv_article_remarks)
    TextView mTextConsignmentDetailRemarks;

    /**
     * Applies button backgrounds once: setDefaultBlackRadiusBg for most buttons, and
     * setDefaultRadiusBg with an explicit colour for the recycle and modify-info buttons.
     */
    private void initButtonBg() {
        Selector.setDefaultBlackRadiusBg(mTextPriceReduc);//降价
        Selector.setDefaultRadiusBg(mTextPriceReferRecovery, ContextCompat.getColor(this, R.color.color_f19722));
        Selector.setDefaultBlackRadiusBg(mTextCallStore);//打电话
        Selector.setDefaultBlackRadiusBg(mTextButtonCancel);//取消
        Selector.setDefaultBlackRadiusBg(mTextButtonSaleAgreement);//寄卖
        Selector.setDefaultBlackRadiusBg(mTextButtonRecycleAgreement);//回收
        Selector.setDefaultBlackRadiusBg(mTextButtonMoneyProgress);
        Selector.setDefaultBlackRadiusBg(mTextButtonExpress);//快递
        Selector.setDefaultBlackRadiusBg(mTextSendExpress);
        Selector.setDefaultRadiusBg(mTextButtonModifyInfo, ContextCompat.getColor(this, R.color.color_e32100));//修改信息
    }

    private void initHintText() {
        //快速回收 重新报价 价格提示语
        mTextRequotePriceHint.setText(mRecycleSummary);
        //快速回收 平台回收 价格提示语
        mTextRecoveryPriceReferHint.setText(mRecycleSummary);
        //快速回收 平台回收 价格提示语
        mTextReferPlatformHintText.setText(mRecycleSummary);
        mTextReferConsignmentHintText.setText(mSaleSummary);
        mTextDetailEvaluateHint.setText(mValuationPriceRemainDer);
    }

    /**
     * Makes both gauges squares of mSingleViewWidth and sets their arc colours. initView must
     * compute that width before calling this.
     */
    private void initInConsignmentView() {
        ViewGroup.LayoutParams params = mReferPricePlatformValuation.getLayoutParams();
        params.width = mSingleViewWidth;
        params.height = mSingleViewWidth;
        mReferPricePlatformValuation.setLayoutParams(params);
        mReferPricePlatformValuation.getArcView().setArcColors(mPlateFormColor);

        ViewGroup.LayoutParams params2 = mReferPriceConsignmentValuation.getLayoutParams();
        params2.width = mSingleViewWidth;
        params2.height = mSingleViewWidth;
        mReferPriceConsignmentValuation.setLayoutParams(params2);
        mReferPriceConsignmentValuation.getArcView().setArcColors(mConsignmentColor);
    }

    /**
     * The devaluation text is the remainder prefix followed directly by the depreciation rate,
     * with no separator.
     */
    private void initDevalue() {
        mTextReferPriceValuation.setText(saleDevaluationRemainder + depreciationRate);
    }

    /**
     * ButterKnife wires every listed id to this one method; ids not in the list never reach it.
     */
    @OnClick({R.id.ll_tip, R.id.tv_price_reduc, R.id.tv_price_refer_recovery, R.id.tv_call_store, R.id.tv_button_cancel,
            R.id.tv_button_sale_agreement, R.id.tv_button_recycle_agreement, R.id.tv_button_money_progress, R.id.ll_second_button,
            R.id.tv_requote_price_button, R.id.tv_prominent_button, R.id.tv_confirm_send, R.id.ll_edit_account,
            R.id.tv_button_express, R.id.tv_button_send_express, R.id.ll_continue_button, R.id.ll_about_recycle_sale,
            R.id.ll_button_progress, R.id.tv_button_modify_info, R.id.tv_retry_reserve})
    public void onClick(View view) {
        // QuickClickUtils.isCanClick throttles repeated taps, and a rejected tap is dropped
        // silently.
        if (QuickClickUtils.isCanClick()) {
            switch (view.getId()) {
                case R.id.tv_price_reduc://降价
                    // Mirrors the label set in setReferPrice: contact-service orders open customer
                    // service, and all others log an event and open the cut-price dialog.
                    if (mOrderDetail.getSale_order_info().isCan_contact_custom_service()) {
                        ServiceUtil.getInstance().showService(this, "寄卖订单详情页");
                    } else {
                        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0198);
                        if (mSaleOrderHandler != null) {
                            mSaleOrderHandler.showCutPriceDialog(ConsignmentOrderDetailActivity.this, getSupportFragmentManager(), mOrderDetail.getOrder_id(), mSaleOrderInfo.getSale_quote_info(), mImageUrl, successRateIncrease,
                                    mSaleOrderInfo.getSale_agreement_url(), mOrderDetail.getUsed_sale_coupone_fee());
                        }
                    }
                    break;
                case R.id.tv_price_refer_recovery:
                    // The re-quote dialog is given the previous recycle price from
                    // getOld_recycle_price.
                    showReQuoteDialog(mSaleOrderInfo.getSale_quote_info().getOld_recycle_price());
                    break;
                case R.id.tv_call_store://给寄卖门店打电话
                    contactStore(storePhoneNumber);
                    break;
                case R.id.tv_button_cancel://取消订单
                    // The wait-for-express case is checked first, so an order with both flags goes
                    // to the refund-reason flow rather than the plain cancel dialog.
                    if (mOrderDetail.isIs_wait_express_cancel_sale()) {
                        showWaitExpressCancelSale();
                    } else if (mOrderDetail.isCan_cancel_sale()) {
                        showCancelSaleDialog();
                    }
                    break;
                case R.id.tv_button_sale_agreement://寄卖协议
                    Log.i("dev", mSaleOrderInfo.getSale_agreement_url());
                    DialogUtils.showWebViewDialog(getSupportFragmentManager(), "寄卖协议", mSaleOrderInfo.getSale_agreement_url(), "consignment_order_detail_activity");
                    break;
                case R.id.tv_button_recycle_agreement://回收协议
                    DialogUtils.showWebViewDialog(getSupportFragmentManager(), "回收协议", mSaleOrderInfo.getRecycle_agreement_url(), "consignment_order_detail_activity");
                    break;
                case R.id.ll_edit_account://修改收款帐户
                    showReceiptAccountDialog(editType);
                    break;
                case R.id.tv_button_money_progress://收款进度
                    if (mOrderDetail.isCan_check_fund_process()) {
                        shwoReceiptProgressDialog();
                    }
                    break;
                case R.id.tv_requote_price_button:
                    // If recycling can happen immediately, the recycle agreement opens with
                    // SALE_TO_RECYCLER_TYPE; otherwise the re-quote dialog is offered.
                    if (mOrderDetail.isCan_recycle_immediately()) {
                        toRecycleAgreement(mSaleOrderInfo.getRecycle_agreement_url(), AgreementType.SALE_TO_RECYCLER_TYPE.value);
                    } else {
                        showReQuoteDialog(mSaleOrderInfo.getSale_quote_info().getOld_recycle_price());
                    }
                    break;
                case R.id.tv_prominent_button:
                    // Uses the same test as setValuationSalePrice, so the action matches the
                    // prominent label that was shown.
                    if (mOrderDetail.isCan_recycle() && mSaleOrderInfo.getSale_quote_info().getRecycle_price() > 0) {//极速回收
                        toRecycleAgreement(mSaleOrderInfo.getRecycle_agreement_url(), AgreementType.RECYCLER_TYPE.value);
                    } else {
                        StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0449);
                        toSaleAgreement(mSaleOrderInfo.getSale_agreement_url(), AgreementType.SALE_TYPE.value);
                    }
                    break;
                case R.id.tv_confirm_send:
                    showConfirmSendInfoDialog(faileSendType, false, "");
                    break;
                case R.id.ll_second_button:
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0449);
                    toSaleAgreement(mSaleOrderInfo.getSale_agreement_url(), AgreementType.SALE_TYPE.value);
                    break;
                case R.id.tv_button_express:
                // Both express buttons open the same tracking page for this order.
                case R.id.tv_button_send_express:
                    Intent intent = new Intent(ConsignmentOrderDetailActivity.this, ExpressInfoActivity.class);
                    intent.putExtra("order_id", mOrderDetail.getOrder_id());
                    startActivity(intent);
                    break;
                case R.id.ll_continue_button:
                    showContinueSaleDialog();
                    break;
                case R.id.ll_about_recycle_sale:
                    showAboutRecycleSale();
                    break;
                case R.id.ll_button_progress:
                    checkShopSatus(view);
                    break;
                case R.id.ll_tip:
                    // The tip banner is always clickable but acts only while a bargain is live.
                    if (isModifyPrice) {
                        showAdjustPriceDialog();
                    }
                    break;
                case R.id.tv_button_modify_info:
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0448);
                    modifyInfoOrRestore();
                    break;
                case R.id.tv_retry_reserve:
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0451);
                    // Passes mOrderID and the SALE ordinal. onRefreshData refreshes when a
                    // ReOrderExpressEvent with that same ordinal arrives.
                    ReExpressAcrivity.tojumpReExpressPage(this, ReExpressType.SALE.ordinal(), mOrderID);
                default:
                    break;
            }

        }
    }

    /**
     * Repeats the tests in setBottomButton, so the button does what its label says. Resubmittable
     * failures reopen the submit form prefilled from the current item, LOOKS_BAD failures open the
     * care flow with the RESTORE order type, and anything else does nothing.
     */
    private void modifyInfoOrRestore() {
        if (mSaleOrderInfo.getSale_check_info() != null && mSaleOrderInfo.getSale_check_info().getCheck_failed_type() != 0) {
            SaleOrderInfo.SaleCheckInfo sale_check_info = mSaleOrderInfo.getSale_check_info();
            if (sale_check_info.isCan_resubmit()) {
                ValuationPrimaryCategory category = new ValuationPrimaryCategory();
                ValuationSaleBrand brand = new ValuationSaleBrand();
                ValuationSaleStyle style = new ValuationSaleStyle();
                ValuationOrderLuxuryObject luxuryObject = null;
                // The luxury object is used only when getLuxury_object() is non-null, though its
                // values are taken from getValuation_order_luxury_object(). Otherwise the
                // category, brand and style go to the form empty.
                if (mOrderDetail.getLuxury_object() != null) {
                    luxuryObject = mOrderDetail.getValuation_order_luxury_object();
                }
                if (luxuryObject != null) {
                    style.setName(luxuryObject.getStyle_name());
                    style.setStyle_id(luxuryObject.getStyle_id());
                    style.setNeed_dial_diameter(luxuryObject.isNeed_dial_diameter());
                    style.setParts(luxuryObject.getImage_parts());
                    brand.setBrand_id("" + luxuryObject.getBrand_id());
                    brand.setChinese_name(luxuryObject.getBrand_chinese_name());
                    brand.setName(luxuryObject.getBrand_name());
                    category.setPrimary_category_id("" + luxuryObject.getPrimary_category_id());
                    category.setName(luxuryObject.getPrimary_category_name());
                    category.setImage_url(luxuryObject.getCategory_image_url());
                    category.setStyle_list_layout(luxuryObject.getStyle_list_layout());
                }
                RecycleSaleModel model = new RecycleSaleModel();
                // Only MISSING_INFO failures pass the current first photo to the form.
                if (sale_check_info.getCheck_failed_type() == SaleCheckFailedType.MISSING_INFO.value) {
                    model.setImageURL(mImageUrl);
                }
                model.setValuationPrimaryCategory(category);
                model.setValuationSaleBrand(brand);
                model.setValuationSaleStyle(style);
                model.setSaleOrderId(mOrderDetail.getOrder_id());
                model.setExpectedPrice(mSaleOrderInfo.getUser_expected_price());
                model.setNeedExpectedPrice(true);
                model.setNeedExamine(true);
                UrlJumpPageUtils.getInstance().toJumpSaleSubmit(this, model);
            } else {
                if (sale_check_info.getCheck_failed_type() == SaleCheckFailedType.LOOKS_BAD.value) {
                    Intent intent = new Intent(this, WashTypeActivity.class);
                    intent.putExtra("order_type", OrderType.RESTORE.value());
                    intent.putExtra("order_id", mOrderDetail.getOrder_id());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Cancel flow while waiting for pickup. A reason dialog opens with the refund reasons and,
     * when send info exists, the insurance fee as the refund amount. Picking a reason submits the
     * cancel request directly, with no send-info step.
     */
    private void showWaitExpressCancelSale() {
        CancelSaleDialog cancelSaleDialog = new CancelSaleDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CancelSaleDialog.REFUND_REASON, mOrderDetail.getRefund_reason_list());
        if (mSaleOrderInfo.getSend_express_info() != null) {
            // A fee of zero or less is sent as "0"; a positive fee is formatted, for example
            // formatNumber(1500). Without send info, no amount is put in the bundle.
            int refundAmount = mSaleOrderInfo.getSend_express_info().getInsure_fee();
            if (refundAmount <= 0) {
                bundle.putString(CancelSaleDialog.REFUND_AMOUNT, "0");
            } else {
                bundle.putString(CancelSaleDialog.REFUND_AMOUNT, NumberFormatUtils.formatNumber(refundAmount));
            }
        }
        cancelSaleDialog.setArguments(bundle);
        cancelSaleDialog.show(getSupportFragmentManager(), "refundDialog");
        cancelSaleDialog.setOnCallBack(new ApplyRefundDialog.OnCallBack() {
            @Override
            public void onCallBack(String reasonId) {
                cancelSaleDialog.dismiss();
                commitApplyRefund(reasonId);
            }
        });
    }

    /**
     * Cancels the sale with no express info. If an insurance fee was paid, success opens a
     * blocking dialog whose button refreshes; otherwise a toast shows and the page refreshes at
     * once. A server message always replaces the built-in default text.
     */
    private void commitApplyRefund(String reasonId) {
        APIJob job = new APIJob<>(APIHelper.cancelSaleSendAddress(mOrderID, null, reasonId));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new rx.functions.Action1<MessageModel>() {
            @Override
            public void call(MessageModel messageModel) {
                String message = "";
                if (messageModel != null) {
                    message = messageModel.getMessage();
                }
                if (mSaleOrderInfo.getSend_express_info() != null && mSaleOrderInfo.getSend_express_info().getInsure_fee() > 0) {
                    if (TextUtils.isEmpty(message)) {
                        message = "包大师将在7个工作日内审核，\n请耐心等待";
                    }
                    applyRefundSuccess(message);
                } else {
                    if (TextUtils.isEmpty(message)) {
                        message = "寄卖订单已取消";
                    }
                    MyToast.makeText(ConsignmentOrderDetailActivity.this, message).show();
                    requestData(true);
                    // Other screens listening for RefreshSaleEvent reload too. This activity's own
                    // onRefreshData(RefreshSaleEvent) subscribes to the same event, so while it is
                    // registered it requests the order once more.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSaleEvent());
                }
            }

        }).execute();
    }

    /**
     * Not cancelable, so the confirm button is the only way out; it also refreshes and broadcasts.
     */
    private void applyRefundSuccess(String message) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle("提交成功")
                .setTextDec(message)
                .setConfirmText("好的")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        requestData(true);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSaleEvent());
                    }
                });
        commonDialog.setCancelable(false);
        commonDialog.show(getSupportFragmentManager(), "commonDialog");
    }

    /**
     * A two-step cancel. The first dialog steers the user to customer service, and only its cancel
     * button continues to the reason dialog, with a zero refund amount. The chosen reason then
     * goes into the send-info dialog with cancelSaleSendType and the price hint turned on.
     */
    private void showCancelSaleDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setShowImage(false)
                .setTitle("取消寄卖")
                .setTitleColor(ContextCompat.getColor(this, R.color.color_f19722))
                .setTextDec("如果对报价不满意，可与客服协商调整寄卖价格哦~")
                .setTextDecGravite(Gravity.CENTER)
                .setConfirmText("联系客服")
                .setCancelText("取消寄卖")
                .setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        StatisticsUtil.pushEvent(ConsignmentOrderDetailActivity.this, StatisticsEventID.BDS0196);
                        CancelSaleDialog cancelSaleDialog = new CancelSaleDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(CancelSaleDialog.REFUND_REASON, mOrderDetail.getRefund_reason_list());
                        bundle.putString(CancelSaleDialog.REFUND_AMOUNT, "0");
                        cancelSaleDialog.setArguments(bundle);
                        cancelSaleDialog.show(getSupportFragmentManager(), "refundDialog");
                        cancelSaleDialog.setOnCallBack(new ApplyRefundDialog.OnCallBack() {
                            @Override
                            public void onCallBack(String reasonId) {
                                cancelSaleDialog.dismiss();
                                showConfirmSendInfoDialog(cancelSaleSendType, true, reasonId);
                            }
                        });
                    }
                })
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        ServiceUtil.getInstance().showService(ConsignmentOrderDetailActivity.this, "");
                    }
                });

        commonDialog.show(getSupportFragmentManager(), "cancel_sale_dialog");
    }

    private void showAboutRecycleSale() {
        AboutRecycleSaleDialog aboutRecycleSaleDialog = new AboutRecycleSaleDialog();
        aboutRecycleSaleDialog.show(getSupportFragmentManager(), "recycle_sale_dialog");
    }

    private void showRecycleSaleActiveDec(String desc) {//活动描述
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setShowImage(false)
                .setTitle("活动说明")
                .setConfirmText("我知道了")
                .setTextDecGravite(Gravity.LEFT)
                .setTextDec(desc)
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                    }
                });
        commonDialog.show(getSupportFragmentManager(), "continueSaleDialog");
    }

    /**
     * Confirming declines the recycle quote and continues with consignment through
     * putContinueSale.
     */
    private void showContinueSaleDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setShowImage(false)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setTextDec("不同意回收报价，继续寄卖")
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        putContinueSale();
                    }
                });
        commonDialog.show(getSupportFragmentManager(), "continueSaleDialog");
    }

    /**
     * The listener dismisses the dialog only if it is still shown as a dialog, then asks the
     * server for a new recycle quote.
     */
    private void showReQuoteDialog(int recyclerPrice) {
        Bundle bundle = new Bundle();
        bundle.putInt(ReQuotePriceDialog.RECYCLER_PRICE, recyclerPrice);
        final ReQuotePriceDialog reQuotePriceDialog = new ReQuotePriceDialog();
        reQuotePriceDialog.setArguments(bundle);
        reQuotePriceDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reQuotePriceDialog != null && reQuotePriceDialog.getShowsDialog()) {
                    reQuotePriceDialog.dismiss();
                }
                putReQuotePrice();
            }
        });
        reQuotePriceDialog.show(getSupportFragmentManager(), "ReQuotePriceDialog");
    }

    /**
     * Does nothing unless receipt-progress data exists; the handler is given the status and the
     * finish time.
     */
    private void shwoReceiptProgressDialog() {//收款进度
        if (mSaleOrderInfo != null && mSaleOrderInfo.getReceipt_progress() != null) {
            SaleOrderInfo.ReceiptProgress receiptProgress = mSaleOrderInfo.getReceipt_progress();
            if (mSaleOrderHandler != null) {
                mSaleOrderHandler.showReceiptProgressDialog(getSupportFragmentManager(), receiptProgress.getReceipt_status(),
                        receiptProgress.getFinish_time());
            }
        }
    }

    /**
     * Opens the price-adjustment dialog for the live bargain; nothing happens without a luxury
     * object. Confirming sends the user's choice for mSaleBargain's id, and the dialog can also
     * request a refresh.
     */
    private void showAdjustPriceDialog() {
        if (mValuationOrderLuxuryObject != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // The title is brand, space, category, dash, then style, or else model, or else
            // nothing. Brand B, category C, an empty style and model M give "B C—M".
            stringBuffer.append(mValuationOrderLuxuryObject.getBrand_name())
                    .append(" ").append(mValuationOrderLuxuryObject.getPrimary_category_name())
                    .append("—").append((!TextUtils.isEmpty(mValuationOrderLuxuryObject.getStyle_name()) ?
                            mValuationOrderLuxuryObject.getStyle_name() : !TextUtils.isEmpty(mValuationOrderLuxuryObject.getModel_name()) ?
                            mValuationOrderLuxuryObject.getModel_name() : ""));
            String brandText = stringBuffer.toString();
            String agrmentUrl = mSaleOrderInfo.getSale_agreement_url();
            // current_price is 0 when no quote exists; otherwise sale_price is widened to a double
            // for the bundle.
            double currentPrice = 0;
            if (mSaleOrderInfo != null && mSaleOrderInfo.getSale_quote_info() != null) {
                SaleQuoteInfo saleQuoteInfo = mSaleOrderInfo.getSale_quote_info();
                currentPrice = saleQuoteInfo.getSale_price();
            }
            AdjustPriceDialog adjustPriceDialog = new AdjustPriceDialog();
            Bundle bundle = new Bundle();
            bundle.putString("image_url", mImageUrl);
            bundle.putString("brand_text", brandText);
            bundle.putDouble("current_price", currentPrice);
            bundle.putString("agrement_url", agrmentUrl);
            bundle.putInt("subsidy_coupon_amount", mOrderDetail.getUsed_sale_coupone_fee());
            bundle.putSerializable("sale_bargain", mOrderDetail.getSale_bargain());
            adjustPriceDialog.setArguments(bundle);
            adjustPriceDialog.show(getSupportFragmentManager(), "AdjustPriceDialog");
            adjustPriceDialog.setOnConfirmCallBack(new AdjustPriceDialog.OnConfirmCallBack() {
                @Override
                public void onConfirm(int priceResult) {
                    // Uses the cached mSaleBargain. isModifyPrice, which gates every call here, is
                    // set true only when mSaleBargain is non-null.
                    putSaleBargain(mSaleBargain.getBargain_id(), priceResult);
                }

                @Override
                public void onRefreshData() {
                    requestData(true);
                }
            });
        }
    }

    /**
     * Shows the account editor prefilled with the current account. Close and mask taps dismiss it,
     * and the bank row starts bank selection, whose result returns through onActivityResult.
     * Confirm submits only for editType, and only when the dialog returns account info.
     */
    private void showReceiptAccountDialog(int mActionType) {
        mReceiptAccountDialog = new ReceiptAccountDialog();
        mReceiptAccountDialog.show(getSupportFragmentManager(), "ReceiptAccountDialog");
        mReceiptAccountDialog.setReceiptAccountInfo(mSaleOrderInfo.getReceipt_account_info());
        mReceiptAccountDialog.setTitleText("修改收款账户");
        mReceiptAccountDialog.setConfirmText("确认修改");
        mReceiptAccountDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_close:
                    case R.id.view_mask:
                        mReceiptAccountDialog.dismiss();
                        break;
                    case R.id.tv_confirm:
                        if (mReceiptAccountDialog != null) {
                            SaleOrderInfo.ReceiptAccountInfo receiptAccountInfo = mReceiptAccountDialog.getReceiptAccountInfo();
                            if (receiptAccountInfo != null) {
                                if (mActionType == editType) {
                                    putEditAccount(receiptAccountInfo);
                                }
                            }
                        }
                        break;
                    case R.id.ll_select_bank:
                        Intent intent = new Intent(ConsignmentOrderDetailActivity.this, SelectOpeningBankActivity.class);
                        startActivityForResult(intent, REQUEST_SELECT_BANK);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Shows the send-address confirmation. For a mailed order the dialog starts with the order's
     * own address; otherwise the user's saved addresses are fetched and the default, or else the
     * first, is preselected. If that fetch fails, the dialog is still shown, just without an
     * address.
     */
    private void showConfirmSendInfoDialog(int sendType, boolean showHint, String reason) {
        mConfirmSendInfoDialog = new ConfirmSendInfoDialog();
        mConfirmSendInfoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_send_address:
                    case R.id.ll_add_send_address:
                        addAddress(REQUEST_ADD_SEND_ADDRESS_CODE);
                        break;
                    case R.id.tv_confirm_send:
                        saleSendAddress(sendType, reason);
                        break;
                    default:
                        break;
                }
            }
        });
        mConfirmSendInfoDialog.setShowHint(showHint);
        if (showHint) {
            // The price delta is supplied only together with the hint, and only the cancel flow
            // turns the hint on.
            mConfirmSendInfoDialog.setPriceDelta(mSaleOrderInfo.getPrice_delta());
        }
        // Send info is read directly here, so the order must have it whenever this method is
        // called.
        SaleExpressInfo saleExpressInfo = mSaleOrderInfo.getSend_express_info();
        if (saleExpressInfo.getSale_express_type() == SaleExpressType.EXPRESS.value()) {
            mConfirmSendInfoDialog.setAddress(saleExpressInfo.getAddress());
            mConfirmSendInfoDialog.show(getSupportFragmentManager(), "ConfirmSendInfoDialog");
        } else {
            APIJob<MyAddressListBean> job = new APIJob<>(APIHelper.getMyAddressListParams());
            job.registerUI(mIndepentUI);
            job.getUIConfig().setDialog(mLoadingDialog);
            job.whenCompleted(new rx.functions.Action1<MyAddressListBean>() {
                @Override
                public void call(MyAddressListBean myAddressListBean) {
                    handleAddressList(myAddressListBean);
                }

                private void handleAddressList(MyAddressListBean myAddressListBean) {
                    List<ExpressAddressesBean> expressAddressesBeans = myAddressListBean.getExpress_addresses();
                    // An empty address list leaves the dialog without a preset address; the user
                    // can pick one through the address rows, which call addAddress.
                    if (expressAddressesBeans.size() > 0) {
                        ExpressAddressesBean expressAddressesBean = null;
                        for (int i = 0; i < expressAddressesBeans.size(); i++) {
                            ExpressAddressesBean myAddressesBean = expressAddressesBeans.get(i);
                            if (myAddressesBean.isIs_default()) {
                                expressAddressesBean = myAddressesBean;
                                break;
                            }
                        }
                        if (expressAddressesBean == null) {
                            expressAddressesBean = expressAddressesBeans.get(0);
                        }

                        mConfirmSendInfoDialog.setAddress(expressAddressesBean);
                    }
                    mConfirmSendInfoDialog.show(getSupportFragmentManager(), "ConfirmSendInfoDialog");
                }
            }).whenError(new rx.functions.Action1() {
                @Override
                public void call(Object o) {
                    handleError((Throwable) o);
                }

                public void handleError(Throwable throwable) {
                    mConfirmSendInfoDialog.show(getSupportFragmentManager(), "ConfirmSendInfoDialog");
                }
            }).execute();
        }


    }

    /**
     * Does nothing, leaving the dialog open, until an address has been chosen. Once one is chosen,
     * the dialog is dismissed before posting.
     */
    private void saleSendAddress(int sendType, String reason) {//确认送件信息
        if (mConfirmSendInfoDialog == null) {
            return;
        }
        SaleExpressInfo expressInfo = mConfirmSendInfoDialog.getSendAddress();
        if (expressInfo == null || expressInfo.getAddress() == null) {
            return;
        }
        mConfirmSendInfoDialog.dismiss();
        postConfirmSendAddress(expressInfo, sendType, reason);
    }

    /**
     * Opens the address book and asks it to return a selection; onActivityResult reads the
     * selection back under "expressAddressesBean".
     */
    private void addAddress(int addSendAddressCode) {
        Intent mIntent = new Intent(this, MyAddressActivity.class);
        mIntent.putExtra("back_data_flag", true);
        startActivityForResult(mIntent, addSendAddressCode);
    }

    /**
     * Opens the agreement confirmation with the order id, the account info and coupon query data.
     * Recycle types, including sale-to-recycle, send the recycle price with sale service 2 and log
     * BDS0450. SALE_TYPE sends the sale price with service 1, and any other type sends no price.
     */
    private void toRecycleAgreement(String agreement_url, int type) {
        int recycle_price = mSaleOrderInfo.getSale_quote_info().getRecycle_price();//回收价
        int sale_price = mSaleOrderInfo.getSale_quote_info().getSale_price();//寄卖价
        Intent intent = new Intent(this, ConfirmAgreementActivity.class);
        intent.putExtra(ConfirmAgreementActivity.AGREEMENT_TYPE, type);
        intent.putExtra(ConfirmAgreementActivity.AGREEMENT_URL, agreement_url);
        intent.putExtra(ConfirmAgreementActivity.ACCOUNT_INFOR, mSaleOrderInfo.getReceipt_account_info());
        intent.putExtra(ConfirmAgreementActivity.ORDER_ID, mOrderID);
        GetSaleCouponBean getSaleCouponBean = new GetSaleCouponBean();
        ValuationOrderLuxuryObject objectBean = mOrderDetail.getValuation_order_luxury_object();
        if (objectBean != null) {
            getSaleCouponBean.setBrand_id(objectBean.getBrand_id());
            getSaleCouponBean.setStyle_id(objectBean.getStyle_id());
        }
        if (type == AgreementType.RECYCLER_TYPE.value || type == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
            StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0450);
            intent.putExtra(ConfirmAgreementActivity.PRICE, recycle_price);
            getSaleCouponBean.setSale_or_recycle_price(recycle_price);
            getSaleCouponBean.setSale_service(2);
        } else if (type == AgreementType.SALE_TYPE.value) {
            intent.putExtra(ConfirmAgreementActivity.PRICE, sale_price);
            getSaleCouponBean.setSale_or_recycle_price(sale_price);
            getSaleCouponBean.setSale_service(1);
        }
        intent.putExtra(ConfirmAgreementActivity.GET_SALE_COUPON_BEAN, getSaleCouponBean);
        startActivity(intent);
    }

    /**
     * Carries the same extras as toRecycleAgreement, but opens ConsignmentModeActivity and logs no
     * event here. Callers in this class pass only SALE_TYPE.
     */
    private void toSaleAgreement(String agreement_url, int type) {
        int recycle_price = mSaleOrderInfo.getSale_quote_info().getRecycle_price();//回收价
        int sale_price = mSaleOrderInfo.getSale_quote_info().getSale_price();//寄卖价
        Intent intent = new Intent(this, ConsignmentModeActivity.class);
        intent.putExtra(ConsignmentModeActivity.AGREEMENT_TYPE, type);
        intent.putExtra(ConsignmentModeActivity.AGREEMENT_URL, agreement_url);
        intent.putExtra(ConsignmentModeActivity.ACCOUNT_INFOR, mSaleOrderInfo.getReceipt_account_info());
        intent.putExtra(ConsignmentModeActivity.ORDER_ID, mOrderID);
        GetSaleCouponBean getSaleCouponBean = new GetSaleCouponBean();
        ValuationOrderLuxuryObject objectBean = mOrderDetail.getValuation_order_luxury_object();
        if (objectBean != null) {
            getSaleCouponBean.setBrand_id(objectBean.getBrand_id());
            getSaleCouponBean.setStyle_id(objectBean.getStyle_id());
        }
        if (type == AgreementType.RECYCLER_TYPE.value || type == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
            intent.putExtra(ConsignmentModeActivity.PRICE, recycle_price);
            getSaleCouponBean.setSale_or_recycle_price(recycle_price);
            getSaleCouponBean.setSale_service(2);
        } else if (type == AgreementType.SALE_TYPE.value) {
            intent.putExtra(ConsignmentModeActivity.PRICE, sale_price);
            getSaleCouponBean.setSale_or_recycle_price(sale_price);
            getSaleCouponBean.setSale_service(1);
        }
        intent.putExtra(ConsignmentModeActivity.GET_SALE_COUPON_BEAN, getSaleCouponBean);
        startActivity(intent);
    }

    /**
     * Confirms the number first. If CALL_PHONE is already granted it calls directly; otherwise
     * requestCallPhonPermission asks for it and falls back to the dialer when denied.
     */
    private void contactStore(String storePhoneNumber) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setShowImage(true)
                .setImageDrawable(R.drawable.ic_tel)
                .setCancelText("取消")
                .setConfirmText("立即拨打")
                .setTextDec(storePhoneNumber)
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                        if (!AndPermission.hasPermissions(ConsignmentOrderDetailActivity.this, Manifest.permission.CALL_PHONE)) {
                            requestCallPhonPermission(storePhoneNumber);
                        } else {
                            CallUtils.startCall(ConsignmentOrderDetailActivity.this, storePhoneNumber);
                        }

                    }
                });
        commonDialog.show(getSupportFragmentManager(), "call_dialog");
    }

    /**
     * Ignores anything but a successful result with data, then routes by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;

        if (requestCode == REQUEST_ADD_SEND_ADDRESS_CODE) {
            ExpressAddressesBean expressAddressesBean = (ExpressAddressesBean) data.getSerializableExtra("expressAddressesBean");
            if (mConfirmSendInfoDialog != null) {
                // A picked address updates the send dialog when one exists.
                mConfirmSendInfoDialog.setAddress(expressAddressesBean);
            }
        } else if (requestCode == REQUEST_NEW_PRICE_CODE) {
            String result_str = data.getStringExtra("new_price");
            if (!TextUtils.isEmpty(result_str) && mSaleOrderHandler != null) {
                mSaleOrderHandler.setNewPrice(result_str);
            }

        } else if (requestCode == REQUEST_SELECT_BANK) {
            BankListBean.Bank bank = (BankListBean.Bank) data.getSerializableExtra("bank");
            // The bank is applied only while the account dialog is still showing as a dialog.
            if (mReceiptAccountDialog != null && mReceiptAccountDialog.getShowsDialog() && bank != null) {
                mReceiptAccountDialog.setSelectBank(bank.getBank_id(), bank.getBank_name());
            }
        }
    }

    private void requestCallPhonPermission(final String storePhoneNumber) {
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(permissions -> CallUtils.startCall(ConsignmentOrderDetailActivity.this, storePhoneNumber))
                .onDenied(permissions -> CallUtils.startDial(ConsignmentOrderDetailActivity.this, storePhoneNumber))
                .start();
    }

    /**
     * Fetches the order and re-renders the whole page on success. isLoading decides whether the
     * job uses this screen's loading UI. A null body is shown as an error.
     */
    private void requestData(boolean isLoading) {
        final APIJob<OrderDetailRespBean> job = new APIJob<>(APIHelper.getOrderDetailParams(mOrderID));
        if (isLoading) {
            job.registerUI(mIndepentUI);
            job.getUIConfig().setDialog(mLoadingDialog);
        }
        job.whenCompleted(new rx.functions.Action1<OrderDetailRespBean>() {
            @Override
            public void call(OrderDetailRespBean orderDetailRespBean) {
                handleResult(orderDetailRespBean);
            }

            public void handleResult(OrderDetailRespBean orderDetailRespBean) {
                if (orderDetailRespBean != null) {
                    mBasePageManager.showContent();
                    // The new response replaces mOrderDetail before setDataToView, which derives
                    // every cached sub-object from it.
                    mOrderDetail = orderDetailRespBean;
                    setDataToView();
                } else {
                    mBasePageManager.showError();
                }
            }
        }).whenError(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) {
                // Error code 1057 gets a dedicated empty state with the ic_empty_order image and
                // the consign_detail_unavailable text; every other failure shows the default error
                // state.
                if (job.getErrorCode() == 1057) {//订单不存在
                    mBasePageManager.showError(R.drawable.ic_empty_order, false, R.string.consign_detail_unavailable);
                } else {
                    mBasePageManager.showError();
                }
            }
        }).execute();
    }

    /**
     * Posts the chosen shipping info. cancelSaleSendType sends it with the cancel reason through
     * the cancel endpoint, and every other type goes through the confirm endpoint. Both end on the
     * success page with CANCEL_SEND_SUCCESS, and this screen finishes.
     */
    private void postConfirmSendAddress(SaleExpressInfo expressInfo, int sendType, String reason) {
        APIJob job;
        if (sendType == cancelSaleSendType) {
            job = new APIJob<>(APIHelper.cancelSaleSendAddress(mOrderID, expressInfo, reason));
        } else {
            job = new APIJob<>(APIHelper.postConfirmSendAddress(mOrderID, expressInfo));
        }
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                toJumpConfirmSendSuccess();
            }
        }).execute();
    }

    private void toJumpConfirmSendSuccess() {
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        intent.putExtra("page_type", SuccessPageType.CANCEL_SEND_SUCCESS);
        startActivity(intent);
        finish();
    }


    /**
     * Fetches the shop-status steps and shows them in a window anchored to the tapped view; the
     * error handler does nothing.
     */
    private void checkShopSatus(final View view) {//查看寄卖流程
        APIJob<ShopStatusBean> job = new APIJob<>(APIHelper.getOrderDetailShopStatus(mOrderDetail.getOrder_id()));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new rx.functions.Action1<ShopStatusBean>() {
            @Override
            public void call(ShopStatusBean shopStatusBean) {
                handleResult(shopStatusBean);
            }

            public void handleResult(ShopStatusBean shopStatusBean) {
                if (mSaleOrderHandler != null) {
                    mSaleOrderHandler.showShopStateWindow(ConsignmentOrderDetailActivity.this, view, shopStatusBean);
                }
            }
        }).whenError(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) {
            }
        }).execute();
    }

    /**
     * Finishing here means that going back from the success page does not return to this detail
     * screen.
     */
    private void startSuccessActivity(SuccessPageType type) {
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        intent.putExtra("page_type", type);
        startActivity(intent);
        finish();
    }

    /**
     * On success, closes the account dialog and shows the success dialog; the page refreshes when
     * that dialog is dismissed.
     */
    private void putEditAccount(SaleOrderInfo.ReceiptAccountInfo receiptAccountInfo) {//修改收款账户
        APIJob<Object> job = new APIJob<>(APIHelper.putEditAccount(mOrderDetail.getOrder_id(), receiptAccountInfo));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                if (mReceiptAccountDialog != null) {
                    mReceiptAccountDialog.dismiss();
                }
                showEditAccountDialog();
            }
        }).execute();
    }

    private void showEditAccountDialog() {
        final EditSuccessDialog editSuccessDialog = new EditSuccessDialog();
        editSuccessDialog.show(getSupportFragmentManager(), "edit_success_dialog");
        editSuccessDialog.setOnDismissListener(new EditSuccessDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                requestData(true);
            }
        });

    }

    /**
     * Sends the user's answer to a bargain. ACCEPT opens the sale success page and closes this
     * screen, while a refusal refreshes and broadcasts RefreshSaleEvent. An error does the same
     * refresh and broadcast, so the page reloads the server state either way.
     */
    private void putSaleBargain(int bargain_id, int result) {
        APIJob<Object> job = new APIJob<>(APIHelper.putSaleBargain(bargain_id, result));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                if (result == SaleBargainResult.ACCEPT.value()) {
                    startSuccessActivity(SuccessPageType.SALESUCCESS);
                } else {//拒绝
                    requestData(true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSaleEvent());
                }
            }
        }).whenError(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                handleError((Throwable) o);
            }

            public void handleError(Throwable throwable) {
                requestData(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSaleEvent());
            }
        }).execute();
    }

    /**
     * Continues consignment after declining the recycle quote. It refreshes and broadcasts only on
     * success.
     */
    private void putContinueSale() {
        APIJob<Object> job = new APIJob<>(APIHelper.putContinueSale(mOrderDetail.getOrder_id()));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                requestData(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSaleEvent());
            }
        }).execute();
    }

    /**
     * Requests a new recycle quote. It refreshes and broadcasts only on success, which lets
     * setRequotePrice and setReferPrice show the re-quote state.
     */
    private void putReQuotePrice() {
        APIJob<Object> job = new APIJob<>(APIHelper.putReQuotePrice(mOrderDetail.getOrder_id()));
        job.registerUI(mIndepentUI);
        job.getUIConfig().setDialog(mLoadingDialog);
        job.whenCompleted(new rx.functions.Action1<Object>() {
            @Override
            public void call(Object o) {
                requestData(true);
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSaleEvent());
            }
        }).execute();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_consignment_order_detail;
    }

    /**
     * Stops all three countdowns so that no onFinish starts a fetch after the activity is gone,
     * releases the photo viewer, and unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTipCountDownTimer != null) {
            mTipCountDownTimer.stop();
        }
        if (mCountDownTimerRequotePrice != null) {
            mCountDownTimerRequotePrice.stop();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.stop();
        }
        if (mTransferee != null) {
            mTransferee.destroy();
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The incoming tag is ignored; this page always passes its own
     * sale_valuation_order_detail_page string.
     */
    @Override
    protected void imageRightClick(String tag) {
        super.imageRightClick(getResources().getString(R.string.sale_valuation_order_detail_page));
    }

    /**
     * Refreshes only for re-express events of the SALE type; events of other types are ignored.
     */
    @Subscribe
    public void onRefreshData(ReOrderExpressEvent reOrderExpressEvent) {
        if (reOrderExpressEvent != null && reOrderExpressEvent.mType == ReExpressType.SALE.ordinal()) {
            requestData(true);
        }
    }

    /**
     * Any RefreshSaleEvent triggers a refresh, including, while registered, the events this screen
     * posts itself.
     */
    @Subscribe
    public void onRefreshData(RefreshSaleEvent refreshSaleEvent) {
        requestData(true);
    }

    /**
     * A re-delivered intent refetches the order. The new intent's extras are not read, so mOrderID
     * and mMsgUrl keep their first values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        requestData(true);
    }
}
