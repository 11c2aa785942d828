/*
 * Builds the drama home screen: a horizontal list of recently watched dramas above a tab strip and
 * a ViewPager2 with one detail page per heat-type group, plus pull-to-refresh and a loading
 * overlay. On view creation the loading view is shown and the presenter is asked for home data.
 * Its answer arrives in allDramaListByHeatTypeCallback, which stores the groups and then builds
 * the tabs and hides the loading view. Each onResume asks for history, and
 * dramaListHistoryCallback rebuilds the recent list. dramaListByHeatList is read by the tabs, the
 * pager adapter and every detail page, while pageItemViewHolder lets resume and scroll-stop events
 * reach the bound recent-watch holders.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaHomeCallback
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.HeatTypeGroup
import unnamed.MediaLoader
import unnamed.BaseView
import unnamed.SearchTracker
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Presenter results come back through the DramaHomeCallback overrides below, and
 * showLoading/hideLoading come from BaseView.
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeCallback, BaseView {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Adds the refresh layout's top offset to the recent-watch title's top offset, each taken as 0
     * when the view is absent. For example, tops of 100 and 40 give 140.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * Each view lookup runs on first access and lazy keeps that first result, even null. The first
     * access must therefore come after the fragment's view exists, as it does from onViewCreated
     * onward.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }
    private val searchIconV by lazy { view?.findViewById<View>(R.id.search_icon_v) }
    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) }
    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }
    private val dramaBalanceView by lazy { view?.findViewById<DramaBalanceView>(R.id.drama_balance_view) }

    /**
     * Backs the recent-watch adapter, so it may only be changed together with the matching notify
     * call on recentWatchAdapter.
     */
    private val recentWatchList = arrayListOf<DramaItem>()
    /**
     * Holds one group per tab and page. This same list instance is handed to each detail page, so
     * clearing and refilling it here changes what those pages see.
     */
    private val dramaListByHeatList = arrayListOf<HeatTypeGroup>()
    /**
     * Checked by position in getCacheFragment before a new detail page is built.
     */
    private var fragments = hashMapOf<Int, DramaHomeDetailFragmentB>()
    /**
     * Set when a pull-to-refresh starts, and cleared by whichever presenter callback runs
     * checkRefresh first.
     */
    private var isRefresh = false

    /**
     * Fixed width of the first tab in the fallback tab layout, used when the tabs are not spread
     * evenly. dp56 is the width for every other tab.
     */
    private val dp73 = DimenUtil.getDimen(R.dimen.gz_dp_73)

    private val dp56 = DimenUtil.getDimen(R.dimen.gz_dp_56)

    private val dp49 = DimenUtil.getDimen(R.dimen.gz_dp_49)

    /**
     * Holds the recent-watch holders that exist now, so that onResume and the end of a scroll can
     * be passed on to each of them.
     */
    private val pageItemViewHolder = arrayListOf<BaseViewHolder>()

    /**
     * Starts at -1, which is not SCROLL_STATE_IDLE, so the first IDLE event still counts as a
     * change into idle.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Kept as a field so that dramaListHistoryCallback can post range removals and inserts to it.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>? = null

    /**
     * Ends the refresh header's animation only if a pull-to-refresh is in progress, so a callback
     * that follows the first load does nothing here.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the entry for position if there is one. Otherwise it builds a new page from the
     * group's typeName and gives it the shared group list. position must be a valid index into
     * dramaListByHeatList.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var f = fragments[position]
        if (f == null) {
            val heatTypeEnum = dramaListByHeatList[position]
            f = DramaHomeDetailFragmentB.newInstance(heatTypeEnum.typeName, position)
            f.dramaList = dramaListByHeatList
        }
        return f
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            // Reads recentWatchList directly, so the item count always matches the list's current
            // size.
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps one entry per holder when the same holder is
                    // bound again, since it was already added in onCreateViewHolder.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val viewHolder = DramaHomeFragment.RecentWatchHolder(view)
                    pageItemViewHolder.add(viewHolder)
                    // Gives the holder a reference to the list that contains it.
                    viewHolder.recyclerView = this@apply
                    return viewHolder
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    // A recycled holder stops receiving resume and scroll-stop events.
                    pageItemViewHolder.remove(holder)
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on a change into idle. For example, DRAGGING, then SETTLING, then
                    // IDLE calls onScrollStop on each holder once, and a repeated IDLE does not
                    // call it again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { it.onScrollStop() }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            adapter = recentWatchAdapter
            setHasFixedSize(true)
            // Spacing values are read from dimension resources, in the order SpaceItemDecoration
            // expects.
            addItemDecoration(SpaceItemDecoration(DimenUtil.getDimen(R.dimen.gz_dp_8), DimenUtil.getDimen(R.dimen.gz_dp_12), DimenUtil.getDimen(R.dimen.gz_dp_8)))
        }
    }

    /**
     * Must run after dramaListByHeatList has been filled, because the pager's item count, the tab
     * labels and the spacing are all taken from it.
     */
    fun initTabLayout() {
        tabLayout?.apply {
            dramaListByHeatList.indices.forEach { _ ->
                addTab(this.newTab().apply {
                    // Returning true consumes the long press, so it triggers nothing further.
                    view.setOnLongClickListener { true }
                    view.setOnClickListener {
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                })
            }
        }
        dramaViewPager?.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            // Scoped to this fragment, so the detail pages become child fragments and are bound to
            // its lifecycle.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        if (tabLayout != null && dramaViewPager != null) {
            val size = dramaListByHeatList.size

            // If the tab strip has not been laid out yet, its width is 0. The margin then comes
            // out negative and the fixed-width branch below is used.
            val tabLayoutWidth = tabLayout?.width ?: 0
            var margin = 0
            var textWidth = 0f

            // 标签不多于 5 个时，按剩余宽度平均分配标签间距
            if (size <= 5) {
                val paint = TextPaint()
                paint.textSize = DimenUtil.getDimen(R.dimen.gz_dp_15).toFloat()
                for (ii in dramaListByHeatList) {
                    val width = paint.measureText(ii.typeName)
                    textWidth += width
                }
                margin = if (size > 0) {
                    ((tabLayoutWidth - textWidth) / size).toInt()
                } else {
                    0
                }
            }

            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                // Each tab gets a custom view, and updateTabTextView looks inside it for text1 and
                // under_line.
                tab.setCustomView(R.layout.gz_drama_home_tab)
                val view = tab.customView
                if (view != null) {
                    val tabContent = view.findViewById<RelativeLayout>(R.id.tab_content)!!
                    view.findViewById<View>(R.id.line)!!.visibility = View.GONE
                    // Spread layout: every tab wraps its content, and each tab except the first is
                    // pushed right by the computed margin.
                    if (size <= 5 && margin > 0 && textWidth > 0) {
                        if (position == 0) {
                            val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                        } else {
                            val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
                            layoutParams.leftMargin = margin
                        }
                    } else {
                        // Fixed layout: the first tab is 73dp wide and left-aligned, and every
                        // other tab is 56dp wide and centred.
                        if (position == 0) {
                            val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                            view.layoutParams.width = dp73
                        } else {
                            val layoutParams = tabContent.layoutParams as FrameLayout.LayoutParams
                            layoutParams.gravity = Gravity.CENTER
                            view.layoutParams.width = dp56
                        }
                    }
                    view.requestLayout()
                }
                // Position 0 is styled as selected here, because the pager starts on page 0 and no
                // selection event fires for it.
                updateTabTextView(tab, position == 0)
            }.attach()

            // Switches bold text and the underline between tabs and reports each selection to the
            // auto-track helper.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        updateTabTextView(this, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        updateTabTextView(this, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // Starts the same home request as the first load, and isRefresh lets the next callback
        // close the header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            SearchTracker.trackPlayback()
            activity?.run {
                DramaSearchActivity.startActivity(this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // 初始化播放记录
        initRecentWatchRecyclerView()
        // Moves the balance view down by the status-bar height so it is not drawn under the status
        // bar. Its parent must be a ConstraintLayout for this cast to work.
        dramaBalanceView?.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity)
            this.requestLayout()
        }
    }

    private fun requestData() {
        presenter.requestHomeData()
    }

    /**
     * The tab's custom view must contain android.R.id.text1 and under_line, or the !! calls throw.
     * An unselected tab hides the underline with INVISIBLE, so it keeps its space and the tab's
     * size does not change.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.apply {
            if (isSelect) {
                val activeTextView = findViewById<TextView>(android.R.id.text1)!!
                val activeIndView = findViewById<View>(R.id.under_line)!!
                activeTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                activeTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                activeIndView.visibility = View.VISIBLE
            } else {
                val normalTextView = findViewById<TextView>(android.R.id.text1)!!
                findViewById<View>(R.id.under_line)!!.visibility = View.INVISIBLE
                normalTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                normalTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Replaces the groups in place rather than swapping the list, so the detail pages keep the
     * same list instance.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<HeatTypeGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        // When dramaRefresh is 5, tabs are built only after DataCenter finishes loading all data.
        // In every other case the foreground event is tracked on the provider's executor, and the
        // tabs are built at once.
        OperateModeUtil.getInstance().getAllOperateMode { showModule, dramaRefresh ->
            if (dramaRefresh == 5) {
                DataCenter.getInstance().loadAllData {
                    initTabLayout()
                    hideLoading()
                }
            } else if (showModule == 4) {
                ComponentManager.getInstance().getProvider().execute {
                    DramaEventTracker.trackAppForeground()
                }
                initTabLayout()
                hideLoading()
            } else {
                ComponentManager.getInstance().getProvider().execute {
                    DramaEventTracker.trackAppForeground()
                }
                initTabLayout()
                hideLoading()
            }
        }
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Skips the update when the first history item is the same drama with the same lastViewNo.
        // For example, if the old list starts with drama id 7 at episode 3 and the new one does
        // too, nothing changes, even if later items differ.
        if (dramaList.isNotEmpty()
            && recentWatchList.size > 0
            && recentWatchList[0].gzDrama.id == dramaList[0].gzDrama.id
            && recentWatchList[0].lastViewNo == dramaList[0].lastViewNo) {
            return
        }
        // The old rows are removed and the new ones inserted with range notifications, so the
        // adapter's count stays in step with recentWatchList at each step.
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val itemCount = dramaList.size
        if (itemCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, itemCount)
        }
        // The title and the list are hidden together when there is no history.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    /**
     * History is requested again on every resume, so the recent list reflects playback done
     * elsewhere. Tracked holders and the balance view are refreshed too.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestHistoryData()
        pageItemViewHolder.forEach {
            it.onResume()
        }
        dramaBalanceView?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are set up before the first request, so the refresh header and the
        // list exist when the callbacks arrive.
        initView()
        showLoading()
        requestData()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * The new presenter is stored and attached to this view before it is returned, so callbacks
     * can reach this fragment.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        val p = DramaHomePresenter()
        presenter = p
        p.attachView(this)
        return p
    }

    override fun userModeCallback(userMode: String?) {

    }

    override fun userLevelCallback(userLevel: Int) {

    }

    override fun userBindInfoCallback(userIconUrl: String?) {

    }

    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {

    }

    /**
     * Binds one recent-watch card showing the cover, the title, the last watched episode and the
     * total episode count, and opens playback when the card is tapped.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The module order is 1-based, matching the positions used in the click report and in
            // openDrama.
            moduleOrder = position + 1
            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.gzDrama.coverImage)

            titleTv?.text = item.gzDrama.title
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${item.lastViewNo}"
            totalNoTv?.text = "${item.gzDrama.total}"
            // The adapter position is stored on the item view as its tag.
            itemView.tag = position
            itemView.setOnClickListener {
                DramaTracker.reportBare(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                if (it != null) {
                    // The drama id is turned into a string by concatenation before it is passed to
                    // openDrama.
                    DramaPlayActivity.openDrama("" + item.gzDrama.id, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
