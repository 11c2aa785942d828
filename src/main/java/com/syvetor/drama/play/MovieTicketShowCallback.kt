/*
 * A close and a failure both reschedule the activity's upgrade-dialog runnable on TaskScheduler.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import unnamed.TaskScheduler

/**
 * 开屏式广告结束（关闭或失败）后展示升级弹窗
 */
internal class MovieTicketShowCallback(
    private val activity: DramaPlayActivity
) : CPOnSPage.DramaListenerAdapter() {
    override fun onAdClosed() {
        super.onAdClosed()
        showUpLevel()
    }

    override fun onAdFailed(info: String?) {
        super.onAdFailed(info)
        showUpLevel()
    }

    private fun showUpLevel() {
        // Removing before posting keeps at most one pending run. A close followed by a failure
        // shows the dialog once, 800 ms after the later call.
        TaskScheduler.remove(activity.upLevelDramaDialogRunnable)
        TaskScheduler.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
    }
}
