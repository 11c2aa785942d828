/*
 * Loads a splash ad through the SDK's SplashAD and passes its callbacks on to the loader's shared
 * listener. finishLoss builds the callback object, creates the SplashAD and only fetches it;
 * showAd later renders it into the viewState container. Bidding results go back to the SDK through
 * the win and loss notifications. The anonymous callback reads and writes the loader's fields
 * through the static accessors at the end of the class. extractAdJson uses reflection to reach the
 * raw response JSON held inside the SDK objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 开屏广告加载器
 */
public class SplashAdLoader extends GdtRewardVideoAd {

    /**
     * Set true in onADLoaded; onNoAD uses it to choose between the after-load failure path and the
     * load-failure path.
     */
    private boolean adLoaded;
    /**
     * Guards onADTick so onAdTick fires at most once; nothing shown ever resets it, so the limit
     * is once per loader.
     */
    private boolean tickTriggered;
    /**
     * Cleared in onNoAD.
     */
    private boolean adPending;
    /**
     * Null until finishLoss runs; sendTrackingUrl and onBiddingReady check for null, but
     * extractAdJson and showIfReady do not.
     */
    private SplashAD splashAd;

    public SplashAdLoader(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener2, AdViewState adViewState, String string) {
        super(context, loaderBase, positionConfigItem, listener2, adViewState, string);
    }

    // Walks the SDK's internal objects by reflection down to the raw ad response JSON.
    public JSONObject extractAdJson() throws Throwable {
        // Each step reads a named field from the class passed as the second argument. The first
        // hop starts two superclasses above SplashAD and the last hop looks in the superclass. A
        // missing field or a null along the chain throws, and that throwable reaches the caller
        // unchanged.
        Object fetcherObj = ReflectUtils2.getFieldValue(this.splashAd, this.splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object realFetcher = ReflectUtils2.getFieldValue(fetcherObj, fetcherObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dataFetcher = ReflectUtils2.getFieldValue(realFetcher, realFetcher.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object resultFetcher2 = ReflectUtils2.getFieldValue(dataFetcher, dataFetcher.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsonFetcher = ReflectUtils2.getFieldValue(resultFetcher2, resultFetcher2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(jsonFetcher, jsonFetcher.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        // The raw ad object is the JSON found by extractAdJson, so any reflection failure there
        // reaches this caller as well.
        return extractAdJson();
    }

    @Override
    public void sendTrackingUrl(String url, int statusCode) {
        // Does nothing until an ad has been created. The loss reason goes to the SDK as statusCode
        // with the url, and the middle argument is always 1.
        if (splashAd != null) {
            AppLog.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode);
            this.splashAd.sendLossNotification(statusCode, 1, url);
        }
    }

    @Override
    public void onBiddingReady() {
        if (this.splashAd != null) {
            // Reports the win at winPrice, a value inherited from the base class.
            this.splashAd.sendWinNotification(this.winPrice);
        }
    }

    @Override
    public void finishLoss() {
        // Each callback reaches the loader's state through the static accessors. For the listener,
        // the check and the call read the same listener field.
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog.info(getDismissTag(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissCheckListener(SplashAdLoader.this) != null) {
                    getDismissListener(SplashAdLoader.this).onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                AppLog.info(getExposureTag(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // The price and the extra info are applied before onAdLoaded is raised. adLoaded
                // also becomes true first, so any later onNoAD takes the after-load branch.
                applyPrice(getSplashAd(SplashAdLoader.this).getECPM(), getSplashAd(SplashAdLoader.this).getECPMLevel());
                setAdLoaded(SplashAdLoader.this, true);
                applyMapConfig(getSplashAd(SplashAdLoader.this).getExtraInfo());
                if (getLoadCheckListener(SplashAdLoader.this) != null) {
                    getLoadListener(SplashAdLoader.this).onAdLoaded();
                }
            }

            // Notifies the listener once, when 900 ms or less remain.
            @Override
            public void onADTick(long millisUntilFinished) {
                // Example: ticks at 1500, 1000, 900 and 400 ms fire the listener only at 900. The
                // later ticks see tickTriggered already set.
                if (millisUntilFinished <= 900 && getTickCheckListener(SplashAdLoader.this) != null && !isTickTriggered(SplashAdLoader.this)) {
                    AppLog.info(getTickTag(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    getTickListener(SplashAdLoader.this).onAdTick();
                    setTickTriggered(SplashAdLoader.this, true);
                }
            }

            @Override
            public void onADPresent() {
                AppLog.info(getPresentTag(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getPresentCheckListener(SplashAdLoader.this) != null) {
                    getPresentListener(SplashAdLoader.this).onAdPresent();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // If the SDK passes a null error, code 500 and an empty message are used.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                AppLog.error(getNoAdTag(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setAdPending(SplashAdLoader.this, false);
                String errorMsg2 = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                // A failure after a successful load is reported with the code and message and then
                // handled as an error. A failure before any load requests a template, signals
                // onError and then cancels the load.
                if (isAdLoaded(SplashAdLoader.this)) {
                    SplashAdLoader.this.reportFailure(errorCode, errorMsg);
                    SplashAdLoader.this.handleError(errorMsg2);
                    return;
                }
                SplashAdLoader.this.requestWithTemplate("", 0, 3);
                SplashAdLoader.this.onError(errorMsg2);
                SplashAdLoader.this.cancelLoad();
            }

            @Override
            public void onADClicked() {
                AppLog.info(getClickTag(SplashAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickCheckListener(SplashAdLoader.this) != null) {
                    getClickListener(SplashAdLoader.this).onAdClicked();
                }
            }
        };
        // A null or empty adId uses the constructor without an ad id. The value 5000 is the SDK's
        // fetch delay, in milliseconds.
        if (TextUtils.isEmpty(this.adId)) {
            this.splashAd = new SplashAD(this.context, this.placementId, splashADListener, 5000);
        } else {
            this.splashAd = new SplashAD(this.context, this.placementId, splashADListener, 5000, this.adId);
        }
        // Fetches without displaying. Display waits until showAd hands over a container.
        this.splashAd.fetchAdOnly();
    }

    @Override
    public boolean isAvailable() {
        // Always reports the ad as available, whatever the load state.
        return true;
    }

    @Override
    public boolean hasActivity() {
        // Always true, whatever the current Activity.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        showIfReady(activity);
    }

    private void showIfReady(Activity activity) {
        // Showing needs a non-null viewState and container, a container attached to a window, and
        // a non-null activity that is not finishing. Example: a container that is not attached
        // gives false, so the else branch reports -500 and handles the error.
        boolean containerExists = viewState != null && viewState.getContainer() != null;
        boolean notFinishing = activity != null && !activity.isFinishing();
        boolean containerAttached = containerExists && viewState.getContainer().isAttachedToWindow();
        boolean canShow = containerAttached && notFinishing;
        AppLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        if (canShow) {
            // Precondition: finishLoss must already have created splashAd.
            this.splashAd.showAd(this.viewState.getContainer());
        } else {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFailure(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors expose private state to the anonymous callback. Every listener getter
     * returns the same listener field, and every tag getter returns tag.
     */
    public static AdListener2 getLoadListener(SplashAdLoader loader) {
        return loader.listener;
    }

    public static String getNoAdTag(SplashAdLoader loader) {
        return loader.tag;
    }

    public static AdListener2 getTickCheckListener(SplashAdLoader loader) {
        return loader.listener;
    }

    /**
     * The setters return the value they are given, so callers can use them inside expressions.
     */
    public static boolean setAdLoaded(SplashAdLoader loader, boolean loaded) {
        loader.adLoaded = loaded;
        return loaded;
    }

    public static boolean isAdLoaded(SplashAdLoader loader) {
        return loader.adLoaded;
    }

    public static String getDismissTag(SplashAdLoader loader) {
        return loader.tag;
    }

    public static String getExposureTag(SplashAdLoader loader) {
        return loader.tag;
    }

    public static boolean setTickTriggered(SplashAdLoader loader, boolean triggered) {
        loader.tickTriggered = triggered;
        return triggered;
    }

    public static boolean setAdPending(SplashAdLoader loader, boolean pending) {
        loader.adPending = pending;
        return pending;
    }

    public static String getPresentTag(SplashAdLoader loader) {
        return loader.tag;
    }

    public static AdListener2 getPresentCheckListener(SplashAdLoader loader) {
        return loader.listener;
    }

    public static SplashAD getSplashAd(SplashAdLoader loader) {
        return loader.splashAd;
    }

    /**
     * Cancels the loader's pending load through cancelLoad.
     */
    public static void abandonLoad(SplashAdLoader loader) {
        loader.cancelLoad();
    }

    public static String getTickTag(SplashAdLoader loader) {
        return loader.tag;
    }

    public static boolean isTickTriggered(SplashAdLoader loader) {
        return loader.tickTriggered;
    }

    public static AdListener2 getTickListener(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getClickCheckListener(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getPresentListener(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getDismissListener(SplashAdLoader loader) {
        return loader.listener;
    }

    public static AdListener2 getClickListener(SplashAdLoader loader) {
        return loader.listener;
    }

    public static String getClickTag(SplashAdLoader loader) {
        return loader.tag;
    }

    public static AdListener2 getDismissCheckListener(SplashAdLoader loader) {
        return loader.listener;
    }

    /**
     * Sends the message through onError, the same call the pre-load branch of onNoAD uses.
     */
    public static void reportNoAdError(SplashAdLoader loader, String error) {
        loader.onError(error);
    }

    public static AdListener2 getLoadCheckListener(SplashAdLoader loader) {
        return loader.listener;
    }

    /**
     * Sends the message through handleError, the same call the after-load branch of onNoAD uses.
     */
    public static void reportLoadError(SplashAdLoader loader, String error) {
        loader.handleError(error);
    }
}
