package unnamed;

import androidx.fragment.app.Fragment;

/** A drama detail (player) widget as the app holds it (DramaLoader.createDramaDetailWidget wraps the SDK's). */
public interface DramaDetailDpWidget {

    Fragment getFragment();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void scrollToTop();

    void setCurrentDramaIndex(int index);

    int getCurrentDramaIndex();

    /** Moves playback of the episode at index to time (ms). */
    void seekTo(int index, long time);

    void destroy();
}
