/*
 * Listener for ad and content impressions, clicks and load errors in the content feed; every
 * default is empty.
 */
package unnamed;

/**
 * 内容联盟（资讯流）里广告与内容的事件
 */
public interface AdListener6 {

    default void loadDataError(String message) {
    }

    default void onAdImpression(String id) {
    }

    default void onAdClick() {
    }

    default void onContentImpression(String id) {
    }

    default void onContentClick() {
    }
}
