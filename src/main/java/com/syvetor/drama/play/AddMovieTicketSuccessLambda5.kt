/*
 * Wires up and shows the movie-ticket success dialog, then decides which follow-up popup appears
 * with it. The Boolean argument, the user's ticket-add count and the withdrawGuideTest code decide
 * the vault popup. The keyword's cache state and DataCenter's current code decide the VIP popup.
 * The confirm and cancel handlers get the activity, episode, bean and closing callback, plus the
 * vault decision. The dialog is shown before any balance view, and the presenter refresh comes
 * last.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog3
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.VideoStatusEvent
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.UserProfile

    class AddMovieTicketSuccessLambda5(
        private val userStatistics: UserProfile.UserStatistics,
        private val withdrawGuideTest: Int,
        private val movieTicketBalanceBean: UserInfo3,
        private val keyword: String,
        private val successMovieTicketDramaDialog: AnimationDialog3,
        private val dramaPlayActivity: DramaPlayActivity,
        private val episode: DramaItem.Episode,
        private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            var needShowVaultPopup = false
            // All three conditions must hold: at most one ticket added so far (0 or 1 passes, 2
            // fails), a true argument, and a withdrawGuideTest code accepted by isCode3.
            // hasNewTasks is then set on the same bean that the dialog and balance view receive.
            if (userStatistics.totalAddTicketTimes <= 1 && p1 && UserUtil.isCode3(withdrawGuideTest)) {
                needShowVaultPopup = true
                movieTicketBalanceBean.hasNewTasks = true
            }


            val showVipPopup: Boolean
            // A valid cache accepts isCode5, isCode7, isCode9 or isAnotherCode codes. A keyword
            // that is only present accepts isCode2001 codes. Both paths also require the bean's
            // nickname to match a decoded string. An unknown keyword never shows the VIP popup.
            if (DataCenter.getInstance().isCacheValid(keyword)) {
                val code = DataCenter.getInstance().getCurrentCode()
                showVipPopup = (UserUtil.isCode5(code) || UserUtil.isCode7(code) || UserUtil.isCode9(code) || UserUtil.isAnotherCode(
                    code
                )
                        ) && movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else if (DataCenter.getInstance().containsKeyword(keyword)) {
                val code = DataCenter.getInstance().getCurrentCode()
                showVipPopup = UserUtil.isCode2001(code) && movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                showVipPopup = false
            }

            // The listener and both handlers are assigned before show(), so the dialog is fully
            // wired when it appears.
            successMovieTicketDramaDialog.listener = movieTicketBalanceBean
            val isTestGroup = UserGroupTestManager.getInstance().isGroupKeyAllowed()
            // Each handler gets its own BooleanRef, initialised from needShowVaultPopup, so a
            // change made through one handler's ref is not seen by the other.
            successMovieTicketDramaDialog.onConfirm =
                DramaPlayActivityMovieTicketSuccessPresenterCallback(
                    dramaPlayActivity,
                    isTestGroup,
                    Ref.BooleanRef().apply { element = needShowVaultPopup },
                    episode,
                    movieTicketBalanceBean,
                    successMovieTicketDramaDialogRunnable
                )

            successMovieTicketDramaDialog.onCancel =
                DramaPlayActivityMovieTicketSuccessWebCallback(
                    Ref.BooleanRef().apply { element = needShowVaultPopup },
                    dramaPlayActivity,
                    isTestGroup,
                    episode,
                    movieTicketBalanceBean,
                    successMovieTicketDramaDialogRunnable
                )

            // Posts VideoStatusEvent(0) before the dialog appears; the ticket-use paths in this
            // package post VideoStatusEvent(1) instead.
            EventBus.getDefault().post(VideoStatusEvent(0))


            dramaPlayActivity.let {
                // Reports the popup with the activity's drama item, module name, module order and
                // search keywords; isTestGroup chooses which decoded name is sent.
                DramaTracker.reportPopupName(
                    it.dramaItem, it.moduleName,
                    it.moduleOrder, it.searchKeywords,
                    if (isTestGroup) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
            }

            successMovieTicketDramaDialog.show()

            // The vault popup takes priority: if both flags are true, only this branch runs. The
            // first two branches show the balance view in flAni. Every branch tracks a popup show
            // with its own decoded name.
            if (needShowVaultPopup) {
                dramaPlayActivity.dramaBalanceView.show(
                    dramaPlayActivity.flAni,
                    null, null,
                    movieTicketBalanceBean
                )
                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaPlayActivity.dramaItem
                )
            } else if (showVipPopup) {
                if (movieTicketBalanceBean.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    dramaPlayActivity.dramaBalanceView.show(
                        dramaPlayActivity.flAni,
                        null, null,
                        movieTicketBalanceBean
                    )
                }
                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaPlayActivity.dramaItem
                )
            } else {
                DramaEventTracker.trackPopupShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaPlayActivity.dramaItem
                )
            }
            // Runs on every path, after the dialog and any balance view have been shown.
            dramaPlayActivity.presenter.refreshView()
        }

    }
