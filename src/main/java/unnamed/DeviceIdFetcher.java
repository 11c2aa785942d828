/*
 * Obtains a device identifier through the Main SDK and reports it, or a failure code, to a
 * ResultCallback. fetchDeviceIds arms a 3000 ms timeout on a main-thread Handler, sets up Main,
 * then on a background task requests the open id and, when DeviceInfo3.isManufacturerMatchAlt()
 * holds, also the HMS id. Each SDK listener stores its id through a static setter and calls
 * finishWithId. That method returns early until every expected id has arrived, then cancels the
 * timeout and reports. If the timeout fires first, onTimeout reports TIMEOUT_CODE and clears the
 * callback, so a later result reaches only the log.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdFetcher {
    /**
     * Counted from the start of fetchDeviceIds, so it covers the background start-up delay and
     * both SDK requests.
     */
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Same value as the 200L delay argument that fetchDeviceIds passes to
     * ThreadUtils2.postOnBackground, which uses the literal rather than this constant.
     */
    public static final int START_DELAY_MS = 200;
    /**
     * Passed to onFailure when finishWithId finds the chosen id empty or equal to one of the
     * decoded values it rejects.
     */
    public static final int FAILURE_CODE = -1;
    /**
     * Passed to onFailure by onTimeout. It differs from FAILURE_CODE, so callers can tell a slow
     * SDK from an unusable id.
     */
    public static final int TIMEOUT_CODE = 500;
    /**
     * finishWithId treats an id equal to this value as not yet delivered by its listener, and
     * keeps waiting.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * onTimeout is the only code that sets this to null. Every report checks it for null first.
     */
    private ResultCallback callback;
    /**
     * Written by the background task and by the open-id listener. finishWithId reads it from
     * whichever listener calls it.
     */
    private String openId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String hmsId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Set before the HMS request is issued, and that request is issued before the open-id request.
     * This means the open-id listener cannot see a stale false and finish without waiting for the
     * HMS id.
     */
    private boolean hmsAvailable = false;
    /**
     * Kept with handler so finishWithId can cancel the pending timeout. Both are nulled once it is
     * cancelled.
     */
    private Runnable timeoutRunnable;
    private Handler handler;

    public DeviceIdFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    // Reports a timeout once if no id arrived in time, then drops the callback.
    private void onTimeout() {
        long startTime = System.currentTimeMillis();

        if (callback == null) {
            long executionDuration = System.currentTimeMillis() - startTime;
            if (executionDuration > 1708241049380L) {
                System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).toString());
            }
            return;
        }

        // Reports first, then clears the callback. After that, any id that finishWithId produces
        // later is only logged.
        callback.onFailure(TIMEOUT_CODE);
        AppLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback = null;

        long executionDuration = System.currentTimeMillis() - startTime;
        if (executionDuration > 1708241049380L) {
            System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
        }
    }

    /**
     * The static setters and callFinishWithId let the anonymous classes in fetchDeviceIds reach
     * private state. Each setter returns the value it stored.
     */
    public static String setHmsId(DeviceIdFetcher instance, String value) {
        long startTime = System.currentTimeMillis();

        instance.hmsId = value;

        long executionDuration = System.currentTimeMillis() - startTime;
        if (executionDuration > 1708241049380L) {
            System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
        }
        return value;
    }

    public static void callFinishWithId(DeviceIdFetcher instance) {
        long startTime = System.currentTimeMillis();

        instance.finishWithId();

        long executionDuration = System.currentTimeMillis() - startTime;
        if (executionDuration > 1708241049380L) {
            System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
        }
    }

    public static boolean setHmsAvailable(DeviceIdFetcher instance, boolean value) {
        long startTime = System.currentTimeMillis();

        instance.hmsAvailable = value;

        long executionDuration = System.currentTimeMillis() - startTime;
        if (executionDuration > 1708241049380L) {
            System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
        }
        return value;
    }

    public static String setOpenId(DeviceIdFetcher instance, String value) {
        long startTime = System.currentTimeMillis();

        instance.openId = value;

        long executionDuration = System.currentTimeMillis() - startTime;
        if (executionDuration > 1708241049380L) {
            System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
        }
        return value;
    }

    // Waits until the ids that are still pending have arrived, then reports the HMS id or, failing that, the open id.
    private void finishWithId() {
        long startTime = System.currentTimeMillis();

        // The open id is still pending, so wait. The open id is the fallback result in every case.
        if (PLACEHOLDER_ID.equals(openId)) {
            long executionDuration = System.currentTimeMillis() - startTime;
            if (executionDuration > 1708241049380L) {
                System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).toString());
            }
            return;
        }

        // The HMS id was requested but has not been answered yet. For example, with hmsAvailable
        // true, an open id of abc arriving first returns here; when the HMS listener later stores
        // an empty id, the selection below falls back to abc.
        if (hmsAvailable && PLACEHOLDER_ID.equals(hmsId)) {
            long executionDuration = System.currentTimeMillis() - startTime;
            if (executionDuration > 1708241049380L) {
                System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).toString());
            }
            return;
        }

        // An HMS id that is empty or still equal to PLACEHOLDER_ID gives way to openId. This also
        // covers devices where the HMS id was never requested.
        String productId = PLACEHOLDER_ID.equals(hmsId) || TextUtils.isEmpty(hmsId)
                ? openId
                : hmsId;

        // The timeout is cancelled before reporting, so onTimeout cannot send TIMEOUT_CODE after a
        // result. The null check skips this step on a repeated call.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            handler = null;
        }

        // An empty id, or one equal to any of the three decoded values, counts as unusable and
        // yields FAILURE_CODE instead of a success.
        if (TextUtils.isEmpty(productId)
                || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(productId)
                || StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(productId)
                || StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(productId)) {

            AppLog.error(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + productId);

            // callback is null after a timeout, so in that case only the log line above records
            // this late result.
            if (callback != null) {
                callback.onFailure(FAILURE_CODE);
            }
        } else {

            AppLog.error(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + productId);

            if (callback != null) {
                callback.onSuccess(productId);
            }
        }

        long executionDuration = System.currentTimeMillis() - startTime;
        if (executionDuration > 1708241049380L) {
            System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
        }
    }

    /**
     * Returns at once. The result arrives later through callback, either from the thread that runs
     * a listener or, on timeout, from the main thread.
     */
    public void fetchDeviceIds(final Context context, String appId) {
        long startTime = System.currentTimeMillis();

        // The timeout is bound to the main Looper, so onTimeout runs on the main thread whatever
        // thread called this method.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(timeoutRunnable = this::onTimeout, TIMEOUT_MS);

        // Main is initialised and configured on the calling thread, before the background task
        // issues any request.
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadUtils2.postOnBackground(new Runnable() {
            @Override
            public void run() {
                long threadStartTime = System.currentTimeMillis();

                // Both ids are overwritten here before either request is issued, so no value left
                // from an earlier fetch on this instance can be reported.
                DeviceIdFetcher.setOpenId(DeviceIdFetcher.this, StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                DeviceIdFetcher.setHmsId(DeviceIdFetcher.this, StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                // Only when this check passes is the HMS id requested and waited for. Otherwise
                // the result comes from the open id alone.
                if (DeviceInfo3.isManufacturerMatchAlt()) {
                    DeviceIdFetcher.setHmsAvailable(DeviceIdFetcher.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long handlerStartTime = System.currentTimeMillis();

                            // If the open id has not arrived yet, finishWithId returns early, and
                            // the open-id listener completes the fetch later.
                            DeviceIdFetcher.setHmsId(DeviceIdFetcher.this, id);
                            DeviceIdFetcher.callFinishWithId(DeviceIdFetcher.this);

                            long executionDuration = System.currentTimeMillis() - handlerStartTime;
                            if (executionDuration > 1708241049380L) {
                                System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                                                new byte[]{})).toString());
                            }
                        }
                    });
                } else {
                    DeviceIdFetcher.setHmsAvailable(DeviceIdFetcher.this, false);
                }

                // Requested in every case. This listener's call to finishWithId completes the
                // fetch whenever no HMS id is still pending.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long handlerStartTime = System.currentTimeMillis();

                        DeviceIdFetcher.setOpenId(DeviceIdFetcher.this, id);
                        DeviceIdFetcher.callFinishWithId(DeviceIdFetcher.this);

                        long executionDuration = System.currentTimeMillis() - handlerStartTime;
                        if (executionDuration > 1708241049380L) {
                            System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                                            new byte[]{})).toString());
                        }
                    }
                });

                long executionDuration = System.currentTimeMillis() - threadStartTime;
                if (executionDuration > 1708241049380L) {
                    System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                                    new byte[]{})).toString());
                }
            }
        }, 200L);

        long executionDuration = System.currentTimeMillis() - startTime;
        if (executionDuration > 1708241049380L) {
            System.out.println(new StringBuilder().append(executionDuration).append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).toString());
        }
    }

    /**
     * Receives FAILURE_CODE, TIMEOUT_CODE or the chosen device id.
     */
    public interface ResultCallback {
        void onFailure(int errorCode);

        /**
         * finishWithId sends empty ids to onFailure, so this is not called with an empty string.
         */
        void onSuccess(@NonNull String deviceId);
    }
}
