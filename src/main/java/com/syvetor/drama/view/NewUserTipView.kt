/*
 * Shows new users a carousel of recommended dramas and turns a tap, or an expired countdown, into
 * either an ad load or opening the player. Giving the view a listener starts the load while
 * dramaList is empty. requestData then fetches recommend configs and pairs each with cached drama
 * info for the current source type. It drops the configs that have none, and onDataLoaded builds
 * the pager, adjusts the button margin, notifies the listener and starts the reports and countdown
 * check. currentIndex, written by the page callback, picks the drama for every report, for
 * showDramaA and for goToWatch. isClicking lets one ad load run until resetState clears it.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads
import unnamed.AdLoaderWrapper
import unnamed.DimenUtil
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.AdRequestBuilder
import unnamed.MediaLoader
import unnamed.StringDecoder
import unnamed.UserProfile

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // reached by the tip's callback classes (FreeGetTextCallback, RequestDataCallback, ShowDrama*)
        fun getFreeGetTvOf(tipView: NewUserTipView): TextView? = tipView.freeGetTv
        fun getDramaItems(tipView: NewUserTipView): MutableList<DramaItem> = tipView.dramaItems
        fun getDramaList(tipView: NewUserTipView): List<UserProfile.ConfigInfo.RecommendDramaConfig> = tipView.dramaList
        fun onDataLoadedStatic(tipView: NewUserTipView, enableAd: Int, recommendList: List<UserProfile.ConfigInfo.RecommendDramaConfig>) =
            tipView.onDataLoaded(enableAd, recommendList)
        /**
         * resetState is the only code that sets isClicking back to false, so until this runs
         * showDramaA starts no further ad load.
         */
        fun resetStatic(tipView: NewUserTipView) = tipView.resetState()
        fun getHostActivityOf(tipView: NewUserTipView): Activity? = tipView.getActivity()
        fun showToast(tipView: NewUserTipView) = tipView.checkShowToast()
    }

    /**
     * Countdown length in seconds, taken from the fast ad config in checkBtnTimeOut. When that
     * config is null the previous value stays, and at first that value is 0.
     */
    private var remainSeconds: Double = 0.0
    /**
     * Set from the ad code in init. checkBtnTimeOut shows and starts the countdown only while this
     * is true.
     */
    private var unlocked = false
    private var countdownDisposable: Disposable? = null
    private var listener: TipListener? = null
    private var loadingDisposable: Disposable? = null
    private var loadingDialog: CoverPageLoadingDialog? = null
    private var adController: AdLoaderWrapper? = null
    /**
     * Index of the selected pager page, 0 until the first selection. It indexes dramaItems and is
     * reported 1-based as currentIndex + 1.
     */
    private var currentIndex = 0
    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null
    private var recyclerView: RecyclerView? = null

    /**
     * dramaList and dramaItems are kept index-aligned by dropConfig. The adapter sizes itself from
     * dramaList and guards every dramaItems read with a bounds check.
     */
    private val dramaList = mutableListOf<UserProfile.ConfigInfo.RecommendDramaConfig>()
    private val dramaItems = mutableListOf<DramaItem>()
    /**
     * Page shown first. Each config with center == 1 overwrites it, so the last one wins. With no
     * such config it stays 1.
     */
    private var startPosition = 1

    /**
     * Guard in showDramaA, so repeated taps while an ad is loading start a single load.
     */
    private val isClicking = AtomicBoolean(false)
    /**
     * True only until the first onPageSelected call, which is how that call is told apart from
     * user swipes.
     */
    private var autoPlayEnabled = true

    /**
     * Assigned first in init. Every lazy view below reads it, so none of them may be touched
     * before the inflate call.
     */
    private lateinit var rootView: View
    private val tipRootCl: ViewGroup? by lazy { rootView.findViewById<ViewGroup>(R.id.tip_root_cl) }

    private val viewPager: ViewPager2? by lazy { rootView.findViewById<ViewPager2>(R.id.view_pager) }
    private val freeGetBtnCl: View? by lazy { rootView.findViewById<View>(R.id.free_get_btn_cl) }

    private val freeGetTv: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.free_get_tv)
    }

    private val dramaNewUserTipTitleCl1: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.drama_new_user_tip_title_cl1)
    }

    private val videoIconIv: ImageView? by lazy {
        rootView.findViewById<ImageView>(R.id.video_icon_iv)
    }

    private val titleCl: ViewGroup? by lazy {
        rootView.findViewById<ViewGroup>(R.id.drama_new_user_tip_title_cl)
    }

    private val timeOutTv: TextView? by lazy {
        rootView.findViewById<TextView>(R.id.free_get_btn_time_out_tv)
    }

    init {
        // With attachToRoot true, inflate returns this FrameLayout itself, and the lookups search
        // the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip, this, true)
        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaNewUserTipTitleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Swallows clicks on the tip background
        tipRootCl?.setOnClickListener { onTitleClick(it) }
        // Both callbacks may arrive later, so the button text can change after init returns. For
        // source type 1 the text waits for queryAd as well.
        DataCenter.instance.getDramaSourceType { code ->
            if (code == 1) {
                DataCenter.instance.queryAd {
                    freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Code 1004 marks the user unlocked and uses the second title background. Every other code
        // locks the user and keeps the default background.
        DataCenter.instance.queryAd { userType ->
            if (UserUtil.isCode1004(userType)) {
                setUnlocked(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                setUnlocked(false)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }

        // The video icon shows only when needAd reports that an ad is required.
        needAd { hasAd ->
            videoIconIv?.visibility = if (hasAd) View.VISIBLE else View.GONE
        }

        freeGetBtnCl?.setOnClickListener { onFreeGetClick(it) }

        // The navigation bar turns black while the tip shows. goToWatch sets it back to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * Removes the button's top margin when no page has description text to show. enableAd receives
     * the source type from requestData. Example: all recommendations empty, source type 1, one
     * drama with a non-empty gzDrama desc gives isEmpty false and a 20dp margin.
     */
    private fun updateTopMargin(enableAd: Int, recommendList: List<UserProfile.ConfigInfo.RecommendDramaConfig>) {
        var isEmpty = false
        // all on an empty list is true, so no configs counts as empty.
        if (recommendList.all { it.recommendation.isNullOrEmpty() }) {
            isEmpty = true
        }

        if (enableAd == 1 && isEmpty) {
            // Only source type 1 items carry gzDrama, so only then can a drama description keep
            // the margin.
            isEmpty = dramaItems.none { it.gzDrama?.desc.isNullOrEmpty().not() }
        }

        freeGetBtnCl?.let { view ->
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            if (isEmpty) {
                layoutParams.topMargin = 0
            } else {
                layoutParams.topMargin = DimenUtil.getDimen(R.dimen.gz_dp_20)
            }
            view.layoutParams = layoutParams
        }
    }

    /**
     * An empty result tells the listener the tip is not visible, and no pager is built. Otherwise
     * the configs are copied, their names are collected in order and the centre index is recorded.
     */
    private fun requestData() {
        DataCenter.instance.getNewUserRecommend { configs ->
            if (configs.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                listener?.onTipChanged(this, false)
            } else {
                dramaList.clear()
                dramaList.addAll(configs)
                val dramaNames = mutableListOf<String>()
                configs.forEachIndexed { index, config ->
                    dramaNames.add(config.dramaName)
                    if (config.center == 1) {
                        startPosition = index
                    }
                }

                // Only source types 0 and 1 reach onDataLoaded. Any other type leaves the pager
                // unset.
                DataCenter.instance.getDramaSourceType { sourceType ->
                    when (sourceType) {
                        0 -> {
                            dramaItems.clear()
                            dramaNames.forEach { name ->
                                val dramaInfo = DataCenter.instance.ksDramaInfoMap[name]
                                if (dramaInfo != null) {
                                    dramaItems.add(DramaItem().apply { gzKsDrama = dramaInfo })
                                } else {
                                    dropConfig(name)
                                }
                            }
                            onDataLoaded(sourceType, dramaList)
                        }

                        1 -> {
                            dramaItems.clear()
                            dramaNames.forEach { name ->
                                val dramaIds = configs.firstOrNull { it.dramaName == name }?.dramaId
                                if (!dramaIds.isNullOrEmpty()) {
                                    val dramaInfo = DataCenter.instance.getGzDramaInfo(dramaIds)
                                    if (dramaInfo != null) {
                                        dramaItems.add(DramaItem().apply { gzDrama = dramaInfo })
                                    } else {
                                        dropConfig(name)
                                    }
                                } else {
                                    dropConfig(name)
                                }
                            }
                            onDataLoaded(sourceType, dramaList)
                        }
                    }
                }
            }
        }
    }

    // A recommended drama without cached info gets no page: its config goes too, so pages and dramas keep one index
    // (and the start page its drama)
    private fun dropConfig(name: String) {
        // Example: dramaList [A, B, C] with startPosition 2 (C). Dropping A at index 0 lowers
        // startPosition to 1, which is still C.
        val index = dramaList.indexOfFirst { it.dramaName == name }
        if (index < startPosition) startPosition--
        dramaList.removeAt(index)
    }

    private fun resetState() {
        isClicking.set(false)
        dismissDialogs()
    }

    /**
     * An ad is needed for every code except 1002 and 1004.
     */
    private fun needAd(callback: (Boolean) -> Unit) {
        DataCenter.instance.queryAd { code ->
            callback(!UserUtil.isCode1002(code) && !UserUtil.isCode1004(code))
        }
    }

    private fun onTitleClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * dispose cancels the 500 ms timer, so a pending dialog never appears. dismiss hides one
     * already shown, and the instance is kept for reuse.
     */
    private fun dismissDialogs() {
        loadingDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    private fun getActivity(): Activity? {
        // ActivityUtils covers contexts that wrap an Activity rather than being one.
        return (context as? Activity) ?: ActivityUtils.getActivityByContext(context)
    }

    private fun startCountdownTimer() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainSeconds.toString()

        // interval emits 0, 1, 2, … one second apart, and observeOn moves the ticks to the main
        // thread for the text update.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + seconds
                // Example with remainSeconds 5.0: tick 0 gives 4, and tick 4 gives 0, which ends
                // the countdown about five seconds after start.
                val remaining = (remainSeconds - 1 - seconds).toInt()
                timeOutTv?.text = remaining.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (remaining <= 0) {
                    // Disposing before autoBtnClick makes the auto click fire only once.
                    cancelCountdown()
                    autoBtnClick()
                }
            }
    }

    private fun cancelCountdown() {
        countdownDisposable?.dispose()
    }

    private fun scheduleLoadingDialog() {
        // The dialog appears only if the ad load is still running after 500 ms. dismissDialogs
        // disposes this timer.
        loadingDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Created on the first show and reused afterwards.
                if (loadingDialog == null) {
                    loadingDialog = CoverPageLoadingDialog(
                        getActivity()!!,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true,
                        false
                    )
                }
                loadingDialog?.show()
            }
    }

    /**
     * Runs when the countdown expires. It follows the free-get path, but it tells the listener
     * onNextDrama instead of onTipClicked and records no SensorsData view click.
     */
    private fun autoBtnClick() {
        listener?.onNextDrama()
        val currentDrama = if (currentIndex < dramaItems.size) dramaItems[currentIndex] else null

        DramaTracker.reportPopup(
            currentDrama,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        DramaEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentDrama
        )

        needAd { hasAd ->
            if (hasAd) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    private fun onFreeGetClick(view: View) {
        // Cancelled first so the timer cannot also fire autoBtnClick after this manual tap.
        cancelCountdown()
        listener?.onTipClicked()

        val currentDrama = if (currentIndex < dramaItems.size) dramaItems[currentIndex] else null

        DramaTracker.reportPopup(
            currentDrama,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        DramaEventTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentDrama
        )

        needAd { hasAd ->
            if (hasAd) {
                showDramaA()
            } else {
                goToWatch()
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDataLoaded(enableAd: Int, recommendList: List<UserProfile.ConfigInfo.RecommendDramaConfig>) {
        // The pager is built before the margin update and the listener call, so the pages exist
        // when onTipShown arrives.
        setUpViewPager()
        updateTopMargin(enableAd, recommendList)
        listener?.onTipShown(this)

        // currentDrama is captured now, so the show report names the page selected at this moment
        // even if the task runs later.
        val currentDrama = if (currentIndex < dramaItems.size) dramaItems[currentIndex] else null
        // The show reports and checkBtnTimeOut run in the same task, so the countdown begins only
        // when that task runs.
        ComponentManager.getInstance().getMainService().runTask {
            DramaTracker.reportPopupName(
                currentDrama,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaEventTracker.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentDrama)
            checkBtnTimeOut()
        }
    }

    private fun setUpViewPager() {
        viewPager?.apply {
            // Keeping one page each side laid out lets the neighbours peek in at the edges.
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                val padding = DimenUtil.getDimen(R.dimen.gz_dp_70)
                setPadding(
                    padding,
                    0,
                    padding,
                    0
                )
                clipToPadding = false
                recyclerView = this
            }

            setPageTransformer(ViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old page's cover background hides at once. The new page's lookup is
                    // posted, so it runs after the pending layout has bound that holder.
                    val previousIndex = currentIndex
                    currentIndex = position

                    recyclerView?.let { rv ->
                        (rv.findViewHolderForAdapterPosition(previousIndex) as? NewUserTipHolder)?.hideCoverBg()
                        rv.post {
                            (rv.findViewHolderForAdapterPosition(currentIndex) as? NewUserTipHolder)?.showCoverBg()
                        }
                    }

                    val currentDrama = if (currentIndex < dramaItems.size) dramaItems[currentIndex] else null
                    // The first selection comes from setCurrentItem and is not reported
                    if (!autoPlayEnabled) {
                        DramaTracker.reportPopup(
                            currentDrama,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1,
                            "",
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        DramaEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentDrama
                        )
                    } else {
                        autoPlayEnabled = false
                    }

                    // Unlike the reports above, this simple report is sent for every selection,
                    // including the first.
                    ComponentManager.getInstance().getMainService().runTask {
                        DramaTracker.reportSimple(currentDrama, StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1)
                    }
                }
            })

            this@NewUserTipView.adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun getItemCount(): Int = dramaList.size

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val drama = if (position < dramaItems.size) dramaItems[position] else null
                    // A tap on any page, centred or a side neighbour, makes showDramaA and
                    // goToWatch act on currentIndex. Only the reported drama comes from the bound
                    // position.
                    holder.itemView.setOnClickListener {
                        cancelCountdown()
                        listener?.onTipClicked()

                        val currentDrama = if (position < dramaItems.size) dramaItems[position] else null

                        DramaTracker.reportBare(
                            currentDrama,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )

                        DramaEventTracker.trackPopupClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentDrama
                        )

                        needAd { hasAd ->
                            if (hasAd) {
                                showDramaA()
                            } else {
                                goToWatch()
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // drama is null when position is past dramaItems, and onBind then skips the
                    // cover image.
                    holder.onBind(dramaList[position], drama)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(view)
                }
            }

            this.adapter = this@NewUserTipView.adapter
            // false jumps straight to the start page without animation.
            setCurrentItem(startPosition, false)
        }
    }

    /**
     * The countdown runs only for unlocked users with a positive interval. Example:
     * interactionAdIntervalSec 0 hides the label and no auto click happens.
     */
    private fun checkBtnTimeOut() {
        if (unlocked) {
            DataCenter.instance.getFastAdConfig { config ->
                if (config != null) {
                    remainSeconds = config.interactionAdIntervalSec.toDouble()
                }
                if (remainSeconds > 0) {
                    timeOutTv?.let {
                        it.visibility = View.VISIBLE
                        it.text = remainSeconds.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The timer starts only when the label view exists.
                        startCountdownTimer()
                    }
                } else {
                    timeOutTv?.visibility = View.GONE
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    private fun checkShowToast() {
        DataCenter.instance.getFastAdConfig { config ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config?.secondAdToast
            val toast = config?.secondAdToast
            // The toast shows only when secondAdToast is non-empty, and a null config counts as
            // empty.
            if (!toast.isNullOrEmpty()) {
                DramaToastDialogView(context).show(toast, 1000, 1_000)
            }
        }
    }

    /**
     * The current drama is handed to DataCenter first. The ad code is then queried again, so a
     * change since init takes effect here.
     */
    private fun showDramaA() {
        if (dramaItems.size > currentIndex) {
            DataCenter.instance.setListener(dramaItems[currentIndex])
        }

        DataCenter.instance.queryAd { code ->
            if (!UserUtil.isCode1002(code) && !UserUtil.isCode1004(code)) {
                adController = AdLoaderWrapper(
                    AdRequestBuilder().apply {
                        setActivity(this@NewUserTipView.getActivity())
                        setTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                )

                // Taps made while isClicking is set create no loader call and no dialog.
                if (isClicking.compareAndSet(false, true)) {
                    scheduleLoadingDialog()
                    adController!!.apply {
                        setAdListener(ShowDramaFallbackCallback(this@NewUserTipView, this))
                        loadWithDefaultTimeout()
                    }
                }
            } else {
                // Codes 1002 and 1004 skip the ad and open the player once the fast ad config has
                // answered.
                DataCenter.instance.getFastAdConfig {
                    goToWatch()
                }
            }
        }
    }

    /**
     * Only source type 1 opens the player, using the current drama's gzDrama id (0 when missing)
     * and its 1-based position. Other types call onClose instead. In every case the navigation bar
     * turns white and the listener learns whether the player opened.
     */
    fun goToWatch() {
        DataCenter.instance.getDramaSourceType { type ->
            var willOpen = true
            when (type) {
                1 -> {
                    if (currentIndex < dramaItems.size) {
                        DramaPlayActivity.openDrama((dramaItems[currentIndex].gzDrama?.id ?: 0L).toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), currentIndex + 1, "", context)
                    } else {
                        willOpen = false
                    }
                }

                else -> {
                    listener?.onClose()
                    willOpen = false
                }
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(context as Activity, ContextCompat.getColor(context, R.color.color_ffffff))
            }
            notifyTipShown(willOpen)
        }
    }

    fun notifyTipShown(visible: Boolean) {
        listener?.onTipChanged(this, visible)
    }

    /**
     * The first listener triggers the data load. A later call with data already loaded only
     * reports the tip as not visible.
     */
    fun setListener(listener: TipListener?) {
        this.listener = listener
        if (dramaList.isEmpty()) {
            requestData()
        } else {
            notifyTipShown(false)
        }
    }

    fun getListener(): TipListener? {
        return listener
    }

    /**
     * Only checkBtnTimeOut reads this, so a change after that check has no effect on the current
     * countdown.
     */
    fun setUnlocked(unlocked: Boolean) {
        this.unlocked = unlocked
    }

    /**
     * Stops the timer and the loading dialog, so no tick can start autoBtnClick after the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
        dismissDialogs()
    }

    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.drama_new_user_tip_desc_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * INVISIBLE keeps the background's space in the layout, so the page does not shift.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * The cover comes from gzDrama when finishedNum is 1, otherwise from gzKsDrama's detail.
         * The description prefers the config's recommendation, then gzDrama's desc when
         * finishedNum is 1. With neither, the text is hidden. Example: an empty recommendation,
         * finishedNum 1 and desc "x" shows "x".
         */
        fun onBind(config: UserProfile.ConfigInfo.RecommendDramaConfig, dramaItem: DramaItem?) {
            if (dramaItem != null) {
                if (dramaItem.finishedNum == 1) {
                    MediaLoader.loadImageDefault(itemView.context, coverRiv, dramaItem.gzDrama?.coverImage.orEmpty())
                } else {
                    MediaLoader.loadImageDefault(itemView.context, coverRiv, dramaItem.gzKsDrama?.detail?.coverImage.orEmpty())
                }
            }

            var description = ""
            when {
                !config.recommendation.isNullOrEmpty() -> description = config.recommendation.orEmpty()
                dramaItem?.finishedNum == 1 && !dramaItem?.gzDrama?.desc.isNullOrEmpty() -> description = dramaItem?.gzDrama?.desc.orEmpty()
            }

            descTv?.let {
                if (description.isNotEmpty()) {
                    it.text = description
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    class ViewPagerTransformer : ViewPager2.PageTransformer {
        private val mMinScale = 0.7f
        private val mDefaultScale = 1f

        /**
         * Scale goes linearly from 0.7 at distance 1 to 1 at the centre. Example: position -0.5
         * gives 0.5 × 0.3 + 0.7 = 0.85 with the pivot at the right edge, and 0.25 gives 0.925
         * pivoted at the left edge, so side pages shrink toward the centre.
         */
        override fun transformPage(view: View, position: Float) {
            val width = view.width
            view.pivotY = (view.height / 2).toFloat()
            view.pivotX = (width / 2).toFloat()

            when {
                // Pages more than one width away keep the minimum scale.
                position < -1 -> {
                    view.scaleX = mMinScale
                    view.scaleY = mMinScale
                    view.pivotX = width.toFloat()
                }

                position <= 1 -> {
                    if (position < 0) {
                        val scale = (position + 1) * (1 - mMinScale) + mMinScale
                        view.scaleX = scale
                        view.scaleY = scale
                        view.pivotX = width.toFloat()
                    } else {
                        val scale = (1 - position) * (1 - mMinScale) + mMinScale
                        view.scaleX = scale
                        view.scaleY = scale
                        view.pivotX = 0f
                    }
                }

                else -> {
                    view.pivotX = 0f
                    view.scaleX = mMinScale
                    view.scaleY = mMinScale
                }
            }
        }
    }

    /**
     * onTipClicked follows manual taps, and onNextDrama follows countdown expiry. onClose fires
     * from goToWatch for source types other than 1. onTipChanged reports false for empty data or a
     * repeated setListener, and reports whether the player opened after goToWatch.
     */
    interface TipListener {
        fun onTipClicked()
        fun onClose()
        fun onNextDrama()
        fun onTipChanged(view: View, visible: Boolean)
        fun onTipShown(view: View)
    }
}
