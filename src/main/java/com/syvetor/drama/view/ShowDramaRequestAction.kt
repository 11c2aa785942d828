/*
 * Builds a compare-load request when the fast ad config arrives. It fills a map of compare items
 * whose weights depend on the withdrawGuideTest code. It then attaches the host activity and a
 * ShowDramaLoadCallback bound to this same request, and starts loading through ACompareLoadCenter.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DoubleParser
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * showDramaA 中的配置回调
 * 按用户类型构建 ACompareLoadCenter.LoadRequest 并开始加载
 */
class ShowDramaRequestAction(
    private val tipView: NewUserTipView,
    private val withdrawGuideTest: Int,
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(config: UserProfile.FastAdConfig?) {
        val request = ACompareLoadCenter.LoadRequest()
        val items = mutableMapOf<String, ACompareLoadCenter.LoadRequest.CompareItem>()
        when {
            // when stops at the first match, so a code that passes both UserUtil checks takes this
            // 1002 branch.
            UserUtil.isCode1002(withdrawGuideTest) -> {
                items.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.CompareItem().apply { weight = 1.0 })
                // The second item's weight comes from parseSegment on rewardVideoEcpmDiscount with
                // argument 1; the 1004 branch passes 0 instead. When config is null, null is
                // passed.
                items.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.CompareItem().apply { weight = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 1) })
                // 解码结果未使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 1)
            }
            UserUtil.isCode1004(withdrawGuideTest) -> {
                items.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.CompareItem().apply { weight = 1.0 })
                items.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ACompareLoadCenter.LoadRequest.CompareItem().apply { weight = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0) })
                // 解码结果未使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)
            }
            else -> {}
        }
        request.items = items
        request.activity = NewUserTipView.getHostActivityOf(tipView)
        // The callback holds this same request, so on load it opens and removes exactly the
        // request it was built for.
        request.listener = ShowDramaLoadCallback(tipView, request)
        ACompareLoadCenter.getInstance().startLoad(request)
    }
}
