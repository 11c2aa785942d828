/*
 * Process-wide entry point for fetching the ad configuration through one shared ConfigRequester.
 * getInstance builds the single instance lazily with double-checked locking. requestData forwards
 * the requester's global-config result unchanged. requestParsedData takes a JSON object and has
 * fastjson map it onto AdConfig. In both, failures reach the caller only as the error's message
 * string, and each step is timed, with the elapsed milliseconds printed when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

/**
 * 网络请求客户端管理器
 */
public class NetworkClient {
    private static final String TAG = "";
    /**
     * Must be volatile for double-checked locking to work: under the Java memory model, another
     * thread could otherwise see a non-null reference to a partly constructed object.
     */
    private static volatile NetworkClient instance;

    private final ConfigRequester repository;

    private NetworkClient(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold on to an
        // Activity passed in by a caller.
        Context appContext = context.getApplicationContext();
        repository = new ConfigRequester(appContext);
    }

    // 单例（双重检查锁定）
    public static NetworkClient getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        NetworkClient result;
        // The unlocked check avoids taking the lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            try {
                synchronized (NetworkClient.class) {
                    if (instance == null) {
                        instance = new NetworkClient(context);
                    }
                }
            } catch (Throwable e) {
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1708241049186L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The throwable is rethrown unchanged after timing. Because instance was never
                // assigned, the next call tries to construct it again.
                throw e;
            }
        }
        result = instance;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708241049186L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 数据请求入口方法
     */
    public void requestData(BidCallback<AdConfig> callback) {
        long startTime = System.currentTimeMillis();

        // Success is passed on by method reference, so the callback receives the requester's
        // result with no conversion.
        repository.fetchGlobalConfig(
                callback::onSuccess,
                error -> {
                    long innerStartTime = System.currentTimeMillis();
                    callback.onError(error.getMessage());
                    long innerTimeCost = System.currentTimeMillis() - innerStartTime;
                    if (innerTimeCost > 1708241049186L) {
                        System.out.println(innerTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );

        // Measures only the time until fetchGlobalConfig returns; work done later inside a
        // callback is timed by that lambda's own block.
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708241049186L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestParsedData(BidCallback<AdConfig> callback) {
        long startTime = System.currentTimeMillis();

        repository.fetchConfigJson(
                jsonObject -> {
                    long innerStartTime = System.currentTimeMillis();
                    // Turns the JSON object back into text and lets fastjson map it onto AdConfig.
                    // An exception thrown by parsing or by onSuccess escapes this lambda rather
                    // than reaching onError.
                    callback.onSuccess(JSON.parseObject(jsonObject.toString(), AdConfig.class));
                    long innerTimeCost = System.currentTimeMillis() - innerStartTime;
                    if (innerTimeCost > 1708241049186L) {
                        System.out.println(innerTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long innerStartTime = System.currentTimeMillis();
                    // Only the message is passed on, so the caller loses the error's type and
                    // stack trace.
                    callback.onError(error.getMessage());
                    long innerTimeCost = System.currentTimeMillis() - innerStartTime;
                    if (innerTimeCost > 1708241049186L) {
                        System.out.println(innerTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1708241049186L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
