package com.pelrifen.mlyx.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.syvetor.basis.componentprovider.ComponentManager
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdResultCallback
import unnamed.AdTemplateFive
import unnamed.AppInitializer
import unnamed.Item3
import unnamed.ServiceLocator

/**
 * WeChat's answers come back to the app package's wxapi activities (manifest entries): they hand the answer to
 * the app's WeChat service and close. The answers are sent the way the WeChat SDK sends them (MMessageActV2); the
 * screens read the WeChat app id from the SDK layer's settings, which the app's start-up sets.
 */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    private fun deliver(activity: Class<out Activity>, resp: BaseResp): Pair<Activity, BaseResp?> {
        // the start-up as a JVM's second Application on runs it (the first stops at a hidden system service)
        AppInitializer.getInstance().start(ComponentManager.getInstance().getProvider().getLaunchConfig())
        val app = RuntimeEnvironment.getApplication()
        var received: BaseResp? = null
        ServiceLocator.get(AdTemplateFive::class.java)!!.addListener(object : AdResultCallback {
            override fun onResp(resp: BaseResp) { received = resp }
        })
        // the answer to the login / pay request that set the "from" (2: the app's own request)
        com.talratra.guang.pack.activity.WXEntryActivity.tempFrom = 2

        val bundle = Bundle()
        resp.toBundle(bundle)
        // WeChat marks its messages with its token
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = activity.name
            this.bundle = bundle
            content = "weixin://sendresp"
        })
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(activity.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(activity, intent).setup().get()
        return screen to received
    }

    @Test
    fun signInAnswerReachesTheWeChatService() {
        val (screen, received) = deliver(WXEntryActivity::class.java, SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
        })
        assertTrue(screen.isFinishing)
        assertTrue(received is SendAuth.Resp)
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, received!!.errCode)
    }

    @Test
    fun payAnswerReachesTheWeChatService() {
        val (screen, received) = deliver(WXPayEntryActivity::class.java, PayResp().apply {
            errCode = BaseResp.ErrCode.ERR_USER_CANCEL
        })
        assertTrue(screen.isFinishing)
        assertTrue(received is PayResp)
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, received!!.errCode)
    }

    /** Without WeChat the sign-in request is answered as failed, with its message. */
    @Test
    fun signInWithoutWeChatIsAnsweredWithItsMessage() {
        AppInitializer.getInstance().start(ComponentManager.getInstance().getProvider().getLaunchConfig())
        var answer: Item3? = null
        ServiceLocator.get(AdTemplateFive::class.java)!!.requestLogin(RuntimeEnvironment.getApplication(), 2,
            object : AdResultCallback {
                override fun onResult(result: Item3) { answer = result }
            })
        assertEquals(-1, answer!!.rank)
        assertNotNull(answer!!.title)
    }
}
