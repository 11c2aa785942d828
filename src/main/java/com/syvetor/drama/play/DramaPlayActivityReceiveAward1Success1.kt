/*
 * Called with the shown dialog, this asks UserUtil whether the new-user red pocket applies, then
 * runs an AwardFlowHandler with the ticket balance, returned group, dialog and activity, passing
 * hasAd.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.UserInfo3

class DramaPlayActivityReceiveAward1Success1(private val movieTicketBalanceBean: UserInfo3,
                                              private val activity: DramaPlayActivity
) : Function1<AnimationDialog3, Unit> {
    override fun invoke(dialog: AnimationDialog3) {
        UserUtil.needShowNewUserRedPocket { hasAd, group -> AwardFlowHandler(movieTicketBalanceBean, group, dialog, activity).invoke(hasAd) }
    }
}
