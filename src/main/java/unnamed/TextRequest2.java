/*
 * JsonRequest sends requestBody as the request body. The protected parse wraps the response in
 * NetworkPayload and calls the abstract overload, so a subclass writes only that overload and
 * returns a ResponseCallbacks, which toResponse converts for Volley.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

/** A request that sends a text body and parses its response through {@link #parseNetworkResponse(NetworkPayload)}. */
public abstract class TextRequest2<T> extends JsonRequest<T> {

    public TextRequest2(int method, String url, String requestBody, ResponseCallbacks.SuccessCallback<T> listener,
                        ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        return parseNetworkResponse(new NetworkPayload(response)).toResponse();
    }

    public abstract ResponseCallbacks<T> parseNetworkResponse(NetworkPayload response);
}
