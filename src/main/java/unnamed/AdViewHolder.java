/*
 * Ties one ad slot to a ViewGroup. The constructor finds the hosting Activity from the container,
 * builds an AdLoadController3 over an AdViewState that records the container, and listens to its
 * callbacks. When the loader reports a load, the holder calls loadAd. On dismissal it records the
 * container's last child as the ad view. On close it passes the original TextHolder to the removal
 * listener. Callers then use retryLoad either to reveal that view or to reload, and use release to
 * destroy the loader and drop references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdViewHolder {
    private static final int MAX_RETRY_COUNT = 5;

    private ContentBaiduInfoItemXmView.ItemRemoveListener listener;

    private AdLoadController3 adLoader;
    /**
     * Null until onAdDismissed finds a child in the container, and set back to null by release;
     * retryLoad uses it to choose between showing and reloading.
     */
    private View adView;
    private int retryCount;

    public AdViewHolder(ViewGroup container, TextHolder textHolder) {
        AdViewState viewState = new AdViewState();
        viewState.setContainer(container);

        Context context = container.getContext();
        Activity activity = ActivityUtils.getActivityByContext(context);
        // Without an Activity the loader is never created and adLoader stays null, so retryLoad
        // returns at once and release only clears fields.
        if (activity == null) {
            return;
        }

        adLoader = new AdLoadController3(activity, new StringHolder(textHolder.getText()), viewState);
        adLoader.attachListener(new AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                
                // Uses the Activity captured at construction rather than resolving one again from
                // the container.
                adLoader.loadAd(activity);
                
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708241048861L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                
                if (adLoader == null) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1708241048861L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // the ad view is the last child added to the container
                AdViewState state = adLoader.getViewState();
                ViewGroup container = state == null ? null : state.getContainer();
                if (container != null) {
                    // ViewGroup.getChildAt returns null for index -1 when the container is empty,
                    // which leaves adView null so a later retryLoad reloads instead of showing.
                    adView = container.getChildAt(container.getChildCount() - 1);
                }
                
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708241048861L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                
                if (listener != null) {
                    // Passes back the same TextHolder given to the constructor, so the listener
                    // can tell which item to remove.
                    listener.onItemRemove(textHolder);
                }
                
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708241048862L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    public void setListener(ContentBaiduInfoItemXmView.ItemRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241048863L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View result = adView;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241048863L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void retryLoad() {
        long startTime = System.currentTimeMillis();
        
        if (adView == null) {
            // Counts are checked before being incremented, so counts 0 through 5 each allow a
            // reload. After six reloads retryCount is 6, and 6 > 5 stops further tries. retryCount
            // is never reset, not even by release.
            if (retryCount > MAX_RETRY_COUNT || adLoader == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1708241048863L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            retryCount++;
            adLoader.reload();
        } else {
            // An ad view that was already captured is only made visible again; no new request is
            // made and retryCount does not change.
            ViewVisibilityUtils.show(adView);
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241048863L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        
        if (adLoader != null) {
            // The loader is destroyed before the field is cleared. Because onAdDismissed checks
            // adLoader for null, a dismissal after release leaves adView untouched.
            adLoader.destroy();
            adLoader = null;
        }
        adView = null;
        listener = null;
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241048863L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
