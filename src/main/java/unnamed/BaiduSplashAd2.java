/*
 * Wraps the ad SDK's splash ad as a ReportingAdLoader. loadAd builds request parameters, creates
 * the SplashAd with an anonymous listener and starts the load, and show later renders the ad into
 * the view state's container. The listener routes SDK events back into the loader: cache success
 * applies the eCPM and tells the AdListener2 the ad loaded, and failure records the reason and
 * marks the load failed. Presentation reports a bidding win, and dismiss and click are forwarded.
 * The splashAd field is shared state that loadAd assigns and that show, destroy, fetchRawObject
 * and bidding reporting read, while static accessors at the end expose inherited fields to the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each instance drives one splash request, and splashAd stays null until loadAd runs, which is why
 * destroy and notifyBiddingFail check it for null before use.
 */
public class BaiduSplashAd2 extends ReportingAdLoader {

    /**
     * Assigned on every loadAd call; a second loadAd replaces the reference without calling
     * destroy on the earlier SplashAd.
     */
    private SplashAd splashAd;

    /**
     * Passes everything to ReportingAdLoader; codeId is the placement id later handed to the
     * SplashAd constructor and written into the bidding log messages.
     */
    public BaiduSplashAd2(Context context, AdLoaderBase info, PositionConfigBean.PositionConfigItem requestInfo, AdListener2 adListener, AdViewState viewState, String codeId) {
        super(context, info, requestInfo, adListener, viewState, codeId);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is destroyed; the null check covers destroy
        // being called before loadAd ever created one.
        long startTime123 = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        // Each method brackets its work with two clock reads and prints the difference only when
        // it exceeds the fixed threshold; this check only prints and never changes the value
        // returned or the calls made.
        if (endTime - startTime123 > 1708241049129L) {
            System.out.println((endTime - startTime123) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        // Availability is decided entirely by the base class; nothing specific to the splash ad is
        // checked here.
        boolean available = super.isAvailable();
        long endTime2234 = System.currentTimeMillis();
        if (endTime2234 - startTime > 1708241049129L) {
            System.out.println((endTime2234 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long proxyMainThread = System.currentTimeMillis();
        // Always reports SPLASH, whatever configuration was passed to the constructor.
        AdSourceType result = AdSourceType.SPLASH;
        long proxyEndTime = System.currentTimeMillis();
        if (proxyEndTime - proxyMainThread > 1708241049129L) {
            System.out.println((proxyEndTime - proxyMainThread) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void loadAd() {
        long threadPool = System.currentTimeMillis();
        // Width and height are the screen size in dp from the current configuration, not pixels;
        // for example, a 1080x2400 px screen at density 3.0 gives width 360 and height 800. Three
        // extra key-value pairs are then added on top of the base parameters from
        // buildRequestParameters.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(AppContext.getContext().getResources().getConfiguration().screenHeightDp)
                .setWidth(AppContext.getContext().getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener is an anonymous inner class, so it reaches this loader through
        // BaiduSplashAd2.this and the static accessors further down.
        splashAd = new SplashAd(AppContext.getContext(), codeId, builder.build(), new SplashInteractionListener() {


            @Override
            public void onADLoaded() {
                long mainThread23 = System.currentTimeMillis();
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - mainThread23 > 1708241049142L) {
                    System.out.println((endTime2 - mainThread23) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdPresent() {
                long proxyExec1 = System.currentTimeMillis();

                AppLog.info(getPresentTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call go through two accessors that read the same
                // adListener field, so the check does guard the call.
                if (getPresentCheckListener(BaiduSplashAd2.this) != null) {
                    getPresentListener(BaiduSplashAd2.this).onAdPresent();
                }
                // On presentation the ad's own ECPM level is sent back to the SDK as the winning
                // bid; each getSplashAd call returns the same field.
                if (getSplashAd(BaiduSplashAd2.this) != null) {
                    AppLog.debugChunked(getBiddingTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(BaiduSplashAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAd2.this).getECPMLevel());
                    getSplashAd(BaiduSplashAd2.this).biddingSuccess(getSplashAd(BaiduSplashAd2.this).getECPMLevel());
                }
                long identity = System.currentTimeMillis();
                if (identity - proxyExec1 > 1708241049142L) {
                    System.out.println((identity - proxyExec1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdDismissed() {
                long stubConfig = System.currentTimeMillis();
                AppLog.info(getDismissTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissListener(BaiduSplashAd2.this) != null) {
                    getCloseListener(BaiduSplashAd2.this).onAdClosed();
                }
                long loadBalancer = System.currentTimeMillis();
                if (loadBalancer - stubConfig > 1708241049142L) {
                    System.out.println((loadBalancer - stubConfig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdFailed(String s) {
                long genericProxy = System.currentTimeMillis();
                // The SDK's failure message is appended to the log text and then stored as the
                // fail reason.
                AppLog.error(getFailTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                setFailReason(BaiduSplashAd2.this, s);
                // markLoadFailed runs only after recordFailReason, so the reason is already stored
                // when the failure state is set.
                notifyLoadFailed(BaiduSplashAd2.this);
                long instanceProxy = System.currentTimeMillis();
                if (instanceProxy - genericProxy > 1708241049142L) {
                    System.out.println((instanceProxy - genericProxy) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdClick() {
                long socketFactory = System.currentTimeMillis();
                AppLog.info(getClickTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Like the other listener pairs, getClickCallback and getClickCallbackRef both
                // return adListener.
                if (getClickCallback(BaiduSplashAd2.this) != null) {
                    getClickCallbackRef(BaiduSplashAd2.this).onAdClicked();
                }
                long retryAttempts = System.currentTimeMillis();
                if (retryAttempts - socketFactory > 1708241049142L) {
                    System.out.println((retryAttempts - socketFactory) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdCacheSuccess() {
                long almConfig = System.currentTimeMillis();

                AppLog.info(getCacheSuccessTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The eCPM is applied only when the base class already considers the load
                // successful; parseRatio converts the ad's ECPM level into a double, which is
                // boxed to Double for reportEcpm.
                if (BaiduSplashAd2.this.isLoadSuccess()) {
                    double ratio = parseRatio(getSplashAd(BaiduSplashAd2.this).getECPMLevel());
                    reportEcpm(BaiduSplashAd2.this, ratio);
                }


                // This block sits outside the condition above, so onAdLoaded reaches the listener
                // even when isLoadSuccess was false.
                if (getAdLoadListener(BaiduSplashAd2.this) != null) {
                    getCacheListener(BaiduSplashAd2.this).onAdLoaded();
                }

                long admconfig = System.currentTimeMillis();
                if (admconfig - almConfig > 1708241049142L) {
                    System.out.println((admconfig - almConfig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdCacheFailed() {
                // Cache failure does nothing beyond the timing check; no failure is recorded or
                // forwarded for it.
                long almBalancer = System.currentTimeMillis();

                long almLoadBalancer = System.currentTimeMillis();
                if (almLoadBalancer - almBalancer > 1708241049142L) {
                    System.out.println((almLoadBalancer - almBalancer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onLpClosed() {
                long bdmlConfig = System.currentTimeMillis();
                // Closing the landing page is only logged; no listener is told.
                AppLog.info(getLpClosedTag(BaiduSplashAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long sandboxConfig = System.currentTimeMillis();
                if (sandboxConfig - bdmlConfig > 1708241049142L) {
                    System.out.println((sandboxConfig - bdmlConfig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        // The app SID is taken from the app settings' getVipExpireTime value and set before load()
        // starts the request.
        splashAd.setAppSid(AppBootstrap.getAppSettings().getVipExpireTime());
        splashAd.load();
        long newInstanceProxy = System.currentTimeMillis();
        if (newInstanceProxy - threadPool > 1708241049129L) {
            System.out.println((newInstanceProxy - threadPool) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void show(Activity activity) {
        long handler = System.currentTimeMillis();
        // Showing needs a container from the view state; without one the error is logged and
        // reported and the method returns without showing anything.
        if (viewState.getContainer() == null) {
            AppLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long manager = System.currentTimeMillis();
            if (manager - handler > 1708241049129L) {
                System.out.println((manager - handler) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // splashAd is not null-checked here, so loadAd must already have run on this instance
        // before show is called.
        splashAd.show(viewState.getContainer());
        long identify = System.currentTimeMillis();
        if (identify - handler > 1708241049129L) {
            System.out.println((identify - handler) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Object fetchRawObject() throws Throwable {
        // Any reflection failure, such as a field not being found, leaves through throws
        // Throwable; splashAd must exist, so this only works after loadAd.
        long interceptor = System.currentTimeMillis();
        // Reads two nested private fields of the SDK's splash ad by reflection
        Object adObj = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long decoder = System.currentTimeMillis();
        if (decoder - interceptor > 1708241049129L) {
            System.out.println((decoder - interceptor) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adObj;
    }

    @Override
    public void notifyBiddingFail(AdLoader loader) {
        long executor = System.currentTimeMillis();
        // The base class is notified first; the SDK hears of the loss only if an ad was actually
        // created.
        super.notifyBiddingFail(loader);
        if (splashAd != null) {
            // The loss is reported with the ratio status from the base class and the map built
            // from the loader passed in, and both are also logged with the source name and code
            // id.
            String ratio = getRatioStatus();
            HashMap map = buildReportMap(loader);
            AppLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            splashAd.biddingFail(ratio, map);
        }
        long processor = System.currentTimeMillis();
        if (processor - executor > 1708241049129L) {
            System.out.println((processor - executor) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The static accessors from here on read the inherited codeId, tag and adListener fields or
     * call inherited setters, so the anonymous listener can reach them. Accessors with different
     * names can return the same field; for instance, getCloseListener and getDismissListener both
     * return adListener.
     */
    public static SplashAd getSplashAd(BaiduSplashAd2 baiduSplashAd2) {
        long worker = System.currentTimeMillis();
        SplashAd splashAd = baiduSplashAd2.splashAd;
        long bdmRequest = System.currentTimeMillis();
        if (bdmRequest - worker > 1708241049128L) {
            System.out.println((bdmRequest - worker) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return splashAd;
    }

    public static String getCodeId(BaiduSplashAd2 baiduSplashAd2) {
        long codeId = System.currentTimeMillis();
        String inner2 = baiduSplashAd2.codeId;
        long label = System.currentTimeMillis();
        if (label - codeId > 1708241049128L) {
            System.out.println((label - codeId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return inner2;
    }

    public static AdListener2 getCloseListener(BaiduSplashAd2 baiduSplashAd2) {
        long name = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAd2.adListener;
        long idx = System.currentTimeMillis();
        if (idx - name > 1708241049128L) {
            System.out.println((idx - name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener2;
    }

    /**
     * Forwards the eCPM to applyEcpm; the primitive double computed in onAdCacheSuccess arrives
     * here boxed.
     */
    public static void reportEcpm(BaiduSplashAd2 baiduSplashAd2, Double ecpm) {
        long ext = System.currentTimeMillis();
        baiduSplashAd2.applyEcpm(ecpm);
        long ad = System.currentTimeMillis();
        if (ad - ext > 1708241049128L) {
            System.out.println((ad - ext) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Called from onAdFailed only after setFailReason has stored the message.
     */
    public static void notifyLoadFailed(BaiduSplashAd2 baiduSplashAd2) {
        long adSourceType = System.currentTimeMillis();
        baiduSplashAd2.markLoadFailed();
        long adst = System.currentTimeMillis();
        if (adst - adSourceType > 1708241049128L) {
            System.out.println((adst - adSourceType) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener2 getPresentListener(BaiduSplashAd2 baiduSplashAd2) {
        long id = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAd2.adListener;
        long executorAlb = System.currentTimeMillis();
        if (executorAlb - id > 1708241049128L) {
            System.out.println((executorAlb - id) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener2;
    }

    public static AdListener2 getClickCallback(BaiduSplashAd2 baiduSplashAd2) {
        long alb = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAd2.adListener;
        long optimizer = System.currentTimeMillis();
        if (optimizer - alb > 1708241049128L) {
            System.out.println((optimizer - alb) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener2;
    }

    public static String getClickTag(BaiduSplashAd2 baiduSplashAd2) {
        long registry = System.currentTimeMillis();
        String tag = baiduSplashAd2.tag;
        long bridge = System.currentTimeMillis();
        if (bridge - registry > 1708241049128L) {
            System.out.println((bridge - registry) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Used only for the bidding-success log in onAdPresent; notifyBiddingFail reads tag directly.
     */
    public static String getBiddingTag(BaiduSplashAd2 baiduSplashAd2) {
        long biddingTag = System.currentTimeMillis();
        String tag = baiduSplashAd2.tag;
        long splashAd2 = System.currentTimeMillis();
        if (splashAd2 - biddingTag > 1708241049128L) {
            System.out.println((splashAd2 - biddingTag) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static String getCacheSuccessTag(BaiduSplashAd2 baiduSplashAd2) {
        long succTag = System.currentTimeMillis();
        String tag = baiduSplashAd2.tag;
        long bdMgr = System.currentTimeMillis();
        if (bdMgr - succTag > 1708241049128L) {
            System.out.println((bdMgr - succTag) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static AdListener2 getClickCallbackRef(BaiduSplashAd2 baiduSplashAd2) {
        long field = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAd2.adListener;
        long callAdLoad = System.currentTimeMillis();
        if (callAdLoad - field > 1708241049129L) {
            System.out.println((callAdLoad - field) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener2;
    }

    /**
     * Stores the SDK failure message through recordFailReason; onAdFailed calls it before
     * notifyLoadFailed.
     */
    public static void setFailReason(BaiduSplashAd2 baiduSplashAd2, String s) {
        long failReason = System.currentTimeMillis();
        baiduSplashAd2.recordFailReason(s);
        long field2 = System.currentTimeMillis();
        if (field2 - failReason > 1708241049128L) {
            System.out.println((field2 - failReason) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static AdListener2 getCacheListener(BaiduSplashAd2 baiduSplashAd2) {
        long xpkField = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAd2.adListener;
        long exec2 = System.currentTimeMillis();
        if (exec2 - xpkField > 1708241049128L) {
            System.out.println((exec2 - xpkField) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener2;
    }

    public static AdListener2 getDismissListener(BaiduSplashAd2 baiduSplashAd2) {
        long socket = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAd2.adListener;
        long method = System.currentTimeMillis();
        if (method - socket > 1708241049128L) {
            System.out.println((method - socket) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener2;
    }

    public static String getFailTag(BaiduSplashAd2 baiduSplashAd2) {
        long instance = System.currentTimeMillis();
        String tag = baiduSplashAd2.tag;
        long pool = System.currentTimeMillis();
        if (pool - instance > 1708241049128L) {
            System.out.println((pool - instance) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    public static String getLpClosedTag(BaiduSplashAd2 baiduSplashAd2) {
        long expire = System.currentTimeMillis();
        String tag = baiduSplashAd2.tag;
        long exec = System.currentTimeMillis();
        if (exec - expire > 1708241049128L) {
            System.out.println((exec - expire) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Serves as the null check before getCacheListener's onAdLoaded call in onAdCacheSuccess; both
     * return the same listener.
     */
    public static AdListener2 getAdLoadListener(BaiduSplashAd2 baiduSplashAd2) {
        long xpkClosedListener = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAd2.adListener;
        long adAlmTime = System.currentTimeMillis();
        if (adAlmTime - xpkClosedListener > 1708241049128L) {
            System.out.println((adAlmTime - xpkClosedListener) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener2;
    }

    public static String getDismissTag(BaiduSplashAd2 baiduSplashAd2) {
        long xpkConfig = System.currentTimeMillis();
        String tag = baiduSplashAd2.tag;
        long tagTime = System.currentTimeMillis();
        if (tagTime - xpkConfig > 1708241049128L) {
            System.out.println((tagTime - xpkConfig) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Paired with getPresentListener in onAdPresent: this one is checked for null and the other is
     * invoked, and both read adListener.
     */
    public static AdListener2 getPresentCheckListener(BaiduSplashAd2 baiduSplashAd2) {
        long admPosId = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAd2.adListener;
        long almAppSid = System.currentTimeMillis();
        if (almAppSid - admPosId > 1708241049128L) {
            System.out.println((almAppSid - admPosId) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener2;
    }

    /**
     * Supplies the log tag for the presentation message; like the other tag accessors, it returns
     * the inherited tag unchanged.
     */
    public static String getPresentTag(BaiduSplashAd2 baiduSplashAd2) {
        long path = System.currentTimeMillis();
        String tag = baiduSplashAd2.tag;
        long aSsp = System.currentTimeMillis();
        if (aSsp - path > 1708241049128L) {
            System.out.println((aSsp - path) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

}
