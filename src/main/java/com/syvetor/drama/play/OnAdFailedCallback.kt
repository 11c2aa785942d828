/*
 * A single shared instance; any result, true or false, is dropped.
 */
package com.syvetor.drama.play

/**
 * 广告失败时的解锁结果回调：不做处理
 */
object OnAdFailedCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }
}
