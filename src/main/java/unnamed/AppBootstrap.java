/*
 * Keeps process-wide static state for the app: the Application handed in at start, the settings
 * the SDK layer is started with, and two volatile flags that track that start. The many settings
 * getters all return the same AdConfig2 field, so they always agree. The readiness checks all
 * build on isInitialized, which needs both the flag and non-null settings. Device ids live in a
 * lazily created IdStore backed by prefs. Manifest meta-data and system services are read through
 * the stored Application, so init(Application) must run before those reads return real values.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * The app's own start-up state: the Application (handed over by the Application's onCreate through
 * #init(Application)) and what is read from it.
 */
public class AppBootstrap {

    /**
     * Set by init(Application). Until then isAgreed and isDebug give false, and getNetworkType and
     * getMetaData give empty strings.
     */
    private static Application application;

    /**
     * Volatile and written before initialized, so a thread that sees initialized as true also sees
     * these settings.
     */
    private static volatile AdConfig2 appSettings;

    /**
     * True only while init(Application, AdConfig2) runs; the finally block resets it even when a
     * step throws.
     */
    private static volatile boolean initializing;

    /**
     * Set only once every start step has finished without throwing; nothing in this class sets it
     * back to false.
     */
    private static volatile boolean initialized;

    protected AppBootstrap() {
    }

    /** Called once by the Application's onCreate: every holder of the app context is given it here. */
    public static void init(Application app) {
        application = app;
        // Hands the same Application to AppContextHolder2, whose Config reads the package name
        // from it.
        AppContextHolder2.getInstance().init(app);
    }

    /**
     * Starts the app's SDK layer with its settings (the AdConfig2 the launch request is turned into, see
     * AdConfigManager#getAdManager): they are kept for #getAppSettings(); the ad-source config store is opened and
     * the event filter attached. #isInitializing() holds while this runs, #isInitialized() after it.
     */
    public static void init(Application app, AdConfig2 settings) {
        // Raised first, so anyone polling isInitializing sees the start as running from its very
        // first step.
        initializing = true;
        try {
            init(app);
            // Settings are stored before the config store opens and the cache upload runs, and
            // initialized is set last. If either of those steps throws, getAppSettings already
            // returns the settings while isInitialized stays false.
            appSettings = settings;
            AdSourceConfigManager.init(app);
            AnalyticsReporter2.getInstance(app).uploadCache();
            initialized = true;
        } finally {
            initializing = false;
        }
    }

    /** The settings the SDK layer was started with (#init(Application, AdConfig2)); null before. */
    public static AdConfig2 getAppSettings() {
        return appSettings;
    }

    /** The same settings, under the name the ad-source loaders use. */
    public static AdConfig2 getSdkParams() {
        return appSettings;
    }

    /** The same settings, read for the app's and device's information (DeviceInfoProvider). */
    public static AdConfig2 getSettings() {
        return appSettings;
    }

    /** The same settings, read for the app's version, channel and serial. */
    public static AdConfig2 getAppInfo() {
        return appSettings;
    }

    /** The same settings, read for the app id of the config requests (ConfigApi). */
    public static AdConfig2 getParams() {
        return appSettings;
    }

    /** Whether the SDK layer's start (#init(Application, AdConfig2)) is running now. */
    public static boolean isInitializing() {
        return initializing;
    }

    /** Whether the SDK layer was started with its settings. */
    public static boolean isInitialized() {
        // Both conditions are needed: a start with null settings still sets the flag, yet the SDK
        // layer then counts as not started.
        return initialized && appSettings != null;
    }

    /** Whether the SDK layer is started and ready to serve (the app provider's readiness). */
    public static boolean isReady() {
        return isInitialized();
    }

    /** Whether ads may be served: the SDK layer is started and its settings have ads on. */
    public static boolean isEnabled() {
        // isInitialized has already checked appSettings for null before isAdEnabled is called on
        // it.
        return isInitialized() && appSettings.isAdEnabled();
    }

    /** Whether the app's services can be used: the SDK layer is started and the user agreed to the privacy policy. */
    public static boolean isAvailable() {
        return isInitialized() && isAgreed();
    }

    /** The app's in-app purchase service (registered for InnerBuyKeys). */
    public static InnerBuyKeys getInnerBuyFunction() {
        return ModuleRegistry.get(InnerBuyKeys.class);
    }

    /** Whether the ad sources named blocked by the settings are to be filtered out. */
    public static boolean isFilterEnabled() {
        // Null settings, or a null or empty block list, mean no filtering; a single blocked id is
        // enough to turn filtering on.
        List<String> blocked = appSettings == null ? null : appSettings.getBlockedIds();
        return blocked != null && !blocked.isEmpty();
    }

    /** The server environment of the settings: 0 for the test environment, 1 for production. */
    public static int getSettingsStatus() {
        // Missing settings count as production; 0 comes back only when settings exist and report
        // test mode.
        return appSettings != null && appSettings.isTestMode() ? 0 : 1;
    }

    /** The settings' extra parameters (a JSON object string) as JSON; empty when none or not JSON. */
    public static JSONObject getExtraInfo() {
        String extra = appSettings == null ? null : appSettings.getExtraParams();
        // A null, empty or malformed extra string all yield an empty object, so callers never get
        // null; a parse error is printed, not thrown.
        if (extra != null && !extra.isEmpty()) {
            try {
                return new JSONObject(extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }

    /** Keeps the user's session token handed in from outside (a push message) in the app's id store. */
    public static void setSessionKey(String token) {
        getPrefStore().putString(IdStore.sessionKeyKey(), token);
    }

    /** Reports an action of the app with its properties through the app provider (AppProvider#reportEvent). */
    public static void reportAction(String action, JSONObject properties) {
        AppProvider provider = ModuleRegistry.get(AppProvider.class);
        // With no AppProvider registered, the action is dropped without notice.
        if (provider != null) {
            provider.reportEvent(action, properties);
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebug() {
        // Tests the FLAG_DEBUGGABLE bit of the running app's ApplicationInfo; false before
        // init(Application).
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether this process is the app's main process (its name is the package name). */
    public static boolean isMainProcess(Context context) {
        String processName = null;
        // API 28 and later name the current process directly; older releases scan the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                int pid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        processName = info.processName;
                    }
                }
            }
        }
        // When no name is found the process counts as the main one; a process named, for example,
        // package + ":push" returns false.
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * The app's server (scheme, host and port, e.g. http://127.0.0.1:8080): the one host setting of the app, the
     * system property {@code drama.host}; empty when not set.
     */
    public static String getHost() {
        // Read on every call, so a property set later is picked up; the default keeps the result
        // from being null.
        return System.getProperty("drama.host", "");
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    /** The device-id store: the token of the device-id SDK and the OAID, as the start-up code binds them. */
    private static IdStore idStore;

    /** A policy the app's settings carry (AdConfig2#getAdPolicy()); the code calls nothing on it. */
    public interface Callback2 {
    }

    /**
     * Whether the user agreed to the privacy policy: the flag the privacy code (PrivacyPolicyManager) writes into
     * its store when the user agrees in the privacy dialog, and clears when the consent is revoked.
     */
    public static boolean isAgreed() {
        if (application == null) {
            return false;
        }
        // Opens a new PrefsStore on every call instead of keeping one, and reads the boolean with
        // false as the default.
        return new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public static boolean isPrivacyAccepted() {
        return isAgreed();
    }

    /** The device-id store, in the app's prefs. */
    public static synchronized IdStore getPrefStore() {
        // Created on first use with whatever application holds at that moment, then kept. A call
        // before init(Application) therefore builds the store with a null context, and later init
        // calls don't replace it; synchronized so two threads can't create two stores.
        if (idStore == null) {
            idStore = new IdStore(application);
        }
        return idStore;
    }

    /** Keeps the token the device-id SDK handed out (see SdkInitManager). */
    public static void bindPrefStore(String token) {
        getPrefStore().putString(IdStore.tokenKey(), token);
    }

    /** Keeps the device's OAID (see DeviceIdManager). */
    public static void selectPrefStore(String oaid) {
        getPrefStore().putString(IdStore.oaidKey(), oaid);
    }

    /** The device's token from the device-id SDK; empty before one was bound. */
    public static String getDeviceToken() {
        // A null token from the store becomes an empty string, so callers can concatenate or
        // compare without a null check.
        String token = getPrefStore().getStoredToken();
        return token == null ? "" : token;
    }

    /** The device id: the Android ID, read as DeviceInfo#getAndroidId(Context) does. */
    public static String getDeviceId(Context context) {
        // A null Android ID becomes an empty string.
        String id = DeviceInfo.getAndroidId(context);
        return id == null ? "" : id;
    }

    /** The id the app's requests name the device by: the OAID once known. */
    public static String getPrimaryId() {
        // Empty, not null, while no OAID is stored, because IdStore.getOaid maps null to empty;
        // callers can test for empty and use getFallbackId.
        return getPrefStore().getOaid();
    }

    /** The id used when there is no OAID: the device id. */
    public static String getFallbackId() {
        // Passes the stored application, which is null before init(Application).
        return getDeviceId(application);
    }

    /** The activity on top, from the activity stack utilcode keeps. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isInBackground() {
        return !AppUtils.isAppForeground();
    }

    /** The active network's type name (Android's: WIFI, MOBILE ...); empty when offline. */
    public static String getNetworkType() {
        // A missing application, ConnectivityManager or active network, or a network that isn't
        // connected yet, each gives an empty string.
        ConnectivityManager cm = application == null ? null
                : (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    /** The device's region (country of the default locale). */
    public static String getRegion() {
        // Empty when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    /** The WebView user agent, or the VM's http.agent when WebView can't tell. */
    public static String getUserAgent() {
        // Any RuntimeException from WebView falls back to the http.agent property, which itself
        // may be null.
        try {
            return WebSettings.getDefaultUserAgent(application);
        } catch (RuntimeException e) {
            return System.getProperty("http.agent");
        }
    }

    /** 1 for a debuggable build, 0 for a release build. */
    public static int getBuildType() {
        return isDebug() ? 1 : 0;
    }

    /** The app's distribution channel: the host app's value, from the manifest meta-data drama.channel. */
    public static String getStoredChannel() {
        return getMetaData("drama.channel");
    }

    /** The app's id on the app's server: the host app's value, from the manifest meta-data drama.app_id. */
    public static String getSettingsValue() {
        return getMetaData("drama.app_id");
    }

    /** The app's start-up configuration string: the host app's value, from the manifest meta-data drama.config. */
    public static String getConfigString() {
        return getMetaData("drama.config");
    }

    /** The Kuaishou content (tube) page's position id: the host app's value, from the manifest meta-data drama.ks_content_page_id. */
    public static String getKsContentPageId() {
        return getMetaData("drama.ks_content_page_id");
    }

    /**
     * Shared reader for the drama.* keys. The value is turned into a string whatever its type, so
     * an integer app id such as 12345 comes back as "12345". No application, package, bundle or
     * key gives an empty string.
     */
    private static String getMetaData(String name) {
        if (application == null) {
            return "";
        }
        try {
            Bundle meta = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(name);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's device-id store. */
    public static class IdStore extends PrefsStore {

        IdStore(Context context) {
            // The prefs file name comes from StringDecoder, and the key getters below are decoded
            // the same way on every call.
            super(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        static String tokenKey() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        static String oaidKey() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        static String sessionKeyKey() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getStoredToken() {
            // Returns whatever the store holds, null included; getDeviceToken turns null into an
            // empty string.
            return getString(tokenKey());
        }

        public String getOaid() {
            String oaid = getString(oaidKey());
            return oaid == null ? "" : oaid;
        }

        /** The account's ids for the log: the token and the OAID. */
        public String getAccountInfo() {
            // Joined with one space: token "t1" with no OAID gives "t1 ", and a missing token
            // prints as "null", e.g. "null o9".
            return getStoredToken() + " " + getOaid();
        }
    }
}
