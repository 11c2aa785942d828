/*
 * Fluent builder that collects request options into an ApiRequestSender.Builder and a separate
 * parameter map, then passes itself to DataRequest in build. Each setter forwards one value to
 * requester and returns this, so calls chain in any order before build. Several method names
 * differ from what they set: withCallback sets the retry policy, setLimit the method, withTag the
 * url, withListener the error listener and setType the mode. Every method times its body and
 * prints only when the elapsed time exceeds a constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于构建网络请求的工具类
 */
public final class RequestBuilder2 {
    /**
     * Receives every option except the string parameters; it is created once in the constructor
     * and never replaced.
     */
    public final ApiRequestSender.Builder requester;
    /**
     * Stays null until the first addParam, so a builder that never adds a parameter reaches build
     * with a null map.
     */
    public Map<String, String> params;

    /**
     * 私有构造函数，初始化网络请求构建器
     *
     * @param context 应用上下文
     */
    private RequestBuilder2(Context context) {
        // The constructor is private, so instances come only from newInstance.
        this.requester = ApiRequestSender.newBuilder(context);
    }

    /**
     * 创建新的网络请求构建器实例
     *
     * @param context 应用上下文
     * @return 返回新的网络请求构建器实例
     */
    public static RequestBuilder2 newInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        RequestBuilder2 builder = new RequestBuilder2(context);
        // 耗时检查，阈值极大，实际不会输出
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 设置请求的重试策略
     *
     * @param retryPolicy 请求的重试策略
     * @return 返回请求构建器实例
     */
    public RequestBuilder2 withCallback(DefaultRetryPolicy retryPolicy) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the retry policy changes here, despite the method name.
        this.requester.setRetryPolicy(retryPolicy);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求方法
     *
     * @param setMethod 请求方法
     * @return 返回请求构建器实例
     */
    public RequestBuilder2 setLimit(int setMethod) {
        long currentTimeMillis = System.currentTimeMillis();
        // The int goes to setMethod as the request method; nothing limits a count.
        this.requester.setMethod(setMethod);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 添加请求参数
     *
     * @param key   参数键
     * @param value 参数值
     * @return 返回请求构建器实例
     */
    public RequestBuilder2 addParam(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // The map is created lazily, on the first call only.
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        // HashMap.put replaces duplicates: addParam("a","1") then addParam("a","2") leaves a=2.
        // Null keys and values are accepted.
        this.params.put(key, value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置JSON响应回调函数
     *
     * @param successCallback 请求成功的回调函数
     * @return 返回请求构建器实例
     */
    public RequestBuilder2 setJsonCallback(ResponseCallbacks.SuccessCallback<JSONObject> successCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the success listener is set here; failures go to the listener given to
        // withListener.
        this.requester.setListener(successCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置JSON数组作为请求参数
     *
     * @param jsonArray JSON数组参数
     * @return 返回请求构建器实例
     */
    public RequestBuilder2 withJsonArray(JSONArray jsonArray) {
        long currentTimeMillis = System.currentTimeMillis();
        // withJsonArray and withJson each forward to their own setter on requester, and calling
        // one does not clear the other.
        this.requester.setJsonArray(jsonArray);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 构建网络请求实例
     *
     * @param <T> 泛型类型，表示请求数据的类型
     * @return 返回构建好的网络请求实例
     */
    public <T> DataRequest<T> build() {
        long currentTimeMillis = System.currentTimeMillis();
        // The builder itself goes to DataRequest, and the caller picks T at the call site, for
        // example DataRequest<JSONObject> r = builder.build().
        DataRequest<T> request = new DataRequest<>(this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 设置JSON对象作为请求参数
     *
     * @param jsonationObject JSON对象参数
     * @return 返回请求构建器实例
     */
    public RequestBuilder2 withJson(JSONObject jsonationObject) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requester.setJsonParams(jsonationObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求的URL
     *
     * @param url 请求的URL
     * @return 返回请求构建器实例
     */
    /** Another name the callers use for #withTag(String): the request's url. */
    public RequestBuilder2 url(String url) {
        // Both names reach the same setter, so url(u) and withTag(u) have the same effect.
        return withTag(url);
    }

    public RequestBuilder2 withTag(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        // The argument is stored as the request url, not as a tag.
        this.requester.setUrl(url);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求的错误监听器
     *
     * @param errorListener 错误监听器
     * @return 返回请求构建器实例
     */
    public RequestBuilder2 withListener(ResponseCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the only setter for the failure callback.
        this.requester.setErrorListener(errorListener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置请求的类型
     *
     * @param type 请求的类型
     * @return 返回请求构建器实例
     */
    public RequestBuilder2 setType(int type) {
        long currentTimeMillis = System.currentTimeMillis();
        // The int is forwarded unchanged to setMode.
        this.requester.setMode(type);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708241054471L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
