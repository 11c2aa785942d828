/*
 * Implements each PageLifecycleListener callback with no work beyond a timing check: each one
 * reads the clock twice and prints the difference only if it exceeds a fixed constant. No fields
 * are kept, so instances hold no state between callbacks and the callbacks can arrive in any
 * order.
 */
package unnamed;

import java.util.Map;

public class StatsListener implements PageLifecycleListener {
    @Override
    public void onInit(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onResume(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onEvent(int i, String s, Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onPause(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onStop(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onDestroy(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onError(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onRefresh(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onLoad(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void onFinish(Map<String, Object> extras) {
        long start_t = System.currentTimeMillis();
        long time_t = System.currentTimeMillis() - start_t;
        boolean anr = time_t>1708241054477L;
        if (anr) {
            System.out.println(time_t + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
