/*
 * Runs an in-app membership purchase screen with a looping carousel of dramas over a blurred
 * backdrop, a three-column grid of goods, pay-way choosers, a protocol checkbox and a pulsing
 * confirm button. onViewCreated wires the listeners and asks the presenter for carousel dramas and
 * goods; the presenter answers through carouselDramasCallback and goodsListCallback, which fill
 * the shared lists and build the adapters. Tapping a goods cell goes through
 * goodsSelectedCallback, which sets selectedGoodsConfig, picks the pay way and sets up the
 * protocol views. Confirm leads to onConfirmClick, which starts at most one payment at a time
 * through isPaying. orderWithCommodityCallback ends the attempt with a success dialog or a
 * retention dialog, and closing is reported through onCloseCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdListener5
import unnamed.AdLoaderWrapper
import unnamed.AdRequestBuilder
import unnamed.AppHelper
import unnamed.AppSessionStore
import unnamed.BlurredBitmapCache
import unnamed.DimenUtil
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.MathUtils
import unnamed.RouteNavigator
import unnamed.ScreenUtils2
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.TextStyler
import unnamed.ToastHelper
import unnamed.UserProfile.MemberInfo
import unnamed.UserProfile.MemberInfo.MemberGoods

@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB: AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {
    /**
     * ARouter.inject in onViewCreated fills this from the route argument, so it holds the empty
     * default until then; every tracking call on the page receives it.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Injected route argument. On a failed payment, the retention dialog appears only when this is
     * true, the device brand check passes and the selected goods have memberType 1.
     */
    @Autowired(name = "isNewUser")
    @JvmField
    var isNewUser: Boolean = false

    /**
     * The adapters are kept in fields so the holders and the page loop can reach the current item
     * count; each one reads its list live from the matching mutable list below.
     */
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    /**
     * Each view is looked up lazily from the fragment's root the first time it is read. The lazy
     * delegate keeps that first result, so the first read must come after the view exists, or null
     * is cached for the life of the fragment.
     */
    private val backView: View? by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById<View>(R.id.customer_service_view) }

    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager: ViewPager2? by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }
    private val userCommentRecyclerView: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }
    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    /**
     * The "one" layouts each show a single pay way when the goods support only one. payWayTwoLl
     * holds the two-way pair, whose select views mark the current choice.
     */
    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv: TextView? by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv: TextView? by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val productDescTv2: TextView? by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }
    private val vProtocolSelect: View? by lazy { view?.findViewById<View>(R.id.v_protocol_select) }

    private val tvAlipay: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }

    private val tvWechat: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }

    private val tvAlipay1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_alipay1) }

    private val tvWechat1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wechat1) }

    /**
     * A customer-service view embedded in the layout rather than a window dialog. onBackPressed
     * hides it first when it is visible.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    /**
     * Created in onViewCreated. Drama holders load blurred covers through it, onPageSelected shows
     * a cached blurred backdrop, and onDestroy clears its cache.
     */
    private var blurHelper: BlurredBitmapCache? = null
    /**
     * Set by the page scroll-state callback and read by startDramaLoop, which skips auto-advance
     * while dragging and for 3 seconds after touchTimeMillis.
     */
    private var isDramaDragging = false
    /**
     * Auto-advance subscription; startDramaLoop disposes the old one before subscribing again, and
     * onDestroy disposes it.
     */
    private var dramaLooper: Disposable? = null
    private var touchTimeMillis: Long = 0
    private var mDramaItemList = mutableListOf<DramaItem>()
    /**
     * Stays true until the first onPageSelected. That first selection comes from setCurrentItem
     * during setup, before the page holders are laid out, so the current-holder lookup is posted
     * to run after layout.
     */
    private var isInitSelected = true
    private var dramaCurPosition: Int = 0
    /**
     * Replaced by centerPosition from the presenter before setUpViewPager selects it.
     */
    private var dramaDefaultSelectedPosition = 1
    private var mCommentList = mutableListOf<InnerBuyCommentBean>()
    private var mGoodsList = mutableListOf<MemberInfo.MemberGoods>()
    /**
     * Holds 0 until a pay way is picked. checkPayTypeViewShow replaces any value other than
     * PAY_TYPE_ONE or PAY_TYPE_TWO in the two-way case.
     */
    private var selectedPayType = 0
    /**
     * Holds -1 while no goods cell has been tapped. The cell click handler reads it to unselect
     * the previous holder.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * Set by goodsSelectedCallback. While it is null, the confirm button only tracks the tap and
     * starts no payment.
     */
    private var selectedGoodsConfig: MemberInfo.MemberGoods? = null

    /**
     * Keeps a second payment from starting while one is pending. onConfirmClick sets it with
     * compareAndSet, and orderWithCommodityCallback clears it after every result.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * Built on first use from context!!, so the first use must happen while the fragment is
     * attached.
     */
    private val payLoadingDialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }

    /**
     * Current text of the pay loading animation; it gains one dot per 300 ms tick.
     */
    private var payLoadingDesc: String = ""

    /**
     * Runs the pay-loading dot animation. Removing its callbacks in hidePayLoading or onDestroy
     * stops the animation.
     */
    private val payLoadingHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * Only schedules the one-second auto-hide in showLoadingAutoHide.
     */
    private val loadingV2DialogNoADHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Animated hint text of the loading dialog, advanced by loadingV2DialogTitle.
     */
    private var loadingV2DialogTitleNew: String = ""
    /**
     * Carries both the delayed show from showLoading and the dot ticks, so removing its callbacks
     * in hideLoading or showLoading cancels both.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Not cancelable, so the back key cannot dismiss it; hideLoading dismisses it.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(context!!, ContextCompat.getColor(context!!, R.color.color_000000)).apply {
            this.setCancelable(false)
        }
    }


    /**
     * Holds -1 until onConfirmClick maps a pay type, 2 for PAY_TYPE_TWO and 1 for PAY_TYPE_ONE. An
     * unmapped pay type keeps the previous value. onResume rechecks payment only when this is 1.
     */
    private var payMode = -1
    /**
     * Toggled by the checkbox. For memberType 1 goods on the enabled, channel-allowed path,
     * confirm needs it before it pays.
     */
    private var isAgreeProtocol = false;
    private var stayDialog: DramaInnerBuyStayDialog? = null
    private var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    /**
     * Once a payment succeeds, back and the back view close the page without the stay dialog.
     */
    private var isPaySuccess = false
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * The ad loader. initDramaA creates it only when the retention dialog is first built.
     */
    private var dramaA: AdLoaderWrapper? = null
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null
    /**
     * Pending payment recheck posted by onResume. A new confirm and every order result remove it.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * The presenter receives this fragment both in its constructor and through attachView.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            this.attachView(this@DramaInnerBuyFragmentB)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    /**
     * Replaces the carousel list, builds the pager at the presenter's center position, then starts
     * the auto-advance loop. An empty list leaves the carousel untouched.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()){
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            // startDramaLoop observes on the main thread, so its ticks reach the pager on the main
            // thread whichever thread runs this task.
            ComponentManager.getInstance().taskExecutor.execute {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Fills the goods grid and then selects the first cell through the same click path a user tap
     * takes, which sets selectedGoodsConfig, the pay way and the button text. An empty list
     * changes nothing.
     */
    override fun goodsListCallback(goodsList: List<MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.let {
                // Posting waits for the grid to lay out; before that
                // findViewHolderForAdapterPosition(0) returns null and no goods would be selected.
                it.post {
                    val holder = it.findViewHolderForAdapterPosition(0)
                    if (holder is InnerBuyGoodsHolder) {
                        holder.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * A visible customer view is hidden first. Otherwise the page closes when the version check
     * fails, the stay dialog was already shown, or a payment has succeeded; if none of these
     * holds, the stay dialog is shown once. Back is consumed in every case.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hideIfVisible() == true){
            return true
        } else {
            if (!UserGroupTestManager.getInstance().checkVersionMatch() || isHadShowStayDialog || isPaySuccess){
                onCloseCallback(false)
            } else {
                isHadShowStayDialog = true
                showStayDialog()
            }
            return true
        }
    }

    /**
     * Shared by back handling and the back view, so the stay dialog opens at most once per
     * fragment instance.
     */
    private var isHadShowStayDialog = false

    /**
     * Disposes the carousel loop, stops the button pulse and the pay-loading dots, and drops the
     * success dialog. Goods holders stop their countdowns in onViewDetachedFromWindow.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        payLoadingHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * For payMode 1 with a payment pending, waits 2 s after resume and, if payment is still
     * pending then, asks the presenter to refresh membership. The earlier pending check is removed
     * first, so at most one check waits at a time.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.let { MainThreadExecutor.removeCallbacks(it) }
            if (isPaying.get()){
                val checkPayRunnable = Runnable {
                    if (isPaying.get()){
                        presenter.startRefreshMemberTimer("")
                    }
                }
                onResumesCheckPayRunnable = checkPayRunnable
                MainThreadExecutor.postDelayed(checkPayRunnable, 2000)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before anything reads activityPageEntry or isNewUser below.
        ARouter.getInstance().inject(this)
        AppSessionStore.updateCounter()
        // A click listener makes the root clickable, so taps on empty areas are consumed instead
        // of reaching views beneath the fragment.
        view.setOnClickListener {}
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        ComponentManager.getInstance().taskExecutor.execute {
            SensorsTracker2.trackPageEventOne(activityPageEntry)
        }
        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The protocol starts unchecked every time the view is created.
        isAgreeProtocol = false;
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        // Flips the agreement flag and its drawable together; only checking the box is tracked,
        // not unchecking it.
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect)
            if (isAgreeProtocol) {
                SensorsTracker2.trackPageEventFiftyFive(activityPageEntry)
            }
        }
        // Uses the same close or stay-dialog rule as onBackPressed.
        backView?.setOnClickListener {
            if (!UserGroupTestManager.getInstance().checkVersionMatch() || isHadShowStayDialog || isPaySuccess){
                onCloseCallback(false)
            } else {
                isHadShowStayDialog = true
                showStayDialog()
            }
        }
        customerServiceView?.setOnClickListener {
            RouteNavigator.navigateToRoute(DramaRouterPath.getServicePath(), null)
        }
        // The single-way layouts only set the pay type because they carry no selection marker; the
        // two-way layouts also swap the marker drawables.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_TWO
        }
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ONE
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // The tap is tracked before any check, even with no goods selected. For memberType 1 in
        // the enabled state: with the channel allowed, payment needs the protocol, or a tip dialog
        // asks for it; with the channel not allowed, the customer view's second web view opens
        // instead of payment. In all other cases the payment starts directly.
        confirmTv?.setOnClickListener {
            SensorsTracker2.trackGoodEventThree(activityPageEntry, selectedGoodsConfig)

            selectedGoodsConfig?.let { cache ->
                if (cache.memberType == 1) {
                    if (UserGroupTestManager.getInstance().isEnabledState()) {
                        if (UserGroupTestManager.getInstance().isChannelCodeAllowed()) {
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, cache)
                            } else {
                                // The tip dialog is created once, but both runnables are set again
                                // on every tap, so they act on the state at that moment.
                                if (dramaPlayTipDialog == null) {
                                    activity?.let {
                                        dramaPlayTipDialog = DramaPlayTipDialog(it)
                                    }
                                }
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    SensorsTracker2.trackPopupButtonClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                // Agreeing checks the box as a user tap would and continues with
                                // selectedGoodsConfig as it is when agree is pressed.
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    SensorsTracker2.trackPopupButtonClick(
                                        activityPageEntry,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    isAgreeProtocol = true
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                SensorsTracker2.trackPopupShown(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            dramaCustomer1Dialog?.showSecondWebView(cache, activityPageEntry)
                        }
                    } else {
                        onConfirmClick(selectedPayType, cache)
                    }
                } else {
                    onConfirmClick(selectedPayType, cache)
                }
            }
        }
        // A View keeps a single click listener, so this replaces the one set on
        // customer_service_view above, and taps go to DramaRouterPath.navigateTo.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.navigateTo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // The blur helper has to exist before the presenter's carousel data binds holders that
        // load blurred covers.
        blurHelper = BlurredBitmapCache(8f, 0.8f)
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()
        activity?.let {
            // The callback passed to the first web view confirms with the pay type and goods
            // selected at the time it runs.
            dramaCustomer1Dialog?.showFirstWebView(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        setUpUserCommentRecyclerView()
        AppSessionStore.saveOpenDate()
    }

    /**
     * Tracks the close and reports it to mInnerBuyCallback; the parameter, not the isPaySuccess
     * field, is what gets reported.
     */
    private fun onCloseCallback(isPaySuccess: Boolean){
        SensorsTracker2.trackPageEventFiftyOne(activityPageEntry)
        mInnerBuyCallback?.onClose(this, isPaySuccess)
    }

    // Shows the pay-way views the goods supports and selects one of them
    private fun checkPayTypeViewShow(goods: MemberGoods) {
        // Both-ways is checked first, so goods with both types always get the two-way pair.
        // Neither type leaves every pay-way view unchanged.
        when {
            goods.containsPayTypeTwo() && goods.containsPayTypeOne() -> {
                payWayOneAlipayCl?.visibility = View.GONE
                payWayOneWechatCl?.visibility = View.GONE
                payWayTwoLl?.visibility = View.VISIBLE
                // Reads selectedGoodsConfig, which goodsSelectedCallback sets to these goods just
                // before this call. Example: defaultPayType non-zero, preferred type PAY_TYPE_ONE,
                // no popup permission and payTypes containing PAY_TYPE_TWO, so PAY_TYPE_TWO is
                // chosen.
                selectedGoodsConfig?.let { configCache ->
                    if (configCache.defaultPayType != 0) {
                        selectedPayType = configCache.getPreferredPayType()
                        if (selectedPayType == MemberGoods.PAY_TYPE_ONE && !AppHelper.hasPopupPermission(context)) {
                            if (configCache.payTypes.contains(MemberGoods.PAY_TYPE_TWO)) {
                                selectedPayType = MemberGoods.PAY_TYPE_TWO
                            }
                        }
                    }
                }
                // A value left from earlier goods, or the initial 0, falls back to PAY_TYPE_ONE.
                if (selectedPayType != MemberGoods.PAY_TYPE_TWO && selectedPayType != MemberGoods.PAY_TYPE_ONE) {
                    selectedPayType = MemberGoods.PAY_TYPE_ONE
                }
                // Clicking the layout instead of setting fields keeps the type and the marker
                // drawables in step through one listener.
                if (selectedPayType == MemberGoods.PAY_TYPE_ONE) {
                    payWayTwoWechatCl?.performClick()
                } else {
                    payWayTwoAlipayCl?.performClick()
                }

            }
            // Only PAY_TYPE_TWO: its single layout is shown and clicked, which sets the type.
            goods.containsPayTypeTwo() -> {
                payWayOneAlipayCl?.visibility = View.VISIBLE
                payWayOneAlipayCl?.performClick()
                payWayOneWechatCl?.visibility = View.GONE
                payWayTwoLl?.visibility = View.GONE
            }
            goods.containsPayTypeOne() -> {
                payWayOneAlipayCl?.visibility = View.GONE
                payWayOneWechatCl?.visibility = View.VISIBLE
                payWayOneWechatCl?.performClick()
                payWayTwoLl?.visibility = View.GONE
            }
        }
    }

    /**
     * The dialog and its price are built once, on first show. The goods used are the first with
     * memberType 1, or failing that the first in the list; firstPrice wins over unitPrice.
     * Example: a list of memberType 2 then memberType 1 with an empty firstPrice shows the second
     * goods' unitPrice.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { act ->
                stayDialog = DramaInnerBuyStayDialog(act)
            }
            var selected: MemberInfo.MemberGoods? = null
            for (goods in mGoodsList) {
                if (goods.memberType == 1) {
                    selected = goods
                    break
                }
            }
            if (selected == null && mGoodsList.isNotEmpty()) {
                selected = mGoodsList[0]
            }
            selected?.let { configCache ->
                val price = if (!TextUtils.isEmpty(configCache.firstPrice)) {
                    configCache.firstPrice
                } else {
                    configCache.unitPrice
                }
                stayDialog?.setOpenNowPrice(price ?: "")
            }
            // Pay here always uses PAY_TYPE_TWO with the goods captured above, not the grid
            // selection; if no goods exist it only tracks the tap.
            stayDialog?.onPayCallback = Runnable {
                SensorsTracker2.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                selected?.let { configCache ->
                    onConfirmClick(MemberGoods.PAY_TYPE_TWO, configCache)
                }
            }
            stayDialog?.onLeaveCallback = Runnable {
                SensorsTracker2.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                onCloseCallback(false)
            }
            // Closing only tracks the tap; the page stays open.
            stayDialog?.onCloseCallback = Runnable {
                SensorsTracker2.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            stayDialog?.onShowCallback = Runnable {
                SensorsTracker2.trackPopupShown(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        stayDialog?.show()
    }


    /**
     * Called from a cell tap. Order matters: selectedGoodsConfig is set before
     * checkPayTypeViewShow, which reads it.
     */
    fun goodsSelectedCallback(goods: MemberInfo.MemberGoods) {
        selectedGoodsConfig = goods
        checkPayTypeViewShow(goods)
        // firstPrice when it is non-empty, otherwise unitPrice, and a null unitPrice gives an
        // empty string. The button shows this price followed by a decoded suffix.
        val price = (if (!TextUtils.isEmpty(goods.firstPrice)) {
            goods.firstPrice
        } else {
            goods.unitPrice
        }) ?: ""
        confirmTv?.text = "$price" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The checkbox is hidden only in the enabled, channel-not-allowed case, which is the case
        // where confirm opens the web view instead of checking the protocol. With the checkbox
        // shown, subDesc goes to productDescTv2, which turns INVISIBLE rather than GONE so its
        // space stays.
        if (goods.memberType == 1) {
            if(UserGroupTestManager.getInstance().isEnabledState()) {
                if (UserGroupTestManager.getInstance().isChannelCodeAllowed()) {
                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE
                    productDescTv?.visibility = View.GONE
                    if (!TextUtils.isEmpty(goods.subDesc)) {
                        productDescTv2?.text = goods.subDesc
                        productDescTv2?.visibility = View.VISIBLE
                    } else {
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                } else {
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE
                    if (!TextUtils.isEmpty(goods.subDesc)) {
                        productDescTv?.text = goods.subDesc
                        productDescTv?.visibility = View.VISIBLE
                    } else {
                        productDescTv?.visibility = View.GONE
                    }
                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else {
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(goods.subDesc)) {
                    productDescTv2?.text = goods.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }


            // LinkMovementMethod makes the link spans tappable, and the transparent highlight
            // hides the pressed background on them.
            protocolTextTv?.let {
                it.text = DramaStringUtil.createDualLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        } else {
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.let {
                it.text = DramaStringUtil.createLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }
        // Tracking runs on the task executor, off the click path.
        ComponentManager.getInstance().taskExecutor.execute {
            SensorsTracker2.trackGoodEventTwo(activityPageEntry, goods)
        }
    }

    /**
     * Registers a page callback and sets a new adapter on each call.
     */
    private fun setUpViewPager() {
        viewPager?.let { vp ->
            vp.offscreenPageLimit = 1
            // ViewPager2 keeps its pages in an internal RecyclerView as its first child.
            // Horizontal padding with clipToPadding off lets the neighbouring pages show beside
            // the current one.
            val recyclerView = vp.getChildAt(0) as RecyclerView
            val padding = DimenUtil.getDimenPx(R.dimen.gz_dp_92)
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            viewPagerRecyclerView = recyclerView
            vp.setPageTransformer(InnerBuyViewPagerTransformerB())
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            isDramaDragging = true
                            touchTimeMillis = System.currentTimeMillis()
                        }
                        else -> {
                            isDramaDragging = false
                        }
                    }
                    // Endless wrap: with 6 or more pages, settling on either of the first two or
                    // last two pages jumps, without animation, to the page count-4 away. Example
                    // with count 10: 0→6, 1→7, 8→2, 9→3. The jump looks seamless only if positions
                    // p and p+count-4 show the same drama.
                    val count = viewPagerAdapter?.itemCount ?: 0
                    if (state == ViewPager2.SCROLL_STATE_IDLE && count >= 6) {
                        if (dramaCurPosition == 0) {
                            vp.setCurrentItem(count - 4, false)
                        } else if (dramaCurPosition == 1) {
                            vp.setCurrentItem(count - 3, false)
                        } else if (dramaCurPosition == count - 2) {
                            vp.setCurrentItem(2, false)
                        } else if (dramaCurPosition == count - 1) {
                            vp.setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the cover overlay from the previous page to the current one, then shows
                // the current drama's texts and blurred backdrop.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val prevCurPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.let { rv ->
                        val prevHolder = rv.findViewHolderForAdapterPosition(prevCurPosition)
                        if (prevHolder is InnerBuyDramaHolder) {
                            prevHolder.hideCoverBg()
                        }
                        if (isInitSelected) {
                            rv.post {
                                val curHolder =
                                    rv.findViewHolderForAdapterPosition(dramaCurPosition)
                                if (curHolder is InnerBuyDramaHolder) {
                                    curHolder.showCoverBg()
                                }
                            }
                        } else {
                            val curHolder =
                                rv.findViewHolderForAdapterPosition(dramaCurPosition)
                            if (curHolder is InnerBuyDramaHolder) {
                                curHolder.showCoverBg()
                            }
                        }
                    }
                    // Guards against a position outside the list.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.let {
                            it.text = dramaItem.dramaId ?: ""
                        }
                        dramaDescTv?.let {
                            it.text = dramaItem.dramaName ?: ""
                        }
                        dramaCoverBgIv?.let { iv ->
                            val coverImgUrl = dramaItem.dramaCover
                            if (!TextUtils.isEmpty(coverImgUrl)) {
                                // The blurred backdrop comes from the same helper the holders use
                                // for their covers.
                                blurHelper?.showCached(iv, coverImgUrl!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // Reads mDramaItemList live; a position outside it binds null, which leaves the
            // holder's old content.
            viewPagerAdapter = object :
                RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_drama_holder,
                            parent,
                            false
                        )
                    )
                }
            }
            vp.adapter = viewPagerAdapter
            // The first selection is instant and fires onPageSelected while isInitSelected is
            // still true.
            vp.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Three columns with 12 dp spacing; vertical scrolling is turned off so the grid moves with
     * the page.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = object : GridLayoutManager(recyclerView.context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12).toInt(),
                    DimenUtil.getDimenPx(R.dimen.gz_dp_12).toInt()
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // Selects this cell, applies the goods, then unselects the previous cell if it
                    // is a different one. Example: previous 0, tap on 2, so holder 0 is unselected
                    // and mGoodsSelectedPosition becomes 2. A previous holder that is off screen
                    // is not found, and its look is not reset.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val unselectedHolder =
                                recyclerView.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (unselectedHolder is InnerBuyGoodsHolder) {
                                unselectedHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    // Binding does not restore the selected look; only taps change it.
                    holder.onBind(mGoodsList[position])
                    if (UserGroupTestManager.getInstance().checkVersionMatch() && position == 0) {
                        holder.expireTimeCallback = { }
                    }
                    // A no-op callback, so countdown text reaches only the holder's own view.
                    holder.expireTimeCallback = { }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_goods_holder_b,
                            parent,
                            false
                        )
                    )
                }

                // Forwarding attach and detach means countdowns run only while a cell is on
                // screen.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            recyclerView.adapter = goodsAdapter
        }
    }

    /**
     * Builds three fixed comment rows, each stamped with yesterday's date in a decoded pattern and
     * the default locale. Calendar.add on DAY_OF_YEAR also rolls the year back when run on the
     * first day of a year.
     */
    private fun setUpUserCommentRecyclerView() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val dateStr = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault()).format(calendar.time)
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dateStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dateStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dateStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )

        // Not scrollable, like the goods grid. The divider sizes are dp values turned into rounded
        // pixels.
        userCommentRecyclerView?.let { rv ->
            rv.layoutManager = object : LinearLayoutManager(rv.context) {
                override fun canScrollVertically(): Boolean = false
            }
            rv.addItemDecoration(
                RecycleViewDivider(
                    rv.context, DividerItemDecoration.VERTICAL,
                    ScreenUtils2.dpToPxRounded(1f),
                    ScreenUtils2.dpToPxRounded(16f),
                    ScreenUtils2.dpToPxRounded(16f),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            )
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_user_comment_holder,
                            parent, false
                        )
                    )
                }
            }
            rv.adapter = commentAdapter
        }
    }

    /**
     * Any pending resume check is removed first. PAY_TYPE_ONE needs popup permission, or a toast
     * is shown and nothing starts. With an activity and goods present, compareAndSet lets only the
     * first of two quick taps call startPay; the second is ignored until
     * orderWithCommodityCallback clears isPaying.
     */
    private fun onConfirmClick(payType: Int, goods: MemberInfo.MemberGoods?) {
        onResumesCheckPayRunnable?.let { MainThreadExecutor.removeCallbacks(it) }
        if (payType == MemberInfo.MemberGoods.PAY_TYPE_ONE && !AppHelper.hasPopupPermission(
                context
            )) {
            ToastHelper.showToast(
                context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        val acitivity = activity
        if (acitivity != null && goods != null) {
            when (payType) {
                MemberInfo.MemberGoods.PAY_TYPE_TWO -> {
                    payMode = 2
                }
                MemberInfo.MemberGoods.PAY_TYPE_ONE -> {
                    payMode = 1
                }
            }
            if (payMode != -1 && isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.startPay(acitivity, goods.commodityId, payMode)
                showPayLoading()
            }
        }
    }

    /**
     * Does nothing while dramaA is null. On success the loading dialog hides, the ad shows and the
     * page closes with success true; on failure a hint shows that hides itself.
     */
    private fun showDramaA() {
        dramaA?.apply {
            setAdListener(object : AdListener5() {
                override fun onAdSuccess() {
                    super.onAdSuccess()
                    hideLoading()
                    this@apply.show(activity)
                    onCloseCallback(true)
                }

                override fun onAdShow() {
                    super.onAdShow()
                }

                override fun onAdFailed(p0: String?) {
                    super.onAdFailed(p0)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClick() {
                    super.onAdClick()
                }
            })
            loadWithDefaultTimeout()
        }
    }

    /**
     * The 300 ms delay keeps the dialog from flashing for short waits. Removing earlier callbacks
     * first also stops any running dot animation. Exceptions from the dialog are swallowed.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The hide is due 1000 ms after the call, and the show waits 300 ms, so the hint stays up for
     * about 700 ms.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Removing callbacks first stops both a pending delayed show and the dot ticks, so neither can
     * bring the dialog back after it is dismissed.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sets the first hint; the dialog itself first appears on the first tick, 300 ms later.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (ignored: Exception) {
        }
    }

    // Appends a dot to the loading hint every 300 ms until the dots reset
    private fun loadingV2DialogTitle() {
        // Reschedules itself on every tick and calls show each time, so it runs until hideLoading
        // or showLoading removes the handler's callbacks.
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = loadingV2DialogTitleNew + "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    private fun showPayLoading() {
        // Pay loading always uses the animated variant.
        showLoadingPayWithAni()
    }

    private fun showLoadingPayWithAni() {
        try {
            payLoadingDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            payLoadingDialog.showDesc(payLoadingDesc)
            animatePayLoadingDesc()
        } catch (ignored: Exception) {
        }
    }

    // Appends a dot to the pay loading text every 300 ms until the dots reset
    private fun animatePayLoadingDesc() {
        // Like loadingV2DialogTitle, it reposts itself until hidePayLoading or onDestroy removes
        // payLoadingHandler's callbacks; every tick calls show again.
        payLoadingHandler.postDelayed({
            if (payLoadingDesc.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                payLoadingDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                payLoadingDesc = payLoadingDesc + "."
            }
            payLoadingDialog.showDesc(payLoadingDesc)
            payLoadingDialog.show()
            animatePayLoadingDesc()
        }, 300)
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    private fun hidePayLoading() {
        // Removing callbacks before dismissing keeps a pending tick from showing the dialog again.
        payLoadingHandler.removeCallbacksAndMessages(null)
        payLoadingDialog.dismiss()
    }

    /**
     * Built once per fragment; closing it closes the page with success true.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let { act ->
                paySuccessDialog = DramaPaySuccessDialog(act)
                paySuccessDialog?.closeRunnable = Runnable { onCloseCallback(true) }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Every result removes the pending resume check, hides pay loading and clears isPaying. The
     * tracked action name is a decoded label on success; on failure it is the server message,
     * toasted, or a decoded label with a decoded toast when the message is empty.
     */
    override fun orderWithCommodityCallback(success: Boolean, msg: String?) {
        onResumesCheckPayRunnable?.let { MainThreadExecutor.removeCallbacks(it) }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hidePayLoading()
        val actionName = when {
            success -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            TextUtils.isEmpty(msg) -> {
                ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            else -> {
                ToastHelper.showToast(context, msg)
                msg ?: ""
            }
        }

        // On success, the retention and stay dialogs are closed so only the success dialog
        // remains.
        if (success) {
            isPaySuccess = true
            if (dramaInnerPlayStayDialog?.isShowing == true) {
                dramaInnerPlayStayDialog?.dismissNoAnimation()
            }
            hideStayDialog()
            showPaySuccessDialog()
        } else if (UserGroupTestManager.getInstance().isDeviceBrandAllowed() && isNewUser && selectedGoodsConfig?.memberType == 1) {
            // The dialog and the ad loader are created together, once.
            if (dramaInnerPlayStayDialog == null) {
                activity?.let { act ->
                    dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(act)
                }
                initDramaA()
            }
            // Uses the same goods-picking rule as showStayDialog, but the price is set again on
            // each failure.
            var selected: MemberInfo.MemberGoods? = null
            for (goods in mGoodsList) {
                if (goods.memberType == 1) {
                    selected = goods
                    break
                }
            }
            if (selected == null && mGoodsList.isNotEmpty()) {
                selected = mGoodsList[0]
            }
            selected?.let { configCache ->
                val price = if (!TextUtils.isEmpty(configCache.firstPrice)) {
                    configCache.firstPrice
                } else {
                    configCache.unitPrice
                }
                dramaInnerPlayStayDialog?.openNowPrice = price ?: ""
            }
            // The button text uses the current selection's price, which can differ from
            // openNowPrice above.
            val price: String = (if (!TextUtils.isEmpty(selectedGoodsConfig?.firstPrice))
                selectedGoodsConfig?.firstPrice else
                selectedGoodsConfig?.unitPrice) ?: ""
            dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                SensorsTracker2.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // Retries with PAY_TYPE_TWO and the goods selected at the time of the tap.
            dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                SensorsTracker2.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                onConfirmClick(MemberGoods.PAY_TYPE_TWO, selectedGoodsConfig)
            }
            // Shows the animated loading hint while the ad loads; showDramaA hides it on success
            // or failure.
            dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                SensorsTracker2.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                showLoadingWithAni()
                showDramaA()
            }
            dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                SensorsTracker2.trackPopupShown(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            dramaInnerPlayStayDialog?.buttonDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
            dramaInnerPlayStayDialog?.show()
        }
        // Cleared after the dialogs are set up, so a retry from the retention dialog can start a
        // new payment.
        isPaying.set(false)
        SensorsTracker2.trackGoodEventFour(activityPageEntry,
            selectedGoodsConfig, actionName
        )
    }

    /**
     * The placement id is decoded; the ad is tied to the activity present at creation.
     */
    private fun initDramaA() {
        val builder = AdRequestBuilder()
        builder.setActivity(activity)
        builder.setPlacementId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaA = AdLoaderWrapper(builder)
    }


    /**
     * Pulses the button between 1x and 1.05x around its center, 300 ms each way, so a full pulse
     * takes 600 ms. The animation is created once, and a started one is cancelled and restarted.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let { iv ->
            if (iv.animation == null) {
                iv.animation = ScaleAnimation(
                    1f, 1.05f,   // X 轴缩放 (初始缩放，最终缩放)
                    1f, 1.05f,   // Y 轴缩放 (初始缩放，最终缩放)
                    Animation.RELATIVE_TO_SELF, 0.5f, // X 轴缩放中心点（中间）
                    Animation.RELATIVE_TO_SELF, 0.5f  // Y 轴缩放中心点（中间）
                ).apply {
                    duration = 300
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                }
            }
            if (iv.animation.hasStarted()) {
                iv.animation.cancel()
            }
            iv.animation.start()
        }
    }

    /**
     * Every 3 s on the main thread, moves to the next page unless a drag is active or began less
     * than 3 s ago. Example: drag starts at t, so the tick at t+2 s is skipped and the tick at t+5
     * s advances. It never moves past the last page; wrapping comes from the idle-state jump in
     * setUpViewPager.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loop ->
                if (isDramaDragging || touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3 * 1000) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                } else {
                    val targetPosition = dramaCurPosition + 1
                    val count = viewPagerAdapter?.itemCount ?: 0
                    if (targetPosition < count) {
                        viewPager?.setCurrentItem(targetPosition, true)
                    }
                }
            }
    }

    /**
     * Inner, not nested, so it can use the fragment's blurHelper.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * Only the current page shows the cover overlay; onPageSelected moves it.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * A null item leaves whatever a recycled holder showed before.
         */
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.let {
                coverRiv?.let { iv ->
                    val coverUrl = it.dramaCover ?: ""
                    if (!TextUtils.isEmpty(coverUrl)) {
                        blurHelper?.loadBlurred(itemView.context, iv, coverUrl)
                    }
                }
                playCountTv?.text = MathUtils.formatCount(it.heatNum)
            }
        }
    }

    /**
     * Nested rather than inner because it needs nothing from the fragment.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.user_head_iv) }
        private val userNameTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.user_name_tv) }
        private val userCommentTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.user_comment_tv) }
        private val timeTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.time_tv) }

        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }

    /**
     * Shows one goods cell and runs its countdown while the cell is on screen.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }
        private val goodsTagTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }
        /**
         * Set by onBind and read by the expiry checks at attach.
         */
        private var mBean: MemberInfo.MemberGoods? = null
        private var timberDisposable: Disposable? = null
        /**
         * Both colors are parsed once per holder from decoded values.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        /**
         * Receives each countdown string; the fragment sets a no-op.
         */
        var expireTimeCallback:((timeStr: String) -> Unit)? = null

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { timber ->
                    var timeDiff = expireTime - System.currentTimeMillis()
                    if (timeDiff > 0) {
                        val day = timeDiff / (24 * 60 * 60 * 1000)
                        val hour = timeDiff / (60 * 60 * 1000) - day * 24
                        val min = timeDiff / (60 * 1000) - day * 24 * 60 - hour * 60
                        val sec = timeDiff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
                        // 获取时分秒
                        val strHour = if (hour < 10) "0$hour" else "$hour"
                        val strMin = if (min < 10) "0$min" else "$min"
                        val strSec = if (sec < 10) "0$sec" else "$sec"
                        val text = "$strHour:$strMin:$strSec"
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = text
                        }
                        // The callback runs when either check passes; the else-if only changes
                        // which check is asked first.
                        if (UserGroupTestManager.getInstance().checkVersionMatch()) {
                            expireTimeCallback?.let {
                                it(text)
                            }
                        } else if (UserGroupTestManager.getInstance().isDeviceBrandAllowed()) {
                            expireTimeCallback?.let {
                                it(text)
                            }
                        }
                    } else {
                        // At expiry a decoded text replaces the countdown and the subscription
                        // disposes itself.
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        if (UserGroupTestManager.getInstance().checkVersionMatch()) {
                            expireTimeCallback?.let {
                                it(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        } else if (UserGroupTestManager.getInstance().isDeviceBrandAllowed()) {
                            expireTimeCallback?.let {
                                it(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * An expireTime that is missing (0) or already past stops the countdown and shows the
         * original price struck through after a decoded prefix, or a decoded fallback when no
         * original price is given. Otherwise the countdown runs to expireTime.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {// 没有给原价
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
                return
            }
            startTimber(mBean?.expireTime ?: 0)
        }

        /**
         * For memberType 1, counts down to the time in AppSessionStore. With 10 minutes or less
         * left, including a time already past, the expiry is refreshed and read again before the
         * countdown starts; example: 5 minutes left leads to a refresh. Other goods show the
         * original price as in checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean!!.memberType == 1) {
                var expireTime = AppSessionStore.getFirstLaunchTime()
                var timeoutDiff = expireTime - System.currentTimeMillis()
                if (timeoutDiff <= 10 * 60 * 1000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppSessionStore.refreshExpiry()
                    expireTime = AppSessionStore.getFirstLaunchTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {// 没有给原价
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: MemberInfo.MemberGoods) {
            mBean = bean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == bean.icon
            ) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null, null, null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, null, null
                )
            }
            if (TextUtils.isEmpty(bean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.let {
                    it.text = bean.tips
                    it.visibility = View.VISIBLE
                }
            }
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The display name falls back to commodityName when it is empty; the price again
            // prefers firstPrice.
            goodsNameTv?.text = if (!TextUtils.isEmpty(bean.showCommodityName)) {
                bean.showCommodityName
            } else {
                bean.commodityName
            }
            goodsPriceTv?.text = (if (!TextUtils.isEmpty(bean.firstPrice)) {
                bean.firstPrice
            } else {
                bean.unitPrice
            }) ?: ""

            TextStyler.applyGradient(goodsPriceTv, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * The version check decides whether the countdown follows the session expiry or the goods'
         * own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstance().checkVersionMatch()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Selection changes only the background and the original-price color; the selected
         * position itself is tracked by the fragment.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

}
