/*
 * A FrameLayout that inflates its own children, then on request sweeps a light image diagonally
 * across itself and loops a Lottie animation. startAnimation builds the slide animation and
 * configures the Lottie view on its first call and replays them after that. stopAnimation halts
 * both.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var slideAnimation: Animation? = null

    // 使用 Lazy 委托以延迟初始化并缓存结果
    private val lightImageLazy = lazy { contentView?.findViewById<ImageView>(R.id.light_iv) }

    // 声明内容视图
    private var contentView: View? = null

    private var lottieView: LottieAnimationView? = null

    // 初始化内容视图
    init {
        // With a root given, inflate attaches the children to this layout and returns this layout,
        // so lookups through contentView search this view's children.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    // 获取 light_iv 的视图
    private fun getLightImageView(): ImageView? {
        return lightImageLazy.value
    }

    // 停止动画的方法
    public fun stopAnimation() {
        getLightImageView()?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    // 启动动画的方法
    fun startAnimation() {
        // 创建平移动画
        if (slideAnimation == null) {
            // The image moves from one own-size up and left of its place to one own-size down and
            // right, a diagonal pass every 3 s that restarts.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 1f
            ).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }
        getLightImageView()?.startAnimation(slideAnimation)

        // The Lottie view is found and configured only once. Guide step 1 selects one asset and
        // every other step selects another, so a later change of step does not swap the asset.
        if (lottieView == null) {
            lottieView = contentView?.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
            lottieView?.apply {
                if (UserUtil.getGuideStep() == 1) setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                else {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
        }

        lottieView?.playAnimation()
    }
}
