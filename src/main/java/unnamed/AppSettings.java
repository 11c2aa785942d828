/*
 * Reads and writes app settings in four stores: an in-memory HashMap, the MMKV instance that
 * MmkvManager opens under mmkvName, the application's cache SharedPrefsManager, and
 * PublicPropertyStore. Each key is produced by a StringDecoder.decode call, inline or held in a
 * field. Most methods are a single get or put. The ones that combine steps are resolveBooleanFlag
 * (provider override first, then stored prefs), isFeatureEnabled, which builds on it, and
 * setFlagAndNotify (commit, then a sticky EventBus event). The sync accessors at the end only
 * delegate to generic flag getters and setters.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Use getInstance() to reach the shared instance, because the in-memory cache belongs to whichever
 * object was called.
 */
public class AppSettings {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private volatile static AppSettings instance;
    /**
     * Shared by every MMKV method here, so all of them open the same MMKV instance.
     */
    private static final String mmkvName = StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
    private static final String intCacheKey = StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
    /**
     * Shared by getCounter and incrementCounter, so the increment reads and writes the same entry.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
    private final String cachedFlagKey = StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
    private final String cachedBoolKey = StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
    /**
     * Lives only as long as the singleton, so values set here are not persisted and are gone when
     * the process ends.
     */
    private HashMap<String, Object> cache = new HashMap<>();

    public void setCachedInt(int value) {
        cache.put(intCacheKey, value);
    }

    /**
     * Returns -1 when the key is absent, maps to null, or holds something that is not an Integer.
     */
    public int getCachedInt() {
        if (cache.containsKey(intCacheKey)) {
            Object value = cache.get(intCacheKey);
            if (value != null) {
                try {
                    // A non-Integer value throws ClassCastException, which the catch turns into
                    // -1.
                    return (Integer) value;
                } catch (Exception e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * Reads the same cached key as getCachedBoolean, but answers true instead of false when
     * setCachedBoolean has never been called.
     */
    public boolean getCachedBooleanDefaultTrue() {
        if (cache.containsKey(cachedBoolKey)) {
            return (boolean) cache.get(cachedBoolKey);
        }
        return true;
    }

    public void setCachedBoolean(boolean value) {
        cache.put(cachedBoolKey, value);
    }

    public boolean getCachedBoolean() {
        if (cache.containsKey(cachedBoolKey)) {
            return (boolean) cache.get(cachedBoolKey);
        }
        return false;
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating an instance.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * decodeString is given no default argument, so a missing key yields MMKV's own default rather
     * than a value chosen here.
     */
    public String getMmkvString() {
        MmkvManager mmkvManager = MmkvManager.getInstance();
        MMKV mmkv = mmkvManager.openMmkv(mmkvName);
        String value = mmkv.decodeString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }));
        return value;
    }

    public String getMmkvStringNoDefault() {
        MmkvManager mmkvManager = MmkvManager.getInstance();
        MMKV mmkv = mmkvManager.openMmkv(mmkvName);
        String value = mmkv.decodeString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }));
        return value;
    }

    /**
     * MMKV encode needs no separate commit step, unlike the SharedPrefsManager writers below.
     */
    public void saveStringToMmkv(String value) {
        MmkvManager mmkvManager = MmkvManager.getInstance();
        MMKV mmkv = mmkvManager.openMmkv(mmkvName);
        mmkv.encode(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
    }

    /**
     * Returns false for a null or empty stored id. Otherwise the char code of the last character
     * decides: '4' is 52, so true, and '7' is 55, so false.
     */
    public static boolean isEvenIdSuffix(Context context) {
        String deviceId = DeviceInfoHelper.getStoredDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            // parity of the last character's code matches the parity of its digit
            int num = Integer.valueOf(deviceId.charAt(deviceId.length() - 1));
            return num % 2 == 0;
        } else {
            return false;
        }
    }

    /**
     * Returns false only when the stored string equals the decoded constant. A missing entry is
     * read as the empty default and compared the same way.
     */
    public boolean isStoredValueSet() {
        String storedValue = SharedPrefsManager.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), "");
        if (StringDecoder.decode(new byte[]{                 }, new byte[]{                 }).equals(storedValue)) {
            StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
            StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
            return false;
        }
        StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
        StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
        return true;
    }

    public String getStoredString() {
        MMKV mmkv = MmkvManager.getInstance().openMmkv(mmkvName);
        String value = mmkv.decodeString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }));
        return value;
    }

    public void saveStringValue(String value) {
        MMKV mmkv = MmkvManager.getInstance().openMmkv(mmkvName);
        mmkv.encode(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
    }

    /**
     * Returns 0 both when MmkvManager gives no MMKV instance and when the counter was never
     * written.
     */
    public static long getCounter() {
        MMKV mmkv = MmkvManager.getInstance().openMmkv(mmkvName);
        if (mmkv != null) {
            long activated = mmkv.decodeLong(counterKey, 0L);
            return activated;
        }
        return 0L;
    }

    /**
     * Read-modify-write: a stored 3 is read through getCounter and 4 is written back. Nothing is
     * written if the MMKV instance is null.
     */
    public static void incrementCounter() {
        MMKV mmkv = MmkvManager.getInstance().openMmkv(mmkvName);
        if (mmkv != null) {
            long activated = getCounter();
            activated++;
            mmkv.encode(counterKey, activated);
        }
    }

    public long getStoredLong() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        long ts = sp.getLong(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), 0L);
        return ts;
    }

    /**
     * Returns true if either date string is empty or the day gap exceeds 55. A gap of 56 returns
     * true and a gap of exactly 55 returns false.
     */
    public boolean isRefreshDue() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        String ts = sp.getString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), "");
        String today = DateFormatter.format(new Date());
        // The isEmpty checks short-circuit, so daysBetween is never handed an empty string.
        if (TextUtils.isEmpty(ts) || TextUtils.isEmpty(today) || DateFormatter.daysBetween(today, ts) > 55) {
            return true;
        }
        return false;
    }

    /**
     * The value is read back by getStoredLong only if both methods decode to the same key.
     */
    public void saveLongPref(long ts) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());

        sp.putLong(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), ts);
        sp.commit2();
    }

    /**
     * Short-circuits: when hasStoredKey is false, resolveBooleanFlag and its provider lookup are
     * never called. True only when the key exists and the resolved flag is false.
     */
    public boolean isFeatureEnabled() {
        return getInstance().hasStoredKey() && !getInstance().resolveBooleanFlag();
    }

    public boolean isStoredFlagSet() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        boolean sret = sp.getBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), false);
        return sret;
    }

    /** Whether the stored flag (saveFlagPref) lets the device ids be read. */
    public boolean isRefreshDueFlag() {
        return isStoredFlagSet();
    }

    public void saveFlagPref(boolean value) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
        sp.commit2();
    }

    public void saveIntPref(int value) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        sp.putInt(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
        sp.commit2();
    }

    public void saveMmkvString(String value) {
        MMKV mmkv = MmkvManager.getInstance().openMmkv(mmkvName);
        mmkv.encode(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
    }

    public void saveStringPref(String content) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());

        sp.putString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), content);
        sp.commit2();
    }

    /**
     * Same write as saveStringPref, but finished with applyAsync instead of commit2.
     */
    public void saveStringPrefApply(String content) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());

        sp.putString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), content);
        sp.applyAsync();
    }

    public void saveBooleanToMmkv(boolean value) {
        MmkvManager mmkvManager = MmkvManager.getInstance();
        MMKV mmkv = mmkvManager.openMmkv(mmkvName);
        mmkv.encode(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
    }

    /**
     * Stored as a decimal string because PublicPropertyStore holds strings, and
     * getParsedIntSetting parses it back.
     */
    public void saveIntValue(int value) {
        PublicPropertyStore store = PublicPropertyStore.getInstance();
        store.putProperty(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), String.valueOf(value));
    }

    /**
     * Integer.parseInt is not guarded, so a stored or default text that is not a whole number
     * throws NumberFormatException to the caller.
     */
    public int getParsedIntSetting() {
        PublicPropertyStore store = PublicPropertyStore.getInstance();
        String str = store.getProperty(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), StringDecoder.decode(new byte[]{                 }, new byte[]{                 }));
        int result = Integer.parseInt(str);
        // Zero is treated as unset: a stored "0" returns AppConstants5.defaultValue, while "7"
        // returns 7.
        if (result == 0) {
            result = AppConstants5.defaultValue;
        }
        return result;
    }

    public int getIntPref() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        int value = sp.getInt(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), 0);
        return value;
    }

    public String getPrefStringOrEmpty() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        String value = sp.getString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), "");
        return value;
    }

    /**
     * Unlike getStringPrefOrEmpty, passes null as the default, so callers must handle a missing
     * entry.
     */
    @Nullable
    public String getStringPrefOrNull() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        String value = sp.getString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), null);
        return value;
    }

    public String getStringPrefOrEmpty() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        String value = sp.getString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), "");
        return value;
    }

    /**
     * Checks only whether the key is present, so a stored false or empty value still counts.
     */
    public boolean hasStoredKey() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        boolean ret = sp.contains(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }));
        return ret;
    }

    /**
     * Uses MMKV's SharedPreferences-style getBoolean, defaulting to false when the key is absent.
     */
    public boolean getStoredBoolean() {
        MMKV mmkv = MmkvManager.getInstance().openMmkv(mmkvName);
        boolean value = mmkv.getBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), false);
        return value;
    }

    public void setStringPref(String value) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        sp.putString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
    }

    public void setFlag(boolean val) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), val);
        sp.commit2();
    }

    public void setFlagTrue() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), true);
        sp.commit2();
    }

    /**
     * The write is committed before isStoredFlagSet runs, so the check sees the state after this
     * write.
     */
    public void setFlagAndNotify(boolean enabled) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), enabled);
        sp.commit2();
        if (isStoredFlagSet()) {
            // A sticky event stays held by EventBus, so subscribers that register later still
            // receive the last FlagChangedEvent.
            EventBus.getDefault().postSticky(new FlagChangedEvent(enabled));
        }
    }

    public boolean getFlagDefaultFalse() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        boolean value = sp.getBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), false);
        return value;
    }

    public boolean getFlagDefaultTrue() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        boolean value = sp.getBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), true);
        return value;
    }

    public void setBoolPref(boolean value) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());

        sp.putBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
        sp.commit2();
    }

    public void saveBoolPref(boolean value) {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        sp.putBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), value);
        sp.commit2();
    }

    // Writes a string preference when the checked preference is empty or holds a given value
    public void updateStoredStringPref() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        String value = sp.getString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), "");
        // A missing entry comes back as the "" default, so it takes this branch too.
        if (TextUtils.isEmpty(value)) {
            sp.putString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), StringDecoder.decode(new byte[]{                 }, new byte[]{                 }));
            sp.commit2();
            StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
            StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
        } else if (StringDecoder.decode(new byte[]{                 }, new byte[]{                 }).equals(value)) {
            sp.putString(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), StringDecoder.decode(new byte[]{                 }, new byte[]{                 }));
            sp.commit2();
            StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
            StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
        }
    }

    public boolean isFlagSetDefaultTrue() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        boolean vret = sp.getBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), true);
        return vret;
    }

    public boolean isFlagEnabledDefaultFalse() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        boolean isEnabled = sp.getBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), false);
        return isEnabled;
    }

    public boolean isStoredFlagFalseDefault() {
        SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        boolean value = sp.getBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), false);
        return value;
    }

    /**
     * Precedence: a non-null override from the settings provider wins. Next, if isStoredFlagSet is
     * true, a stored boolean that defaults to true is used. Otherwise the result is false.
     */
    public boolean resolveBooleanFlag() {
        Boolean obj = ComponentManager.Companion.getInstance().getSettingsProvider().getFlagOverride();
        if (obj != null) {
            return obj;
        }
        // Without the stored flag set, the stored boolean is never read, even if it exists.
        if (isStoredFlagSet()) {
            SharedPrefsManager sp = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
            boolean value = sp.getBoolean(StringDecoder.decode(new byte[]{                 }, new byte[]{                 }), true);
            StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
            String msg = StringDecoder.decode(new byte[]{                 }, new byte[]{                 }) + value;
            return value;
        } else {
            StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
            String msg = StringDecoder.decode(new byte[]{                 }, new byte[]{                 });
        }
        return false;
    }

    /**
     * Constant false, whatever is stored.
     */
    public boolean isOptionEnabled() {
        return false;
    }

    // The user-status sync (StatusSyncManager): whether it may run, is forced, is blocked (already uploaded).
    public boolean isSyncAllowed() {
        return isFlagSetDefaultTrue();
    }

    /**
     * Defaults to false, so the sync is only forced after the flag is stored as true.
     */
    public boolean isSyncForced() {
        return isFlagEnabledDefaultFalse();
    }

    /**
     * Defaults to false, so the sync is not blocked until setStatusUploaded(true) or another write
     * to this flag.
     */
    public boolean isSyncBlocked() {
        return getFlagDefaultFalse();
    }

    /**
     * Delegates to setBoolPref, which commits the value through commit2.
     */
    public void setStatusUploaded(boolean uploaded) {
        setBoolPref(uploaded);
    }

    /**
     * Delegates to saveStringPref, which finishes with commit2 rather than applyAsync.
     */
    public void setUploadedValue(String value) {
        saveStringPref(value);
    }
}
