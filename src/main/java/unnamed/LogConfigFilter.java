/*
 * Process-wide filter that decides which log tags are enabled from a set of LogConfigE values. The
 * single instance, created by the holder class on the first getInstance call, starts with every
 * default config active; excludeConfigs rebuilds from the defaults, so exclusions never pile up
 * across calls.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志输出过滤类
 */
public class LogConfigFilter {

    private final Set<LogConfigE> activeConfigs = new HashSet<>();

    public static LogConfigFilter getInstance() {
        return LogConfigFilterHolder.getInstance();
    }

    /**
     * Null or empty input restores all defaults; e.g. excluding PUSH, then later excluding only
     * NET_REQUEST, leaves PUSH enabled again.
     */
    public void excludeConfigs(LogConfigE[] tobeExcluded) {
        activeConfigs.clear();
        activeConfigs.addAll(defaultConfigs);
        if (tobeExcluded == null) {
            return;
        }
        for (LogConfigE e : tobeExcluded) {
            activeConfigs.remove(e);
        }
    }

    /**
     * True if the tag contains any active config's value as a substring; a null tag is always
     * disabled.
     */
    public boolean isTagEnabled(String tag) {
        if (tag == null) {
            return false;
        }
        for (LogConfigE e : activeConfigs) {
            if (tag.contains(e.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Baseline set copied into activeConfigs by the constructor and by every excludeConfigs call.
     */
    private static final Set<LogConfigE> defaultConfigs = new HashSet<>();

    static {
        defaultConfigs.add(LogConfigE.USER_TAG);
        defaultConfigs.add(LogConfigE.AD_LOAD);
        defaultConfigs.add(LogConfigE.AUTO_AD_LOAD);
        defaultConfigs.add(LogConfigE.HIGH_ECPM);
        defaultConfigs.add(LogConfigE.AD_SOURCE);
        defaultConfigs.add(LogConfigE.AD_STATIST_LOG);
        defaultConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultConfigs.add(LogConfigE.NET_REQUEST);
        defaultConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultConfigs.add(LogConfigE.WIND_CONTROL);
        defaultConfigs.add(LogConfigE.BEHAVIOR);
        defaultConfigs.add(LogConfigE.PUSH);
        defaultConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultConfigs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultConfigs.add(LogConfigE.AD_CACHE_POOL);
    }

    private LogConfigFilter() {
        activeConfigs.addAll(defaultConfigs);
    }

    /**
     * JVM class initialization creates INSTANCE once, on first access to the holder, with no
     * explicit locking.
     */
    public static class LogConfigFilterHolder {
        private static final LogConfigFilter INSTANCE = new LogConfigFilter();

        private LogConfigFilterHolder() {
        }

        public static LogConfigFilter getInstance() {
            return INSTANCE;
        }
    }
}
