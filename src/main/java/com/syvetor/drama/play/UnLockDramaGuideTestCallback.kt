/*
 * Decides which unlock dialog to show once the fast ad config arrives, and stores the
 * `checkWatchVideo` result in the shared `BooleanRef` so later readers of that ref see it. Group
 * code 4 uses `unlockDramaDialog3`, and every other group uses `unlockDramaDialog2`; `show2` is
 * used when a video is forced and `show` when it isn't.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.UserProfile
import unnamed.DramaItem
import unnamed.StringDecoder

class UnLockDramaGuideTestCallback constructor(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfig: UserProfile.FastAdConfig?) {
        val group = DataCenter.getInstance().userGroup
        // The property is a `Ref.BooleanRef`, which has no `invoke`, so this resolves to the
        // top-level `checkWatchVideo` function.
        if (checkWatchVideo(fastAdConfig)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkWatchVideo.element = true
            if (UserUtil.isCode4(group)) {
                activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
            }
        } else {
            checkWatchVideo.element = false
            if (UserUtil.isCode4(group)) {
                activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
            } else {
                activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
            }
        }
    }
}
