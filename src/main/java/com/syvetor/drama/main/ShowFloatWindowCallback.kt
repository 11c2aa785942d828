/*
 * Shows the presenter's float window unless isNeed is true and rewardTimes equals 2. In that one
 * case nothing is shown, and nothing is shown either when presenter.newUserView is null.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * 显示浮窗
 */
class ShowFloatWindowCallback(val presenter: DramaMainPresenter) : (Boolean, Int) -> Unit {
    override fun invoke(isNeed: Boolean, rewardTimes: Int) {
        if (isNeed && rewardTimes == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else {
            presenter.newUserView?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
