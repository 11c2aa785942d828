/*
 * A failed init stops the chain silently. On success, the user-info request gets a
 * PreLoadDramaAUserCallback bound to the same activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

/**
 * 预加载短剧小部件-初始化配置: once the start-up config is there, the user's attributes are asked for next.
 */
class PreLoadDramaAInitCallback(private val activity: Activity) : (Boolean) -> Unit {
    override
    fun invoke(initSuccess: Boolean) {
        if (initSuccess) {
            DataCenter.instance.loadUserInfo(PreLoadDramaAUserCallback(activity))
        }
    }
}
