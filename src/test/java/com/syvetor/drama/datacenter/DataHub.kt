/*
 * Test helper for the shared data centre. settle resets its single-flight state outright, while
 * awaitIdle lets a running profile request finish by pumping the main looper.
 */
package com.syvetor.drama.datacenter

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * The data hub is one object for every test of the JVM, while Robolectric empties the main looper between tests: a
 * profile request cut off at a test's end would keep the hub's single-flight flag up and its callers parked, to be
 * called back (or never) in a later test. Tests that ask the hub settle it first.
 */
object DataHub {
    @JvmStatic
    fun settle() {
        DataCenter.getInstance().running.set(false)
        // Dropped listeners are never called back, so a caller parked by an earlier test gets no
        // answer at all.
        DataCenter.getInstance().loadingListeners.clear()
    }

    /** Runs the main looper until the hub's profile request (started by the app, no backend here) has ended. */
    @JvmStatic
    fun awaitIdle() {
        // Bounded at 15 s of wall time; the loop then returns quietly without failing the test.
        val end = System.currentTimeMillis() + 15_000
        while (DataCenter.getInstance().isLoading() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
