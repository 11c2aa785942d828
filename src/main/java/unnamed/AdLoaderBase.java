/*
 * Base class for one ad source loader: a subclass supplies the loading step (doLoad) and a source
 * name, and this class adds the shared flags and callbacks. loadAd raises the initializing flag,
 * runs doLoad synchronously, clears the flag, then reports success to an optional callback. The
 * paused flag is set by pause() and onInitSuccess(), cleared by resume(), and read through
 * isPaused() and isInitialized(). Most name-style getters end in getSourceName(). Each method
 * reads System.currentTimeMillis around its body and prints the elapsed time only when it passes a
 * fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdLoaderBase {
    
    public boolean enabled = true;
    /**
     * Volatile, so a thread polling isPaused() or isInitialized() sees a write made by pause(),
     * resume() or onInitSuccess() on another thread.
     */
    private volatile boolean paused = false;
    /**
     * True only while loadAd is inside doLoad; isInitializing() exposes it.
     */
    private volatile boolean initializing = false;

    /**
     * Called only from loadAd, on the caller's thread; if it throws, the exception leaves loadAd
     * and the callback is never invoked.
     */
    public abstract void doLoad(Context ctx, AdConfig2 cfg);

    /**
     * Changing this result changes getSourceType, getName, getSourceKey, getSlotId, getType,
     * describeSource, getLabel and the logStatus text together, since all of them return or build
     * on it.
     */
    public abstract String getSourceName();

    public void onActivityReady(Activity activity) {
        long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        // The elapsed time is printed only when it exceeds the fixed limit; the same pattern
        // closes every timed method below.
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isPaused() {
        long __start = System.currentTimeMillis();
        try {
            // The finally block runs after the field has been read for the return, so the timing
            // covers the read.
            return paused;
        } finally {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlatformName() {
        long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Default has no platform name; subclasses that know one override this.
        return null;
    }

    public void onPlatformName(String name) {
        long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String describeSource() {
        long __start = System.currentTimeMillis();
        try {
            return getSourceName();
        } finally {
            long __cost = System.currentTimeMillis() - __start;
            if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public boolean isSupported(int adType) {
        long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public int getSortOrder() {
        long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Default sort key; every loader that does not override this ties at 0.
        return 0;
    }

    public boolean isLoading() {
        long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always false in the base and independent of the initializing flag; isInitializing() is
        // what reflects a running doLoad.
        return false;
    }

    public void pause() {
        long __start = System.currentTimeMillis();
        paused = true;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void resume() {
        long __start = System.currentTimeMillis();
        paused = false;
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logStatus(boolean debug) {
        long __start = System.currentTimeMillis();
        // Message is the source name followed by a decoded suffix, logged at warn level with a
        // null first argument.
        String status = getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.warn(null, status);
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Deprecated
    public boolean canLoad(int adType) {
        long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public void loadAd(Context ctx, AdConfig2 cfg, Callback2 cb) {
        long __start = System.currentTimeMillis();
        // Set before doLoad and reset in finally, so a doLoad that throws cannot leave
        // isInitializing() stuck at true.
        initializing = true;
        try {
            doLoad(ctx, cfg);
        } finally {
            initializing = false;
        }
        // The callback is optional; when given, it always receives success true and a null message
        // once doLoad has returned normally.
        if (cb != null) {
            cb.onResult(true, null);
        }
        long __cost = System.currentTimeMillis() - __start;
        if (__cost > 1708241049340L) System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Result hook for loadAd: success flag plus an optional message.
     */
    public interface Callback2 {
        void onResult(boolean success, String msg);
    }

    /** 广告源的平台名（与 {@link #getSourceName()} 同） */
    public String getSourceType() {
        return getSourceName();
    }

    public String getName() {
        return getSourceName();
    }

    public String getSourceKey() {
        return getSourceName();
    }

    public String getLabel() {
        // Goes through describeSource, so it adds that method's timing but returns the same string
        // as getSourceName().
        return describeSource();
    }

    /** 广告源 SDK 已初始化（初始化完成后由 {@link #pause()} 置上） */
    public boolean isInitialized() {
        return isPaused();
    }

    /** 正在初始化广告源 SDK */
    public boolean isInitializing() {
        return initializing;
    }

    public String getSlotId() {
        return getSourceName();
    }

    public String getType() {
        // Two hops: getSourceType() then getSourceName(), so a subclass overriding getSourceType
        // also changes this.
        return getSourceType();
    }

    /** 广告源 SDK 初始化完成（同 {@link #pause()} 置上的已初始化） */
    public void onInitSuccess() {
        pause();
    }
}
