package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class CloseOrGoCallback(
    private val fragment: DramaMainFragment
) : (Int) -> Unit {
    /**
     * Shows the guide or the new user tip, depending on the given code.
     */
    override fun invoke(p1: Int) {
        if (UserUtil.instance.isCode8(p1)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
