/*
 * Settles the loading indicator after a default ad load, then forwards the loader, or null, to
 * readyCallback in both branches.
 */
package com.syvetor.drama.play

import unnamed.AdLoaderWrapper
import unnamed.StringDecoder

internal class RadarAdLoadCallback(val activity: DramaPlayActivity,
    val readyCallback: Function1<AdLoaderWrapper?, Unit>
): Function1<AdLoaderWrapper?, Unit> {
    override fun invoke(adLoader: AdLoaderWrapper?) {
        if (adLoader == null) {
            // With no loader, a self-hiding message is shown instead of hiding the spinner.
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            readyCallback(null)
        } else {
            activity.hideLoading()
            readyCallback(adLoader)
        }
    }
}
