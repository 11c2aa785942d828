/*
 * Wraps a full-screen video ad from the TTAdSdk library in the BiddingAdAdapter contract.
 * finishLoss builds a slot with buildAdSlot7 and requests an ad. On success it stores the ad in
 * fullScreenVideoAd and builds interactionListener, which forwards show, click, close, completion
 * and skip events to adListener. showAd later attaches that listener and displays the ad, so it
 * does nothing until a load has succeeded. getBidId asks the SDK for a bidding token built from
 * the same slot settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲 全屏视频 适配器封装
 */
public class FullScreenVideoAdapter extends BiddingAdAdapter {
    /**
     * 全屏视频 广告 对象
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * 全屏视频 广告交互回调 对象
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdViewState callback, String sdkName) {
        super(context, requestInfo, config, listener, callback, sdkName);
    }

    /**
     * Walks two levels into the loaded ad by reflection: it reads a field, then a field of that
     * value, then calls a method by decoded name and returns the result as a JSONObject. Any
     * reflection failure propagates through the declared Throwable.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        // 通过反射从广告对象内部读取扩展信息
        JSONObject object = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return object;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isAvailable() {
        // Reports true whether or not an ad has loaded, so callers cannot use this to tell a
        // loaded state; showAd does its own null check instead.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Without a loaded ad or a host activity there is nothing to show, so the call is silently
        // dropped.
        if (fullScreenVideoAd == null || activity == null) {
            return;
        }
        // Both listeners are attached again right before display. interactionListener is non-null
        // here because it is assigned in the same success callback that sets fullScreenVideoAd.
        fullScreenVideoAd.setDownloadListener(new DownloadStatusListener());
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
        //该方法直接展示广告
        fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    @Override
    public String getBidId() {
        // The token comes from the same slot built for loading, so a bidAdm set by then is part of
        // it.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 8);
    }

    @Override
    public void finishLoss() {
        // Each call builds a fresh slot and starts a new request, replacing any earlier ad once
        // the new one arrives.
        AdSlot slot = buildAdSlot7();
        createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // A failure is reported twice: once as a plain failure, then with the error code
                // and message joined into one text.
                reportLoadFailed();
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger2.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // The ad is stored before anything else, so showAd and getRawAdObject can use it
                // even while later steps in this callback run.
                fullScreenVideoAd = ad;
                reportMapValues(fullScreenVideoAd.getMediaExtraInfo());
                ad.setDownloadListener(new DownloadStatusListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onShow();
                        }
                        // The show is tracked under the view state's request id, or under an empty
                        // string when there is no view state.
                        AdTracker.from(context).trackShow(viewState != null ? viewState.getRequestId() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Both close callbacks fire, in this order, for a single close.
                            adListener.onClose();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        AdTracker.from(context).trackVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                //设置广告互动监听回调
                ad.setFullScreenVideoAdInteractionListener(interactionListener);
                // The loaded signal is sent only after the interaction listener is in place, so a
                // show started from onAdLoaded already reports its events.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Logger2.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // This overload ignores the ad it receives; only the no-argument version logs the
            // cache event.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * 构建 广告配置
     *
     * @return 广告配置
     */
    public final AdSlot buildAdSlot7() {
        // AdSlot 广告位配置
        AdSlot.Builder builder = new AdSlot.Builder()
                //此处传入的codeid要和申请的广告代码位一致
                .setCodeId(codeId)
                //模板广告需要设置期望个性化模板广告的大小,单位dp,全屏视频场景，只要设置的值大于0即可
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // Bid data is attached only when bidAdm holds text. With null or empty text, the slot
        // makes a normal, non-bid request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // This runs after the fixed settings above, so it sees them and can change them before the
        // slot is built.
        applyBuilderParams(builder);
        return builder.build();
    }

}
