package unnamed;

/** What holds a web view that {@link WebInterface}s are put on. */
public interface InjectJSContainer {
}
