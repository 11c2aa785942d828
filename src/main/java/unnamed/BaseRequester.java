/*
 * Base for requesters that send Volley requests through a queue obtained from RequestQueues for
 * the application context. Subclasses supply getFunName; the URL builders join it with a host
 * taken from DeviceInfoUtils and a caller path through DeviceInfoUtils.concatWithTimestamp. get
 * and post pass this requester, the HTTP method and the callbacks to ApiHelper.sendRequest, and
 * requestBuilder binds an ApiRequestSender.Builder to the same context and queue. destroy cancels
 * the queue's requests and nulls both fields, so it must be the last call: a later requestBuilder
 * call passes null context and queue.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseRequester {

    /**
     * Set once in the constructor and cleared by destroy; null after destroy.
     */
    public RequestQueue mRequestQueue;
    public Context mContext;

    public BaseRequester(Context context) {
        // Keeping the application context rather than the caller's context means the requester
        // does not hold on to a shorter-lived context such as an Activity.
        mContext = context.getApplicationContext();
        // The queue is looked up with the application context, so every requester built from the
        // same app gets whatever queue RequestQueues returns for that context.
        mRequestQueue = RequestQueues.getQueue(mContext);
    }

    public void destroy() {
        long startTime = System.currentTimeMillis();

        // The null check makes a second destroy call a no-op for the queue; mContext is still
        // cleared each time.
        if (mRequestQueue != null) {
            // 取消队列中的全部请求
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long startTime = System.currentTimeMillis();

                    // Returning true for every request means cancelAll cancels all requests in
                    // this queue, including any added through other holders of the same queue, not
                    // just those this requester sent.
                    boolean returnSentinel = true;

                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1708241049635L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return returnSentinel;
                }
            });
            // Dropping the reference here means later requests from this requester cannot reach
            // the cancelled queue.
            mRequestQueue = null;
        }
        mContext = null;

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost() {
        long startTime = System.currentTimeMillis();

        // getHost is public and not final, so a subclass that overrides it changes the host for
        // both getUrl overloads, but not for getNewUrl, getHostXmsensors or getHostCommerceNew,
        // which read DeviceInfoUtils directly.
        String host = DeviceInfoUtils.getAppIdByType();

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return host;
    }

    public String getHostXmsensors(String path) {

        long startTime = System.currentTimeMillis();
        long executionTime;

        String host = DeviceInfoUtils.getUserAgentByType();

        // Arguments go host, function name, path, the same order used by getNewUrl,
        // getHostCommerceNew and getUrl; only the host source differs between these builders.
        String hostXmSensors = DeviceInfoUtils.concatWithTimestamp(host, getFunName(), path);

        executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return hostXmSensors;
    }

    public String getHostCommerceNew(String path) {

        long startTime = System.currentTimeMillis();
        long executionTime;

        String host = DeviceInfoUtils.getDeviceIdAlt();

        String hostCommerceNew = DeviceInfoUtils.concatWithTimestamp(host, getFunName(), path);

        executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return hostCommerceNew;
    }

    /**
     * Supplies the function-name segment for every URL builder here except getUrl(funName, path),
     * where the caller passes it explicitly.
     */
    public abstract String getFunName();

    public String getNewUrl(String path) {

        long startTime = System.currentTimeMillis();
        long executionTime;

        String host = DeviceInfoUtils.getSecureIdByType();

        String newUrl = DeviceInfoUtils.concatWithTimestamp(host, getFunName(), path);

        executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return newUrl;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();

        // Returns the runtime subclass's simple name, so a subclass named UserRequester yields
        // "UserRequester"; an anonymous subclass yields an empty string.
        String simpleName = getClass().getSimpleName();

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return simpleName;
    }

    public String getUrl(String path) {

        long startTime = System.currentTimeMillis();
        long executionTime;

        // Delegates to the two-argument overload, so overriding either getHost or getUrl(String,
        // String) also changes this result.
        String urlPath = getUrl(getFunName(), path);

        executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return urlPath;
    }

    public String getUrl(String funName, String path) {

        long startTime = System.currentTimeMillis();
        long executionTime;

        String host = getHost();

        String urlPath = DeviceInfoUtils.concatWithTimestamp(host, funName, path);

        executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return urlPath;
    }

    public ApiRequestSender.Builder requestBuilder() {

        long startTime = System.currentTimeMillis();

        // Reads the current fields, so after destroy the builder is created with a null context
        // and a null queue.
        ApiRequestSender.Builder builder = ApiRequestSender.Builder.create(mContext, mRequestQueue);

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return builder;
    }

    /**
     * errorListener may be null and listener must not be, per the annotations; the only difference
     * from post is Request.Method.GET.
     */
    public <T extends BaseModel> void get(Object tag, String apiName, Class<T> modelClass,
                                          @Nullable Callback2<JSONObject> errorListener,
                                          @NonNull Callback2<ResultWrapper<T>> listener) {

        long startTime = System.currentTimeMillis();


        ApiHelper.sendRequest(this, tag, Request.Method.GET, apiName, modelClass, errorListener, listener);

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public <T extends BaseModel> void post(Object tag, String apiName, Class<T> modelClass,
                                           @Nullable Callback2<JSONObject> errorListener,
                                           @NonNull Callback2<ResultWrapper<T>> listener) {

        long startTime = System.currentTimeMillis();


        // Same call as get except for Request.Method.POST.
        ApiHelper.sendRequest(this, tag, Request.Method.POST, apiName, modelClass, errorListener, listener);

        long executionTime = System.currentTimeMillis() - startTime;

        if (executionTime > 1708241049635L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
