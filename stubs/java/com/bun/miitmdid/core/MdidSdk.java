// Stand-in for the MSA device-id SDK's MdidSdk (device-id service, not served): reports the ids as unsupported on this device.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdk {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private static final IdSupplier UNSUPPORTED = new IdSupplier() {
        @Override
        public boolean isSupported() {
            return false;
        }

        @Override
        public String getOAID() {
            return "";
        }

        @Override
        public String getVAID() {
            return "";
        }

        @Override
        public String getAAID() {
            return "";
        }
    };

    public int InitSdk(Context context, IIdentifierListener listener) {
        if (listener != null) listener.OnSupport(false, UNSUPPORTED);
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
