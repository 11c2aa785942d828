/*
 * When the dialog fires, either opens the withdraw web page or starts playback of firstDrama,
 * chosen by isCanWithdraw. Afterwards it always passes isWithdrawGuideTestGroup a callback that
 * reports a popup click when given true. Both array arguments are ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 弹窗回调：可提现时打开网页，否则进入播放页，随后查询测试分组后上报
 */
class StrongNetRedPocketDialogCallback2(private val isCanWithdraw : Boolean, private val firstDrama: DramaItem, private val fragment : DramaMainFragment, private val typeName: String): (IntArray?, IntArray?) -> Unit {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        if (isCanWithdraw){
            DramaCommonWebView.getInstance().openWithdraw(1, 1, firstDrama.gzDrama.id.toString())
        } else{
            // Playback starts only while the fragment has a context; if it is detached, this
            // branch does nothing, but the test group check below still runs.
            fragment.context?.let { mContext ->
                DramaPlayActivity.openDrama(firstDrama.gzDrama.id.toString(), typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", mContext)
            }
        }
        UserUtil.isWithdrawGuideTestGroup(StrongNetRedPocketClickCallback2(firstDrama))

    }
}
