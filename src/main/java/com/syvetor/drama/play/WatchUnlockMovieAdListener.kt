/*
 * Listens to a rewarded ad from adLoader and passes its lifecycle on to the caller and the
 * presenter. When the ad loads, callback gets true and the ad is then shown in a way chosen by the
 * operate mode. When it fails, callback gets false and the view is told of a ticket error for this
 * index and episode. Once the ad shows, playback is paused and, in modes 4 and 5,
 * presenter.checkDramaUnlockedState is posted. The reward unlocks the episode through
 * presenter.applyUnlock.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.DebugNotifier
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TaskScheduler

/**
 * 激励广告监听器
 */
internal class WatchUnlockMovieAdListener(
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val index: Int,
    private val episode: DramaItem.Episode,
    private val adLoader: AdLoaderWrapper,
    private val item: DramaItem
) : AdListener5() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Success is reported before the mode is fetched, so callback runs whichever branch shows
        // the ad.
        callback.invoke(true)

        // The ad is shown only from inside this mode lambda.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                // In mode 5, isCode2001 on the current episode chooses between an inline tip and a
                // dialog tip.
                5 -> {
                    val currentEpisode = DataCenter.getInstance().getCurrentEpisode()
                    if (UserUtil.isCode2001(currentEpisode)) {
                        adLoader.showWithTip(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        adLoader.showDialogTip(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                4 -> {
                    val currentEpisode = DataCenter.getInstance().getCurrentEpisode()
                    // In mode 4, both outcomes of shouldShowAdForEpisode end in showWithTip.
                    if (presenter.shouldShowAdForEpisode(currentEpisode)) {
                        adLoader.showWithTip(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        adLoader.showWithTip(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
                else -> {
                    adLoader.showWithTip(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    override fun onAdFailed(errorMessage: String?) {
        super.onAdFailed(errorMessage)
        // Failure reaches callback before the view hears of the error.
        callback.invoke(false)
        presenter.view?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index, episode)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // Playback is paused first, whatever the mode turns out to be.
        presenter.pausePlayback()

        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                5 -> {
                    val currentEpisode = DataCenter.getInstance().getCurrentEpisode()
                    if (UserUtil.isCode2001(currentEpisode) && presenter.view != null) {
                        // The unlock check runs once at once and again 3000 ms later, only while a
                        // view exists.
                        TaskScheduler.postImmediate(presenter.checkDramaUnlockedState)
                        DebugNotifier.show(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        TaskScheduler.postDelayed(presenter.checkDramaUnlockedState, 3000L)
                    }
                }
                4 -> {
                    val currentEpisode = DataCenter.getInstance().getCurrentEpisode()
                    if (presenter.shouldShowAdForEpisode(currentEpisode) && presenter.view != null) {
                        TaskScheduler.postImmediate(presenter.checkDramaUnlockedState)
                        DebugNotifier.show(presenter.view?.activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        TaskScheduler.postDelayed(presenter.checkDramaUnlockedState, 3000L)
                    }
                }
            }
        }
    }

    override fun onAdRewarded() {
        super.onAdRewarded()
        // The unlock pairs the constructor's item and index with the episode's own episodeIndex.
        val episodeIndex = episode.episodeIndex
        presenter.applyUnlock(item, index, episodeIndex)
    }
}
