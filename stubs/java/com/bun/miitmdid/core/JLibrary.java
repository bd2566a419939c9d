// Stand-in for the MSA device-id SDK's JLibrary (device-id service, not served): its loader entry, with nothing to load here.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
