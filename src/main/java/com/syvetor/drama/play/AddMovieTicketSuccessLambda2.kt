/*
 * Receives the success dialog once it exists and defers the next step: it registers an
 * AddMovieTicketSuccessLambda3 with the shared DataCenter, passing along the dialog, balance bean,
 * keyword, activity, episode and closing callback it was built with.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.UserInfo3

    class AddMovieTicketSuccessLambda2(
        private val movieTicketBalanceBean: UserInfo3,
        private val keyword: String,
        private val dramaPlayActivity: DramaPlayActivity,
        private val episode: DramaItem.Episode,
        private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
    ) : Function1<AnimationDialog3, Unit> {
        override fun invoke(p1: AnimationDialog3) {
            // Nothing is shown here; the work continues only when the registered pending callback
            // is invoked.
            DataCenter.getInstance().addPendingCallback(
                AddMovieTicketSuccessLambda3(
                    movieTicketBalanceBean,
                    keyword,
                    p1,
                    dramaPlayActivity,
                    episode,
                    successMovieTicketDramaDialogRunnable
                )
            )

        }
    }
