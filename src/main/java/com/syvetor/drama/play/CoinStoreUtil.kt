/*
 * Builds an ARouter route from a decoded path and puts the link URL under a decoded key. It then
 * navigates from the given context, and JvmStatic lets Java call it statically.
 */
package com.syvetor.drama.play

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * 打开金币商城（网页）
 */
object CoinStoreUtil {
    @JvmStatic
    fun openCoinStore(context: Context, linkUrl: String) {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), linkUrl)
            .navigation(context)
    }
}
