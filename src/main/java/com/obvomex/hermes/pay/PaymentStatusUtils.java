/*
 * Polls the server for a bill's payment status for up to 30 seconds and reports the outcome
 * through a PaymentStatusCallBack. Construction records the start time and posts a handler
 * message, and each message runs getPaymentStatus, which sends one status request while inside the
 * window. handleStatus posts the next message one second later only while the bill is still NEW. A
 * final status, a null response, a request error or an expired window ends polling, and every one
 * of those paths dismisses the loading dialog.
 */
package com.obvomex.hermes.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.buding.common.AppContext;
import cn.buding.common.exception.APIException;
import cn.buding.common.net.api.APIJob;
import cn.buding.common.util.NTPTime;
import cn.buding.common.widget.LoadingDialog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.order.model.BillStatus;
import com.obvomex.hermes.logic.order.model.PaymentStatusBean;

import rx.functions.Action1;

/**
 * Description: 调用支付状态工具类，动态轮询支付状态；
 */

public class PaymentStatusUtils {
    private String mBillID;
    private LoadingDialog mLoadingDialog;
    private PaymentStatusCallBack mCallBack;
    /**
     * Start of the polling window, from the same NTPTime clock each poll compares against.
     */
    private long mCurrentTime = 0;

    public PaymentStatusUtils(String billID, LoadingDialog loadingDialog, PaymentStatusCallBack callBack) {
        mBillID = billID;
        mLoadingDialog = loadingDialog;
        mCallBack = callBack;
        mCurrentTime = NTPTime.currentTimeMillis();
        // The handler field is initialised before this constructor body runs, so it exists here;
        // the first poll runs when its looper next processes the queue.
        handler.sendEmptyMessage(0);
    }

    public void getPaymentStatus() {
        //设置支付轮训时间为30s，轮询服务器支付状态
        long currentTime = NTPTime.currentTimeMillis();
        // Example: started at 10 000 ms, a poll at 40 000 still sends a request (10 000 + 30 000
        // >= 40 000), while one at 40 001 reports onPayUnKnown. Since polls are at least one
        // second apart, at most 31 requests are sent.
        if ((mCurrentTime + 30 * 1000) >= currentTime) {
            APIJob job = new APIJob<PaymentStatusBean>(APIHelper.getPaymentStateParams(mBillID));
            if (null != mLoadingDialog) {
                // Shown again on every poll, not only the first.
                mLoadingDialog.show();
            }
            job.whenCompleted(new Action1<PaymentStatusBean>() {
                @Override
                public void call(PaymentStatusBean paymentStatusBean) {
                    handleStatus(paymentStatusBean);
                }
            }).whenError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    handleError(throwable);
                }
            }).execute();
        } else {
            if (null != mLoadingDialog) {
                mLoadingDialog.dissMissLoading();
            }
            if (null != mCallBack) {
                mCallBack.onPayUnKnown();
            }
        }
    }


    private void handleStatus(PaymentStatusBean statusBean) {
        if (statusBean != null) {
            // Still unpaid; this is the only branch that schedules another poll.
            if (statusBean.getBill_status() == BillStatus.NEW.value()) {
                //表示没有支付成功，1s延迟轮询一次
                handler.sendEmptyMessageDelayed(0, 1000);
            } else if (statusBean.getBill_status() == BillStatus.PAID.value()) {
                //支付成功
                if (null != mLoadingDialog) {
                    mLoadingDialog.dissMissLoading();
                }

                if (null != mCallBack) {
                    mCallBack.onPaySuccess();
                }
            } else if (statusBean.getBill_status() == BillStatus.PAY_FAILED.value()) {
                //支付失败
                if (null != mLoadingDialog) {
                    mLoadingDialog.dissMissLoading();
                }

                if (null != mCallBack) {
                    // A null or empty reason is passed on as "".
                    mCallBack.onPayFailed(TextUtils.isEmpty(statusBean.getPay_failed_reason()) ? "" : statusBean.getPay_failed_reason());
                }
            } else if (statusBean.getBill_status() == BillStatus.CANCELLED.value()) {
                // A cancelled bill, like an unknown status or a null response below, only
                // dismisses the dialog and calls no callback method.
                if (null != mLoadingDialog) {
                    mLoadingDialog.dissMissLoading();
                }
            } else if (null != mLoadingDialog) {
                mLoadingDialog.dissMissLoading();
            }
        } else if (null != mLoadingDialog) {
            mLoadingDialog.dissMissLoading();
        }
    }

    private void handleError(Throwable throwable) {
        if (null != mLoadingDialog) {
            mLoadingDialog.dissMissLoading();
        }

        try {
            if (throwable instanceof APIException) {
                APIException e = (APIException) throwable;
                // An APIException without an error body reports nothing to the callback.
                if (null != e && null != e.getError() && null != mCallBack) {
                    mCallBack.onPayAPIError(e.getError().detail);
                }
            } else {
                if (null != mCallBack) {
                    // Any throwable other than APIException gets a fixed network-failure message.
                    mCallBack.onPayAPIError("网络连接失败，请稍后重试");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Default reactions that show a toast for each outcome; callers can subclass it to change
     * them.
     */
    public static class PaymentStatusCallBack implements BasePaymentStatusCallBack {
        @Override
        public void onPaySuccess() {
            MyToast.makeText(AppContext.getAppContext(), "支付成功").show();
        }

        @Override
        public void onPayFailed(String errormsg) {
            MyToast.makeText(AppContext.getAppContext(), errormsg).show();
        }

        @Override
        public void onPayCancelled() {
            MyToast.makeText(AppContext.getAppContext(), "支付取消").show();
        }

        @Override
        public void onPayUnKnown() {
            MyToast.makeText(AppContext.getAppContext(), "系统错误，如已产生扣款，请联系客服").show();
        }

        @Override
        public void onPayAPIError(String errormsg) {
            // An empty message, e.g. an API error with empty detail, shows no toast.
            if (!TextUtils.isEmpty(errormsg)) {
                MyToast.makeText(AppContext.getAppContext(), errormsg).show();
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs this object, and that thread must have one.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            getPaymentStatus();
        }
    };
}
