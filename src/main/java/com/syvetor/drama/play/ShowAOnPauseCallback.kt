/*
 * Asks the presenter to show its pause ad when UserUtil.isCode2001 accepts the episode index.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.util.UserUtil

/**
 * 暂停事件回调 - 显示暂停广告
 */
internal class ShowAOnPauseCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity?
) : Function1<Int, Unit> {

    override fun invoke(episodeIndex: Int) {
        if (UserUtil.isCode2001(episodeIndex)) {
            // Nothing happens without an activity.
            activity?.let { presenter.showAOnPause(it) }
        }
    }
}
