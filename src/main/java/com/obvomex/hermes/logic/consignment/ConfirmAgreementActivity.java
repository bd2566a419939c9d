/*
 * Shows the agreement for a sale or recycle order in an embedded web page and submits the user's
 * confirmation. The launching Intent supplies the agreement URL and the order data. The URL gets
 * order parameters, and later coupon_id and couponfee, each time a coupon is picked or cleared.
 * Coupons load first: the first available one is auto-selected and the server prices it. That
 * price lives in mCurrentCoupon and mSelectCouponFee, which postSale and postRecycler submit.
 * Confirming either posts at once or first asks for a receipt account, with bank choice returned
 * through onActivityResult.
 */
package com.obvomex.hermes.logic.consignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.net.api.APIJob;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.home.WebFragment;
import com.obvomex.hermes.home.model.GetSaleCouponBean;
import com.obvomex.hermes.home.model.SaleOrderInfo;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.consignment.dialog.ReceiptAccountDialog;
import com.obvomex.hermes.logic.consignment.eventbus.RefreshSaleEvent;
import com.obvomex.hermes.logic.consignment.model.AgreementType;
import com.obvomex.hermes.logic.consignment.model.BankListBean;
import com.obvomex.hermes.logic.consignment.model.RecycleSaleSuccessBean;
import com.obvomex.hermes.logic.consignment.model.SuccessPageType;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.order.model.ConfirmCouponRespBrean;
import com.obvomex.hermes.logic.order.model.SelectCouponsResponse;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.StringReplaceUtils;
import com.obvomex.hermes.utils.statistics.StatisticsEventID;
import com.obvomex.hermes.utils.statistics.StatisticsUtil;
import com.obvomex.hermes.widget.ExchangeCouponWindowUtils;
import com.obvomex.hermes.widget.dialog.CommonDialog;
import com.obvomex.hermes.widget.popupwindow.SelectCouponsDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * @description：确认交易
 */
public class ConfirmAgreementActivity extends BaseActivity {

    /**
     * Request code for SelectOpeningBankActivity; onActivityResult matches it to route the picked
     * bank into the open receipt account dialog.
     */
    public static final int REQUEST_SELECT_BANK = 1001;
    /**
     * Intent extra keys the launcher must use; int extras read under a missing key fall back to 0.
     */
    public static String AGREEMENT_TYPE = "agreement_type";
    public static String AGREEMENT_URL = "agreement_url";
    public static String ORDER_ID = "order_id";
    public static String PRICE = "price";
    public static String SALE_PRICE_MODE = "sale_price_mode";
    public static String ACCOUNT_INFOR = "account_info";
    public static String GET_SALE_COUPON_BEAN = "get_sale_coupon_bean";
    /**
     * Not read from the Intent in the code shown; refreshAgreement uses it as the name of the
     * query parameter that carries the coupon fee.
     */
    public static String COUPON_FEE = "couponfee";
    @BindView(R.id.fl_web_view)
    FrameLayout mFrameLayout;
    @BindView(R.id.tv_confirm)
    TextView mTextConfirm;
    @BindView(R.id.tv_cancel)
    TextView mTextCancel;
    @BindView(R.id.tv_agreement_title)
    TextView mTextAgreementTitle;
    @BindView(R.id.tv_hint_text)
    TextView mTextHint;
    @BindView(R.id.tv_subsidy)
    TextView mTextSubsidy;
    @BindView(R.id.tv_agreement_hint)
    TextView mTextAgreementHint;
    @BindView(R.id.ll_select_subsidy_coupon)
    LinearLayout mLlSelectSubsidyCoupon;

    private int agreementType;
    private String agreementUrl;
    private String mOrderId;
    private WebFragment mWebFragment;
    /**
     * Last coupon list from the server; it stays null until a coupon request succeeds, and
     * selectSubsidyCoupon does nothing while it is null.
     */
    private ConfirmCouponRespBrean mAllCoupons;
    /**
     * Coupon sent with the submission; null means coupon id 0 is posted.
     */
    private Coupon mCurrentCoupon;
    /**
     * Kept in a field so the bank chosen in SelectOpeningBankActivity can be pushed into the
     * dialog when the result comes back.
     */
    private ReceiptAccountDialog mReceiptAccountDialog;
    private SaleOrderInfo.ReceiptAccountInfo mAccountInfo;
    private int mSalePriceMode;
    private GetSaleCouponBean mGetSaleCouponBean;
    /**
     * Price from the Intent, written into the URL as price_fee and posted unchanged by both submit
     * methods.
     */
    private int mPrice;
    /**
     * Fee the server returned for mCurrentCoupon, or 0 with no coupon; it is submitted and
     * mirrored into the couponfee URL parameter.
     */
    private int mSelectCouponFee;

    @Override
    protected int getContentView() {
        return R.layout.activity_confirm_agreement;
    }

    /**
     * The coupon load started at the end shows the loading dialog, and the callbacks that finish
     * the coupon chain dismiss it.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        agreementType = intent.getIntExtra(AGREEMENT_TYPE, 0);
        agreementUrl = intent.getStringExtra(AGREEMENT_URL);
        mOrderId = intent.getStringExtra(ORDER_ID);
        mPrice = intent.getIntExtra(PRICE, 0);
        mSalePriceMode = intent.getIntExtra(SALE_PRICE_MODE, 0);
        // Only confirm uses mAccountInfo, for the sale-to-recycler type, which skips the account
        // dialog; other types collect the account from the dialog instead.
        mAccountInfo = (SaleOrderInfo.ReceiptAccountInfo) getIntent().getSerializableExtra(ACCOUNT_INFOR);
        // Both coupon requests read this bean without a null check, so the launcher must supply it
        // or the request built at the end of initData throws.
        mGetSaleCouponBean = (GetSaleCouponBean) getIntent().getSerializableExtra(GET_SALE_COUPON_BEAN);

        //sale_price_mode,order_id,coupon_id,price_fee
        agreementUrl = StringReplaceUtils.addOrReplaceWithUrl(agreementUrl, "sale_price_mode", mSalePriceMode + "");
        // String concatenation turns a missing order id into the literal text null in the URL.
        agreementUrl = StringReplaceUtils.addOrReplaceWithUrl(agreementUrl, "order_id", mOrderId + "");
        // The page first renders with coupon_id 0; getSelectCouponFee or clearSelectedCoupon
        // overwrite it once a coupon is priced or dropped.
        agreementUrl = StringReplaceUtils.addOrReplaceWithUrl(agreementUrl, "coupon_id", "0");
        // couponfee is not set here; refreshAgreement adds it the first time a coupon is priced or
        // cleared.
        agreementUrl = StringReplaceUtils.addOrReplaceWithUrl(agreementUrl, "price_fee", mPrice+"");

        // Any other agreement type keeps the layout's default title and button text.
        if (agreementType == AgreementType.RECYCLER_TYPE.value || agreementType == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
            mTextAgreementTitle.setText("回收协议");
            mTextConfirm.setText("同意协议");
            if (agreementType == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
                mTextAgreementHint.setVisibility(View.VISIBLE);
            }
        } else if (agreementType == AgreementType.SALE_TYPE.value) {
            mTextAgreementTitle.setText("寄卖协议");
            mTextConfirm.setText("同意协议");
        }
        Bundle args = new Bundle();
        args.putString("extra_url", agreementUrl);
        args.putBoolean("extra_from_TAB", false);
        args.putBoolean("extra_show_title_bar", false);
        // An existing fragment in the container is reused, so a second WebFragment is not stacked
        // on it; the args bundle only reaches a newly created fragment.
        mWebFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.fl_web_view);
        if (mWebFragment == null) {
            mWebFragment = (WebFragment) Fragment.instantiate(this, WebFragment.class.getName(), args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_web_view, mWebFragment).hide(mWebFragment).show(mWebFragment).commit();
        }
        Log.i("ConfirmAgreement", "agreementUrl = " + agreementUrl);

        // The dialog stays up across both requests when a coupon exists: the list request here,
        // then the fee request for the first coupon.
        mLoadingDialog.showLoading();
        getSelectedCouponsJob().execute();
    }

    @Override
    protected void initView() {
        setTitle("确认订单");
        setRightButtonResource(R.drawable.icon_black_call);
        mTextAgreementHint.setVisibility(View.GONE);
        mFrameLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_radius_6_bottom_left_right_white));
    }

    /**
     * Returns an unstarted job; callers must execute it. It runs at start, after a coupon
     * exchange, and after the coupon-used dialog. Each success replaces mAllCoupons and reselects
     * the first coupon, so a reload discards a manual choice.
     */
    public APIJob getSelectedCouponsJob() {
        APIJob job = new APIJob<>(
                APIHelper.getSaleCouponParams(mGetSaleCouponBean.getSale_or_recycle_price(), mGetSaleCouponBean.getStyle_id(),
                        mGetSaleCouponBean.getBrand_id(), mGetSaleCouponBean.getSale_service(), mOrderId));
        job.whenCompleted(new Action1() {
            @Override
            public void call(Object response) {
                mAllCoupons = (ConfirmCouponRespBrean) response;
                List<Coupon> coupons = mAllCoupons.getAvailable_coupons();

                // The first coupon is marked selected on the list object that the picker dialog
                // later receives. The loading dialog is left open for the fee request, whose
                // callbacks dismiss it.
                if ((coupons != null && coupons.size() > 0)) {
                    mTextSubsidy.setText("您有可用的寄卖券");
                    if (coupons != null && coupons.size() > 0) {
                        Coupon coupon = coupons.get(0);
                        coupon.setSelected(true);
                        mCurrentCoupon = coupon;
                        getSelectCouponFee(coupon.getCoupon_id(), coupon.getDiscount_type());
                    }
                } else {
                    // With no coupons the local selection and fee reset to none, and the web page
                    // is not reloaded here.
                    mLoadingDialog.dissMissLoading();
                    mCurrentCoupon = null;
                    mSelectCouponFee = 0;
                    mTextSubsidy.setText("无可用寄卖券");
                    mTextHint.setVisibility(View.GONE);
                }

            }
        }).whenError(new Action1() {
            @Override
            public void call(Object param) {
                // On failure mAllCoupons and mCurrentCoupon keep their previous values, so a
                // failed first load leaves the coupon picker unable to open.
                mLoadingDialog.dissMissLoading();
                mTextSubsidy.setText("无可用寄卖券");
                mTextHint.setVisibility(View.GONE);
            }
        });
        return job;
    }

    /**
     * The server decides whether the coupon still applies and what fee it gives. A valid coupon
     * puts its id and fee into the agreement URL. An invalid one resets both to 0. On a request
     * error the coupon's fee is unknown, so the selection is dropped as when none is picked,
     * rather than pairing the new coupon with the previous fee.
     */
    private void getSelectCouponFee(int couponId, int couponType) {
        // Only exceptions raised while building or starting the request are caught and printed; in
        // that case no callback runs, so the loading dialog opened by the caller stays shown.
        try {
            APIJob<SelectCouponsResponse> selectCouponsResponseAPIJob =
                    new APIJob<>(APIHelper.getSaleCouponFee(mGetSaleCouponBean.getSale_or_recycle_price(),
                            mGetSaleCouponBean.getStyle_id(),
                            mGetSaleCouponBean.getBrand_id(),
                            mGetSaleCouponBean.getSale_service(),
                            couponId, mOrderId)).whenCompleted(new Action1<SelectCouponsResponse>() {
                        @Override
                        public void call(SelectCouponsResponse response) {

                            mLoadingDialog.dissMissLoading();
                            // A valid coupon reloads the page twice, for example coupon 12 with
                            // fee 500. First the URL gets coupon_id=12 and reloads with the old
                            // couponfee. Then refreshAgreement writes couponfee=500 and reloads
                            // again.
                            if (response.isCoupon_valid()) {
                                mSelectCouponFee = response.getCoupon_fee();
                                agreementUrl = StringReplaceUtils.addOrReplaceWithUrl(agreementUrl, "coupon_id", mCurrentCoupon.getCoupon_id() + "");
                                mWebFragment.refreshUrl(agreementUrl);
                                // discount type 8 is the service fee discount coupon
                                if (couponType == 8) {
                                    mTextSubsidy.setText("服务费已折扣¥" + NumberFormatUtils.formatNumber(mSelectCouponFee));
                                    mTextHint.setText("当前选中服务费折扣券，一旦确认即视为消耗，交易不成功不会退回");
                                } else {
                                    mTextSubsidy.setText("补贴¥" + NumberFormatUtils.formatNumber(mSelectCouponFee));
                                    mTextHint.setText("当前选中补贴券，一旦确认即视为消耗，交易不成功不会退回");
                                }
                                mTextHint.setVisibility(View.VISIBLE);
                            } else {
                                // Same reset as clearSelectedCoupon, except the label always reads
                                // that no coupon is available, even when others remain in the
                                // list.
                                mCurrentCoupon = null;
                                mSelectCouponFee = 0;
                                agreementUrl = StringReplaceUtils.addOrReplaceWithUrl(agreementUrl, "coupon_id", "0");
                                mTextSubsidy.setText("无可用寄卖券");
                                mTextHint.setVisibility(View.GONE);
                            }
                            // Runs after both branches, so the couponfee in the page always equals
                            // mSelectCouponFee.
                            refreshAgreement();
                        }
                    }).whenError(new Action1() {
                        @Override
                        public void call(Object error) {
                            mLoadingDialog.dissMissLoading();
                            clearSelectedCoupon();
                        }
                    });
            selectCouponsResponseAPIJob.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the picked coupon: the fee and coupon_id are reset to 0 locally, with no server call,
     * and the label tells whether any coupon is available.
     */
    private void clearSelectedCoupon() {
        mCurrentCoupon = null;
        mSelectCouponFee = 0;
        agreementUrl = StringReplaceUtils.addOrReplaceWithUrl(agreementUrl, "coupon_id", "0");
        refreshAgreement();
        // The label reflects whether the list holds coupons, not the cleared selection, so the
        // user sees that others can still be picked.
        if (mAllCoupons != null && mAllCoupons.getAvailable_coupons() != null && mAllCoupons.getAvailable_coupons().size() > 0) {
            mTextSubsidy.setText("您有可用的寄卖券");
        } else {
            mTextSubsidy.setText("无可用寄卖券");
        }
        mTextHint.setVisibility(View.GONE);
    }

    /**
     * Callers must set mSelectCouponFee, and coupon_id when it changes, before calling, because
     * this writes the current fee into the URL and reloads the page. Every coupon change path ends
     * here.
     */
    private void refreshAgreement() {
        agreementUrl = StringReplaceUtils.addOrReplaceWithUrl(agreementUrl, COUPON_FEE, "" + mSelectCouponFee);
        mWebFragment.refreshUrl(agreementUrl);
    }

    @OnClick({R.id.ll_select_subsidy_coupon, R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_subsidy_coupon:
                selectSubsidyCoupon();
                break;
            case R.id.tv_confirm:
                confirm();
                break;
            case R.id.tv_cancel:
                // Only the recycle and sale types log a cancel event; the sale-to-recycler type
                // closes without one.
                if (agreementType == AgreementType.RECYCLER_TYPE.value) {
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0188);
                } else if(agreementType == AgreementType.SALE_TYPE.value){
                    StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0191);
                }
                finish();
                break;
        }
    }

    /**
     * Nothing opens while the coupon list has not loaded.
     */
    private void selectSubsidyCoupon() {
        if (mAllCoupons != null) {
            SelectCouponsDialog selectCouponsDialog = new SelectCouponsDialog();
            selectCouponsDialog.initData(mAllCoupons, mCurrentCoupon);
            selectCouponsDialog.show(getSupportFragmentManager(), "selectCoupons");
            selectCouponsDialog.setOnSelectCouponCallBack(new SelectCouponsDialog.SelectCouponCallBack() {
                @Override
                public void onSelectCoupon(Coupon coupon) {
                    // A null coupon from the picker means the user deselected, which clears
                    // locally with no server call.
                    mCurrentCoupon = coupon;
                    if (mCurrentCoupon != null) {
                        mLoadingDialog.showLoading();
                        getSelectCouponFee(mCurrentCoupon.getCoupon_id(), mCurrentCoupon.getDiscount_type());
                    } else {
                        clearSelectedCoupon();
                    }
                }

                @Override
                public void getCouonsSuccess(Coupon coupon) {
                    ExchangeCouponWindowUtils exchangeCouponWindowUtils = new ExchangeCouponWindowUtils();
                    exchangeCouponWindowUtils.exchangeCouponSuccessWindow(
                            ConfirmAgreementActivity.this,
                            mLlSelectSubsidyCoupon,
                            coupon);
                    mLoadingDialog.showLoading();
                    getSelectedCouponsJob().execute();
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread, so the popup is dismissed
                            // through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    exchangeCouponWindowUtils.windowDiss();
                                }
                            });
                            // One-shot use; cancel ends the Timer's background thread after this
                            // single run.
                            timer.cancel();
                        }
                    }, 3 * 1000);
                }
            });
        }
    }

    private void confirm() {
        // This type submits straight away with the account passed in the Intent; the other types
        // first log an event and collect an account in the dialog.
        if (agreementType == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
            postRecycler(mAccountInfo);
        } else {
            if (agreementType == AgreementType.RECYCLER_TYPE.value) {
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0189);
            } else if(agreementType == AgreementType.SALE_TYPE.value){
                StatisticsUtil.pushEvent(this, StatisticsEventID.BDS0192);
            }
            showReceiptAccountDialog();
        }
    }

    private void showReceiptAccountDialog() {
        // A new dialog per confirm; the field keeps the latest one for onActivityResult.
        mReceiptAccountDialog = new ReceiptAccountDialog();
        mReceiptAccountDialog.show(getSupportFragmentManager(), "ReceiptAccountDialog");
        String text = "";
        if (agreementType == AgreementType.RECYCLER_TYPE.value || agreementType == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
            text = "确认回收";
        } else if (agreementType == AgreementType.SALE_TYPE.value) {
            text = "确认";
        }
        mReceiptAccountDialog.setConfirmText(text);
        mReceiptAccountDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        if (mReceiptAccountDialog != null) {
                            SaleOrderInfo.ReceiptAccountInfo info = mReceiptAccountDialog.getReceiptAccountInfo();
                            // The dialog's getter returns null when it has no account to give; the
                            // dialog then stays open and nothing is submitted.
                            if (info == null) {
                                return;
                            }
                            if (mReceiptAccountDialog != null) {
                                mReceiptAccountDialog.dismiss();
                            }
                            // The sale type posts a sale with the price mode; the recycle types
                            // post a recycle.
                            if (agreementType == AgreementType.SALE_TYPE.value) {
                                postSale(info);
                            } else if (agreementType == AgreementType.RECYCLER_TYPE.value || agreementType == AgreementType.SALE_TO_RECYCLER_TYPE.value) {
                                postRecycler(info);
                            }
                        }
                        break;
                    case R.id.iv_close:
                    case R.id.view_mask:
                        // Closing the account dialog logs the same event for every agreement type.
                        StatisticsUtil.pushEvent(ConfirmAgreementActivity.this, StatisticsEventID.BDS0193);
                        mReceiptAccountDialog.dismiss();
                        break;
                    case R.id.ll_select_bank:
                        Intent intent = new Intent(ConfirmAgreementActivity.this, SelectOpeningBankActivity.class);
                        // The chosen bank comes back in onActivityResult under
                        // REQUEST_SELECT_BANK.
                        startActivityForResult(intent, REQUEST_SELECT_BANK);
                        break;
                }
            }
        });
    }

    /**
     * Posts the recycle with coupon id 0 when none is selected and the current fee. The loading
     * dialog shows through the job's UI config, and failures go to error.
     */
    private void postRecycler(SaleOrderInfo.ReceiptAccountInfo info) {
        int couponId = 0;
        if (mCurrentCoupon != null) {
            couponId = mCurrentCoupon.getCoupon_id();
        }
        APIJob apiJob = new APIJob<>(APIHelper.postRecycle(mOrderId, mPrice, info, couponId, mSelectCouponFee));
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1() {
            @Override
            public void call(Object response) {
                RecycleSaleSuccessBean successBean = (RecycleSaleSuccessBean) response;
                String info = "";
                if (successBean != null) {
                    info = successBean.getCoupon_value_summary();
                }

                // startSuccessActivity does not use the summary for RECYCLE_SUCCESS; it opens the
                // order detail instead.
                startSuccessActivity(SuccessPageType.RECYCLE_SUCCESS, info);

            }
        }).whenError(new Action1() {
            @Override
            public void call(Object param) {
                error((Throwable) param);
            }
        }).execute();
    }

    /**
     * Not cancelable, so only the confirm button closes it; that reloads the coupon list, which
     * reselects the first available coupon and prices it again.
     */
    private void showCouponUsed(String message) {
        CommonDialog dialog = new CommonDialog();
        dialog.setShowImage(false)
                .setCancelText("")
                .setConfirmText("我知道了")
                .setTextDec(message)
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mLoadingDialog.showLoading();
                        getSelectedCouponsJob().execute();
                    }
                });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "errorDialog");
    }

    /**
     * Same as postRecycler but also sends mSalePriceMode, and the coupon summary reaches the
     * success page (empty when the response is null).
     */
    private void postSale(SaleOrderInfo.ReceiptAccountInfo info) {
        int couponId = 0;
        if (mCurrentCoupon != null) {
            couponId = mCurrentCoupon.getCoupon_id();
        }
        APIJob apiJob = new APIJob<>(
                APIHelper.postSale(mOrderId, mPrice, info, couponId, mSelectCouponFee, mSalePriceMode));
        apiJob.registerUI(mIndepentUI);
        apiJob.getUIConfig().setDialog(mLoadingDialog);
        apiJob.whenCompleted(new Action1() {
            @Override
            public void call(Object response) {
                RecycleSaleSuccessBean successBean = (RecycleSaleSuccessBean) response;
                if (successBean != null) {
                    startSuccessActivity(SuccessPageType.COMFIRM_SALE, successBean.getCoupon_value_summary());
                } else {
                    startSuccessActivity(SuccessPageType.COMFIRM_SALE, "");
                }

            }
        }).whenError(new Action1() {
            @Override
            public void call(Object param) {
                error((Throwable) param);
            }
        }).execute();
    }

    /**
     * Finishes in both branches so Back does not return to the agreement. The recycle path also
     * posts RefreshSaleEvent and opens the order detail by id; any other type opens the success
     * page with its type and summary.
     */
    private void startSuccessActivity(SuccessPageType type, String couponInfo) {
        Intent intent = new Intent();
        if (type.value() == SuccessPageType.RECYCLE_SUCCESS.value()) {
            EventBus.getDefault().post(new RefreshSaleEvent());
            intent.putExtra(ORDER_ID, mOrderId);
            intent.setClass(this, ConsignmentOrderDetailActivity.class);
        } else {
            intent.setClass(this, SubmitSuccessActivity.class);
            intent.putExtra("page_type", type);
            intent.putExtra("coupon_info", couponInfo);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Only an APIException carrying an error body is handled: code 1103 leads to the refresh
     * dialog and 1076 to the coupon-used dialog. Any other code or throwable shows nothing from
     * this method.
     */
    private void error(Throwable error) {
        if (error instanceof APIException) {
            APIException exception = (APIException) error;
            if (exception == null || exception.getError() == null) {
                return;
            }
            String message = exception.getError().getDetail();
            if (exception.getCode() == 1103) {
                showErrorDialog(message);
            } else if (exception.getCode() == 1076) {
                showCouponUsed(message);
            }
        }
    }

    /**
     * Confirming posts RefreshSaleEvent and closes this screen instead of retrying the submission.
     */
    private void showErrorDialog(String message) {
        CommonDialog dialog = new CommonDialog();
        dialog.setShowImage(false)
                .setCancelText("")
                .setConfirmText("刷新")
                .setTextDec(message)
                .setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        EventBus.getDefault().post(new RefreshSaleEvent());
                        finish();
                    }
                });
        dialog.show(getSupportFragmentManager(), "errorDialog");
    }

    /**
     * The bank is applied only when the result is OK, data is present, the account dialog exists
     * with its showsDialog flag set, and the extra holds a bank.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == REQUEST_SELECT_BANK) {
                BankListBean.Bank bank = (BankListBean.Bank) data.getSerializableExtra("bank");
                if (mReceiptAccountDialog != null && mReceiptAccountDialog.getShowsDialog()) {
                    if (bank != null) {
                        mReceiptAccountDialog.setSelectBank(bank.getBank_id(), bank.getBank_name());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The right button, given the call icon in initView, always passes the evaluate_home_page
     * string resource to the base class, whatever action arrives.
     */
    @Override
    protected void imageRightClick(String action) {
        super.imageRightClick(getResources().getString(R.string.evaluate_home_page));
    }
}
