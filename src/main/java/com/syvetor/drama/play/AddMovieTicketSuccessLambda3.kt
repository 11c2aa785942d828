/*
 * Takes the user's statistics and adds them to the context from the previous step (bean, keyword,
 * dialog, activity, episode, closing callback). It then hands an AddMovieTicketSuccessLambda4
 * built from all of these to UserUtil.needShowNewUserRedPocket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.UserInfo3
import unnamed.UserProfile

    class AddMovieTicketSuccessLambda3(
        private val movieTicketBalanceBean: UserInfo3,
        private val keyword: String,
        private val successMovieTicketDramaDialog: AnimationDialog3,
        private val dramaPlayActivity: DramaPlayActivity,
        private val episode: DramaItem.Episode,
        private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
    ) : Function1<UserProfile.UserStatistics, Unit> {
        /**
         * The statistics argument goes first, followed by the unchanged context values, so the
         * next step receives everything in one object.
         */
        override fun invoke(p1: UserProfile.UserStatistics) {
            UserUtil.needShowNewUserRedPocket(
                AddMovieTicketSuccessLambda4(
                    p1,
                    movieTicketBalanceBean,
                    keyword,
                    successMovieTicketDramaDialog,
                    dramaPlayActivity,
                    episode,
                    successMovieTicketDramaDialogRunnable
                )
            )
        }

    }
