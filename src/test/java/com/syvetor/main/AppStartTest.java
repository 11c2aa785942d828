/*
 * Exercises the app's start-up under Robolectric. The manifest's Application must be
 * DramaApplication, and the launcher activity must come up with its fragment container; its view
 * tree is printed for inspection. Two more tests rerun the start-up by hand. They check that the
 * SDK settings and the ad-source manager exist, and that an event report reaches the stats store
 * without writing a row. The router is torn down after each test so that its routes do not carry
 * over.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrifen.mlyx.R;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.main.MainPageHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdConfig2;
import unnamed.AdSourceManager;
import unnamed.ApiClient;
import unnamed.AppBootstrap;
import unnamed.AppInitializer;
import unnamed.StatDaoImpl;
import unnamed.StatDatabaseHolder;

/** The program's start: the Application from the manifest, then the launcher; prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void resetRouter() {
        // ARouter honours destroy only in debug mode, hence openDebug first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void launcherOpensFromTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DramaApplication);
        // try-with-resources closes the controller once the tree is printed, ending the activity
        // within this test.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = c.get();
            View container = activity.findViewById(R.id.fra_container);
            assertNotNull(container);
            print(activity.getWindow().getDecorView(), "");
        }
    }

    /**
     * The Application's start-up (AppInitializer.start) as it runs from a JVM's second Application on: the first stops
     * at a system service asked for by a hidden name (ScreenUtils2 marks itself set up before it asks).
     */
    private static void runStartUp() {
        AppInitializer.getInstance().start(ComponentManager.Companion.getInstance().getProvider().getLaunchConfig());
    }

    /** The start-up starts the SDK layer (the sdk service's init): its settings read the ad-source config store. */
    @Test
    public void startUpOpensTheAdSourceConfigStore() {
        runStartUp();
        AdConfig2 settings = AppBootstrap.getAppSettings();
        // A non-null first app id shows that the settings were read from the ad-source config
        // store.
        assertNotNull(settings.getFirstAppId());
        assertNotNull(AdSourceManager.getInstance(settings));
    }

    /**
     * After the start-up an ad event report passes the event filter to the stats store, whose database opens with its
     * table. The store's statements are hidden strings: its thread (one a JVM) ends at its first (StatDaoImpl), so
     * nothing is written, and a report after that finds the thread gone.
     */
    @Test
    public void eventReportGoesToTheStatsStore() throws Exception {
        runStartUp();
        ApiClient client = new ApiClient(RuntimeEnvironment.getApplication());
        // The report either passes or fails with an IllegalStateException whose cause is an
        // SQLiteException raised inside StatDaoImpl. Any other exception escapes and fails the
        // test.
        try {
            client.reportEvent("ad_load", new JSONObject().put("position", 1));
        } catch (IllegalStateException threadGone) {
            assertTrue(threadGone.getCause() instanceof SQLiteException
                    && MainPageHost.stoppedIn(threadGone.getCause(), StatDaoImpl.class));
        }
        // Either way the Stat table must exist and hold no rows; the query itself proves that the
        // database opened with its table.
        try (Cursor rows = StatDatabaseHolder.getDatabase().query("SELECT COUNT(*) FROM `Stat`", null)) {
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
    }

    /**
     * Prints each view's class name and, when the view has an id, its resource entry name. It then
     * recurses into the children with two more spaces of indent, so the output is a depth-first
     * tree of the window.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName()
                + (view.getId() != View.NO_ID ? " #" + view.getResources().getResourceEntryName(view.getId()) : ""));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
