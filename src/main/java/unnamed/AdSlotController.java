/*
 * Keeps one RequestRecord per ad position key. It fills the record from position config, strategy,
 * zone and loader-chain state, and sends it through EventReporter4 when a request is made, when an
 * id is first handled, and when a result arrives. Two atomic flags hold the request state:
 * loadStarted means beginLoad has written a request id into the record body, and requestActive
 * means performLoad passed its checks and reported. In test mode, beginRequest runs ensureLoaded,
 * which generates an id and calls performLoad if either flag is off. onLoadResult and
 * onLoadSucceeded record the outcome and call handleResponse, which normally clears both flags and
 * sends the detailed record. Result codes come from walking the LoaderChain through getNext in
 * resolveErrorCode and getChainResultCode.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdSlotController - 广告位置管理器<p>
 *
 * 每个 positionKey 对应一个对象，保存并上报该广告位的请求记录（RequestRecord）<p>
 */

public class AdSlotController {

    public static final int FLAG_NO = 0;
    public static final int FLAG_YES = 1;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final String positionKey;               // 广告位区域的ID或名称
    private final RequestRecord record;      // 请求记录数据
    /**
     * Set by beginLoad and by the compareAndSet in performLoad. It is cleared only in
     * handleResponse, together with requestActive, when a request is released.
     */
    private final AtomicBoolean loadStarted;        // 是否已生成本次的请求id
    /**
     * Set true only in performLoad, after both the request-id check and the slot-id check pass.
     * While it is false, ensureLoaded retries performLoad.
     */
    private final AtomicBoolean requestActive;      // 是否已开始请求
    /**
     * Uptime of the first beginRequest since construction or the last reset. While it is null,
     * getStartMillis falls back to the current uptime.
     */
    private Long requestStartMillis;


    public AdSlotController(String positionKey) {
        this.positionKey = positionKey;
        // The key is written into the record at once, so reports made before applyConfig still
        // carry it. Both flags start false, so the first ensureLoaded call generates an id.
        this.record = new RequestRecord();
        this.record.setKey(positionKey);
        this.loadStarted = new AtomicBoolean(false);
        this.requestActive = new AtomicBoolean(false);
    }

    /**
     * 生成本次的请求id
     */
    private void beginLoad() {
        long startMillis = System.currentTimeMillis();
        // Overwrites the body on every call, so each call from ensureLoaded, performLoad or
        // handleLoadedId starts a new request id.
        record.setBody(IdGenerator.generateUniqueId());
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getBody());
        loadStarted.set(true);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收到请求结果后更新记录，需要时结束本次请求并上报
     */
    private void handleResponse(AdLoadController3 p) {
        long startMillis = System.currentTimeMillis();
        // Only the mode-500 branch below can keep the request open; every other mode releases it.
        boolean release = true;
        // The content is the group string stored by applyConfig. onLoadSucceeded sets mode 200
        // just before calling here, so a success never takes this branch.
        if (record.getMode() == 500) {
            String key = record.getContent();
            if (!TextUtils.isEmpty(key)) {
                Record state = p.getRecord(key);
                if (!state.isRunning()) {
                    state.markHandled(true);
                    // Holding the request open leaves both flags set and sends no detailed record.
                    // The next ensureLoaded then does nothing.
                    release = false;
                }
            }
        }
        // The offset is written before the release decision, so a record held open still carries
        // the latest chain code.
        record.setOffset(resolveErrorCode(AdLoadController3.getChain(p)));
        if (release) {
            // Both flags are cleared before reporting, so the next beginRequest generates a fresh
            // id and calls performLoad again.
            requestActive.set(false);
            loadStarted.set(false);
            finishWithNode(AdLoadController3.getChain(p));
        } else {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void finishWithNode(LoaderChain group) {
        long startMillis = System.currentTimeMillis();
        // Priority comes from getChainResultCode, while handleResponse puts resolveErrorCode into
        // the offset. The two chain walks can give different values for the same group.
        record.setPriority(getChainResultCode(group));
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter4.sendDetailedRecord(record);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始请求
     */
    private void startRequest(AdLoadController3 c) {
        long startMillis = System.currentTimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the only caller reached from ensureLoaded. performLoad may still return early
        // without setting requestActive.
        performLoad(c); // 开始请求
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 未生成请求id或未开始请求时补做
     */
    private void ensureLoaded(AdLoadController3 c) {
        long startMillis = System.currentTimeMillis();
        boolean started = loadStarted.get();
        boolean active = requestActive.get();
        // If neither flag is set, a new id is generated and the request is started. If an id
        // exists but performLoad returned early (for example with an empty placement id), the
        // existing id is kept and the start is retried. If both flags are set, nothing happens.
        if (!started || !active) {
            if (!started) {
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                beginLoad();
            } else {
                AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startRequest(c);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String getStateId(AdViewState state) {
        long startMillis = System.currentTimeMillis();
        // A null state yields a null id. In performLoad this id only reaches handleLoadedId, which
        // ignores empty ids.
        String id = state != null ? state.getId() : null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * 沿请求链查找本次请求的状态码
     */
    private int resolveErrorCode(LoaderChain group) {
        long startMillis = System.currentTimeMillis();
        AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stays -1 unless the walk leaves the chain from a report-enabled node with no next node,
        // which sets it to -2 just before the node becomes null.
        int fallbackCode = -1;                      // 链走完时返回的值
        if(group == null){
            AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        LoaderChain nodeAdGroup = unwrapNode(group);
        // Every break that does not assign a code returns this -2. That includes a finished node
        // and the end of the chain after a node whose validateChain is true.
        int errCode = -2;
        if(nodeAdGroup == null){
            AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        while(true){
            AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + nodeAdGroup.getGroupType());
            // A finished node is checked first and ends the walk with the current code (-2),
            // before the running or validity checks are made.
            boolean groupCompVal = nodeAdGroup.isFinished();
            boolean isRunning = nodeAdGroup.isReportEnabled();
            if(groupCompVal){
                AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + nodeAdGroup.getGroupType());
                break;
            }
            // A report-enabled node is skipped in favour of the next one. Example: A
            // (report-enabled) -> B (not finished, not report-enabled, head not empty,
            // validateChain false, not cancelled, group type 3) returns 3.
            if(isRunning){
                if(nodeAdGroup.getNext() == null){
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackCode = -2;
                }
                nodeAdGroup = nodeAdGroup.getNext();
            }else{
                final boolean groupValid = !nodeAdGroup.validateChain();
                // An empty head yields 0 when the outer group passed in is cancelled, or when this
                // node is an AdPositionLoader. This check runs before the validity check.
                if (nodeAdGroup.isHeadEmpty() && (group.isCancelled() || nodeAdGroup instanceof AdPositionLoader)) {
                    errCode = 0;
                    AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode);
                    break;
                }
                if (groupValid) {
                    if (!nodeAdGroup.isCancelled()) {
                        errCode = nodeAdGroup.getGroupType();
                        AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode);
                        break;
                    }
                    // 已取消时取第一个等待中加载器的状态码
                    AdLoader firstPromise = nodeAdGroup.findFirstPending();
                    if (firstPromise != null) {
                        // If no pending loader exists, the code stays -2.
                        errCode = firstPromise.getErrorCode();
                    }
                    AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode);
                    break;
                }
                if(nodeAdGroup.getNext() == null){
                    AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                // 找下一级请求组
                nodeAdGroup = nodeAdGroup.getNext();
            }
            if(nodeAdGroup == null){
                // Only reachable through the report-enabled branch, so the value here is -2.
                errCode = fallbackCode;
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errCode;
    }

    private void updateStatus(int trigger, String id) {
        long startMillis = System.currentTimeMillis();
        AdConfig2 settings = AppBootstrap.getAppSettings();
        // Nothing happens unless settings exist and bootstrap has finished. The settings are
        // marked active on every call that gets this far.
        if (settings != null && AppBootstrap.isInitialized()) {
            settings.setActive(true);
            // Only trigger 1 (from performLoad) with no request id in the body can reach
            // handleLoadedId. setRequestId passes 0, so it only activates the settings.
            if (trigger == 1 && TextUtils.isEmpty(record.getBody())) {
                handleLoadedId(id);
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 类型为 0 的 AdLoadController2 取其后继节点
     */
    private LoaderChain unwrapNode(LoaderChain currNode) {
        long startMillis = System.currentTimeMillis();
        LoaderChain nodeAdGroup = currNode;
        // A type-0 AdLoadController2 is replaced by its successor, which may be null. Both callers
        // check the group for null first and treat a null result as -2.
        if(nodeAdGroup.getGroupType() == 0 && nodeAdGroup instanceof AdLoadController2){
            nodeAdGroup = ((AdLoadController2)nodeAdGroup).getSuccessor();
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nodeAdGroup;
    }

    public void setTimeout(long millis) {
        long startMillis = System.currentTimeMillis();
        // Stores the time from request to fill. reset sets it back to 0.
        record.setTimeout(millis);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoadResult(AdLoadController3 c, AdLoader l, ConfigEntry code) {
        long startMillis = System.currentTimeMillis();
        // Code 701 is ignored entirely: the record is unchanged, the flags stay as they are and
        // nothing is reported.
        if(code != null && code.getCode() == 701){
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only acts when a request id exists and test mode is on. Otherwise the result is just
        // logged and the request stays open.
        if (record.getBody() != null && AppBootstrap.getAppSettings().isTestMode()) {
            if(l != null){
                record.setWeight(l.getStatInfo().getBaseDuration());
                record.setRate(l.getStatInfo().getAdjustedDuration());
            }
            // An explicit false marks the failure. performLoad copies visibility into enabled only
            // while enabled is null, so this value is kept.
            record.setEnabled(false);
            if (code != null) {
                // Level and prefix come from the result code and label. With a null code they keep
                // their previous values.
                record.setLevelFromCode(code.getCode());
                record.setPrefix(code.getLabel());
            }
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResponse(c);
        } else {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long startMillis = System.currentTimeMillis();
        String id = record.getBody();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Success shape: enabled true, level 0, mode 200 and an empty prefix. Mode 200 makes
     * handleResponse always release the request and send the detailed record.
     */
    public void onLoadSucceeded(AdLoadController3 dup, AdLoader l) {
        long startMillis = System.currentTimeMillis();
        if (record.getBody() != null && AppBootstrap.getAppSettings().isTestMode()) {
            if(l != null){
                record.setWeight(l.getStatInfo().getBaseDuration());
                record.setRate(l.getStatInfo().getAdjustedDuration());
            }
            record.setEnabled(true);
            record.setLevel(0);
            record.setMode(200);
            record.setPrefix("");
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResponse(dup);
        } else {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reset() {
        long startMillis = System.currentTimeMillis();
        // Clears only per-request timing and result fields. The request id, both flags, config
        // fields, source, index and mode are untouched.
        record.setTimeout(0L);
        requestStartMillis = null;
        // Status 2 follows a reset. applyStrategy sets 0 and applyFallbackStrategy sets 1.
        record.setStatus(2);
        // A null enabled lets the next performLoad take its value from visibility.
        record.setEnabled(null);
        // A null finish time lets the next performLoad record its uptime once again.
        record.setFinishTime(null);
        record.setOffset(-1);
        record.setWeight(0D);
        record.setRate(0D);
        record.setScale(-1D);
        record.setDetail("");
        record.setNote("");
        // Count 0 means neither markCached nor markFailed has run. This keeps performLoad out of
        // its count-1 branch.
        record.setCount(0);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyConfig(PositionConfigBean config, String group) {
        long startMillis = System.currentTimeMillis();
        // The key is written again because reset does not touch it.
        record.setKey(positionKey);
        record.setLabel(config.getAdPosName());
        record.setLimit(config.getAdPositionType());
        record.setTitle(config.getAdPositionTypeName());
        record.setSummary(config.getVAdPosId());
        record.setUrl(config.getVadPosName());
        record.setText(config.getStgId());
        record.setAddress(config.getStgName());
        record.setRoute(config.getCrowdId());
        // The group string becomes the record content, which handleResponse uses as the key for
        // the mode-500 lookup.
        record.setContent(group);
        // The last config item decides attempts. Example: items with priorities [5, 2] give 2. A
        // null or empty list gives 0.
        PositionConfigBean.PositionConfigItem last = config.getAdConfig() != null && config.getAdConfig().size() > 0
                ? config.getAdConfig().get(config.getAdConfig().size() - 1)
                : null;
        int value = last != null ? last.getPriorityS() : 0;
        record.setAttempts(value);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getChainResultCode(LoaderChain group) {
        long startMillis = System.currentTimeMillis();
        AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The walk starts at -1 and keeps it unless a node is timed out or finished.
        int errCode = -1;
        if(group == null){
            AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errCode;
        }

        LoaderChain nodeAdGroup = unwrapNode(group);
        if(nodeAdGroup == null){
            errCode = -2;
            AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errCode;
        }
        // A terminal chain returns -1 without walking.
        if(nodeAdGroup instanceof TerminalLoaderChain){
            AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errCode;
        }
        while(true){
            AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+nodeAdGroup.getGroupType());
            // A timed-out node returns its group type and is checked before the loading and
            // finished tests.
            if(nodeAdGroup.isTimedOut()){
                errCode = nodeAdGroup.getGroupType();
                AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+errCode);
                break;
            }
            boolean gtNullVal = nodeAdGroup.getNext() == null;
            boolean loadVal = nodeAdGroup.isLoading();
            // The last node still loading means no result yet, so the method returns -1.
            if(gtNullVal && loadVal){
                AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1708241049350L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errCode = -1;
            }
            if(nodeAdGroup.isFinished()){
                errCode = nodeAdGroup.getGroupType();
                AppLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+errCode);
                break;
            }
            // Reaching the last node without a result keeps -1. Example: A (has next, not
            // finished) -> B (finished, group type 5) returns 5.
            if(nodeAdGroup.getNext() == null){
                break;
            }
            nodeAdGroup = nodeAdGroup.getNext();
        }

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errCode;
    }

    public void setRequestId(String b) {
        long startMillis = System.currentTimeMillis();
        // Trigger 0 never generates an id. It only marks settings active once bootstrap is
        // initialized.
        updateStatus(0, b);
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyZone(RegionLookup.Zone z) {
        long startMillis = System.currentTimeMillis();
        String code = z != null ? z.code : null;
        // A null zone or an empty code leaves the source unchanged.
        if (TextUtils.isEmpty(code)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String normalized = record.getSource();
        // applyStrategy and applyFallbackStrategy also write the source, so whichever of them runs
        // last decides the value.
        if (TextUtils.isEmpty(normalized) || !code.equals(normalized)) {
            record.setSource(code);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartMillis(String slotId) {
        long startMillis = System.currentTimeMillis();
        Long millis = requestStartMillis;
        // Both values come from the uptime clock, so differences taken against other uptime stamps
        // in the record stay comparable. The slot id is only logged.
        long result = millis != null ? millis : SystemClock.uptimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void applyStrategy(PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        // Status 0 marks the fresh-load strategy. A non-empty config list sets count 1, and an
        // empty or null list sets count 2.
        record.setStatus(0);
        record.setSource(config.getAutoStrategyId());
        record.setIndex(config.getAutoStrategyType());
        boolean hit = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hit) {
            markCached();
        } else {
            markFailed();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestRecord getRecord() {
        long startMillis = System.currentTimeMillis();
        // Returns the live record, not a copy, so later changes by this controller show through.
        RequestRecord current = this.record;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * 发起本次请求：填写请求记录并上报
     */
    public void performLoad(AdLoadController3 ctrl) {
        long startMillis = System.currentTimeMillis();
        AdLoader loader = ctrl.getCurrentLoader();
        AdViewState state = ctrl.getViewState();
        // A missing chain gives an empty placement id, which stops the request below.
        String slotId = AdLoadController3.getChain(ctrl) != null ? AdLoadController3.getChain(ctrl).getPlacementId() : "";   // 从请求组获取位置id

        // In test mode, with an empty body, this can generate the request id and start time
        // through handleLoadedId before the null check that follows.
        updateStatus(1, getStateId(state));

        // 还没有请求id或位置id时不继续
        if (this.record.getBody() == null) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(slotId)) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Marked active only after both checks pass, so an early return lets ensureLoaded retry.
        requestActive.set(true);
        // 记录请求时间
        long current = SystemClock.uptimeMillis();
        // End time moves on every performLoad. The finish time is set only on the first call after
        // construction or reset.
        record.setEndTime(current);
        if (record.getFinishTime() == null) {
            record.setFinishTime(current);
        }
        AppLog.debugChunked(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.record.getEndTime()-this.record.getStartTime()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.record.getElapsed()));

        // 按位置id对应的配置填写记录
        AdPositionConfig loaderConfig = ctrl.getRecord(slotId).getHandle();
        // A config with an identifier overrides the loader fields. Otherwise count 1 (from
        // markCached) clears scale to -1 along with note and detail, and any other count sets
        // scale 0. This test must run before the loading block below, which overwrites count.
        if(loaderConfig != null && !TextUtils.isEmpty(loaderConfig.getIdentifier())){
            this.record.setWeight(loaderConfig.getBaseDuration());
            this.record.setRate(loaderConfig.getRatio());
            this.record.setScale(loaderConfig.getScale());
            this.record.setNote(loaderConfig.getIdentifier());
            this.record.setDetail(loaderConfig.getErrorMessage());
        }else if(this.record.getCount() == 1){
            this.record.setScale(-1D);
            this.record.setNote("");
            this.record.setDetail("");
        }else{
            this.record.setScale(0D);
        }

        // Visibility defaults to false and becomes true only while loading with a current loader.
        this.record.setVisible(false);
        // While loading, count becomes 4 with a loader or 3 without one, and rank is -2. Otherwise
        // rank is the code resolved by walking the chain.
        if(new AdLoadController3.AdControl(ctrl).isLoading()){
            if(loader != null){
                this.record.setVisible(true);
                this.record.setCount(4);
            }else{
                this.record.setCount(3);
            }
            this.record.setRank(-2);
        }else{
            long s = System.currentTimeMillis();
            int errorCode = resolveErrorCode(AdLoadController3.getChain(ctrl));
            this.record.setRank(errorCode);
            long e = System.currentTimeMillis();
            AppLog.debugChunked(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + this.record.getRank() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (e-s)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Only a null enabled is filled here. onLoadResult and onLoadSucceeded leave an explicit
        // value that is kept.
        if(this.record.getEnabled() == null){
            this.record.setEnabled(this.record.getVisible());
        }

        // The id is regenerated only if no id has been marked. After ensureLoaded, beginLoad has
        // already set the flag, so the id checked above is the one reported.
        if (loadStarted.compareAndSet(false, true)) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            beginLoad();
        }

        AppLog.debugChunked(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sent on every performLoad that passes both checks, so a retried start reports again.
        EventReporter4.reportRequest(record);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyFallbackStrategy(PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        // Status 1 distinguishes this path from applyStrategy; the rest of the logic is the same.
        record.setStatus(1);
        record.setSource(config.getAutoStrategyId());
        record.setIndex(config.getAutoStrategyType());
        boolean hit = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hit) {
            markCached();
        } else {
            markFailed();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 测试模式下开始请求，并记录首次开始的时间
     */
    public void beginRequest(AdLoadController3 c,String slotKey,String slotType) {
        long startMillis = System.currentTimeMillis();
        // Outside test mode nothing is started and no start time is recorded.
        if (!AppBootstrap.getAppSettings().isTestMode()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureLoaded(c);
        // Only the first start since construction or reset is kept. Later calls just log the
        // current uptime next to it.
        if (requestStartMillis == null) {
            long requestStartTimes = SystemClock.uptimeMillis();
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestStartTimes);
            requestStartMillis = requestStartTimes;
        } else {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestStartMillis);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestRecord getSlotState() {
        // The same live object that getRecord returns.
        return record;
    }

    public void markCached() {
        long startMillis = System.currentTimeMillis();
        // Count 1 marks a non-empty config. performLoad reads it and may later overwrite it with 3
        // or 4.
        record.setCount(1);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadFromNode(LoaderChain group) {
        long startMillis = System.currentTimeMillis();
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike handleResponse, this sends the detailed record without clearing either flag.
        finishWithNode(group);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markFailed() {
        long startMillis = System.currentTimeMillis();
        // Count 2 marks an empty or missing config list.
        record.setCount(2);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleLoadedId(String responseId) {
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(responseId)) {
            // The owner is stored even outside test mode. An empty id leaves the previous owner.
            record.setOwner(responseId);
        }
        if (!AppBootstrap.getAppSettings().isTestMode()) {
            AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1708241049350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The start time is taken on the uptime clock, matching the end time set in performLoad.
        record.setStartTime(now);
        AppLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Generates the request id and sets loadStarted, so the compareAndSet in performLoad will
        // not regenerate it.
        beginLoad();
        EventReporter4.sendInfo(record);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1708241049350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** AdLoadController3's names for the steps above (its listener repeats the main flow). */
    public long getStartTime(String slotId) {
        // The slot id is only used in the log line.
        return getStartMillis(slotId);
    }

    /** The time from request to fill, kept in the request record. */
    public void recordFillTime(long millis) {
        // reset sets this back to 0.
        setTimeout(millis);
    }

    public void dispatch(LoaderChain group) {
        // Sends the detailed record and leaves both flags as they are.
        loadFromNode(group);
    }

    public void dispatch(PositionConfigBean config, String group) {
        // The group string is stored as the record content.
        applyConfig(config, group);
    }

    /** A loader from the pool is reused for the config (as AdLoadController3's cached-loader step). */
    public void notifyLoaded(PositionConfigBean config) {
        // Sets status 1 and sets count from whether the config list is empty.
        applyFallbackStrategy(config);
    }

    /** The config is loaded freshly. */
    public void notifyFilled(PositionConfigBean config) {
        // Sets status 0 and sets count from whether the config list is empty.
        applyStrategy(config);
    }
}
