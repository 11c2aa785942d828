/*
 * Holds the settings an app hands to its ad layer and the services started with it: ids, keys and
 * secrets for ad sources, flags, callbacks, classes to launch, and app facts such as channel and
 * version code. Instances come from Builder.build(), which fills each flag the caller left unset
 * from the static default methods and then writes fourteen extra fields the constructor does not
 * take. The getters named resolve* pass their stored value through resolveAppValue, which prefers
 * an id, key or secret registered under a source name in the AdSourceConfigManager map and
 * otherwise returns the stored value. Short alias getters expose the same fields under other
 * names, and toBuilder copies the current state back into a Builder so a derived config can be
 * made.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each getter reads its field at call time. A call to one of the few public setters (vendor,
 * server flag, CDN host override, listeners, token, active) therefore changes what later getters
 * and toBuilder see.
 */
public class AdConfig2 {
    /**
     * The three key-type codes match the branches of resolveAppValue: 0 picks a source entry's
     * appId, 1 its appKey and 2 its appSecret. Any other code except -1 finds no slot and falls
     * back to the stored value.
     */
    public static final int TYPE_APP_ID = 0;
    public static final int TYPE_APP_SECRET = 2;
    public static final int TYPE_APP_KEY = 1;
    /**
     * Holds the same value as TYPE_APP_KEY, so it names the appKey slot of a source entry.
     */
    public static final int DEFAULT_KEY_TYPE = 1;
    /**
     * Set through the builder's deviceIdType or setAdSourceType. It is 1 when neither was called,
     * because build() then takes initialAdSourceType. getAdSourceType and getAdType both return
     * it.
     */
    private int adSourceType;
    private boolean adEnabled;
    private String appName;
    private String placementId;
    private String adUnitId;
    private String adKey;
    private String adSecret;
    private String adTitle;
    private String adDescription;
    private String adCategory;
    private String cdnHostOverride;
    private String adVendor;
    private String adChannel;
    private String adRegion;
    private String adLanguage;
    private int timeoutSeconds;
    private int retryCount;
    private String packageName;
    private String adVersion;
    /**
     * Kept as passed to the builder and returned unchanged by getAdPolicy. Nothing in this class
     * calls it.
     */
    private AppBootstrap.Callback2 adPolicy;
    private String defaultAppId;
    private String defaultAppKey;
    private String defaultAppSecret;
    private String fallbackAppId;
    private String fallbackAppKey;
    private String extraParams;
    private String splashTitle;
    private String splashId;
    private String bannerId;
    private String sdkKey;
    /**
     * A boolean flag despite its name. build() makes it true when setRewardId was never called,
     * and isRewardEnabled returns it.
     */
    private boolean rewardId;
    private String interstitialKey;
    private String interstitialId;
    private List<String> testDeviceIds;
    private boolean debugMode;
    private boolean loggingEnabled;
    private String fullscreenId;
    private String nativeId;
    private String feedId;
    private String drawId;
    private String cacheKey;
    private String cacheName;
    /**
     * Holds a string, not a flag. resolveCacheEnabled passes it to resolveAppValue as the fallback
     * for an appId lookup.
     */
    private String cacheEnabled;
    private boolean preloadEnabled;
    private boolean autoRefresh;
    /**
     * Deprecated flag that is false unless setLegacyMode ran. toBuilder still copies it, and
     * isLegacyMode still reads it.
     */
    @Deprecated
    private boolean legacyMode;
    private String customUserAgent;
    private String secureMode;
    private String proxyHost;
    private String proxyPort;
    private String cdnHost;
    private boolean testMode;
    private boolean sandboxMode;
    private int maxRetries;
    private boolean reportEnabled;
    private boolean trackingEnabled;
    private String showCloseButton;
    /**
     * A boolean. It is false when the builder never called setCloseDelay.
     */
    private boolean closeDelay;
    private Class<? extends JsonEventListener> templateClass;
    private Class<? extends AdHandler> handlerClass;
    private ResultCallback3 listener;
    private RewardListener rewardListener;
    private Class<? extends Activity> activityClass;
    private Checker callback;
    private String userId;
    private String userAgent;
    /**
     * A boolean. It is false unless setLoaderClass ran.
     */
    private boolean loaderClass;
    /**
     * Stays null when the builder never received log configs, because defaultLogConfigs gives
     * null. Callers of getLogConfigs must accept null.
     */
    private LogConfigE[] logConfigs;
    private boolean enabledFlag;
    private int priority;
    private List<String> blockedIds;
    private int weight;
    private SignedParams loaderConfig;
    private boolean cacheOnly;
    private boolean serverFlag;
    private boolean overrideFlag;
    /**
     * build() gives a new empty HashMap per config when setExtrasMap was not called. toBuilder
     * passes this same reference on, so a config derived from this one shares the map and sees its
     * changes.
     */
    private Map<String, List<String>> extrasMap;
    /**
     * Not a constructor parameter: only Builder.build() writes it, after construction. It is null
     * when the builder's context() was never called, and getOaid passes it on as is.
     */
    private Context context;
    private int versionCode;
    /**
     * isLoggedIn asks this provider only when no token is kept through setToken. It may be null,
     * and isLoggedIn handles that.
     */
    private TokenProvider tokenProvider;
    private String serverPath;
    private String manifestChannel;
    private String bizCode;
    private boolean autoStart;
    private boolean allowedChannel;
    private int rootState;
    private int riskLevel;
    /**
     * Kept as the builder's list reference, not a copy. getCandidateNames hands out that same
     * list.
     */
    private List<String> candidateNames;
    private String launchSource;
    private String variant;
    private String altVariant;

    /** Gives the signed-in user's token when the ad layer asks for it. */
    public interface TokenProvider {
        /**
         * isLoggedIn calls this on each check that finds no stored token. A null or empty result
         * counts as not logged in.
         */
        String getToken();
    }

    /**
     * The constructor is positional: build() must pass all 77 values in exactly this order. Many
     * neighbouring parameters share the type String or boolean, so swapping two of them still
     * compiles and stores each value in the wrong field. The fourteen fields declared after
     * extrasMap are not parameters; build() assigns them once this returns.
     */
    public AdConfig2(int adSourceType, boolean adEnabled, String appName, String placementId, String adUnitId,
            String adKey, String adSecret, String adTitle, String adDescription, String adCategory,
            String cdnHostOverride, String adVendor, String adChannel, String adRegion, String adLanguage,
            int timeoutSeconds, int retryCount, String packageName, String adVersion, AppBootstrap.Callback2 adPolicy,
            String defaultAppId, String defaultAppKey, String defaultAppSecret, String fallbackAppId,
            String fallbackAppKey, String extraParams, String splashTitle, String splashId, String bannerId,
            String sdkKey, boolean rewardId, String interstitialKey, String interstitialId, List<String> testDeviceIds,
            boolean debugMode, boolean loggingEnabled, String fullscreenId, String nativeId, String feedId,
            String drawId, String cacheKey, String cacheName, String cacheEnabled, boolean preloadEnabled,
            boolean autoRefresh, boolean legacyMode, String customUserAgent, String secureMode, String proxyHost,
            String proxyPort, String cdnHost, boolean testMode, boolean sandboxMode, int maxRetries,
            boolean reportEnabled, boolean trackingEnabled, String showCloseButton, boolean closeDelay,
            Class<? extends JsonEventListener> templateClass, Class<? extends AdHandler> handlerClass,
            ResultCallback3 listener, RewardListener rewardListener, Class<? extends Activity> activityClass,
            Checker callback, String userId, String userAgent, boolean loaderClass, LogConfigE[] logConfigs,
            boolean enabledFlag, int priority, List<String> blockedIds, int weight, SignedParams loaderConfig,
            boolean cacheOnly, boolean serverFlag, boolean overrideFlag, Map<String, List<String>> extrasMap) {
        // Each value is stored as given. The lists, the map and the array are not copied, so a
        // later change by the caller shows through the getters.
        this.adSourceType = adSourceType;
        this.adEnabled = adEnabled;
        this.appName = appName;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.adKey = adKey;
        this.adSecret = adSecret;
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.adCategory = adCategory;
        this.cdnHostOverride = cdnHostOverride;
        this.adVendor = adVendor;
        this.adChannel = adChannel;
        this.adRegion = adRegion;
        this.adLanguage = adLanguage;
        this.timeoutSeconds = timeoutSeconds;
        this.retryCount = retryCount;
        this.packageName = packageName;
        this.adVersion = adVersion;
        this.adPolicy = adPolicy;
        this.defaultAppId = defaultAppId;
        this.defaultAppKey = defaultAppKey;
        this.defaultAppSecret = defaultAppSecret;
        this.fallbackAppId = fallbackAppId;
        this.fallbackAppKey = fallbackAppKey;
        this.extraParams = extraParams;
        this.splashTitle = splashTitle;
        this.splashId = splashId;
        this.bannerId = bannerId;
        this.sdkKey = sdkKey;
        this.rewardId = rewardId;
        this.interstitialKey = interstitialKey;
        this.interstitialId = interstitialId;
        this.testDeviceIds = testDeviceIds;
        this.debugMode = debugMode;
        this.loggingEnabled = loggingEnabled;
        this.fullscreenId = fullscreenId;
        this.nativeId = nativeId;
        this.feedId = feedId;
        this.drawId = drawId;
        this.cacheKey = cacheKey;
        this.cacheName = cacheName;
        this.cacheEnabled = cacheEnabled;
        this.preloadEnabled = preloadEnabled;
        this.autoRefresh = autoRefresh;
        this.legacyMode = legacyMode;
        this.customUserAgent = customUserAgent;
        this.secureMode = secureMode;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.cdnHost = cdnHost;
        this.testMode = testMode;
        this.sandboxMode = sandboxMode;
        this.maxRetries = maxRetries;
        this.reportEnabled = reportEnabled;
        this.trackingEnabled = trackingEnabled;
        this.showCloseButton = showCloseButton;
        this.closeDelay = closeDelay;
        this.templateClass = templateClass;
        this.handlerClass = handlerClass;
        this.listener = listener;
        this.rewardListener = rewardListener;
        this.activityClass = activityClass;
        this.callback = callback;
        this.userId = userId;
        this.userAgent = userAgent;
        this.loaderClass = loaderClass;
        // The array reference is kept as is. Changing an element of the caller's array changes
        // what getLogConfigs returns.
        this.logConfigs = logConfigs;
        this.enabledFlag = enabledFlag;
        this.priority = priority;
        this.blockedIds = blockedIds;
        this.weight = weight;
        this.loaderConfig = loaderConfig;
        this.cacheOnly = cacheOnly;
        this.serverFlag = serverFlag;
        this.overrideFlag = overrideFlag;
        this.extrasMap = extrasMap;
    }

    /**
     * Gives the default for overrideFlag, which is false. The method reads the clock twice around
     * a body that does no work, and prints only when the difference is above the constant. That
     * branch has no effect on the value returned.
     */
    private static boolean initialOverrideFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * build() calls this public entry when setServerFlag was never called. It passes on the false
     * from initialServerFlag.
     */
    public static boolean defaultServerFlag() {
        long start = System.currentTimeMillis();
        boolean value = initialServerFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives the default for rewardId. It is one of only two boolean defaults that are true;
     * cacheOnly is the other.
     */
    private static boolean initialRewardId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * build() uses this for cacheOnly when the flag is unset. It yields true, so a builder must
     * call setCacheOnly(false) to turn caching-only off.
     */
    public static boolean defaultCacheOnly() {
        long start = System.currentTimeMillis();
        boolean value = initialCacheOnly();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives legacyMode false for builders that never called setLegacyMode.
     */
    public static boolean defaultLegacyMode() {
        long start = System.currentTimeMillis();
        boolean value = initialLegacyMode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes initialRewardId's true on to build(), so a config built without setRewardId reports
     * isRewardEnabled() as true.
     */
    public static boolean defaultRewardId() {
        long start = System.currentTimeMillis();
        boolean value = initialRewardId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * build() uses this when setOverrideFlag was not called, so isOverrideFlag and isOverride then
     * return false.
     */
    public static boolean defaultOverrideFlag() {
        long start = System.currentTimeMillis();
        boolean value = initialOverrideFlag();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives the priority default, 0 from initialPriority. It is applied only when setPriority
     * never ran.
     */
    public static int defaultPriority() {
        long start = System.currentTimeMillis();
        int value = initialPriority();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The value behind defaultLegacyMode: false.
     */
    private static boolean initialLegacyMode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns a fresh Builder with every *Set flag false. Calling build() on it right away gives
     * all defaults: adSourceType 1, rewardId and cacheOnly true, maxRetries -1, an empty extras
     * map, interstitial key and id from StringDecoder, and null, 0 or false for every other field.
     */
    public static Builder newBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Gives reportEnabled false unless setReportEnabled ran.
     */
    public static boolean defaultReportEnabled() {
        long start = System.currentTimeMillis();
        boolean value = initialReportEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives the default for adSourceType, which is 1. Example: a builder that never calls
     * deviceIdType or setAdSourceType produces a config whose getAdType() returns 1.
     */
    private static int initialAdSourceType() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * The value behind defaultCacheOnly. It is true, unlike most other boolean defaults here.
     */
    private static boolean initialCacheOnly() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Passes initialMaxRetries' -1 to build(). Unless setMaxRetries ran, getMaxRetries returns -1,
     * so callers must handle a negative count.
     */
    public static int defaultMaxRetries() {
        long start = System.currentTimeMillis();
        int value = initialMaxRetries();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Looks up the ad source by name and returns its app id (0), app key (1) or app secret (2);
     * falls back to the given default when the type is -1 or nothing is configured.
     */
    private String resolveAppValue(String defaultValue, String sourceName, int keyType) {
        // start is taken once; the same timing check repeats before each of the three returns
        // below.
        long start = System.currentTimeMillis();
        // -1 skips the registry entirely, so the stored default comes back even when a source
        // entry exists. The check runs before sourceName is used, so a -1 call never touches the
        // name.
        if (keyType == -1) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049363L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return defaultValue;
        }
        // The map is fetched from the AdSourceConfigManager singleton on every call, not kept in
        // this object. Entries the manager holds at call time are therefore the ones consulted,
        // even those added after this config was built.
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        // Keys are matched in upper case, so a mixed-case source name finds the entry stored under
        // its upper-case form. A null sourceName would make toUpperCase throw.
        String upperKey = sourceName.toUpperCase();
        // containsKey and the null check below together cover both a missing key and a key mapped
        // to null. Either case drops to the default path at the end.
        if (configs.containsKey(upperKey)) {
            AdSourceIDConfig config = configs.get(upperKey);
            if (config != null) {
                String resolved = null;
                // The nested branches choose the slot: 0 gives appId, 1 gives appKey, 2 gives
                // appSecret, and any other code leaves resolved null. Example: keyType 1 with an
                // entry whose appKey is "k1" returns "k1"; keyType 3 returns the default.
                if (keyType != 0) {
                    if (keyType != 1) {
                        if (keyType == 2) {
                            resolved = config.appSecret;
                        }
                    } else {
                        resolved = config.appKey;
                    }
                } else {
                    resolved = config.appId;
                }
                // An empty slot counts as unset, like a null one. An entry whose appKey is ""
                // therefore still yields the stored default, not the empty string.
                if (!TextUtils.isEmpty(resolved)) {
                    // Logs through AppLog.debugChunked the source name and the registry value
                    // about to be returned, so the log shows which source supplied it.
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + sourceName
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + resolved);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049363L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return resolved;
                }
            }
        }
        // Reached when there is no entry, the entry is null, the key type is unknown or the slot
        // is empty. It logs the source name together with the default being returned.
        AppLog.debugChunked(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + defaultValue);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The default is returned as stored and may itself be null or empty; nothing here
        // substitutes another value.
        return defaultValue;
    }

    /**
     * Returns a new empty HashMap on each call, so two configs built without setExtrasMap never
     * share a map. The raw Map return type carries no element types into build().
     */
    public static Map defaultExtrasMap() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> map = initialExtrasMap();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Gives weight 0 unless setWeight ran.
     */
    public static int defaultWeight() {
        long start = System.currentTimeMillis();
        int value = initialWeight();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives null, so configs built without logConfigs or setLogConfigs return null from
     * getLogConfigs.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] configs = initialLogConfigs();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Passes initialLoaderClass' false to build() when setLoaderClass was not called.
     */
    public static boolean defaultLoaderClass() {
        long start = System.currentTimeMillis();
        boolean value = initialLoaderClass();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives autoRefresh false for builders that never called setAutoRefresh.
     */
    public static boolean defaultAutoRefresh() {
        long start = System.currentTimeMillis();
        boolean value = initialAutoRefresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The value behind defaultLoaderClass: false.
     */
    private static boolean initialLoaderClass() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The value behind defaultCloseDelay: false.
     */
    private static boolean initialCloseDelay() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The value behind defaultAutoRefresh: false.
     */
    private static boolean initialAutoRefresh() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The value behind defaultPriority: 0.
     */
    private static int initialPriority() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * The value behind defaultTrackingEnabled: false.
     */
    private static boolean initialTrackingEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Unlike other String fields, which stay null when unset, interstitialKey gets a value here
     * when the builder never called setInterstitialKey. The value comes from StringDecoder.
     */
    public static String defaultInterstitialKey() {
        long start = System.currentTimeMillis();
        String value = initialInterstitialKey();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives interstitialId a value from StringDecoder when setInterstitialId never ran. An
     * explicit setInterstitialId(null) keeps null instead.
     */
    public static String defaultInterstitialId() {
        long start = System.currentTimeMillis();
        String value = initialInterstitialId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes initialCloseDelay's false to build().
     */
    public static boolean defaultCloseDelay() {
        long start = System.currentTimeMillis();
        boolean value = initialCloseDelay();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The value behind defaultWeight: 0.
     */
    private static int initialWeight() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * build() calls this only when adSourceTypeSet is false, that is, when neither deviceIdType
     * nor setAdSourceType was called.
     */
    public static int defaultAdSourceType() {
        long start = System.currentTimeMillis();
        int value = initialAdSourceType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The value behind defaultMaxRetries: -1. It is the only negative default in this class.
     */
    private static int initialMaxRetries() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * The value behind defaultReportEnabled: false.
     */
    private static boolean initialReportEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The value behind defaultServerFlag: false.
     */
    private static boolean initialServerFlag() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Gives trackingEnabled false unless setTrackingEnabled ran.
     */
    public static boolean defaultTrackingEnabled() {
        long start = System.currentTimeMillis();
        boolean value = initialTrackingEnabled();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A HashMap accepts null keys and null lists. getExtras on this empty map returns null for
     * every key.
     */
    private static Map<String, List<String>> initialExtrasMap() {
        long start = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * The value behind defaultSandboxMode: false.
     */
    private static boolean initialSandboxMode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The value is produced by StringDecoder on each call, not held in a constant field.
     */
    private static String initialInterstitialId() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives sandboxMode false when setSandboxMode never ran.
     */
    public static boolean defaultSandboxMode() {
        long start = System.currentTimeMillis();
        boolean value = initialSandboxMode();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Gives null, so an unset logConfigs stays null rather than becoming an empty array.
     */
    private static LogConfigE[] initialLogConfigs() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Like initialInterstitialId, it calls StringDecoder anew on each call.
     */
    private static String initialInterstitialKey() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw field; getAdType returns the same value.
     */
    public int getAdSourceType() {
        long start = System.currentTimeMillis();
        int adSourceType = this.adSourceType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Set only through the builder's setEnabledFlag, so it is false by default. checkInitialized
     * returns the same field.
     */
    public boolean isEnabledFlag() {
        long start = System.currentTimeMillis();
        boolean enabledFlag = this.enabledFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabledFlag;
    }

    /**
     * getTargetActivity and getLaunchActivityClass return this same class object.
     */
    public Class<? extends Activity> getActivityClass() {
        long start = System.currentTimeMillis();
        Class<? extends Activity> activityClass = this.activityClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    /**
     * Reflects any setServerFlag call made after build, not only the builder value.
     */
    public boolean isServerFlag() {
        long start = System.currentTimeMillis();
        boolean serverFlag = this.serverFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverFlag;
    }

    /**
     * Returns the stored field with no registry lookup, unlike the resolve* getters.
     */
    public String getInterstitialId() {
        long start = System.currentTimeMillis();
        String interstitialId = this.interstitialId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialId;
    }

    /**
     * The stored host as given to setProxyHost; unlike resolveProxyPort, it is not looked up in
     * the registry.
     */
    public String getProxyHost() {
        long start = System.currentTimeMillis();
        String proxyHost = this.proxyHost;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return proxyHost;
    }

    /**
     * Looks up the appKey slot (type 1) of its source and falls back to splashId. getSplashAppKey
     * and getNinthAppId return this same result.
     */
    public String resolveSplashId() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(splashId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The stored field: a StringDecoder value when never set, or whatever setInterstitialKey
     * stored, null included.
     */
    public String getInterstitialKey() {
        long start = System.currentTimeMillis();
        String interstitialKey = this.interstitialKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialKey;
    }

    /**
     * Looks up the appId slot (type 0) and falls back to drawId. getTwelfthAppId forwards here.
     */
    public String resolveDrawId() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(drawId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A null or empty customUserAgent yields a fixed string from StringDecoder. Any non-empty
     * value, even one made only of spaces, is returned as it is.
     */
    public String getCustomUserAgent() {
        long start = System.currentTimeMillis();
        String value = TextUtils.isEmpty(customUserAgent)
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) : customUserAgent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Holds what the builder's applicationId or setPackageName stored.
     */
    public String getPackageName() {
        long start = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * Looks up the appId slot and falls back to adUnitId, the builder's appId. getAppId returns
     * adUnitId directly, so the two can differ when the registry has an entry.
     */
    public String resolveAdUnitId() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(adUnitId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * getUserIdValue returns the same field.
     */
    public String getUserId() {
        long start = System.currentTimeMillis();
        String userId = this.userId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    /**
     * isOverride returns the same field; both are false unless setOverrideFlag ran.
     */
    public boolean isOverrideFlag() {
        long start = System.currentTimeMillis();
        boolean overrideFlag = this.overrideFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return overrideFlag;
    }

    /**
     * The fallback is the builder's partnerAppId, and the registry's appId slot wins when it is
     * non-empty. getFourthAppId forwards here.
     */
    public String resolveDefaultAppId() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(defaultAppId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The fallback is the value stored by appDirName, but a non-empty appId in the registry entry
     * replaces it. getFourteenthAppId forwards here.
     */
    public String resolveCacheName() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(cacheName,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Looks up the appId slot and falls back to bannerId. getTenthAppId forwards here.
     */
    public String resolveBannerId() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(bannerId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Has no *Set flag, so an unset testMode and setTestMode(false) both give false.
     */
    public boolean isTestMode() {
        long start = System.currentTimeMillis();
        boolean testMode = this.testMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }

    /**
     * Holds the builder's versionName. getAppVersion and getSdkVersion return the same field.
     */
    public String getAdVersion() {
        long start = System.currentTimeMillis();
        String adVersion = this.adVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adVersion;
    }

    /**
     * Returned as stored; no registry lookup.
     */
    public String getFullscreenId() {
        long start = System.currentTimeMillis();
        String fullscreenId = this.fullscreenId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullscreenId;
    }

    /**
     * Looks up the appId slot (type 0) and falls back to proxyPort. getSixteenthAppId forwards
     * here.
     */
    public String resolveProxyPort() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(proxyPort,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Looks up the appKey slot (type 1) and falls back to sdkKey. getTenthAppKey and
     * resolveBannerKey forward here.
     */
    public String resolveSdkKey() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(sdkKey,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects later setCdnHostOverride calls. It is separate from cdnHost, which resolveCdnHost
     * reads.
     */
    public String getCdnHostOverride() {
        long start = System.currentTimeMillis();
        String cdnHostOverride = this.cdnHostOverride;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cdnHostOverride;
    }

    /**
     * True unless the builder explicitly called setCacheOnly(false).
     */
    public boolean isCacheOnly() {
        long start = System.currentTimeMillis();
        boolean cacheOnly = this.cacheOnly;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheOnly;
    }

    /**
     * Reflects setAdVendor calls made after build.
     */
    public String getAdVendor() {
        long start = System.currentTimeMillis();
        String adVendor = this.adVendor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adVendor;
    }

    /**
     * Looks up the appId slot and falls back to splashTitle. getEighthAppId forwards here.
     */
    public String resolveSplashTitle() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(splashTitle,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * A String, returned exactly as the builder stored it.
     */
    public String getShowCloseButton() {
        long start = System.currentTimeMillis();
        String showCloseButton = this.showCloseButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showCloseButton;
    }

    /**
     * isAdsEnabled returns the same field. It has no *Set flag, so it defaults to false.
     */
    public boolean isAdEnabled() {
        long start = System.currentTimeMillis();
        boolean adEnabled = this.adEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEnabled;
    }

    /**
     * Changes this config in place. Getters and a later toBuilder see the new vendor, while the
     * builder that made this config keeps the old one.
     */
    public void setAdVendor(String adVendor) {
        long start = System.currentTimeMillis();
        this.adVendor = adVendor;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the appKey slot (type 1) and falls back to cdnHost, the builder's serverHost.
     * getSixteenthAppKey forwards here.
     */
    public String resolveCdnHost() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(cdnHost,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Separate from maxRetries: retryCount defaults to 0 through the Java zero value, while
     * maxRetries defaults to -1.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Returned as stored, 0 when unset. No unit conversion happens here.
     */
    public int getTimeoutSeconds() {
        long start = System.currentTimeMillis();
        int timeoutSeconds = this.timeoutSeconds;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeoutSeconds;
    }

    /**
     * getLoaderId returns the same field.
     */
    public String getCacheKey() {
        long start = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * False unless setSandboxMode(true) ran.
     */
    public boolean isSandboxMode() {
        long start = System.currentTimeMillis();
        boolean sandboxMode = this.sandboxMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sandboxMode;
    }

    /**
     * Delegates to the static AppBootstrap.getConfigString and reads no field of this config, so
     * any instance returns the same result.
     */
    public String getBootstrapConfigString() {
        long start = System.currentTimeMillis();
        String value = AppBootstrap.getConfigString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns whatever setRewardListener last stored, which may be null.
     */
    public RewardListener getRewardListener() {
        long start = System.currentTimeMillis();
        RewardListener rewardListener = this.rewardListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardListener;
    }

    /**
     * The stored callback; this class never calls it.
     */
    public AppBootstrap.Callback2 getAdPolicy() {
        long start = System.currentTimeMillis();
        AppBootstrap.Callback2 adPolicy = this.adPolicy;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPolicy;
    }

    public String getAdLanguage() {
        long start = System.currentTimeMillis();
        String adLanguage = this.adLanguage;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLanguage;
    }

    /**
     * Returns the builder's list reference, not a copy, so changes made through it show in every
     * holder of this config.
     */
    public List<String> getTestDeviceIds() {
        long start = System.currentTimeMillis();
        List<String> testDeviceIds = this.testDeviceIds;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testDeviceIds;
    }

    /**
     * The fallback is the builder's platformAppSecret. Key type 0 looks up the entry's appId slot.
     * getFifthAppId forwards here.
     */
    public String resolveAdSecret() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(adSecret,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdRegion() {
        long start = System.currentTimeMillis();
        String adRegion = this.adRegion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRegion;
    }

    public String getAdDescription() {
        long start = System.currentTimeMillis();
        String adDescription = this.adDescription;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    public boolean isAutoRefresh() {
        long start = System.currentTimeMillis();
        boolean autoRefresh = this.autoRefresh;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoRefresh;
    }

    /**
     * Reads the rewardId flag, which is true when the builder never set it.
     */
    public boolean isRewardEnabled() {
        long start = System.currentTimeMillis();
        boolean rewardId = this.rewardId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardId;
    }

    /**
     * May be null, because defaultLogConfigs gives null; the array itself is the stored reference.
     */
    public LogConfigE[] getLogConfigs() {
        long start = System.currentTimeMillis();
        LogConfigE[] configs = logConfigs;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Pushes every field, the fourteen extras included, through setters that raise each *Set flag.
     * build() on the result therefore keeps copied values instead of defaults; a null logConfigs
     * stays null, for example. Lists, the map, the array, listeners and context are shared, not
     * copied. token and active have no builder counterpart, so a rebuilt config starts with no
     * stored token and active false.
     */
    public Builder toBuilder() {
        long start = System.currentTimeMillis();
        Builder builder = new Builder().setAdSourceType(adSourceType).setAdEnabled(adEnabled).setAppName(appName)
                .setPlacementId(placementId).setAdUnitId(adUnitId).setAdKey(adKey).setAdSecret(adSecret)
                .setAdTitle(adTitle).setAdDescription(adDescription).setAdCategory(adCategory)
                .setCdnHostOverride(cdnHostOverride).setAdVendor(adVendor).setAdChannel(adChannel)
                .setAdRegion(adRegion).setAdLanguage(adLanguage).setTimeoutSeconds(timeoutSeconds)
                .setRetryCount(retryCount).setPackageName(packageName).setAdVersion(adVersion).setAdPolicy(adPolicy)
                .setDefaultAppId(defaultAppId).setDefaultAppKey(defaultAppKey).setDefaultAppSecret(defaultAppSecret)
                .setFallbackAppId(fallbackAppId).setFallbackAppKey(fallbackAppKey).setExtraParams(extraParams)
                .setSplashTitle(splashTitle).setSplashId(splashId).setBannerId(bannerId).setSdkKey(sdkKey)
                .setRewardId(rewardId).setInterstitialKey(interstitialKey).setInterstitialId(interstitialId)
                .setTestDeviceIds(testDeviceIds).setDebugMode(debugMode).setLoggingEnabled(loggingEnabled)
                .setFullscreenId(fullscreenId).setNativeId(nativeId).setFeedId(feedId).setDrawId(drawId)
                .setCacheKey(cacheKey).setCacheName(cacheName).setCacheEnabled(cacheEnabled)
                .setPreloadEnabled(preloadEnabled).setAutoRefresh(autoRefresh).setLegacyMode(legacyMode)
                .setCustomUserAgent(customUserAgent).setSecureMode(secureMode).setProxyHost(proxyHost)
                .setProxyPort(proxyPort).setCdnHost(cdnHost).setTestMode(testMode).setSandboxMode(sandboxMode)
                .setMaxRetries(maxRetries).setReportEnabled(reportEnabled).setTrackingEnabled(trackingEnabled)
                .setShowCloseButton(showCloseButton).setCloseDelay(closeDelay).setTemplateClass(templateClass)
                .setHandlerClass(handlerClass).setListener(listener).setRewardListener(rewardListener)
                .setActivityClass(activityClass).setCallback(callback).setUserId(userId).setUserAgent(userAgent)
                .setLoaderClass(loaderClass).setLogConfigs(logConfigs).setEnabledFlag(enabledFlag)
                .setPriority(priority).setBlockedIds(blockedIds).setWeight(weight).setLoaderConfig(loaderConfig)
                .setCacheOnly(cacheOnly).setServerFlag(serverFlag).setOverrideFlag(overrideFlag)
                .setExtrasMap(extrasMap).context(context).versionCode(versionCode).tokenProvider(tokenProvider)
                .serverPath(serverPath).manifestChannel(manifestChannel).bizCode(bizCode).autoStart(autoStart)
                .allowedChannel(allowedChannel).rootState(rootState).riskLevel(riskLevel)
                .candidateNames(candidateNames).launchSource(launchSource).variant(variant).altVariant(altVariant);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * getProxyHostValue returns this same appName.
     */
    public String getAppName() {
        long start = System.currentTimeMillis();
        String appName = this.appName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * The fallback is the builder's platformAppId. getSixthAppId and resolveAppIdFromName forward
     * here, while getWxAppId returns fallbackAppId without the lookup.
     */
    public String resolveFallbackAppId() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(fallbackAppId,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returned as stored; no registry lookup.
     */
    public String getNativeId() {
        long start = System.currentTimeMillis();
        String nativeId = this.nativeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeId;
    }

    /**
     * False unless setTrackingEnabled(true) ran.
     */
    public boolean isTrackingEnabled() {
        long start = System.currentTimeMillis();
        boolean trackingEnabled = this.trackingEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return trackingEnabled;
    }

    /**
     * The SignedParams object as given to setLoaderConfig, or null.
     */
    public SignedParams getLoaderConfig() {
        long start = System.currentTimeMillis();
        SignedParams loaderConfig = this.loaderConfig;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderConfig;
    }

    /**
     * The raw field. Unlike getCustomUserAgent, it has no fallback for null or empty.
     */
    public String getUserAgent() {
        long start = System.currentTimeMillis();
        String userAgent = this.userAgent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * The fallback is the builder's productId. getFirstAppId and resolveAdId forward here, while
     * getPlacementId and getSettingId return placementId with no lookup.
     */
    public String resolvePlacementId() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(placementId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes this config only; the Builder it came from is unchanged.
     */
    public void setServerFlag(boolean serverFlag) {
        long start = System.currentTimeMillis();
        this.serverFlag = serverFlag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returned as set by setHandlerClass; this class does not instantiate it.
     */
    public Class<? extends AdHandler> getHandlerClass() {
        long start = System.currentTimeMillis();
        Class<? extends AdHandler> handlerClass = this.handlerClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handlerClass;
    }

    /**
     * Returns the live map, so entries a caller adds through it are seen by getExtras and
     * getAdListByKey.
     */
    public Map<String, List<String>> getExtrasMap() {
        long start = System.currentTimeMillis();
        Map<String, List<String>> extrasMap = this.extrasMap;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extrasMap;
    }

    /**
     * Returned as stored.
     */
    public String getAdTitle() {
        long start = System.currentTimeMillis();
        String adTitle = this.adTitle;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTitle;
    }

    /**
     * Holds the builder's buildFlavor. getBrandName returns the same field.
     */
    public String getAdCategory() {
        long start = System.currentTimeMillis();
        String adCategory = this.adCategory;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCategory;
    }

    /**
     * A flag separate from debugMode; setting debug through the builder does not change it.
     */
    public boolean isLoggingEnabled() {
        long start = System.currentTimeMillis();
        boolean loggingEnabled = this.loggingEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggingEnabled;
    }

    /**
     * False unless setReportEnabled(true) ran.
     */
    public boolean isReportEnabled() {
        long start = System.currentTimeMillis();
        boolean reportEnabled = this.reportEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportEnabled;
    }

    /**
     * The caller's list reference, or null when never set.
     */
    public List<String> getBlockedIds() {
        long start = System.currentTimeMillis();
        List<String> blockedIds = this.blockedIds;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blockedIds;
    }

    /**
     * 0 unless setWeight ran.
     */
    public int getWeight() {
        long start = System.currentTimeMillis();
        int weight = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * The fallback is the builder's partnerAppSecret. Key type 0 looks up the entry's appId slot.
     * getSeventhAppId forwards here.
     */
    public String resolveDefaultAppSecret() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(defaultAppSecret,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 0 unless setPriority ran.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * The fallback is the builder's productKey, looked up in the appId slot (type 0).
     * getThirdAppId forwards here.
     */
    public String resolveAdKey() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(adKey,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * The fallback is the builder's platformAppKey, looked up in the appKey slot (type 1).
     * getSixthAppKey forwards here.
     */
    public String resolveFallbackAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(fallbackAppKey,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Changes this config in place; the stored value is returned by getCdnHostOverride and copied
     * by toBuilder.
     */
    public void setCdnHostOverride(String cdnHostOverride) {
        long start = System.currentTimeMillis();
        this.cdnHostOverride = cdnHostOverride;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The fallback is the builder's partnerAppKey, looked up in the appKey slot (type 1).
     * getFourthAppKey forwards here.
     */
    public String resolveDefaultAppKey() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(defaultAppKey,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * -1 unless setMaxRetries ran. Example: setMaxRetries(0) gives 0, not -1, because
     * maxRetriesSet is then true.
     */
    public int getMaxRetries() {
        long start = System.currentTimeMillis();
        int maxRetries = this.maxRetries;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetries;
    }

    /**
     * getReportExtra returns the same field.
     */
    public String getExtraParams() {
        long start = System.currentTimeMillis();
        String extraParams = this.extraParams;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraParams;
    }

    /**
     * Replaces the listener on this config only; later getListener calls return the new one.
     */
    public void setListener(ResultCallback3 listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the appId slot and falls back to the cacheEnabled string. getFifteenthAppId
     * forwards here.
     */
    public String resolveCacheEnabled() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(cacheEnabled,
                StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the reward listener in place; getRewardListener returns the new value from then on.
     */
    public void setRewardListener(RewardListener rewardListener) {
        long start = System.currentTimeMillis();
        this.rewardListener = rewardListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Still returns the stored flag, false unless setLegacyMode ran.
     */
    @Deprecated
    public boolean isLegacyMode() {
        long start = System.currentTimeMillis();
        boolean legacyMode = this.legacyMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyMode;
    }

    /**
     * Holds the builder's runMode.
     */
    public String getSecureMode() {
        long start = System.currentTimeMillis();
        String secureMode = this.secureMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secureMode;
    }

    /**
     * Holds the builder's debug. isToastEnabled and isDebugLogEnabled return the same field.
     */
    public boolean isDebugMode() {
        long start = System.currentTimeMillis();
        boolean debugMode = this.debugMode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugMode;
    }

    /**
     * A boolean despite its name; false unless setLoaderClass ran.
     */
    public boolean isLoaderClass() {
        long start = System.currentTimeMillis();
        boolean loaderClass = this.loaderClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderClass;
    }

    /**
     * False unless setCloseDelay(true) ran.
     */
    public boolean isCloseDelay() {
        long start = System.currentTimeMillis();
        boolean closeDelay = this.closeDelay;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeDelay;
    }

    /**
     * Returns the list mapped to key, or null when there is none. It throws NullPointerException
     * only when extrasMap is null, which build() gives only after an explicit setExtrasMap(null).
     */
    public List<String> getExtras(String key) {
        long start = System.currentTimeMillis();
        List<String> list = extrasMap.get(key);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * The builder's checkWorker. getConfigVerifier wraps this same object.
     */
    public Checker getCallback() {
        long start = System.currentTimeMillis();
        Checker callback = this.callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Looks up the appId slot and falls back to feedId. getEleventhAppId forwards here.
     */
    public String resolveFeedId() {
        long start = System.currentTimeMillis();
        String value = resolveAppValue(feedId,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Holds the builder's channel. getChannelName returns it too; manifestChannel is a separate
     * field.
     */
    public String getAdChannel() {
        long start = System.currentTimeMillis();
        String adChannel = this.adChannel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChannel;
    }

    /**
     * Holds the class given to the builder's dispatcherClass or setTemplateClass.
     */
    public Class<? extends JsonEventListener> getTemplateClass() {
        long start = System.currentTimeMillis();
        Class<? extends JsonEventListener> templateClass = this.templateClass;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return templateClass;
    }

    /**
     * Returns whatever setListener last stored on the builder or on this config.
     */
    public ResultCallback3 getListener() {
        long start = System.currentTimeMillis();
        ResultCallback3 listener = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * False unless setPreloadEnabled(true) ran; it has no *Set flag.
     */
    public boolean isPreloadEnabled() {
        long start = System.currentTimeMillis();
        boolean preloadEnabled = this.preloadEnabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049363L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadEnabled;
    }

    /**
     * Null when the builder's context() was never called.
     */
    public Context getContext() {
        return context;
    }

    /**
     * getConfigCode returns the same field.
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Null when no provider was given; isLoggedIn then relies on the stored token alone.
     */
    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    /**
     * Set only through the builder's serverPath, which has no resolve step.
     */
    public String getServerPath() {
        return serverPath;
    }

    /**
     * Separate from adChannel: the builder's manifestChannel and channel write different fields.
     */
    public String getManifestChannel() {
        return manifestChannel;
    }

    /**
     * Returned exactly as the builder's bizCode stored it.
     */
    public String getBizCode() {
        return bizCode;
    }

    /**
     * isDeferredInitDisabled returns the same field.
     */
    public boolean isAutoStart() {
        return autoStart;
    }

    /**
     * False unless the builder's allowedChannel(true) ran.
     */
    public boolean isAllowedChannel() {
        return allowedChannel;
    }

    /**
     * The int from the builder's rootState, 0 when unset.
     */
    public int getRootState() {
        return rootState;
    }

    /**
     * The int from the builder's riskLevel, 0 when unset.
     */
    public int getRiskLevel() {
        return riskLevel;
    }

    /**
     * The builder's list reference, or null.
     */
    public List<String> getCandidateNames() {
        return candidateNames;
    }

    public String getLaunchSource() {
        return launchSource;
    }

    public String getVariant() {
        return variant;
    }

    public String getAltVariant() {
        return altVariant;
    }

    /** The id type the builder took as deviceIdType (0: no stored id, 1: device id, 2: no device id). */
    public int getAdType() {
        // It is 1 when neither deviceIdType nor setAdSourceType was called, because build() then
        // applies initialAdSourceType.
        return adSourceType;
    }

    /** The product id (builder productId). */
    public String getPlacementId() {
        // The stored value with no registry lookup; resolvePlacementId may return an entry's appId
        // instead.
        return placementId;
    }

    /** The app id (builder appId). */
    public String getAppId() {
        // Returns adUnitId without consulting the registry, so it can differ from resolveAdUnitId
        // and getSecondAppId.
        return adUnitId;
    }

    /** The media id (builder mediaId); the device-id lookup runs only when it is set. */
    public String getDescriptionOrDefault() {
        // Returns adDescription as stored, with no default substituted; it is null when mediaId
        // was never called.
        return adDescription;
    }

    /** The app name the ad SDKs are started with. */
    public String getProxyHostValue() {
        // Returns appName, the same field as getAppName.
        return appName;
    }

    /**
     * Delegates to getExtras, so it returns null for an unknown key and throws only when extrasMap
     * is null.
     */
    public List<String> getAdListByKey(String key) {
        return getExtras(key);
    }

    /**
     * Returns cacheKey, the same field as getCacheKey.
     */
    public String getLoaderId() {
        return cacheKey;
    }

    /**
     * Resolves through the appKey slot (type 1), the same as getNinthAppId.
     */
    public String getSplashAppKey() {
        return resolveSplashId();
    }

    /**
     * Returns userId, the same field as getUserId.
     */
    public String getUserIdValue() {
        return userId;
    }

    /**
     * Same result as resolveSdkKey and getTenthAppKey.
     */
    public String resolveBannerKey() {
        return resolveSdkKey();
    }

    /**
     * Same result as resolveFallbackAppId and getSixthAppId.
     */
    public String resolveAppIdFromName() {
        return resolveFallbackAppId();
    }

    /**
     * Same result as resolvePlacementId and getFirstAppId.
     */
    public String resolveAdId() {
        return resolvePlacementId();
    }

    // Ids (and keys) of the ad sources, in the order the source manager registers them.
    public String getFirstAppId() {
        // Each numbered getter forwards to one resolve* method. The Id getters use key type 0,
        // except the ninth, which goes through resolveSplashId with type 1; the AppKey getters use
        // type 1.
        return resolvePlacementId();
    }

    public String getSecondAppId() {
        // Resolves adUnitId through the appId slot, where getAppId returns it raw.
        return resolveAdUnitId();
    }

    public String getThirdAppId() {
        // Resolves the builder's productKey through the appId slot.
        return resolveAdKey();
    }

    public String getFourthAppId() {
        // Resolves the builder's partnerAppId through the appId slot.
        return resolveDefaultAppId();
    }

    public String getFourthAppKey() {
        // Resolves the builder's partnerAppKey through the appKey slot.
        return resolveDefaultAppKey();
    }

    public String getFifthAppId() {
        // Resolves the builder's platformAppSecret through the appId slot.
        return resolveAdSecret();
    }

    public String getSixthAppId() {
        // Resolves the builder's platformAppId through the appId slot.
        return resolveFallbackAppId();
    }

    public String getSixthAppKey() {
        // Resolves the builder's platformAppKey through the appKey slot.
        return resolveFallbackAppKey();
    }

    public String getSeventhAppId() {
        // Resolves the builder's partnerAppSecret through the appId slot.
        return resolveDefaultAppSecret();
    }

    public String getEighthAppId() {
        // Resolves splashTitle through the appId slot.
        return resolveSplashTitle();
    }

    public String getNinthAppId() {
        // Resolves splashId through the appKey slot.
        return resolveSplashId();
    }

    public String getTenthAppId() {
        // Resolves bannerId through the appId slot.
        return resolveBannerId();
    }

    public String getTenthAppKey() {
        // Resolves sdkKey through the appKey slot.
        return resolveSdkKey();
    }

    public String getEleventhAppId() {
        // Resolves feedId through the appId slot.
        return resolveFeedId();
    }

    public String getTwelfthAppId() {
        // Resolves drawId through the appId slot.
        return resolveDrawId();
    }

    public String getFourteenthAppId() {
        // Resolves the builder's appDirName value through the appId slot.
        return resolveCacheName();
    }

    public String getFifteenthAppId() {
        // Resolves the cacheEnabled string through the appId slot.
        return resolveCacheEnabled();
    }

    public String getSixteenthAppId() {
        // Resolves proxyPort through the appId slot.
        return resolveProxyPort();
    }

    public String getSixteenthAppKey() {
        // Resolves the builder's serverHost through the appKey slot.
        return resolveCdnHost();
    }

    // Read through AppBootstrap.getAppSettings().
    /** The app sid the Baidu views are given: the app id. */
    public String getVipExpireTime() {
        // Goes through getAppId, so it returns adUnitId as stored without the registry lookup.
        return getAppId();
    }

    /** The open-platform app id (builder platformAppId). */
    public String getWxAppId() {
        // Returns fallbackAppId raw; resolveFallbackAppId may return a registry value instead.
        return fallbackAppId;
    }

    /**
     * Returns debugMode, so it follows the builder's debug.
     */
    public boolean isToastEnabled() {
        return debugMode;
    }

    /**
     * Returns enabledFlag, the same as isEnabledFlag. No initialization step in this class sets
     * it.
     */
    public boolean checkInitialized() {
        return enabledFlag;
    }

    /**
     * Same field as isOverrideFlag.
     */
    public boolean isOverride() {
        return overrideFlag;
    }

    /** The product id, part of the purchase fingerprint. */
    public String getSettingId() {
        // Returns placementId raw, the same as getPlacementId.
        return placementId;
    }

    /**
     * Same class object as getActivityClass and getLaunchActivityClass.
     */
    public Class<? extends Activity> getTargetActivity() {
        return activityClass;
    }

    // Settings the app did not set through the builder: they stay at their defaults.
    private String token;
    /**
     * Nothing in this class assigns this field or the ones after it up to serviceClass.
     * isAppConfigDisabled, isLocationAllowed, getPositionName and isDisabled return false, and
     * getSerialNumber, getPlatformName and getServiceClass return null.
     */
    private boolean appConfigDisabled;
    private boolean locationAllowed;
    private boolean cleanupEnabled;
    private boolean uploadDisabled;
    private String serialNumber;
    private String platformName;
    private Class<? extends CoreService> serviceClass;

    public boolean isAdsEnabled() {
        // Same field as isAdEnabled.
        return adEnabled;
    }

    /** Started at once (builder autoStart), so not deferred. */
    public boolean isDeferredInitDisabled() {
        // Returns autoStart itself, so autoStart(true) on the builder makes this true.
        return autoStart;
    }

    public boolean getPositionName() {
        // Returns the boolean cleanupEnabled, which stays false because nothing assigns it.
        return cleanupEnabled;
    }

    public boolean isDisabled() {
        // Returns uploadDisabled, which stays false.
        return uploadDisabled;
    }

    public boolean isAppConfigDisabled() {
        // Returns false, as no code here assigns the field.
        return appConfigDisabled;
    }

    public boolean isLocationAllowed() {
        // Returns false, as no code here assigns the field.
        return locationAllowed;
    }

    public boolean isDebugLogEnabled() {
        // Same field as isDebugMode and isToastEnabled.
        return debugMode;
    }

    public String getAppVersion() {
        // Same field as getAdVersion and getSdkVersion: the builder's versionName.
        return adVersion;
    }

    public String getSdkVersion() {
        // Returns the same adVersion as getAppVersion; the two are never different.
        return adVersion;
    }

    public String getChannelName() {
        // Returns adChannel (the builder's channel), not manifestChannel.
        return adChannel;
    }

    /** The build flavour (builder buildFlavor). */
    public String getBrandName() {
        // Returns adCategory, set through buildFlavor.
        return adCategory;
    }

    public String getPlatformName() {
        // Returns null, as no code here assigns platformName.
        return platformName;
    }

    public String getSerialNumber() {
        // Returns null, as no code here assigns serialNumber.
        return serialNumber;
    }

    /** The version code (builder versionCode). */
    public int getConfigCode() {
        // Same field as getVersionCode.
        return versionCode;
    }

    public String getOaid() {
        // Asked of DeviceInfoHelper on each call with the stored context, which is null when the
        // builder never received one; the result is not cached here.
        return DeviceInfoHelper.getOaidValue(context);
    }

    public String getSessionId() {
        // Comes from the static EventReporter4, so it does not depend on this config.
        return EventReporter4.getSessionId();
    }

    public Class<? extends CoreService> getServiceClass() {
        // Returns null, as no code here assigns serviceClass.
        return serviceClass;
    }

    public String getReportExtra() {
        // Same field as getExtraParams.
        return extraParams;
    }

    public Class<? extends Activity> getLaunchActivityClass() {
        // Same class object as getActivityClass.
        return activityClass;
    }

    public void setToken(String token) {
        // A non-empty token makes isLoggedIn true without asking the provider. Setting null or ""
        // hands the decision back to tokenProvider.
        this.token = token;
    }

    /** Logged in when a user token is kept or the token provider gives one. */
    public boolean isLoggedIn() {
        // The stored token takes precedence. The provider is asked only when the token is null or
        // empty, and then once per call.
        if (!TextUtils.isEmpty(token)) {
            return true;
        }
        // With no provider the answer is false. A provider that returns null or "" also gives
        // false.
        return tokenProvider != null && !TextUtils.isEmpty(tokenProvider.getToken());
    }

    /**
     * Written only by setActive. toBuilder does not carry it, so a derived config starts with
     * false.
     */
    private boolean active;

    /** The check worker (builder checkWorker) as the login manager's verifier; null when none is set. */
    public ConfigVerifier getConfigVerifier() {
        // The checker is read once. A null callback gives null rather than a verifier that does
        // nothing, so callers must test the result.
        Checker checker = callback;
        // The method reference binds this particular Checker, so each call returns a new
        // ConfigVerifier whose single method forwards to performCheck.
        return checker == null ? null : checker::performCheck;
    }

    /** Marked active once the ad layer has started (AdSlotController). */
    public void setActive(boolean active) {
        // Written in place on this config only.
        this.active = active;
    }

    /**
     * Each setter returns this so calls chain. One builder can build several configs; any list,
     * map or array set on it is shared by all of them, though an unset extras map gives each build
     * its own.
     */
    public static class Builder {
        private int adSourceType;
        /**
         * Each *Set flag records that its setter ran, so build() can tell an explicit 0, false or
         * null from a field never touched and apply the static default only to the latter.
         * Example: setCacheOnly(false) raises cacheOnlySet and keeps false; without the call
         * cacheOnly becomes true.
         */
        private boolean adSourceTypeSet;
        private boolean adEnabled;
        private String appName;
        private String placementId;
        private String adUnitId;
        private String adKey;
        private String adSecret;
        private String adTitle;
        private String adDescription;
        private String adCategory;
        private String cdnHostOverride;
        private String adVendor;
        private String adChannel;
        private String adRegion;
        private String adLanguage;
        private int timeoutSeconds;
        private int retryCount;
        private String packageName;
        private String adVersion;
        private AppBootstrap.Callback2 adPolicy;
        private String defaultAppId;
        private String defaultAppKey;
        private String defaultAppSecret;
        private String fallbackAppId;
        private String fallbackAppKey;
        private String extraParams;
        private String splashTitle;
        private String splashId;
        private String bannerId;
        private String sdkKey;
        private boolean rewardId;
        /**
         * Raised by setRewardId; when it is false build() uses true for rewardId.
         */
        private boolean rewardIdSet;
        private String interstitialKey;
        /**
         * Lets build() keep an explicit setInterstitialKey(null) as null, while an unset key gets
         * the StringDecoder default.
         */
        private boolean interstitialKeySet;
        private String interstitialId;
        /**
         * Same role for interstitialId: explicit null is kept, unset gets the StringDecoder
         * default.
         */
        private boolean interstitialIdSet;
        private List<String> testDeviceIds;
        private boolean debugMode;
        private boolean loggingEnabled;
        private String fullscreenId;
        private String nativeId;
        private String feedId;
        private String drawId;
        private String cacheKey;
        private String cacheName;
        private String cacheEnabled;
        private boolean preloadEnabled;
        private boolean autoRefresh;
        /**
         * Raised by setAutoRefresh; otherwise build() uses false.
         */
        private boolean autoRefreshSet;
        private boolean legacyMode;
        /**
         * Raised by the deprecated setLegacyMode; otherwise build() uses false.
         */
        private boolean legacyModeSet;
        private String customUserAgent;
        private String secureMode;
        private String proxyHost;
        private String proxyPort;
        private String cdnHost;
        private boolean testMode;
        private boolean sandboxMode;
        /**
         * Raised by setSandboxMode; otherwise build() uses false.
         */
        private boolean sandboxModeSet;
        private int maxRetries;
        /**
         * Raised by setMaxRetries; otherwise build() uses -1.
         */
        private boolean maxRetriesSet;
        private boolean reportEnabled;
        /**
         * Raised by setReportEnabled; otherwise build() uses false.
         */
        private boolean reportEnabledSet;
        private boolean trackingEnabled;
        /**
         * Raised by setTrackingEnabled; otherwise build() uses false.
         */
        private boolean trackingEnabledSet;
        private String showCloseButton;
        private boolean closeDelay;
        /**
         * Raised by setCloseDelay; otherwise build() uses false.
         */
        private boolean closeDelaySet;
        private Class<? extends JsonEventListener> templateClass;
        private Class<? extends AdHandler> handlerClass;
        private ResultCallback3 listener;
        private RewardListener rewardListener;
        private Class<? extends Activity> activityClass;
        private Checker callback;
        private String userId;
        private String userAgent;
        private boolean loaderClass;
        /**
         * Raised by setLoaderClass; otherwise build() uses false.
         */
        private boolean loaderClassSet;
        private LogConfigE[] logConfigs;
        /**
         * Raised by setLogConfigs or logConfigs, even for null; otherwise build() uses
         * defaultLogConfigs' null.
         */
        private boolean logConfigsSet;
        private boolean enabledFlag;
        private int priority;
        /**
         * Raised by setPriority; otherwise build() uses 0.
         */
        private boolean prioritySet;
        private List<String> blockedIds;
        private int weight;
        /**
         * Raised by setWeight; otherwise build() uses 0.
         */
        private boolean weightSet;
        private SignedParams loaderConfig;
        private boolean cacheOnly;
        /**
         * Raised by setCacheOnly; otherwise build() uses true.
         */
        private boolean cacheOnlySet;
        private boolean serverFlag;
        /**
         * Raised by setServerFlag; otherwise build() uses false.
         */
        private boolean serverFlagSet;
        private boolean overrideFlag;
        /**
         * Raised by setOverrideFlag; otherwise build() uses false.
         */
        private boolean overrideFlagSet;
        private Map<String, List<String>> extrasMap;
        /**
         * Raised by setExtrasMap, even for null. An explicit null is then kept, and getExtras on
         * the built config throws.
         */
        private boolean extrasMapSet;
        /**
         * These fourteen fields have no constructor parameter and no *Set flag. build() copies
         * them onto the new config after construction, so unset ones keep Java's zero values.
         */
        private Context context;
        private int versionCode;
        private TokenProvider tokenProvider;
        private String serverPath;
        private String manifestChannel;
        private String bizCode;
        private boolean autoStart;
        private boolean allowedChannel;
        private int rootState;
        private int riskLevel;
        private List<String> candidateNames;
        private String launchSource;
        private String variant;
        private String altVariant;

        // The names the app's config manager builds with.
        public Builder context(Context context) {
            // Stored with no copy or check. A builder never given a context yields a config whose
            // getContext returns null.
            this.context = context;
            return this;
        }

        public Builder deviceIdType(int deviceIdType) {
            // Goes through setAdSourceType, so adSourceTypeSet is raised and the default 1 is not
            // applied. deviceIdType(0) really yields 0.
            return setAdSourceType(deviceIdType);
        }

        public Builder productId(String productId) {
            // Writes placementId, which resolvePlacementId, getPlacementId and getSettingId read.
            return setPlacementId(productId);
        }

        public Builder productKey(String productKey) {
            // Writes adKey, read back through resolveAdKey.
            return setAdKey(productKey);
        }

        public Builder appId(String appId) {
            // Writes adUnitId, which getAppId returns raw and resolveAdUnitId resolves.
            return setAdUnitId(appId);
        }

        public Builder mediaId(String mediaId) {
            // Writes adDescription, returned by getDescriptionOrDefault.
            return setAdDescription(mediaId);
        }

        public Builder runMode(String runMode) {
            // Writes secureMode, returned by getSecureMode.
            return setSecureMode(runMode);
        }

        public Builder appDirName(String appDirName) {
            // Writes cacheName, which resolveCacheName resolves through the appId slot.
            return setCacheName(appDirName);
        }

        public Builder channel(String channel) {
            // Writes adChannel, read by getAdChannel and getChannelName.
            return setAdChannel(channel);
        }

        public Builder buildFlavor(String buildFlavor) {
            // Writes adCategory, read by getAdCategory and getBrandName.
            return setAdCategory(buildFlavor);
        }

        public Builder versionCode(int versionCode) {
            // Stored directly; build() copies it, and getVersionCode and getConfigCode return it.
            this.versionCode = versionCode;
            return this;
        }

        public Builder applicationId(String applicationId) {
            // Writes packageName, read by getPackageName.
            return setPackageName(applicationId);
        }

        public Builder appName(String appName) {
            // Writes appName, read by getAppName and getProxyHostValue.
            return setAppName(appName);
        }

        public Builder tokenProvider(TokenProvider tokenProvider) {
            // Stored as is; isLoggedIn calls it on the built config.
            this.tokenProvider = tokenProvider;
            return this;
        }

        public Builder partnerAppId(String partnerAppId) {
            // Writes defaultAppId, resolved through the appId slot.
            return setDefaultAppId(partnerAppId);
        }

        public Builder partnerAppKey(String partnerAppKey) {
            // Writes defaultAppKey, resolved through the appKey slot.
            return setDefaultAppKey(partnerAppKey);
        }

        public Builder partnerAppSecret(String partnerAppSecret) {
            // Writes defaultAppSecret, which resolveDefaultAppSecret looks up through the appId
            // slot.
            return setDefaultAppSecret(partnerAppSecret);
        }

        public Builder platformAppId(String platformAppId) {
            // Writes fallbackAppId, which getWxAppId returns raw and resolveFallbackAppId
            // resolves.
            return setFallbackAppId(platformAppId);
        }

        public Builder platformAppKey(String platformAppKey) {
            // Writes fallbackAppKey, resolved through the appKey slot.
            return setFallbackAppKey(platformAppKey);
        }

        public Builder platformAppSecret(String platformAppSecret) {
            // Writes adSecret, not defaultAppSecret; the two platform and partner secrets live in
            // different fields.
            return setAdSecret(platformAppSecret);
        }

        public Builder serverHost(String serverHost) {
            // Writes cdnHost, resolved by resolveCdnHost through the appKey slot. cdnHostOverride
            // is a separate field.
            return setCdnHost(serverHost);
        }

        public Builder serverPath(String serverPath) {
            // Stored directly and copied by build(); there is no set* twin.
            this.serverPath = serverPath;
            return this;
        }

        public Builder manifestChannel(String manifestChannel) {
            // Kept apart from channel, which writes adChannel.
            this.manifestChannel = manifestChannel;
            return this;
        }

        public Builder versionName(String versionName) {
            // Writes adVersion, the field behind getAdVersion, getAppVersion and getSdkVersion.
            return setAdVersion(versionName);
        }

        public Builder bizCode(String bizCode) {
            // Stored directly and copied by build().
            this.bizCode = bizCode;
            return this;
        }

        public Builder extraParams(String extraParams) {
            // Writes extraParams, read by getExtraParams and getReportExtra.
            return setExtraParams(extraParams);
        }

        public Builder debug(boolean debug) {
            // Writes debugMode. It has no *Set flag, so the value defaults to false.
            return setDebugMode(debug);
        }

        public Builder autoStart(boolean autoStart) {
            // Stored directly. isAutoStart and isDeferredInitDisabled both return it.
            this.autoStart = autoStart;
            return this;
        }

        public Builder dispatcherClass(Class<? extends JsonEventListener> dispatcherClass) {
            // Writes templateClass, read by getTemplateClass.
            return setTemplateClass(dispatcherClass);
        }

        public Builder allowedChannel(boolean allowedChannel) {
            // Stored directly; it is false unless this is called with true.
            this.allowedChannel = allowedChannel;
            return this;
        }

        public Builder rootState(int rootState) {
            // Stored directly; it is 0 unless called.
            this.rootState = rootState;
            return this;
        }

        public Builder riskLevel(int riskLevel) {
            // Stored directly; it is 0 unless called.
            this.riskLevel = riskLevel;
            return this;
        }

        public Builder candidateNames(List<String> candidateNames) {
            // Keeps the caller's list reference.
            this.candidateNames = candidateNames;
            return this;
        }

        public Builder checkWorker(Checker checkWorker) {
            // Writes callback, which getConfigVerifier later wraps.
            return setCallback(checkWorker);
        }

        public Builder launchSource(String launchSource) {
            // Stored directly and copied by build().
            this.launchSource = launchSource;
            return this;
        }

        public Builder variant(String variant) {
            // Stored directly and copied by build().
            this.variant = variant;
            return this;
        }

        public Builder altVariant(String altVariant) {
            // Stored directly and copied by build().
            this.altVariant = altVariant;
            return this;
        }

        public Builder logConfigs(LogConfigE[] logConfigs) {
            // Goes through setLogConfigs, so logConfigsSet is raised even for a null array.
            return setLogConfigs(logConfigs);
        }

        public Builder setAdVersion(String adVersion) {
            // Like every plain setter, it stores the value and returns this. Its timing branch has
            // no effect on either.
            long start = System.currentTimeMillis();
            this.adVersion = adVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTemplateClass(Class<? extends JsonEventListener> templateClass) {
            long start = System.currentTimeMillis();
            this.templateClass = templateClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setSandboxMode(boolean sandboxMode) {
            long start = System.currentTimeMillis();
            this.sandboxMode = sandboxMode;
            // Marks sandboxMode as chosen, so build() keeps false when false is passed.
            sandboxModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            // Marks priority as chosen, so an explicit 0 is kept.
            prioritySet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCacheOnly(boolean cacheOnly) {
            long start = System.currentTimeMillis();
            this.cacheOnly = cacheOnly;
            // Marks cacheOnly as chosen; this is the only way to get false, because the default is
            // true.
            cacheOnlySet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setHandlerClass(Class<? extends AdHandler> handlerClass) {
            long start = System.currentTimeMillis();
            this.handlerClass = handlerClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTrackingEnabled(boolean trackingEnabled) {
            long start = System.currentTimeMillis();
            this.trackingEnabled = trackingEnabled;
            // Marks trackingEnabled as chosen.
            trackingEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            long start = System.currentTimeMillis();
            // Keeps the caller's list, not a copy.
            this.testDeviceIds = testDeviceIds;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFallbackAppId(String fallbackAppId) {
            long start = System.currentTimeMillis();
            this.fallbackAppId = fallbackAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            long start = System.currentTimeMillis();
            this.userAgent = userAgent;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setSdkKey(String sdkKey) {
            long start = System.currentTimeMillis();
            this.sdkKey = sdkKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCallback(Checker callback) {
            long start = System.currentTimeMillis();
            // Stores the Checker that getConfigVerifier later binds.
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setLoaderConfig(SignedParams loaderConfig) {
            long start = System.currentTimeMillis();
            this.loaderConfig = loaderConfig;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdDescription(String adDescription) {
            long start = System.currentTimeMillis();
            this.adDescription = adDescription;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setPreloadEnabled(boolean preloadEnabled) {
            long start = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setDrawId(String drawId) {
            long start = System.currentTimeMillis();
            this.drawId = drawId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            long start = System.currentTimeMillis();
            this.adUnitId = adUnitId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setBlockedIds(List<String> blockedIds) {
            long start = System.currentTimeMillis();
            // Keeps the caller's list reference.
            this.blockedIds = blockedIds;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setExtrasMap(Map<String, List<String>> extrasMap) {
            long start = System.currentTimeMillis();
            // Keeps the caller's map itself. Later changes to it by the caller show in the built
            // config.
            this.extrasMap = extrasMap;
            // Raised even for null, so build() does not replace null with an empty map.
            extrasMapSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            long start = System.currentTimeMillis();
            this.maxRetries = maxRetries;
            // Marks maxRetries as chosen, so build() skips the -1 default.
            maxRetriesSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setReportEnabled(boolean reportEnabled) {
            long start = System.currentTimeMillis();
            this.reportEnabled = reportEnabled;
            // Marks reportEnabled as chosen.
            reportEnabledSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setShowCloseButton(String showCloseButton) {
            long start = System.currentTimeMillis();
            this.showCloseButton = showCloseButton;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCacheName(String cacheName) {
            long start = System.currentTimeMillis();
            this.cacheName = cacheName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setNativeId(String nativeId) {
            long start = System.currentTimeMillis();
            this.nativeId = nativeId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            long start = System.currentTimeMillis();
            this.debugMode = debugMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdRegion(String adRegion) {
            long start = System.currentTimeMillis();
            this.adRegion = adRegion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        @Deprecated
        public Builder setLegacyMode(boolean legacyMode) {
            long start = System.currentTimeMillis();
            this.legacyMode = legacyMode;
            // Marks legacyMode as chosen.
            legacyModeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setListener(ResultCallback3 listener) {
            long start = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setRewardId(boolean rewardId) {
            long start = System.currentTimeMillis();
            this.rewardId = rewardId;
            // Marks rewardId as chosen; without it build() uses true.
            rewardIdSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setExtraParams(String extraParams) {
            long start = System.currentTimeMillis();
            this.extraParams = extraParams;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdSourceType(int adSourceType) {
            long start = System.currentTimeMillis();
            this.adSourceType = adSourceType;
            // Marks adSourceType as chosen; without it build() uses 1.
            adSourceTypeSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFullscreenId(String fullscreenId) {
            long start = System.currentTimeMillis();
            this.fullscreenId = fullscreenId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setInterstitialId(String interstitialId) {
            long start = System.currentTimeMillis();
            this.interstitialId = interstitialId;
            // Raised even when interstitialId is null, so the explicit null survives build().
            interstitialIdSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setProxyPort(String proxyPort) {
            long start = System.currentTimeMillis();
            this.proxyPort = proxyPort;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long start = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAutoRefresh(boolean autoRefresh) {
            long start = System.currentTimeMillis();
            this.autoRefresh = autoRefresh;
            // Marks autoRefresh as chosen.
            autoRefreshSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setServerFlag(boolean serverFlag) {
            long start = System.currentTimeMillis();
            this.serverFlag = serverFlag;
            // Marks serverFlag as chosen.
            serverFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setSplashId(String splashId) {
            long start = System.currentTimeMillis();
            this.splashId = splashId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            long start = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setLoaderClass(boolean loaderClass) {
            long start = System.currentTimeMillis();
            this.loaderClass = loaderClass;
            // Marks loaderClass as chosen.
            loaderClassSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setLoggingEnabled(boolean loggingEnabled) {
            long start = System.currentTimeMillis();
            this.loggingEnabled = loggingEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCloseDelay(boolean closeDelay) {
            long start = System.currentTimeMillis();
            this.closeDelay = closeDelay;
            // Marks closeDelay as chosen.
            closeDelaySet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCustomUserAgent(String customUserAgent) {
            long start = System.currentTimeMillis();
            this.customUserAgent = customUserAgent;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdEnabled(boolean adEnabled) {
            long start = System.currentTimeMillis();
            this.adEnabled = adEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFeedId(String feedId) {
            long start = System.currentTimeMillis();
            this.feedId = feedId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCdnHost(String cdnHost) {
            long start = System.currentTimeMillis();
            this.cdnHost = cdnHost;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setInterstitialKey(String interstitialKey) {
            long start = System.currentTimeMillis();
            this.interstitialKey = interstitialKey;
            // Raised even when interstitialKey is null, so the explicit null survives build().
            interstitialKeySet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setDefaultAppId(String defaultAppId) {
            long start = System.currentTimeMillis();
            this.defaultAppId = defaultAppId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCdnHostOverride(String cdnHostOverride) {
            long start = System.currentTimeMillis();
            this.cdnHostOverride = cdnHostOverride;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdVendor(String adVendor) {
            long start = System.currentTimeMillis();
            this.adVendor = adVendor;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCacheEnabled(String cacheEnabled) {
            long start = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdTitle(String adTitle) {
            long start = System.currentTimeMillis();
            this.adTitle = adTitle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            long start = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public AdConfig2 build() {
            long start = System.currentTimeMillis();
            // Resolves the nineteen flagged fields first. Each takes the builder value only when
            // its setter ran and the static default otherwise.
            int adSourceType = !adSourceTypeSet ? AdConfig2.defaultAdSourceType() : this.adSourceType;
            boolean rewardId = !rewardIdSet ? AdConfig2.defaultRewardId() : this.rewardId;
            String interstitialKey = !interstitialKeySet ? AdConfig2.defaultInterstitialKey() : this.interstitialKey;
            String interstitialId = !interstitialIdSet ? AdConfig2.defaultInterstitialId() : this.interstitialId;
            boolean autoRefresh = !autoRefreshSet ? AdConfig2.defaultAutoRefresh() : this.autoRefresh;
            boolean legacyMode = !legacyModeSet ? AdConfig2.defaultLegacyMode() : this.legacyMode;
            boolean sandboxMode = !sandboxModeSet ? AdConfig2.defaultSandboxMode() : this.sandboxMode;
            // Example: with no setMaxRetries call, maxRetriesSet is false and maxRetries becomes
            // -1; after setMaxRetries(0) it becomes 0.
            int maxRetries = !maxRetriesSet ? AdConfig2.defaultMaxRetries() : this.maxRetries;
            boolean reportEnabled = !reportEnabledSet ? AdConfig2.defaultReportEnabled() : this.reportEnabled;
            boolean trackingEnabled = !trackingEnabledSet ? AdConfig2.defaultTrackingEnabled() : this.trackingEnabled;
            boolean closeDelay = !closeDelaySet ? AdConfig2.defaultCloseDelay() : this.closeDelay;
            boolean loaderClass = !loaderClassSet ? AdConfig2.defaultLoaderClass() : this.loaderClass;
            LogConfigE[] logConfigs = !logConfigsSet ? AdConfig2.defaultLogConfigs() : this.logConfigs;
            int priority = !prioritySet ? AdConfig2.defaultPriority() : this.priority;
            int weight = !weightSet ? AdConfig2.defaultWeight() : this.weight;
            boolean cacheOnly = !cacheOnlySet ? AdConfig2.defaultCacheOnly() : this.cacheOnly;
            boolean serverFlag = !serverFlagSet ? AdConfig2.defaultServerFlag() : this.serverFlag;
            boolean overrideFlag = !overrideFlagSet ? AdConfig2.defaultOverrideFlag() : this.overrideFlag;
            // A new empty map each time the flag is unset, so repeated build() calls without
            // setExtrasMap never share one.
            Map extrasMap = !extrasMapSet ? AdConfig2.defaultExtrasMap() : this.extrasMap;
            // The locals above shadow builder fields of the same name, so the resolved values go
            // into the constructor. Unflagged fields such as adEnabled are read straight from the
            // builder.
            AdConfig2 config = new AdConfig2(adSourceType, adEnabled, appName, placementId, adUnitId, adKey,
                    adSecret, adTitle, adDescription, adCategory, cdnHostOverride, adVendor, adChannel, adRegion,
                    adLanguage, timeoutSeconds, retryCount, packageName, adVersion, adPolicy, defaultAppId,
                    defaultAppKey, defaultAppSecret, fallbackAppId, fallbackAppKey, extraParams, splashTitle,
                    splashId, bannerId, sdkKey, rewardId, interstitialKey, interstitialId, testDeviceIds, debugMode,
                    loggingEnabled, fullscreenId, nativeId, feedId, drawId, cacheKey, cacheName, cacheEnabled,
                    preloadEnabled, autoRefresh, legacyMode, customUserAgent, secureMode, proxyHost, proxyPort,
                    cdnHost, testMode, sandboxMode, maxRetries, reportEnabled, trackingEnabled, showCloseButton,
                    closeDelay, templateClass, handlerClass, listener, rewardListener, activityClass, callback,
                    userId, userAgent, loaderClass, logConfigs, enabledFlag, priority, blockedIds, weight,
                    loaderConfig, cacheOnly, serverFlag, overrideFlag, extrasMap);
            // The constructor has no parameters for these fourteen fields, so they are written
            // straight into the new object's private fields, which Builder may reach as a nested
            // class. Leaving out a line here leaves that field at its zero value with no compile
            // error.
            config.context = context;
            config.versionCode = versionCode;
            config.tokenProvider = tokenProvider;
            config.serverPath = serverPath;
            config.manifestChannel = manifestChannel;
            config.bizCode = bizCode;
            config.autoStart = autoStart;
            config.allowedChannel = allowedChannel;
            config.rootState = rootState;
            config.riskLevel = riskLevel;
            config.candidateNames = candidateNames;
            config.launchSource = launchSource;
            config.variant = variant;
            config.altVariant = altVariant;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            // The builder is not reset, so calling build() again returns another config from the
            // same state.
            return config;
        }

        public Builder setRewardListener(RewardListener rewardListener) {
            long start = System.currentTimeMillis();
            this.rewardListener = rewardListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdChannel(String adChannel) {
            long start = System.currentTimeMillis();
            this.adChannel = adChannel;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            long start = System.currentTimeMillis();
            this.testMode = testMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long start = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdPolicy(AppBootstrap.Callback2 adPolicy) {
            long start = System.currentTimeMillis();
            this.adPolicy = adPolicy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setBannerId(String bannerId) {
            long start = System.currentTimeMillis();
            this.bannerId = bannerId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Stored with no *Set flag, so enabledFlag defaults to false.
         */
        public Builder setEnabledFlag(boolean enabledFlag) {
            long start = System.currentTimeMillis();
            this.enabledFlag = enabledFlag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setDefaultAppSecret(String defaultAppSecret) {
            long start = System.currentTimeMillis();
            this.defaultAppSecret = defaultAppSecret;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdKey(String adKey) {
            long start = System.currentTimeMillis();
            this.adKey = adKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdSecret(String adSecret) {
            long start = System.currentTimeMillis();
            this.adSecret = adSecret;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setUserId(String userId) {
            long start = System.currentTimeMillis();
            this.userId = userId;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdCategory(String adCategory) {
            long start = System.currentTimeMillis();
            this.adCategory = adCategory;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long start = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            // Raised even for null; an explicit null then stays null.
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setWeight(int weight) {
            long start = System.currentTimeMillis();
            this.weight = weight;
            // Marks weight as chosen, so an explicit 0 is kept.
            weightSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setTimeoutSeconds(int timeoutSeconds) {
            long start = System.currentTimeMillis();
            this.timeoutSeconds = timeoutSeconds;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            long start = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setSplashTitle(String splashTitle) {
            long start = System.currentTimeMillis();
            this.splashTitle = splashTitle;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setOverrideFlag(boolean overrideFlag) {
            long start = System.currentTimeMillis();
            this.overrideFlag = overrideFlag;
            // Marks overrideFlag as chosen.
            overrideFlagSet = true;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAppName(String appName) {
            long start = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setDefaultAppKey(String defaultAppKey) {
            long start = System.currentTimeMillis();
            this.defaultAppKey = defaultAppKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setSecureMode(String secureMode) {
            long start = System.currentTimeMillis();
            this.secureMode = secureMode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setFallbackAppKey(String fallbackAppKey) {
            long start = System.currentTimeMillis();
            this.fallbackAppKey = fallbackAppKey;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setAdLanguage(String adLanguage) {
            long start = System.currentTimeMillis();
            this.adLanguage = adLanguage;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setProxyHost(String proxyHost) {
            long start = System.currentTimeMillis();
            this.proxyHost = proxyHost;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        @Override
        public String toString() {
            // Joins a label from StringDecoder with each of the 77 constructor values in
            // declaration order. The *Set flags and the fourteen extra fields are left out.
            long start = System.currentTimeMillis();
            // logConfigs goes through Arrays.deepToString, so the element contents are printed
            // instead of the array's identity, and a null array prints as "null".
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adDescription
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCategory
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cdnHostOverride
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVendor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChannel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRegion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLanguage
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutSeconds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPolicy
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultAppSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bannerId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + interstitialId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testDeviceIds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loggingEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullscreenId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + feedId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + drawId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoRefresh
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + customUserAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secureMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyPort
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cdnHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sandboxMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showCloseButton
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + closeDelay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + templateClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + handlerClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardListener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabledFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + blockedIds
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheOnly
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + serverFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + overrideFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extrasMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241049362L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return s;
        }
    }
}
