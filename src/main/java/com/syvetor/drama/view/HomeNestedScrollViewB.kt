/*
 * A ScrollView that acts as nested-scrolling parent to a list held in the container found by id
 * drama_total_list_ll. When a child is dragged toward its end, this view scrolls itself first and
 * passes on only what it could not take. When it can take nothing more, it gives the tab row a
 * pinned background. When the child is back at its top and the scroll still has distance left,
 * this view scrolls back and clears that background. onMeasure sizes the container to this view's
 * height, and onInterceptTouchEvent takes vertical drags that start above the container.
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

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    /**
     * TAG is not read anywhere in this class.
     */
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var dramaTotalListLl: View? = null

    private var dramaTabLayout: TabLayout? = null

    private var scaledTouchSlop: Int

    /**
     * Reused buffer for getLocationInWindow; index 1 holds the y position in the window.
     */
    private val tabOutLocation = IntArray(2)
    private var mTopMargin: Int = DimenUtil.getDimenPx(R.dimen.gz_dp_88)//记录滚动需要
    private var isTabOnTheTop = false

    private var dramaTabLl: View? = null

    init {
        val configuration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop
    }


    /**
     * Created on first use; it records the accepted nested-scroll axes between
     * onNestedScrollInternal's callers' start and stop events.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)

        }
        return mScrollingParentHelper
    }


    //tab可滚动的高度
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin.toInt(), 0)
    }


    //tab顶部距离屏幕顶部的距离
    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }


    /**
     * Scrolls this view by dy and reports how far it really moved, because scrollBy clamps at the
     * ends. For example, at scrollY 280 with a maximum of 300, a dy of 50 moves only 20, so
     * consumed[1] grows by 20 and the child gets the other 30.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val scrollY = getScrollY()
        scrollBy(0, dy)
        val scrolledY = getScrollY() - scrollY
        consumed?.let {
            it[1] += scrolledY
        }
        return scrolledY
    }

    /**
     * Only acts when the state changes, so repeated calls during a drag do not reset the
     * background each time.
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLl?.let {
                    it.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                dramaTabLl?.let {
                    it.background = null
                }
            }
        }
    }

    /**
     * The three views are looked up once after inflation; any of them may be absent, and each use
     * below is null-checked.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }


    private var mDownX = 0
    private var mDownY = 0
    private var isInSameEvent = false
    /**
     * Decides only once per gesture: the first MOVE after DOWN sets isInSameEvent, and later MOVEs
     * return false until the next DOWN or UP.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isIntercept = false
        ev?.let { event ->
            val x = event.x.toInt()
            val y = event.y.toInt()
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = x
                    mDownY = y
                    isInSameEvent = false
                    // Lets ScrollView record its own down state so that it can handle the drag if
                    // this event stream is taken.
                    super.onInterceptTouchEvent(event)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val dY = y - mDownY
                        val dX = x - mDownX
                        // 竖直滑动且触点在列表上方时拦截
                        if (abs(dY) > abs(dX)) {
                            dramaTotalListLl?.let {
                                it.apply {
                                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                            this@HomeNestedScrollViewB.getScrollY() +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top
                                    // The touch y is made relative to content by adding scrollY
                                    // and then compared with the container's top. For example,
                                    // with scrollY 100, y 150 and top 400, 250 < 400, so the drag
                                    // is taken.
                                    isIntercept = (this@HomeNestedScrollViewB.getScrollY() + y) < top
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
        }
        return isIntercept

    }


    /**
     * The container gets exactly this view's height. Once it is scrolled to the top, it fills the
     * viewport, and its list scrolls inside it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.run {
            val params = this.layoutParams
            // Setting layoutParams requests another layout pass, and this check stops that from
            // repeating without end.
            if (params.height != this@HomeNestedScrollViewB.measuredHeight) {
                params.height = this@HomeNestedScrollViewB.measuredHeight
                this.layoutParams = params
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@HomeNestedScrollViewB.measuredHeight
            }
        }
        if (dramaTabLayout != null) {
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    private var dramaTabLayoutHeight = 0

    /**
     * Handles what the child could not use toward the top: this view scrolls up only after the
     * child reports that it is at its own top. The pin is cleared whether or not this view moved.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }


    /**
     * Leftover scroll from children that dispatch through this older signature is ignored.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }


    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (dramaTotalListLl== null){
            return
        }
        // Scrolls this view first. A result of 0 means it is already at its bottom, which is the
        // moment the tab row counts as pinned.
        if (isScrollUp(dy) &&onNestedScrollInternal(dy, consumed) <=0) {
            setTabOnTheTop(true)
        }
    }

    /**
     * Accepts every nested scroll, on any axis and of any type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }



    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }


    /////////////////////////////////////////////////////////////////////////////
    //sub views resolve scrolled.
    /////////////////////////////////////////////////////////////////////////////

    private fun viewCanScrollUp(view: View): Boolean {
        // Direction 1 checks whether the view can still scroll toward its end; -1 checks toward
        // its start.
        return view.canScrollVertically(1)
    }

    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

}
