/*
 * Each open call wraps one of two files named by package name plus suffix. For example, package
 * com.example gives com.example_cache_prefs and com.example_session_prefs. Getters read the stored
 * file. Puts collect in one editor per instance and reach the file only after applyAsync or
 * commit2, so a getter does not see a put that was not yet saved. Two getCachePrefs calls return
 * separate instances with separate pending edits.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's two SharedPreferences files: the cache prefs, which last, and the session prefs, which the app
 * clears at each start ({@link #clearPrefsForApp()}).
 */
public final class SharedPrefsManager {

    private static final String CACHE_SUFFIX = "_cache_prefs";
    private static final String SESSION_SUFFIX = "_session_prefs";

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private SharedPrefsManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefsManager getCachePrefs(Context context) {
        return open(context, CACHE_SUFFIX);
    }

    /**
     * Same as getCachePrefs; the cache file is the default.
     */
    public static SharedPrefsManager getInstance(Context context) {
        return getCachePrefs(context);
    }

    public static SharedPrefsManager getSessionPrefs(Context context) {
        return open(context, SESSION_SUFFIX);
    }

    /** Empties the session prefs. */
    public static void clearPrefsForApp() {
        // Uses a new editor of its own, not any instance's pending one, and saves it in the
        // background.
        getSessionPrefs(AppBootstrap.getApplication()).prefs.edit().clear().apply();
    }

    private static SharedPrefsManager open(Context context, String suffix) {
        return new SharedPrefsManager(context.getSharedPreferences(context.getPackageName() + suffix, Context.MODE_PRIVATE));
    }

    /**
     * The value under the key, or defValue when there is none or it was stored as another type (the code's keys
     * are hidden strings, and one key name is read as several types).
     */
    private <T> T get(String key, Class<T> type, T defValue) {
        return read(prefs, key, type, defValue);
    }

    /** The value under the key in prefs if it is of the type, else defValue (the rule of {@link #get}; PrefsStore's too). */
    static <T> T read(SharedPreferences prefs, String key, Class<T> type, T defValue) {
        // Reads the whole map and checks the stored type. For example, a key saved with putInt and
        // read with getLong gives defValue, because an Integer is not a Long.
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, Boolean.class, defValue);
    }

    public int getInt(String key, int defValue) {
        return get(key, Integer.class, defValue);
    }

    public long getLong(String key, long defValue) {
        return get(key, Long.class, defValue);
    }

    public String getString(String key, String defValue) {
        return get(key, String.class, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        // Goes to prefs directly, without read's type check.
        return prefs.getStringSet(key, defValues);
    }

    /** Puts go into one pending edit, saved by {@link #applyAsync()}, {@link #commit2()} or {@link #commitChanges()}. */
    private SharedPreferences.Editor edit() {
        // Created on the first put after each save, so later puts join the same edit.
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    public void putString(String key, String value) {
        edit().putString(key, value);
    }

    public void putStringSet(String key, Set<String> values) {
        edit().putStringSet(key, values);
    }

    /** Saves the pending edit in the background. */
    public void applyAsync() {
        // Clearing the field makes the next put start a fresh edit. Calling this with nothing
        // pending saves an empty edit.
        edit().apply();
        editor = null;
    }

    /** Saves the pending edit now; true when written. */
    public boolean commit2() {
        // The same reset as applyAsync, but this writes synchronously on the calling thread.
        boolean written = edit().commit();
        editor = null;
        return written;
    }

    public boolean commitChanges() {
        return commit2();
    }
}
