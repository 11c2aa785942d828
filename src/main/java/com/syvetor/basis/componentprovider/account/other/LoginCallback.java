/*
 * onLoginStyle reports the chosen way to sign in, of which WEIXIN is the only value, and onError
 * reports an attempt that did not complete.
 */
package com.syvetor.basis.componentprovider.account.other;

/** Told how a sign-in goes: which way the user signs in, and a failed or cancelled sign-in. */
public interface LoginCallback {

    /** The ways to sign in. */
    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStyle(LOGIN_STYLE style);

    void onError();
}
