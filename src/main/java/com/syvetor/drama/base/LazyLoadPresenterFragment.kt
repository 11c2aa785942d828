/*
 * The flag is set before lazyFetchData runs and lives as long as the fragment instance, so later
 * resumes skip the fetch, while a re-created fragment fetches again.
 */
package com.syvetor.drama.base

import unnamed.Presenter

/** A presenter fragment that fetches its data once, the first time it is shown. */
abstract class LazyLoadPresenterFragment<P : Presenter> : BasePresenterFragment<P>() {

    private var dataFetched = false

    protected abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
    }
}
