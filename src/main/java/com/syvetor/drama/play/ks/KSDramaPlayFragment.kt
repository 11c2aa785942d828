/*
 * Hosts a third-party content page that plays a drama series episode by episode, keeps a local
 * DramaItem in step with the page's current item, and drives ad loading, unlock prompts and
 * tracking from the page's callbacks. lazyFetchData builds the page with three listeners and
 * places its fragment in the container; the enter, start and ad-request callbacks go through
 * refreshDramaItem before acting. Play start arms a timer whose delay comes from a DataCenter
 * ratio and the video duration; pause shrinks the remaining delay and resume reposts or runs it.
 * An unlock stores rewardCallback in showAdIfNeeded, and dramaRewardArrived consumes it once.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.LazyLoadPresenterFragment
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ContentDramaItem
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.KSDramaPresenter
import unnamed.KsDramaView
import unnamed.VideoStatusEvent
import unnamed.TaskScheduler
import unnamed.UserInfo3

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : LazyLoadPresenterFragment<KSDramaPresenter>(), KsDramaView {

    /**
     * Read from the fragment arguments during injection; the initializer stays when the key is
     * absent.
     */
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    var sessionId = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    /**
     * A non-empty value makes the first resume report a play action once, guarded by
     * callContinueEntrance.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    /**
     * Set by the host; every call on it is null-safe, so events are dropped while it is unset.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    /**
     * Handle returned by the content provider; its fragment is what gets placed in fl_container.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    /**
     * Null until the first detail response in refreshDramaItem, then kept and only given a new
     * gzKsDrama.
     */
    private var dramaItem: DramaItem? = null
    /**
     * Held between showAdIfNeeded and dramaRewardArrived, and cleared after one reward.
     */
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    /**
     * Pending task that loads the second ad type once the watch threshold for the current episode
     * passes.
     */
    private var viewDramaFinishRunnable: Runnable? = null
    /**
     * Remaining delay before that task fires; pause subtracts played time from it, so it can go
     * negative.
     */
    private var currentViewFinishEpisode: Long? = null
    /**
     * elapsedRealtime mark of the last enter, start or resume, used to measure played time on
     * pause.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L
    /**
     * 续播入口是否已处理
     */
    private var callContinueEntrance = false


    override fun layoutResID() = R.layout.gz_drama_play_ks_fragment

    override fun newBasePresenter() = KSDramaPresenter()

    /**
     * Returns without building a page when DataCenter has no tube info.
     */
    override fun lazyFetchData() {
        val tubeInfo = DataCenter.getInstance().getTubeInfo() ?: return
        loadTubeContentPage = ComponentManager.getInstance().getKsContentProvider().loadTubeContentPage(
            tubeInfo,
            object : GZKsContentPage.PageListener {
                override fun onPageResume(contentDramaItem: ContentDramaItem?) {
                }

                // startPlayTime is set only after the drama item is known, inside the refresh
                // callback.
                override fun onPageEnter(contentDramaItem: ContentDramaItem?) {
                    refreshDramaItem(contentDramaItem) {
                        startPlayTime = SystemClock.elapsedRealtime()
                    }
                }

                override fun onPageLeave(contentDramaItem: ContentDramaItem?) {
                }

                override fun onPagePause(contentDramaItem: ContentDramaItem?) {
                }

            },
            object : GZKsContentPage.VideoListener {
                // Notifies the host when the cached episode equals the total, e.g. cached 30 of
                // total 30, i.e. the last episode finished.
                override fun onVideoPlayCompleted(contentDramaItem: ContentDramaItem?) {
                    dramaItem?.run {
                        if (cachedEpisodeCount == contentDramaItem?.detail?.total) {
                            dramaPlayCallBack?.onDramaItemUpdated(this)
                        }
                    }
                }

                // Cancels the pending task first, so it cannot fire while paused.
                override fun onVideoPlayPaused(contentDramaItem: ContentDramaItem?) {
                    viewDramaFinishRunnable?.run {
                        TaskScheduler.cancel(this)
                    }
                    if (currentViewFinishEpisode == null) {
                        return
                    }
                    // Example: 20000 remaining, played 8000 since startPlayTime, leaves 12000 for
                    // the next resume.
                    currentViewFinishEpisode = currentViewFinishEpisode!! -
                            (SystemClock.elapsedRealtime() - startPlayTime)
                }

                // Resets startPlayTime first so the next pause measures only this stretch of play.
                override fun onVideoPlayResume(contentDramaItem: ContentDramaItem?) {
                    startPlayTime = SystemClock.elapsedRealtime()
                    if (viewDramaFinishRunnable != null) {
                        if (currentViewFinishEpisode != null) {
                            // A negative remainder means the threshold was passed before the
                            // pause, so the task runs now and the continue-entrance report is
                            // skipped.
                            if (currentViewFinishEpisode!! < 0) {
                                viewDramaFinishRunnable?.run()
                                return
                            } else {
                                TaskScheduler.postDelayed(viewDramaFinishRunnable!!,
                                    currentViewFinishEpisode!!
                                )
                            }
                        }
                    }
                    // Reports the continue entrance once per fragment; the flag also gets set on
                    // any play start.
                    if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                        DramaTracker.reportPlayAction(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        callContinueEntrance = true
                    }
                }

                override fun onVideoPlayProgress(
                    contentDramaItem: ContentDramaItem?,
                    curProgress: Int,
                    duration: Int
                ) {
                }

                override fun onVideoPlayStart(contentDramaItem: ContentDramaItem?) {
                    refreshDramaItem(contentDramaItem) {
                        dramaItem?.run {
                            // The play action is reported only when a cached episode count already
                            // exists.
                            if (cachedEpisodeCount != null) {
                                cachedEpisodeCount!!.toInt()
                                DramaTracker.reportPlayAction(
                                    dramaItem,
                                    moduleName,
                                    moduleOrder,
                                    searchKeywords
                                )
                            }
                        }
                        DramaNotificationManagement.getInstance().observeVibrateSwitch()
                        // Cancels the previous episode's timer before a new one is armed below.
                        viewDramaFinishRunnable?.run {
                            TaskScheduler.cancel(this)
                        }
                        callContinueEntrance = true
                        dramaItem?.run {
                            continueEntrance = this@KSDramaPlayFragment.continueEntrance
                        }

                        dramaItem?.gzKsDrama?.run {
                            val gzKsDrama = this
                            detail?.run {
                                // Tells the host which episode is now playing.
                                dramaPlayCallBack?.onProgressChanged(episodeNo)
                                val requestCacheEpisodeCount = dramaItem?.cachedEpisodeCount
                                val detailEpisodeCount = episodeNo
                                // Loads the first ad type only for a new episode, e.g. cached 3
                                // and now 4 loads; replaying 4 skips it.
                                if (requestCacheEpisodeCount == null || requestCacheEpisodeCount != detailEpisodeCount) {
                                    DataCenter.getInstance().loadAd(
                                        dramaItem!!,
                                        id,
                                        episodeNo,
                                        1,
                                        title,
                                        "",
                                        2,
                                        {},
                                        {
                                            dramaPlayCallBack?.onPageChanged(gzKsDrama.detail!!.episodeNo)
                                        }
                                    )
                                }
                                // Records this episode so a replay of it skips the ad request
                                // above.
                                dramaItem?.cachedEpisodeCount = episodeNo
                                DramaTracker.reportEntry(
                                    this@KSDramaPlayFragment.dramaItem,
                                    moduleName,
                                    moduleOrder,
                                    searchKeywords
                                )
                                // The ratio arrives asynchronously; the delay is ratio times
                                // videoDuration, e.g. 0.8 × 60000 gives 48000.
                                DataCenter.getInstance()
                                    .getViewFinishEpisodeRatio { ratio: Double ->
                                        currentViewFinishEpisode = (ratio * gzKsDrama.videoDuration).toLong()
                                        // The delay counts from when the ratio arrives, so the
                                        // play mark is reset here.
                                        startPlayTime = SystemClock.elapsedRealtime()
                                        // Cancels any earlier task so only one is ever pending.
                                        viewDramaFinishRunnable?.run {
                                            TaskScheduler.cancel(this)
                                        }
                                        currentViewFinishEpisode?.run {
                                            // Reads gzKsDrama.detail when the task fires, not when
                                            // it is built.
                                            viewDramaFinishRunnable = Runnable {
                                                val contentDetail = gzKsDrama.detail!!
                                                DataCenter.getInstance().loadAd(
                                                    dramaItem!!,
                                                    contentDetail.id,
                                                    contentDetail.episodeNo,
                                                    2,
                                                    contentDetail.title,
                                                    "",
                                                    2,
                                                    {},
                                                    {}
                                                )
                                            }
                                            TaskScheduler.postDelayed(
                                                viewDramaFinishRunnable!!,
                                                this
                                            )
                                        }
                                    }
                            }
                        }
                    }
                }

            },
            object : GZKsContentPage.InteractListener {
                // Grants the reward at once for an unlocked episode; otherwise stores the callback
                // and asks the host to unlock.
                override fun showAdIfNeeded(
                    activity: Activity?,
                    contentDramaItem: ContentDramaItem?,
                    rewardCallback: GZKsContentPage.InteractListener.RewardCallback?
                ) {
                    contentDramaItem?.run {
                        refreshDramaItem(contentDramaItem) {
                            val locked =
                                dramaItem?.getEpisode(contentDramaItem.detail!!.episodeNo)?.locked
                            // A null lock state, such as an episode missing from the item, is
                            // treated as locked.
                            if (locked?.not() == true) {
                                rewardCallback?.onRewardArrived()
                                return@refreshDramaItem
                            }
                            this@KSDramaPlayFragment.rewardCallback = rewardCallback
                            dramaPlayCallBack?.onEpisodeUnlock(
                                DramaItem.Episode.create(
                                    contentDramaItem.detail!!.episodeNo,
                                    contentDramaItem.detail!!.showAd
                                )
                            )
                        }

                    }
                }

                // Defaults to showing an ad when the item or its detail is missing.
                override fun needShowAd(contentDramaItem: ContentDramaItem?): Boolean {
                    return contentDramaItem?.detail?.showAd ?: true
                }

            })

        // commitAllowingStateLoss lets the replace go through even after the host state was saved.
        loadTubeContentPage?.run {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The first call fetches the drama detail and calls onDone from the response; later calls
     * replace gzKsDrama, even with null, and call onDone at once. With no item yet and a null
     * contentItem, onDone never runs.
     */
    private fun refreshDramaItem(contentItem: ContentDramaItem?, onDone: () -> Unit) {
        if (dramaItem == null) {
            contentItem?.run {
                DataCenter.getInstance().requestDramaDetailKs(this) {
                    dramaItem = it
                    dramaPlayCallBack?.onDramaChanged(dramaItem!!)
                    onDone()
                }
            }
        } else {
            dramaItem!!.gzKsDrama = contentItem
            dramaPlayCallBack?.onDramaChanged(dramaItem!!)
            onDone()
        }
    }

    /**
     * Builds the callback used by dramaRewardArrived; its Double argument is ignored. It records
     * the episode, tells the host the page changed, then grants the reward.
     */
    private fun dramaRewardArrivedCallback(
        rewardCallback: GZKsContentPage.InteractListener.RewardCallback,
        fragment: KSDramaPlayFragment,
        gzKsDrama: ContentDramaItem
    ): (Double) -> Unit {
        return {
            fragment.dramaItem!!.cachedEpisodeCount = gzKsDrama.detail!!.episodeNo
            fragment.dramaPlayCallBack?.onPageChanged(gzKsDrama.detail!!.episodeNo)
            rewardCallback.onRewardArrived()
        }
    }

    /**
     * Does nothing when detached or when no reward is pending; otherwise reports the balance,
     * loads the first ad type for the current episode, and clears rewardCallback so the reward
     * cannot be granted twice.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo3?) {
        if (isDetached) {
            return
        }
        rewardCallback?.let {
            // Reports with the account when user info is present, otherwise with the drama item.
            if (userInfo != null) {
                DramaTracker.reportTicketBalance(
                    userInfo.account,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userInfo
                )
            } else {
                DramaTracker.reportTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            dramaItem?.gzKsDrama?.run {
                val gzKsDrama = this
                detail?.run {
                    // The episode is cached before the ad request, so a later play start of it
                    // skips the second first-type ad.
                    dramaItem!!.cachedEpisodeCount = episodeNo
                    DataCenter.getInstance().loadAd(
                        dramaItem!!,
                        id,
                        episodeNo,
                        1,
                        title,
                        "",
                        2,
                        this@KSDramaPlayFragment.dramaRewardArrivedCallback(
                            it,
                            this@KSDramaPlayFragment,
                            gzKsDrama
                        ),
                        {
                            dramaPlayCallBack?.onPageChanged(gzKsDrama.detail!!.episodeNo)
                        }
                    )
                }
            }
            rewardCallback = null
        }

    }

    /**
     * Forwards the failure to the pending callback without clearing it, so a later success can
     * still use it.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        rewardCallback?.onRewardFail(2)
    }

    /**
     * Pauses the provider's page and reports a basic tracking event.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().getKsContentProvider().pauseContentPage()
        DramaTracker.reportBasic(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Resumes the provider's page and reports a play action.
     */
    private fun resumeVideo() {
        ComponentManager.getInstance().getKsContentProvider().resumeContentPage()
        DramaTracker.reportPlayAction(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs before EventBus registration, so the tracking fields are set before any
        // status event arrives.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancels the watch timer so it cannot load an ad after the view is gone.
        viewDramaFinishRunnable?.run {
            TaskScheduler.cancel(this)
        }
        ComponentManager.getInstance().getKsContentProvider().destroyContentPage()
    }

    /**
     * Runs on the main thread and posts again through TaskScheduler; state 0 pauses, any other
     * value resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: VideoStatusEvent) {
        TaskScheduler.post {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }

    }

}
