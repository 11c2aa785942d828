/*
 * Shows a reward dialog that switches between two layouts depending on whether the listener's
 * awardBalance is positive, and picks its title image from hasNewTasks and isOver. initView binds
 * views and click handlers. onStart fills in the content and, when hasAd is set, starts a
 * three-second auto-close countdown. onShown measures the window rectangles of the visible icons
 * and stores them in moveTicketRect and balanceRect, which go to DramaBalanceView.show and later
 * to onCloseCallback when dismissal begins. The close path picks the callback: the go button sets
 * onCancel, while the close button and the countdown set onConfirm.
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 电影票类型 - 成功弹窗 样式5
 */
class SuccessMovieTicketDramaDialog5(
    activity: Activity,
) : AnimationDialog3(activity) {

    private var containerView: ViewGroup? = null
    private var overTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var moveTicketView2: ImageView? = null
    private var redPocketView: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var expNum2View: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var ticketTitleView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var autoCloseTimeView: TextView? = null

    /**
     * Holds the running countdown so that a restart or a dismissal can stop it before it calls
     * closeWithResult.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Set just before dismiss() by whichever path closes the dialog; if dismissal starts while it
     * is still null, onDismissStart invokes nothing.
     */
    private var onCloseCallback: ((IntArray?, IntArray?) -> Unit)? = null

    private var aniContainer: ViewGroup? = null
    /**
     * Window rectangles laid out as [x, y, width, height] by computeViewRect; either may be null
     * if its view had no size when it was measured.
     */
    private var moveTicketRect: IntArray? = null
    private var balanceRect: IntArray? = null

    /**
     * Resolved lazily on first access; hiding or showing the Group also applies that visibility to
     * every view it references.
     */
    private val expBalanceGroup: Group? by lazy {
        findViewById(R.id.g_exp_balance)
    }
    private val expGroup: Group? by lazy {
        findViewById(R.id.g_exp)
    }

    /**
     * Stopping the countdown first keeps a pending tick from calling closeWithResult while this
     * dismissal is already under way.
     */
    override fun onDismissStart() {
        countdownDisposable?.dispose()

        // The views are measured again here because visibility may have changed after onShown, for
        // example when queryAccountInfo answers late. A null result overwrites the earlier
        // rectangle.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.let {
                moveTicketRect = computeViewRect(it)
            }
            redPocketView?.let {
                balanceRect = computeViewRect(it)
            }
        }
        // When both conditions hold, moveTicketView2 is measured after moveTicketView, so its
        // rectangle replaces the one just stored. When neither group is visible, both fields keep
        // what onShown stored.
        if (expBalanceGroup?.visibility == View.VISIBLE
            || expGroup?.visibility == View.VISIBLE
        ) {
            moveTicketView2?.let {
                moveTicketRect = computeViewRect(it)
            }
        }
        // The argument order is (balanceRect, moveTicketRect), so the red-pocket rectangle comes
        // first, and the callback runs before the superclass begins its own dismissal.
        onCloseCallback?.invoke(balanceRect, moveTicketRect)
        super.onDismissStart()
    }

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog5

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a listener the dialog keeps the state set up in initView, and no countdown
        // starts.
        val info = listener ?: return
        val autoCloseTimeView = autoCloseTimeView

        // The countdown only starts when the label exists, so a layout without auto_close_time_tv
        // can only be closed with the buttons.
        if (info.hasAd) {
            if (autoCloseTimeView != null) {
                autoCloseTimeView.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeView?.visibility = View.GONE
        }

        // Shows info.balance multiplied by the fetched rate, with toInt dropping the fraction. For
        // example, 2.5 × 100 gives 250 and 0.019 × 100 gives 1.
        DataCenter.getInstance().fetchRate { mode ->
            balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (info.balance * mode).toInt() + ""
        }

        when {
            // hasNewTasks is checked before isOver, so a listener with both flags set gets the
            // 205dp title and a hidden over-title. Only isOver on its own gives the narrower 175dp
            // title.
            info.hasNewTasks -> {
                titleView?.let {
                    it.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE rather than GONE keeps the view's space in the layout, so the elements
                // around it do not shift.
                overTitleView?.visibility = View.INVISIBLE
            }
            info.isOver -> {
                titleView?.let {
                    it.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleView?.visibility = View.VISIBLE
            }
            else -> {
                titleView?.let {
                    it.layoutParams.width = DimenUtil.getDimen(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtil.getDimen(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleView?.visibility = View.INVISIBLE
            }
        }

        // Visibility and texts are applied inside the account query callback, so until it answers
        // the dialog shows its initView state, and onShown may measure before this runs.
        DataCenter.getInstance().queryAccountInfo {
            // When awardBalance is zero or negative, only the expGroup layout with moveTicketView2
            // is shown. When it is positive, expBalanceGroup with moveTicketView and redPocketView
            // is shown. Each branch hides the other set, so only one layout is visible afterwards.
            if (info.awardBalance <= 0) {
                moveTicketView?.visibility = View.INVISIBLE
                redPocketView?.visibility = View.INVISIBLE

                balanceNumView?.visibility = View.INVISIBLE
                balanceUnitView?.visibility = View.INVISIBLE
                ticketTitleView?.visibility = View.INVISIBLE
                expBalanceGroup?.visibility = View.INVISIBLE
                expUnitView?.visibility = View.INVISIBLE
                expNumView?.visibility = View.INVISIBLE

                expGroup?.visibility = View.VISIBLE
                moveTicketView2?.visibility = View.VISIBLE
                expNum2View?.visibility = View.VISIBLE
                expUnit2View?.visibility = View.VISIBLE
            } else {
                ticketTitleView?.visibility = View.INVISIBLE
                moveTicketView2?.visibility = View.INVISIBLE

                expGroup?.visibility = View.INVISIBLE
                expNum2View?.visibility = View.INVISIBLE
                expUnit2View?.visibility = View.INVISIBLE

                expBalanceGroup?.visibility = View.VISIBLE
                moveTicketView?.visibility = View.VISIBLE
                redPocketView?.visibility = View.VISIBLE

                balanceNumView?.visibility = View.VISIBLE
                balanceUnitView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
            }

            // The texts for both layouts are written whichever branch ran.
            expNum2View?.text = "+${info.awardExp}"
            expNumView?.text = "+${info.phoneNumber}"
            expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumView?.text = "+${info.awardExp}"
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

    }

    override fun initView() {
        super.initView()
        // Both are disabled so the back key and outside touches cannot close the dialog. It closes
        // only through the go button, the close button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        overTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect)
        moveTicketView2 = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById<TextView>(R.id.tv_exp_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expUnit2View = findViewById<TextView>(R.id.tv_exp_unit2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById<TextView>(R.id.tv_balance_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById<TextView?>(R.id.auto_close_time_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Starts disabled, and each button hides it again before closing.
        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)?.apply {
            setEnabledState(false)
        }
        aniContainer = findViewById(R.id.fl_ani)
        goView = findViewById<TextView>(R.id.iv_go)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }?.apply {
            setOnClickListener {
                // The go button closes with onCancel, unlike the close button and the countdown.
                // It sets the callback before dismiss() so that onDismissStart sees it.
                onCloseCallback = onCancel
                balanceView?.visibility = View.INVISIBLE
                dismiss()
            }
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            closeWithResult()
        }

        // These calls replace the images the layout set. moveTicketView2 and redPocketView share
        // one drawable, and moveTicketView gets the other.
        moveTicketView2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * 每秒刷新剩余时间，3 秒后自动关闭
     */
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier subscription keeps two timers from both calling closeWithResult.
        countdownDisposable?.dispose()
        // interval(0, 1s) emits 0 at once and then 1, 2 and 3 a second apart, so the label counts
        // 3, 2, 1, 0. The tick with elapsed 3, about three seconds in, closes the dialog, and
        // observeOn puts every update on the main thread.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { elapsed ->
                val remain = 3 - elapsed
                autoCloseTimeView?.text = "${remain}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                if (elapsed >= 3) {
                    // Disposed before closing so that no further tick arrives. The second dispose
                    // in onDismissStart then has no further effect.
                    countdownDisposable?.dispose()
                    closeWithResult()
                }
            }
    }

    private fun closeWithResult() {
        // onConfirm is set before dismiss() because onDismissStart reads onCloseCallback to pass
        // on the rectangles.
        onCloseCallback = onConfirm
        dismiss()
    }

    /**
     * 返回 view 在窗口中的 [x, y, width, height]，尚未布局时返回 null
     */
    private fun computeViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // A zero width or height returns null, so an unlaid-out view gives no rectangle. For
        // example, a 100×40 view placed at (20, 300) in the window yields [20, 300, 100, 40].
        if (view.width <= 0 || view.height <= 0) return null

        view.getLocationInWindow(location)
        return intArrayOf(
            location[0],
            location[1],
            view.width,
            view.height
        )
    }

    override fun onShown() {
        super.onShown()
        // Uses the same order as onDismissStart, so when both conditions hold, moveTicketView2
        // replaces the rectangle taken from moveTicketView.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketView?.let {
                moveTicketRect = computeViewRect(it)
            }

            redPocketView?.let {
                balanceRect = computeViewRect(it)
            }
        }
        if (expBalanceGroup?.visibility == View.VISIBLE
            || expGroup?.visibility == View.VISIBLE
        ) {
            moveTicketView2?.let {
                moveTicketRect = computeViewRect(it)
            }
        }
        val info = listener ?: return
        // The animation starts only when nickname matches the decoded string and aniContainer was
        // found. Null rectangles are passed through unchanged.
        if (info.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && aniContainer != null) {
            balanceView?.show(aniContainer!!, moveTicketRect, balanceRect, info)
        }
    }


}
