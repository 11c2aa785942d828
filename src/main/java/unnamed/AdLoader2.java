/*
 * A service that loads ads by key and reports each result through ResultListener, plus a status
 * view it offers when it handles cached ads. Most status defaults derive from isLoaded and
 * getCacheSize: isReady and isPreloaded equal isLoaded, and isCached means a positive cache size.
 * Showing, failed and hidden default to false.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.json.JSONObject;

/**
 * 按键加载广告的服务（见 {@link AdLoaderProxy}），也作为缓存广告的处理者：状态与能否接手一个加载器。
 */
public interface AdLoader2 {

    /** 结果：是否成功、码、说明与附加数据 */
    interface ResultListener {
        void onResult(boolean success, String code, String message, JSONObject extra);
    }

    void loadAd(String adId, ResultListener listener);

    void loadAdWithKey(String code, String adId, ResultListener listener);

    String getAdId();

    boolean isLoaded();

    long getCacheSize();

    default boolean isReady() {
        return isLoaded();
    }

    default boolean isShowing() {
        return false;
    }

    default boolean isCached() {
        // Example: a cache size of 0 gives false, and a size of 1 gives true.
        return getCacheSize() > 0;
    }

    default boolean isFailed() {
        return false;
    }

    default boolean isPreloaded() {
        return isLoaded();
    }

    default boolean isHidden() {
        return false;
    }

    /** 能否接手（展示）这个加载器：它已加载成功且未过期 */
    default boolean canAccept(AdLoader loader) {
        // Decided by the loader's isReady alone; a null loader is never accepted.
        return loader != null && loader.isReady();
    }

    default String describe() {
        return getAdId();
    }
}
