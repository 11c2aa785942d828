/*
 * Shows a non-cancelable red packet dialog that pops its root layout and go button in with scale
 * animators when it starts, then keeps the go button pulsing until the dialog stops. The host sets
 * addBalance, the pivot bounds through xy() and the two callbacks before showing it, because
 * onStart and the click handlers read them. Either button records the red pocket view's bounds and
 * passes them to its callback after dismissing, and close first shrinks the root to zero. onStop
 * cancels both animator sets, so the endless pulse ends with the dialog.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import kotlin.math.abs

import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class RadarRedPacketsBigViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    private val clRoot by lazy {
        findViewById<View>(R.id.cl_root)
    }

    private val ivGo by lazy {
        findViewById<View>(R.id.iv_go)
    }

    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }

    private val tvTotalBalanceDesc by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }

    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }

    private val tvBalanceNumDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }

    private val tvBalanceBottomDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_bottom_desc)
    }

    /**
     * Gets the red pocket bounds taken at click time, or null when that view is not found.
     */
    var closeRunnable: ((ivRedPocketPosition: IntArray?) -> Unit)? = null
    var goRunnable: ((ivRedPocketPosition: IntArray?) -> Unit)? = null
    /**
     * Read only in onStart, so it must be set before the dialog is shown to appear in
     * tvBalanceNum.
     */
    var addBalance: String? = null
    private var ivRedPocketPosition: IntArray? = null
    private var xy: IntArray? = null

    private var clRootAni: AnimatorSet? = null
    /**
     * Holds the go button's pop-in and its endless pulse, so it must be cancelled in onStop.
     */
    private var ivGoAni: AnimatorSet? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_radar_red_packets_big_success_dialog

    /**
     * No AnimationSet is supplied; the visible entry and close motion come from the scale
     * animators in onStart and the close handler.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun init() {
        super.init()
        // With back press and outside taps blocked, the dialog closes only through the close and
        // go buttons, which are what fire the callbacks.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read before dismissal, while the red pocket view is still laid out.
            ivRedPocket?.apply {
                ivRedPocketPosition = ViewBoundsHelper.getBounds(this)
            }
            clRoot?.let { root ->
                root.animate().setDuration(300)
                    .scaleX(0.0f).scaleY(0.0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            dismissNoAnimation()
                            // Clears the listener on the root's shared view animator, so later
                            // animate() calls on it do not dismiss the dialog or fire
                            // closeRunnable again.
                            root.animate().setListener(null)

                            closeRunnable?.invoke(ivRedPocketPosition)
                        }
                    })
                    .start()
            }

        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.apply {
                ivRedPocketPosition = ViewBoundsHelper.getBounds(this)
            }
            // Unlike close, this dismisses at once with no shrink.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }

        clRoot?.apply {
            // Starting from zero scale keeps the root from showing at full size for a frame before
            // the animator runs.
            this.scaleX = 0f
            this.scaleY = 0f

            xy?.let {
                // Centre of the given bounds, for example [100, 200, 60, 40] gives pivotX 100 + 30
                // = 130 and pivotY 200 + 20 = 220; the array needs at least four entries.
                this.pivotX = it[0] + abs(it[2].toFloat()) / 2
                this.pivotY = it[1] + abs(it[3].toFloat()) / 2
            }

            // Any earlier set is cancelled so a repeated onStart does not leave two animators
            // writing the root's scale.
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(0.0f, 1.2f, 1.0f).apply {
                        this.interpolator = LinearInterpolator()
                        this.duration = 300
                        addUpdateListener {
                            (it.animatedValue as Float).apply {
                                clRoot?.scaleX = this
                                clRoot?.scaleY = this
                            }
                        }
                    }
                )
            }.apply {
                start()
            }
        }

        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0.0f, 1.2f, 1.0f).apply {
                    this.interpolator = LinearInterpolator()
                    this.duration = 300
                    addUpdateListener {
                        (it.animatedValue as Float).apply {
                            ivGo?.scaleX = this
                            ivGo?.scaleY = this
                        }
                    }
                },
                ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
                    this.interpolator = LinearInterpolator()
                    this.duration = 880
                    this.repeatCount = ValueAnimator.INFINITE
                    addUpdateListener {
                        (it.animatedValue as Float).apply {
                            ivGo?.scaleX = this
                            ivGo?.scaleY = this
                        }
                    }
                }
            )
        }.apply {
            start()
        }

    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the endless pulse, which would otherwise keep updating ivGo after
        // the dialog closes.
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * Bounds (x, y, width, height) whose center is used as the pivot of the enter animation.
     */
    fun xy(it: IntArray) {
        xy = it
    }

}
