/*
 * Robolectric test that serves a one-shot local backend, points the host setting at it, runs the
 * withdraw-threshold callback and waits on a latch for the uploaded body. The handler stores the
 * request body before answering and counts the latch down last, so the body is already set when
 * await returns true.
 */
package com.syvetor.drama.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.drama.main.LocalHost;
import com.syvetor.drama.play.CheckWithdrawThresholdCallback;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserProfile;

/** Records the player reports go to the app's backend (the host setting). */
@RunWith(RobolectricTestRunner.class)
public class DramaNetModelTest {

    @Rule
    public final LocalHost localHost = new LocalHost();

    /** N7: reaching the withdraw threshold again uploads the new count (one more than the config's) to the backend. */
    @Test
    public void withdrawThresholdCountIsUploaded() throws Exception {
        CountDownLatch received = new CountDownLatch(1);
        AtomicReference<String> body = new AtomicReference<>();
        // The handler runs on the server's own thread; it answers every request with the two-byte
        // JSON body {}, and the length it declares matches that body exactly.
        localHost.serve(exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.getResponseHeaders().add("Connection", "close"); // no kept-alive connection outlives the test
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
            received.countDown();
        });
        localHost.point();

        UserProfile.BalanceInfo.WithdrawConfig config = new UserProfile.BalanceInfo.WithdrawConfig();
        // With withdrawTimes 3 and reachMinWithdrawTimes 1, the record expected below is 2, that
        // is reachMinWithdrawTimes plus one.
        config.withdrawTimes = 3;
        config.reachMinWithdrawTimes = 1;
        CheckWithdrawThresholdCallback.INSTANCE.invoke(true, 10.0, config);

        // await answers false if no request arrives within 10 s, and the test then fails with "no
        // upload".
        assertTrue("no upload", received.await(10, TimeUnit.SECONDS));
        // the request's hidden field names are all "" here, so the record is the innermost value
        assertEquals(2, new JSONObject(body.get()).getJSONObject("").getInt(""));
    }
}
