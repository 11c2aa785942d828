/*
 * A content callback whose every event method does nothing except time itself. It can be passed
 * wherever a ContentCallback3 is required but no reaction is wanted. getAdName returns an empty
 * string. Each method reads the clock twice back to back, so the elapsed time is normally far
 * below the threshold and the print does not run.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class EmptyContentCallback implements ContentCallback3 {

    /**
     * Both arguments are ignored, so errors reported here are dropped without logging.
     */
    @Override
    public void onAdError(ContentAdType adType, String msg) {
        long cost = System.currentTimeMillis();

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241054474L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start notices are accepted and ignored.
     */
    @Override
    public void onAdStart() {
        long cost = System.currentTimeMillis();

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241054474L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad type is ignored; showing an ad triggers nothing.
     */
    @Override
    public void onAdShow(ContentAdType adType) {
        long cost = System.currentTimeMillis();

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241054474L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close events are ignored, so nothing is released or reset here.
     */
    @Override
    public void onAdClose(ContentAdType adType) {
        long cost = System.currentTimeMillis();

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241054474L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clicks are ignored and not counted.
     */
    @Override
    public void onAdClick(ContentAdType adType) {
        long cost = System.currentTimeMillis();

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241054474L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdName() {
        long cost = System.currentTimeMillis();

        // Returns a non-null name, so callers can compare or concatenate it without a null check.
        String result = "";

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241054474L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A successful load is ignored.
     */
    @Override
    public void onLoaded() {
        long cost = System.currentTimeMillis();

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241054474L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure message is discarded.
     */
    @Override
    public void onLoadedError(String message) {
        long cost = System.currentTimeMillis();

        long endCost = System.currentTimeMillis() - cost;
        if (endCost > 1708241054474L) {
            System.out.println(endCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
