/*
 * Runs the ad, episode-unlock, movie-ticket and red-envelope flows of the drama playback screen,
 * and hands results to the PlayView it holds. Four AdLoaderWrapper instances are built in init and
 * picked in pairs: selectLevelOneAd chooses between adMain and adSecondary by a session task
 * count, and selectLevelThreeAd chooses between adPrimary and adFallback. Most ad flows set a
 * fresh listener on the picked loader and then load it. Rewards are requested from DataCenter when
 * the ad closes or loads. Operate mode and award state gate which users get pause and preload ads.
 * State kept across calls includes view (nulled in destroy), the cached unlock-success decision,
 * the lastAdTag/lastUrl dedupe keys and the lazily built dialogAd.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import org.greenrobot.eventbus.EventBus

import unnamed.AdLoaderWrapper
import unnamed.AdListener5
import unnamed.AdRequestBuilder
import unnamed.AdRequestParams
import unnamed.AppSessionStore
import unnamed.DetailRequest
import unnamed.DramaItem
import unnamed.Item
import unnamed.PlayView
import unnamed.VideoStatusEvent
import unnamed.Presenter
import unnamed.StringDecoder
import unnamed.TextProvider
import unnamed.UserInfo3

/**
 * 剧情播放
 */
class DramaPlayPresenter(var view: PlayView?) : Presenter {

    /**
     * Built once, on the first showDialogAd call, and then reused; only its listener and timeout
     * change on later calls.
     */
    private var dialogAd: AdLoaderWrapper? = null

    /**
     * Stays null until the first award-state answer arrives, then holds the cached decision so
     * later checks answer at once without another request.
     */
    private var unlockSuccessAdNeeded: Boolean? = null

    /**
     * Built once in init with whatever activity the view had then; if view was null at
     * construction, these loaders carry a null activity. Which pair member is used is decided at
     * call time by the select functions.
     */
    private var adFallback: AdLoaderWrapper?
    private var adPrimary: AdLoaderWrapper?
    private var adSecondary: AdLoaderWrapper?
    private var adMain: AdLoaderWrapper?

    private var loadRequest: ACompareLoadCenter.LoadRequest

    init {
        adFallback = AdLoaderWrapper(AdRequestBuilder().apply {
            activity = view?.activity
            adCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        adPrimary = AdLoaderWrapper(AdRequestBuilder().apply {
            activity = view?.activity
            adCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        adSecondary = AdLoaderWrapper(AdRequestBuilder().apply {
            activity = view?.activity
            adCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        adMain = AdLoaderWrapper(AdRequestBuilder().apply {
            activity = view?.activity
            adCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        // A comparison load keyed by ad code, each item with weight 1.0; the KPLAI entry is always
        // present and is the only one given type 1.
        loadRequest = ACompareLoadCenter.LoadRequest().apply {
            activity = view?.activity
            items = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareItem>().apply {
                this[TextProvider.KPLAI] = ACompareLoadCenter.LoadRequest.CompareItem().apply {
                    weight = 1.0
                    type = 1
                }

                // the second item is only compared for users outside these three groups
                val userGroup = DataCenter.instance.getUserGroup()
                if (!UserUtil.isCode9(userGroup)
                    && !UserUtil.isCode10(userGroup)
                    && !UserUtil.isCode11(userGroup)) {
                    this[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.CompareItem().apply {
                        weight = 1.0
                    }
                }
            }
        }

        // When the compared load succeeds, the same request is opened as a page; when it shows,
        // the unlock-success decision is primed.
        loadRequest.listener = object : AdListener5() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.instance.openPage(loadRequest)
            }

            override fun onAdFailed(info: String?) {
                super.onAdFailed(info)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info
            }

            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadRequest.items?.toString()

                // Runs only while a view with an activity is attached; the call just fills the
                // unlockSuccessAdNeeded cache.
                view?.activity?.let {
                    preLoadUnLockSuccessAd(it)
                }
            }

            override fun onAdReward(info: Item?) {
                super.onAdReward(info)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info?.name
            }
        }


    }

    // 解锁结果、电影票结果的接收方（播放页）
    fun setUnlockCallback(callback: PlayView) {
        // Both setters write the same view field, so whichever was called last receives both
        // unlock and ticket results.
        view = callback
    }

    fun setTicketCallback(callback: PlayView) {
        view = callback
    }

    // 正在播放的集和它的位置（从0起）
    fun getCurrentPlay(): DramaItem.Episode? =
        DataCenter.instance.getCurrentDrama()?.let { it.getEpisode(it.gzDrama?.current ?: 1) }

    /**
     * current is treated as a 1-based episode number and turned into a 0-based position. For
     * example, current 3 gives 2, and a missing drama or current falls back to 1, giving 0.
     */
    fun getCurrentPosition(): Int = (DataCenter.instance.getCurrentDrama()?.gzDrama?.current ?: 1) - 1

    // 播放页打开时：查询进度红包 / 雷达红包，结果交给 applyProgressRedpackBean / applyRadarRedpackBean
    fun initData() = queryEarnProgressRedEnvelope()

    // 播放页打开时：取用户余额（余额观察者随之刷新）
    fun initUserInfo() = DataCenter.instance.requestUserInfo { }

    // 播放页打开时：向后台刷新电影票数（票数观察者随之刷新）
    fun initTicket() = DataCenter.instance.requestUserMovieTicket { _, _ -> }

    // 电影票到账弹窗之后：重新拉取用户资料，余额、票数的观察者随之刷新
    fun refreshView() = DataCenter.instance.loadAllData { }

    // 进度红包翻倍：看完激励视频后领取该红包，callback 得到加到余额的金额（失败为 null）
    fun getRedPacketVideoSign(request: RequestGetRedPacketVideoSign, callback: (String?) -> Unit) =
        watchRedEnvelopeAd(request.type.toIntOrNull() ?: 0, -1, {}, callback)

    // 雷达红包重试：重新查询雷达红包
    fun requestRadarReward(showDialog: Boolean) = queryEarnProgressRedEnvelope()

    // 雷达红包看视频：看完激励视频后取第 index 个红包的金额（同 RadarRedPacketsCenter.startWatchBigVideo）
    fun requestRadarReward(dramaId: String?, index: Int, onError: () -> Unit, onResult: (String?) -> Unit) =
        watchAdThenRequestPage(index, 1, onError, onResult)

    // 进度红包看视频：看完激励视频后取红包 redpackNo 第 index 步的金额
    fun requestRedpack(redpackNo: Int, index: Int, onError: () -> Unit, onResult: (String?) -> Unit) =
        watchAdThenRequestPage(redpackNo, index, onError, onResult)

    /**
     * Shared by radar and progress red packets: the radar path passes (index, 1) and the progress
     * path passes (redpackNo, index). With no loader, or when the load fails, onError runs;
     * otherwise the ad is shown and the amount is requested after it closes.
     */
    private fun watchAdThenRequestPage(id: Int, index: Int, onError: () -> Unit, onResult: (String?) -> Unit) {
        val adLoader = selectLevelOneAd()
        if (adLoader == null) {
            onError()
            return
        }
        // Set before loadWithDefaultTimeout so that this load's callbacks reach this listener; it
        // replaces any listener set earlier on the same loader.
        adLoader.setAdListener(object : AdListener5() {
            override fun onAdFailed(info: String?) {
                super.onAdFailed(info)
                onError()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                adLoader.showWithTip(view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // The reward page is requested only after the ad closes, not when it shows, so
                // closing it is the trigger; the third argument is always 1 here.
                DataCenter.instance.requestPage(id, index, 1) { onResult(it) }
            }
        })
        adLoader.loadWithDefaultTimeout()
    }

    // 雷达红包看完大视频：把该红包的金额加到余额
    fun requestRadarReward2(amount: String?) {
        // A null or empty amount sends no request.
        if (!amount.isNullOrEmpty()) {
            DataCenter.instance.requestAddBalance(amount) { }
        }
    }

    // 激励视频解锁（WatchUnlockMovieAdListener）：展示时暂停播放，奖励到账后领电影票，交给播放页解锁本集
    fun pausePlayback() {
        // Posts status 0 on the default EventBus; finishAdPlayback posts 1, and player-side
        // subscribers react to these values.
        EventBus.getDefault().post(VideoStatusEvent(0))
    }

    // 广告没有展示成、或页面广告关掉后，继续播放
    fun finishAdPlayback() {
        EventBus.getDefault().post(VideoStatusEvent(1))
    }

    /**
     * Any page state change resumes playback through finishAdPlayback.
     */
    fun onPageStateChanged(activity: Activity) = finishAdPlayback()

    // 广告展示期间保持暂停
    val checkDramaUnlockedState = Runnable { pausePlayback() }

    fun shouldShowAdForEpisode(episode: Int): Boolean = UserUtil.isCode2001(episode)

    /**
     * Only a non-null userInfo reaches the view, after its account is set to this drama and the
     * episode is looked up by episodeIndex; a null result ends silently.
     */
    fun applyUnlock(dramaItem: DramaItem, index: Int, episodeIndex: Int) {
        DataCenter.instance.addMovieTicketAward { userInfo ->
            if (userInfo != null) {
                userInfo.account = dramaItem
                view?.addMovieTicketSuccess(userInfo, index, dramaItem.getEpisode(episodeIndex))
            }
        }
    }

    /**
     * Reports two cached winning bids. The first is from the KPLAI cache (second argument 5), the
     * second from the current level-three ad code (argument 6), and each stays 0.0 on a cache
     * miss. A miss also starts a preload, but the callback runs synchronously at the end, so those
     * preloads never change the values passed. Example: a KPLAI bid of 1.2 and an empty
     * level-three cache give callback(1.2, 0.0) and start updateLastAdTag. The debug flag returns
     * (0.0, 0.0) without reading any cache.
     */
    fun fetchRedEnvelopeProgress(activity: Activity, callback: (totalProgress: Double, totalProgress1: Double) -> Unit) {
        if (DramaDebug.isBooleanFlagEnabled()) {
            callback(0.0, 0.0)
            return
        }
        var currentProgress: Double = 0.0
        var todayProgress: Double = 0.0
        val validCache = ComponentManager.instance.maxAdManager().getValidCacheLocally(TextProvider.KPLAI, 5)
        if (validCache.isNotEmpty()) {
            // Only the first cached entry's bid is used.
            currentProgress = validCache[0].winnerBid
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TextProvider.KPLAI + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnLockShowKPA(activity)
        }

        // A missing loader, params or adCode leaves todayProgress at 0.0 and starts no preload.
        val adRequest = selectLevelThreeAd()
        if (adRequest != null) {
            val requestParams = adRequest.requestParams
            if (requestParams != null) {
                val adCode = requestParams.adCode
                if (adCode != null) {
                    val validCaches = ComponentManager.instance.maxAdManager().getValidCacheLocally(adCode, 6)
                    if (validCaches.isNotEmpty()) {
                        todayProgress = validCaches[0].winnerBid
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        adCode + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        updateLastAdTag()
                    }
                }
            }
        }

        callback(currentProgress, todayProgress)
    }

    /**
     * Only operate mode 4 can lead to preloadAOnPause, and only for award states outside the
     * special groups; mode 5 just refreshes award state, and other modes do nothing.
     */
    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.instance.getOperateMode {
            when (it) {
                4 -> {
                    DataCenter.instance.requestAwardState { state ->
                        if (!isSpecialUser(state)) {
                            preloadAOnPause(activity)
                        }
                    }

                }

                5 -> DataCenter.instance.requestAwardState { }
            }
        }
    }

    /**
     * Remember the last ad code each tryShow was made for, so repeated calls with an unchanged
     * code do nothing; both start empty.
     */
    private var lastAdTag = ""
    private var lastUrl = ""

    /**
     * Makes a new loader for the current level-three code and calls tryShow once per distinct
     * code. The early return on a repeated code also skips the unlock-success priming below.
     */
    fun updateLastAdTag() {
        selectLevelThreeAd()?.let {
            val adCode = it.requestParams.adCode
            if (adCode != null) {
                if (lastAdTag == adCode) {
                    return
                }
                val adLoader = AdLoaderWrapper(AdRequestBuilder().apply {
                    activity = view?.activity
                    this.adCode = adCode
                })

                adLoader.tryShow()

                lastAdTag = adCode
            }
        }

        // Reached when the code was new, or when there was no loader or adCode.
        view?.activity?.let {
            preLoadUnLockSuccessAd(it)
        }

    }

    /**
     * Same dedupe as updateLastAdTag, but for the level-one code and without the unlock-success
     * priming.
     */
    fun updateLastUrlKey() {
        selectLevelOneAd()?.let {
            val adCode = it.requestParams.adCode
            if (adCode != null) {
                if (lastUrl == adCode) {
                    return
                }
                val adLoader = AdLoaderWrapper(AdRequestBuilder().apply {
                    activity = view?.activity
                    this.adCode = adCode
                })

                adLoader.tryShow()

                lastUrl = adCode
            }
        }

    }

    /**
     * A task count of 0 picks adSecondary; a count of 1 or more picks adMain.
     */
    private fun selectLevelOneAd(): AdLoaderWrapper? {
        return if (AppSessionStore.getTaskCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 1L) {
            adMain
        } else {
            adSecondary
        }
    }

    /**
     * Same pattern with a threshold of 3: a count of 2 gives adFallback and a count of 3 gives
     * adPrimary.
     */
    private fun selectLevelThreeAd(): AdLoaderWrapper? {
        return if (AppSessionStore.getTaskCount(StringDecoder.decode(byteArrayOf(), byteArrayOf())) >= 3L) {
            adPrimary
        } else {
            adFallback
        }
    }

    fun requestUserMovieTicket(episode: DramaItem.Episode, callback: UserInfo3?) {
        OperateModeUtil.instance.getOperateMode { }
    }

    /**
     * The callback fires only on a successful load; on failure, or with no loader, the caller
     * hears nothing.
     */
    fun loadSelectedAd(callback: (AdLoaderWrapper) -> Unit) {
        val adLoader = selectLevelThreeAd()
        if (adLoader != null) {
            adLoader.setAdListener(object : AdListener5() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    callback(adLoader)
                }
            })
            adLoader.loadWithDefaultTimeout()
        }
    }

    // an episode is unlocked with a movie ticket only when the backend takes one; otherwise the no-ticket path runs
    fun useMovieTicket(episode: DramaItem.Episode, balanceBean: UserInfo3?) {
        val drama = DataCenter.instance.getCurrentDrama()
        // Without a current drama the no-ticket path runs at once, without a backend request.
        if (drama == null) {
            view?.canNotUserMovieTicket(episode)
            return
        }
        // unlockIndex falls back to 0 and episodeCount to 0 when the episode index or list is
        // null; success passes the detail info to canUserMovieTicket.
        DataCenter.instance.loadDramaDetail(drama, DetailRequest().apply {
            dramaId = drama.gzDrama?.id?.toString()
            unlockIndex = episode.episodeIndex ?: 0
            episodeCount = drama.episodes?.size ?: 0
        }, { info -> view?.canUserMovieTicket(episode, info) }, { view?.canNotUserMovieTicket(episode) })
    }

    /**
     * The three award calls differ only in award type 0, 1 or 2, which is passed to receiveAward
     * and echoed to receiveAward1Success; no failure callback is given.
     */
    fun requestSignInData1(data: RequestSignInData) =
        DataCenter.instance.receiveAward(0, data.token, { view?.receiveAward1Success(0, it) }, null)

    fun receiveAward1(data: RequestReceiveAwardData) =
        DataCenter.instance.receiveAward(1, data.token, { view?.receiveAward1Success(1, it) }, null)

    fun receiveAward2(data: RequestReceiveAwardData) =
        DataCenter.instance.receiveAward(2, data.token, { view?.receiveAward1Success(2, it) }, null)

    /**
     * Operate modes 4 and 5 skip the query; the action object gets this presenter to deliver its
     * results.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.instance.getOperateMode {
            if (it != 4 && it != 5) {
                DataCenter.instance.queryEarnProgress(QueryEarnProgressRedEnvelopeAction(this))
            }
        }
    }

    /**
     * The timeout is converted from seconds to milliseconds; for example, 2.5 gives 2500. A
     * non-positive value falls back to 5000, and a null config shows nothing.
     */
    fun showUnLockShowKPA6(activity: Activity, inAListenerAdapter: CPOnSPage.DramaListenerAdapter) {
        DataCenter.instance.getFastAdConfig { config ->
            if (config != null) {
                if (config.interactionAdTimeoutSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.interactionAdTimeoutSec + ""
                    showDialogAd(activity, inAListenerAdapter, (config.interactionAdTimeoutSec * 1000).toLong())
                } else {
                    showDialogAd(activity, inAListenerAdapter, 5000L)
                }
            }
        }
    }

    /**
     * Passes a fixed 3 between type and snapId, with empty success and failure callbacks.
     */
    fun addMovieTicketByOver(epsItem: DramaItem, position: Long, type: Int, snapId: String, source: String, count: Int) {
        DataCenter.instance.loadAd(epsItem, position, type, 3, snapId, source, count, { }, { })
    }

    /**
     * The result is routed to separate success and failure callback objects that get the drama,
     * type, caller callback, this presenter and index.
     */
    fun addMovieTicket5(epsItem: DramaItem, index: Int, type: Int, from: String, position: Int, callback: (ok: Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + from + ""

        DataCenter.instance.loadDramaDetail(epsItem, AdRequestParams().apply {
            heat = "${epsItem.heatNum}"
            this.type = type
            episodeCount = epsItem.episodes?.size ?: 0
            source = from
            this.position = position
        }, AddMovieTicket5SuccessCallback(epsItem, type, callback, this, index), AddMovieTicket5FailureCallback(epsItem, type, callback, this, index))
    }

    fun addMovieTicket(epsItem: DramaItem, index: Int, count: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.instance.addMovieTicketAward { }
    }

    fun receiveAward(dramaItem: DramaItem, index: Int, money: Double? = null) {
        DataCenter.instance.addMovieTicketAward { }
    }

    /**
     * On success the account is set and callback(true) runs before the view is notified; failure
     * goes to AddMovieTicketFailureCallback.
     */
    fun addMovieTicket(epsItem: DramaItem, index: Int, type: Int, from: String, position: Int, callback: (ok: Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + from + ""

        DataCenter.instance.loadDramaDetail(epsItem, AdRequestParams().apply {
            heat = "${epsItem.heatNum}"
            this.type = type
            episodeCount = epsItem.episodes?.size ?: 0
            source = from
            this.position = position
        }, { userInfo ->
            // 成功回调（原 AddMovieTicketSuccessCallback.2.kt）
            userInfo.account = epsItem
            callback(true)
            view?.addMovieTicketSuccess(userInfo, index, epsItem.getEpisode(type))
        }, AddMovieTicketFailureCallback(epsItem, type, callback, this, index))
    }

    /**
     * With no loader, no callback runs at all. A failed load reports null only while a view is
     * attached. onLoaded runs before the ad is shown, showing triggers updateLastUrlKey, and
     * closing requests the envelope and passes its value, or null. getRedPacketVideoSign calls
     * this with a non-numeric type parsed as 0 and an index of -1.
     */
    fun watchRedEnvelopeAd(envelopeType: Int, envelopeIndex: Int, onLoaded: () -> Unit, onResult: (String?) -> Unit) {
        val adLoader = selectLevelOneAd()
        if (adLoader != null) {
            adLoader.setAdListener(object : AdListener5() {
                override fun onAdFailed(info: String?) {
                    super.onAdFailed(info)
                    if (view != null) {
                        onResult(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    onLoaded()
                    adLoader.showWithTip(view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.instance.receiveRedEnvelope(envelopeType, envelopeIndex, 1) { onResult(it?.value) }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    updateLastUrlKey()
                }
            })
            adLoader.loadWithDefaultTimeout()
        }
    }

    /**
     * All later handling lives in WatchUnlockMovieAdListener; without a level-three loader the
     * callback is never called.
     */
    fun watchUnlockMovieSkitAd(epsItem: DramaItem, index: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        selectLevelThreeAd()?.let { adLoader ->
            adLoader.setAdListener(WatchUnlockMovieAdListener(callback, this, index, episode, adLoader, epsItem))
            adLoader.loadWithDefaultTimeout()
        }
    }

    /**
     * Starts the comparison load only when the award state says it is needed; loadRequest's
     * listener then opens the page once it loads.
     */
    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd { need ->
            if (need) {
                ACompareLoadCenter.instance.startLoad(loadRequest)
            }
        }
    }

    /**
     * Only primes the cached decision, so a later checkShowUnLockSuccessAd can answer without
     * waiting for the network.
     */
    private fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd { }
    }

    /**
     * The first answer is cached for the presenter's lifetime and later calls answer
     * synchronously. Calls made before the first answer arrives each send their own request.
     */
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {
        if (unlockSuccessAdNeeded == null) {
            DataCenter.instance.requestAwardState {
                unlockSuccessAdNeeded = UserUtil.isCode1005(it)
                callback(unlockSuccessAdNeeded!!)
            }
        } else {
            callback(unlockSuccessAdNeeded!!)
        }
    }

    /** The preload on pause/unlock goes ahead for every group but the special ones. */
    fun matchesPreloadCode(state: Int): Boolean = !isSpecialUser(state)

    /**
     * True when the state matches any of the seven group codes 5 to 11.
     */
    private fun isSpecialUser(state: Int): Boolean {
        return UserUtil.isCode5(state) || UserUtil.isCode6(state) || UserUtil.isCode7(state) || UserUtil.isCode8(state)
                || UserUtil.isCode9(state) || UserUtil.isCode11(state) || UserUtil.isCode10(state)
    }

    /**
     * The result goes to the CheckWithdrawThresholdCallback object, not back to the caller.
     */
    fun checkWhetherReachWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachWithdrawThreshold(amount, CheckWithdrawThresholdCallback)
    }

    fun checkWhetherReachAllWithdrawThreshold(amount: Double) {
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(amount, CheckAllWithdrawThresholdCallback)
    }

    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.instance.getOperateMode { }
    }

    /**
     * Same shape as loadSelectedAd but with the level-one loader.
     */
    fun loadDefaultAd(callback: (AdLoaderWrapper) -> Unit) {
        selectLevelOneAd()?.let { adLoader ->
            adLoader.setAdListener(object : AdListener5() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    callback(adLoader)
                }
            })
            adLoader.loadWithDefaultTimeout()
        }

    }

    /**
     * Returns the ecpm as text, and only when the level-one loader's adInfo has an adId; otherwise
     * it returns null.
     */
    fun getRedEnvelopeAdId(): String? {
        selectLevelOneAd()?.let { adLoader ->
            if (adLoader.adInfo.adId != null) {
                return adLoader.adInfo.ecpm.toString()
            }
        }
        return null
    }

    /**
     * When the debug flag is on, nothing happens. A cached pause ad (argument 5) is shown through
     * the view; otherwise one is preloaded.
     */
    private fun showOnPauseOrPreload(activity: Activity) {
        if (DramaDebug.isBooleanFlagEnabled()) {
            return
        }
        val validCache = ComponentManager.instance.maxAdManager().getValidCacheLocally(TextProvider.pauseAdCode, 5)
        if (validCache.isNotEmpty()) {
            view?.showAOnPause(TextProvider.pauseAdCode)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    /**
     * Mode 1 shows for any award state, while modes 4 and 5 exclude the special groups; any other
     * mode does nothing.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.instance.getOperateMode {
            when (it) {
                1 -> {
                    DataCenter.instance.requestAwardState {
                        showOnPauseOrPreload(activity)
                    }
                }

                4 -> {
                    DataCenter.instance.requestAwardState { state ->
                        if (!isSpecialUser(state)) {
                            showOnPauseOrPreload(activity)
                        }
                    }
                }

                5 -> {
                    DataCenter.instance.requestAwardState { state ->
                        if (!isSpecialUser(state)) {
                            showOnPauseOrPreload(activity)
                        }
                    }
                }

            }
        }
    }

    /**
     * Always uses a fixed 5000 ms timeout, unlike the config-driven showUnLockShowKPA6.
     */
    fun showEarnAd(activity: Activity, callback: CPOnSPage.DramaListenerAdapter) {
        showDialogAd(activity, callback, 5000L)
    }

    /**
     * 加载弹窗广告
     */
    private fun showDialogAd(activity: Activity, callback: CPOnSPage.DramaListenerAdapter, timeout: Long) {
        // Width is the full screen width when the group test allows it, otherwise 77%; height is
        // 77% of the screen height. Example: a 1080×2400 screen gives 831×1848. Because the
        // wrapper is built only once, the first call's activity and size stay for later calls.
        if (dialogAd == null) {
            val width = if (UserGroupTestManager.instance.isAllowed()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            // The FrameLayout only carries the bounds; its edges are set directly.
            val bounds = FrameLayout(activity).apply { left = 0 
                right = width 
                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            }
            dialogAd = AdLoaderWrapper(AdRequestBuilder().apply {
                this.activity = activity
                adCode = TextProvider.KPLAI
                container = bounds
            })
        }

        // Replaced on every call, so only the latest caller's adapter receives this load's events.
        dialogAd?.setAdListener(UnlockAdCallback(activity, callback, this))

        dialogAd?.loadWithTimeout(timeout)
    }

    /**
     * After this, every view?. call in pending async callbacks does nothing.
     */
    override fun destroy() {
        this.view = null
    }

    override fun pause() {

    }

    override fun resume() {
    }

    private val cancelToastRunnable: () -> Unit = {}
}
