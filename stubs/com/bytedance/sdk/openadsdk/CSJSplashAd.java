/* Stand-in for Pangle/CSJ ads SDK (com.bytedance.sdk.openadsdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/** A loaded, rendered splash ad. */
public interface CSJSplashAd {

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    /** Preferred width/height (dp) of the small window, or null when the ad names none. */
    int[] getSplashClickEyeSizeToDp();

    View getSplashView();

    void setDownloadListener(TTAppDownloadListener listener);

    void setSplashAdListener(SplashAdListener listener);

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    /** Puts the splash view into the container and starts the countdown. */
    void showSplashView(ViewGroup container);

    /** Switches the ad to its small window; the view stays where the app has put it. */
    void showSplashClickEyeView(ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
