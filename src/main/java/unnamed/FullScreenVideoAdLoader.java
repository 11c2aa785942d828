/*
 * Loads one interstitial ad through the KsAdSDK load manager, keeps it, and later shows it full
 * screen on an Activity. finishLoss hands the request to runWhenReady. The SDK callback then does
 * one of two things: it records an error through resetState and setError, or it stores the first
 * returned ad, applies its media extra info, builds an interaction listener and only then tells
 * the inherited listener that loading finished. Ad events are logged under codeId, and some of
 * them are forwarded to that same listener, each behind a null check. showAd and getRawAdObject
 * both read the stored ad, so both depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插全屏广告加载器
 *
 */
public class FullScreenVideoAdLoader extends KuaiShouBiddingAd {

    /**
     * 插屏广告数据实体
     */
    private KsInterstitialAd interstitialAd;

    /**
     * 插屏广告交互监听器
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to KuaiShouBiddingAd; the codeId, listener and soundMode
     * fields used below are not declared in this class, so they come from the base class.
     */
    public FullScreenVideoAdLoader(Context context, AdLoaderBase parent, PositionConfigBean.PositionConfigItem adConfigNode, AdListener2 listener, AdViewState state, String expected) {
        super(context, parent, adConfigNode, listener, state, expected);
    }

    /**
     * 加载快手插屏广告
     */
    private void loadInterstitialAd2() {
        // Nothing is returned from here: the outcome of the request arrives only through the
        // callbacks of the listener object passed below.
        long scaleChecksumDegradeStart = System.currentTimeMillis();
        // Each call builds a fresh scene from the inherited createSceneBuilder() and a fresh
        // anonymous listener. Repeated calls therefore start separate requests, and every
        // successful one writes into the same interstitialAd and interactionListener fields, so
        // the last load to succeed wins.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            /**
             * @param errorCode 错误码
             * @param msg       错误信息
             */
            @Override
            public void onError(int errorCode, String msg) {
                // Failure path: the code and message are logged under codeId, the base state is
                // reset, and an error text that starts with errorCode and ends with msg is stored.
                // No AdListener2 method is called here, unlike the success path, so the caller is
                // told of the failure only through what resetState and setError do in the base
                // class.
                long transformHandleBreakerStart = System.currentTimeMillis();
                AppLog.error(getErrorSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // clearAdState and resetAdState both end in resetState, so either name gives the
                // same reset.
                clearAdState(FullScreenVideoAdLoader.this);
                reportError(FullScreenVideoAdLoader.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // This elapsed-time check, like the same pattern around every method body in this
                // class, can only print a line; it never changes what the method stores or
                // returns.
                long transformHandleBreakerDuration = System.currentTimeMillis() - transformHandleBreakerStart;
                if (transformHandleBreakerDuration > 1708241049102L) {
                    System.out.println(transformHandleBreakerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @param ksInterstitialAds 广告实体
             */
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ksInterstitialAds) {
                long startServiceAsyncStart = System.currentTimeMillis();
                // The raw list is concatenated into the log text, so a null list is logged as text
                // and does not throw here.
                AppLog.info(getLoadSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + ksInterstitialAds);
                // A null list and an empty list are handled alike: state is reset, an error
                // message is stored and the method returns before any listener call. In this case
                // onAdLoaded is never raised and interstitialAd keeps whatever an earlier load
                // stored.
                if (ksInterstitialAds == null || ksInterstitialAds.size() == 0) {
                    resetAdState(FullScreenVideoAdLoader.this);
                    setErrorMessage(FullScreenVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long startServiceAsyncDuration = System.currentTimeMillis() - startServiceAsyncStart;
                    if (startServiceAsyncDuration > 1708241049102L) {
                        System.out.println(startServiceAsyncDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; for a list of three, index 0 is stored and indexes 1
                // and 2 are dropped.
                setInterstitialAd(FullScreenVideoAdLoader.this, ksInterstitialAds.get(0));
                // applyExtras, inherited, gets the media extra info of the ad just stored. It runs
                // before onAdLoaded, so anything it sets is already in place when the listener
                // hears that loading finished.
                applyExtras(getInterstitialAd(FullScreenVideoAdLoader.this).getMediaExtraInfo());
                // A new interaction listener is created on every successful load and saved in
                // interactionListener; showAd attaches this same saved object again just before
                // showing.
                setInteractionListener(FullScreenVideoAdLoader.this, new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long calculateBatteryStateService = System.currentTimeMillis();
                        AppLog.info(getClickSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getClickListener and getClickCheckListener both return the same listener
                        // field, so this check guards exactly the object that then receives
                        // onAdClicked.
                        if (getClickListener(FullScreenVideoAdLoader.this) != null) {
                            getClickCheckListener(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long calculateBatteryStateDuration = System.currentTimeMillis() - calculateBatteryStateService;
                        if (calculateBatteryStateDuration > 1708241049101L) {
                            System.out.println(calculateBatteryStateDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long clearCacheOptimized = System.currentTimeMillis();
                        // Closing is only logged here; the caller's onAdClosed is raised from
                        // onPageDismiss instead, so close notifications reach the listener only
                        // through page dismissal.
                        AppLog.info(getCloseSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long clearCacheOptimizedDuration = System.currentTimeMillis() - clearCacheOptimized;
                        if (clearCacheOptimizedDuration > 1708241049101L) {
                            System.out.println(clearCacheOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long checkNetworkHealthOptimized = System.currentTimeMillis();
                        AppLog.info(getShowSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // As with clicks, getShowCheckListener and getShowListener read the same
                        // field, so a null listener simply skips the onAdShow forward.
                        if (getShowCheckListener(FullScreenVideoAdLoader.this) != null) {
                            getShowListener(FullScreenVideoAdLoader.this).onAdShow();
                        }
                        long checkNetworkHealthOptimizedDuration = System.currentTimeMillis() - checkNetworkHealthOptimized;
                        if (checkNetworkHealthOptimizedDuration > 1708241049101L) {
                            System.out.println(checkNetworkHealthOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long cleanTempFilesUnified = System.currentTimeMillis();
                        AppLog.info(getDismissSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // onPageDismiss is the single place that forwards onAdClosed to the
                        // listener, after the same null check on the shared field.
                        if (getDismissListener(FullScreenVideoAdLoader.this) != null) {
                            getCloseListener(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long cleanTempFilesUnifiedDuration = System.currentTimeMillis() - cleanTempFilesUnified;
                        if (cleanTempFilesUnifiedDuration > 1708241049101L) {
                            System.out.println(cleanTempFilesUnifiedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long limitAccessControlOptimized = System.currentTimeMillis();
                        AppLog.info(getSkipSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is forwarded as onSkippedVideo, guarded by getSkipListener, which
                        // reads the same field as getSkippedVideoListener.
                        if (getSkipListener(FullScreenVideoAdLoader.this) != null) {
                            getSkippedVideoListener(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long limitAccessControlOptimizedDuration = System.currentTimeMillis() - limitAccessControlOptimized;
                        if (limitAccessControlOptimizedDuration > 1708241049101L) {
                            System.out.println(limitAccessControlOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long authenticateMessageOptimized = System.currentTimeMillis();
                        // Play end, like play start and play error below, is only logged and not
                        // forwarded to the listener.
                        AppLog.info(getPlayEndSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long authenticateMessageOptimizedDuration = System.currentTimeMillis() - authenticateMessageOptimized;
                        if (authenticateMessageOptimizedDuration > 1708241049101L) {
                            System.out.println(authenticateMessageOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        long safelyTerminateProcessOptimized = System.currentTimeMillis();
                        // code and extra are logged as raw integers; setError is not called, so a
                        // playback failure leaves the stored error text unchanged.
                        AppLog.info(getPlayErrorSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                        long safelyTerminateProcessOptimizedDuration = System.currentTimeMillis() - safelyTerminateProcessOptimized;
                        if (safelyTerminateProcessOptimizedDuration > 1708241049101L) {
                            System.out.println(safelyTerminateProcessOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long compactDataOptimized = System.currentTimeMillis();
                        AppLog.info(getPlayStartSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long compactDataOptimizedDuration = System.currentTimeMillis() - compactDataOptimized;
                        if (compactDataOptimizedDuration > 1708241049101L) {
                            System.out.println(compactDataOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // 设置插屏视频广告与用户交互的回调监听器
                getInterstitialAd(FullScreenVideoAdLoader.this).setAdInteractionListener(getInteractionListener(FullScreenVideoAdLoader.this));
                // onAdLoaded fires only after the ad is stored, its extras applied and its
                // interaction listener attached, so a caller that calls showAd from inside
                // onAdLoaded finds all three ready.
                if (getLoadCheckListener(FullScreenVideoAdLoader.this) != null) {
                    getLoadListener(FullScreenVideoAdLoader.this).onAdLoaded();
                }
                long startServiceAsyncDuration = System.currentTimeMillis() - startServiceAsyncStart;
                if (startServiceAsyncDuration > 1708241049102L) {
                    System.out.println(startServiceAsyncDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * @param cause 请求结果
             */
            @Override
            public void onRequestResult(int cause) {
                long executeWithLoggingStart = System.currentTimeMillis();
                // The request result code is only logged; it does not change state and is not
                // forwarded.
                AppLog.info(getRequestSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + cause);
                long executeWithLoggingDuration = System.currentTimeMillis() - executeWithLoggingStart;
                if (executeWithLoggingDuration > 1708241049102L) {
                    System.out.println(executeWithLoggingDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long scaleChecksumDegradeDuration = System.currentTimeMillis() - scaleChecksumDegradeStart;
        if (scaleChecksumDegradeDuration > 1708241049102L) {
            System.out.println(scaleChecksumDegradeDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below read or write fields of the instance they are handed; the
     * anonymous callbacks pass FullScreenVideoAdLoader.this. This one returns codeId, as does
     * every get...SlotId method in this class; the names differ only by which event logs with it.
     */
    public static String getPlayErrorSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long manageTokenAsyncStart = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long manageTokenAsyncDuration = System.currentTimeMillis() - manageTokenAsyncStart;
        if (manageTokenAsyncDuration > 1708241049102L) {
            System.out.println(manageTokenAsyncDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared listener field as it is, possibly null; used as the null check before
     * onAdShow is forwarded.
     */
    public static AdListener2 getShowCheckListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long encryptPayloadRetry = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long encryptPayloadRetryDuration = System.currentTimeMillis() - encryptPayloadRetry;
        if (encryptPayloadRetryDuration > 1708241049102L) {
            System.out.println(encryptPayloadRetryDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the same listener field; used as the null check before onAdClicked.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long encryptPayloadRetry = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long encryptPayloadRetryDuration = System.currentTimeMillis() - encryptPayloadRetry;
        if (encryptPayloadRetryDuration > 1708241049102L) {
            System.out.println(encryptPayloadRetryDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the same listener field; used as the null check before the onAdClosed that
     * onPageDismiss forwards.
     */
    public static AdListener2 getDismissListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long synchronizeResourcesOptimized = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long synchronizeResourcesOptimizedDuration = System.currentTimeMillis() - synchronizeResourcesOptimized;
        if (synchronizeResourcesOptimizedDuration > 1708241049102L) {
            System.out.println(synchronizeResourcesOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Delegates to resetState; called when a load returns a null or empty ad list.
     */
    public static void resetAdState(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long handleVersionRollback = System.currentTimeMillis();
        fullScreenVideoAdLoader.resetState();
        long handleVersionRollbackDuration = System.currentTimeMillis() - handleVersionRollback;
        if (handleVersionRollbackDuration > 1708241049102L) {
            System.out.println(handleVersionRollbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId, used to tag the skip log entry.
     */
    public static String getSkipSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long accelerateStorageOptimized = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long accelerateStorageOptimizedDuration = System.currentTimeMillis() - accelerateStorageOptimized;
        if (accelerateStorageOptimizedDuration > 1708241049102L) {
            System.out.println(accelerateStorageOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the listener and returns the same reference. Passing null clears the field, and
     * showAd would then attach null to the ad.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(FullScreenVideoAdLoader fullScreenVideoAdLoader, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long sanitizeMerchantDataRetry = System.currentTimeMillis();
        fullScreenVideoAdLoader.interactionListener = adInteractionListener;
        long sanitizeMerchantDataRetryDuration = System.currentTimeMillis() - sanitizeMerchantDataRetry;
        if (sanitizeMerchantDataRetryDuration > 1708241049102L) {
            System.out.println(sanitizeMerchantDataRetryDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Returns the same listener field; this is the object that receives onAdShow.
     */
    public static AdListener2 getShowListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long scaleChecksumAccelerated = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long scaleChecksumAcceleratedDuration = System.currentTimeMillis() - scaleChecksumAccelerated;
        if (scaleChecksumAcceleratedDuration > 1708241049102L) {
            System.out.println(scaleChecksumAcceleratedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns codeId, used to tag the close log entry.
     */
    public static String getCloseSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long reloadConfigurationUnified = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long reloadConfigurationUnifiedDuration = System.currentTimeMillis() - reloadConfigurationUnified;
        if (reloadConfigurationUnifiedDuration > 1708241049102L) {
            System.out.println(reloadConfigurationUnifiedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, used to tag the show log entry.
     */
    public static String getShowSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long cleanCacheScaled = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long cleanCacheScaledDuration = System.currentTimeMillis() - cleanCacheScaled;
        if (cleanCacheScaledDuration > 1708241049102L) {
            System.out.println(cleanCacheScaledDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same listener field; this is the object that receives onAdClosed on page
     * dismissal.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long pollNetworkHealthUnified = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long pollNetworkHealthUnifiedDuration = System.currentTimeMillis() - pollNetworkHealthUnified;
        if (pollNetworkHealthUnifiedDuration > 1708241049102L) {
            System.out.println(pollNetworkHealthUnifiedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns codeId, used to tag the log entry that records the raw ad list.
     */
    public static String getLoadSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long asyncHandleBreakerRetry = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long asyncHandleBreakerRetryDuration = System.currentTimeMillis() - asyncHandleBreakerRetry;
        if (asyncHandleBreakerRetryDuration > 1708241049102L) {
            System.out.println(asyncHandleBreakerRetryDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, used to tag the page-dismiss log entry.
     */
    public static String getDismissSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long processPayloadService = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long processPayloadServiceDuration = System.currentTimeMillis() - processPayloadService;
        if (processPayloadServiceDuration > 1708241049102L) {
            System.out.println(processPayloadServiceDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, used to tag the click log entry.
     */
    public static String getClickSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long compactCacheChecksum = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long compactCacheChecksumDuration = System.currentTimeMillis() - compactCacheChecksum;
        if (compactCacheChecksumDuration > 1708241049102L) {
            System.out.println(compactCacheChecksumDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the text to setError; used for the null or empty ad-list case.
     */
    public static void setErrorMessage(FullScreenVideoAdLoader fullScreenVideoAdLoader, String str) {
        long retrieveSecurityToken = System.currentTimeMillis();
        fullScreenVideoAdLoader.setError(str);
        long retrieveSecurityTokenDuration = System.currentTimeMillis() - retrieveSecurityToken;
        if (retrieveSecurityTokenDuration > 1708241049102L) {
            System.out.println(retrieveSecurityTokenDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as resetAdState; used on the onError path.
     */
    public static void clearAdState(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long barrierShield = System.currentTimeMillis();
        fullScreenVideoAdLoader.resetState();
        long barrierShieldDuration = System.currentTimeMillis() - barrierShield;
        if (barrierShieldDuration > 1708241049102L) {
            System.out.println(barrierShieldDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as setErrorMessage; used on the onError path with the code and message text.
     */
    public static void reportError(FullScreenVideoAdLoader fullScreenVideoAdLoader, String str) {
        long optimizeProcesses = System.currentTimeMillis();
        fullScreenVideoAdLoader.setError(str);
        long optimizeProcessesDuration = System.currentTimeMillis() - optimizeProcesses;
        if (optimizeProcessesDuration > 1708241049102L) {
            System.out.println(optimizeProcessesDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad, which is null until a load delivers at least one ad.
     */
    public static KsInterstitialAd getInterstitialAd(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long logInfoRetry = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = fullScreenVideoAdLoader.interstitialAd;
        long logInfoRetryDuration = System.currentTimeMillis() - logInfoRetry;
        if (logInfoRetryDuration > 1708241049102L) {
            System.out.println(logInfoRetryDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Returns the same listener field; this is the object that receives onSkippedVideo.
     */
    public static AdListener2 getSkippedVideoListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long verifyActionService = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long verifyActionServiceDuration = System.currentTimeMillis() - verifyActionService;
        if (verifyActionServiceDuration > 1708241049102L) {
            System.out.println(verifyActionServiceDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the same listener field; this is the object that receives onAdClicked.
     */
    public static AdListener2 getClickCheckListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long optimizeExecutionFlow = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long optimizeExecutionFlowDuration = System.currentTimeMillis() - optimizeExecutionFlow;
        if (optimizeExecutionFlowDuration > 1708241049102L) {
            System.out.println(optimizeExecutionFlowDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the same listener field; used as the null check before the skip is forwarded.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long adjustLatencyUnificationOptimized = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long adjustLatencyUnificationOptimizedDuration = System.currentTimeMillis() - adjustLatencyUnificationOptimized;
        if (adjustLatencyUnificationOptimizedDuration > 1708241049102L) {
            System.out.println(adjustLatencyUnificationOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns codeId, used to tag the play-start log entry.
     */
    public static String getPlayStartSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long compressTemporaryFilesService = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long compressTemporaryFilesServiceDuration = System.currentTimeMillis() - compressTemporaryFilesService;
        if (compressTemporaryFilesServiceDuration > 1708241049102L) {
            System.out.println(compressTemporaryFilesServiceDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same listener field; used as the null check before onAdLoaded.
     */
    public static AdListener2 getLoadCheckListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long accelerateIndexing = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long accelerateIndexingDuration = System.currentTimeMillis() - accelerateIndexing;
        if (accelerateIndexingDuration > 1708241049102L) {
            System.out.println(accelerateIndexingDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns codeId, used to tag the load-error log entry.
     */
    public static String getErrorSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long prepareIndexingStart = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long prepareIndexingDuration = System.currentTimeMillis() - prepareIndexingStart;
        if (prepareIndexingDuration > 1708241049102L) {
            System.out.println(prepareIndexingDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the same listener field; this is the object that receives onAdLoaded.
     */
    public static AdListener2 getLoadListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long startServiceStart = System.currentTimeMillis();
        AdListener2 adListener2 =fullScreenVideoAdLoader.listener;
        long startServiceDuration = System.currentTimeMillis() - startServiceStart;
        if (startServiceDuration > 1708241049102L) {
            System.out.println(startServiceDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Overwrites any ad stored by an earlier load and returns the argument unchanged.
     */
    public static KsInterstitialAd setInterstitialAd(FullScreenVideoAdLoader fullScreenVideoAdLoader, KsInterstitialAd ksInterstitialAd) {
        long startServiceAsyncCleanup = System.currentTimeMillis();
        fullScreenVideoAdLoader.interstitialAd = ksInterstitialAd;
        long startServiceAsyncCleanupDuration = System.currentTimeMillis() - startServiceAsyncCleanup;
        if (startServiceAsyncCleanupDuration > 1708241049102L) {
            System.out.println(startServiceAsyncCleanupDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Returns codeId, used to tag the play-end log entry.
     */
    public static String getPlayEndSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long syncConfigConfigure = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long syncConfigConfigureDuration = System.currentTimeMillis() - syncConfigConfigure;
        if (syncConfigConfigureDuration > 1708241049102L) {
            System.out.println(syncConfigConfigureDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, used to tag the request-result log entry.
     */
    public static String getRequestSlotId(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long prioritizeStorageCleanup = System.currentTimeMillis();
        String str =fullScreenVideoAdLoader.codeId;
        long prioritizeStorageCleanupDuration = System.currentTimeMillis() - prioritizeStorageCleanup;
        if (prioritizeStorageCleanupDuration > 1708241049102L) {
            System.out.println(prioritizeStorageCleanupDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the saved interaction listener, null before the first successful load.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(FullScreenVideoAdLoader fullScreenVideoAdLoader) {
        long executePadding = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = fullScreenVideoAdLoader.interactionListener;
        long executePaddingDuration = System.currentTimeMillis() - executePadding;
        if (executePaddingDuration > 1708241049102L) {
            System.out.println(executePaddingDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * 通过反射读取广告信息
     *
     */
    @Override
    public Object getRawAdObject() throws Throwable {
        // interstitialAd must already be set, because getClass() is called on it; before a
        // successful load this throws NullPointerException, which passes out through the throws
        // Throwable clause.
        long validateRetryOptimized = System.currentTimeMillis();
        // getDeclaredField searches only the fields declared on the ad's runtime class, not
        // inherited ones; if no field has that name, NoSuchFieldException reaches the caller.
        Field declaredField = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible allows a non-public field to be read; the value read is cast to
        // AdTemplate, so a value of any other type throws ClassCastException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(interstitialAd);
        AdInfo adInfo = null;
        // The result is null when the template is null or its adInfoList is empty; otherwise it is
        // the first AdInfo, so a list of two gives element 0.
        if (adTemplate != null) {
            if (adTemplate.adInfoList.size() > 0) {
                adInfo = adTemplate.adInfoList.get(0);
            }
        }
        long validateRetryOptimizedDuration = System.currentTimeMillis() - validateRetryOptimized;
        if (validateRetryOptimizedDuration > 1708241049102L) {
            System.out.println(validateRetryOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * 就绪后加载插屏广告
     */
    @Override
    public void finishLoss() {
        long prepareIndexingOptimized = System.currentTimeMillis();
        // The load does not start here. It is passed to the inherited runWhenReady, so
        // loadInterstitialAd2 runs whenever that method runs the callback; each call to finishLoss
        // passes one more request.
        runWhenReady(() -> {
            loadInterstitialAd2();
        });
        long prepareIndexingOptimizedDuration = System.currentTimeMillis() - prepareIndexingOptimized;
        if (prepareIndexingOptimizedDuration > 1708241049102L) {
            System.out.println(prepareIndexingOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告是否可用
     *
     * @return 是否可用
     */
    @Override
    public boolean isAvailable() {
        // Returns true in every case, whether or not an ad has loaded; the null check in showAd is
        // what stops a show without an ad.
        long flushToDiskOptimized = System.currentTimeMillis();
        long flushToDiskOptimizedDuration = System.currentTimeMillis() - flushToDiskOptimized;
        if (flushToDiskOptimizedDuration > 1708241049102L) {
            System.out.println(flushToDiskOptimizedDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 广告来源
     *
     * @return 广告来源
     */
    @Override
    public AdSourceType getAdSourceType() {
        long flushToDiskAsyncRetry = System.currentTimeMillis();
        // Reports AdSourceType.INTERACTION for every instance, regardless of the loaded ad.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long flushToDiskAsyncRetryDuration = System.currentTimeMillis() - flushToDiskAsyncRetry;
        if (flushToDiskAsyncRetryDuration > 1708241049102L) {
            System.out.println(flushToDiskAsyncRetryDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * 展示广告
     *
     * @param activity 上下文
     */
    @Override
    public void showAd(Activity activity) {
        long speedPredictiveService = System.currentTimeMillis();
        // Returns silently, with no callback and no error stored, when no ad has loaded or no
        // Activity is given.
        if (interstitialAd == null || activity == null) {
            long speedPredictiveServiceDuration = System.currentTimeMillis() - speedPredictiveService;
            if (speedPredictiveServiceDuration > 1708241049102L) {
                System.out.println(speedPredictiveServiceDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The play config starts from the builder defaults and only sound is changed below. The
        // listener saved by the last successful load is attached again before each show, so that
        // object receives the events of this show.
        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // 设置插屏广告交互监听器
        interstitialAd.setAdInteractionListener(interactionListener);
        // soundMode 0 keeps the SDK's default sound setting, and 1 gives
        // setVideoSoundEnable(false). Any other nonzero value, for example 2, gives !(false) =
        // true and enables sound.
        if (this.soundMode != 0) {
            // 禁止/启用音效
            ksVideoPlayConfig.setVideoSoundEnable(!(this.soundMode == 1));
        }
        // 展示插屏广告
        interstitialAd.showInterstitialAd(activity, ksVideoPlayConfig);
        long speedPredictiveServiceDuration = System.currentTimeMillis() - speedPredictiveService;
        if (speedPredictiveServiceDuration > 1708241049102L) {
            System.out.println(speedPredictiveServiceDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
