/*
 * The four labels are decoded once, when this file's class loads, and JvmField exposes them to
 * Java as plain static fields. The Int extension decodes its name afresh on every call.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

// 剧集看完弹窗的功能按钮（finishDialogType 0..3）
@JvmField
val FUNCTION_AD_1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

@JvmField
val FUNCTION_AD_2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

@JvmField
val FUNCTION_AD_3: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

@JvmField
val FUNCTION_AD_4: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

internal fun Int.getDramaOverDramaDialogFunctionName(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
