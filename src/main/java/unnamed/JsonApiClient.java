/*
 * Builds JSON request bodies for a set of service endpoints and sends each one as a
 * JsonObjectApiRequest. Each public method passes one decoded path constant to the inherited
 * getUrl and fills a JSONObject whose keys are decoded at call time. It then gives the URL, body,
 * callbacks, method code 1 and the inherited mContext to the request builder and executes the
 * request. The methods differ in path and in how they treat empty arguments: some omit the key,
 * some send a null body, and one always includes the value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends JSON requests to the endpoints of this service.
 */
public class JsonApiClient extends BaseRequester {


    /**
     * These are resolved once when the class loads, and each is used by exactly one request
     * method. Pair them by use rather than by name: optionalPostPath serves postExtended,
     * fullPostPath serves postOptionalParam, optionalGetPath serves postSingleParam, and
     * optionalPath serves postTyped.
     */
    private static final String fullPostPath = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String optionalPostPath = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String singleParamPath = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String paramPath = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String optionalPath = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String noParamPath = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String optionalGetPath = StringDecoder.decode(
            new byte[]{}, new byte[]{});


    public JsonApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // Decoded again on each call, unlike the path constants, which are decoded once.
        return StringDecoder.decode(
                new byte[]{}, new byte[]{});

    }

    @Override
    public String getHost() {
        // The host value comes from DeviceInfoUtils.getDeviceIdAlt() on each call rather than from
        // a constant.
        return DeviceInfoUtils.getDeviceIdAlt();
    }

    public void postExtended(String param0, String param1, int param2, int param3, String param4, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorListener) {
        // param0 and param4 are added only when non-empty (TextUtils.isEmpty treats null and ""
        // alike), while param1 to param3 are always present. For example, param0 "" with param4
        // "x" yields a body with four keys.
        String url = getUrl(optionalPostPath);
        JSONObject param = new JSONObject();
        // If put throws a JSONException, it is caught and the request is still sent with the keys
        // added before it.
        try {
            if (!TextUtils.isEmpty(param0)) {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param0);
            }
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param3);
            if (!TextUtils.isEmpty(param4)) {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param4);
            }
        } catch (JSONException ex) {
        }
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext).setUrl(url).setParams(param).setListener(callback).setErrorListener(errorListener).setMethod(1).build()).execute();
    }

    public void postOptionalParam(String param, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorListener) {
        // An empty or null param leaves json null, so the builder gets a null body instead of an
        // empty object. postWithOptionalParam sends an empty object in the same case.
        String url = getUrl(fullPostPath);
        JSONObject json = null;
        if (!TextUtils.isEmpty(param)) {
            json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException ex) {
            }
        }
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext).setUrl(url).setParams(json).setListener(callback).setErrorListener(errorListener).setMethod(1).build()).execute();
    }

    public void postEmpty(ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorListener) {
        // The body is an empty JSON object rather than null.
        String url = getUrl(noParamPath);
        JSONObject param = new JSONObject();
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext).setUrl(url).setParams(param).setListener(callback).setErrorListener(errorListener).setMethod(1).build()).execute();
    }

    public void postTyped(String param0, String param1, int param2, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorListener) {
        String url = getUrl(optionalPath);
        // param0 is optional, param1 and param2 are always sent, and a fourth key always holds the
        // constant 1. A call with an empty param0 therefore sends three keys.
        JSONObject param = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param0)) {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param0);
            }
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ex) {
        }
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext).setUrl(url).setParams(param).setListener(callback).setErrorListener(errorListener).setMethod(1).build()).execute();
    }

    public void postSingleParam(String param, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorListener) {
        String url = getUrl(optionalGetPath);
        // No emptiness check is made here, so an empty string is sent as a value rather than left
        // out.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException ex) {
        }
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext).setUrl(url).setParams(json).setListener(callback).setErrorListener(errorListener).setMethod(1).build()).execute();
    }

    public void postNullableParam(String param, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorListener) {
        // Body handling matches postOptionalParam, but the request goes to singleParamPath, and
        // empty input still gives a null body.
        String url = getUrl(singleParamPath);
        JSONObject json = null;
        if (!TextUtils.isEmpty(param)) {
            json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            } catch (JSONException ex) {
            }
        }
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext).setUrl(url).setParams(json).setListener(callback).setErrorListener(errorListener).setMethod(1).build()).execute();
    }

    public void postWithOptionalParam(String param, ResponseCallbacks.SuccessCallback<JSONObject> callback, ResponseCallbacks.ErrorListener errorListener) {
        String url = getUrl(paramPath);
        // The object is created whatever the input, so an empty param sends an empty JSON object
        // rather than a null body.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
        } catch (JSONException ex) {
        }
        ((JsonObjectApiRequest) JsonObjectApiRequest.newBuilder(mContext).setUrl(url).setParams(json).setListener(callback).setErrorListener(errorListener).setMethod(1).build()).execute();
    }
}
