/*
 * Two-outcome callback: either a channel with its loaded item list, or an error message.
 */
package unnamed;

import java.util.List;

/** Told when the content of a channel was loaded, or loading content failed. */
public interface ContentCallback {

    void onLoadedContent(String channel, List<ContentInfo2> list);

    void onLoadedContentError(String message);
}
