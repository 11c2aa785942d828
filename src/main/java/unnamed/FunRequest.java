/*
 * Sends requests through BaseRequester. getFunName returns a decoded name. postRequest builds a
 * URL from two decoded parts with getUrl, then sends the caller's JSON params as the request body
 * with the given callbacks and one retry. sendEvent takes its event arguments but sends nothing.
 * Each method times itself and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 接口请求
 */
public class FunRequest extends BaseRequester {

    private final String funName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FunRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // A fresh string is decoded on every call.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        //耗时检查
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049161L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * 示例：请求
     *
     * @param params          请求参数
     * @param successCallback 成功回调
     * @param errorCallback   失败回调
     */
    public void postRequest(@NonNull JSONObject params,
                            ResponseCallbacks.SuccessCallback<JSONObject> successCallback,
                            ResponseCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Both parts of the URL are decoded on each call, and getUrl joins them into the address
        // that setUrl uses below.
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));

        // The chain fills in the URL, body and both callbacks and allows one retry; build() then
        // makes the request and execute() starts it. The callbacks run later, from the requester.
        requestBuilder()
            .setUrl(url)
            //设置post请求参数
            .setBody(params)
            //成功回调
            .setSuccessCallback(successCallback)
            //失败回调
            .setErrorCallback(errorCallback)
            //重试次数
            .setMaxRetries(1)
            .build()
            .execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049161L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 空实现，不发送请求
     */
    public void sendEvent(int event, String posId, String qid, String reqId,
                          String reqParams, ResponseCallbacks.SuccessCallback<JSONObject> successCallback,
                          ResponseCallbacks.ErrorCallback errorCallback) {
        // Only the timing check runs: no request is built and neither callback is ever invoked.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049161L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
