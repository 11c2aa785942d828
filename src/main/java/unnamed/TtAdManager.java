/*
 * Wraps TTAdSdk start-up for the AdLoaderBase framework. loadAd lets one caller at a time run the
 * SDK init, guarded by initStarted: the winner resolves an app id from the config, builds a
 * TTAdConfig and starts the SDK, while callers arriving during that run are queued in
 * pendingCallbacks. notifyCallbacks then delivers the single outcome to the direct callback and
 * every queued one and resets the guard. logStatus pushes a toggled setting into the running SDK,
 * onActivityReady asks for missing runtime permissions, and AdCustomController supplies device
 * identifiers when the SDK queries them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 穿山甲广告管理
 */
public class TtAdManager extends AdLoaderBase {
    /**
     * Callbacks from loadAd calls that arrived while an init was in flight; guarded by locking on
     * the set itself and drained by notifyCallbacks. Being a HashSet, the same callback object
     * queued twice is notified only once.
     */
    public final Set<Callback2> pendingCallbacks = new HashSet<>();
    /**
     * True from the moment one loadAd call wins the compareAndSet until notifyCallbacks resets it,
     * so concurrent callers never start a second TTAdSdk init.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Builds a one-element JSON array holding an object with two string entries, the second picked
     * by enabled, and sends its text to TTAdSdk.updateAdConfig as the data payload. If a put
     * throws, the stack trace is printed and the array is still sent, possibly empty.
     */
    @Override
    public void logStatus(boolean enabled) {
        long startTime = System.currentTimeMillis();
        JSONArray dataSheet = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            obj.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled ? StringDecoder.decode(new byte[]{28}, new byte[]{}) : StringDecoder.decode(new byte[]{29}, new byte[]{}));
            dataSheet.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = dataSheet.toString();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(s).build());
        AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the base handling, and only when the inherited enabled flag is set on API 23 or higher
     * where runtime permissions exist, checks four permissions and requests just the ones not yet
     * granted in a single dialog with request code 1025.
     */
    @Override
    public void onActivityReady(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.onActivityReady(activity);
        if (enabled) {
            if (Build.VERSION.SDK_INT >= 23) {
                List<String> perms = new ArrayList<>();
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    perms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An empty list means all four are already granted, so no dialog is shown.
                if (perms.size() > 0) {
                    String[] permissions = new String[perms.size()];
                    perms.toArray(permissions);
                    activity.requestPermissions(
                        permissions,
                        1025
                    );
                }
            }
        }
        // Cleared whether or not a request was made, including below API 23, so the check runs
        // again only if enabled is set anew.
        this.enabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to loadAd with no callback, so the outcome is only logged; if an init is already
     * running, nothing is queued because there is no callback to add.
     */
    @Override
    public void doLoad(Context context, AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(context, config, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resets initStarted before any callback runs so the next loadAd can start a fresh init. The
     * direct callback is called outside the lock; queued ones are called while holding the lock on
     * pendingCallbacks and then cleared, so each queued callback hears one outcome.
     */
    public final void notifyCallbacks(boolean success, String message, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        initStarted.set(false);
        if (callback != null) {
            callback.onResult(success, message);
        }
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (Callback2 cb : pendingCallbacks) {
                    cb.onResult(success, message);
                }
                pendingCallbacks.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the SDK once per round and reports the result asynchronously through notifyCallbacks;
     * it returns before success or fail runs.
     */
    @Override
    public void loadAd(Context context, AdConfig2 config, Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // Only the caller that flips false to true proceeds. Example: two threads call at once,
        // the first succeeds, the second sees true and either gets an immediate success when
        // isPaused is true or is queued to receive the first call's outcome; a losing call with a
        // null callback is simply dropped.
        if (!initStarted.compareAndSet(false, true)) {
            if (callback != null) {
                if (isPaused()) {
                    callback.onResult(true, null);
                    AppLog.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    AppLog.debugChunked(
                        null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049556L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLog.debugChunked(
            null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The id comes from resolveAdId first; if that is empty, the first entry of the extras
        // list under key is used, and a null or empty list leaves it empty.
        String appId = config.resolveAdId();
        if (TextUtils.isEmpty(appId)) {
            List<String> ad = config.getExtras(key);
            if (ad != null && ad.size() > 0) {
                appId = ad.get(0);
            }
        }

        // Without an id the SDK is not touched and every waiter gets a failure, which also resets
        // the guard.
        if (TextUtils.isEmpty(appId)) {
            AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
        } else {
            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(config.getProxyHost())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isAdEnabled())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
            // The controller answers the SDK's queries about which device identifiers it may read
            // or is given.
            builder.customController(new AdCustomController(context));
            // init must precede start; start reports through the callback below, so initStarted
            // stays true until success or fail calls notifyCallbacks.
            TTAdSdk.init(context, builder.build());
            TTAdSdk.start(
                new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        long callbackStart = System.currentTimeMillis();
                        // The base class is updated through onInitSuccess before any waiter is
                        // notified.
                        onInitSuccess();
                        AppLog.debugChunked(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        notifyCallbacks(true, null, callback);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1708241049546L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        long callbackStart = System.currentTimeMillis();
                        // Combines the SDK error code and message into one string, used both for
                        // the log and as the failure message for every waiter.
                        String failMessage = String.format(
                            Locale.CHINA,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            code, msg
                        );
                        AppLog.error(null, failMessage);
                        notifyCallbacks(false, failMessage, callback);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1708241049546L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for channel 2 or 5; channel 4, for example, is rejected here although canLoad
     * accepts it.
     */
    @Override
    public boolean isSupported(int channel) {
        long startTime = System.currentTimeMillis();
        boolean supported = channel == 2 || channel == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * Returns true regardless of whether an init has started or finished.
     */
    @Override
    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns a fixed name decoded on each call.
     */
    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Accepts channels 2, 4, 6, 8 and 12; channel 5, accepted by isSupported, is rejected here.
     */
    @Override
    public boolean canLoad(int channel) {
        long startTime = System.currentTimeMillis();
        boolean loadable = channel == 2 || channel == 4 || channel == 6 || channel == 8 || channel == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049556L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadable;
    }

    /**
     * Handed to the SDK through the config builder; the SDK calls these overrides to learn what
     * device data it may collect itself and which values are supplied instead.
     */
    public static final class AdCustomController extends TTCustomController {
        public Context appContext;

        /**
         * Keeps the application context rather than the passed context, so an activity given here
         * is not retained for the SDK's lifetime.
         */
        public AdCustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        /**
         * Returns false, telling the SDK not to read phone state on its own.
         */
        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            // The IMEI is read through DeviceInfo3 with the stored application context and passed
            // to the SDK.
            String imei = DeviceInfo3.getImei(appContext);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public String getDevOaid() {
            long startTime = System.currentTimeMillis();
            // The OAID is taken from the preference store exposed by AppBootstrap, so it is
            // whatever value that store holds at call time.
            String oaid = AppBootstrap.getPrefStore().getOaid();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049555L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }
    }
}
