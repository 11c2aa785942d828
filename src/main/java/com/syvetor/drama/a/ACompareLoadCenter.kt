/*
 * Loads several ad sources side by side for one request, waits until each one has reported, then
 * picks the source with the highest eCPM times configured weight. A single shared instance keeps a
 * map from each LoadRequest to a list of LoadEntry records, one per item key, each holding its
 * AdLoaderWrapper and a loading, loaded or failed state. startLoad fills that list and starts each
 * loader. The loaded and failed callbacks feed updateLoadStates, which marks the entry; once no
 * other entry is still loading, it posts one onAdLoaded or onAdFailed to the request's listener.
 * openPage comes after that: it shows the winner or reports onAdShowFailed.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.AdRequestBuilder
import unnamed.Item
import unnamed.MainThreadExecutor
import unnamed.MathUtils
import unnamed.StringDecoder

/**
 * Callers get the one instance through instance or getInstance.
 */
class ACompareLoadCenter private constructor() {
    /**
     * Keyed by the LoadRequest object itself; LoadRequest as shown does not override equals, so
     * openPage and removeLoads must receive the same instance that startLoad received.
     */
    private val pendingLoads = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadEntry>?>()

    /**
     * After removal, later loader callbacks for this request find no key and change nothing, and
     * openPage finds no winner and reports onAdShowFailed.
     */
    fun removeLoads(loadRequest: LoadRequest) {
        pendingLoads.remove(loadRequest)
    }

    /**
     * A null limitMillis or a value of zero or less uses the loader's default timeout. Calling
     * this twice with the same request appends to the same entry list.
     */
    fun startLoad(loadRequest: LoadRequest, limitMillis: Long? = null) {
        // Only a non-null empty map is reported as empty; a null map skips this and the loop below
        // runs zero times, so the listener hears nothing.
        if (loadRequest.items?.isEmpty() == true) {
            MainThreadExecutor.runOnMain {
                notifyEmpty(loadRequest)
            }
            return
        }
        // Each map entry gets its own loader, using the map key as the ad key.
        for ((key, value) in loadRequest.items.orEmpty()) {
            // weight is captured when the load starts
            val weight = value.weight
            val request = AdRequestBuilder().apply {
                activity = loadRequest.activity
                this.key = key
            }
            val task = AdLoaderWrapper(request).apply {
                // Show, click, exposure and video events go straight to the request's listener;
                // loaded and failed go through updateLoadStates, so the listener gets one combined
                // result instead of one per source.
                setAdListener(object : AdListener5() {
                    override fun onAdShowed() {
                        super.onAdShowed()
                        loadRequest.listener?.onAdShowed()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        loadRequest.listener?.onAdClosed()
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight
                        // this@apply is the AdLoaderWrapper, matched against LoadEntry.task to
                        // find which entry finished.
                        updateLoadStates(key, loadRequest, this@apply)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        loadRequest.listener?.onAdClicked()
                    }

                    override fun onAdFailed(error: String?) {
                        super.onAdFailed(error)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight
                        // A failure is handled the same way as a load; updateLoadStates decides
                        // success from adInfo.label, not from which callback fired.
                        updateLoadStates(key, loadRequest, this@apply)
                    }

                    override fun onAdRendered() {
                        super.onAdRendered()
                        loadRequest.listener?.onAdRendered()
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        loadRequest.listener?.onVideoFinish()
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        loadRequest.listener?.onRewardFinish()
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        loadRequest.listener?.onSkippedVideo()
                    }

                    override fun onAdExposed() {
                        super.onAdExposed()
                        loadRequest.listener?.onAdExposed()
                    }

                    override fun onAdShowFailed(item: Item?) {
                        super.onAdShowFailed(item)
                        loadRequest.listener?.onAdShowFailed(item)
                    }
                })
            }
            // Items of one request share a single list, so the completion check and findBestLoad
            // see every source already started for it.
            val entries = when (pendingLoads.containsKey(loadRequest)) {
                true -> pendingLoads[loadRequest]
                else -> CopyOnWriteArrayList<LoadEntry>()
            }
            entries?.run {
                add(LoadEntry().also {
                    it.state = STATE_LOADING
                    it.task = task
                    it.key = key
                    it.item = value
                })
                pendingLoads[loadRequest] = this
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            // With limitMillis 3000 the task runs loadWithTimeout(3000); with 0 or null, takeIf
            // yields null and the elvis branch calls loadWithDefaultTimeout.
            limitMillis?.takeIf {
                it > 0
            }?.also {
                task.loadWithTimeout(it)
            } ?: kotlin.run {
                task.loadWithDefaultTimeout()
            }
        }
    }

    /**
     * load only preloads and records nothing in pendingLoads; dispatchLoad is startLoad with the
     * default timeout.
     */
    fun load(key: String, activity: Activity) = preload(key, activity)

    fun dispatchLoad(loadRequest: LoadRequest) = startLoad(loadRequest)

    fun notifyClosed(request: LoadRequest) {
        request.listener?.onAdClosed()
    }

    fun preload(key: String, activity: Activity) {
        val request = AdRequestBuilder().apply {
            this.activity = activity
            this.key = key
        }
        // Goes straight to AdLoaderWrapper, bypassing the comparison map.
        AdLoaderWrapper.preloadAd(request, 0)
    }

    /**
     * Does nothing if the request was removed or never started.
     */
    private fun updateLoadStates(key: String, request: LoadRequest, loaderWrapper: AdLoaderWrapper) {
        if (pendingLoads.containsKey(request)) {
            val entries = pendingLoads[request]
            val info = loaderWrapper.adInfo
            val success: Boolean
            // A non-empty adInfo.label counts as a successful load; an empty label marks the entry
            // failed.
            if (!TextUtils.isEmpty(info.label)) {
                success = true
                val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.ecpm
            } else {
                success = false
                val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            }
            // Marks the entry whose task is this loader. Any other entry still loading clears
            // loadedAll. With A loaded and C still loading, B's callback leaves loadedAll false.
            // C's callback then finds nothing left loading and triggers the combined result.
            if (entries != null) {
                var loadedAll = true
                entries.forEach {
                    if (loaderWrapper == it.task) {
                        if (success) {
                            it.state = STATE_LOADED
                        } else {
                            it.state = STATE_FAILED
                        }
                    } else if (it.state == STATE_LOADING) {
                        loadedAll = false
                    }
                }

                // Succeeds if at least one entry is loaded with a non-empty label; otherwise the
                // listener gets onAdFailed.
                if (loadedAll) {
                    val finalLogInfo = StringBuilder()
                    finalLogInfo.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.items)
                    val bestLoadItem = findBestLoad(request)
                    if (bestLoadItem != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Listener calls are posted through MainThreadExecutor.runOnMain rather
                        // than made on the callback's thread.
                        MainThreadExecutor.runOnMain {
                            notifySuccess(request)
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadExecutor.runOnMain {
                            notifyFailure(request)
                        }
                    }
                } else {
                    val finalLogInfo = StringBuilder()
                    finalLogInfo.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.items)
                }
            }
        }
    }

    /**
     * Type 1 (CompareItem.DEFAULT_KIND) opens CPOnSPage with the top activity, key and listener;
     * any other type calls show on the winning loader with the request's activity. No winner, no
     * top activity, a null key or a null task leaves the condition false and ends in notifyError.
     */
    fun openPage(request: LoadRequest) {
        val bestItem = findBestLoad(request, true)
        if (bestItem?.item?.let {
                when (it.type) {
                    1 -> ActivityUtils.getTopActivity()?.let { _ ->
                        bestItem.key?.run {
                            CPOnSPage.start(ActivityUtils.getTopActivity(), this, request.listener)
                            true
                        }
                    }
                    else -> bestItem.task?.run {
                        show(request.activity)
                        true
                    }
                }
            } == true
        ) {
            return
        }
        MainThreadExecutor.runOnMain { notifyError(request) }
    }

    /**
     * Scans the request's entries in list order, skipping any not in STATE_LOADED or with an empty
     * label. The first one left becomes best, and a later one replaces it only if its ecpm times
     * weight is strictly greater, so ties keep the earlier entry. Example: A with ecpm 10 and
     * weight 1.0 scores 10; B with ecpm 8 and weight 1.5 scores 12, so B wins. withLog only
     * selects which StringDecoder calls run and does not change the result.
     */
    private fun findBestLoad(
        request: LoadRequest,
        withLog: Boolean = false,
    ): LoadEntry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (withLog) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val requestInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.items
        var best: LoadEntry? = null
        if (pendingLoads.containsKey(request)) {
            pendingLoads[request]?.forEach {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val task = it.task
                if (it.state != STATE_LOADED) {
                    // return@forEach acts as continue, moving to the next entry.
                    return@forEach
                }
                val info = task?.adInfo
                if (info == null || TextUtils.isEmpty(info.label)) {
                    return@forEach
                }
                val logInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.key +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.ecpm +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.item?.weight + '」'
                if (best == null) {
                    val bestInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.key +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.task?.adInfo?.ecpm +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.item?.weight + '」'
                    best = it
                } else {
                    val bestScore = best?.task?.adInfo?.ecpm
                    val thatScore = info?.ecpm
                    // If either ecpm is null, no comparison is made and the current best stays.
                    if (bestScore != null && thatScore != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // A missing item counts as weight 1.0.
                        val bestWeighed = MathUtils.multiplyDoubles(bestScore, best?.item?.weight ?: 1.0)
                        val bestInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best!!.key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestScore +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best?.item?.weight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestWeighed + '」'
                        val thatWeighed = MathUtils.multiplyDoubles(thatScore, it.item?.weight ?: 1.0)
                        val thatInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.key +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + thatScore +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.item?.weight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + thatWeighed + '」'

                        // Strictly greater, so an equal weighted score does not displace the
                        // current best.
                        if (thatWeighed > bestWeighed) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val resultInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + thatScore +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.item?.weight + '」'
                            best = it
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val resultInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best!!.key +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestScore +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best?.item?.weight + '」'
                        }
                    }
                }
            }
        }
        if (best == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val bestInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best?.key +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best?.task?.adInfo?.ecpm + '」'
        }
        if (withLog) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return best
    }

    /**
     * Sent when every source has finished and none qualifies in findBestLoad.
     */
    private fun notifyFailure(request: LoadRequest) {
        request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifySuccess(request: LoadRequest) {
        request.listener?.onAdLoaded()
    }

    /**
     * Sent from startLoad when the items map is empty, without starting any loader.
     */
    private fun notifyEmpty(request: LoadRequest) {
        request.listener?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun notifyError(request: LoadRequest) {
        // Reports the show failure through an Item built from -1 and a decoded string.
        request.listener?.onAdShowFailed(Item(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    /**
     * items maps each ad key to its CompareItem; listener receives both forwarded loader events
     * and the combined results.
     */
    open class LoadRequest {
        var activity: Activity? = null
        var items: Map<String, CompareItem>? = null
        var listener: AdListener5? = null

        open class CompareItem {
            /**
             * Left at -1, openPage takes the show branch; only 1 opens CPOnSPage.
             */
            var type = -1
            /**
             * Multiplies the source's ecpm in findBestLoad, so 1.0 leaves it unchanged.
             */
            var weight = 1.0
            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ")"
            }

            companion object {
                const val DEFAULT_KIND = 1
            }
        }
    }

    /**
     * 单个请求
     */
    open class LoadEntry {
        var key: String? = null
        var task: AdLoaderWrapper? = null
        /**
         * Starts at 0, which matches no STATE_ constant, but startLoad sets STATE_LOADING before
         * the loader starts.
         */
        var state = 0
        var item: LoadRequest.CompareItem? = null
    }

    companion object {
        /**
         * JvmName lets Java callers use instance(); both accessors return the same lazily built
         * object.
         */
        @get:JvmName("instance")
        val instance: ACompareLoadCenter
            get() = INSTANCE

        fun getInstance(): ACompareLoadCenter {
            return INSTANCE
        }

        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Only STATE_LOADING holds back the combined result; STATE_LOADED entries alone are
         * eligible to win.
         */
        private const val STATE_LOADING = 0x1
        private const val STATE_LOADED = 0x2
        private const val STATE_FAILED = 0x3
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still creates one
         * instance.
         */
        private val INSTANCE by lazy {
            ACompareLoadCenter()
        }
    }
}
