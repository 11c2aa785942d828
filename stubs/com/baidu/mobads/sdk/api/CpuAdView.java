/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * A content page (feed of a channel) as a plain FrameLayout holding one content item view and one ad item
 * view. requestData(): loadDataError before init or without an app sid; else, once the page is in a window,
 * onContentImpression("1") and onAdImpression("1"). A click on the content item calls onContentClick, on
 * the ad item onAdClick. No landing page is ever opened, so back presses are not consumed.
 */
public class CpuAdView extends FrameLayout {
    private final String appSid;
    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;
    private boolean loaded;
    private boolean impressed;
    private boolean destroyed;
    private boolean paused;

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appSid = appSid;
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
    }

    public void requestData() {
        if (destroyed) {
            return;
        }
        final int error = StandIn.requestError(appSid);
        StandIn.post(this, () -> {
            if (error != 0) {
                listener.loadDataError(StandIn.message(error));
                return;
            }
            if (!loaded) {
                loaded = true;
                addItems();
            }
            StandIn.whenAttached(this, this, this::impress);
        });
    }

    private void addItems() {
        View content = new View(getContext());
        content.setContentDescription("content");
        content.setOnClickListener(v -> {
            if (impressed && !destroyed) {
                listener.onContentClick();
            }
        });
        View ad = new View(getContext());
        ad.setContentDescription("ad");
        ad.setOnClickListener(v -> {
            if (impressed && !destroyed) {
                listener.onAdClick();
            }
        });
        int itemHeight = Math.round(96 * getResources().getDisplayMetrics().density);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        LayoutParams adParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        adParams.topMargin = itemHeight;
        addView(content, contentParams);
        addView(ad, adParams);
    }

    private void impress() {
        if (impressed || destroyed) {
            return;
        }
        impressed = true;
        listener.onContentImpression("1");
        listener.onAdImpression("1");
    }

    /** Back key handling for an open landing page; none is ever open, so the key is not consumed. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void onDestroy() {
        destroyed = true;
        StandIn.cancel(this);
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onContentImpression(String impression);

        void onAdImpression(String impression);

        void onContentClick();

        void onAdClick();

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);
    }
}
