/*
 * Shows a top bar with the user's balance, a level row, an avatar and a withdraw hint, and
 * animates rewards into it. show() chooses between the new-user guide and the normal state, then
 * runs successMovieTicketAni. That call writes the reward numbers, plays counter and tip
 * animations through playHintAnimation, and launches staggered images that fly from given bounds
 * onto the row icons. refresh() loads balance, level and user data from DataCenter and UserCenter
 * and sets the avatar and withdraw click handlers. Running animators are kept per view in
 * animatorMap, so a replay cancels the previous one, and all of them are cancelled on detach.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BalanceAnimHolder
import unnamed.BalanceView
import unnamed.DimenUtil
import unnamed.GlideRequestProvider
import unnamed.MathUtils
import unnamed.RestrictionChecker
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.ViewBoundsHelper

/**
 * FrameLayout that implements BalanceView; its child views come from the layout inflated in init,
 * and every lazy view lookup below is first touched only after that inflate.
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceView {

    /**
     * Set by refresh() from whether the fetched user has a non-empty accessToken; onLoginClick
     * does nothing while it is true.
     */
    private var loggedIn = false

    /**
     * Created on first use in showWithdrawHint and then reused, so removeCallbacks can find and
     * cancel the instance that was posted earlier.
     */
    private var hideHintRunnable: Runnable? = null

    /**
     * Keyed by the anchor row or the floating tip view; a new animation on the same key first
     * cancels the stored set. Entries are never removed, only cancelled in onDetachedFromWindow.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()

    private val llTicketNum: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum: ImageView by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val llBalanceNum: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip: View by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val userHeadIv: ImageView by lazy { findViewById<ImageView>(R.id.user_head_iv) }

    private val withdrawals: TextView by lazy { findViewById<TextView>(R.id.withdrawals) }

    private val tvTicketTitle: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_title) }
    private val tvNextWithdrawHintLeft: TextView by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_left) }
    private val tvNextWithdrawHintRight: TextView by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_right) }
    private val rlNextWithdrawHint: ViewGroup by lazy { findViewById<ViewGroup>(R.id.rl_next_withdraw_hint) }
    private val llNextWithdrawHintMiddle: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle) }
    private val guideView2: GuideView2 by lazy { findViewById<GuideView2>(R.id.guide_view2) }
    private val vBalanceNum: View by lazy { findViewById<View>(R.id.v_balance_num) }
    private val fingerGuideView: LottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.finger_guide_view) }

    private val ivAniLeft: View by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val ivAniRight: View by lazy { findViewById<View>(R.id.iv_ani_right) }

    /**
     * Digit image sizes for the withdraw hint: 7 dp wide for the point, 14 dp for digits, and 22
     * dp tall for all of them.
     */
    private val dp7Px = DimenUtil.getDimenPx(R.dimen.gz_dp_7)
    private val dp14Px = DimenUtil.getDimenPx(R.dimen.gz_dp_14)
    private val dp22Px = DimenUtil.getDimenPx(R.dimen.gz_dp_22)

    /**
     * Toggled through setEnabledState; while false, tapping withdrawals opens nothing.
     */
    private var routeEnabled = true


    /**
     * Lazy because it wraps llBalanceNum, which exists only after inflate; playGuideAnimation
     * binds it to guideView2.
     */
    private val dramaHolderBUIDone2: BalanceAnimHolder by lazy {
        BalanceAnimHolder(
            llBalanceNum, intArrayOf(
                DimenUtil.getDimenPx(R.dimen.gz_dp_8),
                DimenUtil.getDimenPx(R.dimen.gz_dp_26),
                DimenUtil.getDimenPx(R.dimen.gz_dp_8),
                DimenUtil.getDimenPx(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * Distance in pixels that the reward tip starts below its resting place before it floats up.
     */
    private val dp64: Float by lazy { DimenUtil.getDimenPx(R.dimen.gz_dp_64).toFloat() }

    init {
        inflate(context, R.layout.gz_drama_balance_2, this)

        // With operate mode 5 the level row is INVISIBLE rather than GONE, so it still keeps its
        // space in the layout.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 5) {
                llTicketNum.visibility = INVISIBLE
            } else {
                llTicketNum.visibility = VISIBLE
            }
        }

        tvBalanceNumUnit.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Each apply helper casts animatedValue to Float, which holds because every animator in this
     * class is built with ValueAnimator.ofFloat.
     */
    private fun applyTranslationYFromAnimator(view: View, animator: ValueAnimator) {
        view.translationY = animator.animatedValue as Float
    }

    private fun applyScaleAnimation(view: ImageView, animator: ValueAnimator) {
        view.scaleX = animator.animatedValue as Float
        view.scaleY = animator.animatedValue as Float
    }

    private fun applyScaleFade(view: View, animator: ValueAnimator) {
        view.scaleX = animator.animatedValue as Float
        view.scaleY = animator.animatedValue as Float
    }

    private fun applyTranslationY(view: ImageView, animator: ValueAnimator) {
        view.translationY = animator.animatedValue as Float
    }

    private fun applyTranslationX(view: ImageView, animator: ValueAnimator) {
        view.translationX = animator.animatedValue as Float
    }

    private fun applyAlpha(view: View, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }

    private fun applyAlphaFade(view: View, animator: ValueAnimator) {
        view.alpha = animator.animatedValue as Float
    }

    // Shows base + delta * progress, padded with zeros or cut to the length of base
    private fun applyNumberAnimation(base: String, delta: String, view: TextView?, suffix: String, animator: ValueAnimator) {
        if (!TextUtils.isEmpty(base)) {
            val result = MathUtils.addAndFormat(base, MathUtils.multiplyToDecimal(delta, animator.animatedValue.toString()).toString())
            val needZeroPadding = base.length - result.length
            val displayText = if (needZeroPadding > 0) {
                result + "0".repeat(needZeroPadding)
            } else {
                result.substring(0, base.length)
            }
            view?.text = displayText + suffix
        }
    }

    /**
     * Any running set stored for anchor is cancelled before the new set replaces it in
     * animatorMap, so repeated rewards restart the effect instead of stacking it.
     */
    private fun playHintAnimation(
        anchor: View,
        icon: View,
        valueText: TextView?,
        base: String,
        delta: String,
        guide: View?,
        suffix: String
    ) {
        animatorMap[anchor]?.cancel()

        val bigAnim = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    startDelay = 500
                    duration = 100
                    addUpdateListener { applyScaleFade(icon, it) }
                },
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(HintAnimationListener(base, delta, valueText, suffix))
                    addUpdateListener { applyNumberAnimation(base, delta, valueText, suffix, it) }
                }
            )
        }
        animatorMap[anchor] = bigAnim
        bigAnim.start()

        // The tip fades in, floats up by dp64 and fades out again
        guide?.apply tip@{
            alpha = 0F
            visibility = View.VISIBLE
            translationY = dp64
            animatorMap[this]?.cancel()
            val bigAnimation = AnimatorSet().apply {
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { applyAlpha(this@tip, it) }

                    },
                    ValueAnimator.ofFloat(dp64, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000
                        addUpdateListener { applyTranslationYFromAnimator(this@tip, it) }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100
                        addUpdateListener { applyAlphaFade(this@tip, it) }
                    }
                )
                // With a 400 ms delay and steps of 100 + 1000 + 100 ms, the tip has faded out
                // again about 1.6 s after start.
                startDelay = 400L
            }
            animatorMap[this] = bigAnimation

            bigAnimation.start()
        }
    }

    @DrawableRes
    private fun getDigitDrawable(c: Char): Int {
        return when (c) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    /**
     * Ends the new-user guide: hides the guide and the finger animation, restores the normal hint2
     * background and makes the balance row unclickable again.
     */
    private fun hideBalanceHint() {
        guideView2.visibility = GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * Does nothing if routeEnabled is false or no Activity can be found from the context. While
     * the guide is showing, it opens withdraw with the guide flag and then clears the guide, so
     * only the first such tap passes the flag.
     */
    private fun onBalanceClick(view:View){

        if(routeEnabled){
            ActivityUtils.getActivityByContext(context)?.let { activity ->
                if(guideView2.visibility == VISIBLE){
                    DramaRouterPath.openWithdrawWithGuide(activity, true)
                    hideBalanceHint()
                }else{
                    DramaRouterPath.openWithdraw(activity)
                }
            }
        }
    }

    /**
     * An early return while logged in means tapping the avatar starts login only for a user that
     * refresh() found without an access token.
     */
    private fun onLoginClick(view:View){
        if(loggedIn){
            return
        }

        val appId = ComponentManager.getInstance().getAppComponent().getAppConfig().getAppId()
        val isOversea = RestrictionChecker.isRestricted(context)


        if(isOversea && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == appId){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else{
            // After login, refresh() reloads balance, level and avatar and updates loggedIn.
            UserCenter.getInstance().login { refresh() }
        }

    }

    /**
     * Bounds are read before any text changes. If flAni is null, only the texts and images are
     * updated, with no hint or flying animation. A zero or negative awardExp or awardBalance nulls
     * the matching target, so startIvMoveTickectBalanceAni skips that flight.
     */
    private fun successMovieTicketAni(flAni: ViewGroup?,
                                      ivMoveTickectLocation: IntArray?,
                                      pks: IntArray?,
                                      userInfo: UserInfo3) {
        var ivTicketNumPositon: IntArray? = ViewBoundsHelper.getBounds(ivTicketNum)
        var pocketPosition: IntArray? = ViewBoundsHelper.getBounds(ivBalanceNum)
        tvBalanceNum.text = userInfo.token.toString()
        tvBalanceNumUnit.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+" + userInfo.phoneNumber
        tvBalanceAddUnit.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+" + userInfo.awardExp
        tvTicketNum.text = userInfo.userLevel.toString()
        flAni?.apply {
            if(userInfo.awardExp > 0){
                llTicketNum.visibility = VISIBLE
                // Empty base and null valueText mean the level hint only pulses the icon and shows
                // the tip, with no counting text.
                playHintAnimation(
                    llTicketNum, ivTicketNum, null, "",
                    userInfo.awardExp.toString(), llExpAddTip, "",
                )
            }else{
                ivTicketNumPositon = null
            }
            if(userInfo.awardBalance > 0){
                // The counter starts at token minus phoneNumber and adds phoneNumber times
                // progress, so it climbs back up to token, which was already written into
                // tvBalanceNum above.
                playHintAnimation(
                    llBalanceNum, ivBalanceNum, tvBalanceNum,
                    MathUtils.formatDouble(MathUtils.subtractToDecimal(
                        userInfo.token, userInfo.phoneNumber
                    ).toDouble()), userInfo.phoneNumber, llBalanceAddTip, "",
                )
            }else{
                pocketPosition = null
            }
            // Here removeAllViews acts on flAni (the apply receiver), clearing images left at
            // scale 0 by the previous round.
            removeAllViews()
            // Three launches with 0, 100 and 200 ms delays make three copies fly in a short
            // staggered stream; flAni serves as both container and parent.
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, pks, ivTicketNumPositon,
                this, this, pocketPosition, 0)
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, pks, ivTicketNumPositon,
                this, this, pocketPosition, 100)
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, pks, ivTicketNumPositon,
                this, this, pocketPosition, 200)
        }
    }

    /**
     * Runs each time withdraw info is delivered; null info is ignored. Each delivery rebuilds the
     * digit images from amount, fades the hint to full alpha over 300 ms and restarts a 3000 ms
     * timer that fades it back to 0. For example, an amount of "12.5" gives three 14 dp images and
     * one 7 dp image.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().observeWithdrawInfo { info ->
            info?.let {
                val chars = it.amount.toCharArray()
                llNextWithdrawHintMiddle.removeAllViews()
                chars.forEach { c ->
                    llNextWithdrawHintMiddle.addView(ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            if (c == '.'){
                                dp7Px
                            }else{
                                dp14Px
                            }, dp22Px)
                        scaleType = ImageView.ScaleType.FIT_XY
                        setImageResource(getDigitDrawable(c))
                    })
                }
                if(hideHintRunnable == null){
                    hideHintRunnable = Runnable{
                        rlNextWithdrawHint.animate().alpha(0F).setDuration(300).start()
                    }
                }
                // Removing the pending runnable first means a new update pushes the fade-out back
                // to a full 3 s instead of keeping the old deadline.
                llNextWithdrawHintMiddle.removeCallbacks(hideHintRunnable)
                llNextWithdrawHintMiddle.postDelayed(hideHintRunnable, 3000)
                rlNextWithdrawHint.animate().alpha(1F).setDuration(300).start()
            }
        }
    }

    override fun setEnabledState(enabled: Boolean) {
        routeEnabled = enabled
    }

    /**
     * New users get a clickable balance row and the guide, whose animation is posted 300 ms later.
     * Everyone else gets the hint2 background and no guide. The reward animation then runs in both
     * cases.
     */
    override fun show(
        group: ViewGroup?,
        ids: IntArray?,
        pks: IntArray?,
        userInfo: UserInfo3
    ) {
        if (userInfo.isNewUser) {
            llBalanceNum.isClickable = true
            guideView2.visibility = VISIBLE
            fingerGuideView.visibility = VISIBLE
            DramaCommonWebView.getInstance().setText("")
            guideView2.postDelayed({ playGuideAnimation(this) }, 300)
        } else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = GONE
        }
        // Without given start positions the animation starts from this view's own anchors
        if (group?.let { parent ->
                if (ids == null && pks == null && userInfo.isFirstLaunch) {
                    val idsPosition = ViewBoundsHelper.getBounds(ivAniLeft)
                    val pksPosition = ViewBoundsHelper.getBounds(ivAniRight)
                    // Bounds of ivAniRight go in as the ticket start and bounds of ivAniLeft as
                    // the pocket start, so both images fly from this view's own anchors.
                    successMovieTicketAni(parent, pksPosition, idsPosition, userInfo)

                    return@let true
                }
                return@let false
            } == true) {
            return
        }
        successMovieTicketAni(group, ids, pks, userInfo)
    }

    /**
     * Reports true exactly while the new-user guide is visible.
     */
    override fun onBackPressed(): Boolean {
        return guideView2.visibility == View.VISIBLE
    }

    /**
     * Always called with this, from show. The holder is bound before startGuide, and the
     * background switches to hint3 for the length of the guide.
     */
    private fun playGuideAnimation(view: DramaBalanceView2) {
        view.vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        view.guideView2.bindHolder(view.dramaHolderBUIDone2)
        view.guideView2.startGuide()
        view.fingerGuideView.playAnimation()
    }

    /**
     * Bounds arrays are read as [left, top, width, height]: indices 2 and 3 size the image, and 0
     * and 1 set its start translation. Each flight runs only when both its start and end arrays
     * are non-null. The flying image shrinks from scale 1 to 0 while moving, so it vanishes on
     * arrival.
     */
    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        pocketLocation: IntArray?,
        ivTicketNumPositon: IntArray?,
        ticketContainer: ViewGroup,
        flAni: ViewGroup,
        pocketNumPosition: IntArray?,
        startDelay: Long
    ) {

        if (ivMoveTickectLocation != null && ivTicketNumPositon != null) {
            // The ticket flight is built inside the operate mode callback, and modes 4 and 5 use
            // the exp image instead of the ticket image.
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val layoutParams = FrameLayout.LayoutParams(
                    ivMoveTickectLocation[2],
                    ivMoveTickectLocation[3]
                )
                val ivAni = ImageView(ticketContainer.context).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                    if (operateMode == 4 || operateMode == 5) {
                        setImageResource(R.drawable.hh_drama_detail_exp)
                    } else {
                        setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }
                }
                flAni.addView(ivAni, layoutParams)
                val startLeft = ivMoveTickectLocation[0].toFloat()
                // Centres the flying image on the target. Example: target left 100 and width 40,
                // source width 60 gives 100 − (60 − 40) / 2 = 90, so the 60 px image spans 90 to
                // 150 around the target centre of 120.
                val endLeft =
                    ivTicketNumPositon[0] - (ivMoveTickectLocation[2] - ivTicketNumPositon[2]) / 2f
                val startTop = ivMoveTickectLocation[1].toFloat()
                val endTop =
                    ivTicketNumPositon[1] - (ivMoveTickectLocation[3] - ivTicketNumPositon[3]) / 2f
                ivAni.translationX = startLeft
                ivAni.translationY = startTop
                val animatorSet = AnimatorSet()
                val animator2 = ValueAnimator.ofFloat(startLeft, endLeft).apply {
                    // A tension of 20 makes the horizontal path swing well past the target before
                    // it settles, while the vertical move stays linear over the same 800 ms.
                    interpolator = OvershootInterpolator(20f)
                    duration = 800
                    addUpdateListener { applyTranslationX(ivAni, it) }
                }
                val animator1 = ValueAnimator.ofFloat(startTop, endTop).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener { applyTranslationY(ivAni, it) }
                }
                val animator3 = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener { applyScaleAnimation(ivAni, it) }
                }
                val animatorSet1 = animatorSet.apply {
                    playTogether(animator2, animator1, animator3)
                    this.startDelay = startDelay
                }
                animatorSet1.start()
            }
        }
        // The pocket flight uses the same centring formula but runs for only 500 ms with a mild
        // overshoot of 1.
        if (pocketLocation != null && pocketNumPosition != null) {
            val layoutParams = FrameLayout.LayoutParams(
                pocketLocation[2],
                pocketLocation[3]
            )
            val ivAni = ImageView(ticketContainer.context).apply {
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.hh_drama_detail_red_pocket)
            }
            flAni.addView(ivAni, layoutParams)
            val startLeft = pocketLocation[0].toFloat()
            val endLeft =
                pocketNumPosition[0] - (pocketLocation[2] - pocketNumPosition[2]) / 2f
            val startTop = pocketLocation[1].toFloat()
            val endTop =
                pocketNumPosition[1] - (pocketLocation[3] - pocketNumPosition[3]) / 2f
            ivAni.translationX = startLeft
            ivAni.translationY = startTop
            val animatorSet = AnimatorSet()
            val animator2 = ValueAnimator.ofFloat(startLeft, endLeft).apply {
                interpolator = OvershootInterpolator(1f)
                duration = 500
                addUpdateListener { applyTranslationX(ivAni, it) }
            }
            val animator1 = ValueAnimator.ofFloat(startTop, endTop).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { applyTranslationY(ivAni, it) }
            }
            val animator3 = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { applyScaleAnimation(ivAni, it) }
            }
            val animatorSet1 = animatorSet.apply {
                playTogether(animator2, animator1, animator3)
                this.startDelay = startDelay
            }
            animatorSet1.start()
        }
    }

    /**
     * Cancels every stored hint and tip set so no update listener keeps writing to views after
     * detach; the flying images' sets are not stored in the map and are not cancelled here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorMap.forEach {
            it.value.cancel()
        }
    }

    /**
     * Each call registers new observers and fetches the user again, and it replaces both click
     * listeners. It must have run once before the avatar or withdraw text respond to taps.
     */
    override fun refresh() {
        DataCenter.getInstance().observeBalance { info ->
            tvBalanceNum.text = info.showBalance
            tvBalanceNumUnit.text = unnamed.StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().observeTickets { _, userLevel ->
            tvTicketNum.text = userLevel.toString()
        }
        UserCenter.getInstance().fetchUser(true){
            it?.let { info ->
                if(info.accessToken.isNullOrEmpty()){
                    loggedIn = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                }else{
                    loggedIn = true
                    // An empty or null avatarUrl falls back to fallbackAvatarUrl, and Glide loads
                    // the image circle-cropped into userHeadIv.
                    val url=if(info.avatarUrl.isNullOrEmpty()){
                        info.fallbackAvatarUrl
                    }else{
                        info.avatarUrl
                    }
                    GlideRequestProvider.getRequestManager(userHeadIv.context)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(userHeadIv)
                }
            }
        }
        userHeadIv.setOnClickListener {
            onLoginClick(it)
        }
        withdrawals.setOnClickListener{
            onBalanceClick(it)
        }
    }

}
