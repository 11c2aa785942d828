/*
 * Receives the outcome of the new-user red pocket request started by NewUserRedPocketFlowCallback.
 * Both branches first hide the loading view and end with two ACompareLoadCenter loads for the
 * activity. Success reports onRedPocketSuccess. Failure also shows the red pocket dialog and calls
 * onRedPocketFailed with true, the same steps NewUserRedPocketFallbackCallback takes apart from
 * its app-start event.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder
import unnamed.TextProvider

/**
 * 新用户红包结果回调
 * 
 * @param presenter DramaMainPresenter实例
 * @param activity 当前Activity
 */
class NewUserRedPocketResultCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // Success never reopens the dialog; only the failure branch calls
        // showNewUserRedPocketDialog.
        if (success) {
            presenter.newUserView?.dismissNewUserRedPocketLoadingView()
            presenter.onRedPocketSuccess(activity, TextProvider.getHint())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()
            )
            // The two loads run in order against the same activity, and each is passed the result
            // of its own StringDecoder.decode call.
            ACompareLoadCenter.getInstance()
                .load(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                ), activity)
            ACompareLoadCenter.getInstance()
                .load(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                ), activity)
        } else {
            // If newUserView is null here, both view calls are skipped but onRedPocketFailed still
            // runs.
            presenter.newUserView?.dismissNewUserRedPocketLoadingView()
            presenter.newUserView?.showNewUserRedPocketDialog(true)
            presenter.onRedPocketFailed(activity, TextProvider.getHint(), true)
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()
            )
            StringDecoder.decode(byteArrayOf(),
                byteArrayOf()
            )
            ACompareLoadCenter.getInstance()
                .load(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                ), activity)
            ACompareLoadCenter.getInstance()
                .load(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                ), activity)
        }
    }
}
