/*
 * Bridges app login and payment to the Alipay SDK and reports each step as an analytics action
 * through ConfigManager2.reportAction. Login first checks AppUserApi for an existing session.
 * Otherwise it fetches auth info from the server through authManager, decrypts it, and passes it
 * to AuthTask via TaskRunner2.postOnBackground. The SDK result is handled inside a Runnable posted
 * with TaskRunner2.runOnMain, which confirms it with the server and stores the user id. Payment
 * follows the same background-then-main pattern with PayTask. setApplication must run before login
 * or pay, because it creates authManager, the only network client used here.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static methods taking an AlipayService argument are accessors for the anonymous Runnables
 * below; each one only forwards to the private member of the same purpose.
 */
public class AlipayService extends BaseApplicationProvider implements LoginBridge {
    /**
     * Log tag used only for the message written when a login request is throttled.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created in setApplication, and null before that call; it serves the auth-info fetch, the
     * auth confirmation and the forwarding of failed payment results.
     */
    private AdApiClient authManager;
    /**
     * Wall-clock millis of the last auth-info request that was let through; 0 means none has been
     * sent yet.
     */
    private long lastAuthTime;

    /**
     * Builds one analytics record from a numeric stage code and a message. The callers use 1 when
     * auth starts, 2 when the client id matches, and 3 on failure.
     */
    private void reportEvent(int i, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // TextUtils.isEmpty treats null and "" alike, so either one leaves the optional field
            // out of the record instead of storing an empty value.
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put threw JSONException, the record is still sent, holding only the fields added
        // before the failure.
        ConfigManager2.reportAction(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the Runnables inside authWithAlipay record a stage through the private reportEvent.
     */
    public static void reportStatus(AlipayService alipayService, int i, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        alipayService.reportEvent(i, str, str2, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the caller about the failure before recording it, so a slow or failing report cannot
     * delay the callback. The report always uses stage code 3.
     */
    private void notifyFailure(String str, LoginCallback2 loginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        loginCallback.onFailure(str);
        reportEvent(3, str, null, null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Discards the VolleyError details; the caller always receives the same fixed failure message.
     */
    private void handleFetchError(LoginCallback2 loginCallback, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), loginCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the blocking SDK auth call to TaskRunner2.postOnBackground and returns at once; the
     * outcome reaches loginCallback later from authWithAlipay.
     */
    private void startAuth(final Activity activity, final String str, final LoginCallback2 loginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRunner2.postOnBackground(() -> authWithAlipay(activity, str, loginCallback));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback of the auth-info fetch. It turns the server response into the auth string
     * for the SDK, or ends the login with a failure when the expected key is missing, the response
     * is null, or reading the JSON throws.
     */
    private void handleAuthInfo(boolean z, Activity activity, LoginCallback2 loginCallback, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (jSONObject != null && jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The server value is encrypted, so Base64Cipher.decryptString must run before the
                // string can be given to AuthTask.
                String decryptString = Base64Cipher.decryptString(jSONObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // A suffix is appended only when the decrypted string lacks a marker, so a server
                // response that already carries it is left unchanged. The login flag z chooses
                // which of two suffixes is added.
                if (!decryptString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (z) {
                        decryptString = decryptString + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        decryptString = decryptString + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                startAuth(activity, decryptString, loginCallback);
            } else {
                // A null response or a missing key ends the login here, and no SDK call is made.
                notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), loginCallback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            notifyFailure(StringDecoder.decode(new byte[]{}, new byte[]{}), loginCallback);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a login when there is no session. On the success path it resolves asynchronously
     * through handleAuthInfo or handleFetchError.
     */
    private void requestAuthInfo(Activity activity, boolean z, final LoginCallback2 loginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated requests made within one second of the last one.
        if (this.lastAuthTime == 0 || System.currentTimeMillis() - this.lastAuthTime >= 1000) {
            // The timestamp is recorded before the fetch, so a request that fails still blocks
            // retries for one second. Example: a request at t=5000 followed by one at t=5600 gives
            // 600 < 1000, so the second is dropped.
            this.lastAuthTime = System.currentTimeMillis();
            this.authManager.fetchList(object -> handleAuthInfo(z, activity, loginCallback, object),
                    volleyError -> handleFetchError(loginCallback, volleyError));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049592L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // On a dropped request loginCallback is never invoked, so the caller gets neither success
        // nor failure for that attempt.
        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049592L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the login outcome with a boolean result rather than a stage code. Optional fields
     * are added only when they are not empty, as in reportEvent.
     */
    private void reportLoginEvent(boolean z, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ConfigManager2.reportAction(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the path that startAuth posts. It reports stage 1, makes the blocking authV2 call,
     * and posts the result handling to the main thread. The caller always hears back through the
     * posted Runnable, both on success and when the SDK class is missing.
     */
    private void authWithAlipay(final Activity activity, final String str, final LoginCallback2 loginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Probes for an SDK class before using it; a ClassNotFoundException skips the auth
            // call and goes to the failure Runnable below.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same stage code 1 is reported either way; only the message records whether
            // AppUtils2.canHandleUriIntent returned true.
            if (AppUtils2.canHandleUriIntent(activity.getApplicationContext())) {
                reportEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            // authV2 blocks until the Alipay flow returns, which is why this method runs away from
            // the main thread. The returned map is captured for the Runnable.
            final Map<String, String> authV2 = new AuthTask(activity).authV2(str, true);
            TaskRunner2.runOnMain(new Runnable() {
                // Failure from the server confirmation step. The message joins a prefix with
                // volleyError.toString(), and the same text goes to the log, the callback and the
                // report.
                private void handleAuthError(LoginCallback2 loginCallback2, String str2, String str3, VolleyError volleyError) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    String str4 = StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.toString();
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
                    loginCallback2.onFailure(str4);
                    AlipayService.reportAuthResult(AlipayService.this, false, str4, str2, str3);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708241049591L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Finishes a confirmed login. The id is saved in AppUserApi before onSuccess, so a
                // callback that reads the session already sees it.
                private void handleAuthSuccess(String str2, LoginCallback2 loginCallback2, String str3, JSONObject jSONObject) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // The first argument is the value taken from authResult.getPort in run, so
                    // that value becomes the stored user id and the IdentityTag.
                    ServiceLocator.get(AppUserApi.class).setAliUserId(str2);
                    IdentityTag identityTag = new IdentityTag();
                    identityTag.setTag(str2);
                    loginCallback2.onSuccess(identityTag);
                    String str4 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), str4);
                    AlipayService.reportAuthResult(AlipayService.this, true, str4, str2, str3);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708241049591L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    // Wraps the raw SDK map in AuthResult. The client id is then compared with a
                    // fixed constant to decide whether the auth succeeded.
                    AuthResult authResult = new AuthResult(authV2, true);
                    String clientId = authResult.getClientId();
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId);
                    // Only an exact, case-sensitive match continues to server confirmation.
                    // Anything else, including null, takes the failure branch.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(clientId)) {
                        String host = authResult.getHost();
                        String port = authResult.getPort();
                        // Stage 2 is reported before the network call, so it marks that the SDK
                        // step passed, whatever the server later answers.
                        AlipayService.reportStatus(AlipayService.this, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), port, host);
                        AdApiClient authManager = AlipayService.getAuthManager(AlipayService.this);
                        LoginCallback2 loginCallback2 = loginCallback;
                        // host and port go to the server in that order. The lambdas swap them,
                        // passing port first, as the user id, and host second.
                        authManager.postTwoFieldsWithCallbacks(host, port,
                                object -> handleAuthSuccess(port, loginCallback2, host, object),
                                volleyError -> handleAuthError(loginCallback2, port, host, volleyError));
                    } else {
                        // The callback message carries only the client id, while the report also
                        // records the token, in the layout of the decoded format string.
                        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), clientId, authResult.getToken());
                        loginCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + clientId);
                        AlipayService.reportStatus(AlipayService.this, 3, format, null, null);
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708241049591L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // The missing-class failure is also delivered through runOnMain, so loginCallback is
            // invoked from the same place as on the SDK result path.
            TaskRunner2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loginCallback.onFailure(decode);
                    AlipayService.reportStatus(AlipayService.this, 3, decode, null, null);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708241049591L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the Runnable above reach the private reportLoginEvent.
     */
    public static void reportAuthResult(AlipayService alipayService, boolean z, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        alipayService.reportLoginEvent(z, str, str2, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After a failed payment, sends the raw SDK result string and the caller's second pay argument
     * to the server, unless a nested status equals a fixed constant. A null or empty result does
     * nothing.
     */
    private void processAuthResult(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                // Expects a nested object holding a string field. A missing key or non-JSON text
                // throws JSONException, which is printed and ends the method without sending
                // anything.
                String string = jSONObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
                    this.authManager.postTwoFields(str, str2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the pay Runnable reach the private processAuthResult.
     */
    public static void forwardAuthResult(AlipayService alipayService, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        alipayService.processAuthResult(str, str2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the path that pay posts. It makes the blocking payV2 call and maps the result map to
     * PayStateListener calls on the main thread. The codes 500, 501 and 502 mark a non-numeric
     * status, a missing SDK class and a null result.
     */
    private void payWithAlipay(final Activity activity, final String str, final PayStateListener payCallback, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // payV2 blocks until the payment UI finishes, and its map is read inside the Runnable.
            final Map<String, String> payV2 = new PayTask(activity).payV2(str, true);
            TaskRunner2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (payV2 != null) {
                        String str3 = (String) payV2.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String str4 = (String) payV2.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The status string decides the outcome; only an exact match with the
                        // success constant calls onSuccess.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str3)) {
                            payCallback.onSuccess();
                        } else {
                            try {
                                // A numeric status is passed on as the error code with the SDK
                                // message, so "4000" gives onFailure(4000, memo). A null or
                                // non-numeric status throws, and the catch reports 500 instead.
                                payCallback.onFailure(Integer.parseInt(str3), str4);
                            } catch (Exception unused) {
                                // The catch also covers an exception thrown by onFailure itself,
                                // in which case the listener receives a second onFailure with 500.
                                payCallback.onFailure(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            try {
                                // Forwarding runs after the listener is told. Any exception,
                                // including from a null authManager, is swallowed so it cannot
                                // affect the reported result.
                                AlipayService.forwardAuthResult(AlipayService.this, (String) payV2.get(StringDecoder.decode(new byte[]{}, new byte[]{})), str2);
                            } catch (Exception unused2) {
                            }
                        }
                    } else {
                        // A null map from the SDK yields 502, and no result is forwarded.
                        payCallback.onFailure(502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1708241049591L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException unused) {
            // Unlike the login path, this failure is called directly on the current thread, not
            // through runOnMain.
            payCallback.onFailure(501, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the login Runnable read the private authManager.
     */
    public static AdApiClient getAuthManager(AlipayService alipayService) {
        long currentTimeMillis = System.currentTimeMillis();
        AdApiClient authManager = alipayService.authManager;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return authManager;
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        // super.setApplication comes first because the new AdApiClient is built from
        // this.application, which the superclass sets.
        this.authManager = new AdApiClient(this.application);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(Activity activity, boolean z, LoginCallback2 loginCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        AppUserApi appUserApi = ServiceLocator.get(AppUserApi.class);
        if (appUserApi.isLoggedIn()) {
            // The session case is recorded as a successful login with the stored id, so analytics
            // see a cached login as a success too.
            reportLoginEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), appUserApi.getUserInfo().getAliUserId(), null);
            IdentityTag identityTag = new IdentityTag();
            identityTag.setTag(appUserApi.getUserInfo().getAliUserId());
            loginCallback.onSuccess(identityTag);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049592L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Without a session, the outcome comes later and may never come if the one-second throttle
        // drops the request.
        requestAuthInfo(activity, z, loginCallback);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049592L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void pay(final Activity activity, final String str, final String str2, final PayStateListener payCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        TaskRunner2.postOnBackground(() -> payWithAlipay(activity, str, payCallback, str2));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void openUrl(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Uri parse = Uri.parse(str);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when the context is not an
        // Activity. An ActivityNotFoundException from startActivity is not caught here and reaches
        // the caller.
        intent.setFlags(268435456);
        context.startActivity(intent);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049592L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
