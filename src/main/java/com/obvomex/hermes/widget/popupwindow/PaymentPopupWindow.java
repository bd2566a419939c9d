/*
 * Shows a bottom-sheet payment dialog for a submitted wash or repair order and lets the user
 * combine a coupon, the account balance and one of WeChat Pay or Alipay to settle it. The host
 * must call the public initData with the order bean and helpers before showing it. Once the view
 * exists, the balance and the coupon list load; the first usable coupon is auto-selected and its
 * fee fetched, and each result feeds caculatePrice, which rewrites the pay button and enforces the
 * checkbox rules. Pressing pay builds an OrderSubmitRequestBean from that shared state, submits
 * it, then starts a third-party payment or jumps to a success page according to the payment type
 * the server returns.
 */
package com.obvomex.hermes.widget.popupwindow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.buding.common.exception.APIException;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.widget.IndepentUI;
import cn.buding.common.widget.LoadingDialog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.RemoteConfig;
import com.obvomex.hermes.home.model.OrderStage;
import com.obvomex.hermes.home.model.OrderTab;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.mine.coupon.model.Coupon;
import com.obvomex.hermes.logic.mine.recharge.RechargeActivity;
import com.obvomex.hermes.logic.mine.recharge.model.PaymentAccount;
import com.obvomex.hermes.logic.order.model.ConfirmCouponRespBrean;
import com.obvomex.hermes.logic.order.model.ConfirmOrderPayBean;
import com.obvomex.hermes.logic.order.model.DataFrom;
import com.obvomex.hermes.logic.order.model.OrderSubmitRequestBean;
import com.obvomex.hermes.logic.order.model.PaymentType;
import com.obvomex.hermes.logic.order.model.RefreshOrderState;
import com.obvomex.hermes.logic.order.model.SelectCouponsResponse;
import com.obvomex.hermes.logic.repairplan.ConfirmPaySuccessActivity;
import com.obvomex.hermes.logic.repairplan.OrderPaySuccessActivity;
import com.obvomex.hermes.logic.repairplan.model.ConfirmType;
import com.obvomex.hermes.logic.wash.model.SubmitWashOrderRespBean;
import com.obvomex.hermes.pay.AlipayManager;
import com.obvomex.hermes.pay.PayTransactionManager;
import com.obvomex.hermes.pay.PaymentStatusUtils;
import com.obvomex.hermes.pay.ThirdPayChannel;
import com.obvomex.hermes.pay.WeixinPayManager;
import com.obvomex.hermes.utils.NumberFormatUtils;
import com.obvomex.hermes.utils.PopupwindowsBgUtils;
import com.obvomex.hermes.utils.Selector;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.widget.CommonWindow;
import com.obvomex.hermes.widget.ExchangeCouponWindowUtils;
import com.obvomex.hermes.widget.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Dialog fragment that keeps the order, balance, coupon fee and last chosen third-party channel in
 * fields; click handlers and network callbacks read and change them, so caculatePrice and
 * toPayMent see the latest choices.
 */
public class PaymentPopupWindow extends DialogFragment {
    private static final String TAG = "PaymentPopupWindow";
    @BindView(R.id.iv_add_service_window_close)
    ImageView mIvWindowClose;
    @BindView(R.id.tv_add_service_payment_price)
    TextView mTvPaymentPrice;
    @BindView(R.id.tv_add_service_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.iv_add_service_coupon_hint)
    ImageView mIvSelectCoupons;
    @BindView(R.id.tv_add_service_recharge)
    TextView mTvServiceRecharge;
    @BindView(R.id.cb_add_service_use_balance)
    CheckBox mCbUseBalance;
    @BindView(R.id.cb_add_service_pay_way)
    CheckBox mCbPayWeixin;
    @BindView(R.id.cb_add_service_alipay)
    CheckBox mCbAliPay;
    @BindView(R.id.btn_add_service_immediate_pay)
    Button mBtnImmediatePay;
    @BindView(R.id.ll_quota_explain)
    LinearLayout mLlQuotaExplain;
    @BindView(R.id.tv_pay_test_float_button)
    TextView mTextPayTestFloatButton;
    private View parentView;
    private Activity mActivity;
    private Coupon mClickCoupon;
    /**
     * Starts as WeChat, matching the WeChat box checked in onCreateView; restoreLastPaymentWay
     * re-checks this channel whenever money is left over after coupon and balance.
     */
    private int lastPaymentWay = PaymentType.WECHAT.value();  //上一次支付方式
    private SubmitWashOrderRespBean mWashOrderBean;
    private String hintText;
    private ConfirmCouponRespBrean mAllCoupons;
    /**
     * Filled by the balance request; stays 0 until it returns, so the balance checkbox logic
     * treats the user as having no balance meanwhile.
     */
    private int mCurrentBalance; //当前账户余额
    /**
     * Fee of the selected coupon as returned by the server, in the same unit as the order's total
     * fee; reset to 0 when the user picks no coupon.
     */
    private int mSelectCouponFee;  //选择的优惠卷对应的金额
    private ConfirmOrderPayBean mConfirmOrderPayBean;
    /**
     * Passed to RechargeActivity as the "come_from_page_flag" extra.
     */
    private Class mClass;
    private IndepentUI mIndepentUI;
    private LoadingDialog mLoadingDialog;

    public interface OnRequestEndListener {
        void onCompleteRequest();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so this fragment must be attached to an Activity;
        // mActivity then serves for intents, resources, toasts and payment managers.
        mActivity = (Activity) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Dialog uses the full-screen style; the attributes below make it match the screen width,
        // wrap its content height, sit at the bottom (params.gravity overrides the earlier CENTER)
        // and slide up when shown.
        Dialog dialog = new Dialog(getActivity(), R.style.fullScreenDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.share_dialog_slideup);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popupwindow_payment, container, false);
        ButterKnife.bind(this, view);
        // The test pay button is hidden here, though its click is still routed to toPayMent.
        mTextPayTestFloatButton.setVisibility(View.GONE);
        // mWashOrderBean is dereferenced here, so the public initData must have run before the
        // dialog is shown or this throws a NullPointerException.
        mTvPaymentPrice.setText(NumberFormatUtils.formatNumber(mWashOrderBean.getTotal_fee()));
        // WeChat is the default channel, in step with the initial lastPaymentWay.
        mCbPayWeixin.setChecked(true);
        //动态设置代码的颜色
        Selector.setBg(mBtnImmediatePay, getContext().getResources().getColor(R.color.color_d12920));
        // Requests start only after ButterKnife has bound the views, because their callbacks write
        // to mCbUseBalance and the coupon views.
        initData();
        return view;
    }

    /**
     * Must be called before show(); it hands over the anchor view for later popups, the order to
     * pay, the page class for the recharge screen, and an optional job registry and loading dialog
     * that the coupon request uses when non-null.
     */
    public void initData(View parentView, SubmitWashOrderRespBean washOrderRespBean, Class aClass, IndepentUI indepentUI, LoadingDialog loadingDialog) {
        this.parentView = parentView;
        this.mWashOrderBean = washOrderRespBean;
        mClass = aClass;
        mIndepentUI = indepentUI;
        mLoadingDialog = loadingDialog;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    /**
     * Fires both requests without ordering between them; caculatePrice runs after each, so the
     * button ends up correct whichever returns last.
     */
    private void initData() {
        //获取用户余额数据
        getUserBalanceJob();
        //获取selected coupons
        getSelectedCouponsJob();
    }


    //获取总的账户余额数据
    public APIJob getUserBalanceJob() {
        // Only the success path is handled; on failure mCurrentBalance stays at its previous value
        // and the balance label is left unchanged.
        APIJob<PaymentAccount> job = new APIJob<>(APIHelper.getTotalBalanceParams());
        job.whenCompleted(new Action1<PaymentAccount>() {
            @Override
            public void call(PaymentAccount paymentAccount) {
                onBalanceLoaded(paymentAccount);
            }

            public void onBalanceLoaded(PaymentAccount paymentAccount) {
                mCurrentBalance = paymentAccount.getBalance();
                // The label shows the balance, and the following caculatePrice immediately applies
                // it if the balance box is already checked.
                mCbUseBalance.setText("¥" + NumberFormatUtils.formatNumber(paymentAccount.getBalance()));
                caculatePrice();
            }
        }).execute();
        return job;
    }

    //获取selectedCoupon对应的信息
    public APIJob getSelectedCouponsJob() {
        // The request is keyed by the prebill id, so the coupon list is specific to this order.
        APIJob<ConfirmCouponRespBrean> job = new APIJob<>(APIHelper.getConfirmOrderSelectCouponParams(mWashOrderBean.getPrebill_id()));
        if (mIndepentUI != null) {
            mIndepentUI.registerJob(job);
        }
        if (mLoadingDialog != null) {
            job.getUIConfig().setDialog(mLoadingDialog);
        }
        job.whenCompleted(new Action1<ConfirmCouponRespBrean>() {
            @Override
            public void call(ConfirmCouponRespBrean couponRespBrean) {
                onCouponsLoaded(couponRespBrean);
            }

            // Stores the whole response for the coupon picker, then either auto-selects the first
            // available coupon and asks the server for its fee, or clears the selection and shows
            // the "no coupons" label in grey.
            public void onCouponsLoaded(ConfirmCouponRespBrean couponRespBrean) {
                mAllCoupons = couponRespBrean;
                List<Coupon> usableCoupon = couponRespBrean.getAvailable_coupons();
                if (usableCoupon != null && usableCoupon.size() > 0) {
                    Coupon firstCoupon = usableCoupon.get(0);
                    //自动选择第一张可用的优惠卷
                    firstCoupon.setSelected(true);
                    // The coupon fee arrives asynchronously in getSelectCoupons, which calls
                    // caculatePrice; until then mSelectCouponFee keeps its old value.
                    getSelectCoupons(mWashOrderBean.getPrebill_id(), firstCoupon.getCoupon_id());
                    mClickCoupon = firstCoupon;
                } else {
                    mClickCoupon = null;
                    mIvSelectCoupons.setImageResource(R.drawable.icon_right_open);
                    mTvCouponPrice.setTextColor(getResources().getColor(R.color.bwg_ff333333));
                    mTvCouponPrice.setText(mActivity.getResources().getString(R.string.coupons_no_enable));
                }
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onCouponsError(throwable);
            }

            // Failure is swallowed: mAllCoupons stays null, so tapping the coupon row later shows
            // the "no coupons" text instead of the picker.
            public void onCouponsError(Throwable throwable) {
                //加载失败时不做处理
            }
        }).execute();
        return job;
    }

    /**
     * Asks the server what the given coupon is worth on this prebill, stores that fee and
     * refreshes the coupon row and the pay button.
     */
    private void getSelectCoupons(String prebillId, int coupondId) {
        APIJob<SelectCouponsResponse> job = new APIJob<SelectCouponsResponse>(APIHelper.getSelectCouponsParams(prebillId, coupondId));
        job.whenCompleted(new Action1<SelectCouponsResponse>() {
            @Override
            public void call(SelectCouponsResponse selectCouponsResponse) {
                onSelectCouponsLoaded(selectCouponsResponse);
            }

            public void onSelectCouponsLoaded(SelectCouponsResponse selectCouponsResponse) {
                //判断优惠卷是否可用
                mSelectCouponFee = selectCouponsResponse.getCoupon_fee();
                if (selectCouponsResponse.isCoupon_valid()) {
                    mIvSelectCoupons.setImageResource(R.drawable.icon_right_open);
                    mTvCouponPrice.setTextColor(getResources().getColor(R.color.color_f19722));
                    mTvCouponPrice.setText("优惠¥"
                            + NumberFormatUtils.formatNumber(selectCouponsResponse.getCoupon_fee()) + "元");
                } else {
                    //没找到合适的优惠卷
                    mIvSelectCoupons.setImageResource(R.drawable.icon_right_open);
                    mTvCouponPrice.setTextColor(getResources().getColor(R.color.color_f19722));
                    mTvCouponPrice.setText(mActivity.getResources().getString(R.string.coupons_no_enable));
                }
                // Recomputes the amount due with the new coupon fee, which may also flip the
                // channel checkboxes.
                caculatePrice();
            }
        }).execute();
    }

    @OnClick({R.id.iv_add_service_window_close, R.id.btn_add_service_immediate_pay, R.id.tv_add_service_coupon_price, R.id.tv_add_service_recharge,
            R.id.cb_add_service_use_balance, R.id.cb_add_service_pay_way, R.id.cb_add_service_alipay, R.id.view_payment_space, R.id.ll_quota_explain,
            R.id.tv_pay_test_float_button})
    public void onWindowClose(View view) {
        // Single click dispatcher for all bound views; the three checkbox cases run after Android
        // has already toggled the box, so isChecked() gives the new state.
        switch (view.getId()) {
            case R.id.iv_add_service_window_close:
                PaymentPopupWindow.this.dismiss();
                break;
            case R.id.ll_quota_explain:
                // Shows a hint dialog whose body text comes from remote configuration.
                DialogUtils.showHintDialog(getChildFragmentManager(), "限额说明",
                        RemoteConfig.getInstance().getConfig().getPayment_summary(), "payment_popupwindow");
                break;
            case R.id.view_payment_space:
                PaymentPopupWindow.this.dismiss();
                break;
            case R.id.tv_add_service_coupon_price:
                // mAllCoupons is null until the coupon list request succeeds;
                // showChooseCouponsWindow handles that by showing the "no coupons" label.
                PaymentPopupWindow.this.showChooseCouponsWindow(view, mAllCoupons);
                break;
            case R.id.tv_add_service_recharge:
                //跳转到充值页面
                Intent intent = new Intent(mActivity, RechargeActivity.class);
                intent.putExtra("come_from_page_flag", mClass);
                mActivity.startActivity(intent);
                break;
            case R.id.cb_add_service_pay_way: {
                if (mCbPayWeixin.isChecked()) {
                    // If the balance alone covers what remains after the coupon, choosing WeChat
                    // drops the balance so WeChat pays it all. Example: total 5000, coupon 1000,
                    // balance 4500; 4500 >= 4000, so the balance box is unchecked.
                    if (mCurrentBalance >= (mWashOrderBean.getTotal_fee() - mSelectCouponFee)) {
                        //余额足够支付时取消使用余额
                        mCbUseBalance.setChecked(false);
                    }
                    mCbAliPay.setChecked(false);
                    // WeChat and Alipay are kept mutually exclusive; unchecking the current
                    // channel is undone, so one of them stays selected while money is due.
                    mCbUseBalance.setChecked(mCbUseBalance.isChecked());
                } else {
                    //不允许取消选择微信支付
                    mCbPayWeixin.setChecked(true);
                }
                // Remembered so caculatePrice can re-check this channel after the balance stops
                // covering the order.
                lastPaymentWay = PaymentType.WECHAT.value();
                caculatePrice();
                break;
            }
            case R.id.cb_add_service_alipay: {
                {
                    if (mCbAliPay.isChecked()) {
                        // Same rule as for WeChat: when the balance covers the rest, picking
                        // Alipay unchecks the balance.
                        if (mCurrentBalance >= (mWashOrderBean.getTotal_fee() - mSelectCouponFee)) {
                            mCbUseBalance.setChecked(false);
                        }
                        mCbPayWeixin.setChecked(false);
                        mCbUseBalance.setChecked(mCbUseBalance.isChecked());
                    } else {
                        mCbAliPay.setChecked(true);
                    }
                    // Alipay becomes the channel that restoreLastPaymentWay brings back.
                    lastPaymentWay = PaymentType.ALIPAY.value();
                    caculatePrice();
                    break;
                }
            }
            case R.id.cb_add_service_use_balance: {
                if (mCbUseBalance.isChecked()) {
                    // A zero balance cannot be used, so checking the box is undone.
                    if (mCurrentBalance == 0) {
                        mCbUseBalance.setChecked(false);
                    } else if (mCurrentBalance > (mWashOrderBean.getTotal_fee() - mSelectCouponFee)) {
                        mCbPayWeixin.setChecked(false);
                        mCbAliPay.setChecked(false);
                    }
                }
                caculatePrice();
                break;
            }
            case R.id.tv_pay_test_float_button:
                // Both buttons submit the same order; only the flag passed differs.
                toPayMent(true);
                break;
            case R.id.btn_add_service_immediate_pay:
                toPayMent(false);
                break;
        }
    }


    /**
     * Opens the coupon picker with the loaded coupon list and the current selection; its callbacks
     * either apply a new choice or handle a coupon exchange by hiding this dialog and later
     * showing it again.
     */
    public void showChooseCouponsWindow(View view, final ConfirmCouponRespBrean coupons) {
        if (coupons != null) {
            //展示优惠卷列表
            SelectCouponsDialog mDialogFragment = new SelectCouponsDialog();
            mDialogFragment.initData(coupons, mClickCoupon);
            mDialogFragment.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "selectCoupons");
            mDialogFragment.setOnSelectCouponCallBack(new SelectCouponsDialog.SelectCouponCallBack() {
                @Override
                public void onSelectCoupon(Coupon coupon) {
                    // The chosen coupon, possibly null for "no coupon", becomes the one whose id
                    // toPayMent submits.
                    mClickCoupon = coupon;
                    setSelectCoupon(coupon, coupons);
                }

                @Override
                public void getCouonsSuccess(Coupon coupon) {
                    // This dialog is dismissed before the exchange-success popup appears and is
                    // re-shown from that popup's dismiss listener.
                    PaymentPopupWindow.this.dismiss();
                    final ExchangeCouponWindowUtils utils = new ExchangeCouponWindowUtils();
                    utils.exchangeCouponSuccessWindow(mActivity, view, coupon);
                    final Timer timer = new Timer();
                    // After 3000 ms the timer closes the success popup on the UI thread, since
                    // TimerTask runs on a background thread, then cancels itself so the timer
                    // thread ends.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (mActivity != null) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        utils.windowDiss();
                                    }
                                });
                            }
                            timer.cancel();
                        }
                    }, 3000);
                    PopupWindow popupWindow = utils.getPopupWindow();
                    if (popupWindow != null) {
                        // Closing the popup, by timer or otherwise, restores full background
                        // opacity and shows this payment dialog again under the tag
                        // "payment_window".
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                PopupwindowsBgUtils.setBackGroundAlpha(mActivity, 1.0f);
                                PaymentPopupWindow.this.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "payment_window");
                            }
                        });
                    }
                }
            });

        } else {
            mIvSelectCoupons.setImageResource(R.drawable.icon_right_open);
            mTvCouponPrice.setTextColor(getResources().getColor(R.color.bwg_ff333333));
            mTvCouponPrice.setText(mActivity.getResources().getString(R.string.coupons_no_enable));
        }
    }

    /**
     * coupons is non-null here because the picker only opens when the list exists. A non-null
     * coupon fetches its fee, and caculatePrice runs in that callback; a null coupon zeroes the
     * fee and recalculates right away.
     */
    private void setSelectCoupon(Coupon coupon, ConfirmCouponRespBrean coupons) {
        if (coupon != null) {
            //获取优惠卷金额显示到界面上
            getSelectCoupons(mWashOrderBean.getPrebill_id(), coupon.getCoupon_id());
        } else {
            mSelectCouponFee = 0;
            if (coupons.getAvailable_coupons() != null && coupons.getAvailable_coupons().size() > 0) {
                //有可选的优惠卷，但是没有指定优惠卷
                mIvSelectCoupons.setImageResource(R.drawable.icon_right_open);
                mTvCouponPrice.setTextColor(getResources().getColor(R.color.color_f19722));
                // Coupons exist but the user chose none, so the row shows the "not used" text in
                // orange rather than the grey "no coupons" text.
                mTvCouponPrice.setText(mActivity.getResources().getString(R.string.coupons_not_to_use));
            } else {
                //没有可用的优惠卷
                mIvSelectCoupons.setImageResource(R.drawable.icon_right_open);
                mTvCouponPrice.setTextColor(getResources().getColor(R.color.bwg_ff333333));
                mTvCouponPrice.setText(mActivity.getResources().getString(R.string.coupons_no_enable));
            }
            caculatePrice();
        }
    }

    //计算剩余价格和对应的优惠卷信息
    public int caculatePrice() {
        int balanceAmount;
        int fee = mWashOrderBean.getTotal_fee();

        if (mCbUseBalance.isChecked()) {
            // Example with the balance box checked: total 5000, coupon 1000, balance 1500; 2500 <
            // 5000, so 2500 is due and the last channel is re-checked. With balance 4500, 5500 >=
            // 5000, so 0 is due and both channels are cleared.
            if ((mSelectCouponFee + mCurrentBalance) >= fee) {
                if (mCbPayWeixin.isChecked()) {
                    mCbPayWeixin.setChecked(false);
                }
                if (mCbAliPay.isChecked()) {
                    mCbAliPay.setChecked(false);
                }
                balanceAmount = 0;
            } else {
                balanceAmount = fee - mSelectCouponFee - mCurrentBalance;
                restoreLastPaymentWay();
            }

        } else {
            // Without the balance, the amount due is total minus coupon; a coupon fee above the
            // total makes this negative, and it is shown as is.
            balanceAmount = fee - mSelectCouponFee;
            restoreLastPaymentWay();
        }
        mBtnImmediatePay.setText("立即支付¥" + NumberFormatUtils.formatNumber(balanceAmount));
        return balanceAmount;
    }

    //获取上一次留下来的支付方式
    private void restoreLastPaymentWay() {
        if (lastPaymentWay == PaymentType.ALIPAY.value()) {
            mCbAliPay.setChecked(true);
        } else if (lastPaymentWay == PaymentType.WECHAT.value()) {
            mCbPayWeixin.setChecked(true);
        }
    }

    /**
     * Turns the current selections into a submit request: coupon id, how much comes from balance
     * and from the third-party channel, and a payment type that tells the server how to settle;
     * the server's reply then decides the next screen.
     */
    private void toPayMent(boolean isHasFloatButton) {
        OrderSubmitRequestBean orderSubmitRequestBean = new OrderSubmitRequestBean();
        orderSubmitRequestBean.setPrebill_id(mWashOrderBean.getPrebill_id());
        // Only the single selected coupon is sent; with none selected, coupon ids are not set on
        // the request.
        if (mClickCoupon != null) {
            List<Integer> list = new ArrayList<>();
            list.add(mClickCoupon.getCoupon_id());
            orderSubmitRequestBean.setCoupon_ids(list);
        }
        //当有钱进行支付的时候，就要开启选择的支付方式，不进行支付，就不需要选择支付方式
        if ((mWashOrderBean.getTotal_fee() - mSelectCouponFee) > 0) {
            // With the balance unused or empty, the whole remainder goes to the checked channel,
            // and Alipay is taken whenever WeChat is not checked.
            if (!mCbUseBalance.isChecked() || mCurrentBalance == 0) {
                //账户余额为0或者用户没有选择使用余额的时候，只需要选择第三方支付
                if (mCbPayWeixin.isChecked()) {
                    orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.WECHAT.value());
                    orderSubmitRequestBean.setPayment_type(PaymentType.WECHAT.value());
                } else {
                    orderSubmitRequestBean.setPayment_type(PaymentType.ALIPAY.value());
                    orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.ALIPAY.value());
                }
                //只钱全部走微信和支付宝钱支付
                orderSubmitRequestBean.setBalance_fee(0);
                orderSubmitRequestBean.setThird_pay_fee(mWashOrderBean.getTotal_fee() - mSelectCouponFee);
            } else {
                //需要组合支付
                if (mWashOrderBean.getTotal_fee() > (mCurrentBalance + mSelectCouponFee)) {
                    //用户余额加优惠卷的金额小于总的服务金额
                    orderSubmitRequestBean.setBalance_fee(mCurrentBalance);
                    orderSubmitRequestBean.setThird_pay_fee(mWashOrderBean.getTotal_fee() - mCurrentBalance - mSelectCouponFee);
                    if (mCbPayWeixin.isChecked()) {
                        orderSubmitRequestBean.setPayment_type(PaymentType.BALANCE_WECHAT.value());
                        orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.WECHAT.value());
                    } else {
                        orderSubmitRequestBean.setPayment_type(PaymentType.BALANCE_ALIPAY.value());
                        orderSubmitRequestBean.setThird_pay_channel(ThirdPayChannel.ALIPAY.value());
                    }
                } else {
                    //优惠卷和用户余额已经够支付全额了
                    orderSubmitRequestBean.setBalance_fee(mWashOrderBean.getTotal_fee() - mSelectCouponFee);
                    orderSubmitRequestBean.setThird_pay_fee(0);
                    orderSubmitRequestBean.setPayment_type(PaymentType.BALANCE.value());
                }
            }
        } else {
            //使用优惠卷就能够完全抵消本次支付
            orderSubmitRequestBean.setBalance_fee(0);
            orderSubmitRequestBean.setThird_pay_fee(0);
            orderSubmitRequestBean.setPayment_type(PaymentType.FREE.value());
        }
        // The undiscounted total is sent alongside the split amounts.
        orderSubmitRequestBean.setTotal_fee(mWashOrderBean.getTotal_fee());
        APIJob<ConfirmOrderPayBean> confirmOrderPayJob = new APIJob<>(APIHelper.getSubmitWashOrFixOrderParams(orderSubmitRequestBean));
        confirmOrderPayJob.whenCompleted(new Action1<ConfirmOrderPayBean>() {
            @Override
            public void call(ConfirmOrderPayBean confirmOrderPayBean) {
                onOrderSubmitted(confirmOrderPayBean);
            }

            // Routing follows the payment type in the server response, not the type that was
            // requested; response types outside the listed ones trigger no action.
            public void onOrderSubmitted(ConfirmOrderPayBean confirmOrderPayBean) {
                mConfirmOrderPayBean = confirmOrderPayBean;
                // Nothing is left to pay through a third party, so the success page opens
                // directly.
                if (confirmOrderPayBean.getPayment_type() == PaymentType.BALANCE.value()
                        || confirmOrderPayBean.getPayment_type() == PaymentType.FREE.value()) {
                    toJumpConfirmPaySuccessActivity();
                } else if (confirmOrderPayBean.getPayment_type() == PaymentType.WECHAT.value()
                        || confirmOrderPayBean.getPayment_type() == PaymentType.BALANCE_WECHAT.value()) {
                    // The WeChat manager gets the application context while the Alipay manager
                    // below gets the activity; both report back through mPayCallback.
                    WeixinPayManager manager = new WeixinPayManager(mActivity.getApplicationContext());
                    manager.startWeixinPay(confirmOrderPayBean.getWechat_payment(), mPayCallback);
                } else if (confirmOrderPayBean.getPayment_type() == PaymentType.ALIPAY.value()
                        || confirmOrderPayBean.getPayment_type() == PaymentType.BALANCE_ALIPAY.value()) {
                    AlipayManager alipayManager = new AlipayManager(mActivity);
                    alipayManager.startAlipay1(confirmOrderPayBean.getAlipay_payment(), mPayCallback);
                } else if (confirmOrderPayBean.getPayment_type() == PaymentType.FOR_TEST.value()) {
                    // Test payments skip the SDKs: the order list is told to refresh and the
                    // bill's state is queried.
                    EventBus.getDefault().post(new RefreshOrderState());
                    getPaymenState(mConfirmOrderPayBean.getBill_id());
                }
            }
        }).whenError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onSubmitError(throwable);
            }

            public void onSubmitError(Throwable throwable) {
                // Only APIException errors with code 1085 or 1076 get a response; every other
                // failure is ignored without feedback.
                if (throwable instanceof APIException) {
                    APIException apiException = (APIException) throwable;
                    int errorCode = apiException.getError().getCode();
                    String errorMsg = apiException.getError().getDetail();
                    // Code 1085 closes this dialog and shows a popup with the server's message
                    // whose button opens the pending order list and finishes the host activity.
                    if (errorCode == 1085) {
                        PaymentPopupWindow.this.dismiss();
                        new CommonWindow.WindowParams().context(mActivity)
                                .focusable(false)
                                .outsideTouchable(false)
                                .parent(parentView)
                                .title(apiException.getError().getDetail())
                                .rightButton("确定", R.color.white)
                                .rightClick(new CommonWindow.BtnClickInterface() {
                                    @Override
                                    public void onclick(View view) {
                                        UrlJumpPageUtils.getInstance().toOrder(mActivity, OrderTab.CURING.ordinal(), OrderStage.PENDING.value());
                                        mActivity.finish();
                                    }
                                })
                                .build()
                                .showPopupWindow();
                    } else if (errorCode == 1076) {
                        // Code 1076 closes this dialog and shows the server's message; its button
                        // reloads the coupon list, which auto-selects the first available coupon
                        // again.
                        PaymentPopupWindow.this.dismiss();
                        new CommonWindow.WindowParams().context(mActivity)
                                .focusable(false)
                                .outsideTouchable(false)
                                .parent(parentView)
                                .title(apiException.getError().getDetail())
                                .rightButton("我知道了", R.color.white)
                                .rightClick(new CommonWindow.BtnClickInterface() {
                                    @Override
                                    public void onclick(View view) {
                                        getSelectedCouponsJob();
                                    }
                                })
                                .build()
                                .showPopupWindow();
                    }
                }
            }
        }).execute();
    }

    /**
     * mConfirmOrderPayBean must already hold the submit response, since its bill id is read here.
     * An empty or null hintText opens the generic order success page; otherwise the confirmation
     * page shows hintText.
     */
    private void toJumpConfirmPaySuccessActivity() {
        Intent intent = null;
        if (TextUtils.isEmpty(hintText)) {
            intent = new Intent(mActivity, OrderPaySuccessActivity.class);
            intent.putExtra("order_type", DataFrom.FIX.ordinal());
            // The bill id from the submit response is passed under the "prebill_id" key.
            intent.putExtra("prebill_id", mConfirmOrderPayBean.getBill_id());
            intent.putExtra("success_info_hint", mActivity.getString(R.string.success_pay_success_hint));
        } else {
            intent = new Intent(mActivity, ConfirmPaySuccessActivity.class);
            intent.putExtra("pciture_confirm_type", ConfirmType.PYAMENT_WINDOW.ordinal());
            intent.putExtra("success_info_hint", hintText);
        }
        mActivity.startActivity(intent);
        // The host activity is finished after the success page starts, so back navigation does not
        // return to this payment step.
        mActivity.finish();
    }

    /**
     * 弹出窗口通知用户支付状态
     */
    public void getPaymenState(String billId) {
        // Hands the bill id and loading dialog to PaymentStatusUtils; its success callback opens
        // the success page.
        PaymentStatusUtils paymentStatusUtils = new PaymentStatusUtils(billId, mLoadingDialog, new PaymentStatusUtils.PaymentStatusCallBack() {
            @Override
            public void onPaySuccess() {
                toJumpConfirmPaySuccessActivity();
            }
        });
    }

    //支付回调
    private PayTransactionManager.PayCallBacks mPayCallback = new PayTransactionManager.PayCallBacks() {

        @Override
        public void onPaySuccess(PayTransactionManager.PayChannel channel, String msg) {
            // On success the order list is told to refresh and the bill state is queried before
            // moving on.
            EventBus.getDefault().post(new RefreshOrderState());
            getPaymenState(mConfirmOrderPayBean.getBill_id());
        }

        @Override
        public void onPayFail(PayTransactionManager.PayChannel channel, String msg) {
            MyToast.makeText(mActivity, mActivity.getResources().getString(R.string.pay_fail)).show();
            // A failure still queries the bill state after the toast, so a payment that did
            // complete can still reach the success page.
            getPaymenState(mConfirmOrderPayBean.getBill_id());
        }

        @Override
        public void onPayCancelled(PayTransactionManager.PayChannel channel, String msg) {
            // A cancelled payment only shows a toast; the dialog stays so the user can try again.
            MyToast.makeText(mActivity, mActivity.getResources().getString(R.string.pay_cancel)).show();
        }
    };
}
