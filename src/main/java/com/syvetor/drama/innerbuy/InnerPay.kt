/*
 * Singleton that fetches member goods from DataCenter and starts purchases through the
 * component-provided inner-buy service. queryCommodityList labels each item by the last character
 * of its id and checks the first item before passing the list on. pay always buys one unit, and it
 * wraps the caller's success and error callbacks in two adapters that turn the service's JSON
 * replies into strings.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.ValueCallback2

@Suppress("UNCHECKED_CAST")
class InnerPay private constructor() {
    fun queryCommodityList(callback: ValueCallback2<List<UserProfile.MemberInfo.MemberGoods>>) {
        DataCenter.getInstance().getMemberGoodsConfigs(object : ValueCallback2<List<UserProfile.MemberInfo.MemberGoods>>() {
            override fun onValue(wrapData: List<UserProfile.MemberInfo.MemberGoods>?) {
                // A null or empty list goes to the callback unchanged and nothing is checked.
                // Otherwise an id ending in "1" gets one label, "2" gets another and anything else
                // gets ""; for example "m_3" gets "". Only the first item's isChecked is set, and
                // the other items are left as they are.
                if (!wrapData.isNullOrEmpty()) {
                    wrapData.forEach {
                        it.tag =
                            if (it.commodityId.endsWith("1")) StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) else (if (it.commodityId.endsWith("2")) StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) else "")
                    }
                    wrapData[0].isChecked = true
                }
                callback.onValue(wrapData)
            }
        })
    }

    /**
     * Linear scan that returns the first item with an equal commodityId, or null if none matches.
     */
    private fun findCommodity(
        commodityId: String,
        data: List<UserProfile.MemberInfo.MemberGoods>
    ): UserProfile.MemberInfo.MemberGoods? {
        data.forEach {
            if (it.commodityId == commodityId)
                return it
        }
        return null
    }

    fun pay(
        act: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int,
        successCallback: ValueCallback2<String>, errorCallback: ValueCallback2<String>
    ) {
        // The arguments are passed in the order errorCallback, successCallback, which matches
        // PayResultCallback's constructor, so a null result reaches errorCallback.
        ComponentManager.getInstance().getSyhInnerBuyService().startPay(
            act, ISyhInnerBuyService.Params().apply {
                setCommodityId(commodityId)
                setQuantity(1)
            }, payMode, PayResultCallback(errorCallback, successCallback),
            PayFallbackCallback(errorCallback)
        )
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance: InnerPay by lazy { InnerPay() }

        fun getInstance(): InnerPay {
            return instance
        }
    }

    /**
     * Sends the fallback reply to the error callback: either one string field of the JSON, or a
     * fixed message if the JSON is null.
     */
    class PayFallbackCallback(val callback: ValueCallback2<String>) : ValueCallback2<JSONObject>() {
        override fun onValue(wrapData: JSONObject?) {
            if (wrapData != null) {
                callback.onValue(wrapData.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                callback.onValue(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }
    }

    class PayResultCallback(
        val emptyCallback: ValueCallback2<String>, val successCallback: ValueCallback2<String>
    ) : ValueCallback2<JSONObject>() {
        override fun onValue(wrapData: JSONObject?) {
            if (wrapData != null) {
                // optString returns "" when the key is absent, so a reply without that field still
                // reaches the success callback, with an empty string.
                val value = wrapData.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successCallback.onValue(value)
            } else {
                emptyCallback.onValue(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }
    }

}
