/*
 * Static wrappers that each forward their arguments unchanged to the EventDispatcher singleton and
 * time the call with the wall clock. queryStatus returns the dispatcher's int result, and the
 * other three return nothing. The timing print fires only above a fixed threshold and never alters
 * what is forwarded or returned. An exception from the dispatcher propagates to the caller and
 * skips the timing step.
 */
package unnamed;

import java.util.List;

public class TimedServiceCalls {

    /**
     * 转发到 EventDispatcher 并记录耗时
     */
    public static int queryStatus(String first, String second, String third, boolean firstFlag, boolean secondFlag) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // Arguments pass through in the same order, and the dispatcher's result is returned as is.
        int result = EventDispatcher.getInstance().dispatchQuery(first, second, third, firstFlag, secondFlag);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        // Elapsed is wall-clock time, so it can be negative after a clock change; only values
        // above this threshold print.
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 转发到 EventDispatcher 并记录耗时
     */
    public static void storeEntry(String first, String second, String third) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The three strings go to dispatchReport in the order received.
        EventDispatcher.getInstance().dispatchReport(first, second, third);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 转发到 EventDispatcher 并记录耗时
     */
    public static void refreshItems(int first, int second, int third, List<String> items) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The list is handed over as the same reference, and the three ints keep their order.
        EventDispatcher.getInstance().dispatchEvent(first, second, third, items);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 转发到 EventDispatcher 并记录耗时
     */
    public static void recordEvent(String first, String second, String third, int number, String text) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // All five arguments pass through in order; nothing is returned.
        EventDispatcher.getInstance().dispatchRecord(first, second, third, number, text);
        long endTime = System.currentTimeMillis(); // 记录结束时间
        long elapsed = endTime - startTime; // 计算调用耗时
        if (elapsed > 1708241049280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
