/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * Token for server-side bidding, built from the slot: null before the SDK is started or
     * when the slot has no code id.
     */
    public String getBiddingToken(AdSlot slot, boolean option, int adType) {
        if (!TTAdSdk.isStarted() || slot == null || TextUtils.isEmpty(slot.codeId)) {
            return null;
        }
        // The token is built here from the slot's own fields, not issued by the SDK as in the real
        // one.
        return "csj-bid:" + adType + ":" + slot.codeId + (option ? ":1" : ":0");
    }
}
