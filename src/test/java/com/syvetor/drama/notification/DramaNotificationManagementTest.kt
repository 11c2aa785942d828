package com.syvetor.drama.notification

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // a profile request an earlier test started ends on its main looper, which Robolectric empties between tests: the hub's single-flight flag would stay up
    @Before
    @After
    fun clearUnfinishedProfileRequest() {
        DataCenter.getInstance().running.set(false)
        DataCenter.getInstance().loadingListeners.clear()
    }

    /** The user leaves the app in normal (not review) mode, as the launch config stores it. */
    private fun leaveApp(): Intent {
        AppSettings.getInstance().saveFlagPref(false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ComponentManager.getInstance().getMainBusinessService()!!.onAppExit(activity)
        val management = DramaNotificationManagement.getInstance()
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
    fun tapWithNoDramaKnownOpensTheApp() {
        val tap = leaveApp()
        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) { /* drop what started before */ }

        val trampoline = Robolectric.buildActivity(NotificationPolytechnicActivity::class.java, tap).setup().get()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 15_000
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
            next = shadowOf(app).nextStartedActivity
        }

        assertTrue(trampoline.isFinishing)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
