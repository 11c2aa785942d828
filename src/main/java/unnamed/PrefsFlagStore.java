/*
 * Stores one boolean flag in the application's session preferences, exposed through a lazily
 * created singleton.
 */
package unnamed;

/**
 * @ClassName PrefsFlagStore
 * @Description 布尔标志存储类
 */

public class PrefsFlagStore implements FlagStore {

    /**
     * INSTANCE is created when SingletonHolder is first loaded, on the first getInstance call, and
     * class loading makes that creation thread-safe.
     */
    public static class SingletonHolder {
        private static final PrefsFlagStore INSTANCE = new PrefsFlagStore();

        private SingletonHolder() {
        }

        public static PrefsFlagStore getInstance() {
            return INSTANCE;
        }
    }

    public static PrefsFlagStore getInstance() {
        return PrefsFlagStore.SingletonHolder.getInstance();
    }

    @Override
    public boolean isEnabled() {
        // A missing key reads as false.
        return SharedPrefsManager.getSessionPrefs(AppHelper.getApplication())
                .getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
    }

    @Override
    public boolean setEnabled(boolean isEnabled) {
        SharedPrefsManager manager = SharedPrefsManager.getSessionPrefs(AppHelper.getApplication());
        manager.putBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), isEnabled);
        // Returns the commit result, so false means the new value may not be persisted.
        return manager.commitChanges();
    }
}
