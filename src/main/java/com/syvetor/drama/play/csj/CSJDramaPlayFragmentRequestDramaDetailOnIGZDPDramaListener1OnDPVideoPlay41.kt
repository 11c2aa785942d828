/*
 * Handles play progress by replacing the single pending task that requests an ad for the current
 * episode. The task captures the watched time in seconds and passes it, with the episode and
 * fragment, to the income callback.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.TaskScheduler

class CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListener1OnDPVideoPlay41(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val index: Int,
) : Lambda<Unit>(1), Function1<Double, Unit> {

    override fun invoke(position: Double) {
        // Watched time minus cumulativeViewsMiss. For example, position 0.5, videoDuration 60 and
        // 2000 missed gives 30000 - 2000 = 28000, so currentVideoPlayTimeSec is 28.
        fragment.currentViewFinishEpisode =
            (position * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
        val currentVideoPlayTimeSec = fragment.currentViewFinishEpisode!! / 1000
        // Cancelling first keeps at most one pending task across repeated progress calls.
        fragment.viewDramaFinishRunnable?.let {
            TaskScheduler.cancel(it)
        }

        fragment.currentViewFinishEpisode?.let {

            fragment.viewDramaFinishRunnable = Runnable {
                // If gzDrama is null, the task does nothing.
                dramaItem.gzDrama?.let { item ->
                    DataCenter.lazyInstance.loadAd(dramaItem =dramaItem,
                        dramaId = item.id,
                        episodeIndex = index,
                        adTaskType = 2,
                        dramaTitle = item.title,
                        dramaType = item.type,
                        setupAdIncomeCoinDelay = 1,
                        onGotAdIncomeCoin = CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListener1OnDPVideoPlay411111(dramaItem, index, fragment, currentVideoPlayTimeSec),
                        onAdRequestFail = CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListener1OnDPVideoPlay4111112)
                }
            }
            fragment.viewDramaFinishRunnable?.let { runnable ->
                TaskScheduler.schedule(
                    runnable,
                    it
                )
            }
        }
    }

}
