/*
 * Gives every sign-in result callback an empty body, so a subclass overrides only the outcomes it
 * handles.
 */
package unnamed;

/**
 * 登录 / 绑定结果；实现覆盖它关心的
 */
public abstract class AuthCallbackAdapter implements AuthCallback {

    public void onSuccess(AuthResult request) {
    }

    public void onCancel() {
    }

    public void onError(String errorMessage) {
    }
}
