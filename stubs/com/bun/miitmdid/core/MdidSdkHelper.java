/* Stand-in for MSA/MIIT OAID SDK (com.bun.miitmdid): not the library's code; only the members this app calls, written from its callers. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** OAID stand-in: the listener is told that the device is not supported, with an empty OAID. */
public final class MdidSdkHelper {

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        if (listener != null) {
            // This always reports no support, whatever the device, and ignores context and logOn;
            // the library asks the device.
            listener.OnSupport(false, new IdSupplier() {
                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return 0;
    }
}
