/*
 * Scales ViewPager2 pages so the current page is full size and its neighbours shrink linearly to
 * 0.7 at one page away. Each side page is pinned at the edge nearest the centre, so shrinking
 * pages stay close to the current page. The vertical pivot is always the middle of the page.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {
    private val mMinScale = 0.7f
    private val mDefaultScale = 1.0f
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        // Pages more than one page away keep the 0.7 scale, which matches the value at ±1, so the
        // size does not jump.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.scaleX = mMinScale
            view.scaleY = mMinScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1) { // [-1,1]
            if (position < 0) {
                val scaleFactor =
                    mMinScale + (mDefaultScale - mMinScale) * (1 + position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth.toFloat()
            } else {
                val scaleFactor =
                    mMinScale + (mDefaultScale - mMinScale) * (1 - position)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = 0f
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.pivotX = 0f
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
