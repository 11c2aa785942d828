/*
 * Adapts the cache pool to a key-based loader registry: each key or position id gets decoded text
 * prepended, then an inherited pool method is called. Lookups go through takeLoaders,
 * acquireLoader, getLoaders, getLoaderSet and countLoaders, and writes go through addLoader,
 * addLoaders, clearLoaders and the two-argument removeLoader. Requests are built with
 * AdRequest3.Builder, and the flags chosen decide preloading, silence and auto-show. Methods that
 * call other methods of this class, such as findLoader and putLoader2, pass unprefixed keys so the
 * prefix is applied once. Each method times itself and prints the elapsed time only above a fixed
 * limit.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public class AdLoaderRegistry extends AdCachePool implements LoaderRegistry {
    public AdLoaderRegistry() {
        super();
        // Appends decoded text to the inherited logTag, which the named constructor does not do.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] findLoaders(String positionId, @Nullable AdLoader placeholder, boolean isSplash) {
        long start = System.currentTimeMillis();
        // Requests possibly several loaders with preload and auto-show on, placement id and ad tag
        // null, the placeholder attached and silence following isSplash.
        AdLoader[] loaders = takeLoaders(AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId)
            .withPreload(true)
            .withPlacementId(null)
            .withAdTag(null)
            .withLoader(placeholder)
            .withSilent(isSplash)
            .withAutoShow(true)
            .build());
        long cost = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this limit.
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void saveLoaderSet(String cacheKey, AdLoaderBase2 set) {
        long start = System.currentTimeMillis();
        // The source set is queried with the caller's unprefixed key, and its entries are stored
        // under the prefixed key.
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, set.getLoaderEntries(cacheKey));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String cacheKey, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Marking comes before adding, so the flag is already set when the loader enters the pool.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdDisabled() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false: this registry never reports ads as disabled.
        return false;
    }

    @Override
    public String describeSet(String cacheKey) {
        long start = System.currentTimeMillis();
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey;
        // With no set under the prefixed key, only this header text is returned. Otherwise the key
        // and every ad id follow, each id trailed by decoded text, in the skip-list set's sort
        // order.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited loaderSets map directly instead of going through a getter.
        ConcurrentSkipListSet<LoaderEntry> set = loaderSets.get(cacheKey);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(cacheKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry entry : set) {
                sb.append(entry.loader.getAdId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String description = sb.toString();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049325L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public Set<LoaderEntry> getLoaderEntries(String cacheKey) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> set = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public void removeLoader(String cacheKey) {
        long start = System.currentTimeMillis();
        // Clears the whole set under the prefixed key; setLoader calls a different, two-argument
        // removeLoader.
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderEnabled(String pos, boolean isRewardVideo) {
        long start = System.currentTimeMillis();
        // isRewardVideo is passed through unchanged, and only the position is prefixed.
        boolean enabled = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + pos, isRewardVideo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public void onSetEmptied(int size) {
        long start = System.currentTimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Once a set empties, the high-eCPM configuration is reloaded through the bottom pool
        // manager singleton.
        BottomAdPoolManager.getInstance().loadHighEcpmConfig();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049325L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets() {
        long start = System.currentTimeMillis();
        // The raw Collection from getAllSets is returned as the declared wildcard type, with no
        // copy made here.
        Collection collection = getAllSets();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    @Override
    public Set<LoaderEntry> fetchLoaders(String pos, boolean isRewardVideo) {
        long start = System.currentTimeMillis();
        Set<LoaderEntry> set = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + pos, isRewardVideo);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public AdLoader getLoader(String cacheKey) {
        long start = System.currentTimeMillis();
        // A single-loader request with preload off and no other option set, unlike
        // getOrCreateLoader, which preloads.
        AdLoader loader = acquireLoader(AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey)
            .withPreload(false)
            .build());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void putLoader2(String pos, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Calls putLoader with the raw pos, so the prefix is added and the loader marked cached
        // exactly once.
        putLoader(pos, loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String pos, String label, int statId) {
        long start = System.currentTimeMillis();
        // label and statId reach findLoaderByType unchanged, and only pos is prefixed.
        AdLoader loader = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + pos, label, statId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader findLoader(String pos) {
        long start = System.currentTimeMillis();
        // Passes pos unprefixed because getOrCreateLoader applies the prefix itself, with no
        // placeholder and no splash silence.
        AdLoader loader = getOrCreateLoader(pos, null, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void setLoader(String pos, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Despite the name, this passes the prefixed key and loader to the inherited two-argument
        // removeLoader, not the one-argument override above, which clears the whole set.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pos, loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority(String cacheKey, boolean willRemove) {
        long start = System.currentTimeMillis();
        // The count from countLoaders is returned as the priority, and willRemove is forwarded
        // unchanged.
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey, willRemove);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader getOrCreateLoader(String positionId, @Nullable AdLoader placeholder, boolean isSplash) {
        long start = System.currentTimeMillis();
        // Preloads with the placeholder and silence flag, but unlike findLoaders it sets no
        // auto-show, placement id or ad tag, and it takes one loader through acquireLoader.
        AdLoader loader = acquireLoader(AdRequest3.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId)
            .withPreload(true)
            .withLoader(placeholder)
            .withSilent(isSplash)
            .build());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049324L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Forwards name to the pool constructor.
     */
    public AdLoaderRegistry(String name) {
        super(name);
    }
}
