/*
 * Runs the drama play screen: it reads the launch extras, puts one of two play fragments into the
 * container, and reacts to what that fragment and the presenter report. Extras are injected by
 * ARouter, then initDrama picks the fragment by dramaSourceType, hands it the shared
 * dramaPlayCallBack and a session id, and starts the presenter. Fragment events arrive through
 * DramaPlayCallback, and presenter results arrive through the DramaPlayView overrides, which open
 * ticket, unlock, success and end-of-drama dialogs or route to other pages. The flags
 * onVideoStatus, needDealWithdrawGuideEvent and whenCanUserMovieTicketGotoWithdrawPage carry state
 * between these callbacks and onResume or onNewIntent. EventBus and the app-status listener are
 * registered in initView and removed in onDestroy, which also clears both loading handlers and the
 * running slide animations.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AwardResult
import unnamed.DebugFlags
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaPlayView
import unnamed.LoadingEvent
import unnamed.MainThreadExecutor
import unnamed.NotchUtils
import unnamed.ProgressRedpackBean
import unnamed.RadarRedPacketsData
import unnamed.VideoStatusEvent
import unnamed.RequestMovieTicketEvent
import unnamed.SessionHelper
import unnamed.TitleBarOptions
import unnamed.TubeInfo
import unnamed.UserInfo3
import unnamed.WithdrawGuideEvent
import unnamed.AnimationDialog3
import unnamed.lll11li

/**
 * ARouter route target for the drama player; it also acts as the presenter's DramaPlayView,
 * including its unlock and ticket callbacks.
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity<DramaPlayPresenter>(), DramaPlayView {

    /**
     * Assigned by initDrama only when dramaSourceType is 1; calls on it use ?. so each path works
     * with whichever fragment exists.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    /**
     * Assigned by initDrama only when dramaSourceType is not 1 and user info exists;
     * dramaRewardArrivedFail and unlockDramaDialogShow branch on whether it is null.
     */
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null

    /**
     * Episode read back by onNewIntent and onResume to call useMovieTicket again; that call
     * happens only when this and the matching balance bean below are both non-null.
     */
    internal var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null

    /**
     * Balance bean paired with the episode above; it is the second argument of the useMovieTicket
     * call made again in onNewIntent and onResume.
     */
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserInfo3? = null

    /**
     * Read by requestUserMovieTicket, which passes its accountInfo as the episode and the bean
     * itself as the balance.
     */
    internal var lastLockMovieTicketBalanceBean: UserInfo3? = null

    /**
     * Last unlock-dialog tracking payload, stored by unlockDramaDialogShow just before it is
     * reported.
     */
    internal var lastUnlockDramaDialogShowTrack50Data: DramaTracker.Track50Data? = null

    internal var lastUnlockDramaDialog2ShowTrack50Data: DramaTracker.Track50Data? = null

    /**
     * Injected from the launch extras; a value of 1 shows the balance view in initDrama and, in
     * onNewIntent for the same drama, triggers the useMovieTicket retry.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from = 0

    /**
     * One-shot flag: canUserMovieTicket and onPageChanged open the withdraw page if it is set and
     * then clear it; onRetry and initDrama clear it too.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false

    /**
     * Set by the withdraw-guide buttons and by WithdrawGuideEvent; onResume clears it before
     * acting, so each set triggers at most one balance refresh and ticket retry.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * Extra keys and launch helpers; every key string is built once at class load by
     * lll11li.li1llI1ll.
     */
    companion object {
        @JvmField
        val DRAMA_ID: String = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG: String = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

        /**
         * Builds an ARouter postcard carrying the drama id, module name, module order, search
         * keywords and a fixed int 1, then navigates with the given context.
         */
        fun openDrama(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            // 拼接的跳转信息未再使用
            val message = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaId +
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleName +
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        // 首页分类、强网红包等入口用的名字
        fun start(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, context: Context) =
            openDrama(dramaId, moduleName, moduleOrder, searchKeywords, context)

        /**
         * Stores tubeInfo in DataCenter through setListener before navigating, so it is set before
         * the screen opens; the postcard itself carries only a fixed int 2.
         */
        fun openDramaFromConfig(context: Context, tubeInfo: TubeInfo) {
            DataCenter.getInstance().setListener(tubeInfo)
            ARouter.getInstance()
                .build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withInt(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Same as the four-argument openDrama, plus an int extra holding the caller's from value.
         */
        fun openDrama(dramaId: String, moduleName: String, moduleOrder: Int, searchKeywords: String, from: Int, context: Context) {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            // 拼接的跳转信息未再使用
            val message = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaId +
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleName +
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + searchKeywords
            ARouter.getInstance()
                .build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), from)
                .withString(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    /**
     * The contract both play fragments report through; initDramaPlayFragment gives each fragment
     * the same dramaPlayCallBack instance, and the last three methods have empty default bodies so
     * implementers may skip them.
     */
    interface DramaPlayCallback {
        fun onTimeChanged(time: Int)

        fun closeOnClick()

        fun onEpisodeUnlock(episode: DramaItem.Episode)

        fun onPlayFinished()

        fun onProgressChanged(progress: Int)

        fun onDialogDismissed()

        fun onPageChanged(page: Int)

        fun onDramaChanged(dramaItem: DramaItem)

        fun onUnlockRequested(episode: DramaItem.Episode)

        fun onDramaEnd()

        fun onPlayStateChanged(state: Int)

        fun onRetry()

        fun onDramaItemUpdated(dramaItem: DramaItem)

        // CSJ 播放页：开始播放某集、暂停时的进度、点击播放区
        fun onEpisodePlay(index: Int) {}

        fun onPlayProgress(index: Int) {}

        fun onPlayViewIntercept() {}
    }

    /**
     * Injected drama id; onNewIntent compares it with currentDramaId to decide between a full
     * rebuild and a rebind.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    /**
     * The id initDrama last ran with; it is set first so a later onNewIntent can detect a
     * different drama.
     */
    private var currentDramaId: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""


    /**
     * 1 selects the CSJ fragment; any other value takes the KS path, which needs user info.
     */
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    @JvmField
    var dramaSourceType = 1

    internal var dramaItem: DramaItem? = null
    /**
     * A new id is made on every initDrama call and passed to whichever fragment it creates.
     */
    private var sessionId = ""

    @SuppressLint("")
    override fun initView() {
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * Shows the 300 ms delayed loading, then calls useMovieTicket with a null balance bean;
     * hideLoading is called from canUserMovieTicket, addMovieTicketSuccess and
     * canNotUserMovieTicket.
     */
    internal fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")

        presenter.useMovieTicket(episode, null)
    }

    /**
     * Sends the reward result to both fragments; only the one that is assigned receives it.
     */
    internal fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo3?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, userInfo)
        ksDramaPlayFragment?.dramaRewardArrived(episode, userInfo)
    }

    // 有快手播放页时直接交给它处理，否则按分组决定是否展示锁定按钮
    internal fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        ksDramaPlayFragment?.dramaRewardArrivedFail(episode) ?: if (UserGroupTestManager.getInstance().isGroupKeyAllowed()) {
            // Shows the lock button; a tap calls checkUseMovieTicket for the same episode again.
            ivDramaPlayLockEpisode.isVisible = true
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            // With no KS fragment and the group key not allowed, the CSJ fragment only records its
            // last locked index.
            csjDramaPlayFragment?.setLastLockDramaIndex()
        }
    }


    /**
     * Sets up the whole screen for the injected drama: record the id, make a new session, create
     * and commit one fragment, start the presenter, then reset the per-drama flags.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionHelper.newSessionId()
        if (dramaSourceType == 1) {
            csjDramaPlayFragment = ARouter.getInstance()
                .build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(DRAMA_ID, dramaId)
                .withString(MODULE_NAME, moduleName)
                .withInt(MODULE_ORDER, moduleOrder)
                .withString(SEARCH_KEYWORDS, searchKeywords)
                .withString(CONTINUE_ENTRANCE, continueEntrance)
                .navigation() as CSJDramaPlayFragment
            // Callback and session id are set before the commit, so the fragment has them by the
            // time it attaches.
            initDramaPlayFragment()
            // replace drops any earlier fragment in fl_play_container, setMaxLifecycle lets it
            // reach RESUMED, and commitAllowingStateLoss does not throw if the activity state is
            // already saved.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        } else {
            // The KS path cannot start without user info: it shows toasts and leaves through this
            // class's onBackPressed, returning before the presenter setup below.
            if (DataCenter.getInstance().getUserInfo() == null) {
                if (DebugFlags.isDebugMode()) ToastUtils.showShort(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                ToastUtils.showShort(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                onBackPressed()
                return
            }
            ksDramaPlayFragment = ARouter.getInstance()
                .build(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))
                .withString(CONTINUE_ENTRANCE, continueEntrance)
                .navigation() as KSDramaPlayFragment
            initDramaPlayFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }

        // Runs for either fragment type once the fragment is committed.
        presenter.initData()
        presenter.initUserInfo()
        presenter.initTicket()
        if (from == 1) {
            dramaBalanceView.showBalance()
        }
        // Registers this activity as the presenter's unlock and ticket callbacks.
        presenter.setUnlockCallback(this)
        presenter.setTicketCallback(this)
        // Setting the text is the first access to these lazy TextViews, so it also installs their
        // click listeners.
        flUseMovieTicketCommonUser1.text = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        // Resets the flags so a rebuilt drama does not inherit the previous drama's pending
        // routing or status.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    /**
     * Also used by onNewIntent for the same drama to rebind the callback and the current session
     * id.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
    }


    /**
     * Lazy views are hidden on first access, so whatever reads one first also sets it to gone.
     */
    internal val flUseMovieTicket by lazy {
        findViewById<ViewGroup>(R.id.flUseMovieTicket).apply {
            isVisible = false
        }
    }
    internal val flUseMovieTicketCommonUser by lazy {
        findViewById<ViewGroup>(R.id.flUseMovieTicketCommonUser).apply {
            isVisible = false
        }
    }

    internal val flUseMovieTicketLotteryAndLevelWithdrawUser by lazy {
        findViewById<ViewGroup>(R.id.flUseMovieTicketLotteryAndLevelWithdrawUser).apply {
            isVisible = false
        }
    }

    /**
     * On the first access its click listener is attached: a tap opens the balance view's click
     * flow, hides both panels and sets needDealWithdrawGuideEvent so the next onResume retries the
     * ticket.
     */
    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser by lazy {
        flUseMovieTicketLotteryAndLevelWithdrawUser.findViewById<TextView>(R.id.tvFlUseMovieTicketLotteryAndLevelWithdrawUser).apply {
            setOnClickListener { view ->
                dramaBalanceView.click()
                flUseMovieTicketLotteryAndLevelWithdrawUser.isVisible = false
                flUseMovieTicket.isVisible = false
                needDealWithdrawGuideEvent = true
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * A tap sets needDealWithdrawGuideEvent right away and again inside the success-page callback,
     * then hides both panels.
     */
    private val flUseMovieTicketCommonUser1: TextView by lazy {
        (flUseMovieTicketCommonUser.findViewById<TextView>(R.id.flUseMovieTicketCommonUser1)).apply {
            setOnClickListener { view ->
                dramaBalanceView.clickGotoSuccessPage {
                    needDealWithdrawGuideEvent = true
                }
                flUseMovieTicketCommonUser.isVisible = false
                flUseMovieTicket.isVisible = false
                needDealWithdrawGuideEvent = true
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * A tap goes to withdraw and hides both panels but leaves needDealWithdrawGuideEvent alone, so
     * onResume does not retry the ticket.
     */
    private val flUseMovieTicketCommonUser2: TextView by lazy {
        (flUseMovieTicketCommonUser.findViewById<TextView>(R.id.flUseMovieTicketCommonUser2)).apply {
            setOnClickListener { view ->
                dramaBalanceView.gotoWithdraw()
                flUseMovieTicketCommonUser.isVisible = false
                flUseMovieTicket.isVisible = false
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    internal val flAni by lazy {
        (findViewById<FrameLayout>(R.id.flAni)).apply {
            isVisible = false
        }
    }

    internal val dramaBalanceView by lazy {
        (findViewById<DramaBalanceView>(R.id.content_container_dramaBalanceView)).apply {
            isVisible = false
        }
    }

    internal val ivDramaPlayLockEpisode by lazy {
        (findViewById<View>(R.id.ivDramaPlayLockEpisode)).apply {
            isVisible = false
        }
    }

    internal fun pauseScanRedPacked() {
        DataCenter.getInstance().getUserMode {
            it?.let {
                when (it.mode) {
                    0, 100, 101, 102 -> {

                    }

                    200 -> {

                    }
                }
            }
        }
    }

    internal fun resumeScanRedPacked() {
        DataCenter.getInstance().getUserMode {
            it?.let {
                when (it.mode) {
                    0, 100, 101, 102 -> {

                    }

                    200 -> {

                    }
                }
            }
        }
    }

    //    onVideoStatus = 0:暂停；1：开始；2：播放完
    internal var onVideoStatus = -1
    /**
     * Shared by both fragments. onVideoStatus goes -1 to 0 when a dialog closes, 0 to 1 when
     * progress reads 0, and 1 to 2 at progress 100, which fires the red-pack trigger once;
     * onPlayFinished and onPageChanged reset it to -1.
     */
    private var dramaPlayCallBack = object : DramaPlayCallback {
        // Clears every panel, dialog and pending flag so nothing from the finished episode stays
        // on screen.
        override fun onPlayFinished() {
            flUseMovieTicket.isVisible = false
            flUseMovieTicketCommonUser.isVisible = false
            flUseMovieTicketLotteryAndLevelWithdrawUser.isVisible = false
            unlockDramaDialog.dismiss()
            unlockDramaDialog2.dismiss()
            successMovieTicketDramaDialog?.dismiss()
            needDealWithdrawGuideEvent = false
            onVideoStatus = -1
        }

        // Converts the millisecond time to seconds, for example 2500 becomes 2.5, and reports it
        // with the current episode index.
        override fun onTimeChanged(time: Int) {
            presenter.getCurrentPlay()?.let {
                MITManager.getSafeInstance().mitCloseDramaRedPack(it.episodeIndex.toString(), time.toDouble() / 1000)
            }
        }

        // The position is reported 1-based, so position 0 is sent as "1"; setting status 0 lets
        // the next progress of 0 move it to 1.
        override fun onDialogDismissed() {
            val position = presenter.getCurrentPosition() + 1
            presenter.getCurrentPlay()?.let {
                MITManager.getSafeInstance().mitPauseDramaRedPack(position.toString())
            }
            onVideoStatus = 0
        }

        // Trace: dialog closed (0), progress 0 sets 1, progress 100 sets 2 and triggers once;
        // further 100s do nothing because the status is no longer 1.
        override fun onProgressChanged(progress: Int) {
            if (progress == 100 && onVideoStatus == 1) {
                onVideoStatus = 2
                val position = presenter.getCurrentPosition() + 1
                presenter.getCurrentPlay()?.let {
                    MITManager.getSafeInstance().mitTriggerDramaRedPack(position.toString())
                }
            } else if (progress == 0 && onVideoStatus == 0) {
                onVideoStatus = 1
            }
            // Progress goes to the CSJ fragment whatever the status is.
            csjDramaPlayFragment?.setProgress(progress)
        }

        override fun onEpisodeUnlock(episode: DramaItem.Episode) {

        }

        override fun onUnlockRequested(episode: DramaItem.Episode) {
            unlockDramaDialogShow(episode)
        }

        // Removing earlier callbacks first means only the newest drama change hides the loading,
        // 1000 ms later; this handler is shared with showLoadingAutoHide.
        override fun onDramaChanged(dramaItem: DramaItem) {
            supportActionBar?.title = dramaItem.dramaId
            this@DramaPlayActivity.dramaItem = dramaItem

            loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            loadingV2DialogNoADHandler.postDelayed({
                hideLoading()
            }, 1000)
        }

        override fun onDramaItemUpdated(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        // Without user info, the finishDialogType codes 0 to 3 map to function ids and other codes
        // are dropped, so [0, 5, 2] gives two functions; a null or empty list shows
        // upLevelDramaDialog instead.
        override fun onDramaEnd() {
            val userInfo = DataCenter.getInstance().getUserInfo()
            if (userInfo == null) {
                val types = DataCenter.getInstance().getTubeConfig()?.finishDialogType
                if (types != null && types.isNotEmpty()) {
                    val functions = types.mapNotNull { type ->
                        val id = when (type) {
                            0 -> FUNCTION_AD_1
                            1 -> FUNCTION_AD_2
                            2 -> FUNCTION_AD_3
                            3 -> FUNCTION_AD_4
                            else -> return@mapNotNull null
                        }
                        DramaOverDramaDialog.Function(id, type.getDramaOverDramaDialogFunctionName())
                    }.toTypedArray()
                    dramaOverDramaDialog.functions = functions
                    dramaOverDramaDialog.show(false)
                } else {
                    upLevelDramaDialog.show()
                }
            } else {
                // With user info: growthGuide defaults to 1 and sends a sign-in request; otherwise
                // finishDialogAwardType 0 (the default) uses receiveAward1 and any other value
                // uses receiveAward2.
                val growthGuide = DataCenter.getInstance().getTubeConfig()?.growthGuide ?: 1
                if (growthGuide == 1) {
                    val requestSignInData = RequestSignInData()
                    requestSignInData.token = userInfo.token
                    presenter.requestSignInData1(requestSignInData)
                } else {
                    val finishDialogAwardType = DataCenter.getInstance().getTubeConfig()?.finishDialogAwardType ?: 0
                    val requestReceiveAwardData = RequestReceiveAwardData()
                    requestReceiveAwardData.token = userInfo.token
                    if (finishDialogAwardType == 0) {
                        presenter.receiveAward1(requestReceiveAwardData)
                    } else {
                        presenter.receiveAward2(requestReceiveAwardData)
                    }
                }
            }

        }

        override fun onPlayStateChanged(state: Int) = Unit

        // 播放暂停（CSJ 页 onDPVideoPause）：按用户分组展示暂停广告
        override fun onPlayProgress(index: Int) =
            DataCenter.getInstance().requestAwardState(ShowAOnPauseCallback(presenter, this@DramaPlayActivity))

        // The balance view gets first chance to consume the close; the activity finishes only if
        // it returns false.
        override fun closeOnClick() {
            if (dramaBalanceView.onBackPressed()) {

            } else {
                finish()
            }
        }

        // Routes to withdraw once if the flag is set, then clears it and resets the video status
        // for the new page.
        override fun onPageChanged(page: Int) {
            if (whenCanUserMovieTicketGotoWithdrawPage) {
                DramaRouterPath.gotoWithdrawPage(this@DramaPlayActivity)
            }
            whenCanUserMovieTicketGotoWithdrawPage = false
            onVideoStatus = -1
        }

        override fun onRetry() {
            whenCanUserMovieTicketGotoWithdrawPage = false
        }
    }


    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, currentMovieTicketBalanceBean: UserInfo3?) {
        hideLoading()
        dramaRewardArrived(episode, currentMovieTicketBalanceBean)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.gotoWithdrawPage(this@DramaPlayActivity)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        DataCenter.getInstance().getUserMode { mode ->
            mode?.let {

                when (it.mode) {
                    0, 100, 101, 102 -> {

                    }

                    200 -> {

                    }
                }
            }
        }
        // Tracking the view lets onDestroy cancel its animation; the set holds each view at most
        // once.
        animations.add(flUseMovieTicket)
        // Cancelling first restarts the slide cleanly when this runs again while an earlier slide
        // is still going.
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeAllListeners()
                // After the 3000 ms delay the view leaves the tracked set, is hidden, and moves
                // back to its offset start position for the next slide.
                flUseMovieTicket.postDelayed({
                    animations.removeAll { view -> flUseMovieTicket == view }
                    flUseMovieTicket.isVisible = false
                    flUseMovieTicket.translationY = -ConvertUtils.px2dp(120f).toFloat()
                }, 3000)
            }
        }).start()
    }


    /**
     * Marks the current drama unlocked, posts VideoStatusEvent(0), and refreshes the balance once
     * the user info fetch finishes.
     */
    override fun addMovieTicketByOverSuccess(userInfo: UserInfo3, newMovieTicket: Int) {
        dramaItem?.unlockState = 1
        EventBus.getDefault().post(VideoStatusEvent(0))
        DataCenter.getInstance().fetchUserInfo {
            dramaBalanceView.showBalance()
        }
    }

    override fun addMovieTicketError(message: String, code: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * Runs inside the user-mode callback, so the dialog choice can come after this method returns.
     */
    override fun addMovieTicketSuccess(userInfo: UserInfo3, newMovieTicket: Int, episode: DramaItem.Episode) {
        hideLoading()

        DataCenter.getInstance().getUserMode { mode ->
            when (mode?.mode) {
                0, 100, 101, 102 -> {

                }

                200 -> {

                }
            }
            dramaRewardArrivedFail(episode)
            // i is 1 only when the level is below DEFAULT_LEVEL, the user is not signed in or has
            // no allowed withdrawal level, and has no withdraw lottery; otherwise it is 3.
            val i = when {
                userInfo.userLevel < UserLevelManager.DEFAULT_LEVEL && (!userInfo.signedIn || membershipLevelAllowedWithdrawal(userInfo.userLevel) == null) && !userInfo.hasWithdrawLottery -> 1
                else -> 3
            }
            val type = DataCenter.getInstance().getTubeConfig()?.finishDialogAwardType ?: 0
            // Example: i = 1 with finishDialogAwardType 1 shows nothing; i = 3 shows dialog 5 when
            // isLevelWithdraw is true and dialog 3 otherwise.
            when (i) {
                1 -> if (type == 0) successMovieTicketDramaDialog1.run { listener = userInfo; show() }

                3 -> if (!userInfo.isLevelWithdraw) {
                    successMovieTicketDramaDialog3.run { listener = userInfo; show() }
                } else {
                    successMovieTicketDramaDialog5.run { listener = userInfo; show() }
                }

                2 -> if (type == 0) successMovieTicketDramaDialog2.run { listener = userInfo; show() }
            }
        }

    }

    /**
     * Sets the open, member and close runnables on the shared unlockDramaDialog before anything
     * can show it, then shows it directly only for non-members in modes 0, 100, 101 or 102.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(VideoStatusEvent(0))
        hideLoading()
        // Each runnable waits for DataCenter.onInstanceReady; modes outside 0, 100, 101, 102 and
        // 200 match no branch and do nothing.
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().onInstanceReady {

                when (it.mode) {
                    0, 100, 101, 102 -> track_19(this@DramaPlayActivity, screenName = "签到深度页")
                    200 -> track_19(this@DramaPlayActivity, screenName = "唤醒引流")
                }
                val currentUserMode = DataCenter.getInstance().currentUserMode
                when (currentUserMode.mode) {
                    0, 100, 101, 102 -> {
                        DramaRouterPath.gotoSignInDeepInfoWriteInfoFragmentPage(this@DramaPlayActivity)
                    }

                    200 -> {
                        this@DramaPlayActivity.track_19(this@DramaPlayActivity, screenName = "唤醒引流")
                        DramaRouterPath.gotoSignInMoreAwardActivityPage(this@DramaPlayActivity, 2)
                    }
                }
            }
        }
        unlockDramaDialog.gotoMemberRunnable = Runnable {
            DataCenter.getInstance().onInstanceReady {
                when (it.mode) {
                    0, 100, 101, 102 -> {
                        // The coin store opens only when the episode carries a buy-button URL.
                        episode.unlockEpisodeBytesData?.buyBtnUrl?.let { linkUrl ->
                            CoinStoreUtil.openCoinStore(
                                this,
                                linkUrl
                            )
                        }
                    }

                    200 -> unlockDramaDialog2.show(dramaItem, episode)
                }
            }
        }
        // Closing in the first mode group shows the unlock dialog again for the same episode; mode
        // 200 moves to the second unlock dialog.
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().onInstanceReady {
                when (it.mode) {
                    0, 100, 101, 102 -> unlockDramaDialogShow(episode)
                    200 -> unlockDramaDialog2.show(dramaItem, episode)
                }
            }
        }
        pauseScanRedPacked()
        DataCenter.getInstance().checkMemberUser {
            // Members get no dialog here, and neither does any mode outside the first group.
            if (!it) when (DataCenter.getInstance().getUserMode().mode) {
                0, 100, 101, 102 -> unlockDramaDialogShow(episode)
                else -> Unit
            }
        }
    }

    /**
     * One instance is reused, so runnables set by canNotUserMovieTicket stay in place for every
     * later show.
     */
    internal val unlockDramaDialog by lazy {
        UnlockDramaDialog(this)
    }

    /**
     * Reports a tracking payload and then shows the unlock dialog in style 1 or 2.
     */
    internal fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val track50Data = DramaTracker.Track50Data()

        val userProfile = DataCenter.getInstance().getUserProfile()
        val totalAddTicketTimes = userProfile?.userStatisticalData?.totalAddTicketTimes
        track50Data.dramaItem = dramaItem
        track50Data.moduleName = moduleName
        track50Data.moduleOrder = moduleOrder
        track50Data.searchKeywords = searchKeywords
        track50Data.eventName = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        // adPosition is the add-ticket count plus one, with a missing count taken as 1: no profile
        // gives 2, and a count of 3 gives 4.
        track50Data.adPosition = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = track50Data
        DramaTracker.reportTrack50(track50Data)

        // Style 1 applies only when there is no KS fragment and the group key is not allowed;
        // every other case uses style 2.
        if (ksDramaPlayFragment == null && !UserGroupTestManager.getInstance().isGroupKeyAllowed()) {
            unlockDramaDialog.show(dramaItem, episode, 1)
        } else {
            unlockDramaDialog.show(dramaItem, episode, 2)
        }
    }

    internal val unlockDramaDialog2 by lazy {
        UnlockDramaDialog2(this)
    }

    internal val unlockDramaDialog3 by lazy {
        UnlockDramaDialog3(this)
    }

    internal val successMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1(this)
    }


    internal val successMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2(this)
    }

    internal val successMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3(this)
    }

    internal val successMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5(this)
    }

    /**
     * Holds the dialog the picker below last chose, so onPlayFinished can dismiss it.
     */
    internal var successMovieTicketDramaDialog: AnimationDialog3? = null

    /**
     * Chooses by mode: 0, 100, 101 and 102 give dialog 1, 200 gives dialog 2 and any other mode
     * gives dialog 3; it stores the choice, then runs b with it inside the mode callback.
     */
    internal fun successMovieTicketDramaDialog(b: (AnimationDialog3) -> Unit) {
        DataCenter.getInstance().getUserMode {
            successMovieTicketDramaDialog = when (it.mode) {
                0, 100, 101, 102 -> successMovieTicketDramaDialog1
                200 -> successMovieTicketDramaDialog2
                else -> successMovieTicketDramaDialog3
            }
            successMovieTicketDramaDialog?.let(b)
        }
    }

    internal val upLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }

    /**
     * Reusable runnable that shows upLevelDramaDialog, built on first access.
     */
    internal val upLevelDramaDialogRunnable by lazy {
        Runnable {
            upLevelDramaDialog.show()
        }
    }

    internal val dramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this)
    }


    override fun newBasePresenter(): DramaPlayPresenter = DramaPlayPresenter(this)

    override fun layoutResID(): Int = R.layout.gz_drama_play_activity

    override fun getActivity(): Activity = this

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Adapts to the notch, hides the status bar, paints the navigation bar black and keeps the
     * screen on while this window is shown.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        NotchUtils.applyNotchAdaptation(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }


    /**
     * The dialog appears only after 300 ms, so a hideLoading within that window cancels it and
     * nothing flashes; exceptions are swallowed so a loading failure does not reach the caller.
     */
    internal fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * The auto-hide uses a separate handler: the dialog appears at 300 ms and is dismissed at 1000
     * ms.
     */
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Starts the repeating dot cycle; it keeps running until loadingV2DialogHandler is cleared by
     * hideLoading or onDestroy.
     */
    internal fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Clearing the handler removes both a pending delayed show and the dot cycle before the dialog
     * is dismissed.
     */
    internal fun hideLoading() {
        try {

            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Kept apart from loadingV2DialogNoADHandler so hideLoading does not cancel the auto-hide
     * timers, and clearing those timers does not cancel a pending show.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    internal val loadingV2DialogNoADHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    /**
     * Current text of the dot cycle, grown by one dot each tick.
     */
    private var loadingV2DialogTitleNew = ""

    // 每300毫秒在提示后追加一个点，形成加载动画
    private fun loadingV2DialogTitle() {

        loadingV2DialogHandler.postDelayed({
            // When the text contains the marker tested here it restarts from a fresh base text;
            // otherwise one dot is appended, and each tick posts the next one.
            loadingV2DialogTitleNew = if (loadingV2DialogTitleNew.contains(lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                "$loadingV2DialogTitleNew."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    internal var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * Views with a running slide; onDestroy cancels each one and empties the set.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = hashMapOf<View, AnimatorSet>()

    /**
     * setIntent and a fresh inject make the fields match the new extras; a different drama gets a
     * full initDrama, and the same drama only gets a rebind plus, when from is 1, a balance
     * refresh and a ticket retry.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        ARouter.getInstance().inject(this)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showBalance()
                EventBus.getDefault().post(VideoStatusEvent(1))
                val episode = isWithdrawGuideTest3CurrentEpisode
                val balanceBean = isWithdrawGuideTest3CurrentMovieTicketBalanceBean
                if (episode != null && balanceBean != null) {
                    presenter.useMovieTicket(episode, balanceBean)
                }
            }
        }
    }

    /**
     * The red-pack views' stopCirque and resumeScan here are mirrored by startCirque and pauseScan
     * in onPause.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resumeScan()

        // The flag is cleared before acting, so a second resume does not repeat the retry.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showBalance()
            EventBus.getDefault().post(VideoStatusEvent(1))
            val episode = isWithdrawGuideTest3CurrentEpisode
            val balanceBean = isWithdrawGuideTest3CurrentMovieTicketBalanceBean
            if (episode != null && balanceBean != null) {
                presenter.useMovieTicket(episode, balanceBean)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pauseScan()
    }

    /**
     * Starts gone and marked as hosted by an activity, with autoFocus off.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById<DoubleItRedEnvelopeView>(R.id.doubleItRedEnvelopeViewLargePayoutsModel).apply {
            visibility = View.GONE
            setIsActivity(true)
            autoFocus = false
        }
    }
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById<RadarRedPacketsView>(R.id.doubleItRedEnvelopeViewLargeRebateModel).apply {
            visibility = View.GONE
        }
    }

    /**
     * True only for a code-8 user whose add-ticket count is exactly 1; missing profile data also
     * counts as 1.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val addTicketTimes = DataCenter.getInstance().getUserProfile()?.userStatisticalData?.totalAddTicketTimes ?: 1
        val userCode = DataCenter.getInstance().getUserCode()
        return UserUtil.isCode8(userCode) && addTicketTimes == 1
    }

    /**
     * Copies the award fields into a new UserInfo3 marked isAward and shows it in the dialog the
     * user mode selects.
     */
    override fun receiveAward1Success(type: Int, awardResult: AwardResult) {
        val userInfo = UserInfo3()
        userInfo.totalBalance = awardResult.totalBalance
        userInfo.newMovieTicketCount = awardResult.newMovieTicketCount
        userInfo.userLevel = awardResult.userLevel
        userInfo.signedIn = awardResult.signedIn
        userInfo.hasWithdrawLottery = awardResult.hasWithdrawLottery
        userInfo.isLevelWithdraw = awardResult.isLevelWithdraw
        userInfo.withdrawAmount = awardResult.withdrawAmount
        userInfo.withdrawLevel = awardResult.withdrawLevel
        userInfo.movieTicketBalance = awardResult.movieTicketBalance
        userInfo.awardAmount = awardResult.awardAmount
        userInfo.isAward = true
        successMovieTicketDramaDialog { dialog ->
            dialog.listener = userInfo
            dialog.show()
        }
    }

    /**
     * Shows the pause ad for the given position and calls resumeScanRedPacked when it completes.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.show(this, adPositionDramaPauseVideoSplashScreen) {
            resumeScanRedPacked()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: LoadingEvent) {
        // Only type -1 is handled; all other loading events are ignored.
        if (event.type == -1) {
            showLoadingAutoHide(event.hint)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: WithdrawGuideEvent) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * Posts VideoStatusEvent(1), then retries with the last locked balance bean, using its
     * accountInfo as the episode; nothing happens when no bean is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: RequestMovieTicketEvent) {
        EventBus.getDefault().post(VideoStatusEvent(1))
        val tmp = lastLockMovieTicketBalanceBean
        if (tmp != null) {
            presenter.useMovieTicket(tmp.accountInfo, tmp)
        }
    }

    /**
     * Forwards the app's foreground state to both red-pack views.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            doubleItRedEnvelopeViewLargePayoutsModel.onForegroundChanged(true)
            doubleItRedEnvelopeViewLargeRebateModel.onForegroundChanged(true)
        }

        override fun onBackground(activity: Activity?) {
            doubleItRedEnvelopeViewLargePayoutsModel.onForegroundChanged(false)
            doubleItRedEnvelopeViewLargeRebateModel.onForegroundChanged(false)
        }
    }

    /**
     * Tears down in order: listener, quit report, animations and views, EventBus, then both
     * handlers, so no delayed loading show, dot tick or auto-hide runs after destruction.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTracker.reportQuit(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords,
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        )
        animations.forEach {
            it.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.reset()
        doubleItRedEnvelopeViewLargeRebateModel.release()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The balance view consumes back first; the default back behaviour runs only when it
        // returns false.
        if (dramaBalanceView.onBackPressed()) {

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Wires every callback of the payout red-pack view on the main thread before start2, so no
     * event fires without a handler.
     */
    override fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean) {
        MainThreadExecutor.execute {
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideoReady = {
                SessionHelper.preloadAward()
            }
            // Builds the video-sign request from the device Android id and the fixed type and
            // user-code strings, passing the view's callback through to the presenter.
            doubleItRedEnvelopeViewLargePayoutsModel.videoRequester = { callback ->
                val type = "0"
                val userCode = "100"
                val device = DataCenterManager.getDeviceInfo()

                presenter.getRedPacketVideoSign(
                    RequestGetRedPacketVideoSign(device.getAndroidId(), type, userCode),
                    callback
                )
            }
            doubleItRedEnvelopeViewLargePayoutsModel.giveUpCallback = {
                track_81("", "放弃翻倍")
                SessionHelper.showInterAd("AD_POSITION_ID", "红包奖励完播后", {}, {})
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onShow = {
                track_79()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onClose = {
                track_81("", "放弃翻倍")
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideo = {
                track_80("领取翻倍")
                doubleItRedEnvelopeViewLargePayoutsModel.playIng = true
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onDialogShown = {
                val progressRedpackBean = doubleItRedEnvelopeViewLargePayoutsModel.progressRedpackBean

                track_66(progressRedpackBean.dramaId, progressRedpackBean.dramaName)
                SessionHelper.showInterAd("AD_POSITION_ID", "双倍弹窗", {}, {})
            }
            // Clears pending view callbacks, then runs check 200 ms after the fly animation ends.
            doubleItRedEnvelopeViewLargePayoutsModel.onFlyDone = {
                doubleItRedEnvelopeViewLargePayoutsModel.removeCallbacks(null)
                doubleItRedEnvelopeViewLargePayoutsModel.postDelayed({
                    doubleItRedEnvelopeViewLargePayoutsModel.check()
                }, 200)
            }
            // The interstitial is shown only when onFinish returns true.
            doubleItRedEnvelopeViewLargePayoutsModel.onAddTipDismissed = {
                if (doubleItRedEnvelopeViewLargePayoutsModel.onFinish()) {
                    SessionHelper.showInterAd("AD_POSITION_ID", "红包奖励完播后", {}, {})
                }
            }
            doubleItRedEnvelopeViewLargePayoutsModel.onBalanceUpdated = {
                dramaBalanceView.showBalance()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.start2(progressRedpackBean)
        }
    }

    /**
     * Wires every callback of the radar red-pack view on the main thread and binds the data last,
     * so handlers exist before any event.
     */
    override fun applyRadarRedpackBean(radarData: RadarRedPacketsData) {
        MainThreadExecutor.execute {
            doubleItRedEnvelopeViewLargeRebateModel.onVisibilityCallback = ApplyRadarRedpackBeanLambda1(this@DramaPlayActivity)
            // Clears the held radar data and returns false.
            doubleItRedEnvelopeViewLargeRebateModel.onFinishAction = {
                doubleItRedEnvelopeViewLargeRebateModel.radarData = null
                false
            }
            doubleItRedEnvelopeViewLargeRebateModel.fanliRequester = RadarAdLoader(this@DramaPlayActivity)
            doubleItRedEnvelopeViewLargeRebateModel.onStartRequest = { _, _ ->
                track_77("3", "")
                doubleItRedEnvelopeViewLargeRebateModel.playIng = true
            }
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceUpdate = {
                dramaBalanceView.showBalance()
            }
            doubleItRedEnvelopeViewLargeRebateModel.onAwardCallback = {
                dramaBalanceView.showBalance()
            }
            doubleItRedEnvelopeViewLargeRebateModel.onAddBalanceCallback = {
                track_78("0", "")
            }
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceCallback = {
                track_80("翻倍查收")
            }
            doubleItRedEnvelopeViewLargeRebateModel.onOpenAction = {
                track_74()
            }
            doubleItRedEnvelopeViewLargeRebateModel.onDismissAction = {
                track_75()
                false
            }
            // Retrying asks the presenter for the radar reward with false.
            doubleItRedEnvelopeViewLargeRebateModel.onRetryAction = {
                presenter.requestRadarReward(false)
            }
            doubleItRedEnvelopeViewLargeRebateModel.onDoubleItResult = { _, _, _ ->
                dramaBalanceView.showBalance()
            }
            doubleItRedEnvelopeViewLargeRebateModel.onGoResult = { _, _, _ ->
            }
            doubleItRedEnvelopeViewLargeRebateModel.onGoCallback = { _, _ ->
                dramaBalanceView.gotoWithdraw(
                    "1me",
                    "领取红包弹窗",
                    "立即前往"
                )
            }
            doubleItRedEnvelopeViewLargeRebateModel.onAwardResult = { _, _, _ ->
                dramaBalanceView.showBalance()
            }
            // The count from the watch-video step is passed straight to requestRadarReward2.
            doubleItRedEnvelopeViewLargeRebateModel.onWatchVideoCallback = { num, _ ->
                presenter.requestRadarReward2(num)
            }
            // Closing routes to the withdraw page with the same arguments as the go callback
            // above.
            doubleItRedEnvelopeViewLargeRebateModel.onCloseCallback = { _, _ ->
                dramaBalanceView.gotoWithdraw(
                    "1me",
                    "领取红包弹窗",
                    "立即前往"
                )
            }
            doubleItRedEnvelopeViewLargeRebateModel.onValidCacheCallback = {
                dramaBalanceView.gotoWithdraw(
                    "1me",
                    "领取红包弹窗",
                    "积分查收"
                )
            }
            doubleItRedEnvelopeViewLargeRebateModel.bindRadarData(radarData)
        }
    }

}

/** The user mode (DataCenter.getUserMode) as the branches above read it: its number, 0 while unknown. */
private val String?.mode: Int
    get() = this?.toIntOrNull() ?: 0
