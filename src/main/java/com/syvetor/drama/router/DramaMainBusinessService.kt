/*
 * Implements the main-business service contract for the drama module: permission requests, status
 * bar styling, route-to-fragment navigation, parsing of user-group test config, channel and
 * variant checks, and lifecycle hooks. A single instance keeps state across calls: a pause flag, a
 * pending intent extra, a one-shot posting flag, a jump-pending flag with its deferred action, and
 * a lazily created main-thread handler. onResume and onPause share that handler: resume schedules
 * a delayed notification check, and pause cancels it. Pause, and the deferred action from
 * scheduleNavigation, both lead into a chain of asynchronous membership and timing checks that may
 * open a routed page.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import permissions.dispatcher.PermissionRequest
import unnamed.AppHelper
import unnamed.AppProfile
import unnamed.AppSessionStore
import unnamed.AppSettings
import unnamed.ChannelHelper
import unnamed.ComplianceReporter
import unnamed.DisplayConfig
import unnamed.DramaEventTracker
import unnamed.MainThreadExecutor
import unnamed.NotchUtils
import unnamed.PendingAction
import unnamed.PendingExtraEvent
import unnamed.RestrictionChecker
import unnamed.RouteInfo
import unnamed.SdkBootstrap
import unnamed.StringDecoder
import unnamed.DateUtil
import unnamed.UsageStats
import unnamed.BooleanListener
import unnamed.DataSource

/**
 * ARouter registers this class under the given path, so callers can obtain it through an ARouter
 * lookup instead of constructing it.
 */
@Route(path = "/main_business/service/main")
public class DramaMainBusinessService : SensorMainBusinessService() {

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * The deferred action built by scheduleNavigation runs this. jumpPending must be cleared
         * before the jump is attempted, because jumpToDramaInnerBuyActivity returns at once while
         * the flag is still set.
         */
        private fun resetJumpState(service: DramaMainBusinessService) {
            service.jumpPending = false
            service.pendingTask = null
            service.jumpToDramaInnerBuyActivity()
        }

        /**
         * Runs 5000 ms after a resume. isPaused is checked again at run time as a second guard,
         * alongside onPause removing the callback.
         */
        private fun notifyIfNotPaused(service: DramaMainBusinessService) {
            if (!service.isPaused) {
                DramaNotificationManagement.getInstance().observeNotificationEnabled()
            }
        }

        private fun navigateToRoute() {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withTransition(0, 0)
                .navigation()
        }

        /**
         * pendingExtra is read when the posted runnable runs, not when it is posted. The event is
         * sticky, so subscribers that register later still receive the last value. A null extra
         * posts nothing.
         */
        private fun postPendingExtra(service: DramaMainBusinessService) {
            val extra: String? = service.pendingExtra
            if (extra != null) {
                EventBus.getDefault().postSticky(PendingExtraEvent(extra))
            }
        }

    }

    /**
     * Set by onPause and cleared by onResume. The delayed notification check reads it.
     */
    private var isPaused: Boolean = false
    private var pendingExtra: String? = null
    /**
     * Makes sure only one extra event is posted per intent. onActivityIntent clears it, and
     * onActivityCreated sets it.
     */
    private var eventPosted: Boolean = false
    private var pendingTask: PendingAction? = null
    /**
     * While true, jumpToDramaInnerBuyActivity does nothing. scheduleNavigation sets it, and only
     * the pending action's resetJumpState clears it.
     */
    private var jumpPending: Boolean = false
    /**
     * The handler is created on first access and bound to the main looper, so its callbacks run on
     * the UI thread.
     */
    private val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private val openNotificationNotifyMaxHandler: Handler
        get() = handlerLazy.value

    override fun init(context: Context?) {
    }

    override fun getMainFragment(routeInfo: RouteInfo?): LayoutBaseFragment? {
        return null
    }

    override fun getDataSource(): DataSource? {
        return null
    }

    /**
     * When permission is still needed, the incoming request is cancelled first. The permission
     * activity's result is then handed back through PermissionResultCallback, which wraps the same
     * callback. A null callback simply skips the cancel and proceed calls.
     */
    override fun requestPermission(callback: PermissionRequest?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            callback?.cancel()
            DramaCheckPermissionActivity.requestPermission(
                PermissionResultCallback(callback)
            )
        } else {
            callback?.proceed()
        }
    }

    override fun createDebugModel(): DebugModel? {
        return DramaDebug.createDebugModel()
    }

    override fun getFlagOverride(): Boolean? {
        return null
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun isLoggedIn(): Boolean {
        return false
    }

    override fun isDebugEnabled(): Boolean {
        return false
    }

    override fun isAlternateModeEnabled(): Boolean {
        return false
    }

    override fun onConfigReceived(json: JSONObject?) {
    }

    /**
     * The result ignores type and depends only on the feature flag: any type counts as invalid
     * whenever the feature is disabled.
     */
    override fun isCacheInvalid(type: String?): Boolean {
        return !AppSettings.getInstance().isFeatureEnabled()
    }

    override fun setDebugMode(enabled: Boolean) {
    }

    override fun resetEventTracker() {
        DramaEventTracker.reset()
    }

    override fun applyStatusBarStyle(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * Notch handling is applied before the status bar is hidden. The navigation bar is then
     * coloured from the module's colour resource.
     */
    override fun applyFullScreenStyle(activity: Activity) {
        NotchUtils.applyNotchAdaptation(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    /**
     * A null config or a missing nested object returns without touching the manager. Each key that
     * is missing overwrites its field with an empty string rather than keeping the previous value.
     */
    override fun applyUserGroupConfig(config: JSONObject?) {
        if (config == null) return
        val obj = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        val groupTest = UserGroupTestManager.getInstance()
        groupTest.regionCode = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.userSegment = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.groupKey = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.versionName = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.userTag = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.deviceType = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.deviceBrand = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.channelCode = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.versionRule = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        groupTest.channelName = obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onActivityCreatedWithBundle(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun initSdk() {
        SdkBootstrap.Builder(AppHelper.getApplication())
            .setKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
        SdkBootstrap.start()
    }

    override fun runWhenAllowed(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    /**
     * Both conditions must hold. The variant comparison is skipped when the device check is false.
     */
    override fun isRestrictedChannel(): Boolean {
        return RestrictionChecker.isRestrictedDevice(AppHelper.getApplication()) && AppProfile.variant == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * The channel id is compared against five fixed values in turn. Any match returns true, and
     * everything else, including a channel id of null, falls through to false.
     */
    override fun isChannelAllowed(): Boolean {
        val channel: String? = ChannelHelper.getChannelId(AppHelper.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) return true
        return false
    }

    override fun getLoadingState(): BooleanListener<Boolean>? {
        return null
    }

    /**
     * The post is deferred to the main looper's queue, so the event goes out after the current
     * message finishes. Example: two onActivityCreated calls after one onActivityIntent post only
     * one event.
     */
    override fun onActivityCreated(activity: Activity?) {
        if (!eventPosted) {
            Handler(Looper.getMainLooper()).post { postPendingExtra(this) }
            eventPosted = true
        }
    }

    /**
     * The extra is read from the activity's current intent rather than from the intent parameter.
     * eventPosted is cleared so that the next onActivityCreated posts the new value.
     */
    override fun onActivityIntent(activity: Activity?, intent: Intent?) {
        eventPosted = false
        pendingExtra = if (activity != null && activity.intent != null) activity.intent.getStringExtra(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ) else null
    }

    override fun onActivityResultCompat(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun getPendingAction(): PendingAction? {
        return pendingTask
    }

    /**
     * The deferred action is created only once and reused until resetJumpState clears it. Route
     * navigation is delayed by 100 ms, and jumpPending blocks automatic jumps until the deferred
     * action runs. This method always returns true.
     */
    override fun scheduleNavigation(): Boolean {
        if (pendingTask == null) {
            val service = this
            pendingTask = PendingAction { resetJumpState(service) }
        }
        MainThreadExecutor.postDelayed({ navigateToRoute() }, 100)
        jumpPending = true
        return true
    }

    override fun setupPermissionFlow(activity: Activity?, runnable: Runnable?, callback: Runnable?) {
    }

    /**
     * When the feature is enabled and the path contains the marker, the path is passed as a string
     * extra to a fragment route. If that does not yield a LayoutBaseFragment, control falls
     * through to the fallback route. A null routeInfo, or navigation results that are not
     * LayoutBaseFragment, never invoke the callback.
     */
    override fun navigateTo(activity: Activity?, routeInfo: RouteInfo?, callback: IMainBusinessService.Callback?) {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            if (routeInfo != null) {
                val path: String? = routeInfo.path
                if (path != null) {
                    if (path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val fragment =
                            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                                .navigation()
                        if (fragment is LayoutBaseFragment) {
                            callback?.onFragmentReady(fragment)
                            return
                        }
                    }
                }
                val fallback =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                if (fallback is LayoutBaseFragment) callback?.onFragmentReady(fallback)
            }
        } else if (routeInfo?.url != null) {
            if (routeInfo.url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || routeInfo.url.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                val fragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), routeInfo.url)
                        .navigation()
                if (fragment is LayoutBaseFragment) callback?.onFragmentReady(fragment)
            } else {
                val fragment =
                    ARouter.getInstance().build(Uri.parse(routeInfo.url)).navigation()
                if (fragment is LayoutBaseFragment) callback?.onFragmentReady(fragment)
            }
        }
    }

    /**
     * A fixed tag is returned for one variant, and an empty string for all others.
     */
    override fun getSourceTag(): String {
        return if (AppProfile.variant == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else ""
    }

    override fun applyDisplayConfig(config: DisplayConfig?) {
    }

    /**
     * The pending notification check is cancelled before the jump attempt, so a pause within 5000
     * ms of resuming stops that check.
     */
    override fun onPause() {
        isPaused = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
    }

    override fun onActivityDestroy(activity: Activity?) {
    }

    /**
     * isEnabled defaults to true when the key is absent. Exactly one compliance report is sent:
     * one value when the feature is off, otherwise one of two values chosen by isEnabled.
     */
    override fun applyUserGroupEnabled(config: JSONObject?) {
        if (config == null) return
        val obj = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        val groupTest = UserGroupTestManager.getInstance()
        groupTest.isEnabled = obj.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (groupTest.isEnabled) {
            ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            ComplianceReporter.reportCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Any earlier delayed check is removed before reposting, so repeated resumes leave only one
     * pending check. The current time is passed to setFirstLaunchTime on every resume.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        if (AppSettings.getInstance().getFlagDefaultFalse()) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed({ notifyIfNotPaused(this) }, 5000)
        }
        val now = System.currentTimeMillis()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DateUtil.formatMillis(now, DateUtil.DEFAULT_PATTERN)
        val sessionStore = AppSessionStore
        sessionStore.setFirstLaunchTime(now)
    }

    /**
     * Usage is loaded before recordUsage, so the check sees only earlier records. Example: with a
     * stored count of 2, the user is marked not new; with no stored usage, the flag is left
     * unchanged.
     */
    override fun onAppExit(activity: Activity?) {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            DramaNotificationManagement.getInstance()
                .setupNotification()
        }
        val sessionStore = AppSessionStore
        val usage: UsageStats? = sessionStore.loadUsage()
        if (usage != null && usage.count > 0) {
            UserUtil.setNewUserResult(false)
        }
        sessionStore.recordUsage()
    }

    /**
     * The result is either true or null, never false. For code 274, one variant combined with a
     * group-B listing gives true. For code 275, the first two variants need a group-B listing, and
     * the third accepts a group-B or group-A listing. Every other case yields null.
     */
    override fun checkNotificationPermission(): Boolean? {
        return when (AppProfile.code) {
            274 -> {
                if (AppProfile.variant == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    && RestrictionChecker.isListedGroupB(AppHelper.getApplication())
                ) {
                    true
                } else null
            }

            275 -> {
                val group: String? = AppProfile.variant
                when (group) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (RestrictionChecker.isListedGroupB(AppHelper.getApplication())) {
                            true
                        } else null
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (RestrictionChecker.isListedGroupB(AppHelper.getApplication())) {
                            true
                        } else null
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (RestrictionChecker.isListedGroupB(AppHelper.getApplication())) {
                            true
                        } else if (RestrictionChecker.isListedGroupA(AppHelper.getApplication())) {
                            true
                        } else null
                    }

                    else -> null
                }
            }

            else -> null
        }
    }

    override fun isPreloadEnabled(): Boolean {
        return false
    }

    override fun onPrivacyAccepted() {
    }

    /**
     * Nothing happens while jumpPending is set or when the flag is off. Otherwise, asynchronous
     * callbacks run in a nested sequence: member check, version match, and member-not-expired. The
     * remaining steps are the install-time threshold, waiting for the data service, and finally a
     * main-thread post that navigates.
     */
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (jumpPending) return
        if (AppSettings.getInstance().getFlagDefaultFalse()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance()
                .checkMemberUser { isMember: Boolean ->
                    if (isMember) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val matched: Boolean =
                            UserGroupTestManager.getInstance().checkVersionMatch()
                        if (matched) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DataCenter.getInstance()
                                .checkMemberStatus { isExpired: Boolean ->
                                    if (!isExpired) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        val installTime: Long =
                                            AppSessionStore.getInstallTime()
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                                DateUtil.formatMillis(installTime, DateUtil.DEFAULT_PATTERN)
                                        val sampleRate: Int =
                                            UserGroupTestManager.getInstance().getSampleRate()
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                                sampleRate
                                        val currentTimeMillis = System.currentTimeMillis()
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                                DateUtil.formatMillis(currentTimeMillis, DateUtil.DEFAULT_PATTERN)
                                        // Example: sampleRate 30 gives a threshold of 30 × 60 ×
                                        // 1000 = 1,800,000 ms. The jump proceeds only once at
                                        // least 30 minutes have passed since install.
                                        val elapsed = currentTimeMillis - installTime
                                        // the group test value is given in minutes
                                        val threshold = sampleRate * 60 * 1000
                                        if (elapsed >= threshold) {
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            // Navigation waits until the data service reports
                                            // ready, then moves onto the main thread, because
                                            // activity stack queries and navigation need the UI
                                            // thread.
                                            ComponentManager.getInstance().dataService
                                                .postWhenReady {
                                                    MainThreadExecutor.post {
                                                        // If the activity class is already in the stack, the
                                                        // routine does not navigate again.
                                                        if (!ActivityUtils.isActivityExistsInStack(
                                                                DramaInnerBuyActivity::class.java
                                                            )
                                                        ) {
                                                            // The second-to-last activity is chosen as context
                                                            // when there are several, otherwise the only one.
                                                            // Example: with 3 activities, index 1 is used. An
                                                            // empty list passes null to navigation.
                                                            val activityList =
                                                                ActivityUtils.getActivityList()
                                                            val activity: Activity?
                                                            activity = if (!activityList.isEmpty()) {
                                                                if (activityList.size > 1) activityList[activityList.size - 2] else activityList[0]
                                                            } else {
                                                                null
                                                            }
                                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                            ARouter.getInstance()
                                                                .build(
                                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                                )
                                                                .withString(
                                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                                )
                                                                .navigation(activity)
                                                        }
                                                    }
                                                }
                                        }
                                    } else {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    }
                                }
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
