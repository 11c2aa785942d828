/*
 * Receives the list from requestData, copies it into the tip view's dramaItems and then reports
 * the load together with its sourceType.
 */
package com.syvetor.drama.view

import unnamed.DramaItem

/**
 * requestData 的结果回调
 * 更新 dramaItems 后通知数据加载完成
 */
class RequestDataCallback(
    private val tipView: NewUserTipView,
    private val sourceType: Int,
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        // Clearing before addAll replaces the old items, so an empty result leaves dramaItems
        // empty.
        NewUserTipView.getDramaItems(tipView).clear()
        NewUserTipView.getDramaItems(tipView).addAll(list)
        NewUserTipView.onDataLoadedStatic(tipView, sourceType, NewUserTipView.getDramaList(tipView))
    }
}
