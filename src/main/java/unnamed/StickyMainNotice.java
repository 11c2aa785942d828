package unnamed;

/** A sticky event the main activity subscribes to (named in the EventBus index). */
public class StickyMainNotice {
}
