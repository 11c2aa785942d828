/*
 * Does nothing when no episode is given. Otherwise it fetches withdraw info from DataCenter, and a
 * MovieTicketDialogCallback receiving the bean, activity, episode and both positions decides what
 * shows next.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfo3

/**
 * 获得电影票弹窗关闭后：查当前可提现档位，再决定展示升级弹窗或余额动画
 */
internal class MovieTicketDialogRunnable(
    private val movieTicketBalanceBean: UserInfo3,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode?
) : (IntArray?, IntArray?) -> Unit {

    /**
     * This constructor takes the episode from the bean's accountInfo, so a null accountInfo makes
     * invoke do nothing.
     */
    constructor(activity: DramaPlayActivity, movieTicketBalanceBean: UserInfo3) :
            this(movieTicketBalanceBean, activity, movieTicketBalanceBean.accountInfo)

    override fun invoke(ivMoveTicketLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        val unLockEpisode = episode ?: return
        DataCenter.getInstance().fetchWithdrawInfo(
            MovieTicketDialogCallback(movieTicketBalanceBean, activity, unLockEpisode, ivMoveTicketLocation, ivRedPocketLocation)
        )
    }
}
