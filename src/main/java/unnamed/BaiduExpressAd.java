/*
 * Adapts a Baidu express feed ad to the app's ad-loader framework. The constructor builds a
 * BaiduNativeManager for the inherited position id. loadAd requests ads and takes the first
 * returned ExpressResponse: it stores it, records its ECPM, attaches interaction callbacks and
 * renders it. The loader's listener hears of a load only after rendering succeeds, while each
 * no-ad, fetch or render failure stores a reason and goes through handleFailure. showAd later
 * inserts the rendered view into the view state's container, the bidding methods report a win or
 * loss for the stored response, and the static methods at the end expose the instance's tag,
 * listener, position id and response to outside callers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * The stored expressResponse is the only per-load state kept here. It is null until onNativeLoad
 * runs, and showAd, fetchRawObject, reportBiddingFailure and the exposure callback all read it.
 */
public class BaiduExpressAd extends ReportingAdLoader {
    /**
     * Style type that showAd gives a fixed width of three quarters of the screen; every other
     * style fills the container's width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Created once per loader in the constructor and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First ad of the latest non-empty fetch. It is replaced on each such onNativeLoad, is never
     * cleared by a failed load, and can also be set from outside through setExpressResponse.
     */
    private ExpressResponse expressResponse;

    /**
     * posId is read after super(...) returns, so the superclass constructor must already have set
     * it for the manager to be built for the right position.
     */
    public BaiduExpressAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdViewState viewState, String s) {
        super(context, adLoaderBase, item, adListener, viewState, s);
        nativeManager = new BaiduNativeManager(context, posId);
    }

    /**
     * Availability comes straight from the superclass; nothing here checks the stored response or
     * its isAdAvailable flag.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Reports this loader as a feed source whatever style the returned ad has.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Builds request parameters through buildRequestParameters, sets the app SID on the manager
     * and starts an asynchronous express request. Results arrive only through the listener below,
     * after this method may already have returned.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        // The manager's app SID is taken from the app settings on every load, before the request
        // is sent.
        nativeManager.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            // A landing-page close is only logged; the loader's listener is not told.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049142L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Fetch failure: the numeric code and the SDK message are joined around a decoded
            // separator into one reason string. It is stored with setFailReason before
            // handleFailure, so the reason is already in place when failure handling starts.
            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorReason = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorReason);
                setFailReason(errorReason);
                handleFailure();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049142L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only the first ad of the list is used; any further responses are ignored and get no
            // listener or render call.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list takes the else branch as a failure, with a fixed decoded
                // reason instead of an SDK code.
                if (null != list && list.size() != 0) {
                    expressResponse = list.get(0);
                    // ECPM is recorded only when isLoadSuccess() is true; parseRatio turns the
                    // SDK's ECPM level string into the double stored by setEcpm.
                    if (isLoadSuccess()) {
                        double ecpm = parseRatio(expressResponse.getECPMLevel());
                        setEcpm(ecpm);
                    }
                    // Callbacks are attached before render() is called below, so render success or
                    // failure reaches this listener.
                    expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        // A click is forwarded to the loader's listener if one was supplied; with
                        // a null listener it is only logged.
                        @Override
                        public void onAdClick() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (listener != null) {
                                listener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708241049144L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Exposure is passed to the listener, then the ad's own ECPM level is sent
                        // back to the SDK as a bidding success for this response.
                        @Override
                        public void onAdExposed() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (listener != null) {
                                listener.onAdExposure();
                            }
                            // Guarded so that a response cleared through setExpressResponse does
                            // not cause a null dereference here.
                            if (expressResponse != null) {
                                Logger2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                                expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708241049144L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // A render failure is handled like a fetch failure: code and message
                        // become the fail reason, then handleFailure runs, and the listener's
                        // onAdLoaded is not called.
                        @Override
                        public void onAdRenderFail(View view, String message, int reason) {
                            long currentTimeMillis = System.currentTimeMillis();
                            String errorMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                            Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                            setFailReason(errorMsg);
                            handleFailure();
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708241049144L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // This is the only place in this class that calls onAdLoaded, so the
                        // listener is told of a load only once the ad's view has rendered; the
                        // width and height are just logged.
                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708241049144L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Only logged; unlike onAdClick it sends nothing to the listener.
                        @Override
                        public void onAdUnionClick() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1708241049144L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });

                    // Starts rendering the fetched ad; the outcome comes back through
                    // onAdRenderSuccess or onAdRenderFail above.
                    expressResponse.render();
                } else {
                    // No response is stored on this path, so expressResponse keeps whatever an
                    // earlier load left in it.
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleFailure();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049142L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An empty fill from the SDK follows the same path as onNativeFail: the joined reason
            // is stored, then handleFailure runs.
            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMsg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                setFailReason(errorMsg);
                handleFailure();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049142L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video asset download results are only logged and change neither load success nor
            // failure.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049142L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708241049142L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a stored, still-available response, a container in viewState and a non-null express
     * view. If any of these is missing it reports error -100 and adds nothing to the screen.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            View adView = expressResponse.getExpressAdView();
            if (viewState.getContainer() == null || adView == null) {
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                ViewGroup.LayoutParams layoutParams;
                // Example: on a 1080-pixel-wide screen this style gets width 1080 * 3 / 4 = 810.
                // The multiplication runs first in int arithmetic, so a 1081-pixel screen gives
                // 3243 / 4 = 810 with the remainder dropped; height wraps content in both
                // branches.
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The SDK is handed the showing activity before the view goes into the container.
                expressResponse.bindInteractionActivity(activity);
                // Nothing removes an earlier copy first, and Android's addView throws if the view
                // already has a parent, so the same loaded view can be shown once.
                viewState.getContainer().addView(adView, layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a private field of the stored response, named by a decoded string, through reflection
     * and returns its value. Any reflection error propagates to the caller through the throws
     * clause.
     */
    @Override
    public Object fetchRawObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object rawObject = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawObject;
    }

    /**
     * Runs the superclass report first. If an ad was loaded, it then tells the SDK that this
     * response lost, passing the price from getRatioStatus and the details that buildReportMap
     * builds for the loader passed in.
     */
    @Override
    public void reportBiddingFailure(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportBiddingFailure(adLoader);
        // With no stored response there is nothing to notify the SDK about, so only the superclass
        // report happens.
        if (expressResponse != null) {
            String winEcpm = getRatioStatus();
            HashMap<String, Object> reportMap = buildReportMap(adLoader);
            Logger2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            expressResponse.biddingFail(winEcpm, reportMap);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the instance's log tag. getBidTag, getLoadTag and the other get...Tag
     * methods below all return this same field.
     */
    public static     String getRenderFailTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the same tag field as getRenderFailTag.
     */
    public static     String getBidTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Static accessor for the instance's listener, which may be null. The other listener getters
     * below return this same field.
     */
    public static     AdListener2 getAdListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores a failure reason on the given loader without starting failure handling; one of the
     * handleFailure wrappers must follow for the failure to be reported.
     */
    public static     void setNoAdFailReason(BaiduExpressAd baiduExpressAd, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getLoadTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getVideoSuccessTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Runs handleFailure on the given loader. It sets no reason, so a reason setter should run
     * first if the failure is to carry a message.
     */
    public static     void onLoadFailed(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.handleFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getClickTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Replaces the stored response and returns the value it stored, so the call can sit inside an
     * expression. Passing null makes showAd report error -100 and makes reportBiddingFailure skip
     * its SDK call.
     */
    public static     ExpressResponse setExpressResponse(BaiduExpressAd baiduExpressAd, ExpressResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.expressResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Same listener field as getAdListener; may be null.
     */
    public static     AdListener2 getRenderListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same listener field as getAdListener; may be null.
     */
    public static     AdListener2 getExposeListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getVideoFailTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getLpClosedTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same effect as onLoadFailed: calls handleFailure with whatever reason is already stored.
     */
    public static     void onRenderFailed(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.handleFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as onLoadFailed: calls handleFailure with whatever reason is already stored.
     */
    public static     void onNoAdFailed(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.handleFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same listener field as getAdListener; may be null.
     */
    public static     AdListener2 getClickListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same effect as setNoAdFailReason: stores the reason only.
     */
    public static     void setRenderFailReason(BaiduExpressAd baiduExpressAd, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored response, which is null until a non-empty load or a setExpressResponse
     * call has set it.
     */
    public static     ExpressResponse getExpressResponse(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressResponse response = baiduExpressAd.expressResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Same effect as setNoAdFailReason: stores the reason only.
     */
    public static     void setLoadFailReason(BaiduExpressAd baiduExpressAd, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the ECPM directly, skipping the isLoadSuccess check and the parseRatio step that
     * onNativeLoad applies.
     */
    public static     void reportEcpm(BaiduExpressAd baiduExpressAd, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getNativeFailTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getExposeLogTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same effect as setNoAdFailReason: stores the reason only.
     */
    public static     void setNoAdReason(BaiduExpressAd baiduExpressAd, String reason) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the position id that the constructor used to build the native manager.
     */
    public static     String getPosId(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPosId = baiduExpressAd.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPosId;
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getNoAdTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same listener field as getAdListener; may be null.
     */
    public static     AdListener2 getLoadedListener(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getRenderSuccessTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same effect as onLoadFailed: calls handleFailure with whatever reason is already stored.
     */
    public static     void notifyNoAd(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduExpressAd.handleFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field as the other tag getters.
     */
    public static     String getUnionClickTag(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduExpressAd.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Same listener field as getAdListener; may be null.
     */
    public static     AdListener2 getExposeCallback(BaiduExpressAd baiduExpressAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduExpressAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049137L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
