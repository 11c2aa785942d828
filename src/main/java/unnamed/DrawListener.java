/*
 * A caller implements DrawListener; Widget and PageControl are the handles it drives back, Widget
 * to refresh and PageControl to page through, pause and resume the feed. Every event except
 * createView and onRelease carries an extra map, and requestVideos also carries the child view,
 * the video ids and the paging numbers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/** The caller's side of the content SDK's draw (vertical video feed) widget: its events and its own item views. */
public interface DrawListener {

    void requestVideos(View child, List<String> videoIds, int videoPosition, int loadCount, Callback callback,
                       Map<String, Object> extra);

    void onError(int errorCode, Map<String, Object> extra);

    void onComplete(Map<String, Object> extra);

    void onShow(Map<String, Object> extra);

    void onHide(Map<String, Object> extra);

    View createView(ViewGroup group);

    void onRelease();

    /** Answers a requestVideos call. */
    interface Callback {
    }

    /** The draw widget handed to the caller. */
    interface Widget {
        void refresh();
    }

    /** Paging of a loaded draw feed. */
    interface PageControl {
        void nextPage();

        void previousPage();

        void resume();

        void pause();
    }
}
