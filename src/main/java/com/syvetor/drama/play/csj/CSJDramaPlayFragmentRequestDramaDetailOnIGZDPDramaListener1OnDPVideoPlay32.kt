/*
 * On failure, ignores the error text but still signals the page change to index.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda

class CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListener1OnDPVideoPlay32(
    private val fragment: CSJDramaPlayFragment,
    private val index: Int,
) : Lambda<Unit>(1), Function1<String, Unit> {
    
    override fun invoke(err: String) {
        fragment.dramaPlayCallBack?.onPageChanged(index)
    }
}
