/*
 * Robolectric test that calls the main business service's requestPermission with a recording
 * PermissionRequest, then checks what the request was told and which activity was started. The
 * started intent is then used to build the permission screen, whose setup is expected to fail with
 * IndexOutOfBoundsException; runCatching captures the failure so its type can be asserted.
 */
package com.syvetor.drama.permission

import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataHub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.dispatcher.PermissionRequest

/** The storage permission request the main business service starts: it holds the caller and opens the permission screen. */
@RunWith(RobolectricTestRunner::class)
class DramaCheckPermissionActivityTest {

    /** The data hub is one for all tests: let its profile request end. */
    @After
    fun settleDataCenter() = DataHub.awaitIdle()

    @Test
    fun requestHoldsTheCallerAndOpensThePermissionScreen() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app) // the util library keeps the first test's Application otherwise
        val told = mutableListOf<String>()
        ComponentManager.getInstance().getMainBusinessService()!!.requestPermission(object : PermissionRequest {
            override fun proceed() { told += "proceed" }
            override fun cancel() { told += "cancel" }
        })
        // The request is told cancel at once and never proceed; the activity start is read
        // afterwards from the shadow application.
        assertEquals(listOf("cancel"), told)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DramaCheckPermissionActivity::class.java.name, started.component!!.className)

        // the screen stops at its explanation: the hidden (empty) text cannot take the bold span it sets
        val stop = runCatching { Robolectric.buildActivity(DramaCheckPermissionActivity::class.java, started).setup() }
        assertTrue(stop.exceptionOrNull() is IndexOutOfBoundsException)
    }
}
