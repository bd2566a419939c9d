/*
 * Collects the device's OAID, VAID and AAID from the MdidSdk and hands them to an AppIdsUpdater. A
 * caller constructs it with a listener and calls getDeviceIds. The SDK then reports back through
 * OnSupport, which reads the three identifiers and forwards them together with the support flag.
 * Only the SDK's return code and the elapsed time are logged at the time of the call.
 */
package com.obvomex.hermes.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.buding.common.util.Dog;

import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * 获取手机获取OAID信息类
 *
 */
public class MiitHelper implements IIdentifierListener {

    //通过AppIdsUpdater的OnIdsAvalid方法回调oaid等信息
    private AppIdsUpdater _listener;

    /**
     * The callback may be null; OnSupport then still reads the identifiers but notifies no one.
     */
    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    //调用方法
    public void getDeviceIds(Context cxt) {
        //声明起始时间
        long timeStart = System.currentTimeMillis();
        //调用sdk
        int nres = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? CallFromReflect(cxt) : DirectCall(cxt);
        //sdk中会回调OnSupport方法
        //计算结束时间
        long timeGap = System.currentTimeMillis() - timeStart;
        //用于输出返回值，以及获取sdk是否加载成功
        Dog.d(getClass().getSimpleName(), "return value: " + String.valueOf(nres) + "======" + timeGap);

    }

    //通过反射调用初始化sdk
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    //直接调用sdk中方法
    private int DirectCall(Context cxt) {
        try {
            MdidSdk sdk = new MdidSdk();
            return sdk.InitSdk(cxt, this);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception during construction or init is swallowed and reported as return code 0,
            // which getDeviceIds only logs.
            return 0;
        }

    }

    //sdk回调，读取各id并通知监听者
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // The identifiers default to empty strings, so the listener never receives null for them,
        // even when the supplier is null or its values are empty.
        String oaid = "";
        String vaid = "";
        String aaid = "";
        try {
            if (_supplier != null) {
                if (!TextUtils.isEmpty(_supplier.getOAID())) {
                    oaid = _supplier.getOAID();
                }

                if (!TextUtils.isEmpty(_supplier.getVAID())) {
                    vaid = _supplier.getVAID();
                }

                if (!TextUtils.isEmpty(_supplier.getAAID())) {
                    aaid = _supplier.getAAID();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block still notifies the listener if a getter throws, passing whatever
            // identifiers were read before the exception.
            if (_listener != null) {
                Dog.d("OAID=" + oaid + "...VAID=" + vaid + "...aaid=" + aaid);
                _listener.OnIdsAvalid(oaid, vaid, aaid, isSupport);
            }
        }
    }

    //接收设备id的回调
    public interface AppIdsUpdater {

        void OnIdsAvalid(String oaid, String vaid, String aaid, boolean isSupport);

    }
}
