/* Stand-in for Tencent GDT / YLH ads SDK (com.qq.e): not the vendor's code; only the members this app calls, written from its callers. */
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

/** What GDTAdSdk.getGDTAdManger() hands out. */
public class GDTAdManager {

    GDTAdManager() {
    }

    /**
     * Buyer id for server-side bidding. The stand-in has no bidding identity, so it is always empty,
     * and callers take their "no buyer id" path.
     */
    public String getBuyerId(Map<String, Object> params) {
        return "";
    }

    /**
     * Shows a dialog to install a downloaded app or open an installed one and returns 1 (install) or
     * 2 (open) when it did. The stand-in's ads never download apps, so there is nothing to offer: it
     * returns 0 and the listener is not called.
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
