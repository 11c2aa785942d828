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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ACompareLoadCenterTest {

    /**
     * N4: the tab-switch / play price compare loads its positions side by side; when none loads (no ad config here)
     * the listener hears the failure, and opening the best one tells it the show failed.
     */
    @Test
    fun priceCompareWithNoAdLoadedFails() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val request = ACompareLoadCenter.LoadRequest().apply {
            this.activity = activity
            items = mapOf(
                "pos-a" to ACompareLoadCenter.LoadRequest.CompareItem().apply { type = 1 },
                "pos-b" to ACompareLoadCenter.LoadRequest.CompareItem()
            )
            listener = object : AdListener5() {
                override fun onAdLoaded() { events.add("loaded") }
                override fun onAdFailed(msg: String?) { events.add("failed") }
                override fun onAdShowFailed(item: Item?) { events.add("show failed " + item?.code) }
            }
        }
        ACompareLoadCenter.getInstance().startLoad(request)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        ACompareLoadCenter.getInstance().openPage(request)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("failed", events.first())
        assertEquals("show failed -1", events.last())
    }
}
