/*
 * Singleton that decides whether a consent request may proceed, based on restriction flags read
 * from preferences and updated from a server ConfigResponse. requestCallback either answers a
 * ConsentCallback at once or, while online with no response yet and no privacy agreement, queues
 * it in pendingCallbacks. handleResponse later stores and persists the response, launches the
 * unusable or logout notice activity and answers every queued callback. Callbacks kept for a later
 * resume go into callbacks, and releaseActivity either hands the bound activity to
 * PrivacyPolicyManager or calls onProceed on each kept callback.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LogoutManager2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static LogoutManager2 instance;
    /**
     * Last response with code 200; it stays null until one arrives, and requestCallback queues
     * callbacks only while it is null.
     */
    private ConfigResponse response;
    /**
     * Set when the response marks the app unusable; requestCallback and bindActivity check it
     * first.
     */
    private boolean blocked;
    private boolean loginRequired;
    /**
     * When true, logout-path callbacks are kept in callbacks for releaseActivity, and bindActivity
     * retains its activity.
     */
    private boolean keepPending;
    /**
     * Set to true each time a notice activity is launched; only setHandled clears it.
     */
    private boolean handled;
    /**
     * Callbacks waiting for the first server response; notifyPendingCallbacks answers and then
     * empties this list.
     */
    private List<ConsentCallback> pendingCallbacks;
    private List<ConsentCallback> callbacks;
    private Activity currentActivity;
    private ActivityListener listener;

    private LogoutManager2() {
        this.blocked = false;
        this.handled = false;

        // blocked is read from one preferences store, while loginRequired and keepPending come
        // from a second store; both default to false when nothing is stored.
        PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.blocked = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        PrefsStore prefs2 = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loginRequired = prefs2.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.keepPending = prefs2.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.pendingCallbacks = Collections.synchronizedList(new ArrayList());
        this.callbacks = Collections.synchronizedList(new ArrayList());
    }

    /**
     * Besides the flag, this writes the unusable message and detail from this.response, so
     * this.response must already be assigned, as handleResponse does just before calling it.
     */
    private void persistBlocked(boolean blocked) {
        long start = System.currentTimeMillis();

        this.blocked = blocked;
        PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), blocked);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.unusableMessage);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.response.unusableDetail);

        long end = System.currentTimeMillis();
        if (end - start > 1708241049403L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void applyConfig(ConfigResponse response) {
        long start = System.currentTimeMillis();

        boolean logout = response.logout;
        boolean keepConsent = response.keepConsent;
        Long expireTime = response.expireTime;

        // A missing expiry becomes 0, so a response with logout true, keepConsent false and a null
        // expireTime leads to saveState(true, false, 0).
        long expiry = expireTime != null ? expireTime.longValue() : 0L;
        this.saveState(logout, keepConsent, expiry);

        long end = System.currentTimeMillis();
        if (end - start > 1708241049403L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LogoutManager2 getInstance() {
        long start = System.currentTimeMillis();

        // The instance is created lazily on the first call; the second check inside the lock stops
        // two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (LogoutManager2.class) {
                if (instance == null) {
                    instance = new LogoutManager2();
                }
            }
        }

        LogoutManager2 result = instance;
        long end = System.currentTimeMillis();
        if (end - start > 1708241049403L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void handleResponse(ConfigResponse response) {
        long start = System.currentTimeMillis();

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only a non-null response with code 200 changes state; every other case falls through to
        // the failure path below.
        if (response != null && response.code == 200) {
            this.response = response;
            this.persistBlocked(response.unusable);
            // applyConfig runs before the branches below, so keepPending read there is the value
            // this response just set.
            this.applyConfig(response);

            // The notice activities are launched only when callbacks are waiting; with an empty
            // queue the response is stored and persisted but nothing is shown.
            if (this.pendingCallbacks != null && this.pendingCallbacks.size() > 0) {
                // Unusable takes precedence: when both flags are set only the unusable notice is
                // shown and no callbacks are kept.
                if (response.unusable) {
                    this.showUnusableNotice();
                } else if (response.logout) {
                    // Copying the queued callbacks into callbacks lets releaseActivity resume them
                    // with onProceed after the logout tip is dealt with.
                    if (this.keepPending) {
                        Iterator it = this.pendingCallbacks.iterator();

                        while (it.hasNext()) {
                            ConsentCallback callBack = (ConsentCallback) it.next();
                            this.callbacks.add(callBack);
                        }
                    }

                    this.showLogoutTip();
                }

                // Each queued callback learns whether it was stopped; unusable false with logout
                // true gives onResult(true).
                this.notifyPendingCallbacks(response.unusable || response.logout);
            }

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // On a null or non-200 response queued callbacks are released with false, so none waits
        // forever; the log shows the code, or "null" when there was no response.
        this.notifyPendingCallbacks(false);
        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? String.valueOf(response.code) : "null"));

        long end = System.currentTimeMillis();
        if (end - start > 1708241049403L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRestricted() {
        long start = System.currentTimeMillis();

         {
            // Restricted when either the persisted unusable flag or the login-required flag from
            // the last applied config is set.
            boolean result = this.blocked || this.loginRequired;

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    private void showLogoutTip() {
        long start = System.currentTimeMillis();

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // handled is set before the activity is started, so getHandled reports true even while the
        // launch is still under way.
        this.handled = true;
        // The activity is started from the Application rather than a foreground activity, so it
        // does not depend on currentActivity.
        LogoutTipActivity.start(AppBootstrap.getApplication());

        long end = System.currentTimeMillis();
        if (end - start > 1708241049403L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showUnusableNotice() {
        long start = System.currentTimeMillis();

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.handled = true;
        AppUnusableNoticeActivity.start(AppBootstrap.getApplication());

        long end = System.currentTimeMillis();
        if (end - start > 1708241049403L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyPendingCallbacks(boolean apiBlocked) {
        long start = System.currentTimeMillis();
        Iterator it = this.pendingCallbacks.iterator();
        while (it.hasNext()) {
            ConsentCallback callback = (ConsentCallback) it.next();
            // Callbacks are answered in the order they were queued, and the list is cleared only
            // after all of them have been called.
            callback.onResult(apiBlocked);
        }
        this.pendingCallbacks.clear();

        long end = System.currentTimeMillis();
        if (end - start > 1708241049403L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getHandled() {
        long start = System.currentTimeMillis();

         {
            boolean result = this.handled;

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    public void setHandled(boolean handled) {
        long start = System.currentTimeMillis();

         {
            this.handled = handled;

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }


    public void bindActivity(Activity activity, ActivityListener listener) {
        long start = System.currentTimeMillis();

        // The activity and listener are retained only when the app is not blocked and keepPending
        // is set; in the other two branches any earlier binding is left unchanged.
        if (this.blocked) {
            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                 System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (!this.keepPending) {
            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                 System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            this.currentActivity = activity;
            this.listener = listener;

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                 System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


        }
    }

    public void releaseActivity(boolean locked) {
        long start = System.currentTimeMillis();
         {
            // With locked false the kept callbacks are dropped without being called; with locked
            // true a bound activity takes priority over the kept callbacks.
            if (locked) {
                if (this.currentActivity != null) {
                    PrivacyPolicyManager.getInstance().ensurePrivacyPolicy(this.currentActivity, this.listener);
                } else {
                    Iterator it = this.callbacks.iterator();

                    while (it.hasNext()) {
                        ConsentCallback callback = (ConsentCallback) it.next();
                        callback.onProceed();
                    }
                }
            }

            // Whatever branch ran, the kept callbacks and the binding are cleared, so each bind or
            // kept callback is acted on by at most one release.
            this.callbacks.clear();
            this.currentActivity = null;
            this.listener = null;

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void saveState(boolean logoutRequired, boolean keepConsent, long expiry) {
        long start = System.currentTimeMillis();

         {
            // The logoutRequired argument feeds loginRequired, which requestCallback and
            // isRestricted read; persistence, including expiry, is delegated to LogoutManager.
            this.loginRequired = logoutRequired;
            this.keepPending = keepConsent;
            LogoutManager.getInstance(AppBootstrap.getApplication()).saveState(logoutRequired, keepConsent, expiry);

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                 System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Checks run in a fixed order: blocked, then loginRequired, then the LoginManager2 stored
     * flag, then the queueing condition; the first match decides and later checks are skipped.
     */
    public void requestCallback(ConsentCallback callBack) {
        long start = System.currentTimeMillis();

        AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.blocked);
        if (this.blocked) {
            this.showUnusableNotice();
            callBack.onResult(true);

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (this.loginRequired) {
            // Only with keepPending is the callback also kept for releaseActivity; it still
            // receives onResult(true) right away either way.
            if (this.keepPending) {
                this.callbacks.add(callBack);
            }

            this.showLogoutTip();
            callBack.onResult(true);

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (LoginManager2.getInstance().isStoredFlagSet()) {
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callBack.onResult(false);

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else if (DeviceInfo3.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext()) && this.response == null && !PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            // The callback gets no answer here; it waits until handleResponse runs
            // notifyPendingCallbacks.
            this.pendingCallbacks.add(callBack);
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // Offline, after a response has already arrived, or once privacy is agreed, the
            // request proceeds at once with onResult(false).
            AppLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callBack.onResult(false);

            long end = System.currentTimeMillis();
            if (end - start > 1708241049403L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

}
