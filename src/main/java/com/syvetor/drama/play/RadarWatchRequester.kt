/*
 * Shows the animated loading view and asks the presenter for a radar reward on the bean's drama id
 * with p1; RadarWatchVideoCallback settles loading and forwards any ticket to p2.
 */
package com.syvetor.drama.play

import unnamed.RadarRedPacketsData

internal class RadarWatchRequester(val activity: DramaPlayActivity,
    val radarRedpackBean: RadarRedPacketsData
): Function2<Int, Function1<String, Unit>, Unit> {
    override fun invoke(p1: Int, p2: Function1<String, Unit>) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).requestRadarReward(
            radarRedpackBean.dramaId, p1, RadarRequestErrorCallback(activity),
            RadarWatchVideoCallback(activity, p2))
    }
}
