package com.syvetor.drama.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;


import com.syvetor.drama.datacenter.DataHub;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** The start-up ad preloading by user group, as the main page runs it. */
@RunWith(RobolectricTestRunner.class)
public class UserGroupCallbackTest {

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
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * A9: the main page asks for the user's group; the data hub's answer here (group 0, not new) preloads nothing
     * and opens no start ad page. Group 1005 (a backend answer that can't arrive here), not new: 3 s later the
     * tab-switch ad is preloaded through the ad core, and the load ends as MainPageHost.loadEnded says.
     */
    @Test
    public void groupDecidesTheStartAdPreloads() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        MainPageHost.startedWithRefusingHost(localHost, requests);
        // left open: stopping it flushes the event reports to the stats store's thread, which its hidden SQL may have ended
        MainPageHost host = new MainPageHost();
        assertNull(MainPageHost.idleUntilStop(40));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        localHost.point();
        new UserGroupCallback(host.activity).invoke(1005);
        assertNull("nothing before 3 s", MainPageHost.idleUntilStop(25));
        assertTrue(MainPageHost.loadEnded(MainPageHost.idleUntilStop(20), requests));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
