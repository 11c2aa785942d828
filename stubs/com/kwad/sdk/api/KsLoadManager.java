/* Stand-in for the Kuaishou ads + tube SDK (com.kwad.sdk): not the vendor's code; only the members this app calls, written from its callers. */
package com.kwad.sdk.api;

import com.kwad.sdk.api.tube.KSTubeParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out made-up ads of the requested kind, and short-drama pages. Every answer arrives on the main
 * thread after the load call returns. A request made before {@link KsAdSDK#init} succeeded, or with a
 * scene that has no posId (null scene or posId &lt;= 0), fails through the listener's onError.
 */
public class KsLoadManager {
    static final int ERROR_NOT_INITIALIZED = 1001;
    static final String MSG_NOT_INITIALIZED = "sdk not initialized";
    static final int ERROR_NO_POS_ID = 1002;
    static final String MSG_NO_POS_ID = "scene has no posId";

    private final AtomicLong tokenCounter = new AtomicLong();
    /** Tube pages by the param they were made with, then by posId: the same scene and param give the same page. */
    private final Map<KSTubeParam, Map<Long, KsTubePage>> tubePages = new WeakHashMap<>();

    KsLoadManager() {
    }

    interface ErrorSink {
        void onError(int code, String msg);
    }

    /** Returns true (and reports the error) when the request can't be served. */
    static boolean refuse(KsScene scene, ErrorSink sink) {
        int code = 0;
        String msg = null;
        if (!KsAdSDK.isInitialized()) {
            code = ERROR_NOT_INITIALIZED;
            msg = MSG_NOT_INITIALIZED;
        } else if (scene == null || scene.posId <= 0) {
            code = ERROR_NO_POS_ID;
            msg = MSG_NO_POS_ID;
        }
        if (msg == null) {
            return false;
        }
        final int c = code;
        final String m = msg;
        KsAdSDK.post(() -> sink.onError(c, m));
        return true;
    }

    private static int count(KsScene scene) {
        return Math.max(1, scene.adNum);
    }

    /** A token the app sends to its bidding server; null when the request can't be served. */
    public String getBidRequestToken(KsScene scene) {
        if (!KsAdSDK.isInitialized() || scene == null || scene.posId <= 0) {
            return null;
        }
        return "standin-" + scene.posId + "-" + tokenCounter.incrementAndGet();
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (listener == null || refuse(scene, listener::onError)) {
            return;
        }
        KsAdSDK.post(() -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (listener == null || refuse(scene, listener::onError)) {
            return;
        }
        KsAdSDK.post(() -> {
            List<KsRewardVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsRewardVideoAd(scene));
            }
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (listener == null || refuse(scene, listener::onError)) {
            return;
        }
        KsAdSDK.post(() -> {
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsFullScreenVideoAd(scene));
            }
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (listener == null || refuse(scene, listener::onError)) {
            return;
        }
        KsAdSDK.post(() -> {
            List<KsInterstitialAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsInterstitialAd(scene));
            }
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (listener == null || refuse(scene, listener::onError)) {
            return;
        }
        KsAdSDK.post(() -> {
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsNativeAd(scene));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (listener == null || refuse(scene, listener::onError)) {
            return;
        }
        KsAdSDK.post(() -> {
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsDrawAd(scene));
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (listener == null || refuse(scene, listener::onError)) {
            return;
        }
        KsAdSDK.post(() -> {
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsFeedAd(scene));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    /**
     * The short-drama entry for a scene. Asking again with the same posId and the same param object gives
     * the same page (with the interact listener set on it); a null param means default settings.
     */
    public synchronized KsTubePage loadTubePage(KsScene scene, KSTubeParam param) {
        KSTubeParam key = param != null ? param : KSTubeParam.obtain();
        Map<Long, KsTubePage> byPos = tubePages.get(key);
        if (byPos == null) {
            byPos = new java.util.HashMap<>();
            tubePages.put(key, byPos);
        }
        long posId = scene != null ? scene.posId : 0L;
        KsTubePage page = byPos.get(posId);
        if (page == null) {
            page = new KsTubePage(scene, key);
            byPos.put(posId, page);
        }
        return page;
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> adList);
    }
}
