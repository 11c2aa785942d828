/*
 * Fixes the setup order in onCreate: the presenter is made first, then the status bar is styled,
 * then the layout is set and initView runs, so initView and the status bar hooks can already use
 * presenter. onResume and onPause reach the presenter after the superclass. onDestroy tells the
 * presenter before the superclass tears the activity down.
 */
package com.syvetor.drama.base

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.activity.BaseTitleBarActivity
import unnamed.Presenter
import unnamed.TitleBarOptions

/**
 * An activity with a presenter made by [newBasePresenter]: [initBeforeContentView], then the layout
 * [layoutResID], then [initView]; the presenter is told when the activity pauses, resumes and goes.
 */
abstract class BasePresenterActivity<P : Presenter> : BaseTitleBarActivity() {

    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    abstract fun layoutResID(): Int

    abstract fun initView()

    open fun titleBarOptions(): TitleBarOptions? = null

    open fun isNeedTranslateBar(): Boolean = true

    open fun statusBarMColor(): Int = android.R.color.transparent

    /**
     * Both hooks return color resource ids, which are resolved with ContextCompat.getColor.
     */
    open fun statusBarColor(): Int = statusBarMColor()

    open fun initBeforeContentView() {
        // A transparent status bar is the default; statusBarColor is applied only when a subclass
        // returns false here.
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColor()))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = newBasePresenter()
        initBeforeContentView()
        setContentView(layoutResID())
        initView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
