package unnamed;

/**
 * 缓存竞价得来的广告
 */
public class AdBidCachePool extends AdCachePool implements AdBidCache {

    public AdBidCachePool() {
    }
}
