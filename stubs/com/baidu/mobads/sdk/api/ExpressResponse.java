/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

/** One template-rendered feed ad. */
public interface ExpressResponse {
    void setInteractionListener(ExpressInteractionListener listener);

    /** onAdRenderSuccess(view, width, height) follows. */
    void render();

    View getExpressAdView();

    boolean isAdAvailable();

    /** 41 for a small card shown at 3/4 of the screen width. */
    int getStyleType();

    void bindInteractionActivity(Activity activity);

    String getECPMLevel();

    void biddingSuccess(String ecpmLevel);

    void biddingFail(String winnerLevel, HashMap<String, Object> info);

    interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }
}
