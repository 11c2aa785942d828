/*
 * Holds back Runnables while any tag is held, then runs them in the order they arrived once the
 * last tag is released. acquire, release and execute each hand their work to
 * MainThreadExecutor.execute, so the tag list changes and the task runs happen in the order that
 * executor runs them. A ready flag is kept apart from this, and the listeners are told of it on
 * every setReady call.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskGate {

    /**
     * Tasks held back while other tags are held; the list is cleared after each flush.
     */
    private final List<Runnable> pendingActions = new CopyOnWriteArrayList<>();
    private final List<String> activeTags = new CopyOnWriteArrayList<>();
    private boolean ready;
    private final List<BooleanListener<Boolean>> readyListeners = new CopyOnWriteArrayList<>();

    /**
     * The instance is built when this holder class is first loaded, on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final TaskGate INSTANCE = new TaskGate();

        private InstanceHolder() {
        }

        public static TaskGate getInstance() {
            return INSTANCE;
        }
    }

    public static TaskGate getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The flush runs whenever the list ends up empty, even when the tag was not held.
     */
    private void releaseTag(String tag) {
        activeTags.remove(tag);
        if (activeTags.isEmpty()) {
            for (Runnable task : pendingActions) {
                LogUtil.decode(new byte[] {}, new byte[] {});
                LogUtil.decode(new byte[] {}, new byte[] {});
                task.run();
            }
            pendingActions.clear();
        }
    }

    // Runs the task now unless other tags are active; then it waits until all are released
    private void runOrDefer(String tag, Runnable task) {
        // A task whose own tag is held still runs at once: with "A" held, execute("A", t) runs t,
        // but execute("B", t) holds it back.
        if (activeTags.isEmpty() || activeTags.contains(tag)) {
            task.run();
            return;
        }
        LogUtil.decode(new byte[] {}, new byte[] {});
        String message = LogUtil.decode(new byte[] {}, new byte[] {}) + tag;
        pendingActions.add(task);
    }

    private void acquireTag(String tag) {
        // A null tag is ignored, and a duplicate is never added, so a single release frees a tag.
        if (tag == null)
            return;
        if (activeTags.contains(tag)) {
            return;
        }
        activeTags.add(tag);
    }

    /**
     * Listeners are told on every call, even when the value has not changed.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
        for (BooleanListener<Boolean> listener : readyListeners) {
            listener.onChanged(this.ready);
        }
    }

    public void execute(String tag, Runnable task) {
        MainThreadExecutor.execute(() -> runOrDefer(tag, task), false);
    }

    public void release(String tag) {
        MainThreadExecutor.execute(() -> releaseTag(tag), false);
    }

    public void removeReadyListener(BooleanListener<Boolean> listener) {
        if (listener != null) {
            readyListeners.remove(listener);
        }
    }

    public void acquire(String tag) {
        MainThreadExecutor.execute(() -> acquireTag(tag), false);
    }

    public boolean isReady() {
        return this.ready;
    }

    public void addReadyListener(BooleanListener<Boolean> listener) {
        if (listener != null) {
            readyListeners.add(listener);
        }
    }

    private TaskGate() {
    }
}
