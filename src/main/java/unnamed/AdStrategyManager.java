/*
 * Coordinates loading of ad auto-strategy data. Three request paths on AutoStrategyApi fetch a
 * JSON catalog, a protobuf strategy file or a protobuf strategy response, and the parsed records
 * pass through the shared StrategyCache before reaching the caller. Only the protobuf response
 * path (fetchStrategyWithCallback) moves the state field off 0: to 1 on success, or to 2 on a
 * first failure. That path then flushes the ready listeners. Listeners registered while state is 0
 * wait in a locked list, and later registrations are answered at once. Key/value file work goes to
 * a FileCacheLoader built over the same StrategyCache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告策略管理器
 * <p>
 * 负责广告策略的获取、缓存和管理
 */
public class AdStrategyManager {

    /**
     * 空状态常量
     */
    public static final int STATE_EMPTY = 0;
    
    /**
     * 成功状态常量
     */
    public static final int STATE_SUCCESS = 1;
    
    /**
     * 错误状态常量
     */
    public static final int STATE_ERROR = 2;

    /**
     * 是否启用调试模式
     */
    public static final boolean DEBUG_ENABLED = false;

    private static final String emptyKey = StringCipher.decode(new byte[0], new byte[0]);

    /**
     * 策略客户端
     */
    private final AutoStrategyApi client;
    
    /**
     * 监听器列表
     */
    private final List<ResultCallback2<Boolean>> listeners;
    
    /**
     * 策略管理器
     */
    private final StrategyCache dispatcher;
    
    /**
     * 文件存储
     */
    private final FileCacheLoader repository;
    
    /**
     * 当前状态
     */
    private int state;

    /**
     * 单例持有者
     */
    public static final class InstanceHolder {
        /**
         * 单例实例
         */
        private static final AdStrategyManager instance = new AdStrategyManager();

        /**
         * 私有构造函数防止实例化
         */
        private InstanceHolder() {
        }

        /**
         * 获取单例实例
         * @return 广告策略管理器单例
         */
        public static AdStrategyManager getInstance() {
            // The JVM initialises the holder class on first access, so instance is created once,
            // lazily, the first time either getInstance method runs.
            long currentTimeMillis = System.currentTimeMillis();
            AdStrategyManager result = instance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708241049184L) {
                System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
            }
            return result;
        }
    }

    /**
     * 构造函数，初始化必要组件
     */
    public AdStrategyManager() {
        this.listeners = new ArrayList<>();
        this.client = new AutoStrategyApi(AppBootstrap.getApplication());
        // A state of 0 means nothing has settled yet: addReadyListener queues listeners and
        // isLoaded returns false until a strategy response or error arrives.
        this.state = 0;
        // The StrategyCache singleton is shared, and setCallback registers this manager with it.
        // The FileCacheLoader below is built over the same instance, so the dispatcher must be
        // assigned before the repository is created.
        this.dispatcher = StrategyCache.getInstance();
        dispatcher.setCallback(this);
        this.repository = new FileCacheLoader(dispatcher);
    }

    /**
     * 获取单例实例
     * @return 广告策略管理器单例
     */
    public static AdStrategyManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to the holder so both entry points return the same instance.
        AdStrategyManager result = InstanceHolder.getInstance();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * 获取策略管理器实例
     * @param manager 广告策略管理器实例
     * @return 策略管理器实例
     */
    public static StrategyCache getManager(AdStrategyManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        // Static accessor for the private dispatcher. The anonymous callback in fetchValueAndStore
        // reaches the cache through it.
        StrategyCache result = manager.dispatcher;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * 获取策略文件内容
     * @param callback 获取成功回调，返回策略目录
     * @param onFailure 获取失败回调
     */
    public void fetchStrategy(final ResponseCallbacks.SuccessCallback<Catalog> callback, final ResponseCallbacks.ErrorListener onFailure) {
        long currentTimeMillis = System.currentTimeMillis();
        // The request completes asynchronously. On success the JSON body goes to
        // parseStrategyJson, which invokes the callback. Request errors go straight to onFailure
        // without touching state or listeners.
        client.requestStrategyJson(json -> parseStrategyJson(callback, json), onFailure);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 移除策略监听器
     * @param listener 要移除的监听器
     */
    public void removeListener(ResultCallback2<Boolean> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        List<ResultCallback2<Boolean>> list = this.listeners;
        synchronized (list) {
            try {
                // ArrayList.remove drops only the first matching entry, so a listener added twice
                // keeps one pending notification. Removing a listener that already fired or was
                // never added does nothing.
                this.listeners.remove(listener);
            } finally {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241049184L) {
                    System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
                }
            }
        }
    }

    /**
     * 添加策略就绪监听器
     * @param listener 就绪时的回调，参数表示是否成功
     */
    public void addReadyListener(ResultCallback2<Boolean> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        int i;
        List<ResultCallback2<Boolean>> list = this.listeners;
        synchronized (list) {
            // the state is read under the lock notifyListeners takes, so a listener is never added after the list was notified
            i = this.state;
            // State 0 means no strategy response or error yet, so the listener is queued for
            // notifyListeners.
            if (i == 0) {
                try {
                    AppLog.warn(null, StringCipher.decode(new byte[0], new byte[0]));
                    this.listeners.add(listener);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1708241049184L) {
                        System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
                    }
                } catch (Throwable th2) {
                    long l2 = System.currentTimeMillis() - currentTimeMillis;
                    if (l2 > 1708241049184L) {
                        System.out.println(l2 + StringCipher.decode(new byte[0], new byte[0]));
                    }
                    throw th2;
                }
                return;
            }
        }
        // For a settled state the listener runs immediately on the calling thread, outside the
        // lock, and receives true only for state 1. For example, after a failed first request
        // (state 2) it receives false.
        listener.onResult(i == 1);
        long l3 = System.currentTimeMillis() - currentTimeMillis;
        if (l3 > 1708241049184L) {
            System.out.println(l3 + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 加载策略文件
     * @param callback 加载成功回调，返回策略目录
     * @param onFailure 加载失败回调
     */
    public void loadStrategy(final ResponseCallbacks.SuccessCallback<Catalog> callback, final ResponseCallbacks.ErrorListener onFailure) {
        long currentTimeMillis = System.currentTimeMillis();
        // The protobuf file response goes to handleStrategyFileResponse, which stores backup
        // records in the cache and merges processed primary records before calling back. Like
        // fetchStrategy, this path never changes state.
        client.requestStrategyFile(response -> handleStrategyFileResponse(callback, response), onFailure);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 获取文件内容
     * @param key 键名
     * @param value 值
     * @param callback 获取结果回调
     */
    public void fetchValue(String key, String value, BidCallback<String> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes straight through to the FileCacheLoader. The result, success or failure, arrives
        // only through callback.
        repository.fetchFile(key, value, callback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 加载文件内容
     * @param key 键名
     * @param value 值
     */
    public void storeValue(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to FileCacheLoader.loadFile with no callback, so the caller gets no result or
        // error from here.
        repository.loadFile(key, value);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 获取文件内容并缓存
     * @param key 键名
     * @param value 值
     */
    public void fetchValueAndStore(final String key, final String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // This raw BidCallback uses the file result only as a trigger; the response text itself is
        // ignored.
        repository.fetchFile(key, value, new BidCallback() {
            public void onValueSuccess(String response) {
                long currentTimeMillis = System.currentTimeMillis();
                // After a successful fetch the key and value are recorded in the shared
                // StrategyCache, so a pair is cached only once its file fetch succeeds.
                AdStrategyManager.getManager(AdStrategyManager.this).cacheStrategy(key, value);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241049184L) {
                    System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFailure(String error) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241049184L) {
                    System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long currentTimeMillis = System.currentTimeMillis();
                // The raw interface hands over an Object. The cast assumes the loader delivers a
                // String and throws ClassCastException otherwise.
                onValueSuccess((String) obj);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1708241049184L) {
                    System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 检查策略是否已加载
     * @return true表示已加载，false表示未加载
     */
    public boolean isLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        // True for both 1 and 2, so a failed load also counts as loaded; it does not mean a
        // strategy is available.
        boolean z = this.state != 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * 获取策略回调版本
     * @param callback 获取结果回调
     */
    public void fetchStrategyWithCallback(final BidCallback<Catalog> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the only request path whose handlers change state and release the waiting ready
        // listeners.
        client.requestStrategy(response -> handleStrategySuccess(callback, response),
                error -> handleStrategyError(callback, error));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 处理策略获取成功
     * @param callback 获取结果回调
     * @param response 策略响应
     */
    private void handleStrategySuccess(final BidCallback callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        // State is set before the callback and the listener notification, so a listener added from
        // inside callback.onSuccess is answered immediately with true rather than queued. A
        // success after an earlier error moves state from 2 to 1.
        this.state = 1;
        callback.onSuccess(AdAutoStrategyMapper.fromResponse(response));
        notifyListeners(true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 处理策略获取错误
     * @param callback 获取结果回调
     * @param error 错误信息
     */
    private void handleStrategyError(BidCallback callback, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // The failure message goes to the caller before state changes.
        callback.onFailure(error.getMessage());
        // Only a first outcome sets 2. An error after a success leaves state at 1. By then the
        // list is empty, because listeners are only queued while state is 0, so the
        // notifyListeners(false) call below reaches no one.
        if (this.state == 0) {
            this.state = 2;
        }
        notifyListeners(false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 通知策略监听器
     * @param ready 是否就绪（成功/失败）
     */
    private void notifyListeners(boolean ready) {
        long currentTimeMillis = System.currentTimeMillis();
        List<ResultCallback2<Boolean>> list = this.listeners;
        synchronized (list) {
            try {
                // The log entry is written only when listeners are actually waiting.
                if (this.listeners.size() > 0) {
                    AppLog.warn(null, StringCipher.decode(new byte[0], new byte[0]));
                }
                for (final ResultCallback2<Boolean> listener : this.listeners) {
                    // Each listener is posted to the main thread instead of being run under the
                    // lock, so listener code never executes while the list is held and may run
                    // after this method returns.
                    ThreadUtils2.runOnMain(() -> {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        listener.onResult(ready);
                        long l1 = System.currentTimeMillis() - currentTimeMillis1;
                        if (l1 > 1708241049184L) {
                            System.out.println(l1 + StringCipher.decode(new byte[0], new byte[0]));
                        }
                    });
                }
                // Clearing the list makes each registration fire at most once. Since state is
                // already non-zero, later addReadyListener calls answer directly instead of
                // queuing.
                this.listeners.clear();
            } finally {
                long l2 = System.currentTimeMillis() - currentTimeMillis;
                if (l2 > 1708241049184L) {
                    System.out.println(l2 + StringCipher.decode(new byte[0], new byte[0]));
                }
            }
        }
    }

    /**
     * 处理策略文件响应
     * @param callback 加载成功回调
     * @param response 文件响应
     */
    private void handleStrategyFileResponse(final ResponseCallbacks.SuccessCallback callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long currentTimeMillis = System.currentTimeMillis();
        final Catalog catalog = AutoStrategyParser.parseResponse(response);
        final ArrayList<Catalog.Record> items = new ArrayList<>();
        // Backup records are copied into items first and each one is saved in the cache
        // individually, so they lead the merged list.
        List<Catalog.Record> list2 = catalog.getBackupRecords();
        items.addAll(list2);
        Iterator<Catalog.Record> it = list2.iterator();
        while (it.hasNext()) {
            this.dispatcher.saveStrategy(it.next());
        }
        // The cache processes the primary records and returns its results through this lambda,
        // which may run after this method returns. The final items list accumulates the merge.
        this.dispatcher.processStrategyList(catalog.getPrimaryRecords(), strategies -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            items.addAll(strategies);
            // The primary records are replaced by backups followed by processed primaries. With 2
            // backup records and 3 returned strategies, the callback sees a primary list of 5 with
            // the backups first.
            catalog.setPrimaryRecords(items);
            // A null callback is allowed; the cache writes above still happen.
            if (callback != null) {
                callback.onResponse(catalog);
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1708241049184L) {
                System.out.println(l1 + StringCipher.decode(new byte[0], new byte[0]));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 解析策略JSON数据
     * @param callback 获取成功回调
     * @param json 策略JSON数据
     */
    private void parseStrategyJson(final ResponseCallbacks.SuccessCallback callback, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only setPrimaryRecords is called on this catalog, unlike the file path, which also reads
        // backup records.
        final Catalog catalog = new Catalog();
        final ArrayList<Catalog.Record> items = new ArrayList<>();
        // items is attached to the catalog before it is filled, and the callback passes this
        // catalog on only after both additions to items.
        catalog.setPrimaryRecords(items);
        // fastjson maps the first array into Catalog.Record objects. optJSONArray yields null when
        // the key is absent, so this array must be present for the toString call to succeed.
        items.addAll(JSON.parseArray(json.optJSONArray(StringCipher.decode(new byte[0], new byte[0])).toString(), Catalog.Record.class));
        JSONArray jsonArray = json.optJSONArray(StringCipher.decode(new byte[0], new byte[0]));
        // The second array goes to the cache, and its results are appended after the directly
        // parsed records. The final order is JSON records first, then cache results.
        this.dispatcher.parseJsonArray(jsonArray, strategies -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            items.addAll(strategies);
            // A null callback is allowed; the parsing and cache work still run.
            if (callback != null) {
                callback.onResponse(catalog);
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis1;
            if (l1 > 1708241049184L) {
                System.out.println(l1 + StringCipher.decode(new byte[0], new byte[0]));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708241049184L) {
            System.out.println(l + StringCipher.decode(new byte[0], new byte[0]));
        }
    }
}
