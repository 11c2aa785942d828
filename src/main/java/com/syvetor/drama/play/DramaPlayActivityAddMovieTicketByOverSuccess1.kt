/*
 * Handles the Boolean result of adding a movie ticket. On true, it sets up and shows the
 * over-drama dialog: closing it posts VideoStatusEvent(1), and opening it navigates to a route and
 * finishes the activity. On false with a non-zero ticket balance, it marks the balance bean and
 * shows the success dialog. That dialog's confirm passes to
 * DramaPlayActivityAddMovieTicketByOverSuccess2, and its cancel animates the balance and leaves
 * the player later.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

import unnamed.MainThreadExecutor
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaPlayActivityAddMovieTicketByOverSuccess1(private val activity: DramaPlayActivity, private val movieTicketBalanceBean: UserInfo3) : (Boolean) -> Unit {
    override fun invoke(showOverDrama: Boolean) {
        if (showOverDrama) {
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(VideoStatusEvent(1))
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
                // Finishing after navigation removes the player from the back stack behind the new
                // screen.
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // With a balance of exactly 0, nothing is shown and successDialogShown stays
            // untouched.
            if (movieTicketBalanceBean.currentMovieTicket == 0) {
                return
            }
            // The flag is set before the dialog is built, so it is already true while the dialog
            // is visible.
            movieTicketBalanceBean.successDialogShown = true
            activity.successMovieTicketDramaDialog {
                it.listener = movieTicketBalanceBean
                it.onConfirm = DramaPlayActivityAddMovieTicketByOverSuccess2(activity, movieTicketBalanceBean)
                it.onCancel = { diamondAnim, moneyAnim ->  // animate the balance, then leave the player a second later
                    activity.dramaBalanceView.playBalanceAnimation(activity.flAni, diamondAnim,
                        moneyAnim, movieTicketBalanceBean)
                    MainThreadExecutor.postDelayed({
                        // Runs 1000 ms after cancel, which gives the balance animation time to
                        // play before the activity finishes.
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .navigation()
                        activity.finish()
                    }, 1000L)
                }
                it.show()
            }
        }
    }
}
