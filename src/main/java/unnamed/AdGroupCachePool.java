package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告位类型分组缓存广告；shared 为真时组内的广告可给同类型的其他广告位用（按请求取广告的池，见
 * {@link AdCachePool#getRequestFactory()}）。preload 为真时只查看、不取走
 */
public class AdGroupCachePool extends AdCachePool implements AdGroupCache, AdLoaderBase2 {

    public final boolean shared;

    public AdGroupCachePool() {
        this.shared = false;
    }

    public AdGroupCachePool(String name, boolean shared) {
        super(name);
        this.shared = shared;
    }

    public AdLoader getCachedLoader(String key, AdLoader placeholder, boolean silent, boolean preload) {
        return takeLoader(AdRequest3.Builder.of(key)
                .withPreload(preload)
                .withLoader(placeholder)
                .withSilent(silent)
                .build());
    }

    public AdLoader[] getCachedLoaders(String key, AdLoader placeholder, boolean silent) {
        return takeLoaders(AdRequest3.Builder.of(key)
                .withPreload(true)
                .withLoader(placeholder)
                .withSilent(silent)
                .build());
    }

    /** 键下最好的加载器（不取走） */
    public AdLoader findLoader(String key) {
        return getCachedLoader(key, null, false, true);
    }

    public AdLoader findCachedLoader(String key) {
        return findLoader(key);
    }

    public AdLoader getLoaderByKey(String key) {
        return findLoader(key);
    }

    public AdLoader getAd(String key) {
        return findLoader(key);
    }

    public boolean hasAd(String key) {
        return findLoader(key) != null;
    }

    public AdLoader pollKeyLoader(String key) {
        return findLoader(key);
    }

    public AdLoader findSplash(String key) {
        return findLoader(key);
    }

    public AdLoader findVertical(String key) {
        return findLoader(key);
    }
}
