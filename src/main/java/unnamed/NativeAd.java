/*
 * Loads one native ad through the com.qq.e NativeUnifiedAD SDK and adapts it to the base ad
 * class's bidding, display and lifecycle calls. finishLoss starts the request. Its anonymous
 * listener stores the first returned NativeUnifiedADData in nativeAd, feeds the ad's eCPM, level
 * and extra info to the base class, wraps it in a NativeUnifiedAdWrapper kept as presenter, marks
 * the ad loaded and tells adListener. Later calls act on that stored item: win and loss notices,
 * JSON extraction, resume and destroy. The static accessors at the end let the listener read and
 * write the instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAd extends GdtRewardVideoAd {
    /**
     * Null until onADLoaded receives a non-empty list. Before then, methods that null-check it do
     * nothing, while extractAdJson and getRawAdObject throw.
     */
    private NativeUnifiedADData nativeAd;

    public NativeAd(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, AdViewState adViewState, String adLogTag) {
        super(context, requestInfo, positionConfig, adListener, adViewState, adLogTag);
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Returns whatever extractAdJson reaches, so it needs a loaded ad and passes on any
        // reflection failure that method throws.
        JSONObject jsonObject = extractAdJson();
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void sendTrackingUrl(String url, int price) {
        long start = System.currentTimeMillis();
        // Before an ad has loaded, nothing is logged or sent.
        if (this.nativeAd != null) {
            AppLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // The url and price go to the SDK as a loss notification, with the second argument
            // fixed at 1.
            this.nativeAd.sendLossNotification(price, 1, url);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingReady() {
        long start = System.currentTimeMillis();
        // Reports the win using the inherited winPrice field, which this class does not assign.
        // Nothing is sent if no ad has loaded.
        if (this.nativeAd != null) {
            this.nativeAd.sendWinNotification(this.winPrice);
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finishLoss() {
        long start = System.currentTimeMillis();
        // The listener is built before the request so loadData has somewhere to deliver the
        // outcome. It updates this instance through the static accessors below.
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeADDataRefs) {
                long start = System.currentTimeMillis();
                // A null or empty list is treated as a failed load and goes to handleEmptyResult
                // below. Otherwise only the first item is used, even if more came back.
                if (nativeADDataRefs != null && !nativeADDataRefs.isEmpty()) {
                    NativeAd.setNativeAd(NativeAd.this, nativeADDataRefs.get(0));
                    // Price, level and extra info must come after setNativeAd, since getNativeAd
                    // reads the item just stored.
                    applyPrice(NativeAd.getNativeAd(NativeAd.this).getECPM(), NativeAd.getNativeAd(NativeAd.this).getECPMLevel());
                    applyMapConfig(NativeAd.getNativeAd(NativeAd.this).getExtraInfo());
                    VideoOption videoOption = null;
                    // getVideoFlag and getVideoMode both read soundMode. With 0, videoOption stays
                    // null. With 1, the option is muted on autoplay and on the detail page. Any
                    // other value, say 2, builds an option with sound.
                    if (NativeAd.getVideoFlag(NativeAd.this) != 0) {
                        boolean muted = NativeAd.getVideoMode(NativeAd.this) == 1;
                        videoOption = new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build();
                    }
                    // The wrapper becomes presenter, which showAd later uses. It receives the ad
                    // item, the optional video settings, app id, source name, position id and
                    // adListener.
                    NativeAd.setAdView(NativeAd.this, new NativeUnifiedAdWrapper(NativeAd.getNativeAd(NativeAd.this), videoOption, NativeAd.getAppId(NativeAd.this), NativeAd.this.getRequestInfo().getSourceName(), NativeAd.getPosId(NativeAd.this), NativeAd.getAdListener(NativeAd.this)));
                    // loaded is set before onAdLoaded fires, so the flag is already true when the
                    // listener is told.
                    NativeAd.setLoaded(NativeAd.this, true);
                    // getAdCallback and getListener both return adListener, so the callback is
                    // skipped only when that field is null.
                    if (NativeAd.getAdCallback(NativeAd.this) != null) {
                        NativeAd.getListener(NativeAd.this).onAdLoaded();
                    }
                    long time = System.currentTimeMillis() - start;
                    if (time > 1708241048910L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                NativeAd.handleEmptyResult(NativeAd.this);
                long time = System.currentTimeMillis() - start;
                if (time > 1708241048909L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // The base class's requestWithTemplate runs first, before the error is logged and
                // the failure reported.
                NativeAd.this.requestWithTemplate("", 0, 3);
                AppLog.error(NativeAd.getAdLogTag(NativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Failure is signalled twice: notifyFailure through handleLoadFailure, then
                // reportError with text built from the error code and message.
                NativeAd.handleLoadFailure(NativeAd.this);
                NativeAd.reportError(NativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long time = System.currentTimeMillis() - start;
                if (time > 1708241048909L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // adId is passed as an extra constructor argument only when TextUtils.isEmpty says it is
        // neither null nor empty.
        NativeUnifiedAD gdtNativeAd = TextUtils.isEmpty(this.adId) ? new NativeUnifiedAD(this.context, this.posId, listener) : new NativeUnifiedAD(this.context, this.posId, listener, this.adId);
        // Requests a single ad. The result arrives later through the listener, so this method
        // returns before any ad is stored.
        gdtNativeAd.loadData(1);
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports the ad as available, without checking loaded or nativeAd.
        return true;
    }

    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always answers true, whatever the load state.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // When presenter is null, no listener is attached, but startRendering still runs.
        if (this.presenter != null) {
            // Wraps adListener in an AdListenerGroup whose onComplete override only delegates to
            // the group's own onComplete.
            this.presenter.setListener(new AdListenerGroup(this.adListener, null) {
                @Override
                public void onComplete() {
                    long start = System.currentTimeMillis();
                    super.onComplete();
                    long time = System.currentTimeMillis() - start;
                    if (time > 1708241048910L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        startRendering();
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down first, then the SDK item is released if one was loaded.
        // resume follows the same order.
        super.destroy();
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's JSON through nested fields of the SDK objects via reflection.
    public JSONObject extractAdJson() throws Throwable {
        long start = System.currentTimeMillis();
        // Each hop reads a named field: first on nativeAd's class, then on the class of the value
        // found there. A null nativeAd or a null value at the first hop throws
        // NullPointerException at getClass.
        Object firstLevel = ReflectUtils2.getFieldValue(this.nativeAd, this.nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondLevel = ReflectUtils2.getFieldValue(firstLevel, firstLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the second object's class. The value is
        // cast to JSONObject, so any other type throws ClassCastException.
        JSONObject jsonObject = (JSONObject) ReflectUtils2.getFieldValue(secondLevel, secondLevel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void resume() {
        long start = System.currentTimeMillis();
        super.resume();
        if (this.nativeAd != null) {
            this.nativeAd.resume();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below take the instance as a and read or write one field. The setters
     * return the value they stored.
     */
    public static NativeUnifiedADData getNativeAd(NativeAd a) {
        long start = System.currentTimeMillis();
        NativeUnifiedADData result = a.nativeAd;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener2 getAdListener(NativeAd a) {
        long start = System.currentTimeMillis();
        AdListener2 result = a.adListener;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards errorMessage to the instance's own reportError.
     */
    public static void reportError(NativeAd a, String errorMessage) {
        long start = System.currentTimeMillis();
        a.reportError(errorMessage);
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPresenter setAdView(NativeAd a, AdPresenter adPresenter) {
        long start = System.currentTimeMillis();
        a.presenter = adPresenter;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPresenter;
    }

    public static boolean setLoaded(NativeAd a, boolean loaded) {
        long start = System.currentTimeMillis();
        a.loaded = loaded;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns adListener, the same field getAdListener and getListener return.
     */
    public static AdListener2 getAdCallback(NativeAd a) {
        long start = System.currentTimeMillis();
        AdListener2 result = a.adListener;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void handleLoadFailure(NativeAd a) {
        long start = System.currentTimeMillis();
        a.notifyFailure();
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like handleLoadFailure, this calls notifyFailure, so an empty result and an SDK error report
     * failure the same way.
     */
    public static void handleEmptyResult(NativeAd a) {
        long start = System.currentTimeMillis();
        a.notifyFailure();
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListener(NativeAd a) {
        long start = System.currentTimeMillis();
        AdListener2 result = a.adListener;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static NativeUnifiedADData setNativeAd(NativeAd a, NativeUnifiedADData nativeAd) {
        long start = System.currentTimeMillis();
        a.nativeAd = nativeAd;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static String getPosId(NativeAd a) {
        long start = System.currentTimeMillis();
        String result = a.posId;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAdLogTag(NativeAd a) {
        long start = System.currentTimeMillis();
        String result = a.logTag;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getAppId(NativeAd a) {
        long start = System.currentTimeMillis();
        String result = a.appId;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns soundMode, the same field getVideoFlag reads. The listener compares it with 1 to
     * choose muted playback.
     */
    public static int getVideoMode(NativeAd a) {
        long start = System.currentTimeMillis();
        int result = a.soundMode;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Also returns soundMode. The listener uses it to decide whether to build a VideoOption at
     * all.
     */
    public static int getVideoFlag(NativeAd a) {
        long start = System.currentTimeMillis();
        int result = a.soundMode;
        long time = System.currentTimeMillis() - start;
        if (time > 1708241048910L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
