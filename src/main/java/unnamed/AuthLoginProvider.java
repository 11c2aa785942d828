/*
 * Declares two sign-in entry points, each reporting its outcome through the given AuthCallback.
 */
package unnamed;

import android.content.Context;

/** Sign-in through an authorisation step. */
public interface AuthLoginProvider {

    void authorizeLogin(Context context, AuthCallback authCallback);

    void checkAndLogin(Context context, AuthCallback authCallback);
}
