/*
 * Runs when the red pocket request times out: it shows the red pocket dialog, then calls
 * afterRedPocketDialogShown 200 ms later through TaskScheduler.
 */
package com.syvetor.drama.main

import unnamed.TaskScheduler

/**
 * 新用户红包超时回调
 * 
 * @param presenter DramaMainPresenter实例
 */
class NewUserRedPocketTimeoutCallback(
    private val presenter: DramaMainPresenter
) : Function0<Unit> {
    override fun invoke() {
        presenter.newUserView?.showNewUserRedPocketDialog(true)
        // 弹窗展示200ms后再继续
        TaskScheduler.runDelayed(Runnable {
            presenter.afterRedPocketDialogShown()
        }, 200L)
    }
}
