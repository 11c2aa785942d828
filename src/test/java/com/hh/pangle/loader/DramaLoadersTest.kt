/*
 * Runs DramaLoader against the ByteDance drama SDK under Robolectric. Each test initialises and
 * starts DPSdk before any request, and the requests answer through callbacks that the test reads
 * only after idle has drained the main looper. The second test also attaches the detail widget's
 * fragment to an activity and advances looper time so that episodes play, stop at a locked one and
 * resume once the reward is granted.
 */
package com.hh.pangle.loader

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import java.time.Duration

/** Dramas asked through the app's ByteDance loader come from the content SDK (stand-in), and a drama plays in its widget. */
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
        // Arguments 1 and 4 are expected to yield the first four dramas, ids 7001 to 7004, while
        // requestAllDramaFromStart returns all six.
        DramaLoader().requestAllDrama2(1, 4) { page = it }
        DramaLoader().requestAllDramaFromStart { all = it }
        idle()

        assertEquals(listOf(7001L, 7002L, 7003L, 7004L), page!!.map { it.id })
        assertEquals(6, all!!.size)
        assertEquals("Night Shift Detective", all!![2].title)
        assertEquals(40, all!![2].total)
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

            // Episodes from index 2 on report as locked, so episode 1 plays freely and the move to
            // 2 triggers onDPUnlockRequest.
            override fun onDPUnlockCheck(id: DramaInfo?, index: Int, extraInfo: Map<String, Any?>?): Boolean {
                return index >= 2
            }

            override fun onDPUnlockRequest(id: DramaInfo?, callback: AdCallback?, extraInfo: Map<String, Any?>?) {
                events.add("unlock " + id?.title + " " + extraInfo?.get("index"))
                // Kept so the test can grant the reward once episode 1 has finished.
                unlock = callback
            }
        }
        val widget = DramaLoader().createDramaDetailWidget(drama!!, 0, 0, null, listener)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, widget.getFragment()).commitNow()
        idle()
        // Ninety seconds of looper time let episode 1 play to completion and the player reach the
        // locked episode 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        // Granting the reward unlocks episode 2, which is why "play 2" follows the unlock event.
        unlock!!.onDramaRewardArrived()
        idle()

        assertEquals(listOf("play 1", "complete 1", "unlock Grandma's Kitchen 2", "play 2"), events)
        // The index counts from 1, matching the "index" values recorded in the events.
        assertEquals(2, widget.getCurrentDramaIndex())
    }
}
