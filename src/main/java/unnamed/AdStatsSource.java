/*
 * Its defaults come in pairs: init calls prepare, onLoaderReady calls recordShow, getPriority
 * calls getLimit, and the callback's onResult calls onRevenue. The terminal methods do nothing and
 * the limit is 0, so an implementation overrides the end of each pair it uses.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告统计项（展示次数、收益……）：准备好后对每个加载器记一笔，结果交给回调。实现覆盖它用到的那几个。
 */
public interface AdStatsSource {

    interface AdTaskCallback {
        default void onResult(String value) {
            onRevenue(value);
        }

        default void onRevenue(String value) {
        }
    }

    default void init(AdTaskCallback callback) {
        prepare(callback);
    }

    default void prepare(AdTaskCallback callback) {
    }

    default void onLoaderReady(AdLoader loader, AdTaskCallback callback) {
        recordShow(loader, callback);
    }

    default void recordShow(AdLoader loader, AdTaskCallback callback) {
    }

    /** 多个统计项的先后 */
    default int getPriority() {
        // Items that override neither this nor getLimit all get 0 and rank equally.
        return getLimit();
    }

    default int getLimit() {
        return 0;
    }
}
