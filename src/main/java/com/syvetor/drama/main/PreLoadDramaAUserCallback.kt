/*
 * Chooses the follow-up once user info loads: userLevel 2 runs the red-pocket check with
 * PreLoadDramaARewardCallback. Any other level runs the new-user check with
 * PreLoadDramaAFallbackCallback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

/**
 * 预加载短剧小部件-用户属性信息
 */
class PreLoadDramaAUserCallback(private val activity: Activity) : (Boolean, Int) -> Unit {
    override
    fun invoke(initSuccess: Boolean, userLevel: Int) {
        if (userLevel == 2) {
            UserUtil.instance.needShowNewUserRedPocket(
                PreLoadDramaARewardCallback(
                    activity,
                )
            )
        } else {
            UserUtil.instance.isNewUser(
                PreLoadDramaAFallbackCallback(
                    activity
                )
            )
        }

    }

}
