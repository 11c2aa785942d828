/*
 * Holds a process-wide singleton pool of four AHighEcpmDramaA slots, each built with an ad unit id
 * from StringDecoder and all sharing one load callback. A successful load in any slot is passed on
 * to every registered listener. loadAll starts a request in each slot, and getValidCaches merges
 * the cached entries that the ad component reports for each slot's unit id.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {
    companion object {
        private val INSTANCE by lazy {
            AHighEcpmPool()
        }
        val instance: AHighEcpmPool
            get() = INSTANCE
    }

    private val slots = mutableListOf<AHighEcpmDramaA>()
    private val listeners = mutableListOf<(AHighEcpmDramaA) -> Unit>()
    /**
     * Each slot gets this same lambda, so listeners added or removed later take effect for every
     * slot without rebuilding them.
     */
    private val onAdLoadedCallback = { ad: AHighEcpmDramaA ->
        listeners.forEach { listener ->
            listener(ad)
        }
    }

    init {
        slots.add(
            AHighEcpmDramaA(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), onAdLoadedCallback
            )
        )
        slots.add(
            AHighEcpmDramaA(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), onAdLoadedCallback
            )
        )
        slots.add(
            AHighEcpmDramaA(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), onAdLoadedCallback
            )
        )
        slots.add(
            AHighEcpmDramaA(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), onAdLoadedCallback
            )
        )
    }

    fun loadAll() {
        slots.forEach {
            it.requestAd()
        }
    }

    /**
     * Removal matches by equality, and lambdas are equal only to themselves, so callers must pass
     * the same instance they gave to addListener.
     */
    public fun removeListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.remove(listener)
    }

    public fun addListener(listener: (AHighEcpmDramaA) -> Unit) {
        listeners.add(listener)
    }

    fun getValidCaches(): Set<ValidCache> {
        // The sorted set drops entries that compare equal across slots, and ValidCache's natural
        // ordering decides both the order and what counts as a duplicate.
        val ret = sortedSetOf<ValidCache>()
        slots.forEach {
            val addAll = ComponentManager.getInstance().getAdComponent()
                .getValidCaches(it.adUnitId, 6)
            if (addAll.isNotEmpty()) {
                ret.addAll(addAll)
            }
        }
        return ret
    }
}
