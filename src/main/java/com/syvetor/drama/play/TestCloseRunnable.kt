/*
 * Ignores the position it is given and only runs onCloseFromAd.
 */
package com.syvetor.drama.play

class TestCloseRunnable(private val onCloseFromAd: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        onCloseFromAd()
    }
}
