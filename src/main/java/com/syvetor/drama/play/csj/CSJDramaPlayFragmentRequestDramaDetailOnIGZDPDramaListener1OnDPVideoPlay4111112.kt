/*
 * Ad-request failure handler used by the play-progress task. It ignores every error.
 */
package com.syvetor.drama.play.csj

import kotlin.jvm.internal.Lambda

object CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListener1OnDPVideoPlay4111112 : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(err: String) {
        // 广告请求失败时不做处理
    }
}
