/*
 * Shows one ad position's ad in a transparent, semi-dimmed page, with its container shrunk to 77%
 * of its measured height and, unless the user is in the full-width group, 77% of its width.
 * Callers start the page through the companion methods, which put the position id and a
 * cancellable flag into the intent and keep the caller's listener in a static field. initView
 * loads the ad with an inner listener that shows it, wires close taps and forwards every event to
 * that static listener. The companion can also preload a position or show one inline without
 * opening the page.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.AdRequestBuilder
import unnamed.Item
import unnamed.NotchUtils
import unnamed.lll11li

/**
 * 在居中容器内展示广告的透明页面
 */
class CPOnSPage : BaseTransparentActivity() {

    companion object {
        /**
         * Intent extra keys, written by the start methods and read back in initView.
         */
        private val POSITION_ID = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())

        /**
         * Static, so each start call overwrites it, and only the most recent caller's listener
         * gets the forwarded events.
         */
        private var aListenerAdapter: AdListener5? = null

        /**
         * Passes false as the cancellable flag, so a tap on the dimmed background closes the page
         * once the ad shows. The entry animation is turned off only when the context resolves to
         * an activity.
         */
        fun start(context: Context, positionId: String, aListenerAdapter: AdListener5? = null) {
            this@Companion.aListenerAdapter = aListenerAdapter
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Same as start, but with the flag set to true, so only the close icon closes the page.
         */
        fun startCannotCancel(context: Context, positionId: String, aListenerAdapter: AdListener5?) {
            this@Companion.aListenerAdapter = aListenerAdapter
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun show(context: Context, positionId: String, aListenerAdapter: AdListener5? = null) =
            start(context, positionId, aListenerAdapter)

        /**
         * Wraps the lambda in a listener that reacts only to the close event and ignores all
         * others.
         */
        fun show(context: Context, positionId: String, onClosed: () -> Unit) =
            start(context, positionId, object : AdListener5() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    onClosed()
                }
            })

        fun showPage(context: Context, positionId: String, aListenerAdapter: AdListener5?) =
            start(context, positionId, aListenerAdapter)

        /** Loads the position's ad ahead, so that showing it later is quick. */
        fun preload(context: Context, positionId: String) {
            val builder = AdRequestBuilder()
            builder.setContext(context)
            builder.setPositionId(positionId)
            AdLoaderWrapper.preloadAd(builder, 0)
        }

        fun preLoad(context: Context, positionId: String) = preload(context, positionId)

        /**
         * Builds a detached FrameLayout and uses it as the ad container without opening the page.
         * For example, on a 1080x2340 screen outside the full-width group, the bounds are
         * 831x1801.
         */
        fun showInline(context: Context, positionId: String) {
            val builder = AdRequestBuilder()
            builder.setContext(context)
            builder.setPositionId(positionId)
            val containerWidth = if (UserGroupTestManager.getInstance()
                    .isFullWidthGroup()) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val frameLayout = FrameLayout(context)
            frameLayout.left = 0
            frameLayout.right = containerWidth
            frameLayout.top = 0
            frameLayout.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            builder.setAdContainer(frameLayout)
            AdLoaderWrapper(builder).tryShow()
        }
    }

    /**
     * Looked up lazily on first use. The !! throws if the layout has no iv_close view.
     */
    private val ivClose: View by lazy {
        findViewById<View>(R.id.iv_close)!!
    }
    /**
     * Set by onVideoFinish, so the next onAdClosed is absorbed once and does not finish the page.
     */
    private var callOnVideoFinish = false

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    /**
     * Turns off the exit animation to match the instant entry.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        NotchUtils.applyNotchAdaptation(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {
        val flContainer = findViewById<ViewGroup>(R.id.fl_container)!!
        ivClose.visibility = View.INVISIBLE
        // Posting waits for the first layout pass, so width and height are measured rather than 0.
        // For example, 1000x1600 becomes 770x1232, or 1000x1232 in the full-width group.
        flContainer.post{

            //按用户分组缩放容器宽高
            val constant = 0.77
            val containerWidth = if (UserGroupTestManager.getInstance().isFullWidthGroup()) flContainer.width else flContainer.width * constant
            val containerHeight = flContainer.height * constant
            flContainer.layoutParams.width = containerWidth.toInt()
            flContainer.layoutParams.height = containerHeight.toInt()
            flContainer.requestLayout()

            //位置id
            val positionId = intent.getStringExtra(POSITION_ID)

            // Falls back to false when the extra is missing, so the page stays cancellable.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val builder = AdRequestBuilder()
            builder.setContext(this@CPOnSPage)
            builder.setPositionId(positionId)
            builder.setAdContainer(flContainer)
            dramaA = AdLoaderWrapper(builder)
            dramaA?.setAdListener(object : AdListener5() {
                // Shows the ad as soon as it loads, with no other check.
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    dramaA?.show(this@CPOnSPage)
                }

                // The close taps are wired only after the ad shows, so an earlier tap on the
                // background does nothing.
                override fun onAdShowed() {
                    super.onAdShowed()
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onAdClosed()
                    }
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onAdClosed()
                        }
                    }
                    aListenerAdapter?.onAdShowed()
                }

                // Finishes the page first, then forwards the failure.
                override fun onAdShowFailed(adInfo: Item?) {
                    super.onAdShowFailed(adInfo)
                    finish()
                    aListenerAdapter?.onAdShowFailed(adInfo)
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    finish()
                    aListenerAdapter?.onAdFailed(message)
                }

                // After onVideoFinish, the first close resets the flag and returns, so the page
                // stays open with the close icon visible. A later close, or one with no prior
                // video finish, finishes the page and notifies the caller.
                override fun onAdClosed() {
                    super.onAdClosed()
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()
                    aListenerAdapter?.onAdClosed()
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoFinish()
                }
            })

            //给DramaListenerAdapter类中的drama属性赋值
            aListenerAdapter?.let {
                // Hands the loader to an adapter of this type, so the caller can reach the ad
                // being shown.
                if(it is DramaListenerAdapter) {
                    it.drama = dramaA
                }
            }

            // The listener and the adapter's loader are both set before loading begins.
            dramaA?.loadWithDefaultTimeout()
        }
    }

    private var dramaA: AdLoaderWrapper? = null

    //屏蔽返回键
    override fun onBackPressed() {

    }

    /**
     * Callers pass a subclass of this to receive the page's loader in drama before loading starts.
     */
    open class DramaListenerAdapter : AdListener5() {
        var drama: AdLoaderWrapper? = null
    }
}
