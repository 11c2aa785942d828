/*
 * The presenter is made in onCreate, before any view exists, and gets resume and pause after the
 * superclass handles them.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.Presenter

/** A layout fragment with a presenter made by [newBasePresenter], told when the fragment pauses and resumes. */
abstract class BasePresenterFragment<P : Presenter> : LayoutBaseFragment() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }
}
