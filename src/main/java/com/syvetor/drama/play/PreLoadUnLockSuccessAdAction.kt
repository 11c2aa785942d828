/*
 * Runs after an ad load reports its outcome; on success it preloads a CPOnSPage ad under
 * TextProvider's label and, unless the user type is excluded, limited or blocked, also starts an
 * ACompareLoadCenter load for the same activity.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.TextProvider
import unnamed.StringDecoder

/**
 * 广告加载成功后调用预加载
 */
class PreLoadUnLockSuccessAdAction(private val activity: Activity) :
    Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        // A false result does nothing at all.
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val unlockFrom = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${TextProvider.getLabel()}"
            CPOnSPage.preload(
                activity,
                TextProvider.getLabel()
            )
            // The user type is read once from DataCenter and tested against all three UserUtil
            // checks; any match skips the second load.
            if (!DataCenter.getInstance().getUserType().run { UserUtil.isExcludedCode(this) || UserUtil.isLimitedCode(this) || UserUtil.isBlockedCode(this) }) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance()
                    .load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
