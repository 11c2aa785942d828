/*
 * Wraps one SharedPreferences file, opened in private mode by name. The typed getters all go
 * through read, with a fixed fallback of false, 0, 0L or null unless a default is passed. Each put
 * opens its own editor and applies one value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file of the app; each put is saved at once. */
public class PrefsStore {

    private final SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        // Android hands every caller the same SharedPreferences object for a given name, so two
        // stores built with one name see each other's writes at once.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key) {
        return read(key, Boolean.class, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    /**
     * Behaves exactly like getBoolean(key, defValue).
     */
    public boolean getBooleanWithDefault(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    public int getInt(String key) {
        return read(key, Integer.class, 0);
    }

    public long getLong(String key) {
        return read(key, Long.class, 0L);
    }

    public String getString(String key) {
        return read(key, String.class, null);
    }

    /**
     * The value under [key] if it is of [type], else [defValue]. The app names its stores and keys by hidden strings
     * (all "" in this build), so its stores share one file and one key: a value another store wrote there, of another
     * type, reads as not set (SharedPreferences would throw).
     */
    private <T> T read(String key, Class<T> type, T defValue) {
        return SharedPrefsManager.read(prefs, key, type, defValue);
    }

    /**
     * apply updates memory at once and writes to disk in the background without reporting failure,
     * so two puts are two separate applies.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
