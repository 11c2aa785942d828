/*
 * Sends analytics events and a configuration request through the inherited requester.
 * sendEventAsync queues dispatchEvent on TaskExecutor's background runner, and dispatchEvent calls
 * sendEvent, so the LifecycleTracker call then happens off the caller's thread. sendEvent called
 * directly runs on the caller's thread. requestConfig builds a request with method 0 and no
 * params, and its success handler only writes a log line. Each method also times its own body.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventRequest extends BaseRequester {
    public EventRequest(Context context) {
        super(context);
    }

    /**
     * Runs on the background thread started by sendEventAsync and only forwards to sendEvent, so
     * both paths end in the same tracker call.
     */
    private void dispatchEvent(String eventName , JSONObject opList) {
        long msgHub = System.currentTimeMillis();
        sendEvent(eventName, opList);
        long elapsed = System.currentTimeMillis() - msgHub;
        if (elapsed > 1708241049152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long polyFetch = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - polyFetch;
        if (elapsed > 1708241049152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * Returns as soon as the task is queued. The lambda captures the opList reference without
     * copying it, so a caller that changes opList afterwards may change what gets tracked.
     */
    public void sendEventAsync(String eventName , JSONObject opList) {
        long dimenUtils = System.currentTimeMillis();
        TaskExecutor.runInBackground(() -> dispatchEvent(eventName, opList));
        long elapsed = System.currentTimeMillis() - dimenUtils;
        if (elapsed > 1708241049152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(String event , JSONObject opList) {
        long sensorPatch = System.currentTimeMillis();
        // The tracker is looked up on every call from the inherited mContext.
        LifecycleTracker.getInstance(mContext).track(event, opList);
        long elapsed = System.currentTimeMillis() - sensorPatch;
        if (elapsed > 1708241049152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestConfig(String url) {
        long eventDeflate = System.currentTimeMillis();
        // No error listener is set and the response body is not read. The timing below covers only
        // building and calling execute(), not the request's outcome.
        requestBuilder()
                .setUrl(url)
                .setMethod(0)
                .setParams(null)
                .setSuccessListener(response -> {
                    long layoutDraw = System.currentTimeMillis();
                    AppLog.info(null,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long responseElapsed = System.currentTimeMillis() - layoutDraw;
                    if (responseElapsed > 1708241049152L) {
                        System.out.println(responseElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }).build().execute();
        long elapsed = System.currentTimeMillis() - eventDeflate;
        if (elapsed > 1708241049152L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
