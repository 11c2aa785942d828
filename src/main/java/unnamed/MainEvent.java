package unnamed;

/** An event the main activity subscribes to (named in the EventBus index). */
public class MainEvent {
}
