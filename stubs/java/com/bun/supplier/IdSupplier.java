// Stand-in for the MSA device-id SDK's IdSupplier (device-id service, not served): gives the OAID, VAID and AAID.
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
