/*
 * Loads one native feed ad through a BaiduNativeManager, wraps the first returned NativeResponse
 * in a BaiduNativeAd2 presenter, and shows it in the view state's container. The constructor binds
 * the manager to the inherited placementId. loadAd must run, and its onNativeLoad callback must
 * store nativeResponse, before showAd, getRawAdObject or the bidding reports have anything to act
 * on. The listener callbacks reach the inherited fields and base-class actions (handleLoadError,
 * applyEcpm, completeLoad) through the static helpers that take the loader as an argument. Bid
 * results go back to the SDK: biddingSuccess when a shown ad completes, and biddingFail when the
 * base class reports a lost bid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader that extends ReportingAdLoader, which supplies the shared fields context,
 * listener, presenter, viewState, logTag and placementId. This class fills them from one SDK feed
 * request and reports load, show and bid results.
 */
public class BaiduFeedAd4 extends ReportingAdLoader {

    /**
     * Created once per loader in the constructor and reused for every loadAd call on this
     * instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. notifyBiddingFail and the
     * show-complete callback check for null, but getRawAdObject reflects on it directly, so that
     * call expects a completed load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context, AdLoaderBase requestInfo, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdViewState adContainer2, String adId) {
        super(context, requestInfo, config, listener, adContainer2, adId);
        // Must follow the super call, because placementId is an inherited field that is only set
        // once the base constructor has run.
        nativeManager = new BaiduNativeManager(context, placementId, true);
    }

    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        // Availability is decided entirely by the base class, and this override adds nothing to
        // the result.
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always FEED, whatever the load state, so callers can route this loader as a feed source
        // before any ad exists.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The requested height is the width divided by 1.7777778 and truncated by the int cast.
        // For example, a 1080-pixel width gives 607.5, which is sent as 607.
        int width = ScreenUtils.getAppScreenWidth();
        // 16:9 ad area at full screen width
        RequestParameters params = buildRequestParameters().setWidth(width).setHeight((int) (width / 1.7777778F)).build();
        // The app SID is reset from the AppBootstrap settings value returned by getVipExpireTime
        // before each request, so every load uses the value current at that moment.
        nativeManager.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        // Results come back only through this listener. loadAd itself neither completes the load
        // nor reports errors after issuing the request.
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNoAd(int code, String message) {
                long start = System.currentTimeMillis();
                String reason = code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedAd4.getNoAdTag(BaiduFeedAd4.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + reason);
                BaiduFeedAd4.logNoAd(BaiduFeedAd4.this, reason);
                BaiduFeedAd4.finishLoad(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049133L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                AppLog.info(BaiduFeedAd4.getLoadedTag(BaiduFeedAd4.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure in the else branch. Otherwise only
                // the first response is kept and any further responses are dropped.
                if (list != null && list.size() != 0) {
                    BaiduFeedAd4.setNativeResponse(BaiduFeedAd4.this, list.get(0));
                    // eCPM is reported only when isLoadSuccess() holds. The SDK's ECPM level is
                    // converted by parseRatio and autoboxed into the Double that reportEcpm passes
                    // to applyEcpm.
                    if (isLoadSuccess()) {
                        double ecpm = parseRatio(BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                        BaiduFeedAd4.reportEcpm(BaiduFeedAd4.this, ecpm);
                    }
                    // The presenter is built before the video preload and before the listener is
                    // told the ad has loaded, so showAd finds it ready. The following cast assumes
                    // the SDK returned an XAdNativeResponse; any other NativeResponse
                    // implementation would throw ClassCastException here.
                    BaiduFeedAd4.setAdDisplay(BaiduFeedAd4.this, new BaiduNativeAd2(BaiduFeedAd4.getContext(BaiduFeedAd4.this), BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this), BaiduFeedAd4.getNativeListener(BaiduFeedAd4.this)));
                    ((XAdNativeResponse) BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this)).preloadVideoMaterial();
                    // getFeedListener and getAdListener both return the same listener field, so
                    // this check guards exactly the reference that receives onAdLoaded.
                    if (BaiduFeedAd4.getFeedListener(BaiduFeedAd4.this) != null) {
                        BaiduFeedAd4.getAdListener(BaiduFeedAd4.this).onAdLoaded();
                    }
                } else {
                    // An empty result follows the same two steps as onNoAd: record a decoded error
                    // message, then call completeLoad.
                    BaiduFeedAd4.notifyLoadError(BaiduFeedAd4.this, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    BaiduFeedAd4.notifyLoadFailedAgain(BaiduFeedAd4.this);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049133L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                AppLog.info(BaiduFeedAd4.getLoadTag(BaiduFeedAd4.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049133L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                AppLog.info(BaiduFeedAd4.getVideoTag(BaiduFeedAd4.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049133L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long start = System.currentTimeMillis();
                String reason = code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message;
                AppLog.error(BaiduFeedAd4.getFailTag(BaiduFeedAd4.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + reason);
                BaiduFeedAd4.setErrorMessage(BaiduFeedAd4.this, reason);
                BaiduFeedAd4.notifyLoadFailed(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049133L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                AppLog.info(BaiduFeedAd4.getVideoFailTag(BaiduFeedAd4.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241049133L) {
                    System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Showing needs a view state with a container. Without one, the else branch records an
        // error and calls completeLoad instead of displaying.
        if (viewState != null && viewState.getContainer() != null) {
            if (presenter != null) {
                // Only a BaiduNativeAd2 presenter gets the showing Activity as its context,
                // replacing the context it was built with in onNativeLoad.
                if (presenter instanceof BaiduNativeAd2) {
                    ((BaiduNativeAd2) presenter).setContext(activity);
                }
                // The original listener is wrapped so that onComplete can also send the bid
                // result. super.onComplete runs first, so the wrapped listener is notified before
                // biddingSuccess.
                presenter.setListener(new AdListenerGroup(listener, null) {
                    @Override
                    public void onComplete() {
                        long start = System.currentTimeMillis();
                        super.onComplete();
                        // A win is reported only for a successful load with a stored response. The
                        // response's own ECPM level is passed back as the winning price and is
                        // also logged with the source name and placement id.
                        if (isLoadSuccess()) {
                            if (BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this) != null) {
                                AppLog.debugChunked(BaiduFeedAd4.getBidTag(BaiduFeedAd4.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd4.getPlacementId(BaiduFeedAd4.this) + StringCipher.decrypt(new byte[]{}, new byte[]{}) + BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                                BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).biddingSuccess(BaiduFeedAd4.getNativeResponse(BaiduFeedAd4.this).getECPMLevel());
                            }
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1708241049139L) {
                            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
            // displayAd runs whenever a container exists, whether or not a presenter was set
            // above.
            displayAd();
        } else {
            // No container: log, store a decoded error message through handleLoadError, and then
            // completeLoad.
            AppLog.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            handleLoadError(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            completeLoad();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public Object getRawAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field from the SDK response by a name produced by StringCipher.decrypt, using
        // ReflectUtils. A missing field or a null response surfaces as the declared Throwable to
        // the caller.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void notifyBiddingFail(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The base class handles the loss first. The SDK is told only if a response exists, so a
        // loader that never loaded an ad sends nothing.
        super.notifyBiddingFail(loader);
        if (nativeResponse != null) {
            // The status from getRatioStatus and the map built from the given loader are logged,
            // and then passed unchanged to biddingFail.
            String biddingStatus = getRatioStatus();
            HashMap reportMap = buildReportMap(loader);
            AppLog.debugChunked(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + placementId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + biddingStatus + StringCipher.decrypt(new byte[]{}, new byte[]{}) + reportMap.toString());
            nativeResponse.biddingFail(biddingStatus, reportMap);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        // Always returns true, so this loader always takes part in bidding. The timing check
        // surrounds no work.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The static helpers below each take the loader explicitly and read or write one inherited
     * member. The anonymous listeners call them with BaiduFeedAd4.this. This one ends the load
     * through completeLoad.
     */
    public static void finishLoad(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        ad.completeLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this helper stores nothing itself. It forwards the message to
     * handleLoadError, exactly like notifyLoadError and logNoAd.
     */
    public static void setErrorMessage(BaiduFeedAd4 ad, String message) {
        long start = System.currentTimeMillis();
        ad.handleLoadError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every tag getter in this class (no-ad, load, loaded, video, video-fail, fail and bid)
     * returns the same logTag field.
     */
    public static String getNoAdTag(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Assigns the presenter that showAd later configures and displays, and returns it unchanged.
     */
    public static AdPresenter setAdDisplay(BaiduFeedAd4 ad, AdPresenter presenter) {
        long start = System.currentTimeMillis();
        ad.presenter = presenter;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * Returns the inherited listener field, the same reference that getFeedListener and
     * getNativeListener return.
     */
    public static AdListener2 getAdListener(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited context, which onNativeLoad passes to the BaiduNativeAd2 presenter.
     */
    public static Context getContext(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Stores the response that the bidding reports and getRawAdObject use, and returns it
     * unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 ad, NativeResponse response) {
        long start = System.currentTimeMillis();
        ad.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns logTag, which onLpClosed uses for its log line.
     */
    public static String getLoadTag(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to handleLoadError. It is used for the empty-list branch of onNativeLoad.
     */
    public static void notifyLoadError(BaiduFeedAd4 ad, String message) {
        long start = System.currentTimeMillis();
        ad.handleLoadError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, which the video download success log uses.
     */
    public static String getVideoTag(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same listener field as getAdListener. onNativeLoad uses it only for the null
     * check.
     */
    public static AdListener2 getFeedListener(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, which the onNativeFail error log uses.
     */
    public static String getFailTag(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Despite its name, this helper only calls completeLoad. The failure itself is recorded
     * earlier by setErrorMessage.
     */
    public static void notifyLoadFailed(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        ad.completeLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, which the onNativeLoad info log uses.
     */
    public static String getLoadedTag(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * May return null before a successful onNativeLoad. Callers in the show path check for that
     * first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        NativeResponse response = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Takes a boxed Double, so the double parsed in onNativeLoad is autoboxed before it reaches
     * applyEcpm.
     */
    public static void reportEcpm(BaiduFeedAd4 ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.applyEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the no-ad reason to handleLoadError. finishLoad then completes the load.
     */
    public static void logNoAd(BaiduFeedAd4 ad, String message) {
        long start = System.currentTimeMillis();
        ad.handleLoadError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener that is handed to the BaiduNativeAd2 constructor.
     */
    public static AdListener2 getNativeListener(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        AdListener2 listener = ad.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, which the bid-success log in showAd uses.
     */
    public static String getBidTag(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, which the video download failure log uses.
     */
    public static String getVideoFailTag(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited placementId that the constructor bound the manager to. It is included
     * in the bid-success log.
     */
    public static String getPlacementId(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        String id = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Calls completeLoad after notifyLoadError has recorded the empty-list error, and so ends that
     * failure path.
     */
    public static void notifyLoadFailedAgain(BaiduFeedAd4 ad) {
        long start = System.currentTimeMillis();
        ad.completeLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049143L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
