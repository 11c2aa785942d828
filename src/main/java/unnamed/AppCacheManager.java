/*
 * Keeps a map from package name to ad click info for apps whose ad was clicked but which were not
 * yet installed, persisted as JSON in MMKV and restored when the single instance is built.
 * addEntry and triggerCleanup pass a settings gate and then call scheduleCleanup, which starts a
 * DelayedWorkerThread on first use and posts cleanupUninstalled to it. Each pass drops expired
 * entries, reports and drops entries whose package is now installed, saves the map in the
 * background, and posts itself again one minute later while entries remain. Only one check is ever
 * pending, because each new post clears the worker's queue first.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 广告点击缓存管理器
public class AppCacheManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by package name, the same string later checked with AppUtils.isAppInstalled; the
     * concurrent map lets the worker thread iterate while callers on other threads put new
     * entries.
     */
    private final Map<String, AdClickInfo> entries = new ConcurrentHashMap<>();

    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * MMKV instance returned by MmkvStores.get; saveToStore writes the whole map to it and the
     * constructor reads it back.
     */
    private final MMKV kvStore = MmkvStores.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Null until the first scheduleCleanup call, which creates and starts it; later calls reuse
     * it, so the thread is started once per manager.
     */
    private AppCacheManager.DelayedWorkerThread worker;

    /**
     * Hands the write to TaskRunner3 so the JSON encoding and MMKV write do not run on the
     * caller's thread.
     */
    private void saveInBackground() {
        long methodStartTimePerfL = System.currentTimeMillis();
        TaskRunner3.getInstance().execute(this::saveToStore);
        long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
        if (elapsedTimePerfL > 1708241049279L) {
            System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the entire map with Gson under storeKey, overwriting the previous snapshot
     * instead of applying a diff.
     */
    private void saveToStore() {
        long methodStartTimePerfL = System.currentTimeMillis();
        kvStore.encode(storeKey, GsonUtils.toJson(entries));
        long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
        if (elapsedTimePerfL > 1708241049279L) {
            System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so the only instance comes from InstanceHolder; restoring here means entries saved
     * in an earlier process are checked again once scheduleCleanup runs.
     */
    private AppCacheManager() {
        // 从 store 中恢复已缓存的条目
        String cacheJsonString = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored string leaves the map empty rather than handing it to Gson.
        if (!TextUtils.isEmpty(cacheJsonString)) {
            Type mapType = new TypeToken<Map<String, AdClickInfo>>() {}.getType();
            // The TypeToken keeps the value type as AdClickInfo during parsing; a null parse
            // result is skipped so putAll never receives null.
            Map<String, AdClickInfo> map = (Map) GsonUtils.fromJson(cacheJsonString, mapType);
            if (map != null) {
                entries.putAll(map);
            }
        }
    }

    /**
     * Delegates to InstanceHolder, whose static initializer builds the manager on first access;
     * JVM class initialization makes concurrent first callers see the same instance.
     */
    public static AppCacheManager getInstance() {
        long methodStartTimePerfL = System.currentTimeMillis();
        AppCacheManager returnValueAppCacheManager_perf = InstanceHolder.get();
        long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
        if (elapsedTimePerfL > 1708241049279L) {
            System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnValueAppCacheManager_perf;
    }

    // 按需创建后台线程，有缓存条目时立即触发一次检查
    private void scheduleCleanup() {
        long methodStartTimePerfL = System.currentTimeMillis();
        // The first call builds the thread and its Handler; startThread must not run twice on one
        // thread object, since Thread.start rejects a second start.
        if (worker == null) {
            Runnable task = () -> cleanupUninstalled();
            // 初始化后台线程对象
            this.worker = new AppCacheManager.DelayedWorkerThread(task);
            // 启动线程（仅启动一次）
            DelayedWorkerThread.startThread(worker);
        }

        // A delay of 0 replaces any pending one-minute check, so a newly stored entry is examined
        // as soon as the worker thread is free.
        if (!entries.isEmpty()) {
            String tag = logTag;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message);
            // 触发延时检查
            DelayedWorkerThread.scheduleDelayed(worker, 0);
        }
        long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
        if (elapsedTimePerfL > 1708241049279L) {
            System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 定期检查 entries 中是否有已经安装好的应用
    private void cleanupUninstalled() {
        long methodStartTimePerfL = System.currentTimeMillis();
        // Runs on the worker's looper; with nothing cached it returns without rescheduling, so
        // checking stops until scheduleCleanup posts again.
        if (entries.isEmpty()) {
            String tag = logTag;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message);
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String tag = logTag;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLog.info(tag, message);

        // The full map contents are logged only when AppBootstrap.isAgreed() returns true.
        if (AppBootstrap.isAgreed()) {
            tag = logTag;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message + this.entries);
        }

        Iterator<String> it = entries.keySet().iterator();
        // Keys to drop are gathered here and removed after the loop, so the iteration only reads
        // the map.
        List<String> needCleanup = new ArrayList<>();

        while(it.hasNext()) {
            String adPackageName = it.next();
            // 清理过期的广告数据缓存
            if (entries.get(adPackageName).isExpired()) {
                tag = logTag;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.info(tag, adPackageName + message);
                needCleanup.add(adPackageName);
                continue;
            }

            // Expiry is tested first, so an expired entry is dropped without a report even if its
            // package is now installed.
            if (AppUtils.isAppInstalled(adPackageName)) {
                tag = logTag;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.info(tag, adPackageName + message);

                // 发送广告上报
                String adName = this.entries.get(adPackageName).getAdName();
                // adName holds the Gson JSON of the stored loader; it is parsed back into an
                // AdPositionConfig, marked with setPreloadEnabled(true) and passed to
                // EventReporter4.reportExtended, so each install is reported at most once before
                // removal.
                if (adName != null) {
                    AdPositionConfig loader = 
                            GsonUtils.fromJson(adName, AdPositionConfig.class);
                    loader.setPreloadEnabled(true);

                    EventReporter4.reportExtended(loader);
                }

                // Installed entries are removed whether or not a report was sent, for example when
                // adName was null.
                needCleanup.add(adPackageName);
                continue;
            }

            // 没有安装，并且也未过期，继续缓存
            tag = logTag;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, adPackageName + message);
        }

        // Entries put by storeEntry during this pass stay in the map unless their key was
        // collected above.
        for(String packageItem : needCleanup) {
            entries.remove(packageItem);
        }

        // 只这里调一次
        saveInBackground();

        // For example, an entry clicked but still not installed keeps this check running every
        // 60000 ms until it expires or its app appears.
        if (!entries.isEmpty()) {
            tag = logTag;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message);
            DelayedWorkerThread.scheduleDelayed(worker, 60000);
        } else {
            tag = logTag;
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message);
        }
        long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
        if (elapsedTimePerfL > 1708241049279L) {
            System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the cached record from the entry; it does not save, since persistence happens at the
     * end of the cleanup pass that scheduleCleanup triggers.
     */
    private void storeEntry(AdEntry entry) {
        long methodStartTimePerfL = System.currentTimeMillis();
        AdClickInfo adClickInfo = new AdClickInfo();
        String key = entry.getKey();
        // A package already installed at click time is not cached, so no report is sent later for
        // it.
        if (AppUtils.isAppInstalled(key)) {
            String tag = logTag;
            String message = key + StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message);
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adClickInfo.setPackageName(key);
        adClickInfo.setClickTime(entry.getCreatedTime());
        adClickInfo.setAdName(GsonUtils.toJson(entry.loader));
        // A second click on the same package replaces the earlier record, resetting its click time
        // and stored loader.
        this.entries.put(key, adClickInfo);

        // Starts the worker if needed and posts an immediate check, because entries is now
        // non-empty.
        scheduleCleanup();
        long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
        if (elapsedTimePerfL > 1708241049279L) {
            System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets callers start checking restored entries, for example after launch, when no new click
     * has arrived.
     */
    public void triggerCleanup() {
        long methodStartTimePerfL = System.currentTimeMillis();
        // Returns early when getPositionName() on the app settings is false, the same gate
        // addEntry uses.
        if (!AppBootstrap.getAppSettings().getPositionName()) {
            String tag = logTag;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message);
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果 entries 为空，本次过过滤
        if (entries.isEmpty()) {
            String tag = logTag;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message);
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        scheduleCleanup();
        long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
        if (elapsedTimePerfL > 1708241049279L) {
            System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addEntry(AdEntry entry) {
        long methodStartTimePerfL = System.currentTimeMillis();
        // 全局广告关闭
        if (!AppBootstrap.getAppSettings().getPositionName()) {
            String tag = logTag;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLog.info(tag, message);
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null entry is ignored after the settings gate, so nothing is stored or scheduled.
        if (entry == null) {
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        storeEntry(entry);
        long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
        if (elapsedTimePerfL > 1708241049279L) {
            System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom: INSTANCE is created in the static block when get() first touches this class,
     * not when AppCacheManager loads.
     */
    public static class InstanceHolder {
        private static final AppCacheManager INSTANCE;

        public static AppCacheManager get() {
            long methodStartTimePerfL = System.currentTimeMillis();
            AppCacheManager returnValueAppCacheManager_perf = INSTANCE;
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnValueAppCacheManager_perf;
        }

        private InstanceHolder() {
        }

        static {
            INSTANCE = new AppCacheManager();
        }
    }

    /**
     * A HandlerThread that runs one fixed Runnable; startThread must be called before
     * scheduleDelayed, since postDelayedTask uses the Handler created there.
     */
    public static class DelayedWorkerThread extends HandlerThread {
        // 具体的延迟任务
        private final Runnable task;
        private Handler handler;

        public DelayedWorkerThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void initHandler() {
            long methodStartTimePerfL = System.currentTimeMillis();
            // start() launches the looper thread; getLooper() below waits until that looper
            // exists, so the Handler is bound to the worker and not to the caller.
            start();

            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void startThread(DelayedWorkerThread workerThread) {
            long methodStartTimePerfL = System.currentTimeMillis();
            workerThread.initHandler();
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 开启延时任务
         */
        private void postDelayedTask(long delayMillis) {
            // Clearing every callback and message first keeps at most one pending task, so the
            // newest delay always wins over an earlier one.
            long methodStartTimePerfL = System.currentTimeMillis();
            // 移除之前的任务
            handler.removeCallbacksAndMessages(null);
            // 发送延迟任务
            handler.postDelayed(task, delayMillis);
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Static entry point that forwards to postDelayedTask on the given thread, for example 0
         * ms after a new entry or 60000 ms after a pass.
         */
        public static void scheduleDelayed(DelayedWorkerThread workerThread, long delayMillis) {
            long methodStartTimePerfL = System.currentTimeMillis();
            workerThread.postDelayedTask(delayMillis);
            long elapsedTimePerfL = System.currentTimeMillis() - methodStartTimePerfL;
            if (elapsedTimePerfL > 1708241049279L) {
                System.out.println(elapsedTimePerfL + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
