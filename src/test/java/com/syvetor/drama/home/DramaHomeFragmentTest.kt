package com.syvetor.drama.home

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataHub
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AuthResult
import unnamed.ResultCallback

/** The home tab (CSJ source) as the main fragment's tab adapter hosts it, in MainActivity's fra_container. */
@RunWith(RobolectricTestRunner::class)
class DramaHomeFragmentTest {

    @Before
    fun clearUnfinishedProfileRequest() = DataHub.settle()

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

    /** B1: no backend answers: the page stops loading, shows an empty balance and no recent row; the search box opens search. */
    @Test
    fun homePageWithoutBackendAnswerStopsLoadingAndOpensSearch() {
        val home = DramaHomeFragment()
        val activity = host(home)
        val view = home.requireView()

        assertEquals(View.GONE, view.findViewById<View>(R.id.page_loading).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.recent_watch_recycler_view).visibility)
        assertEquals("0.0", view.findViewById<TextView>(R.id.amount_tv).text.toString())

        view.findViewById<View>(R.id.search_ll).performClick()
        assertEquals(DramaSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * B4: a tap on the user level starts the sign-in, which first checks that WeChat is installed: its package name
     * is hidden, so the sign-in is refused there; the app says so and loads no avatar. The account service's sign-in
     * is the app's own (LoginManager), refused by the same check (its message is hidden).
     */
    @Test
    fun userLevelTapStartsSignInAndShowsTheRefusal() {
        val home = DramaHomeFragment()
        val activity = host(home)
        val view = home.requireView()
        assertNull(ShadowToast.getLatestToast())

        view.findViewById<View>(R.id.user_level_cl).performClick()
        idle()

        assertNotNull(ShadowToast.getLatestToast())
        assertNull(view.findViewById<ImageView>(R.id.user_head_iv).drawable)
        var refusal: String? = null
        ComponentManager.getInstance().authService().login(activity, object : ResultCallback {
            override fun onSuccess(authResult: AuthResult?) {}
            override fun onCancel() {}
            override fun onError(errorMessage: String?) { refusal = errorMessage }
        })
        assertEquals("", refusal)
    }

    /**
     * Both home pages' scroll views take every vertical drag above the drama list, also the one after a drag they
     * took (whose lift went to their own touch handling, not to their intercept check). Page B's fragment can't be
     * made here (its status-bar height resource name is hidden): its layout is laid out on its own.
     */
    @Test
    fun everyDragAboveTheDramaListIsTakenByTheHomeScroll() {
        val home = DramaHomeFragment()
        val pageB = host(home).layoutInflater.inflate(R.layout.gz_drama_home_fragment_b, null)
        pageB.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        pageB.layout(0, 0, 480, 800)
        for (page in listOf(home.requireView(), pageB)) {
            val list = page.findViewById<View>(R.id.drama_total_list_ll)
            val scroll = list.parent.parent as ScrollView
            repeat(2) {
                scroll.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
                val move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, list.top - 1f, 0)
                assertTrue("drag ${it + 1} on ${scroll.javaClass.simpleName}", scroll.onInterceptTouchEvent(move))
            }
        }
    }
}
