/*
 * Sends a signed ad request and routes its results. requestAd takes a builder from
 * createRequestBuilder, points it at the placement id, attaches the JSON body, a retry policy and
 * primary and error listeners, then builds and posts it. The builder from createRequestBuilder
 * already carries a secondary listener that hands each JSON response to the shared EventReporter8.
 * That same reporter backs flush and enqueue, so one reporter object serves each view. Every
 * method times its own run and prints the elapsed time only when it is above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Subclasses supply only the placement id; request building, response reporting and event queueing
 * are done here.
 */
public abstract class AbstractAdView extends BaseRequester implements Environment2, Reporter {
    public AbstractAdView(Context context) {
        super(context);
    }

    /**
     * Created once per view during construction, before the constructor body runs, and shared by
     * the response listener in createRequestBuilder and by flush and enqueue.
     */
    private final EventReporter8 helper = new EventReporter8(this);

    /**
     * Passed to setUrl in requestAd, so the value a subclass returns becomes the request target.
     */
    public abstract String getPlacementId();

    @Override
    public void requestAd(JSONObject requestPayload) {
        final long startTime = System.currentTimeMillis();
        // Volley's DefaultRetryPolicy here allows one retry, and each retry adds the timeout times
        // 1.0 to the timeout, so the first attempt waits 30000 ms and the single retry 60000 ms.
        createRequestBuilder()
                .setUrl(getPlacementId())
                .setBody(requestPayload)
                .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f))
                .setPrimaryListener(new ResponseCallbacks.SuccessCallback() {
                    // The primary handler only writes a debug log entry; the response object is
                    // not read here.
                    public void onJsonResponse(JSONObject jSONObject) {
                        final long startTime = System.currentTimeMillis();
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049155L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Casts the response to JSONObject before delegating, so a non-null response
                    // of another type throws ClassCastException here.
                    @Override
                    public void onSuccess(Object response) {
                        final long startTime = System.currentTimeMillis();
                        onJsonResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049155L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new ResponseCallbacks.ErrorListener() {
                    // Appends th.getMessage() to the log text; a null message is concatenated as
                    // the text null.
                    @Override
                    public void onError(VolleyError th) {
                        final long startTime = System.currentTimeMillis();
                        AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + th.getMessage());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049155L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build()
                .postSigned();
        // The elapsed time checked below covers the span from the start of requestAd until
        // postSigned returns.
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Final, so every request from any subclass starts with the reporting listener attached;
     * callers then add the URL, body, policy and other listeners on the returned builder.
     */
    public final AdRequestFactory2.Builder createRequestBuilder() {
        final long startTime = System.currentTimeMillis();
        AdRequestFactory2.Builder returnValue = new AdRequestFactory2.Builder(mContext)
                .setSecondaryListener(new ResponseCallbacks.SuccessCallback() {
                    public void onJsonResponse(JSONObject jSONObject) {
                        final long startTime = System.currentTimeMillis();
                        // Reaches the outer view's reporter through the static getHelper accessor
                        // and passes it the whole response.
                        AbstractAdView.getHelper(AbstractAdView.this).report(jSONObject);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049155L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        final long startTime = System.currentTimeMillis();
                        onJsonResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1708241049155L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

    /**
     * Returns the given view's reporter; a null argument throws NullPointerException.
     */
    public static EventReporter8 getHelper(AbstractAdView ad) {
        final long startTime = System.currentTimeMillis();
        EventReporter8 returnValue = ad.helper;
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }

    /**
     * Delegates to the shared reporter; this class buffers nothing itself.
     */
    @Override
    public void flush() {
        final long startTime = System.currentTimeMillis();
        this.helper.flush();
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Final, so subclasses cannot bypass the shared reporter when queueing an event with its data.
     */
    @Override
    public final void enqueue(String event, JSONObject data) {
        final long startTime = System.currentTimeMillis();
        this.helper.enqueue(event, data);
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the same decoded string on every call.
     */
    @Override
    public final String getFunName() {
        final long startTime = System.currentTimeMillis();
        String returnValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTimeLocal = System.currentTimeMillis();
        {
            long elapsed = (endTimeLocal) - startTime;
            if (elapsed > 1708241049156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnValue;
    }
}
