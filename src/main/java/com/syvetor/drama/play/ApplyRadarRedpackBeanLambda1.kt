/*
 * Radar red packet: fetches the ad id from the activity's presenter and hands it to the given
 * function.
 */
package com.syvetor.drama.play

/**
 * 雷达红包：把 presenter 提供的值交给回调
 */
class ApplyRadarRedpackBeanLambda1(private val owner: DramaPlayActivity) : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(b: Function1<String, Unit>) {
        // The cast throws if the presenter is not a DramaPlayPresenter; a null id becomes an empty
        // string.
        b.invoke((owner.presenter as DramaPlayPresenter).getRedEnvelopeAdId() ?: "")
    }
}
