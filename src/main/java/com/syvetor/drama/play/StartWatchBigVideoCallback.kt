/*
 * Handles the result of the big video. A null amount posts a BigVideoEvent with type -1 and a
 * decoded message on the default EventBus. It then closes the red-packet dialog and resumes the
 * radar. Any other amount fills the success dialog, notifies the watch listener, pauses the radar
 * and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.BigVideoEvent
import unnamed.StringDecoder

class StartWatchBigVideoCallback(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) : (String?) -> Unit {
    override fun invoke(moreAward: String?) {

        // Only null takes this branch; an empty string still goes on to the success dialog.
        if (moreAward == null) {
            EventBus.getDefault().post(BigVideoEvent().apply {
                type = -1
                message = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            })
            showRadarRedPacketsDialogCloseFun()
            radarView.resumeRadar()
        } else {
            // The close and go actions are both built from the same cache, flag, close function
            // and amount.
            radarView.fanliSuccessDialog.apply {
                this.awardNumber = moreAward
                this.closeRunnable =
                    WatchCloseRunnable(
                        radarView,
                        validCache,
                        active,
                        showRadarRedPacketsDialogCloseFun,
                        moreAward
                    )
                this.goRunnable =
                    WatchGoRunnable(
                        radarView,
                        validCache,
                        active,
                        showRadarRedPacketsDialogCloseFun,
                        moreAward
                    )
            }
            // Only the cached value as a string and the active flag are reported; moreAward is not
            // passed to this listener.
            radarView.onWatchVideoCallback?.invoke(
                validCache.cacheValue.toString(),
                active
            )
            radarView.pauseRadar()
            radarView.fanliSuccessDialog.show()
        }
    }
}
