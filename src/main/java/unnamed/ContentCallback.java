package unnamed;

/** Told when loading content failed. */
public interface ContentCallback {

    void onLoadedContentError(String message);
}
