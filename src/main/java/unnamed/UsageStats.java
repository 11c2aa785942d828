package unnamed;

public class UsageStats {
}
