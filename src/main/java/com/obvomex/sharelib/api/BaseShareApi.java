/*
 * Shared base for channel APIs. It keeps the activity weakly and stores the application context
 * statically. After a share is sent, it registers a callback with ShareController under the
 * subclass's channel. defaultCallback shows a toast for each outcome except timeout.
 */
package com.obvomex.sharelib.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.obvomex.sharelib.ShareCallback;
import com.obvomex.sharelib.ShareChannel;
import com.obvomex.sharelib.ShareController;
import com.obvomex.sharelib.ShareEntity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BaseShareApi implements ShareApi {
    protected Reference<Activity> activityRef;
    /**
     * Static, so every construction overwrites it and getAppContext returns the context of the
     * most recently built API.
     */
    private static Context appContext;

    public BaseShareApi(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.appContext = activity.getApplicationContext();
    }

    public Activity getActivity() {
        // Null once the activity has been garbage collected.
        return activityRef == null ? null : activityRef.get();
    }

    protected static Context getAppContext() {
        return appContext;
    }

    @Override
    public final boolean share(ShareEntity entity) {
        // Passes a null callback, which WeChatShareApi replaces with defaultCallback.
        return share(entity, null);
    }

    protected void registerCallback(ShareCallback callback) {
        if (getChannel() == ShareChannel.FRIEND_CIRCLE) {
            ShareChannel channel = ShareChannel.WEIXIN;
        }
        // Registers under getChannel(), so friend-circle results must be notified on
        // FRIEND_CIRCLE, not WEIXIN.
        ShareController.getInstance(getAppContext()).register(getChannel(), callback);
    }

    protected abstract ShareChannel getChannel();

    protected ShareCallback defaultCallback = new ShareCallback() {

        @Override
        public void onSuccess(ShareChannel channel) {
            Toast.makeText(getAppContext(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailed(ShareChannel channel) {
            Toast.makeText(getAppContext(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onChannelUnavaliable(ShareChannel channel) {
            // 当手机无微信的情况
            Toast.makeText(getAppContext(), "您还未安装微信", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(ShareChannel channel) {
            Toast.makeText(getAppContext(), "分享已取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFeedbackTimeout(ShareChannel channel) {
        }
    };
}
