/*
 * Builds commerce requests on top of BaseRequester. Each request method resolves a URL through
 * getHostCommerceNew, hands both callbacks and a code value to the request builder, and fires the
 * request. The two request methods differ only in the code they pass, 1 or 0. Each method also
 * times its own work and prints a line only when the elapsed milliseconds exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * @ClassName CommerceRequest
 * @Description 支付相关请求
 */
public class CommerceRequest extends BaseRequester {
    private final  String hostKey = StringDecoder.decode(new byte[]{},new byte[]{});

    public CommerceRequest(Context context) {
        super(context);
    }

    /**
     * Overrides the BaseRequester hook with a decoded constant string; the timing around the
     * decode only affects console output, never the returned value.
     */
    @Override
    public String getFunName() {
        long currentTime = System.currentTimeMillis();
        String userToken = StringDecoder.decode(new byte[]{}, new byte[]{});
        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1708241049180L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return userToken;
    }

      /**
     * 请求使用 code 1，数据加密
     */

    public void requestSecure(ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener){
        long currentTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},new byte[]{}));
        // build() must come before request(), and useTime therefore covers URL resolution,
        // building and issuing the request.
        requestBuilder().url(url)
                .successListener(listener)
                .errorListener(errorListener)
                .code(1)
                .build()
                .request();

        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1708241049180L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * 请求使用 code 0，返回明文数据
     */
    public void requestPlain(ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long currentTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},new byte[]{}));
        requestBuilder().url(url)
                .successListener(listener)
                .errorListener(errorListener)
                .code(0)
                .build()
                .request();

        long useTime = System.currentTimeMillis() - currentTime;
        if (useTime > 1708241049180L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
