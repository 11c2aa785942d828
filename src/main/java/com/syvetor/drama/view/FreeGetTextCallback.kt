/*
 * Sets the free-get text of a NewUserTipView from a result code, choosing one of two decoded
 * strings by UserUtil's 1004 check.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 根据 UserUtil 的判断结果刷新提示文本
 */
class FreeGetTextCallback(private val tipView: NewUserTipView) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (UserUtil.isCode1004(code)) {
            // With ?. the text stays unchanged when getFreeGetTvOf returns null.
            NewUserTipView.getFreeGetTvOf(tipView)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            NewUserTipView.getFreeGetTvOf(tipView)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
