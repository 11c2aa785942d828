/*
 * Fetches a JSON configuration object from a server and sends a small JSON record to it, using
 * URLs built from a base URL, this class's function name and a per-call suffix. fetchConfig builds
 * a query from the app id and an id (the primary one, or the fallback when the primary is empty),
 * optionally appends extra parameters, and enqueues a cached string request. It then extracts a
 * nested object from the response, or reports a VolleyError. uploadData does nothing when the
 * bootstrap params say disabled; otherwise it builds a JSON body and executes a request whose
 * outcome is only logged. One shared instance is held by SingletonHolder and returned by
 * getInstance and obtain.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApi extends BaseRequester {

    /**
     * Initialization-on-demand holder: the JVM runs the static initializer of instance once, on
     * first use of SingletonHolder, so concurrent first callers still share one object without
     * locking.
     */
    public static class SingletonHolder {
        private SingletonHolder() {
        }

        private static final ConfigApi instance = new ConfigApi();

        /**
         * Returns the holder's single instance; the timing around it does not change the result.
         */
        public static ConfigApi getInstance() {
            long startMillis = System.currentTimeMillis(); // 获取当前时间
            ConfigApi instance = SingletonHolder.instance;
            // elapsed-time guard; the threshold is far beyond any real duration
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049460L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Hands the application object from AppBootstrap to BaseRequester; the shared instance is
     * built with whatever AppBootstrap returns at the first getInstance or obtain call.
     */
    public ConfigApi() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Returns right after enqueueing. Each outcome later reaches exactly one callback:
     * successCallback only when the response parses as JSON and holds an object under the decoded
     * key, errorListener otherwise.
     */
    public void fetchConfig(String extraParams, ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and the empty string alike, so either one selects the
        // fallback id; getPrimaryId is called twice, once to test and once to read.
        String id = TextUtils.isEmpty(AppBootstrap.getPrimaryId()) ? AppBootstrap.getFallbackId() : AppBootstrap.getPrimaryId();
        String query = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getParams().getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
        // Null or empty extraParams leaves the query as app id plus id; otherwise a separator and
        // extraParams are appended after it.
        String fullQuery = !TextUtils.isEmpty(extraParams)
                ? query + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams : query;
        CachedStringRequest.newBuilder(AppBootstrap.getApplication()).setUrl(getUrl(fullQuery)).setSuccessListener(response -> {
            long callbackStart = System.currentTimeMillis();
            try {
                // optJSONObject yields null when the key is absent or its value is not an object,
                // which sends control to the error report below instead of throwing.
                JSONObject data = new JSONObject(response)
                        .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (data != null) {
                    successCallback.onSuccess(data);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1708241049460L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here keeps a successful response from also reaching errorListener.
                    return;
                }
            } catch (JSONException e) {
                // an unparsable response is reported as an error below
            }
            // Reached when the body was not valid JSON or lacked the object, so the caller sees a
            // VolleyError in both cases.
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708241049460L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).onError(error -> {
            long callbackStart = System.currentTimeMillis();
            // Network or server failures from the request are forwarded to the caller unchanged.
            errorListener.onError(error);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1708241049460L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build().enqueue();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No result reaches the caller: success and failure are only logged.
     */
    public void uploadData(String primaryValue, String optionalValue, String secondaryValue) {
        long startMillis = System.currentTimeMillis();
        // When the params mark the feature disabled, nothing is built or sent.
        if (AppBootstrap.getParams().isDisabled()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049460L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // primaryValue and secondaryValue are put unconditionally, while optionalValue is
            // added only when it is non-empty.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryValue);
            if (!TextUtils.isEmpty(optionalValue)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalValue);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryValue);
            // The request is given method code 1 before build, and execute is used here where
            // fetchConfig uses enqueue.
            requestBuilder().setUrl(url).setBody(body).onSuccess(response -> {
                long callbackStart = System.currentTimeMillis();
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708241049460L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).onError(error -> {
                long callbackStart = System.currentTimeMillis();
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1708241049460L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setMethod(1).build().execute();
        } catch (Exception e) {
            // Any exception while building the body or request is printed and swallowed, so
            // uploadData still returns normally.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static shortcut for the shared instance; every call returns the same object.
     */
    public static ConfigApi obtain() {
        long startMillis = System.currentTimeMillis();
        ConfigApi instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public String getFunName() {
        long startMillis = System.currentTimeMillis();
        // Path segment naming this API; getUrl places it between the base URL and the per-call
        // suffix.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String urlMod) {
        long startMillis = System.currentTimeMillis();
        // Both fetchConfig and uploadData build their URLs here, so changing the base URL or the
        // function name moves both requests.
        String url = UrlBuilder.buildUrl(UrlBuilder.getBaseUrl(), getFunName(), urlMod);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049460L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
