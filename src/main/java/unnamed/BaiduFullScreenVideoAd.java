/*
 * Wraps one SDK full-screen video ad in the app's reporting loader. loadAd builds the SDK ad with
 * a listener that logs every SDK event and forwards most of them to the app's listener, then sets
 * the request parameters and starts the load. showAd later plays the ad that loadAd built, so the
 * SDK object held in fullScreenVideoAd is the only state shared between the two calls. Load
 * failures are recorded and passed to reloadAfterError instead of being forwarded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度全屏视频广告（无激励）：通过百度 SDK 的 {@link FullScreenVideoAd} 加载、展示
 *
 * @see RewardVideoAdapter
 */
public class BaiduFullScreenVideoAd extends ReportingAdLoader {

    /** 百度 SDK 的全屏视频实例 */
    private FullScreenVideoAd fullScreenVideoAd;

    public BaiduFullScreenVideoAd(
            Context context,
            AdLoaderBase loader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 callback,
            AdViewState state,
            String placement
    ) {
        super(context, loader, positionConfigItem, callback, state, placement);
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAd() {
        // Each loadAd creates a new SDK ad and replaces the field, so showAd plays the one from
        // the latest load.
        fullScreenVideoAd = new FullScreenVideoAd(context, codeId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdLoaded() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isLoadSuccess()) {
                    // The eCPM is read only when isLoadSuccess() holds, and it passes through
                    // parseRatio before setEcpm stores it.
                    setEcpm(parseRatio(fullScreenVideoAd.getECPMLevel()));
                }
                // Every forwarding callback checks listener first; with no listener, the event is
                // only logged.
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                recordLoadError(reason);
                // The failure does not reach the listener here: the reason is recorded first, then
                // reloadAfterError runs.
                reloadAfterError();
            }

            @Override
            public void onAdShow() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onAdClick() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void playCompletion() {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onVideoPlayCompleted();
                }
            }

            @Override
            public void onAdClose(float playScale) {
                AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
        fullScreenVideoAd.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // The parameters are set before load so that this load request carries them.
        fullScreenVideoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // loadAd must have run first; before that the field is null and this call throws
        // NullPointerException.
        fullScreenVideoAd.show();
    }
}
