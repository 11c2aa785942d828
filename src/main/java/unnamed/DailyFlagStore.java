package unnamed;

public class DailyFlagStore {
}
