/*
 * Shows a discounted prepay offer passed in through the launching intent, lets the user pick
 * WeChat Pay or Alipay and accept an agreement, then asks the server to confirm the order and
 * hands the returned payment data to the matching payment manager. initData fills in the pay and
 * bonus amounts from the PrepayOrder, and initView ties the agreement checkbox to the pay button
 * and builds the hint text. Every bound click goes through one handler keyed by view id. When the
 * payment SDK reports success or failure, getPaymenState checks the bill status through
 * PaymentStatusUtils; on success it posts a balance update and opens the success screen.
 * mCurrentOrderInfo is written by the confirm response and read by the payment callbacks, so those
 * callbacks rely on that response having arrived first.
 */
package com.obvomex.hermes.logic.mine.recharge;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.BaseActivity;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.home.model.UpdateBalance;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.recharge.model.PrepayOrder;
import com.obvomex.hermes.logic.mine.recharge.model.RechargeOrderInfo;
import com.obvomex.hermes.logic.order.WebViewActivity;
import com.obvomex.hermes.logic.order.model.PaymentType;
import com.obvomex.hermes.pay.AlipayManager;
import com.obvomex.hermes.pay.PayTransactionManager;
import com.obvomex.hermes.pay.PaymentStatusUtils;
import com.obvomex.hermes.pay.ThirdPayChannel;
import com.obvomex.hermes.pay.WeixinPayManager;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.widget.dialog.DialogUtils;

import rx.functions.Action1;

public class RechargeDiscountActivity extends BaseActivity {

    @BindView(R.id.tv_discount_money_number)
    TextView mTvDiscountMoneyNumber;

    @BindView(R.id.tv_discount_give_number)
    TextView mTvDiscountGiveNumber;

    @BindView(R.id.cb_discount_master_bao_agreement)
    CheckBox mCbChooseAgreement;

    @BindView(R.id.tv_discount_master_agreement)
    TextView mTvDiscountAgreement;

    @BindView(R.id.btn_discount_confirm_pay)
    Button mBtnConfirmPay;

    @BindView(R.id.cb_recharge_weixin)
    CheckBox mCbWeixin;

    @BindView(R.id.cb_recharge_alipay)
    CheckBox mCbAlipay;

    @BindView(R.id.tv_recharge_discount)
    TextView mTvRechageDiscountHint;

    /**
     * Offer read from the "prepayOrder" extra in initData; its order id is sent when confirming
     * and its prepay amount is passed on to the success screen.
     */
    private PrepayOrder mPrepayOrder;

    private WeixinPayManager mWeixinPayManager;

    /**
     * Response of the latest confirm request; the payment callbacks read its bill id, so it has to
     * be set before the SDK reports back.
     */
    private RechargeOrderInfo mCurrentOrderInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge_discount;
    }

    @Override
    protected void initData() {
        //创建微信支付的管理类
        mWeixinPayManager = new WeixinPayManager(getApplicationContext());
        // The extra must be present, since every later use of mPrepayOrder in this class
        // dereferences it without a null check.
        mPrepayOrder = (PrepayOrder) getIntent().getSerializableExtra("prepayOrder");
        mTvDiscountMoneyNumber.setText("¥" + NumberFormatUtils.formatNumber(mPrepayOrder.getPay_amount()));
        // The bonus is the prepay amount minus the amount paid: paying 100 for a prepay of 120
        // shows "赠送" followed by 20, formatted by NumberFormatUtils.
        mTvDiscountGiveNumber.setText("赠送" + NumberFormatUtils.formatNumber(mPrepayOrder.getPrepay_amount() - mPrepayOrder.getPay_amount()));
    }

    @Override
    protected void initView() {
        setTitle("充值有礼");
        // Keeps the pay button enabled only while the agreement box is checked.
        mCbChooseAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBtnConfirmPay.setEnabled(isChecked);
            }
        });
        // WeChat is the preselected payment channel.
        mCbWeixin.setChecked(true);
        String resultHint = getResources().getString(R.string.recharge_discount_hint_number);
        String serviceHint = RemoteConfig.getInstance().getConfig().getCustomer_service_phone();
        // When remote config supplies a customer service phone, a fourth hint line with that
        // number is appended to the resource text; otherwise the resource text is shown unchanged.
        if (!TextUtils.isEmpty(serviceHint)) {
            mTvRechageDiscountHint.setText(resultHint + "4. 如有疑问，请致电：" + serviceHint);
        } else {
            mTvRechageDiscountHint.setText(resultHint);
        }
    }

    @OnClick({R.id.cb_recharge_weixin, R.id.cb_recharge_alipay,
            R.id.ll_quota_explain, R.id.btn_discount_confirm_pay, R.id.tv_discount_master_agreement})
    public void disscountConfirmPay(View view) {
        switch (view.getId()) {
            // The checkbox has already toggled when this runs, so a click that unchecked WeChat is
            // undone here and a click that checked it clears Alipay; the two boxes act like radio
            // buttons and one of them stays selected.
            case R.id.cb_recharge_weixin:
                if (mCbWeixin.isChecked()) {
                    mCbAlipay.setChecked(false);
                } else {
                    mCbWeixin.setChecked(true);
                }
                break;
            // Mirror of the WeChat case: checking Alipay clears WeChat, and clicking an already
            // checked Alipay box re-checks it.
            case R.id.cb_recharge_alipay:
                if (mCbAlipay.isChecked()) {
                    mCbWeixin.setChecked(false);
                } else {
                    mCbAlipay.setChecked(true);
                }
                break;
            case R.id.ll_quota_explain:
                // The quota explanation text comes from remote config and is shown in a hint
                // dialog under this activity's tag.
                String summary = RemoteConfig.getInstance().getConfig().getPayment_summary();
                DialogUtils.showHintDialog(getSupportFragmentManager(), "限额说明", summary, "recharge_discount_activity");
                break;
            case R.id.btn_discount_confirm_pay:
                // The channel sent to the server defaults to WeChat and switches to Alipay only
                // when the Alipay box is checked.
                int paymentNum = ThirdPayChannel.WECHAT.value();
                if (mCbAlipay.isChecked()) {
                    paymentNum = ThirdPayChannel.ALIPAY.value();
                }
                // The server's payment_type string, compared against the PaymentType enum names,
                // decides which SDK runs; a type matching neither name starts no payment and
                // leaves the screen as it is.
                new APIJob<>(APIHelper.getConfirmPayParams(mPrepayOrder.getOrder_id(), paymentNum))
                        .whenCompleted(new Action1() {
                            public void startPaymentByInfo(RechargeOrderInfo payment) {

                                // Stored before the SDK starts so the pay callbacks can read the
                                // bill id.
                                mCurrentOrderInfo = payment;
                                if (payment.getPayment_type().equals(PaymentType.WECHAT.name())) {
                                    //微信支付
                                    mWeixinPayManager.startWeixinPay(payment.getWechat_payment(), mPayCallback);
                                } else if (payment.getPayment_type().equals(PaymentType.ALIPAY.name())) {
                                    //支付宝支付
                                    AlipayManager alipayManager = new AlipayManager(RechargeDiscountActivity.this);
                                    alipayManager.startAlipay1(payment.getAlipay_payment(), mPayCallback);
                                }
                            }

                            @Override
                            public void call(Object response) {
                                startPaymentByInfo((RechargeOrderInfo) response);
                            }
                        })
                        .whenError(new Action1() {
                            @Override
                            public void call(Object response) {
                                // A failed confirm only shows a retry toast; no field is changed.
                                onConfirmPayError((Throwable) response);
                            }
                            public void onConfirmPayError(Throwable error) {
                                MyToast.makeText(RechargeDiscountActivity.this, "充值操作失败，请重新尝试").show();
                            }
                        }).execute();
                break;
            // Opens the agreement page in WebViewActivity, passing its address in the "extra_url"
            // extra.
            case R.id.tv_discount_master_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("extra_url", "https://u.recharge.example/6");
                startActivity(intent);
                break;
        }

    }

    /**
     * Shared by both payment managers. Success and failure both ask the server for the bill
     * status, so the success screen opens only on the server's answer, not on the SDK's report
     * alone. Cancel only shows a toast.
     */
    private PayTransactionManager.PayCallBacks mPayCallback = new PayTransactionManager.PayCallBacks() {
        @Override
        public void onPaySuccess(PayTransactionManager.PayChannel channel, String payChannel) {

            getPaymenState(mCurrentOrderInfo.getBill_id());
        }

        @Override
        public void onPayFail(PayTransactionManager.PayChannel channel, String payChannel) {
            MyToast.makeText(RechargeDiscountActivity.this, "充值操作失败，请重新尝试").show();
            getPaymenState(mCurrentOrderInfo.getBill_id());
        }

        @Override
        public void onPayCancelled(PayTransactionManager.PayChannel channel, String payChannel) {
            MyToast.makeText(RechargeDiscountActivity.this, "充值取消").show();
        }
    };

    /**
     * Checks the bill's payment status through PaymentStatusUtils with the base class's loading
     * dialog; only the success outcome is handled here.
     */
    public void getPaymenState(String billId) {

        new PaymentStatusUtils(billId, mLoadingDialog, new PaymentStatusUtils.PaymentStatusCallBack() {
            @Override
            public void onPaySuccess() {

                // Posts UpdateBalance so subscribers can refresh the balance. It then opens the
                // success screen with the caller's come-from class and the prepay amount, and
                // finishes this screen so Back does not return to the paid offer.
                org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateBalance());
                Intent intent = new Intent(RechargeDiscountActivity.this, RechargeSuccessActivity.class);
                intent.putExtra("come_from_page_flag", (Class) getIntent().getSerializableExtra("come_from_page_flag"));
                intent.putExtra("prepay_amount", mPrepayOrder.getPrepay_amount());
                startActivity(intent);
                finish();
            }
        });

    }

}
