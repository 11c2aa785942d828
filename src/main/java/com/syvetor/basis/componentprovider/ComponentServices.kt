/*
 * Declares the contracts of the base services that ComponentManager returns. Results that arrive
 * later come through callbacks, listeners, lambdas or Runnables. Values that may be missing have
 * nullable types.
 */
package com.syvetor.basis.componentprovider

import android.app.Activity
import android.app.Application
import android.content.Context
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdController
import unnamed.AdEventListener
import unnamed.AdListener5
import unnamed.AdRequest
import unnamed.AdRequestBuilder
import unnamed.AuthResult
import unnamed.BooleanListener
import unnamed.ResultCallback
import unnamed.UserBindInfoListener
import unnamed.UserInfo
import unnamed.UserInfoListener

/*
 * The services ComponentManager hands out, each with the members its callers use.
 */

/** The host's hooks into the business module (settings, debug panel, start-up config, background work). */
interface HostProvider {
    fun isFeatureEnabled(): Boolean
    fun configure(request: AdRequest)
    /** The launch config handed to [configure], for the start-up; null before. */
    fun getLaunchConfig(): AdRequest?
    fun getId(): String
    /**
     * Nullable, so callers must handle having no debug model.
     */
    fun getDebugModel(): DebugModel?
    fun getSourceValue(): String?
    fun getFlagOverride(): Boolean?
    fun execute(task: Runnable)
}

/** The app's identity and page-level helpers. */
interface AppProvider {
    fun getUniqueId(): String
    fun getPrimaryId(): String
    /**
     * Completion is reported through onDone rather than a return value, so follow-up work belongs
     * in that Runnable.
     */
    fun clearData(context: Context, onDone: Runnable)
    fun getUrlParams(): String
    fun post(task: Runnable)
}

/** The app's configuration as the business module reads it. */
interface AppConfig {
    fun isMainTabMode(): Boolean
    fun getAppId(): String
    fun isEnabled(): Boolean
    /**
     * The per-key variant of isEnabled().
     */
    fun isEnabled(key: String): Boolean
    /**
     * Nullable Boolean: callers must treat null as a third case, apart from true and false.
     */
    fun getRootedFlag(): Boolean?
}

/** The app component: its configuration. */
interface AppComponent {
    fun getAppConfig(): AppConfig
}

/** The signed-in user, the sign-in and the account binding. Nobody is signed in: there is no account server. */
interface AccountService {
    fun clearCache()
    fun getLaunchFrom(): String
    fun getToken(): String
    fun getUserId(): String
    /**
     * Nullable here, whereas UserProvider.getUserInfo and UserService.userInfo are declared
     * non-null.
     */
    fun getUserInfo(): UserInfo?
    fun getInstCandidate(): String
    /**
     * The listener parameter accepts null.
     */
    fun fetchUserInfo(listener: UserInfoListener?, fromCache: Boolean)
    fun authorize(context: Context, callback: ResultCallback)
    fun login(context: Context, callback: ResultCallback)
    /**
     * The outcome comes through onSuccess or onFail rather than a return value.
     */
    fun bindAccount(result: AuthResult, onSuccess: () -> Unit, onFail: () -> Unit)
    fun fetchUserBindInfo(listener: UserBindInfoListener, fromCache: Boolean)
}

/** The current user as pages show it. */
interface UserProvider {
    /**
     * Declared non-null, unlike AccountService.getUserInfo.
     */
    fun getUserInfo(): UserInfo
    fun getToken(): String
}

/** The user's flags. */
interface UserService {
    val userInfo: UserInfo
    val userFlag: String
}

/** The ad SDK layer's start-up. */
interface SdkService {
    fun getSDKVersionCode(): Int
    fun getAppVersionCode(): Int
    fun preInit(application: Application, beforePrivacy: Boolean)
    fun init(application: Application, config: AdRequest)
    fun start(application: Application, config: AdRequest)
    fun logDeviceId(deviceId: String?)
    fun prepare()
}

/** Start-up steps: init, sync, release. */
interface LifecycleService {
    /**
     * Overloaded with and without the Application.
     */
    fun init(application: Application)
    fun init()
    fun sync()
    fun release()
    fun onStartup()
    fun openApp()
    fun refreshToken()
}

/** Whether the app's start is still busy (start-up flow, sign-in); listeners hear when it ends. */
interface StateProvider {
    fun isBusy(): Boolean
    /**
     * Listeners receive a Boolean through BooleanListener.
     */
    fun addStateListener(listener: BooleanListener<Boolean>)
    fun removeStateListener(listener: BooleanListener<Boolean>)
}

/** The main page's service. */
interface MainProvider {
    fun getActivityName(): String?
}

/** Ads: creating controllers, showing them, the app's foreground state for splash ads. */
interface AdProvider {
    fun createAdController(request: AdRequestBuilder): AdController
    fun createAd(request: AdRequestBuilder): AdController
    /**
     * This overload and the next differ only in listener type, both nullable. A literal null
     * listener is ambiguous in Kotlin and needs a typed value.
     */
    fun createAd(request: AdRequestBuilder, listener: AdListener5?): AdController
    fun createAd(request: AdRequestBuilder, listener: AdEventListener?): AdController
    fun createSizedAd(activity: Activity, params: JSONObject, listener: AdEventListener?): AdController
    /**
     * params may be null. The controller passed in is one made by the create methods above.
     */
    fun showAd(activity: Activity, params: JSONObject?, controller: AdController)
    fun isSourceEnabled(sourceName: String?): Boolean
    fun isAdShowing(): Boolean
    fun onAppForeground()
    fun onAppBackground()
    /**
     * Both cache lookups take a limit and return a non-null List, so having no caches means an
     * empty list.
     */
    fun getValidCacheLocally(adCode: String?, limit: Int): List<ValidCache>
    fun getValidCaches(adUnitId: String?, limit: Int): List<ValidCache>
    fun isBlocked(unitId: String?): Boolean
    fun getFallbackErrorCode(): Int
}

/** Device ids from the MSA (mdid) SDK and the device. */
interface DeviceProvider {
    fun getMdidInfo(): MdidInfoBean
    /**
     * Accepts a null device id.
     */
    fun encodeDeviceId(deviceId: String?): String
    fun getDeviceId(): String
    fun getTerminalId(): String
}

/** App events handed to the component that reports them. */
interface EventProvider {
    fun handleEvent(eventName: String, params: JSONObject?)
}

/** The sync of the user's status with the server, and the views that show it. */
interface StatusService {
    fun onStatusResult(uploaded: Boolean, success: Boolean)
    fun onStatusReset()
    fun refreshStatusView()
}

/** Whether the content SDKs may start (not before the privacy policy is accepted). */
interface ContentService {
    fun canInit(): Boolean
    /**
     * The task is a Kotlin lambda, run by the implementation at the time it chooses.
     */
    fun runWhenInitAllowed(context: Context, task: () -> Unit)
}

/** Work that waits until the app's data is ready. */
interface DataService {
    /**
     * The task is handed over as a Runnable, so its result cannot come back through this call.
     */
    fun postWhenReady(task: Runnable)
}
