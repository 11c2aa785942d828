/*
 * Shows a loading overlay that spins an image and fills a progress bar while it runs an ad load,
 * then reports the outcome through resultCallback. Attaching the view to a window starts both
 * animators and posts loadAndShowNewUserAd two seconds later. That method resolves an Activity,
 * fetches the user code and, for eligible codes, fetches ad config and dispatches a two-item
 * weighted LoadRequest to ACompareLoadCenter. The AdListener5 callbacks stop the animators, guard
 * the result with adShown and release the request on close, while detaching only cancels the
 * animators.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdListener5
import unnamed.DoubleParser
import unnamed.Item
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

class DramaAdLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    /**
     * Assigned in init before any of the lazy lookups below can run, so their first access never
     * sees it uninitialized.
     */
    private lateinit var adRootView: View
    /**
     * The lazy lookups are nullable, and every use goes through a safe call, so a layout without
     * one of these ids just skips that update.
     */
    private val lightIv: ImageView? by lazy { adRootView.findViewById(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { adRootView.findViewById(R.id.progress_bar) }
    private val descTv: TextView? by lazy { adRootView.findViewById(R.id.desc_tv) }
    /**
     * Both animators are built once on first start and then reused; start() on an existing
     * animator restarts it from its first value.
     */
    private var rotateAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    private var currentRotation = 0.0f
    /**
     * Progress-bar run time in milliseconds, so the bar fills 0 to 100 at 25 per second; rotation
     * uses its own fixed 2000 ms.
     */
    private var duration: Long = 4000
    /**
     * Set by whichever of onAdError or onAdLoaded fires first, so only that one reports; it is
     * never reset afterwards.
     */
    private var adShown = false
    /**
     * Receives true only from onAdLoaded and false on every other outcome; it must be set before
     * the delayed load fires, or results are dropped.
     */
    var resultCallback : ((Boolean)->Unit)? = null
 init {
        // With attachToRoot true, inflate returns the root, so adRootView is this FrameLayout and
        // its click listener swallows taps for the whole overlay.
        adRootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // consume clicks while loading
        adRootView.setOnClickListener {  }
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun loadAndShowNewUserAd(activity: Activity?) {
        // The load request needs an Activity, so a missing one ends the flow with false before any
        // network call.
        if (activity==null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        // The code arrives asynchronously, and only codes accepted by one of the eight UserUtil
        // checks go on to load an ad.
        DataCenter.getInstance().fetchUserCode { code ->
            if (UserUtil.isCode1001(code) || UserUtil.isCode1002(code) || UserUtil.isCode1003(code) ||
                UserUtil.isCode1004(code) || UserUtil.isCode1005(code) ||UserUtil.isCode5(code) ||
                UserUtil.isCode6(code) ||UserUtil.isCode8(code)) {
                DataCenter.getInstance().getFastAdConfig { config ->
                    val codeId: String
                    val testName: String
                    val baseValue: Double
                    // 1002 and 1003 take the first branch and every other eligible code the
                    // second; both derive baseValue the same way, from segment 0 of
                    // rewardVideoEcpmDiscount.
                    when (code) {
                        1002, 1003 -> {
                            codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            testName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            baseValue = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)

                        }

                        else -> {
                            codeId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            testName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            baseValue = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)

                        }
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + baseValue
                    // If either key is empty, no request is built and false is reported.
                    if (codeId.isEmpty() || testName.isEmpty()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                        return@getFastAdConfig
                    }
                    // Two items are compared: codeId with fixed weight 1.0 and testName with
                    // weight baseValue, so a discount segment of 0.8 gives weights 1.0 and 0.8. If
                    // both keys are equal, the second put replaces the first, leaving one item.
                    val loadRequest: ACompareLoadCenter.LoadRequest = ACompareLoadCenter.LoadRequest().apply {
                        items = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareItem>().apply {
                            put(codeId, ACompareLoadCenter.LoadRequest.CompareItem().apply {
                                weight = 1.0
                            })
                            put(testName, ACompareLoadCenter.LoadRequest.CompareItem().apply {
                                weight = baseValue
                            })
                        }
                        this.activity = activity
                        this.listener = object : AdListener5() {
                            override fun onAdShow() {
                                super.onAdShow()
                            }

                            // Reports false only if nothing has been reported yet, so an error
                            // after a successful load is not passed on.
                            override fun onAdError(item: Item?) {
                                super.onAdError(item)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${item?.name}"
                                if (!adShown) {
                                    adShown = true
                                    resultCallback?.invoke(false)
                                }

                            }

                            // Reports false on every call, independent of adShown.
                            override fun onAdFail(s: String?) {
                                super.onAdFail(s)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                                resultCallback?.invoke(false)

                            }

                            // Stops both animations first so the overlay freezes, then reports
                            // true unless an error already claimed adShown.
                            override fun onAdLoaded() {
                                super.onAdLoaded()
                                cancelAnimators()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                if (!adShown) {
                                    adShown = true
                                    resultCallback?.invoke(true)
                                }
                            }

                            override fun onAdClose() {
                                super.onAdClose()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                // this@apply is the LoadRequest being built, so the center is
                                // first told that this request closed and then its loads are
                                // removed.
                                ACompareLoadCenter.getInstance().run {
                                    notifyClosed(this@apply)
                                    removeLoads(this@apply)
                                }

                            }
                        }
                    }
                    // The outcome comes back only through the listener above.
                    ACompareLoadCenter.getInstance().dispatchLoad(loadRequest)
                }
            } else {
                // Ineligible codes report false without fetching config.
                resultCallback?.invoke(false)
            }
        }
    }
    /**
     * A plain Context may wrap an Activity, so ActivityUtils unwraps it; a null result leads to
     * the false path in loadAndShowNewUserAd.
     */
    private fun getActivity(): Activity? =
        if (context is Activity) {
            context as Activity
        } else
            ActivityUtils.getActivityByContext(context)

    /**
     * 启动旋转动画
     */
    private fun startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Float
                    // Maps the 0..1 fraction to degrees: 0.25 gives 90. With a linear
                    // interpolator, 2000 ms and infinite repeats, that is one steady turn every
                    // two seconds.
                    val newRotation = animatedValue * 360f
                    currentRotation = newRotation
                    // Skips writes when the angle has not changed, which avoids redundant
                    // invalidation.
                    if (lightIv?.rotation != newRotation) {
                        lightIv?.rotation = newRotation
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$currentRotation"
                    }
                }
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    /**
     * 启动进度条动画
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // There is no repeat, so the bar climbs linearly to 100 once and stays there; after
            // one second of the default 4000 ms it reads 25.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val bar = progressBar
                    if (bar != null) {
                        val newProgress = animation.animatedValue as Int
                        if (newProgress != bar.progress) {
                            bar.progress = newProgress
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$newProgress"
                        }
                    }
                }
                // The qualifier is needed because a bare duration inside apply would refer to the
                // animator's own property.
                duration = this@DramaAdLoadingView.duration
            }
        }
        progressAnimator?.start()
    }

    /**
     * 取消所有动画
     */
    private fun cancelAnimators() {
        // cancel() leaves the bar and the image at their current values instead of jumping to the
        // end.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    /**
     * 启动所有动画
     */
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()

    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // Each attach starts the animations and schedules a new load two seconds later on the main
        // thread.
        MainThreadExecutor.postDelayed({ loadAndShowNewUserAd(getActivity()) }, 2000L)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the animators are stopped here.
        cancelAnimators()
    }


}
