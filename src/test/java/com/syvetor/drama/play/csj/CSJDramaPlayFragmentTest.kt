package com.syvetor.drama.play.csj

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.MainLooper
import com.syvetor.drama.play.SelectEpisodeDialog
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog
import unnamed.AppSettings
import unnamed.DramaItem
import unnamed.VideoStatusEvent
import java.time.Duration

/**
 * The player's CSJ page, opened through its own route "/Drama/CSJDramaPlayFragment" with the extras the player puts
 * on it (the player builds that route from a hidden string, so ARouter is asked by its literal path here).
 */
@RunWith(RobolectricTestRunner::class)
class CSJDramaPlayFragmentTest {

    @Before
    fun forgetEarlierRequests() = MainLooper.forgetEarlierTestsProfileRequest()

    @After
    fun resetRouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    private fun idle() = MainLooper.idle()

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun openDrama(dramaId: String, callback: DramaPlayActivity.DramaPlayCallback?): CSJDramaPlayFragment {
        AppSettings.getInstance().saveFlagPref(false) // full mode: review mode starts no content SDK
        DPSdk.init(RuntimeEnvironment.getApplication(), "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start(null)
        val fragment = ARouter.getInstance().build("/Drama/CSJDramaPlayFragment")
            .withString("DRAMA_ID", dramaId)
            .withString("MODULE_NAME", "home")
            .withInt("MODULE_ORDER", 1)
            .navigation() as CSJDramaPlayFragment
        fragment.dramaPlayCallBack = callback
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.childFragmentManager.findFragmentById(R.id.fl_container) != null }
        return fragment
    }

    /** D2: the drama opens in the content SDK's player widget with all its episodes. */
    @Test
    fun dramaOpensInThePlayerWithItsEpisodes() {
        val fragment = openDrama("7004", null)

        val drama = DataCenter.getInstance().getCurrentDrama()!!
        assertEquals(7004L, drama.gzDrama.id)
        assertEquals(drama.gzDrama.total, drama.episodes!!.size)
        assertEquals(fragment.gzDPWidget!!.getFragment(), fragment.childFragmentManager.findFragmentById(R.id.fl_container))
    }

    /** D4: "select episode" makes the episode picker for the drama; a locked episode picked asks the player to
     * unlock it, and the page switches to it once the player has it unlocked. */
    @Test
    fun episodePickerAsksToUnlockALockedEpisode() {
        val asked = mutableListOf<Int>()
        val fragment = openDrama("7004", object : DramaPlayActivity.DramaPlayCallback {
            override fun onTimeChanged(time: Int) {}
            override fun closeOnClick() {}
            override fun onEpisodeUnlock(episode: DramaItem.Episode) {}
            override fun onPlayFinished() {}
            override fun onProgressChanged(progress: Int) {}
            override fun onDialogDismissed() {}
            override fun onPageChanged(page: Int) {}
            override fun onDramaChanged(dramaItem: DramaItem) {}
            override fun onUnlockRequested(episode: DramaItem.Episode) { asked.add(episode.episodeIndex) }
            override fun onDramaEnd() {}
            override fun onPlayStateChanged(state: Int) {}
            override fun onRetry() {}
            override fun onDramaItemUpdated(dramaItem: DramaItem) {}
        })
        val drama = DataCenter.getInstance().getCurrentDrama()!!
        // the picker is made and shown, then stops at its tab colour, a hidden string (Color.parseColor("") throws)
        val select = listOf(R.id.select_episode, R.id.select_episode2)
            .map { fragment.requireView().findViewById<View>(it) }.first { it.hasOnClickListeners() }
        assertThrows(StringIndexOutOfBoundsException::class.java) { select.performClick() }
        val picker = ShadowDialog.getLatestDialog() as SelectEpisodeDialog
        assertEquals(drama, picker.dramaItem)

        // without the backend's profile no episode is unlocked for the user: picking one asks the player to unlock it
        val playing = fragment.gzDPWidget!!.getCurrentDramaIndex()
        val locked = drama.episodes!!.last()
        assertTrue(locked.locked)
        picker.onEpisodeClickListener(locked)
        idle()
        assertEquals(playing, fragment.gzDPWidget!!.getCurrentDramaIndex())
        assertEquals(listOf(locked.episodeIndex), asked)

        // once the player has it unlocked (movie ticket or rewarded ad), the page switches to the picked episode
        fragment.dramaRewardArrived(locked, null)
        assertEquals(locked.episodeIndex, fragment.gzDPWidget!!.getCurrentDramaIndex())
    }

    /** D2: a pause and resume keep the position the player was sought to: the resume position counts on from it. */
    @Test
    fun pauseAndResumeKeepTheSoughtPosition() {
        val fragment = openDrama("7004", null)
        val widget = fragment.gzDPWidget!!
        // without the backend's profile every episode is locked: the first one is given to the user, and plays
        DataCenter.getInstance().getCurrentDrama()!!.getEpisode(1)!!.locked = false
        widget.refresh()
        idle()
        widget.seekTo(widget.getCurrentDramaIndex() - 1, 20_000L)
        MainLooper.idleFor(Duration.ofSeconds(5))

        EventBus.getDefault().post(VideoStatusEvent(0))
        idle()
        EventBus.getDefault().post(VideoStatusEvent(1))
        idle()
        assertEquals(25_000L, fragment.cumulativeViewsMiss)
    }

    /** D2: a slow vertical swipe on the play view (each move under the touch slop) ends in the player, not intercepted. */
    @Test
    fun slowVerticalSwipeEndsInThePlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val actions = mutableListOf<Int>()
        val player = object : View(activity) {
            override fun onTouchEvent(event: MotionEvent): Boolean = actions.add(event.actionMasked)
        }
        val playView = CsjPlayView(activity).apply { addView(player) }
        playView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        playView.layout(0, 0, 480, 800)
        val step = ViewConfiguration.get(activity).scaledTouchSlop / 2f
        var y = 400f
        fun touch(action: Int) = playView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 240f, y, 0))

        touch(MotionEvent.ACTION_DOWN)
        repeat(6) { y -= step; touch(MotionEvent.ACTION_MOVE) }
        touch(MotionEvent.ACTION_UP)
        assertEquals(MotionEvent.ACTION_UP, actions.last())
    }
}
