/*
 * Runs sweepOnce on its own background thread every minute. init builds the thread once, start
 * posts the first sweep one interval later, and each sweep reposts itself while running; stop
 * cancels the pending sweep, and release also quits the thread so that init can build a new one.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ConcurrentSkipListSet;

import unnamed.AdCachePool;
import unnamed.LoaderEntry;

/**
 * 高价未展示广告的回收：定时扫一遍各缓存池，过期的移出并上报，已展示的清掉
 */
public class AdCacheMonitor {

    /** 扫描间隔 */
    public static final long SWEEP_INTERVAL_MS = 60_000L;

    private HandlerThread thread;
    private Handler handler;
    private boolean running;

    private final Runnable sweep = new Runnable() {
        @Override
        public void run() {
            sweepOnce();
            // Read after the sweep, so once stop clears running, no further sweep is posted.
            if (running && handler != null) {
                handler.postDelayed(this, SWEEP_INTERVAL_MS);
            }
        }
    };

    public void init() {
        if (thread == null) {
            thread = new HandlerThread(getClass().getSimpleName());
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public void start() {
        // Without init there is no handler and nothing is scheduled; a repeated start is ignored
        // so sweeps are not doubled.
        if (handler == null || running) {
            return;
        }
        running = true;
        handler.postDelayed(sweep, SWEEP_INTERVAL_MS);
    }

    public void stop() {
        running = false;
        if (handler != null) {
            handler.removeCallbacks(sweep);
        }
    }

    public void release() {
        stop();
        if (thread != null) {
            thread.quitSafely();
        }
        thread = null;
        handler = null;
    }

    /** 扫一遍四个缓存池 */
    public void sweepOnce() {
        sweep(AdCachePool.Holder.slotCache());
        sweep(AdCachePool.Holder.groupCache());
        sweep(AdCachePool.Holder.bidCache());
        sweep(AdCachePool.Holder.preloadCache());
    }

    private static void sweep(Object cache) {
        // Any holder value that is not an AdCachePool, null included, is skipped.
        if (cache instanceof AdCachePool) {
            AdCachePool pool = (AdCachePool) cache;
            for (ConcurrentSkipListSet<LoaderEntry> set : pool.loaderSets.values()) {
                pool.cleanUpSet(set);
            }
        }
    }
}
