/*
 * Loads one native ad for a bidding placement through the TTAdSdk library. buildAdSlot10 describes
 * the request; getBidId uses it to fetch a bidding token, and finishLoss uses it to start the
 * asynchronous load. The load callback either marks the loader failed and reports a message, or
 * stores the first returned ad in nativeAd, wraps it in a CsjNativeAd presenter and notifies the
 * listener. nativeAd is the state shared with getRawAdObject, which reads it, and destroy, which
 * releases it. The static helpers let the anonymous listener reach inherited fields and methods,
 * and most methods print their run time only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 加载穿山甲原生广告数据
 */
@Deprecated
public class ToutiaoNativeLoader extends BiddingAdAdapter {

    /**
     * Stays null until a load succeeds. destroy checks for null, but getRawAdObject reflects on it
     * directly, so it should be called only after a successful load.
     */
    public TTNativeAd nativeAd;

    public ToutiaoNativeLoader(Context context, AdLoaderBase adRequestInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState adCallback, String tag) {
        super(context, adRequestInfo, positionConfigItem, adListener, adCallback, tag);
    }

    /**
     * Requests a single ad with deep links enabled and a 600x257 accepted image size, passing
     * native ad type 2 as given. withBid is added only when bidAdm is non-empty, so the same
     * builder serves both a plain load and a load of a won bid. applyBuilderParams runs after
     * these settings and before build, so it can change any of them.
     */
    public final AdSlot buildAdSlot10() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder adCount = new AdSlot.Builder().setCodeId(this.placementId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        if (!TextUtils.isEmpty(this.bidAdm)) {
            adCount.withBid(this.bidAdm);
        }
        applyBuilderParams(adCount);
        AdSlot adSlot = adCount.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSlot;
    }

    /**
     * Reads the SDK ad's internal extra-info JSON through reflection.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of nativeAd, then a field of that object, then calls a no-argument method
        // on the inner object and casts its result to JSONObject. Any missing member, or a
        // non-JSON result, throws to the caller through the declared Throwable.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.nativeAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get()).method(StringDecoder.decode(new byte[0], new byte[0])).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is released before the base class cleans up its own state. A loader that
        // never loaded skips this step.
        TTNativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String getBidId() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot on every call, so the token reflects the current placementId and
        // bidAdm. The two trailing arguments are passed to the SDK as given.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return biddingToken;
    }

    @Override
    public void finishLoss() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous, so this method returns before either callback runs. Its timing
        // covers only issuing the request.
        createAdNative2().loadNativeAd(buildAdSlot10(), new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // On error the loader is marked failed first, then the failure is reported. The
                // message joins the SDK code, a separator string and the SDK message.
                ToutiaoNativeLoader.handleError(ToutiaoNativeLoader.this);
                ToutiaoNativeLoader.handleErrorMessage(ToutiaoNativeLoader.this, code + StringDecoder.decode(new byte[0], new byte[0]) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049560L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as no fill and follows the same two steps as an
                // error: mark failed, then report.
                if (list == null || list.isEmpty()) {
                    ToutiaoNativeLoader.handleNoFill(ToutiaoNativeLoader.this);
                    ToutiaoNativeLoader.failNoFill(ToutiaoNativeLoader.this, StringDecoder.decode(new byte[0], new byte[0]));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049560L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                } else {
                    // Only the first ad is kept and any others in the list are ignored. nativeAd
                    // must be set before the next two lines, because both read it.
                    ToutiaoNativeLoader.this.nativeAd = list.get(0);
                    ToutiaoNativeLoader toutiaoNativeLoader = ToutiaoNativeLoader.this;
                    toutiaoNativeLoader.reportMapValues(toutiaoNativeLoader.nativeAd.getMediaExtraInfo());
                    ToutiaoNativeLoader.setAdWrapper(ToutiaoNativeLoader.this, new CsjNativeAd(ToutiaoNativeLoader.this.nativeAd, ToutiaoNativeLoader.getAdCallback(ToutiaoNativeLoader.this), ToutiaoNativeLoader.this));
                    Logger2.info(ToutiaoNativeLoader.getTag(ToutiaoNativeLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                    // onAdLoaded fires only when a listener is present. peekAdCallback and
                    // requireAdCallback read the same field.
                    if (ToutiaoNativeLoader.peekAdCallback(ToutiaoNativeLoader.this) != null) {
                        ToutiaoNativeLoader.requireAdCallback(ToutiaoNativeLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1708241049560L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is delegated entirely to onActivityReady with the given activity.
        onActivityReady(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Static accessor used by the anonymous listener to read the inherited listener field.
     */
    public static AdListener2 getAdCallback(ToutiaoNativeLoader toutiaoNativeLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = toutiaoNativeLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    /**
     * Same effect as handleError; each simply marks the loader failed.
     */
    public static void handleNoFill(ToutiaoNativeLoader toutiaoNativeLoader) {
        long startTime = System.currentTimeMillis();
        toutiaoNativeLoader.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores the presenter on the loader and returns the same instance so the call can be chained.
     */
    public static AdPresenter setAdWrapper(ToutiaoNativeLoader toutiaoNativeLoader, AdPresenter adData2) {
        long startTime = System.currentTimeMillis();
        toutiaoNativeLoader.presenter = adData2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adData2;
    }

    public static void handleError(ToutiaoNativeLoader toutiaoNativeLoader) {
        long startTime = System.currentTimeMillis();
        toutiaoNativeLoader.markFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same effect as handleErrorMessage; both pass the message to reportFailure.
     */
    public static void failNoFill(ToutiaoNativeLoader toutiaoNativeLoader, String message) {
        long startTime = System.currentTimeMillis();
        toutiaoNativeLoader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static void handleErrorMessage(ToutiaoNativeLoader toutiaoNativeLoader, String message) {
        long startTime = System.currentTimeMillis();
        toutiaoNativeLoader.reportFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the tag used for this loader's log lines.
     */
    public static String getTag(ToutiaoNativeLoader toutiaoNativeLoader) {
        long startTime = System.currentTimeMillis();
        String tag = toutiaoNativeLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Identical to peekAdCallback; neither checks for null, so the caller tests first.
     */
    public static AdListener2 requireAdCallback(ToutiaoNativeLoader toutiaoNativeLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = toutiaoNativeLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }

    public static AdListener2 peekAdCallback(ToutiaoNativeLoader toutiaoNativeLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = toutiaoNativeLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049570L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adListener;
    }
}
