/*
 * When the movie-ticket panel's animation ends, schedules the panel to slide back down after two
 * seconds and resumes the red packet scan.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TicketHideAnimatorListener(val playActivity: DramaPlayActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Detaching the listener before cancel keeps the cancel from calling back into this
        // listener.
        playActivity.flUseMovieTicket.animate().setListener(null)
        playActivity.flUseMovieTicket.animate().cancel()
        // A null handler means the view is not attached, and then no hide is scheduled.
        if (playActivity.flUseMovieTicket.handler != null) {
            // Removing the pending hide first leaves one 2000 ms timer even when the animation
            // ends more than once.
            if (playActivity.flUseMovieTicketHideRunnable != null) {
                playActivity.flUseMovieTicket.handler.removeCallbacks(
                    playActivity.flUseMovieTicketHideRunnable!!
                )
            }
            playActivity.flUseMovieTicketHideRunnable = Runnable {
                slideOutMovieTicket(playActivity)
            }
            playActivity.flUseMovieTicket.handler.postDelayed(
                playActivity.flUseMovieTicketHideRunnable!!,
                2000L
            )
        }
        playActivity.resumeScanRedPacked()
    }

    private fun slideOutMovieTicket(activity: DramaPlayActivity) {
        // Moves the panel down by its own height over 300 ms.
        activity.flUseMovieTicket.animate().translationY(activity.flUseMovieTicket.height.toFloat())
            .setDuration(300).start()
    }
}
