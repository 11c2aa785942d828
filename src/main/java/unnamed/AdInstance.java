/*
 * A pool of ad loaders for one channel, capped by a limit; by default, loading a loader only adds
 * it to the pool.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个渠道的加载器池：有上限，加入、移除、数量；load 把加载器放进池里（并行加载时同样）
 */
public interface AdInstance {

    boolean add(AdLoader loader);

    void remove(AdLoader loader, boolean dbSync);

    int size();

    void setLimit(int limit);

    String getChannelName();

    /**
     * The default ignores the parallel flag and drops add's result, so a loader the pool refuses
     * is not loaded here.
     */
    default void load(AdLoader loader, boolean parallel) {
        add(loader);
    }
}
