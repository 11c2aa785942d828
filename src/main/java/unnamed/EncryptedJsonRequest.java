/*
 * Network request that sends a JSON body encoded by GZEncodeUtils.aEn3 and turns the reply back
 * into JSON for the caller. parseNetworkResponse gunzips the raw bytes and decodes them with aDe3.
 * deliverResponse then checks a nested status object and forwards the text only when status is 1
 * and code is 0; otherwise it builds a CommonServerError through createServerError. The wrapped
 * success callback parses the accepted text into a JSONObject. Any error routed through the
 * overridden deliverError is rewritten as a CommonServerError carrying a small JSON response.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedJsonRequest extends TextRequest2<String> {
    public static final int VERSION_ONE = 1;
    private static final String URL_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Chooses which of two decoded prefixes getUrl puts before the base URL. It stays true unless
     * setSecure(false) is called.
     */
    private boolean secure = true;
    /**
     * Un-prefixed URL and readable JSON request text, kept for building server errors and for
     * event logging.
     */
    private String url;
    private String requestBody;

    public EncryptedJsonRequest(int method, String url, JSONObject jsonRequest,
                                final ResponseCallbacks.SuccessCallback<JSONObject> successListener,
                                final ResponseCallbacks.ErrorListener errorListener) {
        // The body sent is the encoded request, while requestBody keeps the readable JSON. The
        // adapter callback re-parses the accepted string. A JSONException goes to errorListener,
        // and nothing happens when successListener is null.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), new ResponseCallbacks.SuccessCallback<String>() {
            @Override
            public void onSuccess(String entry) {
                // Entry is the result string.
                if (successListener != null) {
                    try {
                        JSONObject jsonPayload = new JSONObject(entry);
                        successListener.onSuccess(jsonPayload);
                    } catch (JSONException je) {
                        errorListener.onError(new VolleyError(je));
                    }
                }
            }
        }, errorListener);

        this.url = url;
        this.requestBody = jsonRequest.toString();

        // Set last, so callers can still replace the policy afterwards, as postRequestWithTimeout
        // does.
        applyDefaultRetryPolicy();
    }

    /**
     * A 10000 ms timeout with 0 retries and multiplier 0 means one attempt that gives up after 10
     * seconds.
     */
    private void applyDefaultRetryPolicy() {
        int fixedTimeoutMillis = 10 * 1000;
        int maxNumRetries = 0;
        float backoffMultiplier = 0f;
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(fixedTimeoutMillis, maxNumRetries, backoffMultiplier);
        setRetryPolicy(retryPolicy);
    }

    /**
     * optInt and optString fall back to 0 and an empty string when their keys are absent.
     * statusCode is stored as the status, and deliverResponse passes the JSON status rather than
     * an HTTP code. The call is logged through EventLogger2 before the error is returned.
     */
    public static CommonServerError createServerError(String url, String originRequestBody, JSONObject json, String originResponse, int statusCode) {
        int error = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        serverError.setStatus(statusCode);
        serverError.setErrorCode(error);
        serverError.setMessage(message);
        serverError.setResponse(originResponse);
        EventLogger2.getInstance().logEvent(url, originRequestBody, json);
        return serverError;
    }

    public void setSecure(boolean b) {
        secure = b;
    }

    @Override
    public void deliverResponse(String entry) {
       try {
           if (entry == null) {
               deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
               return;
           }

            JSONObject jsonPayload = new JSONObject(entry);
            if (DebugFlags.isDebug()) {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String jsonStr = String.format(str, url, requestBody, jsonPayload.toString());
                String msg = "\n" + jsonStr;
            }

            // getJSONObject throws when the nested object is missing. That ends in the ParseError
            // below and skips the counted-event log.
            JSONObject statusJson = jsonPayload.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = statusJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Example: status 1 with no code reads code 0 and is delivered. Status 1 with code 5,
            // or a missing status read as 0, becomes a CommonServerError.
            int code = statusJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0 /* optional */);
            // The status 1 and code 0 is normal data.
            if (status == VERSION_ONE && code == 0) {
                super.deliverResponse(entry);
            } else {
                CommonServerError serverError = createServerError(url, requestBody, statusJson, entry, status);
                // Calls super.deliverError, so the server error reaches the listener as built and
                // bypasses the rewrapping override. The null-entry case above uses the override
                // instead.
                super.deliverError(serverError);
            }
            // Log payload and status json
            EventLogger2.getInstance().logCountedEvent(url, requestBody, statusJson);
        } catch (JSONException je) {
            super.deliverError(new ParseError(je));
        }
    }

    @Override
    public String getUrl() {
        String url = secure ? StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl() : StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        return url;
    }

    /**
     * Replaces any error with a new CommonServerError. Its response is a JSON object holding a
     * flag of 1 and, when the network body parses as JSON, that body under a second key; a body
     * that fails to parse is dropped silently. The original error's type survives only in the
     * debug report below.
     */
    @Override
    public void deliverError(VolleyError error) {
        JSONObject errorResonponeJson = new JSONObject();

        try {
            errorResonponeJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {
            // ignored
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                errorResonponeJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
                // ignored
            }
        }

        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(errorResonponeJson.toString());
        super.deliverError(serverError);

        if (DebugFlags.isDebug()) {
            String logMsg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            String msg = "\n" + logMsg;
            // Report error information by network exception
            EventLogger2.getInstance().reportInfo(url, logMsg);
        }
    }

    @Override
    public ResponseCallbacks<String> parseNetworkResponse(NetworkPayload response) {
        try {
            // Order matters: the bytes are gunzipped first, then decoded with aDe3, and a failure
            // in either step becomes a ParseError. Cache headers come from the raw response.
            return ResponseCallbacks.success(GZEncodeUtils.aDe3(FileUtils2.decompressGzipToString(response.data)), HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return ResponseCallbacks.error(new ParseError(e));
        }
    }

    /**
     * Convenience constructor that passes -1 as the method. The body, callbacks and retry policy
     * are set up as in the main constructor.
     */
    public EncryptedJsonRequest(String url, JSONObject jsonRequest, final ResponseCallbacks.SuccessCallback<JSONObject> successListener,
                                final ResponseCallbacks.ErrorListener errorListener) {
        this(-1, url, jsonRequest, successListener, errorListener);
    }
}
