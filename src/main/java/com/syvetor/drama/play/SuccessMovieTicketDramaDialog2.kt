/*
 * Shows a non-cancelable reward result dialog. In onStart it picks a title and button text from
 * the listener's flags, fills the exchange-rate description and reward numbers from two DataCenter
 * callbacks, and switches between the expGroup layout and the expBalanceGroup layout depending on
 * awardBalance. When hasAd is set, a three-second countdown closes the dialog on its own. On hide
 * and on dismiss it measures the window rectangles of the ticket and red pocket images; the
 * balance view animates from these, and the chosen result callback receives them. The visibility
 * set in onStart therefore decides which rectangles are captured later.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) : AnimationDialog3(activity) {
    private var expNumView2: TextView? = null
    private var expNumView: TextView? = null
    private var moveTicket2View: ImageView? = null

    /**
     * Held so the timer can be stopped when it reaches zero, when it is restarted, and in
     * onDismiss.
     */
    private var countdownDisposable: Disposable? = null

    private var container: ViewGroup? = null
    private var overTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var expUnitView2: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var ticketTitleView: TextView? = null
    private var balanceDescView: TextView? = null
    private var autoCloseTimeView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var goButton: TextView? = null
    private var aniContainer: ViewGroup? = null
    private var redPocketView: ImageView? = null
    private var expUnitView: TextView? = null

    /**
     * Set just before dismiss: to onConfirm by the close button or the countdown, and to onCancel
     * by the go button. onDismiss invokes it, and it stays null if the dialog is dismissed before
     * either path runs.
     */
    private var resultCallback: ((redPocketRect: IntArray?, ticketRect: IntArray?) -> Unit)? = null

    /**
     * Window rectangles as [x, y, width, height], written by onHide and again by onDismiss. A
     * value left by an earlier capture stays when a later capture is skipped because neither group
     * is visible.
     */
    private var ticketRect: IntArray? = null
    private var balanceRect: IntArray? = null

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog2

    override fun onInit() {
        super.onInit()
        // With both flags off, back presses and outside taps do not close the dialog; this class
        // closes it through the close button, the go button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        overTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect)
        moveTicket2View = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnitView2 = findViewById(R.id.tv_exp_unit2)
        expUnitView2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView2 = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setEnabledState(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf());

        goButton?.setOnClickListener(this::onGoClick)
        findViewById<View>(R.id.iv_close)?.setOnClickListener(this::onCloseClick)

        moveTicket2View?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    // Returns [x, y, width, height] in window coordinates, or null if the view has no size yet.
    private fun captureRect(view: View) = IntArray(2).run {
        // A view that has not been laid out yet, or is GONE, reports zero size, so null is
        // returned instead of a rectangle with no area; INVISIBLE views keep their size and still
        // yield a rectangle.
        if (view.width > 0 && view.height > 0) {
            // The two-element array receives the view's left and top in window coordinates, and
            // the size is then appended to form the result.
            view.getLocationInWindow(this@run)
            intArrayOf(this[0], this[1], view.width, view.height)
        } else {
            null
        }
    }

    @SuppressLint("CheckResult")
    private fun startCountdown() {
        // Disposing any earlier timer first keeps repeated onStart calls from running two
        // countdowns at once.
        countdownDisposable?.dispose()
        // The first tick comes immediately, then one per second, delivered on the main thread
        // because the handler touches views.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCountdownTick)
    }

    private fun onCountdownTick(sec: Long) {
        autoCloseTimeView?.run {
            // Shows the seconds remaining: ticks 0, 1, 2 and 3 display 3, 2, 1 and 0.
            text = "${(3 - sec)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        }
        // At the fourth tick, about three seconds after start, the timer stops and the dialog
        // closes through the same path as the close button.
        if (sec >= 3) {
            countdownDisposable?.dispose()
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        // Picks onConfirm as the result before dismissing, so that onDismiss can invoke it with
        // the captured rectangles.
        resultCallback = this.onConfirm

        dismiss()
    }

    override fun onHide() {
        super.onHide()

        // Captures the rectangles while the views are still laid out, before they are handed to
        // the balance animation below.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.let { ticketRect = captureRect(it) }
            redPocketView?.let { balanceRect = captureRect(it) }
        }

        // This also runs when expBalanceGroup is visible, so ticketRect ends up as
        // moveTicket2View's rectangle, replacing the one just taken from moveTicketView.
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2View?.let { ticketRect = captureRect(it) }
        }

        val info = listener

        // The animation plays in aniContainer from the captured rectangles only when the listener
        // asks for it; a null listener skips it.
        if (info?.showBalanceAnim == true) {
            aniContainer?.run {
                balanceView?.show(this, ticketRect, balanceRect, info)
            }
        }
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        balanceView?.run {
            visibility = View.INVISIBLE
        }
        finishWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // The go button passes the rectangles to onCancel rather than onConfirm.
        resultCallback = this.onCancel
        balanceView?.run {
            visibility = View.INVISIBLE
        }
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDismiss() {
        // Stops the countdown so that a late tick cannot call finishWithResult after the dialog is
        // gone.
        countdownDisposable?.dispose()

        // Measures again at dismissal, with the same order and overwrite as onHide, so the
        // callback gets the latest positions.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.let { ticketRect = captureRect(it) }
            redPocketView?.let { balanceRect = captureRect(it) }
        }

        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2View?.let { ticketRect = captureRect(it) }
        }

        // Passes the red pocket rectangle first and the ticket rectangle second, in the parameter
        // order of resultCallback; either may be null.
        resultCallback?.invoke(balanceRect, ticketRect)

        super.onDismiss()
    }

    /**
     * Looked up on first access and cached from then on, including a null result.
     */
    private val expBalanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        // When listener is null, everything below is skipped and the layout keeps its defaults.
        listener?.run {
            // The auto-close countdown appears only when hasAd is set; otherwise its text view is
            // removed from the layout.
            if (hasAd) {
                autoCloseTimeView?.run {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }

            DataCenter.getInstance().queryExchangeRate {
                // toInt truncates toward zero, so a product of 7.9 shows 7 tickets.
                val ticketCount = (balance * it).toInt()
                balanceDescView?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${ticketCount}"
            }

            // showBalanceAnim takes precedence over isOver. The balance-animation case and the
            // not-over case both use the 205 by 40 title; the over case uses a 175 by 40 title and
            // shows overTitleView.
            if (showBalanceAnim) {
                titleView?.run {
                    layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    // The layout params are changed in place, so a new layout pass is requested
                    // for the new size to take effect.
                    requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleView?.visibility = View.INVISIBLE
            } else {
                if (isOver) {
                    titleView?.run {
                        layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_175)
                        layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                        setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                        requestLayout()
                    }
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    overTitleView?.visibility = View.VISIBLE
                } else {
                    titleView?.run {
                        layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                        layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                        setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        requestLayout()
                    }
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    overTitleView?.visibility = View.INVISIBLE
                }
            }

            DataCenter.getInstance().queryAccountInfo {
                // A zero or negative awardBalance switches to expGroup with moveTicket2View; a
                // positive value switches to expBalanceGroup with moveTicketView and
                // redPocketView. The group left visible here decides which rectangles onHide and
                // onDismiss capture.
                if (awardBalance <= 0) {
                    moveTicketView?.visibility = View.INVISIBLE
                    redPocketView?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE

                    ticketTitleView?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE

                    expGroup?.visibility = View.VISIBLE
                    moveTicket2View?.visibility = View.VISIBLE
                    expNumView2?.visibility = View.VISIBLE
                    expUnitView2?.visibility = View.VISIBLE
                } else {
                    // ticketTitleView stays hidden in both branches.
                    ticketTitleView?.visibility = View.INVISIBLE
                    moveTicket2View?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNumView2?.visibility = View.INVISIBLE
                    expUnitView2?.visibility = View.INVISIBLE

                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketView?.visibility = View.VISIBLE
                    redPocketView?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE
                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE
                }

                // Both sets of views get their text whichever branch is visible, so switching
                // branches needs no refill.
                expNumView2?.text = "+${awardExp}"
                expNumView?.text = "+${phoneNumber}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                balanceNumView?.text = "+${awardExp}"
                balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
