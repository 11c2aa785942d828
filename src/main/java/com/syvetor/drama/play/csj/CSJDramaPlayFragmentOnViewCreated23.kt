/*
 * Sets the top margin of the arrow image and the top episode title to fragment.dp62 when the flag
 * is true and the state is 2, and to fragment.dp16 otherwise.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda

/**
 * 根据展示状态调整箭头和顶部剧集标题的上边距。
 */
class CSJDramaPlayFragmentOnViewCreated23(private val fragment: CSJDramaPlayFragment)
    : Lambda<Unit>(2), Function2<Boolean, Int, Unit> {

    override fun invoke(noUse: Boolean, state: Int) {

        var resultDp = fragment.dp16
        if (noUse && state == 2) {
            resultDp = fragment.dp62
        }

        val imageView = fragment.ivArrow
        val textView = fragment.topDramaEpisode
        // A null view is skipped. Each update is posted, so it runs later on the view's thread,
        // and the cast requires a FrameLayout parent.
        if (imageView != null) {
            imageView.post {
                (imageView.layoutParams as FrameLayout.LayoutParams).topMargin = resultDp
                imageView.requestLayout()
            }
        }

        if (textView != null) {
            textView.post {
                (textView.layoutParams as FrameLayout.LayoutParams).topMargin = resultDp
                textView.requestLayout()
            }
        }
    }
}
