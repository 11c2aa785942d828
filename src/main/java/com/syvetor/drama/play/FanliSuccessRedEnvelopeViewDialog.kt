/*
 * Shows a reward-result dialog with an award amount and the account's total balance, which is
 * fetched again each time the dialog starts. Callers set awardNumber and the two callbacks before
 * showing it. init() wires the labels and buttons, and onStart() fills in the amounts. Either
 * button dismisses the dialog and passes the red pocket view's bounds, or null if that view is
 * missing, to its callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.MathUtils
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    /**
     * These views are looked up on first access rather than at construction, so they resolve
     * against whatever content the dialog has at that moment.
     */
    private val ivRedPocket: View? by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById<TextView>(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }

    /**
     * Called after dismiss(). When unset, tapping close only dismisses the dialog.
     */
    var closeRunnable: ((bounds: IntArray?) -> Unit)?=null
    var goRunnable: ((bounds: IntArray?) -> Unit)?=null
    /**
     * Copied as-is into tvBalanceNum on start. Null leaves that view's text unchanged.
     */
    var awardNumber: String?=null
    override fun init() {
        super.init()
        // With both turned off, the back key and outside taps cannot close the dialog, so only the
        // two buttons dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The red pocket view's bounds are handed to the callbacks
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss(), while the dialog's views are still attached.
            val lcoation = ivRedPocket?.let { ViewBoundsHelper.getBounds(it) }
            dismiss()
            closeRunnable?.invoke(lcoation)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val lcoation = ivRedPocket?.let { ViewBoundsHelper.getBounds(it) }
            dismiss()
            goRunnable?.invoke(lcoation)

        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        awardNumber?.let {
            tvBalanceNum?.text = awardNumber
        }
        DataCenter.getInstance().fetchAccountInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+it.showBalance+""
            // The description appears only when this result is positive. For example, 0.0 or -2.0
            // clears it, while 4.5 shows it formatted between two decoded pieces of text.
            val plusToDecimal = MathUtils.subtractToDecimal(it.withdrawMinMoney.toString(),it.showBalance)
            if(plusToDecimal.toDouble()>0){
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())+MathUtils.formatDouble(plusToDecimal.toDouble())+StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                tvTotalBalanceDesc?.text = ""
            }

        }
    }


}
