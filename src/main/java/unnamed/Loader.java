package unnamed;

/** The loader a content request (RequestConfig2) carries, set through its builder; the code calls nothing on it. */
public interface Loader {
}
