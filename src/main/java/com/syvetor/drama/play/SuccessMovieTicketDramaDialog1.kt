/*
 * Shows a reward dialog that cannot be cancelled after a drama task succeeds. When it closes, it
 * reports where its reward icons sit on screen through a callback chosen by the button the user
 * pressed. onCreate binds the views and picks ticket or experience artwork by operate mode.
 * onStart uses the base-class listener's reward values and the balance observed from DataCenter to
 * switch between four visibility layouts. onDismiss then measures whichever icons those layouts
 * left visible and passes the rectangles on, so onGoClick or onCloseClick must store the callback
 * before dismissal.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AnimationDialog3
import unnamed.DimenUtil
import unnamed.MathUtils
import unnamed.StringDecoder

/**
 * Extends AnimationDialog3, overriding its layout and lifecycle hooks and reading its listener,
 * onCancel and onConfirm.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : AnimationDialog3(activity) {
    private var container: ViewGroup? = null
    private var successOverTitleIv: ImageView? = null
    private var titleIv: ImageView? = null
    /**
     * moveTicketIv and redPocketIv are the pair of icons shown in the balance layouts, while
     * moveTicket2Iv is the lone icon of the other two layouts.
     */
    private var moveTicketIv: ImageView? = null
    private var moveTicket2Iv: ImageView? = null
    private var ticketNum2: TextView? = null
    private var ticketTitle2: TextView? = null
    private var ticketDesc2: TextView? = null
    private var expNum: TextView? = null
    private var expUnit: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum2: TextView? = null
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null
    private var redPocketIv: ImageView? = null
    private var ticketNum: TextView? = null
    private var ticketDesc: TextView? = null
    private var ticketTitle: TextView? = null
    private var goButton: TextView? = null

    /**
     * Window rectangles in the [x, y, width, height] form of getViewRect, filled in onDismiss;
     * they stay null until a measured view produces one.
     */
    private var moveTicketRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    /**
     * Receives the two rectangles on dismissal; while it is still null, onDismiss invokes nothing
     * because of the safe call.
     */
    private var resultCallback: ((moveTicket:IntArray?,redPocket:IntArray?)->Unit)? = null

    /**
     * The groups are looked up on first access, after the layout from getLayoutId is in place;
     * onStart writes their visibility and onDismiss reads it to decide which icons to measure.
     */
    private val ticketBalanceGroup: Lazy<Group?> = lazy { findViewById(R.id.g_tickect_balance) }
    private val expBalanceGroup: Lazy<Group?> = lazy { findViewById(R.id.g_exp_balance) }
    private val ticketGroupLazy: Lazy<Group?> = lazy { findViewById(R.id.g_tickect) }
    private val expGroupLazy: Lazy<Group?> = lazy { findViewById(R.id.g_exp) }
    /**
     * These delegate to the lazy holders above, so each group reads as a plain property.
     */
    private val ticketBalanceGroupView: Group? by ticketBalanceGroup
    private val ticketGroupView: Group? by ticketGroupLazy
    private val expGroupView: Group? by expGroupLazy
    private val expBalanceGroupView: Group? by expBalanceGroup

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog

    override fun onCreate() {
        super.onCreate()
        // Back presses and outside taps are ignored, which leaves the go and close buttons, both
        // of which set resultCallback before dismissing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleIv = findViewById(R.id.iv_success_over_title)
        titleIv = findViewById(R.id.iv_title)
        moveTicketIv = findViewById(R.id.iv_move_tickect)
        moveTicket2Iv = findViewById(R.id.iv_move_tickect2)
        redPocketIv = findViewById(R.id.iv_red_pocket)
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)
        ticketTitle2 = findViewById(R.id.tv_tickect_title2)
        // Fixed labels are assigned once here; onStart later overwrites goButton's text and the
        // two unit labels according to state.
        ticketTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketDesc2 = findViewById(R.id.tv_tickect_desc2)
        ticketDesc2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2 = findViewById(R.id.tv_exp_num2)

        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDesc = findViewById(R.id.tv_balance_desc)

        ticketDesc = findViewById(R.id.tv_tickect_desc)
        ticketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ticketTitle = findViewById(R.id.tv_tickect_title)
        ticketTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clicks route through the instrumented handlers below, which pick the callback and then
        // dismiss.
        goButton?.setOnClickListener {
            onGoClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }

        // Operate modes 4 and 5 swap the ticket artwork for experience artwork
        OperateModeUtil.instance.getOperateMode {
            // In these modes moveTicketIv carries red-pocket artwork and redPocketIv carries
            // experience artwork, which is why onDismiss orders the rectangles differently for
            // them.
            if (it == 4||it==5) {
                moveTicket2Iv?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketIv?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketIv?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTicketIv?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_100)
                (redPocketIv?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_100)
            } else {
                moveTicket2Iv?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketIv?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketIv?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTicketIv?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_88)
                (redPocketIv?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DimenUtil.getDimenPx(R.dimen.gz_dp_88)
            }
        }
    }

    /**
     * The icons are measured before the base dismissal runs, while the views still hold their
     * laid-out sizes.
     */
    override fun onDismiss() {

        // The balance layouts show both moveTicketIv and redPocketIv, so both are measured; a view
        // with zero size yields null.
        if (ticketBalanceGroupView?.visibility == View.VISIBLE || expBalanceGroupView?.visibility == View.VISIBLE) {

            moveTicketIv?.let {
                moveTicketRect = getViewRect(it!!);
            }
            redPocketIv?.let {
                redPocketRect = getViewRect(it!!);
            }

        }


        // The single-icon layouts use moveTicket2Iv; when this check passes too, its rectangle
        // replaces the one stored from moveTicketIv above, and redPocketRect keeps its value.
        if (ticketGroupView?.visibility == View.VISIBLE || expBalanceGroupView?.visibility == View.VISIBLE||expGroupView?.visibility == View.VISIBLE) {
            moveTicket2Iv?.let {
                moveTicketRect = getViewRect(it!!);
            }
        }



        // Rectangles are not cleared between dismissals, so a value from an earlier one stays when
        // the current checks skip a view.
        OperateModeUtil.instance.getOperateMode {
            // Modes 4 and 5 pass (redPocketRect, moveTicketRect); other modes pass
            // (moveTicketRect, redPocketRect), following the artwork swap made in onCreate.
            if (it == 4||it==5) {

                resultCallback?.invoke(redPocketRect,moveTicketRect)

            } else {
                resultCallback?.invoke(moveTicketRect,redPocketRect)

            }
            // super.onDismiss() runs inside the mode callback and after resultCallback, so the
            // base dismissal waits for getOperateMode to call back.
            super.onDismiss()
        }




    }

    // Returns [x, y, width, height] in window coordinates, or null when the view has no size yet
    private fun getViewRect(v: View): IntArray? {
        val location = IntArray(2)

        // INVISIBLE views keep their measured size and still produce a rectangle; GONE or
        // not-yet-laid-out views have width or height 0 and return null.
        if (v.width > 0 && v.height > 0) {
            v.getLocationInWindow(location)
            // For example, a 120 by 80 view at window position (40, 300) gives [40, 300, 120, 80].
            return intArrayOf(location[0], location[1], v.width, v.height)
        }

        return null
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Without a listener nothing below runs, and the dialog keeps the state set in onCreate.
        listener?.let { currentListener ->
            if (currentListener.isOver) {
                titleIv?.let { iv ->
                    iv.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_175)
                    iv.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                    iv.requestLayout()
                }
                titleIv?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleIv?.visibility = View.VISIBLE

            } else {
                // Title width depends on mode: gz_dp_205 with the title2 image in modes 4 and 5,
                // and gz_dp_142 otherwise; height is gz_dp_40 either way, and requestLayout
                // applies the new size.
                OperateModeUtil.instance.getOperateMode { mode ->
                    titleIv?.let {
                        it.layoutParams.height = DimenUtil.getDimenPx(R.dimen.gz_dp_40)
                        if (mode == 4||mode==5) {
                            it.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_205)
                            titleIv?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)

                        } else {
                            it.layoutParams.width = DimenUtil.getDimenPx(R.dimen.gz_dp_142)
                            titleIv?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)

                        }
                         it.requestLayout()
                    }
                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleIv?.visibility = View.INVISIBLE

            }
            // Everything below runs in the observeBalance callback; only the branch for modes
            // other than 4 and 5 reads balanceInfo, for the withdraw hint.
            DataCenter.instance.observeBalance { balanceInfo ->

                OperateModeUtil.instance.getOperateMode {
                    // Four layouts are chosen by mode and by whether awardBalance is positive;
                    // every branch sets the visibility of the same twenty views, so the result
                    // does not depend on which layout was shown before.
                    if (it == 4 ||it==5) {

                        // Mode 4 or 5 with an awardBalance of zero or less shows only the
                        // experience group, with moveTicket2Iv, expNum2 and expUnit2.
                        if (currentListener.awardBalance<=0) {
                            ticketBalanceGroupView?.visibility =View.INVISIBLE
                            moveTicketIv?.visibility = View.INVISIBLE
                            redPocketIv?.visibility = View.INVISIBLE
                            balanceNum?.visibility =View.INVISIBLE
                            balanceUnit?.visibility =View.INVISIBLE
                            ticketTitle?.visibility =View.INVISIBLE
                            ticketNum?.visibility  =View.INVISIBLE
                            balanceDesc?.visibility =View.INVISIBLE
                            ticketDesc?.visibility =View.INVISIBLE

                            expBalanceGroupView?.visibility = View.INVISIBLE
                            expUnit?.visibility =View.INVISIBLE
                            expNum?.visibility =View.INVISIBLE

                            ticketGroupView?.visibility = View.INVISIBLE
                            ticketNum2?.visibility =View.INVISIBLE
                            ticketTitle2?.visibility =View.INVISIBLE
                            ticketDesc2?.visibility =View.INVISIBLE

                            expGroupView?.visibility = View.VISIBLE
                            moveTicket2Iv?.visibility = View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE
                        }else{
                            ticketBalanceGroupView?.visibility =   View.INVISIBLE
                            ticketTitle?.visibility =  View.INVISIBLE
                            ticketNum?.visibility  =  View.INVISIBLE
                            balanceDesc?.visibility =  View.INVISIBLE
                            ticketDesc?.visibility =  View.INVISIBLE

                            ticketGroupView?.visibility = View.INVISIBLE
                            moveTicket2Iv?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroupView?.visibility = View.INVISIBLE

                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                            expBalanceGroupView?.visibility = View.VISIBLE
                            redPocketIv?.visibility = View.VISIBLE
                            moveTicketIv?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            expUnit?.visibility = View.VISIBLE
                            expNum?.visibility = View.VISIBLE
                        }
                        // Texts are set in both cases whichever views are visible; for example, an
                        // awardExp of 30 makes balanceNum show "+30".
                        expNum2?.text = "+" + currentListener.awardExp
                        expNum?.text = "+" + currentListener.phoneNumber
                        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceNum?.text = "+" + currentListener.awardExp
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        // Other modes with an awardBalance of zero or less show only the ticket
                        // group, with moveTicket2Iv and its count, title and description.
                        if (currentListener.awardBalance<=0) {
                            ticketBalanceGroupView?.visibility = View.INVISIBLE
                            moveTicketIv?.visibility = View.INVISIBLE
                            redPocketIv?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE

                            expBalanceGroupView?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            expGroupView?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            ticketGroupView?.visibility = View.VISIBLE
                            moveTicket2Iv?.visibility = View.VISIBLE
                            ticketNum2?.visibility = View.VISIBLE
                            ticketTitle2?.visibility = View.VISIBLE
                            ticketDesc2?.visibility = View.VISIBLE

                        } else {
                            ticketGroupView?.visibility = View.INVISIBLE
                            moveTicket2Iv?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroupView?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            expBalanceGroupView?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            ticketBalanceGroupView?.visibility = View.VISIBLE
                            moveTicketIv?.visibility = View.VISIBLE
                            redPocketIv?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            ticketTitle?.visibility = View.VISIBLE
                            ticketNum?.visibility = View.VISIBLE
                            balanceDesc?.visibility = View.VISIBLE
                            ticketDesc?.visibility = View.VISIBLE
                        }
                        // Ticket counts are written without a sign, so an awardMovieTicket of 2
                        // shows "2", unlike the balance text with its plus prefix.
                        ticketNum?.text = "" + currentListener.awardMovieTicket
                        ticketNum2?.text = "" + currentListener.awardMovieTicket
                        balanceNum?.text = "+" + currentListener.phoneNumber
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        val remainWithdrawRequires =
                            MathUtils.subtractDoubles(balanceInfo.withdrawMinMoney, currentListener.balance)
                        // A positive result is shown between two labels; zero or a negative result
                        // clears the text, so no hint from an earlier callback remains.
                        if (remainWithdrawRequires > 0.0) {
                            balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remainWithdrawRequires + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            balanceDesc?.text = ""
                        }
                    }
                }

            }

        }
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // Stores the base-class onCancel before dismiss(), so it is in place when onDismiss
        // invokes resultCallback.
        resultCallback = onCancel
        dismiss()
        // Reports the click to the Sensors Data analytics SDK once dismissal has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Stores the base-class onConfirm before dismiss(), so it is in place when onDismiss
        // invokes resultCallback.
        resultCallback  = onConfirm
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
