/*
 * Supplies the deferred home tab for RequestTabHandler. When invoked, it builds one FragmentState,
 * fills in its tag, visibility, two parsed colours and the selected and unselected home icons,
 * then appends it to the list passed to its constructor. Because that list is shared with the
 * caller, the new tab shows up through every reference to it.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState

/**
 * Callback handed to DataCenter by [RequestTabHandler]. Adds the home tab,
 * using [DramaHomeFragmentB] when the value is 2 and [DramaHomeFragment]
 * otherwise.
 */
class AddHomeTabHandler(
    private val tabs: MutableList<FragmentState>
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // Only the exact value 2 picks the B fragment; 0, 3 or a negative value falls through to
        // DramaHomeFragment, with the same fields filled.
        if (index == 2) {
            val tabState = FragmentState(DramaHomeFragmentB())
            tabState.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tabState.isVisible = true
            // Color.parseColor throws IllegalArgumentException on text it cannot read as a colour,
            // and then nothing is added.
            tabState.page = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tabState.limit = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tabState.count = R.drawable.drama_main_tab_icon_home_selected
            tabState.offset = R.drawable.drama_main_tab_icon_home_unselected
            tabs.add(tabState)
        } else {
            val tabState = FragmentState(DramaHomeFragment())
            tabState.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tabState.isVisible = true
            tabState.page = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tabState.limit = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tabState.count = R.drawable.drama_main_tab_icon_home_selected
            tabState.offset = R.drawable.drama_main_tab_icon_home_unselected
            tabs.add(tabState)
        }
    }
}

private typealias StringDecoder = unnamed.StringDecoder
