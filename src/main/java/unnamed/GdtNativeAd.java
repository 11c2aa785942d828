/*
 * Loads and presents a single GDT unified native ad for the shared ad-loader framework. finishLoss
 * builds a NativeUnifiedAD with an anonymous listener and requests one ad. That listener either
 * reports failure or stores the first NativeUnifiedADData returned, applies its eCPM and
 * extra-info map, wraps it as the presenter, marks the ad loaded and notifies the listener. The
 * stored nativeAd field is the state the later steps share: bidding win and loss notices, MIIT app
 * info, raw JSON extraction, resume and destroy all act on it and skip or fail while it is null.
 * The static helpers let the anonymous listener read and write inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends GdtRewardVideoAd {
    /**
     * The SDK ad; it stays null until onADLoaded receives a non-empty list, and is replaced on
     * each successful load.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Passes every argument to the GdtRewardVideoAd constructor unchanged; no native-specific
     * setup happens here.
     */
    public GdtNativeAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState adViewState, String str) {
        super(context, adLoaderBase, positionConfigItem, adListener, adViewState, str);
    }

    /**
     * Starts an asynchronous load and returns at once; results arrive only through the listener
     * callbacks below. adId is passed to NativeUnifiedAD only when non-empty, and
     * TextUtils.isEmpty treats null and "" alike. loadData(1) asks for a single ad.
     */
    @Override
    public void finishLoss() {
        // Start time for the elapsed-time check at the end of the method; most methods here repeat
        // this pattern and print only when the measured time exceeds the fixed limit.
        long jCurrentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // A null or empty list counts as a failed load: notifyLoadFailed runs, nothing is
                // stored, and loaded and the presenter stay as they were.
                if (list == null || list.isEmpty()) {
                    GdtNativeAd.onNoAdData(GdtNativeAd.this);
                    long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis22 > 1708241048917L) {
                        System.out.println(jCurrentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept. loadData(1) asked for one, and any extra entries are
                // ignored.
                GdtNativeAd.setNativeAd(GdtNativeAd.this, list.get(0));
                GdtNativeAd gdtNativeAd = GdtNativeAd.this;
                // The ad must be stored first, because the price is read back from it through
                // getNativeAd: its eCPM and eCPM level go to applyPrice, then its extra info goes
                // to applyMapConfig.
                gdtNativeAd.applyPrice(GdtNativeAd.getNativeAd(gdtNativeAd).getECPM(), GdtNativeAd.getNativeAd(GdtNativeAd.this).getECPMLevel());
                GdtNativeAd gdtNativeAd2 = GdtNativeAd.this;
                gdtNativeAd2.applyMapConfig(GdtNativeAd.getNativeAd(gdtNativeAd2).getExtraInfo());
                GdtNativeAd gdtNativeAd3 = GdtNativeAd.this;
                // The wrapper becomes the presenter that showAd later hands a listener. It is
                // built only after the ad is stored and priced, and receives posId, the source id,
                // placementId and the listener.
                GdtNativeAd.setContainer(gdtNativeAd3, new NativeUnifiedAdWrapper(GdtNativeAd.getNativeAd(gdtNativeAd3), GdtNativeAd.getPosId(GdtNativeAd.this), GdtNativeAd.this.getSourceId(), GdtNativeAd.getPlacementId(GdtNativeAd.this), GdtNativeAd.getEventListener(GdtNativeAd.this)));
                // loaded is set before the listener is told, so a listener that checks it inside
                // onAdLoaded sees true.
                GdtNativeAd.setLoaded(GdtNativeAd.this, true);
                // The null check goes through getListener and the call through getAdListener; both
                // read the same listener field.
                if (GdtNativeAd.getListener(GdtNativeAd.this) != null) {
                    GdtNativeAd.getAdListener(GdtNativeAd.this).onAdLoaded();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1708241048917L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.nativ.NativeADUnifiedListener
            public void onNoAD(AdError adError) {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // On any SDK error, requestWithTemplate runs first with the fixed arguments shown.
                // The error is logged next, then the failure is notified and finally recorded.
                GdtNativeAd.this.requestWithTemplate("", 0, 3);
                AppLog.error(GdtNativeAd.getTag(GdtNativeAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtNativeAd.onLoadFailed(GdtNativeAd.this);
                GdtNativeAd gdtNativeAd = GdtNativeAd.this;
                StringBuilder sb = new StringBuilder();
                sb.append(adError.getErrorCode());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(adError.getErrorMsg());
                // The recorded text is the error code followed by a separator and the error
                // message, all as one string passed to recordLoadError.
                GdtNativeAd.reportError(gdtNativeAd, sb.toString());
                long jCurrentTimeMillis22 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis22 > 1708241048917L) {
                    System.out.println(jCurrentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        (TextUtils.isEmpty(this.adId) ? new NativeUnifiedAD(this.context, this.placementId, nativeADUnifiedListener) : new NativeUnifiedAD(this.context, this.placementId, nativeADUnifiedListener, this.adId)).loadData(1);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a bidding win by sending winPrice to the SDK ad through its IBidding interface.
     * Nothing is sent when no ad has loaded.
     */
    @Override
    public void onBiddingReady() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        IBidding iBidding = this.nativeAd;
        if (iBidding != null) {
            iBidding.sendWinNotification(this.winPrice);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, sends no URL itself. When an ad has loaded, it logs the source id,
     * placementId, str and i, then calls sendLossNotification with i as the first argument, the
     * fixed value 1 as the second and str as the third. With no ad it does nothing.
     */
    @Override
    public void sendTrackingUrl(String str, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {
            AppLog.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.nativeAd.sendLossNotification(i, 1, str);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whether or not an ad has loaded.
     */
    @Override
    public boolean isAvailable() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean hasActivity() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * A NativeAdStyle29 container first receives the ad's MIIT app info. Every container,
     * including that one, is then passed to super.wrapAdView, and its result is returned.
     */
    @Override
    public AdContainer wrapAdView(AdContainer adContainer) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (adContainer instanceof NativeAdStyle29) {
            applyMiitInfo((NativeAdStyle29) adContainer);
        }
        AdContainer adContainerWrapFeedback = super.wrapAdView(adContainer);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainerWrapFeedback;
    }

    /**
     * The presenter exists only after a successful load. When it does, it gets an AdListenerGroup
     * over the current listener, whose onComplete only defers to the group's own behaviour.
     */
    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdPresenter adPresenter = this.presenter;
        if (adPresenter != null) {
            adPresenter.setListener(new AdListenerGroup(this.listener, null) {
                @Override
                public void onComplete() {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    super.onComplete();
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1708241048917L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering starts even when no presenter was set, so an unloaded ad still reaches
        // startRendering.
        startRendering();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the version name, author name, privacy agreement and permissions URL from the ad's
     * MIIT info into the view. The view is left untouched when the ad or its MIIT info is null.
     */
    public void applyMiitInfo(NativeAdStyle29 nativeAdStyle29) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null && nativeUnifiedADData.getAppMiitInfo() != null) {
            nativeAdStyle29.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON read by extractRawJson, typed as Object. Any failure from the reflective
     * reads propagates as a Throwable.
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectExtractRawJson = extractRawJson();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObjectExtractRawJson;
    }

    // Reads the raw JSON out of the SDK's internal objects by reflection.
    public JSONObject extractRawJson() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Three reflective field reads walk from the SDK ad to an inner object, then to a second
        // object, then to a JSONObject. A loaded ad is required: a null nativeAd, or a null
        // intermediate value, fails at its getClass() call.
        Object fieldValue = ReflectUtils2.getFieldValue(this.nativeAd, this.nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtils2.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the second object's class, not on that
        // class itself, and the value is cast to JSONObject.
        JSONObject jSONObject = (JSONObject) ReflectUtils2.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Superclass cleanup runs first, then the SDK ad is destroyed if one loaded. nativeAd is not
     * cleared, so the field still refers to the destroyed ad.
     */
    @Override
    public void destroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same order as destroy: the superclass resumes first, then the SDK ad when one is present.
     */
    @Override
    public void resume() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.resume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048917L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when the SDK returns no ads. It does the same as onLoadFailed, calling
     * notifyLoadFailed.
     */
    public static void onNoAdData(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.notifyLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the following static helpers let the anonymous listener reach instance fields.
     * Setters return the value they stored, so a call can be used as an expression.
     */
    public static NativeUnifiedADData setNativeAd(GdtNativeAd gdtNativeAd, NativeUnifiedADData nativeUnifiedADData) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.nativeAd = nativeUnifiedADData;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Returns the stored ad, or null before a successful load.
     */
    public static NativeUnifiedADData getNativeAd(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = gdtNativeAd.nativeAd;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    /**
     * Stores the wrapper as the inherited presenter that showAd later gives a listener.
     */
    public static AdPresenter setContainer(GdtNativeAd gdtNativeAd, AdPresenter adPresenter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.presenter = adPresenter;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPresenter;
    }

    /**
     * Sets the inherited loaded flag, which onADLoaded sets to true before notifying the listener.
     */
    public static boolean setLoaded(GdtNativeAd gdtNativeAd, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.loaded = z;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the listener field, the same value that getListener and getEventListener return.
     */
    public static AdListener2 getAdListener(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Hands the combined code-and-message text to recordLoadError.
     */
    public static void reportError(GdtNativeAd gdtNativeAd, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.recordLoadError(str);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used from onNoAD after logging; calls notifyLoadFailed, exactly as onNoAdData does.
     */
    public static void onLoadFailed(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        gdtNativeAd.notifyLoadFailed();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only for the null check before onAdLoaded is called.
     */
    public static AdListener2 getListener(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Supplies posId to the NativeUnifiedAdWrapper constructor.
     */
    public static String getPosId(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAd.posId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the listener that the wrapper receives as its last constructor argument.
     */
    public static AdListener2 getEventListener(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = gdtNativeAd.listener;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Supplies placementId to the wrapper; finishLoss also passes the same field to
     * NativeUnifiedAD.
     */
    public static String getPlacementId(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAd.placementId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the log tag for the onNoAD error message.
     */
    public static String getTag(GdtNativeAd gdtNativeAd) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = gdtNativeAd.tag;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1708241048918L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
