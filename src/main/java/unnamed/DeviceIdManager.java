/*
 * Resolves a device identifier, either from a saved value or through one of two asynchronous
 * fetchers, and feeds it into config selection, persistence and login triggers. The single
 * instance from getInstance loads the saved id and two persisted flags. requestId then does one of
 * three things: it applies a saved id at once, or it signals code 4 after an earlier retryable
 * failure, or it stamps the static requestStartTime and runs loadIds in reporting mode. The first
 * two cases also start a one-time background refetch through requestOnce, which only refreshes the
 * cache. Reporting-mode callbacks go through sendResult, which logs the timing and records a
 * one-time event, and on success through applyId. Most methods also time themselves and print the
 * time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdManager {

    /**
     * Cached id. A non-empty value makes requestId apply it immediately, and successful cache-only
     * fetches replace it.
     */
    private String savedId;
    /**
     * Elapsed-realtime stamp of the reporting fetch in flight, with -1 meaning none. Being static,
     * it is shared by every instance. requestId sets it, and sendResult reads it for the duration
     * and then resets it.
     */
    public static long requestStartTime = -1;
    private PrefsStore prefStore;
    /**
     * Set by requestOnce and not cleared anywhere in this class, so each instance starts at most
     * one cache-only fetch.
     */
    private boolean requesting = false;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile DeviceIdManager instance = null;

    /**
     * Persisted flag set after a first report of status 500 while the network was up. It sends
     * later requestId calls down the retry branch until an id is saved.
     */
    private boolean retryPending;
    /**
     * Persisted flag that limits the analytics event in sendResult to a single emission across
     * restarts.
     */
    private boolean reported;

    /**
     * Restores the cached id and both flags from the preference store, so state from an earlier
     * launch drives the first requestId.
     */
    public DeviceIdManager(Context context) {
        prefStore = new PrefsStore(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        savedId = prefStore.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        reported = prefStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        retryPending = prefStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{},new byte[]{}), false);
    }

    /**
     * Cache-only refetch. It passes forRequestId true and no callback, so success updates savedId
     * and the store but never runs a caller's Runnable.
     */
    private void requestOnce(Context context) {
        long getAll = System.currentTimeMillis();
        if (requesting) {
            long end = System.currentTimeMillis() - getAll;
            // The elapsed time is printed only when it exceeds the fixed constant, and the same
            // guard closes most methods below.
            if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        requesting = true;
        loadIds(context, true, null);
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The context matters only on the call that creates the instance, and later calls ignore it.
     */
    public static DeviceIdManager getInstance(Context context) {
        long getAll = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager(context);
                    }
                } catch (RuntimeException | Error e) {
                    // If construction throws, instance stays null and the error is rethrown, so a
                    // later call tries to construct it again.
                    long end = System.currentTimeMillis() - getAll;
                    if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
                    throw e;
                }
            }
        }
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        return instance;
    }

    /**
     * Always returns false, so the fetcher choice in loadIds depends only on the config.
     */
    private boolean isSkipped() {
        long getAll = System.currentTimeMillis();
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        return false;
    }

    /**
     *  获取设备id；forRequestId 为 true 时只缓存结果，否则上报结果并应用id
     */
    private void loadIds(Context context, boolean forRequestId, Runnable onDeviceIdReady) {
        long getAll = System.currentTimeMillis();
        AdConfig2 config = ConfigManager2.getAppSettings();
        // The fallback fetcher is used when there is no config or its description is empty.
        // Otherwise DeviceIdFetcher receives that description.
        if (isSkipped() || config == null || TextUtils.isEmpty(config.getDescriptionOrDefault())) {
            String m = Build.MANUFACTURER;
            // A null manufacturer is replaced by a decoded default before the comparisons, and any
            // other value is trimmed.
            m = m == null ? StringDecoder.decode(new byte[]{},new byte[]{}) : m.trim();
            boolean m1 = StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(m);
            boolean m2 = StringDecoder.decode(new byte[]{},new byte[]{}).equalsIgnoreCase(m);
            // Manufacturers that match either of the two decoded names skip fetching entirely.
            if (!m1 && !m2) {
                new MiitHelper(new MiitHelper.IdCallback() {
                    @Override
                    public void onFailure(int failureCode) {
                        long getAll = System.currentTimeMillis();
                        // In cache-only mode failures are silent. In reporting mode they are
                        // reported and login trigger 4 fires.
                        if (!forRequestId) {
                            DeviceIdManager.reportResult(DeviceIdManager.this, context, failureCode, "");
                            LoginManager2.getInstance().trigger(4);
                        }
                        long end = System.currentTimeMillis() - getAll;
                        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                    @Override
                    public void onSuccess(@NonNull String supportedOaid) {
                        long getAll = System.currentTimeMillis();
                        // Cache-only success updates config selection, memory and the store, but
                        // reports nothing and runs no callback.
                        if (forRequestId) {
                            ConfigManager2.selectPrefStore(supportedOaid);
                            setSavedId(DeviceIdManager.this, supportedOaid);
                            getPrefStore(DeviceIdManager.this).putString(StringDecoder.decode(new byte[]{},new byte[]{}), supportedOaid);
                        } else {
                            DeviceIdManager.reportResult(DeviceIdManager.this, context, 200, supportedOaid);
                            finishWith(DeviceIdManager.this, supportedOaid, onDeviceIdReady);
                        }
                        long end = System.currentTimeMillis() - getAll;
                        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }).fetchIds(context);
            } else {
                // Reporting mode records the fixed status 1008611 without any fetch, so no id is
                // applied and the caller's Runnable never runs.
                if (!forRequestId) {
                    sendResult(context, 1008611, "");
                    LoginManager2.getInstance().trigger(4);
                }
                long end = System.currentTimeMillis() - getAll;
                if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
        } else {
            new DeviceIdFetcher(new DeviceIdFetcher.ResultCallback() {
                @Override
                public void onFailure(int errorCode) {
                    long getAll = System.currentTimeMillis();
                    if (!forRequestId) {
                        DeviceIdManager.reportResult(DeviceIdManager.this, context, errorCode, "");
                        LoginManager2.getInstance().trigger(4);
                    }
                    long end = System.currentTimeMillis() - getAll;
                    if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
                }

                @Override
                public void onSuccess(@NonNull String deviceId) {
                    long getAll = System.currentTimeMillis();
                    // Same split as the fallback fetcher above: cache on the refetch, report and
                    // apply on a reporting request.
                    if (forRequestId) {
                        ConfigManager2.selectPrefStore(deviceId);
                        //置保存的id。直接改变id的缓存
                        setSavedId(DeviceIdManager.this, deviceId);
                        //写入设备id到设备中
                        getPrefStore(DeviceIdManager.this).putString(
                                StringDecoder.decode(new byte[]{},new byte[]{}),
                                deviceId);
                    } else {
                        DeviceIdManager.reportResult(DeviceIdManager.this, context, 200, deviceId);
                        //缓存获取结果
                        finishWith(DeviceIdManager.this, deviceId, onDeviceIdReady);
                    }
                    long end = System.currentTimeMillis() - getAll;
                    if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }).fetchDeviceIds(context, config.getDescriptionOrDefault());
        }
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Static pass-through helpers like this one let the anonymous callbacks reach instance members
     * via DeviceIdManager.this.
     */
    public static void finishWith(DeviceIdManager manager, String deviceId, Runnable onDeviceIdReady) {
        long getAll = System.currentTimeMillis();
        manager.applyId(deviceId, onDeviceIdReady);
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static PrefsStore getPrefStore(DeviceIdManager manager) {
        long getAll = System.currentTimeMillis();
        PrefsStore pref = manager.prefStore;
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        return pref;
    }

    public static void reportResult(DeviceIdManager manager, Context context, int status, String deviceId) {
        long getAll = System.currentTimeMillis();
        manager.sendResult(context, status, deviceId);
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns the id it was given, so callers can chain it.
     */
    public static String setSavedId(DeviceIdManager manager, String id) {
        long getAll = System.currentTimeMillis();
        manager.savedId = id;
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
        return id;
    }

    /**
     * Reached only from reporting-mode paths, which requestId starts after stamping
     * requestStartTime.
     */
    private void sendResult(Context context, int result, String deviceId) {
        long getAll = System.currentTimeMillis();
        // Example: started at 1000 ms of elapsed realtime and finished at 1350 ms gives a duration
        // of 350.
        long duration = SystemClock.elapsedRealtime() - requestStartTime;
        Logger2.warn(
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}) + duration + StringDecoder.decode(new byte[]{},new byte[]{}) + result + StringDecoder.decode(new byte[]{},new byte[]{}) + deviceId
        );
        // Clearing the stamp lets a later requestId start a new reporting fetch.
        requestStartTime = -1;
        // After the first report, calls only log. This also means retryPending can be set only by
        // that first report.
        if (reported) {
            long end = System.currentTimeMillis() - getAll;
            if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), duration);
            // Status 200 is the only success value, and on success the id itself is recorded
            // instead of a message.
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), result == 200);
            if (result != 200) {
                String msg = StringDecoder.decode(new byte[]{},new byte[]{});
                // Known failure codes get their own message, and any other code keeps the default
                // set just above.
                switch (result) {
                    case 1008611:
                        msg = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case 1008612:
                        msg = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case 1008613:
                        msg = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case 1008615:
                        msg = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    case 500:
                        msg = StringDecoder.decode(new byte[]{},new byte[]{});
                        break;
                    default:
                        break;
                }
                eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), msg);
            } else {
                eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), deviceId);
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and the event is still logged with whatever fields
            // were added.
            e.printStackTrace();
        }
        EventReporter7.getInstance().logEventData(StringDecoder.decode(new byte[]{},new byte[]{}), eventData);
        prefStore.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        reported = true;
        // Only a 500 with a connected network marks the run for retry; other failures stay final.
        if (result == 500 && DeviceInfo3.isNetworkConnected(context)) {
            retryPending = true;
            prefStore.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true);
        }
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The callback runs synchronously before the id is persisted and trigger 3 fires, so an
     * exception from it skips both.
     */
    private void applyId(String deviceId, Runnable onDeviceIdReady) {
        long getAll = System.currentTimeMillis();
        ConfigManager2.selectPrefStore(deviceId);
        if (onDeviceIdReady != null) {
            onDeviceIdReady.run();
        }
        prefStore.putString(StringDecoder.decode(new byte[]{},new byte[]{}), deviceId);
        LoginManager2.getInstance().trigger(3);
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public void requestId(Context context, Runnable onDeviceIdReady) {
        long getAll = System.currentTimeMillis();
        // A saved id is applied without waiting, and the refetch afterwards only updates the cache
        // for later launches.
        if (!TextUtils.isEmpty(savedId)) {
            Logger2.warn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + savedId);
            applyId(savedId, onDeviceIdReady);
            requestOnce(context);
            long end = System.currentTimeMillis() - getAll;
            if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // The retry branch signals code 4 without running onDeviceIdReady, then refetches in
        // cache-only mode. Once that refetch succeeds, savedId makes later calls take the first
        // branch.
        if (retryPending) {
            Logger2.warn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
            LoginManager2.getInstance().trigger(4);
            requestOnce(context);
            long end = System.currentTimeMillis() - getAll;
            if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // While a reporting fetch is in flight, another call returns at once and its
        // onDeviceIdReady is dropped.
        if (requestStartTime != -1) {
            long end = System.currentTimeMillis() - getAll;
            if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        // Must be stamped before loadIds so that sendResult measures from here and blocks
        // overlapping requests.
        requestStartTime = SystemClock.elapsedRealtime();
        loadIds(context, false, onDeviceIdReady);
        long end = System.currentTimeMillis() - getAll;
        if (end > 1708241049379L) System.out.println(end + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
