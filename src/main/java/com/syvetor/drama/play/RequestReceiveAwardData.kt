/*
 * A request body holding only a mutable token, null until set.
 */
package com.syvetor.drama.play

class RequestReceiveAwardData {
    var token: String? = null
}
