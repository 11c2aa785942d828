/*
 * When newUserView is null, invoking does nothing. Otherwise the loading view is dismissed and the
 * dialog opens with true.
 */
package com.syvetor.drama.main

/** The new-user ad did not come in time: the second loading view goes and the red pocket dialog opens. */
class LoadingInnerScreenTimeoutCallback(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.newUserView?.dismissNewUserRedPocketLoadingView2()
        presenter.newUserView?.showNewUserRedPocketDialog(true)
    }
}
