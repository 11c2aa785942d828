/*
 * The dialog's only content is a styled TextView on a transparent, undimmed window. show() sets
 * the text at once and schedules the appearance and the removal on the main looper.
 */
package com.syvetor.drama.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/** A toast drawn as a small dialog: after a delay it shows the text for a while, then goes. */
class DramaToastDialogView(context: Context) : Dialog(context) {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        val padH = dp(16)
        val padV = dp(10)
        setPadding(padH, padV, padH, padV)
        background = GradientDrawable().apply {
            // Alpha 0xCC is 204 of 255, so the bubble is about 80% opaque black.
            setColor(Color.argb(0xCC, 0, 0, 0))
            cornerRadius = dp(8).toFloat()
        }
    }
    private val handler = Handler(Looper.getMainLooper())

    init {
        setContentView(textView)
        setCanceledOnTouchOutside(true)
        // A transparent window background and zero dim leave only the rounded bubble visible, and
        // the screen behind stays as it is.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
    }

    fun show(text: String, delayMillis: Long, durationMillis: Long) {
        textView.text = text
        handler.postDelayed({
            try {
                show()
                // The dismiss timer starts only after the dialog is shown. The isShowing check
                // skips dismiss if a touch outside has already closed it.
                handler.postDelayed({ if (isShowing) dismiss() }, durationMillis)
            } catch (ignored: Exception) {
                // the screen went in the meantime
            }
        }, delayMillis)
    }

    /**
     * Converts dp to pixels with the display density and truncates the result. At density 2.75,
     * dp(10) gives 27.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
}
