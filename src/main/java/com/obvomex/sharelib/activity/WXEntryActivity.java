/*
 * Handles callback intents from the SDK behind ShareChannel.WEIXIN and reports the outcome of a
 * share. The activity gets the raw IWXAPI from the shared ShareAPIFactory, passes it the launching
 * intent with itself as handler, and then closes. onResp turns the SDK error code into a
 * ShareResult, works out the channel from the transaction string, and passes both to
 * ShareController.
 */
package com.obvomex.sharelib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obvomex.sharelib.ShareAPIFactory;
import com.obvomex.sharelib.ShareChannel;
import com.obvomex.sharelib.ShareController;
import com.obvomex.sharelib.ShareController.ShareResult;
import com.obvomex.sharelib.api.ShareApi;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private ShareApi mApi;
    private IWXAPI mCoreApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createApi may give null, or an api whose raw object is not an IWXAPI. In either case the
        // intent is not handled and the activity just closes.
        mApi = ShareAPIFactory.getInstance().createApi(this, ShareChannel.WEIXIN);
        if (mApi != null && mApi.getRawApi() instanceof IWXAPI) {
            mCoreApi = (IWXAPI) mApi.getRawApi();
            // Passing this as the handler makes the SDK call back into onReq and onResp. finish
            // only runs after handleIntent returns.
            mCoreApi.handleIntent(getIntent(), this);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest delivery rather than the one
        // from onCreate.
        setIntent(intent);
        mCoreApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) { }

    @Override
    public void onResp(BaseResp baseResp) {
        // OVERTIME is what gets reported for any error code other than the three matched below.
        ShareResult result = ShareResult.OVERTIME;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = ShareResult.FAILED;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = ShareResult.CANCELED;
                break;
            case BaseResp.ErrCode.ERR_OK:
                result = ShareResult.SUCCESS;
                break;
        }

        String trans = baseResp.transaction;
        int lastSep;
        ShareChannel channel = null;
        // lastIndexOf keeps every underscore except the final one. For example, a transaction
        // "abc_def_123" looks up the channel named "abc_def".
        if (trans != null && (lastSep = trans.lastIndexOf("_")) >= 0) {
            channel = ShareChannel.getShareChannelByName(trans.substring(0, lastSep));
        }

        // A null transaction, one with no underscore, or an unknown name all fall back to WEIXIN.
        if (channel == null) {
            channel = ShareChannel.WEIXIN;
        }
        ShareController.getInstance(this).notifyResult(channel, result);
    }
}
