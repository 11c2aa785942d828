/*
 * Wraps the KsAdSDK short-drama (tube) API behind one loader: paged and id-based list requests
 * come back as TubeInfo lists, and content pages or a full drama page are opened with SDK events
 * forwarded to caller listeners. List requests share one lazily built KsTubePage from
 * ensureTubePage, while openDramaPage builds and stores the scene and tube parameters that
 * openChannelContentPage later reuses, so openDramaPage must run first for that path. The page and
 * video listener fields are read when each SDK event fires, so a later open call or clearCallbacks
 * changes where events from earlier pages go. The companion functions convert SDK objects into
 * TubeInfo and ContentDramaItem.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.ContentDramaItem
import unnamed.DeviceInfoHelper
import unnamed.StringDecoder
import unnamed.TubeInfo

class DramaKSLoader {

    /**
     * Read at event time by the anonymous SDK listeners, so replacing or nulling these fields
     * affects every content page already opened by this loader.
     */
    private var pageCallback: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    /**
     * Internal rather than private, unlike the two fields above.
     */
    internal var interactListener: GZKsContentPage.InteractListener? = null

    /**
     * Set only by openDramaPage on its first call and then reused by openChannelContentPage.
     */
    private var tubeParam: KSTubeParam? = null
    private var scene: KsScene? = null
    /**
     * Cached by ensureTubePage and built with the first posId it sees; later posId values do not
     * rebuild it.
     */
    private var tubePage: KsTubePage? = null
    // 私有方法：递归请求所有短剧分页数据
    private fun requestAllKSDrama(
        context: Context,
        posID: Long,
        page: Int,
        allGZdpDramas: MutableList<TubeInfo>,
        callBack: ((MutableList<TubeInfo>) -> Unit)?
    ) {
        // Page size is fixed at 30 and only an empty page ends the loop, so a short page does not
        // stop it; for pages of 30, 30 and 12 followed by an empty one, four requests run and 72
        // items are delivered. Because TubeListCallback turns an error into an empty list, a
        // failure partway through delivers what was gathered so far.
        requestTubes(context, posID, page, 30) { dramas ->
            if (dramas.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                // The caller receives the same accumulator list that was threaded through every
                // recursive call.
                callBack?.invoke(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(dramas)
                // The next page is requested from inside the previous page's callback, so pages
                // are fetched one at a time and in order.
                requestAllKSDrama(context, posID, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    // 确保 tubePage 已初始化
    private fun ensureTubePage(context: Context, posId: Long): KsTubePage? {
        // Unlike openDramaPage, this page is built with zero free and zero unlock episodes,
        // whatever the caller later needs.
        if (tubePage == null) {
            val scene = KsScene.Builder(posId).build()
            tubePage = KsAdSDK.getLoadManager()
                .loadTubePage(scene, KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoHelper.getStoredDeviceId(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
                )

        }
        // May be null if loadTubePage returns null; callers then skip the request, so their
        // callbacks never run.
        return tubePage
    }

    /**
     * 请求所有短剧
     */
    fun requestAllDramas(context: Context, posId: Long, callback: ((MutableList<TubeInfo>) -> Unit)?) {
        // Starts at page 1 with a fresh list, so repeated calls do not share results.
        requestAllKSDrama(context, posId, 1, mutableListOf(), callback)
    }



    /**
     * 请求短剧列表
     */
    fun requestTubes(context: Context, posId: Long, pageNum: Int, pageSize: Int, callback: ((MutableList<TubeInfo>) -> Unit)?) {
        val page = ensureTubePage(context, posId)
        // If no tube page is available, the callback is never invoked and requestAllDramas never
        // completes.
        page?.requestTube(pageNum, pageSize, TubeListCallback(callback))
    }

    /**
     * 请求单个短剧信息
     */
    fun requestKSDrama(context: Context, posId: Long, dramaId: Long, callBack: ((TubeInfo?) -> Unit)?) {
        val ids = mutableListOf<Long>().apply { add(dramaId) }
        // The callback gets the first result, or null when the result list is empty; on SDK error
        // SilentTubeListCallback reports nothing, so callBack may never run.
        requestTubesByIds(context, posId, ids) { dramas -> callBack?.invoke(dramas.getOrNull(0)) }
    }

    /**
     * 根据id查询视频数据
     */
    fun requestTubesByIds(
        context: Context,
        posId: Long,
        ids: MutableList<Long>,
        callback: ((MutableList<TubeInfo>) -> Unit)?
    ) {
        // 确保 tubePage 已初始化
        val page = ensureTubePage(context, posId)
        // Uses the silent listener, so errors and a null tube list produce no callback at all.
        page?.requestTube(ids, SilentTubeListCallback(callback))
    }

    /**
     * 打开短剧内容页
     */
    fun openContentPage(
        context: Context,
        posId: Long,
        drama: TubeInfo?,
        pageCallback: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // 确保 tubePage 已初始化
        val page = ensureTubePage(context, posId)

        // These assignments replace the listeners of any page opened before, since all pages read
        // the same fields.
        this.pageCallback = pageCallback
        this.videoListener = videoListener
        this.interactListener = interactListener

        // kSTubeDetailParam is the original KSTubeChannelData kept by toChannelItem, so only
        // TubeInfo built by that function carries it.
        val contentPage = page?.loadTubeContentPage(drama?.kSTubeDetailParam)

        // 设置页面回调
        contentPage?.setPageListener(object : KsContentPage.PageListener {
            // Each event converts the SDK item with toDramaItem, which can pass null to the
            // listener when the item has no tube data.
            override fun onPageEnter(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPageEnter(toDramaItem(p0))
            }
            override fun onPageLeave(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPageLeave(toDramaItem(p0))
            }
            override fun onPagePause(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPagePause(toDramaItem(p0))
            }
            override fun onPageResume(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPageResume(toDramaItem(p0))
            }
        })

        // 设置视频回调
        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayStart(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(toDramaItem(p0))
            }
            override fun onVideoPlayCompleted(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(toDramaItem(p0))
            }
            override fun onVideoPlayError(p0: KsContentPage.ContentItem?, p1: Int, p2: Int) {
                this@DramaKSLoader.videoListener?.onVideoPlayError(toDramaItem(p0), p1, p2)
            }
            override fun onVideoPlayResume(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(toDramaItem(p0))
            }
            override fun onVideoPlayPaused(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(toDramaItem(p0))
            }
        })

        // A wrapper is returned even when the content page could not be created.
        return KsContentPageWrapper(contentPage)
    }

    /**
     * 打开短剧全页
     */
    fun openDramaPage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        interactListener: GZKsContentPage.PageInteractListener
    ): GZKsContentPage.ContentPage {
        // Built only once, so the episode counts from the first call stick; a first call with 3
        // and 2 followed by one with 5 and 5 still uses 3 and 2.
        if (tubeParam == null) {
            this.tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper.getStoredDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }

        // The scene is also kept from the first call, so a later posId is ignored here.
        if (scene == null) {
            this.scene = KsScene.Builder(posId).build()
        }
        // A new tube page is loaded on every call, and it is kept in a local variable that shadows
        // the field, so the cached tubePage is untouched.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // The adapter receives this loader along with the caller's listener.
        tubePage?.setPageInteractListener(TubeInteractAdapter(interactListener, this))
        return KsTubePageWrapper(tubePage)
    }

    /**
     * 使用已有的场景和参数打开短剧内容页
     */
    fun openChannelContentPage(
        drama: TubeInfo?,
        pageCallback: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        this.pageCallback = pageCallback
        this.videoListener = videoListener
        this.interactListener = interactListener

        // Depends on scene and tubeParam stored by openDramaPage, and loads a fresh tube page on
        // each call.
        val page = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        val contentPage = page?.loadTubeContentPage(drama?.kSTubeDetailParam)

        // 设置页面回调
        contentPage?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPageEnter(toDramaItem(p0))
            }
            override fun onPageLeave(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPageLeave(toDramaItem(p0))
            }
            override fun onPagePause(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPagePause(toDramaItem(p0))
            }
            override fun onPageResume(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.pageCallback?.onPageResume(toDramaItem(p0))
            }
        })

        // 设置视频回调
        contentPage?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayStart(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayStart(toDramaItem(p0))
            }
            override fun onVideoPlayCompleted(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayCompleted(toDramaItem(p0))
            }
            override fun onVideoPlayError(p0: KsContentPage.ContentItem?, p1: Int, p2: Int) {
                this@DramaKSLoader.videoListener?.onVideoPlayError(toDramaItem(p0), p1, p2)
            }
            override fun onVideoPlayResume(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayResume(toDramaItem(p0))
            }
            override fun onVideoPlayPaused(p0: KsContentPage.ContentItem?) {
                this@DramaKSLoader.videoListener?.onVideoPlayPaused(toDramaItem(p0))
            }
        })

        return KsContentPageWrapper(contentPage)
    }

    // 恢复播放
    fun resumePlayer() {
        // Acts on the SDK's current player globally, not only on pages opened by this loader.
        KsAdSDK.resumeCurrentPlayer()
    }

    // 暂停播放
    fun pausePlayer() {
        // Same global scope as resumePlayer.
        KsAdSDK.pauseCurrentPlayer()
    }

    // 清除回调
    fun clearCallbacks() {
        // After this, events from already opened pages still arrive but reach no listener.
        pageCallback = null
        videoListener = null
        interactListener = null
    }

    // 按 id 查询的回调：出错时不通知调用方
    private class SilentTubeListCallback(private val callback: ((MutableList<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
        /**
         * Errors are swallowed: the callback is not invoked.
         */
        override fun onError(code: Int, msg: String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }
        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            val tubeList = tubeResult.tubeList
            // A null tube list also produces no callback, unlike TubeListCallback.
            if (tubeList != null) {
                // mapNotNull drops null entries, so the result can be shorter than the SDK list.
                callback?.invoke(tubeList.mapNotNull { toChannelItem(it) }.toMutableList())
            }
        }
    }

    // 内部类：列表加载回调，出错或无数据时回调空列表
    private class TubeListCallback(private val callback: ((MutableList<TubeInfo>) -> Unit)?) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            // An error yields an empty list, which requestAllKSDrama reads as the last page.
            callback?.invoke(mutableListOf())
        }
        override fun onSuccess(tubeResult: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            val tubeList = tubeResult.tubeList
            if (tubeList != null) {
                callback?.invoke(tubeList.mapNotNull { toChannelItem(it) }.toMutableList())
            } else {
                // A null list is reported as empty so callers waiting on a page always get a
                // response.
                callback?.invoke(mutableListOf())
            }
        }
    }

    companion object {
        /**
         * Returns null for null input; otherwise copies the display fields and keeps the SDK
         * object as kSTubeDetailParam so the drama can later be opened with loadTubeContentPage.
         */
        fun toChannelItem(channelDramaItem: KSTubeChannelData?): TubeInfo? {
            return channelDramaItem?.let {
                TubeInfo().apply {
                    authorId = it.authorId
                    authorName = it.authorName
                    tubeId = it.tubeId
                    tubeName = it.tubeName
                    totalEpisodeCount = it.totalEpisodeCount
                    playCount = it.playCount
                    coverUrl = it.coverUrl
                    finished = it.isFinished
                    freeEpisodeCount = it.freeEpisodeCount
                    unlockEpisodeCount = it.unlockEpisodeCount
                    kSTubeDetailParam = it
                }
            }
        }

        /**
         * Returns null when the item itself or its tubeData is null; the drama detail comes from
         * tubeData, while id, position and duration come from the item.
         */
        fun toDramaItem(contentItem: KsContentPage.ContentItem?): ContentDramaItem? {
            return contentItem?.let { item ->
                item.tubeData?.let { data ->
                    ContentDramaItem().apply {
                        id = item.id
                        position = item.position
                        videoDuration = item.videoDuration
                        detail = ContentDramaItem.TubeDetail().apply {
                            authorId = data.authorId
                            authorName = data.authorName
                            id = data.tubeId
                            title = data.tubeName
                            episodeNo = data.episodeNumber
                            total = data.totalEpisodeCount
                            playCount = data.playCount
                            coverImage = data.coverUrl
                            isFinished = data.isFinished
                            // showAd takes the SDK's locked flag.
                            showAd = data.isLocked
                            freeEpisodeCount = data.freeEpisodeCount
                            unlockEpisodeCount = data.unlockEpisodeCount
                        }
                        // Keeps the original SDK item alongside the copied fields.
                        this.contentItem = item
                    }
                }
            }
        }
    }

}
