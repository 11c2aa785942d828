/*
 * Implements each LogListener callback the same way: the argument is ignored, the clock is read
 * twice, and the gap between the readings is printed with a decoded suffix only when it exceeds a
 * fixed threshold.
 */
package unnamed;

public class ProgressLogger implements LogListener {
    @Override
    public void onWarning(String w) {
        final long t = System.currentTimeMillis();
        // The gap covers only the time between the two clock reads inside this method, not the
        // work that led to the callback.
        final long e = System.currentTimeMillis() - t;
        if (e > 1708241049388L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCode(int c) {
        final long t = System.currentTimeMillis();
        final long e = System.currentTimeMillis() - t;
        if (e > 1708241049388L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onMessage(String m) {
        final long t = System.currentTimeMillis();
        final long e = System.currentTimeMillis() - t;
        if (e > 1708241049388L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onComplete() {
        final long t = System.currentTimeMillis();
        final long e = System.currentTimeMillis() - t;
        if (e > 1708241049388L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
