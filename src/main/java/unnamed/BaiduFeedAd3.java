/*
 * Adapts a Baidu native feed ad to the ReportingAdLoader contract. loadAd asks a
 * BaiduNativeManager for feed ads and keeps the first NativeResponse. It records that response's
 * eCPM when the base reports success, then wraps the response in a BaiduNativeAdapter stored as
 * the presenter. showAd later points that presenter at the showing Activity and installs a
 * listener that reports a bidding win on completion, while reportBidLoss reports a loss to the
 * same response. The nativeResponse field is set in the load callback and read by the show,
 * bid-loss and fetchRawObject paths, so a successful loadAd is expected before them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Static helpers that take the instance explicitly let the anonymous SDK and display listeners
 * reach inherited fields and methods through one path.
 */
public class BaiduFeedAd3 extends ReportingAdLoader {

    /**
     * Built once in the constructor and reused for every loadAd call on this loader.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First ad from the latest successful load; stays null until one arrives and is not cleared by
     * later failed or empty loads.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem adConfig, AdListener2 listener, AdViewState viewState, String tag) {
        super(context, loader, adConfig, listener, viewState, tag);
        // super(...) has already run here, so appId holds whatever the base constructor assigned
        // when the manager is built with it.
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public boolean isAvailable() {
        // Every method here times its own body with currentTimeMillis and prints the elapsed
        // milliseconds plus a decoded suffix to standard output only when that duration exceeds
        // the fixed long threshold; the timing never changes the returned value.
        long startTimeAvailable = System.currentTimeMillis();

        // Availability is decided entirely by the base class; this override adds only the timing
        // wrapper.
        boolean availableResult = super.isAvailable();

        long availableTime = System.currentTimeMillis() - startTimeAvailable;
        if (availableTime > 1708241049133L) {
            System.out.println(availableTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return availableResult;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTimeAdSourceType = System.currentTimeMillis();

        // Always FEED, independent of the position config, so callers classify this loader as a
        // feed source.
        AdSourceType result = AdSourceType.FEED;

        long adSourceTypeTime = System.currentTimeMillis() - startTimeAdSourceType;
        if (adSourceTypeTime > 1708241049133L) {
            System.out.println(adSourceTypeTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }

        return result;
    }

    @Override
    public void loadAd() {
        long startTimeLoadAd = System.currentTimeMillis();

        // Parameters come from the base builder, so any request options configured there apply to
        // each Baidu request.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The app SID is set on the shared manager again before every request, from the value read
        // out of the application settings.
        nativeManager.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        // loadFeedAd is asynchronous: this method returns after registering the listener, and the
        // result arrives later through the callbacks below.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> vector) {
                long startTimeNativeLoad = System.currentTimeMillis();

                AppLog.info(getLoadSuccessTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}
                ));

                // A null or empty list counts as a failed load: the message is stored, then
                // notifyLoadFailed runs, and no response or presenter is stored.
                if (vector == null || vector.size() == 0) {
                    reportLoadFailReason(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}
                    ));
                    reportLoadEmpty(BaiduFeedAd3.this);

                    long nativeLoadTime = System.currentTimeMillis() - startTimeNativeLoad;
                    if (nativeLoadTime > 1708241049132L) {
                        System.out.println(nativeLoadTime + StringDecoder.decode(new byte[]{}, new byte[]{}
                        ));
                    }
                    return;
                }

                // Only index 0 is kept; with a list of three ads, the other two are ignored.
                setNativeResponse(BaiduFeedAd3.this, vector.get(0));
                // The eCPM level from the stored response is parsed by parseRatio and passed to
                // setBidEcpm only when the base reports the load as successful.
                if (isLoadSuccess()) {
                    double ratio = parseRatio(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    reportEcpm(BaiduFeedAd3.this, ratio);
                }

                // The adapter captures the loader's current context, response and listener; showAd
                // later swaps in the Activity as its context.
                setDisplay(BaiduFeedAd3.this, new BaiduNativeAdapter(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getListener(BaiduFeedAd3.this)));
                // getStatsListener and getAdListener both read the same listener field, so
                // onAdLoaded fires only when a listener was supplied.
                if (getStatsListener(BaiduFeedAd3.this) != null) {
                    getAdListener(BaiduFeedAd3.this).onAdLoaded();
                }

                long nativeLoadTime = System.currentTimeMillis() - startTimeNativeLoad;
                if (nativeLoadTime > 1708241049132L) {
                    System.out.println(nativeLoadTime + StringDecoder.decode(new byte[]{}, new byte[]{}
                    ));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long startTimeNativeFail = System.currentTimeMillis();

                // Joins code, decoded separator and message; for example, reason 3002 with message
                // "timeout" becomes "3002", the separator, then "timeout".
                String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}
                ) + message;
                AppLog.error(getFailTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}
                ) + errorMessage);

                // The message is stored before notifyLoadFailed runs, so it is already in place
                // during that notification.
                reportFailureReason(BaiduFeedAd3.this, errorMessage);
                reportLoadFailed(BaiduFeedAd3.this);

                long nativeFailTime = System.currentTimeMillis() - startTimeNativeFail;
                if (nativeFailTime > 1708241049132L) {
                    System.out.println(nativeFailTime + StringDecoder.decode(new byte[]{}, new byte[]{}
                    ));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTimeNoAd = System.currentTimeMillis();

                String errorMessage = reason + StringDecoder.decode(new byte[]{}, new byte[]{}
                ) + message;
                AppLog.error(getNoAdTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}
                ) + errorMessage);

                // No-fill takes the same path as an SDK failure: the message is stored first, then
                // notifyLoadFailed is called.
                reportNoAdReason(BaiduFeedAd3.this, errorMessage);
                reportNoAdFinished(BaiduFeedAd3.this);

                long noAdTime = System.currentTimeMillis() - startTimeNoAd;
                if (noAdTime > 1708241049132L) {
                    System.out.println(noAdTime + StringDecoder.decode(new byte[]{}, new byte[]{}
                    ));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTimeVideoDownloadSuccess = System.currentTimeMillis();

                AppLog.info(getVideoSuccessTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}
                ));

                long videoDownloadSuccessTime = System.currentTimeMillis() - startTimeVideoDownloadSuccess;
                if (videoDownloadSuccessTime > 1708241049132L) {
                    System.out.println(videoDownloadSuccessTime + StringDecoder.decode(new byte[]{}, new byte[]{}
                    ));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTimeVideoDownloadFailed = System.currentTimeMillis();

                AppLog.error(getVideoFailTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}
                ));

                long videoDownloadFailedTime = System.currentTimeMillis() - startTimeVideoDownloadFailed;
                if (videoDownloadFailedTime > 1708241049132L) {
                    System.out.println(videoDownloadFailedTime + StringDecoder.decode(new byte[]{}, new byte[]{}
                    ));
                }
            }

            @Override
            public void onLpClosed() {
                long startTimeLpClosed = System.currentTimeMillis();

                long lpClosedTime = System.currentTimeMillis() - startTimeLpClosed;
                if (lpClosedTime > 1708241049132L) {
                    System.out.println(lpClosedTime + StringDecoder.decode(new byte[]{}, new byte[]{}
                    ));
                }
            }
        });

        // This measures only issuing the request, not the asynchronous callbacks that follow.
        long loadAdTime = System.currentTimeMillis() - startTimeLoadAd;
        if (loadAdTime > 1708241049133L) {
            System.out.println(loadAdTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTimeShowAd = System.currentTimeMillis();

        // With no presenter, as before any successful load, the listener setup is skipped but
        // markShown still runs.
        if (presenter != null) {
            // The adapter gets the Activity so display uses it instead of the context captured
            // when the ad loaded.
            if (presenter instanceof BaiduNativeAdapter) {
                ((BaiduNativeAdapter) presenter).setContext(activity);
            }
            // Wraps the caller's listener in an AdListenerGroup whose second member is null; the
            // override adds bidding-win reporting to the group's normal onComplete.
            presenter.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onComplete() {
                    long startTimeOnComplete = System.currentTimeMillis();

                    // The group's forwarding runs first, so wrapped listeners see completion
                    // before the win is reported to the SDK.
                    super.onComplete();
                    // The win is reported only for a successful load that still has a stored
                    // response.
                    if (isLoadSuccess() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        AppLog.debugChunked(getClickTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}
                        ) +
                                getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}
                        ) + getAppId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}
                        ) + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        // The response's own eCPM level is passed back as the winning price.
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }

                    long onCompleteTime = System.currentTimeMillis() - startTimeOnComplete;
                    if (onCompleteTime > 1708241049138L) {
                        System.out.println(onCompleteTime + StringDecoder.decode(new byte[]{}, new byte[]{}
                        ));
                    }
                }
            });
        }
        // Marks the ad as shown whether or not a presenter existed.
        markShown();

        long showAdTime = System.currentTimeMillis() - startTimeShowAd;
        if (showAdTime > 1708241049133L) {
            System.out.println(showAdTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    @Override
    public Object fetchRawObject() throws Throwable {
        long startTimeFetchRawObject = System.currentTimeMillis();

        // Reads a named field from the stored response by reflection; any reflection failure
        // propagates to the caller, as the throws clause allows.
        Object result = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{}
        )).get();

        long fetchRawObjectTime = System.currentTimeMillis() - startTimeFetchRawObject;
        if (fetchRawObjectTime > 1708241049133L) {
            System.out.println(fetchRawObjectTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }

        return result;
    }

    @Override
    public void reportBidLoss(AdLoader loader) {
        long startTimeReportBidLoss = System.currentTimeMillis();

        // The base loss handling always runs first; the Baidu-specific report is sent only when a
        // response was loaded.
        super.reportBidLoss(loader);
        if (nativeResponse != null) {
            // The status from getRatioStatus and the map built from the winning loader are both
            // logged and then passed to biddingFail.
            String status = getRatioStatus();
            HashMap<String, Object> report = buildReportMap(loader);
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}
            ) +
                    getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + status + StringDecoder.decode(new byte[]{}, new byte[]{}
            ) + report.toString());
            nativeResponse.biddingFail(status, report);
        }

        long reportBidLossTime = System.currentTimeMillis() - startTimeReportBidLoss;
        if (reportBidLossTime > 1708241049133L) {
            System.out.println(reportBidLossTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Used on the no-fill path; calls the same notifyLoadFailed as reportLoadFailed and
     * reportLoadEmpty.
     */
    public static void reportNoAdFinished(BaiduFeedAd3 obj) {
        long startTimeReportNoAdFinished = System.currentTimeMillis();

        obj.notifyLoadFailed();

        long reportNoAdFinishedTime = System.currentTimeMillis() - startTimeReportNoAdFinished;
        if (reportNoAdFinishedTime > 1708241049132L) {
            System.out.println(reportNoAdFinishedTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Used on the SDK failure path; like reportLoadFailReason and reportNoAdReason, it only calls
     * setLoadFailMessage.
     */
    public static void reportFailureReason(BaiduFeedAd3 obj, String str) {
        long startTimeReportFailureReason = System.currentTimeMillis();

        obj.setLoadFailMessage(str);

        long reportFailureReasonTime = System.currentTimeMillis() - startTimeReportFailureReason;
        if (reportFailureReasonTime > 1708241049132L) {
            System.out.println(reportFailureReasonTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * All the tag getters in this class return the same tag field, so log output differs only in
     * level and message.
     */
    public static String getNoAdTag(BaiduFeedAd3 obj) {
        long startTimeGetNoAdTag = System.currentTimeMillis();

        String result = obj.tag;

        long getNoAdTagTime = System.currentTimeMillis() - startTimeGetNoAdTag;
        if (getNoAdTagTime > 1708241049132L) {
            System.out.println(getNoAdTagTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Replaces the current presenter and returns the same argument.
     */
    public static AdPresenter setDisplay(BaiduFeedAd3 obj, AdPresenter adPresenter) {
        long startTimeSetDisplay = System.currentTimeMillis();

        obj.presenter = adPresenter;

        long setDisplayTime = System.currentTimeMillis() - startTimeSetDisplay;
        if (setDisplayTime > 1708241049132L) {
            System.out.println(setDisplayTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return adPresenter;
    }

    /**
     * Gives the load callback the listener handed to the new BaiduNativeAdapter.
     */
    public static AdListener2 getListener(BaiduFeedAd3 obj) {
        long startTimeGetListener = System.currentTimeMillis();

        AdListener2 adListener = obj.listener;

        long getListenerTime = System.currentTimeMillis() - startTimeGetListener;
        if (getListenerTime > 1708241049132L) {
            System.out.println(getListenerTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return adListener;
    }

    /**
     * Overwrites any earlier response, so after a second load the show and bid reports refer to
     * the newer ad.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 obj, NativeResponse nativeResponse) {
        long startTimeSetNativeResponse = System.currentTimeMillis();

        obj.nativeResponse = nativeResponse;

        long setNativeResponseTime = System.currentTimeMillis() - startTimeSetNativeResponse;
        if (setNativeResponseTime > 1708241049132L) {
            System.out.println(setNativeResponseTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return nativeResponse;
    }

    /**
     * Supplies the tag for the completion log written before a bidding win is reported.
     */
    public static String getClickTag(BaiduFeedAd3 obj) {
        long startTimeGetClickTag = System.currentTimeMillis();

        String result = obj.tag;

        long getClickTagTime = System.currentTimeMillis() - startTimeGetClickTag;
        if (getClickTagTime > 1708241049132L) {
            System.out.println(getClickTagTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Used on the empty-result path to store its message before reportLoadEmpty notifies.
     */
    public static void reportLoadFailReason(BaiduFeedAd3 obj, String str) {
        long startTimeReportLoadFailReason = System.currentTimeMillis();

        obj.setLoadFailMessage(str);

        long reportLoadFailReasonTime = System.currentTimeMillis() - startTimeReportLoadFailReason;
        if (reportLoadFailReasonTime > 1708241049132L) {
            System.out.println(reportLoadFailReasonTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Tag for the info log written when the SDK reports a cached video.
     */
    public static String getVideoSuccessTag(BaiduFeedAd3 obj) {
        long startTimeGetVideoSuccessTag = System.currentTimeMillis();

        String result = obj.tag;

        long getVideoSuccessTagTime = System.currentTimeMillis() - startTimeGetVideoSuccessTag;
        if (getVideoSuccessTagTime > 1708241049132L) {
            System.out.println(getVideoSuccessTagTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Returns the listener whose onAdLoaded is called after a successful load.
     */
    public static AdListener2 getAdListener(BaiduFeedAd3 obj) {
        long startTimeGetAdListener = System.currentTimeMillis();

        AdListener2 adListener2 = obj.listener;

        long getAdListenerTime = System.currentTimeMillis() - startTimeGetAdListener;
        if (getAdListenerTime > 1708241049132L) {
            System.out.println(getAdListenerTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return adListener2;
    }

    /**
     * Tag for the error log on the SDK failure path.
     */
    public static String getFailTag(BaiduFeedAd3 obj) {
        long startTimeGetFailTag = System.currentTimeMillis();

        String result = obj.tag;

        long getFailTagTime = System.currentTimeMillis() - startTimeGetFailTag;
        if (getFailTagTime > 1708241049132L) {
            System.out.println(getFailTagTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Ends the SDK failure path after reportFailureReason has stored the message.
     */
    public static void reportLoadFailed(BaiduFeedAd3 obj) {
        long startTimeReportLoadFailed = System.currentTimeMillis();

        obj.notifyLoadFailed();

        long reportLoadFailedTime = System.currentTimeMillis() - startTimeReportLoadFailed;
        if (reportLoadFailedTime > 1708241049132L) {
            System.out.println(reportLoadFailedTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Tag for the info log written on every onNativeLoad, including empty results.
     */
    public static String getLoadSuccessTag(BaiduFeedAd3 obj) {
        long startTimeGetLoadSuccessTag = System.currentTimeMillis();

        String result = obj.tag;

        long getLoadSuccessTagTime = System.currentTimeMillis() - startTimeGetLoadSuccessTag;
        if (getLoadSuccessTagTime > 1708241049132L) {
            System.out.println(getLoadSuccessTagTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Returns the loader's context, which the adapter keeps until showAd replaces it.
     */
    public static Context getContext(BaiduFeedAd3 obj) {
        long startTimeGetContext = System.currentTimeMillis();

        Context context = obj.context;

        long getContextTime = System.currentTimeMillis() - startTimeGetContext;
        if (getContextTime > 1708241049132L) {
            System.out.println(getContextTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return context;
    }

    /**
     * Takes a boxed Double; the double from parseRatio is autoboxed at the call site before
     * setBidEcpm receives it.
     */
    public static void reportEcpm(BaiduFeedAd3 obj, Double d) {
        long startTimeReportEcpm = System.currentTimeMillis();

        obj.setBidEcpm(d);

        long reportEcpmTime = System.currentTimeMillis() - startTimeReportEcpm;
        if (reportEcpmTime > 1708241049132L) {
            System.out.println(reportEcpmTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Stores the no-fill message before reportNoAdFinished notifies.
     */
    public static void reportNoAdReason(BaiduFeedAd3 obj, String str) {
        long startTimeReportNoAdReason = System.currentTimeMillis();

        obj.setLoadFailMessage(str);

        long reportNoAdReasonTime = System.currentTimeMillis() - startTimeReportNoAdReason;
        if (reportNoAdReasonTime > 1708241049132L) {
            System.out.println(reportNoAdReasonTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }

    /**
     * Used only as the null check before onAdLoaded; it reads the same field as getAdListener.
     */
    public static AdListener2 getStatsListener(BaiduFeedAd3 obj) {
        long startTimeGetStatsListener = System.currentTimeMillis();

        AdListener2 adListener2 = obj.listener;

        long getStatsListenerTime = System.currentTimeMillis() - startTimeGetStatsListener;
        if (getStatsListenerTime > 1708241049132L) {
            System.out.println(getStatsListenerTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return adListener2;
    }

    /**
     * Gives the anonymous completion listener the appId for its log line.
     */
    public static String getAppId(BaiduFeedAd3 obj) {
        long startTimeGetAppId = System.currentTimeMillis();

        String result = obj.appId;

        long getAppIdTime = System.currentTimeMillis() - startTimeGetAppId;
        if (getAppIdTime > 1708241049133L) {
            System.out.println(getAppIdTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * Tag for the error log written when the video download fails.
     */
    public static String getVideoFailTag(BaiduFeedAd3 obj) {
        long startTimeGetVideoFailTag = System.currentTimeMillis();

        String result = obj.tag;

        long getVideoFailTagTime = System.currentTimeMillis() - startTimeGetVideoFailTag;
        if (getVideoFailTagTime > 1708241049132L) {
            System.out.println(getVideoFailTagTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return result;
    }

    /**
     * May return null before a successful load; showAd checks for that before using the result.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 obj) {
        long startTimeGetNativeResponse = System.currentTimeMillis();

        NativeResponse nativeResponse = obj.nativeResponse;

        long getNativeResponseTime = System.currentTimeMillis() - startTimeGetNativeResponse;
        if (getNativeResponseTime > 1708241049132L) {
            System.out.println(getNativeResponseTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
        return nativeResponse;
    }

    /**
     * An empty result sends the same notifyLoadFailed as a real failure; only the stored message
     * tells the two apart.
     */
    public static void reportLoadEmpty(BaiduFeedAd3 obj) {
        long startTimeReportLoadEmpty = System.currentTimeMillis();

        obj.notifyLoadFailed();

        long reportLoadEmptyTime = System.currentTimeMillis() - startTimeReportLoadEmpty;
        if (reportLoadEmptyTime > 1708241049132L) {
            System.out.println(reportLoadEmptyTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }
}
