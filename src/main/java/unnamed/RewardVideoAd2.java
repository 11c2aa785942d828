/*
 * Wraps a bidding full-screen video ad from the openadsdk SDK and maps its loading and playback
 * events onto the app's own listener and reporting calls, while reporting REWARD_VIDEO as its
 * source type. getBidId and finishLoss both start from the same ad slot built by buildAdSlot8.
 * finishLoss loads the ad asynchronously, and on success stores it together with an interaction
 * listener in the two public fields. showAd later reads those fields, so it does nothing until a
 * load has succeeded. getRawAdObject also reads the stored ad and digs a JSON object out of it by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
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

import java.util.Map;

public class RewardVideoAd2 extends BiddingAdAdapter {
    /**
     * Null until onFullScreenVideoAdLoad runs, and replaced on each later successful load; both
     * showAd and getRawAdObject read it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built fresh in each successful load callback, so it closes over the current adListener,
     * viewState and ids; it stays null before the first load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public RewardVideoAd2(Context appContext, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState viewState, String codeId) {
        super(appContext, adLoader, positionConfigItem, adListener, viewState, codeId);
    }

    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        // Both checks fail silently: with no loaded ad or no activity nothing is shown and no
        // listener is told, so callers get no error callback from this method.
        if (fullScreenVideoAd != null) {
            if (activity != null) {
                // The download and interaction listeners are set again here even though the load
                // callback already set them, so the ad shown always reports to the listener stored
                // in the field.
                fullScreenVideoAd.setDownloadListener(new DownloadStatusListener());
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        }
        {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708241049567L)
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Always returns true, whether or not an ad has been loaded, so callers can't use it to guard
     * showAd.
     */
    @Override
    public boolean isAvailable() {
        long j = System.currentTimeMillis();
        {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708241049567L)
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public final AdSlot buildAdSlot8() {
        long j = System.currentTimeMillis();
        // The same settings serve both the bidding token request and the actual load, so changing
        // them here changes both; orientation is passed as the raw value 1.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).setOrientation(1);
        // A non-empty bid response is attached so the load fetches that bid's ad; with null or
        // empty bidAdm the slot is built without a bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the local settings, so whatever applyBuilderParams sets on the builder comes
        // after, and can override, the values above.
        applyBuilderParams(builder);
        AdSlot ad = builder.build();
        {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708241049567L)
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public String getBidId() {
        long j = System.currentTimeMillis();
        // Builds a fresh slot on each call and asks the SDK manager for a token for it; the token
        // is returned as the bid id without any further change.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708241049567L)
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    public void finishLoss() {
        long j = System.currentTimeMillis();
        AdSlot params = buildAdSlot8();
        // The load is asynchronous: this method returns at once, and the result arrives later
        // through exactly one of onError or onFullScreenVideoAdLoad.
        createAdNative2().loadFullScreenVideoAd(params, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String str) {
                long j = System.currentTimeMillis();
                // Inside this anonymous listener the bare toString() is the listener's own, not
                // the adapter's, while logTag, positionId and codeId come from the enclosing
                // adapter.
                AdLogger.error(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The close path runs before the error is reported, and the error text is the SDK
                // code followed by its message.
                invokeCloseAd();
                reportError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                {
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1708241049555L)
                        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long j = System.currentTimeMillis();
                AdLogger.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // The ad is stored before anything else in this callback, so showAd and
                // getRawAdObject can use it from now on.
                fullScreenVideoAd = ad;
                Map mediaExtraInfo = ad.getMediaExtraInfo();
                // Passes the SDK's media extra map on unchanged; nothing here checks it for null.
                reportMapValues(mediaExtraInfo);

                fullScreenVideoAd.setDownloadListener(new DownloadStatusListener());
                // Each playback event is forwarded to adListener only when that listener is
                // non-null, so a missing listener just drops the event.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long j = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        // Reports the show with the view state's request id, or with an empty
                        // string when there is no view state.
                        AdHelper.getHelper(context).reportShow(viewState != null ? viewState.getRequestId() : "");
                        {
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1708241049576L)
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long j = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        {
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1708241049576L)
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    @Override
                    public void onAdClose() {

                        long j = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Both close callbacks fire, onAdClose first and then onAdClosed, so a
                            // listener that handles both sees two notifications for one close.
                            adListener.onAdClose();
                            adListener.onAdClosed();
                        }
                        {
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1708241049576L)
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    @Override
                    public void onVideoComplete() {
                        long j = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onComplete();
                        }
                        // Completion is reported to the helper even when adListener is null,
                        // because this call sits outside the null check.
                        AdHelper.getHelper(context).reportComplete();
                        {
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1708241049576L)
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    @Override
                    public void onSkippedVideo() {
                        long j = System.currentTimeMillis();
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        {
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1708241049576L)
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                };
                // The ad and its interaction listener are in place before onAdLoaded fires, so a
                // listener that calls showAd from that callback finds a ready ad.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                {
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1708241049555L)
                        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            @Override
            public void onFullScreenVideoCached() {
                long j = System.currentTimeMillis();
                AdLogger.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1708241049555L)
                        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long j = System.currentTimeMillis();
                {
                    long j2 = System.currentTimeMillis() - j;
                    if (j2 > 1708241049555L)
                        System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        });
        {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708241049567L)
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The result is fixed at REWARD_VIDEO even though the wrapped SDK object is a full-screen
        // video ad.
        long j = System.currentTimeMillis();
        AdSourceType ad;
        ad = AdSourceType.REWARD_VIDEO;
        {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708241049567L)
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        long j = System.currentTimeMillis();
        // Reads a field of the stored ad, then a field of that object, then calls a method on the
        // result and casts it to JSONObject; a missing member or a non-JSONObject result ends in
        // an exception passed to the caller through the throws clause.
        Object e;
        // Reads the media extra JSON from the SDK's internal ad objects via reflection
        e = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        {
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1708241049567L)
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }
}
