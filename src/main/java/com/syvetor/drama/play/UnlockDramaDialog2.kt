/*
 * Shows an unlock offer with a balance figure and a doubled-reward figure, then passes the user's
 * choice to one of three caller-supplied callbacks after the dialog closes. Callers set
 * openRunnable, doubleRunnable, closeRunnable, kpEcpm and jlEcpm, then call show or show2, which
 * pick the mode through needIvNoWatchA before the dialog appears. On start the dialog requests a
 * value from DataCenter and turns kpEcpm, jlEcpm or that returned value into text through
 * convertReward. Each button stores its callback in runnable and dismisses, and callDismiss runs
 * the stored callback.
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

class UnlockDramaDialog2(
    var activity: Activity,
) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    private var episode: DramaItem.Episode? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Holds the callback chosen by the last button tap, so callDismiss knows which one to run.
     */
    private var runnable: Runnable? = null

    private var dramaItem: DramaItem? = null

    var kpEcpm = 0.0
    var jlEcpm = 0.0
    /**
     * Set to true by show and false by show2; onStart reads it to pick the balance source and the
     * visibility of ivNoWatchA.
     */
    internal var needIvNoWatchA = true

    /**
     * The base dismissal runs first, and only then the callback selected by the button.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    /**
     * Lazy lookups are resolved on first use, which in this class happens in init or onStart.
     */
    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvDouble: TextView? by lazy {
        findViewById<TextView>(R.id.tv_double)
    }
    private val tvTitle: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvTitleDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    private val ivNoWatchA: ImageView? by lazy {
        findViewById(R.id.iv_no_watch_a)
    }
    private val ivClose: View? by lazy {
        findViewById(R.id.iv_close)
    }
    override fun init() {
        super.init()
        // With back and outside touches disabled, the three buttons are the user's way to close
        // the dialog, and each one sets a callback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener(){
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener(){
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener(){
            runnable = closeRunnable
            dismiss()
        }

        tvTitle?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()))

        TextStyler.applyGradient(tvBalanceNum, StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        TextStyler.applyGradient(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(),byteArrayOf()), StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The lambda receives a string it, which is the fallback whenever an ecpm field is zero or
        // negative; text updates happen in convertReward callbacks, so they may land after onStart
        // returns.
        DataCenter.getInstance().requestMinEcpm {
            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val m1 = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + kpEcpm
                // A kpEcpm of zero or below uses the requested value; otherwise, for example,
                // kpEcpm 2500.0 goes to divideDoubles with 1000.0.
                if (kpEcpm <= 0) {
                    DataCenter.getInstance().convertReward(
                        MathUtils.divideStrings(
                            it, StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        ).toString()
                    ) { s ->
                        tvBalanceNum?.setText(s)
                    }
                } else {
                    DataCenter.getInstance().convertReward(
                        MathUtils.divideDoubles(
                            kpEcpm, 1000.0
                        ).toString()
                    ) { s ->
                        tvBalanceNum?.setText(s)
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            val m2 = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + jlEcpm
            // With no positive jlEcpm, tvDouble shows a fixed label, and in show2 mode the balance
            // falls back to the requested value.
            if (jlEcpm <= 0) {
                tvDouble?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()))

                if (!needIvNoWatchA) {
                    DataCenter.getInstance().convertReward(
                        MathUtils.divideStrings(
                            it, StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        ).toString()
                    ) { s ->
                        tvBalanceNum?.setText(s)
                    }
                }
                // Skips the jlEcpm conversion below.
                return@requestMinEcpm
            }
            // In show2 mode the balance comes from the converted jlEcpm, divided at scale 4 and
            // then formatted; in both modes tvDouble shows a label followed by the converted text.
            DataCenter.getInstance().convertReward(
                MathUtils.divideDoubles(
                    jlEcpm, 1000.0
                ).toString()
            ) { s ->
                if (!needIvNoWatchA) {
                    tvBalanceNum?.setText(
                        MathUtils.formatNumberString(
                            MathUtils.divideStringsScaled(
                                s, StringDecoder.decode(byteArrayOf(),byteArrayOf()), 4
                            )
                        )
                    )
                }
                tvDouble?.setText(StringDecoder.decode(byteArrayOf(),byteArrayOf()) + "${s}" + "")
            }
        }
        // This runs synchronously, before the request callback fires; INVISIBLE keeps the image's
        // layout space.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * The fields are set before show() because Dialog.show triggers onStart, which reads
     * needIvNoWatchA.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show, but in the mode where the balance is taken from jlEcpm and ivNoWatchA is
     * hidden.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
