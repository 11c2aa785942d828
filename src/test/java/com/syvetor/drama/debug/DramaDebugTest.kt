package com.syvetor.drama.debug

import androidx.fragment.app.FragmentActivity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataHub
import com.syvetor.drama.web.DramaOverallWebView
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drama module's page of the debug panel, as the panel gets it from the component provider. */
@RunWith(RobolectricTestRunner::class)
class DramaDebugTest {

    /** The data hub is one for all tests: let its profile request end. */
    @After
    fun settleDataCenter() = DataHub.awaitIdle()

    @Test
    fun floatWindowAddressEntryChangesTheFloatingPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ComponentManager.getInstance().getProvider().getDebugModel()!!
        // switch, float-window address, upload button, eCPM
        assertEquals(4, model.items.size)

        val address = model.items[1] as DebugModelItemEditFac.DebugModelItemEdit
        address.getIDebugModelItemSetting().onChangeValue(activity, "http://127.0.0.1:9/float")

        val page = DramaOverallWebView(activity).getWebView()!!
        assertEquals("http://127.0.0.1:9/float", shadowOf(page).lastLoadedUrl)
    }
}
