/*
 * Passes the check result straight to showNewUserTip, whether true or false. Nothing happens while
 * newUserView is null.
 */
package com.syvetor.drama.main

/** For a user of code 7: shows the new-user tip when the user is new. */
class NewUserCheckCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        presenter.newUserView?.showNewUserTip(isNewUser)
    }
}
