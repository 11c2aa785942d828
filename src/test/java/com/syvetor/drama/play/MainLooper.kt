/*
 * Wraps the Robolectric main-looper calls so that a NullPointerException thrown from one of two
 * known classes is swallowed and the looper is run again. Any other exception reaches the test.
 */
package com.syvetor.drama.play

import android.os.Looper
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.DataHub
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper for the player's tests. Two tasks the player starts stop here at limits of this build, outside
 * the player, and are left (every other failure is thrown):
 * - the "continue watching" notification: NotificationHelper2 asks for the NotificationManager by a hidden (empty)
 *   name and gets null;
 * - the ad layer's load report: it reaches the event tracker (LifecycleTracker), whose filter the SDK layer's start
 *   attaches (AnalyticsReporter2), and the start-up reaches that start only after a JVM's first Application (the
 *   first stops at a system service asked for by a hidden name).
 */
object MainLooper {

    /**
     * Matched against the class of the topmost stack frame only, so an NPE thrown from code these
     * classes call still fails the test.
     */
    private val knownStops = setOf("unnamed.NotificationHelper2", "unnamed.LifecycleTracker")

    fun idle() = run { shadowOf(Looper.getMainLooper()).idle() }

    fun idleFor(duration: Duration) = run { shadowOf(Looper.getMainLooper()).idleFor(duration) }

    private fun run(step: () -> Unit) {
        // The task that threw is already off the queue, so calling step again goes on with the
        // tasks after it; the loop ends when a run finishes without a known stop.
        while (true) {
            try {
                step()
                return
            } catch (e: NullPointerException) {
                if (e.stackTrace.firstOrNull()?.className !in knownStops) throw e
            }
        }
    }

    /**
     * For a test's start: a profile request an earlier test on this JVM started may have ended with its answer still
     * queued on that test's main looper, which Robolectric drops between tests; DataCenter (one per JVM) would then
     * wait for it forever. Forget that request.
     */
    fun forgetEarlierTestsProfileRequest() {
        DataHub.settle()
    }
}
