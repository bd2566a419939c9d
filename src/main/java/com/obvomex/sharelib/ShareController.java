/*
 * Matches share results back to callbacks. register queues a pending entry per channel and starts
 * a 30-second timer on the main looper. notifyResult takes the oldest entry for that channel,
 * stops its timer and calls the matching method. If the timer fires first, it removes the entry
 * and reports a feedback timeout.
 */
package com.obvomex.sharelib;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareController {

    /**
     * 30,000 ms, used both as the timer delay and by isExpired.
     */
    private static final int TIMEOUT_MS = 30 * 1000;
    private static final String TAG = "ShareController";
    private Context appContext;
    /**
     * Lists keep registration order. ShareChannel does not override equals, so keys match by
     * identity and the shared constants must be used.
     */
    private Map<ShareChannel, List<PendingCallback>> callbacks = new HashMap<ShareChannel, List<PendingCallback>>();
    /**
     * Bound to the main looper, so timeout tasks run on the main thread.
     */
    private Handler handler;

    private static ShareController instance;

    private ShareController(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        this.appContext = context.getApplicationContext();
        this.handler = new Handler(appContext.getMainLooper());
    }

    /**
     * Only the first caller's context is used; later arguments are ignored.
     */
    public static ShareController getInstance(Context context) {
        if (instance == null) {
            instance = new ShareController(context);
        }
        return instance;
    }

    /**
     * A null channel is dropped silently, while a null callback is still queued and consumes one
     * result.
     */
    public void register(ShareChannel channel, ShareCallback callback) {
        if (channel == null)
            return;

        List<PendingCallback> callbackList = callbacks.get(channel);
        if (callbackList == null) {
            callbackList = new ArrayList<PendingCallback>();
            callbacks.put(channel, callbackList);
        }

        Log.v(TAG, "regist share cbk for " + channel.NAME);
        callbackList.add(new PendingCallback(channel, callback));
    }

    public void notifyResult(ShareChannel channel, ShareResult result) {
        PendingCallback peddingCallback = null;
        List<PendingCallback> callbackList = callbacks.get(channel);
        if (callbackList != null && !callbackList.isEmpty()) {
            // The oldest entry is removed before result is checked, so a null result still
            // consumes it without calling anything.
            peddingCallback = callbackList.remove(0);
            if (peddingCallback != null)
                peddingCallback.cancel();
        }

        if (channel == null || result == null || peddingCallback == null)
            return;

        Log.v(TAG, "notify share result for " + channel.NAME);
        final ShareCallback callback = peddingCallback.callback;
        if (callback == null)
            return;

        // OVERTIME reaches the same onFeedbackTimeout as the timer does; nothing here calls
        // onChannelUnavaliable.
        switch (result) {
            case SUCCESS:
                callback.onSuccess(channel);
                break;

            case FAILED:
                callback.onFailed(channel);
                break;

            case CANCELED:
                callback.onCancel(channel);
                break;

            case OVERTIME:
                callback.onFeedbackTimeout(channel);
                break;
            default:
                break;
        }
    }

    public enum ShareResult {
        SUCCESS, FAILED, CANCELED, OVERTIME;
    }

    private class PendingCallback {
        protected ShareChannel channel;
        protected ShareCallback callback;
        protected Runnable timeoutTask;
        protected long timestamp;

        public PendingCallback(final ShareChannel channel, final ShareCallback callback) {
            this.channel = channel;
            this.callback = callback;
            this.timestamp = System.currentTimeMillis();
            this.timeoutTask = new Runnable() {

                @Override
                public void run() {
                    // Because the entry removes itself first, a later notifyResult for this
                    // channel goes to the next queued entry.
                    cancel();
                    if (PendingCallback.this.callback != null) {
                        PendingCallback.this.callback.onFeedbackTimeout(channel);
                    }
                }
            };

            handler.postDelayed(timeoutTask, TIMEOUT_MS);
        }

        public void cancel() {
            // With a null callback this returns early and leaves the timer posted; when that timer
            // runs, it then does nothing further.
            if (channel == null || callback == null)
                return;

            try {
                List<PendingCallback> callbackList = callbacks.get(channel);
                if (callbackList != null) {
                    callbackList.remove(this);
                }

                if (timeoutTask != null) {
                    handler.removeCallbacks(timeoutTask);
                }
            } catch (Exception e) {
            }
        }

        /**
         * True once 30 seconds have passed since construction.
         */
        public boolean isExpired() {
            return (System.currentTimeMillis() - this.timestamp) >= TIMEOUT_MS;
        }
    }
}
