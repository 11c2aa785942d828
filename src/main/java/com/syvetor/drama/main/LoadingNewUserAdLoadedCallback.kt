/*
 * When isShow is true the ad appeared, so only the loading view is dismissed. When false, the
 * dialog also opens. A null newUserView skips both.
 */
package com.syvetor.drama.main

/** The new-user ad has loaded (shown or not): the second loading view goes; unshown, the red pocket dialog opens. */
class LoadingNewUserAdLoadedCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isShow: Boolean) {
        presenter.newUserView?.dismissNewUserRedPocketLoadingView2()
        if (!isShow) {
            presenter.newUserView?.showNewUserRedPocketDialog(true)
        }
    }
}
