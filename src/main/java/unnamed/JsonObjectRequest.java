/*
 * A JSON request that gzip-compresses the body produced by its parent and adds one header to the
 * parent's headers. Both constructors pass their arguments through unchanged; the second also
 * forwards a secret index.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonObjectRequest extends JsonServerRequest {


    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             String encryptKey,
                             ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, encryptKey, listener, errorListener);
    }

    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
                             String encryptKey,
                             ResponseCallbacks.SuccessCallback<JSONObject> listener,
                             ResponseCallbacks.ErrorListener errorListener, int secretIndex) {
        super(method, url, jsonRequest, encryptKey, listener, errorListener, secretIndex);
    }


    /**
     * The parent body is compressed on every call, so the bytes sent are the gzip form rather than
     * the parent's output, and repeated calls repeat the work.
     */
    @Override
    public byte[] getBody() {
        long cost = System.currentTimeMillis();

        byte[] result = FileUtils3.gzipCompress(super.getBody());

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241049642L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long cost = System.currentTimeMillis();

        // The header is put into the map returned by the parent, so that map must be mutable; put
        // on an unmodifiable map throws. An existing entry with the same key is overwritten.
        Map<String, String> result = super.getHeaders();
        result.put(StringFog.decrypt(new byte[]{}, new byte[]{}),
                StringFog.decrypt(new byte[]{}, new byte[]{}));

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241049642L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
