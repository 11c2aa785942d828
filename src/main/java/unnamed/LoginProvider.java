/*
 * Sign-in and sign-out both need a Context and answer through an AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

/** Alipay sign-in and sign-out. */
public interface LoginProvider {

    void login(Context context, AlipayAuthCallback callback);

    void logout(Context context, AlipayAuthCallback callback);
}
