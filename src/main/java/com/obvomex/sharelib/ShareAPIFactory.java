/*
 * Hands out a WeChat share API for a channel through a lazily created singleton. createApi takes
 * the activity through a WeakReference, builds a fresh WeChatShareApi for WEIXIN or FRIEND_CIRCLE,
 * and sets its friend-circle flag from the channel.
 */
package com.obvomex.sharelib;

import android.app.Activity;
import android.util.Log;

import com.obvomex.sharelib.api.ShareApi;
import com.obvomex.sharelib.api.WeChatShareApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ShareAPIFactory {
    private static final String TAG = "ShareAPIFactory";

    private static ShareAPIFactory instance;

    public static ShareAPIFactory getInstance() {
        if (instance == null) {
            instance = new ShareAPIFactory();
        }

        return instance;
    }

    private ShareAPIFactory() {
    }

    /**
     * Returns null for a null activity, for a null channel, or for any channel other than the two
     * WeChat ones. Each call constructs a new API object.
     */
    public ShareApi createApi(Activity acti, ShareChannel channel) {
        Reference<Activity> activityRef = new WeakReference<Activity>(acti);

        Activity activity = activityRef.get();
        if (activity == null)
            return null;

        if (channel == null)
            return null;

        Log.v(TAG, "Choose Share API. channel=" + channel.NAME);

        ShareApi api = null;
        if (channel == ShareChannel.WEIXIN || channel == ShareChannel.FRIEND_CIRCLE) {
            WeChatShareApi weixinApi = new WeChatShareApi(activity);
            weixinApi.setFriendCircle(channel == ShareChannel.FRIEND_CIRCLE);
            api = weixinApi;
        }
        return api;
    }

}
