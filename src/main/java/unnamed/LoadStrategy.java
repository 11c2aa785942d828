/*
 * One method: load the given AdLoader according to an ad position's configuration.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 加载方式（直接、缓存优先、批量、预加载）：按广告位配置加载一个加载器
 */
public interface LoadStrategy {
    void load(AdPositionConfig adPositionConfig, AdLoader loader);
}
