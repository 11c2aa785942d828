/*
 * Reports either the loader with its channel names, or only an error message.
 */
package unnamed;

import java.util.List;

/** Told when the channels of a content source were loaded, or loading failed. */
public interface LoadListener {

    void onLoaded(ContentLoader loader, List<String> channels);

    void onLoadedError(String message);
}
