/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    /** Interaction type of an ad whose click starts an app download. */
    int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Scene named when a full-screen video is shown. */
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
