package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfile

/**
 * 用户等级
 */
object UserLevelManager {
    // 用户默认（起始）等级
    const val DEFAULT_LEVEL = 1
}

// 该等级可参与的等级提现档位（类型3、首个条件为等级条件），没有则为 null
internal fun membershipLevelAllowedWithdrawal(userLevel: Int): UserProfile.WithdrawInfo? =
    DataCenter.getInstance().seriesList?.firstOrNull { info ->
        info.withdrawStatus == 0 && info.type == 3 &&
                info.withdrawConditions?.firstOrNull()?.let { it.conditionType == 4 && it.targetNum <= userLevel } == true
    }
