/*
 * Passes account-service user info on to an optional callback, first saving a JSON copy that a
 * later cached fetchUser call can return.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import unnamed.MmkvJsonStore
import unnamed.StringDecoder
import unnamed.UserHeadInfo
import unnamed.UserInfoListener

class UserInfoCallback(val callback: ((UserHeadInfo?) -> Unit)?) : UserInfoListener {
    override fun onSuccess(info: UserHeadInfo?) {
        // A null info returns at once, so nothing is saved and callback is not invoked.
        if ((info ?: return) != null) {
            MmkvJsonStore.putEntry(JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(info)))
            })
            callback?.invoke(info)
        }
    }

    override fun onError(message: String?) {
    }

}
