/*
 * Cache of loaded loaders, kept by key. The entry lookup defaults chain getLoaderEntries to
 * getEntries to getCachedEntries, which ends in an immutable empty set, so a cache that overrides
 * no link reports nothing under any key. describe is only another name for describeSet.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.Set;

/**
 * 广告位的加载器缓存：按键存取已加载的加载器
 */
public interface AdLoaderBase2 {

    /** 键下缓存的加载器（实现覆盖其一） */
    default Set<LoaderEntry> getLoaderEntries(String key) {
        return getEntries(key);
    }

    default Set<LoaderEntry> getEntries(String key) {
        return getCachedEntries(key);
    }

    default Set<LoaderEntry> getCachedEntries(String key) {
        return Collections.emptySet();
    }

    void putLoader(String key, AdLoader loader);

    /** 类型为 type、键以 prefix 开头的缓存里价格最高的一个；count 为要跳过的个数 */
    default AdLoader findLoader(String type, String prefix, int count) {
        // The default finds nothing for any type, prefix or count, so callers receive null and
        // must handle it.
        return null;
    }

    /** What the cache holds under the key, for the log. */
    String describeSet(String key);

    default String describe(String key) {
        return describeSet(key);
    }
}
