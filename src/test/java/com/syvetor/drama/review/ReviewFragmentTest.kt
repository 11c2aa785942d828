package com.syvetor.drama.review

import android.content.ContextWrapper
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mobads.sdk.api.BDAdConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import com.talratra.guang.content.baidu.ContentBaiduInfoItemBaiduView
import com.talratra.guang.content.base.info.InfoType
import com.talratra.guang.content.base.model.ContentConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdConfig3
import unnamed.AdViewHolder
import unnamed.AppSettings
import unnamed.ContentCallback
import unnamed.ContentInfo2
import unnamed.ContentItemWrapper
import unnamed.ContentSettings
import unnamed.CpuFeedLoader
import unnamed.TextHolder
import java.lang.reflect.Proxy

/** J1-J3: the review-mode screens, reached through their literal ARouter routes and hosted in MainActivity's fra_container. */
@RunWith(RobolectricTestRunner::class)
class ReviewFragmentTest {

    @After
    fun resetRouter() {
        ARouter.getInstance().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(fragment: Fragment): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.fra_container, fragment).commitNow()
        idle()
        return activity
    }

    /** J1: the routes give the four shells; a shell's first tab is an H5 page behind a hidden route, where ARouter refuses. */
    @Test
    fun reviewShellsStopAtTheirHiddenTabRoutes() {
        val shells = listOf("/Drama/ReviewFragment", "/Drama/ReviewFragment2", "/Drama/ReviewFragment3", "/Drama/ReviewFragment4")
            .map { ARouter.getInstance().build(it).navigation() as Fragment }
        assertTrue(shells[0] is ReviewFragment && shells[1] is ReviewFragment2 && shells[2] is ReviewFragment3 && shells[3] is ReviewFragment4)

        assertThrows(HandlerException::class.java) { host(shells[0]) }
    }

    /**
     * J2: the Baidu news tab asks the news provider for its channels and splits each entry by a hidden separator:
     * with the separator "" the entry has no channel part and the tab stops there. A channel page made as the tab
     * makes it keeps its arguments under hidden keys (all ""), reads its channel back empty and loads no page.
     */
    @Test
    fun baiduNewsStopsAtItsHiddenSeparatorAndArgumentKeys() {
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { host(TabBaiduNewsFragment.newInstance()) }

        val channel = TabBaiduNewsItemFragment.newInstance("1022", true, "", "")
        host(channel)
        assertNull(channel.childFragmentManager.findFragmentById(R.id.id_dp_content))
    }

    /** J3: the draw feed route embeds the content SDK's vertical video widget. */
    @Test
    fun csjVideoRouteEmbedsTheDrawWidget() {
        AppSettings.getInstance().saveFlagPref(false) // full mode: review mode starts no content SDK
        DPSdk.init(RuntimeEnvironment.getApplication(), "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start(null)
        val video = ARouter.getInstance().build("/Drama/CSJVideoFragment").navigation() as CSJVideoFragment
        host(video)
        assertNotNull(video.childFragmentManager.findFragmentById(R.id.container))
    }

    /** The news tab's view is destroyed and made again on the same instance (detach, attach): its pager keeps one page per channel. */
    @Test
    fun newsTabRecreatedViewKeepsOnePagePerChannel() {
        val news = TabNewsFragment.newInstance()
        val manager = host(news).supportFragmentManager
        val channels = news.requireView().findViewById<ViewPager>(R.id.tab_news_view_pager).adapter!!.count
        manager.beginTransaction().detach(news).commitNow()
        manager.beginTransaction().attach(news).commitNow()
        idle()

        assertEquals(channels, news.requireView().findViewById<ViewPager>(R.id.tab_news_view_pager).adapter!!.count)
    }

    /** The Baidu news list's item view, recycled from an ad to a video item as its adapter binds it: the time text opens no ad. */
    @Test
    fun baiduNewsItemRecycledFromAnAdLeavesTheTimeTextUnlinked() {
        fun item(type: InfoType) = ContentItemWrapper(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentInfo2::class.java)) { _, method, _ ->
            when (method.name) {
                "getInfoType" -> type
                "getPlayCounts" -> 5
                else -> if (method.returnType == Int::class.javaPrimitiveType) 0 else if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as ContentInfo2)
        // the view asks for its inflater by a hidden name (""): this context answers that name with the inflater
        val context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getSystemService(name: String): Any? = if (name.isEmpty()) LayoutInflater.from(baseContext) else super.getSystemService(name)
        }
        val view = ContentBaiduInfoItemBaiduView(context)
        val time = view.findViewById<TextView>(com.talratra.guang.content.R.id.content_sdk_layout_item_baidu_tv_explain2)
        view.bindData(item(InfoType.Ad))
        view.bindData(item(InfoType.VIDEO))
        assertEquals("5", time.text.toString())
        assertFalse(time.performClick())
    }

    /** An ad item of the Baidu news list in a view whose context has no activity makes no ad loader: showing it again loads nothing. */
    @Test
    fun baiduNewsAdItemWithoutAnActivityRetriesNothing() {
        val holder = AdViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), TextHolder("ad"))
        holder.retryLoad()
        assertNull(holder.adView)
    }

    /** The Baidu news loader's first page of content is its first load, which it reports once: it waits for it from its start. */
    @Test
    fun baiduNewsLoaderCountsItsFirstPageAsTheFirstLoad() {
        BDAdConfig.Builder().setAppsid("1").build(RuntimeEnvironment.getApplication()).init()
        val config = ContentConfig().apply { sourceId = "s" }
        val pages = mutableListOf<Int>()
        val loader = CpuFeedLoader(RuntimeEnvironment.getApplication(), AdConfig3(ContentSettings.newBuilder("").build(), config, "1022"), object : ContentCallback {
            override fun onLoadedContent(channel: String, list: List<ContentInfo2>) {
                pages.add(list.size)
            }

            override fun onLoadedContentError(message: String) {}
        })
        assertTrue(CpuFeedLoader.isLoading(loader))
        loader.loadAd()
        idle()
        assertEquals(1, pages.size)
        assertFalse(CpuFeedLoader.isLoading(loader))
    }
}
