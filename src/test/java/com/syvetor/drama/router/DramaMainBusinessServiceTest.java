/*
 * Runs MainActivity through its lifecycle with Robolectric and checks what the drama module's
 * business service does on resume and pause. It checks the install time recorded and whether a
 * pause starts a membership request in the shared DataCenter. A settings flag switches the pause
 * check on; teardown clears it and resets ARouter. The data hub is settled before and after each
 * test because it outlives tests.
 */
package com.syvetor.drama.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrifen.mlyx.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.datacenter.DataHub;
import com.syvetor.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AppSessionStore;
import unnamed.AppSettings;

/** The drama module's main business service as the launcher drives it. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainBusinessServiceTest {

    // the data hub is one object for every test in the JVM: a request cut off at a test's end (its main looper is
    // emptied) keeps the single-flight flag up and its callers parked, to be called back in a later test
    @Before
    @After
    public void settleDataHub() {
        DataHub.settle();
    }

    @After
    public void resetRouter() {
        // Cleared so the switch turned on in A2 does not carry into later tests through the
        // settings singleton.
        AppSettings.getInstance().setFlag(false);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Twenty rounds of a 10 ms real sleep followed by 100 ms of looper time, about two seconds
     * simulated, so answers from background threads have time to be posted and run.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A1: the launcher hands the service its lifecycle (resume records the launch time); the main page's hidden route gives no page. */
    @Test
    public void launcherHandsTheServiceItsLifecycle() {
        long before = System.currentTimeMillis();
        // The controller is closed when the block ends, so the activity does not outlive the test.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            long installTime = AppSessionStore.INSTANCE.getInstallTime();
            // The bounds hold only if the time was taken during this setup.
            assertTrue(installTime >= before && installTime <= System.currentTimeMillis());
            assertNull(c.get().getSupportFragmentManager().findFragmentById(R.id.fra_container));
        }
    }

    /**
     * A2: with the up-sell switch on, leaving the launcher asks the backend whether the user is a member; no
     * member answer (no backend here) opens nothing. With the switch off nothing is asked.
     */
    @Test
    public void upSellAsksForMembershipAndOpensNothingForANonMember() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            c.pause();
            assertFalse("switch off: no membership check", DataCenter.getInstance().isLoading());
            c.resume();
            idle();

            AppSettings.getInstance().setFlag(true);
            c.pause();
            // isLoading is true at once, so the request starts within the pause call itself.
            assertTrue("switch on: the membership check asks the backend", DataCenter.getInstance().isLoading());
            idle();
            // After the idle rounds the request has ended, with no member answer since nothing
            // serves it.
            assertFalse(DataCenter.getInstance().isLoading());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertNull(shadowOf(c.get()).getNextStartedActivity());
        }
    }
}
