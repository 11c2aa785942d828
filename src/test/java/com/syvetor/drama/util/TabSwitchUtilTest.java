/*
 * Drives the tab-switch interstitial through a started main activity against a local host that
 * refuses requests and counts them. First it asks whether the switch ad is needed, then it asks to
 * show the ad for the welfare fragment. The ad load runs only after the welfare page reports its
 * load finished. Between steps, idle() pumps the main looper with real time so that background
 * work can land. The data hub is settled around each test and the router is torn down after it.
 */
package com.syvetor.drama.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.datacenter.DataHub;
import com.syvetor.drama.fuli.DramaFuliFragment;
import com.syvetor.drama.fuli.QuanWebViewListener;
import com.syvetor.drama.main.LocalHost;
import com.syvetor.drama.main.MainPageHost;
import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * The tab-switch interstitial, driven as the main page drives it when the user leaves the home tab for the welfare
 * tab (the main page's tab pager itself can't be built here: its tab colours are hidden strings).
 */
@RunWith(RobolectricTestRunner.class)
public class TabSwitchUtilTest {

    // the data hub is one object for every test in the JVM: a request cut off at a test's end (its main looper is
    // emptied) keeps the single-flight flag up and its callers parked, to be called back in a later test
    @Before
    @After
    public void settleDataHub() {
        DataHub.settle();
    }

    @Rule
    public final LocalHost localHost = new LocalHost();

    @After
    public void resetRouter() {
        // ARouter's destroy only acts in debug mode, so debug is switched on first; otherwise the
        // router would stay set up for the next test.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper a few seconds of clock time; answers what stopped a task (null: nothing). */
    private static RuntimeException idle() {
        // Thirty rounds of a 10 ms sleep plus 200 ms of looper time give about 6 s of looper clock
        // and 0.3 s of real time, which lets worker threads post back. A RuntimeException thrown
        // by a task ends the loop at once and is returned, so the caller can check where the run
        // stopped. An interrupt restores the flag and the loop goes on.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            } catch (RuntimeException e) {
                return e;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /**
     * A8: an ordinary user (operate mode 1, group 1) gets the switch ad; it waits until the welfare page has
     * loaded, then the ad core is asked for the switch positions and the load ends as MainPageHost.loadEnded says,
     * without an ad page.
     */
    @Test
    public void leavingHomeForTheWelfareTabLoadsTheSwitchAdOnceThePageHasLoaded() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // requests is the same counter that loadEnded reads at the end.
        MainPageHost.startedWithRefusingHost(localHost, requests);
        // left open: stopping it flushes the event reports to the stats store's thread, which its hidden SQL may have ended
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // the welfare tab's page, made with the tabs before any switch, marks itself not loaded
        DramaFuliFragment.Companion.getLoadFinishFlag().set(false);
        TabSwitchUtil util = TabSwitchUtil.Companion.getTabSwitchUtil();
        // Lets the setup's queued work finish; an exception here would mean start-up itself
        // stopped.
        assertNull(idle());
        // The check below must still answer TRUE after setEnable(false).
        util.setEnable(false);
        AtomicReference<Boolean> need = new AtomicReference<>();
        // The callback is a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        util.checkNeedShowSwitchAd(b -> { need.set(b); return Unit.INSTANCE; });
        assertNull(idle());
        assertEquals(Boolean.TRUE, need.get());

        util.showSwitchAd(c.get(), DramaFuliFragment.class.getSimpleName());
        assertNull("no ad is loaded before the welfare page has loaded", idle());

        localHost.point();
        // Reporting the welfare page as finished is what releases the waiting switch ad; before
        // this, idle() ran without any load.
        new QuanWebViewListener().onPageFinished("");
        assertTrue("the ad core loads the switch positions", MainPageHost.loadEnded(idle(), requests));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
