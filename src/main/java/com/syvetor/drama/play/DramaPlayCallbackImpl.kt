/*
 * Routes the play activity's playback and dialog callbacks to the activity's state, the shared
 * DataCenter and the EventBus. Progress callbacks toggle the lock-episode icon and write
 * onVideoStatus as 0 or 1, and onDramaEnd reads that flag to choose which VideoStatusEvent to post
 * and whether the presenter handles the video end. Unlock, page-change and drama-update callbacks
 * pass function objects to DataCenter, which calls them back. The end-of-drama dialog is wired so
 * that closing it posts code 1 and opening it navigates to a route and finishes the activity.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

class DramaPlayCallbackImpl(val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayCallback {

    override fun onDialogDismissed() {
        activity.pauseScanRedPacked()
    }

    /**
     * Sets the flag to 0 and shows the lock icon; onTimeChanged and onProgressChanged set it back
     * to 1, so the last of these callbacks before the end decides which branch onDramaEnd takes.
     */
    override fun onPlayProgress(time: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onPlayStateChanged(state: Int) = Unit

    override fun closeOnClick() {
        activity.onBackPressed()
    }


    /**
     * Code 1 is the counterpart of the code 0 posted when the end dialog is shown, so listeners
     * see the pair open and close.
     */
    private fun postDialogClosedEvent() {
        EventBus.getDefault().post(VideoStatusEvent(1))
    }

    fun showDramaOver(activity: DramaPlayActivity) {
        showDramaOverDialog(activity)

    }

    /**
     * 显示短剧结束弹窗
     */
    private fun showDramaOverDialog(activity: DramaPlayActivity) {
        EventBus.getDefault()
            .post(VideoStatusEvent(0))
        // Both runnables are assigned before show(), so the dialog already holds them when the
        // user taps close or open.
        activity.dramaOverDramaDialog.closeRunnable = Runnable {
            postDialogClosedEvent()
        }
        activity.dramaOverDramaDialog.openRunnable = Runnable {
            openRouteAndFinish(activity)
        }
        activity.dramaOverDramaDialog.show()
    }

    /**
     * The route is requested first and the activity finished afterwards, so navigation starts from
     * a live activity.
     */
    private fun openRouteAndFinish(activity: DramaPlayActivity) {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .navigation()
        activity.finish()
    }

    /**
     * The returned callback ignores both values DataCenter passes and always refreshes the user
     * info, handing the episode index on to the refresh handler.
     */
    private fun viewDrama1CallFinishAction(
        activity: DramaPlayActivity,
        episodeIndex: Int
    ): (Boolean, Int) -> Unit = { _, _ ->
        UserUtil.refreshUserInfo(userInfoRefreshedAction(activity, episodeIndex))
    }

    override fun onEpisodeUnlock(episode: DramaItem.Episode) {
        DataCenter.getInstance().checkMembership(showAdIfNeededAction(activity, episode))
    }

    override fun onRetry() {
        activity.resumeScanRedPacked()
    }

    override fun onDramaItemUpdated(newDramaItem: DramaItem) {
        DataCenter.getInstance().getUserMode(onDramaOverAction(newDramaItem, activity))
    }

    /**
     * The new page number is used as the episode index of the refresh that runs once DataCenter
     * reports the view as finished.
     */
    override fun onPageChanged(page: Int) {
        DataCenter.getInstance().requestViewDramaFinish(
            viewDrama1CallFinishAction(
                activity,
                page
            )
        )
    }

    override fun onDramaEnd() {
        // Example: after onTimeChanged set the flag to 1, the end posts code 0 and lets the
        // presenter handle it; after onPlayProgress set 0, only code 1 is posted. Any other value
        // does nothing.
        when (activity.onVideoStatus) {
            1 -> {
                EventBus.getDefault().post(
                    VideoStatusEvent(
                        0
                    )
                )
                activity.presenter.handleVideoEnd(activity)
            }

            0 -> {
                EventBus.getDefault().post(
                    VideoStatusEvent(
                        1
                    )
                )
            }
        }


    }

    override fun onUnlockRequested(episode: DramaItem.Episode) {
        DataCenter.getInstance().checkMembership(checkUseMovieTicketAction(activity, episode))
    }

    override fun onPlayFinished() {
        activity.resumeScanRedPacked()
    }

    override fun onTimeChanged(time: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onProgressChanged(progress: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1


        val userMode = DataCenter.getInstance().getUserProfile()
        // The safe-call chain gives null when the profile or its statistics are missing, and null
        // never equals 0, so the enter event is tracked only when a profile reports exactly zero
        // viewed episodes.
        if (userMode?.userStatisticalData?.totalViewEpisode == 0) {
            // 第一次观看短剧
            DramaEventTracker.trackDramaEnter(activity.dramaItem)
        }

    }

    /**
     * Later tracking calls read the drama from the activity, so they use this new item from now
     * on.
     */
    override fun onDramaChanged(newDramaInfo: DramaItem) {
        activity.dramaItem=newDramaInfo
    }
}
