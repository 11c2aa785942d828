/*
 * Turns a true result into a main-service task that shows the red pocket dialog. The view is read
 * when that task runs, so a view gone by then makes it do nothing; false results and the Int are
 * ignored.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

/**
 * On success, shows the new-user red pocket dialog through the main service.
 */
class ShowRedPocketDialogHandler(
    private val presenter: DramaMainPresenter
) : Function2<Boolean, Int, Unit> {

    override fun invoke(dataCenterSuccess: Boolean, integer: Int) {
        if (dataCenterSuccess) {
            ComponentManager.getInstance()
                .getMainService().execute {
                    showDialog(presenter)
                }
        }
    }

    private fun showDialog(presenter: DramaMainPresenter) {
        presenter.newUserView?.showNewUserRedPocketDialog(true)
    }
}
