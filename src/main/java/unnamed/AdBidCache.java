package unnamed;

/**
 * 广告缓存池之一（见 {@link AdCachePool.Holder}）
 */
public interface AdBidCache {
}
