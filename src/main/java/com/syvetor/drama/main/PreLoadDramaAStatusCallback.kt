/*
 * Maps a data-center status to the next preload step. Status 1 loads the init config, and 4 loads
 * user info with PreLoadDramaAUserCallback. Status 5 schedules the tab-switch ad preload after
 * 3000 ms, but only for a user code that passes isCode2001. Any other status is ignored.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadExecutor

//预加载短剧小部件-获取"短剧"配置信息
class PreLoadDramaAStatusCallback(private val activity: Activity) : (Int) -> Unit {
    override
    fun invoke(status: Int) {
        when (status) {
            1 -> {
                DataCenter.instance.loadInitConfig(
                    PreLoadDramaAInitCallback(activity)
                )
            }

            4 -> {
                DataCenter.instance.loadUserInfo(
                    PreLoadDramaAUserCallback(activity)
                )
            }

            5 -> {
                val userCode = DataCenter.instance.getUserCode()
                if (UserUtil.instance.isCode2001(userCode)) {
                    MainThreadExecutor.postDelayed({
                        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            }
        }
    }

}
