/*
 * Resolves ad strategy records against the cached ad config and loads missing strategies from
 * local protobuf files. Each record's title is looked up first in the config's primary records,
 * then in its backup records, and a match copies that entry's batches onto the record. The
 * caller's callback gets the whole list right away. Records left without batches are then fetched
 * through the AdStrategyManager held in the callback field. Each finished fetch reads a protobuf
 * file under the app's external files directory and saves the mapped record to AdConfigCache, or
 * hands the code and name back to the manager's storeValue. setCallback must run before any of
 * this, and every method times itself the same way.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyCache {

    /**
     * Application context from AppBootstrap; it is used only to resolve the external files
     * directory in getStrategyFile.
     */
    private final Context context;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static StrategyCache instance;
    /**
     * Name of the subdirectory, under the external files directory, that holds one protobuf file
     * per strategy.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed to getExternalFilesDir; with null, Android returns the root of the app's external
     * files directory rather than a typed subfolder.
     */
    private static final String dirType = null;
    /**
     * Manager that dispatchLoads uses to fetch strategies (fetchValue) and that cacheStrategy uses
     * as a fallback (storeValue); both dereference it, so setCallback must have been called first.
     */
    private AdStrategyManager callback;

    private StrategyCache(Context context) {
        this.context = context;
    }

    public static StrategyCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyCache(AppBootstrap.getApplication());
        }
        StrategyCache result = instance;
        long cost = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it exceeds this constant. The same check closes
        // every method below, and it only prints: it never changes a return value or the control
        // flow.
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns a JSON array into Catalog.Record objects with fastjson, then resolves them as
     * processStrategyList does; a null or empty array gives the callback null, not an empty list.
     */
    @WorkerThread
    public void parseJsonArray(JSONArray jsonArray, AdLoadCallback<List<Catalog.Record>> callback) {
        long start = System.currentTimeMillis();
        List<Catalog.Record> result;
        if (jsonArray == null || jsonArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        List<Catalog.Record> list = new ArrayList<>();
        result = new ArrayList<>();
        // The config is read once, so every title in the array is matched against the same
        // snapshot.
        Catalog adConfig = AdConfigCache.getAdConfig();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.optJSONObject(i);
            // Each element must be a JSON object, because its toString output is what fastjson
            // parses.
            Catalog.Record record = JSON.parseObject(json.toString(),
                    Catalog.Record.class);
            ArrayList<Catalog.Batch> records = findStrategyItems(adConfig,
                    record.getTitle());
            // Found with at least one batch: the config's batches replace the record's items, and
            // the record needs no fetch.
            if (records != null && records.size() > 0) {
                record.setItems(records);
                result.add(record);
            } else {
                // Null means there is no config or the title is absent; an empty list means the
                // title exists but has no batches. Each case gets its own log line, and both keep
                // the record in the result and queue it for fetching.
                if (records == null) {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                list.add(record);
                result.add(record);
            }
        }
        // The callback receives the list before any fetch starts. For titles A, B and C where only
        // A has batches in the config, it gets [A, B, C] and [B, C] goes to dispatchLoads.
        callback.onResult(result);
        if (list.size() > 0) {
            dispatchLoads(result, list);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same resolution as parseJsonArray, but for already-built records, which are changed in place
     * through setItems; null or empty input yields an empty list, not null.
     */
    @WorkerThread
    public void processStrategyList(ArrayList<Catalog.Record> records,
                                    AdLoadCallback<List<Catalog.Record>> callback) {
        long start = System.currentTimeMillis();
        List<Catalog.Record> resultList;
        if (records == null || records.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        List<Catalog.Record> list = new ArrayList<>();
        resultList = new ArrayList<>();
        Catalog adConfig = AdConfigCache.getAdConfig();
        for (int i = 0; i < records.size(); i++) {
            Catalog.Record record = records.get(i);
            ArrayList<Catalog.Batch> batches = findStrategyItems(adConfig,
                    record.getTitle());
            if (batches != null && batches.size() > 0) {
                record.setItems(batches);
                resultList.add(record);
            } else {
                if (batches == null) {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                list.add(record);
                resultList.add(record);
            }
        }
        callback.onResult(resultList);
        if (list.size() > 0) {
            dispatchLoads(resultList, list);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Looks the title up in the primary records first, then in the backup records.
    private ArrayList<Catalog.Batch> findStrategyItems(Catalog adConfig,
                                                       String title) {
        // The first record whose title equals the given one wins, so a primary entry hides a
        // backup entry with the same title. title must be non-null because equals is called on it.
        // If both lists hold "X", the primary entry's items are returned.
        long start = System.currentTimeMillis();
        Catalog.Record matchedRecord;
        // With no config there is nothing to match, and callers handle null as "not found".
        if (adConfig == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList<Catalog.Record> records = adConfig.getPrimaryRecords();
        if (records != null && records.size() > 0) {
            for (Catalog.Record item : records) {
                if (title.equals(item.getTitle())) {
                    matchedRecord = item;
                    ArrayList<Catalog.Batch> result = matchedRecord.getItems();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1708241049182L) {
                        System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        // Reached only when no primary record matched, including when the primary list is null or
        // empty.
        ArrayList<Catalog.Record> backupRecords = adConfig.getBackupRecords();
        if (backupRecords != null && backupRecords.size() > 0) {
            for (Catalog.Record item : backupRecords) {
                if (title.equals(item.getTitle())) {
                    matchedRecord = item;
                    ArrayList<Catalog.Batch> result = matchedRecord.getItems();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1708241049182L) {
                        System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null here, like the null-config case, leads callers to log the title and queue the
        // record.
        return null;
    }

    // Fetches the records without items and logs once all fetches end or 30 seconds pass.
    private void dispatchLoads(List<Catalog.Record> result,
                               List<Catalog.Record> list) {
        long start = System.currentTimeMillis();
        if (list.size() == 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One count per queued record. Each record brings it down exactly once, either at once
        // when it already has items or from one of the fetch callbacks. Two records without items
        // start the latch at 2.
        CountDownLatch countDownLatch = new CountDownLatch(list.size());
        long begin = System.currentTimeMillis();
        for (Catalog.Record value : list) {
            String label = value.getLabel();
            String title = value.getTitle();
            result.add(value);
            // Records queued by the callers never got items from the config, but a record parsed
            // from JSON may still carry its own; those count down at once and are not fetched.
            if (value.getItems() != null && value.getItems().size() > 0) {
                countDownLatch.countDown();
            } else {
                // The manager decides when onSuccess or onFailed runs. The title and label are
                // captured from this iteration, not taken from the callback's argument.
                callback.fetchValue(title, label, new BidCallback() {
                    @Override
                    public void onSuccess(Object adLabel) {
                        long start = System.currentTimeMillis();
                        // The result is cast to String before it is passed on; onFinished ignores
                        // it and caches by the captured title and label.
                        onFinished((String) adLabel);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049181L) {
                            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onFinished(String adLabel) {
                        long start = System.currentTimeMillis();
                        // The count drops before cacheStrategy runs, so the waiting task can see
                        // zero while the last strategy is still being written to the config.
                        countDownLatch.countDown();
                        cacheStrategy(title, label);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049181L) {
                            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFailed(String reason) {
                        long start = System.currentTimeMillis();
                        // A failed fetch still counts down, so the waiter is not held for the full
                        // 30 seconds, but nothing is cached for that title.
                        countDownLatch.countDown();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1708241049181L) {
                            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        // The 30-second wait happens inside the task given to ThreadUtils2.runNow, not in
        // dispatchLoads itself, which goes on to its own timing check.
        ThreadUtils2.runNow(() -> {
            long start2 = System.currentTimeMillis();
            try {
                // await returns true once every record has counted down, and false after 30
                // seconds. The log line reports that status, the count still outstanding and the
                // milliseconds since begin.
                boolean await = countDownLatch.await(30, TimeUnit.SECONDS);
                String currentStatus;
                if (await) {
                    currentStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    currentStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                long timeCost = System.currentTimeMillis() - begin;
                AppLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + countDownLatch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
            }
            long cost2 = System.currentTimeMillis() - start2;
            if (cost2 > 1708241049182L) {
                System.out.println(String.valueOf(cost2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the protobuf saved under strategyCode and stores it in AdConfigCache labelled
     * strategyName. Any read or parse exception is printed and handled as a missing file.
     */
    public void cacheStrategy(String strategyCode, String strategyName) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy autoStrategy = null;
        try {
            autoStrategy = loadStrategy(strategyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a strategy with at least one table is mapped. A missing file, a failed parse or an
        // empty table list sends the code and name to the manager's storeValue after a warning.
        if (autoStrategy != null && autoStrategy.getAdAutoStrategyTablesList() != null && autoStrategy.getAdAutoStrategyTablesList().size() > 0) {
            Catalog.Record record = AdAutoStrategyMapper.toAutoV2Strategy(autoStrategy);
            record.setLabel(strategyName);
            AdConfigCache.saveStrategyRecord(record);
        } else {
            AppLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyCode);
            callback.storeValue(strategyCode, strategyName);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the file is missing or unreadable; parse and I/O exceptions from
     * readStrategyFile reach the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String strategyName) throws Exception {
        long start = System.currentTimeMillis();
        File file = getStrategyFile(strategyName);
        if (!file.exists() || !file.canRead()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy result = readStrategyFile(file);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * parseFrom reads the whole stream as one AdAutoStrategy message, and try-with-resources
     * closes the stream even when parsing throws.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        try (FileInputStream input = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same existence and readability test as loadStrategy, but returns the File itself,
     * or null.
     */
    public File getReadableFile(String strategyName) {
        long start = System.currentTimeMillis();
        File file = getStrategyFile(strategyName);
        if (!file.exists() || !file.canRead()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Builds the path external-files-dir/cacheDirName/strategyName. As a side effect it creates
     * the subdirectory, so even a lookup for a missing strategy leaves the folder behind.
     */
    public File getStrategyFile(String strategyName) {
        long start = System.currentTimeMillis();
        File baseDir = context.getExternalFilesDir(dirType);
        File strategyDir = new File(baseDir, cacheDirName);
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }
        File result = new File(strategyDir, strategyName);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Hands the record to AdConfigCache.updateAdRequestConfig and does nothing else.
     */
    public void saveStrategy(Catalog.Record record) {
        long start = System.currentTimeMillis();
        AdConfigCache.updateAdRequestConfig(record);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for null or a missing file. Otherwise it returns File.delete's own result, and
     * any exception is logged with the absolute path and reported as false.
     */
    public boolean deleteFile(File file) {
        long start = System.currentTimeMillis();
        if (file == null || !file.exists()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            boolean result = file.delete();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            AppLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            long cost = System.currentTimeMillis() - start;
            if (cost > 1708241049182L) {
                System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Must be called before records are dispatched or cacheStrategy falls back, since both use
     * this field without a null check.
     */
    public void setCallback(AdStrategyManager adStrategyManager) {
        long start = System.currentTimeMillis();
        this.callback = adStrategyManager;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1708241049182L) {
            System.out.println(String.valueOf(cost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
