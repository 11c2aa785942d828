package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.database.Cursor;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK layer's start, the step AppInitializer.start takes after the system service it asks for by a hidden name
 * (its initComponents: the sdk service's init with the launch config).
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startSdkLayer() {
        AdRequest launchConfig = ComponentManager.Companion.getInstance().getProvider().getLaunchConfig();
        launchConfig.application = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkService().init(app, launchConfig);
    }

    @Test
    public void adSourceConfigStoreIsOpen() {
        AdConfig2 settings = AppBootstrap.getAppSettings();
        assertNotNull(settings.getFirstAppId());
        assertNotNull(AdSourceManager.getInstance(settings));
    }

    /** The report passes the event filter to the stats store; the store's statements are hidden, so none is written. */
    @Test
    public void eventReportGoesToTheStatsStore() throws Exception {
        new ApiClient(app).reportEvent("ad_load", new JSONObject().put("position", 1));
        try (Cursor rows = StatDatabaseHolder.getDatabase().query("SELECT COUNT(*) FROM `Stat`", null)) {
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
    }
}
