package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * Error callback used by `receiveAward`.
 *
 * Unless [quiet], tells the view that the award was not received.
 */
class ReceiveAwardErrorHandler(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : Function1<String, Unit> {

    override fun invoke(s: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            val view = presenter.newUserView
            view?.receiveAward(false, null)
        }
    }
}
