/*
 * Runs an in-app purchase page: a looping carousel of dramas with a blurred backdrop, a
 * three-column grid of member goods, pay-type selectors and a pulsing confirm button.
 * onViewCreated wires the listeners and asks the presenter for carousel items and goods. The
 * presenter answers through carouselDramasCallback and goodsListCallback, which build the two
 * adapters. A goods tap flows through goodsSelectedCallback and checkPayTypeViewShow into the
 * shared selectedGoodsConfig and selectedPayType fields. Confirm reads those fields and calls
 * onConfirmClick, which starts payment under the isPaying guard, and orderWithCommodityCallback
 * ends it, with closing reported through InnerBuyCallback.onClose.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppHelper
import unnamed.AppSessionStore
import unnamed.BlurredBitmapCache
import unnamed.DimenUtil
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.MainThreadExecutor
import unnamed.MathUtils
import unnamed.UserProfile.MemberInfo
import unnamed.RouteNavigator
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.ToastHelper

/**
 * Registered under this route so ARouter can build it; as the presenter's InnerBuyView it receives
 * the carousel, goods and order results as callbacks on this class.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Lets the host learn that the page wants to close; onCloseCallback passes false from the back
     * paths and the leave button, and true only from the pay-success dialog's close action.
     */
    interface InnerBuyCallback {

        fun onClose(fragment: Fragment, isPaySuccess: Boolean)
    }

    /**
     * Empty until ARouter.getInstance().inject(this) runs in onViewCreated; the value is then
     * passed to every tracking call and appended to the entry log string.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Each lazy lookup caches its first result, including null, so these properties must first be
     * read after the fragment view exists, which holds for all reads made from onViewCreated
     * onward.
     */
    private val backView: View? by lazy { view?.findViewById(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById(R.id.customer_service_view) }
    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById(R.id.drama_cover_bg_iv) }

    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }

    private val dramaNameTv: TextView? by lazy { view?.findViewById(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById(R.id.drama_desc_tv) }

    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.goods_recycler_view) }

    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_wechat_cl) }

    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_wechat_select_v) }

    private val confirmTv: TextView? by lazy { view?.findViewById(R.id.confirm_tv) }
    private val protocolTextTv: TextView? by lazy { view?.findViewById(R.id.protocol_text_tv) }
    private val productDescTv: TextView? by lazy { view?.findViewById(R.id.product_desc_tv) }

    private val tvZfb1: TextView? by lazy { view?.findViewById(R.id.tv_zfb1) }
    private val tvZfb2: TextView? by lazy { view?.findViewById(R.id.tv_zfb2) }
    private val tvWx1: TextView? by lazy { view?.findViewById(R.id.tv_wx1) }
    private val tvWx2: TextView? by lazy { view?.findViewById(R.id.tv_wx2) }

    /**
     * Subscription of the carousel auto-advance timer; startDramaLoop disposes the old one before
     * replacing it, and onDestroy disposes the current one.
     */
    private var dramaLooper: Disposable? = null
    /**
     * Start time of the last user drag on the pager; 0 means no drag yet, and the loop waits 3000
     * ms after a drag before it advances again.
     */
    private var touchTimeMillis = 0L
    private var isDramaDragging = false
    /**
     * Built in onViewCreated before any drama is bound, because both the drama holders and
     * onPageSelected load images through it.
     */
    private var blurHelper: BlurredBitmapCache? = null

    /**
     * Last position reported by onPageSelected; the idle wrap-around logic and the auto-advance
     * loop both read it.
     */
    private var dramaCurPosition: Int = 0

    private val mDramaItemList: MutableList<DramaItem> = ArrayList()
    /**
     * True until the first onPageSelected; that first selection arrives while the pager is still
     * laying out, so its cover highlight is posted instead of applied at once.
     */
    private var isInitSelected = true
    /**
     * Page shown first; carouselDramasCallback overwrites it with the presenter's centerPosition
     * before the pager is built.
     */
    private var dramaDefaultSelectedPosition: Int = 1

    /**
     * The RecyclerView inside ViewPager2, kept so that page holders can be looked up by adapter
     * position.
     */
    private var viewPagerRecyclerView: RecyclerView? = null

    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null

    private val mGoodsList: MutableList<MemberInfo.MemberGoods> = ArrayList()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    /**
     * Adapter position of the highlighted goods item, -1 while none is highlighted; the click
     * listener uses it to clear the old highlight.
     */
    private var mGoodsSelectedPosition = -1

    /**
     * Set by compareAndSet in onConfirmClick and cleared in orderWithCommodityCallback, so only
     * one startPay is in flight at a time; onResume schedules a status check only while it is set.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * A view found in the layout by id, not a window; onBackPressed hides it first when it is
     * visible.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy { view?.findViewById(R.id.drama_customer_dialog) }

    /**
     * Created on the first showStayDialog call and reused after that.
     */
    private var stayDialog: DramaInnerBuyStayDialog? = null

    /**
     * Makes the stay dialog appear at most once per fragment instance; both the back press and the
     * back view set it before showing the dialog.
     */
    private var isHadShowStayDialog: Boolean = false

    // 支付成功弹窗
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Set only on a successful order result; once true, back navigation closes the page directly
     * instead of offering the stay dialog.
     */
    private var isPaySuccess: Boolean = false

    /**
     * The pending delayed status check from onResume; it is cancelled on every resume, on every
     * confirm and when the order result arrives.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * Text shown in the loading dialog, grown by one dot per tick in animatePayLoadingDesc.
     */
    private var payLoadingDesc = ""
    /**
     * Uses context!!, so the first access must happen while the fragment is attached; hideLoading
     * can also be that first access, which then creates the dialog just to dismiss it.
     */
    private val payLoadingDialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    /**
     * Runs the dot animation on the main thread; removeCallbacksAndMessages(null) in hideLoading
     * and onDestroy ends the self-rescheduling chain.
     */
    private val payLoadingHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /** 1：微信支付；2：支付宝支付 **/
    private var payMode: Int = -1

    /**
     * 0 means no pay type is chosen yet; the pay-way click listeners and checkPayTypeViewShow set
     * it to PAY_TYPE_ONE or PAY_TYPE_TWO.
     */
    private var selectedPayType: Int = 0
    /**
     * Null until the first goods selection, which goodsListCallback triggers by clicking item 0;
     * confirm does nothing while it is null.
     */
    private var selectedGoodsConfig: MemberInfo.MemberGoods? = null

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * Handles back in a fixed order: a visible customer view is hidden first, then the stay dialog
     * is offered once, and otherwise the page closes with false. Every branch returns true, so the
     * host never handles the back press itself.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hideIfVisible() == true) {
            return true
        }
        if (UserGroupTestManager.instance.checkVersionMatch() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Stops everything this fragment keeps running: the blur cache, the infinite confirm pulse,
     * the carousel timer, the loading dots and the success dialog. The goods countdowns stop
     * separately when their holders detach.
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
     * Only for payMode 1 with a payment still flagged, this schedules a single
     * presenter.startRefreshMemberTimer 2000 ms later. Any earlier pending check is cancelled
     * first, so repeated resumes leave only one check. The runnable tests isPaying again because
     * the order result may arrive within those 2 s.
     */
    override fun onResume() {
        super.onResume()

        if (payMode == 1) {
            onResumesCheckPayRunnable?.let { MainThreadExecutor.cancel(it) }
            if (isPaying.get()) {
                val checkPayRunnable = Runnable {
                    // 2秒后 调用支付状态查询
                    if (isPaying.get()) {
                        presenter.startRefreshMemberTimer("")
                    }
                }
                onResumesCheckPayRunnable = checkPayRunnable
                MainThreadExecutor.postDelayed(checkPayRunnable, 2000L)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any read of activityPageEntry below, since injection is what fills it.
        ARouter.getInstance().inject(this)
        AppSessionStore.instance.updateCounter()

        // An empty listener makes the root clickable, so taps on blank areas are consumed here and
        // do not reach views beneath the fragment.
        view.setOnClickListener {}

        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }

        val entryLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        // Posted to the main executor, so the page event is tracked after onViewCreated returns.
        ComponentManager.getProvider().getMainExecutor().post {
            SensorsTracker2.trackPageEventOne(activityPageEntry)
        }
        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Same decision as onBackPressed, without the customer-view step.
        backView?.setOnClickListener {
            if (UserGroupTestManager.instance.checkVersionMatch() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            onCloseCallback(false)
        }

        customerServiceView?.setOnClickListener {
            RouteNavigator.navigateToRoute(DramaRouterPath.WebViewActivity, null)
        }

        // The single-option rows only record the type and draw no selector, because
        // checkPayTypeViewShow shows one of them only when the goods offer a single type.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_TWO

        }
        // The two-option rows repaint both selectors so exactly one looks chosen;
        // checkPayTypeViewShow calls performClick on them to apply a computed choice.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_ONE
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }

        // The click is tracked before the null check, so it is recorded even with no goods
        // selected. For memberType 1 when alwaysAllowed is true, the customer view's second web
        // view opens instead of a payment.
        confirmTv?.setOnClickListener {
            SensorsTracker2.trackGoodEventThree(activityPageEntry, selectedGoodsConfig)
            val goodsConfig = selectedGoodsConfig
            if (goodsConfig != null) {
                if (goodsConfig.memberType == 1 &&
                    UserGroupTestManager.instance.alwaysAllowed()
                ) {
                    dramaCustomer1Dialog?.showSecondWebView(selectedGoodsConfig, activityPageEntry)
                    return@setOnClickListener
                }
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        // setOnClickListener keeps only the last listener, so this route-opening one is what runs
        // for customer_service_view, not the one set above.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openRoute(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // The two arguments evaluate to 8.0f and 0.8f.
        blurHelper = BlurredBitmapCache(80 / 10f, 8 / 10f)
        // The results arrive later through carouselDramasCallback and goodsListCallback.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()

        startConfirmBtnAnimator()

        // The lambda reads selectedPayType and selectedGoodsConfig when it runs, not when it is
        // passed, so it pays for whatever is selected at that moment.
        activity?.let { mActivity ->
            dramaCustomer1Dialog?.showFirstWebView(mActivity) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        AppSessionStore.instance.saveOpenDate()
    }

    /**
     * A non-empty list replaces the items, sets the start page and builds the pager; the loop
     * start is posted so it runs after the adapter is in place. An empty list changes nothing and
     * starts no loop.
     */
    override fun carouselDramasCallback(
        dramaItemList: List<DramaItem>,
        centerPosition: Int
    ) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.getProvider().getMainExecutor().post { startDramaLoop() }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * A non-empty list replaces the goods and rebuilds the grid. Item 0 is then clicked in a post,
     * after layout, so the first selection runs through the same listener as a user tap; if that
     * holder is not laid out yet, nothing is selected. An empty list changes nothing.
     */
    override fun goodsListCallback(goodsList: List<MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.let { recyclerView ->
                recyclerView.post {
                    recyclerView.findViewHolderForAdapterPosition(0)?.let { holder ->
                        if (holder is InnerBuyGoodsHolder) {
                            holder.itemView.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes out a payment attempt: the pending resume check is cancelled, the loading dialog is
     * hidden, and then either the success dialog is shown or a toast with the server message, or a
     * fallback text when the message is null or empty. isPaying is cleared in both cases so a new
     * confirm can start, and the message is tracked.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?
    ) {
        onResumesCheckPayRunnable?.let { MainThreadExecutor.cancel(it) }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()

        val msg: String
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (value.isNullOrEmpty()) {
                ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.showToast(context, value)
                msg = value
            }
        }

        isPaying.set(false)

        SensorsTracker2.trackGoodEventFour(activityPageEntry, selectedGoodsConfig, msg)
    }

    /**
     * Attaches this fragment as the view right after creating the presenter, before it is handed
     * back to the base class.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            attachView(this@DramaInnerBuyFragment)
        }
    }

    /**
     * When the goods offer both types, the two-option row is shown and the choice starts from
     * preferredPayType if defaultPayType is non-zero. Type one falls back to type two when popup
     * permission is missing and type two is offered. Any value other than the two types becomes
     * PAY_TYPE_ONE. Example: preferred ONE, no permission, payTypes holding TWO gives TWO, then a
     * click on the type-two row. With defaultPayType 0 the previous choice stays if it is valid.
     * With a single type its row is shown and clicked; with none, nothing changes.
     */
    private fun checkPayTypeViewShow(goodsConfig: MemberInfo.MemberGoods) {
        if (goodsConfig.containsPayTypeTwo() && goodsConfig.containsPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // Reads the field rather than the parameter; goodsSelectedCallback assigns the field
            // just before calling, so both are the same object.
            selectedGoodsConfig?.let {
                if (it.defaultPayType != 0) {
                    selectedPayType = it.preferredPayType

                    if (selectedPayType == MemberInfo.MemberGoods.PAY_TYPE_ONE &&
                        !AppHelper.hasPopupPermission(context)
                    ) {
                        if (it.payTypes.contains(MemberInfo.MemberGoods.PAY_TYPE_TWO)) {
                            selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_TWO
                        }
                    }
                }
            }
            if (selectedPayType != MemberInfo.MemberGoods.PAY_TYPE_TWO &&
                selectedPayType != MemberInfo.MemberGoods.PAY_TYPE_ONE
            ) {
                selectedPayType = MemberInfo.MemberGoods.PAY_TYPE_ONE
            }
            if (selectedPayType == MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else {
            if (goodsConfig.containsPayTypeTwo()) {
                payWayOneAlipayCl?.visibility = View.VISIBLE
                payWayOneAlipayCl?.performClick()
                payWayOneWechatCl?.visibility = View.GONE
                payWayTwoLl?.visibility = View.GONE
            } else if (goodsConfig.containsPayTypeOne()) {
                payWayOneAlipayCl?.visibility = View.GONE
                payWayOneWechatCl?.visibility = View.VISIBLE
                payWayOneWechatCl?.performClick()
                payWayTwoLl?.visibility = View.GONE
            }
        }
    }

    /**
     * Lays out the goods three per row with 12 dp gaps both ways, and creates an adapter that
     * reads mGoodsList directly, so list changes only show after a notify.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let { mRecyclerView ->
            val context = mRecyclerView.context
            // 商品列表不单独滚动
            mRecyclerView.layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            mRecyclerView.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenUtil.dimenToPixel(R.dimen.gz_dp_12),
                    DimenUtil.dimenToPixel(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    )
                }

                // The listener highlights this holder, hands the goods to goodsSelectedCallback,
                // clears the previous highlight if that holder is on screen, and stores the new
                // position. The position is captured when the item is bound.
                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val selectLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            mRecyclerView.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                                ?.let {
                                    if (it is InnerBuyGoodsHolder) {
                                        (it).setSelected(false)
                                    }
                                }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    val mItemBean = mGoodsList[position]
                    holder.onBind(mItemBean)

                    // Only item 0 in the version-match group gets this hook. When its countdown
                    // reports the one expected text, every item after index 0 calls
                    // reduceSecondGoodsPrice and the whole grid rebinds.
                    if (UserGroupTestManager.instance.checkVersionMatch() && position == 0) {
                        holder.expireTimeCallback = { expireText ->
                            if (!TextUtils.isEmpty(expireText) && TextUtils.equals(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), expireText
                                )
                            ) {
                                for ((index, value) in mGoodsList.iterator().withIndex()) {
                                    if (index > 0) {
                                        value.reduceSecondGoodsPrice()
                                    }
                                }
                                goodsAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // Attach and detach are forwarded so each countdown runs only while its item is on
                // screen.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }
            }
            mRecyclerView.adapter = goodsAdapter
        }
    }

    /**
     * Pulses the confirm button between 1.0 and 1.05 scale around its center, 300 ms each way, so
     * one grow-and-shrink cycle lasts 600 ms. The animation is created once and restarted from the
     * beginning on later calls.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                it.animation =
                    ScaleAnimation(
                        1.0f,
                        1.05f,
                        1.0f,
                        1.05f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        duration = 300L
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                    }
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    /**
     * Pads the pager's inner RecyclerView by 85 dp on each side with clipToPadding off, so the
     * neighbouring pages stay visible beside the current one. The cast holds because ViewPager2
     * hosts its pages in a RecyclerView as child 0.
     */
    private fun setUpViewPager() {
        viewPager?.let { mViewPager ->
            mViewPager.offscreenPageLimit = 1
            (mViewPager.getChildAt(0) as RecyclerView).let {
                val padding: Int = DimenUtil.dimenToPixel(R.dimen.gz_dp_85)
                it.setPadding(padding, 0, padding, 0)
                it.clipToPadding = false
                viewPagerRecyclerView = it
            }
            mViewPager.setPageTransformer(InnerBuyViewPagerTransformer())
            mViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Records drags for the auto-advance loop. When scrolling stops with at least 6
                // items, an edge page jumps without animation to its inner partner. Example with
                // 10 items: 0 goes to 6, 1 to 7, 8 to 2 and 9 to 3. Lists under 6 items do not
                // wrap.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    val count: Int = viewPagerAdapter?.itemCount ?: 0

                    if (state == ViewPager2.SCROLL_STATE_IDLE && count >= 6) {
                        if (dramaCurPosition == 0) {
                            viewPager?.setCurrentItem(count - 4, false)
                        } else if (dramaCurPosition == 1) {
                            viewPager?.setCurrentItem(count - 3, false)
                        } else if (dramaCurPosition == count - 2) {
                            viewPager?.setCurrentItem(2, false)
                        } else if (dramaCurPosition == count - 1) {
                            viewPager?.setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the cover highlight from the previous page to the new one, fills the two
                // text views from the item, and sets the blurred backdrop when the item has a
                // cover. The first selection posts its highlight because holders are not laid out
                // yet.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    val preSelected = dramaCurPosition
                    this@DramaInnerBuyFragment.dramaCurPosition = position

                    viewPagerRecyclerView?.let { mRV ->
                        mRV.findViewHolderForAdapterPosition(preSelected)?.let {
                            if (it is InnerBuyDramaHolder) {
                                it.hideCoverBg()
                            }
                        }
                        if (isInitSelected) {
                            mRV.post {
                                mRV.findViewHolderForAdapterPosition(dramaCurPosition)?.let {
                                    if (it is InnerBuyDramaHolder) {
                                        it.showCoverBg()
                                    }
                                }
                            }
                        } else {
                            mRV.findViewHolderForAdapterPosition(dramaCurPosition)?.let {
                                if (it is InnerBuyDramaHolder) {
                                    it.showCoverBg()
                                }
                            }
                        }
                    }

                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem: DramaItem = mDramaItemList[dramaCurPosition]

                        dramaNameTv?.text = dramaItem.dramaId ?: ""
                        dramaDescTv?.text = dramaItem.dramaName ?: ""

                        dramaCoverBgIv?.let { mIv: ImageView ->
                            dramaItem.dramaCover?.let {
                                if (!TextUtils.isEmpty(it))
                                    blurHelper?.showCached(mIv, it)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    )
                }

                // The null branch is unreachable while getItemCount is the list size, but it keeps
                // a stale position from throwing.
                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(
                        if (position < mDramaItemList.size) mDramaItemList[position]
                        else null
                    )
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }
            }
            mViewPager.adapter = viewPagerAdapter

            // Jumping without animation fires onPageSelected while isInitSelected is still true.
            mViewPager.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Every 3 s on the main thread, this advances one page with animation, unless a drag is in
     * progress or the last drag began less than 3000 ms earlier. Example: a drag at t=10000 skips
     * the tick at 12000 and allows the one at 13000. At the last item it stops advancing; with 6
     * or more items the idle wrap has already moved it inward.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                val curTime = System.currentTimeMillis()
                if (!this@DramaInnerBuyFragment.isDramaDragging &&
                    (touchTimeMillis <= 0L || (curTime - touchTimeMillis >= 3000L))
                ) {
                    val nextPosition = dramaCurPosition + 1
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    if (nextPosition < itemCount) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                } else {
                    val loopLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            this@DramaInnerBuyFragment.isDramaDragging +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (curTime - touchTimeMillis)
                }
            }
    }

    /**
     * Stores the goods, settles the pay type and fills the confirm text, using firstPrice when it
     * is non-empty and unitPrice otherwise. memberType 1 gets the split link text, hidden when
     * alwaysAllowed is true, and other goods always show the plain link text. subDesc is shown
     * only when it is non-empty.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)

        confirmTv?.text =
            ((if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice)
                ?: "") + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.instance.alwaysAllowed()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.text = DramaStringUtil.createSplitLinkText()

            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.highlightColor = Color.TRANSPARENT
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.text = DramaStringUtil.createLinkText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.highlightColor = Color.TRANSPARENT
        }

        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        ComponentManager.getProvider().getMainExecutor().post {
            SensorsTracker2.trackGoodEventTwo(activityPageEntry, selectedGoodsConfig)
        }
    }

    /**
     * Cancels any pending resume check first. Type one without popup permission shows a toast and
     * stops. payType is mapped to payMode; any other payType leaves payMode at its previous value,
     * so with the initial -1 no payment starts. compareAndSet lets only one startPay run until the
     * result clears isPaying.
     */
    private fun onConfirmClick(payType: Int, goodsConfig: MemberInfo.MemberGoods?) {
        onResumesCheckPayRunnable?.let {
            MainThreadExecutor.cancel(it)
        }
        if (payType == MemberInfo.MemberGoods.PAY_TYPE_ONE &&
            !AppHelper.hasPopupPermission(context)
        ) {
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val mActivity = activity
        if (mActivity != null && goodsConfig != null) {
            if (payType == MemberInfo.MemberGoods.PAY_TYPE_TWO) {
                payMode = 2
            } else if (payType == MemberInfo.MemberGoods.PAY_TYPE_ONE) {
                payMode = 1
            }

            if (payMode != -1 && isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.startPay(
                    mActivity,
                    goodsConfig.commodityId, payMode
                )
                showLoading()
            }
        }
    }

    /**
     * Every 300 ms this adds a dot to the text, or resets it once it contains the marker string,
     * then shows the dialog and schedules itself again. The dialog first appears 300 ms after
     * showLoading, and the chain runs until its callbacks are removed.
     */
    private fun animatePayLoadingDesc() {
        payLoadingHandler.postDelayed({
            if (payLoadingDesc.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                payLoadingDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                payLoadingDesc += "."
            }
            payLoadingDialog.showDesc(payLoadingDesc)
            payLoadingDialog.show()
            animatePayLoadingDesc()
        }, 300L)
    }

    private fun showLoading() {
        showLoadingWithAni()
    }
    /**
     * Callbacks are removed before dismissing; otherwise the next tick would show the dialog
     * again.
     */
    private fun hideLoading() {
        payLoadingHandler.removeCallbacksAndMessages(null)
        payLoadingDialog.dismiss()
    }

    /**
     * Any exception while starting the loading display is swallowed; by then presenter.startPay
     * has already been called.
     */
    private fun showLoadingWithAni() {
        try {
            payLoadingDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            payLoadingDialog.showDesc(payLoadingDesc)
            animatePayLoadingDesc()
        } catch (ignored: Exception) {
        }
    }


    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Built once, with the price taken from the first memberType 1 goods, or from the first goods
     * when there is none. The pay button always uses PAY_TYPE_TWO with those goods, whatever
     * selectedPayType is; leave closes with false, and close only tracks. With an empty goods
     * list, no price is set and pay does nothing.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { mActivity ->
                stayDialog = DramaInnerBuyStayDialog(mActivity)

                var bean: MemberInfo.MemberGoods? = null
                for (goodsConfig in mGoodsList) {
                    if (goodsConfig.memberType == 1) {
                        bean = goodsConfig
                        break
                    }
                }
                // 若未找到 memberType 为 1 的商品，使用集合中第一项数据
                if (bean == null && mGoodsList.isNotEmpty()) {
                    bean = mGoodsList[0]
                }

                bean?.let {
                    stayDialog?.setOpenNowPrice((if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice)?:"")
                }
                val webviewBean = bean

                stayDialog?.onPayCallback = Runnable {
                    SensorsTracker2.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    webviewBean?.let {
                        onConfirmClick(MemberInfo.MemberGoods.PAY_TYPE_TWO, it)
                    }
                }
                stayDialog?.onLeaveCallback = Runnable {
                    SensorsTracker2.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onCloseCallback(false)
                }
                stayDialog?.onCloseCallback = Runnable {
                    SensorsTracker2.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                stayDialog?.onShowCallback = Runnable {
                    SensorsTracker2.trackPopupShown(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        stayDialog?.show()
    }

    /**
     * The close is tracked before the host check, so it is recorded even when no host callback is
     * set.
     */
    private fun onCloseCallback(isInnerPaySuccess: Boolean) {
        SensorsTracker2.trackPageEventFiftyOne(activityPageEntry)
        val mInnerBuyCallback = mInnerBuyCallback ?: return
        mInnerBuyCallback.onClose(this@DramaInnerBuyFragment, isInnerPaySuccess)
    }

    /**
     * Built once; closing it reports true to the host, and it is dismissed in onDestroy.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let { mActivity ->
                paySuccessDialog = DramaPaySuccessDialog(mActivity).apply {
                    this.closeRunnable = Runnable {
                        onCloseCallback(true)
                    }
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * 商品项布局
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Found lazily on itemView, which exists from construction, so these lookups do not return
         * null for lack of a view.
         */
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_tv) }
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_sign_tv) }
        private val goodsTagTv: TextView? by lazy { itemView.findViewById(R.id.goods_tag_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_origin_price_tv) }

        /**
         * Parsed once per holder when it is created; setSelected switches between these two
         * colors.
         */
        private val originPriceSelectedColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        private var mBean: MemberInfo.MemberGoods? = null

        /**
         * The per-item countdown subscription; stopTimber disposes it on detach and on the
         * static-price paths.
         */
        private var timberDisposable: Disposable? = null

        /**
         * Set only on item 0 in the version-match group; it receives each formatted tick and the
         * final text at expiry.
         */
        var expireTimeCallback: ((String) -> Unit)? = null

        /**
         * A missing expireTime counts as 0 and so as expired. An expired item shows the original
         * price struck through, or a placeholder with no strike when there is no original price;
         * otherwise the countdown starts toward expireTime.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }


        /**
         * memberType 1 goods count down to AppSessionStore.getFirstLaunchTime(). When 10 minutes
         * (600000 ms) or less remain, the deadline is refreshed and read again before counting, so
         * a value 5 minutes away is renewed first. Other goods show the static price as in
         * checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            val isHadLimitDiscountGoods =
                mBean != null && mBean?.memberType == 1

            if (isHadLimitDiscountGoods) {
                var expireTime = AppSessionStore.instance.getFirstLaunchTime()
                if (expireTime - System.currentTimeMillis() <= 10 * 60 * 1000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppSessionStore.instance.refreshExpiry()
                    expireTime = AppSessionStore.instance.getFirstLaunchTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            }
        }

        /**
         * Ticks once per second, starting after one second, and shows HH:MM:SS where hours leave
         * out whole days. Example: 90061000 ms gives day 1, hour 25-24=1, minute 1501-1440-60=1,
         * second 1, shown as 01:01:01. At or past the deadline it writes the final text, notifies
         * the callback in the version-match group, and disposes itself.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val timeLeft = expireTime - System.currentTimeMillis()
                    if (timeLeft <= 0) {
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        if (UserGroupTestManager.instance.checkVersionMatch()) {
                            expireTimeCallback?.invoke(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        timberDisposable?.dispose()
                        return@subscribe
                    }
                    val day = timeLeft / (1000 * 60 * 60 * 24)
                    val hour = timeLeft / (1000 * 60 * 60) - day * 24
                    val minute = timeLeft / (1000 * 60) - day * 24 * 60 - hour * 60
                    val second =
                        (timeLeft / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60
                    val dstTime =
                        (if (hour < 10) "0" + hour else hour.toString()) + ":" +
                                (if (minute < 10) "0" + minute else minute.toString()) + ":" +
                                if (second < 10) "0" + second else second.toString()
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = dstTime
                    if (UserGroupTestManager.instance.checkVersionMatch()) {
                        expireTimeCallback?.invoke(dstTime)
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Fills the price sign, the hot icon when icon matches the decoded value, the tag (hidden
         * when tips is empty), the name (showCommodityName first) and the price (firstPrice
         * first). No countdown starts here; that waits for attach.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: MemberInfo.MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            mBean = bean

            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == bean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            if (TextUtils.isEmpty(bean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = bean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }

            goodsNameTv?.text =
                if (!TextUtils.isEmpty(bean.showCommodityName)) bean.showCommodityName else bean.commodityName
            goodsPriceTv?.text = (if (!TextUtils.isEmpty(bean.firstPrice)) bean.firstPrice else bean.unitPrice)?: ""
        }

        /**
         * The version-match group uses the session-based deadline, and all other users the goods'
         * own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.instance.checkVersionMatch()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Changes only the look; which item is selected is tracked by the fragment in
         * mGoodsSelectedPosition.
         */
        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * 中间图层布局
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Inner class so that onBind can use the fragment's blurHelper.
         */
        private val playCountTv: TextView? by lazy { itemView.findViewById(R.id.play_count_tv) }

        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }

        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }

        /**
         * Only the current page shows this layer; hideCoverBg uses INVISIBLE, which keeps its
         * space in the layout.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null bean leaves the views as they were last bound. Otherwise the cover is loaded
         * blurred when non-empty, and heatNum is formatted by MathUtils.formatCount.
         */
        fun onBind(bean: DramaItem?) {
            bean?.let {
                val dramaItem: DramaItem = it
                if (!TextUtils.isEmpty(dramaItem.dramaCover)) {
                    coverRiv?.let { mIv: ImageView ->
                        blurHelper?.loadBlurred(itemView.context, mIv, dramaItem.dramaCover!!)
                    }
                }
                playCountTv?.text = MathUtils.formatCount(dramaItem.heatNum)
            }
        }
    }
}
