/*
 * Shows a ring counter of red packets collected toward a total and plays the animations for
 * opening one and adding its reward to the balance. bindRadarData clamps the count and starts
 * cirqueView, whose tick callback raises currentCount. On the first bind it also wires the
 * RadarRedPacketsCenter callbacks and schedules a scan. Taps either show a pending packet from the
 * center or ask the host, through fanliRequester, for an ad before converting the reward. Most
 * behaviour comes from the host through the nullable lambda fields. Running animators live in
 * fields and in aniContainer's children, so a later run or release() can cancel and remove them.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoaderWrapper
import unnamed.DimenUtil
import unnamed.MainThreadExecutor
import unnamed.MathUtils
import unnamed.RadarRedPacketsData
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper
import java.util.LinkedHashSet

/**
 * The host must call bindRadarData with a detail before the ring runs; until then the view stays
 * invisible.
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * These lookups resolve lazily on first access, which comes after init has inflated the layout
     * into this view.
     */
    private val cirqueView by lazy { findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val radarEnvelopeImage by lazy { findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view) }
    private val circleText by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val balanceNumText by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val balanceAddText by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val balanceNumLayout by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val balanceAddTipLayout by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    internal val aniContainer by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val balanceNumIcon by lazy { findViewById<View>(R.id.iv_balance_num) }
    /**
     * startRadarRedPacketAnimation creates these three views on each run and removes the previous
     * run's views from aniContainer at its start.
     */
    internal var lottieView: LottieAnimationView? = null
    internal var bigPocketImage: ImageView? = null
    internal var centerImage: ImageView? = null
    internal val redPocketImage by lazy { findViewById<ImageView>(R.id.iv_red_pocket) }
    private val fullTipIcon by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val fullTipText by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val centerAniView by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }
    private val balanceNumUnitText by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val balanceUnitText by lazy { findViewById<TextView>(R.id.tv_balance_unit) }
    /**
     * Views whose ViewPropertyAnimator may still be running; pauseAllPending cancels and then
     * clears them. A set means adding the same view again stores it only once.
     */
    private val pendingViews = LinkedHashSet<View>()
    /**
     * Starting vertical offset of the add-balance tip; the tip slides from here back to 0.
     */
    private val tipTranslationY = DimenUtil.getDimension(R.dimen.gz_dp_64)

    /**
     * release() clears both queues.
     */
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    private val balanceNumHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Each dialog is built only on first use, with this view's context.
     */
    internal val doubleItDialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    internal val bigDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    internal val fanliSuccessDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    /**
     * release() sets several of these to null, so the host is not called after teardown.
     */
    var onOpenAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null
    var onRetryAction: (() -> Unit)? = null
    var onFinishAction: (() -> Unit)? = null
    var onBalanceCallback: ((String?) -> Unit)? = null
    var onAddBalanceCallback: ((String?) -> Unit)? = null
    var onBalanceUpdate: ((String) -> Unit)? = null
    var onAwardCallback: ((String?) -> Unit)? = null
    /**
     * The host gets a callback to invoke with an ad loader or null. handleRedPocketClick treats a
     * loader whose adInfo.adId is non-null as success.
     */
    var fanliRequester: ((callback: (adLoader: AdLoaderWrapper?) -> Unit) -> Unit)? = null
    /**
     * The host hands back an add-balance string. showBalanceNum forwards it, or "" when it is
     * null, to the user-info request.
     */
    var onVisibilityCallback: ((callback: (String?) -> Unit) -> Unit)? = null
    var onGoCallback: ((num: String?, from: Boolean) -> Unit)? = null
    var onCloseCallback: ((num: String?, from: Boolean) -> Unit)? = null
    var onWatchVideoCallback: ((num: String?, from: Boolean) -> Unit)? = null
    var onValidCacheCallback: ((ValidCache) -> Unit)? = null

    var onGoResult: ((num: String, action: String, change: Boolean) -> Unit)? = null
    var onAwardResult: ((num: String, action: String, change: Boolean) -> Unit)? = null
    var onDoubleItResult: ((num: String, value: String, active: Boolean) -> Unit)? = null
    var onCloseResult: ((num: String, action: String, change: Boolean) -> Unit)? = null
    /**
     * Gets currentCount and reports a total string. A null total makes startWatchVideo resume the
     * radar without showing a dialog.
     */
    var onStartRequest: ((num: Int, callback: (total: String?) -> Unit) -> Unit)? = null

    /**
     * Side length of the square light image centred in aniContainer during the open animation.
     */
    private val redPocketSize = DimenUtil.getDimensionPixelSize(R.dimen.gz_dp_638)
    /**
     * bindRadarData keeps currentCount within 0..totalCount.
     */
    private var totalCount = 0
    private var currentCount = 0
    /**
     * Set by pauseAllPending. While it is true, the onRedPacketReady handler ignores ready
     * packets.
     */
    private var paused = false
    internal var radarAnimator: AnimatorSet? = null
    private var textAnimator: AnimatorSet? = null
    private var tipAnimator: AnimatorSet? = null
    internal var redPocketAnimator: AnimatorSet? = null
    internal var radarData: RadarRedPacketsData? = null
    /**
     * Ensures the center callbacks and the first scan are set up only once, however often
     * bindRadarData is called.
     */
    private var started = false

    init {
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        // Stays hidden until bindRadarData receives a detail or runTestRadar runs.
        visibility = View.INVISIBLE
        // The full tip and the envelope image share one tap handler.
        fullTipIcon.setOnClickListener {
            handleRedPocketClick()
        }
        radarEnvelopeImage.setOnClickListener {
            handleRedPocketClick()
        }
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Pairs with pauseRadar. The ring state and the VideoStatusEvent posted to EventBus (1 here, 0
     * on pause) change together.
     */
    internal fun resumeRadar() {
        cirqueView.resume()
        EventBus.getDefault().post(VideoStatusEvent(1))
    }

    internal fun pauseRadar() {
        cirqueView.pause()
        EventBus.getDefault().post(VideoStatusEvent(0))
    }

    /**
     * A non-null total opens the success dialog, with close and go runnables bound to that total.
     * The radar is paused before the dialog shows, so the ring does not advance behind it.
     */
    internal fun startWatchVideo() {
        onStartRequest?.invoke(currentCount) { num ->
            if (num == null) {
                resumeRadar()
            } else {
                fanliSuccessDialog.awardNumber = num
                fanliSuccessDialog.closeRunnable = StartWatchVideoCloseRunnable(this, num)
                fanliSuccessDialog.goRunnable = StartWatchVideoGoRunnable(this, num)
                onOpenAction?.invoke()
                pauseRadar()
                fanliSuccessDialog.show()
            }
        }
    }

    /**
     * Does nothing while radarData is null. Otherwise it passes the top activity, the data's
     * config and currentCount to the center.
     */
    internal fun startWatchBigVideo(cache: ValidCache, closeFromAd: Boolean, onDone: () -> Unit) {
        radarData?.let { data ->
            RadarRedPacketsCenter.getInstance().startWatchBigVideo(
                ActivityUtils.getTopActivity(), cache, data.config, currentCount,
                StartWatchBigVideoCallback(onDone, this, cache, closeFromAd)
            )
        }
    }
    
    /**
     * Runs the open animation: a big pocket flies from redPocketImage to the centre marker, then
     * Lottie plays and a spinning light grows. Bounds arrays read as [x, y, width, height],
     * because indexes 2 and 3 size the layout params and 0 and 1 set the translation.
     */
    internal fun startRadarRedPacketAnimation(
        needPlayAnimation: Boolean,
        showAnimationDialog: (anchorBounds: IntArray, onCloseFromAd: () -> Unit, onGoFromAd: () -> Unit) -> Unit,
        onDone: () -> Unit
    ) {
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarAnimator?.cancel()
        redPocketAnimator?.cancel()
        redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // If either bounds lookup fails, the method returns after cancelling the animators and
        // resetting the image, but before touching aniContainer.
        val bounds = ViewBoundsHelper.getBounds(redPocketImage) ?: return
        val centerBounds = ViewBoundsHelper.getBounds(centerAniView) ?: return
        // Centres the pocket over the marker. With bounds [100,200,60,80] and centerBounds
        // [500,900,120,120], toX = 500 - (60-120)/2 = 530 and toY = 900 - (80-120)/2 = 920.
        val toX = centerBounds[0] - (bounds[2] - centerBounds[2]) / 2f
        val toY = centerBounds[1] - (bounds[3] - centerBounds[3]) / 2f
        // Removes the previous run's views. Exceptions are swallowed so a failed removal cannot
        // abort the new run.
        bigPocketImage?.apply {
            try {
                aniContainer.removeView(this)
            } catch (e: Exception) {

            }
        }
        lottieView?.apply {
            try {
                aniContainer.removeView(this)
            } catch (e: Exception) {

            }
        }
        centerImage?.apply {
            try {
                aniContainer.removeView(this)
            } catch (e: Exception) {

            }
        }
        redPocketAnimator?.cancel()
        // The new pocket takes redPocketImage's size and position, so the flight begins exactly
        // over it.
        val pocketImage = ImageView(context)
        pocketImage.scaleType = ImageView.ScaleType.FIT_XY
        pocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        aniContainer.addView(pocketImage, FrameLayout.LayoutParams(bounds[2], bounds[3]))
        pocketImage.translationX = bounds[0].toFloat()
        pocketImage.translationY = bounds[1].toFloat()
        val list = mutableListOf<Animator>()
        // With the intro, two pulses play: t1 and t3 run from 0 to 700 ms, t2 and t4 from 850 to
        // 1550 ms, and the flight starts at 1700 ms. Without it, scale stays 1 and the flight
        // starts at once.
        val delay = if (needPlayAnimation) {
            pocketImage.scaleX = 0f
            pocketImage.scaleY = 0f
            val t1 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
            t1.interpolator = LinearInterpolator()
            t1.duration = 700
            t1.addUpdateListener {
                // These listeners move bigPocketImage, not pocketImage. They only affect the new
                // pocket because bigPocketImage is set to it right after the set starts.
                bigPocketImage?.scaleX = it.animatedValue as Float
                bigPocketImage?.scaleY = it.animatedValue as Float
            }
            list.add(t1)
            val t2 = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f)
            t2.interpolator = LinearInterpolator()
            t2.duration = 700
            t2.startDelay = 850
            t2.addUpdateListener {
                bigPocketImage?.scaleX = it.animatedValue as Float
                bigPocketImage?.scaleY = it.animatedValue as Float
            }
            list.add(t2)
            // A rotation wiggle of ±15 degrees that returns to 0 within 700 ms.
            val t3 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
            t3.interpolator = LinearInterpolator()
            t3.duration = 700
            t3.addUpdateListener {
                bigPocketImage?.rotation = it.animatedValue as Float
            }
            list.add(t3)
            val t4 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f)
            t4.interpolator = LinearInterpolator()
            t4.duration = 700
            t4.startDelay = 850
            t4.addUpdateListener {
                bigPocketImage?.rotation = it.animatedValue as Float
            }
            list.add(t4)
            1700L
        } else {
            0L
        }

        // t5 and t6 move X and Y together over 500 ms with acceleration, after the intro delay.
        val t5 = ValueAnimator.ofFloat(bounds[0].toFloat(), toX)
        t5.interpolator = AccelerateInterpolator()
        t5.duration = 500
        t5.startDelay = delay
        t5.addUpdateListener {
            bigPocketImage?.translationX = it.animatedValue as Float
        }
        list.add(t5)
        val t6 = ValueAnimator.ofFloat(bounds[1].toFloat(), toY)
        t6.interpolator = AccelerateInterpolator()
        t6.duration = 500
        t6.startDelay = delay
        t6.addUpdateListener {
            bigPocketImage?.translationY = it.animatedValue as Float
        }
        // When the flight ends, the pocket is hidden and the Lottie view shows and plays. Then,
        // after 800 ms, the light grows over 300 ms while spinning.
        t6.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                bigPocketImage?.visibility = View.INVISIBLE
                lottieView?.visibility = View.VISIBLE
                lottieView?.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                lottieView?.playAnimation()
                // Cancelled first so an earlier spin does not keep running. t21 repeats forever,
                // so this set only stops when cancelled, by the next run or by release().
                redPocketAnimator?.cancel()
                redPocketAnimator = AnimatorSet().apply {
                    val t11 = ValueAnimator.ofFloat(0f, 1f)
                    t11.interpolator = LinearInterpolator()
                    t11.duration = 300
                    t11.addUpdateListener {
                        centerImage?.scaleX = it.animatedValue as Float
                        centerImage?.scaleY = it.animatedValue as Float
                    }
                    // The end of the light's growth hands over to RadarRedPacketAniListener with
                    // the dialog callback, the centre bounds, both start and end coordinates, and
                    // onDone.
                    t11.addListener(
                        RadarRedPacketAniListener(
                            showAnimationDialog,
                            centerBounds,
                            this@RadarRedPacketsView,
                            toX,
                            bounds[0].toFloat(),
                            toY,
                            bounds[1].toFloat(),
                            onDone
                        )
                    )
                    val t21 = ValueAnimator.ofFloat(0f, 360f)
                    t21.interpolator = LinearInterpolator()
                    t21.repeatCount = ValueAnimator.INFINITE
                    t21.duration = 10000
                    t21.addUpdateListener {
                        centerImage?.rotation = it.animatedValue as Float
                    }
                    playTogether(t11, t21)
                    startDelay = 800
                }.also {
                    it.start()
                }
            }
        })
        list.add(t6)
        radarAnimator = AnimatorSet().apply {
            playTogether(list)
            start()
        }
        // Assigned after start, and before any later run replaces it.
        bigPocketImage = pocketImage
        // Starts at scale 0, so the light is invisible until t11 grows it in the centre of
        // aniContainer.
        val hhDramaRadarRedPacketsBigDialogLight = ImageView(context)
        hhDramaRadarRedPacketsBigDialogLight.scaleX = 0f
        hhDramaRadarRedPacketsBigDialogLight.scaleY = 0f
        hhDramaRadarRedPacketsBigDialogLight.scaleType = ImageView.ScaleType.FIT_XY
        hhDramaRadarRedPacketsBigDialogLight.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
        val layoutParams = FrameLayout.LayoutParams(redPocketSize, redPocketSize)
        layoutParams.gravity = Gravity.CENTER
        aniContainer.addView(hhDramaRadarRedPacketsBigDialogLight, layoutParams)
        centerImage = hhDramaRadarRedPacketsBigDialogLight
        // Added last so it draws above the pocket and the light. It stays invisible until the
        // flight ends.
        val lottieAnimationView = LottieAnimationView(context)
        aniContainer.addView(lottieAnimationView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        lottieAnimationView.visibility = View.INVISIBLE
        lottieView = lottieAnimationView
    }

    @SuppressLint("")
    private fun decrementCount() {
        if (currentCount == totalCount) {
            onFinishAction?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount -= 1
                circleText.text = "$currentCount/$totalCount"
            }
            cirqueView.resume()
        }
    }

    /**
     * A pending packet from the center takes priority and triggers a recheck. Otherwise, with at
     * least one collected packet, the host is asked for an ad. Both branches restore full alpha
     * after the 0.6 dimming. With no pending packet and a count of 0, a tap does nothing.
     */
    private fun handleRedPocketClick() {
        // 查看RadarRedPacketsCenter中是否有待处理的红包
        val gotPending = RadarRedPacketsCenter.getInstance().showNextPending()
        if (gotPending) {
            alpha = 1f
            RadarRedPacketsCenter.getInstance().checkScanRedPacked(true)
        } else {
            if (currentCount > 0) {
                alpha = 1f
                fanliRequester?.invoke {
                    // An ad with an id converts its ecpm into a reward. A missing ad resumes the
                    // radar, which may have been paused elsewhere.
                    if (it?.adInfo?.adId != null) {
                        DataCenter.respository.convertReward(
                            MathUtils.divideDoubles(it.adInfo.ecpm, 1000.0).toString(),
                            ClickFanliBalanceCallback(this)
                        )
                    } else {
                        resumeRadar()
                    }
                }
            }
        }
    }

    @SuppressLint("")
    fun bindRadarData(data: RadarRedPacketsData?) {
        radarData = data
        if (data?.code != 0) return
        data.detail?.let { detail ->
            visibility = View.VISIBLE
            totalCount = detail.total
            currentCount = detail.current
            // Clamps the server values. Total 10 with current 12 becomes 10; current -1 becomes 0.
            if (currentCount < 0) {
                currentCount = 0
            }
            if (currentCount > totalCount) {
                currentCount = totalCount
            }
            circleText.text = "$currentCount/$totalCount"
            circleText.visibility = View.VISIBLE
            // 如果已经可以开红包了
            if (currentCount >= totalCount) {
                fullTipIcon.alpha = 1f
                fullTipText.alpha = 1f
                fullTipIcon.visibility = View.VISIBLE
                fullTipText.visibility = View.VISIBLE
                circleText.visibility = View.INVISIBLE
            } else {
                fullTipIcon.alpha = 0f
                fullTipText.alpha = 0f
                fullTipIcon.visibility = View.INVISIBLE
                fullTipText.visibility = View.INVISIBLE
                alpha = 1f
                MainThreadExecutor.postDelayed({
                    alpha = 0.6f
                }, 15000)
            }
            // 设置雷达扫描progress
            cirqueView.start(
                detail.interval,
                totalCount - currentCount - 1
            ) {
                // Guards against ticks beyond the total. The tick that reaches it fades the tip in
                // over 300 ms, hides the counter and restarts the 15-second dim.
                if (currentCount < totalCount) {
                    currentCount += 1
                    showBalanceNum(detail)
                    circleText.visibility = View.VISIBLE
                    if (currentCount == totalCount) {
                        alpha = 1f
                        MainThreadExecutor.postDelayed({
                            alpha = 0.6f
                        }, 15000)
                        circleText.visibility = View.INVISIBLE
                        fullTipIcon.alpha = 0f
                        fullTipText.alpha = 0f
                        fullTipIcon.visibility = View.VISIBLE
                        fullTipText.visibility = View.VISIBLE
                        // Tracked so pauseAllPending can cancel the icon's fade.
                        pendingViews.add(fullTipIcon)
                        fullTipIcon.animate()
                            .setDuration(300)
                            .alpha(1f).start()
                        fullTipText.animate()
                            .setDuration(300)
                            .alpha(1f).start()
                    }
                }
            }
            if (!started) {
                RadarRedPacketsCenter.getInstance().apply {
                    // Switches redPocketImage to the big drawable while the center holds any
                    // cache, and back to the small one when its list is empty.
                    this.onListUpdated = { caches ->
                        if (caches.isEmpty()) {
                            redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    // This copies the lambda held right now. Reassigning onValidCacheCallback
                    // later does not reach the center.
                    this.onPacketSelected = onValidCacheCallback
                    // Unless paused, it pauses the radar and converts the cache amount.
                    // StartAddBalanceClickCallback then gets the close flag, the cache and onDone.
                    this.onRedPacketReady = { closeFromAd, cache, onDone ->
                        if (!paused) {
                            val gid = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val kk = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            pauseRadar()
                            DataCenter.respository.convertReward(
                                MathUtils.divideStrings(
                                    cache.amount.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ).toString(),
                                StartAddBalanceClickCallback(this@RadarRedPacketsView, closeFromAd, cache, onDone)
                            )
                        }
                    }
                    // The first scan waits one second. started is set right away, so a rebind
                    // within that second does not schedule a second scan.
                    MainThreadExecutor.postDelayed({
                        startScanForRadar()
                    }, 1000)
                    started = true
                }
            }
        }
    }

    private fun startScanForRadar() {
        RadarRedPacketsCenter.getInstance().startScanRedPacked()
    }

    @SuppressLint("")
    private fun showBalanceNum(detail: RadarRedPacketsData.Detail) {
        radarData?.let {
            onVisibilityCallback?.invoke { addBalance ->
                DataCenter.getInstance().requestUserInfo(ShowBalanceNumCallback(this, addBalance ?: ""))
            }
            circleText.text = "$currentCount/$totalCount"
        }
    }

    /**
     * decrementCount runs right away, without waiting for the balance fetch. The fetched balance
     * plus addBalance is shown with a bounciness of 1.
     */
    internal fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        resumeRadar()
        DataCenter.respository.fetchBalance { profile ->
            val newBalance = MathUtils.formatNumberString(
                MathUtils.addToDecimal(profile.balance.toString(), addBalance).toString()
            )
            showBalanceAdd(newBalance, addBalance, ivRedPocketPosition, 1f)
        }
        decrementCount()
        RadarRedPacketsCenter.getInstance().checkScanRedPacked()
    }

    /**
     * Shows the new balance with a count-up, a rising "+add" tip, and pockets flying from bounds
     * to the balance icon. A null bounds, or a failed icon lookup, skips the flying and count-up
     * part.
     */
    internal fun showBalanceAdd(
        balanceNum: String,
        addNum: String,
        bounds: IntArray?,
        bounciness: Float
    ) {
        balanceNumText.text = "$balanceNum"
        balanceAddText.text = "+$addNum"
        pendingViews.add(balanceNumLayout)
        textAnimator?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        // Fades in over 150 ms and back out from 1150 to 1300 ms, since both animators start
        // together.
        textAnimator = AnimatorSet().apply {
            val t1 = ValueAnimator.ofFloat(0f, 1f)
            t1.interpolator = LinearInterpolator()
            t1.duration = 150
            t1.addUpdateListener {
                balanceNumLayout.alpha = it.animatedValue as Float
            }
            val t2 = ValueAnimator.ofFloat(1f, 0f)
            t2.interpolator = LinearInterpolator()
            t2.startDelay = 1000 + 150
            t2.duration = 150
            t2.addUpdateListener {
                balanceNumLayout.alpha = it.animatedValue as Float
            }
            playTogether(t1, t2)
        }.also {
            it.start()
        }
        tipAnimator?.cancel()
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = tipTranslationY
        // After 400 ms it fades in for 100 ms, slides up for 1000 ms, then fades out for 100 ms,
        // one step after another.
        tipAnimator = AnimatorSet().apply {
            val t1 = ValueAnimator.ofFloat(0f, 1f)
            t1.interpolator = LinearInterpolator()
            t1.duration = 100
            t1.addUpdateListener {
                balanceAddTipLayout.alpha = it.animatedValue as Float
            }
            val t2 = ValueAnimator.ofFloat(tipTranslationY, 0f)
            t2.interpolator = LinearInterpolator()
            t2.duration = 1000
            t2.addUpdateListener {
                balanceAddTipLayout.translationY = it.animatedValue as Float
            }
            val t31 = ValueAnimator.ofFloat(1f, 0f)
            t31.interpolator = LinearInterpolator()
            t31.duration = 100
            t31.addUpdateListener {
                balanceAddTipLayout.alpha = it.animatedValue as Float
            }
            playSequentially(t1, t2, t31)
            startDelay = 400
        }.also {
            it.start()
        }
        val numIconBounds = ViewBoundsHelper.getBounds(balanceNumIcon)
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Also removes the views from startRadarRedPacketAnimation. The field references stay, and
        // the next run's removeView calls then find no child.
        aniContainer.removeAllViews()
        if (bounds != null && numIconBounds != null) {
            // Three pockets start 0, 100 and 200 ms apart.
            launchFlyingPocket(bounds, numIconBounds, bounciness, 0)
            launchFlyingPocket(bounds, numIconBounds, bounciness, 100)
            launchFlyingPocket(bounds, numIconBounds, bounciness, 200)
            val list = mutableListOf<Animator>()
            // repeatCount 1 plays the 1→1.2→1 pulse twice, 200 ms in all.
            val t1 = ValueAnimator.ofFloat(1f, 1.2f, 1f)
            t1.interpolator = LinearInterpolator()
            t1.repeatCount = 1
            t1.duration = 100
            t1.addUpdateListener {
                balanceNumIcon.scaleX = it.animatedValue as Float
                balanceNumIcon.scaleY = it.animatedValue as Float
            }
            list.add(t1)
            // Over 200 ms the displayed number goes from balanceNum to balanceNum plus addNum
            // times the fraction. BalanceAddListener gets the final strings.
            val t2 = ValueAnimator.ofFloat(0f, 1f)
            t2.interpolator = LinearInterpolator()
            t2.duration = 200
            t2.addListener(BalanceAddListener(balanceNum, addNum, this))
            t2.addUpdateListener {
                val result = MathUtils.addAndFormat(
                    balanceNum,
                    MathUtils.multiplyToDecimal(addNum, it.animatedValue.toString()).toString()
                )
                // Keeps the text as long as balanceNum. With balanceNum "12.30", a result of
                // "12.3" is padded to "12.30" and "12.345" is cut to "12.34".
                val diffCount = balanceNum.length - result.length
                val prefix = StringBuilder()
                // keep the displayed text as long as the original balance
                val newBalanceNum = if (diffCount > 0) {
                    for (i in 0 until diffCount) {
                        prefix.append("0")
                    }
                    "$result$prefix"
                } else {
                    result.substring(0, balanceNum.length)
                }
                balanceNumText.text = newBalanceNum
            }
            list.add(t2)
            AnimatorSet().apply {
                playTogether(list)
                startDelay = 500
            }.also { it.start() }
        }
    }

    /**
     * A small pocket moves from bounds to centre on the icon over 500 ms while shrinking to 0.
     * Only X uses the overshoot with bounciness as its tension. The image stays in aniContainer at
     * scale 0 until the container is next cleared.
     */
    private fun launchFlyingPocket(
        bounds: IntArray,
        numIconBounds: IntArray,
        bounciness: Float,
        delay: Long
    ) {
        val pocketImage = ImageView(context)
        pocketImage.scaleType = ImageView.ScaleType.FIT_XY
        pocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        aniContainer.addView(pocketImage, FrameLayout.LayoutParams(bounds[2], bounds[3]))
        val fromY = bounds[1].toFloat()
        // Uses the same centring formula as the open animation, applied to the icon's bounds.
        val toY = numIconBounds[1] - (bounds[3] - numIconBounds[3]) / 2f
        val fromX = bounds[0].toFloat()
        val toX = numIconBounds[0] - (bounds[2] - numIconBounds[2]) / 2f
        AnimatorSet().apply {
            pocketImage.translationY = fromY
            pocketImage.translationX = fromX
            val t1 = ValueAnimator.ofFloat(fromY, toY)
            t1.interpolator = LinearInterpolator()
            t1.duration = 500
            t1.addUpdateListener {
                pocketImage.translationY = it.animatedValue as Float
            }
            val t2 = ValueAnimator.ofFloat(fromX, toX)
            t2.interpolator = OvershootInterpolator(bounciness)
            t2.duration = 500
            t2.addUpdateListener {
                pocketImage.translationX = it.animatedValue as Float
            }
            val t3 = ValueAnimator.ofFloat(1f, 0f)
            t3.interpolator = LinearInterpolator()
            t3.duration = 500
            t3.addUpdateListener {
                pocketImage.scaleX = it.animatedValue as Float
                pocketImage.scaleY = it.animatedValue as Float
            }
            playTogether(
                t1, t2, t3
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                }
            })
            startDelay = delay
        }.also { it.start() }
    }

    // 播放页用：是否正在看返利视频；应用前后台切换时继续或暂停扫描
    var playIng = false

    /**
     * Only pauses or resumes the ring. Unlike pauseRadar and resumeRadar, it posts no
     * VideoStatusEvent.
     */
    fun onForegroundChanged(foreground: Boolean) {
        if (foreground) resumeScan() else pauseScan()
    }

    fun pauseScan() {
        cirqueView.pause()
    }

    fun resumeScan() {
        cirqueView.resume()
    }

    /**
     * pauseAllPending runs first, so paused is true before the ring is destroyed and scanning
     * stops. Cancelling radarAnimator and redPocketAnimator last also stops the endless light
     * spin.
     */
    fun release() {
        pauseAllPending()
        cirqueView.destory()
        RadarRedPacketsCenter.getInstance().stopScan()
        noFullTipHandler.removeCallbacksAndMessages(null)
        balanceNumHandler.removeCallbacksAndMessages(null)
        onStartRequest = null
        onFinishAction = null
        fanliRequester = null
        onVisibilityCallback = null
        onAwardCallback = null
        onAddBalanceCallback = null
        onBalanceCallback = null
        onOpenAction = null
        onRetryAction = null
        onDismissAction = null
        radarAnimator?.cancel()
        redPocketAnimator?.cancel()
    }

    /**
     * paused blocks onRedPacketReady from then on. Clearing aniContainer drops any pockets or
     * Lottie views still animating.
     */
    private fun pauseAllPending() {
        paused = true
        // 暂停当前已知的所有动画
        pendingViews.forEach { v ->
            v.animate()?.cancel()
        }
        pendingViews.clear()
        textAnimator?.cancel()
        tipAnimator?.cancel()
        aniContainer.removeAllViews()
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    /**
     * Plays the full open animation with the intro and shows bigDialog at the anchor bounds, with
     * runnables wrapping the ad close and go actions. When it finishes, the envelope switches to
     * the big pocket drawable.
     */
    fun runTestRadar() {
        visibility = View.VISIBLE
        startRadarRedPacketAnimation(
            true, { anchorBounds, onCloseFromAd, onGoFromAd ->
                bigDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                bigDialog.goRunnable = TestGoRunnable(onGoFromAd)
                bigDialog.closeRunnable = TestCloseRunnable(onCloseFromAd)
                bigDialog.xy(anchorBounds)
                bigDialog.show()
            }) {
            redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }
    }

}
