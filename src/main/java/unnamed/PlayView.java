/*
 * Callbacks the player presenter calls: getActivity, and showAOnPause with an ad position. They
 * also carry ticket outcomes, which include the episode except in addMovieTicketByOverSuccess.
 * Last come the award result with its int type, and the progress and radar red-packet data to
 * apply.
 */
package unnamed;

import android.app.Activity;

/** The player screen as its presenter sees it: unlock, movie-ticket, award and red-packet results. */
public interface PlayView {
    Activity getActivity();

    void showAOnPause(String adPosition);

    void canUserMovieTicket(DramaItem.Episode episode, UserInfo3 currentMovieTicketBalanceBean);

    void canNotUserMovieTicket(DramaItem.Episode episode);

    void addMovieTicketSuccess(UserInfo3 userInfo, int newMovieTicket, DramaItem.Episode episode);

    void addMovieTicketByOverSuccess(UserInfo3 userInfo, int newMovieTicket);

    void addMovieTicketError(String message, int code, DramaItem.Episode episode);

    void receiveAward1Success(int type, AwardResult awardResult);

    void applyProgressRedpackBean(ProgressRedpackBean progressRedpackBean);

    void applyRadarRedpackBean(RadarRedPacketsData radarData);
}
