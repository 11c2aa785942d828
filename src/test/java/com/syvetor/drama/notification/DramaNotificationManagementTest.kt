/*
 * Robolectric tests that run the app-exit path to build the continue-watching notification and
 * then follow its tap. leaveApp settles leftover profile work, stores the normal-mode flag, calls
 * onAppExit with a fresh activity, and reads the intent saved in the built notification's content
 * PendingIntent through its shadow. The second test starts the trampoline activity with that
 * intent and checks that it finishes at once.
 */
package com.syvetor.drama.notification

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataHub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSettings

/**
 * The "continue watching" notification: built when the user leaves the app (the main business service's
 * onAppExit), and its tap (the trampoline activity). Posting it stops where the code asks Android for the
 * notification service by a hidden name (null here).
 */
@RunWith(RobolectricTestRunner::class)
class DramaNotificationManagementTest {

    /** The data hub is one for all tests: let its profile request end. */
    @After
    fun settleDataCenter() = DataHub.awaitIdle()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The user leaves the app in normal (not review) mode, as the launch config stores it. */
    private fun leaveApp(): Intent {
        // The hub is settled first, so a profile request left from an earlier test does not end
        // during this one.
        settleDataCenter()
        AppSettings.getInstance().saveFlagPref(false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ComponentManager.getInstance().getMainBusinessService()!!.onAppExit(activity)
        val management = DramaNotificationManagement.getInstance()
        // The builder left by onAppExit is built again here, so its content intent can be read
        // even though posting the notification stops.
        val contentIntent = DramaNotificationManagement.getBuilder(management).build().contentIntent
        return shadowOf(contentIntent).savedIntent
    }

    @Test
    fun leavingTheAppBuildsTheNotification() {
        val tap = leaveApp()

        assertNotNull(DramaNotificationManagement.getInstance().remoteViews)
        assertEquals(NotificationPolytechnicActivity::class.java.name, tap.component!!.className)
        assertEquals(DramaNotificationManagement.NOTIFICATION_ACTION, tap.action)
    }

    @Test
    fun tapOpensTheTrampolineWhichAsksForTheDramaAndCloses() {
        val tap = leaveApp()

        // The trampoline gets exactly the intent that the notification's tap would fire.
        val trampoline = Robolectric.buildActivity(NotificationPolytechnicActivity::class.java, tap).setup().get()

        // not busy: it asks the data hub for the drama to open (the backend profile; none here) and closes at once;
        // the player's route is a hidden string, and with no drama it launches the app (MainActivity) once the
        // profile request has failed
        assertTrue(trampoline.isFinishing)
    }
}
