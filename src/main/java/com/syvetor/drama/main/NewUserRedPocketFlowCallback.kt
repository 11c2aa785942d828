/*
 * Starts the new-user red pocket request, but only for new users and only inside
 * IMainService.runWhenReady. It shows the loading view, stamps the request time on the presenter,
 * and starts the request with a result callback and a timeout callback. It then registers the
 * fallback callback, and all of these share the same presenter and activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import unnamed.StringDecoder

/**
 * 新用户红包流程回调
 * 
 * @param presenter DramaMainPresenter实例
 * @param activity 当前Activity
 */
class NewUserRedPocketFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isNewUser: Boolean, indexId: Int) {
        // indexId is never read, and a false isNewUser does nothing at all.
        if (isNewUser) {
            val mainService: IMainService = ComponentManager.getInstance()
                .getMainService()
            mainService.runWhenReady {
                presenter.newUserView?.showNewUserRedPocketLoadingView() // 展示新人红包loading
                presenter.redPocketRequestTime = System.currentTimeMillis()
                presenter.requestNewUserRedPocket(
                    activity,
                    StringDecoder.decode(byteArrayOf(),
                        byteArrayOf()
                    ),
                    NewUserRedPocketResultCallback(presenter, activity),
                    NewUserRedPocketTimeoutCallback(presenter)
                )
                presenter.setRedPocketFallback(NewUserRedPocketFallbackCallback(presenter, activity))
            }
        }
    }
}
