/*
 * Implementations get either a failure message or the account data, and either one may be null.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo2

/** The answer of the account step before the drama profile is asked for. */
interface RequestCallback {
    fun onFailure(message: String?)

    fun onSuccess(data: UserInfo2?)
}
