/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The feed ads handed out by BaiduNativeManager: image/text ads without material (empty texts and urls,
 * no video, a click opens a page). After registerViewForInteraction: onADExposed once the container is in a
 * window, then onAdClick for a click on any click view.
 */
public class XAdNativeResponse implements NativeResponse {
    private AdInteractionListener listener;
    private boolean exposed;
    private int impressions;
    private String winLevel;
    private String lossLevel;
    private HashMap<String, Object> lossInfo;

    XAdNativeResponse() {
    }

    /** Fetches video material ahead of showing; the stand-in's ads have none. */
    public void preloadVideoMaterial() {
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public int getAdActionType() {
        return StandIn.ACTION_TYPE_PAGE;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public int getStyleType() {
        return StandIn.STYLE_TYPE;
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

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        if (clickViews != null) {
            for (View view : clickViews) {
                // A click only calls onAdClick, and no page opens; the SDK handles the click by
                // opening the ad's landing page.
                view.setOnClickListener(v -> {
                    if (exposed && this.listener != null) {
                        this.listener.onAdClick();
                    }
                });
            }
        }
        StandIn.whenAttached(this, container, () -> {
            if (!exposed) {
                exposed = true;
                if (this.listener != null) {
                    this.listener.onADExposed();
                }
            }
        });
    }

    @Override
    public void recordImpression(View view) {
        // This only counts in memory and nothing is reported, unlike the SDK, which reports the
        // impression.
        impressions++;
    }
}
