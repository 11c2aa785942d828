/*
 * Builds styled SpannableStrings in which one or two character ranges act as tappable links. Each
 * link range gets three spans in a fixed order: a route click span that navigates, a
 * NoUnderlineSpan that removes the default underline, and a ForegroundColorSpan with a parsed
 * color. The text, the range bounds in createDualLinkText and the colors all come from
 * StringDecoder.decode. Every call returns a new instance.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import unnamed.StringDecoder

object DramaStringUtil {

    /**
     * 创建带有两个链接点击效果的SpannableString，链接位置由解码后的文本长度决定
     */
    fun createDualLinkText(): SpannableString {
        // The decoded text must be long enough for both ranges below, or setSpan throws
        // IndexOutOfBoundsException.
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 设置第一个链接点击效果和样式
        val start1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // The range runs from the length of one decoded string to the length of another, with the
        // end exclusive. For example, lengths 5 and 9 would link characters 5 to 8.
        val end1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // Added first so that the two style spans added afterwards draw over the link color and
        // underline that ClickableSpan sets by default.
        spannableString.setSpan(FourthRouteClickSpan(), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 为第一个链接设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 为第一个链接设置颜色
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置第二个链接点击效果和样式
        val start2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // Derived the same way as the first range, so this end must not be below its start.
        val end2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // Routes to the secondary link page, while the first range routes to the primary page.
        spannableString.setSpan(ThirdRouteClickSpan(), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 为第二个链接设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 为第二个链接设置颜色
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The caller must show this in a TextView with a movement method such as
        // LinkMovementMethod, or taps do nothing.
        return spannableString
    }

    /**
     * 创建带有单个链接点击效果的SpannableString
     */
    fun createLinkText(): SpannableString {
        // Uses fixed bounds 2 to 10 (end exclusive), covering eight characters, so the decoded
        // text needs at least 10 characters.
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 设置链接点击效果
        spannableString.setSpan(FirstRouteClickSpan(), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置链接颜色
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Color.parseColor above throws IllegalArgumentException if the decoded color string is
        // not recognised.
        return spannableString
    }

    /**
     * 创建带有两个分开链接的SpannableString
     */
    fun createSplitLinkText(): SpannableString {
        // Fixed ranges 2 to 10 and 11 to 19 leave character 10 unlinked between them, so the text
        // needs at least 19 characters.
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 设置第一个链接点击效果
        spannableString.setSpan(FifthRouteClickSpan(), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置第一个链接颜色
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置第二个链接点击效果
        spannableString.setSpan(SecondRouteClickSpan(), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置无下划线样式
        spannableString.setSpan(NoUnderlineSpan(), 11, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 设置第二个链接颜色
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Tapping the first range opens the primary page and tapping the second opens the
        // secondary page.
        return spannableString
    }

    /**
     * 自定义不显示下划线的UnderlineSpan
     */
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * Sets the paint color to linkColor and clears the underline that ClickableSpan turns on.
         * A ForegroundColorSpan added later can still override the color.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 使用链接颜色绘制文本
            ds.color = ds.linkColor
            // 不显示下划线
            ds.isUnderlineText = false
        }
    }
}
