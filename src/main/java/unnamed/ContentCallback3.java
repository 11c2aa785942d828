/*
 * Listener for a content page: ad start, then show, click, close or error for each ad type, plus
 * page load success or failure.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/** Told of the ads and the loading of a content page. */
public interface ContentCallback3 {

    String getAdName();

    void onAdStart();

    void onAdShow(ContentAdType adType);

    void onAdClick(ContentAdType adType);

    void onAdClose(ContentAdType adType);

    void onAdError(ContentAdType adType, String msg);

    void onLoaded();

    void onLoadedError(String message);
}
