/*
 * Counts shows of ads whose loader reports type 6 or 4 and keeps the count in an MMKV store, so it
 * survives restarts. The constructor restores the stored count. recordShow increments it under a
 * write lock, logs, passes the new value to the callback as a string, and writes it back. getLimit
 * returns a fixed 5, and prepare does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告展示统计器
 * 用于记录和统计特定类型广告的展示次数
 */
public class ShowCountRecorder implements AdStatsSource {

    // 日志标签
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String configKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 计数器存储的键名
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 读写锁，用于线程安全
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    // 展示次数计数器
    private int showCount;

    // 存储实例
    private final MMKV storage;

    /**
     * 构造函数
     * 初始化存储并恢复之前的展示次数记录
     */
    public ShowCountRecorder() {
        // The count is read once here and afterwards lives in memory, with each change written
        // back in recordShow.
        this.storage = MmkvStore2.openStore(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.showCount = this.storage.getInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
    }

    /**
     * No preparation is needed before recording.
     */
    @Override
    public void prepare(AdStatsSource.AdTaskCallback callback) {
    }

    /**
     * 记录广告展示
     * @param loader 广告加载器
     * @param callback 任务回调
     */
    @Override
    public void recordShow(AdLoader loader, AdStatsSource.AdTaskCallback callback) {
        // A null loader is ignored and the callback is not invoked; other ad types also return
        // without calling it.
        if (loader == null) {
            return;
        }

        // 获取广告类型
        int adType = loader.getAdType();
        // 只记录类型为6或4的广告
        if (adType == 6 || adType == 4) {
            // 获取写锁以保证线程安全
            this.lock.writeLock().lock();

            // The callback runs while the write lock is held, and storage is written only after it
            // returns. Example: a stored count of 2 and a type 4 show give 3, the callback
            // receives "3", and 3 is saved. If the callback throws, the in-memory count is already
            // 3 but not saved, and finally still releases the lock.
            try {
                // 增加展示计数
                ++this.showCount;
                // 获取广告位名称
                String placementName = loader.getPlacementName();

                // 输出调试日志
                AppLog.debugChunked(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + placementName);
                AppLog.debugChunked(this.logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showCount);

                // 通过回调报告当前计数
                callback.onResult(String.valueOf(this.showCount));
                // 持久化计数值
                this.storage.encode(this.countKey, this.showCount);
            } finally {
                // 确保释放锁
                this.lock.writeLock().unlock();
            }
        }
    }

    /**
     * 获取展示限制次数
     * @return 限制次数（固定为5）
     */
    @Override
    public int getLimit() {
        // The limit does not depend on the recorded count.
        return 5;
    }
}
