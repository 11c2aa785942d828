/*
 * Helpers for drama lists and their labels: preloading drama ads, keeping a current source string,
 * and handing one (DramaItem, source) pair to callbacks registered before or after it is set.
 * Recommended-drama configs become DramaItem objects, and two top-up routines pad a list toward
 * the length of a search-id list with dramas from DataCenter's fetch result. The dramas are either
 * inserted where ids are missing or appended at the end. Label and badge helpers post their view
 * changes through MainThreadExecutor, choosing a background drawable and text color by text or
 * type.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.TextProvider

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppHelper
import unnamed.ContentDramaItem
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Being a Kotlin object, its state (currentSource, pendingPair and the queued callbacks) is shared
 * by every caller in the process.
 */
object DramaUtil {

    /**
     * Read and written with no lock; it holds whatever setCurrentSource last stored.
     */
    private var currentSource = ""


    /** This object, for callers that reach it as a singleton. */
    val instance: DramaUtil
        get() = this

    /** Which ad a drama ad ("drama A") is preloaded for. */
    enum class PreLoadType { NORMAL, FROM_AD_SUCCESS }

    /**
     * Preloads [count] drama ads: the unlock-success position's after an ad succeeded, the new-user position's
     * otherwise.
     */
    fun preLoadDrama(activity: Activity, count: Int, type: PreLoadType = PreLoadType.NORMAL) {
        val position = if (type == PreLoadType.FROM_AD_SUCCESS) TextProvider.getLabel() else TextProvider.getHint()
        // A count of zero or less preloads nothing; otherwise CPOnSPage.preload is called count
        // times with the same position.
        repeat(count) { CPOnSPage.preload(activity, position) }
    }

    fun setCurrentSource(source: String) {
        currentSource = source
    }

    fun getCurrentSource(): String {
        return currentSource
    }

    // 缓存 (DramaItem, source)，就绪前注册的回调先排队等待
    private val pendingCallbacks = CopyOnWriteArrayList<(DramaItem, String) -> Unit>()
    /**
     * Both the pendingPair setter and whenReady take this lock, so a callback is either queued
     * before the drain or sees the pair already set. It cannot be queued after the drain and left
     * waiting.
     */
    private val pendingLock = Object()
    /**
     * Write-once: an assignment takes effect only while the field is still null and the new value
     * is non-null, so later assignments and null are ignored. Queued callbacks run on the
     * assigning thread while pendingLock is held.
     */
    var pendingPair: Pair<DramaItem, String>? = null
        set(value) {
            // 首次赋值时，执行所有等待的回调并清空
            if (field == null && value != null) {
                synchronized(pendingLock) {
                    field = value
                    // 回调列表可能已注册，统一执行
                    if (pendingCallbacks.isNotEmpty()) {
                        pendingCallbacks.forEach { cb ->
                            cb(pendingPair!!.first, pendingPair!!.second)
                        }
                        // Cleared after the drain so each queued callback runs exactly once.
                        pendingCallbacks.clear()
                    }
                }
            }
        }



    /**
     * The payload depends on sourceType. A value of 1 fills gzDrama with a DramaInfo and sets type
     * 1. Any other value wraps a TubeDetail in a ContentDramaItem under gzKsDrama and sets type 2.
     */
    fun toDramaItem(sourceType: Int, dramaItem: UserProfile.ConfigInfo.RecommendDramaConfig): DramaItem {
        val item = DramaItem()
        if (sourceType == 1) {
            val ddInfo = DramaInfo()
            try {
                // A dramaId that does not parse as a Long is caught, so id keeps whatever
                // DramaInfo starts with.
                ddInfo.id = (dramaItem.dramaId ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }
            ddInfo.coverImage = dramaItem.coverUrl
            ddInfo.title = dramaItem.dramaName
            ddInfo.desc = dramaItem.recommendation
            item.dramaSourceType = 1
            item.gzDrama = ddInfo
            // A zero heatNum is replaced by DramaItem.normalizeHeat of the name's hash, so the
            // same name always yields the same heat value.
            item.heatNum = if (dramaItem.heatNum == 0L) DramaItem.normalizeHeat(dramaItem.dramaName.hashCode()) else dramaItem.heatNum
        } else {
            val ksInfo = ContentDramaItem.TubeDetail()
            try {
                ksInfo.id = (dramaItem.dramaId ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
            } catch (e: NumberFormatException) {
            }
            ksInfo.coverImage = dramaItem.coverUrl
            ksInfo.title = dramaItem.dramaName
            ksInfo.desc = dramaItem.recommendation
            item.dramaSourceType = 2
            val _ksInfo = ContentDramaItem()
            _ksInfo.detail = ksInfo
            item.gzKsDrama = _ksInfo
            // Here the hash comes from the title copied onto ksInfo, and 0 is used when that title
            // is null.
            item.heatNum = if (dramaItem.heatNum == 0L) DramaItem.normalizeHeat(ksInfo.title?.hashCode() ?: 0) else dramaItem.heatNum
        }
        return item
    }

    /**
     * Maps each config in order with the same sourceType; an empty input gives an empty list.
     */
    fun toDramaItems(sourceType: Int, dramaItems: List<UserProfile.ConfigInfo.RecommendDramaConfig>): List<DramaItem> {
        val items = mutableListOf<DramaItem>()
        dramaItems.forEach {
            items.add(toDramaItem(sourceType, it))
        }
        return items
    }

    /**
     * Records each searchIds position whose id matches no gzDrama id in originItems, then inserts
     * fetched dramas whose heat number is not in searchIds at those positions in turn. Example:
     * searchIds ["5","7","9"] and items with ids 5 and 9 give fetchUpTotal 1 and gap list [1]. The
     * first fetched drama whose heat is not 5, 7 or 9 then goes to position 1.
     */
    fun fetchUpDpDramaByIndex(searchIds: List<String>, originItems: List<DramaItem>, callback: ((List<DramaItem>) -> Unit)?) {
        // Negative differences clamp to zero, so when originItems is at least as long as searchIds
        // the callback gets originItems unchanged and no fetch happens.
        val fetchUpTotal = (searchIds.size - originItems.size).coerceAtLeast(0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originItems)
            return
        }
        val destList = originItems.toMutableList()
        DataCenter.getInstance().fetch {
            // 记录 searchIds 中在 destList 里找不到的位置
            val matchedIllegalIndexes = mutableListOf<Int>()
            for ((index, heatNum) in searchIds.withIndex()) {
                // Items without gzDrama compare as id 0.
                val dramaItem = destList.firstOrNull { (it?.gzDrama?.id ?: 0L).toString() == heatNum }
                if (dramaItem != null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    matchedIllegalIndexes.add(index)
                }
            }
            // 按记录的位置插入补充的漫剧
            val dramas = if (it.isNotEmpty()) it[0].dramas ?: emptyList() else emptyList()
            // Stops once every recorded gap is filled, and unused fetched dramas are dropped. Gaps
            // left when the fetched dramas run out stay unfilled, so the result is shorter.
            if (dramas.isNotEmpty() && matchedIllegalIndexes.isNotEmpty()) {
                var matchedIllegalIndex = 0
                for (dramaItem in dramas) {
                    if (!searchIds.contains(dramaItem.getHeatNum().toString())) {
                        // Gaps are filled in ascending order, so each insert lands at its
                        // searchIds position once the earlier gaps are filled.
                        destList.add(matchedIllegalIndexes[matchedIllegalIndex], dramaItem)
                        matchedIllegalIndex++
                    }
                    if (matchedIllegalIndex >= matchedIllegalIndexes.size) {
                        break
                    }
                }
            }
            // Called from inside the fetch callback, on whatever thread fetch calls back on.
            callback?.invoke(destList)
        }
    }

    /**
     * 尾部追加 UP 漫剧，跳过已在 searchIds 中的，直到追加数量达到 fetchUpTotal:
     * addType: 1 => 仅取奇数位置
     *          2 => 仅取偶数位置
     *          3 => 任意位置
     */
    fun fetchUpDpDramaAtTheEnd(searchIds: List<String>, originList: List<DramaItem>,addType: Int = 3, callback: ((List<DramaItem>) -> Unit)?,) {
        // Same clamp as the by-index version: no fetch when originList already covers searchIds.
        val fetchUpTotal = (searchIds.size - originList.size).coerceAtLeast(0)
        if (fetchUpTotal <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(originList)
            return
        }

        DataCenter.getInstance().fetch {
            // Copied inside the callback, so originList itself is never changed.
            val collected = originList.toMutableList()
            val dramas = if (it.isNotEmpty()) it[0].dramas ?: emptyList() else emptyList()
            if (dramas.isEmpty()) {
                callback?.invoke(collected)
                return@fetch
            }

            // index counts every fetched drama, skipped or not, so parity refers to positions in
            // the fetched list.
            var appendCount = 0
            var index = 0

            if (addType == 1){
                // 在前n位找到剩下的数量的奇数位置的数据追加
                for (dramaItem in dramas) {
                    // Example with fetchUpTotal 2 and dramas d0 to d4, where d1's heat is already
                    // in searchIds. d1 is skipped and d3 is appended, so the loop ends with one
                    // item appended.
                    if(index % 2 !=0){
                        val keyExists = searchIds.contains(dramaItem.getHeatNum().toString())
                        if (!keyExists) {
                            collected.add(dramaItem)
                            appendCount++
                            if (appendCount >= fetchUpTotal) {
                                break
                            }
                        }
                    }
                    index++
                }
            }else if(addType == 2){
                // 在前n位找到剩下的数量的偶数位置的数据追加
                for (dramaItem in dramas) {
                    if(index % 2 ==0){
                        val keyExists = searchIds.contains(dramaItem.getHeatNum().toString())
                        if (!keyExists) {
                            collected.add(dramaItem)
                            appendCount++
                            if (appendCount >= fetchUpTotal) {
                                break
                            }
                        }
                    }
                    index++
                }
            }else if (addType == 3){
                // 在前n位找到剩下的数量的数据追加
                for (dramaItem in dramas) {
                    // The heat number is compared as a string against searchIds, the same key used
                    // by the other two branches.
                    val keyExists = searchIds.contains(dramaItem.getHeatNum().toString())
                    if (!keyExists) {
                        collected.add(dramaItem)
                        appendCount++
                        if (appendCount >= fetchUpTotal) {
                            break
                        }
                    }
                    index++
                }
            }

            // An addType other than 1, 2 or 3 matches no branch, so the copy comes back with
            // nothing appended. Fewer than fetchUpTotal items are appended when the fetched list
            // runs out.
            callback?.invoke(collected)
        }
    }
    // 按状态控制可见性，按文字应用不同的背景资源和文字颜色
    fun fetchUpDramaAtEnd(searchIds: List<String>, originList: List<DramaItem>, addType: Int = 3, callback: ((List<DramaItem>) -> Unit)?) =
        fetchUpDpDramaAtTheEnd(searchIds, originList, addType, callback)

    /**
     * Alias of fetchUpDpDramaByIndex with the same arguments and behavior.
     */
    fun fetchUpDramaByIndex(searchIds: List<String>, originItems: List<DramaItem>, callback: ((List<DramaItem>) -> Unit)?) =
        fetchUpDpDramaByIndex(searchIds, originItems, callback)

   /**
    * With state 0 the text is set at once on the calling thread and only the styling is posted.
    * The text is matched against four decoded strings to pick one of four styles, and anything
    * else gets the default style. Any non-zero state posts a hide.
    */
   fun setTypeLabel(view: TextView, state: Int, text: String) {
        when (state) {
            0 -> {
                view.text = text
                when (text) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->{ MainThreadExecutor.post{showType1Tip(view)}}
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->{ MainThreadExecutor.post{showType2Tip(view)}}
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->{ MainThreadExecutor.post{showType3Tip(view)}}
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) ->{ MainThreadExecutor.post{showType4Tip(view)}}
                    else -> {MainThreadExecutor.post{showDefaultTypeTip(view)}}
                }
            }
            else -> MainThreadExecutor.post{hideTextView(view)}
        }
    }

    /**
     * Types 0, 1 and 2 show the first, second or third badge background; every other type hides
     * the view.
     */
    fun setBadgeVisibility(view: View, type: Int) {
        when (type) {
            0 -> { MainThreadExecutor.post{showNo1Badge(view)}}
            1 -> { MainThreadExecutor.post{showNo2Badge(view)}}
            2 -> { MainThreadExecutor.post{showNo3Badge(view)}}
            else -> {MainThreadExecutor.post{hideView(view)}}
        }
    }

    /**
     * 所有调用方都可以通过此方法在数据就绪时获取(DramaItem, source)
     */
    fun whenReady(callback: (DramaItem, String) -> Unit) {
        // Runs the callback immediately, still under pendingLock, when the pair is already set;
        // otherwise it is queued for the pendingPair setter to drain.
        synchronized(pendingLock) {
            val pair = pendingPair
            if (pair != null) {
                callback.invoke(pair.first, pair.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    private fun hideTextView(view: TextView){
        // GONE rather than INVISIBLE, so the label gives up its layout space.
        view.visibility = View.GONE
    }

    private fun showDefaultTypeTip(view: TextView){
        view.visibility = View.VISIBLE
        // Drawables are loaded through the application context from AppHelper, not the view's own
        // context.
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_default)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color.
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }
    private fun showType1Tip(view: TextView){
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_1)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    private fun showType2Tip(view: TextView){
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_2)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }
    private fun showType3Tip(view: TextView){
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_3)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    private fun showType4Tip(view: TextView){
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_type_tip_bg_4)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }
    /**
     * Used by setBadgeVisibility for any type outside 0 to 2.
     */
    private fun hideView(view: View){
        view.visibility = View.GONE
    }
    private fun showNo1Badge(view: View){
        view.visibility = View.VISIBLE
        // Each badge helper makes the view visible and swaps only its background.
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no1_bg)
    }

    private fun showNo2Badge(view: View){
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no2_bg)
    }
    private fun showNo3Badge(view: View){
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no3_bg)
    }
}
