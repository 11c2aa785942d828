/*
 * Wraps the TDRisk SDK so callers can get a device black-box token once. `init` starts the SDK
 * through TaskRunner2 and asks for the token twice: once through an asynchronous callback (stored
 * in `tongdunResult`) and once synchronously (stored in `blackBoxResult`). Both paths feed
 * `setResult`, which hands a non-empty token to any queued callbacks. `requestBlackBox` answers at
 * once from memory or from a persisted copy up to seven days old. Otherwise it queues the callback
 * and posts a fallback task with the value read from `BlackBoxCache.getLongValue`. The shared
 * `resultReady` flag makes only the first of these paths deliver for each request.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    //风控库状态
    public static final int STATUS_NONE = 0;
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_SUCCESS = 1;
    /**
     * Callbacks waiting for a token; the copy-on-write list lets the delivery loops iterate while
     * `requestBlackBox` adds from another caller.
     */
    private static final List<BlackBoxCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Reset to false at the start of each `requestBlackBox` and set true by whichever path
     * delivers first; `setResult` and the fallback task both check it, so waiters are called once
     * per cycle.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Once set, never cleared, so `StatsReporter.reportStatus` runs for the first `setResult` only
     * in the life of the process.
     */
    private static final AtomicBoolean reportDone = new AtomicBoolean(false);
    /**
     * Base for every elapsed-time figure sent to `StatsReporter`; `init` resets it.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    private static String cachedResult;
    /**
     * Token from the asynchronous callback, always tagged `STATUS_NONE`; `readCachedResult`
     * prefers it over `blackBoxResult`.
     */
    public static Pair<String, Integer> tongdunResult;
    /**
     * Token from the synchronous `TDRisk.getBlackBox()` call, tagged `STATUS_SUCCESS`; it stays
     * null if that call throws.
     */
    public static Pair<String, Integer> blackBoxResult;


    public static void init(Context context) {
        long startMillis = System.currentTimeMillis();
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restarts the clock so all later elapsed times count from this `init` call rather than
        // from class loading.
        startTime = SystemClock.elapsedRealtime();


        // The options limit collection: the installed package list and sensors are disabled, and
        // the CN cluster is chosen.
        TDRisk.Builder builder = new TDRisk.Builder()
                // 设置合作伙伴名称
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                // 设置 appKey
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                // 部署集群选择
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                        .disableSensor();


        // All SDK calls run inside the TaskRunner2 task, so `init` returns as soon as the work is
        // scheduled.
        TaskRunner2.runNow(() -> {
            long startMillis1 = System.currentTimeMillis();
            try {
                // 初始化请求
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // A toast is shown only when `ConfigManager2.isAgreed()` is true. The failure is
                // not rethrown, and the token requests below still run.
                if (ConfigManager2.isAgreed()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
                /*
                 * 获取客户端校验信息
                 */
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String status) {
                    long startMillis2 = System.currentTimeMillis();

                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);

                    // The asynchronous token is stored before `saveResult`, so a fallback that
                    // reads `readCachedResult` afterwards already sees it.
                    tongdunResult = new Pair<>(status, STATUS_NONE);
                    saveResult(status, STATUS_NONE, startTime);

                    // Only a non-empty token is persisted with its timestamp, so an empty answer
                    // never replaces the copy that `requestBlackBox` may reuse for seven days.
                    if (!TextUtils.isEmpty(status)) {
                        BlackBoxCache.saveWithTimestamp(status);
                    }
                    // The token goes to `RequestClient.requestWithKey` even when it is empty.
                    new RequestClient(context).requestWithKey(status, null, null);
                    long elapsed2 = System.currentTimeMillis() - startMillis2;
                    if (elapsed2 > 1708241049462L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            try {

                // If this throws, the exception is only printed, and delivery waits for the
                // asynchronous callback or the fallback task.
                String blackBox = TDRisk.getBlackBox();
                Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                blackBoxResult = new Pair<>(blackBox, STATUS_SUCCESS);
                setResult(blackBox, STATUS_SUCCESS, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsed1 = System.currentTimeMillis() - startMillis1;
            if (elapsed1 > 1708241049462L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Holds the last token handed to callbacks; it is null until some delivery path has run.
     */
    public static String getCachedResult() {
        long startMillis = System.currentTimeMillis();
        String result = cachedResult;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True once the current request cycle has delivered, or after a null callback was passed to
     * `requestBlackBox`.
     */
    public static boolean isResultReady() {
        long startMillis = System.currentTimeMillis();
        boolean ready = resultReady.get();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 获取上次的同盾结果
     */
    public static void requestBlackBox(BlackBoxCallback callback) {
        long startMillis = System.currentTimeMillis();
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Opens a new cycle, so results that arrive later may deliver to callbacks queued from now
        // on.
        resultReady.set(false);
        // A null callback marks the cycle done without answering anyone. Pending `setResult` and
        // fallback tasks then skip any callbacks already queued.
        if (callback == null) {
            resultReady.set(true);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Gives the asynchronous token first, then the synchronous one, and "" when neither has
        // arrived.
        String cachedResult = readCachedResult();

        // Falls back to the persisted token only when nothing is in memory.
        if (TextUtils.isEmpty(cachedResult)) {
            long cacheTime = BlackBoxCache.getLongValueAlt();
            // 缓存结果七天内有效
            if (System.currentTimeMillis() - cacheTime < 60 * 60 * 24 * 7 * 1000L) {
                cachedResult = BlackBoxCache.getStringValue();
                Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedResult);
            } else {
                Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // This long decides whether to wait: zero answers at once, and any other value queues the
        // callback and is handed to `postOnBackground`.
        long sequenceId = BlackBoxCache.getLongValue();
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sequenceId);

        // When the value read is zero and no token is found, the callback still runs immediately
        // with an empty value.
        if (!TextUtils.isEmpty(cachedResult) || sequenceId == 0) {
            resultReady.set(true);
            BlackBoxManager.cachedResult = cachedResult;
            callback.onResult(cachedResult);
            StatsReporter.logState(!TextUtils.isEmpty(cachedResult), -1, SystemClock.elapsedRealtime() - startTime);
            Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedResult);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callback is queued before the fallback is posted, so a `setResult` that runs in
        // between can already deliver to it.
        callbacks.add(callback);
        TaskRunner2.postOnBackground(() -> {
            long startMillis1 = System.currentTimeMillis();
            // The fallback acts only if no path has delivered in the meantime. It re-reads memory
            // on the main-thread task, so waiters may get "" if no token ever arrived.
            if (!resultReady.get() && callbacks.size() >= 1) {
                TaskRunner2.runOnMain(() -> {
                    long startMillis2 = System.currentTimeMillis();
                    resultReady.set(true);
                    final String cachedResult1 = readCachedResult();
                    BlackBoxManager.cachedResult = cachedResult1;
                    for (BlackBoxCallback callback1 : callbacks) {
                        callback1.onResult(cachedResult1);
                    }

                    Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedResult1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbacks.size());
                    // Clearing after the loop keeps delivered callbacks from being called again by
                    // a later cycle.
                    callbacks.clear();
                    StatsReporter.logState(!TextUtils.isEmpty(cachedResult1), -1, SystemClock.elapsedRealtime() - startTime);
                    long elapsed2 = System.currentTimeMillis() - startMillis2;
                    if (elapsed2 > 1708241049462L) {
                        System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            long elapsed1 = System.currentTimeMillis() - startMillis1;
            if (elapsed1 > 1708241049462L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, sequenceId);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置下次获取同盾结果的过期时间
     */
    public static void setCacheTime(long seconds) {
        long startMillis = System.currentTimeMillis();
        Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds);
        // The seconds value is only stored through `BlackBoxCache.putLongValue`; nothing is
        // scheduled here.
        BlackBoxCache.putLongValue(seconds);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static void setResult(String result, int status, long startTime) {
        long startMillis = System.currentTimeMillis();
        // Both delivery and reporting happen inside the `runOnMain` task. Because of that, the
        // check-then-set on `reportDone` and `resultReady` does not race with the fallback or with
        // another `setResult` posted there.
        TaskRunner2.runOnMain(() -> {
            long startMillis1 = System.currentTimeMillis();
            // An empty token never releases waiters; they stay queued for a later result or the
            // fallback. With no waiters, the token is not copied to `cachedResult` here.
            if (!TextUtils.isEmpty(result) && callbacks.size() > 0 && !resultReady.get()) {
                resultReady.set(true);
                BlackBoxManager.cachedResult = result;
                for (BlackBoxCallback callback2 : callbacks) {
                    callback2.onResult(result);
                }
                callbacks.clear();
                StatsReporter.logState(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - startTime);
                Logger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            }
            // 状态只上报一次
            if (!reportDone.get()) {
                // The reported status is `STATUS_NONE` or `STATUS_SUCCESS`, depending on which
                // token reaches this task first.
                reportDone.set(true);
                StatsReporter.reportStatus(false, SystemClock.elapsedRealtime() - startTime, status);
            }
            long elapsed1 = System.currentTimeMillis() - startMillis1;
            if (elapsed1 > 1708241049462L) {
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取同盾访问结果
     */
    private static String readCachedResult() {
        long startMillis = System.currentTimeMillis();
        // Logs the hit with the stored status before returning the token, so every read from
        // memory is counted.
        if (tongdunResult != null) {
            StatsReporter.logState(true, tongdunResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = tongdunResult.first;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (blackBoxResult != null) {
            StatsReporter.logState(true, blackBoxResult.second, SystemClock.elapsedRealtime() - startTime);
            String first = blackBoxResult.first;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049462L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Public entry to `setResult`; the SDK callback in `init` uses it for the asynchronous token.
     */
    public static void saveResult(String result, int status, long startTime) {
        long startMillis = System.currentTimeMillis();
        setResult(result, status, startTime);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049462L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * `onResult` may receive an empty string, and the value from `BlackBoxCache.getStringValue` is
     * passed on as is.
     */
    public interface BlackBoxCallback {
        void onResult(String blackBox);
    }
}
