package unnamed;

/** The callback of an ad banner's image load. */
public interface ImageLoadCallback {
}
