/*
 * Wraps the WeChat open SDK through an IWXAPI created with the app key from LocalConfigs. The same
 * object registers the app, checks the client is installed, forwards result intents to a handler
 * and sends pay requests. startWeixinPay checks installation, registers, copies the server's
 * payment fields into a PayReq, registers the caller's callbacks in PayTransactionManager under
 * the prepay id, sends the request and then unregisters the app.
 */
package com.obvomex.hermes.pay;

import android.content.Context;
import android.content.Intent;

import cn.buding.common.util.Dog;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.LocalConfigs;
import com.obvomex.hermes.logic.order.model.WechatPaymentBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinPayManager {
    public static final String PAY_CHANNEL_WEIXIN = "weixin";
    public static final String WEIXIN_PARTNER_ID = "YOUR_WEIXIN_PARTNER_ID";//微信商户ID
    private IWXAPI mApi;
    private Context mContext;

    public WeixinPayManager(Context context) {
        mContext = context;
        mApi = WXAPIFactory.createWXAPI(context, LocalConfigs.getShareConfig().getAppKey());
    }

    /**
     * 将APP注册到微信
     *
     * @return true 注册完成
     */
    public boolean registWeixin() {
        // Uses the same app key the IWXAPI was created with.
        return mApi.registerApp(LocalConfigs.getShareConfig().getAppKey());
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        mApi.handleIntent(intent, handler);
    }

    /**
     * 判断微信客户端是否安装
     */
    public boolean isWXAppInstalled() {
        return mApi.isWXAppInstalled();
    }

    public void startWeixinPay(WechatPaymentBean payment, PayTransactionManager.PayCallBacks backs) {
        // 判断微信客户端是否安装
        if (!isWXAppInstalled()) {
            // Without the client the method returns here, so no callbacks are registered and no
            // result is ever delivered to them.
            MyToast.makeText(mContext, mContext.getString(R.string.wxapp_uninstall)).show();
            return;
        }

        // 开始调用微信支付SDK

        // 将APP注册到微信
        registWeixin();

        PayReq req = new PayReq();
        req.appId = payment.getAppid();
        req.partnerId = payment.getPartnerid();
        req.prepayId = payment.getPrepayid();
        req.nonceStr = payment.getNoncestr();
        // The SDK field is a string, so the numeric timestamp is converted.
        req.timeStamp = String.valueOf(payment.getTimestamp());
        req.packageValue = payment.getPackageX();
        req.sign = payment.getSign();
        if (null != backs) {
            // Keyed by prepay id, so the result side must notify CHANNEL_WEIXIN with that same id
            // to reach these callbacks; a null backs registers nothing.
            PayTransactionManager.getIns().addCallback(PayTransactionManager.PayChannel.CHANNEL_WEIXIN,
                    backs, payment.getPrepayid());
        }

        // sendReq's result is only logged; the callbacks stay registered even when it returns
        // false.
        Dog.e("Send OK ? " + mApi.sendReq(req));
        mApi.unregisterApp();
    }
}
