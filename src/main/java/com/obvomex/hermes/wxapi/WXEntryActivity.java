/*
 * Handles WeChat SDK responses for the app. Login (SendAuth) responses become a WeChatLoginEvent
 * posted on the default EventBus, and every other response goes to the shared WXEntryActivity
 * parent.
 */
package com.obvomex.hermes.wxapi;

import cn.buding.common.util.Dog;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends com.obvomex.sharelib.activity.WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        Dog.e("WXEntry onResp. " + resp.errCode + ", " + resp);
        // Only auth responses are taken over here, so share and other results keep the parent's
        // handling.
        if (resp instanceof SendAuth.Resp) {
            handleAuthResp(((SendAuth.Resp) resp));
        } else {
            super.onResp(resp);
        }
    }

    private void handleAuthResp(SendAuth.Resp resp) {
        // the auth code is a login credential and is not logged
        Dog.e("handleAuthResp " + resp + ", " + resp.state + ", " + resp.errCode + ", "
                + resp.errStr + ", " + resp.openId);

        // The auth code leaves this activity only inside the event, together with the error code
        // and text needed to judge it.
        WeChatLoginEvent event = new WeChatLoginEvent(resp.code, resp.errCode, resp.errStr);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
