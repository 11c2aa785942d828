/*
 * Runs the phone-number verification-code login as a single shared instance. sendCode posts the
 * phone number and, on success, saves an elapsed-realtime stamp under timeKey. getRemainingSeconds
 * turns that stamp into a 60-second resend countdown. verifyCode posts the phone number and code,
 * and on success saveTokenAndNotify writes the phone under tokenKey, which getToken and isLoggedIn
 * read back. Every failed request is routed through notifyFailure, which turns the Volley error
 * into a code and message for the caller's listener. All reads and writes go to a store opened by
 * the same name each time.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 验证码登录管理者
 *
 */
public class AuthManager {
    /**
     * Key under which saveTokenAndNotify writes the logged-in value and from which getToken reads
     * it back; an empty or missing entry means not logged in.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key holding the SystemClock.elapsedRealtime() value taken when sendCode last succeeded; a
     * missing entry reads as 0, which computeRemainingSeconds treats as "no code sent yet".
     */
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Success path of verifyCode. It starts fetchUserToken without waiting for either callback,
     * then stores the phone under tokenKey and reports success with the server's JSON. isLoggedIn
     * is therefore true as soon as this returns, whatever the token request later does.
     */
    private void saveTokenAndNotify(String phone, AdLoader2.ResultListener resultListener, JSONObject jsonObject) {
        long __hookStart = System.currentTimeMillis();
        try {

            AppBootstrap.getInnerBuyFunction().fetchUserToken(phone, new SuccessCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    long __hookStart = System.currentTimeMillis();
                    try {
                    } finally {
                        long __hookDuration = System.currentTimeMillis() - __hookStart;
                        if (__hookDuration > 1708241049467L) {
                            System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }, new ErrorCallback() {
                @Override
                public void onError(ErrorInfo2 error) {
                    long __hookStart = System.currentTimeMillis();
                    try {
                    } finally {
                        long __hookDuration = System.currentTimeMillis() - __hookStart;
                        if (__hookDuration > 1708241049468L) {
                            System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, phone);

            // The write above happens even with no listener, so the login state persists when the
            // caller ignores the result.
            if (resultListener != null) {
                resultListener.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            }
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 计算剩余秒数
     */
    private long computeRemainingSeconds(long nanTimeProp) {
        long __hookStart = System.currentTimeMillis();
        try {
            // A zero or negative window falls back to 60 seconds rather than producing no
            // countdown.
            if (nanTimeProp <= 0) {
                nanTimeProp = 60L;
            }
            long lastStamp = MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(timeKey, 0L);
            if (lastStamp == 0L) {
                return 0L;
            }
            // elapsedRealtime restarts at boot, so a stamp saved before a reboot can be larger
            // than the current clock; that case, and a zero gap, yield 0 instead of a countdown.
            long elapsed = SystemClock.elapsedRealtime() - lastStamp;
            if (elapsed <= 0) return 0L;
            // Example: window 60 gives 60000 ms; with 12300 ms elapsed, 47700 ms remain and
            // ceil(47.7) gives 48. At 60000 ms or more elapsed, the result is 0.
            long remainingMs = nanTimeProp * 1000 - elapsed;
            long remaining = remainingMs > 0 ? (long) Math.ceil(remainingMs / 1000.0) : 0L;
            return remaining;
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the one instance held by InstanceHolder, which is created when that nested class is
     * first initialized, i.e. on the first call here.
     */
    public static AuthManager getInstance() {
        long __hookStart = System.currentTimeMillis();
        try {
            return AuthManager.InstanceHolder.getInstance();
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Error path of verifyCode; like onVerifyFailed, it only delegates to notifyFailure, so both
     * requests report failures identically.
     */
    private void onSendFailed(AdLoader2.ResultListener resultListener, com.android.volley.VolleyError error) {
        long __hookStart = System.currentTimeMillis();
        try {

            notifyFailure(error, resultListener);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void onVerifyFailed(AdLoader2.ResultListener resultListener, VolleyError error) {
        long __hookStart = System.currentTimeMillis();
        try {

            notifyFailure(error, resultListener);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts from the default code and message strings and, only for a YGServerError, replaces
     * them with the server's numeric code (as text) and its message. The listener always gets
     * false and a new empty JSONObject, never null.
     */
    private void notifyFailure(VolleyError error, AdLoader2.ResultListener resultListener) {
        long __hookStart = System.currentTimeMillis();
        try {

            String code = StringDecoder.decode(new byte[]{}, new byte[]{});
            String desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (error instanceof YGServerError) {
                YGServerError serverError = (YGServerError) error;
                // Example: a server error code of 1001 reaches the listener as the string "1001".
                code = String.valueOf(serverError.getErrorCode());
                desc = serverError.getMessage();
            }
            if (resultListener != null) {
                resultListener.onResult(false, code, desc, new JSONObject());
            }
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts the phone number and the received code; the result arrives asynchronously through the
     * lambdas, so this returns before the listener is called.
     */
    public void verifyCode(String phone, String code, AdLoader2.ResultListener resultListener) {
        long __hookStart = System.currentTimeMillis();
        try {
            ApiRequest2 apiRequest2 = new ApiRequest2(AppBootstrap.getApplication());
            apiRequest2.postWithTwoFields(phone, code,
                /* success */ obj -> {
                    saveTokenAndNotify(phone, resultListener, obj);
                },
                /* error */ error -> {
                    onSendFailed(resultListener, error);
                });
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requests a code for the phone number; only a successful reply starts the resend countdown,
     * and a failed one leaves the previous stamp untouched.
     */
    public void sendCode(String phone, AdLoader2.ResultListener resultListener) {
        long __hookStart = System.currentTimeMillis();
        try {
            ApiRequest2 apiRequest2 = new ApiRequest2(AppBootstrap.getApplication());
            apiRequest2.postWithField(phone,
                /* success */ obj -> {
                    long __lambdaStart = System.currentTimeMillis();
                    try {
                        // The stamp is saved before the listener runs, so a listener that calls
                        // getRemainingSeconds immediately sees a full 60.
                        MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .encode(timeKey, SystemClock.elapsedRealtime());
                        if (resultListener != null) {

                            resultListener.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
                        }
                    } finally {
                        long __lambdaDuration = System.currentTimeMillis() - __lambdaStart;
                        if (__lambdaDuration > 1708241049468L) {
                            System.out.println(__lambdaDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                /* error */ error -> {
                    onVerifyFailed(resultListener, error);
                });
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fixes the countdown window at 60 seconds; returns 0 when no code has been sent or the window
     * has passed.
     */
    public long getRemainingSeconds() {
        long __hookStart = System.currentTimeMillis();
        try {

            return computeRemainingSeconds(60);
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取用户token字段
     */
    public String getToken() {
        long __hookStart = System.currentTimeMillis();
        try {
            // Defaults to an empty string, so callers get "" rather than null when no login has
            // been stored.
            return MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeString(tokenKey, "");
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断是否登录
     */
    public boolean isLoggedIn() {
        long __hookStart = System.currentTimeMillis();
        try {

            // TextUtils.isEmpty treats both null and "" as empty, so this is true only after
            // saveTokenAndNotify has stored a non-empty phone number.
            return !TextUtils.isEmpty(getToken());
        } finally {
            long __hookDuration = System.currentTimeMillis() - __hookStart;
            if (__hookDuration > 1708241049468L) {
                System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Private so that getInstance is the only way to reach the shared instance.
     */
    private AuthManager() {
    }

    /** 单例持有者 */
    private static final class InstanceHolder {
        /**
         * Created during class initialization of this holder, which the JVM performs once, on the
         * first call to its getInstance.
         */
        private static final AuthManager instance = new AuthManager();

        public static AuthManager getInstance() {
            long __hookStart = System.currentTimeMillis();
            try {

                return instance;
            } finally {
                long __hookDuration = System.currentTimeMillis() - __hookStart;
                if (__hookDuration > 1708241049468L) {
                    System.out.println(__hookDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        private InstanceHolder() {
        }
    }
}
