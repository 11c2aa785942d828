/*
 * Loads one feed ad through the SDK's BaiduNativeManager, wraps the returned NativeResponse in a
 * presenter, and reports bidding results back to that response. loadAd must complete through
 * onNativeLoad before showAd can attach a listener, because the presenter and nativeResponse
 * fields are filled only there. Success, no-ad and failure callbacks all end in setLoadError plus
 * reportNativeFail from the base class. Both showAd (after completion) and reportBiddingFail (when
 * another loader wins) read the stored nativeResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class Ad4Loader extends ReportingAdLoader {

    /**
     * First response from the last successful load; stays null until onNativeLoad receives a
     * non-empty list, which is why showAd and reportBiddingFail check it.
     */
    private NativeResponse nativeResponse;
    private BaiduNativeManager nativeManager;

    public Ad4Loader(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdViewState adViewState, String placementId) {
        super(context, requestInfo, positionConfigItem, listener, adViewState, placementId);
        // Reads this.placementId after the super call, so it relies on the base constructor having
        // assigned it; the manager is created once and reused for every loadAd call.
        this.nativeManager = new BaiduNativeManager(context, this.placementId);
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
        RequestParameters.Builder builder = buildRequestParameters();
        AdViewState adViewState = this.viewState;
        ViewGroup container = adViewState != null ? adViewState.getContainer() : null;
        // With no view state, no container, or a container not yet measured, the width stays 0 and
        // the request goes out without a width.
        int containerWidth = container != null ? container.getWidth() : 0;

        // Only pass the width when the container has already been laid out
        if (containerWidth > 0) {
            builder.setWidth(containerWidth);
        }
        // The app SID is set on every load, from the current app settings, before the request is
        // built and sent.
        this.nativeManager.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        this.nativeManager.loadFeedAd(builder.build(),    new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                AppLog.info(tag,    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int statusCode, String message) {
                String failMessage = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(tag,    StringDecoder.decode(new byte[]{}, new byte[]{}) + failMessage);
                setLoadError(failMessage);
                reportNativeFail();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responseList) {
                AppLog.info(tag,    StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled like onNoAd: an error is recorded and the
                // failure reported, leaving presenter and nativeResponse unchanged.
                if (responseList == null || responseList.size() == 0) {
                    setLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportNativeFail();
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = responseList.get(0);
                // The ECPM level string from the SDK is converted by parseRatio and stored only
                // when the base class considers the load successful.
                if (isLoadSuccess()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // Style type 37 is rendered as a video ad whose material is preloaded
                if (nativeResponse.getStyleType() == 37) {
                    AppLog.info(tag,    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // This presenter is built with the loader's context; showAd later replaces it
                    // with the showing Activity.
                    presenter = new BaiduNativeAd2(context,    nativeResponse,    listener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    AppLog.info(tag,    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    presenter = new BaiduNativeAd(nativeResponse,    listener);
                }
                // The listener is told only after presenter is assigned, so a showAd triggered
                // from onAdLoaded finds a presenter.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int statusCode, String message) {
                String noAdMessage = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AppLog.error(tag,    StringDecoder.decode(new byte[]{}, new byte[]{}) + noAdMessage);
                setLoadError(noAdMessage);
                reportNativeFail();
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.info(tag,    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.info(tag,    StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        AdPresenter adPresenter = this.presenter;
        // Without a presenter no listener is attached, but performShow still runs, leaving the
        // no-ad case to the base class.
        if (adPresenter != null) {
            if (adPresenter instanceof BaiduNativeAd2) {
                ((BaiduNativeAd2) adPresenter).setContext(activity);
            }
            // The group wraps the original listener; calling super.onComplete keeps its callbacks,
            // and the override adds the bid report after them.
            this.presenter.setListener(new AdListenerGroup(this.listener, null) {
                @Override
                public void onComplete() {
                    super.onComplete();
                    // Report the won bid once the ad has been shown
                    if (Ad4Loader.this.isLoadSuccess() && Ad4Loader.this.nativeResponse != null) {
                        AppLog.debugChunked(Ad4Loader.this.tag,    StringDecoder.decode(new byte[]{}, new byte[]{}) + Ad4Loader.this.getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Ad4Loader.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + Ad4Loader.this.nativeResponse.getECPMLevel());
                        // The winning price reported is the response's own ECPM level, the same
                        // value that fed setEcpm at load time.
                        Ad4Loader.this.nativeResponse.biddingSuccess(Ad4Loader.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        performShow();
    }

    @Override
    public Object fetchRawObject() throws Throwable {
        // Reads a named field from the stored response by reflection; any lookup failure
        // propagates as the declared Throwable.
        return ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        // Base-class reporting always runs first; the SDK is notified only when a response was
        // actually loaded.
        super.reportBiddingFail(adLoader);
        if (this.nativeResponse != null) {
            String ratio = getRatioStatus();
            HashMap reportMap = buildReportMap(adLoader);
            AppLog.debugChunked(this.tag,    StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            // The response receives the ratio status string and the map built from the winning
            // loader.
            this.nativeResponse.biddingFail(ratio,    reportMap);
        }
    }



}
