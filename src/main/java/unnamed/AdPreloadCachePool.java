package unnamed;

/**
 * 缓存预加载的广告
 */
public class AdPreloadCachePool extends AdCachePool implements AdPreloadCache {

    public AdPreloadCachePool() {
    }

    public AdPreloadCachePool(String name) {
        super(name);
    }
}
