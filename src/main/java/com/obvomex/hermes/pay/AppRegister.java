/*
 * Registers the app with WeChat whenever this receiver gets a broadcast, through a new
 * WeixinPayManager built on the receiving context.
 */
package com.obvomex.hermes.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 处理微信支付启动的广播
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final WeixinPayManager weixinPayManager = new WeixinPayManager(context);
        // 将该app注册到微信
        weixinPayManager.registWeixin();
    }
}
