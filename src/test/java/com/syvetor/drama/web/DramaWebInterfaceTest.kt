package com.syvetor.drama.web

import android.os.Looper
import android.webkit.WebSettings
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
import unnamed.WebViewHelper
import unnamed.WebViewUtils
import wendu.dsbridge.DWebView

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
        val end = System.currentTimeMillis() + 15_000
        while (shadow.lastEvaluatedJavascript == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // no backend answered: the user is not a member
        val script = shadow.lastEvaluatedJavascript
        assertTrue(script, script.contains("onMember") && script.contains("{\"data\":\"false\",\"complete\":true}"))
    }

    /** A secure page in a web view the app sets up loads no scripts or frames over plain http (images still load). */
    @Test
    fun webViewSetUpsBlockScriptsOverPlainHttpInSecurePages() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val views = List(3) { DWebView(activity) }
        WebViewHelper.setupWebView(views[0], false, null)
        WebViewHelper.initDWebView(activity, views[1], false)
        WebViewUtils.initWebView(activity, views[2], false)
        views.forEach { assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, it.settings.mixedContentMode) }
    }
}
