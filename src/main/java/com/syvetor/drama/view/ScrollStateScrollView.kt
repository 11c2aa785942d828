/*
 * Turns scroll changes into start and stop events. The first change of a burst fires
 * onScrollStart, and every change pushes back a delayed check that fires onScrollStop.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A scroll view that tells when scrolling starts and when it has stopped (no scroll for a moment). */
class ScrollStateScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    interface ScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var listener: ScrollStateListener? = null
    private var scrolling = false
    private val stopCheck = Runnable {
        scrolling = false
        listener?.onScrollStop()
    }

    fun setOnScrollStateListener(listener: ScrollStateListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        // Re-posting on every change makes the stop fire 100 ms after the last change. Changes at
        // 0, 30 and 60 ms give a stop at 160 ms.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    override fun onDetachedFromWindow() {
        // Drops any pending check so the listener hears nothing after the view leaves the window.
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val STOP_DELAY_MS = 100L
    }
}
