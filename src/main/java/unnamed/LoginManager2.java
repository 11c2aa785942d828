/*
 * Keeps one process-wide session state (token, member flag, user type, logged-in flag and an
 * optional member override), loaded from a preference store when the singleton is built and
 * updated by network results. refresh reports device info and parses a ConfigResponse. It waits
 * for ConfigLoader's country code and an optional verifier, then hands the result to
 * onRefreshResult, which updates state, storage, the user service, the waiting LoginCallback2 and
 * the ad sources. requestAppConfig queues ConfigListener callers and serves them through
 * fetchAppConfig or fetchConfig, whose results reach notifyListeners. Boolean guards keep one
 * request of each kind in flight, and trigger events for foreground and permission release work
 * deferred by pendingLogin or the refresh preconditions.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton; most state is plain fields changed from network callbacks and
 * main-thread posts, and the static getX/setX/callX helpers below give the anonymous callbacks
 * access to private members.
 */
public class LoginManager2 {
    /**
     * volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile LoginManager2 instance = null;

    /**
     * Last ConfigResponse parsed by refresh; null until the first refresh response arrives, and
     * mutated in place by the country-code and verifier steps.
     */
    private ConfigResponse config;
    /**
     * Label of the latest result or of the cache; a non-empty value lets requestAppConfig answer
     * from memory without a request.
     */
    private String token;
    public boolean loggedIn;
    private boolean vip;
    /**
     * Time of the last markFetched call; refresh and refreshIfNeeded skip work while the current
     * time formats the same as this one under isSameDay.
     */
    private long lastActiveTime;
    /**
     * In-flight guard for fetchAppConfig; cleared by applyAppConfig or the error listener.
     */
    private boolean fetchingInfo;
    /**
     * In-flight guard for refresh; cleared by onRefreshResult or the refresh error listener.
     */
    private boolean refreshing;
    /**
     * Set only by setEnabled(true); refresh and fetchConfig need it.
     */
    private boolean enabled;
    /**
     * Needed by refresh; set by the constructor's check or by a type 1 or 2 trigger.
     */
    private boolean hasPermission;
    /**
     * Set once by a type 3 or 4 trigger and never cleared in this class; refresh and the
     * foreground-gated fetches need it.
     */
    private boolean inForeground;
    /**
     * Marks a listener request deferred until foreground or enabling; cleared by notifyListeners.
     */
    private boolean pendingLogin;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Single LoginCallback2 waiting for a refresh outcome; a later requestConfig replaces it, and
     * every delivery sets it back to null.
     */
    private LoginCallback2 pendingCallback;
    private boolean requesting;
    /**
     * Failure counters for refresh, fetchAppConfig and fetchConfig; none is reset in this class,
     * so each path retries only on its first failure.
     */
    private int retryCount = 0;
    private PrefsStore storage;

    private int errorCount = 0;
    private int attemptCount = 0;
    /**
     * Makes loadCachedState read the store only once per instance.
     */
    private boolean cacheLoaded;
    /**
     * Set when a logged-in result arrives while the app is in the background, so the next
     * logged-in result in the foreground still fetches the ad config.
     */
    private boolean wasActive;
    public int userType;
    /**
     * When non-null it overrides vip in isVip; null means no override.
     */
    public Boolean vipOverride;
    /**
     * True once a refresh result has been applied; reset on a new day by refresh.
     */
    private boolean configLoaded;
    private HostRequest requestHelper;
    /**
     * Keeps refreshIfNeeded from posting a second midnight refresh while one is waiting.
     */
    private boolean retryScheduled;
    /**
     * Per-device delay in minutes for the midnight refresh, 0 to 9; 0 is also treated as not yet
     * computed.
     */
    private int delayMinutes;
    /**
     * Set by setEnabled(false) and never cleared here; afterwards requests are answered with
     * maxAge -2.
     */
    private boolean loggedOutByUser;

    /**
     * ConfigListeners waiting for the next notifyListeners, which calls each once and then empties
     * the list.
     */
    private List<ConfigListener> pendingListeners;

    private LoginManager2() {
        // From API 29 the permission counts as held without a check; below that, a result of 0
        // (PERMISSION_GRANTED) is needed.
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(AppBootstrap.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            this.hasPermission = true;
        }
        // The store must exist before loadCachedState below, which reads from it.
        this.storage = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A copy-on-write list lets notifyListeners iterate a snapshot even if addListener appends
        // meanwhile.
        this.pendingListeners = new CopyOnWriteArrayList<>();
        this.loadCachedState();
    }

    /**
     * Double-checked locking: the unsynchronized read keeps the common path lock-free, and the
     * second check inside the lock stops two threads from both constructing.
     */
    public static LoginManager2 getInstance() {
        if (instance == null) {
            synchronized (LoginManager2.class) {
                if (instance == null) {
                    instance = new LoginManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Applies a fetchConfig result. Values are cached only when defaultEnabled is false; the
     * ConfigResponse is also passed to queued listeners as a RequestConfig. requesting is cleared
     * last so a new fetchConfig is accepted only after listeners ran.
     */
    private void onConfigResult(final ConfigResponse userInfo, final Boolean vipValue) {
        LogoutManager2.getInstance().handleResponse(userInfo);
        this.markConfigCached();
        this.updateState(userInfo.label, userInfo.defaultEnabled, userInfo.priority, userInfo.retryable, !userInfo.defaultEnabled, vipValue);

        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService != null && userInfo.userConfig != null) {
            userService.applyUserConfig(userInfo.userConfig.info);
        }

        this.notifyListeners(userInfo);
        this.requesting = false;
    }

    /**
     * Copies a result into memory and optionally into storage. Worked case: loggedIn false,
     * retryable true, app in foreground, so the ad config is fetched now and wasActive stays
     * false; in the background wasActive becomes true instead and the fetch waits for the next
     * retryable update in the foreground. An empty token leaves the stored token unchanged, and a
     * null vipValue writes no stored override but still clears the in-memory one.
     */
    private void updateState(String newToken, boolean defaultEnabled, int priority, boolean retryable, boolean needCache, Boolean vipValue) {
        this.token = newToken;
        this.vip = defaultEnabled;

        this.userType = priority;
        if (retryable && (!this.loggedIn || this.wasActive)) {
            if (AppBootstrap.isInBackground()) {
                this.wasActive = true;
            } else {
                AdConfigManager2.getInstance().fetchConfig();
                this.wasActive = false;
            }
        }

        // Assigned after the check above, which has to compare against the previous logged-in
        // value.
        this.loggedIn = retryable;
        this.vipOverride = vipValue;

        if (!TextUtils.isEmpty(newToken) && AppBootstrap.getAppSettings() != null) {
            AppBootstrap.getAppSettings().setToken(newToken);
        }

        // When caching, each value is written under its own decoded key, the same keys
        // loadCachedState reads on the next start.
        if (needCache) {
            if (!TextUtils.isEmpty(newToken)) {
                storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newToken);
            }

            storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultEnabled);
            storage.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);
            storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), retryable);
            if (vipValue != null) {
                storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), vipValue);
            }
        }

    }

    /**
     * Applies a fetchAppConfig result: state (cached only for non-members), the excluded keys,
     * then queued listeners, and finally the fetchingInfo guard is released.
     */
    private void applyAppConfig(RequestConfig appConfig, Boolean vipValue) {
        this.updateState(appConfig.label, appConfig.defaultEnabled, appConfig.priority, appConfig.retryable, !appConfig.defaultEnabled, vipValue);
        ConfigExtras.apply(appConfig.excludedKeys);
        this.notifyListeners(appConfig);
        this.fetchingInfo = false;
    }

    public static void callApplyAppConfig(LoginManager2 loginManager2, RequestConfig appConfig, Boolean vipValue) {
        loginManager2.applyAppConfig(appConfig, vipValue);
    }

    public static void callNotifyListeners(LoginManager2 loginManager2, RequestConfig appConfig) {
        loginManager2.notifyListeners(appConfig);
    }

    /**
     * Clears the deferral first. A successful (maxAge 200) result that is not enabled moves a
     * pending ModeManager out of its pending state. Every queued listener gets the same object
     * once, then the queue is emptied, so later callers must queue again.
     */
    private void notifyListeners(RequestConfig appConfig) {
        pendingLogin = false;
        if (ModeManager.getInstance().isPending() && appConfig.maxAge == 200 && !appConfig.isEnabled()) {
            ModeManager.getInstance().update(false, true);
        }
        List<ConfigListener> listeners = pendingListeners;
        if (listeners != null) {
            for (ConfigListener listener : listeners) {
                listener.onConfig(appConfig);
            }
            pendingListeners.clear();
        }
    }

    /**
     * Formats both times with the decoded pattern in the default time zone and compares the text,
     * so how coarse "same" is depends entirely on that pattern.
     */
    private boolean isSameDay(long now, long last) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String nowDate = format.format(now);
        String lastDate = format.format(last);
        return nowDate.equals(lastDate);
    }

    /**
     * With a verifier, SwitchCallback receives its verdict; without one the config is applied with
     * a null vipValue, which clears any in-memory override but keeps the stored one.
     */
    private void verifyAppConfig(RequestConfig appConfig) {
        if (AppBootstrap.getAppSettings().getConfigVerifier() != null) {
            AppBootstrap.getAppSettings().getConfigVerifier().verify(appConfig, new SwitchCallback(this, appConfig));
        } else {
            this.applyAppConfig(appConfig, null);
        }
    }

    /**
     * Only one fetchConfig runs at a time; a second call while requesting is true does nothing and
     * its listener just waits in the queue.
     */
    private void fetchConfig() {
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        (new ReportClient(AppBootstrap.getApplication().getApplicationContext())).reportDeviceInfo(new ConfigResponseCallback(this), new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                LoginManager2.callReportError(LoginManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // First failure ever: count it and retry at once; requesting must be cleared first
                // or the retry would hit the guard and return. Later failures give queued
                // listeners a maxAge 500 result.
                if (LoginManager2.getAttemptCount(LoginManager2.this) == 0) {
                    LoginManager2.incrementAttemptCount(LoginManager2.this);
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LoginManager2.setRequesting(LoginManager2.this, false);
                    LoginManager2.callFetchConfig(LoginManager2.this);
                } else {
                    RequestConfig appConfig = new RequestConfig();
                    appConfig.maxAge = 500;
                    LoginManager2.callNotifyListeners(LoginManager2.this, appConfig);
                    LoginManager2.setRequesting(LoginManager2.this, false);
                }

            }
        });
    }

    public static ConfigResponse getConfigOf(LoginManager2 obj) {
        return obj.config;
    }

    public static int getErrorCount(LoginManager2 obj) {
        return obj.errorCount;
    }

    /**
     * Post-increment, so the returned value is the count before the increment, as with the other
     * increment helpers.
     */
    public static int incrementErrorCount(LoginManager2 obj) {
        return obj.errorCount++;
    }

    public static int getAttemptCount(LoginManager2 obj) {
        return obj.attemptCount;
    }

    public static int incrementAttemptCount(LoginManager2 obj) {
        return obj.attemptCount++;
    }

    public static ConfigResponse setConfig(LoginManager2 obj, ConfigResponse info) {
        obj.config = info;
        return info;
    }

    public static PrefsStore getStorage(LoginManager2 obj) {
        return obj.storage;
    }

    public static boolean setRefreshing(LoginManager2 obj, boolean val) {
        obj.refreshing = val;
        return val;
    }

    public static int getRetryCount(LoginManager2 obj) {
        return obj.retryCount;
    }

    public static int incrementRetryCount(LoginManager2 obj) {
        return obj.retryCount++;
    }

    public static boolean setRequesting(LoginManager2 obj, boolean val) {
        obj.requesting = val;
        return val;
    }

    public static boolean setFetchingInfo(LoginManager2 obj, boolean val) {
        obj.fetchingInfo = val;
        return val;
    }

    public static LoginCallback2 getPendingCallback(LoginManager2 obj) {
        return obj.pendingCallback;
    }

    public static LoginCallback2 setPendingCallback(LoginManager2 obj, LoginCallback2 callback) {
        obj.pendingCallback = callback;
        return callback;
    }

    /**
     * Applies a refresh result. markFetched starts the same-day window, values are always cached,
     * and the waiting callback is answered once and cleared. refreshing is released before ads are
     * preloaded, and the full response is saved as JSON for offline use by requestConfig.
     */
    private void onRefreshResult(final ConfigResponse userInfo, final Boolean vipValue) {
        // getInstance returns this same singleton, so this marks this object as fetched.
        getInstance().markFetched();
        LogoutManager2.getInstance().handleResponse(userInfo);
        updateState(userInfo.label, userInfo.defaultEnabled, userInfo.priority, userInfo.retryable, true, vipValue);
        this.markConfigCached();
        UserService userService = ModuleRegistry.get(UserService.class);
        if (userService != null && userInfo.userConfig != null) {
            userService.applyUserConfig(userInfo.userConfig.info);
        }

        if (this.pendingCallback != null) {
            this.pendingCallback.onResult(userInfo);
            this.pendingCallback = null;
        }

        this.refreshing = false;
        this.preloadAds();
        this.saveConfig(userInfo);
    }

    /**
     * Serializes the whole response with fastjson under a decoded key; loadCachedConfig parses it
     * back.
     */
    private void saveConfig(final ConfigResponse userInfo) {
        ThreadUtils2.runNow(new Runnable() {
            public void run() {
                LoginManager2.getStorage(LoginManager2.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
            }
        });
    }

    /**
     * An empty or missing value, or any parse exception, gives null, which requestConfig turns
     * into a maxAge -1 result.
     */
    private ConfigResponse loadCachedConfig() {
        try {
            String userInfo = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return TextUtils.isEmpty(userInfo) ? null : JSON.parseObject(userInfo, ConfigResponse.class);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Guarded like fetchConfig by fetchingInfo. On success the parsed config is tagged maxAge 200
     * and reported. It is then verified right away when matchesKnownCode holds; otherwise
     * verification waits until ConfigLoader returns a country code.
     */
    private void fetchAppConfig() {
        if (this.fetchingInfo) {
            return;
        }
        this.fetchingInfo = true;

        (new ReportRequest(AppBootstrap.getApplication().getApplicationContext())).postDeviceInfo(new ResponseCallbacks.SuccessCallback() {
            public void handleResponse(final JSONObject response) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                final RequestConfig appConfig = ConfigParser2.parseAppConfig(response);
                appConfig.maxAge = 200;
                final String token = appConfig.label;
                boolean vip = appConfig.defaultEnabled;
                LoginManager2.callReportConfigResult(LoginManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), token, vip, appConfig.priority, appConfig.retryable);

                if (SafetyChecks.CodeChecks.matchesKnownCode()) {
                    LoginManager2.callVerifyAppConfig(LoginManager2.this, appConfig);
                } else {
                    ConfigLoader.getInstance().fetch(
                            AppBootstrap.getApplication().getApplicationContext(),
                            new ConfigCallback() {
                                @Override
                                public void onLoaded(String countryCode) {
                                    // A non-empty country code marks the config as a member
                                    // config, which also keeps applyAppConfig from caching it.
                                    if (!TextUtils.isEmpty(countryCode)) {
                                        appConfig.defaultEnabled = true;
                                    }
                                    LoginManager2.callVerifyAppConfig(LoginManager2.this, appConfig);
                                }
                            }
                    );

                }

            }

            @Override
            public void onSuccess(Object t) {
                this.handleResponse((JSONObject) t);
            }
        }, new ResponseCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                LoginManager2.callReportError(LoginManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // Same single retry as fetchConfig, counted by errorCount; fetchingInfo is cleared
                // before the retry so the guard lets it through.
                if (LoginManager2.getErrorCount(LoginManager2.this) == 0) {
                    LoginManager2.incrementErrorCount(LoginManager2.this);
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LoginManager2.setFetchingInfo(LoginManager2.this, false);
                    LoginManager2.callFetchAppConfig(LoginManager2.this);
                } else {
                    RequestConfig appConfig = new RequestConfig();
                    appConfig.maxAge = 500;
                    LoginManager2.callNotifyListeners(LoginManager2.this, appConfig);
                    LoginManager2.setFetchingInfo(LoginManager2.this, false);
                }

            }
        });
    }

    /**
     * Members get no ad sources started; without app settings nothing starts either.
     */
    private void preloadAds() {
        if (this.isVip()) {
            return;
        }
        if (AppBootstrap.getAppSettings() != null) {
            AdSourceManager.getInstance(AppBootstrap.getAppSettings()).startAll();
        }
    }

    public static void callFetchAppConfig(LoginManager2 obj) {
        obj.fetchAppConfig();
    }

    public static void callFetchConfig(LoginManager2 obj) {
        obj.fetchConfig();
    }

    public static void callVerifyAppConfig(LoginManager2 obj, RequestConfig appConfig) {
        obj.verifyAppConfig(appConfig);
    }

    public static void callOnConfigResult(LoginManager2 obj, ConfigResponse info, Boolean vipValue) {
        obj.onConfigResult(info, vipValue);
    }

    public static void callOnRefreshResult(LoginManager2 obj, ConfigResponse info, Boolean vipValue) {
        obj.onRefreshResult(info, vipValue);
    }

    public static void callReportError(LoginManager2 obj, String stage, String message) {
        obj.reportError(stage, message);
    }

    public static void callReportConfigResult(LoginManager2 obj, String about, String token, boolean vip, int priority, boolean retryable) {
        obj.reportConfigResult(about, token, vip, priority, retryable);
    }

    /**
     * Writes true under a decoded key; isStoredFlagSet reads it back with a default of false.
     */
    private void markConfigCached() {
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Reads the stored state once, but pushes the token to app settings on every call.
     */
    public void loadCachedState() {
        if (!this.cacheLoaded) {
            String savedToken = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Default true: with nothing stored yet the user counts as a member until a result
            // says otherwise.
            boolean savedVip = this.storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.token = savedToken;
            this.vip = savedVip;
            this.userType = this.storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loggedIn = this.storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The override is read only when its key exists, so a missing key leaves vipOverride
            // null and isVip falls back to vip.
            if (this.storage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.vipOverride = this.storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            this.cacheLoaded = true;
        }

        if (!TextUtils.isEmpty(this.token) && AppBootstrap.getAppSettings() != null) {
            AppBootstrap.getAppSettings().setToken(this.token);
        }

    }

    /**
     * Example: vip false with vipOverride true gives true; with vipOverride null it gives false.
     */
    public boolean isVip() {
        return this.vipOverride != null ? this.vipOverride : this.vip;
    }

    /** Whether the ad layer stays off for this user: a member (preloadAds starts no ad SDK for one either). */
    public boolean isDisabled() {
        return isVip();
    }

    /**
     * Builds a JSON payload of stage and message, using a decoded fallback when message is null. A
     * JSONException is only printed, and whatever was already put is still logged and sent to
     * analytics.
     */
    private void reportError(String stage, String message) {
        JSONObject var4 = new JSONObject();

        try {
            var4.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stage);
            String var3 = message == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
            var4.put(StringDecoder.decode(new byte[]{}, new byte[]{}), var3);
        } catch (JSONException var5) {
            var5.printStackTrace();
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + var4.toString());
        AnalyticsReporter2.getInstance(AppBootstrap.getApplication()).report(StringDecoder.decode(new byte[]{}, new byte[]{}), var4);
    }

    /**
     * Callers tell outcomes apart by maxAge: the loaded config when already fetched, -1 when
     * offline, -2 after logout, 500 after failed retries. Otherwise the callback is stored and
     * answered later by refresh.
     */
    public void requestConfig(int type, LoginCallback2 callback) {
        if (this.configLoaded) {
            // configLoaded is set only after config has been assigned, so this returns the config
            // from the last successful refresh.
            callback.onResult(this.config);
        } else {
            if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
                ConfigResponse cached = loadCachedConfig();
                if (cached == null) {
                    cached = new ConfigResponse();
                    cached.maxAge = -1;
                }
                callback.onResult(cached);
                return;
            }
            if (this.loggedOutByUser) {
                ConfigResponse response = new ConfigResponse();
                response.maxAge = -2;
                callback.onResult(response);
                return;
            }
            this.pendingCallback = callback;
            trigger(type);
        }
    }

    /**
     * Posting to the main thread makes handleTrigger's flag changes happen on one thread.
     */
    public void trigger(final int type) {
        ThreadUtils2.runOnMain(new Runnable() {
            public void run() {
                LoginManager2.this.handleTrigger(type);
            }
        });
    }

    /**
     * Types 1 and 2 grant the permission flag once and refresh; types 3 and 4 mark the foreground
     * once, start a deferred listener fetch (app-config mode, or config mode when enabled), then
     * refresh. A repeated trigger and any other type do nothing.
     */
    private void handleTrigger(int type) {
        if (type != 1 && type != 2) {
            if (type == 3 || type == 4) {
                if (!this.inForeground) {
                    this.inForeground = true;
                    if (this.pendingLogin) {
                        if (ModeManager.getInstance().usesAppConfig()) {
                            this.fetchAppConfig();
                        } else if (this.enabled) {
                            this.fetchConfig();
                        }
                    }
                    this.refresh();
                }
            }
        } else if (!this.hasPermission) {
            this.hasPermission = true;
            this.refresh();
        }

    }

    /**
     * Same pattern as reportError: fields are put one by one, an exception is printed, and the
     * partial payload is still logged and reported.
     */
    private void reportConfigResult(String about, String token, boolean vip, int priority, boolean retryable) {
        JSONObject var3 = new JSONObject();

        try {
            var3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), about);
            var3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            var3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            var3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
            var3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);
            var3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryable);
        } catch (JSONException var4) {
            var4.printStackTrace();
        }

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + var3.toString());
        AnalyticsReporter2.getInstance(AppBootstrap.getApplication()).report(StringDecoder.decode(new byte[]{}, new byte[]{}), var3);
    }

    /**
     * Runs at most one refresh at a time and at most once per isSameDay window; a new window
     * clears configLoaded so the request goes out. Without enabled, permission and foreground it
     * returns without answering, and the pending callback waits for a later refresh.
     */
    public void refresh() {
        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.refreshing) {
            return;
        }
        if (this.configLoaded) {
            if (isSameDay(System.currentTimeMillis(), this.lastActiveTime)) {
                return;
            }
            this.configLoaded = false;
        }
        if (this.enabled && this.hasPermission && this.inForeground) {
            this.refreshing = true;
            (new ReportClient(AppBootstrap.getApplication().getApplicationContext())).reportDeviceInfo(new ResponseCallbacks.SuccessCallback() {
                // Runs after ConfigLoader answers. A non-empty country code makes the config a
                // member config, and the verifier's verdict is stored on it and passed as vipValue
                // on the main thread. The result is logged right after verification starts, which
                // can be before onRefreshResult runs.
                private void handleLoaderResult(String countryCode) {
                    if (!TextUtils.isEmpty(countryCode)) {
                        LoginManager2.getConfigOf(LoginManager2.this).defaultEnabled = true;
                    }
                    if (AppBootstrap.getAppSettings().getConfigVerifier() != null) {
                        AppBootstrap.getAppSettings().getConfigVerifier().verify(LoginManager2.getConfigOf(LoginManager2.this), new ConfigVerifier.Callback() {
                            @Override
                            public void onResult(final boolean verified) {
                                LoginManager2.getConfigOf(LoginManager2.this).verified = verified;
                                ThreadUtils2.runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoginManager2 manager = LoginManager2.this;
                                        LoginManager2.callOnRefreshResult(manager, LoginManager2.getConfigOf(manager), verified);
                                    }
                                });
                            }
                        });
                    } else {
                        LoginManager2 manager = LoginManager2.this;
                        LoginManager2.callOnRefreshResult(manager, LoginManager2.getConfigOf(manager), null);
                    }
                    AdLogHelper.logConfigResult(LoginManager2.getConfigOf(LoginManager2.this), countryCode);
                }

                public void handleResponse(JSONObject response) {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
                    // The parsed response replaces config before the country-code step, so that
                    // step and the verifier see the new object.
                    LoginManager2.setConfig(LoginManager2.this, ConfigParser2.parseConfig(response));
                    LoginManager2.getConfigOf(LoginManager2.this).maxAge = 200;
                    LoginManager2.callReportConfigResult(LoginManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), LoginManager2.getConfigOf(LoginManager2.this).label,
                            LoginManager2.getConfigOf(LoginManager2.this).defaultEnabled, LoginManager2.getConfigOf(LoginManager2.this).priority, LoginManager2.getConfigOf(LoginManager2.this).retryable);
                    ConfigLoader.getInstance().fetch(
                            AppBootstrap.getApplication().getApplicationContext(),
                            new ConfigCallback() {
                                @Override
                                public void onLoaded(String countryCode) {
                                    handleLoaderResult(countryCode);
                                }
                            }
                    );
                }

                @Override
                public void onSuccess(Object t) {
                    this.handleResponse((JSONObject) t);
                }
            }, new ResponseCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    LoginManager2.callReportError(LoginManager2.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // refreshing is cleared before retrying, because refresh returns at once while
                    // it is set.
                    LoginManager2.setRefreshing(LoginManager2.this, false);
                    // The first failure retries once; after that the pending callback, if any,
                    // gets a maxAge 500 result and is cleared.
                    if (LoginManager2.getRetryCount(LoginManager2.this) == 0) {
                        LoginManager2.incrementRetryCount(LoginManager2.this);
                        AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LoginManager2.this.refresh();
                    } else if (LoginManager2.getPendingCallback(LoginManager2.this) != null) {
                        ConfigResponse response = new ConfigResponse();
                        response.maxAge = 500;
                        LoginManager2.getPendingCallback(LoginManager2.this).onResult(response);
                        LoginManager2.setPendingCallback(LoginManager2.this, null);
                    }
                }
            });
        }
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Branches in order: without force, a non-empty token is answered from memory (e.g. token
     * "abc" gives maxAge 200 with label "abc" and no request). Then offline gives -1. In
     * app-config mode the listener is queued and fetched now, or deferred when not in foreground
     * unless isAlwaysPass holds. Logout is checked only after that mode, giving -2. Otherwise the
     * listener is queued for fetchConfig.
     */
    public void requestAppConfig(ConfigListener listener, boolean force) {
        if (!force && !TextUtils.isEmpty(this.token)) {
            RequestConfig result = new RequestConfig();
            result.maxAge = 200;
            result.label = this.token;
            result.defaultEnabled = this.vip;
            result.priority = this.userType;
            result.retryable = this.loggedIn;
            listener.onConfig(result);
        } else if (!DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext())) {
            RequestConfig result = new RequestConfig();
            result.maxAge = -1;
            listener.onConfig(result);
        } else if (ModeManager.getInstance().usesAppConfig()) {
            this.addListener(listener);
            // When app config is disabled in settings the listener stays queued without a fetch,
            // until some other result reaches notifyListeners.
            if (!AppBootstrap.getAppSettings().isAppConfigDisabled()) {
                if (!this.inForeground && !SafetyChecks.CodeChecks.isAlwaysPass()) {
                    this.pendingLogin = true;
                } else {
                    this.fetchAppConfig();
                }
            }
        } else if (this.loggedOutByUser) {
            RequestConfig result = new RequestConfig();
            result.maxAge = -2;
            listener.onConfig(result);
        } else {
            this.addListener(listener);
            if (this.enabled && this.inForeground) {
                this.fetchConfig();
            } else {
                // Deferred until setEnabled(true) or a foreground trigger starts fetchConfig.
                this.pendingLogin = true;
                if (!this.enabled) {
                    UserService userService = ModuleRegistry.get(UserService.class);
                    if (userService != null) userService.requestUserInfo(new ResponseCallbacks.SuccessCallback() {
                        public void handleUserInfo(UserInfo t) {
                        }

                        @Override
                        public void onSuccess(Object t) {
                            this.handleUserInfo((UserInfo) t);
                        }
                    }, new ResponseCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                        }
                    });
                }
            }
        }

    }

    /**
     * Null listeners are ignored; the list is rebuilt as an ArrayList only if the field is null.
     */
    private void addListener(ConfigListener op) {
        if (op == null) {
            return;
        }
        if (this.pendingListeners == null) {
            this.pendingListeners = new ArrayList<>();
        }
        this.pendingListeners.add(op);
    }

    /**
     * true enables requests, starts a deferred fetchConfig when already in foreground, and
     * refreshes. false marks the user logged out for the rest of the process and answers every
     * waiting listener and the pending callback with maxAge -2.
     */
    public void setEnabled(boolean loggedIn) {
        if (loggedIn) {
            this.enabled = true;
            if (this.pendingLogin && this.inForeground) {
                this.fetchConfig();
            }
            this.refresh();
        } else {
            this.loggedOutByUser = true;
            RequestConfig appConfig = new RequestConfig();
            appConfig.maxAge = -2;
            this.notifyListeners(appConfig);
            ConfigResponse response = new ConfigResponse();
            response.maxAge = -2;
            if (this.pendingCallback != null) {
                this.pendingCallback.onResult(response);
                this.pendingCallback = null;
            }
        }

    }

    /**
     * Posts a bind request of the given type through a HostRequest created once and reused.
     * Success reports true with an empty message, failure reports false with the error message.
     * Without an application no request is made and the callback is never called.
     */
    public void bindChannel(final String type, final BindCallback callback) {
        Application app = AppBootstrap.getApplication();
        if (app != null) {
            if (this.requestHelper == null) {
                this.requestHelper = new HostRequest(app);
            }
            this.requestHelper.postJson(type, new ResponseCallbacks.SuccessCallback() {
                public void handleResponse(JSONObject jObj) {
                    AdLogHelper.logBind(type, true);
                    if (callback != null) {
                        callback.onResult(true, "");
                    }
                }

                @Override
                public void onSuccess(Object t) {
                    this.handleResponse((JSONObject) t);
                }
            }, new ResponseCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    AdLogHelper.logBind(type, false);
                    if (callback != null) {
                        callback.onResult(false, error.getMessage());
                    }
                }
            });
        }
    }

    public ConfigResponse getConfig() {
        return this.config;
    }

    /**
     * Read with default false; markConfigCached is the only writer shown.
     */
    public boolean isStoredFlagSet() {
        return this.storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Starts the same-day window that refresh and refreshIfNeeded check.
     */
    public void markFetched() {
        this.configLoaded = true;
        this.lastActiveTime = System.currentTimeMillis();
    }

    /**
     * When the config lists scene IDs, only listed IDs are posted, compared as strings; e.g. list
     * ["3","7"] with sceneId 5 is logged as skipped. A null or empty list lets every scene
     * through.
     */
    public void reportScene(final int sceneId, final String version) {
        final Application app = AppBootstrap.getApplication();
        if (app == null) {
            return;
        }

        if (this.config != null && this.config.sceneIds != null && !this.config.sceneIds.isEmpty()) {
            if (!this.config.sceneIds.contains(String.valueOf(sceneId))) {
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLogHelper.logSceneSkipped(sceneId, version, true, false);
                return;
            }
        }

        ReportRequest request = new ReportRequest(app);
        request.postEventWithData(sceneId, version);
    }

    /**
     * Posts the flag event straight away, with no config check.
     */
    public void reportFlag(int flag) {
        Application app = AppBootstrap.getApplication();
        if (app == null) {
            return;
        }

        ReportRequest request = new ReportRequest(app);
        request.postEvent(flag);
    }

    /**
     * Between 00:00 and 00:10 the refresh is delayed to a per-device minute; at any other time, or
     * after the window, it runs now unless already done in the same window. Example: delayMinutes
     * 7 at 00:03 gives 4 × 60 × 1000 = 240000 ms; at 00:08 it gives 0 because 7 < 8.
     */
    public void refreshIfNeeded() {
        if (this.configLoaded && isSameDay(System.currentTimeMillis(), this.lastActiveTime)) {
            return;
        }

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour == 0) {
            int minutes = Calendar.getInstance().get(Calendar.MINUTE);
            if (minutes <= 10) {
                if (this.retryScheduled) {
                    AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // spread the midnight refresh over the first minutes, per device
                if (this.delayMinutes == 0) {
                    // hashCode % 10 lies in -9..9, so abs gives 0..9; a result of 0 is recomputed
                    // on each call and stays 0.
                    this.delayMinutes = Math.abs(DeviceInfo3.getUniqueDeviceId(AppBootstrap.getApplication()).hashCode() % 10);
                }

                // Seconds are only logged; the delay is counted in whole minutes.
                int seconds = Calendar.getInstance().get(Calendar.SECOND);
                long delay = this.delayMinutes < minutes ? 0L : (this.delayMinutes - minutes) * 60L * 1000L;
                if (delay < 0L) {
                    delay = 0L;
                }

                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds);
                AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
                this.mainHandler.postDelayed(new Runnable() {
                    public void run() {
                        LoginManager2.this.runScheduledRefresh();
                    }
                }, delay);
                // Set after posting so later calls in the window return early until
                // runScheduledRefresh clears it.
                this.retryScheduled = true;
                return;
            }
        }
        this.refresh();
    }

    /**
     * Clears the flag first so the next midnight window can schedule again, then refreshes.
     */
    private void runScheduledRefresh() {
        this.retryScheduled = false;
        this.refresh();
    }

}
