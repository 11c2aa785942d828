/*
 * Singleton PreferenceStore that mixes an in-memory flag with values kept through
 * SharedPrefsManager. The enabled flag lives only in a map and is lost with the process. A string
 * set in the session preferences is written by saveAll and subtracted in countItems. The cache
 * preferences hold a string set grown by setValue and checked by contains2, plus a string read by
 * getValue and written by clearAll with the current time; writes go through applyAsync.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DismissStore implements PreferenceStore {
    private Map<String, Boolean> flags = new HashMap();

    /**
     * The instance is created when InstanceHolder is first loaded, on the first getInstance call,
     * and class initialisation makes that happen once.
     */
    public static class InstanceHolder {
        private static final DismissStore instance = new DismissStore();

        private InstanceHolder() {
        }

        public static DismissStore getInstance() {
            return instance;
        }
    }

    public static DismissStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns def when the key is absent or mapped to null; otherwise returns the stored value.
     */
    private boolean getFlag(String key, boolean def) {
        return !this.flags.containsKey(key) ? def : this.flags.get(key) == null ? def : ((Boolean) this.flags.get(key)).booleanValue();
    }

    @Override // unnamed.PreferenceStore
    public boolean isEnabled() {
        // Defaults to true until setEnabled has been called.
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Removes from the caller's set, in place, every string held in the session-preference set and
     * returns how many remain. For example, {a,b,c} against stored {b} leaves {a,c} and returns 2.
     * A null set returns 0, though the preferences are read first.
     */
    @Override // unnamed.PreferenceStore
    public int countItems(Set<String> set) {
        Set<String> defValues = SharedPrefsManager.getSessionPrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet());
        if (set == null) {
            return 0;
        }
        set.removeAll(defValues);
        return set.size();
    }

    @Override // unnamed.PreferenceStore
    public String getValue() {
        return SharedPrefsManager.getCachePrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Read-modify-write: loads the cache-preference string set, adds value (a duplicate leaves it
     * unchanged), stores the set back and applies asynchronously.
     */
    @Override // unnamed.PreferenceStore
    public void setValue(String value) {
        SharedPrefsManager preferences = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        Set<String> valSet = preferences.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet());
        valSet.add(value);
        preferences.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), valSet);
        preferences.applyAsync();
    }

    @Override // unnamed.PreferenceStore
    public void saveAll(Set<String> set) {
        // A null set is ignored, leaving the stored set as it was.
        if (set == null) {
            return;
        }
        SharedPrefsManager preferences = SharedPrefsManager.getSessionPrefs(AppHelper.getApplication());
        preferences.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        preferences.applyAsync();
    }

    /**
     * Stores the current time, formatted as DateStyle.YYYY_MM_DD_HH_MM_SS, as a string in the
     * cache preferences; no entries are removed.
     */
    @Override
    public void clearAll() {
        SharedPrefsManager preferences = SharedPrefsManager.getCachePrefs(AppHelper.getApplication());
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatter.format(new Date(TimeUtils2.getCurrentTime()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        preferences.applyAsync();
    }

    @Override // unnamed.PreferenceStore
    public boolean contains2(String value) {
        Set<String> defValues = SharedPrefsManager.getCachePrefs(AppHelper.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet());
        return defValues.contains(value);
    }

    @Override // unnamed.PreferenceStore
    public void setEnabled(boolean value) {
        this.flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.valueOf(value));
    }

    /**
     * Private, so the only instance comes from InstanceHolder.
     */
    private DismissStore() {
    }
}
