/*
 * Gives the ad layer a default provider in which every ad request becomes an AdContainerWrapper
 * built straight from the request builder, and loading and showing are left to that controller.
 * The overloads that take a listener all lead into the AdListener5 variant. An AdEventListener is
 * first adapted by bridge and then set on the builder, so the listener is in place before the
 * wrapper is constructed from it. The query methods answer with fixed values, and the only state
 * is a volatile foreground flag written by the app lifecycle callbacks.
 */
package com.syvetor.basis.componentprovider;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import unnamed.AdContainerWrapper;
import unnamed.AdController;
import unnamed.AdEventListener;
import unnamed.AdListener5;
import unnamed.AdRequestBuilder;
import unnamed.Item;

/**
 * Ads as the app's own ad layer makes them: a controller for a request is an {@link AdContainerWrapper}; showing
 * is the controller's. No valid-cache record is kept here, so the valid-cache lists are empty; no position is
 * blocked.
 */
class DefaultAdProvider implements AdProvider {

    /**
     * Written from whichever thread delivers the lifecycle callbacks; volatile makes each write
     * visible to other threads without locking. It starts true, so before any callback the app
     * counts as in the foreground.
     */
    private volatile boolean foreground = true;

    @Override
    public AdController createAdController(AdRequestBuilder request) {
        return new AdContainerWrapper(request);
    }

    @Override
    public AdController createAd(AdRequestBuilder request) {
        return new AdContainerWrapper(request);
    }

    @Override
    public AdController createAd(AdRequestBuilder request, AdListener5 listener) {
        // A null listener leaves whatever listener the builder already carries. Since bridge
        // returns null for a null AdEventListener, both listener overloads leave the builder
        // unchanged in that case.
        if (listener != null) {
            request.setAdListener(listener);
        }
        return new AdContainerWrapper(request);
    }

    @Override
    public AdController createAd(AdRequestBuilder request, AdEventListener listener) {
        return createAd(request, bridge(listener));
    }

    @Override
    public AdController createSizedAd(Activity activity, JSONObject params, AdEventListener listener) {
        // The builder is new, so the only request data the wrapper receives on this path is the
        // activity set as its context.
        AdRequestBuilder request = new AdRequestBuilder();
        request.setContext(activity);
        return createAd(request, bridge(listener));
    }

    @Override
    public void showAd(Activity activity, JSONObject params, AdController controller) {
        controller.show(activity);
    }

    @Override
    public boolean isSourceEnabled(String sourceName) {
        // Any non-null, non-empty name counts as enabled: null and "" give false, and any other
        // string, even one made of spaces, gives true.
        return sourceName != null && !sourceName.isEmpty();
    }

    @Override
    public boolean isAdShowing() {
        return false;
    }

    @Override
    public void onAppForeground() {
        foreground = true;
    }

    @Override
    public void onAppBackground() {
        foreground = false;
    }

    @Override
    public List<ValidCache> getValidCacheLocally(String adCode, int limit) {
        return Collections.emptyList();
    }

    @Override
    public List<ValidCache> getValidCaches(String adUnitId, int limit) {
        return Collections.emptyList();
    }

    @Override
    public boolean isBlocked(String unitId) {
        return false;
    }

    @Override
    public int getFallbackErrorCode() {
        // Every call returns the same -1, whatever the state of any ad.
        return -1;
    }

    /** An ad listener that hands the ad's events to the JS bridge's event listener. */
    private static AdListener5 bridge(AdEventListener listener) {
        if (listener == null) {
            return null;
        }
        // Each callback forwards one-to-one, but four are renamed on the way: video finish becomes
        // completed, skipped video becomes skipped, reward finish becomes reward verified, and
        // stimulate success becomes reward granted.
        return new AdListener5() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String msg) {
                listener.onAdFailed(msg);
            }

            @Override
            public void onAdShowed() {
                listener.onAdShowed();
            }

            @Override
            public void onAdShowFailed(Item errorInfo) {
                listener.onAdShowFailed(errorInfo);
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onVideoFinish() {
                listener.onVideoCompleted();
            }

            @Override
            public void onSkippedVideo() {
                listener.onVideoSkipped();
            }

            @Override
            public void onRewardFinish() {
                listener.onRewardVerified();
            }

            @Override
            public void onStimulateSuccess() {
                listener.onRewardGranted();
            }
        };
    }
}
