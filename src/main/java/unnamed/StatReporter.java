/*
 * Turns a batch of Stat records into a JSON payload via StatHelper and hands it to an
 * AdRequestable for sending, together with the boot-relative time captured at construction. Null,
 * empty or unbuildable batches are dropped without calling the uploader.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 统计数据上报类
 *
 */
public final class StatReporter {

    private final AdRequestable uploader;

    /** 从开机到现在的毫秒数 */
    private final long startTime;

    public StatReporter(AdRequestable uploader) {
        this.uploader = uploader;
        // Captured once, so every payload from this instance carries the same start time;
        // elapsedRealtime is unaffected by wall-clock changes.
        startTime = SystemClock.elapsedRealtime();
    }

    public void reportStats(List<Stat> stats) {
        long i = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            long j = System.currentTimeMillis() - i;
            if (j > 1708241049155L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null payload means nothing can be sent, so the uploader is skipped.
        JSONObject payload = StatHelper.buildUploadPayload(stats, startTime);
        if (payload == null) {
            long j = System.currentTimeMillis() - i;
            if (j > 1708241049155L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        uploader.requestAd(payload);
        long j = System.currentTimeMillis() - i;
        if (j > 1708241049155L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
