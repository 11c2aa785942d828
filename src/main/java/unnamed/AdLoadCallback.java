/*
 * Single-method callback that delivers an asynchronous result of type T.
 */
package unnamed;

/**
 * 异步加载的结果
 */
public interface AdLoadCallback<T> {
    void onResult(T result);
}
