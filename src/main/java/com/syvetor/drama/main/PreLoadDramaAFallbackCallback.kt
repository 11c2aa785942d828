/*
 * Reacts to the new-user check: when it reports true, it asks ACompareLoadCenter to load an ad for
 * the held activity. When it reports false, it does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 预加载短剧小部件激励失败
 */
class PreLoadDramaAFallbackCallback(private val activity: Activity) : (Boolean) -> Unit {
    override
    fun invoke(rewardVideo: Boolean) {
        if (rewardVideo) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.load(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
