/*
 * Wraps an ad controller from the component provider so callers get load and show callbacks with a
 * load timeout, an optional tip view or dialog shown when the ad appears, and a bypass path that
 * fires callbacks without loading or showing. Each constructor builds the controller from request
 * params, and all but the params-only one install an inner listener that forwards every event to
 * the caller's listener. loadWithTimeout starts the load and posts onTimeout on a shared Handler.
 * The listener's onAdLoaded or onAdFailed cancels that post, and the expired flag swallows the
 * first real result that arrives after a timeout. Show methods store the tip and dialog config in
 * fields that onAdShowed consumes and then clears.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdLoaderWrapper {
    private final AdController adLoader;
    private AdListenerWrapper listener;
    private String tip;
    /**
     * Created without a Looper argument, so it posts to the constructing thread's Looper. Every
     * load, show and result calls removeCallbacksAndMessages(null) on it, which drops any pending
     * timeout.
     */
    private Handler handler = new Handler();
    /**
     * Set only by onTimeout and cleared by the next load or by the late result it swallows, so
     * exactly one late result is hidden per timeout.
     */
    private boolean expired = false;
    /**
     * Pending dialog for the next onAdShowed; it is set by showWithDialog or showDialogTip and
     * nulled once used.
     */
    private Dialog2.Config dialogConfig = null;

    /**
     * Non-static so it can read and clear the outer handler, expired, tip and dialogConfig; each
     * override calls super first, then the wrapped listener.
     */
    public class AdListenerWrapper extends AdListener5 {

        private final AdController adRequest;
        private final AdListener5 delegate;

        public AdListenerWrapper(AdController adRequest, AdListener5 adListener) {
            this.adRequest = adRequest;
            this.delegate = adListener;
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onRewardFinish() {
            super.onRewardFinish();
            delegate.onRewardFinish();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Cancels the pending onTimeout, so a load that finishes in time never also reports a
            // failure.
            handler.removeCallbacksAndMessages(null);
            // A load that already timed out is not reported again
            if (expired) {
                expired = false;
                return;
            }
            delegate.onAdLoaded();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onVideoFinish() {
            super.onVideoFinish();
            delegate.onVideoFinish();
        }

        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            // A real failure cancels the timeout the same way as a load does, so the caller sees
            // one failure, not two.
            handler.removeCallbacksAndMessages(null);
            if (expired) {
                expired = false;
                return;
            }
            delegate.onAdFailed(msg);
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            delegate.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            super.onStimulateSuccess();
            delegate.onStimulateSuccess();
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            delegate.onAdExposed();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();
            // The per-position task count is bumped only when both the params and the position id
            // exist.
            if (adRequest.getRequestParams() != null && adRequest.getRequestParams().getPositionId() != null) {
                AppSessionStore.INSTANCE.incrementTaskCount(adRequest.getRequestParams().getPositionId());
            }

            // The tip is shown at most once: it is cleared even when no top activity exists, so a
            // later show without a new tip shows nothing.
            if (!TextUtils.isEmpty(tip)) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    AdTipView tipView = new AdTipView(topActivity);
                    tipView.setup(getRequestParams().getPositionId(), tip, null);
                    tipView.show(getRequestParams().getPositionId());
                }
                tip = null;
            }

            // Like the tip, the dialog config is consumed on the first showed event whether or not
            // an activity was available.
            if (dialogConfig != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    new Dialog2(topActivity).show(dialogConfig);
                }
                dialogConfig = null;
            }

            delegate.onAdShowed();
        }

        @Override
        public void onAdRendered() {
            super.onAdRendered();
            delegate.onAdRendered();
        }

        @Override
        public void onAdShowFailed(Item errorInfo) {
            super.onAdShowFailed(errorInfo);
            delegate.onAdShowFailed(errorInfo);
        }
    }

    /**
     * Builds a separate controller just to preload, so it shares no listener or timeout with any
     * instance. A positive delayTime defers the work through MainThreadExecutor; zero or negative
     * preloads at once.
     */
    public static void preloadAd(AdRequestBuilder param, int delayTime) {
        if (delayTime > 0) {
            MainThreadExecutor.runDelayed(
                    () -> {
                        AdController adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdController(param);
                        adLoader.preload();
                    },
                    delayTime);
        } else {
            AdController adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdController(param);
            adLoader.preload();
        }
    }

    /**
     * Only preloads, and only when the feature switch is on; nothing is shown here.
     */
    public void tryShow() {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            adLoader.preload();
        }

    }

    public AdInfo3 getAdInfo() {
        return adLoader.getAdInfo();
    }

    /**
     * The wrapped listener is installed on the controller right away, so every controller event
     * passes through the timeout and tip logic.
     */
    public AdLoaderWrapper(Context context, String adId, AdListener5 callback) {
        AdRequestBuilder param = new AdRequestBuilder();
        param.setContext(context);
        param.setPositionId(adId);
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdController(param);
        this.listener = new AdListenerWrapper(adLoader, callback);
        adLoader.setAdListener(listener);
    }

    public AdLoaderWrapper(Context context, String adId, ViewGroup bannerContainer, AdListener5 callback) {
        AdRequestBuilder param = new AdRequestBuilder();
        param.setContext(context);
        param.setPositionId(adId);
        param.setBannerContainer(bannerContainer);
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdController(param);
        this.listener = new AdListenerWrapper(adLoader, callback);
        adLoader.setAdListener(listener);
    }

    /**
     * Clears any earlier timeout first, so calling it again restarts the clock instead of stacking
     * two timeouts.
     */
    public void loadWithTimeout(long timeout) {
        handler.removeCallbacksAndMessages(null);

        // When logged in and the stored public property matches the decoded value, nothing is
        // loaded: after 2000 ms delayedReady reports success through the wrapper.
        if (CredentialsProvider.isLoggedIn()
                && PublicPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 不加载广告
            MainThreadExecutor.runDelayed(() -> delayedReady(), 2 * 1000);
        } else if (CredentialsProvider.isLoggedIn()
                && DramaDebug.isBooleanFlagEnabled()) {
            // With the debug flag on, a failure is reported after 2000 ms instead of loading.
            MainThreadExecutor.runDelayed(() -> delayedError(), 2 * 1000);
        } else {
            adLoader.load();
            // Reset after starting the load so a timeout left over from an earlier attempt cannot
            // swallow this load's result.
            expired = false;
            // The delay is in milliseconds; loadWithDefaultTimeout passes 5000, so a load still
            // pending at 5 s gets a failure and its late result is dropped.
            handler.postDelayed(
                    () -> onTimeout(),
                    timeout);
        }
    }

    public AdLoaderWrapper(AdRequestBuilder param, AdListener5 callback) {
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdController(param);
        this.listener = new AdListenerWrapper(adLoader, callback);
        adLoader.setAdListener(listener);
    }

    /**
     * In the bypass case the tip and dialog are not stored, and showed and closed are fired almost
     * at once through delayedClose.
     */
    public void showWithDialog(Activity activity, String tip, Dialog2.Config dialogConfig) {
        handler.removeCallbacksAndMessages(null);
        if (CredentialsProvider.isLoggedIn()
                && PublicPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 不加载广告
            MainThreadExecutor.runDelayed(() -> {
                delayedClose();
            }, 1);
        } else {
            this.tip = tip;
            this.dialogConfig = dialogConfig;
            adLoader.show(activity);
        }
    }

    private void delayedReady() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public AdRequestBuilder getRequestParams() {
        return adLoader.getRequestParams();
    }

    public void destroy() {
        adLoader.destroy();
    }

    /**
     * Replaces the listener field used by the delayed paths and registers the new wrapper through
     * the controller's request params.
     */
    public void setAdListener(AdListener5 listener) {
        this.listener = new AdListenerWrapper(adLoader, listener);
        adLoader.getRequestParams().setAdListener(this.listener);
    }

    public void loadWithDefaultTimeout() {
        loadWithTimeout(5 * 1000);
    }

    public void showDialogTip(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (CredentialsProvider.isLoggedIn()
                && PublicPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 不加载广告
            MainThreadExecutor.runDelayed(() -> delayedRelease(), 1);
        } else {
            // The config is stored before show, so onAdShowed finds it; it carries the tip text as
            // its content and a duration of -1.
            Dialog2.Config dialogOption = new Dialog2.Config();
            this.dialogConfig = dialogOption;
            dialogOption.duration = -1;
            dialogOption.content = tip;
            adLoader.show(activity);
        }
    }

    /**
     * Fires showed then closed through the wrapper, so the task count is bumped and any stored tip
     * or dialog is consumed just as for a real show.
     */
    private void delayedRelease() {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdClosed();
        }
    }

    public void show(Activity activity) {
        showWithTip(activity, null);
    }

    public void showWithTip(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (CredentialsProvider.isLoggedIn()
                && PublicPropertyStore.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 不加载广告
            MainThreadExecutor.runDelayed(() -> delayedFinish(), 1);
        } else {
            this.tip = tip;
            adLoader.show(activity);
        }
    }

    /**
     * Goes through the wrapper, which cancels any timeout and, if expired is set, swallows this
     * failure and clears the flag.
     */
    private void delayedError() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void delayedClose() {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdClosed();
        }
    }

    /**
     * No listener is installed here, so the delayed bypass methods do nothing until setAdListener
     * is called.
     */
    public AdLoaderWrapper(AdRequestBuilder param) {
        this.adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdController(param);
    }

    public boolean isReady() {
        return adLoader.isReady();
    }

    public void pauseAd() {
        adLoader.pause();
    }

    public void resumeAd() {
        adLoader.resume();
    }

    public void dismiss() {
        adLoader.dismiss();
    }

    private void delayedFinish() {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdClosed();
        }
    }

    /**
     * Order matters: the failure is reported while expired is still false so the wrapper forwards
     * it, and only then is expired set so the real result arriving later is dropped once.
     */
    private void onTimeout() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        this.expired = true;
    }
}
