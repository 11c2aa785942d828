/*
 * Uses the same gate as PreloadAOnPauseAction2, the presenter's matchesPreloadCode on the incoming
 * code, but the CPOnSPage preload it starts uses TextProvider's label instead of its subtitle.
 */
package com.syvetor.drama.play

import android.app.Activity

import com.syvetor.drama.a.style.CPOnSPage

import unnamed.TextProvider
import unnamed.StringDecoder

class PreloadUnLockShowKpaAction1 (
    private val presenter: DramaPlayPresenter,
    private val activity: Activity) : Function1<Int, Unit> {

    override fun invoke(onPauseFrom: Int) {
        if (presenter.matchesPreloadCode(onPauseFrom)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val unlockFrom = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${TextProvider.getLabel()}"
            CPOnSPage.preload(
                activity,
                TextProvider.getLabel()
            )
        }
    }
}
