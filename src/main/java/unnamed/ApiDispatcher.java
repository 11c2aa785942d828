/*
 * Forwards the URL and JSON params to ServerApiClient.postJson with its first flag false, passing
 * the ErrorListener's onError on as a method reference.
 */
package unnamed;

import org.json.JSONObject;

/** Posts the drama requests of the marked calls as plain JSON (the others go encoded through ServerApiClient). */
public class ApiDispatcher {
    public static void dispatch(String url, JSONObject params, ResponseCallbacks.SuccessCallback<JSONObject> onSuccess,
                                ResponseCallbacks.ErrorListener onError) {
        ServerApiClient.postJson(false, url, params, onSuccess, onError::onError);
    }
}
