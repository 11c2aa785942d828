/*
 * A chain's request behaviour: a validity check, cancel, the load task, and hooks for when a
 * loader is ready, when loading finishes and when it starts.
 */
package unnamed;

/**
 * 一个加载链（{@link AdLoadController2}）的请求方式，由 AdRequestFactory 按策略造出、交给 {@link AdLoadController2#setConfig}：
 * 检查链路能否继续、触发一次加载、加载的任务，与加载器就绪 / 结束 / 开始时的处理
 */
public interface AdRequestChain {

    boolean checkValidity();

    void cancel();

    Runnable getLoadTask();

    void onLoaderReady();

    void finishLoad();

    void startLoading();
}
