/*
 * Builds news-feed fragments through the DPSdk widget factory, either a multi-tab feed or a
 * single-channel feed, and reports a creation event tagged with the given ContentConfig on each
 * call. Both builders wrap the SDK news callbacks in NewsListener, and the single-channel builder
 * also wraps the ad callbacks in AdListener. Each wrapper forwards most callbacks to a delegate
 * and adds event reporting on top. The listeners of one fragment share the same config object, so
 * a source id written into it when an ad shows is carried by that fragment's later reports. Every
 * report follows the same chain: EventReporter9.createBuilder with an event name, then setContent
 * with the config, then report.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

/**
 * 新闻Fragment工厂
 */
class NewsTabFactory{

    /**
     * Builds the multi-tab feed and reports the creation event once per call, after the SDK widget
     * exists. Ad callbacks go to a bare IDPAdListener, so AdListener's ad-show reporting does not
     * run for this feed.
     */
    fun createNewsTabsFragment(config: ContentConfig):Fragment{
        val fragNews = DPSdk.factory().createNewsTabs(
                DPWidgetNewsParams
                        .obtain()
                        .listener(NewsListener(config,object : IDPNewsListener() {}))
                        .adListener(object : IDPAdListener() {})).fragment
        EventReporter9.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContent(config)
                .report()
        return fragNews
    }

    /**
     * Builds a feed for the single channel named by category, with the refresh animation turned
     * on. Unlike createNewsTabsFragment, ad callbacks pass through AdListener, so ad shows are
     * reported for this feed too.
     */
    fun createNewsOneTabFragment(category:String,config: ContentConfig):Fragment{
        val fragNews = DPSdk.factory().createNewsOneTab(
                DPWidgetNewsParams
                        .obtain()
                        .channelCategory(category)
                        .showRefreshAnim(true)
                        .listener(NewsListener(config,object : IDPNewsListener() {}))
                        .adListener(AdListener(config,object : IDPAdListener() {}))).fragment
        EventReporter9.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setContent(config)
                .report()
        return fragNews
    }

    /**
     * SDK 广告 Listener
     */
    class AdListener(var config: ContentConfig, var delegate: IDPAdListener) : IDPAdListener() {
        /**
         * Ad requests reach super only and are not passed to the delegate, unlike the other ad
         * callbacks in this class.
         */
        override fun onDPAdRequest(p0: Map<String, Any>?) {
            super.onDPAdRequest(p0)
            if (p0 != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // message is built but never used
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }
        }

        override fun onDPAdFillFail(p0: Map<String, Any>?) {
            super.onDPAdFillFail(p0)
            delegate.onDPAdFillFail(p0)
            if (p0 != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // message is built but never used
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }
        }
        override fun onDPAdClicked(p0: Map<String, Any>?) {
            super.onDPAdClicked(p0)
            delegate.onDPAdClicked(p0)
        }
        /**
         * The ad-show event is sent only after sourceId may have been updated, because setContent
         * reads the config at the end of this method.
         */
        override fun onDPAdShow(p0: Map<String, Any>?) {
            super.onDPAdShow(p0)
            delegate.onDPAdShow(p0)
            val builder = EventReporter9.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val adConfig = config
            if (p0 != null) {
                // When the callback map holds a String under the decoded key, that value
                // overwrites sourceId on the shared config itself, not on a copy, so the same
                // fragment's NewsListener reports carry it from then on. A missing or non-String
                // value leaves the previous sourceId in place.
                val sourceId = p0[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                if (sourceId is String) {
                    adConfig.sourceId = sourceId
                }
            }
            builder.setContent(adConfig)
                    .report()
        }
        override fun onDPAdRequestSuccess(p0: Map<String, Any>?) {
            super.onDPAdRequestSuccess(p0)
            delegate.onDPAdRequestSuccess(p0)
            if (p0 != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // message is built but never used
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }
        }

        override fun onDPAdPlayStart(p0: Map<String, Any>?) {
            super.onDPAdPlayStart(p0)
            delegate.onDPAdPlayStart(p0)
        }

        override fun onDPAdPlayContinue(p0: Map<String, Any>?) {
            super.onDPAdPlayContinue(p0)
            delegate.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayPause(p0: Map<String, Any>?) {
            super.onDPAdPlayPause(p0)
            delegate.onDPAdPlayPause(p0)
        }

        override fun onDPAdPlayComplete(p0: Map<String, Any>?) {
            super.onDPAdPlayComplete(p0)
            delegate.onDPAdPlayComplete(p0)
        }

        override fun onDPAdRequestFail(p0: Int, p1: String?, p2: Map<String, Any>?) {
            super.onDPAdRequestFail(p0, p1, p2)
            delegate.onDPAdRequestFail(p0, p1, p2)
            if (p2 != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // message is built but never used
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p2 +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0 +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
            }
        }
    }


    /**
     * SDK 新闻 Listener
     */
    class NewsListener(var config: ContentConfig, var delegate: IDPNewsListener) : IDPNewsListener() {
        /**
         * The first onDPRefreshFinish sets this to false. Each NewsListener instance, and so each
         * fragment built by the factory, therefore reports the refresh-finish event only once;
         * later refreshes only reach the delegate.
         */
        private var first = true

        /**
         * Sends the click event and then calls ClickReporter with the same config before
         * forwarding to the delegate, so both reports are made even if the delegate throws.
         */
        override fun onDPNewsItemClick(p0: Map<String, Any>?) {
            EventReporter9.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setContent(config)
                    .report()
            ClickReporter.report(config)
            delegate.onDPNewsItemClick(p0)
        }

        /**
         * This callback and the ones after it, up to onDPNewsClickShare, are forwarded unchanged
         * to the delegate. For onDPNewsFilter and onDPStickView, the delegate's return value is
         * passed back as well.
         */
        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRefreshFinish() {
            if (first) {
                first = false
                EventReporter9.createBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .setContent(config)
                        .report()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPNewsDetailExitOnce(p0: Map<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(p0)
        }

        override fun onDPNewsFavor(p0: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsFavor(p0, data)
        }

        override fun onDPNewsLike(p0: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsLike(p0, data)
        }

        override fun onDPNewsVideoDetailOrientation(p0: Map<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(p0)
        }

        override fun onDPNewsDetailEnter(p0: Map<String, Any>?) {
            delegate.onDPNewsDetailEnter(p0)
        }

        override fun onDPNewsDetailExit(p0: Map<String, Any>?) {
            delegate.onDPNewsDetailExit(p0)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPVideoPlay(p0: Map<String, Any>?) {
            delegate.onDPVideoPlay(p0)
        }

        override fun onDPVideoContinue(p0: Map<String, Any>?) {
            delegate.onDPVideoContinue(p0)
        }

        override fun onDPVideoPause(p0: Map<String, Any>?) {
            delegate.onDPVideoPause(p0)
        }

        override fun onDPVideoOver(p0: Map<String, Any>?) {
            delegate.onDPVideoOver(p0)
        }

        override fun onDPNewsOtherA(p0: Map<String, Any>?) {
            delegate.onDPNewsOtherA(p0)
        }

        override fun onDPNewsOtherB(p0: Map<String, Any>?) {
            delegate.onDPNewsOtherB(p0)
        }

        override fun onDPNewsOtherC(p0: Map<String, Any>?) {
            delegate.onDPNewsOtherC(p0)
        }

        override fun onDPNewsOtherD(p0: Map<String, Any>?) {
            delegate.onDPNewsOtherD(p0)
        }

        override fun onDPNewsOtherE(p0: Map<String, Any>?) {
            delegate.onDPNewsOtherE(p0)
        }

        override fun onDPNewsScrollTop(p0: Map<String, Any>?) {
            delegate.onDPNewsScrollTop(p0)
        }

        override fun onDPNewsFilter(p0: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(p0)
        }

        override fun onDPStickView(context: Context, parent: ViewGroup?): View? {
            return delegate.onDPStickView(context, parent)
        }

        /**
         * Never reaches the delegate. It reads two values from extra under decoded keys and hands
         * them to AppHelper.shareText, with the value fetched first passed as the second argument.
         * A missing key or a non-String value makes a cast throw, and the empty catch swallows it.
         * The method returns true in every case, including when extra is null.
         */
        override fun onDPNewsClickShare(extra: Map<String, Any>?): Boolean {
            if (extra != null) {
                try {
                    val shareArg = extra[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                    AppHelper.shareText(extra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String, shareArg as String)
                } catch (e: Exception) {
                }
            }
            return true
        }

        /**
         * Forwarded unchanged, like the other pass-through callbacks.
         */
        override fun onDPRelatedNewsClick(p0: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(p0)
        }
    }
}
