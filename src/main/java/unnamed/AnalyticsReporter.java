/*
 * Process-wide reporter that sends a payload as a one-field JSON object through ApiClient and
 * announces progress on the default EventBus as AdEvent 1 before sending, 2 on success and 3 on
 * error. The singleton is created lazily with double-checked locking on a volatile field. Each
 * method measures its own elapsed time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile AnalyticsReporter instance;
    private ApiClient requestClient;
    private Context appContext;

    /**
     * The context is used only by the first call that creates the instance; later calls ignore
     * their argument.
     */
    public static AnalyticsReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter(context);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed only past this fixed threshold.
        if (cost > 1708241049190L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AnalyticsReporter(Context context) {
        // The application context is kept, while ApiClient receives the context exactly as passed
        // in.
        this.appContext = context.getApplicationContext();
        requestClient = new ApiClient(context);
    }

    public void sendPayload(String payload) {
        long startTime = System.currentTimeMillis();
        // Posted before the request is built, so subscribers see event 1 even when building the
        // JSON then fails.
        EventBus.getDefault().post(new AdEvent(1));
        try {
            JSONObject payloadJson = new JSONObject();
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

            requestClient.postJson(payloadJson,
                    new ResponseCallbacks.SuccessCallback() {
                        public void handleResponse(JSONObject response) {
                            long startTime = System.currentTimeMillis();
                            EventBus.getDefault().post(new AdEvent(2));
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1708241049190L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object response) {
                            long startTime = System.currentTimeMillis();
                            // The response is cast to JSONObject, so any other type throws
                            // ClassCastException here.
                            handleResponse((JSONObject) response);
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1708241049190L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    },
                    new ResponseCallbacks.ErrorListener() {

                        @Override
                        public void onError(VolleyError volleyError) {
                            long startTime = System.currentTimeMillis();
                            // Any Volley error becomes event 3; the error itself is not passed on.
                            EventBus.getDefault().post(new AdEvent(3));
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1708241049190L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        } catch (JSONException exception) {
            AppLog.logThrowable(TAG, exception);
            exception.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708241049190L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String eventType, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Passes the event type and params straight to ApiClient; only the call time is measured
        // here.
        requestClient.reportEvent(eventType, params);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1708241049190L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
