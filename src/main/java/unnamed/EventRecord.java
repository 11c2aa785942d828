/*
 * watch_count is a boxed Integer and may be null, while the other numeric fields default to 0.
 */
package unnamed;

/** One play record reported to the backend. */
public class EventRecord {
    public String playlet_id;
    public int duration_category;
    public long duration_ms;
    public String source_page;
    public Integer watch_count;
    public long watch_timestamp;
}
