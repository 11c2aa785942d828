/*
 * Puts the Kuaishou home tab in MainActivity's container. Before that, it sets the content page id
 * in the app's manifest metadata and starts the Kuaishou SDK with an app id. After one looper pass
 * it looks inside the child fragment the tab placed in its container layout. It checks that the
 * child fragment lists dramas and that the tab's loading view is gone.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataHub
import com.syvetor.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** B3: the Kuaishou home tab (drama source type 2) as the main fragment's tab adapter hosts it. */
@RunWith(RobolectricTestRunner::class)
class DramaKSHomeFragmentTest {

    @Before
    fun clearUnfinishedProfileRequest() = DataHub.settle()

    @After
    fun resetRouter() {
        // Resets ARouter so the next test's launcher initialises it again.
        ARouter.getInstance().destroy()
    }

    /**
     * The tube page of the content page id the host app sets (manifest meta-data) lists the dramas. The SDK start
     * (KsSdkAdapter) stops at the hidden Kuaishou app id, so the SDK is started here with one, as it would start it.
     */
    @Test
    fun kuaishouTubePageListsTheDramas() {
        val app = RuntimeEnvironment.getApplication()
        // Writes the page id into Robolectric's package record of the manifest meta-data. It must
        // be in place before the fragment is created, since the tab reads it from there.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData
            .putString("drama.ks_content_page_id", "6")
        // The SDK is started before the fragment attaches, so the tab finds it ready.
        KsAdSDK.init(app, SdkConfig.Builder().appId("test-app").build())
        val home = DramaKSHomeFragment()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fra_container, home).commitNow()
        // One looper pass lets the tab add its child page and hide its loading view.
        shadowOf(Looper.getMainLooper()).idle()

        // The tab hosts the SDK's page as a child fragment in container_layout; the first view
        // group inside that page holds the listed dramas.
        val tubes = home.childFragmentManager.findFragmentById(R.id.container_layout)!!.requireView() as ViewGroup
        assertTrue("the dramas are listed", (tubes.getChildAt(0) as ViewGroup).childCount > 0)
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.page_loading).visibility)
    }
}
