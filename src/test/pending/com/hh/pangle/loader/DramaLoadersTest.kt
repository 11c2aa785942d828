// Belongs in src/test/java/com/hh/pangle/loader: kept here (not compiled) until the classes of other parts that
// the loaders need exist (unnamed.DramaDetailListener, DramaDetailDpWidget, ContentDramaItem, DeviceInfoHelper).
package com.hh.pangle.loader

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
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
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.TubeInfo
import java.time.Duration

/** Dramas asked through the app's loaders come from the content SDKs (stand-ins), and a drama plays in its widget. */
@RunWith(RobolectricTestRunner::class)
class DramaLoadersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun startDpSdk() {
        DPSdk.init(app, "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun csjDramaListIsRequestedThroughDramaLoader() {
        startDpSdk()
        var page: List<DramaInfo>? = null
        var all: List<DramaInfo>? = null
        DramaLoader().requestAllDrama2(1, 4) { page = it }
        DramaLoader().requestAllDramaFromStart { all = it }
        idle()

        assertEquals(listOf(7001L, 7002L, 7003L, 7004L), page!!.map { it.id })
        assertEquals(6, all!!.size)
        assertEquals("Night Shift Detective", all!![2].title)
        assertEquals(40, all!![2].total)
    }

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
    fun csjDramaDetailPlaysEpisodesAndAsksToUnlock() {
        startDpSdk()
        var drama: DramaInfo? = null
        DramaLoader().requestDrama2(7004L) { drama = it }
        idle()

        val events = mutableListOf<String>()
        var unlock: DramaDetailListener.AdCallback? = null
        val listener = object : DramaDetailListener() {
            override fun onDPVideoPlay(scriptExtraInfo: Map<String, Any?>?) {
                events.add("play " + scriptExtraInfo?.get("index"))
            }

            override fun onDPVideoComplete(scriptExtraInfo: Map<String, Any?>?) {
                events.add("complete " + scriptExtraInfo?.get("index"))
            }

            override fun onDPUnlockCheck(id: DramaInfo?, index: Int, extraInfo: Map<String, Any?>?): Boolean {
                return index >= 2
            }

            override fun onDPUnlockRequest(id: DramaInfo?, callback: AdCallback?, extraInfo: Map<String, Any?>?) {
                events.add("unlock " + id?.title + " " + extraInfo?.get("index"))
                unlock = callback
            }
        }
        val widget = DramaLoader().createDramaDetailWidget(drama!!, 0, 0, null, listener)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, widget.getFragment()).commitNow()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        unlock!!.onDramaRewardArrived()
        idle()

        assertEquals(listOf("play 1", "complete 1", "unlock Grandma's Kitchen 2", "play 2"), events)
        assertEquals(2, widget.getCurrentDramaIndex())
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
