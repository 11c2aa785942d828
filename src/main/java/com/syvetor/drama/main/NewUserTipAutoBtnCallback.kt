/*
 * Only when UserUtil.isCode1004 accepts the code does it call receiveAward(true) on the fragment's
 * presenter. The presenter is cast to DramaMainPresenter, which throws if it is another type.
 * Other codes do nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 用户行为:点击新手引导框
 */
class NewUserTipAutoBtnCallback(private val fragment: DramaMainFragment): (Int) -> Unit {
    override fun invoke(code: Int) {
        if (UserUtil.isCode1004(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            (fragment.presenter as DramaMainPresenter).receiveAward(true)
        }
    }
}
