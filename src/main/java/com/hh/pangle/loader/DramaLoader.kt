/*
 * Wraps the DPSdk drama factory so callers deal with DramaInfo instead of DPDrama. toDrama
 * converts every SDK result. The request methods fetch dramas by single id, by id list, or page by
 * page. createDramaDetailWidget builds a detail player that callers see only through
 * DramaDetailDpWidget. The two id-based requests retry failures every 200 ms on main-looper
 * Handlers, tracked by the shared singleRetryCount and multiRetryCount fields, and they report
 * failure as null or an empty list rather than as an error.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.StringDecoder

class DramaLoader {

    companion object {
        /**
         * Returns null only for null input. Otherwise it copies the fields one by one, mapping
         * DPDrama.index to current. It keeps the source object in csjDPDrama so
         * createDramaDetailWidget can cast it back.
         */
        fun toDrama(dpDrama: DPDrama?): DramaInfo? {
            return if (dpDrama == null) {
                null
            } else {
                val drama = DramaInfo()
                drama.id = dpDrama.id
                drama.title = dpDrama.title
                drama.coverImage = dpDrama.coverImage
                drama.status = dpDrama.status
                drama.total = dpDrama.total
                drama.current = dpDrama.index
                drama.type = dpDrama.type
                drama.desc = dpDrama.desc
                drama.scriptName = dpDrama.scriptName
                drama.scriptAuthor = dpDrama.scriptAuthor
                drama.csjDPDrama = dpDrama
                drama
            }
        }
    }


    //recursive
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // Each page is requested with pageSize Int.MAX_VALUE, and recursion stops at the first
        // empty page. DramaListCallback also yields an empty list on error, so a failure partway
        // through delivers only what was gathered so far. Example: pages 1 and 2 return items and
        // page 3 returns none, so the callback gets pages 1 and 2 combined.
        requestAllDrama2(page, Int.MAX_VALUE) { newPageData ->
            if (newPageData.isEmpty()) {
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(newPageData)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    //课程id 列表为非空
    fun requestDrama2(id: Long, callback: (DramaInfo?) -> Unit) {
        // Clears any retry still pending from an earlier requestDrama2 call, so only this
        // request's retries stay scheduled.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(listOf(id), object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(
                dataList: List<DPDrama>?,
                channelInfoMap: Map<String, Any>?
            ) {
                // Success resets the shared counter, so the next run of failures starts from zero.
                singleRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                if (dataList.isNullOrEmpty()) {
                    callback(null)
                } else {
                    // Only the first returned drama is used.
                    val theDrama = dataList[0]
                    callback(toDrama(theDrama))
                }
            }

            override fun onError(code: Int, msg: String?) {
                // The counter is bumped only when a posted retry runs. So with count 0 the calls
                // go: initial failure, then retries at counts 1, 2 and 3, and the fourth failure
                // returns null and resets the counter to 0. That is four attempts in all.
                if (singleRetryCount < 3) {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        requestDrama2(id, callback)
                        singleRetryCount++
                    }, 200)
                } else {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    singleRetryCount = 0

                    callback(null)
                }
            }
        })
    }

    //获取分页后的短剧列表
    fun requestAllDrama2(
        page: Int,
        pageSize: Int,
        callback: (List<DramaInfo>) -> Unit
    ) {

        // Conversion and error handling are left to DramaListCallback.
        DPSdk.factory().requestAllDrama(page, pageSize, true, DramaListCallback(callback))
    }

    /**
     * Shared by every requestDrama2 call on this instance.
     */
    private var singleRetryCount = 0
    /**
     * Shared by every requestDrama call on this instance.
     */
    private var multiRetryCount = 0
    /**
     * Retries are posted to the main looper, so each retried request is started on the main
     * thread.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    //课程id 列表为非空
    fun requestDrama(ids: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        // Cancels a pending retry from an earlier requestDrama call. This handler is separate from
        // the single-id one, so the two request kinds don't cancel each other.
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(ids, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(
                dataList: List<DPDrama>?,
                channelInfoMap: Map<String, Any>?
            ) {
                multiRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                if (dataList.isNullOrEmpty()) {
                    callback(mutableListOf())
                } else {
                    // mapNotNull drops nothing here in practice, because toDrama returns null only
                    // for null elements.
                    callback(dataList.mapNotNull {
                        toDrama(it)
                    })
                }
            }

            override fun onError(code: Int, msg: String?) {
                // Same scheme as requestDrama2: up to three retries 200 ms apart, then an empty
                // list.
                if (multiRetryCount < 3) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDrama(ids, callback)
                        multiRetryCount++
                    }, 200)
                } else {
                    multiRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callback(mutableListOf())
                }
            }
        })
    }

    /**
     * Never passes an error on. Both onError and a null list become an empty list, which
     * requestAllDrama treats as the last page.
     */
    class DramaListCallback(private val callback: (List<DramaInfo>) -> Unit) :
        IDPWidgetFactory.DramaCallback {
        override fun onError(code: Int, msg: String?) {
            callback(mutableListOf())
        }

        override fun onSuccess(
            dataList: List<DPDrama>?,
            channelInfoMap: Map<String, Any>?
        ) {
            if (dataList == null) {
                callback(mutableListOf())
            } else {
                val list =
                    dataList.mapNotNull { toDrama(it) }
                callback(list)
            }
        }
    }

    fun requestAllDramaFromStart(
        callback: (List<DramaInfo>) -> Unit
    ) {
        // Starts at page 1 with a fresh list to collect into.
        requestAllDrama(1, mutableListOf(), callback)
    }

    //   scriptTipsTopMargin 要显示的剧集titile 或作者的topMargin
    fun createDramaDetailWidget(
        dramaInfo: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        titleClickher: View.OnClickListener?,
        callback: DramaDetailListener
    ): DramaDetailDpWidget {
        // Throws if csjDPDrama is null or not a DPDrama, so dramaInfo should come from toDrama.
        val dpDrama = dramaInfo.csjDPDrama as DPDrama
        val widgetFactory = DPSdk.factory()
        val params = DPWidgetDramaDetailParams
            .obtain()
            .id(dpDrama.id)
            .index(dramaInfo.current)
        val detailConfig = DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        detailConfig.bottomOffset(bottomOffset)
            .infiniteScrollEnabled(false)
            .scriptTipsTopMargin(scriptTipsTopMargin)
            .hideLeftTopTips(
                titleClickher == null,
                titleClickher
            )
            .hideMore(true)
            .listener(
                DramaDetailListenerAdapter(
                    callback
                )
            )
        val widget =
            widgetFactory.createDramaDetail(params.detailConfig(detailConfig))

        // Callers get only the DramaDetailDpWidget interface, never the SDK's IDPWidget.
        return DramaWidgetWrapper(widget)
    }

    /**
     * Each override forwards directly to the SDK widget.
     */
    private class DramaWidgetWrapper(
        private val widget: IDPWidget
    ) : DramaDetailDpWidget {

        override fun getFragment(): Fragment {
            return widget.fragment
        }

        override fun refresh() {
            widget.refresh()
        }

        override fun backRefresh() {
            widget.backRefresh()
        }

        override fun canBackPress(): Boolean {
            return widget.canBackPress()

        }

        override fun scrollToTop() {
            widget.scrollToTop()
        }

        override fun setCurrentDramaIndex(index: Int) {
            // Sets the widget's current episode index, the same value getCurrentDramaIndex reads
            // back.
            widget.currentDramaIndex = index
        }

        override fun getCurrentDramaIndex(): Int {
            return widget.currentDramaIndex
        }

        override fun seekTo(index: Int, time: Long) {
            widget.seekTo(time)
        }

        override fun destroy() {
            widget.destroy()
        }

    }

    /**
     * Separate from the single-id handler, so clearing it affects only requestDrama retries.
     */
    private val requestDramaDramaIdsRetryCountHandler by lazy {
        Handler(Looper.getMainLooper())
    }
}
