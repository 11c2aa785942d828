/*
 * Drives the Kuaishou flow end to end in one plain activity with two boxes. The tube page from the
 * component service fills the first box, a tap on its first tube goes to the player's opener, and
 * the play page built by its route fills the second. The play page takes the tube the opener left
 * in DataCenter, so the opener must run before the page is attached. Its callbacks record drama
 * changes and unlock requests, which the test checks after advancing the main clock.
 */
package com.syvetor.drama.play.ks

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.MainLooper
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DramaItem
import unnamed.TubeInfo
import java.time.Duration

/**
 * The player's Kuaishou page, opened through its own route "/Drama/KSDramaPlayFragment" (the player builds it from a
 * hidden string) for the tube tapped on the Kuaishou tube page.
 */
@RunWith(RobolectricTestRunner::class)
class KSDramaPlayFragmentTest {

    @Before
    fun forgetEarlierRequests() = MainLooper.forgetEarlierTestsProfileRequest()

    @After
    fun resetRouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    private fun idle() = MainLooper.idle()

    /** D3: the tapped tube plays in the Kuaishou content page, which asks the player to unlock the next episode. */
    @Test
    fun tappedTubePlaysInTheKuaishouPage() {
        val app = RuntimeEnvironment.getApplication()
        // The Kuaishou SDK is set up before its component service makes the tube page.
        KsAdSDK.init(app, SdkConfig.Builder().appId("test-app").build())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Framework ids serve only as distinct container ids for the two pages.
        val homeBox = FrameLayout(activity).apply { id = android.R.id.custom }
        val playBox = FrameLayout(activity).apply { id = android.R.id.widget_frame }
        activity.setContentView(FrameLayout(activity).apply { addView(homeBox); addView(playBox) })

        // the Kuaishou home's tube page (DramaKSHomeFragment: createContentPage; a tapped tube opens the player)
        var tapped: TubeInfo? = null
        val tubePage = ComponentManager.getInstance().getDramaKSService()
            .createContentPage(activity, 6L, 1, 1) { tapped = it }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.custom, tubePage.fragment).commitNow()
        idle()
        (((homeBox.getChildAt(0) as ViewGroup).getChildAt(0)) as ViewGroup).getChildAt(0).performClick()
        idle()
        assertNotNull(tapped)
        // the player keeps the tube, then stops at its hidden route
        assertThrows(HandlerException::class.java) { DramaPlayActivity.openDramaFromConfig(activity, tapped!!) }
        assertSame(tapped, DataCenter.getInstance().getTubeInfo())

        val changed = mutableListOf<DramaItem>()
        val unlock = mutableListOf<DramaItem.Episode>()
        // Built with no extras; the drama-id check below shows it plays the tube stored in
        // DataCenter above.
        val fragment = ARouter.getInstance().build("/Drama/KSDramaPlayFragment").navigation() as KSDramaPlayFragment
        fragment.dramaPlayCallBack = object : DramaPlayActivity.DramaPlayCallback {
            override fun onTimeChanged(time: Int) {}
            override fun closeOnClick() {}
            override fun onEpisodeUnlock(episode: DramaItem.Episode) { unlock.add(episode) }
            override fun onPlayFinished() {}
            override fun onProgressChanged(progress: Int) {}
            override fun onDialogDismissed() {}
            override fun onPageChanged(page: Int) {}
            override fun onDramaChanged(dramaItem: DramaItem) { changed.add(dramaItem) }
            override fun onUnlockRequested(episode: DramaItem.Episode) {}
            override fun onDramaEnd() {}
            override fun onPlayStateChanged(state: Int) {}
            override fun onRetry() {}
            override fun onDramaItemUpdated(dramaItem: DramaItem) {}
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.widget_frame, fragment).commitNow()
        idle()
        assertNotNull(fragment.childFragmentManager.findFragmentById(R.id.fl_container))
        // Ninety seconds of main-looper time let the page's delayed steps run, so the drama change
        // and unlock requests reach the callbacks.
        MainLooper.idleFor(Duration.ofSeconds(90))
        idle()

        // The first drama reported is the tapped tube's, matched by id.
        assertEquals(tapped!!.tubeId, changed.first().gzKsDrama.detail.id)
        assertTrue(unlock.isNotEmpty())
        assertTrue(unlock.first().episodeIndex > 1)
    }
}
