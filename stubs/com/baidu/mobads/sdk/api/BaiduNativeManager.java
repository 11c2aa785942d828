/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader of feed ads: loadFeedAd answers onNativeLoad with one NativeResponse (an XAdNativeResponse),
 * loadExpressAd with one ExpressResponse; before init or without a placement id both answer onNativeFail.
 */
public class BaiduNativeManager {
    private final Context context;
    private final String placementId;
    private final boolean cacheVideo;
    private String appSid;

    public BaiduNativeManager(Context context, String placementId) {
        this(context, placementId, false);
    }

    public BaiduNativeManager(Context context, String placementId, boolean cacheVideo) {
        this.context = context;
        this.placementId = placementId;
        this.cacheVideo = cacheVideo;
    }

    /** App sid for this manager's requests only; recorded (requests still need BDAdConfig.init). */
    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        final int error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (error != 0) {
                listener.onNativeFail(error, StandIn.message(error));
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse());
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        final int error = StandIn.requestError(placementId);
        StandIn.post(this, () -> {
            if (error != 0) {
                listener.onNativeFail(error, StandIn.message(error));
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new StandInExpressResponse(context, parameters));
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
