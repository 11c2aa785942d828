/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Full-screen vertical-feed native ad. */
public interface TTDrawFeedAd extends TTNativeAd {

    void setActivityForDownloadApp(Activity activity);

    void setCanInterruptVideoPlay(boolean canInterrupt);
}
