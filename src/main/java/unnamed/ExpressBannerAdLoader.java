/*
 * Loads, shows and releases one express banner ad from the ByteDance open ad SDK for a
 * bidding-based ad adapter. buildAdSlot5 turns the container width, the code id and any bid markup
 * into an AdSlot. getBidId uses that slot to fetch a bidding token, and finishLoss uses it to
 * request the ad. The load callback keeps the first returned ad in expressAd, attaches the
 * interaction listener and renders the ad, and showAd later adds the rendered view to the
 * container held by viewState. Render success and clicks reach adListener, render and load
 * failures go to notifyFailed, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds the loaded ad between the asynchronous load callback and the later showAd call, so a load
 * must finish before showAd has anything to add.
 */
public class ExpressBannerAdLoader extends BiddingAdAdapter {
    /**
     * Set only in the load callback, to the first ad of the returned list, and reset to null by
     * destroy; showAd does nothing while it is null.
     */
    public TTNativeExpressAd expressAd;
    private boolean rendered;
    /**
     * Created in the load callback and attached again in showAd, so the same callbacks stay in
     * place after the view is added to the container.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Passed as the accepted express view height in buildAdSlot5; it stays 0 unless code outside
     * this class sets it.
     */
    public int expressHeight = 0;

    public ExpressBannerAdLoader(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdViewState viewState, String showPosition) {
        super(context, adLoader, positionConfigItem, listener, viewState, showPosition);
    }

    /**
     * Builds the request slot for one ad. The accepted width defaults to 320 and is replaced by
     * the container's inner width after TimingWrapper.timedConvertFloat when that width is
     * positive. For example, a container 1080 wide with 24 of padding on each side gives 1032,
     * which is then converted. A width of 0, as for a container not yet laid out, keeps 320.
     */
    public final AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        int width = 320;
        if (this.viewState != null && this.viewState.getContainer() != null) {
            ViewGroup container = this.viewState.getContainer();
            int width2 = container.getWidth() - container.getPaddingStart();
            int width3 = width2 - container.getPaddingEnd();
            if (width3 > 0) {
                width = TimingWrapper.timedConvertFloat(width3);
            }
        }
        // One ad is requested, and the accepted image size is fixed at 640 by 320 whatever the
        // container size.
        AdSlot.Builder expressAdBuilder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(width, this.expressHeight).setImageAcceptedSize(640, 320);
        // Bid markup is attached only when present, so a request without bidding still builds a
        // valid slot.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            expressAdBuilder.withBid(this.bidAdm);
        }
        // Base-class builder settings are applied after all the fields above and just before
        // build.
        applyBuilderParams(expressAdBuilder);
        AdSlot ret = expressAdBuilder.build();
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // Reads a nested JSON object out of the loaded ad via reflection.
    @Override
    public Object getRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step reads a named field, or calls a named method, on the result of the step before
        // it, starting from expressAd as it currently stands; if a field or method is missing,
        // ReflectUtils throws and the Throwable reaches the caller.
        Object fieldValue = ReflectUtils.reflect(this.expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The final method's return value is taken as a JSONObject and returned as the raw ad
        // object.
        JSONObject obj = ReflectUtils.reflect(nestedValue).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public String getBidId() {
        long startTime = System.currentTimeMillis();
        // A new slot is built on each call, so the token reflects the container width and bid
        // markup at that moment; the last two arguments are passed straight to getBiddingToken.
        TTAdManager adManager = TTAdSdk.getAdManager();
        AdSlot buildAdSlot5 = buildAdSlot5();
        String mBiddingToken = adManager.getBiddingToken(buildAdSlot5, true, 1);
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mBiddingToken;
    }

    @Override
    public void finishLoss() {
        TTAdNative createAdNative2;
        long startTime = System.currentTimeMillis();
        // Builds the slot and starts an asynchronous banner express load. The method returns
        // before any result, and every outcome arrives through the listener below.
        AdSlot buildAdSlot5 = buildAdSlot5();
        createAdNative2 = createAdNative2();
        createAdNative2.loadBannerExpressAd(buildAdSlot5, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String msg) {
                long startTime2 = System.currentTimeMillis();
                // The error code and message are joined with a decoded string between them for the
                // error log, and then the loader is marked failed.
                ExpressBannerAdLoader.reportError(ExpressBannerAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                ExpressBannerAdLoader.onLoadFailed(ExpressBannerAdLoader.this);
                long sum = System.currentTimeMillis();
                long result = sum - startTime2;
                if (result > 1708241049552L) {
                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener;
                long startTime2 = System.currentTimeMillis();
                // A null or empty list ends the callback without storing an ad or calling any
                // listener.
                if (ads == null || ads.size() == 0) {
                    long sum = System.currentTimeMillis();
                    long result = sum - startTime2;
                    if (result > 1708241049552L) {
                        System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, which matches the ad count of one set in the slot.
                ExpressBannerAdLoader.this.expressAd = ads.get(0);
                ExpressBannerAdLoader expressBannerAdLoader = ExpressBannerAdLoader.this;
                // The ad's media extra info map goes to reportMapValues before any listener is
                // attached.
                expressBannerAdLoader.reportMapValues(expressBannerAdLoader.expressAd.getMediaExtraInfo());
                ExpressBannerAdLoader.this.expressAd.setDownloadListener(new DownloadStatusListener());
                ExpressBannerAdLoader.this.interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime3 = System.currentTimeMillis();
                        // A click is forwarded to adListener only when it is set, and it is then
                        // logged under the loader's logTag.
                        if (ExpressBannerAdLoader.getClickListener(ExpressBannerAdLoader.this) != null) {
                            ExpressBannerAdLoader.requireClickListener(ExpressBannerAdLoader.this).onAdClicked();
                        }
                        AdLogger.info(ExpressBannerAdLoader.getClickAdId(ExpressBannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long sum2 = System.currentTimeMillis();
                        long result2 = sum2 - startTime3;
                        if (result2 > 1708241049550L) {
                            System.out.println(result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime3 = System.currentTimeMillis();
                        ExpressBannerAdLoader.setShown(ExpressBannerAdLoader.this, false);
                        ExpressBannerAdLoader.setRendered(ExpressBannerAdLoader.this, false);
                        // The show event reaches adListener only when it is non-null, and it is
                        // then logged under logTag.
                        if (ExpressBannerAdLoader.requireShowListener(ExpressBannerAdLoader.this) != null) {
                            ExpressBannerAdLoader.getShowListener(ExpressBannerAdLoader.this).onAdShow();
                        }
                        AdLogger.info(ExpressBannerAdLoader.getShowAdId(ExpressBannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long sum2 = System.currentTimeMillis();
                        long result2 = sum2 - startTime3;
                        if (result2 > 1708241049550L) {
                            System.out.println(result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime3 = System.currentTimeMillis();
                        // A render failure ends in notifyFailed, the same call a load error makes,
                        // so callers see one failure outcome for both.
                        ExpressBannerAdLoader.onRenderFailed(ExpressBannerAdLoader.this);
                        AdLogger.error(ExpressBannerAdLoader.getFailAdId(ExpressBannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long sum2 = System.currentTimeMillis();
                        long result2 = sum2 - startTime3;
                        if (result2 > 1708241049550L) {
                            System.out.println(result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime3 = System.currentTimeMillis();
                        // onAdLoaded is signalled here, after rendering succeeds, and not when the
                        // ad data arrives, so a caller that shows on this signal has a rendered
                        // view to add.
                        if (ExpressBannerAdLoader.getLoadListener(ExpressBannerAdLoader.this) != null) {
                            ExpressBannerAdLoader.requireLoadListener(ExpressBannerAdLoader.this).onAdLoaded();
                        }
                        AdLogger.info(ExpressBannerAdLoader.getRenderAdId(ExpressBannerAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long sum2 = System.currentTimeMillis();
                        long result2 = sum2 - startTime3;
                        if (result2 > 1708241049550L) {
                            System.out.println(result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressBannerAdLoader = ExpressBannerAdLoader.this;
                expressAdInteractionListener = ExpressBannerAdLoader.this.interactionListener;
                // The listener is attached before render so that the success or failure of this
                // render reaches it.
                expressBannerAdLoader.expressAd.setExpressInteractionListener(expressAdInteractionListener);
                ExpressBannerAdLoader.this.expressAd.render();
                long sum2 = System.currentTimeMillis();
                long result2 = sum2 - startTime2;
                if (result2 > 1708241049552L) {
                    System.out.println(result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows only when an ad is loaded, its view has no parent and a container exists; the
        // parent check keeps the view from being added twice, which addView would reject with an
        // exception.
        if (this.expressAd != null && this.expressAd.getExpressAdView().getParent() == null && this.viewState != null && this.viewState.getContainer() != null) {
            // Listeners are set again here, so the shown ad has a new download listener and the
            // stored interaction listener.
            this.expressAd.setDownloadListener(new DownloadStatusListener());
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            // The dislike callback is bound to the activity passed in.
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long startTime2 = System.currentTimeMillis();
                    if (ExpressBannerAdLoader.this.expressAd != null) {
                        // Choosing a dislike option removes the ad view from its parent and then
                        // tells adListener that the ad was closed.
                        ViewVisibilityUtils.removeFromParent(ExpressBannerAdLoader.this.expressAd.getExpressAdView());
                    }
                    if (ExpressBannerAdLoader.getCloseListener(ExpressBannerAdLoader.this) != null) {
                        ExpressBannerAdLoader.requireCloseListener(ExpressBannerAdLoader.this).onAdClosed();
                    }
                    long sum = System.currentTimeMillis();
                    long result = sum - startTime2;
                    if (result > 1708241049569L) {
                        System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long startTime2 = System.currentTimeMillis();
                    long sum = System.currentTimeMillis();
                    long result = sum - startTime2;
                    if (result > 1708241049569L) {
                        System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long startTime2 = System.currentTimeMillis();
                    long sum = System.currentTimeMillis();
                    long result = sum - startTime2;
                    if (result > 1708241049569L) {
                        System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The view is added at the end of the container with no explicit layout params.
            this.viewState.getContainer().addView(this.expressAd.getExpressAdView());
        }
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first; the ad is then destroyed and cleared, so a later showAd finds
        // no ad and does nothing.
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let the anonymous callbacks reach the loader's adListener. Each
     * click, show, load and close accessor here returns that same field, so the null check through
     * one accessor and the call through its partner read one value unless it changes in between.
     */
    public static AdListener2 requireClickListener(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 ret = loader.adListener;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getClickListener(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 ret = loader.adListener;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Each ad-id accessor returns logTag, which the callbacks use as the tag for their log
     * entries.
     */
    public static String getClickAdId(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String ret = loader.logTag;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * In onAdShow this accessor serves as the null check and getShowListener makes the call, the
     * reverse of the click pair.
     */
    public static AdListener2 requireShowListener(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 ret = loader.adListener;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 getShowListener(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 ret = loader.adListener;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getShowAdId(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String ret = loader.logTag;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Called from onRenderFail; like onLoadFailed, it ends in notifyFailed.
     */
    public static void onRenderFailed(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailed();
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailAdId(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String ret = loader.logTag;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Used by onRenderSuccess for the null check, with requireLoadListener making the call.
     */
    public static AdListener2 getLoadListener(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 ret = loader.adListener;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 requireLoadListener(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 ret = loader.adListener;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getRenderAdId(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String ret = loader.logTag;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Passes the joined error text to the base logError.
     */
    public static void reportError(ExpressBannerAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.logError(message);
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from the load error callback after reportError, so the failure is logged before the
     * loader is marked failed.
     */
    public static void onLoadFailed(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyFailed();
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the private rendered flag and returns the value written, so a call can be used as an
     * expression.
     */
    public static boolean setRendered(ExpressBannerAdLoader loader, boolean value) {
        long startTime = System.currentTimeMillis();
        loader.rendered = value;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards to the instance setShown and returns the value passed in.
     */
    public static boolean setShown(ExpressBannerAdLoader loader, boolean value) {
        long startTime = System.currentTimeMillis();
        loader.setShown(value);
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used by the dislike handler for the null check, with requireCloseListener making the
     * onAdClosed call.
     */
    public static AdListener2 getCloseListener(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 ret = loader.adListener;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static AdListener2 requireCloseListener(ExpressBannerAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 ret = loader.adListener;
        long sum = System.currentTimeMillis();
        long result = sum - startTime;
        if (result > 1708241049541L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
