// Stand-in for the MSA device-id SDK's IIdentifierListener (device-id service, not served): told whether ids are supported, with their supplier.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
