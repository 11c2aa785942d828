/*
 * Keeps, for one ad placement, a doubly linked list of AdLoader nodes from head to lastLoader, and
 * can be linked to a further chain of the same class through next. The links live on the loaders
 * themselves (getNext, getPrev, getChain), so every insert or removal goes through appendLoader,
 * pushLoader, setHead or removeFromChain, which keep the owner and the head and tail pointers in
 * step. Other methods scan the list's per-loader flags (started, loadFinished, loadSucceeded,
 * consumed) to decide what is pending, what is done and what may be shown. They also rank loaders,
 * spread weights into zones shared by every chain down the next sequence, and swap in loaders
 * cached elsewhere. Subclasses supply the hooks onStart, onLoaded, pickLoader, onEmpty and showAd.
 * Most steps append a trace to logBuilder, which validateChain sends out when it finds a repeated
 * node.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Abstract base for one chain of loaders. The constructor copies its settings from an
 * AppSettings2. Loaders are then added with appendLoader or pushLoader and started through
 * scheduleStart or runLoaderLater. The subclass reacts through the abstract hooks.
 */
public abstract class LoaderChain {
    /**
     * Context taken from the config at construction; this class only stores it.
     */
    public final Context context;
    /**
     * Comes from config.getUrl(). It is passed to every RegionLookup.findZone and Zone.create call
     * and included in the weight log lines, so a null here reaches those calls unchanged.
     */
    @Nullable
    public final String sessionId;
    /**
     * Loader slot taken from config.getEntry(); this class only stores it.
     */
    public AppSettings2.Slot selectedLoader;
    /**
     * Taken from config.getSize() at construction and not read again in this class.
     */
    public int sortIndex;
    public boolean enabled;
    /**
     * The key this chain uses with its controller for buildLoader, hasResult, clearResult and
     * applyZone. Changing it after loaders were built makes later lookups use a different key.
     */
    public String placementId;
    /**
     * Prepended to every AppLog message. It is not assigned in this class, so it stays null until
     * a caller sets it.
     */
    public String logPrefix;
    /**
     * Receives the events sent by dispatchEvent. destroy sets it to null, after which events are
     * silently dropped.
     */
    @Nullable
    public AdListener listener;
    /**
     * Per-chain trace of list changes, kept in a synchronized StringBuffer. getDescription returns
     * it, and validateChain sends its whole contents when it finds a repeated node. Nothing in
     * this class clears it.
     */
    public StringBuffer logBuilder;
    /**
     * The following chain. setNext only accepts a chain of exactly the same runtime class. destroy
     * recurses along it, and distributeWeights walks it to share the zone map.
     */
    public LoaderChain next;
    /**
     * First loader of the list, or null when the list is empty. indexOf, countLoaders and all the
     * scans start here.
     */
    public AdLoader head;
    // 链表管理
    public AdLoader lastLoader;
    // 状态标志
    public boolean preload;
    /**
     * Set to true by refreshLoader when it adopts a cached loader without an original one;
     * isFinished reports it.
     */
    public boolean finished;
    /**
     * Only read, through isTimedOut; it is not set in this class.
     */
    public boolean timedOut;
    /**
     * False after construction and only read here, through isCancelled.
     */
    public boolean cancelled;
    /**
     * Set by destroy and never cleared.
     */
    public boolean destroyed;
    // 配置参数
    public boolean autoRefresh;
    /**
     * Starts false; isLoading reports it.
     */
    public boolean loading;
    /**
     * When true, runLoader records a bid entry in BidRecordCache for every loader it runs.
     */
    public boolean reportEnabled;
    /**
     * Holds the result of AdConfigManager2.isAdDisabled() taken once in the constructor. It does
     * not follow later changes to that setting.
     */
    public boolean debugEnabled;
    /**
     * Plain timestamp with a setter and a getter; this class does not interpret it.
     */
    public long lastUpdate;
    // 基础配置字段
    public final int groupType;
    /**
     * Taken from config.getCaption() and only stored.
     */
    public final String adType;
    /**
     * Taken from config.getTitle(). It is the group key passed to AdLoaderPicker and to
     * requestProductIdLoad when a zone lookup fails.
     */
    public final String groupId;
    /**
     * Read from the controller at construction. refreshLoader uses it as the key when it records a
     * replaced loader through cacheLoader.
     */
    public final String adPosition;
    /**
     * Taken from config.getTimeout() and passed as the first argument to RegionLookup.findZone.
     */
    public final int slotName;
    /**
     * Taken from config.getLimit(). getPriority returns it, and it is passed to
     * RegionLookup.findZone.
     */
    private final int priority;
    // 管理器引用
    public final AdLoadController3 adManager;
    // 数据存储
    public List<AdLoader> loaderList;
    /**
     * Maps each weight key to the zone found for it, and can hold null values. distributeWeights
     * replaces it, and also gives it to the passed chain and every chain after it. It is null
     * after distributeWeights runs with an empty weight map.
     */
    public Map<String, RegionLookup.Zone> resultsMap;
    // 调试信息
    public String logTag;
    // 事件上报器
    public final AdViewState eventReporter;

    /**
     * Copies every setting from the config once. adManager is assigned first because adPosition
     * and logTag below read from it.
     */
    public LoaderChain(AppSettings2 config) {
        // 初始化基础配置
        this.adManager = config.getLoader();
        this.placementId = config.getTag();
        this.groupType = config.getPriority();
        this.groupId = config.getTitle();
        this.adType = config.getCaption();
        // Reads from the controller just assigned above, so this line has to stay after that
        // assignment.
        this.adPosition = this.adManager.getAdPosition();

        // 初始化组件
        this.listener = config.getExtra();
        this.eventReporter = config.getConfig();
        this.context = config.getContext();
        this.priority = config.getLimit();
        this.selectedLoader = config.getEntry();
        this.sortIndex = config.getSize();

        // 初始化状态
        this.loading = false;
        // The log tag is the controller's tag plus a fixed decoded suffix, so messages from this
        // chain sit under the controller's tag.
        this.logTag = adManager.getLogTag() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.loaderList = new ArrayList<>();
        // Read once here. A later change in AdConfigManager2 does not reach an existing chain.
        this.debugEnabled = AdConfigManager2.getInstance().isAdDisabled();
        // Each chain gets its own buffer, so traces from different chains do not mix.
        this.logBuilder = new StringBuffer();

        // 设置策略标志
        this.autoRefresh = config.isFlagged();
        // The preload flag comes from config.isEnabled().
        this.preload = config.isEnabled();
        this.sessionId = config.getUrl();
        // Taken from the config's timeout getter but stored under slotName and used as such in
        // zone lookups.
        this.slotName = config.getTimeout();
        this.cancelled = false;
    }

    /**
     * 运行加载器，按需上报事件
     */
    private void runLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The started flag is shared with startLoader, so a loader runs at most once through
        // either path. A loader that is already started returns here without calling onLoaded.
        if (adLoader.started) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // prepareLoad runs before the flag is set, and onLoaded is called only after both. The
        // subclass therefore always sees a prepared loader marked as started.
        adLoader.prepareLoad();
        adLoader.started = true;

        onLoaded(adLoader);

        // The bid record is written after onLoaded returns, with two fixed false flags and the
        // current time. It reads the code id, source, ecpm and stat info from the loader as they
        // are at that moment.
        if (this.reportEnabled) {
            BidRecordCache.getInstance().putBid(
                    false,
                    adLoader.getCodeId(),
                    adLoader.getStatInfo().getSessionId(),
                    adLoader.getSourceName(),
                    String.valueOf(adLoader.getSourceType()),
                    adLoader.getStatInfo().getAdPositionType(),
                    adLoader.getEcpm(),
                    adLoader.getStatInfo().getRequestId(),
                    false,
                    System.currentTimeMillis()
            );
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从链表中移除加载器
     */
    private void detachLoader(AdLoader adLoader, boolean destroy) {
        // Unlinks a loader from the list that owns it, and destroys it if asked. A null loader is
        // ignored.
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the owning chain edits its links. A loader owned by another chain is passed to that
        // chain. A loader with no owner is never unlinked here; its stray links are only logged.
        LoaderChain owner = adLoader.getChain();
        if (owner == this) {
            // Searches for the loader from head. If it is not head, the walk ends on the loader
            // itself or on null.
            AdLoader adLoader2 = this.head;
            if (adLoader != adLoader2) {
                while (adLoader2 != null && adLoader2 != adLoader) {
                    adLoader2 = adLoader2.getNext();
                }
                // After the walk, adLoader2 can equal head only when the next links lead back to
                // head. In that case the loader is treated as not found rather than removing head.
                if (adLoader2 == this.head) {
                    adLoader2 = null;
                }
            }

            if (adLoader2 != null) {
                // Removing the head makes its successor the new head. A tail removal moves
                // lastLoader back and clears the predecessor's next. A middle node is spliced out
                // by joining its neighbours.
                if (adLoader2 == this.head) {
                    this.head = adLoader2.getNext();
                } else if (adLoader2 == this.lastLoader) {
                    this.lastLoader = adLoader2.getPrev();
                    if (adLoader2.getPrev() != null) {
                        adLoader2.getPrev().setNext(null);
                    }
                } else {
                    if (adLoader2.getPrev() != null) {
                        adLoader2.getPrev().setNext(adLoader2.getNext());
                    }
                    if (adLoader2.getNext() != null) {
                        adLoader2.getNext().setPrev(adLoader2.getPrev());
                    }
                }

                // Clears the removed node's own links so it can be pushed or appended again
                // without dragging old neighbours along.
                adLoader2.setPrev(null);
                adLoader2.setNext(null);
            }

            // When this chain owns the loader, it is destroyed if asked, even when the search
            // above did not find it in the list.
            if (destroy) {
                adLoader.destroy();
            }
        } else if (owner != null) {
            owner.detachLoader(adLoader, destroy);
        } else if (!(adLoader.getPrev() == null && adLoader.getNext() == null)) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动加载器
     */
    private void startLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same once-only guard as runLoader, on the same started flag. Whichever of startLoader
        // and runLoader reaches a loader first is the only one that takes effect.
        if (adLoader.started) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adLoader.prepareLoad();
        adLoader.started = true;

        // Unlike runLoader, this path calls onStart and writes no bid record.
        onStart(adLoader);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ranks two loaders by priority, then sub-priority, then sort value, and returns 1 when the
     * first ranks higher. A null loader ranks below a non-null one, and two nulls give 0. For
     * non-null loaders the last step returns -1 whenever the sort values are equal, so two
     * non-null loaders never compare as 0. Example: priorities 3 and 3, sub-priorities 1 and 2,
     * gives -1. Priorities 4 and 3 give 1 without looking further.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // 处理 null 值
        if (adLoader == null || adLoader2 == null) {
            if (adLoader != null && adLoader2 == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241049289L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (adLoader != null || adLoader2 == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1708241049289L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1708241049289L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
        }

        // 1. 首先比较优先级
        if (adLoader.getPriority() != adLoader2.getPriority()) {
            int result = adLoader.getPriority() > adLoader2.getPriority() ? 1 : -1;
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1708241049289L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 2. 然后比较次级优先级
        if (adLoader.getSubPriority() != adLoader2.getSubPriority()) {
            int result = adLoader.getSubPriority() > adLoader2.getSubPriority() ? 1 : -1;
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1708241049289L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 3. 再比较排序值
        int result = adLoader.getSortValue() > adLoader2.getSortValue() ? 1 : -1;
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1708241049289L) {
            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 分发事件到注册的监听器
     */
    public void dispatchEvent(ConfigEntry obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no listener, for example after destroy, the event is dropped and nothing else
        // happens.
        if (this.listener == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.listener.onEvent(obj);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取第一个未完成的加载器
     */
    public AdLoader findFirstPending() {
        // Returns the first loader, from head onward, whose loadFinished flag is still false. It
        // returns null for an empty list or when every loader has finished.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        while (adLoader != null && adLoader.loadFinished) {
            adLoader = adLoader.getNext();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * 上报广告加载失败事件
     */
    public void reportLoadFailure(AdLoader adLoader) {
        // Builds a failure event with code 515 and a fixed decoded label. The same code goes to
        // the listener and to the stats report.
        long currentTimeMillis = System.currentTimeMillis();
        ConfigEntry result = new ConfigEntry();
        result.setCode(515);
        result.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener is told about the failure even when no loader is given. Only the stats
        // report below needs a loader, because it reads the loader's stat info.
        dispatchEvent(result);
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A missing controller sends a null snapshot instead of skipping the report.
        EventReporter4.reportEvent(adLoader.getStatInfo(), this.adManager != null ? this.adManager.fetchStatsSnapshot() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建广告加载器
     */
    public AdLoader createLoader(String name, int sourceId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the loader through the controller under this chain's placementId. The new loader
        // is not added to the list; a caller still has to append or push it.
        AdLoader buildLoader = adManager.buildLoader(name, placementId, sourceId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildLoader;
    }

    /**
     * 分发权重并更新加载器
     */
    public void distributeWeights(Map<String, Double> weights, LoaderChain chain) {
        // 最大值与平均值
        double maxValue = 0.0;
        // Despite its name, minValue ends up holding the mean of the non-negative weights. It is
        // written into every zone as end.
        double minValue = 0.0;
        long currentTimeMillis = System.currentTimeMillis();

        // Despite its name, average ends up holding the key with the largest weight. The zones use
        // it as shortName.
        String average = StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, RegionLookup.Zone> resultMap = null;
        RegionLookup.Zone primaryZone = null;

        // Collects a report entry for every zone that is found, for the controller given here.
        AdLoadController3.AdControl controller = new AdLoadController3.AdControl(adManager);

        // With an empty weight map, no zones are looked up. resultsMap becomes null, and only a
        // default primary zone built from zeros is applied.
        if (weights.size() > 0) {
            resultMap = new HashMap<>();

            // 计算平均值和最大值
            double total = 0.0;
            int validCount = 0;

            // Negative weights are left out of the maximum, the count and the total. Example:
            // a=2.0, b=4.0, c=-1.0 gives validCount 2, total 6.0, maxValue 4.0 with key b, and a
            // mean of 3.0.
            for (Map.Entry<String, Double> entry : weights.entrySet()) {
                double value = entry.getValue();
                String key = entry.getKey();
                if (value < 0) {
                    continue;
                }
                validCount++;
                // The strict comparison keeps the first key, in the map's iteration order, that
                // reaches the maximum when several tie.
                if (maxValue < value) {
                    average = key;
                    maxValue = value;
                }
                total += value;
            }

            // The total > 0 guard avoids dividing by zero when every weight is negative or zero;
            // the mean is then 0.0.
            minValue = total > 0 ? total / validCount : 0.0;
            // Adds an extra entry holding the mean to the caller's map. The map passed in is
            // changed, and the loop below also visits that entry.
            weights.put(StringDecoder.decode(new byte[]{}, new byte[]{}), minValue);
            for (Map.Entry<String, Double> entry : weights.entrySet()) {
                String key = entry.getKey();
                // Logging uses a separate decoded label for the entry whose key matches a fixed
                // decoded key; every other entry is logged under its own key.
                String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : key;
                RegionLookup.Zone zone;
                // Without a chain, no zone is looked up and every key, the mean entry included,
                // maps to null.
                if (chain != null) {
                    boolean isNegative = false;
                    double weight = entry.getValue();
                    // A negative weight is looked up as if it had the maximum weight and is
                    // flagged. With the example above, c is looked up with 4.0.
                    if (weight < 0) {
                        isNegative = true;
                        weight = maxValue;
                    }
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    zone = RegionLookup.findZone(
                            slotName,
                            sessionId,
                            priority,
                            weight,
                            key
                    );
                    // 如果 primaryZone 为空或 key 为最大值对应的键，则更新 primaryZone
                    if (primaryZone == null || key.equals(average)) {
                        primaryZone = zone;
                    }
                    // A failed lookup is logged and asks AdConfigManager2 to load product ids for
                    // the chain's group. A null is still stored for that key.
                    if (zone == null) {
                        AppLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager2.getInstance().requestProductIdLoad(chain.getGroupId());
                    } else {
                        // Every found zone is stamped with the shared maximum, the mean and the
                        // top key. Only entries that were negative also get the top key as
                        // displayName.
                        zone.start = maxValue;
                        zone.end = minValue;
                        zone.shortName = average;
                        if (isNegative) {
                            zone.displayName = average;
                        }
                        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + zone.describe());
                        controller.addReportEntry(zone);
                    }
                } else {
                    zone = null;
                }
                // Null zones are kept as entries, so a key being present does not mean it has a
                // zone.
                resultMap.put(key, zone);
            }

            // For group type 0, every loader in the list is given the zone for its source key. A
            // loader whose key has no zone gets a new zone built from the same maximum, mean and
            // top key.
            if (this.groupType == 0) {
                AdLoader adLoader = this.head;
                while (adLoader != null) {
                    RegionLookup.Zone zone2 = resultMap.get(adLoader.getSource().getSourceKey());
                    if (zone2 == null) {
                        zone2 = RegionLookup.Zone.create(sessionId, maxValue, minValue, average);
                    }
                    adLoader.applyZone(zone2, null);
                    adLoader = adLoader.getNext();
                }
            }
        }

        // Replaced even when null, so a call with an empty map clears results set by earlier
        // calls.
        resultsMap = resultMap;

        // 若 primaryZone 为 null，则创建新的 Zone
        if (primaryZone == null) {
            // The fallback zone carries the same statistics as the per-key zones. With an empty
            // weight map those are 0.0, 0.0 and a decoded default key.
            primaryZone = RegionLookup.Zone.create(sessionId, maxValue, minValue, average);
        }

        // The controller receives the primary zone under this chain's placementId.
        if (getAdManager() != null) {
            getAdManager().applyZone(placementId, primaryZone);
        }

        // The passed chain and every chain after it share this one result map. The split zone is
        // stored only on the chains after the passed one that are PositionAdLoader, because the
        // cursor moves on before that check.
        LoaderChain loaderChain = chain;
        while (loaderChain != null) {
            loaderChain.resultsMap = resultMap;
            loaderChain = loaderChain.next;
            if (loaderChain instanceof PositionAdLoader) {
                ((PositionAdLoader) loaderChain).splashLoader = primaryZone;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告加载器
     */
    public AdLoader findLoaderForGroup(AdLoader adLoader, boolean strict) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates the choice to AdLoaderPicker, using this chain's group id and controller.
        AdLoader selectLoader = AdLoaderPicker.selectLoader(this.groupId, this.adManager, adLoader, strict);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoader;
    }

    /**
     * 获取优先级
     */
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = this.priority;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 将加载器添加到链表头部
     */
    public void pushLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The trace is written before the early return, so pushing the current head still leaves
        // an entry.
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSortValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (adLoader == this.head) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The loader is unlinked first, without destroying it, so it can come from any position in
        // this chain or from another chain.
        removeFromChain(adLoader, false);

        AdLoader head = this.head;
        // The old head becomes the second node. If it had no successor, it is now also the tail.
        if (head != null) {
            head.setPrev(adLoader);
            adLoader.setNext(this.head);
            if (this.head.getNext() == null) {
                this.lastLoader = this.head;
            }
        } else {
            // On an empty list, the pushed loader becomes both head and tail with no links.
            adLoader.setPrev(null);
            adLoader.setNext(null);
            this.lastLoader = adLoader;
        }

        this.head = adLoader;
        adLoader.setChain(this);
        // Computed after the head is set, so the pushed loader's index is 0.
        adLoader.setIndex(indexOf(adLoader));

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * validateChain checks every node through this method, which forwards to the loader's own
     * isReady.
     */
    public boolean isLoaderReady(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean ready = adLoader.isReady();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public boolean hasCachedResult() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports false when there is no controller, instead of failing.
        boolean hasResult = getAdManager() != null && getAdManager().hasResult(placementId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasResult;
    }

    /**
     * 没有下一个加载链且链表有效时回调 onEmpty
     */
    public void fallbackIfEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the last chain in the next sequence fires onEmpty, and only when validateChain
        // passes. An empty list passes, so onEmpty also fires when there are no loaders.
        // validateChain may cut a repeated link as a side effect.
        if (this.next == null && validateChain()) {
            AppLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onEmpty();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否已取消
     */
    public boolean isCancelled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.cancelled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isHeadLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks the subclass for its pick without consuming it, and compares by identity. A null
        // loader or a null pick always gives false.
        AdLoader pickLoader = pickLoader(false);
        boolean value = false;
        if (pickLoader != null && pickLoader == adLoader) {
            value = true;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * True only when every loader has finished and none succeeded, which means everything failed.
     * An empty list gives true. Example: finished-failed then finished-succeeded gives false at
     * the second node. A single unfinished loader gives false at once.
     */
    public boolean isAllFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        while (adLoader != null) {
            if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1708241049289L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNext();
            } else {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1708241049289L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708241049289L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 设置最后更新时间
     */
    public void setLastUpdate(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lastUpdate = time;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找并返回广告加载器数组
     */
    public AdLoader[] getLoaders(AdLoader adLoader, boolean strict) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same picker as findLoaderForGroup, but it returns every match, with the last option
        // fixed to false.
        AdLoader[] selectLoaders = AdLoaderPicker.selectLoaders(groupId, adManager, adLoader, strict, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoaders;
    }

    /**
     * 检查是否已完成
     */
    public boolean isFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.finished;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 设置链表头
     */
    public void setHead(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Makes the given loader the whole list. The old nodes are not unlinked or destroyed here.
        this.head = adLoader;
        this.lastLoader = adLoader;

        // Only a loader with no owner is claimed. removeLoader does nothing to links for an
        // ownerless loader, so head and tail are set again and the owner is set to this chain. A
        // loader already owned by another chain keeps that owner, so later removals are passed to
        // that chain.
        if (adLoader.getChain() == null) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(adLoader);

            this.head = adLoader;
            this.lastLoader = adLoader;
            adLoader.setChain(this);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取下一个加载链
     */
    public LoaderChain getNext() {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderChain loaderChain = this.next;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderChain;
    }

    /**
     * 获取最后更新时间
     */
    public long getLastUpdate() {
        long currentTimeMillis = System.currentTimeMillis();
        long time = this.lastUpdate;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * 检查排在指定加载器之前的加载器是否都已完成，且没有未消费的成功结果
     */
    public boolean canInsertBefore(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader2 = this.head;
        // Walks from head toward the given loader and returns false at the first earlier loader
        // that is unfinished, or that succeeded but is not consumed. The walk also stops once the
        // next node's sort value is above the target's. Example: sort values 1, 2, 5, with the
        // target at 3 further on, checks only the first two. The target must be non-null, and head
        // must be non-null unless it is the target.
        while (adLoader2 != adLoader) {
            if (!adLoader2.loadFinished) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241049289L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (adLoader2.loadSucceeded && !adLoader2.consumed) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1708241049289L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            adLoader2 = adLoader2.getNext();
            if (adLoader2 == null || adLoader2.getSortValue() > adLoader.getSortValue()) {
                break;
            }
        }

        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1708241049289L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 获取分组ID
     */
    public String getGroupId() {
        long currentTimeMillis = System.currentTimeMillis();
        String id = this.groupId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * 计算链表中加载器的数量
     */
    public int countLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        int i = 0;
        // Counts by following next links, so it relies on the list having no repeated node;
        // validateChain is what cuts such links.
        while (adLoader != null) {
            adLoader = adLoader.getNext();
            i++;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void appendLogRange(AdLoader head, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs source names from head through the given loader, inclusive. If that loader is not
        // in the list, it logs to the end. validateChain passes the repeated node, which the walk
        // is sure to reach.
        AdLoader nowAdLoader = head;

        while (nowAdLoader != null) {
            logBuilder.append(nowAdLoader.getSourceName());
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (nowAdLoader == adLoader) {
                nowAdLoader = null;
            } else {
                nowAdLoader = nowAdLoader.getNext();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取选中的加载器
     */
    public AdLoader getSelectedLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // The consuming variant of pickLoader, as opposed to the non-consuming call in
        // isHeadLoader.
        AdLoader pickLoader = pickLoader(true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pickLoader;
    }

    /**
     * 检查是否正在加载
     */
    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.loading;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 从分组中移除加载器并销毁
     */
    public void removeLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks for destruction, but detachLoader destroys only when this chain owns the loader. An
        // ownerless loader is neither unlinked nor destroyed.
        removeFromChain(adLoader, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearResults(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The argument is ignored. The controller's result for the whole placement is cleared.
        getAdManager().clearResult(placementId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean validateChain() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns false at the first loader that is not ready, without checking the rest.
        // Otherwise it returns true, even when a repeated node had to be cut. Set membership
        // follows AdLoader's equals and hashCode.
        AdLoader adLoader = this.head;
        Set<AdLoader> hashSet = new HashSet<>();

        while (adLoader != null) {
            if (!isLoaderReady(adLoader)) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708241049289L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // 检测到环：在重复节点前断开并上报
            if (hashSet.contains(adLoader)) {
                // The trace of the names up to the repeated node is added to the log before the
                // whole log is sent.
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLogRange(this.head, adLoader);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The link is cut on the repeated node's prev neighbour, and the walk ends. The
                // log is then sent with message code 1.
                AdLoader prev = adLoader.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                adLoader = null;

                EventReporter4.sendCodeMessage(1, logBuilder.toString());
            } else {
                hashSet.add(adLoader);
                adLoader = adLoader.getNext();
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 清除链表头，可选是否先释放
     */
    public void clearHead(boolean release) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = head;
        if (loader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the head pointer is cleared. lastLoader and the links between the remaining nodes
        // stay as they were.
        if (release) {
            loader.release();
        }
        head = null;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleStart(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The start is posted to the main thread, so it happens after this method returns. If
        // runLoaderLater was also posted, the started flag lets only the first one act.
        ThreadUtils2.postOnMain(() -> startLoader(adLoader), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getGroupType() {
        long currentTimeMillis = System.currentTimeMillis();
        int type = this.groupType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String pid = this.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    public int indexOf(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader2 = head;
        // An empty list gives -1. A loader missing from a non-empty list gives the node count; for
        // example, 3 for a list of three.
        if (adLoader2 == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int index = 0;
        while (adLoader2 != null && adLoader2 != adLoader) {
            adLoader2 = adLoader2.getNext();
            index++;
        }

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Tries to replace this chain's list with a loader cached elsewhere for the controller's
     * sequence, slot and position. It returns true only when a replacement was installed. It
     * returns false at once without a controller, or while the controller is not initialized.
     */
    public boolean refreshLoader(AdLoader originalLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adManager == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!adManager.isInitialized()) {
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1708241049289L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The session registry is asked first. The loader actually installed always comes from
        // findLoaderAny or the load-state pool, not from this first lookup.
        AdLoaderRegistry2 sessionRegistry = AdCachePool.getSessionRegistry();
        AdLoader findLoader = sessionRegistry.findLoader(
                adManager.getSequence(),
                adManager.getSlotId(),
                adManager.getPositionName(), false);

        // 查找已缓存的加载器
        if (findLoader != null) {
            // 缓存的加载器属于其他控制器时，尝试替换为缓存中的加载器
            if (findLoader.getController() != adManager) {
                // A cached loader of another controller is taken in two cases: when there is no
                // original loader, or when the original's priority is lower. An equal priority
                // keeps the original. For example, an original of 2 against a cached 5 is
                // replaced, and 5 against 5 is kept.
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (originalLoader == null) {
                    AdLoader findLoaderAny = sessionRegistry.findLoaderAny(
                            adManager.getSequence(),
                            adManager.getSlotId(),
                            adManager.getPositionName()
                    );
                    if (findLoaderAny != null) {
                        AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Adopting a cached loader without an original marks the chain as
                        // finished.
                        setHead(findLoaderAny);
                        finished = true;
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis4 > 1708241049289L) {
                            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (originalLoader.getPriority() < findLoader.getPriority()) {
                    // The original is replaced only when findLoaderAny also returns a loader.
                    // Otherwise the method falls through to return false.
                    AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader findLoaderAny2 = sessionRegistry.findLoaderAny(
                            adManager.getSequence(),
                            adManager.getSlotId(),
                            adManager.getPositionName()
                    );
                    if (findLoaderAny2 != null) {
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The original is unlinked without being destroyed, so it can be recorded
                        // under adPosition and handed back to its own controller.
                        removeFromChain(originalLoader, false);
                        // 将原始加载器记录到控制器中
                        cacheLoader(adPosition, originalLoader);
                        // 通知原始加载器所属的控制器
                        if (originalLoader.getController() != null) {
                            originalLoader.getController().onLoaderRemoved(originalLoader.getCacheKey(), originalLoader);
                        }
                        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Unlike the no-original branches, this replacement does not set the
                        // finished flag.
                        setHead(findLoaderAny2);
                        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis5 > 1708241049289L) {
                            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } else {
                // A cached loader that already belongs to this controller needs no replacement;
                // this is only logged.
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no cached loader, the bottom pool decides from the slot's position config
            // whether a pooled ad may be shown.
            boolean canShow = BottomAdPoolManager.getInstance()
                    .canShowAd(adManager.getSlotId(), AdConfigCache.getPositionConfig(adManager.getSlotId()));
            if (originalLoader == null && canShow) {
                AppLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The pool lookup only happens when there is no original loader and the pool
                // allows showing.
                AdLoader findByLoadState = AdCachePool.getInstance().findByLoadState(adManager.getLoadState());
                if (findByLoadState != null) {
                    AppLog.info(logTag,
                            logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + findByLoadState.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + findByLoadState.getAdStyle());
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setHead(findByLoadState);
                    finished = true;
                    long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis6 > 1708241049289L) {
                        System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (!canShow) {
                // The refusal is logged with the slot id, and the method returns false.
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adManager.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLog.debugChunked(logTag, s);
            }
        }

        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1708241049289L) {
            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The subclass decides whether the chain may show an ad.
     */
    public abstract boolean canShow();

    public void cacheLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The controller records the loader under the given key. refreshLoader passes adPosition.
        adManager.recordLoader(str, adLoader);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader pickBestLoader(List<AdLoader> list) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns null for a null or empty list, and also when no loader in it has succeeded.
        if (list == null || list.size() == 0) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader adLoader = null;
        for (AdLoader adLoader2 : list) {
            // Keeps the best succeeded loader, using the same order as compareLoaders: priority,
            // then sub-priority, then sort value. Each level uses a strict comparison, so the
            // first of several equal loaders wins. Example: priorities 3, 5 and 5 with
            // sub-priorities 0, 1 and 1 picks the second.
            if (adLoader2.loadSucceeded && (adLoader == null || adLoader.getPriority() < adLoader2.getPriority() || (adLoader.getPriority() == adLoader2.getPriority() && (adLoader.getSubPriority() < adLoader2.getSubPriority() || (adLoader.getSubPriority() == adLoader2.getSubPriority() && adLoader.getSortValue() < adLoader2.getSortValue()))))) {
                adLoader = adLoader2;
            }
        }

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public void removeFromChain(AdLoader adLoader, boolean destroy) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is read for the trace before detachLoader's own null check, so a null loader
        // throws here.
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSortValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(adLoader, destroy);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Takes the loader out of the chain without destroying it (it is cached or shown elsewhere). */
    public void detachLoader(AdLoader adLoader) {
        removeFromChain(adLoader, false);
    }

    public void appendLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSortValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Unlike pushLoader, appending does not unlink the loader from where it was. It only links
        // it after the current tail.
        if (head == null) {
            head = adLoader;
        } else {
            lastLoader.setNext(adLoader);
            adLoader.setPrev(lastLoader);
        }
        lastLoader = adLoader;
        adLoader.setChain(this);
        // The new tail's index is the number of nodes before it; for example, 2 after two earlier
        // loaders.
        adLoader.setIndex(indexOf(adLoader));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isTimedOut() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = this.timedOut;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdLoader findLoader(boolean filter, boolean check) {
        long currentTimeMillis = System.currentTimeMillis();
        // The controller chooses the loader; this chain only passes the two flags through.
        AdLoader selectBestLoader = adManager.selectBestLoader(filter, check);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectBestLoader;
    }

    public boolean isHeadEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = head == null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Called once per loader, by startLoader, after prepareLoad and after started is set.
     */
    public abstract void onStart(AdLoader adLoader);

    /**
     * isHeadLoader calls this with false and getSelectedLoader with true. The flag decides whether
     * the pick is consumed.
     */
    public abstract AdLoader pickLoader(boolean consume);

    /**
     * Called once per loader, by runLoader, before any bid record is written.
     */
    public abstract void onLoaded(AdLoader adLoader);

    public abstract void onReset();

    public abstract void onTimeout();

    /**
     * Called by fallbackIfEmpty on the last chain in the next sequence.
     */
    public abstract void onEmpty();

    public void setNext(LoaderChain loaderChain) {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires exactly the same runtime class, so a subclass of this chain's class is
        // rejected. A null argument throws before the check.
        if (loaderChain.getClass() != getClass()) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708241049289L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
        // Any chain linked before is replaced, not kept behind the new one.
        this.next = loaderChain;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708241049289L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runLoaderLater(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Posts runLoader to the main thread. It shares the once-only guard with scheduleStart.
        ThreadUtils2.postOnMain(() -> runLoader(adLoader), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = reportEnabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Marks the chain destroyed and drops the listener, then repeats this along every
        // following chain. The loaders in the list are not destroyed here.
        this.destroyed = true;
        this.listener = null;
        if (this.next != null) {
            this.next.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadController3 getAdManager() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoadController3 manager = this.adManager;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public AdLoader findFirstLoader(boolean filter) {
        long currentTimeMillis = System.currentTimeMillis();
        // The same as findLoader with the check flag fixed to false.
        AdLoader findLoader = findLoader(filter, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findLoader;
    }

    /** The chain's load log so far (what its steps appended), for the controller's log line. */
    public String getDescription() {
        return logBuilder.toString();
    }

    public AdStats getReporter() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708241049289L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null in this class.
        return null;
    }

    /**
     * The subclass shows the ad for the given activity and position.
     */
    public abstract void showAd(Activity activity, int position);
}
