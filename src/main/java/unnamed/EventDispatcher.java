/*
 * Fans configuration, error reports, queries and event records out to a fixed list of two
 * handlers: a SlidingWindowLimiter followed by a DailySampler. A shared instance is created lazily
 * by getInstance. dispatchEvent routes each configuration value to the handler type that uses it.
 * dispatchQuery stops at the first handler that returns a positive value, so the handler order
 * decides which rule answers first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件分发器
 */
public class EventDispatcher {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile EventDispatcher instance;
    /**
     * Order matters: the limiter is consulted before the sampler in dispatchQuery.
     */
    private ArrayList<AdReporter2> handlers = new ArrayList<>();

    /**
     * The constructor is public, so instances made outside getInstance get their own separate
     * handlers.
     */
    public EventDispatcher() {
        handlers.add(new SlidingWindowLimiter());
        handlers.add(new DailySampler());
    }

    public static EventDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            // The catch only rethrows. If construction fails, instance stays null and the next
            // call tries again.
            try {
                synchronized (EventDispatcher.class) {
                    if (instance == null) {
                        instance = new EventDispatcher();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049280L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 分发配置参数给各handlers
     */
    public void dispatchEvent(int limit, int durationMs, int samplingRate, List<String> sceneIds) {
        long startTime = System.currentTimeMillis();
        for (AdReporter2 handler : handlers) {
            if (handler instanceof SlidingWindowLimiter) {
                ((SlidingWindowLimiter) handler).configure(limit, durationMs);
            } else if(handler instanceof DailySampler){
                ((DailySampler)handler).configure(samplingRate, sceneIds);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every handler receives the same error, in list order.
     */
    public void dispatchReport(String key, String sessionId, String errorMsg) {
        long startTime = System.currentTimeMillis();
        for (AdReporter2 handler : handlers) {
            handler.reportError(key, sessionId, errorMsg);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes a log line through AppLog; no handler is called.
     */
    public void persist(String key, String sessionId) {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, sessionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发查询给各handlers，返回第一个大于0的结果
     */
    public int dispatchQuery(String statisticJson, String filterJson, String key, boolean isReportDaily, boolean adLimitFlag) {
        long startTime = System.currentTimeMillis();
        for (AdReporter2 handler : handlers) {
            int result = handler.evaluate(statisticJson, filterJson, key, isReportDaily, adLimitFlag);
            if (result > 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708241049280L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 分发记录给各handlers
     */
    public void dispatchRecord(String requestId, String sceneId, String query, int adType, String sessionId) {
        long startTime = System.currentTimeMillis();
        for (AdReporter2 strategy : handlers) {
            strategy.reportEvent(requestId, sceneId, query, adType, sessionId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
