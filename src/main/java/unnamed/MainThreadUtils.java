package unnamed;

/** Runs work on the main thread: ThreadUtils2. */
public class MainThreadUtils extends ThreadUtils2 {
}
