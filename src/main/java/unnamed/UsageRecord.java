package unnamed;

public class UsageRecord {
}
