/*
 * Checks that the drama, news, SDK, content and Kuaishou services handed out by ComponentManager
 * reach the content SDKs. AppSettings.saveFlagPref sets the mode: true stores review mode, in
 * which no content SDK starts and catalogue queries stay unanswered, and false stores full mode.
 * The services answer through callbacks, so each step is followed by idle before its captured
 * values are asserted.
 */
package com.hh.pangle.provider

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdRequest
import unnamed.AppSettings
import unnamed.ContentDramaItem
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.NewsRequest
import unnamed.TubeInfo
import java.time.Duration

/** The drama code reaches the content SDKs through the provider ComponentManager finds (ARouter "/thridAd/provider/thridAdSdk"). */
@RunWith(RobolectricTestRunner::class)
class ThirdGGSdkServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper, and the time the provider waits between its init retries. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** L1: catalogue queries, the recommendation switch and the news tabs answer through the provider. */
    @Test
    fun dramaCodeQueriesTheCatalogueThroughTheProvider() {
        AppSettings.getInstance().saveFlagPref(false) // full mode: review mode starts no content SDK
        val drama = ComponentManager.getInstance().getDramaComponent()
        assertTrue(drama is ThirdGGSdkService)
        var dramas: List<DramaInfo?>? = null
        var byIds: List<DramaInfo?>? = null
        var one: DramaInfo? = null
        // Three queries go out before one idle; each callback writes its own variable, so their
        // relative order doesn't matter.
        drama.queryDramaByPage(app, 1, 4) { dramas = it }
        // Asks for ids 7002 and 7005; the assertion expects exactly two titles back, in this
        // order.
        drama.queryListByIds(app, mutableListOf(7002L, 7005L)) { byIds = it }
        drama.queryDramaInfo(app, 7003L) { one = it }
        idle()

        assertEquals(listOf(7001L, 7002L, 7003L, 7004L), dramas!!.map { it!!.id })
        assertEquals(listOf("Spring Over the River", "Sword of the Quiet Valley"), byIds!!.map { it!!.title })
        assertEquals("Night Shift Detective", one!!.title)

        // Set and read back with no idle between, so the switch takes effect synchronously.
        drama.setPersonalRec(false)
        assertFalse(drama.getPersonRec())

        val news = ComponentManager.getInstance().getNewsProvider()
        var tabs: List<*>? = null
        // The tab count is asserted with no idle after this call, so its callback has to run
        // synchronously; otherwise tabs!! would throw.
        news.loadNewsTabs(app, NewsRequest().apply { category = "c"; channel = "ch" }) { tabs = it }
        assertEquals(1, tabs!!.size)
    }

    /**
     * L2: the provider inits the ByteDance drama SDK only once the app runs in full mode; the main business service's
     * SDK start-up (SdkBootstrap) then starts it, and the catalogue answers.
     */
    @Test
    fun startUpInitsTheDramaSdkInFullMode() {
        // Unlike DramaLoadersTest, no start call follows, so any start must come from the app's
        // own start-up path.
        DPSdk.init(app, "", DPSdkConfig.Builder().build()) // the SDK is not started
        var all: List<DramaItem>? = null

        ComponentManager.getInstance().getThirdGGSdkService().initPangle(app) // nothing stored yet: review mode
        idle()
        // In review mode loadAllDramas still answers, but with an empty list, while the paged
        // query below gives no answer at all.
        DataCenter.getInstance().loadAllDramas { all = it }
        var page: List<DramaInfo?>? = null
        // This callback stays pending; it fires only after full mode is stored and the SDK
        // started, as the last assertion shows.
        ComponentManager.getInstance().getDramaComponent().queryDramaByPage(app, 1, 4) { page = it }
        idle()
        assertTrue(all!!.isEmpty())
        assertNull("a catalogue query starts no content SDK in review mode", page)

        AppSettings.getInstance().saveFlagPref(false) // the stored settings of full mode
        // initSdk on the main business service starts the drama SDK; the !! fails the test if no
        // such service is registered.
        ComponentManager.getInstance().getMainBusinessService()!!.initSdk()
        idle()
        // Asked again after start: the call that gave an empty list now returns all six dramas.
        DataCenter.getInstance().loadAllDramas { all = it }
        idle()
        assertEquals(6, all!!.size)
        // page was never requested again: the query made in review mode was held and answered once
        // the SDK started.
        assertEquals(4, page!!.size)
    }

    /** L2: content work asked for in review mode waits, and runs at the start after the privacy step once full mode is stored. */
    @Test
    fun contentWorkAskedInReviewModeRunsAtTheStartInFullMode() {
        AppSettings.getInstance().saveFlagPref(true) // the stored settings of review mode
        val ran = mutableListOf<String>()
        // With review mode stored, the block is queued rather than run, as the empty list below
        // shows.
        ComponentManager.getInstance().getContentService().runWhenInitAllowed(app) { ran.add("content init") }
        idle()
        assertTrue(ran.isEmpty())

        AppSettings.getInstance().saveFlagPref(false) // the stored settings of full mode
        // Starting the SDK service once full mode is stored runs the queued block exactly once.
        ComponentManager.getInstance().getSdkService().start(app, AdRequest())
        idle()
        assertEquals(listOf("content init"), ran)
    }

    /** L3: the drama detail widget comes through the provider and plays the drama's first episode. */
    @Test
    fun csjDramaDetailWidgetPlaysThroughTheProvider() {
        val drama = ComponentManager.getInstance().getDramaComponent()
        var info: DramaInfo? = null
        // The widget needs a DramaInfo, so the info is fetched and the looper idled before the
        // widget is asked for.
        drama.queryDramaInfo(app, 7004L) { info = it }
        idle()

        val events = mutableListOf<String>()
        var widget: DramaDetailDpWidget? = null
        // Unlike DramaLoader.createDramaDetailWidget, which returns the widget, the provider hands
        // it to a callback, so another idle comes before it is used.
        drama.createDramaDetailWidget(app, info!!, 0, 0, null, object : DramaDetailListener() {
            override fun onDPVideoPlay(scriptExtraInfo: Map<String, Any?>?) {
                events.add("play " + scriptExtraInfo?.get("index"))
            }
        }) { widget = it }
        idle()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The widget plays only once its fragment is attached; commitNow attaches it
        // synchronously.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, widget!!.getFragment()).commitNow()
        // A plain idle advances no time, so only the start of episode 1 is seen, not its
        // completion as in the other playback tests.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("play 1"), events)
        assertEquals(1, widget!!.getCurrentDramaIndex())
    }

    /** L4: Kuaishou tube lists, one tube, its tube page and its content page (play, unlock by reward) through the provider. */
    @Test
    fun kuaishouDramasPlayThroughTheProvider() {
        // Here the test initialises the Kuaishou SDK itself rather than through the app's
        // start-up.
        KsAdSDK.init(app, SdkConfig.Builder().appId("test-app").build())
        val ks = ComponentManager.getInstance().getDramaKSService()
        var page: List<TubeInfo>? = null
        var tube: TubeInfo? = null
        ks.queryNewsByPage(app, 5L, 2, 4) { page = it }
        ks.queryNewsInfo(app, 6L, 1001L) { tube = it }
        val tubePage = ks.createContentPage(app, 6L, 1, 1) { }
        // One idle serves the list, the tube and the tube page; tube must be filled before
        // loadTubeContentPage below.
        idle()
        assertEquals(listOf(1005L, 1006L), page!!.map { it.tubeId })
        assertTrue(tubePage.fragment != null)

        val events = mutableListOf<String>()
        var reward: GZKsContentPage.InteractListener.RewardCallback? = null
        val content = ks.loadTubeContentPage(tube,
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
                // Although this answers true for every item, the expected events show
                // showAdIfNeeded called for item 1 only, not item 0.
                override fun needShowAd(item: ContentDramaItem?): Boolean = true
                override fun showAdIfNeeded(activity: Activity?, item: ContentDramaItem?,
                                            callback: GZKsContentPage.InteractListener.RewardCallback?) {
                    events.add("unlock " + item?.position)
                    // Kept so the test can release item 1 after the looper has run.
                    reward = callback
                }
            })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, content.fragment!!).commitNow()
        // Ninety seconds let item 0 finish and the page move to item 1, where it waits for the
        // unlock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        reward!!.onRewardArrived()
        shadowOf(Looper.getMainLooper()).idle()

        // Positions count from 0 here, unlike the ByteDance widget's index, which starts at 1.
        assertEquals(listOf("enter 0", "start 0", "completed 0", "enter 1", "unlock 1", "start 1"), events)
    }
}
