/*
 * Collects a map of device and app properties, then routes events either into an in-memory pending
 * list or out through JsonRequestManager, depending on what PrivacyPolicyManager.isPrivacyAgreed
 * returns at dispatch time. One shared instance is built through InstanceHolder, and its
 * constructor and init(false) both fill deviceId and deviceInfo; init(false) also replays and
 * empties the pending list through trackEvent. Every public logging and report method funnels into
 * dispatchEvent, which picks a send path by comparing the event type with fixed strings. A
 * ConfigStore-backed JSON object, always accessed while synchronized on the store, holds extra
 * fields that are merged into directly sent events and that callers can read, merge into, trim or
 * clear.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter7 {
    /**
     * Stays null until the constructor or init(false) reads the Android ID; collectDeviceInfo adds
     * it to the map only when non-empty, so both callers set it before collecting.
     */
    private String deviceId = null;
    /**
     * Read-only snapshot from collectDeviceInfo; null until the constructor or init(false) fills
     * it, and the direct-send branch of dispatchEvent reads it, so that branch relies on it having
     * been set.
     */
    private Map<String, Object> deviceInfo;
    private final ConfigStore store;
    /**
     * Supplies a stored date string that isSameDate compares with the current date formatted by
     * dateFormat.
     */
    private final LocalStorageHelper installInfo;
    /**
     * Built on the first isSameDate call that finds a stored value, then reused for later calls.
     */
    private SimpleDateFormat dateFormat;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first queueEvent call; holds events dispatched while isPrivacyAgreed returns
     * true, until init(false) replays and clears them.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Runs once, from InstanceHolder's static initializer. When isPrivacyAgreed returns false it
     * gathers device data at once; otherwise deviceInfo stays null until init(false).
     */
    private EventReporter7() {
        if (!PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            this.deviceId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
            this.deviceInfo = this.collectDeviceInfo();
        }
        this.store = new ConfigStore();
        this.installInfo = new LocalStorageHelper();
    }

    /**
     * When isPrivacyAgreed returns true the event is only queued and the callbacks are dropped,
     * since PendingEvent keeps just type, name and data. Otherwise it is sent at once along one of
     * three paths chosen by eventType; a type that matches none of them sends nothing. Each path
     * ends by printing the elapsed time only if it exceeds the fixed threshold.
     */
    private void dispatchEvent(String eventType, String eventName, JSONObject eventData, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        boolean isPrivacyAgreed = PrivacyPolicyManager.getInstance().isPrivacyAgreed();
        if (isPrivacyAgreed) {
            this.queueEvent(eventType, eventName, eventData);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708241049465L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            try {
                // Direct-send path: starts from a fresh copy of deviceInfo, then merges in the
                // stored config and after it the caller's data, before adding network and date
                // fields.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                    JSONObject jSONObject = new JSONObject(this.deviceInfo);
                    // Locking the store keeps this read from interleaving with mergeStore,
                    // removeStoredKey or clearStore, which lock the same object.
                    synchronized (this.store) {
                        DeviceReportUtils.mergeJsonIgnoreCase(this.store.loadConfig(), jSONObject);
                    }
                    DeviceReportUtils.mergeJsonIgnoreCase(eventData, jSONObject);
                    // The network type name is recorded twice: as a boolean that is true when it
                    // equals one fixed name, and as the raw name.
                    String string = NetworkTypeHelper.getNetworkTypeName(AppBootstrap.getApplication());
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), string.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), string);
                    long now = System.currentTimeMillis();
                    // Flag from isSameDate, comparing the stored date string with the current time
                    // formatted the same way.
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.isSameDate(now));
                    // Copies a deviceInfo entry into the outgoing object only when the merged
                    // object already contains the checked key and deviceInfo contains the source
                    // key.
                    if (jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{})) && this.deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    // Sent without callbacks; successCallback and errorListener play no part on
                    // this path.
                    JsonRequestManager.getInstance().sendRequest(eventName, jSONObject);
                } else {
                    // The other two paths send only the caller's data, with no device, network or
                    // stored fields, and pass the callbacks through.
                    JSONObject jSONObject = new JSONObject();
                    DeviceReportUtils.mergeJsonIgnoreCase(eventData, jSONObject);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                        JsonRequestManager.getInstance().fetchJson(jSONObject, successCallback, errorListener);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
                        JsonRequestManager.getInstance().submitJson(jSONObject, successCallback, errorListener);
                    }
                }
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708241049465L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * Builds the device map in one pass; each lookup that can throw is caught, so a failure in one
     * step only drops or replaces that step's entries instead of failing the whole map.
     */
    private Map<String, Object> collectDeviceInfo() {
        long l = System.currentTimeMillis();
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the AppProvider lookup or a getter throws, the SDK version entries from that point on
        // are skipped without logging.
        try {
            AppProvider appProvider = ModuleRegistry.get(AppProvider.class);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appProvider.getSDKVersionName());
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appProvider.getSDKVersionCode());
        } catch (Exception exception) {
        }
        // A null OS release is replaced by a fixed default string rather than stored as null.
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE);
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReportUtils.getNormalizedBrand());
        String modelName = Build.MODEL;
        // A null or empty model gets a fixed placeholder; a present one is trimmed of surrounding
        // whitespace.
        if (TextUtils.isEmpty(modelName)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), modelName.trim());
        }
        try {
            // Flag 0 requests no extra package details, since only versionName is used; a lookup
            // failure is logged and the version entry left out.
            PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception exception) {
            String string = logTag;
            Logger2.error(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.logThrowable(string, exception);
        }
        // These resource metrics are the starting values and the fallback if the window manager
        // path below fails.
        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager)AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists only from API level 17, so older devices keep the resource
            // metrics.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // The rotation and size go to two DeviceReportUtils helpers whose results fill the two
            // dimension entries.
            hashMap.put(StringDecoder.decode(new byte[]{9, 66, 87, 64, 86, 82, 93, 109, 66, 95, 83, 89, 89}, new byte[]{}), DeviceReportUtils.selectUnlessModeZeroOrTwo(rotation, width, height));
            hashMap.put(StringDecoder.decode(new byte[]{9, 66, 87, 64, 86, 82, 93, 109, 93, 83, 94, 74, 89, 64}, new byte[]{}), DeviceReportUtils.selectIfModeZeroOrTwo(rotation, width, height));
        } catch (Exception exception) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        // The device ID entry is left out rather than stored empty.
        if (!TextUtils.isEmpty(this.deviceId)) {
            hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.deviceId);
        }
        // Returned read-only so no caller can alter the shared snapshot; dispatchEvent copies it
        // into a new JSONObject before adding fields.
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(hashMap);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708241049465L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    /**
     * Returns true when no date string is stored; otherwise true only if the stored string equals
     * currentTime formatted with the fixed pattern and default locale. Matching is exact string
     * equality, so changing the pattern or locale makes earlier stored values stop matching.
     */
    private boolean isSameDate(long currentTime) {
        long l = System.currentTimeMillis();
        String attribution = this.installInfo.readValue();
        if (TextUtils.isEmpty(attribution)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708241049465L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (this.dateFormat == null) {
            this.dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        boolean bl = attribution.equals(this.dateFormat.format(currentTime));
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1708241049465L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl;
    }

    /**
     * Used wherever no response is needed, including replay from init, so callers never see
     * whether the send succeeded.
     */
    private void trackEvent(String eventType, String eventName, JSONObject eventData) {
        long l = System.currentTimeMillis();
        this.dispatchEvent(eventType, eventName, eventData,null, null);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708241049465L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first call triggers InstanceHolder's class initialization and with it the constructor;
     * later calls return the same object.
     */
    public static EventReporter7 getInstance() {
        long l = System.currentTimeMillis();
        EventReporter7 eventReporter7 = InstanceHolder.get();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708241049465L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventReporter7;
    }

    /**
     * The event data is kept by reference, so changes the caller makes after this call appear in
     * the replayed event.
     */
    private void queueEvent(String eventType, String eventName, JSONObject eventData) {
        long l = System.currentTimeMillis();
        if (this.pendingEvents == null) {
            this.pendingEvents = new ArrayList<PendingEvent>();
        }
        List<PendingEvent> list = this.pendingEvents;
        synchronized (list) {
            try {
                this.pendingEvents.add(new PendingEvent(eventType, eventName, eventData));
            } finally {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708241049465L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Sends a named event with an empty data object under a fixed event type.
     */
    public void logEvent(String eventName) {
        long l = System.currentTimeMillis();
        this.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, new JSONObject());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708241049465L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns the object from loadConfig under the store lock; this method saves nothing, so edits
     * to the result need mergeStore or removeStoredKey to persist.
     */
    public JSONObject getStoredData() {
        long l = System.currentTimeMillis();
        ConfigStore configStore = this.store;
        synchronized (configStore) {
            try {
                return this.store.loadConfig();
            } finally {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708241049465L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
    /**
     * Load, remove and save run under one lock so a concurrent merge or clear cannot be lost
     * between the load and the save. Removing an absent key still rewrites the store.
     */
    public void removeStoredKey(String key) {
        long l = System.currentTimeMillis();
        ConfigStore configStore = this.store;
        synchronized (configStore) {
            try {
                JSONObject jSONObject = this.store.loadConfig();
                jSONObject.remove(key);
                this.store.saveConfig(jSONObject);
            } finally {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708241049465L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
    /**
     * Replaces the stored config with an empty object, so later direct sends merge no stored
     * fields.
     */
    public void clearStore() {
        long l = System.currentTimeMillis();
        ConfigStore configStore = this.store;
        synchronized (configStore) {
            try {
                this.store.saveConfig(new JSONObject());
            } finally {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1708241049465L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
    /**
     * Like logEvent but with caller-supplied data, which is queued by reference when
     * isPrivacyAgreed returns true.
     */
    public void logEventData(String eventName, JSONObject eventData) {
        long l = System.currentTimeMillis();
        this.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName, eventData);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708241049465L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * A null argument returns before any lock or store access. Otherwise the merge and save run
     * under one lock for the same reason as in removeStoredKey.
     */
    public void mergeStore(JSONObject data) {
        long l = System.currentTimeMillis();
        if (data == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708241049465L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ConfigStore configStore = this.store;
        synchronized (configStore) {
            try {
                JSONObject jSONObject = this.store.loadConfig();
                DeviceReportUtils.mergeJson(data, jSONObject);
                this.store.saveConfig(jSONObject);
            } finally {
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1708241049465L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
    /**
     * Only a false argument has any effect: it refreshes deviceId and deviceInfo, then replays
     * queued events. Passing true leaves all state unchanged.
     */
    public void init(boolean usePrivacyMode) {
        long l = System.currentTimeMillis();
        if (!usePrivacyMode) {
            this.deviceId = DeviceInfo3.getAndroidId(AppBootstrap.getApplication());
            this.deviceInfo = this.collectDeviceInfo();
            if (this.pendingEvents != null) {
                List<PendingEvent> list = this.pendingEvents;
                // Replay in insertion order and the clear happen under the list lock, so
                // queueEvent calls from other threads wait until the list is emptied.
                synchronized (list) {
                    try {
                        // replay the events queued before privacy consent
                        for (PendingEvent pendingEvent : this.pendingEvents) {
                            this.trackEvent(pendingEvent.t_eventType, pendingEvent.t_eventName, pendingEvent.t_jsonObject);
                        }
                        this.pendingEvents.clear();
                    } finally {
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1708241049465L) {
                            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1708241049465L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The only public entry point that passes callbacks; it uses a fixed type and no event name,
     * and the callbacks matter only if dispatch is direct and that type selects one of the
     * callback paths.
     */
    public void reportWithCallback(JSONObject data, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        this.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, successCallback, errorListener);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708241049465L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Sends the data under a fixed type with no event name and no callbacks.
     */
    public void report(JSONObject data) {
        long l = System.currentTimeMillis();
        this.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1708241049465L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Public key constants for callers, each produced by StringDecoder when the interface is
     * initialized.
     */
    public interface Keys {
        public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Holder idiom: the JVM initializes this class, and so builds the instance, on first access,
     * and class-initialization locking makes that happen once.
     */
    public static class InstanceHolder {
        private static final EventReporter7 instance = new EventReporter7();

        private InstanceHolder() {
        }

        public static EventReporter7 get() {
            long l = System.currentTimeMillis();
            EventReporter7 eventReporter7 = instance;
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1708241049465L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return eventReporter7;
        }
    }

    /**
     * A non-static inner class, so each event also holds a reference to its reporter; the public
     * fields are read directly by the replay loop in init.
     */
    public class PendingEvent {
        public String t_eventType;
        public String t_eventName;
        public JSONObject t_jsonObject;

        public PendingEvent(String eventType, String eventName, JSONObject eventData) {
            this.t_eventType = eventType;
            this.t_eventName = eventName;
            this.t_jsonObject = eventData;
        }
    }
}
