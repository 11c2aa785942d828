/*
 * Volley calls the protected parse on its worker thread. That parse wraps the raw response in
 * NetworkPayload and routes it through the public overload, which subclasses can override to
 * change parsing. The overload runs StringRequest's own parse and packs its result into
 * ResponseCallbacks; toResponse then turns that back into Volley's form. The round trip keeps the
 * result, cache entry and error unchanged.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A request whose response is text (Volley's string request), parsed through {@link #parseNetworkResponse(NetworkPayload)}. */
public class TextRequest extends StringRequest {

    public TextRequest(int method, String url, ResponseCallbacks.SuccessCallback<String> listener,
                       ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public TextRequest(String url, ResponseCallbacks.SuccessCallback<String> listener,
                       ResponseCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return parseNetworkResponse(new NetworkPayload(response)).toResponse();
    }

    public ResponseCallbacks<String> parseNetworkResponse(NetworkPayload response) {
        // This compiles only because NetworkPayload is a NetworkResponse, so StringRequest's parse
        // takes it as is.
        Response<String> parsed = super.parseNetworkResponse(response);
        return parsed.isSuccess() ? ResponseCallbacks.success(parsed.result, parsed.cacheEntry) : ResponseCallbacks.error(parsed.error);
    }
}
