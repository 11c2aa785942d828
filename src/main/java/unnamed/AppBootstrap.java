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

import java.util.Locale;

/**
 * The app's own start-up state: the Application (handed over by the Application's onCreate through
 * #init(Application)) and what is read from it.
 */
public class AppBootstrap {

    private static Application application;

    protected AppBootstrap() {
    }

    /** Called once by the Application's onCreate: every holder of the app context is given it here. */
    public static void init(Application app) {
        application = app;
        AppContextHolder2.getInstance().init(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebug() {
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether this process is the app's main process (its name is the package name). */
    public static boolean isMainProcess(Context context) {
        String processName = null;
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
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * The app's server (scheme, host and port, e.g. http://127.0.0.1:8080): the one host setting of the app, the
     * system property {@code drama.host}; empty when not set.
     */
    public static String getHost() {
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
        return new PrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public static boolean isPrivacyAccepted() {
        return isAgreed();
    }

    /** The device-id store, in the app's prefs. */
    public static synchronized IdStore getPrefStore() {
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
        String token = getPrefStore().getStoredToken();
        return token == null ? "" : token;
    }

    /** The device id: the Android ID, read as DeviceInfo#getAndroidId(Context) does. */
    public static String getDeviceId(Context context) {
        String id = DeviceInfo.getAndroidId(context);
        return id == null ? "" : id;
    }

    /** The id the app's requests name the device by: the OAID once known. */
    public static String getPrimaryId() {
        return getPrefStore().getOaid();
    }

    /** The id used when there is no OAID: the device id. */
    public static String getFallbackId() {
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
        ConnectivityManager cm = application == null ? null
                : (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    /** The device's region (country of the default locale). */
    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    /** The WebView user agent, or the VM's http.agent when WebView can't tell. */
    public static String getUserAgent() {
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
            super(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        static String tokenKey() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        static String oaidKey() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getStoredToken() {
            return getString(tokenKey());
        }

        public String getOaid() {
            String oaid = getString(oaidKey());
            return oaid == null ? "" : oaid;
        }

        /** The account's ids for the log: the token and the OAID. */
        public String getAccountInfo() {
            return getStoredToken() + " " + getOaid();
        }
    }
}
