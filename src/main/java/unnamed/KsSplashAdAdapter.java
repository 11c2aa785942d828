/*
 * Loads a Kuaishou splash-screen ad through the KsAdSDK load manager and later places its view
 * into the container held by the adapter's view state, forwarding SDK events to the shared
 * AdListener2. finishLoss starts the flow by scheduling loadSplashAd through runWhenReady. A
 * successful load stores the ad in splashAd, passes its media extra info to applyExtras and fires
 * onAdLoaded. An error or a null ad runs handleFailure and then onLoadFailed. showAd does nothing
 * until splashAd is set; after that it calls attachSplashView, which maps click, show start, show
 * end and skip events to listener calls, while the many static getters let the anonymous callbacks
 * read logTag, adListener and splashAd from the enclosing instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 快手开屏广告的适配器实现
 * 负责加载和展示快手SDK的开屏广告
 */
public class KsSplashAdAdapter extends KuaiShouBiddingAd {

    /**
     * The loaded SDK ad, written only through setSplashAd from onSplashScreenAdLoad; it stays null
     * until a load succeeds, and showAd checks it before building any view.
     */
    private KsSplashScreenAd splashAd;

    /**
     * All arguments go unchanged to KuaiShouBiddingAd; constructing the adapter requests nothing,
     * since the only load path shown is finishLoss.
     */
    public KsSplashAdAdapter(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener2, AdViewState adShowNative, String bidId) {
        super(context, loaderBase, positionConfigItem, listener2, adShowNative, bidId);
    }

    /**
     * Lets the load callback read back the ad that setSplashAd has just stored; it returns the
     * field as is, so it yields null before any successful load.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        KsSplashScreenAd ad = adapter.splashAd;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    /**
     * Every log-tag getter in this class (error, skip, load, show end, show error, click, show
     * start) returns the same inherited logTag field; they differ only in which callback calls
     * them.
     */
    public static String getErrorLogTag(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Used by onSkippedAd; same value as the other tag getters.
     */
    public static String getSkipLogTag(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Runs the superclass failure cleanup when the SDK reports a load with a null ad; it is called
     * before notifyNullAdError, so cleanup happens before the listener hears of the failure.
     */
    public static void cleanupAfterNullAd(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.handleFailure();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Every listener getter returns the same adListener field; callbacks test one getter for null
     * and then call through another, which works because both read that single field.
     */
    public static AdListener2 getShowStartListener(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Called only after getLoadListenerRef has been checked for null in onSplashScreenAdLoad.
     */
    public static AdListener2 getLoadListener(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Same cleanup as cleanupAfterNullAd, but called from the load onError path before
     * notifyLoadError.
     */
    public static void cleanupAfterError(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.handleFailure();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes the message to onLoadFailed; from onError it is the SDK error code, a fixed text and
     * the SDK message joined into one string, e.g. code 40003 with message "no fill" gives
     * "40003", then the fixed text, then "no fill".
     */
    public static void notifyLoadError(KsSplashAdAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Used by onSkippedAd to deliver onAdClosed after getSkipListenerRef passed its null check.
     */
    public static AdListener2 getSkippedListener(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Reports a null-ad load with a fixed message instead of an SDK code, because
     * onSplashScreenAdLoad gets no error code in that case.
     */
    public static void notifyNullAdError(KsSplashAdAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null check paired with getShowStartListener in onAdShowStart.
     */
    public static AdListener2 getStartListenerRef(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Tag for the log line written when the SDK delivers a load result, null or not.
     */
    public static String getLoadLogTag(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Sends an asynchronous splash request using the scene from createSceneBuilder, then returns
     * at once; the result comes later through exactly one of onError or onSplashScreenAdLoad, with
     * onRequestResult as an extra notice. It is reached only through finishLoss.
     */
    private void loadSplashAd() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(this.createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                long innerStart = System.currentTimeMillis();
                AppLog.error(getErrorLogTag(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                cleanupAfterError(KsSplashAdAdapter.this);
                notifyLoadError(KsSplashAdAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onRequestResult(int adNumber) {
                long innerStart = System.currentTimeMillis();
                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long innerStart = System.currentTimeMillis();
                AppLog.info(getLoadLogTag(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // Null branch: same cleanup and failure report as onError, but with no code;
                // onAdLoaded is not called.
                if (ksSplashScreenAd == null) {
                    cleanupAfterNullAd(KsSplashAdAdapter.this);
                    notifyNullAdError(KsSplashAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerEnd = System.currentTimeMillis();
                    if (innerEnd - innerStart > 1708241049100L) {
                        System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // The ad is stored first so that getSplashAd on the next line returns this
                    // same object when its media extra info is read for applyExtras.
                    setSplashAd(KsSplashAdAdapter.this, ksSplashScreenAd);
                    applyExtras(getSplashAd(KsSplashAdAdapter.this).getMediaExtraInfo());
                    // onAdLoaded is skipped when no listener is set, but the ad stays stored and
                    // showAd can still display it.
                    if (getLoadListenerRef(KsSplashAdAdapter.this) != null) {
                        getLoadListener(KsSplashAdAdapter.this).onAdLoaded();
                    }

                    long innerEnd = System.currentTimeMillis();
                    if (innerEnd - innerStart > 1708241049100L) {
                        System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Null check paired with getClickListener in onAdClicked.
     */
    public static AdListener2 getClickListenerRef(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * The only writer of splashAd in this class; it returns the ad it stored, which the load
     * callback does not use.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdAdapter adapter, KsSplashScreenAd ad) {
        long start = System.currentTimeMillis();
        adapter.splashAd = ad;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ad;
    }

    /**
     * Tag for the log line written when the SDK reports the end of display.
     */
    public static String getShowEndLogTag(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Null check paired with getSkippedListener in onSkippedAd.
     */
    public static AdListener2 getSkipListenerRef(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Tag for the show-error log line, the only thing that callback does.
     */
    public static String getShowErrorLogTag(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Null check before getLoadListener fires onAdLoaded.
     */
    public static AdListener2 getLoadListenerRef(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Null check paired with getCloseListener in onAdShowEnd.
     */
    public static AdListener2 getCloseListenerRef(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Tag for the click log line.
     */
    public static String getClickLogTag(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Delivers onAdClosed when display ends normally.
     */
    public static AdListener2 getCloseListener(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Asks the SDK for the ad's view, passing an interaction listener, and adds that view to
     * adContainer; it dereferences splashAd at once, so it relies on showAd having checked
     * splashAd for null.
     */
    private void attachSplashView(Activity activity, ViewGroup adContainer) {
        long start = System.currentTimeMillis();
        View ksSplashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long innerStart = System.currentTimeMillis();
                AppLog.info(getClickLogTag(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerRef(KsSplashAdAdapter.this) != null) {
                    getClickListener(KsSplashAdAdapter.this).onAdClicked();
                }

                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdShowEnd() {
                long innerStart = System.currentTimeMillis();
                AppLog.info(getShowEndLogTag(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerRef(KsSplashAdAdapter.this) != null) {
                    getCloseListener(KsSplashAdAdapter.this).onAdClosed();
                }

                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdShowError(int i, String s) {
                long innerStart = System.currentTimeMillis();
                AppLog.info(getShowErrorLogTag(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdShowStart() {
                long innerStart = System.currentTimeMillis();
                AppLog.info(getShowStartLogTag(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getStartListenerRef(KsSplashAdAdapter.this) != null) {
                    getShowStartListener(KsSplashAdAdapter.this).onAdShowed();
                }

                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long innerStart = System.currentTimeMillis();
                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long innerStart = System.currentTimeMillis();
                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onDownloadTipsDialogShow() {
                long innerStart = System.currentTimeMillis();
                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onSkippedAd() {
                long innerStart = System.currentTimeMillis();
                AppLog.info(getSkipLogTag(KsSplashAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerRef(KsSplashAdAdapter.this) != null) {
                    getSkippedListener(KsSplashAdAdapter.this).onAdClosed();
                }

                long innerEnd = System.currentTimeMillis();
                if (innerEnd - innerStart > 1708241049100L) {
                    System.out.println(innerEnd - innerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        // When the SDK returns no view the container is left unchanged, and this method itself
        // raises no error or listener call.
        if (ksSplashView != null) {
            adContainer.addView(ksSplashView);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Called only after getClickListenerRef has been checked for null.
     */
    public static AdListener2 getClickListener(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Tag for the show-start log line.
     */
    public static String getShowStartLogTag(KsSplashAdAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // The SDK keeps the ad template in a private field, read it reflectively
        Field templateField = this.splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        templateField.setAccessible(true);
        AdTemplate template = (AdTemplate) templateField.get(this.splashAd);
        // Returns the first AdInfo, or null when the template is null or its list is empty; e.g. a
        // list of two entries yields index 0, while an empty list yields null.
        AdInfo info = template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return info;
    }

    @Override
    public void finishLoss() {
        long start = System.currentTimeMillis();
        this.runWhenReady(() -> {
            this.loadSplashAd();
        });
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.splashAd != null && this.viewState != null && this.viewState.getContainer() != null) {
            this.attachSplashView(activity, this.viewState.getContainer());
        }

        long end = System.currentTimeMillis();
        if (end - start > 1708241049101L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
