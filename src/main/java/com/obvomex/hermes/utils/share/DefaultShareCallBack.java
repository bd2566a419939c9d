/*
 * Implements the share library's callback by showing a toast for each outcome, with the text taken
 * from string resources through the context given at construction. Success, failure, cancel and an
 * unavailable channel each get their own message.
 */
package com.obvomex.hermes.utils.share;

import android.content.Context;

import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.sharelib.ShareCallback;
import com.obvomex.sharelib.ShareChannel;

public class DefaultShareCallBack implements ShareCallback {
    /**
     * Held strongly for the callback's lifetime and used both to resolve strings and to show
     * toasts, so it must be non-null before any callback fires.
     */
    private Context mContext;

    public DefaultShareCallBack(Context context) {
        mContext = context;
    }

    @Override
    public void onSuccess(ShareChannel channel) {
        MyToast.makeText(mContext, mContext.getString(R.string.share_success)).show();
    }

    @Override
    public void onFailed(ShareChannel channel) {
        MyToast.makeText(mContext, mContext.getString(R.string.share_failed)).show();
    }

    @Override
    public void onCancel(ShareChannel channel) {
        MyToast.makeText(mContext, mContext.getString(R.string.share_cancel)).show();
    }

    @Override
    public void onChannelUnavaliable(ShareChannel channel) {
        MyToast.makeText(mContext, mContext.getString(R.string.wxapp_uninstall)).show();
    }

    @Override
    public void onFeedbackTimeout(ShareChannel channel) {

    }
}
