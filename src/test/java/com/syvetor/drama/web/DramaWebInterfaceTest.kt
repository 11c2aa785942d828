/*
 * Builds the floating web view in a plain activity and calls isMemberUser through its JS bridge,
 * as a page would. The call answers code 0 at once, and the real answer comes later as JavaScript
 * evaluated on the web view, naming the page's callback. The test polls the shadow web view while
 * running the main looper until that script appears or 15 s pass.
 */
package com.syvetor.drama.web

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.syvetor.drama.datacenter.DataHub
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The floating web page puts DramaWebInterface on its JS bridge; the page asks it whether the user is a member. */
@RunWith(RobolectricTestRunner::class)
class DramaWebInterfaceTest {

    /** The data hub is one for all tests: let its profile request end. */
    @After
    fun settleDataCenter() = DataHub.awaitIdle()

    @Test
    fun pageAsksThroughTheBridgeWhetherTheUserIsAMember() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = DramaOverallWebView(activity).getWebView()!!

        val answer = webView.call("isMemberUser", JSONObject().put("data", JSONObject()).put("callback", "onMember").toString())
        assertEquals(0, JSONObject(answer).getInt("code"))

        val shadow = shadowOf(webView)
        // The limit is wall-clock time. Each round sleeps so background work can post its answer
        // before the looper runs, and the loop ends as soon as a script has been evaluated.
        val end = System.currentTimeMillis() + 15_000
        while (shadow.lastEvaluatedJavascript == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // no backend answered: the user is not a member
        val script = shadow.lastEvaluatedJavascript
        // The message is the script itself, so a failure shows what was evaluated.
        assertTrue(script, script.contains("onMember") && script.contains("{\"data\":\"false\",\"complete\":true}"))
    }
}
