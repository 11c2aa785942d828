/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * The stand-in's express ad (not an SDK class): a plain FrameLayout. render(): onAdRenderSuccess with the
 * width/height the request asked for (0 when it named none). Once rendered and in a window: onAdExposed;
 * then a click on the view calls onAdClick.
 */
final class StandInExpressResponse implements ExpressResponse {
    private final FrameLayout view;
    private final int width;
    private final int height;
    private ExpressInteractionListener listener;
    private Activity activity;
    private boolean rendered;
    private boolean exposed;
    private String winLevel;
    private String lossLevel;
    private HashMap<String, Object> lossInfo;

    StandInExpressResponse(Context context, RequestParameters parameters) {
        this.view = new FrameLayout(context);
        this.width = parameters != null ? parameters.width() : 0;
        this.height = parameters != null ? parameters.height() : 0;
        view.setContentDescription("ad");
        view.setOnClickListener(v -> {
            if (exposed && listener != null) {
                listener.onAdClick();
            }
        });
    }

    @Override
    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void render() {
        StandIn.post(this, () -> {
            rendered = true;
            if (listener != null) {
                listener.onAdRenderSuccess(view, width, height);
            }
            StandIn.whenAttached(this, view, this::expose);
        });
    }

    private void expose() {
        if (rendered && !exposed) {
            exposed = true;
            if (listener != null) {
                listener.onAdExposed();
            }
        }
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    @Override
    public boolean isAdAvailable() {
        return true;
    }

    @Override
    public int getStyleType() {
        return StandIn.STYLE_TYPE;
    }

    @Override
    public void bindInteractionActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getECPMLevel() {
        return StandIn.NO_ECPM_LEVEL;
    }

    @Override
    public void biddingSuccess(String ecpmLevel) {
        winLevel = ecpmLevel;
    }

    @Override
    public void biddingFail(String winnerLevel, HashMap<String, Object> info) {
        lossLevel = winnerLevel;
        lossInfo = info;
    }
}
