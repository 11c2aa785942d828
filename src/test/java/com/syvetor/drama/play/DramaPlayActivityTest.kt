package com.syvetor.drama.play

import android.content.Intent
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.drama.datacenter.DataCenter
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import unnamed.DramaItem
import java.time.Duration

/**
 * The player, started as ARouter starts "/Drama/DramaPlayActivity" (its callers build that route from hidden
 * strings): an Intent with the extras its @Autowired fields read.
 */
@RunWith(RobolectricTestRunner::class)
class DramaPlayActivityTest {

    @Before
    fun forgetEarlierRequests() = MainLooper.forgetEarlierTestsProfileRequest()

    @After
    fun resetRouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            MainLooper.idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun player(sourceType: Int): ActivityController<DramaPlayActivity> =
        Robolectric.buildActivity(DramaPlayActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity::class.java)
                .putExtra("DRAMA_ID", "7004")
                .putExtra("MODULE_NAME", "home")
                .putExtra("MODULE_ORDER", 1)
                .putExtra("SEARCH_KEYWORDS", "")
                .putExtra("FROM", 1)
                .putExtra("DRAMA_SOURCE_TYPE", sourceType))

    /**
     * D1: the player takes the drama from its extras, then asks ARouter for its CSJ page by a hidden (empty) route,
     * which ARouter refuses: the page can't be hosted by the player here (CSJDramaPlayFragmentTest opens it).
     */
    @Test
    fun playerTakesTheDramaFromItsRouteAndStopsAtItsHiddenPageRoute() {
        val controller = player(1)
        assertThrows(HandlerException::class.java) { controller.create() }
        val activity = controller.get()
        assertEquals("7004", activity.dramaId)
        assertEquals(1, activity.dramaSourceType)
        assertEquals(1, activity.from)
    }

    /** D3: a Kuaishou drama needs the signed-in user's account; without one the player closes. */
    @Test
    fun kuaishouDramaWithoutUserClosesThePlayer() {
        val activity = player(2).setup().get()
        assertEquals(2, activity.dramaSourceType)
        assertTrue(activity.isFinishing)
    }

    /**
     * D5, on the player as far as it opens here (its onCreate stops at the hidden page route): the lock button of a
     * locked episode asks for a movie ticket; the backend gives none and the user is no member, so the unlock dialog
     * shows. The rewarded ad that would unlock it does not load here (its load stops in the ad layer's report, see
     * MainLooper): the ad loader's timeout fails it, and the episode stays locked. The dialog's open button (run on
     * its dismissal) takes a user of no known mode to the sign-in page, by a hidden route.
     */
    @Test
    fun lockedEpisodeShowsTheUnlockDialogAndStaysLockedWhenTheAdFails() {
        DPSdk.init(RuntimeEnvironment.getApplication(), "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start(null)
        val controller = player(1)
        assertThrows(HandlerException::class.java) { controller.create() }
        val activity = controller.get()
        var drama: DramaItem? = null
        DataCenter.getInstance().requestDramaDetail("7004") { drama = it }
        waitFor { drama != null }
        val episode = drama!!.episodes!!.last()

        activity.checkUseMovieTicket(episode)
        waitFor { activity.unlockDramaDialog.isShowing }
        assertTrue(activity.unlockDramaDialog.isShowing)

        var adLoaded: Boolean? = null
        activity.presenter.watchUnlockMovieSkitAd(drama!!, drama!!.awardNo, episode) { adLoaded = it }
        MainLooper.idleFor(Duration.ofSeconds(6)) // the ad loader's own 5 s timeout
        waitFor { adLoaded != null }
        assertEquals(false, adLoaded)
        assertTrue(drama!!.isEpisodeLocked(episode.episodeIndex))

        activity.unlockDramaDialog.openRunnable!!.run()
        assertThrows(HandlerException::class.java) { waitFor { false } }
    }

    /** D15: the running player opened again for another drama takes that drama and loads it (to its hidden page route). */
    @Test
    fun playerOpenedAgainForAnotherDramaLoadsIt() {
        val controller = player(1)
        assertThrows(HandlerException::class.java) { controller.create() }
        assertThrows(HandlerException::class.java) {
            controller.newIntent(Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity::class.java)
                .putExtra("DRAMA_ID", "7005"))
        }
        assertEquals("7005", controller.get().dramaId)
    }
}
