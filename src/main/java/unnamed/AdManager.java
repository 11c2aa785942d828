/*
 * Wraps one AdLoadController3 for a unit id and passes each ad lifecycle event it reports to one
 * replaceable callback and to any number of added listeners. The constructor builds a relaying
 * AdListener and hands it to the controller, so each forwarded event reaches the callback first
 * and then each listener in the order added. Most other methods delegate straight to the
 * controller. start and stop first query the AdPreloader singleton, and only when it answers false
 * do they post startLoading or resetLoaderStateOne to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告管理器
 */

public class AdManager {

    /**
     * Extra receivers added through addListener. Dispatch loops iterate a snapshot of this
     * copy-on-write list, so a listener added during delivery causes no
     * ConcurrentModificationException. There is no duplicate check, so a listener added twice is
     * told twice.
     */
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The primary receiver, read again at every event, so setCallback changes the target of all
     * later events. Null means only the listeners are told.
     */
    private AdListener callback;
    /**
     * Controller that does the loading and showing; it is assigned once, at the end of the
     * constructor.
     */
    private final AdLoadController3 loader;
    /**
     * Set by start and cleared by stop before the preloader answers, so isStarted reports the last
     * request, not whether loading has begun.
     */
    private boolean started = false;

    /**
     * Uses a fresh AdViewState and no initial callback.
     */
    public AdManager(Context context, @NonNull StringHolder unitId) {
        this(context, unitId, new AdViewState(), null);
    }

    public AdManager(Context context, @NonNull StringHolder unitId, AdViewState config) {
        this(context, unitId, config, null);
    }

    public AdManager(Context context, @NonNull StringHolder unitId, AdViewState config, AdListener initialCallback) {
        this.callback = initialCallback;

        // Relay handed to the controller: each forwarded event goes to callback first, then to
        // each listener in insertion order.
        AdListener originCallback = new AdListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdLoaded();
                }
                for (AdListener listener : listeners) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onAdFailed(message);
                }
                for (AdListener listener : listeners) {
                    listener.onAdFailed(message);
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
                for (AdListener listener : listeners) {
                    listener.onAdClicked();
                }
            }

            // onAdEvent, onAdExposed and onAdRewarded stop here and reach neither the callback nor
            // the listeners; of the two event-entry methods, only onAdEventWithInfo forwards its
            // entry.
            @Override
            public void onAdEvent(ConfigEntry config) {

            }

            @Override
            public void onAdEventWithInfo(ConfigEntry config) {
                if (callback != null) {
                    callback.onAdEventWithInfo(config);
                }
                for (AdListener listener : listeners) {
                    listener.onAdEventWithInfo(config);
                }
            }

            @Override
            public void onAdExposed() {

            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
                for (AdListener listener : listeners) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdRewarded(AdInfo4 adInfo3) {

            }

            @Override
            public void onAdStarted() {
                if (callback != null) {
                    callback.onAdStarted();
                }
                for (AdListener listener : listeners) {
                    listener.onAdStarted();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null) {
                    callback.onSkippedVideo();
                }
                for (AdListener listener : listeners) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onAdCompleted() {
                if (callback != null) {
                    callback.onAdCompleted();
                }
                for (AdListener listener : listeners) {
                    listener.onAdCompleted();
                }
            }

            @Override
            public void onAdDismissed() {
                if (callback != null) {
                    callback.onAdDismissed();
                }
                for (AdListener listener : listeners) {
                    listener.onAdDismissed();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdImpression();
                }
                for (AdListener listener : listeners) {
                    listener.onAdImpression();
                }
            }
        };

        // The controller receives only the relay, never callback or listeners directly, so both
        // can be changed after construction.
        loader = new AdLoadController3(context, unitId, config, originCallback);
    }

    public void setCallback(AdListener callback) {
        this.callback = callback;
    }

    /**
     * Calls the controller's loadAd for the activity; showing goes through loadAd and showAd
     * below.
     */
    public void bindActivity(Activity activity) {
        loader.loadAd(activity);
    }

    /**
     * Shows through the controller with MATCH_PARENT as the second argument.
     */
    public void loadAd(Activity activity) {
        loader.showAd(activity, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows with a caller-supplied AdViewState instead of the one held by the controller.
     */
    public void showAd(Activity activity, AdViewState config) {
        loader.showAdWithCallback(activity, config);
    }

    /**
     * Start and stop both query the preloader with this manager, and only a false result triggers
     * further work, posted through MainThreadExecutor.
     */
    public void start() {
        started = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().loadAd(this, result -> {
            if (result) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultText = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultText = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // On a false result the controller's own loading starts on the main thread.
                MainThreadExecutor.execute(loader::startLoading);
            }
        });
    }

    /**
     * Mirrors start, but on a false result it resets the controller state, the same call destroy
     * makes directly.
     */
    public void stop() {
        started = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logText = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().loadAd(this, result -> {
            if (result) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultText = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultText = loader.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                MainThreadExecutor.execute(loader::resetLoaderStateOne);
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    public void pause() {
        loader.pauseLoading();
    }

    public void resume() {
        loader.resumeLoading();
    }

    /**
     * hide, recycle and destroy each map to a single controller call.
     */
    public void hide() {
        loader.showToastAndReport();
    }

    public void recycle() {
        loader.onLoaderReady();
    }

    public void destroy() {
        loader.resetLoaderStateOne();
    }

    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    /**
     * Each getter asks the controller at call time; getUnitId returns its slot id.
     */
    public AdLoader getAdLoader() {
        return loader.getCurrentLoader();
    }

    public AdSourceConfig getAdInfo() {
        return loader.getLoaderInfo();
    }

    public String getUnitId() {
        return loader.getSlotId();
    }

    public AdViewState getConfig() {
        return loader.getViewState();
    }
}
