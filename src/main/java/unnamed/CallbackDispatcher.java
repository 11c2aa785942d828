/*
 * Delivers the success and error results of a BidCallback by wrapping each call in a Runnable
 * handed to ThreadUtils2.runOnMain. A null callback is skipped, so callers may pass one
 * unconditionally. The data or error text is captured by the Runnable and read when it runs.
 */
package unnamed;

public class CallbackDispatcher {

    /**
     * The data value is not checked, so a null is handed to onSuccess unchanged.
     */
    public static <T> void dispatchSuccess(BidCallback<T> callback, T data) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onSuccess(data);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1708241049638L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The failure counterpart of dispatchSuccess. The wildcard type lets any BidCallback receive
     * the message string.
     */
    public static void dispatchError(BidCallback<?> callback, String bidInfoFail) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtils2.runOnMain(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onError(bidInfoFail);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1708241049638L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1708241049638L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
