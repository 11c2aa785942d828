/*
 * Handles a tap on an episode. It asks the fragment's callback to retry, reports the action and
 * posts VideoStatusEvent(1), then unlocks or dismisses depending on the episode.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.VideoStatusEvent

class CSJEpisodeClickListener(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
) : Lambda<Unit>(1), Function1<DramaItem.Episode?, Unit> {

    override fun invoke(item: DramaItem.Episode?) {
        (fragment.dramaPlayCallBack)?.onRetry()

        // The report and the event post happen on every tap, even when the episode is null.
        DramaTracker.reportAction(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        EventBus.getDefault().post(VideoStatusEvent(1))
        // In the allowed group the widget moves to the tapped episode first, even a locked one,
        // and only then does the unlock request or the dismiss follow.
        if (UserGroupTestManager.instance.isGroupKeyAllowed()) {
            item?.run {
                fragment.gzDPWidget?.setCurrentDramaIndex(episodeIndex)
                if (locked)
                    fragment.dramaPlayCallBack?.onUnlockRequested(this)
                else
                    fragment.dramaPlayCallBack?.onDialogDismissed()
            }
        } else {
            item?.run {
                // Outside the group, a locked episode only asks to be unlocked, and the index
                // changes only for an unlocked one.
                if (locked) {
                    fragment.dramaPlayCallBack?.onUnlockRequested(this)
                } else {
                    fragment.gzDPWidget?.setCurrentDramaIndex(episodeIndex)
                    fragment.dramaPlayCallBack?.onDialogDismissed()
                }
            }
        }

    }
}
