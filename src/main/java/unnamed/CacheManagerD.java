/*
 * Contract for a keyed cache of ad loaders. Loaders and entry sets are stored under string keys
 * and looked up singly, by placement or in arrays, filtered by the auto-show flag, and ranked by
 * priority. The default methods map alias names onto the abstract calls, and getLoaders fulfils
 * AdLoaderCache this way. An implementation therefore writes only the abstract methods, and every
 * alias stays consistent with them.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 按键缓存加载器：存取、按广告位取、按优先级取出可展示的
 */
public interface CacheManagerD extends AdLoaderCache {

    void put(String key, AdLoader loader);

    void putIfAbsent(String key, AdLoader loader);

    void putLoader(String key, AdLoader loader);

    void putEntries(String key, AdLoaderBase2 entries);

    AdLoader get(String key, boolean autoShow);

    AdLoader getCached(String key);

    AdLoader getOrCreate(String key, @Nullable AdLoader entry, boolean preload, boolean autoShow);

    AdLoader getLoaderByPlacement(String key, String placementId, int prefixLength);

    AdLoader[] obtainLoaders(String key, @Nullable AdLoader entry, boolean autoShow);

    Set<LoaderEntry> getEntries(String key);

    Set<LoaderEntry> getEntriesFiltered(String key, boolean autoShow);

    Collection<? extends SortedSet<LoaderEntry>> getAllEntries();

    boolean contains(String key);

    void remove(String key);

    int getPriority(String key, boolean reverse);

    String describeSet(String key);

    void onSetEmptied(int total);

    /**
     * Fulfils AdLoaderCache by passing the same three arguments to obtainLoaders, so both names
     * return identical arrays.
     */
    @Override
    default AdLoader[] getLoaders(String key, @Nullable AdLoader entry, boolean autoShow) {
        return obtainLoaders(key, entry, autoShow);
    }

    /**
     * getCachedLoader, getCachedLoaders, findCachedLoader and getLoaderByKey are pure aliases:
     * each passes its arguments unchanged to one abstract method and adds no logic of its own.
     */
    default AdLoader getCachedLoader(String key, @Nullable AdLoader entry, boolean preload, boolean autoShow) {
        return getOrCreate(key, entry, preload, autoShow);
    }

    default AdLoader[] getCachedLoaders(String key, @Nullable AdLoader entry, boolean autoShow) {
        return obtainLoaders(key, entry, autoShow);
    }

    default AdLoader findCachedLoader(String key) {
        return getCached(key);
    }

    default AdLoader getLoaderByKey(String key) {
        return getCached(key);
    }

    /** Writes the loader under the key (see {@link #put}). */
    default void record(String key, AdLoader loader) {
        put(key, loader);
    }
}
