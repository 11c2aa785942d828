package unnamed;

/** Told when loading failed. */
public interface LoadListener {

    void onLoadedError(String message);
}
