/*
 * Builds and sends four kinds of JSON request through the inherited requestBuilder chain, each to
 * its own decoded path. Every request URL comes from getNewUrl, which combines the alternate
 * device id, the getFunName value and the path. queryData and getList send no body, postBatch
 * sends a JSON array built from a map, and register sends a four-field JSON object. Each request
 * hands success and failure straight to the caller's callbacks and sets a retry count of one.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestClient extends BaseRequester {
    /**
     * Decoded once when the class loads. Each path is used by exactly one method as the logName
     * argument to getNewUrl: register, queryData, getList and postBatch.
     */
    private static final String registerPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String listPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String batchPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public ApiRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Returns a fixed decoded name. getNewUrl uses it as the middle part of every URL this
        // class builds.
        long method_start = System.currentTimeMillis();
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        long method_end = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix only when the call took longer
        // than the fixed threshold. The same timing block repeats at the end of the other methods
        // in these files.
        if (method_end - method_start > 1708241049472L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    @Override
    public String getNewUrl(String logName) {
        long method_start = System.currentTimeMillis();
        // The device id is read on every call, so each request URL reflects the device id at the
        // moment the request is built.
        String result = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getDeviceIdAlt(), getFunName(), logName);
        long method_end = System.currentTimeMillis();
        if (method_end - method_start > 1708241049472L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    public void queryData(ResponseCallbacks.SuccessCallback<JSONObject> listener,
                          ResponseCallbacks.ErrorListener errorListener) {
        long method_start = System.currentTimeMillis();
        // Sends no body. The chain must end with build() and then execute(), or nothing is sent.
        requestBuilder()
                .url(getNewUrl(queryPath))
                .body(null)
                .onSuccess(listener)
                .onError(errorListener) // Used as error listener
                .setRetryCount(1)
                .build()
                .execute();
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049472L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public void postBatch(Map<String, String> configs, ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long method_start = System.currentTimeMillis();
        // Each map entry becomes one object holding its key and value under two decoded field
        // names. An empty map still posts an empty array.
        JSONArray devicelist = new JSONArray();
        for (Map.Entry<String, String> entry :
                configs.entrySet()) {
            JSONObject item = new JSONObject();
            try {
                item.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        entry.getKey());
                item.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        entry.getValue());
            } catch (JSONException e) {
                // A failed put is only printed. The item is still appended below, possibly missing
                // a field.
                e.printStackTrace();
            }
            devicelist.put(item);
        }
        // Uses arrayBody rather than body, because the payload here is a JSON array and not an
        // object.
        requestBuilder()
                .url(getNewUrl(batchPath))
                .arrayBody(devicelist)
                .onSuccess(listener)
                .onError(errorListener) // Used as error listener
                .setRetryCount(1)
                .build()
                .execute();
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049472L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public void getList(ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long method_start = System.currentTimeMillis();
        // Same shape as queryData: no body, caller's callbacks, one retry, differing only in the
        // path.
        requestBuilder()
                .url(getNewUrl(listPath))
                .body(null)
                .onSuccess(listener)
                .onError(errorListener) // Used as error listener
                .setRetryCount(1)
                .build()
                .execute();
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049472L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public void register(String configs, String plcmname, String errcode, String pageid, ResponseCallbacks.SuccessCallback<JSONObject> listener, ResponseCallbacks.ErrorListener errorListener) {
        long method_start = System.currentTimeMillis();
        // org.json's put removes the name when the value is null. A null plcmname, for example,
        // leaves that field out instead of sending it as null.
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    configs);
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    plcmname);
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    errcode);
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    pageid);
        } catch (Exception e) {
            // Any failure while filling the body is printed. The request still goes out with
            // whatever fields were added before the failure.
            e.printStackTrace();
        }
        requestBuilder()
                .url(getNewUrl(registerPath))
                .body(body)
                .onSuccess(listener)
                .onError(errorListener)
                .setRetryCount(1)
                .build()
                .execute();
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049472L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

}
