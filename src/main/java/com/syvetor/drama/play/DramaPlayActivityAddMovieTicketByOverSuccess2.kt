/*
 * Plays the balance animation in the activity's flAni layer, starting from the two dialog
 * positions and using the ticket balance data. It then posts VideoStatusEvent(1) on the default
 * EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.VideoStatusEvent
import unnamed.UserInfo3

/**
 * 剧集看完加票成功弹窗确认：余额动画后继续播放
 */
class DramaPlayActivityAddMovieTicketByOverSuccess2(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo3
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(diamondAnim: IntArray?, moneyAnim: IntArray?) {
        activity.dramaBalanceView.playBalanceAnimation(activity.flAni, diamondAnim, moneyAnim, movieTicketBalanceBean)
        EventBus.getDefault().post(VideoStatusEvent(1))
    }
}
