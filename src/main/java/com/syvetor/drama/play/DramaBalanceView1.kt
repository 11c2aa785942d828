/*
 * Shows a balance and reward header that counts rewards up and flies reward icons into their
 * counters. show() reads the operate mode through OperateModeUtil, fills two counter rows (ticket
 * row and balance row) with icons and starting values, then calls playAddAnimation for each row
 * that has a reward. It then calls startIvMoveTickectBalanceAni three times, 100 ms apart, to fly
 * icons from caller-given screen bounds onto those rows inside flAni. In operate modes 4 and 5 the
 * rows show red pocket and experience; in other modes they show movie tickets and red pocket.
 * mAnimMap holds the running AnimatorSet for each animated view, so a new run cancels the old one
 * and detaching cancels them all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceView
import unnamed.MathUtils
import unnamed.NewUserEvent
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.ViewBoundsHelper

class DramaBalanceView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceView {

    /**
     * Keyed by the animated layout view: playAddAnimation cancels the stored set before starting a
     * new one on the same view, and onDetachedFromWindow cancels every stored set.
     */
    private val mAnimMap: HashMap<View, AnimatorSet> = HashMap()

    /**
     * These lazy lookups only work after init has inflated the layout into this view; touching one
     * earlier makes findViewById return null into a non-null type and throw.
     */
    private val llTicketNum: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum: ImageView by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val tvTicketNumUnit: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_num_unit) }
    private val llBalanceNum: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip: View by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvExpAddUnit: TextView by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add) }

    /**
     * Uses the system display metrics, not this view's context resources. It is the starting
     * translationY for the "+amount" tip, which then slides up to 0.
     */
    private val dp64: Number by lazy {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics
        )
    }

    init {
        // The layout must be inflated before the lazy views below are first read.
        View.inflate(context, R.layout.gz_drama_balance_1, this)
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Returning false means this view never consumes a back press.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Nothing to release: animations are cancelled in onDetachedFromWindow instead.
     */
    override fun release() {
    }

    override fun show(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        movieTicketBalanceBean: UserInfo3
    ) {
        // The new-user event is posted on every show() for a new user, before the mode lookup
        // starts.
        if (movieTicketBalanceBean.isNewUser) {
            EventBus.getDefault().post(NewUserEvent())
        }

        // All view updates wait for this callback. The two IntArray targets chosen inside it
        // decide where icons fly, and null means no flight for that icon.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            var mRedPocketNumBound: IntArray?
            var ivTicketNumPositon: IntArray?
            if (operateMode == 5 || operateMode == 4) {
                // The names are crossed in this branch. Red pocket icons fly to the ticket row
                // (which shows red pocket here), and experience icons fly to the balance row.
                mRedPocketNumBound = ViewBoundsHelper.getBounds(ivTicketNum)
                ivTicketNumPositon = ViewBoundsHelper.getBounds(ivBalanceNum)

                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                // The ticket row shows token as the final amount and phoneNumber as the "+" tip
                // amount.
                tvTicketNum.text = "${movieTicketBalanceBean.token}"
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+${movieTicketBalanceBean.phoneNumber}"
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                //我的经验
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${movieTicketBalanceBean.awardExp}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // Starts from the value before the award, e.g. userExp 120 and awardExp 20 show
                // 100, and the count-up then adds the 20.
                tvBalanceNum.text = "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}"
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""
                // Only a positive experience award animates. Otherwise the experience target is
                // cleared, so no experience icon flies.
                if (movieTicketBalanceBean.awardExp > 0L) {
                    playAddAnimation(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}",
                        "${movieTicketBalanceBean.awardExp}",
                        llBalanceAddTip,
                        ""
                    )
                } else {
                    // Clearing the target makes startIvMoveTickectBalanceAni skip the experience
                    // flight.
                    ivTicketNumPositon = null
                }
                // The start value is token minus phoneNumber, formatted, so counting up by
                // phoneNumber ends at token.
                if (movieTicketBalanceBean.awardBalance > 0.0) {
                    playAddAnimation(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        MathUtils.formatDouble(
                            MathUtils.subtractToDecimal(
                                movieTicketBalanceBean.token,
                                movieTicketBalanceBean.phoneNumber
                            ).toDouble()
                        ),
                        movieTicketBalanceBean.phoneNumber,
                        llExpAddTip,
                        ""
                    )
                } else {
                    // No red pocket flight when awardBalance is not positive.
                    mRedPocketNumBound = null
                }
            } else {
                // In other modes, tickets fly to the ticket row and red pockets fly to the balance
                // row.
                ivTicketNumPositon = ViewBoundsHelper.getBounds(ivTicketNum)
                mRedPocketNumBound = ViewBoundsHelper.getBounds(ivBalanceNum)

                // The balance row shows token as the red pocket total and phoneNumber as its "+"
                // amount.
                tvBalanceNum.text = "${movieTicketBalanceBean.token}"
                tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvBalanceAdd.text = "+${movieTicketBalanceBean.phoneNumber}"
                tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                tvExpAdd.text = "+${movieTicketBalanceBean.awardMovieTicket}"
                // Made visible explicitly, since this view may have been hidden elsewhere.
                tvExpAddUnit.visibility = View.VISIBLE
                //我的点券
                tvTicketNum.text =
                    "${movieTicketBalanceBean.currentMovieTicket - movieTicketBalanceBean.awardMovieTicket}"
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // Ticket count-up runs only for a positive awardMovieTicket; the start value is
                // current minus award, e.g. 50 - 5 = 45 counting up to 50.
                if (movieTicketBalanceBean.awardMovieTicket > 0) {
                    playAddAnimation(
                        llTicketNum,
                        ivTicketNum,
                        tvTicketNum,
                        "${movieTicketBalanceBean.currentMovieTicket - movieTicketBalanceBean.awardMovieTicket}",
                        "${movieTicketBalanceBean.awardMovieTicket}",
                        llExpAddTip,
                        ""
                    )
                } else {
                    // No ticket flight without a ticket award.
                    ivTicketNumPositon = null
                }

                // Same red pocket count-up as in mode 4/5, but here it plays on the balance row
                // with its tip.
                if (movieTicketBalanceBean.awardBalance > 0.0) {
                    playAddAnimation(
                        llBalanceNum,
                        ivBalanceNum,
                        tvBalanceNum,
                        MathUtils.formatDouble(
                            MathUtils.subtractToDecimal(
                                movieTicketBalanceBean.token,
                                movieTicketBalanceBean.phoneNumber
                            ).toDouble()
                        ),
                        movieTicketBalanceBean.phoneNumber,
                        llBalanceAddTip,
                        ""
                    )
                } else {
                    mRedPocketNumBound = null
                }
            }

            // Without a container, no icons fly, but the counters still animate.
            if (flAni != null) {
                // Clears icons left in the container by an earlier show() before adding new ones.
                flAni.removeAllViews()
                // Three staggered calls (0, 100 and 200 ms) put three copies of each flying icon
                // on screen.
                startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, ivTicketNumPositon, mRedPocketNumBound, flAni, 0L)
                startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, ivTicketNumPositon, mRedPocketNumBound, flAni, 100L)
                startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, ivTicketNumPositon, mRedPocketNumBound, flAni, 200L)
            }
        }

    }

    /**
     * Each IntArray is read as x, y, width, height. Indices 0 and 1 become translations inside
     * flAni, and indices 2 and 3 become the icon size.
     */
    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        ivTicketNumPositon: IntArray?,
        mRedPocketNumBound: IntArray?,
        flAni: ViewGroup,
        startDelay: Long
    ) {
        // The ticket or experience flight needs both a start and a target. It adds its view only
        // after a second asynchronous mode lookup, so it can land after the red pocket view below.
        if (ivMoveTickectLocation != null && ivTicketNumPositon != null) {
            // The mode is read again only to pick the icon: experience in modes 4 and 5, movie
            // ticket otherwise.
            OperateModeUtil.getInstance().getOperateMode { mode ->
                val ivMoveTicket = ImageView(flAni.context)
                // The flying icon takes the start bounds' width and height.
                val layoutParamsMoveTicket = LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                ivMoveTicket.scaleType = ImageView.ScaleType.FIT_XY
                if (mode == 5 || mode == 4) {
                    ivMoveTicket.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    ivMoveTicket.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                flAni.addView(ivMoveTicket, layoutParamsMoveTicket)

                val startX = ivMoveTickectLocation[0].toFloat()
                // Centres the start-sized icon on the target, e.g. target x 100 and width 40 with
                // an icon width of 60 gives 100 - (60 - 40) / 2 = 90.
                val endX = ivTicketNumPositon[0].toFloat() - (ivMoveTickectLocation[2] - ivTicketNumPositon[2]) / 2f
                val startY = ivMoveTickectLocation[1].toFloat()
                val endY = ivTicketNumPositon[1].toFloat() - (ivMoveTickectLocation[3] - ivTicketNumPositon[3]) / 2f

                // Set before the delayed start, so the icon sits at its start position during
                // startDelay.
                ivMoveTicket.translationX = startX
                ivMoveTicket.translationY = startY

                val aniSetMoveTicket = AnimatorSet()

                val aniX = ValueAnimator.ofFloat(startX, endX)
                // The overshoot applies to X only, so the icon swings past the target horizontally
                // while Y moves linearly.
                aniX.interpolator = OvershootInterpolator()
                aniX.duration = 800
                aniX.addUpdateListener { animation ->
                    ivMoveTicket.translationX = animation.animatedValue as Float
                }

                val aniY = ValueAnimator.ofFloat(startY, endY)
                aniY.interpolator = LinearInterpolator()
                aniY.duration = 800
                aniY.addUpdateListener { animation ->
                    ivMoveTicket.translationY = animation.animatedValue as Float
                }

                // Shrinks to 0 as it arrives, so the icon vanishes at the target. The view stays
                // in flAni until the next show() clears it.
                val aniScale = ValueAnimator.ofFloat(1f, 0f)
                aniScale.interpolator = LinearInterpolator()
                aniScale.duration = 800
                aniScale.addUpdateListener { animation ->
                    ivMoveTicket.scaleX = animation.animatedValue as Float
                    ivMoveTicket.scaleY = animation.animatedValue as Float
                }

                aniSetMoveTicket.playTogether(aniX, aniY, aniScale)
                // The delay is set on the whole set so all three parts stay in step for each
                // staggered copy.
                aniSetMoveTicket.startDelay = startDelay
                aniSetMoveTicket.start()
            }

        }
        // The red pocket flight runs right away, without a mode lookup, and is shorter at 500 ms.
        if (ivRedPocketLocation != null && mRedPocketNumBound != null) {
            //红包
            val ivMoveBalance = ImageView(flAni.context)
            // The same x, y, width, height layout is used as for the ticket flight.
            val layoutParamsMoveBalance = FrameLayout.LayoutParams(ivRedPocketLocation[2], ivRedPocketLocation[3])
            ivMoveBalance.scaleType = ImageView.ScaleType.FIT_XY
            ivMoveBalance.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(ivMoveBalance, layoutParamsMoveBalance)

            val startXBalance = ivRedPocketLocation[0].toFloat()
            // The same centring formula as the ticket flight, applied to the red pocket bounds.
            val endXBalance = mRedPocketNumBound[0].toFloat() - (ivRedPocketLocation[2] - mRedPocketNumBound[2]) / 2f
            val startYBalance = ivRedPocketLocation[1].toFloat()
            val endYBalance = mRedPocketNumBound[1].toFloat() - (ivRedPocketLocation[3] - mRedPocketNumBound[3]) / 2f

            ivMoveBalance.translationX = startXBalance
            ivMoveBalance.translationY = startYBalance

            val aniSetMoveBalance = AnimatorSet()
            val aniBalanceX = ValueAnimator.ofFloat(startXBalance, endXBalance)
            aniBalanceX.interpolator = OvershootInterpolator()
            aniBalanceX.duration = 500
            aniBalanceX.addUpdateListener { animation ->
                ivMoveBalance.translationX = animation.animatedValue as Float
            }

            val aniBalanceY = ValueAnimator.ofFloat(startYBalance, endYBalance)
            aniBalanceY.interpolator = LinearInterpolator()
            aniBalanceY.duration = 500
            aniBalanceY.addUpdateListener { animation ->
                ivMoveBalance.translationY = animation.animatedValue as Float
            }

            val aniBalanceScale = ValueAnimator.ofFloat(1f, 0f)
            aniBalanceScale.interpolator = LinearInterpolator()
            aniBalanceScale.duration = 500
            aniBalanceScale.addUpdateListener { animation ->
                ivMoveBalance.scaleX = animation.animatedValue as Float
                ivMoveBalance.scaleY = animation.animatedValue as Float
            }

            // Movement and shrinking run together and end at the target at 500 ms.
            aniSetMoveBalance.playTogether(aniBalanceX, aniBalanceY, aniBalanceScale)
            aniSetMoveBalance.startDelay = startDelay
            aniSetMoveBalance.start()
        }
    }

    /**
     * Nothing is refreshed here: the shown values are set only in show().
     */
    override fun refresh() {
    }

    /**
     * Nothing is reset, whatever clear is.
     */
    override fun reset(clear: Boolean) {

    }

    /**
     * Cancels every stored set so no update listener keeps writing to views that are off screen.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for ((child, value) in mAnimMap) {
            value.cancel()
        }
    }

    /**
     * Fades the counter row in, pulses its icon, counts its text from content up to content plus
     * numAddContent, and fades it out. The optional tip view slides up on its own delayed set. The
     * text always ends with num as a suffix.
     */
    @SuppressLint("SetTextI18n")
    private fun playAddAnimation(
        numLayout: View,
        numImg: View,
        numContent: TextView,
        content: String,
        numAddContent: String,
        addLayout: View?,
        num: String
    ) {
        // Cancelling first stops an earlier run on this row from writing over the new values.
        var animSet = mAnimMap[numLayout]
        if (animSet != null) {
            animSet.cancel()
        }
        animSet = AnimatorSet()
        // Made visible here and never hidden at the end: anim4 only drives alpha to 0.
        numLayout.visibility = View.VISIBLE
        val anim1 = ValueAnimator.ofFloat(0f, 1f)
        anim1.interpolator = LinearInterpolator()
        anim1.duration = 150
        anim1.addUpdateListener { animation: ValueAnimator ->
            numLayout.alpha = animation.animatedValue as Float
        }
        // Scales 1 to 1.2 to 1 over 100 ms, and repeatCount 1 plays it twice, from 500 to 700 ms.
        val anim2 = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        anim2.interpolator = LinearInterpolator()
        anim2.repeatCount = 1
        anim2.startDelay = 500
        anim2.duration = 100
        anim2.addUpdateListener { animation: ValueAnimator ->
            numImg.scaleX = animation.animatedValue as Float
            numImg.scaleY = animation.animatedValue as Float
        }
        // This animator only supplies the fraction 0 to 1 used by the count-up over the first 200
        // ms.
        val anim3 = ValueAnimator.ofFloat(0f, 1f)
        anim3.interpolator = LinearInterpolator()
        anim3.duration = 200
        anim3.addListener(object : AnimatorListenerAdapter() {
            // Sets the exact final sum with the suffix, so the last frame does not keep a padded
            // or cut value.
            override fun onAnimationEnd(animation: Animator) {
                numContent.text = "${MathUtils.addAndFormat(content, numAddContent)}$num"
            }
        })
        // Each frame adds numAddContent times the fraction to content using MathUtils. At fraction
        // 0.5 with content "10.00" and add "5", a result of "12.5" is one character short.
        anim3.addUpdateListener { animation: ValueAnimator ->
            var text = MathUtils.addAndFormat(
                content,
                MathUtils.multiplyToDecimal(numAddContent, animation.animatedValue.toString()).toString()
            )
            // Keep the running value as long as the start value: pad with zeros or cut off
            val missing = content.length - text.length
            // Continuing that example, missing is 1, so one zero is appended and the text reads
            // "12.50".
            if (missing > 0) {
                for (i in 0 until missing) {
                    text += "0"
                }
            } else {
                text = text.substring(0, content.length)
            }
            numContent.text = "$text$num"
        }
        // Fades the row out from 1800 to 1950 ms after the set starts.
        val anim4 = ValueAnimator.ofFloat(1f, 0f)
        anim4.interpolator = LinearInterpolator()
        anim4.startDelay = 1800
        anim4.duration = 150
        anim4.addUpdateListener { animation: ValueAnimator ->
            numLayout.alpha = animation.animatedValue as Float
        }
        // All four run from the same start time; their own startDelay values create the sequence.
        animSet.playTogether(anim1, anim2, anim3, anim4)
        mAnimMap[numLayout] = animSet
        animSet.start()
        // The tip starts hidden and 64 dp low, so it stays hidden during its 400 ms start delay.
        if (addLayout != null) {
            addLayout.alpha = 0f
            addLayout.visibility = View.VISIBLE
            addLayout.translationY = dp64.toFloat()
            // Keyed by the tip view itself, so restarting its animation is separate from the
            // counter row's.
            var animAddSet = mAnimMap[addLayout]
            if (animAddSet != null) {
                animAddSet.cancel()
            }
            animAddSet = AnimatorSet()
            val balanceAlphaAnim1 = ValueAnimator.ofFloat(0f, 1f)
            balanceAlphaAnim1.interpolator = LinearInterpolator()
            balanceAlphaAnim1.duration = 100
            balanceAlphaAnim1.addUpdateListener { animation: ValueAnimator ->
                addLayout.alpha = animation.animatedValue as Float
            }
            // Slides the tip up to its layout position over 1000 ms between the short fades.
            val balanceAlphaAnim3 = ValueAnimator.ofFloat(dp64.toFloat(), 0f)
            balanceAlphaAnim3.interpolator = LinearInterpolator()
            balanceAlphaAnim3.duration = 1000
            balanceAlphaAnim3.addUpdateListener { animation: ValueAnimator ->
                addLayout.translationY = animation.animatedValue as Float
            }
            val balanceAlphaAnim4 = ValueAnimator.ofFloat(1f, 0f)
            balanceAlphaAnim4.interpolator = LinearInterpolator()
            balanceAlphaAnim4.duration = 100
            balanceAlphaAnim4.addUpdateListener { animation: ValueAnimator ->
                addLayout.alpha = animation.animatedValue as Float
            }
            // Run one after another: fade in 100 ms, slide 1000 ms, fade out 100 ms, ending 1600
            // ms after start.
            animAddSet.playSequentially(
                balanceAlphaAnim1,
                balanceAlphaAnim3,
                balanceAlphaAnim4
            )
            // The 400 ms delay starts the tip while the counter row is already visible.
            animAddSet.startDelay = 400
            mAnimMap[addLayout] = animAddSet
            animAddSet.start()
        }
    }
}
