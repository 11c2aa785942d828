/*
 * A process-wide singleton watches AHighEcpmPool's valid caches, keeps a sorted set of pending
 * entries and a set of already-offered ones, and hands one qualifying entry at a time to the UI
 * through callbacks. Scans are started by startScanRedPacked, pool listener events, a main-thread
 * Handler and the done callback passed to onRedPacketReady. checkScanRedPacked makes every
 * decision and refuses work while the paused or showing flag is set. While an entry is showing,
 * nothing more is offered until the UI runs the done callback, which schedules a scan 10 seconds
 * later. startWatchBigVideo separately drives a shared ad loader and requests the next page from
 * DataCenter once the ad closes.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.AdRequestBuilder
import unnamed.AppHelper
import unnamed.StringDecoder
import unnamed.ThresholdChecker

class RadarRedPacketsCenter() {
    /**
     * The Handler uses the main looper, so every delayed scan runs on the UI thread.
     */
    private val scheduledScanning by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds entries that were offered and are still in the pool; both sets are TreeSets ordered by
     * ValidCache's own comparison, while the checks below match entries by id.
     */
    private val pendingCaches = sortedSetOf<ValidCache>()
    /**
     * Nothing in this class removes from this set, so an id offered once is never selected or
     * offered again by this instance.
     */
    private val shownCaches = sortedSetOf<ValidCache>()
    /**
     * Created once and kept, so stopScan passes the same instance to removeListener that
     * startScanRedPacked passed to addListener.
     */
    private var adLoadedListener: ((AHighEcpmDramaA) -> Unit)? = null
    private var paused = false
    private var showing = false
    /**
     * Receives the jumpToActivity flag, the chosen entry and a done callback; showing stays true
     * until the receiver runs that callback.
     */
    var onRedPacketReady: ((Boolean, ValidCache, () -> Unit) -> Unit)? = null
    var onListUpdated: ((Set<ValidCache>) -> Unit)? = null
    var onPacketSelected: ((ValidCache) -> Unit)? = null
    /**
     * A single loader is shared by every startWatchBigVideo call, and each call sets a new
     * listener on it.
     */
    private val adController: AdLoaderWrapper =
        AdLoaderWrapper(
            AdRequestBuilder().apply {
                setApplication(AppHelper.getApplication())
                setAdUnitId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        )
    /**
     * The task does not repost itself; the next delayed run comes only from restartScanTimer or
     * the done callback in checkScanRedPacked.
     */
    private val scheduledScanningRunnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacked(false)
        }
    }

    /**
     * Matches by id with a linear scan, because TreeSet.contains would compare with compareTo
     * instead.
     */
    private fun isPendingId(str: String): Boolean {
        pendingCaches.forEach {
            if (it.id == str) {
                return true
            }
        }
        return false
    }

    private fun isShownId(str: String): Boolean {
        shownCaches.forEach {
            if (it.id == str) {
                return true
            }
        }
        return false
    }

    /**
     * Only sets the flag; runs that are already posted still fire, but they return early in
     * checkScanRedPacked.
     */
    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    fun resumeScanLater() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        // Posts a new lambda instead of scheduledScanningRunnable, so removeCallbacks on that
        // runnable never cancels this resume.
        scheduledScanning.postDelayed({
            checkScanRedPacked(false)
        }, 10_000L)
    }

    fun stopScan() {
        adLoadedListener?.let {
            AHighEcpmPool.instance.removeListener(it)
        }
        paused = false
        showing = false
    }

    /**
     * Example: pending {A, B} and pool [B, C] prunes A, polls B and returns true. With pending
     * empty, it returns true only if some pool entry passes the threshold check for the current
     * profile.
     */
    fun showNextPending(): Boolean {
        val cur = AHighEcpmPool.instance.getValidCaches()
        // An empty pool skips the pruning, so stale pending entries can still be polled below.
        if (!cur.isEmpty()) {
            val p = sortedSetOf<ValidCache>()
            pendingCaches.forEach { pc ->
                var needRemove = true
                cur.forEach {
                    if (it.id == pc.id) {
                        needRemove = false
                    }
                }
                if (needRemove) {
                    p.add(pc)
                }
            }
            pendingCaches.removeAll(p)
        }

        if (!pendingCaches.isEmpty()) {
            pendingCaches.pollFirst()
            return true
        } else {
            if (!cur.isEmpty()) {
                cur.forEach {
                    val userProfile = DataCenter.getInstance().getUserProfile()
                    if (userProfile != null) {
                        if (ThresholdChecker.isAboveThreshold(
                                userProfile.highEcpmJudgeList,
                                userProfile.highEcpmComparePre,
                                it.ecpm.toString()
                            )
                        ) {
                            return true
                        }
                    }

                }
            }
        }
        return false
    }

    fun startScanRedPacked() {
        if (adLoadedListener == null) {
            // The listener just triggers a scan whenever the pool reports a load.
            adLoadedListener = {
                checkScanRedPacked(false)
            }
        }
        adLoadedListener?.let {
            AHighEcpmPool.instance.addListener(it)
        }
        // showing is reset before restartScanTimer so that its immediate check is not refused.
        showing = false
        restartScanTimer()
        AHighEcpmPool.instance.loadAll()
    }

    private fun restartScanTimer() {
        // The check runs first because checkScanRedPacked removes the runnable itself; removing
        // and reposting afterwards leaves exactly one run queued, 60 seconds out.
        checkScanRedPacked(false)
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanIntervalMillis)
    }

    /**
     * A failed load reports null to getNextPageData. A loaded ad is shown and triggers a rescan.
     * After the ad closes, page data is requested from DataCenter.
     */
    fun startWatchBigVideo(
        activity: Activity,
        validCache: ValidCache,
        currentIndex: Int,
        limit: Int,
        getNextPageData: (String?) -> Unit,
    ) {
        adController.setAdListener(object : AdListener5() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adController.showWithTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checkScanRedPacked(false)
            }

            override fun onAdFailed(errorMsg: String?) {
                super.onAdFailed(errorMsg)
                getNextPageData(null)
            }

            // limit 0 is sent as 1, so at least one item is requested.
            override fun onAdClosed() {
                super.onAdClosed()
                //广告播放完毕获取下一页数据
                DataCenter.getInstance().requestPage(currentIndex, if (limit == 0) 1 else limit, 1,
                    { getNextPageData(it) }
                )
            }

        })
        adController.loadWithDefaultTimeout()
    }


    /**
     * @param jumpToActivity 透传给 onRedPacketReady 回调的第一个参数
     */
    fun checkScanRedPacked(jumpToActivity: Boolean = false) {
        // Any call cancels the queued scheduled scan, so a listener-driven or manual check also
        // defers the periodic one.
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)

        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (showing) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val caches = AHighEcpmPool.instance.getValidCaches()
        if (caches.isEmpty()) {
            // An empty pool drops every pending entry, and listeners get the empty set.
            pendingCaches.clear()
            onListUpdated?.invoke(pendingCaches)
            return
        }
        //选中第一个尚未展示过的红包
        run breaker@{
            // Reports the first pool entry whose id was never offered, in the order getValidCaches
            // returns them.
            caches.forEach {
                val unloadedCategoryId = it.id
                if (isShownId(unloadedCategoryId)) {
                    return@forEach
                }
                onPacketSelected?.invoke(it)
                return@breaker
            }
        }

        // 剔除已消失的红包
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + caches

        val r = sortedSetOf<ValidCache>()
        // Drops pending entries whose id no longer appears in the pool.
        pendingCaches.forEach { pc ->
            var needRemove = true
            caches.forEach {
                if (it.id == pc.id) {
                    needRemove = false
                }
            }
            if (needRemove) {
                r.add(pc)
            }
        }
        pendingCaches.removeAll(r)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        run breaker@{
            caches.forEach { crPacket ->
                val unloadedCategoryId = crPacket.id
                // An entry that is already pending is skipped, but the current list is still
                // published.
                if (isPendingId(unloadedCategoryId)) {
                    onListUpdated?.invoke(pendingCaches)
                    return@forEach
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + crPacket.ecpm

                // Example: the first pending entry has ecpm 50. A candidate with ecpm 30 ends the
                // loop with no new offer; a candidate with ecpm 80 goes on to the threshold check.
                if (!pendingCaches.isEmpty() && pendingCaches.first().ecpm >= crPacket.ecpm) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return@breaker
                }
                val userProfile = DataCenter.getInstance().getUserProfile()

                // Without a user profile, no entry can qualify.
                if (userProfile != null) {
                    if (ThresholdChecker.isAboveThreshold(
                            userProfile.highEcpmJudgeList,
                            userProfile.highEcpmComparePre,
                            crPacket.ecpm.toString()
                        )
                    ) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + crPacket.ecpm

                        // The entry is recorded in both sets before the callbacks run, so a
                        // reentrant scan already sees it as pending and shown.
                        pendingCaches.add(crPacket)
                        shownCaches.add(crPacket)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches

                        onListUpdated?.invoke(pendingCaches)
                        showing = true
                        // The done callback clears showing and queues the next scan in 10 seconds,
                        // replacing any run already queued.
                        onRedPacketReady?.invoke(jumpToActivity, crPacket) {
                            showing = false
                            scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                            scheduledScanning.postDelayed(scheduledScanningRunnable, 10_000L)
                        }
                        return
                    }
                }

            }
        }
        // Reached when no entry qualifies or the ecpm comparison stops the loop; the pruned list
        // is still published.
        onListUpdated?.invoke(pendingCaches)
    }

    companion object {
        private const val scanIntervalMillis = 60_000L

        /**
         * Kotlin's default lazy is synchronized, so getInstance yields a single shared instance
         * across threads.
         */
        private val instanceHolder = lazy { RadarRedPacketsCenter() }
        fun getInstance(): RadarRedPacketsCenter {
            return instanceHolder.value
        }

        @JvmField
        val logTag =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
