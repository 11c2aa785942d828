/*
 * Shows a cancellable dialog with an expire time, a price and three actions: pay, leave and close.
 * Each setter stores its value in a field and writes it to a view only if init has already bound
 * that view. init then applies whatever values were stored earlier, so the setters can be called
 * before or after the views exist. Close and leave dismiss the dialog before running their
 * callbacks, pay only runs its callback, and show runs onShowCallback afterwards.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R

import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null

    /**
     * Keeps a price set before init so that it reaches openNowPriceTv when the views are bound; it
     * stays empty until set.
     */
    private var openNowPrice: String = ""

    private var expireTime: String = ""

    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = price
    }

    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        // The title description is blank when the expire time equals the decoded value and shows
        // decoded text otherwise. init makes the same choice for a value stored earlier.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    /**
     * 点击支付回调
     */
    var onPayCallback: Runnable? = null

    /**
     * 点这直接离开回调
     */
    var onLeaveCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    var onCloseCallback: Runnable? = null

    override fun getLayoutResource() = R.layout.gz_drama_inner_buy_stay_dialog

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expireTimeTv = findViewById(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)

        // An empty stored expire time keeps the placeholder text set above and leaves the title
        // description unchanged.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice


        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            // The dialog is dismissed before onCloseCallback runs, so the callback sees it already
            // dismissed.
            dismiss()
            onCloseCallback?.run()
        }


        // 点击支付
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            // Paying does not dismiss the dialog here.
            onPayCallback?.run()
        }

        // 点这直接离开
        findViewById<TextView>(R.id.cancel_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.setOnClickListener {
                dismiss()
                onLeaveCallback?.run()
            }
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * 调用dismiss dialog
     */
    override fun callDismiss() {
        super.callDismiss()
    }

    /**
     * 显示Dialog
     */
    override fun show() {
        super.show()
        // Runs after super.show(), so it fires on every call to show.
        onShowCallback?.run()
    }
}
