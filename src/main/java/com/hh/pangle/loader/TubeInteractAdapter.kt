/*
 * Connects the KS tube page's interaction callbacks to the app's listeners, with items converted
 * by DramaKSLoader's helpers on the way. Tube clicks go to the page listener given at
 * construction. Ad questions go to loader.interactListener, which is read again on every call, so
 * the listener set at that moment answers.
 */
package com.hh.pangle.loader

import android.app.Activity
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/**
 * 短剧全页的交互: 点击短剧交给调用方, 加锁集的解锁交给当前内容页的 InteractListener
 */
class TubeInteractAdapter(
    private val pageInteractListener: GZKsContentPage.PageInteractListener?,
    private val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {

    override fun onTubeClick(tube: KSTubeChannelData?) {
        pageInteractListener?.onTubeClick(DramaKSLoader.toChannelItem(tube))
    }

    override fun needShowAd(item: KsContentPage.ContentItem?): Boolean {
        // With no interact listener the page is told that an ad is needed (true).
        return loader.interactListener?.needShowAd(DramaKSLoader.toDramaItem(item)) ?: true
    }

    override fun showAdIfNeeded(
        activity: Activity?,
        item: KsContentPage.ContentItem?,
        callback: KsTubePage.PageInteractListener.RewardCallback?
    ) {
        // The app-side reward callback is wrapped so that reward arrival and failure codes reach
        // the SDK's callback. With no interact listener nothing is shown, and the SDK callback is
        // never called from here.
        loader.interactListener?.showAdIfNeeded(activity, DramaKSLoader.toDramaItem(item),
            object : GZKsContentPage.InteractListener.RewardCallback {
                override fun onRewardArrived() {
                    callback?.onRewardArrived()
                }

                override fun onRewardFail(code: Int) {
                    callback?.onRewardFail(code)
                }
            })
    }
}
