/*
 * Declares key-addressed operations for finding, creating, storing and removing ad loaders and
 * loader entry sets, extending AdLoaderBase2. Every default method only forwards to one abstract
 * method with the same arguments, so an implementation supplies just the abstract ones.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface LoaderRegistry extends AdLoaderBase2 {
    /**
     * Interface fields are implicitly public, static and final; this is decoded once when the
     * interface is initialized.
     */
    static final String REGISTRY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] findLoaders(String key, @Nullable AdLoader loader, boolean flag);

    void putLoader(String key, AdLoader loader);

    void removeLoader(String key);

    boolean isLoaderEnabled(String key, boolean flag);

    AdLoader getLoader(String key);

    AdLoader findLoader(String key);

    void setLoader(String key, AdLoader loader);

    int getPriority(String key, boolean flag);

    AdLoader getOrCreateLoader(String key, @Nullable AdLoader loader, boolean flag);

    void saveLoaderSet(String key, AdLoaderBase2 set);

    Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets();

    Set<LoaderEntry> fetchLoaders(String key, boolean flag);

    void putLoader2(String key, AdLoader loader);

    AdLoader createLoader(String key, String label, int statId);

    /** Loaders cached under the key (see {@link #getPriority}). */
    default int getCachedAdCount(String key, boolean flag) {
        return getPriority(key, flag);
    }

    default AdLoader requestLoader(String key, @Nullable AdLoader loader, boolean flag) {
        return getOrCreateLoader(key, loader, flag);
    }

    default AdLoader[] requestLoaders(String key, @Nullable AdLoader loader, boolean flag) {
        return findLoaders(key, loader, flag);
    }

    default Set<LoaderEntry> getEntriesFiltered(String key, boolean flag) {
        return fetchLoaders(key, flag);
    }

    default AdLoader findByLoadState(String key) {
        return findLoader(key);
    }

    /**
     * Same as requestLoader with no existing loader passed, so getOrCreateLoader must accept a
     * null loader.
     */
    default AdLoader pollPositionLoader(String key, boolean flag) {
        return getOrCreateLoader(key, null, flag);
    }
}
