/*
 * Adapts AdLoaderRegistry to the CacheManagerD interface: nearly every interface method forwards
 * to an inherited registry operation, either directly or after packing its arguments into an
 * AdRequest3. Each forwarding method also measures its own wall-clock time. Only putEntries has
 * logic of its own. It takes a position's loader entries from an AdLoaderBase2 and, when the
 * config flag and a price floor are both set, moves priced loaders at or above the floor into the
 * session registry before storing the rest. All lookup and storage state lives in the inherited
 * registry, including logTag and released.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager extends AdLoaderRegistry implements CacheManagerD {

    /**
     * Appends a decoded suffix to the inherited logTag; the other two constructors keep the tag
     * they are given unchanged.
     */
    public AdLoaderManager() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void putEntries(String positionId, AdLoaderBase2 loaderBase) {
        // Start of the elapsed-time measurement that is checked after storeLoaders at the end of
        // the method.
        long astartTime = System.currentTimeMillis();
        Set<LoaderEntry> loaderSet2 = loaderBase.getLoaderEntries(positionId);
        // A null or empty set skips filtering and storeLoaders entirely and only logs the position
        // id.
        if (loaderSet2 != null && !loaderSet2.isEmpty()) {
            // Collects the entries to drop from loaderSet2: loaders that report shouldRemove and
            // loaders moved to the session registry. It stays empty when the config flag is off or
            // no floor is configured, so storeLoaders then receives the full set and an empty set.
            Set<LoaderEntry> duplicateLoaderEntries = new HashSet<>();
            if (AdConfigManager2.isEnabledByConfig()) {
                Double priceFloor = AdConfigManager2.getPriceFloor();
                if (priceFloor != null) {
                    // Unboxed only after the null check, since unboxing a null Double would throw.
                    double floorPrice = priceFloor;
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
                    for (LoaderEntry loaderEntry : loaderSet2) {
                        AdLoader adLoader = loaderEntry.loader;
                        // Removal-marked loaders are dropped before the price check, so they never
                        // reach the session registry even when their price clears the floor.
                        if (adLoader.shouldRemove()) {
                            duplicateLoaderEntries.add(loaderEntry);
                            continue;
                        }
                        int cp = adLoader.getCacheId();
                        // The comparison is inclusive. With a floor of 1.5, loaders priced 1.5 and
                        // 2.0 are moved and one priced 1.2 stays in loaderSet2. Unpriced loaders
                        // also stay and are only logged.
                        if (adLoader.hasPrice() && adLoader.getPrice() >= floorPrice) {
                            AppLog.debugChunked(logTag, adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);
                            // The session registry is keyed by the loader's own cache id as a
                            // decimal string (cache id 42 gives "42"), not by positionId.
                            String canonicalId = String.valueOf(cp);
                            AdLoaderRegistry.getSessionRegistry().cacheLoader(canonicalId, loaderEntry.loader);
                            // Marked here so the same entry is not also stored under positionId.
                            duplicateLoaderEntries.add(loaderEntry);
                        } else if (!adLoader.hasPrice()) {
                            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Removal waits until the loop ends, because removing from loaderSet2 during
                    // the for-each could throw ConcurrentModificationException for many Set
                    // implementations.
                    if (!duplicateLoaderEntries.isEmpty()) {
                        // If removeAll reports that nothing changed, each collected entry is
                        // removed individually as a second attempt.
                        if (!loaderSet2.removeAll(duplicateLoaderEntries)) {
                            for (LoaderEntry duplicate : duplicateLoaderEntries) {
                                loaderSet2.remove(duplicate);
                            }
                        }
                    }

                    // Logs how many entries survived filtering; this count is what storeLoaders
                    // will keep under positionId.
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet2.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Runs on every branch with a non-empty set, so loaders are stored even when filtering
            // was skipped.
            storeLoaders(positionId, loaderSet2, duplicateLoaderEntries);
        } else {
            AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long astopTime = System.currentTimeMillis();
        // Elapsed milliseconds. The line is printed only when this exceeds the fixed constant;
        // every forwarding method below repeats the same pattern.
        long aduration = (astopTime - astartTime);
        if (aduration > 1708241049321L) {
            System.out.println(aduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void remove(String canonicalId) {
        long zstartTime = System.currentTimeMillis();
        // Delegates the whole removal for the id to the registry's clearLoaders.
        clearLoaders(canonicalId);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean contains(String canonicalId) {
        long zstartTime = System.currentTimeMillis();
        // The answer comes from hasAvailableLoader, so availability rules are decided in the
        // registry.
        boolean result = hasAvailableLoader(canonicalId);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<LoaderEntry> getEntries(String canonicalId) {
        long zstartTime = System.currentTimeMillis();
        Set<LoaderEntry> result = getLoaders(canonicalId);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void put(String canonicalId, AdLoader adLoader) {
        long zstartTime = System.currentTimeMillis();
        removeLoader(canonicalId, adLoader);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllEntries() {
        long zstartTime = System.currentTimeMillis();
        // Raw Collection from getAllSets, returned unchecked as the declared wildcard type.
        Collection result = getAllSets();
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<LoaderEntry> getEntriesFiltered(String canonicalId, boolean forceNew) {
        long zstartTime = System.currentTimeMillis();
        // forceNew is passed through unchanged; the meaning of the flag is decided by
        // getLoaderSet.
        Set<LoaderEntry> result = getLoaderSet(canonicalId, forceNew);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader get(String canonicalId, boolean autoShow) {
        long zstartTime = System.currentTimeMillis();
        // Same request that getOrCreate builds with no loader and silent false, differing only in
        // the timing wrapper.
        AdRequest3 adRequest = AdRequest3.Builder.of(canonicalId)
                .withPreload(true)
                .withLoader(null)
                .withSilent(false)
                .withAutoShow(autoShow)
                .build();
        AdLoader result = acquireLoader(adRequest);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cleanUpSet(ConcurrentSkipListSet<LoaderEntry> set) {
        long zstartTime = System.currentTimeMillis();
        // Calls the registry's own cleanUpSet; this override adds only the timing.
        super.cleanUpSet(set);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String canonicalId, AdLoader adLoader) {
        long zstartTime = System.currentTimeMillis();
        // Goes through this class's putIfAbsent override rather than the registry, so the add is
        // timed twice, once per method.
        putIfAbsent(canonicalId, adLoader);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoaderByPlacement(String canonicalId, String expectedPlacementId, int allianceType) {
        long zstartTime = System.currentTimeMillis();
        AdLoader result = findLoaderByType(canonicalId, expectedPlacementId, allianceType);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader[] obtainLoaders(String canonicalId, @Nullable AdLoader adLoader, boolean silent) {
        long zstartTime = System.currentTimeMillis();
        // Unlike get and getOrCreate, placementId and adTag are explicitly set to null, and
        // autoShow is always true whatever the caller wants. The result is an array from
        // takeLoaders, not a single loader.
        AdRequest3 adRequest = AdRequest3.Builder.of(canonicalId)
                .withPreload(true)
                .withPlacementId(null)
                .withAdTag(null)
                .withLoader(adLoader)
                .withSilent(silent)
                .withAutoShow(true)
                .build();
        AdLoader[] result = takeLoaders(adRequest);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void putIfAbsent(String canonicalId, AdLoader adLoader) {
        long zstartTime = System.currentTimeMillis();
        addLoader(canonicalId, adLoader);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoader(String canonicalId) {
        long zstartTime = System.currentTimeMillis();
        // Equivalent to getOrCreate with no supplied loader, silent false and autoShow false, so
        // the timing is nested inside getOrCreate's own timing.
        AdLoader result = getOrCreate(canonicalId, null, false, false);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getOrCreate(String canonicalId, @Nullable AdLoader adLoader, boolean silent, boolean autoShow) {
        long zstartTime = System.currentTimeMillis();
        // The caller's loader, silent and autoShow flags go straight into the request, with
        // preload always true.
        AdRequest3 adRequest = AdRequest3.Builder.of(canonicalId)
                .withPreload(true)
                .withLoader(adLoader)
                .withSilent(silent)
                .withAutoShow(autoShow)
                .build();
        AdLoader result = acquireLoader(adRequest);
        long zstopTime = System.currentTimeMillis();
        long zduration = (zstopTime - zstartTime);
        if (zduration > 1708241049321L) {
            System.out.println(zduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getCached(String canonicalId) {
        // The only lookup built with preload false. It leaves autoShow at the builder's default
        // and skips the timing wrapper.
        return acquireLoader(AdRequest3.Builder.of(canonicalId).withPreload(false).withLoader(null).withSilent(false).build());
    }

    public AdLoaderManager(String logTag) {
        super(logTag);
    }

    public AdLoaderManager(String logTag, boolean released) {
        super(logTag);
        // Assigned after the base constructor runs, so it overrides whatever value super set for
        // released.
        this.released = released;
    }
}
