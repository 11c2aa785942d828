/*
 * A dialog offering to unlock a drama episode, with four layout variants picked by style, that
 * reports how it was closed by running one caller-supplied Runnable after dismissal. Each exit
 * path (open button, close button, back press, countdown timeout) stores its matching Runnable in
 * runnable before dismissing, and callDismiss runs whatever is stored. show(item, episode, style)
 * assigns its fields before calling the base show(), then may start a per-second countdown whose
 * length comes from the fast ad config. Callers can pause and resume that countdown without
 * stopping its interval.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2){
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Read only in init, where it picks between a cancelable and a non-cancelable dialog.
     */
    var enableBackPressedCancel: Boolean = false
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * When null, onStart leaves canGetMoneyTv untouched; an empty string and a non-empty value
     * each build different HTML before the view is made visible.
     */
    var addBalance: String? = null
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }
    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }
    private var style: Int = 1
    /**
     * Holds the exit action of whichever path last triggered dismissal; callDismiss runs it.
     */
    private var runnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    private var openTimberDisposable: Disposable? = null
    /**
     * Ticks already counted; neither this nor countDownTotalSecond is reset here between shows.
     */
    private var countDownSecond = 0.0
    private var countDownTotalSecond = 0.0
    private var isEnableStartOpenTimber: Boolean = false
    private var pauseOpenCountDown = false

    fun show(dramaItem: DramaItem?,episode: DramaItem.Episode?, style:Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        show()
        checkStartOpenTimber()
    }

    /**
     * Must be called before show(item, episode, style), since that method checks the flag right
     * after showing.
     */
    fun enableStartOpenTimber(enable: Boolean){
        isEnableStartOpenTimber = enable
    }

    /**
     * Only makes each tick return early; the interval keeps firing but countDownSecond stops
     * advancing, so the remaining time freezes.
     */
    fun pauseOpenTimber(){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber(){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // The interval first emits after one second, and results are observed on the main thread
        // so the label can be updated.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (pauseOpenCountDown){
                return@subscribe
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
            // With a total of 5, the label starts at 5 and ticks show 4, 3, 2, 1, then 0 on the
            // fifth tick, which triggers the timeout; toInt truncates a fractional result.
            val diff = (countDownTotalSecond - 1 - countDownSecond).toInt()
            timberTv?.text = diff.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (diff <= 0){
                openTimberDisposable?.dispose()
                // Set before dismiss so callDismiss runs the timeout action rather than an earlier
                // one.
                runnable = openTimeOutRunnable
                dismiss()
            }else{
                countDownSecond++
            }

        }
    }

    fun checkStartOpenTimber(){
        if(isEnableStartOpenTimber){
            // If the config is null, the previous countDownTotalSecond is kept, which is 0 on a
            // first show and so hides the timer.
            DataCenter.instance.getFastAdConfig {
                if (it != null) {
                    countDownTotalSecond = it.redPacketAutoOpenSec.toDouble()
                }
                if (countDownTotalSecond > 0){
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        text = countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Runs inside a safe call, so the countdown starts only when the timer
                        // view exists in the current layout.
                        startOpenTimber()
                    }
                }else{
                    timberTv?.visibility = View.GONE
                }
            }
        }else{
            timberTv?.visibility = View.GONE
        }
    }

    override fun getLayoutResource(): Int {
        // Styles 2, 3 and 4 have their own layouts; any other value, including the default 1, uses
        // the base layout.
        return if (style == 2){
            R.layout.gz_drama_un_lock_drama_dialog2
        }else if (style == 3){
            R.layout.gz_drama_un_lock_drama_dialog3
        }else if (style == 4){
            R.layout.gz_drama_un_lock_drama_dialog4
        }else{
            R.layout.gz_drama_un_lock_drama_dialog
        }
    }


    override fun init() {
        super.init()
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)
        // Each style fills a different set of text views; a view missing from the chosen layout is
        // null and the safe call skips it.
        if (style == 2){
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else if (style == 3){
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else if (style == 4){
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }else{
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        // Does not dismiss; clearing runnable means a later dismissal by any path that sets no
        // action runs nothing.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
        }

        DataCenter.instance.getGlobalAdAwardTicket { t: Int ->
            tvUnlockitle?.text = t.toString()
        }
    }

    /**
     * Disposing first stops further ticks, so the timeout cannot fire after the dialog has closed.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    override fun onBackPressed() {
        // Set before the base handler so a back-press dismissal runs the back-press action.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaName = dramaItem?.dramaId
        // Ids longer than 8 characters keep their first 7 plus a suffix; a 10-character id keeps
        // 7, an 8-character one stays whole.
        if (dramaName != null && dramaName.length > 8){
            dramaName = dramaName.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        addBalance?.let {
            val front = if(it == ""){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            canGetMoneyTv?.text = Html.fromHtml(front)
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        // String concatenation renders a null id or episode name as the text null.
        tvTitleContent?.text = dramaName + " " + episode?.episodeName
    }
}
