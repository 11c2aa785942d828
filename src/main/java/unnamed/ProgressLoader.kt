/*
 * Loads one ad through AdLoaderWrapper and hands its eCPM, as a single Double, to at most one
 * registered callback. start builds the request and the listener. On success, failure or a debug
 * override, that listener calls updateProgress, which stores the value and marks it loaded under a
 * lock. setProgressCallback either fires at once with the stored value or parks the callback until
 * updateProgress runs.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class ProgressLoader private constructor() {

    companion object {
        val instance: ProgressLoader
            /**
             * The getter is renamed so this property does not clash with getInstance() on the JVM.
             */
            @JvmName("instanceValue") get() = InstanceHolder.instance

        fun getInstance(): ProgressLoader = InstanceHolder.instance
    }

    object InstanceHolder {
        val instance = ProgressLoader()
    }

    private var adLoader: AdLoaderWrapper? = null
    private var progressCallback: ((Double) -> Unit)? = null
    private var progress: Double = 0.0
    /**
     * Set true by the first updateProgress and never reset, even if start runs again. It tells a
     * real 0.0 apart from no result yet.
     */
    private var loaded = AtomicBoolean(false)

    private val lock = Any()

    fun hasAccess(roleCode: Int): Boolean {
        val userUtil = UserUtil
        return userUtil.isCode4(roleCode) || userUtil.isCode9(roleCode) || userUtil.matchesCode(roleCode) || userUtil.isCode10(roleCode)
    }

    fun start(context: Context, placementId: String) {
        val request = AdRequestBuilder().apply {
            setContext(context)
            setPlacementId(placementId)
        }

        adLoader = AdLoaderWrapper(request)
        adLoader!!.setAdListener(object : AdListener5() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // In debug builds a configured eCPM overrides the loaded ad's value
                if (DebugFlags.isDebug()) {
                    // An empty debug eCPM falls through to the ad's own value. A non-empty one is
                    // parsed and returned early.
                    DramaDebug.getEcpm().let { debugEcpm ->
                        if (debugEcpm.isNotEmpty()) {
                            updateProgress(debugEcpm.toDouble())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + debugEcpm.toDouble()
                            return
                        }
                    }
                }
                updateProgress(adLoader?.getAdInfo()?.getEcpm() ?: 0.0)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress
            }

            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                // A failure still marks the result as loaded, with 0.0, so a waiting callback
                // fires instead of waiting forever.
                updateProgress(0.0)
            }
        })
        adLoader!!.loadWithTimeout(20_000)
    }

    fun setProgressCallback(callback: (Double) -> Unit) {
        // The lock makes check-then-store atomic with updateProgress, so a callback cannot be
        // stored just after the value arrives and then missed.
        synchronized(lock) {
            if (loaded.get()) {
                // This callback is called immediately and not stored, so later updateProgress
                // calls will not reach it.
                callback(progress)
            } else {
                // Only one pending callback is kept; a second registration before loading replaces
                // the first.
                progressCallback = callback
            }
        }
    }

    fun updateProgress(newProgress: Double) {
        synchronized(lock) {
            progress = newProgress
            loaded.set(true)
            // The callback runs while the lock is held, and because it is never cleared it fires
            // again on every later update.
            progressCallback?.invoke(progress)
        }
    }
}
