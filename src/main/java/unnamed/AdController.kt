/*
 * Maps the many public verbs onto ten abstract methods, all acting on the one request passed in.
 * Several verbs share a target: load and preload both call loadAndShowAd, init and prepareShow
 * both call loadAd, hide and pause both call pauseAd, and dismiss, cancel and onShowTimeout all
 * call stopAd.
 */
package unnamed

import android.app.Activity

/**
 * 宿主拿到的一个广告位的控制器（由广告服务按请求造出，见 [AdContainerWrapper]）：加载、展示、暂停、销毁，
 * 以及当前的广告信息与请求参数。子类实现 xxxAd 这一组；宿主各处用的名字（load、show、preload……）落到它们上。
 */
abstract class AdController(val request: AdRequestBuilder) {

    /** 当前广告信息 */
    abstract val adInfo: AdInfo3

    abstract fun isAdReady(): Boolean

    abstract fun loadAd()

    abstract fun showAd(activity: Activity?)

    abstract fun attachAd(activity: Activity?, builder: AdRequestBuilder)

    abstract fun loadAndShowAd()

    abstract fun showAdWhenReady()

    abstract fun pauseAd()

    abstract fun resumeAd()

    abstract fun destroyAd(activity: Activity?)

    abstract fun stopAd()

    fun init() = loadAd()

    /** 开始加载 */
    fun load() = loadAndShowAd()

    fun preload() = loadAndShowAd()

    /** 清掉状态重新加载 */
    fun refresh() = showAdWhenReady()

    fun isReady(): Boolean = isAdReady()

    fun prepareShow() = loadAd()

    /**
     * Uses the activity held by the request, as destroy does.
     */
    fun show() = showAd(request.activity)

    fun show(activity: Activity?) = showAd(activity)

    fun present(activity: Activity?) = showAd(activity)

    /** 展示到请求参数里的容器 */
    fun attach(activity: Activity?) = attachAd(activity, request)

    fun hide() = pauseAd()

    fun pause() = pauseAd()

    fun resume() = resumeAd()

    fun dismiss() = stopAd()

    fun cancel() = stopAd()

    fun onShowTimeout() = stopAd()

    fun destroy() = destroyAd(request.activity)

    /**
     * Both listener setters write into the request, so the listener is kept with the request
     * parameters, not in this controller.
     */
    fun setListener(listener: AdListener5?) = request.setAdListener(listener)

    fun setAdListener(listener: AdListener5?) = request.setAdListener(listener)

    /** 当前广告的来源信息（来源名见 [AdInfo3.getSourceName]） */
    fun getSource(): AdInfo3 = adInfo

    fun getRequestParams(): AdRequestBuilder = request

    fun getRequestBuilder(): AdRequestBuilder = request
}
