/*
 * Checks the JSON request base. Its base URL comes from the drama.host system property rather than
 * from the request URL. A raw response body is parsed into a successful result holding the JSON
 * object. The property is cleared after each test so that it does not leak into others.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The app's JSON requests go to the one host setting and hand back the JSON the server sent. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestsTest {

    @After
    public void clearHost() {
        System.clearProperty("drama.host");
    }

    @Test
    public void baseUrlIsTheHostSetting() {
        System.setProperty("drama.host", "http://127.0.0.1:8080");
        // The request is built with no body; only its base URL is read.
        BaseJsonRequest request = new BaseJsonRequest("http://127.0.0.1:8080/x", null, response -> { }, error -> { });
        assertEquals("http://127.0.0.1:8080", request.getBaseUrl());
    }

    @Test
    public void jsonResponseIsParsed() throws Exception {
        BaseJsonRequest request = new BaseJsonRequest("http://127.0.0.1:8080/x", new JSONObject(), response -> { }, error -> { });
        NetworkResponse raw = new NetworkResponse("{\"code\":1}".getBytes(StandardCharsets.UTF_8));
        // The raw Volley response is wrapped in a NetworkPayload before parsing, and the body must
        // come back as a JSONObject whose code is 1.
        ResponseCallbacks<JSONObject> parsed = request.parseNetworkResponse(new NetworkPayload(raw));
        assertTrue(parsed.isSuccess());
        assertEquals(1, parsed.result.getInt("code"));
    }
}
