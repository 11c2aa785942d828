/*
 * Sets up the new-user red pocket success dialog on the given fragment with close and go
 * callbacks, then shows it once the main service's runOnReady block runs. The close callback gets
 * only the item, while the go callback also gets the withdraw flag, the fragment and the string
 * argument. After showing, an award toast event is posted on the EventBus 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardToastEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

class StrongNetEarnSuccessAction(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : (DramaItem, String) -> Unit {
    /**
     * 强网赚成功 - 新人红包
     */
    override fun invoke(itemData: DramaItem, str2: String) {
        fragment.newUserRedPocketSuccessDialog.setOnCloseClick(
            StrongNetRedPocketDialogCallback(itemData)
        )
        fragment.newUserRedPocketSuccessDialog.setOnGoClick(
            StrongNetRedPocketDialogCallback2(isCanWithdraw, itemData, fragment, str2)
        )
        val service: IMainService = ComponentManager.instance.getInstance().getMainService()
        service.runOnReady {
            UserUtil.instance.isWithdrawGuideTestGroup { showGuide ->
                if (showGuide) {
                    DramaEventTracker.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        itemData
                    )
                }
            }
            // The dialog is shown whatever the group check returns; only the popup-show tracking
            // above depends on that result.
            fragment.newUserRedPocketSuccessDialog.show()
            MainThreadExecutor.postDelayed({
                EventBus.getDefault().post(AwardToastEvent())
            }, 300)
        }
    }
}
