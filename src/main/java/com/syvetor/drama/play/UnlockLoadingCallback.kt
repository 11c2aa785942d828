/*
 * Settles loading after an unlock ad request: hides it when hasAd is true, otherwise shows a
 * self-hiding message.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

internal class UnlockLoadingCallback(val activity: DramaPlayActivity): Function1<Boolean, Unit> {
    override fun invoke(hasAd: Boolean) {
        if (hasAd) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
