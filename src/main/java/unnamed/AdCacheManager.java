/*
 * Wraps the inherited cache pool behind the registry interface by prepending a decoded string to
 * each caller key before passing it to a pool operation. Methods that hand out loaders build an
 * AdRequest3 with flags that differ per method, then call acquireLoader or takeLoaders. Adding
 * goes through cacheLoader, which marks the node cached first. Removal goes through storeLoader.
 * Most methods time their own work with the wall clock and print the elapsed milliseconds to
 * standard output only when it exceeds a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 缓存广告
 */
public final class AdCacheManager extends AdCachePool implements AdLoaderRegistry2 {

    /**
     * Extends the log tag inherited from the pool with a decoded suffix, so matches logs under
     * this manager's own tag.
     */
    public AdCacheManager() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Copies the entries another loader node holds for the slot into this pool under the prefixed
     * key; the source is read with the unprefixed key, so only the destination key is rewritten.
     */
    @Override
    public void cacheAds(String adSlotKey, AdLoaderBase2 loaderNode) {
        long start = System.currentTimeMillis();
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey, loaderNode.getCachedEntries(adSlotKey));
        long spend = System.currentTimeMillis() - start;
        // The elapsed time is printed only above a fixed threshold; a call that takes, for
        // example, 5 ms prints nothing.
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the pool's strict matcher whether the prefixed slot holds a loader for this placement
     * and category; null placement or category values are passed through unchanged.
     */
    @Override
    public boolean hasLoader(String adSlotKey, @Nullable String placementId, @Nullable String category) {
        long start = System.currentTimeMillis();
        boolean result = hasMatchingLoaderStrict(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey, placementId, category);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String describeSet(String key) {
        long start = System.currentTimeMillis();
        // The builder starts with a decoded header, so a key that has no set returns just that
        // header.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The caller's key is rewritten to the prefixed form before lookup, so it must arrive
        // unprefixed; a key that already carries the prefix would get it twice.
        key = prefix + key;
        ConcurrentSkipListSet<LoaderEntry> set = loaderSets.get(key);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Each entry adds its loader's debug text and then a decoded separator, in the set's
            // sorted iteration order.
            for (LoaderEntry entry : set) {
                sb.append(entry.loader.toDebugString());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public AdLoader getLoader(String adSlotKey, @Nullable String placementId, @Nullable String category, boolean forceLoad) {
        long start = System.currentTimeMillis();
        // Builds a preloading request with no loader node attached; forceLoad travels as the
        // auto-show flag.
        AdRequest3 params = AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey)
                .withPreload(true)
                .withPlacementId(placementId)
                .withAdTag(category)
                .withAutoShow(forceLoad)
                .build();

        AdLoader result = acquireLoader(params);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<LoaderEntry> getCachedEntries(String adSlotKey) {
        long start = System.currentTimeMillis();
        // Returns what the pool's getLoaders yields for the prefixed slot key.
        Set<LoaderEntry> result = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void storeLoader(String adSlotKey, AdLoader node) {
        long start = System.currentTimeMillis();
        // Despite the method name, the node is removed from the prefixed slot's set here;
        // putLoader also routes to this method.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey, node);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllCachedSets() {
        long start = System.currentTimeMillis();
        // No key is passed, so the result is whatever getAllSets gathers across the pool.
        Collection<? extends SortedSet<LoaderEntry>> result = getAllSets();
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<LoaderEntry> getEntriesFor(String adSlotKey, boolean create) {
        long start = System.currentTimeMillis();
        // Forwards the create flag together with the prefixed key to getLoaderSet.
        Set<LoaderEntry> result = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey, create);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getOrCreateLoader(String adSlotKey, @Nullable String placementId, @Nullable String category, @Nullable AdLoader node, boolean enableTrace, boolean autoRetry) {
        long start = System.currentTimeMillis();
        // Unlike getLoader, this can hand acquireLoader an existing node; enableTrace travels as
        // the silent flag and autoRetry as auto-show, so arguments (k, p, c, n, true, false)
        // request a silent lookup that does not auto-show.
        AdRequest3 params = AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey)
                .withPreload(true)
                .withPlacementId(placementId)
                .withAdTag(category)
                .withLoader(node)
                .withSilent(enableTrace)
                .withAutoShow(autoRetry)
                .build();
        AdLoader result = acquireLoader(params);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader findLoader(String adSlotKey, @Nullable String placementId, @Nullable String category) {
        long start = System.currentTimeMillis();
        // Preload is false, and the node, silent and auto-show flags are left at the builder's
        // defaults; this separates this lookup from getLoader's preloading request.
        AdRequest3 params = AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey)
                .withPreload(false)
                .withPlacementId(placementId)
                .withAdTag(category)
                .build();

        AdLoader result = acquireLoader(params);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void cacheLoader2(String adSlotKey, AdLoader node) {
        long start = System.currentTimeMillis();
        // Passes the raw key on because cacheLoader applies the prefix itself; prefixing it here
        // as well would store the node under a doubled prefix.
        cacheLoader(adSlotKey, node);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader fetchLoader(String adSlotKey, String placementId, int strategy) {
        long start = System.currentTimeMillis();
        // The strategy value is forwarded unchanged to findLoaderByType along with the prefixed
        // slot key.
        AdLoader result = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey, placementId, strategy);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean matches(String adSlotKey, String placementId) {
        long start = System.currentTimeMillis();
        // The lookup key is built from the placement id, so a null id returns false at once, after
        // the usual timing check.
        if (placementId == null) {
            long spend = System.currentTimeMillis() - start;
            if (spend > 1708241049322L) {
                System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Unlike the other methods, the lookup key is the prefixed placement id rather than the
        // slot key; adSlotKey is used only later, when it is compared against each loader's
        // controller.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> set = loaderSets.get(key);
            Set<LoaderEntry> enable = set;
            if (set != null && !set.isEmpty()) {
                // Non-empty sets are pruned by cleanUpSet before they are logged or scanned, so
                // any entry it drops cannot produce a match.
                cleanUpSet(set);
            }
            // The set is logged only after AppBootstrap reports agreement.
            if (AppBootstrap.isAgreed()) {
                AppLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }

            // When ads are not disabled the whole set is scanned; when they are disabled, non-idle
            // entries are first copied into a new HashSet, so idle loaders can never match.
            if (!AdConfigManager2.getInstance().isAdDisabled()) {
                enable = set;
            } else {
                enable = new HashSet<>();
                for (LoaderEntry entry : set) {
                    if (isIdleLoader(entry.loader)) {
                        continue;
                    }
                    enable.add(entry);
                }
            }
            // Returns true on the first entry whose load controller exists and reports the same
            // slot key; with adSlotKey "banner", an entry whose controller returns "banner"
            // matches, and an entry with no controller is skipped.
            for (LoaderEntry entry : enable) {
                AdLoadController3 adLoadParams = entry.loader.getLoadController();
                if (adLoadParams != null && adLoadParams.getSlotKey().equals(adSlotKey)) {
                    long spend = System.currentTimeMillis() - start;
                    if (spend > 1708241049322L) {
                        System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void cacheLoader(String adSlotKey, AdLoader node) {
        long start = System.currentTimeMillis();
        // The node is marked cached before it is added, so the mark is already set when the node
        // becomes reachable through the pool.
        node.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey, node);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String adSlotKey, @Nullable String placementId, @Nullable String category, @Nullable AdLoader node, boolean enableTrace) {
        long start = System.currentTimeMillis();
        // Auto-show is always true here, and takeLoaders returns an array instead of the single
        // loader that acquireLoader returns.
        AdRequest3 params = AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey)
                .withPreload(true)
                .withPlacementId(placementId)
                .withAdTag(category)
                .withLoader(node)
                .withSilent(enableTrace)
                .withAutoShow(true)
                .build();

        AdLoader[] result = takeLoaders(params);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void clearSlot(String adSlotKey) {
        long start = System.currentTimeMillis();
        // Empties the prefixed slot through clearLoaders; the key must be passed unprefixed.
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotKey);
        long spend = System.currentTimeMillis() - start;
        if (spend > 1708241049322L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        // Delegates to storeLoader, which removes the loader from the prefixed slot's set.
        storeLoader(key, loader);
    }
}
