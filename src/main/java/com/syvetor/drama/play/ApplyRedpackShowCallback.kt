/*
 * Invoked with the watch-video function, it shows the loading animation and asks the presenter for
 * this bean's redpack with -2 as the second argument. Errors go to RadarRequestErrorCallback, and
 * the result goes to ApplyRedpackResultCallback, which carries the function.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean

class ApplyRedpackShowCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
): ((String) -> Unit) -> Unit{
    override fun invoke(b: (String) -> Unit) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).requestRedpack(
            progressRedpackBean.redpackNo, -2,
            RadarRequestErrorCallback(activity = activity),
            ApplyRedpackResultCallback(activity, b)
        )
    }
}
