/*
 * Receives WeChat Pay results. On creation it registers through WeixinPayManager, and it hands
 * both the starting intent and each new intent to that manager, with this activity as the event
 * handler. Pay responses are mapped to a PayTransactionManager result and announced to its
 * callbacks with the prepay id, after which the activity finishes. Requests and other response
 * types are ignored.
 */
package com.obvomex.hermes.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import cn.buding.common.util.Dog;

import com.obvomex.hermes.R;
import com.obvomex.hermes.pay.PayTransactionManager;
import com.obvomex.hermes.pay.WeixinPayManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    private WeixinPayManager mWeixinPayManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which the platform enforces.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_result);

        mWeixinPayManager = new WeixinPayManager(getApplicationContext());
        mWeixinPayManager.registWeixin();
        mWeixinPayManager.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current for later reads, since onNewIntent does not replace it by
        // itself.
        setIntent(intent);
        mWeixinPayManager.handleIntent(intent,this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Dog.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Only pay commands are handled, so any other response type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayTransactionManager.PayResult payResult = null;
            // An errCode of 0, -1 or -2 maps to success, fail or cancel. Any other value leaves
            // payResult null, and that null is still passed on.
            switch (resp.errCode) {
                case 0:
                    payResult = PayTransactionManager.PayResult.SUCCESS;
                    break;
                case -1:
                    payResult = PayTransactionManager.PayResult.FAIL;
                    break;
                case -2:
                    payResult = PayTransactionManager.PayResult.CANCEL;
                    break;
                default:
                    break;
            }
            // The PayResp cast relies on the command type check above.
            PayTransactionManager.getIns().notifyPayCallbacks(PayTransactionManager.PayChannel.CHANNEL_WEIXIN, payResult, ((PayResp)resp).prepayId);
            finish();
        }
    }
}
