// Belongs in src/test/java/com/hh/pangle/loader: kept here (not compiled) until DramaKSLoader compiles (it waits for
// unnamed.DeviceInfoHelper, which waits for ComponentManager). The ByteDance half is in src/test/java (DramaLoadersTest).
package com.hh.pangle.loader

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ContentDramaItem
import unnamed.TubeInfo
import java.time.Duration

/** Dramas asked through the app's Kuaishou loader come from the content SDK (stand-in), and a drama plays in its page. */
@RunWith(RobolectricTestRunner::class)
class DramaKSLoaderTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun ksDramaListIsRequestedThroughDramaKSLoader() {
        KsAdSDK.init(app, SdkConfig.Builder().appId("test-app").build())
        val loader = DramaKSLoader()
        var page: List<TubeInfo>? = null
        var one: TubeInfo? = null
        loader.requestTubes(app, 5L, 2, 4) { page = it }
        loader.requestKSDrama(app, 5L, 1003L) { one = it }
        idle()

        assertEquals(listOf(1005L, 1006L), page!!.map { it.tubeId })
        assertEquals("Frontier Physician", one!!.tubeName)
        assertEquals(40, one!!.totalEpisodeCount)
        assertTrue(one!!.finished)
    }

    @Test
    fun ksDramaPagePlaysEpisodesAndAsksToUnlock() {
        KsAdSDK.init(app, SdkConfig.Builder().appId("test-app").build())
        val loader = DramaKSLoader()
        loader.openDramaPage(app, 6L, 1, 1) { }
        var tube: TubeInfo? = null
        loader.requestKSDrama(app, 6L, 1001L) { tube = it }
        idle()

        val events = mutableListOf<String>()
        var reward: GZKsContentPage.InteractListener.RewardCallback? = null
        val page = loader.openChannelContentPage(tube,
            object : GZKsContentPage.PageListener {
                override fun onPageEnter(item: ContentDramaItem?) { events.add("enter " + item?.position) }
                override fun onPageResume(item: ContentDramaItem?) {}
                override fun onPagePause(item: ContentDramaItem?) {}
                override fun onPageLeave(item: ContentDramaItem?) {}
            },
            object : GZKsContentPage.VideoListener {
                override fun onVideoPlayStart(item: ContentDramaItem?) { events.add("start " + item?.position) }
                override fun onVideoPlayPaused(item: ContentDramaItem?) {}
                override fun onVideoPlayResume(item: ContentDramaItem?) {}
                override fun onVideoPlayCompleted(item: ContentDramaItem?) { events.add("completed " + item?.position) }
                override fun onVideoPlayProgress(item: ContentDramaItem?, curProgress: Int, duration: Int) {}
            },
            object : GZKsContentPage.InteractListener {
                override fun needShowAd(item: ContentDramaItem?): Boolean = true
                override fun showAdIfNeeded(activity: Activity?, item: ContentDramaItem?,
                                            callback: GZKsContentPage.InteractListener.RewardCallback?) {
                    events.add("unlock " + item?.position)
                    reward = callback
                }
            })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page.fragment).commitNow()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        reward!!.onRewardArrived()
        idle()

        assertEquals(listOf("enter 0", "start 0", "completed 0", "enter 1", "unlock 1", "start 1"), events)
    }
}
