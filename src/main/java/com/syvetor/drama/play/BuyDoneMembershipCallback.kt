/*
 * A true result sends the episode down the reward-arrived path with a null second argument. A
 * false result sends it down the failure path.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 会员购买完成后查询会员状态：是会员则解锁本集，否则保持锁定
 */
class BuyDoneMembershipCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isMember: Boolean) {
        if (isMember) {
            activity.dramaRewardArrived(unLockEpisode, null)
        } else {
            activity.dramaRewardArrivedFail(unLockEpisode)
        }
    }
}
