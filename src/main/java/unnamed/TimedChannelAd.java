/*
 * Adds a fixed channel name to AbstractLoaderPool and otherwise passes remove, setLimit, size and
 * add straight to the superclass. Each override only wraps the call in try/finally, timing it in
 * milliseconds and printing when the elapsed time exceeds a fixed constant, so pool behaviour is
 * the superclass's.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedChannelAd extends AbstractLoaderPool {

    /**
     * Set once by the constructor and returned unchanged by getChannelName; null is stored as
     * given.
     */
    private final String channelName;

    public TimedChannelAd(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long time = System.currentTimeMillis();
        try {
            return channelName;
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049339L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void remove(AdLoader adLoader, boolean z) {
        long time = System.currentTimeMillis();
        try {
            // The loader and flag pass through unchanged; any exception still propagates after the
            // finally block's timing check.
            super.remove(adLoader, z);
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049339L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setLimit(int lmit) {
        long time = System.currentTimeMillis();

        try {
            super.setLimit(lmit);
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049339L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int size() {
        long time = System.currentTimeMillis();
        try {
            return super.size();
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049339L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        try {
            // Returns the superclass result, so whether a loader is accepted is decided there.
            return super.add(adLoader);
        } finally {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1708241049339L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
