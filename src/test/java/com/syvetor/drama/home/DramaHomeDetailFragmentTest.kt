package com.syvetor.drama.home

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.HeatTypeGroup

/** B2: one heat type's drama grid, created by the home tab adapter (newInstance(typeName)) with the columns it holds. */
@RunWith(RobolectricTestRunner::class)
class DramaHomeDetailFragmentTest {

    @After
    fun resetRouter() {
        ARouter.getInstance().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The catalogue's dramas as one heat type's column, its grid fragment made as the home tab adapter makes it and hosted in MainActivity. */
    private fun hostedGrid(): Triple<List<DramaItem>, DramaHomeDetailFragment, FragmentManager> {
        DPSdk.init(RuntimeEnvironment.getApplication(), "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start(null)
        var catalogue: List<DramaItem> = emptyList()
        DataCenter.getInstance().loadAllDramas { catalogue = it }
        idle()
        val group = HeatTypeGroup().apply {
            typeName = "hot"
            dramaList = catalogue
        }
        val fragment = DramaHomeDetailFragment.newInstance(group.typeName)
        fragment.dramaList = listOf(group)
        val manager = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager
        manager.beginTransaction().replace(R.id.fra_container, fragment).commitNow()
        return Triple(catalogue, fragment, manager)
    }

    /**
     * The grid shows the column's dramas from the content SDK's catalogue; the type label's colour is a hidden
     * string (Color.parseColor("") throws) and the player's route is hidden (ARouter refuses the tap).
     */
    @Test
    fun gridShowsTheHeatTypeDramasUpToTheHiddenLabelColourAndPlayerRoute() {
        val (catalogue, fragment) = hostedGrid()
        assertThrows(StringIndexOutOfBoundsException::class.java) { idle() }

        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(catalogue.size, grid.adapter!!.itemCount)
        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(catalogue[0].gzDrama.title, first.findViewById<TextView>(R.id.drama_title_tv).text.toString())

        assertThrows(HandlerException::class.java) { first.performClick() }
    }

    /** The grid fragment's view is destroyed and made again on the same instance (detach, attach): the new grid lists the dramas. */
    @Test
    fun recreatedViewGetsTheGridAdapter() {
        val (catalogue, fragment, manager) = hostedGrid()
        manager.beginTransaction().detach(fragment).commitNow()
        manager.beginTransaction().attach(fragment).commitNow()

        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(catalogue.size, grid.adapter?.itemCount)
    }
}
