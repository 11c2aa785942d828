/*
 * A floating progress red envelope widget. start() reads a RedEnvelope's progress counts and
 * drives the cirque view's sweep, and each step callback advances currentCount, requests that
 * step's added balance and plays the reward animation. Once the count reaches the total, the full
 * tip fades in, and a tap opens the double-it dialog, whose close, give-up and watch-video lambdas
 * are assigned just before show(). The give-up and watched-video paths both fetch user info, add
 * the reward to the shown balance and call playRewardAnimation, which fades the balance row,
 * slides the add tip, flies three red pocket images into the balance icon and counts the balance
 * text up. Hosts assign the public callbacks, and reset() cancels running animators and handler
 * posts and drops those callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.ProgressRedpackBean
import unnamed.DimenUtil
import unnamed.MainThreadExecutor
import unnamed.MathUtils
import unnamed.RedEnvelope
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper
import kotlin.jvm.JvmOverloads

class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Each view is resolved on first use, so inflate in init must run before any of them is
     * touched, or the lookup finds nothing and the non-null property fails on use.
     */
    private val doubleItRedEnvelopeCirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle: TextView by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvNoFullTip: TextView by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    private val tvBalanceNum: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceNum: View by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni: ViewGroup by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum: View by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val ivRedPocket: View by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow: View by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip: View by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg: View by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip: TextView by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }

    /**
     * Host callbacks; the RedEnvelope ones receive the envelope passed to start(), which may be
     * null.
     */
    var onShow: ((RedEnvelope?) -> Unit)? = null
    var onClose: ((RedEnvelope?) -> Unit)? = null
    var onWatchVideo: ((RedEnvelope?) -> Unit)? = null
    var giveUpCallback: ((RedEnvelope?) -> Unit)? = null
    var onDialogShown: (() -> Unit)? = null
    var onWatchVideoReady: (() -> Unit)? = null
    /**
     * Called by startWatchVideo with a completion: a non-null addBalance leads to the success
     * dialog, and null leads to nothing further.
     */
    var videoRequester: ((callback: (addBalance: String?) -> Unit) -> Unit)? = null
    var onFlyDone: (() -> Unit)? = null
    var onAddTipDismissed: (() -> Unit)? = null
    var onBalanceUpdated: ((balance: String?) -> Unit)? = null

    /**
     * Set by start(); it is handed to the dialogs and its id is used for the page requests.
     */
    private var envelope: RedEnvelope? = null
    /**
     * Views whose ViewPropertyAnimator reset() cancels; being a set, repeated taps add each view
     * once.
     */
    private val animatingViews = mutableSetOf<View>()
    /**
     * Starting vertical offset of the add tip, which playRewardAnimation slides back to 0.
     */
    private val slideDistance = DimenUtil.getDimension(R.dimen.gz_dp_64).toFloat()

    /**
     * Cleared on every not-full tap, so only the latest 3 s hide is pending.
     */
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    private val llBalanceNumHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Progress from start(); the sweep's step callback raises currentCount, and currentCount ==
     * totalCount is what makes a tap open the dialog instead of the tip.
     */
    private var totalCount = 0
    private var currentCount = 0
    /**
     * Kept so a new reward or reset() can cancel the previous run before restarting.
     */
    private var balanceTextAnimator: AnimatorSet? = null
    private var redPocketAnimator: AnimatorSet? = null
    /**
     * Created once and reused, so their runnables are reassigned before every show().
     */
    private val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val doubleItSuccessRedEnvelopeViewDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }

    init {
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope, this)
        // Stays hidden until start(), start2() or test() makes it visible.
        visibility = View.INVISIBLE
        // The full tip and the cirque share clickDoubleView, then report the click to the
        // analytics helper.
        ivFullTip.setOnClickListener { view ->
            onFullTipClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        doubleItRedEnvelopeCirqueView.setOnClickListener { view ->
            onCirqueClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SensorsDataInstrumented
    private fun onFullTipClick(view: View) {
        clickDoubleView()
    }

    @SensorsDataInstrumented
    private fun onCirqueClick(view: View) {
        clickDoubleView()
    }

    private fun clickDoubleView() {
        // With total 5, current 5 opens the dialog; current 3 shows the "not full" tip instead.
        if (currentCount == totalCount) {
            alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = envelope
            // VideoStatusEvent(0) is posted before the dialog opens; the close and give-up paths,
            // and the success dialog's close and go actions, post VideoStatusEvent(1).
            EventBus.getDefault().post(VideoStatusEvent(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(VideoStatusEvent(1))
                onClose?.invoke(envelope)
            }
            // The dialog passes the red pocket's bounds; requestPage is called with -1 and 0, and
            // the amount it returns is animated from those bounds.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(VideoStatusEvent(1))
                giveUpCallback?.invoke(envelope)
                envelope?.let { it ->
                    DataCenter.getInstance().requestPage(
                        it.id, -1, 0
                    ) { addBalance ->
                        doubleItRedEnvelopeCallback(addBalance, ivRedPocketPosition)
                    }
                }
            }
            // Notifies the host first, then asks videoRequester for the video.
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                onWatchVideo?.invoke(envelope)
                startWatchVideo()
            }
            onShow?.invoke(envelope)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1f
            // Drops a hide posted by an earlier tap so it cannot cut this tip short.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(tvNoFullTip)
            // Cancelling before setting alpha to 0 makes the fade-in always start from
            // transparent, even mid-fade.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate()
                .setDuration(300)
                .alpha(1f).start()
            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate()
                .setDuration(300)
                .alpha(1f).start()
            // After 3 s both tip views fade out over 300 ms and the whole view dims back to 0.6.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate()
                    .setDuration(300)
                    .alpha(0f).start()
                tvNoFullTipArrow.animate()
                    .setDuration(300)
                    .alpha(0f).start()
                alpha = 0.6f
            }, 3000L)
        }
    }

    /**
     * A null amount is passed on as an empty string; the result is the user's shown balance plus
     * the amount, played from the given position with overshoot tension 1.
     */
    private fun doubleItRedEnvelopeCallback(amounts: String?, ivRedPocketPosition: IntArray?) {
        DataCenter.getInstance().requestUserInfo { balanceInfo ->
            val addBalance = amounts ?: ""
            val actualAmount = MathUtils.addToDecimal(balanceInfo.showBalance, addBalance.toString()).toString()
            playRewardAnimation(actualAmount, addBalance, ivRedPocketPosition, 1f)
        }
    }

    /**
     * Returns without effect when no requester is set.
     */
    private fun startWatchVideo() {
        val requester = videoRequester ?: return
        requester { addBalance ->
            if (addBalance != null) {
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = envelope
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = watchVideoCloseRunnable(addBalance)
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = watchVideoGoRunnable(addBalance)

                onDialogShown?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * Close and go behave the same: both finish with the amount the video returned.
     */
    private fun watchVideoCloseRunnable(addBalance: String): (IntArray?) -> Unit = { ivRedPocketPosition ->
        doubleItSuccessRedEnvelopeViewDone(this, ivRedPocketPosition, addBalance)
    }

    private fun watchVideoGoRunnable(addBalance: String): (IntArray?) -> Unit = { ivRedPocketPosition ->
        doubleItSuccessRedEnvelopeViewDone(this, ivRedPocketPosition, addBalance)
    }

    /**
     * onWatchVideoReady runs right away, before the user info reply that starts the reward
     * animation.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(
        currentView: DoubleItRedEnvelopeView, ivRedPocketPosition: IntArray?, addBalance: String
    ) {
        EventBus.getDefault().post(VideoStatusEvent(1))
        DataCenter.getInstance().requestUserInfo { balanceInfo ->
            val actualAmount = MathUtils.addToDecimal(balanceInfo.showBalance, addBalance)
            currentView.playRewardAnimation(actualAmount.toString(), addBalance, ivRedPocketPosition, 1f)
        }

        currentView.onWatchVideoReady?.invoke()
    }

    /**
     * Called after currentCount changes, either per sweep step or when start()'s finish callback
     * jumps to the total.
     */
    private fun showBalanceNum(envelope: RedEnvelope.Progress?) {
        envelope?.let {
            // Only intermediate steps get a reward; currentCount has already been raised, so going
            // from 2 to 3 reads amounts[2], and the step reaching totalCount skips this block.
            if (currentCount < totalCount) {
                DataCenter.getInstance().requestUserInfo { balanceInfo ->
                    this.alpha = 0.6f
                    DataCenter.getInstance()
                        .requestAddBalance(it.amounts[currentCount - 1].toString()) { addBalance ->
                            playRewardAnimation(
                                balanceInfo.showBalance,
                                addBalance,
                                ViewBoundsHelper.getBounds(ivRedPocket),
                                8f
                            )
                        }
                }
            }

            // Uses the RedEnvelope field, since the parameter shadows it; this runs even at full
            // count and hands the returned balance to onBalanceUpdated.
            this@DoubleItRedEnvelopeView.envelope?.let {
                DataCenter.getInstance()
                    .requestPage(it.id, currentCount, 0) { balance ->
                        onBalanceUpdated?.invoke(balance)
                    }
            }
        }

        // E.g. "3/5"; the tip text embeds the remaining count, here 2.
        tvCircle.text = "$currentCount/$totalCount"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Bounds are read as [x, y, width, height]: the image takes the start width and height and is
     * placed by translation from flAni's top-left corner.
     */
    private fun flyRedPocket(
        parentView: DoubleItRedEnvelopeView,
        startBounds: IntArray,
        targetBounds: IntArray,
        overshootTension: Float,
        startDelay: Long
    ) {
        val redPocketImage = ImageView(parentView.context)
        redPocketImage.scaleType = ImageView.ScaleType.FIT_XY
        redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val layoutParams = FrameLayout.LayoutParams(startBounds[2], startBounds[3])
        parentView.flAni.addView(redPocketImage, layoutParams)
        val startY = startBounds[1].toFloat()
        // Offsets the end so the image's center lands on the target's center: start height 120,
        // target height 60 and target y 300 give endY = 300 - 30 = 270, and the shrink to scale 0
        // then collapses onto that center.
        val endY =
            targetBounds[1].toFloat() - (startBounds[3] - targetBounds[3]) / 2f
        val startX = startBounds[0].toFloat()
        val endX =
            targetBounds[0].toFloat() - (startBounds[2] - targetBounds[2]) / 2f
        val animatorSet = AnimatorSet()
        redPocketImage.translationY = startY
        redPocketImage.translationX = startX
        // Vertical motion is linear, horizontal motion overshoots with the given tension, and
        // scale falls from 1 to 0; all three run 500 ms together.
        animatorSet.playTogether(ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { anim ->
                redPocketImage.translationY = anim.animatedValue as Float
            }
        }, ValueAnimator.ofFloat(startX, endX).apply {
            interpolator = OvershootInterpolator(overshootTension)
            duration = 500
            addUpdateListener { anim ->
                redPocketImage.translationX = anim.animatedValue as Float
            }
        }, ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { anim ->
                applyScale(redPocketImage, anim)
            }
        }
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        animatorSet.startDelay = startDelay
        animatorSet.start()
    }

    private fun applyScale(redPocketImage: ImageView, anim: ValueAnimator) {
        redPocketImage.scaleX = anim!!.animatedValue as Float
        redPocketImage.scaleY = anim!!.animatedValue as Float
    }

    private fun balanceAnimationListener(
        newBalance: String,
        addedAmount: String,
        doubleItRedEnvelopeView: DoubleItRedEnvelopeView
    ): Animator.AnimatorListener {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }

        }
    }

    /**
     * Shows newBalance immediately and animates everything around it; pos is where the flying
     * images start, and a null pos skips the flight and the count-up.
     */
    fun playRewardAnimation(
        newBalance: String,
        addedAmount: String,
        pos: IntArray?,
        overshootTension: Float
    ) {
        tvBalanceNum.text = newBalance
        tvBalanceAdd.text = "+$addedAmount"
        animatingViews.add(llBalanceNum)
        // Cancelled first so a second reward in quick succession restarts the row's fade from 0.
        balanceTextAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        val textAnim = AnimatorSet()
        // Both run together from time 0: fade in over 0–150 ms, hold, then fade out over 1150–1300
        // ms.
        textAnim.playTogether(ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener { anim ->
                llBalanceNum.alpha = anim.animatedValue as Float
            }
        }, ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1150
            duration = 150
            addUpdateListener { anim ->
                llBalanceNum.alpha = anim.animatedValue as Float
            }
        })
        balanceTextAnimator = textAnim
        textAnim.start()

        redPocketAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = slideDistance
        // After a 400 ms delay: fade in for 100 ms, slide up from slideDistance to 0 for 1000 ms,
        // fade out for 100 ms, finishing at 1600 ms.
        redPocketAnimator = AnimatorSet().apply {
            playSequentially(ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { anim ->
                    llBalanceAddTip.alpha = anim.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(slideDistance, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener { anim ->
                    llBalanceAddTip.translationY = anim.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { anim ->
                    llBalanceAddTip.alpha = anim.animatedValue as Float
                }
            })
            startDelay = 400
            redPocketAnimator = this
            start()
        }
        // The balance icon is the flight target; if its bounds or pos are null, no images fly and
        // the text stays at newBalance.
        val imageBounds = ViewBoundsHelper.getBounds(ivBalanceNum)
        // Removes images left from an earlier flight before three new ones are added.
        flAni.removeAllViews()
        if (pos != null && imageBounds != null) {
            // Three images leave 100 ms apart, each taking 500 ms, so the last lands at 700 ms.
            flyRedPocket(this, pos, imageBounds, overshootTension, 0)
            flyRedPocket(this, pos, imageBounds, overshootTension, 100)
            flyRedPocket(this, pos, imageBounds, overshootTension, 200)
            val balanceAnim = AnimatorSet()
            // Starting at 500 ms, as the first image lands, the icon pulses 1 to 1.2 to 1 in 100
            // ms, and repeatCount 1 plays that twice.
            balanceAnim.playTogether(ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100
                addUpdateListener { anim ->
                    ivBalanceNum.scaleX = anim.animatedValue as Float
                    ivBalanceNum.scaleY = anim.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                addListener(
                    balanceAnimationListener(
                        newBalance,
                        addedAmount,
                        this@DoubleItRedEnvelopeView
                    )
                )
                addUpdateListener { anim ->
                    val progressAmount = MathUtils.multiplyToDecimal(
                        addedAmount, anim.animatedValue.toString()
                    )
                    val targetBalance =
                        MathUtils.addAndFormat(newBalance, progressAmount.toString()).toString()
                    // keep the displayed balance at the width of newBalance
                    val lengthDiff = newBalance.length - targetBalance.length
                    // With newBalance "10.00", a result of "10.3" is padded to "10.30" and
                    // "10.255" is cut to "10.25".
                    if (lengthDiff > 0) {
                        var paddedBalance = targetBalance
                        for (i in 0 until lengthDiff) paddedBalance += "0"
                        tvBalanceNum.text = paddedBalance
                    } else {
                        tvBalanceNum.text = targetBalance.substring(0, newBalance.length)
                    }
                }
            })
            balanceAnim.startDelay = 500
            balanceAnim.start()
        }
    }

    /**
     * Stops every running animation and pending handler post, then drops the host callbacks;
     * videoRequester, envelope and the counts stay until set again.
     */
    fun reset() {
        animatingViews.forEach { it.animate()?.cancel() }
        animatingViews.clear()
        balanceTextAnimator?.cancel()
        redPocketAnimator?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onShow = null
        onClose = null
        giveUpCallback = null
        onWatchVideo = null
        onDialogShown = null
        onFlyDone = null
        onAddTipDismissed = null
        onWatchVideoReady = null
        onBalanceUpdated = null
    }

    // 播放页用：当前的进度红包、是否正在看翻倍视频、是否在播放页里、是否自动获得焦点
    lateinit var progressRedpackBean: ProgressRedpackBean
    /**
     * playIng is cleared by check(), and onFinish() reports true only while it is false.
     */
    var playIng = false
    private var isActivity = false
    var autoFocus = true

    fun setIsActivity(isActivity: Boolean) {
        this.isActivity = isActivity
    }

    // 开始一个进度红包：显示并转圈
    fun start2(progressRedpackBean: ProgressRedpackBean) {
        this.progressRedpackBean = progressRedpackBean
        visibility = View.VISIBLE
        startCirque()
    }

    // 余额飞入结束：翻倍视频已看完
    fun check() {
        playIng = false
    }

    // 加余额提示消失时：不在看翻倍视频则本轮结束
    fun onFinish(): Boolean = !playIng

    /**
     * Pauses the cirque in the background and restarts it on return to the foreground.
     */
    fun onForegroundChanged(foreground: Boolean) {
        if (foreground) startCirque() else stopCirque()
    }

    fun startCirque() {
        doubleItRedEnvelopeCirqueView.startAnimation()
    }

    fun stopCirque() {
        doubleItRedEnvelopeCirqueView.pauseAnimation()
    }

    /**
     * Sweeps with fixed arguments 3 and 1000 and shows the counter on each step, without changing
     * any counts.
     */
    fun test() {
        this.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.startSweep(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {})
    }

    fun start(envelope: RedEnvelope?) {
        this.envelope = envelope
        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        // Only status 0 with a non-null progress is set up; otherwise only the pocket and cirque
        // are shown, and the view keeps its current visibility.
        if (this.envelope?.status == 0) {
            val envelope = this.envelope?.progress
            if (envelope != null) {
                this.visibility = View.VISIBLE
                totalCount = envelope.total
                currentCount = envelope.current
                tvCircle.text = "$currentCount/$totalCount"
                tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvCircle.visibility = View.VISIBLE
                // The full tip is made transparent and invisible so a restarted envelope begins in
                // the not-full state.
                ivFullTip.alpha = 0f
                ivFullTipBg.alpha = 0f
                tvFullTip.alpha = 0f
                ivFullTip.visibility = View.INVISIBLE
                ivFullTipBg.visibility = View.INVISIBLE
                tvFullTip.visibility = View.INVISIBLE
                // Passes the remaining steps minus one, e.g. total 5 and current 2 give 2; the
                // first lambda runs per step, the second when the sweep ends.
                doubleItRedEnvelopeCirqueView.startSweep(envelope.startIndex, totalCount - currentCount - 1, {
                    currentCount++
                    showBalanceNum(envelope)
                    tvCircle.visibility = View.VISIBLE
                }, {
                    // Steps that did not reach the total are skipped over, so a tap opens the
                    // dialog; showBalanceNum then skips the step reward.
                    if (currentCount != totalCount) {
                        currentCount = totalCount
                        showBalanceNum(envelope)
                    }
                    // Full state is shown bright, then dimmed after 15 s through
                    // MainThreadExecutor, a post that reset() does not remove.
                    alpha = 1f
                    MainThreadExecutor.postDelayed({
                        this.alpha = 0.6f
                    }, 15000L)
                    // The counter and tip are swapped for the full tip, whose three views fade in
                    // over 300 ms.
                    tvCircle.visibility = View.INVISIBLE
                    tvNoFullTip.visibility = View.INVISIBLE
                    ivFullTip.alpha = 0f
                    ivFullTipBg.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.VISIBLE
                    ivFullTipBg.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    animatingViews.apply {
                        add(ivFullTip)
                    }
                    ivFullTip.animate().setDuration(300).alpha(1f).start()
                    tvFullTip.animate().setDuration(300).alpha(1f).start()
                    ivFullTipBg.animate().setDuration(300).alpha(1f).start()
                })
            }
        }
    }

}
