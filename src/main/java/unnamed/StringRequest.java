/*
 * Turns the raw response bytes into a String and wraps it, together with cache data parsed from
 * the response headers, as a success result. Both constructors only forward to TextRequest.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class StringRequest extends TextRequest {

    public StringRequest(int method, String url, ResponseCallbacks.SuccessCallback<String> successListener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    public StringRequest(String url, ResponseCallbacks.SuccessCallback<String> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }


    @Override
    public ResponseCallbacks<String> parseNetworkResponse(NetworkPayload response) {
        long jStartTime = System.currentTimeMillis();
        String parsed;
        try {
            // The charset name comes from a decoded string; if the platform does not support it,
            // the bytes are decoded with the platform default charset instead.
            String encodeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            parsed = new String(response.data, encodeStr);
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        ResponseCallbacks<String> success_data = ResponseCallbacks.success(
                parsed,
                HeaderParser.parseCacheHeaders(response));

        long l = System.currentTimeMillis() - jStartTime;
        if (l > 1708241049642L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success_data;
    }
}
