/*
 * Exposes one content provider under an ARouter route path, implementing the news, draw, drama and
 * KS-page service interfaces on a single class. Nearly every method forwards to the
 * PangleContentADHelper singleton, so all callers share that helper's loaders and state. The news
 * entry points first turn ContentParams into a ContentConfig, report an event with it, and only
 * then ask the helper for a widget that reaches the caller through a callback. initPangle does
 * work only when the feature setting is on and a context is given. Null contexts or callbacks
 * usually make a call do nothing, and no error is raised.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AdFragmentBuilder
import unnamed.AppConstants2
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.ApkConfig
import unnamed.ContentParams
import unnamed.ContentSdkInitializer
import unnamed.DebugFlags
import unnamed.DramaDetailDpWidget
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.EventReporter9
import unnamed.NewsRequest
import unnamed.DrawListener
import unnamed.StringDecoder
import unnamed.TubeInfo

/**
 *	Description: 三方广告bcs实现
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService,
    IThirdGGSdkService.DramaService {

    /**
     * Copies position, channel and session fields from params and always sets prdId from the
     * constant. With null params, every copied field stays null but prdId is still set.
     */
    private fun buildContentConfig(params: ContentParams?): ContentConfig {
        return ContentConfig().apply {
            contentPosId = params?.contentPosId
            contentPosName = params?.contentPosName
            prdId = AppConstants2.PRD_ID
            channelIds = params?.channelIds
            sessionId = params?.sessionId
        }
    }

    override fun getSourceName(): String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    override fun getChannelName(): String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    override fun getVersionCode(): Int =
        3010003

    /**
     * Registers this provider in the shared component registry under componentId, which is 1000006
     * in the companion object.
     */
    override fun registerComponent() {
        ComponentManager.let { cm ->
            cm.getInstance().register(cm.getInstance().componentRegistry(), componentId)
        }
    }

    override fun initPangle(ctx: Context?) {
        // When the feature setting is off, the method returns before anything is set up, so later
        // helper calls run without this initialization.
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return
        }

        // A null ctx skips both steps. The helper's content setup runs before the content SDK, and
        // the SDK config is enabled only in debug builds.
        ctx?.let {
            PangleContentADHelper.getInstance().initPangleContent(ctx)
            val config = ApkConfig.newBuilder()
                .setEnabled(DebugFlags.isDebug())
                .build()
            ContentSdkInitializer.initContentSdk(AppHelper.getApplication(), config)
        }

    }

    override fun openContentPage(
        context: Context?,
        params: ContentParams?,
        callback: Function1<Fragment, Unit>?
    ) {
        // Nothing happens without both a context and a callback, and the callback is then never
        // invoked.
        context?.let { cxt ->
            callback?.let { cb ->
                params?.channelIds = ArrayList()
                val contentConfig = buildContentConfig(params)
                // The event is reported with the same config before the tabs widget is requested,
                // so it is sent even if building the widget later fails.
                EventReporter9.createBuilder(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ))
                    .setContent(contentConfig)
                    .report()
                PangleContentADHelper.getInstance().buildNewsTabsWidget(cxt,
                    contentConfig, cb)
            }
        }
    }

    override fun loadNewsFragment(
        context: Context?,
        tabId: String?,
        params: ContentParams?,
        callback: Function1<Fragment, Unit>?
    ) {
        // A context, a callback and a tabId are all required; if any is null, the callback never
        // fires.
        context?.let { cxt ->
            callback?.let { cb ->
                tabId?.let { id ->
                    val contentParams = params?.apply { channelIds = arrayListOf(id) }
                    val contentConfig = buildContentConfig(contentParams)
                    EventReporter9.createBuilder(StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                        .setContent(contentConfig)
                        .report()
                    PangleContentADHelper.getInstance()
                        .buildNewsOneTabWidget(cxt, id, contentConfig, cb)
                }
            }
        }
    }

    /** The category of the request is the one news tab this provider knows; its channel is the request's. */
    override fun loadNewsTabs(context: Context?, request: NewsRequest?, callback: Function1<List<*>, Unit>?) {
        // A null request returns without calling the callback.
        request ?: return
        // The callback always receives a one-element list: the category, a decoded separator and
        // the channel, joined into one string.
        callback?.invoke(listOf(request.category + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.channel))
    }

    /** One channel's page at the content position; the refresh task loads the page again. */
    override fun loadNewsFragment(
        context: Context?,
        contentPosId: String?,
        channel: String?,
        needRefresh: Boolean,
        type: Int,
        callback: Function2<Fragment, Runnable, Unit>?
    ) {
        // Reuses the tab overload, with channel as the tab id and a ContentParams built from
        // contentPosId and channel. A null channel means the callback never fires.
        loadNewsFragment(context, channel, ContentParams(contentPosId, channel)) { fragment ->
            callback?.invoke(fragment, Runnable {
                // The refresh task calls this same method again with the same arguments, so each
                // refresh builds a new fragment and hands over a new Runnable. needRefresh and
                // type are only passed along here.
                loadNewsFragment(context, contentPosId, channel, needRefresh, type, callback)
            })
        }
    }

    override fun destroyContentPage() {
        // Resets the helper's KS loader, which is shared by the KS page methods below.
        PangleContentADHelper.getInstance().resetKsLoader()
    }

    /**
     * Forwards the id range and callback unchanged; when and with what the callback is invoked is
     * left to the helper.
     */
    override fun queryNewsInfo(
        context: Context,
        startId: Long,
        endId: Long,
        callback: Function1<TubeInfo?, Unit>?
    ) {
        PangleContentADHelper.getInstance().requestDramaRange(context, startId, endId, callback)
    }

    override fun pauseContentPage() {
        PangleContentADHelper.getInstance().stopDramaLoading()
    }

    override fun queryFeedList(
        context: Context,
        startId: Long,
        callback: Function1<List<TubeInfo>, Unit>?
    ) {
        PangleContentADHelper.getInstance().requestDramaItems(context, startId, callback)
    }

    // 重写快手信息流
    override fun loadTubeContentPage(
        ksResv: TubeInfo?,
        reqInfo: GZKsContentPage.PageListener?,
        state: GZKsContentPage.VideoListener?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage =
        PangleContentADHelper.getInstance().createKsFeed(ksResv, reqInfo, state, listener)

    /**
     * Returns whatever page object the helper builds; this class keeps no reference to it.
     */
    override fun createContentPage(
        context: Context?,
        contentId: Long,
        count: Int,
        total: Int,
        listener: GZKsContentPage.PageInteractListener
    ): GZKsContentPage.ContentPage =
        PangleContentADHelper.getInstance().createKsPage(context, contentId, count, total, listener)

    override fun resumeContentPage() {
        PangleContentADHelper.getInstance().releaseKsLoader()
    }

    override fun queryNewsByPage(
        context: Context,
        startId: Long,
        count: Int,
        total: Int,
        callback: Function1<List<TubeInfo>, Unit>
    ) {
        PangleContentADHelper.getInstance().requestDramaPage(context, startId, count, total, callback)
    }

    override fun preload(context: Context?, startId: Long) {

    }

    override fun buildDrawWidget(
        context: Context?,
        type: Boolean,
        count: Int,
        dpSlot: DrawListener,
        callback: Function2<Fragment, DrawListener.Widget, Unit>?
    ) {
        // Skipped without a context or a callback, in which case no fragment or widget is
        // returned.
        context?.let { cxt ->
            callback?.let { cb ->
                PangleContentADHelper.getInstance().buildDrawWidget(cxt, type, count, dpSlot, cb)
            }
        }
    }

    override fun queryDramaList(context: Context, callback: Function1<List<DramaInfo?>, Unit>) {
        PangleContentADHelper.getInstance().requestAllDrama(context, callback)
    }

    override fun queryDramaByPage(
        context: Context,
        page: Int,
        count: Int,
        callback: Function1<List<DramaInfo?>, Unit>
    ) {
        PangleContentADHelper.getInstance().requestAllDramaPage(context, page, count, callback)
    }

    override fun queryListByIds(
        context: Context,
        idList: MutableList<Long>,
        callback: Function1<List<DramaInfo?>, Unit>
    ) {
        PangleContentADHelper.getInstance().requestDramasByIds(context, idList, callback)
    }

    override fun queryDramaByIds(
        context: Context,
        startId: Long,
        idList: MutableList<Long>,
        callback: Function1<List<TubeInfo>, Unit>?
    ) {
        PangleContentADHelper.getInstance().requestDramaList(context, startId, idList, callback)
    }

    override fun configureContentFragment(fragment: Fragment, type: Boolean, count: Int) {
        // The builder is committed as soon as it is created, so the fragment is configured when
        // this returns.
        AdFragmentBuilder.of(fragment, type, count).commit()
    }

    override fun queryDramaInfo(context: Context, videoId: Long, callback: Function1<DramaInfo?, Unit>) {
        PangleContentADHelper.getInstance().requestDramaById(context, videoId, callback)
    }

    override fun setPersonalRec(isAllow: Boolean) {
        // Writes the personal recommendation setting straight to the content SDK; getPersonRec
        // reads the same setting back.
        DPUpdate.setPersonalRec(isAllow)
    }

    override fun getPersonRec(): Boolean = DPUpdate.getPersonRec()

    override fun createDramaDetailWidget(
        context: Context,
        dramaInfo: DramaInfo,
        pos: Int,
        sceneId: Int,
        menuListener: View.OnClickListener?,
        listener: DramaDetailListener,
        callback: Function1<DramaDetailDpWidget, Unit>
    ) {
        PangleContentADHelper.getInstance().createDramaDetail(context, dramaInfo, pos, sceneId, menuListener, listener, callback)
    }

    override fun init(app: Context?) {
    }

    companion object {
        /**
         * Fixed id under which registerComponent adds this provider.
         */
        private const val componentId = 1000006
    }

}
