/*
 * Broadcast receiver that, on a connectivity-change broadcast, reads whether the network is
 * available and passes that boolean to the one registered listener, but only on platform versions
 * below Android N.
 */
package com.obvomex.hermes.base.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.buding.common.net.NetUtil;
import cn.buding.common.util.Dog;

public class NetWorkReceiver extends BroadcastReceiver {

    private static final String TAG = "NetWorkReceiver";

    public NetWorkListener mWorkListener;

    public void setOnNetListener(NetWorkListener workListener) {
        mWorkListener = workListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged for every broadcast, before the action is checked.
        Dog.d(TAG, "onReceive: " + NetUtil.isNetworkAvailable(context));
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            boolean netWorkState = NetUtil.isNetworkAvailable(context);
            // With no listener set, or on API 24 and later, the state is read but nobody is told.
            if (null != mWorkListener && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mWorkListener.getNetWorkAvailable(netWorkState);
            }
        }
    }

    public interface NetWorkListener {
        void getNetWorkAvailable(boolean netState);
    }
}
