package unnamed;

/**
 * 按广告位类型分组缓存广告；shared 为真时组内的广告可给同类型的其他广告位用
 */
public class AdGroupCachePool extends AdCachePool implements AdGroupCache {

    public final boolean shared;

    public AdGroupCachePool() {
        this.shared = false;
    }

    public AdGroupCachePool(String name, boolean shared) {
        super(name);
        this.shared = shared;
    }
}
