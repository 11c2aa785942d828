/*
 * Drives the main drama screen's start-up flow for a DramaMainView: it asks OperateModeUtil for an
 * operating mode, then sets up tabs, refreshes membership, checks the new-user tip or runs the
 * new-user red-pocket path. The red-pocket path races an inner-screen ad load against an RxJava
 * timer set from config, and adLock, adLoading and adLoaded decide which side acts first before
 * the red-pocket dialog opens. A second ad, loaded through ACompareLoadCenter, opens only after
 * both its load callback and the dialog-side call have run, with syncLock and three flags keeping
 * the two in step. The view is held in a nullable field that destroy clears, so async callbacks
 * that arrive later do nothing. Many public methods are thin aliases of private ones.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdInfo
import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.AdRequestBuilder
import unnamed.AppSessionStore
import unnamed.DramaMainView
import unnamed.MainThreadExecutor
import unnamed.Presenter
import unnamed.StringDecoder

class DramaMainPresenter : Presenter {

    /**
     * Set by attachView and cleared by destroy; every use goes through ?. so callbacks arriving
     * after destroy are dropped.
     */
    var newUserView: DramaMainView? = null
    var redPocketRequestTime: Long = 0
    private var newUserAdDisposable: Disposable? = null // 新用户广告任务
    /**
     * Set true by the timeout timer when it fires, and reset to false by
     * startInnerScreenAdTimeout; the inner-screen load callbacks act only while it is false, so an
     * ad arriving after the timeout is not shown.
     */
    private val adLoading = AtomicBoolean(false)
    /**
     * Set true by either inner-screen load callback, success or failure; the timer runs its
     * timeout callback only while this is still false.
     */
    private val adLoaded = AtomicBoolean(false)
    /**
     * Guards the race between the timeout timer and the inner-screen load callbacks, and also
     * wraps the award callbacks in receiveAward.
     */
    private val adLock = Any()
    /**
     * Start of the inner-screen ad wait, set through the companion setStartTime; onAdFailed
     * measures elapsed time from it.
     */
    internal var startTime: Long = 0
    /**
     * Minimum wait before a failed inner-screen load reports back; see onAdFailed.
     */
    internal var timeoutMillis = 3000L

    //比价
    private var adConfig: ACompareLoadCenter.LoadRequest ? = null // 保存广告加载请求

    /**
     * Set by both compare-ad load callbacks, so it means the load has finished, not that it
     * worked.
     */
    private val loadSucceeded = AtomicBoolean()
    /**
     * True only after a successful compare-ad load; a failure clears it.
     */
    private val interstitialReady = AtomicBoolean()
    /**
     * Records that tryShowCompareAd has run, or that loadCompareAd was called with isShowWin;
     * onAdLoaded opens the page at once when it is set.
     */
    private val adShown = AtomicBoolean()
    /**
     * Serialises tryShowCompareAd against the compare-ad callbacks, so the page is opened by
     * whichever of the two runs second.
     */
    private var syncLock = Any()                    // 同步锁对象
    init {
        adLoading.set(false)
        adLoaded.set(false)
        startTime = 0
        loadSucceeded.set(false)
        interstitialReady.set(false)
        adShown.set(false)
    }

    /**
     * Dialog side of the compare-ad handshake: opens the page now if the load already succeeded
     * and the red-pocket dialog is still up, and in every case sets adShown so a later onAdLoaded
     * can open it instead. Does nothing until loadCompareAd has built adConfig.
     */
    fun tryShowCompareAd() {
        adConfig?.let { config ->
            synchronized(syncLock) {
                // 加载完成 && 插屏准备完成 && 用户未关闭弹窗
                if (loadSucceeded.get() && interstitialReady.get() && newUserView?.newUserRedPocketDialogIsDismiss() == false) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.items.toString()
                    ACompareLoadCenter.instance.openPage(adConfig!!)
                }
                adShown.set(true)
            }
        }
    }

    /**
     * Builds the compare-ad request on the first call only; later calls reuse it with its first
     * activity, position and listener, and only start the load again. The single item gets weight
     * 1.0 and type 1.
     */
    private fun loadCompareAd(activity: Activity, adPosition: String, isShowWin: Boolean = false) {
        if (adConfig == null) {
            adConfig = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                items = mutableMapOf(adPosition to ACompareLoadCenter.LoadRequest.CompareItem().apply {
                    weight = 1.0
                    type = 1
                })
            }

            // Attached once together with the request; the page is opened only from onAdLoaded or
            // from tryShowCompareAd.
            adConfig?.listener = object : AdListener5() {
                // 插屏广告就绪回调
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    synchronized(syncLock) {
                        // Opens the page here only if adShown was already set by tryShowCompareAd
                        // or isShowWin and the dialog is not dismissed; otherwise the flags set
                        // below let tryShowCompareAd open it later.
                        if (adShown.get() && newUserView?.newUserRedPocketDialogIsDismiss() == false) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig?.items.toString()
                            ACompareLoadCenter.instance.openPage(adConfig!!)
                        }
                        loadSucceeded.set(true)
                        interstitialReady.set(true)
                    }
                }

                // 插屏加载失败回调
                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    synchronized(syncLock) {
                        // Marks the load as finished but not ready, so tryShowCompareAd will not
                        // open the page.
                        loadSucceeded.set(true)
                        interstitialReady.set(false)
                    }
                }

                // 插屏广告点击回调
                override fun onAdClicked() {
                    super.onAdClicked()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Pauses the dialog's timer while the user is on the ad, but only if the
                    // dialog is still showing; onAdClosed resumes it.
                    if (newUserView?.newUserRedPocketDialogIsDismiss() == false) {
                        newUserView?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                // 插屏广告展现回调
                override fun onAdShowed(item: AdInfo?) {
                    super.onAdShowed(item)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item?.name
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    newUserView?.resumeNewUserRedPocketDialogOpenTimber()
                }
            }
        }

        // With isShowWin the dialog side counts as already done, so a successful load opens the
        // page at once if the dialog is still up.
        if (isShowWin) {
            adShown.set(true)
        }
        // Starts, or starts again, the load with an 8000 ms limit.
        ACompareLoadCenter.instance.startLoad(adConfig!!, limitMillis = 8000L)
    }

    /**
     * Loads the new-user inner-screen ad at adPosition and shows it when it arrives, unless the
     * timer from startInnerScreenAdTimeout has already fired. onAdLoadedCallback gets true once
     * show is requested, and false on failure or once the ad is on screen; onTimeoutCallback runs
     * when the ad is closed.
     */
    private fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        adPosition: String,
        onAdLoadedCallback: ((Boolean) -> Unit)?,
        onTimeoutCallback: (() -> Unit)?,
    ) {
        val adRequest = AdRequestBuilder().apply {
            this.activity = activity
            this.position = adPosition
        }
        val innerScreenAdLoader = AdLoaderWrapper(adRequest)
        innerScreenAdLoader.setAdListener(object : AdListener5() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Under adLock, adLoading false means the timer has not fired yet, so the timer is
                // cancelled and the ad shown. adLoaded is set either way, so a timer that fires
                // later does nothing.
                synchronized(adLock) {
                    if (!adLoading.get()) {
                        cancelTimeout()
                        // Show waits for the fast-ad config callback; its value is not used here.
                        DataCenter.instance.getFastAdConfig {
                            innerScreenAdLoader.show(activity)
                            onAdLoadedCallback?.invoke(true)
                        }
                    }
                    adLoaded.set(true)
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onTimeoutCallback?.invoke()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(adLock) {
                    if (!adLoading.get()) {
                        cancelTimeout()
                        val currentTime = System.currentTimeMillis()
                        // Time left of timeoutMillis since startTime. Example: timeoutMillis 3000
                        // and startTime 1200 ms ago give 1800, so false is posted 1800 ms later;
                        // if startTime is still 0 the elapsed time is huge, remaining is negative
                        // and false is sent at once.
                        val remaining = timeoutMillis - (System.currentTimeMillis() - startTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(startTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(currentTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remaining +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 等超时时长用完再回调
                        if (remaining > 0) {
                            MainThreadExecutor.postDelayed({
                                onAdLoadedCallback?.invoke(false)
                            }, remaining)
                        } else {
                            onAdLoadedCallback?.invoke(false)
                        }
                    }
                    adLoaded.set(true)
                }
            }

            override fun onAdShowed(item: AdInfo?) {
                super.onAdShowed(item)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item?.name
                // Reports false once the ad is on screen, in addition to the true already sent
                // from onAdLoaded.
                onAdLoadedCallback?.invoke(false)
            }
        })

        // Loading also waits for the fast-ad config callback.
        DataCenter.instance.getFastAdConfig {
            innerScreenAdLoader.loadWithDefaultTimeout()
        }
    }

    /**
     * Arms the timeout for the inner-screen ad: clears adLoading, disposes any earlier timer and,
     * once config arrives, starts a timer of firstAdTimeoutSec. When it fires on the main thread
     * it calls timeoutCallback only if no load callback has set adLoaded, then sets adLoading so
     * later load callbacks stand down.
     */
    private fun startInnerScreenAdTimeout(timeoutCallback: (() -> Unit)?) {
        adLoading.set(false)
        newUserAdDisposable?.dispose()
        DataCenter.instance.getFastAdConfig {
            // A null config or field gives 0, and a value that is not above 0 starts no timer,
            // which leaves the load callbacks free to act whenever they arrive.
            val timeoutSeconds : Double = it?.firstAdTimeoutSec?:0.0
            if (timeoutSeconds > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        timeoutSeconds + ""
                // toLong truncates: 2.9 seconds becomes a 2-second timer, and 0.5 becomes a
                // 0-second timer that fires at once.
                newUserAdDisposable = Observable.timer(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        synchronized(adLock) {
                            if (!adLoaded.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }
                            adLoading.set(true)
                        }
                    }
            }
        }
    }

    /**
     * Reports true only when the tip state is 0; a null result gives a null state and therefore
     * false.
     */
    private fun queryNewUserTip(callback: (Boolean) -> Unit) {
        DataCenter.instance.fetchNewUserTip { result ->
            val state= result?.getTipState();
            callback(state == 0)
        }
    }

    /**
     * Requests the award and shows its amount in the red pocket, doubled when isRealeReceive is
     * true (50 becomes 100). A null amount shows nothing, and the failure callback shows 0.
     */
    fun receiveAward(isRealeReceive: Boolean = false) {
        DataCenter.instance.requestAward(
            { result ->
                synchronized(adLock) {
                    var rewardAmount = result?.getRewardAmount()
                    if (rewardAmount != null) {
                        var rewardAmountInt :Int= rewardAmount.toInt()
                        if (isRealeReceive) {
                            rewardAmountInt *= 2
                        }
                        newUserView?.showRedPocket(rewardAmountInt)
                    }

                }
            },
            {
                synchronized(adLock) {
                    newUserView?.showRedPocket(0)
                }
            })
    }

    private var closedByUser = false

    fun setClosedByUser(closed: Boolean) {
        closedByUser = closed
    }

    /**
     * These aliases, like the ones further down, only forward to the methods named on the right.
     */
    fun initData() = requestTab()
    fun initWithActivity(activity: Activity) = startMainFlow(activity)
    fun loadConfig() = checkShowFloatWindow()
    fun prepareActivity(activity: Activity) = checkPreLoadDrama(activity)
    /**
     * Uses receiveAward's default, so the amount is never doubled here.
     */
    fun onAdLoadingFinished() = receiveAward()
    fun onInnerBuyClosed() = checkNewUserTip()

    /**
     * Disposes only the timer; adLoading stays false, so the load callbacks can still act.
     */
    fun cancelTimeout() {
        newUserAdDisposable?.dispose()
    }

    /**
     * Tab setup needs both the source type and the operating mode, fetched one after the other.
     */
    fun requestTab() {
        DataCenter.instance.getDramaSourceType { sourceType ->
            OperateModeUtil.instance.getOperateMode { opMode ->
                newUserView?.setTabView(sourceType, opMode)
            }
        }
    }

    fun checkNewUserTip() {
        queryNewUserTip { state ->
            newUserView?.showNewUserTip(state)
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Only drops the view; timers and ad loads keep running and later find no view.
     */
    override fun destroy() {
        newUserView = null
    }

    /**
     * True only in weak-net mode and only when the new-user guide is needed; every other mode
     * reports false without asking UserUtil.
     */
    fun checkNeedShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_WEAK_NET) {
                UserUtil.needShowNewUserGuide { isNeed, _ ->
                    callback(isNeed)
                }
            } else {
                callback(false)
            }
        }
    }

    fun showNewUserRedPocketDialog(isDirect: Boolean) {
        newUserView?.showNewUserRedPocketDialog(isDirect)
    }

    /**
     * Branches on the operating mode; mode 5 starts no flow here, and values outside 1 to 5 match
     * no branch.
     */
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            when (operateMode) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.instance.fetchStartDrama { result ->
                        newUserView?.setupTabsForFront(result?.dramas)
                    }
                }
                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Membership data is refreshed at most once per day: isToday skips the query,
                    // and the date saved below marks today as done. In both cases the new-user tip
                    // check follows.
                    if (!AppSessionStore.isToday()){
                        DataCenter.instance.queryMembership { result ->
                            AppSessionStore.setIsMembership(result?.is_membership == 1)
                            AppSessionStore.setMembershipTrial(result?.getTrialStatus() == 1)
                            // A null result gives non-member, no trial, and 3 trial days; the days
                            // also fall back to 3 when only they are missing.
                            AppSessionStore.setMembershipTrialDays(result?.getMembershipDays()?.days ?: 3)
                            AppSessionStore.setVipPhoneNumber(result?.display_name?:"")
                            AppSessionStore.setLastSaveDate(TimeUtils.getNowMills())
                            checkNewUserTip()
                        }
                    }else{
                        checkNewUserTip()
                    }

                }
                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }
                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket { showNewUserRedPocket, _ ->
                        if (showNewUserRedPocket) {
                            // If an ad has already earned the award, the dialog opens directly
                            // without another ad.
                            if (AppSessionStore.isAdActionReceiveAward()) {
                                showNewUserRedPocketDialog(true)
                            } else {
                                // Only loads the ad; any timeout must be armed separately through
                                // setRedPocketFallback or callStartInnerScreenAdTimeout.
                                loadAndShowNewUserInnerScreenAd(
                                    activity = activity,
                                    adPosition ="NewUserInnerScreenAd",
                                    onAdLoadedCallback = { success ->
                                        if (success) {
                                            // The flag is stored only on success, so after a
                                            // failed or timed-out ad the next start tries the ad
                                            // again.
                                            AppSessionStore.setAdActionReceiveAward(true)
                                        }
                                        showNewUserRedPocketDialog(true)
                                    },
                                    onTimeoutCallback = {
                                        showNewUserRedPocketDialog(true)
                                    }
                                )
                            }
                        } else {
                            // Users who are not eligible still get the dialog, opened with false.
                            showNewUserRedPocketDialog(false)
                        }
                    }
                }
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    fun checkShowFloatWindow() {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            if (operateMode == OperateModeUtil.MODE_WEAK_NET) {
                // The guide result is handled by ShowFloatWindowCallback, which holds this
                // presenter.
                UserUtil.needShowNewUserGuide(ShowFloatWindowCallback(this))
            }
        }
    }

    fun checkPreLoadDrama(activity: Activity) {
        OperateModeUtil.instance.getOperateMode { operateMode ->
            when (operateMode) {
                // Only mode 4 preloads: one plain load and one tagged FROM_AD_SUCCESS, both with
                // 1.
                4 -> {
                    DramaUtil.instance.preLoadDrama(activity, 1)
                    DramaUtil.instance.preLoadDrama(activity, 1, DramaUtil.PreLoadType.FROM_AD_SUCCESS)
                }
            }
        }
    }

    fun attachView(view: DramaMainView) { newUserView = view }
    fun updateNewUserTip() = checkNewUserTip()
    /**
     * callLoadAd and onRedPocketSuccess leave isShowWin false; the isShowWin variants can mark the
     * dialog side as done in advance.
     */
    fun callLoadAd(activity: Activity, adPosition: String) = loadCompareAd(activity, adPosition)
    fun callLoadCompareAd(activity: Activity, adPosition: String, isShowWin: Boolean) = loadCompareAd(activity, adPosition, isShowWin)
    fun callLoadNewUserInnerScreenAd(activity: Activity, adPosition: String, onAdLoadedCallback: ((Boolean) -> Unit)?, onTimeoutCallback: (() -> Unit)?) =
        loadAndShowNewUserInnerScreenAd(activity, adPosition, onAdLoadedCallback, onTimeoutCallback)
    fun callStartInnerScreenAdTimeout(timeoutCallback: (() -> Unit)?) = startInnerScreenAdTimeout(timeoutCallback)
    fun requestNewUserRedPocket(activity: Activity, adPosition: String, onResult: (Boolean) -> Unit, onTimeout: () -> Unit) =
        loadAndShowNewUserInnerScreenAd(activity, adPosition, onResult, onTimeout)
    /**
     * The fallback becomes the timeout callback of the inner-screen ad timer.
     */
    fun setRedPocketFallback(fallback: () -> Unit) = startInnerScreenAdTimeout(fallback)
    fun afterRedPocketDialogShown() = tryShowCompareAd()
    fun onRedPocketSuccess(activity: Activity, adPosition: String) = loadCompareAd(activity, adPosition)
    fun onRedPocketFailed(activity: Activity, adPosition: String, isShowWin: Boolean) = loadCompareAd(activity, adPosition, isShowWin)

    /**
     * Static-style entry points that set a presenter's internal startTime and forward to its
     * public wrappers.
     */
    companion object {
        fun setStartTime(presenter: DramaMainPresenter, time: Long) { presenter.startTime = time }
        fun callLoadNewUserInnerScreenAd(presenter: DramaMainPresenter, activity: Activity, adPosition: String, onAdLoadedCallback: ((Boolean) -> Unit)?, onTimeoutCallback: (() -> Unit)?) =
            presenter.callLoadNewUserInnerScreenAd(activity, adPosition, onAdLoadedCallback, onTimeoutCallback)
        fun callStartInnerScreenAdTimeout(presenter: DramaMainPresenter, timeoutCallback: (() -> Unit)?) =
            presenter.callStartInnerScreenAdTimeout(timeoutCallback)
    }
}
