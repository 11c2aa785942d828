/*
 * Two report type strings, each decoded once when the object first loads. @JvmField exposes them
 * to Java as plain static fields.
 */
package com.syvetor.drama.play.csj

import unnamed.StringDecoder

/**
 * 观看短剧的上报类型
 */
object StatConstants {
    @JvmField
    val VIEW_DRAMA_TYPE_SELECTIONCHANGE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val VIEW_DRAMA_TYPE_SELECTIONEXIT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
