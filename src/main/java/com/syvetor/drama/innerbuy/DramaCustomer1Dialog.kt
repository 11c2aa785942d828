/*
 * Bottom-sheet style overlay with two panels that each host a fragment obtained through ARouter.
 * showFirstWebView stores the activity and close callback and must run before showSecondWebView,
 * because later fragment transactions and navigation bar colour changes go through that activity
 * and are skipped while it is null. showSecondWebView makes the overlay visible and slides the
 * first panel up. That panel's button swaps to the second panel and starts a three-second
 * countdown, and the second panel's button closes the overlay and runs the callback only after the
 * countdown reaches zero. hideIfVisible slides the showing panel down, and PageTracker hears of
 * entry, the panel swap and leaving.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.DimenUtil
import unnamed.UserProfile.MemberInfo
import unnamed.PageTracker
import unnamed.StringDecoder

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : FrameLayout(context,attrs){
    /**
     * Set in showFirstWebView and run once the second panel's button is accepted.
     */
    private var closeCallback: Runnable? = null
    /**
     * Stays null until showFirstWebView runs; every fragment transaction and navigation bar change
     * in showSecondWebView and the hide animations is skipped while it is null.
     */
    private var activity: FragmentActivity? = null

    /**
     * Item and source id are stored by showSecondWebView and passed to every PageTracker call, so
     * those calls send whatever the last show call stored.
     */
    private var trackItem:MemberInfo.MemberGoods ?= null
    private var sourceId:String ?= null

    private val viewOne: View by lazy { findViewById<View>(R.id.view_one) }
    private val viewOneTitle: TextView by lazy { findViewById<TextView>(R.id.view_one_title) }
    private val viewTwoTitle: TextView by lazy { findViewById<TextView>(R.id.view_two_title) }
    private val viewOneButton: TextView by lazy { findViewById<TextView>(R.id.view_one_button) }
    private val oneVClose: View by lazy { findViewById<View>(R.id.one_v_close) }
    private val viewTwo: View by lazy { findViewById<View>(R.id.view_two) }
    private val viewTwoButton: TextView by lazy { findViewById<TextView>(R.id.view_two_button) }
    private val twoVClose: View by lazy { findViewById<View>(R.id.two_v_close) }

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1,this)
        // A clickable view consumes touches, so taps on the overlay do not reach the views beneath
        // it.
        isClickable = true
        oneVClose.setOnClickListener {
            hideIfVisible()
        }
        viewOneButton.text = StringDecoder.decode(
            byteArrayOf(91, 65, -71, 1, 117, -115, 41, -34, 76, 34, 110, 79, -118, 97, 12, -63, -92, 29),
            byteArrayOf(26, 38, -50, 25, -53, 106, -111, -94, 29, -52, 80, -83, 76, -48, -73, -4),
        )
        // Swaps panels without animation, so viewTwo appears at the translationY that
        // showSecondWebView reset to 0.
        viewOneButton.setOnClickListener {
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            PageTracker.trackPageView(trackItem ,sourceId)

            // Resetting to 3 and dimming the button restarts the countdown each time this panel is
            // entered, even if an earlier countdown had already reached zero.
            countdown = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            // 倒计时结束后才可确认
            if(countdown == 0){
                // Hides at once without the slide animation or the navigation bar colour reset
                // used by hideIfVisible.
                visibility = View.INVISIBLE
                closeCallback?.run()

                PageTracker.trackPageLeave(trackItem ,sourceId)
            }
        }
        twoVClose.setOnClickListener {
            hideIfVisible()
        }

        // The first title is built by joining the app name, a decoded string, the app name again
        // and a second decoded string.
        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(
            byteArrayOf(
                -21, -39, 11, 61, -76, 53, -65, -8, -51, 9, 19, 99, -56, 35, -102, -17, -32, -93,
                -20, -38, 5, 56, -126, 102, -66, -24, -54, 83, 56, 62, 76, -81, 64, 17, 79, 62, 91,
            ),
            byteArrayOf(
                -39, 104, -66, 70, -28, 70, -52, 102, -64, 74, 20, 108, -68, 57, 11, -54, -61, 63,
                78, 94, 52, 62, -20, 52, 3, 12, 58, -108, 52, -27, 79, 58, 123, 3, 22, 26, 13,
                126, 64,
            ),
        ) + appName + StringDecoder.decode(
            byteArrayOf(
                -123, 25, -32, -104, 61, -95, -35, 87, 79, -121, -30, 117, -96, 61, -127, -53, 97,
                -46, -106, 5, 76, -112, 62, 2, 99, 61, -120, 37, -20, -12, 10, -33, 40, -82, -86, -26,
                76,
            ),
            byteArrayOf(
                -25, 2, -96, 56, -19, 2, -59, 63, 36, -29, -55, 20, 45, 25, 72, 39, -94, -25, -20, 61,
                26, -18, 17, 40, 15, 14, 26, -66, 124, 66, 44, 73, 11, -63, -127, -9, 15,
            ),
        )
        viewTwoTitle.text = StringDecoder.decode(
            byteArrayOf(5, -68, -60, -54, -21, -89, -112, -25, 101, -92, 15, 119, -85, -62, -53),
            byteArrayOf(96, -54, -89, -88, -97, -48, -2, -112, 36, -64, 105, 21, -50, -85, -72, -118),
        )
        viewTwoButton.text = StringDecoder.decode(
            byteArrayOf(-115, 36, -1, -23, 59, -66, 65, 36, 31, -30, -66, 113, -41, 58, -28, -77, -89, -57),
            byteArrayOf(-41, 50, 75, -6, -110, 70, 109, 50, 15, 50, -43, -13, 33, 7, -127, -77),
        )

        // Starts hidden; only showSecondWebView makes it visible.
        visibility = INVISIBLE
    }

    /**
     * Only meaningful after the first panel's button has set it; the second panel's button accepts
     * a tap only when it is 0.
     */
    private var countdown = 3
    /**
     * Created without an explicit Looper, so it is bound to the thread that first touches it,
     * which is the UI thread via the button listener.
     */
    private val countdownHandler: Handler by lazy { Handler() }
    /**
     * Recursive one-second tick: each call shows the current number, and a message posted one
     * second later decrements it and calls again. Starting from 3, the label shows 3, 2 and 1 at
     * 0, 1 and 2 seconds, and at 3 seconds the 0 case sets the final text and full opacity and
     * stops rescheduling.
     */
    private fun updateCountdown() {
        if (countdown == 0){
            viewTwoButton.text = StringDecoder.decode(
                byteArrayOf(
                    -30, 90, 41, 56, -20, 56, 94, 62, 59, -50, 118, -60, -17, -120, 29, -22, 39,
                ),
                byteArrayOf(
                    49, 8, 66, 73, -26, 87, 58, 92, -112, -111, 13, 86, 26, 76, -84, -89,
                ),
            )
            viewTwoButton.alpha = 1f
            return
        }
        viewTwoButton.text = StringDecoder.decode(
            byteArrayOf(103, -11, -116, -34, -96, 37, -109, 101, -67, 60, -51, -89, 63, 18),
            byteArrayOf(24, -102, -27, -66, -125, 104, -27, 60, -20, 94, -20, -60, 86, 97),
        ) + countdown + StringDecoder.decode(byteArrayOf(1), byteArrayOf(96))
        // Clears any pending tick so a restarted countdown does not run alongside an older chain
        // and skip numbers.
        countdownHandler.removeCallbacksAndMessages(null)
        countdownHandler.postDelayed({
            countdown --
            updateCountdown()
        }, 1000)
    }

    /**
     * Puts the ARouter fragment, given DramaRouterPath.defaultWebPath() as a string extra and a
     * false boolean flag, into the view_one_webView container.
     */
    fun showFirstWebView(
        activity: FragmentActivity,
        closeCallback: Runnable
    ) {
        this.closeCallback = closeCallback
        this.activity = activity
        val webFragment = ARouter.getInstance().build(
            StringDecoder.decode(
                byteArrayOf(
                    115, 58, 80,
                    15, 4, 114, -78, 47, 24, -44, -102, -87, -105, 33, -123, -22, 55, -56, 102, 99, 6,
                    127, -74, 1,
                ),
                byteArrayOf(
                    19, 76, 57, 98, 110, 22, -60, 82, 122, -74, -24, -50, -9, 72, -88, -125,
                ),
            ),
        ).withString(
            StringDecoder.decode(
                byteArrayOf(-27, -26, -8),
                byteArrayOf(-118, -111, -100, 75, 96, -63, 68, -111),
            ),
            DramaRouterPath.defaultWebPath(),
        ).withBoolean(
            StringDecoder.decode(
                byteArrayOf(-102, 34, -59, 116, -24, 21, -40, 102, 23, 104, 119, 51),
                byteArrayOf(-2, 77, -78, 28, -123, 39, -87, 69),
            ),
            false,
        ).navigation() as Fragment
        // commitAllowingStateLoss commits even after the activity has saved its state instead of
        // throwing; in that case the transaction can be lost on restore.
        activity.supportFragmentManager.beginTransaction().replace(R.id.view_one_webView,webFragment).commitAllowingStateLoss()
    }
    /**
     * Shows the overlay and builds a second fragment for the item's commodity path. A null item
     * adds no fragment, but the overlay is still shown and tracked.
     */
    fun showSecondWebView(item: MemberInfo.MemberGoods?,sourceId:String) {
        trackItem = item
        this.sourceId = sourceId
        item?.run {
            ARouter.getInstance().build(
                StringDecoder.decode(
                    byteArrayOf(
                        115, 58, 80,
                        15, 4, 114, -78, 47, 24, -44, -102, -87, -105, 33, -123, -22, 55, -56, 103, 0,
                        78, 93, -90, 32, -106, -1, -82,
                    ),
                    byteArrayOf(
                        19, 76, 57, 98, 110, 22, -60, 82, 122, -74, -24, -50, -9, 72, -88, -125,
                    ),
                ),
            ).withString(
                StringDecoder.decode(
                    byteArrayOf(95, 116, 46, -75),
                    byteArrayOf(61, 80, 67, -57, -51, -40, -40, -49),
                ),
                DramaRouterPath.payPath(commodityId),
            ).withBoolean(
                StringDecoder.decode(
                    byteArrayOf(109, 30, -127, -43, -91, -32, -15, -32, -87, 43, 25, -110),
                    byteArrayOf(-58, 115, -1, -67, -79, -97, -128, -97),
                ),
                false,
            ).navigation() as Fragment
        }?.let {
            // Does nothing if showFirstWebView has not stored an activity yet.
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                R.id.view_two_webView,
                it,
            )?.commitAllowingStateLoss()
        }
        visibility = VISIBLE

        // Resets both panels because a hide animation leaves viewTwo shifted down by its height
        // and viewOne shifted down by 400dp. viewOne starts 400dp down so it can slide up.
        viewOne.translationY = DimenUtil.getDimension(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        // Cancelling and clearing the listener keeps an unfinished hide animation's end callback
        // from setting the overlay invisible right after it is shown again.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate()
            .translationY(0f)
            .setDuration(300)
            .start()

        /** 增长数据埋点*/
        PageTracker.trackPageEnter(trackItem, this.sourceId)
    }

    /**
     * Returns true only when a hide animation was started: the overlay is visible and one panel is
     * visible, with viewTwo checked first. Otherwise it returns false and changes nothing. The
     * overlay becomes invisible and the navigation bar switches to color_000000 only when the
     * 300ms animation ends.
     */
    fun hideIfVisible(): Boolean {
        if (visibility == VISIBLE) {
            if(viewTwo.visibility == VISIBLE){
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                viewTwo.animate()
                    .translationY(viewTwo.height.toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()
                return true
            }else if(viewOne.visibility == VISIBLE){
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate()
                    .translationY(DimenUtil.getDimension(R.dimen.gz_dp_400).toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()
                return true
            }
        }
        return false
    }
}
