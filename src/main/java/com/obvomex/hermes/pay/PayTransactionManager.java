/*
 * Keeps one pending callback per payment channel and transaction key and delivers a result to it
 * once. Code that starts a payment calls addCallback before launching the SDK. The result side
 * calls notifyPayCallbacks with the same channel and key, which removes the entry and dispatches
 * on the result. Both go through the lazily created singleton.
 */
package com.obvomex.hermes.pay;

import java.util.HashMap;
import java.util.Map;

public class PayTransactionManager {

    public static PayTransactionManager mIns;
    private Map<PayChannel, Map<String, PayCallBacks>> mTransactions = new HashMap<>();

    private PayTransactionManager() {
    }

    public static PayTransactionManager getIns() {
        if (null == mIns) {
            // Second null test inside the lock stops two threads that both passed the first test
            // from creating two instances.
            synchronized (PayTransactionManager.class) {
                if (null == mIns) {
                    mIns = new PayTransactionManager();
                }
            }
        }
        return mIns;
    }

    public void addCallback(PayChannel channel, PayCallBacks backs, String instance) {

        Map<String, PayCallBacks> map = mTransactions.get(channel);
        if (null == map) {
            map = new HashMap<>();
            mTransactions.put(channel, map);
        }
        // Adding again with the same channel and instance replaces the earlier callback.
        map.put(instance, backs);
    }


    public void notifyPayCallbacks(PayChannel channel, PayResult payResult, String instance) {

        if (null == channel) {
            return;
        }

        Map<String, PayCallBacks> map = mTransactions.get(channel);
        if (null == map || map.isEmpty()) {

            return;
        }
        PayCallBacks backs = map.get(instance);
        if (null == backs) {
            return;
        }
        // Removed before dispatch, so a repeated notify for the same key finds nothing and
        // returns.
        map.remove(instance);
        switch (payResult) {
            case SUCCESS:
                backs.onPaySuccess(channel, instance);
                break;
            case CANCEL:
                backs.onPayCancelled(channel, instance);
                break;
            case FAIL:
            default:
                backs.onPayFail(channel, instance);
                break;
        }
    }

    public interface PayCallBacks {
        void onPaySuccess(PayChannel channel, String instanceId);

        void onPayFail(PayChannel channel, String instanceId);

        void onPayCancelled(PayChannel channel, String instanceId);
    }

    public enum PayResult {

        SUCCESS, FAIL, CANCEL
    }

    public enum PayChannel {
        CHANNEL_WEIXIN, CHANNEL_ALIPAY, CHANNEL_WEICHE
    }
}
