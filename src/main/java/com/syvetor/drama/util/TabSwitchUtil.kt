/*
 * Decides whether to show a full-screen ad when the user switches tabs, then loads and shows it.
 * isNeedShowSwitchAd reads the operate mode and picks a rule. checkShowSwitchAd enforces a minimum
 * interval since the last shown ad and waits for the target fragment to finish loading before
 * calling loadA. loadA builds an ACompareLoadCenter request from two ad positions that
 * getAPosition resolves and caches. The companion holds shared state: the last show time, the
 * interval read from remote config, the cached positions and per-tab pending flags; on each shown
 * ad the next one is preloaded.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener5
import unnamed.Item
import unnamed.StringDecoder
import unnamed.TextProvider
import unnamed.UserProfile

/**
 * The private constructor leaves SingletonHolder as the only place an instance is made; instance
 * and getTabSwitchUtil both return that one object.
 */
class TabSwitchUtil private constructor() {

    fun checkNeedShowSwitchAd(callback: (Boolean) -> Unit) = isNeedShowSwitchAd(callback)

    fun showSwitchAd(contextActivity: Activity, tabName: String) = checkShowSwitchAd(contextActivity, tabName)

    /**
     * Writes the companion-level flag, so it applies to every caller; onAdLoaded reads it just
     * before opening a loaded ad.
     */
    fun setEnable(enable: Boolean) { switchAdEnabled = enable }

    // 是否需要展示切换广告（依据运营模式）
    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        // The answer comes asynchronously: the callback runs only once OperateModeUtil delivers
        // the mode, which isNeedShowSwitchAdCallback then routes to one of two checks.
        OperateModeUtil.getInstance().getOperateMode(isNeedShowSwitchAdCallback(callback))
    }

    /**
     * 预加载切换广告
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        // Position a is preloaded through CPOnSPage and position b through ACompareLoadCenter; for
        // operate modes other than 1, 4 and 5 both are empty strings and are still passed on.
        getAPosition { a, b ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val positionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TextProvider.getSwitchPosition()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.preLoad(activity, a)
            ACompareLoadCenter.getInstance().load(b, activity)
        }
    }

    // 显示切换广告

    fun checkShowSwitchAd(
        contextActivity: Activity,
        tabName: String
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tabMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        // Interval gate on lastLoadTime. With the 60000 ms default, an ad shown at t=1000000 makes
        // a call at t=1030000 give timeDiff 30000 and return; at t=1060000 it passes. Because
        // lastLoadTime starts at 0, the first call always passes.
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastLoadTime
        if (timeDiff < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeDiff +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // tabName is matched against the fragments' simple class names; any other tab name does
        // nothing.
        when (tabName) {
            DramaFuliFragment::class.simpleName -> {
                // If the fragment has already finished loading, the ad loads now; otherwise the
                // load is deferred until whenLoadFinished fires.
                if (DramaFuliFragment.getLoadFinishFlag().get()) {
                    loadA(contextActivity)
                } else {
                    // The pending flag lets only one deferred load be registered per tab, so
                    // repeated switches before the fragment loads do not queue several ad loads.
                    // The deferred lambda keeps the activity from the call that registered it.
                    if (!fuliSwitchPending) {
                        fuliSwitchPending = true
                        DramaFuliFragment.whenLoadFinished {
                            loadA(contextActivity)
                        }
                    }
                }
            }

            DramaMineFragment::class.simpleName -> {
                if (DramaMineFragment.getLoadFinishFlag().get()) {
                    loadA(contextActivity)
                } else {
                    if (!mineSwitchPending) {
                        mineSwitchPending = true
                        DramaMineFragment.whenLoadFinished {
                            loadA(contextActivity)
                        }
                    }
                }
            }
        }
    }

    private fun getAPosition(callback: (String, String) -> Unit) {
        // Only a pair of non-empty positions counts as cached; empty results from other modes are
        // not kept, so later calls ask for the operate mode again.
        if (aPosition.isNotEmpty() && bPosition.isNotEmpty()) {
            callback(aPosition, bPosition)
            return
        }
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                1 -> {
                    // Modes 1, 4 and 5 fill both positions the same way and cache them before
                    // calling back.
                    aPosition = TextProvider.getSwitchPosition()
                    bPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(aPosition, bPosition)
                }

                4 -> {
                    aPosition = TextProvider.getSwitchPosition()
                    bPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(aPosition, bPosition)
                }

                5 -> {
                    aPosition = TextProvider.getSwitchPosition()
                    bPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(aPosition, bPosition)
                }

                else -> {
                    // Any other mode calls back with two empty positions without caching them.
                    callback("", "")
                }
            }
        }
    }

    private fun loadA(contextActivity: Activity) {
        getAPosition { a, b ->
            val loadRequest = ACompareLoadCenter.LoadRequest()
            loadRequest.activity = contextActivity
            val itemMap = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareItem>()
            val localItem = ACompareLoadCenter.LoadRequest.CompareItem()
            // Both candidates get weight 1.0; only a's item is given type 1. The map is keyed by
            // position, so if a equals b (for example both empty) sjItem replaces localItem and
            // one entry remains.
            localItem.weight = 1.0
            localItem.type = 1
            itemMap[a] = localItem

            val sjItem = ACompareLoadCenter.LoadRequest.CompareItem()
            sjItem.weight = 1.0

            itemMap[b] = sjItem

            loadRequest.items = itemMap
            loadRequest.listener = object : AdListener5() {
                // The interval is measured from the moment an ad is actually shown, not from when
                // it was requested; the next ad is then preloaded for the same activity.
                override fun onAdShowed() {
                    super.onAdShowed()
                    // 更新全局最后加载时间
                    lastLoadTime = System.currentTimeMillis()
                    // 预加载下一次的切换广告
                    preLoadTabSwitchAd(contextActivity)
                }

                override fun onAdShowFailed(item: Item?) {
                    super.onAdShowFailed(item)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item?.name
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // 双重检查广告间隔时间
                    val currentTime = System.currentTimeMillis()
                    val timeDiff = currentTime - lastLoadTime
                    if (timeDiff < adIntervalMillis) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeDiff +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    if (switchAdEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    // Opens the loaded ad using the same request that startLoad received.
                    ACompareLoadCenter.getInstance().openPage(loadRequest)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            }
            ACompareLoadCenter.getInstance().startLoad(loadRequest)
        }
    }

    /**
     * Companion state is process-wide and shared by every caller, since all access goes through
     * the single instance.
     */
    companion object {
        // 标记是否已在等待对应Fragment加载完成
        private var mineSwitchPending = false
        private var fuliSwitchPending = false
        var lastLoadTime: Long = 0

        // 配置项

        // 广告间隔时间（毫秒）：动态应用配置，默认60秒
        var adIntervalMillis: Long = 60 * 1000L
        var switchAdEnabled = true
        /**
         * Cached positions written by getAPosition; both empty means not resolved yet.
         */
        private var aPosition: String = ""
        private var bPosition: String = ""

        val instance = SingletonHolder.singleton

        fun getTabSwitchUtil() = instance

        /**
         * Runs on first use of the companion. The config arrives asynchronously, so earlier checks
         * use the 60-second default.
         */
        init {
            // 拉取配置并应用（interactionAdIntervalSec，单位秒）
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.getLazyInstance().getFastAdConfig { cfg: UserProfile.FastAdConfig? ->
                if (cfg != null) {
                    val sec = cfg.interactionAdIntervalSec
                    // The config is in seconds: 1.5 gives 1500 ms and 90 gives 90000 ms. A null
                    // config, or a value of zero or below, leaves the current interval unchanged.
                    if (sec > 0.0) {
                        adIntervalMillis = (sec * 1000).toLong()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cfg.interactionAdIntervalSec + ""
                    }
                }
            }
        }
    }

    // 是否允许展示切换广告：根据运营模式选择判断方式
    private fun isNeedShowSwitchAdCallback(callback: (Boolean) -> Unit): (Int) -> Unit = { mode ->
        if (mode == 1) {
            // Mode 1 uses the multi-mode check; every other mode uses the audit check.
            switchAdModesCallback(callback)(mode)
        } else {
            auditModeCallback(callback)(mode)
        }
    }

    // 命中任一模式即展示切换广告
    private fun switchAdModesCallback(callback: (Boolean) -> Unit): (Int) -> Unit = {
        if (!UserUtil.isAiMode(it) && !UserUtil.isDefaultMode(it) && !UserUtil.isPassFirstMode(it) &&
            !UserUtil.isPassSecondMode(it) && !UserUtil.isPassThirdMode(it) && !UserUtil.isPassFourthMode(it) &&
            !UserUtil.isPassFifthMode(it)
        ) {
            // False only when the mode matches none of the seven UserUtil mode tests; a match on
            // any one of them gives true.
            callback(false)
        } else {
            callback(true)
        }
    }

    /**
     * Used for every mode except 1: true only when UserUtil treats the mode as audit mode.
     */
    private fun auditModeCallback(callback: (Boolean) -> Unit): (Int) -> Unit = {
        if (UserUtil.isAuditMode(it)) {
            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * The singleton is created when SingletonHolder is first initialized, which happens on first
     * access to the companion's instance.
     */
    object SingletonHolder {
        val singleton = TabSwitchUtil()
    }
}
