package com.syvetor.drama.permission

import android.Manifest
import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionCallback

/** The storage permission request the main business service starts (SDK 35: no phone-state permission asked). */
@RunWith(RobolectricTestRunner::class)
class DramaCheckPermissionActivityTest {

    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun requestAsksForStorageAndReportsTheGrant() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app) // the util library keeps the first test's Application otherwise
        val told = mutableListOf<String>()
        ComponentManager.getInstance().getMainBusinessService()!!.requestPermission(object : PermissionCallback {
            override fun proceed() { told += "proceed" }
            override fun cancel() { told += "cancel" }
        })
        assertEquals(listOf("cancel"), told)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DramaCheckPermissionActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(DramaCheckPermissionActivity::class.java, started).setup().get()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(storage.toList(), asked.requestedPermissions.toList())

        shadowOf(app).grantPermissions(*storage)
        activity.onRequestPermissionsResult(asked.requestCode, storage,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))

        // the request is held back while the screen asks, then goes on once the user allowed it
        assertEquals(listOf("cancel", "proceed"), told)
        assertTrue(activity.isFinishing)
    }
}
