/*
 * Loads one draw-feed ad through TTAdSdk for a bidding placement and hands it on to the shared
 * adapter flow. getBidId builds the ad slot and asks the SDK for a bidding token. finishLoss
 * starts the actual load. Its callback keeps the first returned ad, wraps it in a CsjNativeAd
 * presenter, and tells the listener that the ad loaded. On an empty result or an error it releases
 * the adapter and then fails it with a message. showAd, wrapAdView, getRawAdObject and destroy all
 * work on the stored ad, so they depend on a load having succeeded. The static helpers at the
 * bottom read or write the inherited listener, presenter and logTag fields for the anonymous
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedLoader2 extends BiddingAdAdapter {

    /**
     * Null until onDrawFeedAdLoad gets a non-empty list; after that it holds the first ad from
     * that list.
     */
    public TTDrawFeedAd drawFeedAd;

    public DrawFeedLoader2(
            Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem configItem,
            AdListener2 callback, AdViewState viewState, String logTag) {
        super(context, adLoader, configItem, callback, viewState, logTag);
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        long circlingTime = System.currentTimeMillis();
        // Follows a field of drawFeedAd, then a field of that result, then calls a no-argument
        // method on the second result, and casts the return value to JSONObject. A ReflectUtils
        // failure or a wrong type propagates as a Throwable.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long circlingTime = System.currentTimeMillis();
        // The null check lets destroy run safely when no ad ever loaded. The ad is released before
        // the superclass tears down its own state.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidId() {
        long circlingTime = System.currentTimeMillis();
        // The token comes from the same slot that buildAdSlot produces for the load, so a bid and
        // the later load describe the same placement.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void finishLoss() {
        long circlingTime = System.currentTimeMillis();
        // The load is asynchronous: this method returns once the request is issued, and the result
        // arrives later through one of the two callbacks below.
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long circlingTime = System.currentTimeMillis();
                // A null or empty list is handled like an error: the adapter is released first and
                // then failed, and no ad is stored.
                if (ads == null || ads.isEmpty()) {
                    releaseOnEmpty(DrawFeedLoader2.this);
                    failWithMessage(DrawFeedLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long circlingTimex = System.currentTimeMillis() - circlingTime;
                    if (circlingTimex > 1708241049561L) {
                        System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                drawFeedAd = ads.get(0);
                reportMapValues(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The presenter gets the ad, the current listener and this adapter. Storing it
                // before onAdLoaded means the presenter is already in place when the listener
                // reacts.
                setAdWrapper(DrawFeedLoader2.this, new CsjNativeAd(drawFeedAd, getAdListener(DrawFeedLoader2.this), DrawFeedLoader2.this));
                // getLoadCallback and getCallback read the same listener field, so this null check
                // guards the onAdLoaded call.
                if (getLoadCallback(DrawFeedLoader2.this) != null) {
                    getCallback(DrawFeedLoader2.this).onAdLoaded();
                }
                long circlingTimex = System.currentTimeMillis() - circlingTime;
                if (circlingTimex > 1708241049561L) {
                    System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long circlingTime = System.currentTimeMillis();
                // Same order as the empty-result path: release, then fail. The failure text is the
                // numeric code, a decoded separator and the SDK message joined together.
                releaseOnError(DrawFeedLoader2.this);
                failWithError(DrawFeedLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AppLog.info(getLogTag(DrawFeedLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long circlingTimex = System.currentTimeMillis() - circlingTime;
                if (circlingTimex > 1708241049561L) {
                    System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdContainer wrapAdView(AdContainer container) {
        long circlingTime = System.currentTimeMillis();
        // The superclass wraps the container first; the steps below may then replace that result.
        container = super.wrapAdView(container);
        // A container that is already a BannerAdView is returned as is, so it is not wrapped
        // twice.
        if (container instanceof BannerAdView) {
            long circlingTimex = System.currentTimeMillis() - circlingTime;
            if (circlingTimex > 1708241049545L) {
                System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return container;
        }
        // With no view state or no parent container, the superclass result is returned unchanged.
        ViewGroup parent = viewState == null ? null : viewState.getContainer();
        if (parent == null) {
            long circlingTimex = System.currentTimeMillis() - circlingTime;
            if (circlingTimex > 1708241049545L) {
                System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return container;
        }
        // A new BannerAdView is built on the parent and returned in place of the container passed
        // in.
        BannerAdView view = new BannerAdView(context, parent);
        if (viewState.getSizes() != null) {
            view.setGradientColors(viewState.getSizes());
        }
        // A page index of zero leaves the view's text color at its default.
        if (viewState.getPageIndex() != 0) {
            view.setTextColor(viewState.getPageIndex());
        }
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void showAd(Activity activity) {
        long circlingTime = System.currentTimeMillis();
        // A null activity skips only the download-activity setup; completeLoad still runs.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        completeLoad();
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getAdListener, getLoadCallback and getCallback all return the same listener field, read at
     * the time of the call.
     */
    public static AdListener2 getAdListener(DrawFeedLoader2 adFeedLoader2) {
        long circlingTime = System.currentTimeMillis();
        AdListener2 adListener2 = adFeedLoader2.listener;
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the presenter it stores, so a caller can set the field and use the value in one
     * expression.
     */
    public static AdPresenter setAdWrapper(DrawFeedLoader2 adFeedLoader2, AdPresenter presenter) {
        long circlingTime = System.currentTimeMillis();
        adFeedLoader2.presenter = presenter;
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * failWithMessage and failWithError both just call fail, so the empty-result and error paths
     * report failure the same way.
     */
    public static void failWithMessage(DrawFeedLoader2 adFeedLoader2, String string) {
        long circlingTime = System.currentTimeMillis();
        adFeedLoader2.fail(string);
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * releaseOnError and releaseOnEmpty both just call release; each failure path uses its own
     * helper but gets the same effect.
     */
    public static void releaseOnError(DrawFeedLoader2 adFeedLoader2) {
        long circlingTime = System.currentTimeMillis();
        adFeedLoader2.release();
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void failWithError(DrawFeedLoader2 adFeedLoader2, String string) {
        long circlingTime = System.currentTimeMillis();
        adFeedLoader2.fail(string);
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void releaseOnEmpty(DrawFeedLoader2 adFeedLoader2) {
        long circlingTime = System.currentTimeMillis();
        adFeedLoader2.release();
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the error callback the tag used for its log line.
     */
    public static String getLogTag(DrawFeedLoader2 adFeedLoader2) {
        long circlingTime = System.currentTimeMillis();
        String string = adFeedLoader2.logTag;
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static AdListener2 getLoadCallback(DrawFeedLoader2 adFeedLoader2) {
        long circlingTime = System.currentTimeMillis();
        AdListener2 adListener2 = adFeedLoader2.listener;
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getCallback(DrawFeedLoader2 adFeedLoader2) {
        long circlingTime = System.currentTimeMillis();
        AdListener2 adListener2 = adFeedLoader2.listener;
        long circlingTimex = System.currentTimeMillis() - circlingTime;
        if (circlingTimex > 1708241049545L) {
            System.out.println(circlingTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }
}
