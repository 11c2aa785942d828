/*
 * Forwards the drama SDK's detail-page callbacks to an optional DramaDetailListener, and does
 * nothing when that listener is null. Play, pause, resume, complete and seek events pass through
 * unchanged. The two unlock callbacks first pass the drama through DramaLoader.toDrama, and the
 * unlock request also wraps the SDK's callback.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DramaDetailListener

/**
 * 穿山甲短剧详情的事件转给调用方的 DramaDetailListener (DPDrama 转成 DramaInfo)
 */
class DramaDetailListenerAdapter(private val listener: DramaDetailListener?) : IDPDramaListener() {

    override fun onDPVideoPlay(map: Map<String, Any>?) {
        listener?.onDPVideoPlay(map)
    }

    override fun onDPVideoPause(map: Map<String, Any>?) {
        listener?.onDPVideoPause(map)
    }

    override fun onDPVideoResume(map: Map<String, Any>?) {
        listener?.onDPVideoResume(map)
    }

    override fun onDPVideoComplete(map: Map<String, Any>?) {
        listener?.onDPVideoComplete(map)
    }

    override fun onDPVideoSeek(index: Int, timeMs: Long) {
        listener?.onDPVideoSeek(index, timeMs)
    }

    override fun onDPUnlockCheck(drama: DPDrama?, index: Int, map: Map<String, Any>?): Boolean {
        // With no listener the unlock check answers false.
        return listener?.onDPUnlockCheck(DramaLoader.toDrama(drama), index, map) ?: false
    }

    override fun onDPUnlockRequest(drama: DPDrama?, callback: Callback?, map: Map<String, Any>?) {
        // The SDK's Callback is wrapped in an AdCallback, so a reward arrival the caller reports
        // reaches the SDK. A null callback makes that report do nothing.
        listener?.onDPUnlockRequest(DramaLoader.toDrama(drama), object : DramaDetailListener.AdCallback {
            override fun onDramaRewardArrived() {
                callback?.onDramaRewardArrived()
            }
        }, map)
    }
}
