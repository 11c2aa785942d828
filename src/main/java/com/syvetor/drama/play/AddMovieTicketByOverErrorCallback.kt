package com.syvetor.drama.play

object AddMovieTicketByOverErrorCallback : (String) -> Unit{
    override fun invoke(msg: String) {
        // errors are ignored here
    }

}
