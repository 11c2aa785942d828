/*
 * BaseJsonRequest and BaseRequester are exercised without any real network. The base URL comes
 * from the drama.host system property, and response parsing is driven by calling
 * parseNetworkResponse directly on hand-built bytes. Error delivery goes through a queue whose add
 * only records the request, so the test can fail that request itself and count the callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The app's JSON requests go to the one host setting and hand back the JSON the server sent. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestsTest {

    /**
     * System properties are shared by the whole JVM, so the host is cleared to keep it from
     * leaking into later tests.
     */
    @After
    public void clearHost() {
        System.clearProperty("drama.host");
    }

    @Test
    public void baseUrlIsTheHostSetting() {
        System.setProperty("drama.host", "http://127.0.0.1:8080");
        // The request's URL plays no part here: getBaseUrl returns the property value set just
        // above.
        BaseJsonRequest request = new BaseJsonRequest("http://127.0.0.1:8080/x", null, response -> { }, error -> { });
        assertEquals("http://127.0.0.1:8080", request.getBaseUrl());
    }

    @Test
    public void jsonResponseIsParsed() throws Exception {
        BaseJsonRequest request = new BaseJsonRequest("http://127.0.0.1:8080/x", new JSONObject(), response -> { }, error -> { });
        // The body is given as UTF-8 bytes, and it parses into a JSONObject whose code is 1.
        NetworkResponse raw = new NetworkResponse("{\"code\":1}".getBytes(StandardCharsets.UTF_8));
        ResponseCallbacks<JSONObject> parsed = request.parseNetworkResponse(new NetworkPayload(raw));
        assertTrue(parsed.isSuccess());
        assertEquals(1, parsed.result.getInt("code"));
    }

    /** A server error reaches the caller once. */
    @Test
    public void serverErrorIsReportedOnce() {
        List<Request<?>> sent = new ArrayList<>();
        BaseRequester requester = new BaseRequester(AppBootstrap.getApplication()) {
            @Override
            public String getFunName() {
                return "f";
            }
        };
        // The queue is replaced after construction, so that get adds its request here instead of
        // sending it.
        requester.mRequestQueue = new RequestQueue(null, null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
        List<ResultWrapper<BaseModel>> results = new ArrayList<>();
        requester.get("tag", "api", BaseModel.class, null, results::add);

        // Failing the captured request by hand drives the error path at once, with no network.
        sent.get(0).deliverError(new YGServerError());

        // Exactly one result means the error reached the callback once and was not repeated.
        assertEquals(1, results.size());
    }
}
