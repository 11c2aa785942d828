/*
 * Sends the global config request, either as a protobuf message or as a JSON body, and hands the
 * reply to caller-supplied callbacks. One shared instance wraps the context given to
 * BaseRequester. Before each request, getNewUrl builds the final URL from a path, a token and the
 * getFunName value through UrlBuilder. Both fetch methods build a request object, send it and
 * return without waiting, so results come back through the listeners. The two load methods pass
 * the work to PositionConfigLoader.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequester extends BaseRequester {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed object.
     */
    private static volatile ConfigRequester instance;

    public ConfigRequester(Context context) {
        super(context);
    }

    /**
     * Only the first caller's context is kept; later calls ignore their argument and return the
     * existing instance.
     */
    public static ConfigRequester getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigRequester.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ConfigRequester(context);
                }
            }
        }
        return instance;
    }

    /** The high-eCPM position config, requested by the position config loader. */
    public void loadHighEcpmConfig(BidCallback<HighEcpmPositionConfigBean> listener) {
        PositionConfigLoader.getInstance(mContext).loadHighEcpmConfig(listener);
    }

    /** The preload config, requested by the position config loader. */
    public void loadPreLoadConfig(BidCallback<PreLoadBean> listener) {
        PositionConfigLoader.getInstance(mContext).loadPreLoadConfig(listener);
    }

    @Override
    public String getFunName() {
        // Elapsed milliseconds are printed only when they exceed the fixed threshold; the decoded
        // string is returned either way.
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049187L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getNewUrl(String url) {
        long startTime = System.currentTimeMillis();
        // Passes the token, the getFunName result and the caller's path to
        // UrlBuilder.concatWithTimestamp, in that order.
        String result = UrlBuilder.concatWithTimestamp(UrlBuilder.getTokenByType(), getFunName(), url);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049187L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void fetchGlobalConfig(ResponseCallbacks.SuccessCallback<AdConfig> onSuccess, ResponseCallbacks.ErrorCallback onError) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The operation counter is narrowed with an int cast, so a value outside int range does
        // not reach the server intact; the second field comes from checkInitialized.
        GlobalConfigBeanPb.Req.Builder reqBuilder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AdStatsStore.getInstance().getCounter())
                .setSupportGroupPackages(ConfigManager2.getAppSettings().checkInitialized());

        // The Resp default instance tells the request which message type to parse. Method 1
        // matches Volley's POST. DefaultRetryPolicy(10000, 1, 1.0F) allows one retry: the first
        // try waits 10000 ms, and the retry waits 10000 + 10000 × 1.0 = 20000 ms.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(ConfigManager2.getApplication(),
                GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setBody(reqBuilder.build())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(response -> {
                    long callbackStart = System.currentTimeMillis();
                    // A null onSuccess skips the conversion entirely; otherwise ConfigConverter
                    // turns the protobuf Resp into an AdConfig first.
                    if (onSuccess != null) {
                        onSuccess.onSuccess(ConfigConverter.convert(response));
                    }
                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1708241049187L) {
                        System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(onError)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F))
                .build();
        // Returns once the request is dispatched, so the timing below covers only building and
        // sending, not the server reply.
        request.send();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049187L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfigJson(ResponseCallbacks.SuccessCallback<JSONObject> onSuccess, ResponseCallbacks.ErrorCallback onError) {
        long startTime = System.currentTimeMillis();
        String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // body is assigned before the puts, so if a put throws, the keys added so far are still
        // sent.
        JSONObject body = null;
        try {
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigManager2.getAppSettings().checkInitialized());
            // Unlike the protobuf path, the counter goes into the JSON as returned, without an int
            // cast.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdStatsStore.getInstance().getCounter());
        } catch (JSONException ignored) {}

        // onSuccess is passed straight through with no null check, unlike the protobuf path.
        JsonObjectApiRequest request = JsonObjectApiRequest.newBuilder(ConfigManager2.getApplication())
                .setUrl(url)
                .setBody(body)
                .setSuccessListener(onSuccess)
                .setErrorListener(onError)
                .setMethod(1)
                .setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F))
                .build();
        request.send();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049187L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
