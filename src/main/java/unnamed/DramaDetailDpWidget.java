/*
 * The app drives the widget it got from DramaLoader through these calls; getFragment gives the
 * fragment to put on screen, and destroy ends the widget's use.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** The content SDK's drama detail (player) widget as the app holds it (made by DramaLoader.createDramaDetailWidget). */
public interface DramaDetailDpWidget {

    Fragment getFragment();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void scrollToTop();

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();

    /** Seeks the episode at index to the time (ms). */
    void seekTo(int index, long time);

    void destroy();
}
