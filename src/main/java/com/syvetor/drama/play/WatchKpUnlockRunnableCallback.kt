/*
 * Runs after a fast ad config fetch but ignores the config, branching only on the flag in the
 * shared `BooleanRef`. Both branches first turn any pending track-50 record into one track-51
 * report and clear it. A true flag then starts the video unlock; a false one hands off to
 * `UnlockDramaGuideTest5Lambda.invokeWatchKpUnlock` with the stored `kpEcpm`.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.UserProfile
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class WatchKpUnlockRunnableCallback constructor(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfig: UserProfile.FastAdConfig?) {
        // The flag must already have been set, for example by `UnLockDramaGuideTestCallback`,
        // before this runs; otherwise the ref's current value decides the branch.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaTracker.Track51Data(it).apply {
                    subInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaTracker.reportTrack51(track51Data)
                // Nulling the record here means the report is sent at most once per pending
                // record.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            watchVideoUnlock(activity, unLockEpisode)
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = DramaTracker.Track51Data(it).apply {
                    subInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                DramaTracker.reportTrack51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // `kpEcpm` is used only on this path.
            UnlockDramaGuideTest5Lambda.invokeWatchKpUnlock(activity, kpEcpm, unLockEpisode)
        }
    }
}
