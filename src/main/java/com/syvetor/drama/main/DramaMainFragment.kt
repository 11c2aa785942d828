/*
 * Runs the app's main tabbed screen and is the view that DramaMainPresenter drives. showTabPage
 * fills a one-row tab strip and a non-swipeable ViewPager2 from a list of FragmentState, and
 * selectedPosition records which tab page the other methods act on. Guide, inner-buy, tip,
 * red-pocket and loading overlays are either child fragments added to R.id.fra_container through
 * parentFragmentManager or views added over the fragment's root ViewGroup, and each one is held in
 * a nullable field that is cleared when it goes away. EventBus, registered in onViewCreated and
 * unregistered in onDestroy, delivers tab switches, tab-mask fades and the DramaHolderBUIDone that
 * starts the guide. For code-8 users the guide waits until both that event and checkShowGuide have
 * arrived, using shared fields guarded by the fragment's monitor. onBackPressed offers the key to
 * these overlays in a fixed order before the current tab page gets it.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.R
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AwardResult
import unnamed.AwardToastEvent
import unnamed.BaseView
import unnamed.DramaEventTracker
import unnamed.DramaMainView
import unnamed.DramaHolderBUIDone
import unnamed.DramaItem
import unnamed.EventReporter
import unnamed.FragmentChecker
import unnamed.FragmentState
import unnamed.MainTransitEvent
import unnamed.ProgressRedpackBean
import unnamed.RedPocketSuccessDialog
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.TabMaskEvent
import unnamed.TaskScheduler
import unnamed.UserInfo3
import unnamed.ValueCallback
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered with ARouter under this path, so other modules can build it by route. It implements
 * DramaMainView for the presenter created in newBasePresenter.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), DramaMainView {
    /**
     * Set to true by checkShowGuide when no DramaHolderBUIDone has been stored yet. A later event
     * then shows the guide at once instead of storing itself.
     */
    private var isCanShowGuide = AtomicBoolean(false)
    /**
     * Holds an event that arrived before checkShowGuide. It is only stored on the code-8 path of
     * newUserRedPocketMaskEvent, and checkShowGuide uses it to show the guide.
     */
    private var mDramaHolderBUIDone: DramaHolderBUIDone? = null
    /**
     * Bound from the layout in onViewCreated and left public so other code can reach the envelope
     * view.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Index of the tab last reported by onPageSelected. The float-window check, the tab-mask
     * filter and back handling use it to find the current tab fragment. It starts at 0, the
     * pager's first page.
     */
    private var selectedPosition = 0
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    /**
     * Builds the fade-out listener once and then returns the cached instance, so the lambda given
     * on the first call stays bound. hideTabMask always passes a lambda that hides the same mask
     * view, so reuse gives the same effect. Only onAnimationEnd does anything.
     */
    private fun getHideTabMaskAnimationListener(
        q: () -> Unit
    ): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    q.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            }
        }
        return hideTabMaskAnimationListener!!
    }
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    private fun getShowTabMaskAnimationListener(
        q: () -> Unit
    ): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    q.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            }
        }
        return showTabMaskAnimationListener!!
    }


    /**
     * These lazies look up views on first access and cache the result, including a null. They must
     * therefore first be read after the fragment's view exists, as onViewCreated and later
     * callbacks do.
     */
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val weatherTabContainer: RecyclerView? by lazy { view?.findViewById(R.id.weather_tab_container) }
    private val tabContainerMask: View? by lazy { view?.findViewById(R.id.tab_container_mask) }
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    /**
     * Created on first use with requireActivity(), which throws when the fragment is not attached.
     * The first access must happen while it is attached, and the same dialog is reused afterwards.
     */
    val newUserRedPocketSuccessDialog by lazy {
        RedPocketSuccessDialog(requireActivity())
    }

    /**
     * Removes the ad-loading overlay from the root and clears the field. When no overlay is
     * showing it does nothing.
     */
    private fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            (view as? ViewGroup)?.removeView(dramaAdLoadingView)
            dramaAdLoadingView = null
        }
    }

    /**
     * Adds a full-screen DramaAdLoadingView over the root. When the view reports a result, the
     * presenter hears about it first and then the overlay removes itself. Nothing happens if the
     * root is not a ViewGroup or there is no context. The red-pocket dialog's open and
     * open-timeout runnables both call this.
     */
    private fun showAdLoadingAnimatorView() {
        if (view is ViewGroup) {
            context?.let {
                dramaAdLoadingView = DramaAdLoadingView(it).apply {
                    resultCallback = {
                        presenter.onAdLoadingFinished()
                        dismissAdLoadingAnimatorView()
                    }
                }
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                (view as ViewGroup).addView(dramaAdLoadingView, layoutParams)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Built once in showGuideViewFragment and kept afterwards. onBackPressed forwards to it while
     * it is added and not being removed.
     */
    private var guideViewFragment: GuideViewFragment? = null
    /**
     * Becomes true only inside the posted transaction, after the guide has been committed. From
     * then on newUserRedPocketMaskEvent ignores further DramaHolderBUIDone events.
     */
    private var hasShowGuideViewFragment = false
    /**
     * Points to the inner-buy fragment currently on screen. InnerBuyCallback.onClose clears it, so
     * the next goToInnerBuyPage builds a new one.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    /**
     * Resolves the second half of the guide handshake, synchronised with the block in
     * newUserRedPocketMaskEvent. If the event came first, the guide is shown now. Otherwise the
     * flag is raised so the event shows it on arrival. Example: event first, so it is stored, then
     * this call shows it. This call first, so the flag is set, and the event shows the guide
     * directly.
     */
    @Synchronized
    fun checkShowGuide() {
        if (mDramaHolderBUIDone != null) {
            showGuideViewFragment(mDramaHolderBUIDone!!)
        } else {
            isCanShowGuide.set(true)
        }
    }

    /**
     * Creates the guide fragment on first use. In operate mode five, a true result from the guide
     * skips the float window, and neither back press nor a tap on the mask can dismiss the guide.
     * In every other mode the float window is shown whatever the result.
     */
    private fun showGuideViewFragment(i11i: DramaHolderBUIDone) {
        if (guideViewFragment == null) {
            guideViewFragment =
                GuideViewFragment.newInstance(object : ValueCallback<Boolean>() {
                    override fun onResult(result: Boolean) {
                        if (OperateModeUtil.getInstance().isModeFive()) {
                            if(result==true)return
                            showFloatWindow()
                        } else {
                            showFloatWindow()
                        }
                    }
                }).apply {
                    if (OperateModeUtil.getInstance().isModeFive()) {
                        setEnableBackPressed(false)
                        setEnableDismissByClickTheMask(false)
                    }
                }
        }
        // The add is posted to run later, so the fragment is checked for validity again inside.
        // commitAllowingStateLoss lets the transaction go through even if state was already saved.
        ComponentManager.getInstance().getAppProvider().post {
            guideViewFragment?.let {
                if (!FragmentChecker.isInvalid(this)) {
                    it.setDramaHolderBUIDone(i11i)
                    parentFragmentManager.beginTransaction()
                        .add(R.id.fra_container, it)
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    hasShowGuideViewFragment = true
                }
            }
        }
    }

    /**
     * Hands tab setup to a RequestTabHandler built from the presenter and source type, invoked
     * with the operate mode.
     */
    override fun setTabView(sourceType: Int, operateMode: Int) = RequestTabHandler(presenter, sourceType).invoke(operateMode)

    /**
     * Shows the new-user tip only for a non-null, non-empty list. Otherwise showNewUserTip(false)
     * just schedules a delayed float-window check.
     */
    override fun setupTabsForFront(dramas: List<DramaItem>?) = showNewUserTip(!dramas.isNullOrEmpty())

    /**
     * Any positive amount counts as code 8, zero or negative does not, and no AwardResult is
     * passed on.
     */
    override fun showRedPocket(amount: Int) = receiveAward(amount > 0, null)

    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getInstance().show(it)
        }
    }

    /**
     * Fades the tab mask out. A non-empty colour string is applied first, and Color.parseColor
     * throws IllegalArgumentException for strings it cannot parse. The navigation bar turns white
     * at the start. Any running mask animation is cancelled, then alpha goes to 0 over
     * animatorDuration with a decelerating curve, and the view becomes GONE only when the fade
     * ends.
     */
    private fun hideTabMask(s: String?, animatorDuration: Long) {
        tabContainerMask?.let {
            if (!s.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(s))
            }
            activity?.let { ttt ->
                BarUtils.setNavBarColor(
                    ttt,
                    ContextCompat.getColor(
                        it.context,
                        R.color.color_ffffff,
                    ),
                )
            }
            it.animate()?.let { k98k ->
                k98k.cancel()
                k98k.alpha(0f)
                k98k.setListener(getHideTabMaskAnimationListener {
                    it.visibility = View.GONE
                })
                k98k.duration = animatorDuration
                k98k.interpolator = DecelerateInterpolator(1f)
                k98k.start()
            }
        }
    }

    /**
     * Fades the tab mask in, using the same optional colour rule as hideTabMask, and turns the
     * navigation bar black. The view is made VISIBLE before the alpha animation starts so the fade
     * can be seen.
     */
    private fun showTabMask(s: String?, animatorDuration: Long) {
        tabContainerMask?.let {
            if (!s.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(s))
            }
            it.visibility = View.VISIBLE
            activity?.let { ttt ->
                BarUtils.setNavBarColor(
                    ttt,
                    ContextCompat.getColor(
                        it.context,
                        R.color.color_000000,
                    ),
                )
            }
            // Clearing the listener before cancel stops an interrupted fade-out from running its
            // end callback, which would set the mask GONE right after it was made visible. The
            // fade-in then runs linearly to full alpha.
            it.animate()?.let { k98k ->
                k98k.setListener(null)
                k98k.cancel()
                k98k.alpha(1f)
                k98k.duration = animatorDuration
                k98k.interpolator = LinearInterpolator()
                k98k.start()
            }
        }
    }

    override fun layoutResID() = R.layout.gz_drama_main_fragment

    /**
     * The setup order matters. EventBus registration here delivers any sticky MainTransitEvent
     * straight away. Swiping is turned off, so pages change only through the tab strip, events or
     * code. The empty click listener makes the mask clickable, so it takes the touches meant for
     * the tabs under it. Presenter setup runs initData first, then, only while an activity is
     * attached, attaches the web view and runs initWithActivity, loadConfig and prepareActivity.
     * After that the user code is requested for UserGroupCallback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        StatusBarUtils.setTransparentStatusBar(activity)
        viewPager?.isUserInputEnabled = false
        tabContainerMask?.setOnClickListener {
        }
        presenter.initData()
        activity?.let {
            DramaCommonWebView.getInstance().attach(it)
            presenter.initWithActivity(it)
            presenter.loadConfig()
            presenter.prepareActivity(it)
            DataCenter.getInstance().requestUserCode(UserGroupCallback(it))
        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Re-checks the float window on every resume, but only once showNewUserTip has run and no tip
     * view is on screen.
     */
    override fun onResume() {
        super.onResume()
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
    }

    /**
     * Asks the presenter whether the float window applies. If the answer is true, the web view is
     * told the simple class name of the current tab's fragment. This needs an activity and a
     * TabNewsFragmentFragmentStateAdapter on the pager.
     */
    fun pageChangeForFloatWindow() {
        presenter.checkNeedShowFloatWindow { show ->
            if (show) {
                activity?.let {
                    viewPager?.adapter?.let { adapter ->
                        if (adapter is TabNewsFragmentFragmentStateAdapter) {
                            adapter.getFragment(selectedPosition)?.let { fragment ->
                                DramaCommonWebView.getInstance().onPageChanged(
                                    it,
                                    fragment.javaClass.simpleName
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters from EventBus before anything else, so no handler runs while the web view is
     * hidden and the presenter is destroyed. super is called last.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getInstance().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * The presenter gets this fragment as its view as soon as it is created.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            attachView(this@DramaMainFragment)
        }
    }

    /**
     * Shows the double-it success dialog, which is built only once and only if a context is
     * present. Its amount comes from result.awardBalance, or 0.0 when the result is null, and it
     * is fixed when the dialog is built. Later calls reuse the same dialog without changing the
     * amount. Each call records the popup show, shows the dialog and posts an AwardToastEvent 300
     * ms later. The event is posted even when the dialog could not be built.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(result: AwardResult?) {
        var progressRedpackBean: ProgressRedpackBean
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog =
                    DoubleItSuccessRedEnvelopeViewDialog(it).apply {
                        goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        progressRedpackBean = ProgressRedpackBean()
                        progressRedpackBean.amount = result?.awardBalance ?: 0.0
                        this.progressRedpackBean = progressRedpackBean
                        closeRunnable = {
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                            )
                            DataCenter.getInstance()
                                .requestUserInfo {
                                    it?.let {
                                    }
                                }
                        }
                        goRunnable = {
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null
                            )
                            DataCenter.getInstance()
                                .requestUserInfo {
                                    it?.let {
                                    }
                                }
                        }
                    }
            }
        }
        DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TaskScheduler.runDelayed(
            {
                EventBus.getDefault().post(AwardToastEvent())
            }, 300L
        )
    }

    /**
     * Copies the AwardResult into a UserInfo3 for the lazily created success dialog. Missing
     * numbers become 0 or 0.0 and missing strings stay null.
     */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(result: AwardResult?, isOpen2: Boolean) {
        newUserRedPocketSuccessDialog.setListener(UserInfo3().apply {
            phoneNumber = result?.phoneNumber
            token = result?.token
            awardExp = result?.awardExp ?: 0L
            userExp = result?.userExp ?: 0L
            userLevel = result?.userLevel ?: 0
            awardBalance = result?.awardBalance ?: 0.0
            balance = result?.balance ?: 0.0
            totalBalance = result?.totalBalance ?: 0.0
            account = result?.account
            status = result?.status ?: 0
        })
        // When isOpen2 is true, the dialog shows experience. Close and go both record a click and
        // then run closeOrGoRunnable. The dialog is shown at once and an AwardToastEvent follows
        // 300 ms later.
        if (isOpen2) {
            newUserRedPocketSuccessDialog.setShowExp(true)
            newUserRedPocketSuccessDialog.setDescText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            newUserRedPocketSuccessDialog.setGoText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            newUserRedPocketSuccessDialog.setCloseRunnable { _, _ ->
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.setGoRunnable { _, _ ->
                DramaEventTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                closeOrGoRunnable()
            }
            DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()
            TaskScheduler.runDelayed(
                {
                    EventBus.getDefault().post(AwardToastEvent())
                }, 300L
            )
        } else {
            // In the other branch, experience is hidden and the open state is fetched. A null
            // reply does nothing. A non-null reply picks the go text by state, then the
            // unlock-success tip is shown once DramaUtil reports ready.
            newUserRedPocketSuccessDialog.setShowExp(false)
            DataCenter.getInstance().requestOpenState {
                it?.let {
                    if (it) {
                        newUserRedPocketSuccessDialog.setGoText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        newUserRedPocketSuccessDialog.setGoText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    DramaUtil.whenReady { _, _ ->
                        showNewUserUnLockSuccessTip()
                    }
                }
            }
        }
    }

    /**
     * Shared by the close and go buttons: fetches the user code and lets CloseOrGoCallback act on
     * it with this fragment.
     */
    private fun closeOrGoRunnable() {
        DataCenter.getInstance()
            .requestUserCode(CloseOrGoCallback(this))
    }

    /**
     * Shows the inner-buy fragment in R.id.fra_container, with its lifecycle capped at RESUMED.
     * The fragmentManager is captured at call time, so onClose removes the fragment through that
     * same manager. The presenter is told only when the close did not come from the user. The
     * field is cleared after removal so the next call builds a new fragment.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fragmentManager = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        val fragment = innerBuyFragment(isNewUser)
        innerBuyFragment = fragment
        fragment.setMInnerBuyCallback(object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onClose(fra: Fragment, isByUser: Boolean) {

                if (!isByUser) {
                    presenter.onInnerBuyClosed()
                }
                //移除弹窗
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }
        })
        fragmentManager.beginTransaction()
            .add(R.id.fra_container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    //根据测试组选择调用Drama项目的内充B还是内充模块
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        // An existing fragment is returned as it is, so a different isNewUser on a later call has
        // no effect until the current one closes. A new one is built through ARouter with a route
        // string chosen by isNewUser and with the flag itself. The cast throws if navigation
        // returns anything other than the expected class, including null.
        if (innerBuyFragment == null) {
            val inputMoneyRoute =
                if (isNewUser) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (UserGroupTestManager.getInstance().isAnyTargetMatched()) {
                innerBuyFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inputMoneyRoute)
                        .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                        .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), inputMoneyRoute)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }
        return innerBuyFragment!!
    }

    /**
     * Starts the guide on the main thread. Null events are ignored, and so are events that come
     * when the fragment is invalid or after the guide has already been shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(i11i: DramaHolderBUIDone?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (i11i == null) {
            return
        }
        if (FragmentChecker.isInvalid(this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }

        // For code-8 users the guide waits for checkShowGuide. The check and the store run under
        // the fragment's monitor, the same one @Synchronized checkShowGuide uses, so exactly one
        // side sees the other's write. All other users see the guide as soon as the code arrives.
        DataCenter.getInstance().requestUserCode { code ->
            if(UserUtil.isCode8(code)){
                synchronized(this){
                    if (isCanShowGuide.get()){
                        showGuideViewFragment(i11i)
                    }else {
                        mDramaHolderBUIDone = i11i
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }else {
                showGuideViewFragment(i11i)
            }
        }
    }

    /**
     * Sticky, so a transit posted before registration is still delivered when onViewCreated
     * registers. The path is matched by substring against three keys in order, and the first match
     * jumps without animation to tab 0, 1 or 2. A path that matches none leaves the pager as it
     * is.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(i: MainTransitEvent) {
        val page = i.path
        if (page.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(0, false)
        } else if (page.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(1, false)
        } else if (page.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            viewPager?.setCurrentItem(2, false)
        }
    }

    /**
     * Show requests can be filtered. The current tab fragment's simple name is lowercased, or
     * empty when there is no matching adapter. A missing page falls back to a decoded default. For
     * the two mask paths in DramaRouterPath, the mask is shown only if that name contains the
     * matching key. Any other page always shows it. Hide requests are never filtered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(i: TabMaskEvent) {
        if (i.show)
        {
            val s = (viewPager?.adapter?.let { adapter ->
                if (adapter is TabNewsFragmentFragmentStateAdapter) {
                    adapter.getFragment(selectedPosition)?.javaClass?.simpleName
                } else {
                    null
                }
            }?:"").lowercase(Locale.ROOT)
            val s98k = (i.page?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (DramaRouterPath.firstMaskPath == s98k && !s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return
            }
            if (DramaRouterPath.secondMaskPath == s98k && !s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                return
            }
            showTabMask(i.color, i.duration)
        } else {
            hideTabMask(i.color, i.duration)
        }
    }

    /**
     * Runs on the UI thread and does nothing until the red-pocket dialog has been created.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        TaskScheduler.runInUiThread {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        TaskScheduler.runInUiThread {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Stays null until TabSwitchUtil first answers, and the answer is cached for the life of this
     * fragment. After that the switch-ad check is not asked again.
     */
    private var needShowSwitchAd: Boolean? = null
    /**
     * Back presses go to the first handler that takes them, in this order: a guide fragment that
     * is added and not being removed, the web view, the inner-buy fragment, the new-user tip, the
     * unlock-success tip, then the current tab page if it is a LayoutBaseFragment that consumes
     * the press. Only if none of these take it does super get the press.
     */
    override fun onBackPressed(): Boolean {
        guideViewFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }

        if (DramaCommonWebView.getInstance().handleBackPressed()) {
            return true
        }
        innerBuyFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }
        // While the tip is up, back counts as a close. The presenter is told the user closed it
        // only when the user code is 1004. Either way a click is recorded and the tip is told it
        // was not shown through, and the press is consumed.
        if (newUserTipView != null) {
            DataCenter.getInstance().requestUserCode {
                it?.let { k8Ww ->
                    if (UserUtil.isCode1004(k8Ww)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        presenter.setClosedByUser(true)
                    }
                }
            }
            DramaEventTracker.trackPopupClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                null
            )
            newUserTipView!!.notifyTipShown(
                false
            )
            return true
        }

        if(newUserTipUnlockSuccessView != null){
            newUserTipUnlockSuccessView?.dismiss()
            return true
        }

        val currentPage = viewPager?.adapter?.let { adapter ->
            if (adapter is TabNewsFragmentFragmentStateAdapter) {
                adapter.getFragment(selectedPosition)
            } else {
                null
            }
        }

        if (currentPage is LayoutBaseFragment) {
            if (currentPage.onBackPressed()) {
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * Puts every tab in one row by using the list size as the grid span. The list must not be
     * empty, because GridLayoutManager rejects a span count below 1 and ViewPager2 rejects an
     * offscreen limit of 0. A tab click jumps without animation and reports its position. The
     * offscreen limit equal to the tab count keeps all tab fragments alive.
     */
    override fun showTabPage(list: List<FragmentState>) {
        weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, list.size)

            tabAdapter = MainTabAdapter().also {
                it.setOnItemClickListener { _, _, i ->
                    viewPager?.setCurrentItem(i, false)
                    EventReporter.reportByPosition(i)
                }
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(list)
        }

        viewPager?.let {
            it.offscreenPageLimit = list.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, list)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                // The first selection only refreshes the tab UI and marks the pager as
                // initialised. Later selections also run the float-window, switch-ad and tracking
                // checks. Example: the start on page 0 only highlights tab 0, and a later tap on
                // tab 2 highlights it, sets selectedPosition to 2 and then runs all three checks.
                private var viewpageInitFinish = false
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(list, position)
                    selectedPosition = position
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        pageChangeForFloatWindow()
                        checkShowSwitchAd(position)
                        checkSensorsTrack(position)
                    }
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })

        }
    }

    /**
     * Writes the selected flag into each FragmentState and notifies the strip only for rows whose
     * flag changed. Example: moving from 0 to 2 notifies rows 0 and 2 only.
     */
    private fun refreshTabUI(list: List<FragmentState>, position: Int) {
        list.forEachIndexed { index, fragmentState ->
            val oldSelectedState = fragmentState.isSelected()
            val selected = position == index
            fragmentState.setSelected(selected)
            if (oldSelectedState != selected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Records a page track through DramaRouterPath, with an empty callback, only when the fragment
     * at position has the same simple name as DramaFuliFragment.
     */
    private fun checkSensorsTrack(position: Int) {
        val currentFragment = viewPager?.adapter?.let { adapter ->
            if (adapter is TabNewsFragmentFragmentStateAdapter) {
                adapter.getFragment(position)
            } else {
                null
            }
        }
        val currentFragmentClassSimpleName = currentFragment?.javaClass?.simpleName ?: ""
        if (currentFragmentClassSimpleName == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.trackFuliPage { }
        }
    }

    /**
     * Leaving tab 0 turns TabSwitchUtil off, and returning to tab 0 turns it back on. On the first
     * visit to any other tab, TabSwitchUtil is asked once whether a switch ad applies, and the
     * answer is stored in needShowSwitchAd. When the answer is true, that visit and every later
     * non-zero visit show the ad with the activity and the page's simple name. Example: a first
     * answer of false means no switch ad for the rest of this fragment's life.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.getTabSwitchUtil().setEnable(false)

            if (needShowSwitchAd == null) {
                TabSwitchUtil.getTabSwitchUtil().checkNeedShowSwitchAd {
                    needShowSwitchAd = it
                    if (needShowSwitchAd == true) {
                        val currentF = viewPager?.adapter?.let { adapter ->
                            if (adapter is TabNewsFragmentFragmentStateAdapter) {
                                adapter.getFragment(position)
                            } else {
                                null
                            }
                        }

                        activity?.let { ttt ->
                            TabSwitchUtil.getTabSwitchUtil()
                                .showSwitchAd(
                                    ttt, (currentF?.javaClass?.simpleName ?: "")
                                )
                        }
                    }
                }
            } else {
                if (needShowSwitchAd == true) {
                    val currentF = viewPager?.adapter?.let { adapter ->
                        if (adapter is TabNewsFragmentFragmentStateAdapter) {
                            adapter.getFragment(position)
                        } else {
                            null
                        }
                    }
                    activity?.let { ttt ->
                        TabSwitchUtil.getTabSwitchUtil()
                            .showSwitchAd(
                                ttt, (currentF?.javaClass?.simpleName ?: "")
                            )
                    }
                }
            }
        } else if (position == 0) {
            TabSwitchUtil.getTabSwitchUtil().setEnable(true)
        }
    }
    
    /**
     * Serves the fragment instances already held in the FragmentState list instead of building new
     * ones. getFragment indexes the list directly and throws for positions outside 0 until size
     * minus 1.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        private val tabs: List<FragmentState>
    ) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabs(): List<FragmentState> {
            return tabs
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }
    }

    /**
     * With show true, the tip view is built on the UI thread. It adds itself to the root through
     * onTipShown. Tapping the tip and moving to the next drama both hand the current user code to
     * their callbacks. Closing the tip shows the unlock-success tip.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                context?.let {
                    TaskScheduler.runInUiThread {
                        newUserTipView = NewUserTipView(it).apply {
                            setListener(object : NewUserTipView.TipListener {

                                override fun onTipClicked() {
                                    DataCenter.getInstance()
                                        .requestUserCode(NewUserTipBtnCallback(this@DramaMainFragment))
                                }

                                override fun onNextDrama() {
                                    DataCenter.getInstance()
                                        .requestUserCode(NewUserTipAutoBtnCallback(this@DramaMainFragment))
                                }

                                override fun onClose() {
                                    showNewUserUnLockSuccessTip()
                                }

                                override fun onTipShown(selfView: View) {
                                    (view as? ViewGroup)?.addView(
                                        selfView,
                                        ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                    )
                                }

                                // When the tip changes, it is hidden, removed and cleared so back
                                // handling and onResume stop seeing it. Only a change that was not
                                // made by the user re-checks the float window.
                                override fun onTipChanged(selfView: View, isByUser: Boolean) {
                                    selfView.visibility = View.GONE
                                    if (!isByUser) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        pageChangeForFloatWindow()
                                    }
                                    (view as? ViewGroup)?.removeView(selfView)
                                    newUserTipView = null
                                }
                            })
                        }
                    }
                }
            }
        } else {
            // With show false, the float window is checked after 1000 ms instead.
            TaskScheduler.runInUiThreadDelayed(
                {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    pageChangeForFloatWindow()
                }, 1000L
            )
        }
        // Set before any work posted above has run, so onResume's check is enabled from here on
        // whether or not a tip was requested.
        checkTipShowFinish = true
    }


    /**
     * Builds the unlock-success tip on the UI thread and adds it full-screen to the root. The
     * pager adapter must already be a TabNewsFragmentFragmentStateAdapter, or the cast throws.
     * When tab 0's fragment is a BaseView reporting a positive top offset, that value becomes the
     * tip's top margin. Dismissing the tip hides it, removes it and clears the field that
     * onBackPressed checks.
     */
    override fun showNewUserUnLockSuccessTip() {
        if (view is ViewGroup) {
            context?.let { cxt ->
                TaskScheduler.runInUiThread {
                    newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(cxt)
                    viewPager?.let { pager ->
                        (pager.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0)?.let {

                            if (it is BaseView) {
                                val dramaDataTop = it.getDramaDataTop()
                                if (dramaDataTop > 0) {
                                    newUserTipUnlockSuccessView?.setTopMargin(dramaDataTop)
                                }
                            }
                        }
                    }



                    newUserTipUnlockSuccessView!!.dismissListener = object :
                        NewUserTipUnlockSuccessView.OnDismissListener {
                        override fun onDismiss(selfView: View) {
                            selfView.visibility = View.GONE
                            (view as? ViewGroup)?.removeView(selfView)
                            newUserTipUnlockSuccessView = null
                        }
                    }

                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as? ViewGroup)?.addView(newUserTipUnlockSuccessView, layoutParams)
                }
            }
        }
    }


    /**
     * The award flow is left to ReceiveAwardCallback, which gets the current user code with the
     * code-8 flag, this fragment and the result.
     */
    override fun receiveAward(isCode8: Boolean, result: AwardResult?) {
        DataCenter.getInstance().requestUserCode(ReceiveAwardCallback(isCode8, this, result))
    }


    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null

    /**
     * On the UI thread, adds the first red-pocket loading view full-screen to the root, starts its
     * animation and records the popup show. Nothing happens without a ViewGroup root or a context.
     */
    override fun showNewUserRedPocketLoadingView() {
        TaskScheduler.runInUiThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, layoutParams)
                    newUserRedPocketLoadingView?.playAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaEventTracker.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Removes and clears the first loading view on the UI thread. If none is showing, it does
     * nothing.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        TaskScheduler.runInUiThread {
            newUserRedPocketLoadingView?.let {
                (view as? ViewGroup)?.removeView(newUserRedPocketLoadingView)
                newUserRedPocketLoadingView = null
            }
        }
    }

    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null

    /**
     * Works like showNewUserRedPocketLoadingView, but for the second loading view, which plays its
     * Lottie animation.
     */
    override fun showNewUserRedPocketLoadingView2() {
        TaskScheduler.runInUiThread {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, layoutParams)
                    newUserRedPocketLoadingView2?.playLottie()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaEventTracker.trackPopupShow(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        null
                    )
                }
            }
        }
    }

    /**
     * Removes and clears the second loading view on the UI thread. If none is showing, it does
     * nothing.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        TaskScheduler.runInUiThread {
            newUserRedPocketLoadingView2?.let {
                (view as? ViewGroup)?.removeView(newUserRedPocketLoadingView2)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    /**
     * Non-null from the time the tip is built until onTipChanged clears it. onBackPressed and
     * onResume both depend on it.
     */
    private var newUserTipView: NewUserTipView? = null
    
    /**
     * Built once by showNewUserRedPocketDialog and reused by every later show, timer call and
     * dismiss check.
     */
    private var newUserRedPocketDialog: UnlockDramaDialog? = null

    /**
     * Stays false until showNewUserTip first runs, which keeps onResume from checking the float
     * window too early.
     */
    private var checkTipShowFinish = false

    /**
     * Counts a dialog that was never created as dismissed, as well as one that exists but is not
     * showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog == null || !newUserRedPocketDialog!!.isShowing
    }

    /**
     * On the UI thread and only with an attached activity, builds the dialog once with back-press
     * cancelling turned on. Open and open-timeout both record a click and then cover the screen
     * with the ad-loading overlay. Back records a click, marks the close as done by the user and
     * passes the user code to NewUserRedPocketCallback. Every call sets whether the open timer may
     * start, shows the dialog and records the show.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        TaskScheduler.runInUiThread {
            activity?.let {
                if (newUserRedPocketDialog == null) {
                    newUserRedPocketDialog = UnlockDramaDialog(it).apply {
                        enableBackPressedCancel = true
                        openRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            showAdLoadingAnimatorView()
                        }
                        openTimeOutRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            showAdLoadingAnimatorView()
                        }
                        backPressedRunnable = Runnable {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaEventTracker.trackPopupClick(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                null
                            )
                            presenter.setClosedByUser(true)
                            DataCenter.getInstance()
                                .requestUserCode(NewUserRedPocketCallback(this@DramaMainFragment))
                        }
                    }
                }
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                newUserRedPocketDialog?.show(null, null, 4)

                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
            }
        }
    }

    /**
     * Enables the open timer before asking the dialog to check it, so the check can actually start
     * the timer. It does nothing if the dialog was never created.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        TaskScheduler.runInUiThread {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

}
