/*
 * Decides whether the privacy-policy consent flow must run for the current user, shows the policy,
 * revoke and policy-change dialogs, and records the outcome. One lazily created instance holds a
 * preferences store. It also holds a logout flag and a config URL, which are read from that store
 * once in the constructor and written back whenever they change. The agreed flag lives only in
 * memory. ensurePrivacyPolicy is the main entry: it checks LogoutManager2, the stored logout flag,
 * app settings and the session token in that order, then either completes the listener at once or
 * goes through showPrivacyPolicy, which asks LogoutManager2 for consent before falling back to a
 * dialog. Revoking through showRevokeDialog resets two stored values, closes every activity and
 * ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

public class PrivacyPolicyManager {
    /**
     * Written once under the class lock and read without it in getInstance; volatile makes a fully
     * constructed manager visible to threads that take the unlocked fast path.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * Opened in the constructor and used for every persisted value here: the logout flag, the
     * config URL and the generated id.
     */
    private PrefsStore storage;
    /**
     * Loaded from storage once at construction (false when nothing is stored) and afterwards
     * changed only by markLoggedOut, which also persists it; while true, ensurePrivacyPolicy
     * completes at once and shouldShowPolicy returns false.
     */
    private boolean logoutDone;
    /**
     * Kept in memory only, so it starts false in each new process; setPrivacyAgreed is its one
     * writer.
     */
    private boolean privacyAgreed = false;
    /**
     * Source of the token and VIP checks in ensurePrivacyPolicy and isAllowedByConfig; fixed at
     * construction.
     */
    private LoginManager2 userSession;
    /**
     * Refilled from storage on every getCachedId call, so storage rather than this field holds the
     * real value.
     */
    private String cachedId;
    /**
     * URL handed to ConfigApi by fetchConfig; read from storage at construction and replaced by
     * the service URL from each successful config response.
     */
    private String configUrl;

    /**
     * Runs on the first getInstance call, so the store is built from whatever application
     * AppBootstrap holds at that moment.
     */
    private PrivacyPolicyManager() {
        this.userSession = LoginManager2.getInstance();
        Application app = AppBootstrap.getApplication();
        this.storage = new PrefsStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.logoutDone = this.storage.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.configUrl = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking: once the instance exists it is returned without synchronizing;
     * otherwise the class lock lets only one thread construct it.
     */
    public static PrivacyPolicyManager getInstance() {
        long startTime = System.currentTimeMillis();
        PrivacyPolicyManager manager;
        if (instance != null) {
            manager = instance;
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708241049400L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }

        // If the constructor throws, the Throwable is rethrown and instance stays null, so the
        // next call tries construction again.
        synchronized (PrivacyPolicyManager.class) {
            try {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            } catch (Throwable throwable) {
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1708241049400L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw throwable;
            }
            manager = instance;
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708241049400L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    /**
     * Reflects only what setPrivacyAgreed stored during this process.
     */
    public boolean isPrivacyAgreed() {
        long startTime = System.currentTimeMillis();
        boolean result = this.privacyAgreed;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 on every call without reading any state.
     */
    public int getStatus() {
        long startTime = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049401L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Worked case: with privacyAgreed true, calling (false, true) sees wasAgreed true and isAgreed
     * false, so both reporters receive false and, when LoginManager2's stored flag is unset, an
     * app config request is sent.
     */
    public void setPrivacyAgreed(boolean isAgreed, boolean shouldRequestReg) {
        long startTime = System.currentTimeMillis();
        boolean wasAgreed = this.privacyAgreed;
        this.privacyAgreed = isAgreed;

        // Only a true-to-false change has side effects; false-to-false and any change to true just
        // update the field.
        if (wasAgreed && !isAgreed) {
            EventReporter7.getInstance().init(isAgreed);
            AnalyticsReporter2.getInstance(AppBootstrap.getApplication()).flushPending(isAgreed);

            if (shouldRequestReg && !LoginManager2.getInstance().isStoredFlagSet()) {
                // The listener does nothing with the returned config; this request passes true as
                // its second argument, while ensurePrivacyPolicy passes false.
                LoginManager2.getInstance().requestAppConfig(new ConfigListener() {
                    @Override
                    public void onConfig(RequestConfig config) {
                        long startTime = System.currentTimeMillis();
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1708241049400L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value read at construction or set by markLoggedOut; logoutAndExit does not
     * change this field.
     */
    public boolean isLogoutDone() {
        long startTime = System.currentTimeMillis();
        boolean result = this.logoutDone;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shows the revoke dialog with two actions: the first does nothing, the second notifies the
     * app-settings listener and then logs out and exits.
     */
    public void showRevokeDialog(Activity activity) {
        long startTime = System.currentTimeMillis();

        RevokePrivacyPolicyDialog.show(activity,
                new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1708241049401L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        // Settings may be null here; onRevoked is called only when both settings
                        // and their listener exist, and logout proceeds either way.
                        AdConfig2 privacyConfig = AppBootstrap.getAppSettings();
                        if (privacyConfig != null && privacyConfig.getListener() != null) {
                            privacyConfig.getListener().onRevoked();
                        }

                        // The logout path finishes every activity and schedules System.exit, so
                        // this action never returns the user to the app.
                        PrivacyPolicyManager.performLogoutStatic(PrivacyPolicyManager.this, activity);
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1708241049400L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049401L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchConfig(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Agreement id 1 is recorded before the request is sent; success goes to handleConfig and
        // errors are dropped without retry, leaving configUrl unchanged.
        AgreementManager.acceptById(1);
        ConfigApi.obtain().fetchConfig(this.configUrl,
                response -> handleConfig(activity, response),
                error -> {
                    long errorStartTime = System.currentTimeMillis();
                    long errorExecutionTime = System.currentTimeMillis() - errorStartTime;
                    if (errorExecutionTime > 1708241049401L) {
                        System.out.println(errorExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleConfig(Activity activity, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // optBoolean defaults to false and optString to an empty string when a key is missing, so
        // a response without the flag never shows the change dialog.
        boolean showPolicy = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String serviceUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String privacyUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Replaced unconditionally, in memory here and in storage below, so the next fetchConfig
        // uses whatever URL this response carried.
        this.configUrl = serviceUrl;

        // The dialog is shown before storage is written, but the in-memory URL is already updated
        // by then.
        if (showPolicy) {
            PrivacyPolicyVChangeDialog.show(activity, privacyUrl);
        }

        this.storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), serviceUrl);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049401L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean shouldShowPolicy(RequestConfig config) {
        long startTime = System.currentTimeMillis();

        // Decision order: a stored logout returns false; a config that forbids (blocked token or
        // nonzero priority) returns true without reading config; otherwise config.isEnabled()
        // decides. Example: logoutDone false and priority 2 give true.
        if (this.logoutDone) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708241049400L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!this.isAllowedByConfig()) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708241049400L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean result = config.isEnabled();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Asks LogoutManager2 for consent first; only a negative result shows the local
     * PrivacyPolicyDialog.
     */
    private void showPrivacyPolicy(Activity activity, final ActivityListener listener) {
        long startTime = System.currentTimeMillis();

        LogoutManager2.getInstance().requestCallback(new ConsentCallback() {
            @Override
            public void onResult(boolean agreed) {
                long callbackStartTime = System.currentTimeMillis();

                // On agreement the activity and listener are handed to LogoutManager2, and none of
                // the listener's status callbacks fire here.
                if (agreed) {
                    LogoutManager2.getInstance().bindActivity(activity, listener);
                    long executionTime = System.currentTimeMillis() - callbackStartTime;
                    if (executionTime > 1708241049400L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    // Status 0 is reported before the dialog appears; its two actions then report
                    // 1 or 2.
                    listener.onStatus(0);
                    dialog.show(
                            new Runnable() {
                                @Override
                                public void run() {
                                    long dialogStartTime = System.currentTimeMillis();

                                    // The first action persists the logout flag before anything
                                    // else, so a later ensurePrivacyPolicy completes immediately;
                                    // it then reports status 1 and completes the listener.
                                    PrivacyPolicyManager.markLoggedOutStatic(PrivacyPolicyManager.this);
                                    // Triggers the reporter side effects only if privacyAgreed was
                                    // true before; otherwise it just stores false.
                                    PrivacyPolicyManager.this.setPrivacyAgreed(false, true);
                                    listener.onStatus(1);
                                    listener.onComplete();

                                    long executionTime = System.currentTimeMillis() - dialogStartTime;
                                    if (executionTime > 1708241049399L) {
                                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    long dialogStartTime = System.currentTimeMillis();
                                    // The second action reports status 2 but never calls
                                    // onComplete, so a caller must handle status 2 itself.
                                    listener.onStatus(2);
                                    long executionTime = System.currentTimeMillis() - dialogStartTime;
                                    if (executionTime > 1708241049400L) {
                                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                }

                long executionTime = System.currentTimeMillis() - callbackStartTime;
                if (executionTime > 1708241049400L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onProceed() {
                // onProceed does nothing.
                long callbackStartTime = System.currentTimeMillis();
                long executionTime = System.currentTimeMillis() - callbackStartTime;
                if (executionTime > 1708241049400L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: LogoutManager2 already handled, stored
     * logout, override setting, signed-in token, then an asynchronous config request for users
     * without a token.
     */
    public void ensurePrivacyPolicy(Activity activity, ActivityListener listener) {
        long startTime = System.currentTimeMillis();

        // When LogoutManager2 reports consent already handled, it takes the activity and listener
        // directly and none of the later checks run.
        if (LogoutManager2.getInstance().getHandled()) {
            LogoutManager2.getInstance().bindActivity(activity, listener);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708241049400L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (this.logoutDone) {
            // Completes synchronously with no dialog and no status callback.
            listener.onComplete();
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708241049400L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (AppBootstrap.getAppSettings().isOverride()) {
            // With the override setting, consent is requested regardless of token or config, and
            // the cache time of 2000 ms is set right after the request is issued.
            showPrivacyPolicy(activity, listener);
            BlackBoxManager.setCacheTime(2000L);
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708241049400L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (!TextUtils.isEmpty(this.userSession.getToken())) {
            // With a token: allowed by config and VIP shows the policy; allowed and not VIP
            // persists logout and completes; not allowed shows the policy regardless of VIP.
            if (this.isAllowedByConfig()) {
                if (this.userSession.isVip()) {
                    this.showPrivacyPolicy(activity, listener);
                } else {
                    markLoggedOut();
                    listener.onComplete();
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1708241049400L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                this.showPrivacyPolicy(activity, listener);
            }
        } else {
            // No token: the decision waits for the app config, and isAllowedByConfig is evaluated
            // again when the callback arrives, so settings changed in between are seen.
            this.userSession.requestAppConfig(new ConfigListener() {
                @Override
                public void onConfig(RequestConfig config) {
                    long configStartTime = System.currentTimeMillis();

                    // Same outcomes as the token branch, with config.isEnabled() in place of VIP:
                    // allowed and enabled shows the policy, allowed and disabled persists logout
                    // and completes, otherwise the policy is shown.
                    if (PrivacyPolicyManager.this.isAllowedByConfig()) {
                        if (config.isEnabled()) {
                            PrivacyPolicyManager.showPolicyStatic(PrivacyPolicyManager.this, activity, listener);
                        } else {
                            markLoggedOutStatic(PrivacyPolicyManager.this);
                            listener.onComplete();
                        }
                    } else {
                        PrivacyPolicyManager.showPolicyStatic(PrivacyPolicyManager.this, activity, listener);
                    }

                    long executionTime = System.currentTimeMillis() - configStartTime;
                    if (executionTime > 1708241049399L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        }

        // Also reached after the token branches that show the policy and after the config request
        // is issued, whose result arrives later.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the field and the stored flag together, so a new process, which reads the flag in its
     * constructor, also skips the consent flow.
     */
    private void markLoggedOut() {
        long startTime = System.currentTimeMillis();
        this.logoutDone = true;
        this.storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous classes in this file; it forwards to the private
     * markLoggedOut.
     */
    public static void markLoggedOutStatic(PrivacyPolicyManager manager) {
        long startTime = System.currentTimeMillis();
        manager.markLoggedOut();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049401L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCachedId() {
        long startTime = System.currentTimeMillis();
        // Storage is read on every call; when nothing or an empty string is stored, a new id from
        // IdGenerator is saved, so later calls and later processes return that same id.
        this.cachedId = this.storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(this.cachedId)) {
            this.cachedId = IdGenerator.generateUniqueId();
            this.storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.cachedId);
        }
        String id = this.cachedId;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049401L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns true when no settings exist, false when the token appears in the blocked list, and
     * otherwise true only for priority 0. Example: an unblocked token with priority 0 gives true,
     * and priority 1 gives false.
     */
    public boolean isAllowedByConfig() {
        long startTime = System.currentTimeMillis();

        AdConfig2 privacyConfig = AppBootstrap.getAppSettings();
        if (privacyConfig == null) {
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1708241049401L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The token is matched by exact equals against each entry; an empty token skips the list,
        // so users without one are judged on priority alone.
        if (privacyConfig.getBlockedIds() != null && !TextUtils.isEmpty(this.userSession.getToken())) {
            for (String blockedId : privacyConfig.getBlockedIds()) {
                if (this.userSession.getToken().equals(blockedId)) {
                    long executionTime = System.currentTimeMillis() - startTime;
                    if (executionTime > 1708241049401L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
        }

        boolean result = privacyConfig.getPriority() == 0;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049401L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Resets a stored boolean to false and a stored string to null, notifies LogoutTipActivity,
     * clears LogoutManager2's handled state, calls releaseActivity(false) and closes every
     * activity before the delayed exit.
     */
    private void logoutAndExit(Activity activity) {
        long startTime = System.currentTimeMillis();

        this.storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        this.storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        LogoutManager2.getInstance().setHandled(false);
        LogoutManager2.getInstance().releaseActivity(false);
        ActivityUtils.finishAllActivities();

        // Terminate the process shortly after all activities are closed.
        ThreadUtils2.postDelayedOnMain(new Runnable() {
            @Override
            public void run() {
                long callbackStartTime = System.currentTimeMillis();
                // Exit status 0 ends the whole process, including work still queued on any thread.
                System.exit(0);

                long executionTime = System.currentTimeMillis() - callbackStartTime;
                if (executionTime > 1708241049401L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 100L);

        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049400L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the revoke action in showRevokeDialog; callers should expect the
     * process to end about 100 ms later.
     */
    public static void performLogoutStatic(PrivacyPolicyManager manager, Activity activity) {
        long startTime = System.currentTimeMillis();
        manager.logoutAndExit(activity);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049401L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the no-token config callback in ensurePrivacyPolicy to reach the
     * private showPrivacyPolicy.
     */
    public static void showPolicyStatic(PrivacyPolicyManager manager, Activity activity, ActivityListener listener) {
        long startTime = System.currentTimeMillis();
        manager.showPrivacyPolicy(activity, listener);
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1708241049401L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
