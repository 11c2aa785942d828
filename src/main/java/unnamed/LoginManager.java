/*
 * Routes login and authorization calls to helper classes after finding an Activity from the given
 * Context. Each path that needs an Activity tries ActivityUtils.getActivityByContext first, then
 * the top activity from ActivityTracker, and returns quietly if neither gives one. AppHelper
 * permission checks gate the helper calls, and failures reach the caller's onError. loginWeixin
 * wraps checkAndLogin and maps cancel and error to the caller's LoginCallback. The instance is
 * created when the holder class is first initialized.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginProvider, WeixinLoginProvider, AuthLoginProvider {

    /**
     * The JVM initializes the holder on its first use, so INSTANCE is built lazily without
     * explicit locking.
     */
    public static class SingletonHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private SingletonHolder() {}

        public static LoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static LoginManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private LoginManager() {}

    @Override
    public void login(Context context, AlipayAuthCallback callback) {
        // A null context or an unresolvable activity returns without calling the callback, so the
        // caller is never notified.
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) return;
        }
        // The callback is dereferenced here without a null check.
        if (!AppHelper.isFloatWindowAllowed()) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AlipayAuthHelper.login(activity, callback);
    }

    @Override
    public void logout(Context context, AlipayAuthCallback authCallback) {

    }

    @Override
    public void authorizeLogin(Context context, AuthCallback authCallback) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) return;
        }
        SocialAuthHelper.removeWeixinAuth(activity, authCallback);
    }

    @Override
    public void loginWeixin(String loginReason, Context context, @Nullable LoginCallback callback) {
        // Without popup permission the method returns without touching the callback.
        if (AppHelper.hasPopupPermission(context)) {
            if (callback != null) {
                // The login style is reported before the attempt starts, whatever its outcome.
                callback.onLoginStyle(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            checkAndLogin(context, new AuthCallbackAdapter() {
                @Override
                public void onSuccess(AuthResult request) {
                    // Success only runs the adapter's own handling; the LoginCallback is not
                    // called on this path.
                    super.onSuccess(request);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    super.onError(errorMessage);
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        }
    }

    @Override
    public void checkAndLogin(Context context, AuthCallback authCallback) {
        if (context == null) return;
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityTracker.getInstance().getTopActivity();
            if (activity == null) return;
        }
        // Checks permission on the resolved activity rather than on the original context.
        if (!AppHelper.hasPopupPermission(activity)) {
            authCallback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        SocialAuthHelper.fetchWeixinUserInfo(activity, authCallback);
    }
}
