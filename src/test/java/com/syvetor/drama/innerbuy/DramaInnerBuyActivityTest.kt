package com.syvetor.drama.innerbuy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.DataHub
import com.syvetor.drama.main.LocalHost
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.BlurredBitmapCache
import unnamed.StringDecoder

/**
 * The membership purchase page. Its screen is reached by the literal route "/Drama/DramaInnerBuyActivity"; the
 * activity then asks ARouter for its page (layout A or B) by a hidden route, which ARouter refuses, so the page is
 * hosted here with the arguments that route carries, as ARouter would.
 */
@RunWith(RobolectricTestRunner::class)
class DramaInnerBuyActivityTest {

    @get:Rule
    val localHost = LocalHost()

    /** The data hub is one for all tests: let its profile request end. */
    @After
    fun settleDataCenter() {
        DataHub.awaitIdle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }

    /** The page (layout A) as the activity's hidden route would hand it over. */
    private fun openPage(host: FragmentActivity): DramaInnerBuyFragment {
        val page = DramaInnerBuyFragment()
        page.arguments = Bundle().apply { putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "mine") }
        val stop = runCatching {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }.exceptionOrNull()
        // the page asks for its dramas and goods, then stops where it opens the agreement web page by a hidden route
        assertTrue(stop is HandlerException)
        // its profile request (no backend here) ends before the test does: the data hub is shared by the tests
        await { !DataCenter.getInstance().isLoading() }
        return page
    }

    @Test
    fun purchasePageOpensAndAPayRequestLeavesTheUserUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/Drama/DramaInnerBuyActivity").withString("activity_page_entry", "mine").navigation(app)
        var started: Intent? = null
        await { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(DramaInnerBuyActivity::class.java.name, started!!.component!!.className)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = openPage(host)
        assertNotNull(page.requireView().findViewById(R.id.goods_recycler_view))

        // the page's presenter pays through the inner-buy service (1 = WeChat): the order request goes to the host
        // setting, a server here that refuses it, so no order is made; the membership check then answers unpaid
        val orders = AtomicInteger()
        localHost.serve { exchange ->
            orders.incrementAndGet()
            exchange.responseHeaders.add("Connection", "close")
            exchange.sendResponseHeaders(403, -1)
            exchange.close()
        }
        localHost.point()
        page.presenter.startPay(host, "vip-month", ISyhInnerBuyService.PAY_MODE_WECHAT)
        await { orders.get() > 0 }
        assertTrue("the order request reaches the host setting", orders.get() > 0)

        var member: Boolean? = null
        DataCenter.getInstance().checkMemberStatus { member = it }
        await { member != null }
        assertEquals(false, member)
    }

    @Test
    fun backOnThePageClosesItUnpaid() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = openPage(host)
        var closedPaid: Boolean? = null
        page.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onClose(fragment: androidx.fragment.app.Fragment, isPaySuccess: Boolean) {
                closedPaid = isPaySuccess
            }
        }

        assertTrue(page.onBackPressed())
        idle()

        // the retention dialog is for the version test group, whose list (split by a hidden separator) never matches
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(false, closedPaid)
    }

    @Test
    fun agreementIsConfirmedOnlyAfterItsCountdown() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = openPage(host)
        val agreement = page.requireView().findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
        val confirm = agreement.findViewById<View>(R.id.view_two_button)

        agreement.findViewById<View>(R.id.view_one_button).performClick()
        assertEquals(View.VISIBLE, agreement.findViewById<View>(R.id.view_two).visibility)
        assertEquals(0.5f, confirm.alpha)

        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) }
        assertEquals(1f, confirm.alpha)

        // the customer-service link asks for the web page by a hidden route, which ARouter refuses
        val stop = runCatching { page.requireView().findViewById<View>(R.id.customer_service_view).performClick() }
        assertTrue(stop.exceptionOrNull() is HandlerException)
        assertFalse(host.isFinishing)
    }

    /** The page's cover blur shrinks the cover by the scale the page sets (0.8) before blurring it. */
    @Test
    fun coverBlurShrinksByThePagesScale() {
        val blur = BlurredBitmapCache(8f, 0.8f)
        blur.cacheBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), "cover")
        idle()
        val view = ImageView(RuntimeEnvironment.getApplication())
        blur.showCached(view, "cover")
        assertEquals(80, (view.drawable as BitmapDrawable).bitmap.width)
    }
}
