package unnamed;

/**
 * 按广告位缓存加载好的广告
 */
public class AdSlotCachePool extends AdCachePool implements AdSlotCache {

    public AdSlotCachePool() {
    }

    public AdSlotCachePool(String name) {
        super(name);
    }
}
