/*
 * Shows a non-cancelable unlock dialog with open, double-open and close buttons, and fills its
 * balance and double texts from ecpm values. The caller sets openRunnable, doubleRunnable,
 * closeRunnable, jlEcpm and kpEcpm, then calls show or show2, which store the item and episode,
 * choose the double-text form and show the dialog. Each button stores its callback in runnable and
 * dismisses, and callDismiss then runs that callback. onStart asks DataCenter for the minimum ecpm
 * and, in that callback, writes formatted numbers into tvBalanceNum and tvDouble.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MathUtils
import unnamed.StringDecoder
import unnamed.TextStyler

class UnlockDramaDialog3(activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvDouble by lazy {
        findViewById<TextView>(R.id.tv_double)
    }
    private val tvTitle by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvTitleDesc by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val ivNoWatchA by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a)
    }
    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }

    /**
     * Holds the callback of the last button tapped; it is not cleared by show, so a reused dialog
     * keeps the previous tap's value.
     */
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Read inside the onStart callback, so set both before show; zero or below selects the
     * fallback path for that field.
     */
    var jlEcpm: Double = 0.0
    var kpEcpm: Double = 0.0

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * True after show and false after show2; it picks which text tvDouble gets when kpEcpm is
     * positive.
     */
    private var needIvNoWatchA = true
    var activity: Activity = activity

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

    /**
     * The chosen callback runs only after the base class's callDismiss returns.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // Back press and outside taps cannot close the dialog, so the buttons wired below are the
        // way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View?>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View?>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        TextStyler.applyGradient(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyler.applyGradient(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // it is the minimum ecpm string; fields such as jlEcpm are read when this callback runs,
        // not when onStart is called.
        DataCenter.getInstance().requestMinEcpm {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val jlEcpmStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
            // Example: jlEcpm 0.0 shows the minimum ecpm passed through divideStrings, while
            // jlEcpm 2500.0 passes 2500.0 and 1000.0 to divideDoubles and formats that result.
            if (jlEcpm <= 0) {
                val minEcpmStr = MathUtils.divideStrings(
                    it,  // 被除数（字符串）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) // 除数（字符串）
                )
                DataCenter.getInstance().formatEcpm(minEcpmStr.toString()) { ecpm ->
                    tvBalanceNum?.text = ecpm
                }
            } else {
                val xiaoshu = jlEcpm
                val xiaoshuDivided = MathUtils.divideDoubles(xiaoshu, 1000.0)

                DataCenter.getInstance().formatEcpm(xiaoshuDivided.toString()) { xiaoshuDisplay ->
                    tvBalanceNum?.text = xiaoshuDisplay
                }
            }
            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val kpEcpmStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
            // With kpEcpm at zero or below, tvDouble gets fixed text and formatEcpm is not called.
            if (kpEcpm <= 0) {
                tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            } else {
                // 使用 MathUtils 中的方法进行除法运算
                val xiaoshu = kpEcpm
                val xiaoshuDivided = MathUtils.divideDoubles(xiaoshu, 1000.0)

                DataCenter.getInstance().formatEcpm(xiaoshuDivided.toString()) { xiaoshuDisplay ->
                    if (needIvNoWatchA) {
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + xiaoshuDisplay + ""
                    } else {
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + MathUtils.formatNumberString(
                            MathUtils.divideStringsScaled(
                                xiaoshuDisplay,  // 被除数（字符串）
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), // 除数（字符串）
                                4
                            )
                        ) + ""
                    }
                }
            }
        }
        // Runs after the request is issued, hiding ivNoWatchA for both show and show2.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

}
