package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardResult
import unnamed.AwardToastEvent
import unnamed.DramaEventTracker
import unnamed.MainThreadExecutor

/**
 * Success callback used by `receiveAward`.
 *
 *   - clears the new-user flag
 *   - records the received redpacket price through the main service
 *   - if [quiet]: posts [AwardToastEvent] after 300 ms
 *   - else: tells the view that the award was received
 */
class ReceiveAwardSuccessHandler(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : Function1<AwardResult, Unit> {

    private fun recordRedpacket(result: AwardResult) {
        DramaEventTracker.trackRedpacketPrice(result.redpacketPrice)
    }

    private fun postAwardToast() {
        EventBus.getDefault().post(AwardToastEvent())
    }

    override fun invoke(result: AwardResult) {
        UserUtil.setNewUserFlag(false)
        ComponentManager.getInstance().getMainService().execute {
            recordRedpacket(result)
        }
        if (!quiet) {
            val view = presenter.newUserView
            view?.receiveAward(true, result)
        } else {
            MainThreadExecutor.postDelayed({
                postAwardToast()
            }, 300L)
        }
    }
}
