package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class CanNotUserMovieTicketHandler constructor(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if(type == 5) {
            val group = DataCenter.getInstance().userGroup
            if(UserUtil.isCode2001(group)) {
                invokeUnLockDramaGuideTest5(activity, unLockEpisode)
            } else {
                activity.showLoadingWithAni()
                activity.presenter.watchAdUnlock(CanNotUserMovieTicketPresenterCallback(activity, unLockEpisode))
            }
        } else if(type == 4) {
            val group = DataCenter.getInstance().userGroup
            if (UserUtil.isCode5(group) || UserUtil.isCode7(group) || UserUtil.isCode9(group) || UserUtil.isCode4(group)) {
                invokeUnLockDramaGuideTest5(activity, unLockEpisode)
            } else if (UserUtil.isCode6(group) || UserUtil.isCode8(group) || UserUtil.isCode10(group)) {
                DataCenter.getInstance().getFastAdConfig(FastAdConfigCallback(activity, activity, unLockEpisode))
            } else {
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        } else {
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }
}
