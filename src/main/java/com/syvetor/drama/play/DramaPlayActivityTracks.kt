/*
 * Each extension on DramaPlayActivity sends one tracking event. Every event carries the activity's
 * dramaItem, moduleName, moduleOrder and searchKeywords. The functions differ only in which
 * DramaTracker call they make and in the label and button they add.
 */
package com.syvetor.drama.play

import android.app.Activity
import unnamed.DramaTracker
import unnamed.StringDecoder

// 播放页的埋点：页面、红包弹窗、雷达红包的展示与点击

internal fun DramaPlayActivity.track_19(context: Activity, screenName: String) =
    DramaTracker.reportPopupName(dramaItem, moduleName, moduleOrder, searchKeywords, screenName)

internal fun DramaPlayActivity.track_66(dramaId: Any?, dramaName: Any?) =
    DramaTracker.reportPopupName(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

/**
 * track_74, track_79 and track_82 each report a popup name decoded by StringDecoder and take no
 * arguments.
 */
internal fun DramaPlayActivity.track_74() =
    DramaTracker.reportPopupName(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

/**
 * The only dismiss event here, and it carries no label.
 */
internal fun DramaPlayActivity.track_75() =
    DramaTracker.reportDismiss(dramaItem, moduleName, moduleOrder, searchKeywords)

/**
 * track_77, track_78 and track_81 make the identical reportPopup call, with both type and button
 * supplied by the caller.
 */
internal fun DramaPlayActivity.track_77(type: String, button: String) =
    DramaTracker.reportPopup(dramaItem, moduleName, moduleOrder, searchKeywords, type, button)

internal fun DramaPlayActivity.track_78(type: String, button: String) =
    DramaTracker.reportPopup(dramaItem, moduleName, moduleOrder, searchKeywords, type, button)

internal fun DramaPlayActivity.track_79() =
    DramaTracker.reportPopupName(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

/**
 * Here the type comes from StringDecoder and only the button varies.
 */
internal fun DramaPlayActivity.track_80(button: String) =
    DramaTracker.reportPopup(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), button)

internal fun DramaPlayActivity.track_81(type: String, button: String) =
    DramaTracker.reportPopup(dramaItem, moduleName, moduleOrder, searchKeywords, type, button)

internal fun DramaPlayActivity.track_82() =
    DramaTracker.reportPopupName(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
