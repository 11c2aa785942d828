/*
 * Loads one feed ad through Baidu's native manager, wraps it in a BaiduNativeAdapter and reports
 * bidding results back to the SDK. The loadAd callback stores the first response, applies its eCPM
 * level when the parent reports a successful load, builds the adapter and notifies the listener.
 * Failures and empty results record an error message and end the load instead. showAd attaches the
 * showing activity and a completion hook that reports a bidding win, while reportBiddingFail
 * reports a loss. The nativeResponse field links these paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd2 extends ReportingAdLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem config,
                        AdListener2 rawAdListener, AdViewState AdViewState, String appId) {
        super(context, loader, config, rawAdListener, AdViewState, appId);
        // posId comes from the parent, so the manager can only be built after super() has set it
        // up.
        nativeManager = new BaiduNativeManager(context, posId);
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        // The request parameters come from the parent's builder, and the app id is set on the
        // manager before each request.
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String s) {
                String format = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                setErrorMessage(format);
                finishLoad();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, so the load finishes with an error and
                // onAdLoaded is not called.
                if (list == null || list.size() == 0) {
                    setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoad();
                    return;
                }
                // Only the first response is kept, and any others are dropped. It is stored
                // because showAd, fetchRawObject and reportBiddingFail read it later.
                nativeResponse = list.get(0);
                if (isLoadSuccess()) {
                    // The level string from the SDK is turned into a ratio by parseRatio, and this
                    // is skipped unless the parent reports a successful load.
                    applyEcpm(parseRatio(nativeResponse.getECPMLevel()));
                }
                // The adapter is built and the listener notified whether or not the eCPM was
                // applied.
                adObject = new BaiduNativeAdapter(context, nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onNoAd(int i, String s) {
                String format = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                setErrorMessage(format);
                finishLoad();
            }


            // Video download results are only logged and do not change load state.
            @Override
            public void onVideoDownloadFailed() {
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }

    /**
     * 渲染
     */
    @Override
    public void showAd(Activity activity) {
        if (adObject != null) {
            // The adapter is given the showing activity in place of the context it was built with.
            if (adObject instanceof BaiduNativeAdapter) {
                ((BaiduNativeAdapter) adObject).setContext(activity);
            }
            // This wraps adListener so that, besides the normal forwarding, completion reports a
            // bidding win using the response's own eCPM level as the price.
            adObject.setListener(new AdListenerGroup(adListener, null) {

                @Override
                public void onComplete() {
                    super.onComplete();
                    if (isLoadSuccess() && nativeResponse != null) {
                        AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }

            });
        }
        // The status and the render call run even when no ad object was loaded.
        adStatus = 2;
        renderAd();
    }

    @Override
    public Object fetchRawObject() throws Throwable {
        // This reads a named field of the response by reflection, and any lookup failure is thrown
        // to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader loader) {
        super.reportBiddingFail(loader);
        // Without a loaded response only the parent's handling runs.
        if (nativeResponse != null) {
            String price = getRatioStatus();
            HashMap map = buildReportMap(loader);
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // The loss is reported with the price from getRatioStatus and the map built from the
            // competing loader.
            nativeResponse.biddingFail(price, map);
        }
    }
}
