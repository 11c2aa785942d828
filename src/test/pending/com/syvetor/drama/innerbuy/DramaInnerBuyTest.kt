// Belongs in src/test/java/com/syvetor/drama/innerbuy: kept here (not compiled) until the classes the purchase page
// needs from other parts exist (the screens' BasePresenterFragment, DramaItem with ContentDramaItem, DataCenter,
// MainThreadExecutor, ToastHelper, AdListener5/AdRequestBuilder/AdLoaderWrapper for layout B).
// DramaInnerBuyActivity cannot be opened through its own code here: the fragment routes are hidden strings (empty),
// which ARouter refuses; so the page (layout A) is hosted directly.
package com.syvetor.drama.innerbuy

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The purchase page opens, asks for its goods, and a pay request ends unpaid (no one becomes a member). */
@RunWith(RobolectricTestRunner::class)
class DramaInnerBuyTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun purchasePageOpensAndAPayRequestEndsUnpaid() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = DramaInnerBuyFragment()
        var closed: Boolean? = null
        page.mInnerBuyCallback = AbDramaInnerBuyFragment.InnerBuyCallback { _, paid -> closed = paid }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        assertNotNull(page.view!!.findViewById(R.id.goods_recycler_view))

        var paid: Boolean? = null
        page.presenter.callback = object : unnamed.InnerBuyView {
            override fun carouselDramasCallback(dramaItemList: MutableList<unnamed.DramaItem>?, centerPosition: Int) {}
            override fun goodsListCallback(goodsList: MutableList<unnamed.UserProfile.MemberInfo.MemberGoods>?) {}
            override fun orderWithCommodityCallback(success: Boolean, orderNum: String?) { paid = success }
        }
        page.presenter.startPay(activity, "vip-month", ISyhInnerBuyService.PAY_MODE_WECHAT)
        repeat(300) { if (paid == null) { Thread.sleep(10); idle() } }

        assertFalse(paid!!)
        var member: Boolean? = null
        DataCenter.getInstance().checkMemberStatus { member = it }
        repeat(300) { if (member == null) { Thread.sleep(10); idle() } }
        assertFalse(member!!)
        assertFalse(closed == true)
    }
}
