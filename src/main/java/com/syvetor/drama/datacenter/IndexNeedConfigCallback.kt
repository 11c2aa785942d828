/*
 * Answers a request for config data with a Boolean through the callback, sharing one fetch among
 * concurrent callers. If the DataCenter's cache is valid for maxAgeMillis, it posts true at once.
 * Otherwise the first caller to set the center's running flag queues its callback and starts a
 * fetch. When the fetch ends, every queued listener is posted the result, the list is cleared and
 * the flag reset. Callers arriving mid-fetch are either answered true or added to that list.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * maxAgeMillis is the cache age accepted without fetching; callback receives true or the fetch
 * outcome.
 */
class IndexNeedConfigCallback(
    private val maxAgeMillis: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit,
) : RequestCallback {
    /**
     * Failure is ignored, so the callback is not called on this path.
     */
    override fun onFailure(message: String?) {
    }

    override fun onSuccess(data: UserInfo2?) {
        // The decoded texts below are not used further.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val maxAgeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxAgeMillis
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // A valid cache answers true without touching the running flag or the listener list.
        if (center.isCacheValid(maxAgeMillis)) {
            MainThreadExecutor.post { notifyCachedSuccess(callback) }
            return
        }

        // Only the first caller starts the request; later callers wait for its result.
        if (center.running.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The starter joins the list before fetching, so the same loop notifies it and any
            // waiters.
            center.loadingListeners.add(callback)
            center.fetchWithFlag(true) { success ->
                if (success) {
                    // Only a successful fetch refreshes updatedAt; a failed one leaves it
                    // unchanged.
                    center.updatedAt = SystemClock.elapsedRealtime()
                }
                MainThreadExecutor.postWithFlag({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    center.loadingListeners.forEach { listener ->
                        if (listener != null) {
                            MainThreadExecutor.post { listener(success) }
                        }
                    }
                    center.loadingListeners.clear()
                    // The flag is reset only after the listeners are posted and the list cleared,
                    // so the next starter begins with an empty list.
                    center.running.set(false)
                }, true)
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The waiter decides on the executor that drains the list, not on this thread.
            MainThreadExecutor.postWithFlag({ deliverOrEnqueue(center, callback) }, true)
        }
    }

    companion object {
        private fun notifyCachedSuccess(b: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            b(true)
        }

        private fun deliverOrEnqueue(center: DataCenter, b: (Boolean) -> Unit) {
            // A waiter that runs while a fetch is in progress is queued. One that runs after the
            // flag is reset gets true if the cache is valid with no age limit.
            if (!center.running.get() && center.isCacheValid(Long.MAX_VALUE)) {
                MainThreadExecutor.post { notifyImmediateSuccess(b) }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                center.loadingListeners.add(b)
            }
        }

        private fun notifyImmediateSuccess(b: (Boolean) -> Unit) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            b(true)
        }
    }
}
