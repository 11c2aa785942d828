/*
 * A single-method interface, so a lambda can receive the AdError2.
 */
package unnamed;

/**
 * 广告位监听里想拿到广告源错误（码与说明）的那一种：加载失败时由加载器交给它。
 */
public interface AdAdapter {

    void onError(AdError2 error);
}
