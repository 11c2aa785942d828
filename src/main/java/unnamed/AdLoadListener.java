/*
 * Position-load listener that adds a filter on ad sources; by default no configured item is
 * blocked, so every one is loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位加载的监听：配置的结果（见 {@link AdListener4}），以及加载前过滤广告源（被屏蔽的不加载，默认都不屏蔽）
 */
public interface AdLoadListener extends AdListener4 {

    default boolean isItemBlocked(PositionConfigBean.PositionConfigItem item) {
        return false;
    }
}
