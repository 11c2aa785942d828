/*
 * Shows a level-up dialog with the user's current level and, when withdrawal details were given,
 * the first withdrawal condition's target level and amount. Callers set closeRunnable and
 * iSeeRunnable and call refreshWithdrawInfo before the dialog starts. onStart then asks DataCenter
 * for the level and decides whether the target is met. Each button stores which callback to use
 * and dismisses, and callDismiss passes the gotoWithdrawPage flag to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder
import unnamed.TextStyler
import unnamed.UserProfile

class UpLevelDramaDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var tvLevel: TextView? = null
    internal var tvTargetLevel: TextView? = null
    internal var tvISee: TextView? = null
    internal var tvDesc: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    internal var gotoWithdrawPage = false
    private var ivClose: View? = null

    override fun init() {
        // Back presses and outside taps don't close the dialog, so the close view and tvISee are
        // the shown ways out, and each picks a callback first.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyler.applyGradient(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvISee = findViewById(R.id.tv_i_see)
        tvDesc = findViewById(R.id.tv_desc)

        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener { view ->
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        tvISee?.setOnClickListener { view ->
            runnable = iSeeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    /**
     * Stays null until a button is clicked, and callDismiss then calls nothing.
     */
    private var runnable: ((Boolean) -> Unit)? = null

    var closeRunnable: ((Boolean) -> Unit)? = null
    var iSeeRunnable: ((Boolean) -> Unit)? = null

    /**
     * Runs the chosen callback with gotoWithdrawPage before the base dismissal, so the callback
     * sees the flag set by onStart's level check.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset on every start so a flag from an earlier showing doesn't carry over before the
        // level query answers.
        gotoWithdrawPage = false
        DataCenter.instance.getUserExpAndLevel { _, level ->
            tvLevel?.text = level.toString()
        }

        // The target views are filled only if refreshWithdrawInfo ran before this start.
        withdrawInfo?.let { withdrawInfo ->
            tvTargetQian?.text = withdrawInfo.amount.toString()
            DataCenter.instance.getUserExpAndLevel { _, level ->
                withdrawInfo.withdrawConditions?.let { conditions ->
                    if (conditions.isNotEmpty()) {
                        // Only the first condition is checked; a null or empty list leaves the
                        // target level, description and flag as they were.
                        conditions[0].let { condition ->
                            tvTargetLevel?.text =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + condition.targetNum
                            // For example, with targetNum 10, level 12 sets the flag true and
                            // shows the amount, while level 7 keeps it false and shows the gap of
                            // 3.
                            if (level >= condition.targetNum) {
                                tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (withdrawInfo.amount).toString() + ""
                                tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                gotoWithdrawPage = true
                            } else {
                                tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                gotoWithdrawPage = false
                                tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                        ((condition.targetNum - level).toString()) +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (withdrawInfo.amount).toString() + ""
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kept between showings; refreshWithdrawInfo replaces it and the next onStart reads it.
     */
    private var withdrawInfo: UserProfile.WithdrawInfo? = null
    fun refreshWithdrawInfo(withdrawInfo: UserProfile.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }
}
