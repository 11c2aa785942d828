/*
 * Exercises the URL builders and navigation helpers of the router path constants. The welfare URL
 * arrives through a callback once the main looper runs, while the other URLs are returned
 * directly. The withdraw jump is queued for the looper to carry out.
 */
package com.syvetor.drama.constant

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The H5 page URLs the screens open, and the withdraw navigation. */
@RunWith(RobolectricTestRunner::class)
class DramaRouterPathTest {

    /**
     * Clears any profile request left running by an earlier test in this JVM, so this test's
     * lookups start from a settled hub.
     */
    @Before
    fun clearUnfinishedProfileRequest() = DataHub.settle()

    /**
     * N1: the welfare page URL follows the operate mode (no backend answer: normal mode, the j page); the page URLs
     * carry the app's URL params and the given suffix. Withdrawing without a user mode opens the web page by its
     * ARouter route, a hidden string here: ARouter refuses the empty path.
     */
    @Test
    fun webPageUrlsAndWithdrawNavigation() {
        var url: String? = null
        DramaRouterPath.fuLiPage { url = it }
        // fuLiPage answers asynchronously: url stays null until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DramaRouterPath.path_j, url)
        assertTrue(DramaRouterPath.getDeviceBasePath().endsWith(ComponentManager.getInstance().getAppProvider().getUrlParams()))
        assertTrue(DramaRouterPath.pathWithSuffix("sign").endsWith("sign"))
        // payPath is plain concatenation: payPath("vip-1") is path_g followed directly by vip-1,
        // with no separator.
        assertEquals(DramaRouterPath.path_g + "vip-1", DramaRouterPath.payPath("vip-1"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // jumpToWithDrawGuide returns without throwing; the navigation itself only runs later on
        // the looper.
        DramaRouterPath.jumpToWithDrawGuide(activity)
        // ARouter's HandlerException surfaces from idle(), where the queued navigation runs, not
        // from the jump call above.
        assertThrows(HandlerException::class.java) { shadowOf(Looper.getMainLooper()).idle() }
    }
}
