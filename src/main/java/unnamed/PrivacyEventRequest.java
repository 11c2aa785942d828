/*
 * Posts event, configuration and aggregate data payloads to a host from getHostCommerceNew. Each
 * request uses method 1 with a 15 second timeout and one retry. postEvent wraps the event name
 * and, when params are given, an encrypted copy of them plus a flag. postConfig and postData wrap
 * the given object under fixed keys. Success and error results go to the caller's listeners
 * unchanged, and each method also writes its payload to a chunked debug log.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyEventRequest extends BaseRequester {
    public PrivacyEventRequest(Context context) {
        super(context);
    }

    /**
     * First argument of every debugChunked call in this class, shared by all three post methods.
     */
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public String getFunName() {
        long serviceLoad = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - serviceLoad;
        if (elapsed > 1708241049464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 事件上报
     * @param event 事件名称
     * @param params 参数
     * @param listener 监听
     * @param errorListener 错误监听
     * **/
    public void postEvent(String event, JSONObject params, ResponseCallbacks.SuccessCallback<JSONObject> listener,
                          ResponseCallbacks.ErrorListener errorListener) {
        long perfWiden = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // Built before the consent check below, so the request is sent whether or not consent was
        // given; only the debug log depends on consent.
        JSONObject rawParams = new JSONObject();
        try {
            rawParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), event);
            // With null params, only the event name is sent. Otherwise the encrypted text of
            // params.toString() and a true flag go under their own keys.
            if (params != null) { // 有普通参数就走加密
                String adsMarket = StringCodec.encrypt(params.toString());
                rawParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adsMarket);
                rawParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If encryption or a put fails, params are added as a plain JSONObject under a
            // separate key. Keys that were added before the failure stay in rawParams.
            try {
                rawParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), params);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // This log holds the unencrypted params and is written only when AppBootstrap reports
        // agreement.
        if (AppBootstrap.isAgreed() && params != null) {
            try {
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), event);
                result.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), params);
                AppLog.debugChunked(CACHE_KEY, JsonFormatter.formatJson(result.toString()));
            } catch (Exception ignore) {}
        }

        // Volley policy with a 15000 ms initial timeout, 1 retry and a backoff multiplier of 1.0.
        // The retry therefore waits 15000 + 15000 × 1.0 = 30000 ms.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0f);
        // listener and errorListener are passed through exactly as given, including null.
        requestBuilder()
                .setUrl(host)
                .setParams(rawParams)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1).build().execute();

        long elapsed = System.currentTimeMillis() - perfWiden;
        if (elapsed > 1708241049464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 传输配置数据 **/
    public void postConfig(JSONObject config, ResponseCallbacks.SuccessCallback<JSONObject> listener,
                           ResponseCallbacks.ErrorListener errorListener) {
        long viewGuard = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject rawParams = new JSONObject();
        try {
            // Unlike postEvent, config is not encrypted; it is sent as-is next to a true flag.
            rawParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            rawParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged with no consent check, unlike postEvent.
        AppLog.debugChunked(CACHE_KEY, JsonFormatter.formatJson(rawParams.toString()));

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(host)
                .setParams(rawParams)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1).build().execute();

        long elapsed = System.currentTimeMillis() - viewGuard;
        if (elapsed > 1708241049464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 传输聚合数据
     * @param opList 参数
     * @param listener 监听
     * @param errorListener 错误监听
     * **/
    public void postData(JSONObject opList, ResponseCallbacks.SuccessCallback<JSONObject> listener,
                         ResponseCallbacks.ErrorListener errorListener) {
        long dimenPool = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        JSONObject rawParam = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null opList
            // sends an empty object.
            rawParam.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), opList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logged with no consent check, like postConfig.
        AppLog.debugChunked(CACHE_KEY, JsonFormatter.formatJson(rawParam.toString()));

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(host)
                .setParams(rawParam)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1).build().execute();

        long elapsed = System.currentTimeMillis() - dimenPool;
        if (elapsed > 1708241049464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
