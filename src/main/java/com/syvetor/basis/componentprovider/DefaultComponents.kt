/*
 * Builds the fallback implementations of the component interfaces that ComponentManager hands out,
 * wiring each one to the manager's application, main-thread executor and background task executor.
 * Most methods return fixed values or do nothing. The real work lies in device ids taken from
 * ANDROID_ID, cache clearing, ad SDK start-up and a queue of content tasks. Shared state is
 * launchConfig, written by host.configure and by sdk init and start and read by
 * host.getLaunchConfig, plus pendingContentTasks, which content.runWhenInitAllowed fills and which
 * drains once the content switch allows it. Properties referenced inside another property's
 * object, such as device and content, are read only when a method runs, so their declaration order
 * does not matter.
 */
package com.syvetor.basis.componentprovider

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebStorage
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdConfigManager
import unnamed.AdRequest
import unnamed.AppBootstrap
import unnamed.AppSettings
import unnamed.AuthCallback
import unnamed.AuthResult
import unnamed.BooleanListener
import unnamed.LoginManager
import unnamed.ModuleRegistry
import unnamed.ResultCallback
import unnamed.UserAccountManager
import unnamed.UserBindInfoListener
import unnamed.UserHeadInfo
import unnamed.UserInfo
import unnamed.UserInfoListener
import unnamed.UserService as AppUserService
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/** The base services [ComponentManager] makes itself: they do what their callers show, with what the app has. */
internal class DefaultComponents(private val manager: ComponentManager) {

    private fun context(): Application = manager.application()

    private fun mainBusiness(): IMainBusinessService? = manager.getMainBusinessService()

    /**
     * Settings.Secure can return null for ANDROID_ID, and the elvis turns that into an empty
     * string, so every id getter built on this returns a non-null string.
     */
    @SuppressLint("HardwareIds")
    private fun androidId(): String =
        Settings.Secure.getString(context().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Reads the package info of the app's own package. From API 28 the long code is narrowed with
     * toInt, which keeps the low 32 bits, so any code up to Int.MAX_VALUE comes through unchanged.
     */
    private fun versionCode(): Int {
        val info = context().packageManager.getPackageInfo(context().packageName, 0)
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    }

    /**
     * execute and the three ready-style calls all post to the main executor straight away, in call
     * order; only runTask goes to the background task executor.
     */
    val main: IMainService = object : IMainService {
        override fun execute(task: Runnable) {
            manager.getMainExecutor().post(task)
        }

        override fun runTask(task: Runnable) {
            manager.taskExecutor.execute(task)
        }

        override fun runWhenReady(task: Runnable) {
            manager.getMainExecutor().post(task)
        }

        override fun runOnReady(task: Runnable) {
            manager.getMainExecutor().post(task)
        }

        override fun applyPrivacyProtection(task: Runnable) {
            manager.getMainExecutor().post(task)
        }
    }

    /** The launch config the ad SDK layer was started with. */
    @Volatile
    private var launchConfig: AdRequest? = null

    val host: HostProvider = object : HostProvider {
        // When getMainBusinessService gives null, the feature counts as off; otherwise the
        // business module's answer is used.
        override fun isFeatureEnabled(): Boolean = mainBusiness()?.isSupported() ?: false

        override fun configure(request: AdRequest) {
            launchConfig = request
        }

        // Null until configure, sdk.init or sdk.start has stored a request; whichever of them ran
        // last wins.
        override fun getLaunchConfig(): AdRequest? = launchConfig

        override fun getId(): String = androidId()

        override fun getDebugModel(): DebugModel? = mainBusiness()?.createDebugModel()

        override fun getSourceValue(): String? = mainBusiness()?.getSourceTag()

        override fun getFlagOverride(): Boolean? = mainBusiness()?.getFlagOverride()

        override fun execute(task: Runnable) {
            manager.taskExecutor.execute(task)
        }
    }

    val app: AppProvider = object : AppProvider {
        override fun getUniqueId(): String = androidId()

        // device.getMdidInfo always returns a fresh MdidInfoBean whose oaid is null, so this
        // always falls back to the ANDROID_ID value.
        override fun getPrimaryId(): String = device.getMdidInfo().oaid ?: androidId()

        override fun clearData(context: Context, onDone: Runnable) {
            // The file deletes run on the background executor, and only after them is a
            // main-thread step posted. WebStorage and CookieManager are therefore cleared after
            // the files are gone, and onDone always runs last, on the main thread.
            manager.taskExecutor.execute {
                deleteChildren(context.cacheDir)
                // externalCacheDir is null when external storage is unavailable, and in that case
                // only the internal cache is cleared.
                context.externalCacheDir?.let { deleteChildren(it) }
                manager.getMainExecutor().post {
                    WebStorage.getInstance().deleteAllData()
                    CookieManager.getInstance().removeAllCookies(null)
                    onDone.run()
                }
            }
        }

        override fun getUrlParams(): String = ""

        override fun post(task: Runnable) {
            manager.getMainExecutor().post(task)
        }
    }

    /**
     * Deletes the contents but keeps dir itself. listFiles returns null for a missing or
     * unreadable directory, and the safe call turns that into a no-op.
     */
    private fun deleteChildren(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    val config: AppConfig = object : AppConfig {
        override fun isMainTabMode(): Boolean = true

        override fun getAppId(): String = context().packageName

        override fun isEnabled(): Boolean = false

        override fun isEnabled(key: String): Boolean = false

        override fun getRootedFlag(): Boolean? = null
    }

    val appComponent: AppComponent = object : AppComponent {
        override fun getAppConfig(): AppConfig = config
    }

    /**
     * Behaves as a signed-out account: getters give empty strings or null, and the fetch and
     * authorize calls report NOT_SIGNED_IN straight away, on the calling thread.
     */
    val account: AccountService = object : AccountService {
        override fun clearCache() {
        }

        override fun getLaunchFrom(): String = ""

        override fun getToken(): String = ""

        override fun getUserId(): String = ""

        override fun getUserInfo(): UserInfo? = null

        override fun getInstCandidate(): String = ""

        override fun fetchUserInfo(listener: UserInfoListener?, fromCache: Boolean) {
            listener?.onError(NOT_SIGNED_IN)
        }

        override fun authorize(context: Context, callback: ResultCallback) {
            callback.onError(NOT_SIGNED_IN)
        }

        override fun login(context: Context, callback: ResultCallback) {
            // The anonymous object implements AuthCallback and delegates every ResultCallback
            // method to callback, so LoginManager's results reach the caller unchanged.
            LoginManager.getInstance().checkAndLogin(context, object : AuthCallback, ResultCallback by callback {})
        }

        override fun bindAccount(result: AuthResult, onSuccess: () -> Unit, onFail: () -> Unit) {
            onFail()
        }

        override fun fetchUserBindInfo(listener: UserBindInfoListener, fromCache: Boolean) {
            // If ModuleRegistry has no AppUserService, the safe call skips the request and
            // listener is never called.
            ModuleRegistry.get(AppUserService::class.java)?.loadRequest(object : UserInfoListener {
                override fun onSuccess(info: UserHeadInfo?) = listener.onSuccess(info)

                override fun onError(message: String?) = listener.onFailure(message)
            })
        }
    }

    val userProvider: UserProvider = object : UserProvider {
        // Copies only the key of UserAccountManager's current user into a fresh UserInfo; when
        // there is no current user, the key stays null.
        override fun getUserInfo(): UserInfo = UserInfo().apply { key = UserAccountManager.getInstance().userInfo?.key }

        override fun getToken(): String = ""
    }

    val user: UserService = object : UserService {
        override val userInfo: UserInfo
            get() = UserInfo()
        override val userFlag: String
            get() = ""
    }

    val sdk: SdkService = object : SdkService {
        override fun getSDKVersionCode(): Int = 0

        override fun getAppVersionCode(): Int = versionCode()

        override fun preInit(application: Application, beforePrivacy: Boolean) {
        }

        /** Starts the ad SDK layer with the launch config turned into its settings (AppBootstrap keeps them). */
        override fun init(application: Application, config: AdRequest) {
            launchConfig = config
            AppBootstrap.init(application, AdConfigManager.getInstance().getAdManager(config))
        }

        /** The start after the privacy step: starts the SDK layer if [init] has not. */
        override fun start(application: Application, config: AdRequest) {
            launchConfig = config
            // Prevents a second AppBootstrap.init when init already ran before the privacy step.
            // Either way, the config stored is the one passed here.
            if (!AppBootstrap.isInitialized()) {
                AppBootstrap.init(application, AdConfigManager.getInstance().getAdManager(config))
            }
            // start is one of the two points where queued content tasks are retried, the other
            // being runWhenInitAllowed.
            runPendingContentTasks()
        }

        override fun logDeviceId(deviceId: String?) {
            Log.d(TAG, "device id: $deviceId")
        }

        override fun prepare() {
        }
    }

    val lifecycle: LifecycleService = object : LifecycleService {
        override fun init(application: Application) {
        }

        override fun init() {
        }

        override fun sync() {
        }

        override fun release() {
        }

        override fun onStartup() {
        }

        override fun openApp() {
        }

        override fun refreshToken() {
        }
    }

    val push: IPushService = object : IPushService {}

    val mainProvider: MainProvider = object : MainProvider {
        override fun getActivityName(): String? {
            // Returns null when the package has no launcher activity. The package name and its dot
            // are stripped, so package com.example.app with launcher com.example.app.ui.Main gives
            // ui.Main, while a class outside the package is returned whole.
            val launcher = context().packageManager.getLaunchIntentForPackage(context().packageName)?.component
                ?: return null
            return launcher.className.removePrefix(context().packageName + ".")
        }
    }

    val state: StateProvider = object : StateProvider {
        private val listeners = CopyOnWriteArrayList<BooleanListener<Boolean>>()

        override fun isBusy(): Boolean = false

        override fun addStateListener(listener: BooleanListener<Boolean>) {
            // addIfAbsent keeps one entry per listener, however often it is added.
            listeners.addIfAbsent(listener)
        }

        override fun removeStateListener(listener: BooleanListener<Boolean>) {
            listeners.remove(listener)
        }
    }

    val ads: AdProvider = DefaultAdProvider()

    val device: DeviceProvider = object : DeviceProvider {
        override fun getMdidInfo(): MdidInfoBean = MdidInfoBean()

        // A null id is encoded as the empty string.
        override fun encodeDeviceId(deviceId: String?): String =
            com.android.encode.encode24.GZEncodeUtils.aEn3(deviceId ?: "")

        override fun getDeviceId(): String = androidId()

        override fun getTerminalId(): String = androidId()
    }

    val events: EventProvider = object : EventProvider {
        override fun handleEvent(eventName: String, params: JSONObject?) {
            Log.d(TAG, "event $eventName $params")
        }
    }

    val status: StatusService = object : StatusService {
        override fun onStatusResult(uploaded: Boolean, success: Boolean) {
        }

        override fun onStatusReset() {
        }

        override fun refreshStatusView() {
        }
    }

    /**
     * Filled from any thread by runWhenInitAllowed and drained by runPendingContentTasks. poll
     * hands each task to exactly one caller, so concurrent drains neither lose nor repeat a task.
     */
    private val pendingContentTasks = ConcurrentLinkedQueue<() -> Unit>()

    private fun runPendingContentTasks() {
        // While AppSettings reports the feature off, tasks stay queued until the next
        // runWhenInitAllowed or sdk.start call.
        if (!content.canInit()) return
        while (true) {
            val task = pendingContentTasks.poll() ?: return
            // Each task is posted to the main thread on its own, in queue order; the loop ends
            // when poll returns null.
            manager.getMainExecutor().post { task() }
        }
    }

    val content: ContentService = object : ContentService {
        override fun canInit(): Boolean = AppSettings.getInstance().isFeatureEnabled()

        override fun runWhenInitAllowed(context: Context, task: () -> Unit) {
            // The task is queued before the check, so it is kept even while init is not yet
            // allowed, and the drain that follows runs it at once if the switch is already on.
            pendingContentTasks.add(task)
            runPendingContentTasks()
        }
    }

    val data: DataService = object : DataService {
        override fun postWhenReady(task: Runnable) {
            manager.getMainExecutor().post(task)
        }
    }

    companion object {
        private const val TAG = "ComponentManager"
        private const val NOT_SIGNED_IN = "not signed in"
    }
}
