/*
 * Sorts each touch sequence on this container into a tap, a vertical swipe or a horizontal swipe,
 * and decides whether to take it from the children. ACTION_DOWN records the start point. Each
 * ACTION_MOVE looks only at the step since the previous event and updates horizontalScroll without
 * intercepting. ACTION_UP measures the whole displacement since the down point and combines it
 * with that flag, the touch slop and the quarter-height limit to choose. touchSlop comes from
 * ViewConfiguration in init, and quarterScreenHeight starts from the screen height and is replaced
 * by the view height on layout.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs
import unnamed.lll11li

class CsjPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()
    private var downX: Float = 0.toFloat()
    private var downY: Float = 0.toFloat()
    private var touchSlop: Int = 0
    /**
     * Integer division, so a 2340 px screen gives 585; onLayout overwrites this with the view's
     * own height.
     */
    private var quarterScreenHeight = ScreenUtils.getScreenHeight() / 4;
    /**
     * Run synchronously inside interception when a sequence ends within the slop; null means taps
     * are still consumed but do nothing.
     */
    var tapAction: Runnable? = null
    private var horizontalScroll = false

    /**
     * 拦截页面触摸事件，将事件序列分类为点击和垂直滑动，进行处理
     * @param ev MotionEvent
     * @return Boolean        */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // 判断本轮序列是否为上下滑动
                horizontalScroll = false

                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                // The down point is used only at ACTION_UP for the total displacement, while the
                // last point drives the per-move steps.
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {

                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

                val detlaX: Float = ev.x - lastX
                val detlaY: Float = ev.y - lastY
                // Halving the horizontal step means sideways movement must be twice the vertical
                // to weigh the same; dx 20 and dy 8 give 10 against 8.
                val absDetlaX: Float = abs(detlaX) * 0.5f
                val absDetlaY: Float = abs(detlaY) * 1.0f

                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + touchSlop
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + detlaX
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + absDetlaX
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + detlaY
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + absDetlaY

                lastX = ev.x
                lastY = ev.y
                // Example with a slop of 8: dx 30, dy 10 give 15 and 10, under 3 × 15, so the step
                // is horizontal; dx 10, dy 40 give 5 and 40, over 5 × 5, so it is vertical.
                if (absDetlaX > touchSlop || absDetlaY > touchSlop) {
                    if (absDetlaY > 5 * absDetlaX ) {
                        // 可以认为看成是上下滑动序列
                        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                        horizontalScroll = false
                    } else if (absDetlaY < 3 * absDetlaX ) {
                        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                        horizontalScroll = true
                    } else if (absDetlaY < absDetlaX) {
                        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                        lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                        horizontalScroll = true
                    } else if (absDetlaY > absDetlaX) {
                        if (absDetlaX  < touchSlop) {
                            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                            horizontalScroll = false;
                        }  else if (absDetlaX  > touchSlop * 1.5 ) {
                            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                            horizontalScroll = true;
                        }  else {
                            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                            horizontalScroll = false
                        }
                    }
                } else {
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                    horizontalScroll = false
                }
                // Moves are never intercepted, so children keep getting the stream while the flag
                // records its latest direction.
                return false
            }
            MotionEvent.ACTION_UP -> {
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                // Same halving as in ACTION_MOVE, but measured from the down point, so it covers
                // the whole gesture.
                val detlaX: Float = ev.x - downX
                val detlaY: Float = ev.y - downY
                val absDetlaX: Float = abs(detlaX) * 0.5f
                val absDetlaY: Float = abs(detlaY) * 1.0f
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + touchSlop
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + detlaX
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + absDetlaX
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + detlaY
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
                lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + absDetlaY
                if (absDetlaX > touchSlop || absDetlaY > touchSlop) {
                    // 滑动量大于最小滑动量
                    if (absDetlaY > absDetlaX) {
                        // 当纵向滑动位移量大于横向的滑动量时认为是上下滑动
                        if (absDetlaY > quarterScreenHeight) {
                            // 当纵向滑动量大于高度四分之一的时候，不拦截事件
                            return false;
                        } else {
                            // 当纵向滑动量不大于高度四分之一的时候，如果判定滑动为左右滑动，拦截事件，自行处理滑动，否则交给内部坐标处理
                            return if (horizontalScroll) {
                                true;
                            } else {
                                false;
                            }
                        }
                    } else {
                        // 当横向滑动的位移量大于了纵向滑动量，判定为左右滑动，拦截事件自己处理
                        return true;
                    }
                } else {
                    // 滑动量小于最小滑动量，判定为点击事件
                    tapAction?.run()
                    // Returning true intercepts the UP, so the child receives ACTION_CANCEL
                    // instead and does not also handle the tap.
                    return true;
                }
            }
            else -> {

            }
        }
        // ACTION_DOWN, ACTION_CANCEL, any other action and a null event reach here, so nothing is
        // intercepted before the finger lifts.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout resets the vertical-swipe limit to a quarter of the view height, e.g. 1600
        // px gives 400.
        quarterScreenHeight = this.height / 4
    }

    init {
        val configuration = ViewConfiguration.get(context)
        // scaledTouchSlop is in pixels scaled for the device density, the same units as the
        // MotionEvent coordinates compared against it.
        touchSlop = configuration.scaledTouchSlop
    }
}
