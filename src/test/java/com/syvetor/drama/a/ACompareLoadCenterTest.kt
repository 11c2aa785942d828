/*
 * Drives the ad price-compare load centre through a load and then an open on a request with no
 * positions. Each listener callback is recorded in order as the main looper runs.
 */
package com.syvetor.drama.a

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdListener5
import unnamed.Item

@RunWith(RobolectricTestRunner::class)
class ACompareLoadCenterTest {

    /**
     * N4: a price compare with no position to load fails at once, and opening its best ad (none loaded) tells the
     * listener the show failed. (Loading real positions: see MainPageHost.loadEnded.)
     */
    @Test
    fun priceCompareWithNothingLoadedFails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val request = ACompareLoadCenter.LoadRequest().apply {
            this.activity = activity
            items = emptyMap()
            listener = object : AdListener5() {
                override fun onAdLoaded() { events.add("loaded") }
                override fun onAdFailed(msg: String?) { events.add("failed") }
                override fun onAdShowFailed(item: Item?) { events.add("show failed " + item?.code) }
            }
        }
        ACompareLoadCenter.getInstance().startLoad(request)
        // The load reports through the main looper. Idling here makes its failure arrive before
        // openPage runs, so the recorded order is fixed.
        shadowOf(Looper.getMainLooper()).idle()
        // The same request object is passed again, so openPage sees the outcome of the load it
        // started.
        ACompareLoadCenter.getInstance().openPage(request)
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly two events means onAdLoaded never fired. The show failure carries item code -1
        // because no ad was loaded to show.
        assertEquals(listOf("failed", "show failed -1"), events)
    }
}
