/*
 * Initializes the Baidu mobile ads SDK and the MSA device-identifier SDK for an ad loader that
 * accepts ad ids 5 and 6 and accepts every load request. When an activity becomes ready and the
 * inherited `enabled` flag is set, it turns on a MobadsPermissionSettings flag for each privacy
 * permission the activity lacks, then clears `enabled` so this happens once per instance. doLoad
 * checks the app id first, gives WebView a per-process data directory on Android P and later, and
 * initializes the Baidu SDK and calls onInitSuccess only in processes named after the package. It
 * then starts MdidSdkHelper, whose callback logs the OAID.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

public class AdSdkInitializer extends AdLoaderBase {
    /**
     * Returned unchanged by getSourceName as this loader's source name.
     */
    private static final String sdkTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Preference key recording that the app-list flag has already been set once.
     */
    private static final String permissionAskedKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Uses Activity.checkSelfPermission, which exists only from API 23, so onActivityReady calls
     * this only on M or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPrivacyPermissions(final Activity activity) {
        long msStart = System.currentTimeMillis();
        if (activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }
        if (activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is set when either of the two permissions is missing, so granting only
        // one still sets it.
        if (activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission(StringDecoder.decode(
                new byte[]{},
                new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }
        PrefsStore prefs = new PrefsStore(activity, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // The app list permission is granted only once
        boolean notAsked = !prefs.getBooleanWithDefault(permissionAskedKey, false);
        // The key is written before the flag is set, and a missing key reads as false. The first
        // call on a device sets the app-list flag, and every later call skips it, even from
        // another instance.
        if (notAsked) {
            prefs.putBoolean(permissionAskedKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Finds this process's name by scanning the running app processes for the entry whose pid
     * equals Process.myPid(). It returns null when the context is null or no entry matches.
     */
    private String getCurrentProcessName(final Context context) {
        long msStart = System.currentTimeMillis();
        if (context == null) {
            long msEnd = System.currentTimeMillis();
            long msUsed = msEnd - msStart;
            if (msUsed > 1708241049134L) {
                System.out.println(msUsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                String result = info.processName;
                long msEnd = System.currentTimeMillis();
                long msUsed = msEnd - msStart;
                if (msUsed > 1708241049134L) {
                    System.out.println(msUsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        }

        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the Baidu config with the AdConfig2 proxy host as the app name and the app id as the
     * appsid. It binds the config to the application context and runs init. After that it sets the
     * read-device-ID flag to true whether or not the permission was granted.
     */
    private void initBaiduSdk(final Context context, final AdConfig2 config) {
        long msStart = System.currentTimeMillis();
        new BDAdConfig.Builder().setAppName(config.getProxyHost()).setAppsid(config.getAppId()).build(context.getApplicationContext()).init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityReady(Activity activity) {
        long msStart = System.currentTimeMillis();
        super.onActivityReady(activity);
        // `enabled` comes from AdLoaderBase. It is cleared below even when the SDK is older than M
        // and no flags were set, so later calls never apply them.
        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPrivacyPermissions(activity);
            }
        }
        enabled = false;
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean isSupported(int adId) {
        long msStart = System.currentTimeMillis();
        // For example, adId 5 or 6 gives true and adId 7 gives false.
        boolean s = (adId == 6) || (adId == 5);
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return s;
    }

    @Override
    public boolean canLoad(int adId) {
        long msStart = System.currentTimeMillis();
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // No per-id check, so any id is accepted here; isSupported does the filtering.
        return true;
    }

    /**
     * Callback passed to MdidSdkHelper.InitSdk. The `supplied` flag is ignored, and the OAID is
     * logged as a warning only when a supplier is given.
     */
    private static void onOaidReady(final boolean supplied, final IdSupplier supplier) {
        long msStart = System.currentTimeMillis();
        if (supplier != null) {
            String oaid = supplier.getOAID();
            AppLog.warn(null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + oaid);
        }
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void doLoad(final Context context, final AdConfig2 config) {
        long msStart = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "". Without an app id the method logs an
        // error and returns before any SDK starts, so onInitSuccess is not called.
        if (TextUtils.isEmpty(config.getAppId())) {
            AppLog.error(null, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            long msEnd = System.currentTimeMillis();
            long msUsed = msEnd - msStart;
            if (msUsed > 1708241049134L) {
                System.out.println(msUsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        String processName = AppUtils2.getProcessName(context);
        // From Android P, WebView data directories cannot be shared between processes. Any process
        // whose name differs from the package name gets its own suffix, taken from the process
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The prefix test accepts the main process and this app's own sub-processes. For example,
        // with package "a.b", both "a.b" and "a.b:push" pass, while a null name skips Baidu init
        // and onInitSuccess.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            initBaiduSdk(context, config);
            onInitSuccess();
        }
        // Catching Throwable keeps errors thrown while starting the MSA SDK from escaping doLoad.
        // The stack trace is printed and the method goes on to its end.
        try {
            // The returned status code is only logged, and loading continues whatever its value.
            int code = MdidSdkHelper.InitSdk(AppBootstrap.getApplication(), true,
                    (supplied, supplier)
                            -> AdSdkInitializer.onOaidReady(supplied, supplier));
            AppLog.info(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + code);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String getSourceName() {
        long msStart = System.currentTimeMillis();
        String s = sdkTag;
        long msEnd = System.currentTimeMillis();
        long msUsed = msEnd - msStart;
        if (msUsed > 1708241049134L) {
            System.out.println(msUsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return s;
    }
}
