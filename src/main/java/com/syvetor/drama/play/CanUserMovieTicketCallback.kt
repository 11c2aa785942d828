/*
 * Fills the activity's unlock label after tickets are used for an episode. The label first gets
 * the episode index; when the user has more than one unlocked episode, it is rewritten either as a
 * first-last range or as the episodes joined together. The choice depends on whether the span
 * between the first and last entries matches the ticket count.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

class CanUserMovieTicketCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val userInfo: UserInfo3?
) : Function1<Int, Unit> {

    /**
     * Because run is inline, the returns below exit invoke itself, so the single-episode text
     * stays in place.
     */
    override fun invoke(ticketCount: Int) {
        dramaActivity.run {
            tvFlUseMovieTicketLotteryAndLevelWithdrawUser.run {
                text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()) + episode.episodeIndex +
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf())
                userInfo ?: return
                userInfo.unlockedEpisodes?.let {
                    // A missing list or a list of one episode keeps the text set above.
                    if (it.size <= 1) {
                        return
                    }
                    val first = it.first()
                    val last = it.last()
                    // The list is treated as a range when its ends are ticketCount - 1 apart: for
                    // [5, 6, 7] with 3 tickets, 7 - 5 = 2, so the label shows 5-7.
                    if (last - first == ticketCount - 1) {
                        text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    "${first}-${last}" +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        var result = ""
                        // Otherwise every unlocked episode is appended in list order.
                        it.forEach { episode ->
                            if (result != "") {
                                result += ""
                            }
                            result += episode
                        }

                        text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    result +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }

            }
        }
    }
}
