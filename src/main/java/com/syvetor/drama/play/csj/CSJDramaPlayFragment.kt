/*
 * Hosts one short drama in a player widget and keeps the widget's playback in step with this
 * screen's labels, analytics and saved watch position. lazyFetchData asks the presenter for the
 * drama. requestDramaDetailResult fills the labels and asks the presenter to build the widget. The
 * widget and its listener then arrive through the other two DramaDetailListener2 callbacks. Watch
 * position is kept as cumulativeViewsMiss plus the segment since startPlayTimeByRecord, and it is
 * saved when the app goes to the background and when the view is destroyed. A second timer, built
 * from currentViewFinishEpisode and startPlayTime, fires a play report once an episode has been
 * watched for the duration the widget reports, pausing and resuming with the video.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.LazyLoadPresenterFragment
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppSessionStore
import unnamed.DebugFlags
import unnamed.DimenUtil
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaDetailListener2
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.FileLogWriter
import unnamed.MainThreadExecutor
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.TextTruncator
import unnamed.UserInfo3

/**
 * Routed fragment; the Autowired fields below are only filled once onViewCreated calls ARouter
 * inject, so they read as their defaults before that.
 */
@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class  CSJDramaPlayFragment : LazyLoadPresenterFragment<CSJDramaPlayPresenter>(),
    DramaDetailListener2 {
    /**
     * Set in requestDramaDetailResultDpWidget; every pause, resume and seek call goes through it
     * and is skipped while it is null.
     */
    internal var gzDPWidget: DramaDetailDpWidget? = null

    /**
     * Callback kept from onDPUnlockRequest until dramaRewardArrived uses it and clears it, so only
     * the latest unlock request can be completed.
     */
    private var showAdIfNeededCallback: DramaDetailListener.AdCallback? = null

    /**
     * When non-empty it is copied into the drama's sourceTag on each play and allows one extra
     * play report on resume.
     */
    @Autowired(name = "CONTINUE_ENTRANCE") @JvmField var continueEntrance = ""
    /**
     * Set true by every play callback, so the continue-entrance report in onDPVideoResume can only
     * fire before the first play.
     */
    private var callContinueEntrance = false

    private var dramaItem: DramaItem? = null
    /**
     * Owner activity's callback; every call on it is null-safe, so with no callback set, episode,
     * unlock, close and end events go nowhere.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    /**
     * Each lazy view lookup is cached on first access, so it must first be read after the view
     * exists, or the null result is kept.
     */
    private val dramaTitle: TextView? by lazy { view?.findViewById(R.id.drama_title) }

    private val dramaEpisode: TextView? by lazy { view?.findViewById(R.id.drama_episode) }

    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById(R.id.drama_episode_desc) }

    private val dramaStatus: TextView? by lazy { view?.findViewById(R.id.drama_status) }
    //界面底部
    private val flBottom:ViewGroup?  by lazy { view?.findViewById(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { view?.findViewById(R.id.select_episode) }

    /**
     * Alternative bottom bar used for user codes 1, 2 or 3; the default bar is flBottom, and the
     * matching episode button is selectEpisode2.
     */
    private val flBottom2:ViewGroup?  by lazy { view?.findViewById(R.id.fl_bottom2) }
    private val dramaEpisodeTitle: TextView? by lazy { view?.findViewById(R.id.drama_episode_title) }

    private val dramaEpisodeTotal: TextView? by lazy { view?.findViewById(R.id.drama_episode_total) }

    private val selectEpisode2: TextView? by lazy { view?.findViewById(R.id.select_episode2) }

    private val dramaEpisodeMoreMoney: TextView? by lazy { view?.findViewById(R.id.drama_episode_more_money) }
    internal val ivArrow: ImageView? by lazy { view?.findViewById(R.id.iv_arrow) }

    // 界面顶部
    internal val topDramaEpisode: TextView? by lazy { view?.findViewById(R.id.top_drama_episode) }

    /**
     * Start of the current stretch of the view-finish timer; onDPVideoPause subtracts the time
     * since this from the remaining delay.
     */
    private var startPlayTime: Long = 0
    /**
     * Start of the current watch-position segment; every update adds elapsedRealtime minus this to
     * cumulativeViewsMiss and then moves this to now.
     */
    private var startPlayTimeByRecord: Long = 0
    private var endPlayTime: Long = 0

    //累计观看时长（毫秒）
    internal var cumulativeViewsMiss: Long = 0L
    /**
     * Milliseconds left before the view-finish report fires, or null when no timer is pending; it
     * goes negative if a pause comes after the deadline.
     */
    internal var currentViewFinishEpisode: Long? = null
    // 只在首次播放时自动跳到上次记录的观看进度
    private var needAutoJumpCumulativeViewsMiss = true
    @Autowired(name = "DRAMA_ID") @JvmField var dramaId: String = ""

    @Autowired(name = "MODULE_NAME") @JvmField var moduleName: String = ""
    @Autowired(name = "MODULE_ORDER") @JvmField var moduleOrder : Int = 0
    @Autowired(name = "SEARCH_KEYWORDS") @JvmField var searchKeywords : String = ""

    /**
     * Copied into the drama's internalNote when the detail arrives, unless DataCenter holds a
     * current ad.
     */
    var sessionId: String = ""

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Called by the lazy-load base class; it only starts the request, and all view setup waits for
     * requestDramaDetailResult.
     */
    public override fun lazyFetchData() {
        // 在这里实现Fragment数据的缓加载
        FileLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        FileLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)

    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Unregisters the listeners registered in onViewCreated and destroys the widget, then saves
     * the watch position one last time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        val end = SystemClock.elapsedRealtime()
        // Closes the open segment; example: 20000 ms stored and 5000 ms since the last mark saves
        // 25000.
        cumulativeViewsMiss += end - startPlayTimeByRecord
        AppSessionStore.setTaskTimestamp(dramaItem, cumulativeViewsMiss)
        // Cancels any pending view-finish report, so it cannot fire after the view is gone.
        viewDramaFinishRunnable?.let {
            MainThreadExecutor.cancel(it)
        }
    }


    /**
     * Pauses the widget's fragment directly, as if it had left the screen; afterwards
     * needPauseVideo stays true so that the next onDPVideoPlay pauses the new episode too.
     */
    private fun pauseVideo() {
        gzDPWidget?.apply {
            passivePause = true
            needPauseVideo = false
            getFragment()?.onPause()
            getFragment()?.setUserVisibleHint(false)
        }
        // Assigned outside the apply block, so it sets the fragment's own flag; resumeVideo and
        // onDPVideoPlay clear it.
        needPauseVideo = true
    }

    /**
     * True between a pauseVideo and the next resume or play callback; it makes an episode that
     * starts during that time pause at once.
     */
    private var needPauseVideo = false

    /**
     * EventBus entry point: state 0 pauses and any other state resumes; the episode dialog posts 0
     * when it opens and 1 from its ticket action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: VideoStatusEvent) {
        MainThreadExecutor.execute {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }


    /**
     * Main-looper handler; resumeVideo clears anything queued on it before resuming.
     */
    private val videoStatusChangeHandler by lazy {
        return@lazy Handler(Looper.getMainLooper())
    }

    /**
     * On background it closes the current segment and saves the position, so a process kill keeps
     * progress; the new segment starts immediately, so time in the background is counted when the
     * next segment is closed.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {}

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            startPlayTimeByRecord = SystemClock.elapsedRealtime()
            AppSessionStore.setTaskTimestamp(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Pixel sizes computed when the fragment is created; dp62 is the top margin in operate mode 5,
     * and dp16 is used otherwise.
     */
    internal val dp16 = DimenUtil.toPx(R.dimen.gz_dp_16)
    internal val dp62 = DimenUtil.toPx(R.dimen.gz_dp_62)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything reads dramaId, moduleName, moduleOrder, searchKeywords or
        // continueEntrance.
        ARouter.getInstance().inject(this)


        // Codes 1, 2 and 3 pick the alternative bottom bar; requestDramaDetailResult uses the same
        // test to pick the episode button, so the bar and button always match.
        UserUtil.instance.needShowNewUserRedPocket { _, code ->
            val viewGroup: ViewGroup? = if (UserUtil.instance.isCode1(code) ||
                    UserUtil.instance.isCode2(code) ||
                    UserUtil.instance.isCode3(code)) {
                flBottom2
            } else {
                flBottom
            }

            with(viewGroup) {
                if (this == null) return@needShowNewUserRedPocket
                visibility = View.VISIBLE
                // Posted so that height is the laid-out value; when the navigation bar shows, the
                // bar shrinks by 16 dp, for example from 200 px to 152 px at 3x density.
                post {
                    activity?.apply {
                        if (BarUtils.isNavBarVisible(window)) {
                            layoutParams.height =
                                height - DimenUtil.toPx(R.dimen.gz_dp_16)
                            requestLayout()
                        }
                    }
                }
            }

        }


        // Paired with the unregister in onDestroyView; registering twice without it would make
        // EventBus throw.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        // Mode 5 sets the 62 dp top margin at once; other modes wait for DataCenter's load
        // callback and then use 16 dp.
        OperateModeUtil.instance.getOperateMode {
            if (it == 5) {
                val dp12 = dp62
                ivArrow?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).apply {
                            topMargin = dp12
                        }
                        requestLayout()
                    }

                }

                topDramaEpisode?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).apply {
                            topMargin = dp12
                        }
                        requestLayout()
                    }
                }
            } else {
                DataCenter.instance.setLoadCallback {
                    ivArrow?.apply {
                        post {
                            (layoutParams as FrameLayout.LayoutParams).apply {
                                topMargin = dp16
                            }
                            requestLayout()
                        }
                    }

                    topDramaEpisode?.apply {
                        post {
                            (layoutParams as FrameLayout.LayoutParams).apply {
                                topMargin = dp16
                            }
                            requestLayout()
                        }
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
        }

        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Closing is delegated wholly to the activity callback; with no callback set, the arrow does
     * nothing.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }


    /**
     * Mirror of pauseVideo: resumes the widget fragment, and passiveResume makes onDPVideoResume
     * send one play report.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        gzDPWidget?.apply {
            passiveResume = true
            getFragment()?.onResume()
            getFragment()?.setUserVisibleHint(true)
        }
        needPauseVideo = false
    }


    /**
     * Presenter result: a null item shows a toast and leaves the screen; otherwise it binds the
     * labels, wires the episode picker, and starts building the widget.
     */
    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        FileLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        if (dramaItem == null) {
            if (DebugFlags.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        // The activity is told first, before this fragment stores the item or builds the widget.
        dramaPlayCallBack?.onDramaChanged(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.sourceTag = dramaItem.sourceTag

        FileLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))
        UserUtil.instance.needShowNewUserRedPocket { _, code ->
            val textView: TextView? = if (UserUtil.instance.isCode1(code) ||
                    UserUtil.instance.isCode2(code) ||
                    UserUtil.instance.isCode3(code)) {
                selectEpisode2
            } else {
                selectEpisode
            }
            textView?.setOnClickListener {
                DramaTracker.reportEvent56(
                    dramaItem, moduleName, moduleOrder, searchKeywords)
                // Opening the picker pauses playback through EventBus; the ticket action posts
                // state 1 to resume, and episode taps go to CSJEpisodeClickListener.
                EventBus.getDefault().post(
                    VideoStatusEvent(0))
                activity?.let { activity ->
                    SelectEpisodeDialog.create(activity, dramaItem,
                        onTabChangeClickListener = {
                            DramaTracker.reportPopupName(dramaItem, moduleName, moduleOrder, searchKeywords, StatConstants.VIEW_DRAMA_TYPE_SELECTIONCHANGE)
                        },
                        onEpisodeClickListener = CSJEpisodeClickListener(this, dramaItem),
                        onTicketContentClickListener = {
                            EventBus.getDefault().post(VideoStatusEvent(1))
                            DramaTracker.reportPopupName(dramaItem, moduleName, moduleOrder, searchKeywords, StatConstants.VIEW_DRAMA_TYPE_SELECTIONEXIT)

                        })
                }
            }

        }

        // The shortened title is reused for the description and episode title labels below.
        val title = TextTruncator.truncate(dramaItem.gzDrama.title, 15)
        dramaTitle?.text = title
        // Status 0 and every other status choose different label text; total and current episode
        // counts come from gzDrama.
        dramaStatus?.text = if (dramaItem.gzDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf())

        dramaEpisode?.text = dramaItem.gzDrama.current.toString() + ""

        topDramaEpisode?.text = dramaItem.gzDrama.current.toString() + ""


        dramaEpisodeDesc?.text =
           if (dramaItem.gzDrama.status == 0) title + "" + dramaItem.gzDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf())
           else title + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzDrama.total + ""

        dramaEpisodeTitle?.text = title
        dramaEpisodeTotal?.text =
           if (dramaItem.gzDrama.status == 0) dramaItem.gzDrama.total.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
           else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzDrama.total + ""

        // The extra-money label is total episodes times the observed value, truncated by toInt;
        // for example, 80 episodes and 0.5 give 40.
        DataCenter.instance.observeEcpm{
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                ((dramaItem.gzDrama.total) * (it)).toInt() + ""
        }

        // Skipped when the fragment has no context; the widget and listener then never arrive.
        context?.let { presenter.createDramaDetail(it, dramaItem) }

        dramaItem.internalNote = sessionId  // 单次播放的标识
        // A current ad in DataCenter overrides the session note and detaches DataCenter's
        // listener; either way, the item becomes DataCenter's current drama.
        if (DataCenter.instance.currentAd != null) {
            this.dramaItem?.internalNote =
                DataCenter.instance.currentAd?.internalNote

            DataCenter.instance.setListener(null)
        } else {
            this.dramaItem?.internalNote = dramaItem.internalNote
        }
        DataCenter.instance.setCurrentDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().observeSoundSwitch()
    }

    /**
     * Adds the widget's fragment into fl_container; commitAllowingStateLoss lets this run even
     * after state is saved, without throwing.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaDetailDpWidget) {
        this.gzDPWidget = gzDPWidget
        this.gzDPWidget?.getFragment()?.let {
            childFragmentManager.beginTransaction().add(R.id.fl_container, it, "")
                .commitAllowingStateLoss()
        }
        // Taps on the container are passed to the activity's intercept callback instead of being
        // handled here.
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.tapAction = Runnable {
            dramaPlayCallBack?.onPlayViewIntercept()
        }
    }

    /**
     * Builds the listener that reacts to widget playback events for this drama; it updates the
     * drama's current episode and drives both timers.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(drama: DramaItem): DramaDetailListener {
        return object : DramaDetailListener() {

            override fun onDPVideoPlay(scriptExtraInfo: Map<String, Any?>?) {
                super.onDPVideoPlay(scriptExtraInfo)
                // The episode index is read from the extra map; a missing or non-Int value throws,
                // which is swallowed, leaving current unchanged.
                if (scriptExtraInfo != null) {
                    try {
                        val index = scriptExtraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        drama.gzDrama.current = index
                    } catch (throwable: Exception) {}
                }

                dramaPlayCallBack?.onEpisodePlay(drama.gzDrama.current)
                callContinueEntrance = true
                // Each play restarts the watch position at zero, so the saved value is a position
                // within the current episode.
                cumulativeViewsMiss = 0L
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                if (needAutoJumpCumulativeViewsMiss) {
                    val taskTimestamp = AppSessionStore.getTaskTimestamp(drama)
                    // Only a positive saved position outside the test group seeks; for example,
                    // 45000 ms seeks to 42000 and restarts the count from 42000.
                    if (taskTimestamp > 0L && !UserGroupTestManager.instance.isInTestGroup()) {
                        gzDPWidget?.let {
                            // 跳到上次记录进度的前3秒
                            val jumpTime = taskTimestamp - 3000
                            it.seekTo(it.getCurrentDramaIndex() - 1, jumpTime)
                            cumulativeViewsMiss = jumpTime
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }
                // Clears the previous episode's timer before a new one may be armed below.
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
                startPlayTime = SystemClock.elapsedRealtime()
                val current = drama.gzDrama.current
                // cachedEpisodeCount is the last episode played; completion and
                // setLastLockDramaIndex both read it, and the report callbacks set it again.
                drama.cachedEpisodeCount = current
                drama.sourceTag = continueEntrance
                drama.gzDrama?.let { info ->
                    DataCenter.instance.reportPlayRecord(drama, info.id, current, 1, info.title,
                        info.coverImage, 1,
                        { drama.cachedEpisodeCount = current },
                        { dramaEpisode?.text = current.toString() })
                }
                // With a duration of 30, the report is posted for 30000 ms; the same value is kept
                // in currentViewFinishEpisode, so a pause can subtract from it.
                if (scriptExtraInfo != null) {
                    try {
                        val duration = scriptExtraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.instance.observeViewFinishTime {
                            viewDramaFinishRunnable = Runnable {
                                DramaTracker.reportPlayAction(drama, moduleName, moduleOrder, searchKeywords)
                            }
                            currentViewFinishEpisode = duration * 1000L
                            MainThreadExecutor.postDelayed(viewDramaFinishRunnable, duration * 1000L)
                        }
                    } catch (e: Exception) {}
                }
                // Re-applies a pause that was requested before this episode started.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            //    播放完成
            @SuppressLint("SetTextI18n")
            override fun onDPVideoComplete(scriptExtraInfo: Map<String, Any?>?) {
                // The drama ends only when the last episode played equals the total, for example
                // episode 80 of 80; completing an earlier episode does nothing here.
                super.onDPVideoComplete(scriptExtraInfo)
                val cachedEpisodeCount = drama.cachedEpisodeCount
                val episodeTotal = drama.gzDrama.total
                if (cachedEpisodeCount != null && cachedEpisodeCount == episodeTotal) {
                    dramaPlayCallBack?.onDramaItemUpdated(drama)
                    dramaPlayCallBack?.onDramaEnd()
                }
            }

            /**
             * Stops the view-finish timer and keeps only what remains; for example, 30000 ms minus
             * 12000 ms played leaves 18000.
             */
            override fun onDPVideoPause(scriptExtraInfo: Map<String, Any?>?) {
                super.onDPVideoPause(scriptExtraInfo)
                // 计算剩余时间
                with(viewDramaFinishRunnable) {
                    this?.let { MainThreadExecutor.cancel(it) }
                }
                currentViewFinishEpisode?.let { currentViewFinishEpisode = it -
                    (SystemClock.elapsedRealtime() - startPlayTime)}

                // Only a pause started by pauseVideo sends reportBasic, once, and then the flag is
                // cleared.
                if (passivePause) {
                    DramaTracker.reportBasic(drama, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }

                dramaPlayCallBack?.onPlayProgress(drama.gzDrama.current)
            }

            @SuppressLint("SetTextI18n")
            override fun onDPVideoProgress(i: Int, scriptExtraInfo: Map<String, Any?>?) {
                super.onDPVideoProgress(i, scriptExtraInfo)
                // Every progress tick cancels the pending view-finish report; the tick itself then
                // sends a play report once any episode has been played.
                with(viewDramaFinishRunnable) {
                    this?.let { MainThreadExecutor.cancel(it) }
                }
                val cachedEpisodeCount = drama.cachedEpisodeCount
                if (cachedEpisodeCount != null) {
                    DramaTracker.reportPlayAction(drama, moduleName, moduleOrder, searchKeywords)
                }
                // Updates current and both episode labels from the extra map; a cast failure skips
                // only the current update, because the label writes come after the catch.
                if (scriptExtraInfo != null) {
                    try {
                        val index = scriptExtraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        drama.gzDrama.current = index
                        val cachedEpisodeCount = drama.cachedEpisodeCount
                        if (cachedEpisodeCount != null) {
                            DramaNotificationManagement.getInstance().observeVibrateSwitch()
                        }

                    } catch (e : Exception) {

                    }
                    dramaEpisode?.text =
                        scriptExtraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString() + ""
                    topDramaEpisode?.text =
                        scriptExtraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())].toString() + ""
                }


            }

            /**
             * A seek makes the seek target the new watch position and starts a fresh segment.
             */
            override fun onDPVideoSeek(fromUser: Int, timeMs: Long) {
                super.onDPVideoSeek(fromUser, timeMs)
                cumulativeViewsMiss = timeMs
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

            }

            /**
             * Episodes in hasUnLockList are never locked; for the rest, the drama's own lock state
             * decides.
             */
            override fun onDPUnlockCheck(id: DramaInfo?, index: Int, extraInfo: Map<String, Any?>?): Boolean {
                // 已解锁过的集不再加锁
                if (hasUnLockList.any { it?.episodeIndex?.toInt() == index }) {
                    return false
                }
                val isLockEpisode = drama.isEpisodeLocked(index)
                return isLockEpisode
            }

            /**
             * Stores the widget's callback and asks the activity to unlock the episode; a missing
             * index or an unknown episode leaves the request unanswered.
             */
            override fun onDPUnlockRequest(
                id: DramaInfo?,
                callback: DramaDetailListener.AdCallback?,
                extraInfo: Map<String, Any?>?
            ) {
                if (extraInfo != null) {
                    try {
                        val index = extraInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        val episode = drama.getEpisode(index)
                        if (episode != null) {
                            showAdIfNeededCallback = callback
                            dramaPlayCallBack?.onEpisodeUnlock(episode)
                        }
                    } catch (e :Exception) {

                    }
                }
            }

            /**
             * Closes the open segment, then restarts both clocks from now.
             */
            override fun onDPVideoResume(scriptExtraInfo: Map<String, Any?>?) {
                super.onDPVideoResume(scriptExtraInfo)
                cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()

                // Re-arms the view-finish report with the time left; a negative remainder means
                // the deadline passed while paused, so it runs at once.
                if (viewDramaFinishRunnable != null && currentViewFinishEpisode != null) {
                    if (currentViewFinishEpisode!! < 0L) {
                        viewDramaFinishRunnable?.run()
                    } else {
                        MainThreadExecutor.postDelayed(viewDramaFinishRunnable,currentViewFinishEpisode!!)
                    }
                }

                // A resume started by resumeVideo sends one play report.
                if (passiveResume) {
                    DramaTracker.reportPlayAction(
                        drama, moduleName, moduleOrder, searchKeywords)
                    passiveResume = false
                }
                // 从继续播放入口进入时只上报一次
                if (! TextUtils.isEmpty(continueEntrance)) {
                    if (! callContinueEntrance) {
                        DramaTracker.reportPlayAction(drama, moduleName, moduleOrder, searchKeywords)
                        callContinueEntrance = true
                    }
                }
                // Cleared so that a later pause not started by pauseVideo is not reported as
                // passive.
                passivePause = false
                dramaPlayCallBack?.onTimeChanged(drama.gzDrama.current)

            }

        }
    }

    /**
     * Set by resumeVideo and consumed by onDPVideoResume.
     */
    private var passiveResume = false
    private var passivePause = false

    /**
     * Called once an unlock reward arrives: it moves the widget to the episode, completes the
     * stored unlock callback and resumes the player fragment.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo3?) {
        // Nothing happens once the fragment is detached, so the stored callback is kept until a
        // later call.
        if (isDetached) return
        gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex.toInt())
        // Runs only if an unlock request is pending; the ticket report uses the user's account
        // when userInfo is given, and the drama item otherwise.
        showAdIfNeededCallback?.apply {
            if (userInfo != null) {
                DramaTracker.reportTicketBalance(userInfo.account,moduleName,moduleOrder,searchKeywords,userInfo)

            } else {
                DramaTracker.reportTicketBalance(dramaItem,moduleName,moduleOrder,searchKeywords,null)

            }


            onDramaRewardArrived()
            // Cleared so a repeated reward cannot complete the same request twice.
            showAdIfNeededCallback = null
        }

        // The resume runs even when no unlock was pending.
        gzDPWidget?.getFragment()?.onResume()
        gzDPWidget?.getFragment()?.setUserVisibleHint(true)
    }


    // 播放页转来的播放进度；CSJ 播放页没有要随进度更新的控件
    fun setProgress(progress: Int) {
    }

    /**
     * Returns the widget to the last played episode and resumes; it does nothing unless dramaItem,
     * gzDrama and cachedEpisodeCount are all non-null.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.let { drama ->
            drama.gzDrama?.let {
                drama.cachedEpisodeCount?.let { lastLockDramaIndex ->
                    gzDPWidget?.setCurrentDramaIndex(lastLockDramaIndex)
                    resumeVideo()
                }
            }

        }
    }

    /**
     * View-finish report shared by the play, pause, progress and resume callbacks; it is replaced
     * on each new arming.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * Episodes listed here bypass the lock check in onDPUnlockCheck; matching is by episodeIndex
     * converted to Int.
     */
    internal val hasUnLockList: MutableList<DramaItem.Episode?> = mutableListOf()
}
