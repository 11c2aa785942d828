/*
 * Keeps one process-wide registry of ad SDK loaders keyed by a platform flag, and decides when
 * each loader is started. The private constructor runs registerAllSources, which passes each
 * built-in platform's credentials from the AdConfig2 provider to registerSource. That call
 * resolves a loader through AdLoaderFactory2, or a NamedProvider placeholder, stores it in
 * `sources`, and records the uppercased flag in `loadedNames` when a real loader was found. If SDK
 * params exist and LoginManager2 is not disabled, startAll then loads every stored loader once.
 * Later, loadSourcesFromConfig adds sources from AdSourceConfigManager, and startSource and
 * refreshSource load single loaders on demand.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {
    /**
     * Flag-to-loader-class table shared by all instances; loadSourcesFromConfig uses its keys to
     * pick the class-instantiation path (createSource) over the factory path (registerSource).
     */
    private static final Map<String, Class<? extends AdLoaderBase>> adapterClasses = new HashMap<>();
    /**
     * Static table of AdSourceEntry objects keyed by sourceName, written only through
     * registerConfig and read through findEntry.
     */
    private static final Map<String, AdSourceEntry> sourceConfigs = new HashMap<>();
    /**
     * Loaders keyed by flag on the registerSource path but by getSourceKey() on the createSource
     * and createAndRegister paths, so getSource finds a loader only with the key it was stored
     * under.
     */
    private Map<String, AdLoaderBase> sources;
    /**
     * Uppercased flags of sources that resolved to a real loader or were built from a class;
     * registerAllSources never clears it, so entries survive a rebuild of `sources`.
     */
    private Set<String> loadedNames;
    private AdConfig2 platformProvider;

    private static AdSourceManager instance;
    /**
     * Set by the first complete startAll pass; afterwards startAll returns at once, so sources
     * added later (for example by loadSourcesFromConfig) must be loaded through refreshSource or
     * startSource.
     */
    private boolean started = false;

    /**
     * platformProvider and loadedNames must be assigned before registerAllSources runs, because
     * registration reads the provider's getters and adds to the set.
     */
    private AdSourceManager(AdConfig2 platformProvider) {
        this.platformProvider = platformProvider;
        this.loadedNames = new HashSet<>();
        registerAllSources();
    }

    /**
     * Returns false and stores nothing when any payload item is null or empty; an empty or absent
     * payload counts as valid. Otherwise the loader is always stored, and true means it is a real
     * loader rather than a NamedProvider placeholder. In debug builds checkVersionRequirement can
     * throw from here.
     */
    private boolean registerSource(String flag, String... payload) {
        long time = System.currentTimeMillis();
        if (!hasEmptyParam(payload)) {
            // True here means "not a placeholder", which is also the condition for adding the flag
            // to loadedNames.
            boolean isInitialized = putResolvedSource(flag);
            if (isInitialized && checkVersionRequirement(flag)) {
                loadedNames.add(flag.toUpperCase());
            }
            time = System.currentTimeMillis() - time;
            if (time > 1708241049351l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isInitialized;
        } else {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049351l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Stores whatever resolveSource returns, placeholder included, under the flag itself,
     * replacing any earlier loader for that flag.
     */
    private boolean putResolvedSource(String flag) {
        long time = System.currentTimeMillis();
        AdLoaderBase source = resolveSource(flag);
        sources.put(flag, source);
        boolean needInitialize = !(source instanceof NamedProvider);
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needInitialize;
    }

    @Nullable
    public static AdSourceEntry findEntry(String sourceName) {
        long time = System.currentTimeMillis();
        AdSourceEntry entry = sourceConfigs.get(sourceName);
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    /**
     * The config argument is used only by the call that creates the instance; every later call
     * ignores it and returns the existing manager. The second null check inside the class lock
     * keeps two racing first calls from building two managers.
     */
    public static AdSourceManager getInstance(AdConfig2 config) {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        AdSourceManager manager = instance;
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * For callers that cannot supply an AdConfig2: it throws a RuntimeException until getInstance
     * has created the manager.
     */
    public static AdSourceManager getInstanceOrThrow() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1708241049351l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw runtimeException;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Builds a loader from adapterClasses by reflection. The caller checks containment by
     * sourceName but passes config.platform, so this throws IllegalArgumentException unless the
     * platform value is also a key of adapterClasses.
     */
    private void createSource(String flag, String... payload) {
        long time = System.currentTimeMillis();
        Class<? extends AdLoaderBase> clazz = adapterClasses.get(flag);
        if (clazz == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1708241049351l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
        // 检查payload是否包含null或空元素
        if (hasEmptyParam(payload)) {
            // A payload with a null or empty item only logs a warning with the class name; nothing
            // is instantiated or recorded.
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1708241049351l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoaderBase instance = null;
        try {
            // Needs an accessible no-argument constructor; any exception is printed and logged,
            // and instance stays null, so the source is skipped without aborting the caller's
            // loop.
            instance = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            String errorMsg = clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.warn(null, errorMsg);
        }
        if (instance != null) {
            // The map key comes from the loader itself, while loadedNames still records the
            // uppercased flag.
            sources.put(instance.getSourceKey(), instance);
            loadedNames.add(flag.toUpperCase());
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getClass().getSimpleName());
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * A null entry or one with an empty sourceName is ignored; a second entry with the same
     * sourceName replaces the first.
     */
    public static void registerConfig(AdSourceEntry entry) {
        long time = System.currentTimeMillis();
        if (entry != null && !TextUtils.isEmpty(entry.sourceName)) {
            sourceConfigs.put(entry.sourceName, entry);
            time = System.currentTimeMillis() - time;
            if (time > 1708241049351l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true outside debug builds. In debug it throws when the loader's current
     * version code is below the required one. Missing current-version info passes, but required
     * info is read without a null check whenever current info exists.
     */
    private boolean checkVersionRequirement(String flag) {
        long time = System.currentTimeMillis();
        if (ConfigManager2.isDebug()) {
            AdVersionRegistry.ReportRecord currentVersionInfo = AdVersionRegistry.getCurrentVersionInfo(flag);
            AdVersionRegistry.ReportRecord requiredVersionInfo = AdVersionRegistry.getVersionInfo(flag);
            if (currentVersionInfo != null && currentVersionInfo.getVersionCode() < requiredVersionInfo.getVersionCode()) {
                RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredVersionInfo.getVersionName());
                time = System.currentTimeMillis() - time;
                if (time > 1708241049352l) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * A null callback is silently skipped, so callers may pass null when they need no result.
     */
    private void notifyCallback(AdLoaderBase.Callback2 callback, boolean success, String msg) {
        long time = System.currentTimeMillis();
        if (callback != null) {
            callback.onResult(success, msg);
            time = System.currentTimeMillis() - time;
            if (time > 1708241049352l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049352l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports whether any item is null or empty, stopping at the first hit. For example ("id", "")
     * gives true, ("id", "key") gives false, and a null or zero-length array gives false, so
     * registrations without credentials go ahead.
     */
    private boolean hasEmptyParam(String... payload) {
        long time = System.currentTimeMillis();
        boolean contains;
        if (payload == null || payload.length == 0) {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049351l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            contains = false;
        } else {
            contains = false;
            for (String item : payload) {
                if (TextUtils.isEmpty(item)) {
                    contains = true;
                    break;
                }
            }
            time = System.currentTimeMillis() - time;
            if (time > 1708241049351l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return contains;
    }

    /**
     * Static bridge to notifyCallback, used by the anonymous callback in startSource to forward
     * the loader's result through the owning manager.
     */
    public static void dispatchCallback(AdSourceManager manager, AdLoaderBase.Callback2 callback, boolean success, String msg) {
        long time = System.currentTimeMillis();
        manager.notifyCallback(callback, success, msg);
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears or creates `sources` before re-registering, so a repeated call drops sources that
     * loadSourcesFromConfig or createSource added. There are sixteen registerSource calls; the
     * two-argument ones are skipped unless both the app id and the app key are non-empty.
     */
    private void registerAllSources() {
        long time = System.currentTimeMillis();
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }

        // 注册内置广告源
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getFirstAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getSecondAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getThirdAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getFourthAppId(),
                platformProvider.getFourthAppKey());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getFifthAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getSixthAppId(),
                platformProvider.getSixthAppKey());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getSeventhAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getEighthAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getNinthAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getTenthAppId(),
                platformProvider.getTenthAppKey());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getEleventhAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getTwelfthAppId());
        // Unlike its neighbours, this registration passes a fixed second value instead of a
        // provider getter.
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getFourteenthAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getFifteenthAppId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), platformProvider.getSixteenthAppId(),
                platformProvider.getSixteenthAppKey());

        // When SDK params are missing or LoginManager2 reports disabled, loaders stay registered
        // but unloaded until preload or startAll is called later.
        if (canInitialize()) {
            startAll();
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both conditions are checked each time, so the result can change between calls as params
     * arrive or the login state changes.
     */
    private boolean canInitialize() {
        long time = System.currentTimeMillis();
        if (ConfigManager2.getSdkParams() == null ) {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049352l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (LoginManager2.getInstance().isDisabled()) {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049352l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Same reflective creation as createSource without the payload check; a construction failure
     * is only printed, and the loader is stored under its own getSourceKey().
     */
    private void createAndRegister(String flag, Class<? extends AdLoaderBase> clazz) {
        long time = System.currentTimeMillis();
        AdLoaderBase adapter = null;
        try {
            adapter = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            sources.put(adapter.getSourceKey(), adapter);
            loadedNames.add(flag.toUpperCase());
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a read-only view, not a copy, so it reflects names added after the call.
     */
    public Set<String> getLoadedNames() {
        long time = System.currentTimeMillis();
        Set<String> unmodifiableSet = Collections.unmodifiableSet(loadedNames);
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableSet;
    }

    /**
     * Never returns null. On a factory miss it logs an error and returns a NamedProvider
     * placeholder for the flag, which registerSource treats as "not initialized".
     */
    public AdLoaderBase resolveSource(String flag) {
        long time = System.currentTimeMillis();
        AdLoaderBase adSource = AdLoaderFactory2.findAdSource(flag);
        if (adSource != null) {
            AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + flag);
        } else {
            String description = StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), description);
            adSource = new NamedProvider(flag);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /** Starts the ad SDK sources ahead of use (LoginManager2's preload for a non-member). */
    public void preload() {
        startAll();
    }

    /**
     * Runs only once per manager. For each stored loader that is not yet initialized, it locks on
     * the flag string and checks again, now also skipping loaders already initializing, so
     * concurrent callers do not start doLoad twice for one loader.
     */
    public void startAll() {
        long time = System.currentTimeMillis();
        if (started) {
            time = System.currentTimeMillis() - time;
            if (time > 1708241049352l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String flag : sources.keySet()) {
            AdLoaderBase source = getSource(flag);
            if (source != null && !source.isInitialized()) {
                synchronized (flag) {
                    if (!source.isInitialized() && !source.isInitializing()) {
                        source.doLoad(ConfigManager2.getContext(), ConfigManager2.getSdkParams());
                    }
                }
            }
        }
        // Set after the loop whatever each doLoad does, so a loader that fails to load is not
        // retried by a later startAll.
        started = true;
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A missing source reports failure through the callback. An initialized source reports success
     * with an empty message at once. Otherwise loadAd runs under the flag lock, and the loader's
     * own result is forwarded to the caller's callback.
     */
    public void startSource(String flag, final AdLoaderBase.Callback2 callback) {
        long time = System.currentTimeMillis();
        AdLoaderBase source = getSource(flag);
        if (source == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (!source.isInitialized()) {
                synchronized (flag) {
                    // Rechecked inside the lock, because another thread may have finished loading
                    // between the first check and acquiring the lock.
                    if (!source.isInitialized()) {
                        source.loadAd(ConfigManager2.getContext(), ConfigManager2.getSdkParams(), new AdLoaderBase.Callback2() {
                            @Override
                            public void onResult(boolean success, String msg) {
                                long time = System.currentTimeMillis();
                                AdSourceManager.dispatchCallback(AdSourceManager.this, callback, success, msg);
                                time = System.currentTimeMillis() - time;
                                if (time > 1708241049351l) {
                                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        notifyCallback(callback, true, "");
                    }
                }
            } else {
                notifyCallback(callback, true, "");
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain map lookup: null for unknown keys, and the key must match whether the loader was
     * stored by flag or by getSourceKey().
     */
    public AdLoaderBase getSource(String flag) {
        long time = System.currentTimeMillis();
        AdLoaderBase adLoaderBase = sources.get(flag);
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderBase;
    }

    /**
     * Adds every configured source not already loaded. Its parameters go through createSource when
     * the name has a registered adapter class, and through the factory-based registerSource
     * otherwise.
     */
    public void loadSourcesFromConfig() {
        long time = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();

        for (String sourceName : configs.keySet()) {
            AdSourceIDConfig config = configs.get(sourceName);

            // loadedNames holds uppercased flags, so this skip only fires when the config key is
            // already in that uppercase form.
            if (loadedNames.contains(sourceName) || config == null) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            List<String> payload = new ArrayList<>();

            // 添加所有必要的参数
            if (!TextUtils.isEmpty(config.appId)) payload.add(config.appId);
            if (!TextUtils.isEmpty(config.appKey)) payload.add(config.appKey);
            if (!TextUtils.isEmpty(config.appSecret)) payload.add(config.appSecret);

            String[] params = payload.toArray(new String[0]);

            if (ConfigManager2.isDebug()) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + config.toString());
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + " " + params.length);
            }

            // The branch is chosen by sourceName, but both calls receive config.platform as the
            // flag, so storage and lookups afterwards use the platform value.
            if (adapterClasses.containsKey(sourceName)) {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                createSource(config.platform, params);
            } else {
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                registerSource(config.platform, params);
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new list copied from the map's values, so changes to the list do not affect the
     * registry.
     */
    public List<AdLoaderBase> getAllSources() {
        long time = System.currentTimeMillis();
        List<AdLoaderBase> arrayList = new ArrayList<>(sources.values());
        time = System.currentTimeMillis() - time;
        if (time > 1708241049351l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Passes the same status to logStatus on every stored loader, placeholders included.
     */
    public void setAllEnabled(boolean status) {
        long time = System.currentTimeMillis();
        if (sources == null) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1708241049352l) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoaderBase item : sources.values()) {
            item.logStatus(status);
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Single-source form of startAll's loop that ignores the `started` flag and does not check
     * isInitializing. An unknown name does nothing.
     */
    public void refreshSource(String name) {
        long time = System.currentTimeMillis();
        AdLoaderBase source = getSource(name);
        if (source != null) {
            if (!source.isInitialized()) {
                synchronized (name) {
                    if (!source.isInitialized()) {
                        source.doLoad(ConfigManager2.getContext(), ConfigManager2.getSdkParams());
                    }
                }
            }
        }
        time = System.currentTimeMillis() - time;
        if (time > 1708241049352l) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
