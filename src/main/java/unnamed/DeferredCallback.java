/*
 * Forwards a result to the wrapped callback, or a fallback value if none arrives within the delay.
 * The constructor posts a task that feeds the fallback through onResult, and a real onResult call
 * removes that task before forwarding. The optional finish action runs only on the timeout path,
 * after the fallback has been delivered.
 */
package unnamed;

/**
 * 超时回调：若在 delayMillis 内没有收到结果，则以默认值回调；
 * 收到结果后取消延时任务
 */
public class DeferredCallback<T> implements ResultCallback2<T> {

    /**
     * Not final and read only when the timeout fires, so it must be set before then to have any
     * effect.
     */
    private Runnable finishAction;
    private final ResultCallback2<T> delegate;
    private final Runnable task;

    public DeferredCallback(ResultCallback2<T> callback, int delayMillis, T type) {
        this.delegate = callback;

        // The fallback value is captured here, so what is delivered on timeout is fixed at
        // construction.
        task = () -> dispatchResult(type);

        //-- 延时调用
        ThreadUtils2.postDelayedOnMain(task, delayMillis);
    }

    private void dispatchResult(Object type) {
        long currentTimeMillis = System.currentTimeMillis();
        // The value was a T when captured, so the cast restores its type; going through onResult
        // lets the timeout path share the forwarding logic.
        onResult((T) type);
        //-- 延时任务回调之后执行 finishAction
        Runnable finishAction = this.finishAction;
        // When no finish action was set, the timeout only delivers the fallback.
        if (finishAction != null) {
            finishAction.run();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049373L) {
            System.out.println(elapsed
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置一个 finishAction，在延时任务触发并回调之后执行
     */
    public void setFinishAction(final Runnable finishAction) {
        long currentTimeMillis = System.currentTimeMillis();
        this.finishAction = finishAction;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049373L) {
            System.out.println(elapsed
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T nv) {
        long currentTimeMillis = System.currentTimeMillis();
        //-- 移除延时任务
        ThreadUtils2.removeMainCallbacks(task);
        ResultCallback2<T> delegate = this.delegate;
        // A null delegate is tolerated; the result is then dropped.
        if (delegate != null) {
            delegate.onResult(nv);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241049373L) {
            System.out.println(elapsed
                    + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

}
