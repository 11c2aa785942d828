/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

/** Lets the app decide which device data the SDK may read. */
public abstract class TTCustomController {

    public boolean isCanUsePhoneState() {
        return false;
    }

    public String getDevImei() {
        return null;
    }

    public boolean alist() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }
}
