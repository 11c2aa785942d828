/*
 * A ScrollView that acts as nested-scroll parent for the drama list container, so a header above
 * the list scrolls away before the list scrolls. When a child scrolls toward its end, this view
 * scrolls itself first, and once it can move no further it pins the tab. When the child is at its
 * top and a downward scroll is left over, this view takes it back and unpins the tab. onMeasure
 * makes the list container exactly as tall as this view. Touch interception only takes vertical
 * drags that start above the list. The list container and tab are looked up in onFinishInflate,
 * and most logic is skipped while they are null.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max
import unnamed.DimenUtil
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var mDownX = 0
    private var mDownY = 0
    /**
     * Ensures the intercept decision is made once per gesture, on its first MOVE; DOWN and UP
     * reset it.
     */
    private var isInSameEvent = false
    /**
     * Reused buffer for getLocationInWindow, so no array is allocated per call.
     */
    private val tabOutLocation = IntArray(2)
    private var mTopMargin: Int = DimenUtil.getDimen(R.dimen.gz_dp_88)
    private var scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isTabOnTheTop: Boolean = false

    private var dramaTotalListLl : View ? = null
    private var dramaTabLayout : TabLayout ? = null
    private var dramaTabLayoutHeight : Int = 0

    // 嵌套滚动的实现支持

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If the layout lacks these ids the fields stay null, and nested pre-scroll and
        // interception then do nothing.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun isScrollDown(dy: Int): Boolean {
        if (dy < 0) {
            return true
        }
        return false
    }

    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }

    private fun viewCanScrollDown(target: View): Boolean {
        return target.canScrollVertically(-1)
    }


    /**
     * Accepts every nested scroll on any axis, so each pre-scroll and scroll below reaches this
     * view.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        if (dramaTotalListLl == null) {
            return
        }
        if (isScrollUp(dy)) {
            // Example: with dy 30 and 10 px of own scroll left, this view consumes 10 and the
            // child gets 20; at 0 consumed this view is at its end, so the tab counts as pinned.
            val consumedY = onNestedScrollInternal(dy, consumed)

            // 自身已无法继续滚动
            if (consumedY <= 0) {
                // 更改标签 tab 状态
                setTabOnTheTop(true)
            }
        }
    }

    private fun onNestedScrollInternal(
        dy: Int, consumed: IntArray?
    ): Int {
        val oldScrollY = scrollY
        // ScrollView clamps the scroll to its range, so the before/after difference is what was
        // really consumed, not the requested dy.
        scrollBy(0, dy)
        val selfConsumedY = scrollY - oldScrollY
        consumed?.let {
            // Added rather than assigned, so consumption already recorded by the caller is kept.
            it[1] += selfConsumedY
        }
        return selfConsumedY
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (ev == null) {
            return false
        }

        var result = false
        val x = ev.x.toInt()
        val y = ev.y.toInt()

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = y
                mDownX = x
                isInSameEvent = false
                // Lets ScrollView record its own down state for drags it may handle later; its
                // return value is ignored, so DOWN is never intercepted.
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isInSameEvent) {

                    val disY = y - mDownY
                    val disX = x - mDownX

                    // 竖直方向移动为主时才判断是否拦截
                    if (abs(disY) > abs(disX)) {
                        val dramaTotalListLl = dramaTotalListLl
                        if (dramaTotalListLl != null) {

                            // Converts the touch from view to content coordinates: with scrollY
                            // 100 and y 250 the point is at 350.
                            val topMargin : Int = scrollY + y

                            val experimentValues =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaTotalListLl.top

                            // A touch above the list top, for example 350 against a top of 400,
                            // lands in the header, so this view takes the drag; touches on the
                            // list go to the child.
                            if (topMargin < dramaTotalListLl.top) {
                                result = true
                            }
                        }
                    }
                    isInSameEvent = true
                }
            }

            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        dramaTotalListLl?.let {
            val layoutParams = it.layoutParams
            // The guard matters because assigning layoutParams requests another layout, which
            // would repeat on every measure pass without it.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                it.layoutParams = layoutParams
                val heightInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // A negative leftover means the child could not use all of a downward scroll; this view
        // takes it only once the child is at its top.
        if (isScrollDown(dyUnconsumed)) {
            if (!viewCanScrollDown(target)) {
                // 内部处理掉的
                onNestedScrollInternal(dyUnconsumed, consumed)
                // tab 不再置顶
                setTabOnTheTop(false)
            }
        }
    }

    /**
     * 获取 tab 距离 window 还可以滚动的距离
     */
    private fun getTabCanScrollY() : Int {
        // Example: if mTopMargin resolves to 200 px and the list top is at 350 px in the window,
        // 150 px remain; at 150 px or above the result clamps to 0.
        var tabCanScroll = getTabTopToWindow() - mTopMargin
        return max(tabCanScroll, 0) // 要滚动的
    }

    private fun getTabTopToWindow(): Int {
        val dramaTotalListLl = dramaTotalListLl ?: return 0
        dramaTotalListLl.getLocationInWindow(tabOutLocation)

        val locationInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
        return tabOutLocation[1]
    }

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl?.run {
            getTabTopToWindow() <= mTopMargin
        } ?: false
    }

    private fun setTabOnTheTop(newTabOnTheTop: Boolean) {
        // Acts only on a change, so repeated calls during one scroll do not reset the background
        // each frame.
        if (isTabOnTheTop != newTabOnTheTop) {
            isTabOnTheTop = newTabOnTheTop
            val tabStateInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop

            if (newTabOnTheTop) {
                dramaTabLayout?.run {
                    setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                dramaTabLayout?.run {
                    background = null
                }
            }
        }
    }

    /**
     * Returning false leaves both flings entirely to the child.
     */
    override fun onNestedFling(
        target: View, velocityX: Float, velocityY: Float, consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * The NestedScrollingParent3 overload with a consumed array holds the scroll handling; this
     * older form does nothing.
     */
    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        // Lets the helper clear the axes it recorded in onNestedScrollAccepted.
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

}
