/*
 * Wraps a full-screen video ad from the KsAdSDK library so the bidding framework of
 * KuaiShouBiddingAd can load, inspect and show it. finishLoss starts requestAd through
 * runWhenReady. requestAd asks the SDK load manager for an ad. On success it keeps the first ad in
 * fullScreenAd, applies that ad's media extra info and tells the shared adListener that the ad
 * loaded; on error or an empty result it marks the load failed and reports the failure. showAd
 * later attaches an interaction listener that forwards SDK playback events to the same adListener,
 * then shows the ad. The many static accessors only read the inherited tag and adListener fields,
 * or read and write fullScreenAd, for the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adds no load or show state beyond the stored SDK ad; listener, tag and failure handling are
 * inherited from KuaiShouBiddingAd.
 */
public class FullScreenVideoAdapter2 extends KuaiShouBiddingAd {
    /**
     * fullScreenAd stays null until a load succeeds, and showAd and getRawAdObject depend on it
     * being set by then.
     */
    private KsFullScreenVideoAd fullScreenAd;private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every collaborator to the superclass; the tag and adListener fields read by the
     * accessors below are inherited from it.
     */
    public FullScreenVideoAdapter2(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdViewState adViewState, String errorTag) {super(context, adLoaderBase, positionConfigItem, adListener, adViewState, errorTag);}

    /**
     * Reports a load error to the superclass through onLoadFailure; onError passes the SDK code
     * and message joined into one string.
     */
    public static void notifyLoadError(FullScreenVideoAdapter2 adapter, String message) {long start = System.currentTimeMillis();adapter.onLoadFailure(message);long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Returns the current adListener; showAd's onVideoPlayStart calls it only after
     * getPlayStartCheckListener has returned non-null from the same field.
     */
    public static AdListener2 getPlayStartListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    public static AdListener2 getPlayEndListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    public static String getErrorTag(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();String str = adapter.tag;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return str;}

    public static AdListener2 getPageDismissListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Stores the loaded ad on the adapter and returns the same reference, so the caller can keep
     * using it.
     */
    public static KsFullScreenVideoAd setFullScreenAd(FullScreenVideoAdapter2 adapter, KsFullScreenVideoAd ksFullScreenVideoAd) {long start = System.currentTimeMillis();adapter.fullScreenAd = ksFullScreenVideoAd;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return ksFullScreenVideoAd;}

    /**
     * Builds the request from createSceneBuilder and registers an anonymous listener, so the
     * outcome arrives later through one of its callbacks rather than as a return value.
     */
    private void requestAd() {long start = System.currentTimeMillis();KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
                    // Logs the SDK code and message, marks the load failed, and only then calls
                    // onLoadFailure, so state is already failed when listeners hear of the
                    // failure.
                    @Override public void onError(int i, String str) {long start = System.currentTimeMillis();AppLog.error(getErrorTag(FullScreenVideoAdapter2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + str);releaseAfterError(FullScreenVideoAdapter2.this);notifyLoadError(FullScreenVideoAdapter2.this, i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + str);long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                    // Only index 0 of the result is used; a null list, an empty list or a null
                    // first entry all follow the no-ad path. For example, a list of two ads keeps
                    // the first and ignores the second. onAdLoaded fires only when adListener is
                    // non-null.
                    @Override public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {long start = System.currentTimeMillis();AppLog.error(getLoadTag(FullScreenVideoAdapter2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));if (list != null && list.size() > 0 && list.get(0) != null) {setFullScreenAd(FullScreenVideoAdapter2.this, list.get(0));FullScreenVideoAdapter2 adapter = FullScreenVideoAdapter2.this;adapter.applyExtras(getFullScreenAd(adapter).getMediaExtraInfo());if (getLoadListener(FullScreenVideoAdapter2.this) != null) {getLoadCallback(FullScreenVideoAdapter2.this).onAdLoaded();}} else {releaseAfterEmpty(FullScreenVideoAdapter2.this);notifyNoAd(FullScreenVideoAdapter2.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));}long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                    // Does no work with this second result list; loading is completed only by
                    // onFullScreenVideoAdLoad.
                    @Override public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {long start = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                });long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Supplies the inherited tag as the log tag for skip events.
     */
    public static String getSkipTag(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();String str = adapter.tag;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return str;}

    /**
     * Paired with getSkipCallback: this one is null-checked and the other is then called, and both
     * return the same adListener field.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Used as the null check before onVideoPlayStarted is sent.
     */
    public static AdListener2 getPlayStartCheckListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Marks the load failed via markLoadFailed after an SDK error; releaseAfterEmpty does the same
     * for an empty result.
     */
    public static void releaseAfterError(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();adapter.markLoadFailed();long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Used as the null check before the dismiss and close notifications are sent.
     */
    public static AdListener2 getDismissListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Returns adListener for the onSkippedVideo call that follows a non-null check.
     */
    public static AdListener2 getSkipCallback(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Supplies the listener that gets onAdClosed, sent right after onPageDismissed.
     */
    public static AdListener2 getAdClosedListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Used as the null check before a click is forwarded.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Returns adListener for the onAdClicked call.
     */
    public static AdListener2 getClickCallback(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Supplies the log tag for playback errors, which are only logged.
     */
    public static String getPlayErrorTag(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();String str = adapter.tag;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return str;}

    /**
     * Returns adListener for the onAdLoaded call after a load succeeds.
     */
    public static AdListener2 getLoadCallback(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Supplies the log tag for play-start events.
     */
    public static String getPlayStartTag(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();String str = adapter.tag;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return str;}

    /**
     * Used as the null check before onAdLoaded is sent.
     */
    public static AdListener2 getLoadListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Returns the stored ad, or null before a load has succeeded.
     */
    public static KsFullScreenVideoAd getFullScreenAd(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();KsFullScreenVideoAd fullScreenVideoAd = adapter.fullScreenAd;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return fullScreenVideoAd;}

    /**
     * Marks the load failed when the SDK returns no usable ad.
     */
    public static void releaseAfterEmpty(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();adapter.markLoadFailed();long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Supplies the log tag for click events.
     */
    public static String getClickTag(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();String str = adapter.tag;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return str;}

    /**
     * Reports the no-ad case to onLoadFailure with a fixed message, unlike notifyLoadError, which
     * carries the SDK code.
     */
    public static void notifyNoAd(FullScreenVideoAdapter2 adapter, String message) {long start = System.currentTimeMillis();adapter.onLoadFailure(message);long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Supplies the log tag for play-end events.
     */
    public static String getPlayEndTag(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();String str = adapter.tag;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return str;}

    /**
     * Supplies the log tag written when a load result arrives.
     */
    public static String getLoadTag(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();String str = adapter.tag;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return str;}

    /**
     * Supplies the log tag for page-dismiss events.
     */
    public static String getDismissTag(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();String str = adapter.tag;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return str;}

    /**
     * Used as the null check before onVideoPlayCompleted is sent.
     */
    public static AdListener2 getPlayEndCheckListener(FullScreenVideoAdapter2 adapter) {long start = System.currentTimeMillis();AdListener2 adListener2 = adapter.adListener;long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adListener2;}

    /**
     * Returns true unconditionally; it does not check whether an ad has loaded.
     */
    @Override public boolean isAvailable() {long start = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return true;}

    // reads the SDK's ad info through reflection
    @Override public Object getRawAdObject() throws Throwable {long start = System.currentTimeMillis();Field declaredField = fullScreenAd.getClass().getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // setAccessible lets the field be read even though the SDK does not expose it. The read
        // throws if fullScreenAd is still null, if the field name is not found, or if the value is
        // not an AdInfo; the throws clause passes each of these up to the caller.
        declaredField.setAccessible(true);AdInfo adInfo = (AdInfo) declaredField.get(fullScreenAd);long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return adInfo;}

    /**
     * Requesting starts here rather than in the constructor, and runWhenReady decides when
     * requestAd actually runs.
     */
    @Override public void finishLoss() {long start = System.currentTimeMillis();runWhenReady(FullScreenVideoAdapter2.this::requestAd);long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}

    /**
     * Returns true unconditionally.
     */
    @Override public boolean isSupported() {long start = System.currentTimeMillis();long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}return true;}

    /**
     * Shows nothing, and reports nothing, unless an ad is stored, the SDK says it is enabled and
     * an activity is given. The play config requests portrait, and the interaction listener is
     * attached before showFullScreenVideoAd so early events are not missed.
     */
    @Override public void showAd(Activity activity) {long start = System.currentTimeMillis();if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();this.fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    // Logs the click and forwards it to adListener when one is set.
                    @Override public void onAdClicked() {long start = System.currentTimeMillis();AppLog.info(getClickTag(FullScreenVideoAdapter2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));if (getClickListener(FullScreenVideoAdapter2.this) != null) {getClickCallback(FullScreenVideoAdapter2.this).onAdClicked();}long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                    // Sends onPageDismissed first and onAdClosed second, both to the same
                    // adListener; listeners that release resources on close therefore still see
                    // the dismiss first.
                    @Override public void onPageDismiss() {long start = System.currentTimeMillis();AppLog.info(getDismissTag(FullScreenVideoAdapter2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));if (getDismissListener(FullScreenVideoAdapter2.this) != null) {getPageDismissListener(FullScreenVideoAdapter2.this).onPageDismissed();getAdClosedListener(FullScreenVideoAdapter2.this).onAdClosed();}long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                    // Logs the skip and forwards onSkippedVideo when a listener is set.
                    @Override public void onSkippedVideo() {long start = System.currentTimeMillis();AppLog.info(getSkipTag(FullScreenVideoAdapter2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));if (getSkipListener(FullScreenVideoAdapter2.this) != null) {getSkipCallback(FullScreenVideoAdapter2.this).onSkippedVideo();}long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                    // Forwards completion as onVideoPlayCompleted after a non-null check.
                    @Override public void onVideoPlayEnd() {long start = System.currentTimeMillis();AppLog.info(getPlayEndTag(FullScreenVideoAdapter2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));if (getPlayEndCheckListener(FullScreenVideoAdapter2.this) != null) {getPlayEndListener(FullScreenVideoAdapter2.this).onVideoPlayCompleted();}long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                    // Logs both SDK error codes only; no listener is told of a playback error, so
                    // callers learn of it only through later events such as dismiss.
                    @Override public void onVideoPlayError(int i, int i2) {long start = System.currentTimeMillis();AppLog.info(getPlayErrorTag(FullScreenVideoAdapter2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + i + StringCipher.decrypt(new byte[]{}, new byte[]{}) + i2);long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                    // Forwards the start of playback as onVideoPlayStarted after a non-null check.
                    @Override public void onVideoPlayStart() {long start = System.currentTimeMillis();AppLog.info(getPlayStartTag(FullScreenVideoAdapter2.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));if (getPlayStartCheckListener(FullScreenVideoAdapter2.this) != null) {getPlayStartListener(FullScreenVideoAdapter2.this).onVideoPlayStarted();}long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049096L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
                });this.fullScreenAd.showFullScreenVideoAd(activity, build);}long elapsed = System.currentTimeMillis() - start;if (elapsed > 1708241049097L) {System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));}}
}
