package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import android.app.Application
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.InnerBuyImpl
import unnamed.ValueCallback2

/**
 * The inner-buy service: the order is made and paid through the app's own [InnerBuyImpl] (order from the
 * server, then the WeChat or Alipay app). The success callback gets the order id once the payment went through;
 * anything else goes to the fail callback.
 */
class SyhInnerBuyService(private val application: Application) : ISyhInnerBuyService {

    private val innerBuy: InnerBuyImpl by lazy { InnerBuyImpl(application) }

    override fun startPay(
        activity: Activity,
        params: ISyhInnerBuyService.Params,
        payMode: Int,
        successCallback: ValueCallback2<JSONObject>,
        failCallback: ValueCallback2<JSONObject>
    ) {
        val purchase = FunctionInnerBuy.PurchaseParams()
        purchase.productId = params.getCommodityId()
        innerBuy.pay(activity, payMode, purchase, { result ->
            successCallback.onValue(JSONObject().put(KEY_ORDER_ID, result?.orderId ?: ""))
        }, { error ->
            failCallback.onValue(JSONObject().put(KEY_MESSAGE, error?.message ?: ""))
        })
    }

    companion object {
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_MESSAGE = "message"
    }
}
