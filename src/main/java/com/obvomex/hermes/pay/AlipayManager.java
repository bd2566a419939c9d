/*
 * Runs an Alipay payment off the main thread and turns its result into a PayTransactionManager
 * notification. startAlipay1 registers the caller's callbacks under the order's out_trade_no, then
 * starts a thread that blocks in PayTask.payV2 and posts the result map to an AlipayHandler on the
 * activity's main looper. The handler maps the status to SUCCESS, CANCEL or FAIL and notifies with
 * the static mOutTradeNo, so it reports against the trade number of the most recently started
 * payment.
 */
package com.obvomex.hermes.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.buding.common.util.PackageUtils;

import com.alipay.sdk.app.PayTask;
import com.obvomex.hermes.logic.order.model.AlipayPayment;
import com.obvomex.hermes.pay.alipay.core.PayResult;

import java.util.Map;

public class AlipayManager {
    public static final String PAY_CHANNEL_ALIPAY = "alipay";
    /**
     * Static so that the static nested handler, which holds no AlipayManager reference, can read
     * it; each startAlipay1 call overwrites it.
     */
    private static String mOutTradeNo;
    private static final int ALIPAY_RESULT = 1;
    private Activity mActivity;
    private AlipayHandler mHandler;

    public AlipayManager(Activity activity) {
        mActivity = activity;
        mHandler = new AlipayHandler(activity.getMainLooper());
    }

    /**
     * 判断支付宝是否安装
     */
    public boolean isAlipayInstalled() {

        return PackageUtils.isPackageInstalled(mActivity, "com.alipay.android.app");
    }

    /**
     * 启动阿里支付SDK
     *
     * @param payment 后台返回的需要的信息
     * @param backs   交易回调
     */
    public void startAlipay1(final AlipayPayment payment, PayTransactionManager.PayCallBacks backs) {
        mOutTradeNo = payment.getBiz_content().getOut_trade_no();
        // Registered before the SDK call, so the handler's notify finds the entry under the same
        // out_trade_no key.
        PayTransactionManager.getIns().addCallback(PayTransactionManager.PayChannel.CHANNEL_ALIPAY, backs,
                payment.getBiz_content().getOut_trade_no());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the user finishes in the SDK, which is why it runs on its own
                // thread.
                Map<String, String> result = alipay.payV2(payment.getOut_string(), true);

                Message msg = new Message();
                msg.what = ALIPAY_RESULT;
                msg.obj = result;
                // Moves the result to the main looper, so the callbacks run on the UI thread.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    public static class AlipayHandler extends Handler {

        public AlipayHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALIPAY_RESULT) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();

                PayTransactionManager.PayResult result;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    result = PayTransactionManager.PayResult.SUCCESS;

                } else if (TextUtils.equals(resultStatus, "6001")) { // 6001 代表用户取消支付
                    result = PayTransactionManager.PayResult.CANCEL;
                } else {
                    // Any other status, including null, counts as failure.
                    result = PayTransactionManager.PayResult.FAIL;
                }
                PayTransactionManager.getIns().notifyPayCallbacks(PayTransactionManager.PayChannel.CHANNEL_ALIPAY, result, mOutTradeNo);
            }
        }
    }
}
