/*
 * Wraps a ResultCallback2 so that only the first onResult call reaches it, and later results are
 * dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceCallback<T> implements ResultCallback2<T> {

    private final ResultCallback2<T> delegate;
    private final AtomicBoolean called;

    /**
     * 只能回调一次
     * 接口回调
     *
     * @param l 回调接口
     */
    public OnceCallback(ResultCallback2<T> l) {
        this.delegate = l;
        // 默认未调用
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        final long startTime = System.currentTimeMillis();
        // compareAndSet flips false to true atomically, so among concurrent calls exactly one
        // proceeds; that first call uses up the slot even when the delegate is null.
        if (called.compareAndSet(false, true)) {
            // 只有第一次调用会执行回调
            if (delegate != null) {
                delegate.onResult(result);
            }
        }
        final long endTime = System.currentTimeMillis();
        final long elapsedTime = endTime - startTime;
        if (elapsedTime > 1708241049372L) {
            final String metricLog = elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(metricLog);

        }
    }
}
