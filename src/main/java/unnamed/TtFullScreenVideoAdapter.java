/*
 * Wraps a full-screen video ad from the TTAdSdk library so it can be driven through the shared
 * bidding adapter contract. finishLoss sends a load request built by buildAdSlot(); on success the
 * load callback stores the ad in fullScreenVideoAd, builds interactionListener and reports
 * onAdLoaded, and on failure it releases the ad and reports the error code and message. showAd
 * depends on that successful load, because it does nothing while fullScreenVideoAd is null.
 * Playback events from the SDK are forwarded to the shared listener and to AdTracker, and destroy
 * drops the ad reference so a later show call is skipped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class TtFullScreenVideoAdapter extends BiddingAdAdapter {

    /**
     * Loaded ad returned by the SDK load callback; it stays null until onFullScreenVideoAdLoad
     * runs and is set back to null by destroy, and showAd checks it before use.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Playback event listener created in onFullScreenVideoAdLoad and kept here so showAd can
     * attach the same instance again right before the ad is shown.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to BiddingAdAdapter; the ad itself is not requested here but
     * later, through finishLoss.
     */
    public TtFullScreenVideoAdapter(Context context,
                                    AdLoaderBase adRequestInfo,
                                    PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdListener2 listener,
                                    AdViewState callback,
                                    String adLoaderName
    ) {
        super(context, adRequestInfo, positionConfigItem, listener, callback, adLoaderName);
    }

    @Override
    public void destroy() {
        long startRemoveMonitor = System.currentTimeMillis();
        super.destroy();
        // The base class is torn down first, then the ad reference is cleared, so any later showAd
        // call finds null and returns without touching the SDK.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long endRemoveMonitor = System.currentTimeMillis();
        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
        if (thisMethodCost > 1708241049552L) {
            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Follows a three-step chain on the loaded ad: it reads one field of fullScreenVideoAd, reads
     * a field of that result, then calls a method on the second object and casts the return value
     * to JSONObject. Any failure along this chain is thrown to the caller, because the method
     * declares Throwable.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        long startRemoveMonitor = System.currentTimeMillis();
        // reads the loaded ad's internal JSON data via reflection
        JSONObject extraJson = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endRemoveMonitor = System.currentTimeMillis();
        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
        if (thisMethodCost > 1708241049552L) {
            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return extraJson;
        }
        return extraJson;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startRemoveMonitor = System.currentTimeMillis();
        // A fixed category is returned whatever the ad's state; it does not depend on whether a
        // load has happened.
        AdSourceType resultAdSourceType = AdSourceType.INTERACTION;
        long endRemoveMonitor = System.currentTimeMillis();
        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
        if (thisMethodCost > 1708241049552L) {
            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultAdSourceType;
    }

    @Override
    public boolean isAvailable() {
        long startRemoveMonitor = System.currentTimeMillis();
        boolean ready = false;
        long endRemoveMonitor = System.currentTimeMillis();
        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
        if (thisMethodCost > 1708241049552L) {
            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return ready;
    }

    @Override
    public String getBidId() {
        long startRemoveMonitor = System.currentTimeMillis();
        // The bidding token is asked for with a slot from buildAdSlot(), the same builder
        // finishLoss uses for its load request, so the token and the later load describe the same
        // slot.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),
                true,
                8);
        long endRemoveMonitor = System.currentTimeMillis();
        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
        if (thisMethodCost > 1708241049552L) {
            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        long startRemoveMonitor = System.currentTimeMillis();
        // Both the ad and the activity must be present; if either is null the call does nothing
        // and no error is reported to the listener.
        if (fullScreenVideoAd != null && activity != null) {
            // The download and interaction listeners are set again just before showing, so the
            // shown ad reports through a fresh DownloadStatusListener and the current
            // interactionListener field.
            fullScreenVideoAd.setDownloadListener(new DownloadStatusListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The ad is shown under the GAME_GIFT_BONUS scene constant, with null as the third
            // argument.
            fullScreenVideoAd.showFullScreenVideoAd(activity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null);
        }
        long endRemoveMonitor = System.currentTimeMillis();
        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
        if (thisMethodCost > 1708241049552L) {
            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }

    /**
     * Starts the ad load: it gets a TTAdNative from createAdNative2, defines the callbacks that
     * record the result, and issues loadFullScreenVideoAd; the outcome arrives later through those
     * callbacks, not through a return value.
     */
    @Override
    public void finishLoss() {
        long startRemoveMonitor = System.currentTimeMillis();
        TTAdNative adNative = createAdNative2();
        TTAdNative.FullScreenVideoAdListener loadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long startRemoveMonitor = System.currentTimeMillis();
                // The log line combines this adapter's toString, codeId, positionId, the SDK error
                // code i and its message s, so a failed load can be traced to its slot.
                Logger2.error(tag,
                        toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + codeId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The ad is released before the error is reported, so whatever handles reportError
                // does not see a partly loaded ad left behind.
                releaseAd();
                // The reported text joins the numeric code and the SDK message into one string.
                reportError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long endRemoveMonitor = System.currentTimeMillis();
                long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                if (thisMethodCost > 1708241049569L) {
                    System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startRemoveMonitor = System.currentTimeMillis();
                Logger2.info(tag,
                        toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // The ad is stored before anything else in this callback, because the calls below
                // and later showAd all read it through the field.
                fullScreenVideoAd = ttFullScreenVideoAd;
                // The SDK's media extra info map from the loaded ad is passed on for reporting
                // before the listeners are attached.
                reportMapValues(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new DownloadStatusListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long startRemoveMonitor = System.currentTimeMillis();
                        Logger2.info(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        );
                        // Each playback callback checks listener for null, so events received
                        // after the listener is gone are dropped without an exception.
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        // AdTracker is given the request id from viewState, or an empty string
                        // when viewState is null, so the show is recorded either way.
                        AdTracker.getInstance(context).recordShow( viewState != null ? viewState.getRequestId() : "");
                        long endRemoveMonitor = System.currentTimeMillis();
                        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                        if (thisMethodCost > 1708241049555L) {
                            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startRemoveMonitor = System.currentTimeMillis();
                        Logger2.info(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // A tap on the video bar is reported to the listener as an ordinary ad
                            // click.
                            listener.onAdClicked();
                        }
                        long endRemoveMonitor = System.currentTimeMillis();
                        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                        if (thisMethodCost > 1708241049555L) {
                            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startRemoveMonitor = System.currentTimeMillis();
                        Logger2.info(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Closing sends two events in a fixed order: the video close first,
                            // then the general ad close.
                            listener.onVideoClosed();
                            listener.onAdClosed();
                        }
                        long endRemoveMonitor = System.currentTimeMillis();
                        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                        if (thisMethodCost > 1708241049555L) {
                            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startRemoveMonitor = System.currentTimeMillis();
                        Logger2.info(tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (listener != null) {
                            listener.onVideoFinish();
                        }
                        // Completion is recorded in AdTracker even when listener is null, because
                        // that call sits outside the null check.
                        AdTracker.getInstance(context).recordVideoComplete();
                        long endRemoveMonitor = System.currentTimeMillis();
                        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                        if (thisMethodCost > 1708241049555L) {
                            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startRemoveMonitor = System.currentTimeMillis();
                        Logger2.info(tag,
                           StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // A skip is forwarded on its own; no completion event is sent for the
                            // skipped video.
                            listener.onSkippedVideo();
                        }
                        long endRemoveMonitor = System.currentTimeMillis();
                        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                        if (thisMethodCost > 1708241049555L) {
                            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }
                };
                // interactionListener is attached once here at load time, and showAd attaches it
                // again before display.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the ad, its listeners and the reported extra info
                // are all in place, so a caller may call showAd from inside that callback.
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long endRemoveMonitor = System.currentTimeMillis();
                long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                if (thisMethodCost > 1708241049569L) {
                    System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startRemoveMonitor = System.currentTimeMillis();
                // The overload without an ad argument only logs that caching finished; it changes
                // no state.
                Logger2.info(tag,
                        toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endRemoveMonitor = System.currentTimeMillis();
                long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                if (thisMethodCost > 1708241049569L) {
                    System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startRemoveMonitor = System.currentTimeMillis();
                long endRemoveMonitor = System.currentTimeMillis();
                long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
                if (thisMethodCost > 1708241049569L) {
                    System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
        };

        // The request is sent with a fresh slot from buildAdSlot(), and the method returns before
        // the load finishes.
        adNative.loadFullScreenVideoAd(
                buildAdSlot(),
                loadListener
        );
        long endRemoveMonitor = System.currentTimeMillis();
        long thisMethodCost = endRemoveMonitor - startRemoveMonitor;
        if (thisMethodCost > 1708241049552L) {
            System.out.println(thisMethodCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
    }
}
