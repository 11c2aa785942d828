/*
 * Failures funnel into onFailed: onError and onResult call onFailure, which calls onFailed.
 * Overriding onFailed alone therefore catches every failure path, unless onFailure is overridden
 * as well.
 */
package unnamed;

/**
 * 异步结果：成功带数据，失败带说明。实现覆盖它用到的那几个。
 */
public interface BidCallback<T> {

    default void onSuccess(T result) {
    }

    default void onFailure(String message) {
        onFailed(message);
    }

    default void onError(String message) {
        onFailure(message);
    }

    default void onFailed(String message) {
    }

    /** A result that carries only a message (no data): the failure path. */
    default void onResult(String message) {
        onFailure(message);
    }
}
