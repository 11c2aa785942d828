package com.syvetor.drama.permission

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataHub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permissions.dispatcher.PermissionRequest
import unnamed.DeviceInfo2
import unnamed.PowerSettingsOpener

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
        assertEquals(listOf("cancel"), told)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DramaCheckPermissionActivity::class.java.name, started.component!!.className)

        // the screen stops at its explanation: the hidden (empty) text cannot take the bold span it sets
        val stop = runCatching { Robolectric.buildActivity(DramaCheckPermissionActivity::class.java, started).setup() }
        assertTrue(stop.exceptionOrNull() is IndexOutOfBoundsException)
    }

    /** A permission not granted yet is asked for: the request carries the permission checked (its name is hidden). */
    @Test
    fun requestIfNeededAsksForTheCheckedPermission() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var asked: Array<String>? = null
        ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
            override fun requestPermissions(a: Activity, permissions: Array<String>, code: Int) = true.also { asked = permissions }
            override fun onActivityResult(a: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
        })
        try {
            DeviceInfo2.requestPermissionIfNeeded(activity)
        } finally {
            ActivityCompat.setPermissionCompatDelegate(null)
        }
        assertEquals(1, asked!!.size)
    }

    /** No auto-start page of the maker nor app details page: the settings fallback opens, from the application context too. */
    @Test
    fun autoStartSettingsFallBackFromTheApplicationContext() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(""),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "settings"; name = "Settings" } })
        PowerSettingsOpener.openAutoStartSettings(app)
        assertNull(shadowOf(app).nextStartedActivity.data)
    }
}
