/*
 * Process-wide singleton that hands out the services modules share. Services found through ARouter
 * are looked up again on every call. The base services are read from one DefaultComponents built
 * together with the manager, and many getters are aliases that read the same property. The manager
 * also keeps a main-thread Handler, a cached thread pool, a lazily made ISyhInnerBuyService, and
 * an id registry.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.SyhInnerBuyService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The service locator of the app's modules. The business module's services are ARouter providers, found by their
 * paths: the main business service ([MAIN_BUSINESS_PATH], the drama module's) and the third-party content service
 * ([THIRD_GG_SDK_PATH]). The base services (threads, app and device ids, the account, ads, start-up hooks) are
 * made here, once, and kept.
 */
class ComponentManager private constructor() {

    /**
     * Bound to the main looper, so tasks posted through getMainExecutor run on the UI thread
     * whichever thread posts them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Built once with a reference to this manager. Every base-service getter below reads one of
     * its properties.
     */
    private val components = DefaultComponents(this)
    /**
     * LinkedHashMap keeps ids in the order they were first added. componentRegistry hands out this
     * same map, so callers change it directly.
     */
    private val registry: MutableMap<Int, Any> = LinkedHashMap()

    /** Background work (reports, tracking). */
    val taskExecutor: Executor = Executors.newCachedThreadPool()

    /** The signed-in user's account; nobody is signed in. */
    val accountService: AccountService get() = components.account

    val userService: UserService get() = components.user

    val dataService: DataService get() = components.data

    /**
     * Made on first use rather than with the manager. Kotlin's lazy is synchronized by default, so
     * concurrent first calls still make a single instance.
     */
    private val innerBuyService: ISyhInnerBuyService by lazy { SyhInnerBuyService(application()) }

    /** Itself: the manager from an instance. */
    fun getInstance(): ComponentManager = this

    fun getMainExecutor(): Handler = mainHandler

    /** The drama module's main business service, found by its ARouter path; null while no module provides it. */
    fun getMainBusinessService(): IMainBusinessService? =
        ARouter.getInstance().build(MAIN_BUSINESS_PATH).navigation() as IMainBusinessService?

    /** The third-party content (CSJ/KS drama, news, draw feed) service, found by its ARouter path. */
    fun getThirdGGSdkService(): IThirdGGSdkService =
        ARouter.getInstance().build(THIRD_GG_SDK_PATH).navigation() as IThirdGGSdkService

    /**
     * The news, drama, draw and KS getters cast that same provider to one of its sub-interfaces.
     * Each cast throws ClassCastException when the provider does not implement that interface.
     */
    fun getNewsProvider(): IThirdGGSdkService.NewsService = getThirdGGSdkService() as IThirdGGSdkService.NewsService

    /**
     * Same result as getNewsProvider.
     */
    fun getContentComponent(): IThirdGGSdkService.NewsService = getNewsProvider()

    fun getDramaComponent(): IThirdGGSdkService.DramaService = getThirdGGSdkService() as IThirdGGSdkService.DramaService

    /**
     * Returns the provider as IThirdGGSdkService.DrawService.
     */
    fun getDramaProvider(): IThirdGGSdkService.DrawService = getThirdGGSdkService() as IThirdGGSdkService.DrawService

    fun getDramaKSService(): IThirdGGSdkService.DramaKSService =
        getThirdGGSdkService() as IThirdGGSdkService.DramaKSService

    /**
     * Same result as getDramaKSService.
     */
    fun getKsContentProvider(): IThirdGGSdkService.DramaKSService = getDramaKSService()

    fun getSyhInnerBuyService(): ISyhInnerBuyService = innerBuyService

    fun getMainService(): IMainService = components.main

    /**
     * getProvider and getSettingsProvider both read components.host.
     */
    fun getProvider(): HostProvider = components.host

    fun getSettingsProvider(): HostProvider = components.host

    fun getAppProvider(): AppProvider = components.app

    fun getAppComponent(): AppComponent = components.appComponent

    /**
     * These four getters all read components.config.
     */
    fun getAppConfig(): AppConfig = components.config

    fun getConfig(): AppConfig = components.config

    fun getConfigService(): AppConfig = components.config

    fun getConfigProvider(): AppConfig = components.config

    /**
     * Both this and authService read components.account, as the accountService property does.
     */
    fun getAccountProvider(): AccountService = components.account

    fun authService(): AccountService = components.account

    fun getUserProvider(): UserProvider = components.userProvider

    fun getSdkService(): SdkService = components.sdk

    fun getSdkProvider(): SdkService = components.sdk

    /**
     * Six getters, one service: all of them read components.lifecycle.
     */
    fun getSyncService(): LifecycleService = components.lifecycle

    fun getTaskService(): LifecycleService = components.lifecycle

    fun getModuleService(): LifecycleService = components.lifecycle

    fun getAppService(): LifecycleService = components.lifecycle

    fun getStartupService(): LifecycleService = components.lifecycle

    fun getInitService(): LifecycleService = components.lifecycle

    fun getPushService(): IPushService = components.push

    fun getMainProvider(): MainProvider = components.mainProvider

    fun getStateProvider(): StateProvider = components.state

    /**
     * Six getters for components.ads.
     */
    fun getAdProvider(): AdProvider = components.ads

    fun getAdService(): AdProvider = components.ads

    fun getAdComponent(): AdProvider = components.ads

    fun getAdPolicy(): AdProvider = components.ads

    fun getAdConfig(): AdProvider = components.ads

    fun maxAdManager(): AdProvider = components.ads

    /**
     * Three getters for components.device.
     */
    fun getMdidProvider(): DeviceProvider = components.device

    fun getDeviceProvider(): DeviceProvider = components.device

    fun getDeviceInfoProvider(): DeviceProvider = components.device

    fun getEventProvider(): EventProvider = components.events

    /**
     * Both status getters read components.status.
     */
    fun getStatusService(): StatusService = components.status

    fun getViewService(): StatusService = components.status

    fun getContentService(): ContentService = components.content

    /** The registered components, by id. */
    fun componentRegistry(): MutableMap<Int, Any> = registry

    /** Records that the component [componentId] is present in [registry]. */
    fun register(registry: MutableMap<Int, Any>, componentId: Int) {
        // The id is stored as both key and value. Registering an id again replaces its entry
        // without moving it in the order. The map passed in need not be this manager's own
        // registry.
        registry[componentId] = componentId
    }

    internal fun application(): Application = Utils.getApp()

    companion object {
        const val MAIN_BUSINESS_PATH = IMainBusinessService.PATH
        const val THIRD_GG_SDK_PATH = "/thridAd/provider/thridAdSdk"

        // Made on first access. lazy's default synchronized mode yields one instance across
        // threads.
        private val INSTANCE: ComponentManager by lazy { ComponentManager() }

        fun getInstance(): ComponentManager = INSTANCE

        val instance: ComponentManager
            // @JvmName exposes the getter to Java as instance(), because the default name
            // getInstance() would clash with the companion's getInstance() function.
            @JvmName("instance") get() = INSTANCE

        /** The manager, for its thread helpers. */
        fun getProvider(): ComponentManager = INSTANCE

        // A shortcut through the singleton, with the same lookup and the same throwing cast as the
        // member.
        fun getThirdGGSdkService(): IThirdGGSdkService = INSTANCE.getThirdGGSdkService()
    }
}
