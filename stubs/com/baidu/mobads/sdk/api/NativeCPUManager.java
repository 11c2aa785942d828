/* Stand-in for Baidu Mobads SDK (com.baidu.mobads.sdk.api): not the vendor's code; only the members this app calls, written from its callers. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loader of content-feed pages: loadAd answers onAdLoaded with a page of items (the page size set, or
 * {@link StandIn#DEFAULT_PAGE_SIZE}); before init or without an app sid it answers onAdError.
 */
public class NativeCPUManager {
    private final Context context;
    private final String appSid;
    private final CPUAdListener listener;
    private int pageSize;
    private int requestTimeoutMillis;
    private CPUAdRequest request;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.context = context;
        this.appSid = appSid;
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int millis) {
        this.requestTimeoutMillis = millis;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        final int error = StandIn.requestError(appSid);
        StandIn.post(this, () -> {
            if (error != 0) {
                listener.onAdError(StandIn.message(error), error);
                return;
            }
            int count = pageSize > 0 ? pageSize : StandIn.DEFAULT_PAGE_SIZE;
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                items.add(new StandInCPUData());
            }
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();

        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBack);
    }

    /** Lets the app answer a landing page's custom event (the stand-in opens no landing pages). */
    public interface DataPostBackListener {
    }
}
