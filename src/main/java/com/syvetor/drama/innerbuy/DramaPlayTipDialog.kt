/*
 * Shows a dialog that the back key and outside taps cannot close, with a title, a body holding two
 * tappable link ranges, and two buttons that each pick a caller-supplied action. init sets all the
 * texts, then replaces the body with the spanned text from getVipAndSubscribeProtocolSpanB. A
 * button click dismisses the dialog and stores its action in runnable, and callDismiss runs
 * whatever runnable holds once the base dismissal has finished. Set cancelRunnable and
 * agreeRunnable before the user can tap, because a click copies the field's value at that moment.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    var cancelRunnable: Runnable? = null
    var agreeRunnable: Runnable? = null
    /**
     * Holds the action chosen by the last button click, and stays null until a button is tapped,
     * so any other dismissal runs no action.
     */
    private var runnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // Runs after super.callDismiss so the base class finishes its own dismissal before the
        // caller's action starts.
        if (runnable != null) {
            runnable?.run()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // With back key and outside taps disabled, the two buttons are the user's way to close the
        // dialog.
        setCancelable(false)

        val contentTV: TextView? = findViewById(R.id.tv_content)
        val cancelTV: TextView? = findViewById(R.id.tv_cancel)
        val agreeTV: TextView? = findViewById(R.id.tv_agree)

        val titleTV: TextView? = findViewById(R.id.tv_title)
        titleTV?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // This plain text is overwritten below by the spanned version, so only the spanned text is
        // ever shown.
        contentTV?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        cancelTV?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        agreeTV?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        contentTV?.let {
            it.text = getVipAndSubscribeProtocolSpanB()
            // Without LinkMovementMethod the TextView never calls ClickableSpan.onClick; the
            // transparent highlight hides the tap highlight on a link.
            it.movementMethod = LinkMovementMethod.getInstance()//响应点击事件
            it.highlightColor = Color.TRANSPARENT
        }
        cancelTV?.setOnClickListener {
            dismiss()
            // The reference is copied at click time, so setting cancelRunnable later does not
            // change what runs.
            runnable = cancelRunnable
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        agreeTV?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Each link range runs from the length of one decoded string to the length of another, so a
     * bound is really the character count of a leading piece of text. Both bounds must fall inside
     * the protocol text, or setSpan throws IndexOutOfBoundsException. Each range gets three spans:
     * a click handler, underline removal and a text color. Color.parseColor throws
     * IllegalArgumentException if the decoded color string cannot be parsed.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {

        val protocols = SpannableString(
            StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        val privacyStart = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length
        val privacyEnd = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length
        protocols.setSpan(PrivacyPolicySpan(), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocols.setSpan(DramaStringUtil.NoUnderlineSpan(), privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        protocols.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val userStart = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length
        val userEnd = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ).length
        protocols.setSpan(UserAgreementSpan(), userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        protocols.setSpan(DramaStringUtil.NoUnderlineSpan(), userStart, userEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        protocols.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))), userStart, userEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return protocols
    }

    class PrivacyPolicySpan : ClickableSpan() {
        /**
         * The route call runs before the analytics report, so the report is still sent if
         * navigation returns normally.
         */
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openPrivacyPolicy()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class UserAgreementSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.openUserAgreement()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
}
