/*
 * Starts the device-identification SDK (Main) and turns its query id into the app's stored device
 * id. init checks the default id, restores a saved token, configures Main and calls fetchQueryId.
 * Main's callback lands in onQueryId, which retries once on an all-zero or empty id and otherwise
 * passes the id to updateDeviceId. A changed id is registered through UserService at once if a
 * user is logged in; otherwise it is parked in pendingDeviceId until flushPendingDeviceId is
 * called. The outcome goes to the app-settings listener and AdLogHelper.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkInitManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed instance.
     */
    private static volatile SdkInitManager instance;
    /**
     * Set only when init gets past the default-id check. fetchQueryId and the later callbacks all
     * use it.
     */
    private Context context;
    /**
     * Holds a changed query id while no user is logged in. A later change overwrites it, so only
     * the newest id waits.
     */
    private String pendingDeviceId;
    /**
     * Counts failed query-id results. It is never reset, so the single retry is shared across all
     * init calls.
     */
    private int initAttempts = 0;

    public static SdkInitManager getInstance() {
        long method_start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SdkInitManager.class) {
                // Second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new SdkInitManager();
                }
            }
        }
        SdkInitManager result = instance;
        long method_end = System.currentTimeMillis();
        if (method_end - method_start > 1708241049460L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    public void init(Application context, AdConfig2 config2) {
        long method_start = System.currentTimeMillis();
        String defaultId = config2.getDescriptionOrDefault();
        // With no default id, the listener gets false and a null token, and the method returns
        // before context is set or Main is touched.
        if (TextUtils.isEmpty(defaultId)) {
            ResultCallback3 resultCallback = config2.getListener();
            if (resultCallback != null) {
                resultCallback.onResult(false, null);
            }
            AppLog.warn(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long method_end = System.currentTimeMillis();
            if (method_end -
                    method_start > 1708241049460L) {
                System.out.println((method_end -
                        method_start) +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return;
        }
        // Must be stored before fetchQueryId, which passes it to Main.getQueryID.
        this.context = context;
        String token = new PrefsStore(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // A previously saved token is re-bound before Main starts, so the prefs store holds it
        // while the query runs.
        if (!TextUtils.isEmpty(token)) {
            AppBootstrap.bindPrefStore(token);
        }
        Main.init(context, defaultId);
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        fetchQueryId();
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049460L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    private void fetchQueryId() {
        long method_start = System.currentTimeMillis();
        // The channel is read at call time. The result arrives later in onQueryId, which may call
        // this method once more.
        Main.getQueryID(context, AppBootstrap.getStoredChannel(), null, 1, res -> onQueryId(res));
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049460L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    private void onQueryId(String queryId) {
        long method_start = System.currentTimeMillis();
        boolean hasNonZero = false;
        // hasNonZero is true only if the trimmed id contains a character other than '0'. "0000"
        // gives false, " 00a0 " gives true, and null or "" give false.
        if (!TextUtils.isEmpty(queryId)) {
            char[] chars = queryId.trim().toCharArray();
            for (char c : chars) {
                if (c != '0') {
                    hasNonZero = true;
                    break;
                }
            }
        }
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + queryId);
        if (!hasNonZero) {
            String msg2 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            AppLog.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}), msg2);
            // The toast is shown only when the user has agreed and the network is up. The error
            // log above is written in every failure case.
            if (AppBootstrap.isAgreed() && DeviceInfo3.isNetworkConnected(context)) {
                ToastUtils2.showToastWithLength(context, msg2, true);
            }
            // The first failure moves initAttempts from 0 to 1 and retries without reporting. A
            // second failure moves it to 2 and falls through, so the listener is told false.
            if (++initAttempts <= 1) {
                fetchQueryId();
                long method_end = System.currentTimeMillis();
                if ((method_end -
                        method_start) > 1708241049460L) {
                    System.out.println((method_end -
                            method_start) +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return;
            }
        } else {
            AppLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            updateDeviceId(queryId);
        }
        // This listener comes from AppBootstrap's settings, not from the config passed to init.
        // The token is read after updateDeviceId has run.
        ResultCallback3 resultCallback = AppBootstrap.getAppSettings().getListener();
        if (resultCallback != null) {
            resultCallback.onResult(hasNonZero, AppBootstrap.getPrefStore().getStoredToken());
        }
        AdLogHelper.logAccountState(hasNonZero);
        long method_end = System.currentTimeMillis();
        if (method_end -
                method_start > 1708241049460L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    private void updateDeviceId(String queryId) {
        long method_start = System.currentTimeMillis();
        String existing = AppBootstrap.getPrefStore().getStoredToken();
        // queryId is non-null here, because it is only called once hasNonZero is true. An
        // unchanged id gets only a warning and is not registered again.
        if (!queryId.equals(existing)) {
            // The new id is bound before the login check, so it is stored locally even when
            // registration has to wait.
            AppBootstrap.bindPrefStore(queryId);
            boolean isLogin = ModuleRegistry.get(UserService.class).getUserInfo() !=
                    null;
            // With no user info, registration is deferred to flushPendingDeviceId.
            if (!isLogin) {
                pendingDeviceId = queryId;
                AppLog.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                long method_end = System.currentTimeMillis();
                if ((method_end -
                        method_start) > 1708241049460L) {
                    System.out.println((method_end -
                            method_start) +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return;
            }
            registerDeviceId(queryId);
        } else {
            AppLog.warn(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        long method_end = System.currentTimeMillis();
        if ((method_end -
                method_start) > 1708241049460L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    private void registerDeviceId(String queryId) {
        long method_start = System.currentTimeMillis();
        // On success the id is saved. On error only the network response is logged, and there is
        // no retry.
        ModuleRegistry.get(UserService.class).requestJson(queryId,
                response -> saveRegisterResponse(queryId, response),
                refreshError -> {
                    long method_start_inner = System.currentTimeMillis();
                    AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + refreshError.networkResponse);
                    long method_end_inner = System.currentTimeMillis();
                    if (method_end_inner -
                            method_start_inner > 1708241049460L) {
                        System.out.println((method_end_inner -
                                method_start_inner) +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                });
        long method_end = System.currentTimeMillis();
        if ((method_end -
                method_start) > 1708241049460L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    private void saveRegisterResponse(String queryId, JSONObject response) {
        long method_start = System.currentTimeMillis();
        // Writes the registered queryId under a decoded prefs name and key.
        new PrefsStore(context, StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .putString(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        queryId);
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        long method_end = System.currentTimeMillis();
        if ((method_end -
                method_start) > 1708241049460L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public void flushPendingDeviceId() {
        long method_start = System.currentTimeMillis();
        // The pending id is cleared straight after registerDeviceId is called, so a failed
        // registration is not sent again by a later flush.
        if (!TextUtils.isEmpty(pendingDeviceId)) {
            registerDeviceId(pendingDeviceId);
            pendingDeviceId = null;
        }
        long method_end = System.currentTimeMillis();
        if ((method_end -
                method_start) > 1708241049460L) {
            System.out.println((method_end -
                    method_start) +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }
}
