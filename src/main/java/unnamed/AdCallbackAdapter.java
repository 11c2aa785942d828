/*
 * Implements every AdListener callback with a body that reads the system clock twice and prints a
 * decoded string only when the difference exceeds a fixed constant. No callback reads its
 * parameter, keeps state or forwards the event. Because no body depends on another or on call
 * order, the callbacks can arrive in any sequence and any number of times. A subclass can override
 * only the callbacks it cares about and inherit these bodies for the rest.
 */
package unnamed;

public class AdCallbackAdapter implements AdListener {
    @Override
    public void onAdStarted() {
        // The two clock reads are taken back to back with nothing between them, and the same
        // pattern repeats in every callback in this class.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposed() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRewarded(AdInfo4 adInfo) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdImpression() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEvent(ConfigEntry config) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdCompleted() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdEventWithInfo(ConfigEntry config) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDismissed() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String errorMessage) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the skipped-video notification and, like the other callbacks, does nothing with it
     * beyond the clock check.
     */
    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1708241049283L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
