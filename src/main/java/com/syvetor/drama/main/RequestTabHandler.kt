/*
 * Assembles the bottom navigation tabs on each invocation and passes them to the presenter's
 * new-user view. A fresh list gets at most one home tab, chosen by the constructor's sourceType
 * before the invocation value, followed by the fuli and mine tabs. Each tab is a FragmentState
 * with a tag, two parsed colours in page and limit, and selected and unselected icons in count and
 * offset. For value 4 the home tab is delegated to AddHomeTabHandler, which writes into the same
 * list.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.mine.DramaMineFragment
import java.util.ArrayList
import unnamed.FragmentState
import unnamed.StringDecoder

/**
 * Builds the bottom tab list and hands it to the view.
 *
 * The home tab depends on the branch:
 *
 *   - `sourceType == 2`: [DramaKSHomeFragment]
 *   - value 4: added later by [AddHomeTabHandler] through DataCenter
 *   - value 5: [DramaHomeFragmentB]
 *   - otherwise: [DramaHomeFragment]
 *
 * The fuli tab and the mine tab are appended in every case.
 */
class RequestTabHandler(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // With no view attached, nothing is built, no DataCenter request is made and the method
        // returns.
        val view = presenter.newUserView ?: return

        val tabs: MutableList<FragmentState> = ArrayList()

        when {
            // sourceType is tested first, so sourceType 2 with value 5 still yields
            // DramaKSHomeFragment. Value 5 with sourceType 1 yields DramaHomeFragmentB, and value
            // 3 yields DramaHomeFragment.
            sourceType == 2 -> {
                val tabState = FragmentState(DramaKSHomeFragment())
                tabState.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tabState.isVisible = true
                tabState.page = Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                tabState.limit = Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                tabState.count = R.drawable.drama_main_tab_icon_home_selected
                tabState.offset = R.drawable.drama_main_tab_icon_home_unselected
                tabs.add(tabState)
            }
            index == 4 -> {
                // No home tab is added here. Its position next to fuli and mine depends on when
                // DataCenter invokes the callback, relative to the appends below and to
                // showTabPage.
                DataCenter.getInstance().fetchHomeStyle(AddHomeTabHandler(tabs))
            }
            index == 5 -> {
                val tabState = FragmentState(DramaHomeFragmentB())
                tabState.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tabState.isVisible = true
                tabState.page = Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                tabState.limit = Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                tabState.count = R.drawable.drama_main_tab_icon_home_selected
                tabState.offset = R.drawable.drama_main_tab_icon_home_unselected
                tabs.add(tabState)
            }
            else -> {
                val tabState = FragmentState(DramaHomeFragment())
                tabState.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tabState.isVisible = true
                tabState.page = Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                tabState.limit = Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                tabState.count = R.drawable.drama_main_tab_icon_home_selected
                tabState.offset = R.drawable.drama_main_tab_icon_home_unselected
                tabs.add(tabState)
            }
        }

        // Unlike the home tabs, fuli and mine never set isVisible, so they keep FragmentState's
        // default for it.
        val fuli = FragmentState(DramaFuliFragment())
        fuli.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fuli.page = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fuli.limit = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        fuli.count = R.drawable.drama_main_tab_icon_tixian_selected
        fuli.offset = R.drawable.drama_main_tab_icon_tixian_unselected
        tabs.add(fuli)

        val mine = FragmentState(DramaMineFragment())
        mine.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mine.page = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mine.limit = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mine.count = R.drawable.drama_main_tab_icon_mine_selected
        mine.offset = R.drawable.drama_main_tab_icon_mine_unselected
        tabs.add(mine)

        // The view receives this same mutable list, not a copy made here.
        view.showTabPage(tabs)
    }
}
