/*
 * Runs the short-drama home screen: a pull-to-refresh page with a search entry, user level and
 * avatar, balance, a horizontal recent-watch row, and a tab strip whose ViewPager2 pages show
 * drama lists grouped by heat type. The presenter does all loading and reports back through the
 * DramaHomeView callbacks, which fill the two backing lists, rebuild views and end the refresh
 * spinner. onViewCreated registers with EventBus, builds the views, shows the loader and requests
 * profile and balance, while onResume reloads recent watch, heat list, user level and ad config.
 * Recent-watch holders are tracked in pageItemViewHolder so that resume and scroll-stop events
 * reach each holder in use.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.BaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AwardToastEvent
import unnamed.UserProfile as BalanceData
import unnamed.BaseView
import unnamed.DimenUtil
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.GlideRequestProvider
import unnamed.HeatTypeGroup
import unnamed.MediaLoader
import unnamed.RestrictionChecker
import unnamed.SearchTracker
import unnamed.StringDecoder

class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, BaseView {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lookup runs once and is cached by lazy, so the reference is whatever the fragment's
     * view held on first access, including null if read before the view exists.
     */
    private val refreshLayout by lazy { view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val searchLl by lazy { view?.findViewById<LinearLayout>(R.id.search_ll) }
    private val searchTv by lazy { view?.findViewById<TextView>(R.id.search_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view) }
    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    private val userLevelCl by lazy { view?.findViewById<ViewGroup>(R.id.user_level_cl) }
    private val userHeadIv by lazy { view?.findViewById<ImageView>(R.id.user_head_iv) }
    private val userLevelNumTv by lazy { view?.findViewById<TextView>(R.id.user_level_num_tv) }
    private val userLevelTextTv by lazy { view?.findViewById<TextView>(R.id.user_level_text_tv) }
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }

    /**
     * Built in initRecentWatchRecyclerView; until then it is null and the notify calls in
     * dramaListHistoryCallback are skipped by the safe call.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolder>? = null

    /**
     * Set by the pull-to-refresh listener and cleared in checkRefresh, so whichever data callback
     * arrives first ends the refresh animation.
     */
    private var isRefresh = false
    private val recentWatchList = mutableListOf<DramaItem>()
    /**
     * One heat group per tab and pager page; index i in the tab strip, the pager and this list all
     * refer to the same group.
     */
    private val dramaListByHeatList = mutableListOf<HeatTypeGroup>()

    /**
     * Position-keyed lookup that getCacheFragment consults before creating a new detail fragment.
     */
    private var fragments = hashMapOf<Int, DramaHomeDetailFragment>()

    /**
     * Tab widths chosen by position in the mediator: first tab dp80, last dp49, all others dp69.
     */
    private val dp80 = DimenUtil.getPixelSize(R.dimen.gz_dp_80)
    private val dp69 = DimenUtil.getPixelSize(R.dimen.gz_dp_69)
    private val dp49 = DimenUtil.getPixelSize(R.dimen.gz_dp_49)
    /**
     * Assigns the inherited presenter field and attaches this view before returning, so every
     * callback already has a target when a load call is made.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.attachView(this)
        return presenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)
        initView()
        // The loader stays up until allDramaListByHeatTypeCallback hides it; the heat list itself
        // is requested in onResume, which follows this method.
        showLoading()
        requestData()
    }

    /**
     * An award event reloads only the recent-watch row, where the first-item check in
     * dramaListHistoryCallback decides whether the row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: AwardToastEvent) {
        presenter?.loadRecentWatch()
    }

    /**
     * Called at the start of the data callbacks; because the flag is cleared here, finishRefresh
     * runs at most once per pull.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    override fun onResume() {
        super.onResume()

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        presenter.loadRecentWatch()
        presenter.loadHeatList()
        presenter.loadUserLevel(true)
        presenter.loadAdConfig()

        // Forwards resume to every holder currently registered by the recent-watch adapter.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Creates a DramaHomeDetailFragment named after the group's typeName and hands it the whole
     * heat list, not just that group. The position must be below dramaListByHeatList.size, which
     * holds because the pager's item count is that size.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var f = fragments[position]
        if (f == null) {
            val dn = dramaListByHeatList[position].typeName
            f = DramaHomeDetailFragment.newInstance(dn)
            f.dramaList = dramaListByHeatList
        }

        return f
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.also {
            // Horizontal and not reversed, so the first item of recentWatchList sits at the left.
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolder>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecentWatchHolder {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val holder = RecentWatchHolder(view)

                    // Registered at creation so the holder receives events before its first bind;
                    // onBindViewHolder re-adds it and onViewRecycled removes it.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = it
                    return holder
                }

                override fun onBindViewHolder(holder: RecentWatchHolder, position: Int) {
                    holder.onBind(recentWatchList[position], position)

                    //先移除再添加, 避免重复
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                // Recycled holders leave the list so that resume and scroll-stop events reach only
                // holders showing data.
                override fun onViewRecycled(holder: RecentWatchHolder) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // onScrollStop fires once per move into idle: DRAGGING then SETTLING then
                        // IDLE gives one call, and a repeated IDLE report gives none. The initial
                        // -1 lets the first idle report count as well.
                        if (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                            pageItemViewHolder.forEach {
                                it.onScrollStop()
                            }
                        }
                    }
                    // Stored after the check so the next callback compares against this state.
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            it.adapter = recentWatchAdapter
            it.setHasFixedSize(true)
            val gapSmall = DimenUtil.getPixelSize(R.dimen.gz_dp_8)
            val gapMiddle = DimenUtil.getPixelSize(R.dimen.gz_dp_12)
            it.addItemDecoration(
                SpaceItemDecoration(
                    gapSmall,
                    gapMiddle,
                    gapSmall
                )
            )

        }
    }

    private fun initTabLayout() {
        tabLayout?.also {
            for (index in 0 until dramaListByHeatList.size) {
                val tab = it.newTab()
                //去掉tab长按弹出toast
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener {
                }
                it.addTab(tab)
            }
        }

        dramaViewPager?.also {
            it.offscreenPageLimit = 1
            // Passing this fragment ties the page fragments to its child fragment manager and its
            // lifecycle.
            it.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        if (tabLayout != null && dramaViewPager != null) {
            // Configures each tab from its position. With four groups, position 0 is left-aligned
            // at dp80 with its line shown, positions 1 and 2 are centered at dp69, and position 3
            // is right-aligned at dp49 with its line hidden. With a single group, position 0 takes
            // the first branch because when checks the branches in order.
            TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, position ->
                tab.text = dramaListByHeatList[position].typeName
                tab.setCustomView(R.layout.gz_drama_home_tab)
                tab.customView?.also { customView ->
                    val tabContent = customView.findViewById<RelativeLayout>(R.id.tab_content)!!
                    val underLine = customView.findViewById<View>(R.id.line)!!
                    when (position) {
                        0 -> {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                (Gravity.CENTER_VERTICAL or Gravity.LEFT)
                            customView.layoutParams.width = dp80
                            underLine.visibility = View.VISIBLE
                        }
                        dramaListByHeatList.size - 1 -> {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                (Gravity.CENTER_VERTICAL or Gravity.RIGHT)
                            customView.layoutParams.width = dp49
                            underLine.visibility = View.INVISIBLE
                        }
                        else -> {
                            (tabContent.layoutParams as FrameLayout.LayoutParams).gravity =
                                (Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL)
                            customView.layoutParams.width = dp69
                            underLine.visibility = View.VISIBLE
                        }
                    }
                    // Applies the changed width and gravity, which were set directly on existing
                    // layout params.
                    customView.requestLayout()
                }

                // Only position 0 starts in the selected style; after that the listener below
                // keeps the styles in step with the selection.
                updateTabTextView(tab, position == 0)
            }.attach()

            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
    }

    private fun initView() {

        // Fixed labels come from StringDecoder rather than from resources.
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // The flag is set only after requestData returns, so just callbacks that arrive later end
        // the refresh animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        // The search entry is reported on every tap, but the search screen opens only while the
        // fragment is attached to an activity.
        searchLl?.setOnClickListener {
            SearchTracker.reportSearchEntry()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
        }

        // The drama page opens through the presenter unless RestrictionChecker matches the
        // activity and the user id equals a StringDecoder value. With no activity that check is
        // skipped and the page still loads.
        userLevelCl?.setOnClickListener {
            var loadPage = true
            activity?.also {
                val userId = ComponentManager.getInstance().userService.userInfo.userId
                if (RestrictionChecker.matchesPrimaryValue(it)) {
                    if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == userId) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        loadPage = false
                    }
                }
            }

            if (loadPage) {
                presenter.loadDramaPage()
            }
        }

        withdrawTv?.setOnClickListener {
            // Withdraw runs in two steps: fetch a token whose result is cast to String as the user
            // mode, then, if isCacheValid accepts that mode, fetch a token again and open the
            // withdraw guide. A null or non-String result throws at the cast, and failures in
            // either step do nothing.
            DataCenter.lazyInstance.getToken(object : DataCenter.DataCallback {
                override fun onSuccess(info: Any?) {

                    val userMode = info as String
                    activity?.apply {
                        val userId = ComponentManager.getInstance().userService.userInfo.userId
                        if (RestrictionChecker.matchesPrimaryValue(this)) {
                            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == userId) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // Because apply is inline, this return leaves onSuccess, which
                                // skips the cache check and the second token fetch.
                                return
                            }
                        }

                        if (DataCenter.lazyInstance.isCacheValid(userMode)) {
                            DataCenter.lazyInstance.getToken(object : DataCenter.DataCallback {
                                override fun onSuccess(info: Any?) {
                                    // this@apply is the activity captured by the outer apply
                                    // block.
                                    DramaRouterPath.jumpToWithDrawGuide(this@apply)
                                }

                                override fun onFailure(exception: Exception?) {

                                }
                            })
                        }
                    }
                }

                override fun onFailure(exception: Exception?) {

                }
            })
        }

        initRecentWatchRecyclerView()
    }

    /**
     * Loads only profile and balance; the heat list, recent watch, user level and ad config come
     * from onResume.
     */
    private fun requestData() {
        presenter.loadUserProfile()
        presenter.loadBalance()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Replaces the groups wholesale, rebuilds the tab strip and pager from them, hides the loader
     * and sets the search text from the first drama.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<HeatTypeGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // Only the first item is compared. If the old and new first items are both id 7 with award
        // number 2, the row is not redrawn even if later items or the list size changed.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].gzDrama.id == dramaList[0].gzDrama.id && recentWatchList[0].receiveFinishAwardNo == dramaList[0].receiveFinishAwardNo) {
            //如果第一个相同就不刷新界面了
            return
        }
        // The removal is reported before the insertion so the adapter count matches the list at
        // each step. For example, an old size of 3 and a new size of 5 give
        // notifyItemRangeRemoved(0, 3) and then notifyItemRangeInserted(0, 5).
        if (!recentWatchList.isNullOrEmpty()) {
            val dataSize = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, dataSize)
        }
        if (!dramaList.isNullOrEmpty()) {
            val dataSize = dramaList.size
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, dataSize)
        }

        // An empty result hides both the title and the row; any items show both.
        if (recentWatchList.isNullOrEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * The level area is shown only when DataCenter accepts the user mode as a valid cache entry; a
     * null mode is passed through unchanged.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.lazyInstance.isCacheValid(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    override fun balanceInfoCallback(balanceInfo: BalanceData.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        amountTv?.text = balanceInfo.totalBalance.toString()
    }

    /**
     * Adds two top offsets, each measured within its own parent, and uses 0 for a missing view;
     * for example, 120 plus 300 gives 420.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * Selected tabs get bold text, one parsed color and a visible under_line; unselected tabs get
     * normal text, another parsed color and an invisible under_line. under_line is separate from
     * the position-based line set in the mediator, and Color.parseColor throws
     * IllegalArgumentException on text it cannot parse.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.also { customView ->
            if (isSelect) {
                val textView = customView.findViewById<TextView>(android.R.id.text1)!!
                val underline = customView.findViewById<View>(R.id.under_line)!!
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underline.visibility = View.VISIBLE
            } else {
                val textView = customView.findViewById<TextView>(android.R.id.text1)!!
                val underline = customView.findViewById<View>(R.id.under_line)!!
                underline.visibility = View.INVISIBLE
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Returns early on an empty list, an empty first group or a null or empty title. Otherwise the
     * first drama of the first group becomes the current source and the search text.
     */
    private fun setNumOneDramaName(dramaTypeList: List<HeatTypeGroup>) {
        if (dramaTypeList.isEmpty()) {
            return
        }

        if (dramaTypeList[0].dramaList.isNullOrEmpty()) {
            return
        }

        val sourceName = dramaTypeList[0].dramaList[0].gzDrama?.title
        if (sourceName.isNullOrEmpty()) {
            return
        }

        DramaUtil.setCurrentSource(sourceName)
        searchTv?.text = sourceName
    }

    /**
     * A null or empty URL shows the default head icon; any other URL is loaded by Glide and
     * cropped to a circle.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.also {
                GlideRequestProvider.getRequestManager(it.context).load(userIconUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(it)
            }
        }
    }

    /**
     * Starts at -1, which matches none of RecyclerView's scroll states (0, 1 and 2), so the first
     * idle report counts as a change.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Holders that receive onResume and onScrollStop, kept in step with the adapter's create, bind
     * and recycle callbacks.
     */
    private val pageItemViewHolder = mutableListOf<BaseViewHolder>()

    /**
     * Nested rather than inner, so the holder keeps no reference to the fragment; it binds one
     * DramaItem and opens playback on tap.
     */
    class RecentWatchHolder(itemView: View) : BaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, i: Int) {
            super.onBind(item, i)

            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Order is 1-based, so adapter position 0 is reported as 1.
            moduleOrder = i + 1

            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.gzDrama.coverImage)
            titleTv?.text = item.gzDrama.title
            // StringDecoder text followed by the last viewed episode number.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.gzDrama.total + ""
            // The tag holds the adapter position the view was bound at.
            itemView.setTag(i)
            itemView.setOnClickListener {
                // The tap is reported before playback opens, using the same 1-based position as
                // moduleOrder.
                DramaTracker.reportBasic(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), i+1, "")
                it ?: return@setOnClickListener
                val episodeNo = ""
                // Opens playback with the drama id as a string, the 1-based position and the
                // holder's context.
                DramaPlayActivity.openDrama(item.gzDrama.id.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), i+1, episodeNo, itemView.context)
            }
        }
    }
}
