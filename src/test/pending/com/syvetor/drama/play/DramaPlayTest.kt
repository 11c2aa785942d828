// Belongs in src/test/java/com/syvetor/drama/play: kept here (not compiled) until the classes the player needs from
// other parts exist (DramaItem with ContentDramaItem, DataCenter, DramaDetailDpWidget/DramaDetailListener, the screens'
// base presenter classes, AdListener5/AdRequestBuilder/AdLoaderWrapper of the ad layer).
// DramaPlayActivity itself cannot be opened through its own code here: its route and the fragments' routes are
// hidden strings (empty), and ARouter refuses an empty path; so the player's CSJ page is hosted directly.
package com.syvetor.drama.play

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A drama opens in the player's CSJ page with its episodes, and the episode picker switches episodes. */
@RunWith(RobolectricTestRunner::class)
class DramaPlayTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun openDrama(dramaId: String): CSJDramaPlayFragment {
        DPSdk.init(RuntimeEnvironment.getApplication(), "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start(null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CSJDramaPlayFragment()
        fragment.arguments = Bundle().apply { putString("DRAMA_ID", dramaId) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.childFragmentManager.findFragmentById(R.id.fl_container) != null }
        return fragment
    }

    @Test
    fun dramaOpensInThePlayerWithItsEpisodes() {
        val fragment = openDrama("7004")

        val drama = DataCenter.getInstance().getCurrentDrama()!!
        assertEquals(7004L, drama.gzDrama.id)
        assertEquals(drama.gzDrama.total, drama.episodes!!.size)
        assertNotNull(fragment.childFragmentManager.findFragmentById(R.id.fl_container))
    }

    @Test
    fun episodePickerSwitchesEpisodes() {
        val fragment = openDrama("7004")
        val drama = DataCenter.getInstance().getCurrentDrama()!!
        val asked = mutableListOf<Int>()
        fragment.dramaPlayCallBack = object : DramaPlayActivity.DramaPlayCallback {
            override fun onTimeChanged(time: Int) {}
            override fun closeOnClick() {}
            override fun onEpisodeUnlock(episode: unnamed.DramaItem.Episode) {}
            override fun onPlayFinished() {}
            override fun onProgressChanged(progress: Int) {}
            override fun onDialogDismissed() {}
            override fun onPageChanged(page: Int) {}
            override fun onDramaChanged(dramaItem: unnamed.DramaItem) {}
            override fun onUnlockRequested(episode: unnamed.DramaItem.Episode) { asked.add(episode.episodeIndex) }
            override fun onDramaEnd() {}
            override fun onPlayStateChanged(state: Int) {}
            override fun onRetry() {}
            override fun onDramaItemUpdated(dramaItem: unnamed.DramaItem) {}
        }
        listOf(R.id.select_episode, R.id.select_episode2).forEach { fragment.view!!.findViewById<View>(it)?.performClick() }
        idle()
        val picker = ShadowDialog.getLatestDialog() as SelectEpisodeDialog
        assertTrue(picker.isShowing)

        val target = drama.episodes!!.last()
        picker.onEpisodeClickListener(target)
        idle()

        if (target.locked) {
            assertEquals(listOf(target.episodeIndex), asked)
        } else {
            assertEquals(target.episodeIndex, fragment.gzDPWidget!!.getCurrentDramaIndex())
        }
    }
}
