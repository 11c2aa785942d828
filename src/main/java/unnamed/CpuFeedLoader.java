/*
 * Loads content items for one channel through the Baidu NativeCPUManager and hands them to a
 * ContentCallback. The constructor reads the channel, source id, page size and timeout from
 * AdConfig3, then builds the manager with an anonymous listener. loadAd requests the next page and
 * arms a main-thread retry that reloads the same page if no answer arrives in time. The listener
 * clears that retry on success or error, wraps each result in BaiduCpuContent, and steps the page
 * counter back on error so the next loadAd asks for the same page again. The static accessors let
 * the anonymous listener read and write the loader's private state.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 基于 NativeCPUManager 的内容加载器
 */

public final class CpuFeedLoader {

    /**
     * Bound to the main looper. It runs the timeout retry, and the listener clears its queue on
     * any answer.
     */
    private Handler handler;
    /**
     * Stays null when adConfig is null or the source id is empty, and loadAd then does nothing.
     */
    private NativeCPUManager cpuManager;

    /**
     * Number of the last page requested. loadAd pre-increments it, so the first request asks for
     * page 1.
     */
    private int pendingLoads = 0;
    /**
     * True until the first non-empty result arrives, so the first-load event is reported only
     * once.
     */
    private boolean loading;
    private int channel;
    /**
     * Milliseconds. Used both as the SDK request timeout and, plus 1000, as the retry delay.
     */
    private int refreshDelay ;

    public CpuFeedLoader(Context context, AdConfig3 adConfig,
                         ContentCallback callback) {
        // On this path nothing is set, so the logged channel is still 0 and every field keeps its
        // default.
        if (adConfig == null) {
            LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        channel = adConfig.parseChannelId();
        String sourceId = adConfig.getSourceId();
        refreshDelay = adConfig.getRefreshInterval();
        // Without a source id no manager is built. The callback gets an error right away, and
        // later loadAd calls only log.
        if (TextUtils.isEmpty(sourceId)) {
            if (callback != null) {
                callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loading = true;
        // The listener holds the caller's callback and adConfig for the loader's whole life. Its
        // results go to the callback, not to this object.
        CpuAdListenerAdapter callback5 = new CpuAdListenerAdapter() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> iBasicCPUData) {
                long start = System.currentTimeMillis();
                // An answer came, so any pending timeout retry is cancelled. Null removes every
                // queued callback and message on this handler.
                getHandler(CpuFeedLoader.this).removeCallbacksAndMessages(null);
                LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannel(CpuFeedLoader.this));
                // Null and empty results are both reported as errors. The page counter is not
                // stepped back here, unlike onAdError.
                if (iBasicCPUData == null || iBasicCPUData.isEmpty()) {
                    if (callback != null) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1708241054490L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Each SDK item is wrapped and given the same content config taken from adConfig.
                List<ContentInfo2> adInfoList = new ArrayList<>();
                for (IBasicCPUData item : iBasicCPUData) {
                    BaiduCpuContent adItem = new BaiduCpuContent(item);
                    adItem.setContentConfig(adConfig.getConfig());
                    adInfoList.add(adItem);
                }

                // Only the first successful load reports the event and clears the flag. Later
                // pages skip it.
                if (isLoading(CpuFeedLoader.this)) {
                    EventReporter9.createBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).setContent(adConfig.getConfig()).report();
                    setLoading(CpuFeedLoader.this, false);
                }
                if (callback != null) {
                    // The int channel is passed on as its decimal string, so channel 1022 arrives
                    // as "1022".
                    callback.onLoadedContent(String.valueOf(getChannel(CpuFeedLoader.this)), adInfoList);
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054490L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdError(String message, int error) {
                long start = System.currentTimeMillis();
                getHandler(CpuFeedLoader.this).removeCallbacksAndMessages(null);
                LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannel(CpuFeedLoader.this));
                LogUtil2.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Messages containing one fixed substring are replaced by a fixed text. All others
                // go to the callback unchanged.
                if (callback != null) {
                    // 特定错误信息替换为统一提示
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        callback.onLoadedContentError(message);
                    }
                }
                // Undoes the increment made by loadAd. From page 3 the counter drops to 2, so the
                // next loadAd asks for page 3 again.
                decrementPendingLoads(CpuFeedLoader.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054490L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054490L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onExitLp() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1708241054490L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        cpuManager = new NativeCPUManager(context, sourceId, callback5);
        cpuManager.setPageSize(adConfig.getAdCount());
        // The timeout comes from the same refresh interval as refreshDelay.
        cpuManager.setRequestTimeoutMillis(adConfig.getRefreshInterval());
        cpuManager.setRequestParameter(adConfig.buildAdRequest());
        loading = true;
    }

    /**
     * Each call requests the next page and schedules a single retry refreshDelay + 1000 ms later
     * on the main thread.
     */
    public void loadAd() {
        long start = System.currentTimeMillis();
        NativeCPUManager manager = cpuManager;
        if (manager == null) {
            LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1708241054491L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The third argument is passed as true on every call. The postDelayed that follows is
        // cancelled by whichever listener callback runs first.
        manager.loadAd(++pendingLoads, channel, true);
        // 超时后重新加载当前页
        handler.postDelayed(() -> CpuFeedLoader.this.retryLoad(), refreshDelay + 1000);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054491L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the main thread when no answer came before the delay. It is scheduled only by
     * loadAd, after cpuManager was checked for null. It does not schedule another retry of its
     * own.
     */
    private void retryLoad() {
        long start = System.currentTimeMillis();
        LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        // The decrement and the +1 cancel out, so the same page is requested again. With
        // pendingLoads 3, page is 2, loadAd gets 3 and pendingLoads ends at 3.
        int page = --pendingLoads;
        cpuManager.loadAd(pendingLoads = page + 1, channel, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054491L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor so the anonymous listener can read the private channel.
     */
    public static int getChannel(CpuFeedLoader cpuFeedLoader) {
        long start = System.currentTimeMillis();
        int channel = cpuFeedLoader.channel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054491L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    public static Handler getHandler(CpuFeedLoader cpuFeedLoader) {
        long start = System.currentTimeMillis();
        Handler handler = cpuFeedLoader.handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054491L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler;
    }

    /**
     * Post-decrement: it returns the value before the change, so 3 is returned and 2 is stored.
     */
    public static int decrementPendingLoads(CpuFeedLoader cpuFeedLoader) {
        long start = System.currentTimeMillis();
        int pendingLoads = cpuFeedLoader.pendingLoads--;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054491L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pendingLoads;
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setLoading(CpuFeedLoader cpuFeedLoader, boolean z) {
        long start = System.currentTimeMillis();
        cpuFeedLoader.loading = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054491L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }

    /**
     * Read by onAdLoaded to decide whether the first-load event is still due.
     */
    public static boolean isLoading(CpuFeedLoader cpuFeedLoader) {
        long start = System.currentTimeMillis();
        boolean z = cpuFeedLoader.loading;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708241054491L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return z;
    }
}
