package com.syvetor.drama.home.kuaishou

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataHub
import com.syvetor.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B3: the Kuaishou home tab (drama source type 2) as the main fragment's tab adapter hosts it. */
@RunWith(RobolectricTestRunner::class)
class DramaKSHomeFragmentTest {

    @Before
    fun clearUnfinishedProfileRequest() = DataHub.settle()

    @After
    fun resetRouter() {
        ARouter.getInstance().destroy()
    }

    @Test
    fun kuaishouTubePageIsEmbeddedWithTheBalance() {
        val home = DramaKSHomeFragment()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fra_container, home).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(home.childFragmentManager.findFragmentById(R.id.container_layout))
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.page_loading).visibility)
    }
}
