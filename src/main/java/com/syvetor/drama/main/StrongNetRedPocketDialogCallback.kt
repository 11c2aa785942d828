/*
 * Ignores both array arguments and passes UserUtil.isWithdrawGuideTestGroup a callback that
 * reports a popup click for firstDrama when given true.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

/**
 * 弹窗回调：查询测试分组后上报
 */
class StrongNetRedPocketDialogCallback(private val firstDrama: DramaItem): (IntArray?, IntArray?) -> Unit {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        UserUtil.isWithdrawGuideTestGroup(StrongNetRedPocketClickCallback1(firstDrama))

    }
}
