/*
 * Wraps fetched user statistics, the activity and the episode in an UnlockTicketResultCallback and
 * hands it to UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfile

internal class UserStatisticsCallback(
    val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode
): Function1<UserProfile.UserStatistics, Unit> {
    override fun invoke(userStatisticalData: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(UnlockTicketResultCallback(userStatisticalData, activity, unLockEpisode))
    }
}
