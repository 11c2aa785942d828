/*
 * Tests the welfare tab's fragment in MainActivity's container. The fragment is committed and the
 * looper is pumped until the refusal of its web-page route surfaces. The load-finished signal is
 * then driven by hand through a web page made by MainPageHost. The signal lives in the fragment's
 * companion as a flag plus waiting callbacks, so a callback registered before the page finishes
 * runs only from onPageFinished. Before and After hooks settle the data hub and reset ARouter,
 * because both are shared by every test in the JVM.
 */
package com.syvetor.drama.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrifen.mlyx.R;
import com.syvetor.drama.datacenter.DataHub;
import com.syvetor.drama.main.MainPageHost;
import com.syvetor.main.MainActivity;
import com.syvetor.web.CommonWebViewFragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

/**
 * The welfare tab's page. The main page's tab pager can't be built here (its tab colours are hidden strings), so
 * the page is shown in the launcher's container, where the pager would show it.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaFuliFragmentTest {

    // the data hub is one object for every test in the JVM: a request cut off at a test's end (its main looper is
    // emptied) keeps the single-flight flag up and its callers parked, to be called back in a later test
    @Before
    @After
    public void settleDataHub() {
        DataHub.settle();
    }

    @After
    public void resetRouter() {
        // ARouter's destroy works only in debug mode; openDebug comes first so the next test's
        // launcher initialises the router anew.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * F1: the page resolves its web address and asks ARouter for the web page by a hidden route, which ARouter
     * refuses; the web page, as ARouter would hand it back, loads the address it is given, and once it has
     * loaded, the welfare page's listener lets those waiting for the welfare page (the tab-switch ad) go on.
     */
    @Test
    public void welfarePageAsksForItsWebPageAndTellsWhenLoaded() {
        // not closed: the refused page stays half made and fails again on every lifecycle step of the launcher
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        {
            DramaFuliFragment page = new DramaFuliFragment();
            // commitAllowingStateLoss only schedules the transaction. The page is created when the
            // looper is idled, so the refusal is thrown from idleFor inside the loop below.
            c.get().getSupportFragmentManager().beginTransaction().replace(R.id.fra_container, page).commitAllowingStateLoss();
            HandlerException refused = null;
            // Up to 20 rounds of 100 ms of looper time, stopping at the first HandlerException,
            // which idleFor rethrows from the main-looper task that raised it.
            for (int i = 0; i < 20 && refused == null; i++) {
                try {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                } catch (HandlerException e) {
                    refused = e;
                } catch (InterruptedException e) {
                    fail();
                }
            }
            // The exception must exist and must pass MainPageHost.stoppedIn for DramaFuliFragment.
            // A refusal still null after 20 rounds fails here.
            assertTrue("the web page's route is refused", refused != null && MainPageHost.stoppedIn(refused, DramaFuliFragment.class));
            // No child web page sits in the container, since the route that supplies it was
            // refused.
            assertNull(page.getChildFragmentManager().findFragmentById(com.syvetor.drama.R.id.container));
            // The flag starts down because nothing has loaded yet.
            assertFalse(DramaFuliFragment.Companion.getLoadFinishFlag().get());

            AtomicBoolean told = new AtomicBoolean();
            // Registered while the flag is down, so the callback waits rather than running at
            // once, as the next assertion checks.
            DramaFuliFragment.Companion.whenLoadFinished(() -> { told.set(true); return Unit.INSTANCE; });
            assertFalse(told.get());
            // MainPageHost.webPage builds the CommonWebViewFragment the route would hand back,
            // given the address.
            CommonWebViewFragment web = MainPageHost.webPage("http://localhost/fuli");
            assertEquals("http://localhost/fuli", shadowOf(web.mQuanWebView).getLastLoadedUrl());
            web.mQuanWebView.setWebViewListener(new QuanWebViewListener()); // as the page does once its web page starts
            // Calling the client's onPageFinished directly goes through the listener set above to
            // the fragment's companion. The waiting callback runs and the flag goes up.
            shadowOf(web.mQuanWebView).getWebViewClient().onPageFinished(web.mQuanWebView, "http://localhost/fuli"); // the page has loaded
            assertTrue(told.get());
            assertTrue(DramaFuliFragment.Companion.getLoadFinishFlag().get());
        }
    }
}
