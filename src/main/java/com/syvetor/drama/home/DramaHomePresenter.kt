/*
 * Home presenter that signs the user in, binds the account and reports the bound display name,
 * along with user mode, balance, watch history and the heat list, to the attached DramaHomeView.
 * Sign-in runs startLogin, then authService login, then bindAccount, then loadUserBindInfo(false),
 * then handleBindInfo. The isBound flag blocks repeat logins and repeat name callbacks. Data
 * requests go through DataCenter and reach the view only while it is attached, and many load
 * methods are aliases of the same requests. Failures along the login path are shown as toasts.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AuthResult
import unnamed.DramaHomeView
import unnamed.MmkvJsonStore
import unnamed.Presenter
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserBindInfoListener
import unnamed.UserHeadInfo

/**
 * 文件描述：首页
 */
class DramaHomePresenter:Presenter {

    var view: DramaHomeView? = null
    /**
     * Set when handleBindInfo sees a non-empty openId and cleared when bind info arrives without
     * one. While true, startLogin does nothing and no name callback is repeated.
     */
    private var isBound = false



    fun startLogin(){
        if (isBound) return
        // Without popup permission, no login is attempted and a toast is shown instead.
        if(!AppHelper.hasPopupPermission(AppHelper.getApplication())){
            ToastHelper.show(AppHelper.getApplication(),StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        ComponentManager.getInstance().authService().login(AppHelper.getApplication(), object : ResultCallback {
            override fun onSuccess(result: AuthResult?) {
                // A null result counts as failure: a toast is shown and nothing is bound.
                if(result == null){
                    ToastHelper.show(AppHelper.getApplication(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }else{
                    bindAccount(AppHelper.getApplication(), result)
                }
            }
            override fun onCancel() {
                ToastHelper.show(AppHelper.getApplication(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onError(errorMessage: String?) {
                ToastHelper.show(AppHelper.getApplication(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        })
    }

    private fun bindAccount(context: Context, result: AuthResult){
        // On success the bind info is fetched again with useCache false, so the new binding comes
        // from the service. On failure only a toast is shown.
        ComponentManager.getInstance().authService().bindAccount(result, {
            loadUserBindInfo(false)
        },{
            ToastHelper.show(context,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })
    }

    /**
     * With useCache, a cached entry that parses to a user info is used and the remote fetch is
     * skipped. An empty entry or a null parse falls through to fetchUserBindInfo, which also
     * receives useCache.
     */
    fun loadUserBindInfo(useCache:Boolean){
        if (useCache) {
            val info = MmkvJsonStore.getEntry(JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            })
            if (!TextUtils.isEmpty(info)) {
                val userInfo = JSON.parseObject(info, UserHeadInfo::class.java)
                if (null != userInfo) {
                    handleBindInfo(userInfo)
                    return
                }
            }
        }
        ComponentManager.getInstance().authService().fetchUserBindInfo(object : UserBindInfoListener {
            override fun onSuccess(userInfo: UserHeadInfo?) {
                // Null user info is ignored: nothing is stored and the view is not called.
                if (userInfo == null) {
                    return
                }
                // The fetched info is serialized into a JSON entry and written to MmkvJsonStore
                // before it is handled, for later cached reads.
                val info = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),JSONObject(JSON.toJSONString(userInfo)))
                }
                MmkvJsonStore.putEntry(info)
                handleBindInfo(userInfo)
            }
            // Fetch failures are silent; the view gets no callback.
            override fun onFailure(errorMessage: String?) {
            }
        }, useCache)
    }

    /**
     * If openId is empty, the view gets an empty name and isBound becomes false. If openId is set
     * and isBound is false, isBound becomes true and the view gets nickName, or defaultName when
     * nickName is empty. If the user is already bound, there is no callback, so name changes after
     * binding are not pushed.
     */
    private fun handleBindInfo(userInfo: UserHeadInfo) {
        if (userInfo.openId.isNullOrEmpty()) {
            if (isBound) {
                isBound = false
            }
            view?.userBindInfoCallback("")
        } else if (!isBound) {
            isBound = true
            view?.userBindInfoCallback(if (userInfo.nickName.isNullOrEmpty()) {
                userInfo.defaultName
            } else {
                userInfo.nickName
            })
        }
    }

    fun requestUserMode(){
        DataCenter.getInstance().getUserMode {
            view?.userModeCallback(it)
        }
    }

    fun requestBalanceInfo(){
        DataCenter.getInstance().getBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }

    fun requestDramaListHistory(){
        DataCenter.getInstance().requestDramaList {
            view?.dramaListHistoryCallback(it)
        }
    }

    fun requestAllDramaList(){
        DataCenter.getInstance().requestAllDramaListByHeatType {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    /**
     * Reads the user mode. Only when DataCenter says the level should refresh does it fetch
     * experience and level, then request the user mode again so the view gets the new value;
     * otherwise the view is not called.
     */
    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode { userMode ->
            // 判断是否需要更新等级
            if (DataCenter.getInstance().shouldRefreshLevel(userMode)) {
                DataCenter.getInstance().getUserExpAndLevel { requestUserMode() }
            }
        }
    }

    fun attachView(view: DramaHomeView) {
        this.view = view
    }

    fun loadUserProfile() = requestUserMode()
    fun loadBalance() = requestBalanceInfo()
    fun loadRecentWatch() = requestDramaListHistory()
    fun requestHistoryData() = requestDramaListHistory()
    fun loadHeatList() = requestAllDramaList()
    fun requestHomeData() = requestAllDramaList()
    /**
     * true runs the conditional level refresh; false requests the user mode directly.
     */
    fun loadUserLevel(refresh: Boolean) = if (refresh) checkAndRefreshUserLevel() else requestUserMode()
    // a tap on the user level: sign in (bind the account) unless bound already
    fun loadDramaPage() = startLogin()

    // the ad config is kept by the data center; loading it ahead makes the home ads ready
    fun loadAdConfig() = DataCenter.getInstance().getFastAdConfig { }

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * Clearing the view drops results from callbacks that finish after destroy.
     */
    override fun destroy() {
        view = null
    }
}
