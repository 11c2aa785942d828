package com.syvetor.drama.play

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.LocalHost
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.view.ShowDramaFallbackCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdLoaderWrapper
import unnamed.AdRequestBuilder
import unnamed.AwardResult
import unnamed.DramaItem
import unnamed.ProgressRedpackBean
import unnamed.RadarRedPacketsData
import unnamed.RewardEvent
import unnamed.UserInfo3
import unnamed.UserProfile
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * The player's side flows, started as the player starts them after its page (initDrama: presenter.initData /
 * initUserInfo / initTicket; the page's callbacks). The player opens as far as its hidden page route (see
 * DramaPlayActivityTest); each test drives the presenter step the activity would call next against a backend on
 * 127.0.0.1 (the host setting `drama.host`). Every backend answer is refused here: ServerApiClient reads the answer's
 * code (success 1) and status (success 0) under two hidden keys, both "", so no answer has both. Each test asserts the
 * request and the app's handling of the refusal, then hands the player what the presenter's own callback passes on a
 * success (the step the answer would start), up to the view or dialog the flow ends in.
 */
@RunWith(RobolectricTestRunner::class)
class DramaPlaySideFlowsTest {

    @get:Rule
    val localHost = LocalHost()
    private val requests = AtomicInteger()

    @Before
    fun startBackend() {
        MainLooper.forgetEarlierTestsProfileRequest()
        localHost.serve { exchange ->
            requests.incrementAndGet()
            val body = """{"":{"":1}}""".toByteArray()
            exchange.responseHeaders.add("Connection", "close") // no kept-alive connection outlives the test
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        localHost.point()
    }

    @After
    fun stop() {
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

    private fun player(): DramaPlayActivity {
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity::class.java)
                .putExtra("DRAMA_ID", "7004")
                .putExtra("FROM", 1)
                .putExtra("DRAMA_SOURCE_TYPE", 1))
        assertThrows(HandlerException::class.java) { controller.create() }
        return controller.get()
    }

    private fun drama(): DramaItem {
        DPSdk.init(RuntimeEnvironment.getApplication(), "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start(null)
        var drama: DramaItem? = null
        DataCenter.getInstance().requestDramaDetail("7004") { drama = it }
        waitFor { drama != null }
        return drama!!
    }

    /**
     * D6: adding a movie ticket asks the backend; refused, the presenter answers "not added". On an added ticket the
     * player shows the success dialog of a level-0 user (not signed in, no lottery): SuccessMovieTicketDramaDialog1.
     */
    @Test
    fun movieTicketRequestAndSuccessDialog() {
        val activity = player()
        val drama = drama()
        var added: Boolean? = null
        activity.presenter.addMovieTicket(drama, 1, 1, "", 0) { added = it }
        waitFor { added != null }
        assertEquals(false, added)
        assertTrue(requests.get() > 0)

        activity.addMovieTicketSuccess(UserInfo3().apply { userLevel = 0 }, 1, drama.getEpisode(1))
        waitFor { activity.successMovieTicketDramaDialog1.isShowing }
        assertTrue(activity.successMovieTicketDramaDialog1.isShowing)
    }

    /** D7: initData asks the backend for the earn progress; with none the ring stays hidden, with an envelope it shows. */
    @Test
    fun progressRedEnvelopeRing() {
        val activity = player()
        val ring = activity.findViewById<DoubleItRedEnvelopeView>(R.id.doubleItRedEnvelopeViewLargePayoutsModel)
        activity.presenter.initData()
        waitFor { requests.get() >= 2 } // the profile (operate mode), then the earn progress
        MainLooper.idle()
        assertTrue(runCatching { ring.progressRedpackBean }.isFailure)

        QueryEarnProgressRedEnvelopeAction(activity.presenter)(RewardEvent().apply {
            redpacket = ProgressRedpackBean().apply { redpackNo = 3 }
        })
        waitFor { ring.isVisible }
        assertEquals(3, ring.progressRedpackBean.redpackNo)
        assertTrue(ring.isVisible)
    }

    /** D8: the same query with radar red packets instead: the radar shows the packets' count. */
    @Test
    fun radarRedPackets() {
        val activity = player()
        val radar = activity.findViewById<RadarRedPacketsView>(R.id.doubleItRedEnvelopeViewLargeRebateModel)
        QueryEarnProgressRedEnvelopeAction(activity.presenter)(RewardEvent().apply {
            radarRedpacket = RadarRedPacketsData().apply {
                code = 0
                detail = RadarRedPacketsData.Detail().apply { total = 5; current = 2 }
            }
        })
        waitFor { radar.radarData != null }
        assertEquals(2, radar.radarData!!.detail.current)
        assertEquals("2/5", radar.findViewById<android.widget.TextView>(R.id.tv_circle).text.toString())
        assertTrue(radar.isVisible)
    }

    /**
     * D9: initUserInfo asks the backend for the balance; the pill shows. A balance from the backend gives the pill its
     * balance view (DramaBalanceView1). Its withdraw entry, for a user the backend gave no user mode, goes to the
     * withdraw page by a hidden route, which ARouter refuses.
     */
    @Test
    fun balancePillAndWithdrawEntry() {
        val activity = player()
        var answered = false
        DataCenter.getInstance().requestUserInfo { answered = true }
        activity.presenter.initUserInfo()
        activity.dramaBalanceView.showBalance()
        waitFor { answered }
        assertTrue(activity.dramaBalanceView.isVisible)

        BalanceRefreshCallback(activity.dramaBalanceView, activity)(UserProfile.BalanceInfo())
        assertTrue(activity.dramaBalanceView.delegateView is DramaBalanceView1)

        waitFor { !DataCenter.getInstance().isLoading() }
        activity.dramaBalanceView.gotoWithdraw()
        assertThrows(HandlerException::class.java) { waitFor { false } }
    }

    /**
     * D10: a signed-in user's finished drama (growth guide 1) asks the backend for the sign-in award; refused, no
     * dialog shows. An award arrived shows the success dialog of the user's mode (none from the backend: the first
     * dialog, as for an added ticket) with the award.
     */
    @Test
    fun finishedDramaSignInAward() {
        val activity = player()
        activity.presenter.requestSignInData1(RequestSignInData().apply { token = "" })
        waitFor { requests.get() > 0 }
        MainLooper.idle()
        assertNull(activity.successMovieTicketDramaDialog)

        activity.receiveAward1Success(0, AwardResult().apply { awardAmount = 0.3 })
        waitFor { activity.successMovieTicketDramaDialog1.isShowing }
        assertTrue(activity.successMovieTicketDramaDialog1.isShowing)
        assertEquals(0.3, activity.successMovieTicketDramaDialog1.listener!!.awardAmount, 0.0)
    }

    /**
     * D11: a pause (the CSJ page's onPlayProgress, joined to ShowAOnPauseCallback) asks the user group; the backend
     * gives none (group 0, not 2001), so no pause ad page opens.
     */
    @Test
    fun pauseAdNeedsTheUserGroup() {
        val activity = player()
        var group: Int? = null
        DataCenter.getInstance().requestAwardState { group = it }
        DataCenter.getInstance().requestAwardState(ShowAOnPauseCallback(activity.presenter, activity))
        waitFor { group != null }
        MainLooper.idle()
        assertEquals(0, group)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** D12: the progress ring's sweep, cancelled while it runs (the player's onDestroy), runs no end step. */
    @Test
    fun cancelledRingSweepRunsNoEndStep() {
        val cirque = DoubleItRedEnvelopeCirqueView(player())
        var ended = false
        cirque.startSweep(3, 1, {}, { ended = true })
        cirque.cancelAnimation()
        assertFalse(ended)
    }

    /**
     * D13: the earn ad after a ticket (MovieTicketDialogCallback) loads through the presenter; no ad loads here, and
     * the caller's listener hears the failure (it then unlocks the episode).
     */
    @Test
    fun earnAdFailureReachesTheCallersListener() {
        val activity = player()
        var failed = false
        activity.presenter.showEarnAd(activity, object : CPOnSPage.DramaListenerAdapter() {
            override fun onAdFailed(info: String?) {
                super.onAdFailed(info)
                failed = true
            }
        })
        MainLooper.idleFor(Duration.ofSeconds(6)) // the ad loader's 5 s timeout
        waitFor { failed }
        assertTrue(failed)
    }

    /** D14: the ad page closed (CPOnSPage calls onAdClosed): the page listener hands it, with the page's ad, on. */
    @Test
    fun adPageCloseReachesTheCallersListener() {
        val activity = player()
        var closedWith: AdLoaderWrapper? = null
        val caller = object : CPOnSPage.DramaListenerAdapter() {
            override fun onAdClosed() {
                super.onAdClosed()
                closedWith = drama
            }
        }
        val ad = AdLoaderWrapper(AdRequestBuilder())
        PageListener(caller, activity.presenter, activity).apply { drama = ad }.onAdClosed()
        assertSame(ad, closedWith)
    }

    /**
     * The new-user tip's ad loaded but failed to show (ShowDramaFallbackCallback): the tip goes on to the drama as
     * after a failed load (goToWatch; with no drama of the tip here it steps aside: onTipChanged(false)).
     */
    @Test
    fun tipAdShowFailureGoesOnToWatch() {
        val tip = NewUserTipView(player())
        var shown: Boolean? = null
        (NewUserTipView.getDramaList(tip) as MutableList).add(UserProfile.ConfigInfo.RecommendDramaConfig())
        tip.setListener(object : NewUserTipView.TipListener {
            override fun onTipClicked() {}
            override fun onClose() {}
            override fun onNextDrama() {}
            override fun onTipChanged(view: View, visible: Boolean) { shown = visible }
            override fun onTipShown(view: View) {}
        })
        shown = null
        ShowDramaFallbackCallback(tip, AdLoaderWrapper(AdRequestBuilder())).onAdShowFailed(null)
        waitFor { shown != null }
        assertEquals(false, shown)
    }
}
