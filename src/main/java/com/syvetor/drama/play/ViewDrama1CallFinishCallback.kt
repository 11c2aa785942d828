/*
 * Continues an ad-based episode unlock once the ad finishes. A failed ad or a missing dramaItem
 * does nothing. Otherwise the new-user flag is cleared and the presenter unlocks the episode:
 * through viewDrama1 once ProgressLoader reports progress for the task, or through watchAdUnlock
 * right away when the loader has no access to the task.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.ProgressLoader

class ViewDrama1CallFinishCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episodeIndex: Int
) : Function2<Boolean, Int, Unit> {

    override fun invoke(adSuccess: Boolean, taskId: Int) {
        if (adSuccess) {
            dramaActivity.dramaItem?.let { item ->
                dramaActivity.run {
                    // The labelled reference picks the callback's field rather than any
                    // episodeIndex resolved through the activity inside run.
                    val episodeIndex = this@ViewDrama1CallFinishCallback.episodeIndex
                    if (ProgressLoader.getInstance().hasAccess(taskId)) {
                        // Clearing the flag and calling viewDrama1 wait until ProgressLoader
                        // invokes this callback with a progress value.
                        ProgressLoader.getInstance().setProgressCallback { progress ->
                            //不是第一次进去了
                            UserUtil.setNewUserFlag(false)
                            (presenter as DramaPlayPresenter).viewDrama1(item, episodeIndex, progress)

                        }
                    } else {
                        //不是第一次进去了
                        UserUtil.setNewUserFlag(false)
                        (presenter as DramaPlayPresenter)
                            .watchAdUnlock(item, episodeIndex)

                    }
                }
            }
        }

    }
}
