package unnamed;

/**
 * Load state of an ad load controller (the type of AdLoadController3.loadState).
 */
public final class AdLoadState {
}
