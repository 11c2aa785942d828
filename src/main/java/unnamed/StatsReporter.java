package unnamed;

/** The black-box (risk SDK) result reports: EventReporter3 (result state, status, times). */
public class StatsReporter extends EventReporter3 {
}
