/*
 * An eager singleton, reachable through three identical getters, that initialises MMKV with the
 * application and opens stores by name. init must run before any store is opened. openMmkv and
 * openStore are aliases of getMmkv.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the app's MMKV key-value stores (MMKV is set up once, by {@link #init()}). */
public final class MmkvManager {

    private static final MmkvManager INSTANCE = new MmkvManager();

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public static MmkvManager getDefault() {
        return INSTANCE;
    }

    public static MmkvManager getManager() {
        return INSTANCE;
    }

    /** Sets MMKV up in the app's files folder. */
    public void init() {
        // Needs AppBootstrap to hold the application already when this runs.
        MMKV.initialize(AppBootstrap.getApplication());
    }

    /** The store of that name (one file per name, shared by every process of the app). */
    public MMKV getMmkv(String name) {
        return MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE);
    }

    public MMKV openMmkv(String name) {
        return getMmkv(name);
    }

    public MMKV openStore(String name) {
        return getMmkv(name);
    }
}
