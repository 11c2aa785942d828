/*
 * Tests the drama data centre against a local HTTP host. A served handler counts requests and
 * records request bodies, and the centre's callbacks fill AtomicReferences that start at a
 * sentinel. await pumps the main looper until the sentinel is replaced. The first test checks that
 * one profile request is shared by concurrent callers and that a refused profile yields empty or
 * locked answers. The second feeds a built DramaItem straight into the detail-building step to
 * check episode lock flags.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.syvetor.drama.main.LocalHost;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.HeatTypeGroup;

/** The drama data hub asks the app's backend (the host setting) for the user's profile and builds its answers from it. */
@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    /**
     * Sentinel meaning "not answered yet". It is a distinct object, so a callback answering null
     * or an empty list still counts as an answer.
     */
    private static final Object NOTHING = new Object();

    // a profile request an earlier test started ends on its main looper, which Robolectric empties between tests: the hub's single-flight flag would stay up
    @Before
    public void clearUnfinishedProfileRequest() {
        DataHub.settle();
    }

    @Rule
    public final LocalHost localHost = new LocalHost();

    /** Runs the main looper (and the time the hub and loaders wait) until [ref] is answered. */
    private static <T> T await(AtomicReference<Object> ref) throws InterruptedException {
        // At most 200 rounds, each of 250 ms of looper time plus a 20 ms real sleep: about 50 s of
        // looper time and 4 s of wall time before failing. The real sleep gives the HTTP thread
        // time to answer between idles.
        for (int i = 0; i < 200 && ref.get() == NOTHING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertTrue("no answer", ref.get() != NOTHING);
        // Unchecked cast: the caller picks T by assignment or by an explicit witness such as
        // DataCenterTest.<List<HeatTypeGroup>>await.
        @SuppressWarnings("unchecked") T value = (T) ref.get();
        return value;
    }

    /**
     * N6: three screens asking at once make one profile request at the host; the backend's answer carries no profile
     * (here a refusal), so the heat columns and history are empty, every episode of a catalogue drama stays locked,
     * and nobody is a member.
     */
    @Test
    public void oneProfileRequestAnswersEveryCaller() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        AtomicReference<String> body = new AtomicReference<>();
        // The handler runs on the local server's thread, hence atomics for the count and the body
        // that the test thread reads.
        localHost.serve(exchange -> {
            requests.incrementAndGet();
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"error\":\"refused\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Connection", "close"); // no kept-alive connection outlives the test
            // A 200 whose body holds no profile fields: the request counts as answered, but the
            // answer carries no profile.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        // The host setting is pointed at the local server only after the handler is in place, so
        // the first request already reaches it.
        localHost.point();
        // Starts the content SDK, whose catalogue supplies drama 7003 to the detail request below.
        DPSdk.init(RuntimeEnvironment.getApplication(), "", new DPSdkConfig.Builder().build());
        DPSdk.start(null);

        AtomicReference<Object> groups = new AtomicReference<>(NOTHING);
        AtomicReference<Object> detail = new AtomicReference<>(NOTHING);
        AtomicReference<Object> history = new AtomicReference<>(NOTHING);
        // All three requests are made before any looper idling, so they are all queued while the
        // first profile request is in flight. That is what lets one request serve all three.
        DataCenter.getInstance().requestAllDramaListByHeatType(0L, g -> { groups.set(g); return Unit.INSTANCE; });
        DataCenter.getInstance().requestDramaDetail("7003", d -> { detail.set(d); return Unit.INSTANCE; });
        DataCenter.getInstance().requestDramaListHistory(0L, h -> { history.set(h); return Unit.INSTANCE; });

        assertTrue(DataCenterTest.<List<HeatTypeGroup>>await(groups).isEmpty());
        DramaItem drama = await(detail);
        assertEquals(7003L, drama.gzDrama.id);
        assertEquals(0, drama.unlockedEpisodeCount());
        assertTrue(DataCenterTest.<List<DramaItem>>await(history).isEmpty());
        // Exactly one request for three callers: the single-flight flag parked the later callers
        // on the first request's answer.
        assertEquals(1, requests.get());
        // The JSONObject constructor throws if the request body is not JSON, so this line is an
        // assertion too.
        new JSONObject(body.get());

        AtomicReference<Object> member = new AtomicReference<>(NOTHING);
        DataCenter.getInstance().checkMemberStatus(b -> { member.set(b); return Unit.INSTANCE; });
        assertFalse(DataCenterTest.<Boolean>await(member));
        // The membership check makes a request of its own, taking the count from 1 to 2 rather
        // than reusing the earlier answer.
        assertEquals(2, requests.get());
    }

    /** Unlocked entries ("n" or a range) and the first episodes every user gets are unlocked; the rest stay locked. */
    @Test
    public void unlockedRangesMarkTheEpisodes() throws Exception {
        DramaInfo info = new DramaInfo();
        info.id = 7;
        info.title = "t";
        info.total = 8;
        DramaItem item = new DramaItem();
        item.gzDrama = info;
        item.heatNum = 1;
        // With indexUnlock 1, episode 1 is unlocked for everyone. The entries "3" and "5-6" unlock
        // 3, 5 and 6. Episodes 2, 4, 7 and 8 stay locked, leaving four unlocked in all.
        item.indexUnlock = 1;
        item.unlockEpisodes = new ArrayList<>(Arrays.asList("3", "5-6"));
        // Finishing is tracked apart from locking: episode 1 is both unlocked and finished.
        item.finishEpisodes = new ArrayList<>(Collections.singletonList("1"));

        AtomicReference<Object> answer = new AtomicReference<>(NOTHING);
        // Invokes the detail step directly with an already built item, so no request is made. The
        // id list holds only "7", matching info.id.
        new DataCenterRequestDramaDetail3(Collections.singletonList("7"), DataCenter.getInstance(),
                list -> { answer.set(list); return Unit.INSTANCE; }).invoke(Collections.singletonList(item));
        List<DramaItem> built = await(answer);
        assertEquals(1, built.size());
        DramaItem drama = built.get(0);
        // locked[i - 1] is episode i: with total 8 the list has 8 episodes, numbered from 1.
        boolean[] locked = {false, true, false, true, false, false, true, true};
        assertEquals(8, drama.episodes.size());
        for (int i = 1; i <= 8; i++) {
            assertEquals("episode " + i, locked[i - 1], drama.isEpisodeLocked(i));
        }
        assertTrue(drama.getEpisode(1).finished);
        assertEquals(4, drama.unlockedEpisodeCount());
    }
}
