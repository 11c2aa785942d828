/*
 * Runs as the sign-result callback. It picks a dialog only when the activity has none cached,
 * stores the pick on the activity, then passes it to callBack.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3

/**
 * 获取成功电影票后的弹窗
 *
 */
class DramaPlayActivitySuccessMovieTicketDialog1_1(private val activity: DramaPlayActivity,
                                                  private val callBack: (AnimationDialog3) -> Unit
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isSignToSuccess: Boolean,
                        from: Int) {
        // A dialog cached earlier is reused unchanged, whatever isSignToSuccess and from report.
        if (activity.successMovieTicketDramaDialog == null) {
            if (isSignToSuccess) {
                val value = DataCenter.getInstance().getStatusCode()
                // This check comes before the from test, so a successful sign matching isCode5,
                // isCode7, isCode9 or isExtraCode gets dialog 5 even when from is 2.
                if (UserUtil.isCode5(value) ||
                    UserUtil.isCode7(value) ||
                    UserUtil.isCode9(value) ||
                    UserUtil.isExtraCode(value)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack.invoke(activity.successMovieTicketDramaDialog!!)
                    return
                }else if (from == 2) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                    callBack.invoke(activity.successMovieTicketDramaDialog!!)
                    return
                }
            }
            // A failed sign, or a success matching neither case, falls back to dialog 1.
            activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
        }
        callBack.invoke(activity.successMovieTicketDramaDialog!!)
    }

}
