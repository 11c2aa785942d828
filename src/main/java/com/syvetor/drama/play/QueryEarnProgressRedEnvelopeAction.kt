/*
 * Routes a reward query result to the presenter's view, if one is attached; a progress red packet
 * takes priority over a radar one.
 */
package com.syvetor.drama.play

import unnamed.RewardEvent

/**
 * 查询进度红包结果的回调
 */
class QueryEarnProgressRedEnvelopeAction(private val presenter: DramaPlayPresenter) :
    Function1<RewardEvent?, Unit> {

    override fun invoke(it: RewardEvent?) {
        // A null event, or one carrying neither packet, changes nothing.
        if (it != null) {
            if (it.redpacket != null) {
                presenter.view
                    ?.applyProgressRedpackBean(it.redpacket)
            } else if (it.radarRedpacket != null) {
                presenter.view
                    ?.applyRadarRedpackBean(it.radarRedpacket)
            }
        }
    }
}
