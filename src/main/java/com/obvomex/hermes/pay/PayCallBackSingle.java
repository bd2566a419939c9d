/*
 * Routes PayTransactionManager results to a server check of the bill. SDK success and failure both
 * start a PaymentStatusUtils poll, so the final message comes from the bill status, while cancel
 * goes straight to the callback.
 */
package com.obvomex.hermes.pay;

import android.text.TextUtils;

import cn.buding.common.widget.LoadingDialog;

public class PayCallBackSingle implements PayTransactionManager.PayCallBacks {
    private String mPayBillid;
    private PaymentStatusUtils.PaymentStatusCallBack mCallBack;
    private LoadingDialog mLoadingDialog;

    public PayCallBackSingle(String billId, LoadingDialog loadingDialog, PaymentStatusUtils.PaymentStatusCallBack callBacks) {
        mPayBillid = billId;
        mLoadingDialog = loadingDialog;
        mCallBack = callBacks;
    }

    @Override
    public void onPaySuccess(PayTransactionManager.PayChannel channel, String instanceId) {

        // With an empty bill id nothing follows: no poll, no callback, and the loading dialog is
        // left as it is.
        if (!TextUtils.isEmpty(mPayBillid)) {
            getPaymenState(mPayBillid);
        }
    }

    @Override
    public void onPayFail(PayTransactionManager.PayChannel channel, String instanceId) {
        if (!TextUtils.isEmpty(mPayBillid)) {
            getPaymenState(mPayBillid);
        }
    }

    @Override
    public void onPayCancelled(PayTransactionManager.PayChannel channel, String instanceId) {
        if (null != mCallBack)
            mCallBack.onPayCancelled();
    }


    public void getPaymenState(String billId) {
        // The constructor starts polling by itself, so the object does not need to be kept.
        new PaymentStatusUtils(billId, mLoadingDialog, mCallBack);
    }
}
