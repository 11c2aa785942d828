/*
 * Shows a dialog for picking an episode of a drama, with its episodes split into tabbed pages of
 * 21 and a ViewPager2 page per tab. create() builds and shows the dialog, and init() fills the
 * header, the ticket area and the pages. A TabLayoutMediator keeps the tabs and the pager in step,
 * and the tab listener is added after the starting page is set. Choosing an episode, tapping the
 * ticket area, switching tabs and cancelling each report back through the three callbacks given to
 * the constructor.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationHelper
import unnamed.DramaItem
import unnamed.ListChunker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder

class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog) {
    /**
     * Held in a field because the mediator is created in init() and then attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    override fun getInAnimation(): AnimationSet? {
        return AnimationHelper.createSlideUpAnimation(context)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    override fun getOutAnimation(): AnimationSet? {
        return AnimationHelper.createSlideDownAnimation(context)
    }

    /**
     * A null window skips only the navigation bar setup; the view lookups below still run.
     */
    override fun init() {
        val window = window
        if (window != null) {
            BarUtils.setNavBarColor(
                window,
                ContextCompat.getColor(window.context, R.color.color_ffffff)
            )
            BarUtils.setNavBarVisibility(window, false)
        }

        val dramaTitle = findViewById<TextView>(R.id.drama_title)
        val dramaTotal = findViewById<TextView>(R.id.drama_episode_total)
        val currentTickectCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayoutEpisode = findViewById<TabLayout>(R.id.tab_episode_layout)
        val tabViewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val viewTickect = findViewById<Group>(R.id.g_tickect)
        findViewById<TextView>(R.id.drama_mine_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaTitle?.text = dramaItem.gzDrama.title
        // A status of 0 puts the total before the decoded text; any other status puts the total
        // after it.
        dramaTotal?.text =
            if (dramaItem.gzDrama.status == 0) "${dramaItem.gzDrama.total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            else "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.gzDrama.total}集"

        // Closes the dialog and runs the caller's callback before posting the event and routing.
        // The route string joins the value passed to the navigate block with the drama id.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(VideoStatusEvent(1))
            DramaRouterPath.navigate {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        "$it${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaItem.gzDrama.id}"
                    )
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                    .navigation()
            }
        }

        // The ticket group is shown only when the operate mode is nonzero.
        OperateModeUtil.getInstance().getOperateMode { isOperateMode ->
            viewTickect?.visibility = if (isOperateMode != 0) View.VISIBLE else View.GONE
        }
        // The returned count replaces the ticket text asynchronously; the second callback value is
        // ignored.
        DataCenter.getInstance()
            .requestUserMovieTicket { ticketCount, _ ->
                currentTickectCount?.text = ticketCount.toString()
            }

        // 计算当前集数位置
        var currentTabIndex = 0
        val episodes = dramaItem.episodes
        val lastViewNo = dramaItem.gzDrama.current

        // 初始化Tab
        val tabItems = mutableListOf<TabItem>()
        val episodePage = 21
        // Assuming consecutive chunks of 21, episodes 1..50 give tabs "1-21", "22-42" and "43-50".
        // With lastViewNo = 30, only the first chunk ends below 30, so currentTabIndex becomes 1
        // ("22-42").
        ListChunker.chunked(episodes, episodePage).forEachIndexed { i, item ->
            val size = item.size
            // Reads the first and last element, so each chunk must be non-empty. A chunk with one
            // episode is titled by its own number.
            val first = item[0].episodeIndex
            val end = item[size - 1].episodeIndex
            val title = if (size > 1) "${first}-${end}" else "${first}"
            // Counts chunks that end before the last viewed episode, which is correct only while
            // episodes are in ascending order.
            if (end < lastViewNo) currentTabIndex++
            val episodePageFragment = TabEpisodePageFragment().apply {
                this.episodes = ArrayList<DramaItem.Episode>().apply {
                    item.let { this.addAll(it) }
                }
                // Every page gets the same last-viewed number, not a value local to its chunk.
                this.currentIndex = lastViewNo
                // Closes without the out animation, then passes the chosen episode on.
                this.onItemClickListener = {
                    dismissNoAnimation()
                    onEpisodeClickListener?.invoke(it)
                }
            }
            val tabData = TabItem(title, episodePageFragment)
            tabItems.add(tabData)
        }
        // The adapter hands out these ready-made fragments instead of creating new ones per
        // position.
        val tabPagerAdapter = TabPagerAdapter(activity, tabItems)
        tabViewPager?.adapter = tabPagerAdapter
        tabLayoutMediator = TabLayoutMediator(
            tabLayoutEpisode!!,
            tabViewPager!!,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
                // Styles the starting tab here because the selection listener is added only later,
                // inside the posted block.
                updateTabTextView(tab, position == currentTabIndex)
                tab.text = tabItems[position].title
                // Returning true marks the long press as handled.
                tab.view.setOnLongClickListener { true }
                tab.view.setOnClickListener {}
            })
        tabLayoutMediator?.attach()

        // tab切换事件
        tabViewPager.post {
            tabViewPager.setCurrentItem(currentTabIndex)
            tabLayoutEpisode.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(tab, true)
                    }
                    // Fires on every tab selection once the listener is in place, whatever the
                    // tab.
                    onTabChangeClickListener?.invoke()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(tab, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }

        // 监听操作
        setOnCancelListener {
            // A cancel (back press or outside touch) reports null, which tells it apart from a
            // real episode choice.
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Needs the custom view set in the mediator strategy, because the forced unwraps throw on a
     * tab without one. Selected tabs get bold text and a visible underline; others get normal text
     * and an invisible one that still takes up space.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val tabTextView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val line = tab.customView!!.findViewById<View>(R.id.under_line)
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tabTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            line.visibility = View.VISIBLE
        } else {
            val tabTextView = tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val line = tab.customView!!.findViewById<View>(R.id.under_line)
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            tabTextView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            line.visibility = View.INVISIBLE
        }
    }

    class TabItem(var title: String, var fragment: TabEpisodePageFragment)
    class TabPagerAdapter(
        fragmentActivity: FragmentActivity,
        var tabs: List<TabItem>,
    ) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = tabs.size
        /**
         * Returns the fragment stored for that position.
         */
        override fun createFragment(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }
    }

    companion object {
        /**
         * Returns a dialog that is already showing, so callers get a visible dialog and need not
         * call show() again.
         */
        fun create(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener = onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }

}
