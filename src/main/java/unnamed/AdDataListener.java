/*
 * Called once a native ad view is bound to the presenter it shows.
 */
package unnamed;

/**
 * 原生广告视图绑定了广告数据
 */
public interface AdDataListener {
    void onDataSet(AdPresenter<?> presenter);
}
