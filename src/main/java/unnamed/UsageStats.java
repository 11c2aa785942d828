/*
 * getCount reports totalCount only; dailyCount and lastTime are read straight from the public
 * fields.
 */
package unnamed;

/** How often something was used: today, in all, and when last (read and written by fastjson as JSON). */
public class UsageStats {

    public int dailyCount;
    public int totalCount;
    public long lastTime;

    /** The number of uses in all. */
    public int getCount() {
        return totalCount;
    }
}
