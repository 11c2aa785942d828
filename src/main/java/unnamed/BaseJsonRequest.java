/*
 * Bridges the app's callback types and Volley's JsonRequest. Request bodies go out as JSON text.
 * Responses are decoded with the charset from their headers into a JSONObject, then handed to the
 * success listener through onResponse.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A request that sends a JSON object and receives one (as Volley's JSON object request does). Its subclasses
 * take the response as an Object ({@link #deliverResponse(Object)}), so the Volley type is used raw.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseJsonRequest extends JsonRequest {

    public BaseJsonRequest(int method, String url, JSONObject jsonRequest,
                           ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        // A null body is sent as no body at all, not as the text "null".
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    /** A GET without a body, else a POST of it. */
    public BaseJsonRequest(String url, JSONObject jsonRequest,
                           ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    /** The base URL of the app's server: the app's host setting. */
    public String getBaseUrl() {
        return AppBootstrap.getHost();
    }

    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because the success results built below carry a JSONObject.
        onResponse((JSONObject) response);
    }

    /** Hands the response to the listener. */
    public void onResponse(JSONObject response) {
        // A subclass can override onResponse to inspect the object before calling super, which
        // passes it on to the success listener.
        super.deliverResponse(response);
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        // Parsing is routed through the NetworkPayload overload, which subclasses may override.
        return parseNetworkResponse(new NetworkPayload(response)).toResponse();
    }

    public ResponseCallbacks<JSONObject> parseNetworkResponse(NetworkPayload response) {
        try {
            // The charset comes from the Content-Type header; when the header names none,
            // PROTOCOL_CHARSET (UTF-8) is used.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return ResponseCallbacks.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Undecodable bytes and malformed JSON both become a ParseError result instead of
            // throwing.
            return ResponseCallbacks.error(new ParseError(e));
        }
    }
}
