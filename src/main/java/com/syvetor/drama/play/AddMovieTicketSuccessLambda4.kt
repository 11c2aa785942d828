/*
 * A step in the callback chain that runs after a movie ticket is added. Each call builds an
 * AddMovieTicketSuccessLambda5 from the stored state plus the received Int and hands it to
 * UserUtil's withdraw-guide group check.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.DramaItem
import unnamed.UserInfo3
import unnamed.UserProfile

    class AddMovieTicketSuccessLambda4(
        private val userStatistics: UserProfile.UserStatistics,
        private val movieTicketBalanceBean: UserInfo3,
        private val keyword: String,
        private val successMovieTicketDramaDialog: AnimationDialog3,
        private val dramaPlayActivity: DramaPlayActivity,
        private val episode: DramaItem.Episode,
        private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
    ) : Function2<Boolean, Int, Unit> {
        /**
         * withdrawGuideTest is the only new value carried forward. It goes second into the next
         * step's constructor, after userStatistics, so this argument order must match that
         * constructor.
         */
        override fun invoke(p1: Boolean, withdrawGuideTest: Int) {
            UserUtil.isWithdrawGuideTestGroup(
                AddMovieTicketSuccessLambda5(
                    userStatistics,
                    withdrawGuideTest,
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
