/*
 * Implements the six player events shown with bodies that only time themselves. A subclass can
 * extend this adapter and override just the events it handles. The rest then stay silent.
 */
package unnamed;

/**
 * 播放回调缺省实现
 */
public class PlayerCallbackAdapter implements PlayerCallback {

    /**
     * Nothing runs between the two clock reads, so dur is at most a few milliseconds and stays
     * under the threshold.
     */
    @Override
    public void onPrepared() {
        long ts0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241054477L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        long ts0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241054477L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error code and message are ignored here. A subclass must override this method to react
     * to failures.
     */
    @Override
    public void onError(int code, String msg) {
        long ts0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241054477L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Page-close events are dropped unless overridden, like the other events in this adapter.
     */
    @Override
    public void onPageClose() {
        long ts0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241054477L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long ts0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241054477L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Play events have no effect here. Override to track playback start.
     */
    @Override
    public void onPlay() {
        long ts0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - ts0;
        if (dur > 1708241054477L) {
            System.out.println(dur + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
