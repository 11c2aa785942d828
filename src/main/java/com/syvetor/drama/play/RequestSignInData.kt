/*
 * A request body with one mutable token, which is null until set.
 */
package com.syvetor.drama.play

class RequestSignInData {
    var token: String? = null
}
