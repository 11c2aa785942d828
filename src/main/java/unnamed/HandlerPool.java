/*
 * Spreads runnables over two background looper threads, sending each one to whichever handler has
 * the fewest messages queued or running. CountingHandler tracks its own load: it counts up when a
 * message is sent and counts down after the message is dispatched. The pool reads those counts to
 * choose a handler. startThreads must run before any post or removal, because until then the slots
 * are null and reading a count throws.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {
    /**
     * One slot per thread, filled by startThreads in index order.
     */
    private final CountingHandler[] handlers = new CountingHandler[2];
    private static final int POOL_SIZE = 2;

    private static final String threadNamePrefix =
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );

    /**
     * Starts with slot 0 and switches only to a handler with strictly fewer pending messages, so
     * ties go to the lower index; counts 3 and 3 pick slot 0, while counts 3 and 1 pick slot 1.
     */
    private CountingHandler pickLeastBusy() {
        CountingHandler selected = null;

        if (handlers.length > 0) {
            selected = handlers[0];
            for (CountingHandler handler : handlers) {
                // Select the handler with the least pending messages
                if (CountingHandler.getPendingCount(handler) < CountingHandler.getPendingCount(selected)) {
                    selected = handler;
                }
            }
        }

        return selected;
    }


    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) return;

        CountingHandler leastBusy = pickLeastBusy();

        if (leastBusy != null) {
            leastBusy.postDelayed(runnable, delayMillis);
        }
    }

    /**
     * Asks both handlers, because the pool does not record which one received the runnable.
     */
    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) return;

        for (CountingHandler handler : handlers) {
            handler.removeCallbacks(runnable);
        }
    }

    public void startThreads() {
        for (int i = 0; i < POOL_SIZE; i++) {
            // Each thread is named with the prefix plus its index. HandlerThread.getLooper waits
            // until the thread's looper exists, so the handler is bound to a live looper.
            HandlerThread thread = new HandlerThread(threadNamePrefix + i);
            thread.start();
            handlers[i] = new CountingHandler(thread.getLooper());
        }
    }

    /**
     * Runs the runnable inline only when the caller is already on the chosen handler's thread and
     * forceNewThread is false. A caller on the other pool thread, or any outside thread, gets a
     * post instead.
     */
    public void postOrRun(Runnable runnable, boolean forceNewThread) {
        if (runnable == null) return;

        CountingHandler leastBusy = pickLeastBusy();

        if (leastBusy != null) {
            boolean runOnPool = Looper.myLooper() == leastBusy.getLooper() && !forceNewThread;
            if (runOnPool) {
                runnable.run();
            } else {
                leastBusy.post(runnable);
            }
        }
    }

    public void post(Runnable runnable) {
        postOrRun(runnable, false);
    }

    public static class CountingHandler extends Handler {
        /**
         * Messages sent to this handler that have not yet finished dispatching.
         */
        private int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(CountingHandler handler) {
            return handler.pendingCount;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Decremented after dispatch returns, so a message still counts as pending while it is
            // running.
            pendingCount--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler.post and postDelayed both go through sendMessageAtTime, so every post raises
            // the count.
            pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
