/*
 * Declares a keyed store of AdLoader objects that also carries the AdConfigStore and AdLoaderBase2
 * contracts. Callers look loaders up, create them on demand, add, replace, remove and test them by
 * string key, and ask for a per-key priority or an array of loaders. Some lookups take an
 * isPrevLoader flag, while others take a nullable fallback loader plus an isNative flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存接口，提供管理和获取广告加载器的方法
 */
public interface AdLoaderCache extends AdConfigStore, AdLoaderBase2 {
    /**
     * Interface fields are implicitly public static final, so this value is computed once when the
     * interface is initialized and every implementer shares it.
     */
    String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取指定广告加载器
     */
    AdLoader get(String key, boolean isPrevLoader);

    /**
     * 获取或创建广告加载器
     */
    AdLoader getOrCreate(String key, @Nullable AdLoader defaultLoader, boolean isNative, boolean isPrevLoader);

    /**
     * 移除指定的广告加载器
     */
    void remove(String key);

    /**
     * 添加广告加载器
     */
    void put(String key, AdLoader adLoader);

    /**
     * 如果指定键值的广告加载器不存在，则添加广告加载器
     */
    void putIfAbsent(String key, AdLoader adLoader);

    /**
     * 检查是否存在指定键值的广告加载器
     */
    boolean contains(String key);

    /**
     * 获取缓存的广告加载器
     */
    AdLoader getCached(String key);

    /**
     * 获取广告加载器的优先级
     */
    int getPriority(String key, boolean isPrevLoader);

    /**
     * 获取广告加载器数组
     */
    AdLoader[] getLoaders(String key, @Nullable AdLoader defaultLoader, boolean isNative);
}
