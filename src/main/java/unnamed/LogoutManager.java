/*
 * Decides whether to show a logout tip, and keeps the server's logout flags in local preferences.
 * One shared instance wraps one CommerceRequest. checkLoginState answers from a stored boolean
 * when that boolean is set. Otherwise it fetches a JSON response, and applyResponse parses it,
 * persists it via saveState and reports through the callback. checkLogout runs first: it asks
 * LogoutManager2 for a ConsentCallback result and, only when that is false, runs checkLoginState,
 * opening LogoutTipActivity on a true answer. Each method times itself and prints the elapsed time
 * when it passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked test in getInstance sees a fully constructed object
     * across threads.
     */
    private static volatile LogoutManager instance;
    private final CommerceRequest remoteConfig;

    public interface ResultCallback {
        void onResult(boolean isLoggedOut);
    }

    private LogoutManager(Context context) {
        // Keeps the application context rather than the caller's, so passing an Activity does not
        // keep that Activity reachable for the singleton's lifetime.
        this.remoteConfig = new CommerceRequest(context.getApplicationContext());
    }

    /**
     * The unlocked null test keeps later calls lock-free, and the second test inside the lock
     * stops two racing first callers from each building an instance. The context matters only on
     * the first successful call.
     */
    public static LogoutManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutManager.class) {
                try {
                    if (instance == null) {
                        instance = new LogoutManager(context);
                    }
                } catch (Throwable e) {
                    // A constructor failure is timed and rethrown unchanged, so instance stays
                    // null and the next call tries again.
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241049180L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        LogoutManager result = instance;
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1708241049180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * When the stored flag is true the callback runs immediately. Otherwise it runs later from the
     * response handler, possibly after this method has returned.
     */
    public void checkLoginState(ResultCallback callback) {
        long start = System.currentTimeMillis();
        PrefsStore preferenceStore = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (preferenceStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            callback.onResult(true);
        } else {
            // Null is passed as the error callback, so only a successful response reaches
            // applyResponse and the callback.
            remoteConfig.requestPlain(
                    jsonObject -> applyResponse(callback, jsonObject),
                    null
            );
        }
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1708241049180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        PrefsStore preferenceStore = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // False when the flag was never written.
        boolean result = preferenceStore.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1708241049180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private void applyResponse(ResultCallback callback, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        boolean logoutAll = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean allowDismiss = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The time is read only when logoutAll is true; for example, a response with logoutAll
        // false stores 0 whatever time it carries. Missing keys default to false and 0.
        long lastPopupTime = logoutAll ? jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0;
        saveState(logoutAll, allowDismiss, lastPopupTime);
        callback.onResult(logoutAll);
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1708241049180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites all three stored values. Callers can also use it to set state without a network
     * response.
     */
    public void saveState(boolean logoutAll, boolean allowDismiss, long lastPopupTime) {
        long start = System.currentTimeMillis();
        PrefsStore preferenceStore = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutAll);
        preferenceStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), allowDismiss);
        preferenceStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), lastPopupTime);
        long elapsed = System.currentTimeMillis() - start;

        if (elapsed > 1708241049180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the ConsentCallback result is true nothing more happens; when it is false, the login
     * check runs and the tip activity opens only on a true answer.
     */
    public void checkLogout(Activity activity) {
        long start = System.currentTimeMillis();
        LogoutManager2.getInstance().requestCallback(new ConsentCallback() {
            @Override
            public void onResult(boolean isDarkMode) {
                long start1 = System.currentTimeMillis();
                if (isDarkMode) {
                    long elapsed1 = System.currentTimeMillis() - start1;
                    if (elapsed1 > 1708241049180L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                LogoutManager.this.checkLoginState(isLoggedOut -> {
                    long start2 = System.currentTimeMillis();
                    if (isLoggedOut) {
                        LogoutTipActivity.start(activity);
                    }
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1708241049180L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long elapsed = System.currentTimeMillis() - start1;
                if (elapsed > 1708241049180L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Does nothing beyond the timing check.
            @Override
            public void onProceed() {
                long start2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start2;
                if (elapsed > 1708241049180L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands both callbacks straight to the secure request; unlike checkLoginState, nothing here
     * parses or saves the response.
     */
    public void requestState(ResponseCallbacks.SuccessCallback<JSONObject> successCallback, ResponseCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        remoteConfig.requestSecure(successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241049180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
