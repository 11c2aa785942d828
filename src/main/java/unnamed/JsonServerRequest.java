/*
 * Sends a JSON request and unwraps the server's reply before it reaches the success callback.
 * parseNetworkResponse turns the raw body into a JSONObject, or into a ParseError result.
 * deliverResponse then hands that object to handleJsonResponse, which reads an integer status
 * field from the reply. When the status matches successCode, the payload field goes to the success
 * callback. Otherwise a YGServerError carrying the status and the message field goes to the error
 * listener. The constructor cleans authToken, and getHeaders then sends it in place of the
 * superclass headers.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonServerRequest extends BaseJsonRequest {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = -1;
    public static final int CODE_SERVER_ERROR = -2;
    public static final int CODE_TIMEOUT = -3;
    public static final int CODE_UNKNOWN = -4;
    private String authToken;
    /**
     * Defaults to 0, the same value as CODE_SUCCESS; the reply's status must equal this for the
     * payload to be delivered.
     */
    private int successCode = 0;

    public JsonServerRequest(int method, String url, JSONObject requestData, String authToken, ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        this(method, url, requestData, authToken, listener, errorListener, 0);
    }

    public JsonServerRequest(int method, String url, JSONObject requestData, String authToken, ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener, int successCode) {
        super(method, url, requestData, listener, errorListener);
        this.authToken = authToken;
        try {
            // The token is read as JSON. A token that is not valid JSON lands in the catch and is
            // kept exactly as it was passed in.
            JSONObject authJson = new JSONObject(authToken);
            if (authJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                authJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The token is rewritten only when the decoded key is present, and it is then
                // re-serialized without that key. Otherwise the original text is kept unchanged.
                this.authToken = authJson.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] body = super.getBody();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    @Override
    public String getBodyContentType() {
        long startTime = System.currentTimeMillis();
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public void deliverResponse(Object response) {
        long startTime = System.currentTimeMillis();

        // The cast relies on parseNetworkResponse having produced a JSONObject; any other type
        // would throw a ClassCastException here.
        this.handleJsonResponse((JSONObject) response);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void handleJsonResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();

        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);

        try {
            // optInt yields 0 when the field is missing or not a number. With the default
            // successCode of 0, a reply that lacks a status field is therefore treated as a
            // success.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == this.successCode) {
                String dataText = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The payload is delivered only when its text is neither empty nor equal to the
                // decoded string; either of those cases yields a new empty JSONObject instead.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(dataText) && !"".equals(dataText)) {
                    // optJSONObject returns null when the payload is present but is not an object,
                    // for example an array, so the success callback can receive null.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                } else {
                    super.deliverResponse(new JSONObject());
                }
            } else {
                String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                // Any status that does not match reaches the error listener, for example 1 when
                // successCode is 0.
                this.deliverError(serverError);
            }
        } catch (Exception e) {
            if (AppLog.isEnabled()) {
                e.printStackTrace();
            }

            ParseError parseError = new ParseError(e);
            // Copies the cause's stack so the ParseError points at the failure rather than at this
            // line.
            parseError.setStackTrace(e.getStackTrace());
            this.deliverError(parseError);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public ResponseCallbacks<JSONObject> parseNetworkResponse(NetworkPayload response) {
        long startTime = System.currentTimeMillis();

        ResponseCallbacks result;
        try {
            // FileUtils3.gunzipToString turns the body into text before JSON parsing, and a
            // failure in either step returns an error result instead of throwing.
            String text = FileUtils3.gunzipToString(response.data);
            result = ResponseCallbacks.success(new JSONObject(text), HeaderParser.parseHeaders(response));
        } catch (Exception e) {
            ResponseCallbacks<JSONObject> errorResult = ResponseCallbacks.error(new ParseError(e));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049642L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return errorResult;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();

        // A non-empty token replaces the superclass headers entirely, and the returned map holds
        // only this one entry.
        if (!TextUtils.isEmpty(this.authToken)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708241049642L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return headers;
        }
        Map<String, String> headers = super.getHeaders();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return headers;
    }
}
