/*
 * Routes the result of the red-pocket check by the value in rewardTimes. Values that
 * ProgressLoader grants access for start ProgressLoader. Values matching the isCode5, isCode9,
 * isExtraCode, isCode6 or isCode8 checks load an ad, open CPOnSPage with the current hint and
 * schedule the tab-switch ad preload. Values matching isCode7 only schedule that preload, and any
 * other value does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.HintConfig
import unnamed.MainThreadExecutor
import unnamed.ProgressLoader
import unnamed.StringDecoder

/**
 * 预加载短剧小部件激励后掉原有借口
 */
class PreLoadDramaARewardCallback(private val activity: Activity) : (Boolean, Int) -> Unit {
    override
    fun invoke(isNeed: Boolean, rewardTimes: Int) {
        // Access is checked first, so a value that also matches a later check takes only this
        // branch. When isNeed is false, nothing happens here.
        if (ProgressLoader.instance.hasAccess(rewardTimes)) {
            if (isNeed) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ProgressLoader.instance.start(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (UserUtil.instance.isCode5(rewardTimes) || UserUtil.instance.isCode9(rewardTimes)
            || UserUtil.instance.isExtraCode(rewardTimes) || UserUtil.instance.isCode6(rewardTimes)
            || UserUtil.instance.isCode8(rewardTimes)
        ) {
            if (isNeed) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val loadMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + HintConfig.instance.hint
                ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                CPOnSPage.start(activity, HintConfig.instance.hint)
                // After the page is opened, the tab-switch preload waits 30000 ms; without the
                // page it waits 3000 ms.
                MainThreadExecutor.postDelayed({
                    TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                }, 30000)
            } else {
                MainThreadExecutor.postDelayed({
                    TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
                }, 3000)
            }
        } else if (UserUtil.instance.isCode7(rewardTimes)) {
            // This runs whatever isNeed is.
            MainThreadExecutor.postDelayed({
                TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
            }, 3000)

        }
    }
}
