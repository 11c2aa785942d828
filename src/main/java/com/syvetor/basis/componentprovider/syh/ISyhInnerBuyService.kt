/*
 * Defines the payment entry point. Callers fill a Params with a commodity id and a quantity, pick
 * one of the two PayMode constants, and get the outcome through one of two JSONObject callbacks.
 * PayMode is a source-retention IntDef, so lint checks the int argument, but at run time any int
 * is accepted.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import androidx.annotation.IntDef
import org.json.JSONObject
import unnamed.ValueCallback2

/** In-app purchase (membership goods): starts a payment for a commodity by WeChat or Alipay. */
interface ISyhInnerBuyService {

    /** How to pay: [PAY_MODE_WECHAT] or [PAY_MODE_ALIPAY]. */
    @IntDef(PAY_MODE_WECHAT, PAY_MODE_ALIPAY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayMode

    /** What is bought. */
    class Params {
        /**
         * Empty until setCommodityId is called.
         */
        private var commodityId: String = ""
        /**
         * One unit when setQuantity is never called.
         */
        private var quantity: Int = 1

        fun setCommodityId(commodityId: String) {
            this.commodityId = commodityId
        }

        fun getCommodityId(): String = commodityId

        fun setQuantity(quantity: Int) {
            this.quantity = quantity
        }

        fun getQuantity(): Int = quantity
    }

    /**
     * Starts paying for [params] with [payMode]. [successCallback] gets the payment's answer once it is paid;
     * [failCallback] gets the error (a JSON object with the message) when the payment does not go through.
     */
    fun startPay(
        activity: Activity,
        params: Params,
        @PayMode payMode: Int,
        successCallback: ValueCallback2<JSONObject>,
        failCallback: ValueCallback2<JSONObject>
    )

    companion object {
        const val PAY_MODE_WECHAT = 1
        const val PAY_MODE_ALIPAY = 2
    }
}
