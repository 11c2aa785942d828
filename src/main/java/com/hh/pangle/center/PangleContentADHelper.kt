/*
 * Wraps a content SDK (DPSdk) and a drama loader behind one process-wide singleton. Each drama,
 * draw-feed, news-tab and drama-detail request first runs through initIfNeeded. If the SDK is
 * already up, the request runs at once; otherwise it starts or defers initialization and re-posts
 * itself on the main thread every 200 ms until initSuccess turns true. The flags initSuccess and
 * initializing are shared by every request and are written both by initSdk and by the DPSdk.start
 * callback. The Ks-prefixed methods skip this gate and delegate straight to dramaKsLoader.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.ClickReporter
import unnamed.DebugFlags
import unnamed.DrawFeedLoader
import unnamed.DrawListener
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.MainThreadExecutor
import unnamed.NewsTabFactory
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 * The constructor is private, so getInstance() is the only way to get an instance, and all callers
 * share the flags and loaders below.
 */
class PangleContentADHelper private constructor() {
    /**
     * Set only from the DPSdk.start result; once true, initIfNeeded runs success callbacks
     * synchronously without touching the SDK again.
     */
    private var initSuccess = false
    /**
     * Guards against a second initSdk while one is pending; it is cleared only in the start
     * callback or the catch block.
     */
    private var initializing = false

    private var feedLoader: NewsTabFactory = NewsTabFactory()
    private var drawWidgetLoader: DrawFeedLoader = DrawFeedLoader()
    private var dramaLoader: DramaLoader = DramaLoader()

    /**
     * Used directly by the Ks-prefixed methods, which do not wait for initSuccess.
     */
    private var dramaKsLoader: DramaKSLoader = DramaKSLoader()

    /**
     * Lets the lifecycle registration below happen on the first initSdk call that gets past
     * DPSdk.start without throwing, and on no later one.
     */
    private var firstInit = true

    /**
     * 初始化穿山甲广告
     */
    private fun initSdk(
        context: Context,
        onInitSuccess: (() -> Unit)?,
        onInitFailed: (() -> Unit)?,
    ) {
        // A concurrent caller gets its failure callback right away instead of waiting; the public
        // methods turn that failure into another 200 ms retry.
        if (initializing) {
            onInitFailed?.invoke()
            return
        }
        try {
            initializing = true
            // Debug mode of the SDK config follows DebugFlags, so debug and release builds pass
            // different builder settings.
            val builder = DPSdkConfig.Builder().debug(DebugFlags.isDebug())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The config name depends on two checks: the app feature flag, and then a
            // config-service switch; only feature-on with the switch off takes the second byte
            // array.
            val configName = if (AppSettings.getInstance().isFeatureEnabled()) {
                if (ComponentManager.getInstance().getConfigService().isEnabled(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )) {
                    StringDecoder.decode(
                        byteArrayOf(
                            73,
                            65,
                            107,
                            65,
                            87,
                            92,
                            108,
                            65,
                            80,
                            66,
                            67,
                            68,
                            95,
                            83,
                            109,
                            3,
                            25,
                            89,
                            65,
                            90,
                            88
                        ),
                        byteArrayOf()
                    )
                } else {
                    StringDecoder.decode(
                        byteArrayOf(
                            73,
                            65,
                            107,
                            65,
                            87,
                            92,
                            108,
                            65,
                            80,
                            66,
                            67,
                            68,
                            95,
                            83,
                            28,
                            89,
                            68,
                            92,
                            92
                        ),
                        byteArrayOf()
                    )
                }
            } else {
                // With the feature off, the same byte array as the first inner branch is used, so
                // two of the three paths give the same config name.
                StringDecoder.decode(
                    byteArrayOf(
                        73,
                        65,
                        107,
                        65,
                        87,
                        92,
                        108,
                        65,
                        80,
                        66,
                        67,
                        68,
                        95,
                        83,
                        109,
                        3,
                        25,
                        89,
                        65,
                        90,
                        88
                    ),
                    byteArrayOf()
                )
            }
            StringDecoder.decode(
                byteArrayOf(
                    -56,
                    -86,
                    -114,
                    -43,
                    -81,
                    -88,
                    108,
                    -43,
                    -103,
                    -102,
                    -45,
                    -107,
                    -72,
                    -46,
                    -92,
                    -118,
                    100,
                    119,
                    121
                ),
                byteArrayOf()
            )
            val prefixedConfigName = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configName

            // The application context is passed so the SDK does not hold on to the caller's
            // Activity or other short-lived context.
            DPSdk.init(context.applicationContext, configName, builder.build())
            // The callback may run after initSdk has returned, so the success or failure callback
            // reaches the caller asynchronously, and initializing stays true until then.
            DPSdk.start { success, _ ->
                initSuccess = success
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (initSuccess) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onInitSuccess?.invoke()
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    onInitFailed?.invoke()
                }
                // Clearing the flag last means a retry arriving before this point still sees
                // initializing and is bounced to the failure path.
                initializing = false
            }
            // Runs right after start is requested, whatever the later start result, so
            // ClickReporter is registered even if initialization ends up failing.
            if (firstInit) {
                firstInit = false
                AppHelper.getApplication().registerActivityLifecycleCallbacks(ClickReporter())
            }
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
            // Resetting here keeps a thrown init or start from leaving initializing stuck at true,
            // which would otherwise fail every later request forever.
            initializing = false
            onInitFailed?.invoke()
        }
    }

    /**
     * SDK已初始化时直接执行成功回调;
     * 否则初始化SDK, 或在不能初始化时初始化PangleContent模块并执行失败回调
     */
    private fun initIfNeeded(
        context: Context,
        onInitSuccess: () -> Unit,
        onInitFailed: () -> Unit
    ) {
        // Fast path: no SDK call at all once a previous start has reported success.
        if (initSuccess) {
            onInitSuccess()
        } else if (ComponentManager.getInstance().getContentService()
                .canInit()
        ) {
            // The caller's success and failure lambdas go to initSdk unchanged, so exactly one of
            // them runs per call unless an exception occurs after the callback has already fired.
            initSdk(context, onInitSuccess, onInitFailed)
        } else {
            // When the content service does not allow init yet, the SDK init is handed to
            // runWhenInitAllowed with no callbacks, and the caller gets an immediate failure so
            // its retry loop keeps polling initSuccess.
            initPangleContent(context)
            onInitFailed()
        }
    }

    companion object {
        /**
         * SYNCHRONIZED mode means concurrent first calls to getInstance() still create only one
         * helper.
         */
        private val instance: kotlin.Lazy<PangleContentADHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }

        fun getInstance(): PangleContentADHelper {
            return instance.value
        }
    }

    fun requestDramaRange(
        context: Context,
        start: Long,
        count: Long,
        callback: ((TubeInfo?) -> Unit)?
    ) {
        // Passes straight through to the Ks loader; no SDK initialization check is made.
        dramaKsLoader.requestKSDrama(context, start, count, callback)
    }

    /**
     * 获取指定id
     */
    fun requestDramasByIds(
        context: Context,
        dramaIds: List<Long>,
        callBack: (List<DramaInfo?>) -> Unit
    ) {
        // There is no retry limit: while initSuccess is false, each failure posts this same call
        // again after 200 ms with the same arguments, so one request can be reissued many times
        // before it runs.
        initIfNeeded(
            context, {
                dramaLoader.requestDrama(dramaIds, callBack)
            }, {
                // Retries go through the main-thread executor, so the retried request and its
                // initIfNeeded check run on the main thread, whichever thread made the first call.
                MainThreadExecutor.postDelayed({
                    requestDramasByIds(context, dramaIds, callBack)
                }, 200L)
            })
    }

    fun createKsPage(
        context: Context?,
        channelCategoryId: Long,
        page: Int,
        replacePage: Int,
        getListenr: GZKsContentPage.PageInteractListener
    ): GZKsContentPage.ContentPage {
        // Returns synchronously from the Ks loader; the argument spelled getListenr is forwarded
        // as is.
        return dramaKsLoader.openDramaPage(context, channelCategoryId, page, replacePage, getListenr)
    }

    fun requestDramaList(
        context: Context,
        dramaId: Long,
        ids: MutableList<Long>,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        dramaKsLoader.requestTubesByIds(context, dramaId, ids, callback)
    }

    fun requestDramaItems(context: Context,
        dramaId: Long, callback: ((List<TubeInfo>) -> Unit)?
    ) {
        dramaKsLoader.requestAllDramas(context, dramaId, callback)
    }

    /**
     * 暂时视频的播放
     */
    fun stopDramaLoading() {
        dramaKsLoader.pausePlayer()
    }

    fun resetKsLoader(){
        dramaKsLoader.clearCallbacks()
    }

    /**
     * 恢复视频的播放
     */
    fun releaseKsLoader() {
        dramaKsLoader.resumePlayer()
    }

    fun requestDramaById(
        context: Context,
        dramaId: Long,
        callBack: (DramaInfo?) -> Unit
    ) {
        // Same gate-and-retry pattern as requestDramasByIds, for a single id; the callback runs
        // only once init has succeeded.
        initIfNeeded(context, {
            dramaLoader.requestDrama2(dramaId, callBack)
        }, {
            MainThreadExecutor.postDelayed({
                requestDramaById(context, dramaId, callBack)
            }, 200L)
        })
    }

    fun requestDramaPage(
        context: Context,
        tabId: Long,
        page: Int,
        count: Int,
        callback: ((List<TubeInfo>) -> Unit)?
    ) {
        dramaKsLoader.requestTubes(context, tabId, page, count, callback)
    }

    fun requestAllDrama(
        context: Context,
        callBack: (List<DramaInfo?>) -> Unit
    ) {
        // The success path asks the loader for the full list from its start; the failure path
        // re-posts this method after 200 ms.
        initIfNeeded(context, {
            dramaLoader.requestAllDramaFromStart(callBack)
        }, {
            MainThreadExecutor.postDelayed({
                requestAllDrama(context, callBack)
            }, 200L)
        })
    }

    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: DrawListener,
        callBack: (fragment: Fragment, widget: DrawListener.Widget) -> Unit
    ) {
        initIfNeeded(context, {
            val drawWidget =
                drawWidgetLoader.loadDrawFeed(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            // 包装加载出的Draw组件, 交给调用方使用
            val widget = object : DrawListener.Widget {
                override fun refresh() {
                    drawWidget.widget?.refresh()
                }
            }
            val defFragment = Fragment()
            // If the loader produced no fragment, the caller still gets a non-null but empty
            // Fragment, so callBack always receives two non-null arguments.
            callBack(drawWidget.fragment ?: defFragment, widget)
        }, {
            MainThreadExecutor.postDelayed({
                // The default enableRefresh value is not re-applied here; the value from the first
                // call is passed on each retry.
                buildDrawWidget(
                    context,
                    enableRefresh,
                    progressBarStyle,
                    quizDrawWidgetHandler,
                    callBack
                )
            }, 200L)
        })
    }

    fun createKsFeed(
        data: TubeInfo?,
        callback: GZKsContentPage.PageListener?,
        interactCallback: GZKsContentPage.VideoListener?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        return dramaKsLoader.openChannelContentPage(data, callback, interactCallback, listener)
    }

    fun buildNewsTabsWidget(
        context: Context,
        contentConfig: ContentConfig,
        callBack: (fragment: Fragment) -> Unit
    ) {
        // The caller's ContentConfig is changed in place before init is checked, so these fields
        // stay overwritten even if the fragment is built much later after retries.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        initIfNeeded(
            context,
            {
                // Runs only after init has succeeded; the fragment is created with the config as
                // changed above.
                callBack(feedLoader.createNewsTabsFragment(contentConfig))
            },
            {
                MainThreadExecutor.postDelayed({
                    buildNewsTabsWidget(context, contentConfig, callBack)
                }, 200L)
            })
    }

    fun buildNewsOneTabWidget(
        context: Context,
        channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (fragment: Fragment) -> Unit
    ) {
        // Same in-place config changes as buildNewsTabsWidget; repeated retries just assign the
        // same values again.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        initIfNeeded(
            context,
            {
                // The channel category is passed through unchanged with the changed config.
                callBack(feedLoader.createNewsOneTabFragment(channelCategory, contentConfig))
            },
            {
                MainThreadExecutor.postDelayed({
                    buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack)
                }, 200L)
            })
    }

    fun initPangleContent(context: Context) {
        // The content service decides when the SDK may start; initSdk runs with null callbacks, so
        // its result is seen only through initSuccess.
        ComponentManager.getInstance().getContentService()
            .runWhenInitAllowed(context, {
                initSdk(context, null, null)
            })
    }

    fun createKsContentPage(
        context: Context,
        channelCategoryId: Long,
        data: TubeInfo?,
        callback: GZKsContentPage.PageListener?,
        interactCallback: GZKsContentPage.VideoListener?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Passes straight through like createKsPage; it does not wait for SDK initialization.
        return dramaKsLoader.openContentPage(context, channelCategoryId, data, callback, interactCallback, listener)
    }

    /**
     * 获取全部短剧
     */
    fun requestAllDramaPage(
        context: Context,
        page: Int,
        count: Int,
        callBack: (List<DramaInfo?>) -> Unit
    ) {
        // Uses the paged loader call with the caller's page and count; the same page and count are
        // reused on every retry.
        initIfNeeded(context, {
            dramaLoader.requestAllDrama2(page, count, callBack)
        }, {
            MainThreadExecutor.postDelayed({
                requestAllDramaPage(context, page, count, callBack)
            }, 200L)
        })
    }

    /**
     * 加载短剧详情窗口
     */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaInfo,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DramaDetailListener,
        callBack: (dramaDetailDpWidget: DramaDetailDpWidget) -> Unit
    ) {
        // The detail widget is built only after initSdk has succeeded; until then the full
        // argument set, including both listeners, is captured and re-posted every 200 ms.
        initIfNeeded(
            context,
            {
                val widget = dramaLoader.createDramaDetailWidget(
                    gzdpDrama,
                    bottomOffset,
                    scriptTipsTopMargin,
                    closeOnClickListener,
                    igzdpDramaListener
                )
                callBack(widget)
            },
            {
                MainThreadExecutor.postDelayed({
                    createDramaDetail(
                        context,
                        gzdpDrama,
                        bottomOffset,
                        scriptTipsTopMargin,
                        closeOnClickListener,
                        igzdpDramaListener,
                        callBack
                    )
                }, 200L)
            }
        )
    }
}
