/*
 * Work handed to MainThreadExecutor, TaskScheduler and PausableTimer is checked against the main
 * looper, whose clock the tests move themselves through its Robolectric shadow. Each test queues
 * work, then calls idle or idleFor to let queued tasks run, and checks what ran and when. This
 * keeps delays exact: a task due at 1000 ms is seen not to run at 999 ms and seen to run at 1000
 * ms.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Tasks handed to the main-thread executors run on the main thread, after their delay, unless cancelled. */
@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorTest {

    @Test
    public void taskPostedFromAWorkerRunsOnTheMainThread() throws Exception {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        // The task is posted from a separate thread, so it cannot run inline and must be queued
        // onto the main looper.
        Thread worker = new Thread(() -> MainThreadExecutor.post(() -> ranOn.set(Thread.currentThread())));
        worker.start();
        // Joining the worker makes sure the post has happened before the looper is idled.
        worker.join();
        // Idling runs the queued task on the main looper's thread, which is the thread the
        // assertion compares against.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn.get());
    }

    @Test
    public void delayedTaskWaitsForItsDelayAndCancelStopsIt() {
        AtomicBoolean ran = new AtomicBoolean();
        AtomicBoolean cancelled = new AtomicBoolean();
        Runnable kept = () -> ran.set(true);
        Runnable dropped = () -> cancelled.set(true);
        TaskScheduler.postDelayed(kept, 1000L);
        TaskScheduler.postDelayed(dropped, 1000L);
        // Both tasks share the same 1000 ms delay, so only the cancel call can tell them apart.
        TaskScheduler.cancel(dropped);
        // At 999 ms the kept task is still 1 ms short of its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(ran.get());
        // One more millisecond brings the total to 1000 ms: the kept task runs, and the cancelled
        // one stays silent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ran.get());
        assertFalse(cancelled.get());
    }

    @Test
    public void executeOnTheMainThreadRunsAtOnce() {
        StringBuilder order = new StringBuilder();
        // The test already runs on the main thread, so execute runs the task inline and "task " is
        // appended before "after".
        MainThreadExecutor.execute(() -> order.append("task "));
        order.append("after");
        assertEquals("task after", order.toString());
    }

    /** A timer ticking on the main thread counts no time while paused, and counts on once resumed. */
    @Test
    public void aPausedTimerCountsNoTimeUntilResumed() {
        // Both callbacks are empty, since only the elapsed count is checked.
        PausableTimer timer = new PausableTimer(10000L, 1000L) {
            @Override
            public void onFinish(long elapsedTime) {
            }

            @Override
            public void onTick(long elapsedTime) {
            }
        };
        timer.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        timer.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // 1500 ms ran before the pause; the 2000 ms spent paused adds nothing.
        assertEquals(1500L, timer.getCurrentElapsed());
        timer.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Resuming adds the next 500 ms: 1500 + 500 = 2000.
        assertEquals(2000L, timer.getCurrentElapsed());
    }
}
