/*
 * Picks the dialog that follows an award claim from the returned code and the success flag,
 * passing receiveAwardBean on even when it is null.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.AwardResult
import unnamed.StringDecoder

/**
 * 领取奖励回调，按返回码决定后续弹窗
 */
class ReceiveAwardCallback(private val success: Boolean, private val fragment: DramaMainFragment, private val receiveAwardBean: AwardResult?): (Int) -> Unit {

    override fun invoke(code: Int) {
        // Codes accepted by isCode1001, 1002, 1003 or 1005 lead to the double-it dialog on
        // success, or to the new-user tip otherwise.
        if (UserUtil.isCode1001(code) || UserUtil.isCode1002(code) || UserUtil.isCode1003(code) || UserUtil.isCode1005(code)) {
            if (success) {
                fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
            } else {
                fragment.showNewUserTip(true)
            }
        } else if (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code)) {
            // This is reached only for codes outside the first group that pass isCode5, isCode6 or
            // isCode8. On success it shows the red pocket dialog with true.
            if (success) {
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
            } else {
                fragment.showNewUserTip(true)
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Any other code runs pageChangeForFloatWindow first and then shows the red pocket
            // dialog with false, whatever the success flag.
            fragment.pageChangeForFloatWindow()
            fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
        }
    }
}
