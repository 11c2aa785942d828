/*
 * Shows the animated loading view, then has the presenter load the default ad; RadarAdLoadCallback
 * settles that view before p1 gets the loader.
 */
package com.syvetor.drama.play

import unnamed.AdLoaderWrapper

internal class RadarAdLoader(val activity: DramaPlayActivity): Function1<Function1<AdLoaderWrapper?, Unit>, Unit> {
    override fun invoke(p1: Function1<AdLoaderWrapper?, Unit>) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).loadDefaultAd(RadarAdLoadCallback(activity, p1))
    }
}
