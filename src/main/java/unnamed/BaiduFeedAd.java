/*
 * Loads one Baidu feed ad, wraps it in a presenter for display and reports the bid outcome back to
 * the Baidu SDK. loadAd sends a feed request; a successful callback stores the first
 * NativeResponse, sets the eCPM price, picks BaiduNativeAd2 or BaiduNativeAd as adDelegate and
 * signals onAdLoaded. onNativeFail, onNoAd and an empty result each record a reason and call
 * notifyNativeFail instead. onShow relies on that earlier load for its delegate, and its
 * completion hook reports a bidding win. handleBiddingFail reports a loss, and fetchRawObject
 * reads from the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

public class BaiduFeedAd extends ReportingAdLoader {
        /**
         * Built once in the constructor and reused by every loadAd call.
         */
        private BaiduNativeManager nativeManager;
        /**
         * Holds the first response of the latest successful load and stays null until one arrives;
         * onShow, handleBiddingFail and fetchRawObject all read it.
         */
        private NativeResponse nativeResponse;

        public BaiduFeedAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem adPosItem, AdListener2 adListener, AdViewState state, String str) {
            super(context, adLoaderBase, adPosItem, adListener, state, str);
            // appId comes from the superclass, so it must already be set by the super constructor
            // call above.
            this.nativeManager = new BaiduNativeManager(context, this.appId);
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
            // Request parameters come from the base class builder, so every feed request uses the
            // same shared settings.
            RequestParameters build = buildRequestParameters().build();
            this.nativeManager.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
            this.nativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onLpClosed() {
                    AppLog.info(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                @Override // com.baidu.mobads.sdk.api.BaiduNativeManager.FeedAdListener
                public void onNativeFail(int i, String str) {
                    // The failure reason joins the SDK error code and message, and it is stored
                    // before the failure is signalled.
                    String orDefault = i + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + str;
                    AppLog.error(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + orDefault);
                    BaiduFeedAd.this.setNativeFailReason(orDefault);
                    BaiduFeedAd.this.notifyNativeFail();
                }

                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    AppLog.info(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    // A null or empty list counts as a failure, so nativeResponse keeps whatever
                    // value it had before.
                    if (list == null || list.size() == 0) {
                        BaiduFeedAd.this.setNativeFailReason(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        BaiduFeedAd.this.notifyNativeFail();
                        return;
                    }
                    // Only the first response is used, and any extra ones are ignored.
                    BaiduFeedAd.this.nativeResponse = list.get(0);
                    // The price is set only after a successful load; parseRatio turns the SDK's
                    // eCPM level string into a number.
                    if (BaiduFeedAd.this.isLoadSuccess()) {
                        BaiduFeedAd baiduFeedAd = BaiduFeedAd.this;
                        BaiduFeedAd.this.setEcpmPrice(Double.valueOf(baiduFeedAd.parseRatio(baiduFeedAd.nativeResponse.getECPMLevel())));
                    }
                    // Style type 37 carries video material that is preloaded here
                    if (BaiduFeedAd.this.nativeResponse.getStyleType() == 37) {
                        AppLog.info(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        BaiduFeedAd baiduFeedAd2 = BaiduFeedAd.this;
                        // The video presenter starts with the loader's context, and onShow later
                        // swaps in the showing activity.
                        baiduFeedAd2.adDelegate = new BaiduNativeAd2(baiduFeedAd2.context, BaiduFeedAd.this.nativeResponse, BaiduFeedAd.this.listener);
                        ((XAdNativeResponse) BaiduFeedAd.this.nativeResponse).preloadVideoMaterial();
                    } else {
                        AppLog.info(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                        BaiduFeedAd baiduFeedAd3 = BaiduFeedAd.this;
                        baiduFeedAd3.adDelegate = new BaiduNativeAd(baiduFeedAd3.nativeResponse, BaiduFeedAd.this.listener);
                    }
                    // The delegate is created even without a listener, so the ad can still be
                    // shown later.
                    if (BaiduFeedAd.this.listener != null) {
                        BaiduFeedAd.this.listener.onAdLoaded();
                    }
                }

                @Override
                public void onNoAd(int i, String str) {
                    // A no-fill result is handled the same way as a load error.
                    String orDefault = i + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + str;
                    AppLog.error(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + orDefault);
                    BaiduFeedAd.this.setNativeFailReason(orDefault);
                    BaiduFeedAd.this.notifyNativeFail();
                }

                @Override
                public void onVideoDownloadFailed() {
                    // The video download callbacks only log and do not change any state.
                    AppLog.info(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoDownloadSuccess() {
                    AppLog.info(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            });
        }

        @Override
        public void onShow(Activity activity) {
            AdPresenter adPresenter = this.adDelegate;
            // Without a successful load there is no delegate, so listener wrapping is skipped, but
            // the state is still set and rendering still starts.
            if (adPresenter != null) {
                if (adPresenter instanceof BaiduNativeAd2) {
                    ((BaiduNativeAd2) adPresenter).setContext(activity);
                }
                // The group forwards events to the original listener, and onComplete forwards
                // first and then reports the win.
                this.adDelegate.setListener(new AdListenerGroup(this.listener, null) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // A win is reported only for a successful load with a stored response, and
                        // the response's own eCPM level is sent as the winning price.
                        if (BaiduFeedAd.this.isLoadSuccess() && BaiduFeedAd.this.nativeResponse != null) {
                            AppLog.debugChunked(BaiduFeedAd.this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getRequestInfo().getSourceName() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.appId + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                            BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        }
                    }
                });
            }
            this.state = 2;
            startRendering();
        }

        @Override
        public void handleBiddingFail(AdLoader adLoader) {
            super.handleBiddingFail(adLoader);
            // The superclass handles the loss first; the SDK gets a loss report only when a
            // response was actually received.
            if (this.nativeResponse != null) {
                String ratioStatus = getRatioStatus();
                // The report map is built from the loader passed in and is also logged in full
                // before it is sent.
                HashMap buildReportMap = buildReportMap(adLoader);
                AppLog.debugChunked(this.tag, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + this.appId + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + ratioStatus + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + buildReportMap.toString());
                this.nativeResponse.biddingFail(ratioStatus, buildReportMap);
            }
        }

        @Override
        public Object fetchRawObject() throws Throwable {
            // Reads a field of the stored response by reflection, and any reflection failure
            // passes to the caller as a Throwable.
            return ReflectUtils.reflect(this.nativeResponse).field(lll11li.li1llI1ll(new byte[]{}, new byte[]{})).get();
        }
}
