/*
 * Sends JSON requests and event reports for an Android context, building on BaseRequester.
 * postJson gets a host from getHostXmsensors, wraps the caller's JSON under one key in a new
 * object, and passes the URL, body, both callbacks and method code 1 to the builder from
 * requestBuilder before firing the request. reportEvent forwards a name and parameters to the
 * shared LifecycleTracker for the same context. Each of the three methods times itself and prints
 * only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient extends BaseRequester {
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long methodStartMillis = System.currentTimeMillis();
        String returnVar = StringDecoder.decode(new byte[]{}, new byte[]{});
        long methodTime = System.currentTimeMillis() - methodStartMillis;
        if (methodTime > 1708241049191L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVar;
    }

    public void postJson(JSONObject requestJson, ResponseCallbacks.SuccessCallback<JSONObject> successProcessor, ResponseCallbacks.ErrorListener errorProcessor) {
        long methodStartMillis = System.currentTimeMillis();
        String host = getHostXmsensors(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The caller's object is nested rather than sent as is, so the body has a single
            // top-level key whose value is requestJson.
            JSONObject billboard = new JSONObject();
            billboard.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestJson);
            // The request is built and sent only after the wrapper is complete, so if put throws,
            // no request goes out and neither callback is invoked by this method.
            requestBuilder()
                    .url(host)
                    .json(billboard)
                    .success(successProcessor)
                    .fail(errorProcessor)
                    .method(1)
                    .build()
                    .request();
        } catch (JSONException jsonException) {
            // A wrapping failure is logged under logTag and printed, but the caller gets no error
            // callback.
            AppLog.logThrowable(logTag, jsonException);
            jsonException.printStackTrace();
        }
        long methodTime = System.currentTimeMillis() - methodStartMillis;
        if (methodTime > 1708241049191L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String eventName, JSONObject eventParams) {
        long methodStartMillis = System.currentTimeMillis();
        // mContext comes from BaseRequester, and the tracker instance is looked up again on every
        // call rather than kept in a field.
        LifecycleTracker.getInstance(mContext).track(eventName, eventParams);
        long methodTime = System.currentTimeMillis() - methodStartMillis;
        if (methodTime > 1708241049191L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
