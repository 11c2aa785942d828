/*
 * Ignores the position it is given and only runs onGoFromAd.
 */
package com.syvetor.drama.play

class TestGoRunnable(private val onGoFromAd: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        onGoFromAd()
    }
}
