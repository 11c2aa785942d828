/*
 * Routes a result code: a code accepted by UserUtil.isCode8 leads to checkShowGuide, and any other
 * code shows the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

/**
 * 根据返回码展示引导或新手提示
 */
class NewUserRedPocketCallback(private val fragment: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (UserUtil.isCode8(code)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
