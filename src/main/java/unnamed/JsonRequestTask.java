/*
 * Sends a JSON body as a Volley request, turns the raw reply bytes into a JSONObject in
 * parseNetworkResponse, and then in onResponse reads a header object to decide whether the reply
 * goes to the success path or becomes a CommonServerError. Both constructors keep the URL and the
 * serialized body for logging and error reports, and apply a 10-second policy with no retries.
 * getUrl adds one of two decoded prefixes to the base URL, chosen by prefixEnabled, which
 * createWithPrefix switches on after construction. Failures go through deliverError, which also
 * reports request details when debug is enabled.
 */
package unnamed;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestTask extends BaseJsonRequest {

    /**
     * Serialized request message, used only in logs and error reports; it is "{}" when the caller
     * passed a null message.
     */
    private String body;
    private String url;
    /**
     * Chooses which prefix getUrl adds; false unless createWithPrefix or setPrefixEnabled sets it.
     */
    private boolean prefixEnabled = false;

    public static final int MODE_DEFAULT = 1;


    public JsonRequestTask(String url, JSONObject message, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorCallback parseErrorListener) {
        super(url, message, callback, parseErrorListener);
        this.url = url;
        // Replacing null keeps body non-null, but the base class has already received the original
        // argument, null or not.
        if (message == null) {
            message = new JSONObject();
        }
        this.body = message.toString();
        DebugLog2.info(message.toString());
        initRetryPolicy();
    }

    public JsonRequestTask(int method, String url, JSONObject message, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorCallback parseErrorListener) {
        super(method, url, message, callback, parseErrorListener);
        this.url = url;
        if (message == null) {
            message = new JSONObject();
        }
        this.body = message.toString();
        initRetryPolicy();
    }

    // Creates a request whose URL uses the alternative prefix.
    public static JsonRequestTask createWithPrefix(String url, JSONObject message, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorCallback parseErrorListener) {
        JsonRequestTask task = new JsonRequestTask(url, message, callback, parseErrorListener);
        task.setPrefixEnabled(true);
        return task;
    }

    private void initRetryPolicy() {
        // 10 000 ms timeout, 0 retries and a backoff multiplier of 0, so a slow request fails once
        // after 10 s and is not sent again.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10 * 1000, 0, 0.0F);
        setRetryPolicy(retryPolicy);
    }


    /**
     * Reads the code and message from the header object, builds the error from a decoded prefix
     * plus the header JSON, and records status, code and message on it; missing fields give
     * optInt's 0 and optString's empty string.
     */
    public static CommonServerError buildServerError(String url, String body, JSONObject response, JSONObject responseJson, int status) {
        int errorCode = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMsg = responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only error code 4 shows its message to the user as a toast; other codes are carried in
        // the error alone.
        if (errorCode == 4) {
            DebugNotifier.showToast(AppHelper.getApplication(), errorMsg);
        }
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + responseJson.toString());
        serverError.setStatus(status);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMsg);
        if (DebugFlags.isDebugEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMsg + "   " + url);
        }
        // The event log receives the whole response, not just the header.
        EventLogger2.getInstance().logEvent(url, body, response);

        return serverError;
    }

    public void setPrefixEnabled(boolean prefixEnabled) {
        this.prefixEnabled = prefixEnabled;
    }

    public boolean isPrefixEnabled() {
        return prefixEnabled;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            DebugLog2.info(response.toString());
            if (DebugFlags.isDebugEnabled()) {
                String requestInfo = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = "\n" + requestInfo;
            }

            // getJSONObject throws if the header is missing or is not an object, and the catch
            // turns that into a ParseError, so such a reply never reaches the success callback.
            JSONObject header = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

            int status = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int subCode = header.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs status exactly 1 and sub code 0, where a missing sub code counts as 0;
            // status 1 with sub code 2, or a missing status (read as 0), becomes a
            // CommonServerError instead.
            if (status == 1 && subCode == 0) {
                super.onResponse(response);
            } else {
                CommonServerError error = buildServerError(url, body, response, header, status);
                // Calls super.deliverError directly, so this class's override and its debug report
                // are skipped for server errors.
                super.deliverError(error);
            }
            if (DebugFlags.isDebugEnabled()) {
                // Debug-only: logs a value read from the response, together with the prefix flag,
                // when it is above 500.
                int length = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (length > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + length + "   " + isPrefixEnabled());
                }
            }
            // Runs after both the success and the error branch, but not when the header parse
            // throws.
            EventLogger2.getInstance().logCountedEvent(url, body, response);
        } catch (JSONException e) {
            e.printStackTrace();
            ParseError error = new ParseError(e);
            // Also bypasses this class's deliverError override.
            super.deliverError(error);
        }
    }

    @Override
    public String getUrl() {
        // Both branches put a decoded string in front of getBaseUrl(); the flag only chooses which
        // one.
        if (prefixEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Base delivery happens first; the debug report with URL, body and error text follows.
        super.deliverError(error);
        if (DebugFlags.isDebugEnabled()) {
            String info = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, body, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = "\n" + info;
            EventLogger2.getInstance().reportInfo(url, info);
        }
    }

    @Override
    public ResponseCallbacks<JSONObject> parseNetworkResponse(NetworkPayload response) {
        try {
            // Any failure while decoding the bytes or parsing them, including a top-level value
            // that is not an object, ends up as a ParseError result rather than an exception.
            String jsonString = FileUtils2.decompressGzipToString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            // The parsed headers go into the success result together with the object.
            return ResponseCallbacks.success(jsonObject, HeaderParser.parseHeaders(response));
        } catch (Exception e) {
            return ResponseCallbacks.error(new ParseError(e));
        }
    }
}
