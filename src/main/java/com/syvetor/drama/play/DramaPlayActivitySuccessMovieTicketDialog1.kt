/*
 * Picks which success-ticket dialog the activity uses and hands it to callBack. For from == 5 it
 * decides at once from the DataCenter status code. Any other source first requests the sign result
 * and lets DramaPlayActivitySuccessMovieTicketDialog1_1 choose.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3

/**
 * 获取成功电影票后的弹窗
 *
 */
class DramaPlayActivitySuccessMovieTicketDialog1(private val activity: DramaPlayActivity,
                                                  private val callBack: (AnimationDialog3) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(from: Int) {
        if (from == 5) {
            val value = DataCenter.getInstance().getStatusCode()
            // With code 2001, dialog 3 always replaces any cached dialog; otherwise a cached
            // dialog is kept and dialog 3 only fills an empty slot.
            if (UserUtil.isCode2001(value)) {
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                callBack.invoke(activity.successMovieTicketDramaDialog!!)
            } else {
                if (activity.successMovieTicketDramaDialog == null) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                }
                callBack.invoke(activity.successMovieTicketDramaDialog!!)
            }
        } else {
            DataCenter
                .getInstance()
                .requestSignResult(DramaPlayActivitySuccessMovieTicketDialog1_1(activity,callBack))
        }
    }
}
