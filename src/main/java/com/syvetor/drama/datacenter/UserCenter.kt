/*
 * Supplies the current user's header info either from a JSON entry in MmkvJsonStore or from the
 * account service. When the store is skipped or empty, fetchUser hands a UserInfoCallback to the
 * service, which stores the result before passing it on. login authorizes and binds an account,
 * then fetches from the service so the stored entry is rewritten.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AuthResult
import unnamed.MmkvJsonStore
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserHeadInfo

/**
 * 统一维护数据：通过fetchUser方法，fromCache为true时会优先从缓存中取，缓存无数据时，
 * 会从账户服务中取数据，并缓存起来
 */
class UserCenter {
    fun fetchUser(fromCache: Boolean, callback: ((UserHeadInfo?) -> Unit)?) {
        if(fromCache) {
            // The entry is looked up with a JSON object holding one decoded key/value pair; an
            // empty or null result falls through to the service call.
            val entry = MmkvJsonStore.getEntry(JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            })
            if (!TextUtils.isEmpty(entry)) {
                val userHeadInfo = JSON.parseObject(entry, UserHeadInfo::class.java)
                callback?.invoke(userHeadInfo)
                return
            }
        }
        // Reached when fromCache is false or nothing is stored; fromCache is still passed to the
        // service, and the result reaches callback only through UserInfoCallback.
        ComponentManager.getInstance().accountService.fetchUserInfo(UserInfoCallback(callback), fromCache)
    }

    fun login(callback: ((UserHeadInfo?) -> Unit)?) {
        // Without popup permission only a toast is shown and callback is never invoked.
        if (!AppHelper.hasPopupPermission(AppHelper.getApplication())) {
            ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else ComponentManager.getInstance().accountService
            .authorize(AppHelper.getApplication(), object : ResultCallback {
                override fun onSuccess(info: AuthResult?) {
                    // A null auth result only shows a toast; a bound account leads to
                    // fetchUser(false), so the service is queried instead of reusing the stored
                    // entry.
                    if (info == null) ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf())) else ComponentManager.getInstance()
                        .accountService.bindAccount(info, {
                            fetchUser(false, callback)
                        }, {
                            ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        })
                }

                override fun onCancel() {
                    ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Cancel and error both end with callback receiving null.
                    callback?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    callback?.invoke(null)
                }
            })
    }

    companion object {
        const val SOURCE_CACHE = 1
        const val SOURCE_NETWORK = 2

        private val PREF_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Kotlin's default lazy is synchronized, so one UserCenter is built on the first
         * getInstance call and shared after.
         */
        private val dataCenter: Lazy<UserCenter> = lazy { UserCenter() }
        private val center: UserCenter
            get() = dataCenter.value

        fun getInstance(): UserCenter {
            return center
        }
    }
}
