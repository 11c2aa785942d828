package unnamed;

/** A use counter (the same record as {@link UsageStats}). */
public class UsageRecord extends UsageStats {
}
