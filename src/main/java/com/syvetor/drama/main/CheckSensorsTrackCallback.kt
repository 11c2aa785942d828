/*
 * Records a withdrawal page open through WithdrawalTracker when the message equals
 * DramaRouterPath.withdrawPath(); all other messages are ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.WithdrawalTracker

object CheckSensorsTrackCallback: (String) -> Unit {
    override fun invoke(msg: String) {
        if (msg == DramaRouterPath.withdrawPath()) {
            WithdrawalTracker.trackOpen()
        }
    }
}
