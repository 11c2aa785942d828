/*
 * Adapts an AdManager to the AdController contract for one ad unit taken from an AdRequestBuilder.
 * The AdManager is built once, with a view state and an AdCallbackAdapter, and each overridden
 * control method forwards to a single AdManager call. loadAndShowAd and showAdWhenReady run inside
 * TaskGate.execute, keyed by the unit id. Each checks the ad policy and then ConfigAdCache, and on
 * either hit posts a listener message to the main thread instead of calling the manager.
 * AdCallbackAdapter turns manager events into builder listener calls, releases the unit's TaskGate
 * entry on load or failure, and toggles TaskGate.isReady for reward videos.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

class AdContainerWrapper(builder: AdRequestBuilder) : AdController(builder) {

    /**
     * 广告控制状态
     */
    private val adController: AdManager = run {
        // Built once per wrapper: the view state takes the builder's container, a view factory
        // only when a layout provider is set, and the finished flag.
        AdManager(
            builder.context,
            StringHolder(builder.unitId),
            AdViewState().apply {
                builder.container?.let { container = it }
                // Without a layout provider the callback is left as AdViewState has it.
                builder.layoutProvider?.let { provider ->
                    callback = { adInfo, context, container, event ->
                        createAdViewForLoader(provider, adInfo, context, container, event)
                    }
                }
                // Any exception thrown while reading or assigning the finished flag is swallowed,
                // leaving isFinished at the value AdViewState already had.
                runCatching {
                    isFinished = builder.finished
                }.getOrNull()
            },
            AdCallbackAdapter(builder, this)
        )
    }

    /**
     * 当前为激励视频时将任务状态置为未就绪
     */
    private fun clearRewardVideo() {
        // adInfo builds a fresh AdInfo3 from the manager on every read, so this checks the current
        // source type; any other type leaves the gate unchanged.
        if (adInfo.sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            // Reset before show, attach and destroy and on close events; only markRewardVideo, run
            // when a reward video reports shown, sets it back to true.
            TaskGate.getInstance().isReady = false
        }
    }

    /**
     * 当前为激励视频时将任务状态置为就绪
     */
    private fun markRewardVideo() {
        if (adInfo.sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            TaskGate.getInstance().isReady = true
        }
    }

    override fun isAdReady(): Boolean {
        // Returns false while the manager has no loader.
        return adController.adLoader?.isReady() ?: false
    }

    override fun loadAd() {
        adController.resume()
    }

    override fun showAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears the reward-video gate before the manager call, so isReady stays false until
        // onAdShown marks it again.
        clearRewardVideo()
        adController.loadAd(activity)
    }

    override fun attachAd(activity: Activity?, builder: AdRequestBuilder) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        clearRewardVideo()
        // Uses a new view state built from this call's builder, not the one given at construction,
        // and its factory goes through createAdViewForRequest.
        adController.showAd(activity, AdViewState().apply {
            builder.container?.let { container = it }
            builder.layoutProvider?.let { provider ->
                callback = { adInfo, context, container, event ->
                    createAdViewForRequest(provider, adInfo, context, container, event)
                }
            }
            runCatching {
                isFinished = builder.finished
            }.getOrNull()
        })
    }

    override fun loadAndShowAd() {
        // The body runs under TaskGate keyed by the unit id; the adapter's onAdLoaded and
        // onAdFailed call release with the same id.
        TaskGate.getInstance().execute(request.unitId) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId

            // The policy check comes first: a blocked unit only gets a message posted to the main
            // thread, and the manager is not started.
            if (ComponentManager.getInstance().getAdPolicy().isBlocked(request.unitId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId
                MainThreadExecutor.post {
                    notifyListenerReady(this)
                }
                return@execute
            }

            // When ConfigAdCache.shouldShowAd returns true the manager is skipped as well, and a
            // different message is posted.
            if (ConfigAdCache.getInstance().shouldShowAd(request.unitId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId
                MainThreadExecutor.post {
                    notifyListenerShown(this)
                }
                return@execute
            }

            // Reached only when neither check returned early.
            adController.start()
        }
    }

    override fun showAdWhenReady() {
        // Uses the same gate and checks as loadAndShowAd, but the early exits post other messages
        // and the fallthrough calls the manager's stop.
        TaskGate.getInstance().execute(request.unitId) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId

            if (ComponentManager.getInstance().getAdPolicy().isBlocked(request.unitId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId
                MainThreadExecutor.post {
                    notifyListenerRewarded(this)
                }
                return@execute
            }

            if (ConfigAdCache.getInstance().shouldShowAd(request.unitId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val skipMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId
                MainThreadExecutor.post {
                    notifyListenerFailed(this)
                }
                return@execute
            }

            adController.stop()
        }
    }

    override fun pauseAd() {
        adController.hide()
    }

    override fun resumeAd() {
        adController.pause()
    }

    override fun destroyAd(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.unitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The gate is cleared before the activity is handed to the manager.
        clearRewardVideo()
        adController.bindActivity(activity)
    }

    override fun stopAd() {
        adController.recycle()
    }

    /**
     * 当前广告信息
     */
    override val adInfo: AdInfo3
        get() = AdInfo3().apply {
            // Loader fields are copied only when a loader exists; otherwise sourceName, loaded,
            // fallback and ready keep the values AdInfo3 starts with.
            adController.adLoader?.run {
                this@apply.sourceName = getSource()?.sourceName
                this@apply.loaded = isLoaded
                this@apply.fallback = getFallback()
                this@apply.ready = isReady
            }
            adController.adInfo?.run {
                this@apply.label = label
                // A null source type leaves sourceType unset; each of the nine AdSourceType values
                // maps to the AInfoAdSourceType of the same name, and because this when has no
                // else branch, a new AdSourceType value needs its own branch here.
                this.sourceType?.let { type ->
                    this@apply.sourceType = when (type) {
                        AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                        AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                        AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                        AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                        AdSourceType.FEED -> AInfoAdSourceType.FEED
                        AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                        AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                        AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                        AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                    }
                }
            }
        }

    /**
     * Bridges AdManager events to the builder's listener; a null listener turns each forward into
     * a no-op, while the TaskGate and reward-video steps still run.
     */
    class AdCallbackAdapter(
        private val builder: AdRequestBuilder,
        private val wrapper: AdContainerWrapper
    ) : AdListener {

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + builder.unitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Load success and failure both release the unit id that loadAndShowAd or
            // showAdWhenReady passed to TaskGate.execute.
            TaskGate.getInstance().release(builder.unitId)
            builder.listener?.onAdLoaded()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + builder.unitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            TaskGate.getInstance().release(builder.unitId)
            // The failure text reaches the listener only as a plain message through onMessage.
            builder.listener?.onMessage(msg)
        }

        override fun onAdShown() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + builder.unitId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Sets TaskGate.isReady to true only when the current source is a reward video.
            wrapper.markRewardVideo()
            builder.listener?.onAdShown()
        }

        override fun onAdClicked() {
            builder.listener?.onAdClicked()
        }

        override fun onAdClosed() {
            wrapper.clearRewardVideo()
            builder.listener?.onAdClosed()
        }

        override fun onAdCloseRequested() {
            // Only clears the gate; the listener is not told about the request.
            wrapper.clearRewardVideo()
        }

        /**
         * The reward event is dropped, and the listener gets no details from it.
         */
        override fun onAdRewarded(event: AdInfo4?) {
            builder.listener?.onAdRewarded()
        }

        override fun onAdStart() {
            builder.listener?.onAdStart()
        }

        override fun onAdPaused() {
            builder.listener?.onAdPaused()
        }

        override fun onAdResumed() {
            builder.listener?.onAdResumed()
        }

        override fun onAdVideoInfo(entry: ConfigEntry?) {
        }

        override fun onAdLoadedInfo(entry: ConfigEntry?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + builder.unitId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (if (entry == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry)
            builder.listener?.onAdLoadedInfo(Item().apply {
                name = entry?.label
                // Falls back to 0 when the entry or its code is null, so a null entry yields an
                // Item with name null and code 0.
                code = entry?.code ?: 0
            })
        }

        override fun onSkippedVideo() {
            builder.listener?.onSkippedVideo()
        }
    }

    companion object {
        /**
         * Each notify helper sends one fixed decoded message through onMessage of the wrapper's
         * request listener, and sends nothing when that listener is null.
         */
        private fun notifyListenerReady(wrapper: AdContainerWrapper) {
            wrapper.request.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyListenerFailed(wrapper: AdContainerWrapper) {
            wrapper.request.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyListenerShown(wrapper: AdContainerWrapper) {
            wrapper.request.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyListenerRewarded(wrapper: AdContainerWrapper) {
            wrapper.request.listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Both factories ignore adInfo and event and build the same AdViewCreator view over parent
         * with the given layout provider.
         */
        private fun createAdViewForLoader(
            provider: AdLayoutProvider,
            adInfo: Int,
            context: Context,
            parent: ViewGroup,
            event: AdPresenter<*>
        ): AdContainer {
            return AdViewCreator(context, parent, provider).create()
        }

        private fun createAdViewForRequest(
            provider: AdLayoutProvider,
            adInfo: Int,
            context: Context,
            parent: ViewGroup,
            event: AdPresenter<*>
        ): AdContainer {
            return AdViewCreator(context, parent, provider).create()
        }
    }
}
