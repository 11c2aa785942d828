/*
 * Declares the contract the business module registers with ARouter under PATH, so the host can
 * look it up at run time. The host calls its methods at different moments: page building through
 * getMainFragment and navigateTo, whose Callback receives the page, forwarding of Activity and app
 * lifecycle events, privacy and permission gating, and configuration pushed down as JSONObject.
 * The host defaults in DefaultComponents read isSupported, createDebugModel, getSourceTag and
 * getFlagOverride, and treat a missing service as unsupported.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import permissions.dispatcher.PermissionRequest
import unnamed.BooleanListener
import unnamed.DataSource
import unnamed.DisplayConfig
import unnamed.PendingAction
import unnamed.RouteInfo

/**
 * What the business module (the drama module) does for the host: its main page, permissions, status-bar styles,
 * user-group config, activity and app lifecycle hooks. An ARouter provider; the host reaches it through
 * [com.syvetor.basis.componentprovider.ComponentManager].
 */
interface IMainBusinessService : IProvider {

    /** Hands the page a route leads to, once it is made. */
    interface Callback {
        fun onFragmentReady(fragment: LayoutBaseFragment)
    }

    companion object {
        /** The ARouter path the business module's main service is registered under. */
        const val PATH = "/main_business/service/main"
    }

    /**
     * ARouter calls this with a context when it first creates the provider; the override declares
     * that context nullable.
     */
    override fun init(context: Context?)
    fun getMainFragment(routeInfo: RouteInfo?): LayoutBaseFragment?
    fun getDataSource(): DataSource?
    fun requestPermission(callback: PermissionRequest?)
    /**
     * The result is nullable, and DefaultComponents' host passes it straight through as its own
     * getDebugModel result.
     */
    fun createDebugModel(): DebugModel?
    fun getFlagOverride(): Boolean?
    fun isSupported(): Boolean
    fun isLoggedIn(): Boolean
    fun isDebugEnabled(): Boolean
    fun isAlternateModeEnabled(): Boolean
    fun onConfigReceived(json: JSONObject?)
    fun isCacheInvalid(type: String?): Boolean
    fun setDebugMode(enabled: Boolean)
    fun resetEventTracker()
    fun applyStatusBarStyle(activity: Activity)
    fun applyFullScreenStyle(activity: Activity)
    fun applyUserGroupConfig(config: JSONObject?)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onActivityCreatedWithBundle(activity: Activity?, savedInstanceState: Bundle?)
    fun initSdk()
    fun runWhenAllowed(activity: Activity, runnable: Runnable)
    fun isRestrictedChannel(): Boolean
    fun isChannelAllowed(): Boolean
    fun getLoadingState(): BooleanListener<Boolean>?
    fun onActivityCreated(activity: Activity?)
    fun onActivityIntent(activity: Activity?, intent: Intent?)
    fun onActivityResultCompat(requestCode: Int, resultCode: Int, data: Intent?)
    fun getPendingAction(): PendingAction?
    fun scheduleNavigation(): Boolean
    fun setupPermissionFlow(activity: Activity?, runnable: Runnable?, callback: Runnable?)
    fun navigateTo(activity: Activity?, routeInfo: RouteInfo?, callback: Callback?)
    /**
     * Non-null here, while the host getter that forwards it is typed String?, which is also null
     * when no service is registered.
     */
    fun getSourceTag(): String
    fun applyDisplayConfig(config: DisplayConfig?)
    fun onPause()
    fun onActivityDestroy(activity: Activity?)
    fun applyUserGroupEnabled(config: JSONObject?)
    fun onResume()
    fun onAppExit(activity: Activity?)
    /**
     * Returns a nullable Boolean, so an implementation can answer true, false or null.
     */
    fun checkNotificationPermission(): Boolean?
    fun isPreloadEnabled(): Boolean
    fun onPrivacyAccepted()
}
