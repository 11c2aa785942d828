/*
 * Shows drama search results in a RecyclerView and reports their visibility and clicks. setNewData
 * replaces the backing list and redraws everything. Each bind fills a row with the cover, the
 * title, the description and the episode text. When needSpannableString is set, the title
 * highlights the first match of mSearchKey. Live holders are kept in pageItemViewHolder: they are
 * added on create and bind and dropped on recycle, so onResume and onScrollStop reach them.
 * recyclerView must be set before holders are created, because each holder copies it only once.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.StringDecoder

/**
 * 搜索列表
 *
 */
class DramaSearchAdapter :
    RecyclerView.Adapter<DramaSearchAdapter.SearchHolder>() {

    /**
     * 是否需要对关键词进行 高亮
     */
    var needSpannableString = false;

    companion object {
    }

    private var mList: MutableList<DramaItem> = mutableListOf()
    var mSearchKey: String = ""
    var adapterModuleName: String = ""

    //当前显示可见的item。用于回调
    private val pageItemViewHolder: MutableList<BaseViewHolder> = mutableListOf()

    var recyclerView: RecyclerView? = null

    //滚动监听中上一次的滚动状态
    var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * The list is cleared first so new results replace the old ones instead of adding to them; an
     * empty input leaves the adapter empty.
     */
    fun setNewData(list: List<DramaItem>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (list.isNotEmpty()) {
            mList.addAll(list);
        }
        notifyDataSetChanged()
    }

    /**
     * The holder is tracked from creation and gets the current recyclerView; setting recyclerView
     * later does not update holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.gz_drama_search_holder, parent, false)
        val holder = SearchHolder(inflate)
        pageItemViewHolder.add(holder)
        holder.recyclerView = recyclerView
        return holder
    }

    override fun onViewRecycled(holder: SearchHolder) {
        super.onViewRecycled(holder)
        // Recycled holders stop receiving onResume and onScrollStop.
        pageItemViewHolder.remove(holder)
    }

    override fun onBindViewHolder(holder: SearchHolder, position: Int) {
        val data = mList[position]
        data?.let { item ->
            holder.onBind(item, position)
            // Removing before adding keeps each holder listed once and moves the one bound most
            // recently to the end.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun getItemCount(): Int = mList.size

    fun clearData() {
        // The early return skips a needless full redraw when nothing is shown.
        if (mList.isEmpty()) return
        mList.clear()
        notifyDataSetChanged()
    }

    fun onResume() {
        pageItemViewHolder.forEach { it.onResume() }
    }

    fun onScrollStop() {
        pageItemViewHolder.forEach { it.onScrollStop() }
    }

    inner class SearchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv by lazy { itemView.findViewById<RoundImageView>(R.id.coverRiv) }
        val titleTv by lazy { itemView.findViewById<TextView>(R.id.titleTv)!! }
        val descTv by lazy { itemView.findViewById<TextView>(R.id.descTv)!! }
        val totalNoTv by lazy { itemView.findViewById<TextView>(R.id.totalNoTv)!! }
        val goToWatchTv by lazy { itemView.findViewById<TextView>(R.id.goToWatchTv)!! }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            goToWatchTv.text = (StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            moduleName = adapterModuleName
            // Positions are reported 1-based, so the row at position 0 gets order 1.
            moduleOrder = position + 1

            //封面加载
            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.gzDrama.coverImage)
            //剧名处理下，是否可以显示 高亮颜色
            val title = item.gzDrama.title;
            if (needSpannableString) {
                // The match is case-sensitive and finds only the first occurrence: with the title
                // "Love Story", the key "Story" gives index 5 and colours characters 5 to 9, while
                // "story" gives -1 and a plain title.
                val index = title.indexOf(mSearchKey, 0, false)
                if (index != -1) {
                    val spannableString = SpannableString(title)
                    val pink = ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    spannableString.setSpan(
                        pink,
                        index,
                        index + mSearchKey.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = spannableString
                } else {
                    titleTv.text = title
                }
            } else {
                titleTv.text = title
            }

            //如果描述里含指定文字，就替换为剧名
            val str = item.gzDrama.desc
            // If the description contains the decoded marker text, the title is shown in its
            // place.
            descTv.text = if (str.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.gzDrama.title else item.gzDrama.desc
            //集数更新
            val status = if (item.gzDrama.status == 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.gzDrama.total
            }
            // The text is built from the total, a decoded separator and the status string chosen
            // above.
            totalNoTv.text = "${item.gzDrama.total}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status
            // Each bind sets a new listener, so a reused row reports and opens its current item
            // and position.
            itemView.setOnClickListener {
                //点击item，上报
                DramaTracker.reportBare(item, adapterModuleName, position + 1)
                // The play screen is opened with the drama id as a string, the module name, the
                // 1-based position and the search key at click time.
                it?.let { _ ->
                    DramaPlayActivity.openDrama(
                        "${item.gzDrama.id}",
                        adapterModuleName,
                        position + 1,
                        mSearchKey,
                        it.context
                    )
                }
            }
        }
    }
}
