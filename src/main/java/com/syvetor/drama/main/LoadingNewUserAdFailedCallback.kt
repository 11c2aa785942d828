/*
 * The dialog call is skipped when newUserView is null. The compare-ad attempt is still posted
 * through MainThreadExecutor 200 ms later either way.
 */
package com.syvetor.drama.main

import unnamed.MainThreadExecutor

/** The new-user ad has closed: the red pocket dialog opens, then the compared ad may show. */
class LoadingNewUserAdFailedCallback(private val presenter: DramaMainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.newUserView?.showNewUserRedPocketDialog(true)
        MainThreadExecutor.postDelayed({ presenter.tryShowCompareAd() }, 200)
    }
}
