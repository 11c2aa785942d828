/*
 * Preloads a CPOnSPage ad under TextProvider's label when UserUtil.isPauseCode accepts the
 * incoming code, mirroring PreloadAOnPauseAction3, which runs the same check but preloads under
 * the subtitle.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil

import unnamed.TextProvider
import unnamed.StringDecoder

class PreloadUnLockShowKpaAction2(private val activity: Activity) :
    Function1<Int, Unit> {

    override fun invoke(onPauseFrom: Int) {
        if (UserUtil.isPauseCode(onPauseFrom)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val unlockFrom = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${TextProvider.getLabel()}"
            CPOnSPage.preload(
                activity,
                TextProvider.getLabel()
            )
        }
    }
}
