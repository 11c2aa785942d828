package com.syvetor.drama.search

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.drama.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** C1: the search screen as the home search box starts it (explicit intent), searching the content SDK's catalogue. */
@RunWith(RobolectricTestRunner::class)
class DramaSearchActivityTest {

    @After
    fun resetRouter() {
        ARouter.getInstance().destroy()
    }

    /**
     * The screen's set-up stops at its hidden nav-bar colour (Color.parseColor("") throws) after its layout and
     * presenter are made (shown, so that its posted view switches run); a query through the screen's presenter lists
     * the matching catalogue dramas on it, and a suggestion reply that comes late (no suggestions awaited any more,
     * as after the search was pressed) leaves the results shown.
     */
    @Test
    fun queryListsTheMatchingDramas() {
        DPSdk.init(RuntimeEnvironment.getApplication(), "", DPSdkConfig.Builder().debug(false).build())
        DPSdk.start(null)
        val controller = Robolectric.buildActivity(DramaSearchActivity::class.java)
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.create() }
        val activity = controller.visible().get()

        activity.presenter.searchDramas("Detective", "")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1", activity.findViewById<TextView>(R.id.search_result_number_tv).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_result_tv).visibility)

        activity.searchDramaTipCallback(emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_result_scrollView).visibility)
    }
}
