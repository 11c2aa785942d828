/*
 * Covers the debug panel in two ways. First, launching MainActivity with debug mode set shows the
 * panel as the latest dialog, whose list entries are clicked by their text. Second, the drama
 * module's debug model, fetched through the component manager, has its float-window address edited
 * and compared with the URL a newly made floating web view loads. The After hook waits for the
 * data hub and resets ARouter so later tests start fresh.
 */
package com.syvetor.drama.debug

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataHub
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.main.MainActivity
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.DebugFlags

/** The debug panel, opened at the launcher, and the drama module's page of it, as the panel gets it from the component provider. */
@RunWith(RobolectricTestRunner::class)
class DramaDebugTest {

    /** The data hub is one for all tests: let its profile request end. */
    @After
    fun settleDataCenter() {
        DataHub.awaitIdle()
        // ARouter's destroy works only in debug mode, hence openDebug first. The next test's
        // launcher then initialises the router again.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /**
     * K2: with the app's debug mode on (a debuggable build) the launcher opens the debug panel. The permission it asks
     * for first is named by a hidden string the manifest does not list, so nothing is left to ask and the panel opens
     * with every page's entries. Its switch turns the debug mode off.
     */
    @Test
    fun launcherOpensTheDebugPanelWhoseSwitchTurnsDebugModeOff() {
        DebugFlags.setDebugMode(true)
        // setup runs the launcher from create through resume, which opens the panel. The dialog is
        // then read from Robolectric's record of the latest dialog.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val panel = ShadowDialog.getLatestDialog() as AlertDialog
        // Entries are found by their text rather than by a fixed position, so the test does not
        // depend on how many pages contribute entries.
        val entries = (0 until panel.listView.adapter.count).map { panel.listView.adapter.getItem(it).toString() }
        shadowOf(panel).clickOnItem(entries.indexOf("Switches: Business debug mode"))
        assertFalse(DebugFlags.isDebug())
    }

    @Test
    fun floatWindowAddressEntryChangesTheFloatingPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ComponentManager.getInstance().getProvider().getDebugModel()!!
        // switch, float-window address, upload button, eCPM
        assertEquals(4, model.items.size)

        // Index 1 is the address edit, following the item order listed above.
        val address = model.items[1] as DebugModelItemEditFac.DebugModelItemEdit
        // Changing the value takes effect for web views made afterwards, which the next lines
        // check.
        address.getIDebugModelItemSetting().onChangeValue(activity, "http://127.0.0.1:9/float")

        val page = DramaOverallWebView(activity).getWebView()!!
        // lastLoadedUrl shows that the new page loaded the edited address.
        assertEquals("http://127.0.0.1:9/float", shadowOf(page).lastLoadedUrl)
    }
}
