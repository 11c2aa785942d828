/*
 * Builds the web and router addresses the drama module navigates to, and decides which withdrawal
 * screen to open. Every address property is built once, when the object is first used, from a root
 * chosen by resolveBasePath or a source name from DeviceInfoHelper, plus decoded segments.
 * getDeviceBasePath, openPathA and openPathB instead read the app provider's URL params on each
 * call. The withdraw flow asks OperateModeUtil for the operate mode, then DataCenter for the user
 * mode, purchase state, trial state, withdraw info and balance. It ends either in an ARouter
 * navigation that carries a URL string and boolean extras, or in DramaCommonWebView opened on the
 * given activity.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.AppConstants5
import unnamed.DebugFlags
import unnamed.DeviceInfoHelper
import unnamed.MathUtils
import unnamed.StringDecoder
import unnamed.WithdrawalTracker

object DramaRouterPath {
    val ROOT_PATH: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val FALLBACK_ROOT_PATH: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Returns FALLBACK_ROOT_PATH when DeviceInfoHelper.isNoStoredId() is true and ROOT_PATH
     * otherwise. Each initializer below calls it once during object init, so a later change in
     * that check never reaches basePath, path_a or path_b.
     */
    private fun resolveBasePath(): String {
        return if (DeviceInfoHelper.isNoStoredId()) {
            FALLBACK_ROOT_PATH
        } else {
            ROOT_PATH
        }
    }

    /**
     * Kotlin initializes these properties top to bottom. ROOT_PATH and FALLBACK_ROOT_PATH are
     * declared above, so they are already set when resolveBasePath reads them here. Moving these
     * declarations above them would make it read them before they are assigned.
     */
    val basePath: String = resolveBasePath() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * path_a and path_b have the same shape: root, a decoded segment, then
     * AppConstants5.PATH_SUFFIX. Only the middle segment separates them.
     */
    val path_a: String = resolveBasePath() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + AppConstants5.PATH_SUFFIX

    val path_b: String = resolveBasePath() + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    ) + AppConstants5.PATH_SUFFIX

    /**
     * path_c through path_k each start with DeviceInfoHelper.getSourceName, and the debug flag is
     * read when each initializer runs. Switching debug mode afterwards leaves all of them
     * unchanged.
     */
    val path_c: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val path_d: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val path_e: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val path_f: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val path_g: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val path_h: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val path_i: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val path_j: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val path_k: String = DeviceInfoHelper.getSourceName(DebugFlags.isDebugEnabled()) + StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Unlike basePath, this is rebuilt on every call, so the app provider's URL params are the
     * ones current at call time. The order is basePath, segment, PATH_SUFFIX, segment, params.
     */
    fun getDeviceBasePath(): String {
        return basePath + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + AppConstants5.PATH_SUFFIX + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + ComponentManager.getInstance().getAppProvider().getUrlParams()
    }

    /**
     * 提现页面的跳转
     */
    fun jumpToWithDrawGuide(activity: Activity?) {
        // Passing false means the trial branch opens the web view with null data and never fetches
        // withdraw info or balance.
        jumpToWithDrawShowGuide(activity, false)
    }

    /**
     * model调用 提现功能
     */
    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean) {
        // All decisions happen inside callbacks, so nothing is returned. Mode 5 goes straight to a
        // web route. Any other mode waits for the user mode and branches on null, purchased, then
        // trial availability.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 5) {
                // 跳转网页提现
                WithdrawalTracker.trackOpen()
                // The open is tracked before navigating. The extra carries path_c plus a segment,
                // with the boolean extra set to true.
                ARouter.getInstance()
                    .build(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .withString(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), path_c + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .withBoolean(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), true)
                    .navigation()
            } else {
                DataCenter.getInstance().getUserMode { userMode ->
                    if (userMode != null) {
                        // A user who has purchased is routed to path_i with no balance or trial
                        // checks.
                        if (DataCenter.getInstance().isPurchased(userMode)) {
                            // 充值过
                            ARouter.getInstance()
                                .build(StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ))
                                .withString(StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ), path_i)
                                .withBoolean(StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ), true)
                                .navigation()
                        } else {
                            // 判断是否有免费领取体验金的机会
                            if (DataCenter.getInstance().isTrialAvailable(userMode)) {
                                // Reached only when a trial is available. A null activity ends the
                                // call here with no route and no web view, and a false
                                // isTrialAvailable also opens nothing.
                                if (activity != null) {
                                    if (showGuide) {
                                        // Has three outcomes. With no withdraw info, the flag is
                                        // false and the balance is not requested. With info, the
                                        // balance decides the flag.
                                        DataCenter.getInstance()
                                            .fetchWithdrawInfo { withdrawInfo ->
                                                if (withdrawInfo == null) {
                                                    val data = JSONObject()
                                                    data.put(StringDecoder.decode(
                                                        byteArrayOf(),
                                                        byteArrayOf()
                                                    ), false)
                                                    DramaCommonWebView.getInstance()
                                                        .open(activity, data)
                                                } else {
                                                    // The flag is false when
                                                    // MathUtils.isGreaterThan(withdrawInfo.amount,
                                                    // balance.showBalance) returns true. It is true only
                                                    // when that check fails.
                                                    DataCenter.getInstance()
                                                        .requestBalance { balance ->
                                                            if (MathUtils.isGreaterThan(
                                                                    withdrawInfo.amount,
                                                                    balance.showBalance
                                                                )
                                                            ) {
                                                                val data = JSONObject()
                                                                data.put(
                                                                    StringDecoder.decode(
                                                                        byteArrayOf(),
                                                                        byteArrayOf()
                                                                    ), false
                                                                )
                                                                DramaCommonWebView.getInstance()
                                                                    .open(activity, data)
                                                            } else {
                                                                val data = JSONObject()
                                                                data.put(
                                                                    StringDecoder.decode(
                                                                        byteArrayOf(),
                                                                        byteArrayOf()
                                                                    ), true
                                                                )
                                                                DramaCommonWebView.getInstance()
                                                                    .open(activity, data)
                                                            }
                                                        }
                                                }
                                            }
                                    } else {
                                        // Without the guide, the web view gets null instead of a
                                        // JSONObject, so no flag is passed at all.
                                        DramaCommonWebView.getInstance().open(activity, null)
                                    }
                                }
                            }
                        }
                    } else {
                        // A null user mode skips the purchase and trial checks and routes to
                        // path_h.
                        ARouter.getInstance()
                            .build(StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ))
                            .withString(StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), path_h)
                            .withBoolean(StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ), true)
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * The address is delivered through the callback, not returned. Despite its label userMode, the
     * callback argument is a full path: path_c plus a segment in mode 5, otherwise path_j plus a
     * segment.
     */
    fun fuLiPage(b: (userMode: String) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 5) {
                b(path_c + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
            } else {
                b(path_j + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
            }
        }
    }

    fun jumpToPage(path: String) {
        // TextUtils.isEmpty treats both null and "" as empty. For "" the route is plain path_j.
        // For "abc" it is path_j, then a decoded segment, then "abc".
        val finalPath = if (!TextUtils.isEmpty(path)) {
            path_j + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + path
        } else {
            path_j
        }
        // The boolean extra is always true here, whichever branch built finalPath.
        ARouter.getInstance()
            .build(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .withString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), finalPath)
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .navigation()
    }

    /**
     * 获取k路径
     */
    fun pathWithSuffix(suffix: String): String {
        // There is no empty check, unlike jumpToPage. An empty suffix still yields path_k plus the
        // decoded segment.
        return path_k + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + suffix
    }

    /**
     * Uses the same builder shape as the withdraw routes, but with two boolean extras, false then
     * true. The URL params are read at the moment of the call.
     */
    fun openPathA() {
        ARouter.getInstance()
            .build(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .withString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), path_a + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + ComponentManager.getInstance().getAppProvider().getUrlParams())
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), false)
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .navigation()
    }

    /**
     * Mirrors openPathA exactly except for starting from path_b.
     */
    fun openPathB() {
        ARouter.getInstance()
            .build(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .withString(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), path_b + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + ComponentManager.getInstance().getAppProvider().getUrlParams())
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), false)
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), true)
            .navigation()
    }


    // names the other screens use for the pages above
    val WebViewActivity: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val firstMaskPath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val secondMaskPath: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * These getters return the strings frozen at object init. getDefaultUrl and defaultWebPath
     * return the same path_f.
     */
    fun getMinePageUrl(): String = path_d
    fun getServicePath(): String = path_e
    fun defaultWebPath(): String = path_f
    fun getDefaultUrl(): String = path_f
    /**
     * commodityId is appended directly with no separator. For example, "42" gives path_g followed
     * by "42".
     */
    fun payPath(commodityId: String): String = path_g + commodityId
    fun withdrawPath(): String = path_h

    /**
     * These are thin aliases. openPrivacyPolicy does exactly what openPrimaryLinkPage does, and
     * openUserAgreement exactly what openSecondaryLinkPage does.
     */
    fun openPrimaryLinkPage() = openPathA()
    fun openSecondaryLinkPage() = openPathB()
    fun openPrivacyPolicy() = openPathA()
    fun openUserAgreement() = openPathB()
    /**
     * Both aliases inherit jumpToPage's empty-string handling.
     */
    fun openRoute(path: String) = jumpToPage(path)
    fun navigateTo(path: String) = jumpToPage(path)

    /**
     * All five go through jumpToWithDrawGuide, so showGuide is false. Only openWithdrawWithGuide
     * can pass true.
     */
    fun openWithdraw(activity: Activity?) = jumpToWithDrawGuide(activity)
    fun openWithdrawPage(activity: Activity?) = jumpToWithDrawGuide(activity)
    fun gotoWithdrawPage(activity: Activity?) = jumpToWithDrawGuide(activity)
    fun navigate(activity: Activity?) = jumpToWithDrawGuide(activity)
    fun navigateFrom(activity: Activity?) = jumpToWithDrawGuide(activity)
    fun openWithdrawWithGuide(activity: Activity?, showGuide: Boolean) = jumpToWithDrawShowGuide(activity, showGuide)

    /**
     * navigate is overloaded on parameter type. A lambda picks this version, while navigate(null)
     * resolves to the Activity? version, because the function type here is non-null.
     */
    fun requestFuliUrl(b: (url: String) -> Unit) = fuLiPage(b)
    fun trackFuliPage(b: (url: String) -> Unit) = fuLiPage(b)
    fun navigate(b: (basePath: String) -> Unit) = fuLiPage(b)

    fun gotoSignInDeepInfoWriteInfoFragmentPage(activity: Activity?) =
        jumpToPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * The Int is turned into text by string concatenation. For example, type 2 appends "2", so the
     * argument is never empty and jumpToPage always takes its prefixed branch.
     */
    fun gotoSignInMoreAwardActivityPage(activity: Activity?, type: Int) =
        jumpToPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type)
}
