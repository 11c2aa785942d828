package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadController3 {
    private static final int FLAG_AUTO = 1 << 6;
    private static final int CHUNK_SIZE = 128;
    private static final int FLAG_FORCE_REFRESH = 1 << 1;
    private static final int FLAG_BANNER = 1 << 5;
    private final AdSlotController reporter;
    private final String sceneName;
    private final String positionId;
    @Deprecated
    public static final String DECRYPTED_LABEL;

    static {
        DECRYPTED_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private final Map<String, Record> loaderCache = new ConcurrentHashMap<>();
    public static long DEFAULT_TIMEOUT_MS = 5000;
    private int adPositionType;
    private String vAdPosId;
    private String adPositionTypeName;
    private boolean loadFailed2;
    private String logTag;

    // true when every bit of the given mask is set in the state flags
    private boolean hasFlag(int flag) {
        return (stateFlags & flag) == flag;


    }

    private void releaseLoader(AdLoader loader) {

        if (loader == null) return;
        loader.IllllIII();
        loader.Ii1ll1iII1();

    }

    private void resetState() {

        stateFlags = 0;

    }

    private boolean loadFailed = false;

    public static Context getContext(AdLoadController3 manager) {
        return manager.context;
    }

    public static AdListenerGroup getListener(AdLoadController3 manager) {
        return manager.listener;
    }

    private LoaderChain adConfig2;
    private void doLoad(Activity activity, int loadType, PositionConfigBean config) {

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adConfig2 != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isLoadBlocked() || stateFlags == 0 || config == null) return;
        AdLoader currentLoader = getCurrentLoader();
        // an already loaded ad is shown directly instead of loading a new one
        if (cached && currentLoader != null) {
            loadFailed = true;
            pendingLoader = currentLoader;
            showLoadedAd(activity, loadType);
            return;
        }
        this.vAdPosId = config.getVAdPosId();
        this.adPositionType = config.getAdPositionType();
        this.adPositionTypeName = config.getAdPositionTypeName();
        AdLoader bestLoader = findBestLoader();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader);
        if (bestLoader == null || bestLoader.li1liI() || shouldSkipLoader(config, bestLoader)) {
            reportRequest(config, loadType);
            if (listener != null) {
                ConfigEntry ConfigEntry = new ConfigEntry();
                ConfigEntry.setCode(701);
                ConfigEntry.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listener.onRequestFailed(ConfigEntry);
            }

            return;
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.Iii1ll() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.liilli1iI() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.IliII1Ii1l() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.lI11ii() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.ilIlI11i() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.lIlIIlIl() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.I1IIii() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bidId
        );
        if (bestLoader.lI11ii()) {
            bestLoader = bestLoader.I1ii(activity, this, adConfig, bidId, listener);
            if (bestLoader != null && adConfig2 != null) {
                bestLoader.liIll(adConfig2);
            }

        }


        if (bestLoader != null) {
            reporter.beginRequest(this, positionId, bidId);
            loadFailed = true;
            pendingLoader = bestLoader;
            String req = adConfig2 != null ? adConfig2.getPlacementId() : getConfigKey();
            EventReporter4.sendStringPair(positionId, req);
            bestLoader.IliIl1iI1(activity, loadType, true);
            Record slotController2 = getSlotState(req);
            if (slotController2 != null && slotController2.running()) {
                prepareLoader(config);
            }

            return;
        }
        reportRequest(config, loadType);
        if (listener != null) {
            ConfigEntry ConfigEntry = new ConfigEntry();
            ConfigEntry.setCode(701);
            ConfigEntry.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onRequestFailed(ConfigEntry);
        }


    }

    public static AdViewState getLoadCallback(AdLoadController3 manager) {
        return manager.adConfig;
    }

    public static boolean setCached(AdLoadController3 manager, boolean cached) {
        return manager.cached = cached;
    }

    public static AdLoader buildLoaderFor(AdLoadController3 manager, PositionConfigBean config) {
        return manager.selectLoader(config);
    }

    private void requestAd(String sceneName, PositionConfigBean config) {
        if (config.getAdConfig() == null && !config.isBidStrategy()) {
            return;
        }

        if (adConfig2 != null) {
            if (AppBootstrap.isAgreed()) {
                AdLoader loader1 = getCurrentLoader();
                if (loader1 != null && !loader1.li1liI() && !loadFailed2) {
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
            loadFailed2 = false;
            adConfig2.destroy();
        }

        long requestTime = SystemClock.uptimeMillis() - requestStartTime;
        boolean useBidding = isReady() || hasFlag4() || isExpired() || isPreloaded() || isForceRefresh();

        AdLoaderFactory3.LoadParams params = new AdLoaderFactory3.LoadParams();
        params.sceneName = this.sceneName;
        params.requestKey = sceneName;
        params.appContext = context;
        params.callback = adContext;
        params.positionConfig = config;
        params.requestTime = requestTime;
        params.adContext = this;
        params.biddingEnabled = useBidding;

        adConfig2 = AdLoaderFactory3.buildAds(params);

    }

    private AdViewState adConfig;

    public static long getLastLoadTime(AdLoadController3 manager) {
        return manager.lastUpdateTime;
    }
    public static AdLoadController3 copyManager(AdLoadController3 manager) {
        Context ctx = manager.context != null ? manager.context : AppBootstrap.getApplication();
        if (manager.adConfig != null) {
            manager.adConfig.clearExtras();
        }

        return new AdLoadController3(ctx, manager.adContext, manager.adConfig);
    }
    private long lastUpdateTime;
    public static String getAdUnitId(AdLoadController3 manager) {
        return manager.logTag;

    }
    private AdListener4 adListener;
    private boolean cached;

    public static void invokeDoLoad(AdLoadController3 manager, Activity activity, int loadType, PositionConfigBean config) {
        manager.doLoad(activity, loadType, config);
    }

    private AdListenerGroup listener;
    private boolean initialized;
    private long requestStartTime;
    private StringHolder adContext;
    private String bidId;
    private AdLoaderBase2 adCache;
    private AdLoader pendingLoader = null;
    private int stateFlags = 0;
    private Context context;

}
