/*
 * Each default forwards down a chain, so overriding the last link is enough: prepare goes to
 * prefetchEcpm and then reportElapsed, which is empty; fetchPrice goes to fetchEcpm and then
 * queryEcpm, also empty; getPriority returns getRequestType, which is 0. With no overrides, the
 * PriceCallback is never called.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * eCPM 的来源：准备后按加载器给出价格。实现覆盖它用到的那几个。
 */
public interface EcpmListener {

    interface PriceCallback {
        void onPrice(String price);
    }

    default void prepare(PriceCallback callback) {
        prefetchEcpm(callback);
    }

    default void prefetchEcpm(PriceCallback callback) {
        reportElapsed(callback);
    }

    default void reportElapsed(PriceCallback callback) {
    }

    default void fetchPrice(AdLoader loader, PriceCallback callback) {
        fetchEcpm(loader, callback);
    }

    default void fetchEcpm(AdLoader loader, PriceCallback callback) {
        queryEcpm(loader, callback);
    }

    default void queryEcpm(AdLoader loader, PriceCallback callback) {
    }

    default int getPriority() {
        return getRequestType();
    }

    default int getRequestType() {
        return 0;
    }
}
