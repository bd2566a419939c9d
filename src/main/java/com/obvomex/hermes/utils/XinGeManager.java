/*
 * Registers this device for XG push with the application context and, once registration succeeds,
 * keeps the returned token as a string under device_token through SpUtils; a failure is only
 * logged with its code and message.
 */
package com.obvomex.hermes.utils;

import android.content.Context;

import cn.buding.common.AppContext;
import cn.buding.common.util.Dog;

import com.obvomex.hermes.BuildConfig;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

/**
 * Registers the device with the XG push service and keeps the token as device_token, which the
 * initialization request sends to the server.
 */
public class XinGeManager {

    private static final String TAG = "XinGeManager";

    public static void initXinGeSdk() {
        final Context context = AppContext.getAppContext();
        // Push debug output follows the build type.
        XGPushConfig.enableDebug(context, BuildConfig.DEBUG);
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Dog.d(TAG, "注册成功，设备token为：" + data);
                // A null token is not saved, leaving any earlier device_token in place.
                if (data != null) {
                    SpUtils.getInstance(context).saveData("device_token", data.toString());
                }
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Dog.d(TAG, "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }
}
