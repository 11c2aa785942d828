package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存预加载的广告（广告位的加载策略池，见 {@link AdCachePool#getAdPolicy()}）。preload 为真时只查看、不取走
 */
public class AdPreloadCachePool extends AdCachePool implements AdPreloadCache, AdLoaderCache, AdLoaderBase2 {

    public AdPreloadCachePool() {
    }

    public AdPreloadCachePool(String name) {
        super(name);
    }

    public AdLoader get(String key, boolean preload) {
        return takeLoader(AdRequest3.Builder.of(key)
                .withPreload(preload)
                .build());
    }

    public AdLoader getOrCreate(String key, AdLoader placeholder, boolean silent, boolean preload) {
        return takeLoader(AdRequest3.Builder.of(key)
                .withPreload(preload)
                .withLoader(placeholder)
                .withSilent(silent)
                .build());
    }

    public AdLoader[] getLoaders(String key, AdLoader placeholder, boolean silent) {
        return takeLoaders(AdRequest3.Builder.of(key)
                .withPreload(true)
                .withLoader(placeholder)
                .withSilent(silent)
                .build());
    }

    /** 键下可用的加载器数 */
    public int getPriority(String key, boolean allowReuse) {
        return countLoaders(key, allowReuse);
    }

    public AdLoader pollSlotLoader(String key, boolean preload) {
        return get(key, preload);
    }

    public AdLoader findReward(String key, boolean preload) {
        return get(key, preload);
    }

    public void remove(String key) {
        clearLoaders(key);
    }

    public void put(String key, AdLoader loader) {
        addLoader(key, loader);
    }

    public void putIfAbsent(String key, AdLoader loader) {
        if (!contains(key)) {
            addLoader(key, loader);
        }
    }

    public boolean contains(String key) {
        return hasLoaderFor(key, true);
    }

    public AdLoader getCached(String key) {
        return get(key, true);
    }
}
