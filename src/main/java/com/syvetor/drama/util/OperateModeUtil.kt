/*
 * Resolves and caches two user modes, an operate mode and a "real" mode. Each is fetched from
 * DataCenter as a string and mapped to one of the MODE_ constants. getOperateMode and
 * getRealOperateMode first check their cached companion field. On a miss they ask DataCenter, then
 * inside a task posted via MainThreadExecutor test the string against decoded markers in order,
 * store the result and pass it to the callback. The boolean helpers either read the caches
 * synchronously or wrap getOperateMode, and because the caches live in the companion, every
 * instance shares them and nothing here resets them once set.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

class OperateModeUtil {
    /**
     * Holds the single instance that both companion accessors return.
     */
    object Holder {
        private val instance = OperateModeUtil()
        fun getInstance(): OperateModeUtil {
            return instance
        }
    }

    companion object {
        val instance: OperateModeUtil
            @JvmName("instanceValue") get() = Holder.getInstance()

        fun getInstance(): OperateModeUtil = Holder.getInstance()

        /**
         * Sentinel meaning "not fetched yet"; both caches start here and each getter treats it as
         * a cache miss.
         */
        private const val MODE_NONE = 0
        const val MODE_NORMAL = 1//普通模式
        const val MODE_LOTTERY_WITHDRAW = 2//转盘模式
        const val MODE_CASH_BACK = 3//大额返现模式
        const val MODE_WEAK_NET = 4//弱网模式
        const val MODE_VIP = 5//会员模式
        const val MODE_TRY_OUT = 6 //弱网试看
        const val MODE_EARN = 7 //弱网赚钱模式

        private var operateMode = MODE_NONE

        private var realOperateMode = MODE_NONE
    }

    /**
     * Source-retention lint constraint: an annotated Int may only take the seven listed values, so
     * MODE_NONE is not accepted.
     */
    @IntDef(
        MODE_NORMAL,
        MODE_LOTTERY_WITHDRAW,
        MODE_CASH_BACK,
        MODE_WEAK_NET,
        MODE_VIP,
        MODE_TRY_OUT,
        MODE_EARN
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    /**
     * Chains the two lookups: the operate mode resolves first, then the real mode, and the
     * callback receives both, e.g. (1, 3) for normal plus cash-back.
     */
    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null) {
        getOperateMode { mode ->
            getRealOperateMode {
                // Reads the companion field, which getRealOperateMode stores just before invoking
                // this lambda.
                callback?.invoke(mode, realOperateMode)
            }
        }
    }


    fun getOperateMode(callback: (Int) -> Unit) {
        // Even on a cache hit the value is delivered through a posted task, so callers get the
        // same asynchronous callback either way.
        if (operateMode != MODE_NONE) {
            MainThreadExecutor.post({ callback.invoke(operateMode) }, false)
        } else {
            DataCenter.getInstance().getUserMode { modeStr ->
                MainThreadExecutor.post({
                    // A null or empty answer falls back to the member check: a member becomes
                    // MODE_LOTTERY_WITHDRAW (2), anyone else MODE_NORMAL (1).
                    if (modeStr.isNullOrEmpty()) {//未获取到用户的运营模式
                        DataCenter.getInstance().checkMemberUser {//现在获取会员信息去看一下
                            if (it) {//是会员，给自己设置这个选项
                                operateMode = MODE_LOTTERY_WITHDRAW
                                callback.invoke(MODE_LOTTERY_WITHDRAW)
                            } else {//不是会员，设置为正常模式
                                operateMode = MODE_NORMAL
                                callback.invoke(MODE_NORMAL)
                            }
                        }
                    } else if (modeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    ) {
                        // Markers are tested in order and the first match wins, so a string
                        // matching both the first and second markers becomes MODE_CASH_BACK (3).
                        operateMode = MODE_CASH_BACK
                        callback.invoke(MODE_CASH_BACK)
                    } else if (modeStr.contains(StringDecoder.decode(byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    ) {
                        operateMode = MODE_WEAK_NET
                        callback.invoke(MODE_WEAK_NET)
                    } else if (modeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_VIP
                        callback.invoke(MODE_VIP)
                    } else {
                        operateMode = MODE_NORMAL
                        callback.invoke(MODE_NORMAL)
                    }
                },
                    false
                )
            }

            // Only on this uncached path, starts the real-mode fetch at once without a callback,
            // so synchronous readers such as isPromotionMode can later find its field set.
            getRealOperateMode()
        }
    }

    fun getRealOperateMode(callback: ((Int) -> Unit)? = null) {
        if (realOperateMode != MODE_NONE) {
            MainThreadExecutor.post(
                {
                    callback?.invoke(realOperateMode)
                }, false
            )
        } else {
            DataCenter.getInstance().getRealUserMode { modeStr ->
                MainThreadExecutor.post({
                    // Unlike the operate mode, a missing real mode defaults straight to
                    // MODE_CASH_BACK (3) with no member check.
                    if (modeStr.isNullOrEmpty()) {//未获取到用户的运营模式
                        realOperateMode = MODE_CASH_BACK
                        callback?.invoke(MODE_CASH_BACK)
                    } else if (modeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        // The try-out and earn markers are checked before the cash-back, weak-net
                        // and VIP ones, so they win when a string matches several.
                        realOperateMode = MODE_TRY_OUT
                        callback?.invoke(MODE_TRY_OUT)
                    } else if (modeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ) {
                        realOperateMode = MODE_EARN
                        callback?.invoke(MODE_EARN)
                    } else if (modeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        realOperateMode = MODE_CASH_BACK
                        callback?.invoke(MODE_CASH_BACK)
                    } else if (modeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_WEAK_NET
                        callback?.invoke(MODE_WEAK_NET)
                    } else if (modeStr.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    ) {
                        realOperateMode = MODE_VIP
                        callback?.invoke(MODE_VIP)
                    } else {
                        realOperateMode = MODE_NORMAL
                        callback?.invoke(MODE_NORMAL)
                    }
                }, false
                )
            }
        }
    }

    fun isPromotionMode(): Boolean {
        // Synchronous read of the cache: it returns false until a real-mode fetch has stored
        // MODE_TRY_OUT.
        return realOperateMode == MODE_TRY_OUT
    }

    fun isModeSeven(): Boolean {
        return realOperateMode == MODE_EARN
    }

    //是否是mode5
    fun isModeFive(): Boolean {
        return operateMode == MODE_VIP
    }

    //是否是mode5
    fun isModeFiveValue(mode: Int): Boolean {
        return mode == MODE_VIP
    }

    fun isNormalMode(): Boolean {
        return operateMode == MODE_NORMAL
    }

    fun isMode4Active(): Boolean {
        // True only when the cached operate mode is weak-net and DataCenter reports loading at the
        // moment of the call.
        return operateMode == MODE_WEAK_NET && DataCenter.getInstance().isLoading()
    }

    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        // Combines a freshly resolved operate mode with whatever real mode is cached when this
        // callback runs.
        getOperateMode { callback.invoke(it == MODE_CASH_BACK && isPromotionMode()) }
    }

    fun isOperateModeWeakNetEarn(callback: (Boolean) -> Unit) {
        getOperateMode { callback.invoke(it == MODE_WEAK_NET && isModeSeven()) }
    }

    fun isOperateModeBigCashBack(callback: (Boolean) -> Unit) {
        getOperateMode {
            callback.invoke(it == MODE_CASH_BACK)
        }
    }

    fun isOperateModeVIP(callback: (Boolean) -> Unit) {
        getOperateMode {
            callback.invoke(it == MODE_VIP)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw1(callback: (Boolean) -> Unit) {
        // The answer comes from checkWithdrawState alone, not from either cached mode.
        DataCenter.getInstance().checkWithdrawState {
            callback.invoke(it)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw2(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().checkWithdrawState {
            callback.invoke(it)
        }
    }

    fun isOperateModeLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        // Unlike the two variants above, this one depends only on the operate mode being
        // MODE_LOTTERY_WITHDRAW (2).
        getOperateMode { callback.invoke(it == MODE_LOTTERY_WITHDRAW) }
    }
}
