/*
 * Shows a reward dialog that back presses and outside touches cannot close, so it closes through
 * its go button, its close button or a timer. initViews binds the views and click handlers.
 * onStart fills the title, button text and balance line from the listener's user data and
 * subscribes to DataCenter updates. onLayoutReady measures the ticket image once it has a size.
 * Each close path stores onCancel or onConfirm in onCloseCallback before calling dismiss, and
 * onDismiss then passes the start and end rectangles to that stored callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.DimenUtil
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog3(activity: Activity) :
    AnimationDialog3(activity) {
    private var balanceView: DramaBalanceView? = null
    private var titleImage: ImageView? = null
    private var successOverTitleImage: ImageView? = null
    private var goButton: TextView? = null
    private var balanceDescText: TextView? = null

    private var moveTicketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var autoCloseText: TextView? = null
    private var flAniContainer: ViewGroup? = null

    /**
     * Chosen just before dismiss by the go button (onCancel) or by the close button and countdown
     * (dismissWithCallback picks onConfirm). It is read only in onDismiss; if it is still null
     * there, no callback runs.
     */
    private var onCloseCallback: ((startRect: IntArray?, endRect: IntArray?) -> Unit)? = null

    private var startRect: IntArray? = null
    private var endRect: IntArray? = null

    /**
     * Kept so that a restarted countdown or onDismiss can stop the interval before it ticks again.
     */
    private var countdownDisposable: Disposable? = null
    private var containerView: ViewGroup? = null
    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun initViews() {
        super.initViews()
        // With both flags off, the dialog is not closed by back or outside taps, so dismissal goes
        // through the handlers below, and each of them sets onCloseCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        containerView = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)

        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseText = findViewById(R.id.auto_close_time_tv)
        autoCloseText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setEnabledState(false)
        flAniContainer = findViewById(R.id.fl_ani)

        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            onCloseCallback = onCancel
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // getViewRect returns null while the image has zero size, so the end rectangle is first
        // taken here, after layout. onDismiss measures it again.
        moveTicketImage?.let { endRect = getViewRect(it) }

        val userInfo = listener
        if (userInfo != null) {
            if (userInfo.signedIn) {
                // The elvis return leaves onLayoutReady entirely when the animation container is
                // missing, not just this branch.
                val container = flAniContainer ?: return
                balanceView?.show(container, null, endRect, userInfo)
            }
            if (userInfo.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                val container = flAniContainer ?: return
                balanceView?.show(container, null, endRect, userInfo)
            }
        }
    }

    override fun onDismiss() {
        // Disposing first stops any pending tick from calling dismissWithCallback on a dialog that
        // is already closing.
        countdownDisposable?.dispose()
        // Measured again so that the callback gets the ticket image's position at close time
        // rather than at first layout.
        moveTicketImage?.let { endRect = getViewRect(it) }
        onCloseCallback?.invoke(startRect, endRect)
        super.onDismiss()
    }

    // Returns x, y, width and height of the view in its window, or null before it is laid out.
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }

    // Counts down three seconds on the label, then closes the dialog.
    @SuppressLint("CheckResult")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // The interval emits 0, 1, 2, 3 one second apart, so the label shows 3, 2, 1 and
                // then 0.
                autoCloseText?.text = "${3 - it}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // On the tick with value 3, roughly three seconds after subscribing, the timer
                // stops itself and closes the dialog with onConfirm.
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            })
    }

    private fun dismissWithCallback() {
        onCloseCallback = onConfirm
        dismiss()
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onStart() {
        super.onStart()
        val userInfo = listener ?: return
        // The text is rebuilt on each multiplier update. The product is truncated by toInt, so a
        // balance of 7 with a multiplier of 1.5 gives 10.5, which shows as 10.
        DataCenter.getInstance().observeMultiplier {
            balanceDescText?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (userInfo.balance * it).toInt() +
                        ""
        }
        // Here the title image, button text and overlay title depend on isOver. A finished state
        // uses the 175 dimension width, and otherwise the 205 width is used. requestLayout is
        // needed because layoutParams is edited in place.
        if (userInfo.isOver) {
            titleImage?.apply {
                layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_175)
                layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.apply {
                layoutParams.width = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_205)
                layoutParams.height = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            if (userInfo.signedIn) {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            successOverTitleImage?.visibility = View.INVISIBLE

        }

        // The ticket image and experience labels are revealed only when a balance update arrives.
        // awardExp is read from the listener's user info at that moment.
        DataCenter.getInstance().observeBalanceUpdate {
            moveTicketImage?.visibility = View.VISIBLE
            expNumText?.visibility = View.VISIBLE
            expUnitText?.visibility = View.VISIBLE
            expNumText?.text = "+" + userInfo.awardExp
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
