/*
 * Sends the app's initialization report through NetConfig's executor hook. execute builds the
 * request from the device identifiers held in HermesConstans and sends it synchronously. It
 * returns true only when send completes without throwing.
 */
package com.obvomex.hermes.http;

import android.util.Log;

import cn.buding.common.AppContext;
import cn.buding.common.exception.APIException;
import cn.buding.common.exception.HttpException;
import cn.buding.common.net.NetConfig;
import cn.buding.common.net.api.APIRequest;
import cn.buding.common.util.Dog;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.obvomex.hermes.base.HermesConstans;

/**
 * 初始化事件上报
 */

public class InitializationAPIExecutorImp implements NetConfig.InitializationAPIExecutor, IIdentifierListener {

    private static final String TAG = "InitializationAPI";

    @Override
    public boolean execute() {
        APIRequest request = APIHelper.getInitializationParam(AppContext.getAppContext(), HermesConstans.oaid, HermesConstans.vaid, HermesConstans.aaid);
        try {
            Object result = request.send();
            Log.d("InitializationAPI", result.toString());
            Dog.d("initialise result: send =", result.toString());
            // Only HttpException and APIException become false below, and any other exception
            // propagates to the caller.
            return true;
        } catch (HttpException e) {
            Dog.d("initialise result: send = false");
            return false;
        } catch (APIException e) {
            Dog.w("initialise result: error= " + e.getError());
            return false;
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {

    }
}
