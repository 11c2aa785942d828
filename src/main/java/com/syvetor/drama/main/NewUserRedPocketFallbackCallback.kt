/*
 * Handles the fallback path of the new-user red pocket flow: it logs an app-start event, swaps the
 * loading view for the red pocket dialog, reports a failure to the presenter, then issues two
 * ACompareLoadCenter loads for the activity. NewUserRedPocketFlowCallback registers it through
 * setRedPocketFallback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.TextProvider

/**
 * 新用户红包兜底回调
 * 
 * @param presenter DramaMainPresenter实例
 * @param activity 当前Activity
 */
class NewUserRedPocketFallbackCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function0<Unit> {
    override fun invoke() {
        DramaEventTracker.trackAppStart()
        // newUserView may be null; then only the two view calls are skipped, and the presenter
        // call and loads still run.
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
